/*
 * Wraps the item_indicator layout, a LinearLayout holding a single point view, so each inflated
 * indicator exposes that view as vPoint.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yuxin.jinyun.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IndicatorItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View vPoint;

  public IndicatorItemBinding(@NonNull LinearLayout rootView, @NonNull View vPoint) {
    this.rootView = rootView;
    this.vPoint = vPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndicatorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the three-argument inflate exists, so callers pass a parent or null and an attach flag.
    // Inflating against the parent lets the item take that container's layout params without being
    // attached here.
    View root = inflater.inflate(R.layout.item_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndicatorItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.v_point;
      View vPoint = ViewBindings.findChildViewById(rootView, id);
      if (vPoint == null) {
        break missingId;
      }

      // With one lookup, the only way to reach the throw is a missing v_point; a root that is not
      // a LinearLayout fails this cast instead.
      return new IndicatorItemBinding((LinearLayout) rootView, vPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
