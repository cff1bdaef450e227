/*
 * Binds the activity_comment_reply view tree and exposes thirteen of its views as final public
 * fields. These include avatar, name, time and content views, a like control, a
 * SmartRefreshLayout, a reply RecyclerView, and an input with a send view. inflate builds the tree
 * and hands its root to bind, which can also take a tree inflated elsewhere. bind resolves every
 * id in a fixed order and returns a binding only when all are present; otherwise it throws naming
 * the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yuxin.jinyun.R;

/**
 * View binding for layout/activity_comment_reply.xml, as the view-binding generator writes it.
 */
public final class CommentReplyBinding implements ViewBinding {
  /**
   * The root view passed to bind, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView sexIcon;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView contentText;

  /**
   * likeButton is a LinearLayout, not a Button; likeIcon and likeCountText are bound separately.
   */
  @NonNull
  public final LinearLayout likeButton;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final TextView likeCountText;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView replyRecyclerView;

  @NonNull
  public final EditText inputEditText;

  @NonNull
  public final TextView sendButton;

  /**
   * Private; only bind calls it, with arguments in lookup order and each already checked non-null.
   */
  private CommentReplyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backButton,
      @NonNull ImageView avatarImage,
      @NonNull TextView nameText,
      @NonNull ImageView sexIcon,
      @NonNull TextView timeText,
      @NonNull TextView contentText,
      @NonNull LinearLayout likeButton,
      @NonNull ImageView likeIcon,
      @NonNull TextView likeCountText,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView replyRecyclerView,
      @NonNull EditText inputEditText,
      @NonNull TextView sendButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.sexIcon = sexIcon;
    this.timeText = timeText;
    this.contentText = contentText;
    this.likeButton = likeButton;
    this.likeIcon = likeIcon;
    this.likeCountText = likeCountText;
    this.refreshLayout = refreshLayout;
    this.replyRecyclerView = replyRecyclerView;
    this.inputEditText = inputEditText;
    this.sendButton = sendButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root is unattached with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the call returns the layout root; the parent, if any,
    // still provides its layout params.
    View root = inflater.inflate(R.layout.activity_comment_reply, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws with the root already in the parent.
    return bind(root);
  }

  @NonNull
  public static CommentReplyBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block, leaving id at the value that was not found.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.avatarImage;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.sexIcon;
      ImageView sexIcon = ViewBindings.findChildViewById(rootView, id);
      if (sexIcon == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.contentText;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.likeButton;
      LinearLayout likeButton = ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.likeIcon;
      ImageView likeIcon = ViewBindings.findChildViewById(rootView, id);
      if (likeIcon == null) {
        break missingId;
      }

      id = R.id.likeCountText;
      TextView likeCountText = ViewBindings.findChildViewById(rootView, id);
      if (likeCountText == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.replyRecyclerView;
      RecyclerView replyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (replyRecyclerView == null) {
        break missingId;
      }

      id = R.id.inputEditText;
      EditText inputEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      id = R.id.sendButton;
      TextView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      // Reached only when all thirteen views were found; the root's cast to LinearLayout happens
      // after the id checks.
      return new CommentReplyBinding((LinearLayout) rootView, backButton, avatarImage, nameText, sexIcon, timeText, contentText, likeButton, likeIcon, likeCountText, refreshLayout, replyRecyclerView, inputEditText, sendButton);
    }
    // For example, if refreshLayout were missing, nine lookups pass, the tenth breaks, and the
    // message ends with the package:id/refreshLayout name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws a NullPointerException instead of leaving any field null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
