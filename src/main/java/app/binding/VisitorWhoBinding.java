/*
 * Binds fragment_visitor_who: a SmartRefreshLayout, a RecyclerView and a RelativeLayout container,
 * all under a RelativeLayout root. Both inflate overloads end in bind, which returns a binding
 * only after every id resolves. Otherwise it throws with the name of the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yuxin.jinyun.R;

/**
 * View binding for layout/fragment_visitor_who.xml, as the view-binding generator writes it.
 * container: the layer a gift animation is added to, above the list.
 */
public final class VisitorWhoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Only the refresh wrapper is held here. Refresh and load-more listeners must be attached by
   * callers.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same type as the root but a separate view, found by R.id.container beneath the root.
   */
  @NonNull
  public final RelativeLayout container;

  private VisitorWhoBinding(@NonNull RelativeLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout container) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VisitorWhoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VisitorWhoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation. A true attachToParent is handled by addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_visitor_who, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VisitorWhoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If refreshLayout is missing, id stays R.id.refreshLayout, and recyclerView and container
      // are never searched.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root cast to RelativeLayout throws ClassCastException if the layout's top element is
      // not one.
      return new VisitorWhoBinding((RelativeLayout) rootView, refreshLayout, recyclerView, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
