/*
 * Binds the activity_money_conversion layout. Its LinearLayout root also carries the vipPay id,
 * and it holds a balance TextView, an amount EditText and a TextView exposed as btnExchange. bind
 * takes vipPay straight from the root, then looks up the three children. It throws a
 * NullPointerException naming the first one that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yuxin.jinyun.R;

/**
 * View binding for layout/activity_money_conversion.xml, as the view-binding generator writes it.
 */
public final class MoneyConversionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object that getRoot returns; both fields point to one view.
   */
  @NonNull
  public final LinearLayout vipPay;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final TextView btnExchange;

  private MoneyConversionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout vipPay,
      @NonNull TextView tvBalance,
      @NonNull EditText etAmount,
      @NonNull TextView btnExchange) {
    this.rootView = rootView;
    this.vipPay = vipPay;
    this.tvBalance = tvBalance;
    this.etAmount = etAmount;
    this.btnExchange = btnExchange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoneyConversionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoneyConversionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root, not the parent, comes back. When attachToParent is
    // true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.activity_money_conversion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoneyConversionBinding bind(@NonNull View rootView) {
    // Taken from the root itself, with no lookup or null check. findChildViewById searches only
    // below the root and would never find the root's own id. The cast throws a ClassCastException
    // if the root is not a LinearLayout.
    LinearLayout vipPay = (LinearLayout) rootView;

    int id;
    // id holds the lookup in progress, so after a break the error names the missing view.
    missingId: {
      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.etAmount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.btnExchange;
      TextView btnExchange = ViewBindings.findChildViewById(rootView, id);
      if (btnExchange == null) {
        break missingId;
      }

      return new MoneyConversionBinding((LinearLayout) rootView, vipPay, tvBalance, etAmount, btnExchange);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
