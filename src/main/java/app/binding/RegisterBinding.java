package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yuxin.jinyun.R;

/**
 * View binding for layout/activity_register.xml, as the view-binding generator writes it.
 */
public final class RegisterBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout. getRoot returns it, and all twelve public views
   * sit somewhere beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final ImageView ivCaptcha;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etInviteCode;

  @NonNull
  public final TextView tvRegister;

  /**
   * Held as CheckBox, so the checked state can be read directly from this field without a cast.
   */
  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final TextView tvUserAgreement;

  @NonNull
  public final TextView tvPrivacyAgreement;

  @NonNull
  public final TextView tvGoLogin;

  private RegisterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack,
      @NonNull EditText etPhone,
      @NonNull EditText etCode,
      @NonNull ImageView ivCaptcha,
      @NonNull TextView tvGetCode,
      @NonNull EditText etPassword,
      @NonNull EditText etInviteCode,
      @NonNull TextView tvRegister,
      @NonNull CheckBox cbAgreement,
      @NonNull TextView tvUserAgreement,
      @NonNull TextView tvPrivacyAgreement,
      @NonNull TextView tvGoLogin) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.etPhone = etPhone;
    this.etCode = etCode;
    this.ivCaptcha = ivCaptcha;
    this.tvGetCode = tvGetCode;
    this.etPassword = etPassword;
    this.etInviteCode = etInviteCode;
    this.tvRegister = tvRegister;
    this.cbAgreement = cbAgreement;
    this.tvUserAgreement = tvUserAgreement;
    this.tvPrivacyAgreement = tvPrivacyAgreement;
    this.tvGoLogin = tvGoLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so parent only supplies layout params. The conditional
    // addView performs the attach and assumes parent is non-null in that case.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterBinding bind(@NonNull View rootView) {
    // id is declared before the labeled block so that, after a break, it names the lookup that
    // failed. Every step assigns id before searching so that this stays true.
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etCode;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.ivCaptcha;
      ImageView ivCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (ivCaptcha == null) {
        break missingId;
      }

      id = R.id.tvGetCode;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etInviteCode;
      EditText etInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (etInviteCode == null) {
        break missingId;
      }

      id = R.id.tvRegister;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      // The lookup order is also the reporting order. If cbAgreement and tvGoLogin are both
      // missing, only cbAgreement appears in the exception message.
      id = R.id.cbAgreement;
      CheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.tvUserAgreement;
      TextView tvUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      id = R.id.tvPrivacyAgreement;
      TextView tvPrivacyAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyAgreement == null) {
        break missingId;
      }

      id = R.id.tvGoLogin;
      TextView tvGoLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvGoLogin == null) {
        break missingId;
      }

      // Runs only when none of the twelve lookups broke out of the block. A root that is not a
      // LinearLayout throws ClassCastException on this cast.
      return new RegisterBinding((LinearLayout) rootView, ivBack, etPhone, etCode, ivCaptcha, tvGetCode, etPassword, etInviteCode, tvRegister, cbAgreement, tvUserAgreement, tvPrivacyAgreement, tvGoLogin);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, so
    // the NullPointerException message shows which layout id was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
