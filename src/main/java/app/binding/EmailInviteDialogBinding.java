/*
 * Binds the email-invite dialog layout: an EditText, a close ImageView and two TextViews under a
 * ConstraintLayout root. Either inflate overload inflates the layout detached, optionally adds it
 * to a parent, and hands the root to bind. bind looks up the four children in a fixed order and
 * stops at the first absent one with a NullPointerException naming it. The resulting holder keeps
 * the views in final fields, so later code reads them without searching the tree again.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yuxin.jinyun.R;

public final class EmailInviteDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  public EmailInviteDialogBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etEmail,
      @NonNull ImageView ivClose, @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etEmail = etEmail;
    this.ivClose = ivClose;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailInviteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout's root-level layout params have nothing to be resolved
    // against; use the three-argument form when a parent is available.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmailInviteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_invite_bind_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmailInviteDialogBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one leaves the block.
    int id;
    missingId: {
      id = R.id.et_email;
      // findChildViewById returns a generic type, so a view with this id but of another class
      // fails here with ClassCastException rather than returning null.
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new EmailInviteDialogBinding((ConstraintLayout) rootView, etEmail, ivClose, tvConfirm,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
