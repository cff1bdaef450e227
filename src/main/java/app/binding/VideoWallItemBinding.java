/*
 * Turns one video_wall_item view into a holder of its eleven required child views: an online
 * indicator, nickname, age and price texts, and the video-call and chat entries with their icons
 * and labels. inflate builds the view with the parent's layout parameters and hands it to bind.
 * bind looks up each child by id in a fixed order, and any absence throws before an object exists.
 * So every public field is non-null for as long as the binding lives.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yuxin.jinyun.R;

/**
 * View binding for R.layout.video_wall_item.
 */
public final class VideoWallItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so the layout may use any view class for this id without a cast failing.
   */
  @NonNull
  public final View onlineIndicator;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvDiamondPrice;

  /**
   * Each of these LinearLayouts is found on its own by its own id, so the binding does not record
   * how callEntry, btnVideoCall and btnChat nest in the layout.
   */
  @NonNull
  public final LinearLayout callEntry;

  @NonNull
  public final LinearLayout btnVideoCall;

  @NonNull
  public final ImageView ivVideoCall;

  @NonNull
  public final TextView tvVideoPrice;

  @NonNull
  public final LinearLayout btnChat;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final TextView tvChat;

  /**
   * Only bind calls this, after every lookup has succeeded. It stores the references and does no
   * checks of its own.
   */
  private VideoWallItemBinding(@NonNull FrameLayout rootView, @NonNull View onlineIndicator, @NonNull TextView tvNick, @NonNull TextView tvAge, @NonNull TextView tvDiamondPrice, @NonNull LinearLayout callEntry, @NonNull LinearLayout btnVideoCall, @NonNull ImageView ivVideoCall, @NonNull TextView tvVideoPrice, @NonNull LinearLayout btnChat, @NonNull ImageView ivChat, @NonNull TextView tvChat) {
    this.rootView = rootView;
    this.onlineIndicator = onlineIndicator;
    this.tvNick = tvNick;
    this.tvAge = tvAge;
    this.tvDiamondPrice = tvDiamondPrice;
    this.callEntry = callEntry;
    this.btnVideoCall = btnVideoCall;
    this.ivVideoCall = ivVideoCall;
    this.tvVideoPrice = tvVideoPrice;
    this.btnChat = btnChat;
    this.ivChat = ivChat;
    this.tvChat = tvChat;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoWallItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoWallItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. When attachToParent is true the view is added afterwards by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.video_wall_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoWallItemBinding bind(@NonNull View rootView) {
    // The first view missing from the layout stops binding; its id names it in the message.
    int id;
    missingId: {
      // id is written before each lookup so that, on break, it still holds the id that failed. For
      // example, if tv_age is absent, the two earlier lookups succeed, id is R.id.tv_age, and the
      // message ends with that resource's name.
      id = R.id.online_indicator;
      View onlineIndicator = ViewBindings.findChildViewById(rootView, id);
      if (onlineIndicator == null) {
        break missingId;
      }
      id = R.id.tv_nick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }
      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }
      id = R.id.tv_diamond_price;
      TextView tvDiamondPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamondPrice == null) {
        break missingId;
      }
      id = R.id.call_entry;
      LinearLayout callEntry = ViewBindings.findChildViewById(rootView, id);
      if (callEntry == null) {
        break missingId;
      }
      id = R.id.btn_video_call;
      LinearLayout btnVideoCall = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoCall == null) {
        break missingId;
      }
      id = R.id.iv_video_call;
      ImageView ivVideoCall = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCall == null) {
        break missingId;
      }
      id = R.id.tv_video_price;
      TextView tvVideoPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoPrice == null) {
        break missingId;
      }
      id = R.id.btn_chat;
      LinearLayout btnChat = ViewBindings.findChildViewById(rootView, id);
      if (btnChat == null) {
        break missingId;
      }
      id = R.id.iv_chat;
      ImageView ivChat = ViewBindings.findChildViewById(rootView, id);
      if (ivChat == null) {
        break missingId;
      }
      id = R.id.tv_chat;
      TextView tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
        break missingId;
      }
      // The root is cast to FrameLayout without a check. A layout whose root is another type fails
      // here with ClassCastException, not with the missing-view message.
      return new VideoWallItemBinding((FrameLayout) rootView, onlineIndicator, tvNick, tvAge, tvDiamondPrice, callEntry, btnVideoCall, ivVideoCall, tvVideoPrice, btnChat, ivChat, tvChat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
