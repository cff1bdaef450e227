package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yuxin.jinyun.R;

/**
 * View binding for layout/activity_seting_remark.xml, as the view-binding generator writes it.
 */
public final class SetingRemarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etRemark;

  private SetingRemarkBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etRemark) {
    this.rootView = rootView;
    this.etRemark = etRemark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetingRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetingRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; parent only provides layout params. When attachToParent
    // is true, addView attaches the root, and a null parent would throw there.
    View root = inflater.inflate(R.layout.activity_seting_remark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetingRemarkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.etRemark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      // Reached only if etRemark was found. The cast throws ClassCastException when the root
      // handed to bind is not a LinearLayout.
      return new SetingRemarkBinding((LinearLayout) rootView, etRemark);
    }
    // With a single lookup, a missing view can only be etRemark, so the message always names that
    // id in the form package:id/etRemark.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
