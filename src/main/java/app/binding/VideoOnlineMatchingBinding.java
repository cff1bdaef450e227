/*
 * Gives typed access to the views of the activity_video_online_matching layout, rooted in a
 * RelativeLayout: a Lottie animation view, type and zoom icons, a start row, close and head
 * containers, and five labels. The inflate overloads inflate the layout and hand its root to bind.
 * bind resolves eleven ids in order and builds the instance only if all are present; otherwise it
 * throws, naming the first missing one. The fields are final and set once, so a binding always
 * refers to the views of a single inflated tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.yuxin.jinyun.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VideoOnlineMatchingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * bind only finds this view; it loads and starts no animation.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView ivTypeIcon;

  @NonNull
  public final ImageView ivZoom;

  @NonNull
  public final LinearLayout llStart;

  @NonNull
  public final RelativeLayout rlClose;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final TextView tvBtnTitle;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFree;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVideoText;

  public VideoOnlineMatchingBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ImageView ivTypeIcon,
      @NonNull ImageView ivZoom, @NonNull LinearLayout llStart, @NonNull RelativeLayout rlClose,
      @NonNull RelativeLayout rlHead, @NonNull TextView tvBtnTitle, @NonNull TextView tvCancel,
      @NonNull TextView tvFree, @NonNull TextView tvTitle, @NonNull TextView tvVideoText) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.ivTypeIcon = ivTypeIcon;
    this.ivZoom = ivZoom;
    this.llStart = llStart;
    this.rlClose = rlClose;
    this.rlHead = rlHead;
    this.tvBtnTitle = tvBtnTitle;
    this.tvCancel = tvCancel;
    this.tvFree = tvFree;
    this.tvTitle = tvTitle;
    this.tvVideoText = tvVideoText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoOnlineMatchingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root comes back unattached and without layout params from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoOnlineMatchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root rather than the parent.
    // addView below attaches it only when asked, and a true flag with a null parent throws there.
    View root = inflater.inflate(R.layout.activity_video_online_matching, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoOnlineMatchingBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out with id still set to the id just tried. If the first ten ids
    // resolve but tv_videoText does not, id holds R.id.tv_videoText when the block is left, and
    // that is the name in the message.
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.iv_type_icon;
      ImageView ivTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeIcon == null) {
        break missingId;
      }

      id = R.id.iv_zoom;
      ImageView ivZoom = ViewBindings.findChildViewById(rootView, id);
      if (ivZoom == null) {
        break missingId;
      }

      id = R.id.ll_start;
      LinearLayout llStart = ViewBindings.findChildViewById(rootView, id);
      if (llStart == null) {
        break missingId;
      }

      id = R.id.rl_close;
      RelativeLayout rlClose = ViewBindings.findChildViewById(rootView, id);
      if (rlClose == null) {
        break missingId;
      }

      id = R.id.rl_head;
      RelativeLayout rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.tv_btn_title;
      TextView tvBtnTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnTitle == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_free;
      TextView tvFree = ViewBindings.findChildViewById(rootView, id);
      if (tvFree == null) {
        break missingId;
      }

      // Ids here mix styles, with tvTitle and tv_videoText beside tv_btn_title. Each must match
      // the layout exactly, because a renamed id makes its lookup return null and bind throw.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_videoText;
      TextView tvVideoText = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws a ClassCastException after all
      // eleven lookups have passed.
      return new VideoOnlineMatchingBinding((RelativeLayout) rootView, animationView, ivTypeIcon,
          ivZoom, llStart, rlClose, rlHead, tvBtnTitle, tvCancel, tvFree, tvTitle, tvVideoText);
    }
    // Converting the failed id to its resource name keeps the message readable, showing the id's
    // name instead of its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
