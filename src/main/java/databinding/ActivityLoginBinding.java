/*
 * Gives typed access to the views of the login screen layout. A binding is made either by inflate,
 * which builds the layout and passes its root to bind, or by calling bind on a root that already
 * exists. bind looks up ten children by id in a fixed order and returns a binding only when all of
 * them are found. Every field is final and set once, so a binding always points at the views of
 * the single tree it was built from.
 */
package databinding;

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
 * View binding for R.layout.activity_login (bound views only).
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Top of the layout, returned by getRoot; bind casts the given root to LinearLayout, so the
   * layout's outermost element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView ivShowPwd;

  @NonNull
  public final TextView tvCodeLogin;

  @NonNull
  public final TextView tvPhoneLogin;

  @NonNull
  public final TextView tvForgetPwd;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView tvYonghu;

  @NonNull
  public final TextView tvYinsi;

  /**
   * Reached only from bind after every lookup has succeeded, which is what keeps the NonNull
   * fields non-null.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull EditText etAccount,
      @NonNull EditText etPassword, @NonNull ImageView ivShowPwd, @NonNull TextView tvCodeLogin,
      @NonNull TextView tvPhoneLogin, @NonNull TextView tvForgetPwd, @NonNull TextView tvRegister,
      @NonNull CheckBox checkBox, @NonNull TextView tvYonghu, @NonNull TextView tvYinsi) {
    this.rootView = rootView;
    this.etAccount = etAccount;
    this.etPassword = etPassword;
    this.ivShowPwd = ivShowPwd;
    this.tvCodeLogin = tvCodeLogin;
    this.tvPhoneLogin = tvPhoneLogin;
    this.tvForgetPwd = tvForgetPwd;
    this.tvRegister = tvRegister;
    this.checkBox = checkBox;
    this.tvYonghu = tvYonghu;
    this.tvYinsi = tvYinsi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach forced to false lets the inflater give the root layout params
    // that match that parent while deferring the add; the view is attached below only on request.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // attachToParent true therefore requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The first view missing from the layout stops binding; its id names it in the message.
    int id;
    // Each failed lookup leaves the block with id still set to the id that failed; success returns
    // from inside, so the code after the block runs only on failure.
    missingId: {
      id = R.id.et_account;
      EditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.iv_show_pwd;
      ImageView ivShowPwd = ViewBindings.findChildViewById(rootView, id);
      if (ivShowPwd == null) {
        break missingId;
      }

      id = R.id.tv_code_login;
      TextView tvCodeLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeLogin == null) {
        break missingId;
      }

      id = R.id.tv_phone_login;
      TextView tvPhoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneLogin == null) {
        break missingId;
      }

      id = R.id.tv_forget_pwd;
      TextView tvForgetPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPwd == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.tv_yonghu;
      TextView tvYonghu = ViewBindings.findChildViewById(rootView, id);
      if (tvYonghu == null) {
        break missingId;
      }

      id = R.id.tv_yinsi;
      TextView tvYinsi = ViewBindings.findChildViewById(rootView, id);
      if (tvYinsi == null) {
        break missingId;
      }
      return new ActivityLoginBinding((LinearLayout) rootView, etAccount, etPassword, ivShowPwd,
          tvCodeLogin, tvPhoneLogin, tvForgetPwd, tvRegister, checkBox, tvYonghu, tvYinsi);
    }
    // getResourceName turns the integer id into its full resource name, so a missing password
    // field is reported by its et_password entry rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
