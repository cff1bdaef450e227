/*
 * Turns the account-detail layout into an object holding its root, a RecyclerView and a ViewPager.
 * Inflation always goes through bind, which returns a binding only when both views are found and
 * otherwise throws with the missing id's name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.yuxin.jinyun.R;

/**
 * View binding for R.layout.activity_account_detailactivity (bound views only).
 */
public final class AccountDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView titleRecyclerView;

  @NonNull
  public final ViewPager viewPager;

  private AccountDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView titleRecyclerView, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.titleRecyclerView = titleRecyclerView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is added to parent by hand only when asked. A null parent is allowed only with
    // attachToParent false, because addView is then skipped.
    View root = inflater.inflate(R.layout.activity_account_detailactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountDetailBinding bind(@NonNull View rootView) {
    // The first view missing from the layout stops binding; its id names it in the message.
    int id;
    missingId: {
      id = R.id.title_recycler_view;
      RecyclerView titleRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (titleRecyclerView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      // Both lookups succeeded by this point. The root must really be a LinearLayout, or the cast
      // throws before any binding is built.
      return new AccountDetailBinding((LinearLayout) rootView, titleRecyclerView, viewPager);
    }
    // If title_recycler_view is missing, view_pager is never checked, so the message names
    // title_recycler_view even when both ids are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
