package app.binding;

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

import com.yuxin.jinyun.R;

/**
 * View binding for layout/recharge2.xml, as the view-binding generator writes it.
 */
public final class RechargeBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvBalance;

  /**
   * Holds a nested binding rather than a View, so the views of the included section are reached
   * through this object instead of through fields of this class.
   */
  @NonNull
  public final LayoutRechargeBinding layoutRecharge;

  private RechargeBinding2(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose,
      @NonNull TextView tvBalance,
      @NonNull LayoutRechargeBinding layoutRecharge) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvBalance = tvBalance;
    this.layoutRecharge = layoutRecharge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RechargeBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RechargeBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that parent only supplies layout params. addView
    // attaches it when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.recharge2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RechargeBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.layoutRecharge;
      // Looked up as a plain View because only its identity is needed here. The typed views inside
      // it are resolved by LayoutRechargeBinding.bind on the next line, and any exception from
      // that call propagates out of this method unchanged.
      View layoutRecharge = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecharge == null) {
        break missingId;
      }
      LayoutRechargeBinding binding_layoutRecharge = LayoutRechargeBinding.bind(layoutRecharge);

      return new RechargeBinding2((LinearLayout) rootView, ivClose, tvBalance, binding_layoutRecharge);
    }
    // Reached only through a break, so id still holds whichever of ivClose, tvBalance or
    // layoutRecharge was missing first, in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
