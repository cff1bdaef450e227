/*
 * Wraps the include_state layout, whose root StateLayout is the only bound view, so stateLayout
 * and getRoot return the same object.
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
 * View binding for layout/include_state.xml, as the view-binding generator writes it.
 * The loading/empty/error panel a list screen includes (stateLayout is the included root).
 */
public final class IncludeStateBinding implements ViewBinding {
  @NonNull
  private final StateLayout rootView;

  @NonNull
  public final StateLayout stateLayout;

  private IncludeStateBinding(@NonNull StateLayout rootView,
      @NonNull StateLayout stateLayout) {
    this.rootView = rootView;
    this.stateLayout = stateLayout;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeStateBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflated root detached and without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the view is added to parent afterwards, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.include_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeStateBinding bind(@NonNull View rootView) {
    // The root itself is the bound view, so there is no lookup by id. A root of another type fails
    // with ClassCastException.
    StateLayout stateLayout = (StateLayout) rootView;

    return new IncludeStateBinding((StateLayout) rootView, stateLayout);
  }
}
