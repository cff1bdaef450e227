package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yuxin.jinyun.R;

/**
 * View binding for layout/activity_reset_password.xml, as the view-binding generator writes it.
 */
public final class ResetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The back control is a RelativeLayout container, not an image, so click handling goes on this
   * container.
   */
  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final EditText etPassword;

  /**
   * Each password field has a FrameLayout paired with an ImageView (flHidePwdLayout1 with
   * ivHidePwd1, flHidePwdLayout2 with ivHidePwd2). The number suffix ties each pair to etPassword
   * or etConfirmPassword.
   */
  @NonNull
  public final FrameLayout flHidePwdLayout1;

  @NonNull
  public final ImageView ivHidePwd1;

  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final FrameLayout flHidePwdLayout2;

  @NonNull
  public final ImageView ivHidePwd2;

  @NonNull
  public final TextView tvLogin;

  private ResetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlBack,
      @NonNull EditText etPassword,
      @NonNull FrameLayout flHidePwdLayout1,
      @NonNull ImageView ivHidePwd1,
      @NonNull EditText etConfirmPassword,
      @NonNull FrameLayout flHidePwdLayout2,
      @NonNull ImageView ivHidePwd2,
      @NonNull TextView tvLogin) {
    this.rootView = rootView;
    this.rlBack = rlBack;
    this.etPassword = etPassword;
    this.flHidePwdLayout1 = flHidePwdLayout1;
    this.ivHidePwd1 = ivHidePwd1;
    this.etConfirmPassword = etConfirmPassword;
    this.flHidePwdLayout2 = flHidePwdLayout2;
    this.ivHidePwd2 = ivHidePwd2;
    this.tvLogin = tvLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that parent only supplies layout params. The addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResetPasswordBinding bind(@NonNull View rootView) {
    // id lives outside the labeled block so that the code after it can report which lookup failed.
    // Each step sets id before searching.
    int id;
    missingId: {
      // Ids here mix styles: rl_back and tv_login are snake_case, while the password ids match
      // their camelCase field names exactly.
      id = R.id.rl_back;
      RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.flHidePwdLayout1;
      FrameLayout flHidePwdLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (flHidePwdLayout1 == null) {
        break missingId;
      }

      id = R.id.ivHidePwd1;
      ImageView ivHidePwd1 = ViewBindings.findChildViewById(rootView, id);
      if (ivHidePwd1 == null) {
        break missingId;
      }

      id = R.id.etConfirmPassword;
      EditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.flHidePwdLayout2;
      FrameLayout flHidePwdLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (flHidePwdLayout2 == null) {
        break missingId;
      }

      id = R.id.ivHidePwd2;
      ImageView ivHidePwd2 = ViewBindings.findChildViewById(rootView, id);
      if (ivHidePwd2 == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      // Built only when all eight lookups are non-null. The root must be a LinearLayout or this
      // cast throws ClassCastException.
      return new ResetPasswordBinding((LinearLayout) rootView, rlBack, etPassword, flHidePwdLayout1, ivHidePwd1, etConfirmPassword, flHidePwdLayout2, ivHidePwd2, tvLogin);
    }
    // Only the first missing id in lookup order is reported. For example, with ivHidePwd1 and
    // tv_login both absent, the message names ivHidePwd1 alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
