/*
 * Wraps the include_empty_state layout, whose root StateLayout is the only bound view, so getRoot
 * and emptyView return the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.yuxin.jinyun.R;

/**
 * View binding for layout/include_empty_state.xml, as the view-binding generator writes it.
 * The empty/error panel of the informant list (emptyView is the included root).
 */
public final class IncludeEmptyStateBinding implements ViewBinding {
  @NonNull
  private final StateLayout rootView;

  @NonNull
  public final StateLayout emptyView;

  private IncludeEmptyStateBinding(@NonNull StateLayout rootView,
      @NonNull StateLayout emptyView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params. Adding to parent happens below on request,
    // and a null parent then fails at addView.
    View root = inflater.inflate(R.layout.include_empty_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeEmptyStateBinding bind(@NonNull View rootView) {
    // bind does no id lookup and cannot report a missing view. A root that is not a StateLayout
    // throws ClassCastException at this cast.
    StateLayout emptyView = (StateLayout) rootView;

    return new IncludeEmptyStateBinding((StateLayout) rootView, emptyView);
  }
}
