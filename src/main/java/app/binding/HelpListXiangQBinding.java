/*
 * Binds activity_help_list_xiang_q. inflate builds the tree and passes its root to bind, which
 * looks up three required children by id and throws on the first one missing. allLinyout is not
 * looked up: it is the root view itself, so rootView and allLinyout refer to the same
 * LinearLayout.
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
 * View binding for layout/activity_help_list_xiang_q.xml, as the view-binding generator writes it.
 */
public final class HelpListXiangQBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; being public, it gives the root a second, named handle besides
   * getRoot.
   */
  @NonNull
  public final LinearLayout allLinyout;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView contentText;

  private HelpListXiangQBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout allLinyout,
      @NonNull ImageView backButton,
      @NonNull TextView titleText,
      @NonNull TextView contentText) {
    this.rootView = rootView;
    this.allLinyout = allLinyout;
    this.backButton = backButton;
    this.titleText = titleText;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpListXiangQBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpListXiangQBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, and the parent only supplies layout params. Attaching happens
    // through addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_help_list_xiang_q, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpListXiangQBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException before any child is checked. The root's own id is never checked.
    LinearLayout allLinyout = (LinearLayout) rootView;

    int id;
    // id is set before each lookup, so after a break it names the missing view. backButton is
    // checked first, then titleText, then contentText.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.contentText;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      return new HelpListXiangQBinding((LinearLayout) rootView, allLinyout, backButton, titleText, contentText);
    }
    // getResourceName gives the package:type/entry name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
