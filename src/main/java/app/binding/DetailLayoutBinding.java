/*
 * Binds the activity_dynamic_details layout, a detail screen. It holds a header with avatar,
 * nickname, badges and follow, menu and share actions. It has a refreshable body with text,
 * quality, circle, voice, image-grid, video and like/comment sections, heart and chat overlays,
 * and a bottom comment input. Either inflate overload inflates the tree and passes its root to
 * bind. bind casts the root, then finds every other view by id in one fixed sequence. It returns a
 * binding with every field non-null or throws naming the first id not found. The instance only
 * stores view references; showing, hiding and filling the sections is left to its callers.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yuxin.jinyun.R;

/**
 * View binding for layout/activity_dynamic_details.xml, as the view-binding generator writes it.
 */
public final class DetailLayoutBinding implements ViewBinding {
  /**
   * Same object as userLinyout, because bind assigns both from the one root view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id: bind casts the root itself into this field, so it is the whole layout,
   * not a child section.
   */
  @NonNull
  public final LinearLayout userLinyout;

  @NonNull
  public final ImageView ivBack;

  /**
   * ImageFilterView comes from the ConstraintLayout utils package, so the layout must declare that
   * class at ivAvatar for the typed lookup to pass; ivVideoCover has the same requirement.
   */
  @NonNull
  public final ImageFilterView ivAvatar;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final ImageView ivBadge;

  @NonNull
  public final ImageView ivMedal;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivShare;

  /**
   * SmartRefreshLayout from the refresh library; found by id like the rest, independent of the
   * views it contains.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvExtra;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final LinearLayout llQuality;

  @NonNull
  public final ImageView ivQuality;

  @NonNull
  public final TextView tvQuality;

  @NonNull
  public final LinearLayout llCircle;

  @NonNull
  public final TextView tvCircleName;

  @NonNull
  public final LinearLayout llVideoDuration;

  @NonNull
  public final ImageView ivVoicePlay;

  @NonNull
  public final TextView tvVoiceLabel;

  @NonNull
  public final TextView tvSeconds;

  @NonNull
  public final LinearLayout llImages;

  /**
   * One of two RecyclerViews here; rvImages and rvComments are distinct ids, so each list gets its
   * own adapter from the caller.
   */
  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final RelativeLayout rlVideo;

  /**
   * Media3 PlayerView; the binding holds only the view, and attaching a player to it is done
   * elsewhere.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ImageFilterView ivVideoCover;

  @NonNull
  public final ImageView ivVideoPlay;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final RecyclerView rvComments;

  @NonNull
  public final RelativeLayout rlSvga;

  @NonNull
  public final RelativeLayout rlHeart;

  @NonNull
  public final ImageView ivHeart;

  /**
   * Bound from R.id.tvChat, not from an id matching the field name, so the layout must contain a
   * TextView with id tvChat.
   */
  @NonNull
  public final TextView tvBeckonTip;

  /**
   * Container for the comment input and send button; etComment and tvSend are still looked up by
   * their own ids, not through this field.
   */
  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvBottomHint;

