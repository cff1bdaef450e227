/*
 * Gives typed access to the nine views of the nearby_item layout: an image container with two
 * images, an online-status view, a nickname, a call bar with its type icon, a price text and a
 * call button. inflate creates the view tree and passes its root to bind. bind resolves each id in
 * a fixed order and throws on the first view it cannot find. Otherwise it returns a holder whose
 * final fields never change, and getRoot returns the LinearLayout root.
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
 * View binding for R.layout.nearby_item.
 */
public final class NearbyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivDefinition;

  /**
   * Typed as a plain View, so the layout may use any view class under this id.
   */
  @NonNull
  public final View onlineStatus;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final LinearLayout callBar;

  @NonNull
  public final ImageView ivCallType;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final LinearLayout btnCall;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private NearbyItemBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout imageContainer, @NonNull ImageView ivAvatar, @NonNull ImageView ivDefinition, @NonNull View onlineStatus, @NonNull TextView tvNick, @NonNull LinearLayout callBar, @NonNull ImageView ivCallType, @NonNull TextView tvPrice, @NonNull LinearLayout btnCall) {
    this.rootView = rootView;
    this.imageContainer = imageContainer;
    this.ivAvatar = ivAvatar;
    this.ivDefinition = ivDefinition;
    this.onlineStatus = onlineStatus;
    this.tvNick = tvNick;
    this.callBar = callBar;
    this.ivCallType = ivCallType;
    this.tvPrice = tvPrice;
    this.btnCall = btnCall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NearbyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied; the caller attaches
    // the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NearbyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to generate layout params, and the attaching is done below;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.nearby_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NearbyItemBinding bind(@NonNull View rootView) {
    // The first view missing from the layout stops binding; its id names it in the message.
    int id;
    // For example, if tv_nick were absent, the first four lookups succeed, id becomes
    // R.id.tv_nick, its lookup returns null, and control leaves the block with that id reported.
    missingId: {
      id = R.id.image_container;
      FrameLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }
      id = R.id.iv_definition;
      ImageView ivDefinition = ViewBindings.findChildViewById(rootView, id);
      if (ivDefinition == null) {
        break missingId;
      }
      id = R.id.online_status;
      View onlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (onlineStatus == null) {
        break missingId;
      }
      id = R.id.tv_nick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }
      id = R.id.call_bar;
      LinearLayout callBar = ViewBindings.findChildViewById(rootView, id);
      if (callBar == null) {
        break missingId;
      }
      id = R.id.iv_call_type;
      ImageView ivCallType = ViewBindings.findChildViewById(rootView, id);
      if (ivCallType == null) {
        break missingId;
      }
      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }
      id = R.id.btn_call;
      LinearLayout btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }
      // Reached only after all nine lookups return a view; the cast requires the root to be a
      // LinearLayout.
      return new NearbyItemBinding((LinearLayout) rootView, imageContainer, ivAvatar, ivDefinition, onlineStatus, tvNick, callBar, ivCallType, tvPrice, btnCall);
    }
    // getResourceName gives the full package:type/entry name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
