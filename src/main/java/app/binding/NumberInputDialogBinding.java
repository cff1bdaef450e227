/*
 * Binds the number_input_dialog layout's close icon, title, input field and confirm text to typed
 * fields. inflate creates the view tree and hands its root to bind. bind resolves the four ids in
 * order and throws on the first one it cannot find; otherwise it returns a holder whose getRoot
 * yields the LinearLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * View binding for layout/number_input_dialog.xml, as the view-binding generator writes it.
 */
public final class NumberInputDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private NumberInputDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnClose,
      @NonNull TextView tvTitle,
      @NonNull EditText etInput,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.tvTitle = tvTitle;
    this.etInput = etInput;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NumberInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NumberInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching creates layout params for that parent; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.number_input_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NumberInputDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so breaking out leaves id naming the absent view; lookups
    // run btnClose, tvTitle, etInput, tvConfirm, and the first absent one is the one reported.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.etInput;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout, or the cast throws ClassCastException.
      return new NumberInputDialogBinding((LinearLayout) rootView, btnClose, tvTitle, etInput, tvConfirm);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
