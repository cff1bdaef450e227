/*
 * Binds the activity_youth_mode layout and reaches a single TextView, tvOpenOrClose, under a
 * LinearLayout root. It is built the same way as YouthModeOpenBinding but inflates
 * activity_youth_mode instead.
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

import com.yuxin.jinyun.R;

/**
 * View binding for R.layout.activity_youth_mode (bound views only).
 */
public final class YouthModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvOpenOrClose;

  /**
   * Private, so instances come only from bind, after its lookup has succeeded.
   */
  private YouthModeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvOpenOrClose) {
    this.rootView = rootView;
    this.tvOpenOrClose = tvOpenOrClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YouthModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YouthModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is passed only so the root gets matching layout params; attaching is done by addView
    // below, and passing true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_youth_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YouthModeBinding bind(@NonNull View rootView) {
    // The first view missing from the layout stops binding; its id names it in the message.
    int id;
    missingId: {
      id = R.id.tvOpenOrClose;
      TextView tvOpenOrClose = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenOrClose == null) {
        break missingId;
      }
      // Reached only when the lookup succeeded; the root must also be a LinearLayout or this cast
      // throws.
      return new YouthModeBinding((LinearLayout) rootView, tvOpenOrClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
