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

import com.maning.pswedittextlibrary.MNPasswordEditText;
import com.yuxin.jinyun.R;

/**
 * View binding for layout/activity_set_pay_pass_word.xml, as the view-binding generator writes it.
 */
public final class SetPayPassWordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backView;

  /**
   * Typed as the library's MNPasswordEditText rather than a plain EditText. The layout must
   * declare that exact view class for this id, or the generic lookup in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final MNPasswordEditText passwordInput;

  @NonNull
  public final TextView submitView;

  private SetPayPassWordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backView,
      @NonNull MNPasswordEditText passwordInput,
      @NonNull TextView submitView) {
    this.rootView = rootView;
    this.backView = backView;
    this.passwordInput = passwordInput;
    this.submitView = submitView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetPayPassWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetPayPassWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the addView below performs the attach and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_set_pay_pass_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetPayPassWordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.backView;
      ImageView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.passwordInput;
      // The generic findChildViewById returns whatever view carries this id, and assigning it to
      // an MNPasswordEditText variable casts it. A missing view gives null and a break, while a
      // view of the wrong type throws ClassCastException instead.
      MNPasswordEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.submitView;
      TextView submitView = ViewBindings.findChildViewById(rootView, id);
      if (submitView == null) {
        break missingId;
      }

      // Built only when backView, passwordInput and submitView were all found. The cast assumes a
      // LinearLayout root.
      return new SetPayPassWordBinding((LinearLayout) rootView, backView, passwordInput, submitView);
    }
    // id holds the first missing id in lookup order. If the back image is missing, the message
    // names backView even when other views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
