/*
 * Binds the couple_list layout: a back icon, a pull-to-refresh container and the list it wraps.
 * Callers inflate through either overload or bind an existing tree. In both cases bind finds each
 * child by id beneath the root and returns a binding with all three set. If any child is missing,
 * bind fails with the name of the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.yuxin.jinyun.R;

/**
 * View binding for R.layout.couple_list.
 */
public final class CoupleListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Type comes from the SmartRefreshLayout library, so the layout must declare that exact class or
   * a subclass at refresh_layout for the typed lookup to succeed.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Separate field from refreshLayout; both are found independently by id, so the list need not be
   * a direct child of the refresh container for binding to work.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private CoupleListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoupleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoupleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here makes inflate return the layout root that bind expects; addView below
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.couple_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoupleListBinding bind(@NonNull View rootView) {
    // The first view missing from the layout stops binding; its id names it in the message.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }
      id = R.id.refresh_layout;
      // The assignment casts to SmartRefreshLayout, so a view with this id of another class throws
      // ClassCastException rather than producing a null.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      // Every lookup has succeeded at this point; the root cast throws ClassCastException if the
      // top view is not a LinearLayout.
      return new CoupleListBinding((LinearLayout) rootView, ivBack, refreshLayout, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
