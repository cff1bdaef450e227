/*
 * Binds the destiny_pool layout: a close icon, an avatar, a nickname, an image, a message input, a
 * count text and a reply button. Either inflate overload inflates the tree and passes its root to
 * bind. bind checks the seven children in a fixed order. It builds the binding only when each is
 * found and otherwise throws naming the first missing id.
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
 * View binding for layout/destiny_pool.xml, as the view-binding generator writes it.
 */
public final class DestinyPoolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * R.id.btn_close is one app-wide constant also used by ContactInviteDialogBinding; there is no
   * clash because each bind searches only under its own root.
   */
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final ImageView ivImage;

  /**
   * Editable input; the binding holds the view only, and its text is read from the view when
   * needed.
   */
  @NonNull
  public final EditText etMessage;

  /**
   * Plain TextView found independently of etMessage; nothing in the binding links the two, so any
   * update of this text is left to the caller.
   */
  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView btnReply;

  private DestinyPoolBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnClose,
      @NonNull ImageView ivAvatar,
      @NonNull TextView tvNick,
      @NonNull ImageView ivImage,
      @NonNull EditText etMessage,
      @NonNull TextView tvCount,
      @NonNull TextView btnReply) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.ivAvatar = ivAvatar;
    this.tvNick = tvNick;
    this.ivImage = ivImage;
    this.etMessage = etMessage;
    this.tvCount = tvCount;
    this.btnReply = btnReply;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DestinyPoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DestinyPoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the result is this layout's root; when attachToParent is true, parent
    // must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.destiny_pool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DestinyPoolBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so the break leaves the missing one in id; with the
    // first four found and et_message absent, the exception names et_message.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.et_message;
      // Assignment casts the generic result to EditText, so a non-EditText view with this id
      // throws ClassCastException.
      EditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.btn_reply;
      TextView btnReply = ViewBindings.findChildViewById(rootView, id);
      if (btnReply == null) {
        break missingId;
      }

      // All seven lookups succeeded; the root cast throws ClassCastException if the top view is
      // not a LinearLayout.
      return new DestinyPoolBinding((LinearLayout) rootView, btnClose, ivAvatar, tvNick, ivImage, etMessage, tvCount, btnReply);
    }
    // getResourceName gives the full resource name of the missing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
