/*
 * Binds the layout_recharge layout, giving typed access to two RecyclerView lists inside a
 * LinearLayout root. inflate creates the view, and bind finds rvAmount and then rvPayMethod. The
 * binding holds only these references; adapters and layout managers are left to callers.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yuxin.jinyun.R;

/**
 * View binding for layout/layout_recharge.xml, as the view-binding generator writes it.
 * The amount grid and the pay-method list that RechargeDialog includes as layoutRecharge.
 */
public final class LayoutRechargeBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds no adapter from this class; whoever uses the binding sets it up.
   */
  @NonNull
  public final RecyclerView rvAmount;

  @NonNull
  public final RecyclerView rvPayMethod;

  private LayoutRechargeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvAmount,
      @NonNull RecyclerView rvPayMethod) {
    this.rootView = rootView;
    this.rvAmount = rvAmount;
    this.rvPayMethod = rvPayMethod;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent, not attached.
   */
  @NonNull
  public static LayoutRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens below, so root is always this layout's own view.
    View root = inflater.inflate(R.layout.layout_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRechargeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvAmount;
      // Checked first, so it is the one named if both lists are missing.
      RecyclerView rvAmount = ViewBindings.findChildViewById(rootView, id);
      if (rvAmount == null) {
        break missingId;
      }

      id = R.id.rvPayMethod;
      RecyclerView rvPayMethod = ViewBindings.findChildViewById(rootView, id);
      if (rvPayMethod == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the top element is not a LinearLayout.
      return new LayoutRechargeBinding((LinearLayout) rootView, rvAmount, rvPayMethod);
    }
    // The resource name of whichever list was not found goes into the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
