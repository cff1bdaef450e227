/*
 * Gives typed access to the views of the video screen: a media3 PlayerView, a cover image and a
 * back image inside a RelativeLayout root. inflate builds the layout and passes its root to bind,
 * which finds the three children by id in order and returns a binding only if all exist.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yuxin.jinyun.R;

/**
 * View binding for R.layout.activity_video (bound views only).
 */
public final class ActivityVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the androidx.media3 PlayerView, so the view under player_view must be that class, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ImageView ivVideoCover;

  @NonNull
  public final ImageView ivBack;

  private ActivityVideoBinding(@NonNull RelativeLayout rootView, @NonNull PlayerView playerView,
      @NonNull ImageView ivVideoCover, @NonNull ImageView ivBack) {
    this.rootView = rootView;
    this.playerView = playerView;
    this.ivVideoCover = ivVideoCover;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent gives layout params only; attachment happens below when attachToParent is true, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoBinding bind(@NonNull View rootView) {
    // The first view missing from the layout stops binding; its id names it in the message.
    int id;
    missingId: {
      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.iv_video_cover;
      ImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }
      // The root is cast to RelativeLayout, not LinearLayout as in most of these bindings; a
      // different root type throws ClassCastException.
      return new ActivityVideoBinding((RelativeLayout) rootView, playerView, ivVideoCover, ivBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
