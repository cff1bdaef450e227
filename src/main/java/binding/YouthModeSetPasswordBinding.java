/*
 * Binds the activity_youth_mode_set_password layout, whose only referenced view is an
 * MNPasswordEditText with id passwordInput under a LinearLayout root. inflate builds the tree and
 * hands it to bind, which returns the binding or throws if the view cannot be found.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.maning.pswedittextlibrary.MNPasswordEditText;
import com.yuxin.jinyun.R;

/**
 * View binding for layout/activity_youth_mode_set_password.xml, as the view-binding generator writes it.
 */
public final class YouthModeSetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MNPasswordEditText passwordInput;

  private YouthModeSetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull MNPasswordEditText passwordInput) {
    this.rootView = rootView;
    this.passwordInput = passwordInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YouthModeSetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YouthModeSetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed to false so the inflater returns the layout root itself rather
    // than parent; the root is then added by hand when attachToParent is set.
    View root = inflater.inflate(R.layout.activity_youth_mode_set_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YouthModeSetPasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.passwordInput;
      MNPasswordEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; any other root class throws
      // ClassCastException.
      return new YouthModeSetPasswordBinding((LinearLayout) rootView, passwordInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
