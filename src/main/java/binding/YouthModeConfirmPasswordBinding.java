/*
 * Binds the activity_youth_mode_confirm_password layout, holding an MNPasswordEditText from the
 * com.maning library and a TextView under a LinearLayout root. inflate builds the tree and passes
 * its root to bind, which finds both views by id in order and then constructs the binding. A
 * missing view ends in a NullPointerException that names its id.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.maning.pswedittextlibrary.MNPasswordEditText;
import com.yuxin.jinyun.R;

/**
 * View binding for layout/activity_youth_mode_confirm_password.xml, as the view-binding generator writes it.
 */
public final class YouthModeConfirmPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MNPasswordEditText passwordInput;

  @NonNull
  public final TextView tvError;

  private YouthModeConfirmPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull MNPasswordEditText passwordInput,
      @NonNull TextView tvError) {
    this.rootView = rootView;
    this.passwordInput = passwordInput;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YouthModeConfirmPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YouthModeConfirmPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_youth_mode_confirm_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YouthModeConfirmPasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // passwordInput is checked before tvError, so a layout missing both reports passwordInput.
      // The same R.id.passwordInput is also looked up by the set- and verify-password bindings,
      // each in its own layout.
      id = R.id.passwordInput;
      MNPasswordEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // Both lookups have succeeded here; the cast also requires the inflated root to be a
      // LinearLayout.
      return new YouthModeConfirmPasswordBinding((LinearLayout) rootView, passwordInput, tvError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
