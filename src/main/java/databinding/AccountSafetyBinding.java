/*
 * Wraps the account-safety layout: bind finds five LinearLayout rows under the root and keeps
 * them, with the root, as public fields. The inflate overloads only inflate and then call bind. A
 * missing row ends in an exception rather than a partly filled binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yuxin.jinyun.R;

/**
 * View binding for R.layout.activity_account_safety (bound views only).
 */
public final class AccountSafetyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llWithdrawalSettings;

  @NonNull
  public final LinearLayout llAmendPassword;

  @NonNull
  public final LinearLayout llPayPassword;

  @NonNull
  public final LinearLayout llYouthMode;

  @NonNull
  public final LinearLayout llLogout;

  /**
   * Only bind constructs this, and only with the five rows it found, so no field is ever null
   * after construction.
   */
  private AccountSafetyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llWithdrawalSettings, @NonNull LinearLayout llAmendPassword,
      @NonNull LinearLayout llPayPassword, @NonNull LinearLayout llYouthMode,
      @NonNull LinearLayout llLogout) {
    this.rootView = rootView;
    this.llWithdrawalSettings = llWithdrawalSettings;
    this.llAmendPassword = llAmendPassword;
    this.llPayPassword = llPayPassword;
    this.llYouthMode = llYouthMode;
    this.llLogout = llLogout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountSafetyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountSafetyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed so its type can size the inflated root, but the attach itself happens
    // in the next step, and only on request.
    View root = inflater.inflate(R.layout.activity_account_safety, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountSafetyBinding bind(@NonNull View rootView) {
    // The first view missing from the layout stops binding; its id names it in the message.
    int id;
    missingId: {
      id = R.id.llWithdrawalSettings;
      LinearLayout llWithdrawalSettings = ViewBindings.findChildViewById(rootView, id);
      if (llWithdrawalSettings == null) {
        break missingId;
      }

      id = R.id.ll_amend_password;
      LinearLayout llAmendPassword = ViewBindings.findChildViewById(rootView, id);
      if (llAmendPassword == null) {
        break missingId;
      }

      id = R.id.ll_pay_password;
      LinearLayout llPayPassword = ViewBindings.findChildViewById(rootView, id);
      if (llPayPassword == null) {
        break missingId;
      }

      id = R.id.llYouthMode;
      LinearLayout llYouthMode = ViewBindings.findChildViewById(rootView, id);
      if (llYouthMode == null) {
        break missingId;
      }

      id = R.id.llLogout;
      LinearLayout llLogout = ViewBindings.findChildViewById(rootView, id);
      if (llLogout == null) {
        break missingId;
      }
      // All five rows exist here. The root is cast to LinearLayout, so bind also accepts a view
      // inflated elsewhere as long as that view is a LinearLayout holding these ids.
      return new AccountSafetyBinding((LinearLayout) rootView, llWithdrawalSettings,
          llAmendPassword, llPayPassword, llYouthMode, llLogout);
    }
    // The rows are checked in declaration order. For example, with ll_pay_password and llLogout
    // both missing, the exception names ll_pay_password, since the search stops there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
