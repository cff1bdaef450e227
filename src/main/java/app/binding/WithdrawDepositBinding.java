/*
 * Binds activity_withdraw_deposit: balance and withdraw-all texts, a money input and amount list,
 * two LinearLayout groups each with a binding text, name and account inputs, and a submit text,
 * all under a LinearLayout root. inflate builds the view and passes it to bind, which resolves
 * eleven ids in order. The first one missing throws an exception naming it, so a returned binding
 * always has every field set. The binding only holds references: reading input, checking amounts
 * and setting up the list are left to callers.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yuxin.jinyun.R;

/**
 * View binding for layout/activity_withdraw_deposit.xml, as the view-binding generator writes it.
 */
public final class WithdrawDepositBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvWithdrawAll;

  /**
   * The EditText is returned as is. Nothing here limits or parses what is typed, so any number
   * checks happen in callers.
   */
  @NonNull
  public final EditText etMoney;

  @NonNull
  public final RecyclerView rvMoney;

  /**
   * The name matches R.id.llAliapy, the id bind looks up, so renaming one without the other breaks
   * the lookup.
   */
  @NonNull
  public final LinearLayout llAliapy;

  @NonNull
  public final TextView tvBindAli;

  @NonNull
  public final LinearLayout llCard;

  @NonNull
  public final TextView tvBindCard;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Private, so bind is the one path that creates an instance, and only after every view was
   * found.
   */
  private WithdrawDepositBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBalance,
      @NonNull TextView tvWithdrawAll,
      @NonNull EditText etMoney,
      @NonNull RecyclerView rvMoney,
      @NonNull LinearLayout llAliapy,
      @NonNull TextView tvBindAli,
      @NonNull LinearLayout llCard,
      @NonNull TextView tvBindCard,
      @NonNull EditText etName,
      @NonNull EditText etAccount,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.tvBalance = tvBalance;
    this.tvWithdrawAll = tvWithdrawAll;
    this.etMoney = etMoney;
    this.rvMoney = rvMoney;
    this.llAliapy = llAliapy;
    this.tvBindAli = tvBindAli;
    this.llCard = llCard;
    this.tvBindCard = tvBindCard;
    this.etName = etName;
    this.etAccount = etAccount;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WithdrawDepositBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WithdrawDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation. The addView after it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_withdraw_deposit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WithdrawDepositBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id tracks the current lookup. For example, if etMoney is absent, tvBalance and
      // tvWithdrawAll resolve, the break leaves id as R.id.etMoney, and the exception names that
      // entry.
      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvWithdrawAll;
      TextView tvWithdrawAll = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawAll == null) {
        break missingId;
      }

      id = R.id.etMoney;
      EditText etMoney = ViewBindings.findChildViewById(rootView, id);
      if (etMoney == null) {
        break missingId;
      }

      id = R.id.rvMoney;
      RecyclerView rvMoney = ViewBindings.findChildViewById(rootView, id);
      if (rvMoney == null) {
        break missingId;
      }

      id = R.id.llAliapy;
      LinearLayout llAliapy = ViewBindings.findChildViewById(rootView, id);
      if (llAliapy == null) {
        break missingId;
      }

      id = R.id.tvBindAli;
      TextView tvBindAli = ViewBindings.findChildViewById(rootView, id);
      if (tvBindAli == null) {
        break missingId;
      }

      id = R.id.llCard;
      LinearLayout llCard = ViewBindings.findChildViewById(rootView, id);
      if (llCard == null) {
        break missingId;
      }

      id = R.id.tvBindCard;
      TextView tvBindCard = ViewBindings.findChildViewById(rootView, id);
      if (tvBindCard == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etAccount;
      EditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a LinearLayout.
      return new WithdrawDepositBinding((LinearLayout) rootView, tvBalance, tvWithdrawAll, etMoney, rvMoney, llAliapy, tvBindAli, llCard, tvBindCard, etName, etAccount, tvSubmit);
    }
    // Runs only after a break. getResourceName turns the stored int id into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
