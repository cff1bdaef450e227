/*
 * Binds item_circle_dynamic, a long item layout of 31 required child views under a LinearLayout
 * root. The children are text views, image views, LinearLayout containers, a RecyclerView and a
 * FrameLayout. bind looks them up one by one in declaration order and throws a
 * NullPointerException naming the first id that is absent. A layout variant that drops any one of
 * them therefore cannot be bound. The resulting holder is immutable and holds nothing beyond the
 * views it references.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yuxin.jinyun.R;

/**
 * View binding for layout/item_circle_dynamic.xml, as the view-binding generator writes it.
 */
public final class ItemCircleDynamicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tagRole;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final ImageView ivEssence;

  @NonNull
  public final ImageView ivReject;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final LinearLayout llVoice;

  @NonNull
  public final TextView tvVoiceTime;

  /**
   * The binding only references this list. It sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvImages;

  /**
   * This view is typed FrameLayout both here and in bind. Changing its class in the XML means
   * changing both places.
   */
  @NonNull
  public final FrameLayout llVideo;

  @NonNull
  public final ImageView ivVideoCover;

  @NonNull
  public final ImageView imageTag;

  @NonNull
  public final ImageView videoTag;

  @NonNull
  public final LinearLayout llMoney;

  @NonNull
  public final TextView tvMoneyTag;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneyDetail;

  @NonNull
  public final TextView tvBuyCount;

  @NonNull
  public final TextView tvBuyMoney;

  @NonNull
  public final LinearLayout llShop;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvBrowseCount;

  /**
   * This view is bound as a LinearLayout, not a TextView. ivLike and tvLaudCount are separate
   * fields, each found by its own id.
   */
  @NonNull
  public final LinearLayout btnLike;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final TextView tvLaudCount;

  @NonNull
  public final ImageView btnComment;

  /**
   * Parameter order matches the field order and the lookup order in bind. The call at the end of
   * bind passes all 32 values by position. Adding a view therefore means editing the same position
   * in four places: the field, the parameter, the assignment and the argument.
   */
  private ItemCircleDynamicBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAvatar,
      @NonNull TextView tvNick,
      @NonNull TextView tagRole,
      @NonNull ImageView ivTop,
      @NonNull ImageView ivEssence,
      @NonNull ImageView ivReject,
      @NonNull TextView tvTitle,
      @NonNull TextView tvContent,
      @NonNull LinearLayout llVoice,
      @NonNull TextView tvVoiceTime,
      @NonNull RecyclerView rvImages,
      @NonNull FrameLayout llVideo,
      @NonNull ImageView ivVideoCover,
      @NonNull ImageView imageTag,
      @NonNull ImageView videoTag,
      @NonNull LinearLayout llMoney,
      @NonNull TextView tvMoneyTag,
      @NonNull TextView tvMoney,
      @NonNull TextView tvMoneyDetail,
      @NonNull TextView tvBuyCount,
      @NonNull TextView tvBuyMoney,
      @NonNull LinearLayout llShop,
      @NonNull TextView tvShopName,
      @NonNull LinearLayout llLocation,
      @NonNull TextView tvPosition,
      @NonNull TextView tvTime,
      @NonNull TextView tvBrowseCount,
      @NonNull LinearLayout btnLike,
      @NonNull ImageView ivLike,
      @NonNull TextView tvLaudCount,
      @NonNull ImageView btnComment) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvNick = tvNick;
    this.tagRole = tagRole;
    this.ivTop = ivTop;
    this.ivEssence = ivEssence;
    this.ivReject = ivReject;
    this.tvTitle = tvTitle;
    this.tvContent = tvContent;
    this.llVoice = llVoice;
    this.tvVoiceTime = tvVoiceTime;
    this.rvImages = rvImages;
    this.llVideo = llVideo;
    this.ivVideoCover = ivVideoCover;
    this.imageTag = imageTag;
    this.videoTag = videoTag;
    this.llMoney = llMoney;
    this.tvMoneyTag = tvMoneyTag;
    this.tvMoney = tvMoney;
    this.tvMoneyDetail = tvMoneyDetail;
    this.tvBuyCount = tvBuyCount;
    this.tvBuyMoney = tvBuyMoney;
    this.llShop = llShop;
    this.tvShopName = tvShopName;
    this.llLocation = llLocation;
    this.tvPosition = tvPosition;
    this.tvTime = tvTime;
    this.tvBrowseCount = tvBrowseCount;
    this.btnLike = btnLike;
    this.ivLike = ivLike;
    this.tvLaudCount = tvLaudCount;
    this.btnComment = btnComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCircleDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCircleDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_circle_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCircleDynamicBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a break it holds the id that failed. The
    // compiler accepts its use after the block because the first statement inside assigns it
    // before any break can run.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      // findChildViewById is generic, so the declared local type decides the cast. A view with
      // this id but a different class throws ClassCastException rather than reaching the
      // missing-view path.
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvNick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tagRole;
      TextView tagRole = ViewBindings.findChildViewById(rootView, id);
      if (tagRole == null) {
        break missingId;
      }

      id = R.id.ivTop;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ivEssence;
      ImageView ivEssence = ViewBindings.findChildViewById(rootView, id);
      if (ivEssence == null) {
        break missingId;
      }

      id = R.id.ivReject;
      ImageView ivReject = ViewBindings.findChildViewById(rootView, id);
      if (ivReject == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.llVoice;
      LinearLayout llVoice = ViewBindings.findChildViewById(rootView, id);
      if (llVoice == null) {
        break missingId;
      }

      id = R.id.tvVoiceTime;
      TextView tvVoiceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceTime == null) {
        break missingId;
      }

      id = R.id.rvImages;
      // Only the RecyclerView itself must exist. Its items play no part in binding, so an empty
      // list still binds.
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.llVideo;
      FrameLayout llVideo = ViewBindings.findChildViewById(rootView, id);
      if (llVideo == null) {
        break missingId;
      }

      id = R.id.ivVideoCover;
      ImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.imageTag;
      ImageView imageTag = ViewBindings.findChildViewById(rootView, id);
      if (imageTag == null) {
        break missingId;
      }

      id = R.id.videoTag;
      ImageView videoTag = ViewBindings.findChildViewById(rootView, id);
      if (videoTag == null) {
        break missingId;
      }

      // How the stop rule works here: if the layout has every view up to videoTag but lacks
      // llMoney, the block exits at this lookup and the message names the llMoney entry.
      // tvMoneyTag and all later ids are never searched.
      id = R.id.llMoney;
      LinearLayout llMoney = ViewBindings.findChildViewById(rootView, id);
      if (llMoney == null) {
        break missingId;
      }

      id = R.id.tvMoneyTag;
      TextView tvMoneyTag = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyTag == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvMoneyDetail;
      TextView tvMoneyDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyDetail == null) {
        break missingId;
      }

      id = R.id.tvBuyCount;
      TextView tvBuyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyCount == null) {
        break missingId;
      }

      id = R.id.tvBuyMoney;
      TextView tvBuyMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyMoney == null) {
        break missingId;
      }

      id = R.id.llShop;
      LinearLayout llShop = ViewBindings.findChildViewById(rootView, id);
      if (llShop == null) {
        break missingId;
      }

      id = R.id.tvShopName;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.llLocation;
      LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.tvPosition;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvBrowseCount;
      TextView tvBrowseCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBrowseCount == null) {
        break missingId;
      }

      // This lookup is typed LinearLayout to match the field, and btnComment below is typed
      // ImageView. A mismatch with the XML class throws ClassCastException.
      id = R.id.btnLike;
      LinearLayout btnLike = ViewBindings.findChildViewById(rootView, id);
      if (btnLike == null) {
        break missingId;
      }

      id = R.id.ivLike;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.tvLaudCount;
      TextView tvLaudCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLaudCount == null) {
        break missingId;
      }

      id = R.id.btnComment;
      ImageView btnComment = ViewBindings.findChildViewById(rootView, id);
      if (btnComment == null) {
        break missingId;
      }

      // Runs only after all 31 lookups return non-null. The root cast throws ClassCastException if
      // the root is not a LinearLayout. The arguments must stay in constructor order: many share a
      // type, so a swap would still compile and bind the wrong views.
      return new ItemCircleDynamicBinding((LinearLayout) rootView, ivAvatar, tvNick, tagRole, ivTop, ivEssence, ivReject, tvTitle, tvContent, llVoice, tvVoiceTime, rvImages, llVideo, ivVideoCover, imageTag, videoTag, llMoney, tvMoneyTag, tvMoney, tvMoneyDetail, tvBuyCount, tvBuyMoney, llShop, tvShopName, llLocation, tvPosition, tvTime, tvBrowseCount, btnLike, ivLike, tvLaudCount, btnComment);
    }
    // Resolves the failed id to its resource name, for example package:id/tvShopName, so the
    // thrown NullPointerException tells which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
