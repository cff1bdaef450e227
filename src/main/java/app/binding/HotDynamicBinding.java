/*
 * Gives typed access to six views of fragment_hot_dynamic_new and its LinearLayout root, among
 * them a SmartRefreshLayout from a third-party library and a RecyclerView. inflate builds the tree
 * without attaching it through the inflater, adds it to a parent only on request, and passes the
 * root to bind. bind resolves the ids in a fixed order and constructs the binding only when every
 * one of them was found. Fields are final, so the binding keeps the views found at bind time.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yuxin.jinyun.R;

/**
 * View binding for R.layout.fragment_hot_dynamic_new (bound views only).
 */
public final class HotDynamicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as SmartRefreshLayout. A view of a different class under refreshLayout's id causes a
   * ClassCastException at the assignment in bind, not a missing-view error.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout gifContainer;

  @NonNull
  public final TextView backTopView;

  @NonNull
  public final TextView topTitle;

  @NonNull
  public final ImageView publishView;

  /**
   * Private; only bind calls it, after all six lookups have succeeded.
   */
  private HotDynamicBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout gifContainer, @NonNull TextView backTopView, @NonNull TextView topTitle, @NonNull ImageView publishView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.gifContainer = gifContainer;
    this.backTopView = backTopView;
    this.topTitle = topTitle;
    this.publishView = publishView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HotDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is passed only for layout params, and attachToRoot stays false. addView attaches only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_hot_dynamic_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotDynamicBinding bind(@NonNull View rootView) {
    // The first view missing from the layout stops binding; its id names it in the message.
    int id;
    missingId: {
      // The order matters only for the error. With recyclerView and refreshLayout present but
      // gifContainer missing, the message names gifContainer, and backTopView, topTitle and
      // publishView are never looked up.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.gifContainer;
      RelativeLayout gifContainer = ViewBindings.findChildViewById(rootView, id);
      if (gifContainer == null) {
        break missingId;
      }

      id = R.id.backTopView;
      TextView backTopView = ViewBindings.findChildViewById(rootView, id);
      if (backTopView == null) {
        break missingId;
      }

      id = R.id.topTitle;
      TextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      id = R.id.publishView;
      ImageView publishView = ViewBindings.findChildViewById(rootView, id);
      if (publishView == null) {
        break missingId;
      }
      // Throws ClassCastException if the root is not a LinearLayout.
      return new HotDynamicBinding((LinearLayout) rootView, recyclerView, refreshLayout, gifContainer, backTopView, topTitle, publishView);
    }
    // getResourceName turns id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
