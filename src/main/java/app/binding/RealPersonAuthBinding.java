/*
 * Gives typed access to the two views of the real-person authentication layout, so callers do not
 * repeat findViewById. Either inflate overload builds the view tree and passes its root to bind.
 * bind looks up the person picture and the submit text and stores them with the root in one
 * instance whose fields never change. bind also works on a tree inflated elsewhere, provided its
 * root is a LinearLayout that holds both ids.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yuxin.jinyun.R;

/**
 * View binding for layout/activity_real_person_auth.xml, as the view-binding generator writes it.
 */
public final class RealPersonAuthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPersonPic;

  @NonNull
  public final TextView tvSubmit;

  private RealPersonAuthBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPersonPic,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.ivPersonPic = ivPersonPic;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RealPersonAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RealPersonAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false still lets the parent supply layout params. The
    // addView below does the actual attach, so parent must not be null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_real_person_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RealPersonAuthBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.personPic;
      ImageView ivPersonPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonPic == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      return new RealPersonAuthBinding((LinearLayout) rootView, ivPersonPic, tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
