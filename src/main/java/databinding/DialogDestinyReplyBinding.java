/*
 * Gives typed references to the eight views of the dialog_destiny_reply layout under a
 * LinearLayout root. inflate creates the tree and calls bind, and bind alone can wrap a view
 * inflated elsewhere. bind checks the ids from iv_close to tv_send in order and constructs the
 * holder only when each is found, else throws naming the first absent id.
 */
package databinding;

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
 * View binding for R.layout.dialog_destiny_reply.
 */
public final class DialogDestinyReplyBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to LinearLayout, so another root type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final EditText etReply;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvSend;

  /**
   * Private, so a binding is created only through bind after every lookup has returned non-null.
   */
  private DialogDestinyReplyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull ImageView ivAvatar, @NonNull TextView tvNick, @NonNull TextView tvMessage, @NonNull EditText etReply, @NonNull TextView tvCount, @NonNull ImageView ivImage, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivAvatar = ivAvatar;
    this.tvNick = tvNick;
    this.tvMessage = tvMessage;
    this.etReply = etReply;
    this.tvCount = tvCount;
    this.ivImage = ivImage;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent, so the root gets no parameters from a parent and the caller must
   * attach it.
   */
  @NonNull
  public static DialogDestinyReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDestinyReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout parameters but is never told to attach; addView
    // below does that and needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_destiny_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDestinyReplyBinding bind(@NonNull View rootView) {
    // The first view missing from the layout stops binding; its id names it in the message.
    int id;
    missingId: {
      // Lookups follow the field order; with both et_reply and tv_send absent, id stops at
      // et_reply and that name is reported.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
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
      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }
      id = R.id.et_reply;
      EditText etReply = ViewBindings.findChildViewById(rootView, id);
      if (etReply == null) {
        break missingId;
      }
      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }
      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }
      return new DialogDestinyReplyBinding((LinearLayout) rootView, ivClose, ivAvatar, tvNick, tvMessage, etReply, tvCount, ivImage, tvSend);
    }
    // getResourceName yields the full package:id/entry name of the stored id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
