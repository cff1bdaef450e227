package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yuxin.jinyun.R;

/**
 * View binding for layout/activity_recharge.xml, as the view-binding generator writes it.
 */
public final class RechargeBinding implements ViewBinding {
  /**
   * Holds the exact view given to bind, cast to LinearLayout. Every public field is a descendant
   * of it, and getRoot hands it back for setContentView or a parent container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvRatio;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText etMoney;

  @NonNull
  public final TextView tvDiamonds;

  /**
   * Each payment option is a LinearLayout row plus a separate ImageView marker (aliPay with
   * aliPaySelect, weChatPay with weChatSelect). This class only holds them; toggling the markers
   * is left to the caller.
   */
  @NonNull
  public final LinearLayout aliPay;

  @NonNull
  public final ImageView aliPaySelect;

  @NonNull
  public final LinearLayout weChatPay;

  @NonNull
  public final ImageView weChatSelect;

  @NonNull
  public final TextView agreementView;

  @NonNull
  public final TextView submitView;

  private RechargeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backView,
      @NonNull TextView tvTitle,
      @NonNull TextView tvBalance,
      @NonNull TextView tvRatio,
      @NonNull RecyclerView recyclerView,
      @NonNull EditText etMoney,
      @NonNull TextView tvDiamonds,
      @NonNull LinearLayout aliPay,
      @NonNull ImageView aliPaySelect,
      @NonNull LinearLayout weChatPay,
      @NonNull ImageView weChatSelect,
      @NonNull TextView agreementView,
      @NonNull TextView submitView) {
    this.rootView = rootView;
    this.backView = backView;
    this.tvTitle = tvTitle;
    this.tvBalance = tvBalance;
    this.tvRatio = tvRatio;
    this.recyclerView = recyclerView;
    this.etMoney = etMoney;
    this.tvDiamonds = tvDiamonds;
    this.aliPay = aliPay;
    this.aliPaySelect = aliPaySelect;
    this.weChatPay = weChatPay;
    this.weChatSelect = weChatSelect;
    this.agreementView = agreementView;
    this.submitView = submitView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, then attached by hand if asked. A null parent
    // together with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RechargeBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the id whose
    // lookup returned null. The code after the block needs that id to name the missing view.
    int id;
    missingId: {
      id = R.id.backView;
      ImageView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvRatio;
      TextView tvRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvRatio == null) {
        break missingId;
      }

      // findChildViewById is generic, so the type is fixed by the assignment. If this id belonged
      // to a view that is not a RecyclerView, the result would be a ClassCastException, not the
      // missing-view exception.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.etMoney;
      EditText etMoney = ViewBindings.findChildViewById(rootView, id);
      if (etMoney == null) {
        break missingId;
      }

      id = R.id.tvDiamonds;
      TextView tvDiamonds = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamonds == null) {
        break missingId;
      }

      id = R.id.aliPay;
      LinearLayout aliPay = ViewBindings.findChildViewById(rootView, id);
      if (aliPay == null) {
        break missingId;
      }

      id = R.id.aliPaySelect;
      ImageView aliPaySelect = ViewBindings.findChildViewById(rootView, id);
      if (aliPaySelect == null) {
        break missingId;
      }

      id = R.id.weChatPay;
      LinearLayout weChatPay = ViewBindings.findChildViewById(rootView, id);
      if (weChatPay == null) {
        break missingId;
      }

      id = R.id.weChatSelect;
      ImageView weChatSelect = ViewBindings.findChildViewById(rootView, id);
      if (weChatSelect == null) {
        break missingId;
      }

      id = R.id.agreementView;
      TextView agreementView = ViewBindings.findChildViewById(rootView, id);
      if (agreementView == null) {
        break missingId;
      }

      id = R.id.submitView;
      TextView submitView = ViewBindings.findChildViewById(rootView, id);
      if (submitView == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups returned non-null. The cast throws
      // ClassCastException if the root passed to bind is not a LinearLayout.
      return new RechargeBinding((LinearLayout) rootView, backView, tvTitle, tvBalance, tvRatio, recyclerView, etMoney, tvDiamonds, aliPay, aliPaySelect, weChatPay, weChatSelect, agreementView, submitView);
    }
    // Lookups run in field order and stop at the first null. For example, if both tvRatio and
    // etMoney are absent, the message names only tvRatio, as a resource name of the form
    // package:id/tvRatio.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