  /**
   * Private, so instances come only from bind (directly or through inflate), which guarantees
   * every argument was found.
   */
  private DetailLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout userLinyout,
      @NonNull ImageView ivBack,
      @NonNull ImageFilterView ivAvatar,
      @NonNull TextView tvNick,
      @NonNull ImageView ivSex,
      @NonNull ImageView ivVip,
      @NonNull ImageView ivBadge,
      @NonNull ImageView ivMedal,
      @NonNull TextView tvFollow,
      @NonNull ImageView ivMore,
      @NonNull ImageView ivShare,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvTime,
      @NonNull TextView tvContent,
      @NonNull TextView tvExtra,
      @NonNull TextView tvIntro,
      @NonNull LinearLayout llQuality,
      @NonNull ImageView ivQuality,
      @NonNull TextView tvQuality,
      @NonNull LinearLayout llCircle,
      @NonNull TextView tvCircleName,
      @NonNull LinearLayout llVideoDuration,
      @NonNull ImageView ivVoicePlay,
      @NonNull TextView tvVoiceLabel,
      @NonNull TextView tvSeconds,
      @NonNull LinearLayout llImages,
      @NonNull RecyclerView rvImages,
      @NonNull RelativeLayout rlVideo,
      @NonNull PlayerView playerView,
      @NonNull ImageFilterView ivVideoCover,
      @NonNull ImageView ivVideoPlay,
      @NonNull LinearLayout llLike,
      @NonNull ImageView ivLike,
      @NonNull TextView tvLikeCount,
      @NonNull TextView tvCommentCount,
      @NonNull RecyclerView rvComments,
      @NonNull RelativeLayout rlSvga,
      @NonNull RelativeLayout rlHeart,
      @NonNull ImageView ivHeart,
      @NonNull TextView tvBeckonTip,
      @NonNull LinearLayout llBottom,
      @NonNull EditText etComment,
      @NonNull TextView tvSend,
      @NonNull TextView tvBottomHint) {
    this.rootView = rootView;
    this.userLinyout = userLinyout;
    this.ivBack = ivBack;
    this.ivAvatar = ivAvatar;
    this.tvNick = tvNick;
    this.ivSex = ivSex;
    this.ivVip = ivVip;
    this.ivBadge = ivBadge;
    this.ivMedal = ivMedal;
    this.tvFollow = tvFollow;
    this.ivMore = ivMore;
    this.ivShare = ivShare;
    this.refreshLayout = refreshLayout;
    this.tvTime = tvTime;
    this.tvContent = tvContent;
    this.tvExtra = tvExtra;
    this.tvIntro = tvIntro;
    this.llQuality = llQuality;
    this.ivQuality = ivQuality;
    this.tvQuality = tvQuality;
    this.llCircle = llCircle;
    this.tvCircleName = tvCircleName;
    this.llVideoDuration = llVideoDuration;
    this.ivVoicePlay = ivVoicePlay;
    this.tvVoiceLabel = tvVoiceLabel;
    this.tvSeconds = tvSeconds;
    this.llImages = llImages;
    this.rvImages = rvImages;
    this.rlVideo = rlVideo;
    this.playerView = playerView;
    this.ivVideoCover = ivVideoCover;
    this.ivVideoPlay = ivVideoPlay;
    this.llLike = llLike;
    this.ivLike = ivLike;
    this.tvLikeCount = tvLikeCount;
    this.tvCommentCount = tvCommentCount;
    this.rvComments = rvComments;
    this.rlSvga = rlSvga;
    this.rlHeart = rlHeart;
    this.ivHeart = ivHeart;
    this.tvBeckonTip = tvBeckonTip;
    this.llBottom = llBottom;
    this.etComment = etComment;
    this.tvSend = tvSend;
    this.tvBottomHint = tvBottomHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return this layout's root, which bind casts; attaching happens below and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_dynamic_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailLayoutBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException before any missing id can be reported.
    LinearLayout userLinyout = (LinearLayout) rootView;

    int id;
    // Lookups run in declaration order and stop at the first null, leaving that id in id; if
    // ivBack through ivShare exist but refreshLayout is absent, the exception names refreshLayout
    // and no later view is searched.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      // The assignment casts the generic result to ImageFilterView, so a plain ImageView with id
      // ivAvatar throws ClassCastException rather than binding.
      ImageFilterView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvNick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.ivSex;
      ImageView ivSex = ViewBindings.findChildViewById(rootView, id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.ivVip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.ivBadge;
      ImageView ivBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge == null) {
        break missingId;
      }

      id = R.id.ivMedal;
      ImageView ivMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivMedal == null) {
        break missingId;
      }

      id = R.id.tvFollow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // The search is by id beneath the root, so refreshLayout can sit at any depth, and views
      // after it in this sequence may be inside it.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvExtra;
      TextView tvExtra = ViewBindings.findChildViewById(rootView, id);
      if (tvExtra == null) {
        break missingId;
      }

      id = R.id.tvIntro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      // llQuality, ivQuality and tvQuality are each searched separately, so the icon and text need
      // not be direct children of llQuality for binding to succeed.
      id = R.id.llQuality;
      LinearLayout llQuality = ViewBindings.findChildViewById(rootView, id);
      if (llQuality == null) {
        break missingId;
      }

      id = R.id.ivQuality;
      ImageView ivQuality = ViewBindings.findChildViewById(rootView, id);
      if (ivQuality == null) {
        break missingId;
      }

      id = R.id.tvQuality;
      TextView tvQuality = ViewBindings.findChildViewById(rootView, id);
      if (tvQuality == null) {
        break missingId;
      }

      id = R.id.llCircle;
      LinearLayout llCircle = ViewBindings.findChildViewById(rootView, id);
      if (llCircle == null) {
        break missingId;
      }

      id = R.id.tvCircleName;
      TextView tvCircleName = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleName == null) {
        break missingId;
      }

      // Found under the id llVideoDuration; the voice-play icon, label and seconds text that
      // follow are separate lookups.
      id = R.id.llVideoDuration;
      LinearLayout llVideoDuration = ViewBindings.findChildViewById(rootView, id);
      if (llVideoDuration == null) {
        break missingId;
      }

      id = R.id.ivVoicePlay;
      ImageView ivVoicePlay = ViewBindings.findChildViewById(rootView, id);
      if (ivVoicePlay == null) {
        break missingId;
      }

      id = R.id.tvVoiceLabel;
      TextView tvVoiceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceLabel == null) {
        break missingId;
      }

      id = R.id.tvSeconds;
      TextView tvSeconds = ViewBindings.findChildViewById(rootView, id);
      if (tvSeconds == null) {
        break missingId;
      }

      id = R.id.llImages;
      LinearLayout llImages = ViewBindings.findChildViewById(rootView, id);
      if (llImages == null) {
        break missingId;
      }

      id = R.id.rvImages;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.rlVideo;
      // rlVideo, playerView, ivVideoCover and ivVideoPlay are found independently; the binding
      // does not check that they are nested inside rlVideo.
      RelativeLayout rlVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlVideo == null) {
        break missingId;
      }

      id = R.id.playerView;
      // Cast to Media3 PlayerView on assignment; a view of another class with this id throws
      // ClassCastException.
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.ivVideoCover;
      ImageFilterView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.ivVideoPlay;
      ImageView ivVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPlay == null) {
        break missingId;
      }

      id = R.id.llLike;
      LinearLayout llLike = ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.ivLike;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.tvLikeCount;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tvCommentCount;
      TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.rvComments;
      RecyclerView rvComments = ViewBindings.findChildViewById(rootView, id);
      if (rvComments == null) {
        break missingId;
      }

      id = R.id.rlSvga;
      RelativeLayout rlSvga = ViewBindings.findChildViewById(rootView, id);
      if (rlSvga == null) {
        break missingId;
      }

      id = R.id.rlHeart;
      RelativeLayout rlHeart = ViewBindings.findChildViewById(rootView, id);
      if (rlHeart == null) {
        break missingId;
      }

      id = R.id.ivHeart;
      ImageView ivHeart = ViewBindings.findChildViewById(rootView, id);
      if (ivHeart == null) {
        break missingId;
      }

      id = R.id.tvChat;
      // Only lookup whose local name and id name differ: R.id.tvChat fills tvBeckonTip, and a
      // failure here names tvChat in the message.
      TextView tvBeckonTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBeckonTip == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.etComment;
      EditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.tvSend;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tvBottomHint;
      // Last lookup; a failure here means every earlier view was found.
      TextView tvBottomHint = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomHint == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly; many share a type, so
      // swapped arguments of the same type would still compile and bind the wrong views.
      // userLinyout and the cast rootView are the same object.
      return new DetailLayoutBinding((LinearLayout) rootView, userLinyout, ivBack, ivAvatar, tvNick, ivSex, ivVip, ivBadge, ivMedal, tvFollow, ivMore, ivShare, refreshLayout, tvTime, tvContent, tvExtra, tvIntro, llQuality, ivQuality, tvQuality, llCircle, tvCircleName, llVideoDuration, ivVoicePlay, tvVoiceLabel, tvSeconds, llImages, rvImages, rlVideo, playerView, ivVideoCover, ivVideoPlay, llLike, ivLike, tvLikeCount, tvCommentCount, rvComments, rlSvga, rlHeart, ivHeart, tvBeckonTip, llBottom, etComment, tvSend, tvBottomHint);
    }
    // getResourceName turns the stored id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
