/*
 * Binds the info_dialog2 layout's root LinearLayout and five text views: a title, a message and
 * three action texts. Callers inflate through either inflate method or pass an existing root to
 * bind. Both paths run the same ordered lookups, which stop at the first absent id and throw a
 * NullPointerException with that id's resource name, so a returned binding holds no null field.
 */
package app.binding;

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
 * View binding for layout/info_dialog2.xml, as the view-binding generator writes it.
 */
public final class InfoDialogBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView tvConfirm;

  private InfoDialogBinding2(@NonNull LinearLayout rootView,
      @NonNull TextView tvTitle,
      @NonNull TextView tvMessage,
      @NonNull TextView tvCancel,
      @NonNull TextView btnClose,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvMessage = tvMessage;
    this.tvCancel = tvCancel;
    this.btnClose = btnClose;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoDialogBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoDialogBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left out of inflate and done explicitly below, so attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.info_dialog2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoDialogBinding2 bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order tvTitle, tvMessage, tvCancel, btnClose, tvConfirm. A break leaves
    // id on the first absent one, so with tvCancel and tvConfirm both missing, the message names
    // tvCancel and the rest are not searched.
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.btnClose;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new InfoDialogBinding2((LinearLayout) rootView, tvTitle, tvMessage, tvCancel, btnClose, tvConfirm);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
