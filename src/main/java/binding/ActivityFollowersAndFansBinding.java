/*
 * Gives typed access to an ImageView, three TextViews and a ViewPager of the
 * activity_followers_and_fans layout. inflate builds the tree and hands its root to bind. bind
 * finds the five views by id in a fixed order, builds the object only when all exist, and
 * otherwise throws naming the first id not found. Callers use the final fields directly, and
 * nothing is looked up again after binding.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.yuxin.jinyun.R;

/**
 * View binding for R.layout.activity_followers_and_fans (bound views only).
 */
public final class ActivityFollowersAndFansBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final TextView firstTabView;

  @NonNull
  public final TextView followerTabView;

  @NonNull
  public final TextView fansTabView;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The three TextView parameters share a type. bind must pass them in this same order, since a
   * mix-up compiles and binds a field to the wrong view.
   */
  private ActivityFollowersAndFansBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backView, @NonNull TextView firstTabView,
      @NonNull TextView followerTabView, @NonNull TextView fansTabView,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.backView = backView;
    this.firstTabView = firstTabView;
    this.followerTabView = followerTabView;
    this.fansTabView = fansTabView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFollowersAndFansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFollowersAndFansBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is given only for layout params, and attachToParent decides separately whether the
    // root is added. Adding happens before binding, so a bind failure leaves the root attached.
    View root = inflater.inflate(R.layout.activity_followers_and_fans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFollowersAndFansBinding bind(@NonNull View rootView) {
    // The first view missing from the layout stops binding; its id names it in the message.
    int id;
    missingId: {
      id = R.id.back_view;
      ImageView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      // first_tab_view is checked before follower_tab_view and fans_tab_view, so when several are
      // absent the message names first_tab_view only.
      id = R.id.first_tab_view;
      TextView firstTabView = ViewBindings.findChildViewById(rootView, id);
      if (firstTabView == null) {
        break missingId;
      }

      id = R.id.follower_tab_view;
      TextView followerTabView = ViewBindings.findChildViewById(rootView, id);
      if (followerTabView == null) {
        break missingId;
      }

      id = R.id.fans_tab_view;
      TextView fansTabView = ViewBindings.findChildViewById(rootView, id);
      if (fansTabView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      return new ActivityFollowersAndFansBinding((LinearLayout) rootView, backView, firstTabView,
          followerTabView, fansTabView, viewPager);
    }
    // getResourceName yields a full name in the form package:id/entry, such as one ending in
    // id/view_pager when only the ViewPager is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
