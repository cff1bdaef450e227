/*
 * Binds the layout that holds a tab layout and a view pager, giving callers typed references to
 * both plus the root. Both inflate overloads funnel into bind. bind looks up the tab layout first
 * and then the pager, and throws naming the first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.yuxin.jinyun.R;

/**
 * View binding for layout/activity_invite_friends_new.xml, as the view-binding generator writes it.
 */
public final class InviteFriendsNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout allLinyout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private InviteFriendsNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout allLinyout,
      @NonNull TabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.allLinyout = allLinyout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteFriendsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteFriendsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the returned view as the inflated root. Attaching to
    // the parent, if requested, happens on the following lines.
    View root = inflater.inflate(R.layout.activity_invite_friends_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteFriendsNewBinding bind(@NonNull View rootView) {
    // This cast sits outside the labelled block, so a root of another type throws
    // ClassCastException before any child is checked. allLinyout and the private root end up as
    // the same object.
    LinearLayout allLinyout = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new InviteFriendsNewBinding((LinearLayout) rootView, allLinyout, tabLayout, viewPager);
    }
    // Reached only through a break, with id set to the lookup that failed. For example, it holds
    // R.id.viewPager when the tab layout exists but the pager does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
