/*
 * Binds the add-card layout: ten child views, EditText fields each followed by a TextView, plus
 * two TextViews (tvSaveAli, tvSaveCard), are looked up by id and stored with the LinearLayout
 * root. The inflate overloads feed their result to bind, which either returns a full binding or
 * throws a NullPointerException carrying the resource name of the first id missing from the
 * layout. Callers read the public fields directly. None of them is null once a binding exists.
 */
package databinding;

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
 * View binding for R.layout.activity_add_card (bound views only).
 */
public final class ActivityAddCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAliName;

  @NonNull
  public final TextView aliNameEditHint;

  @NonNull
  public final EditText etAliAccount;

  @NonNull
  public final TextView aliAccountEditHint;

  @NonNull
  public final TextView tvSaveAli;

  @NonNull
  public final EditText etBankCardName;

  @NonNull
  public final TextView bankNameEditHint;

  @NonNull
  public final EditText etBankCard;

  @NonNull
  public final TextView bankCardEditHint;

  @NonNull
  public final TextView tvSaveCard;

  private ActivityAddCardBinding(@NonNull LinearLayout rootView, @NonNull EditText etAliName,
      @NonNull TextView aliNameEditHint, @NonNull EditText etAliAccount,
      @NonNull TextView aliAccountEditHint, @NonNull TextView tvSaveAli,
      @NonNull EditText etBankCardName, @NonNull TextView bankNameEditHint,
      @NonNull EditText etBankCard, @NonNull TextView bankCardEditHint,
      @NonNull TextView tvSaveCard) {
    this.rootView = rootView;
    this.etAliName = etAliName;
    this.aliNameEditHint = aliNameEditHint;
    this.etAliAccount = etAliAccount;
    this.aliAccountEditHint = aliAccountEditHint;
    this.tvSaveAli = tvSaveAli;
    this.etBankCardName = etBankCardName;
    this.bankNameEditHint = bankNameEditHint;
    this.etBankCard = etBankCard;
    this.bankCardEditHint = bankCardEditHint;
    this.tvSaveCard = tvSaveCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches by itself. When attachToParent is true the view is appended to
    // parent after inflating, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_add_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddCardBinding bind(@NonNull View rootView) {
    // The first view missing from the layout stops binding; its id names it in the message.
    int id;
    // Each step first stores the id it is about to look up, so a break out of this block leaves
    // the failing id for the error message below.
    missingId: {
      id = R.id.et_ali_name;
      EditText etAliName = ViewBindings.findChildViewById(rootView, id);
      if (etAliName == null) {
        break missingId;
      }

      id = R.id.ali_name_edit_hint;
      TextView aliNameEditHint = ViewBindings.findChildViewById(rootView, id);
      if (aliNameEditHint == null) {
        break missingId;
      }

      id = R.id.et_ali_account;
      EditText etAliAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAliAccount == null) {
        break missingId;
      }

      id = R.id.ali_account_edit_hint;
      TextView aliAccountEditHint = ViewBindings.findChildViewById(rootView, id);
      if (aliAccountEditHint == null) {
        break missingId;
      }

      id = R.id.tvSaveAli;
      TextView tvSaveAli = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveAli == null) {
        break missingId;
      }

      id = R.id.et_bank_card_name;
      EditText etBankCardName = ViewBindings.findChildViewById(rootView, id);
      if (etBankCardName == null) {
        break missingId;
      }

      id = R.id.bank_name_edit_hint;
      TextView bankNameEditHint = ViewBindings.findChildViewById(rootView, id);
      if (bankNameEditHint == null) {
        break missingId;
      }

      id = R.id.et_bank_card;
      EditText etBankCard = ViewBindings.findChildViewById(rootView, id);
      if (etBankCard == null) {
        break missingId;
      }

      id = R.id.bank_card_edit_hint;
      TextView bankCardEditHint = ViewBindings.findChildViewById(rootView, id);
      if (bankCardEditHint == null) {
        break missingId;
      }

      id = R.id.tvSaveCard;
      TextView tvSaveCard = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveCard == null) {
        break missingId;
      }
      // Built only when all ten views were found. The cast throws ClassCastException if the
      // inflated root is not a LinearLayout.
      return new ActivityAddCardBinding((LinearLayout) rootView, etAliName, aliNameEditHint,
          etAliAccount, aliAccountEditHint, tvSaveAli, etBankCardName, bankNameEditHint, etBankCard,
          bankCardEditHint, tvSaveCard);
    }
    // The lookups stop at the first gap. For example, with et_bank_card absent, the six views
    // before it were found but bank_card_edit_hint and tvSaveCard are never searched, and the
    // message names et_bank_card.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
