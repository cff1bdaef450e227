/*
 * Binds the activity_house_auth layout. inflate builds R.layout.activity_house_auth, and bind
 * finds four views under the root. The title bar container is wrapped in LayoutTitleBarBinding,
 * while the two images and submitButton are stored directly. Binding stops at the first id not
 * found and throws, naming that id.
 */
package databinding;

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
 * View binding for R.layout.activity_house_auth (bound views only).
 */
public final class ActivityHouseAuthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the include's binding from this package, so the container view itself is not stored in
   * any field.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final ImageView frontImage;

  @NonNull
  public final ImageView handImage;

  @NonNull
  public final TextView submitButton;

  private ActivityHouseAuthBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleBarBinding titleBar, @NonNull ImageView frontImage,
      @NonNull ImageView handImage, @NonNull TextView submitButton) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.frontImage = frontImage;
    this.handImage = handImage;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHouseAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHouseAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is given false, so the parent only supplies layout params; the next step
    // attaches the view and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_house_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHouseAuthBinding bind(@NonNull View rootView) {
    // The first view missing from the layout stops binding; its id names it in the message.
    int id;
    missingId: {
      id = R.id.title_bar;
      // Looked up as a plain View and wrapped immediately, before front_image is checked.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      id = R.id.front_image;
      ImageView frontImage = ViewBindings.findChildViewById(rootView, id);
      if (frontImage == null) {
        break missingId;
      }

      id = R.id.hand_image;
      // frontImage and handImage are both ImageView, so the constructor call must keep them in
      // this order or the two fields would be swapped silently.
      ImageView handImage = ViewBindings.findChildViewById(rootView, id);
      if (handImage == null) {
        break missingId;
      }

      id = R.id.submit_button;
      TextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }
      return new ActivityHouseAuthBinding((LinearLayout) rootView, binding_titleBar, frontImage,
          handImage, submitButton);
    }
    // For example, if hand_image is absent, the title bar and front image are found first, then id
    // holds R.id.hand_image and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
