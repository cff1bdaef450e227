/*
 * Gives typed access to the forty views this binding holds from the activity_edit_data layout:
 * fourteen RelativeLayouts, nineteen TextViews, four ImageViews, one ImageFilterView and two
 * RecyclerViews. inflate builds that layout and passes its root to bind. bind looks up all forty
 * ids one after another, in the order the fields are declared, and constructs the object only
 * after the last lookup succeeds. Because every id is required, removing or renaming any of them
 * in the layout makes binding fail at runtime rather than at compile time.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yuxin.jinyun.R;

/**
 * View binding for R.layout.activity_edit_data (bound views only).
 */
public final class EditDataBinding implements ViewBinding {
  /**
   * The root of the inflated tree. It is kept private and returned by getRoot, and bind casts it
   * to LinearLayout only after every child is found.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * rl_avatar is the first id checked, so a tree from some other layout usually fails here, before
   * any other lookup.
   */
  @NonNull
  public final RelativeLayout rlAvatar;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final TextView tvPhotoTitle;

  /**
   * Nothing here sets an adapter or layout manager on this RecyclerView. The caller must set them
   * before it can show items.
   */
  @NonNull
  public final RecyclerView rvPhotos;

  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final ImageView ivVideoThumb;

  /**
   * Typed as an ImageFilterView, unlike the plain ImageView fields around it.
   */
  @NonNull
  public final ImageFilterView ivVideoCover;

  @NonNull
  public final ImageView ivVideoDelete;

  @NonNull
  public final TextView tvVideoStatus;

  @NonNull
  public final TextView tvVideoCustom;

  @NonNull
  public final RelativeLayout rlVoiceSign;

  @NonNull
  public final TextView tvVoiceHintTop;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final TextView tvVoiceSeconds;

  @NonNull
  public final TextView tvVoiceHint;

  @NonNull
  public final TextView tvRecordVoice;

  @NonNull
  public final RelativeLayout rlNickname;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final RelativeLayout rlType;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final RelativeLayout rlSign;

  @NonNull
  public final TextView tvSignature;

  @NonNull
  public final RelativeLayout rlBirthday;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final RelativeLayout rlCity;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final RelativeLayout rlOther;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final RelativeLayout rlHeight;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final RelativeLayout rlWeight;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final RelativeLayout rlOccupation;

  @NonNull
  public final TextView tvOccupation;

  @NonNull
  public final RelativeLayout rlIncome;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final RelativeLayout rlLabel;

  /**
   * The second RecyclerView. Like rvPhotos, bind leaves its adapter and layout manager unset.
   */
  @NonNull
  public final RecyclerView rvLabels;

  @NonNull
  public final TextView tvRemark;

  /**
   * Private, so only bind builds instances. With forty view parameters, most sharing TextView or
   * RelativeLayout, the argument list in bind must match this order exactly, since a swap compiles
   * and binds a field to the wrong view.
   */
  private EditDataBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlAvatar,
      @NonNull ImageView ivHeader, @NonNull TextView tvPhotoTitle, @NonNull RecyclerView rvPhotos,
      @NonNull RelativeLayout rlVideo, @NonNull ImageView ivVideoThumb,
      @NonNull ImageFilterView ivVideoCover, @NonNull ImageView ivVideoDelete,
      @NonNull TextView tvVideoStatus, @NonNull TextView tvVideoCustom,
      @NonNull RelativeLayout rlVoiceSign, @NonNull TextView tvVoiceHintTop,
      @NonNull ImageView ivVoice, @NonNull TextView tvVoiceSeconds, @NonNull TextView tvVoiceHint,
      @NonNull TextView tvRecordVoice, @NonNull RelativeLayout rlNickname,
      @NonNull TextView tvNickname, @NonNull RelativeLayout rlType, @NonNull TextView tvType,
      @NonNull RelativeLayout rlSign, @NonNull TextView tvSignature,
      @NonNull RelativeLayout rlBirthday, @NonNull TextView tvBirthday, @NonNull TextView tvSex,
      @NonNull RelativeLayout rlCity, @NonNull TextView tvAddress, @NonNull RelativeLayout rlOther,
      @NonNull TextView tvSubtitle, @NonNull RelativeLayout rlHeight, @NonNull TextView tvHeight,
      @NonNull RelativeLayout rlWeight, @NonNull TextView tvWeight,
      @NonNull RelativeLayout rlOccupation, @NonNull TextView tvOccupation,
      @NonNull RelativeLayout rlIncome, @NonNull TextView tvIncome, @NonNull RelativeLayout rlLabel,
      @NonNull RecyclerView rvLabels, @NonNull TextView tvRemark) {
    // Fields are final and assigned only here, so a binding always points to the views of the tree
    // it was built from.
    this.rootView = rootView;
    this.rlAvatar = rlAvatar;
    this.ivHeader = ivHeader;
    this.tvPhotoTitle = tvPhotoTitle;
    this.rvPhotos = rvPhotos;
    this.rlVideo = rlVideo;
    this.ivVideoThumb = ivVideoThumb;
    this.ivVideoCover = ivVideoCover;
    this.ivVideoDelete = ivVideoDelete;
    this.tvVideoStatus = tvVideoStatus;
    this.tvVideoCustom = tvVideoCustom;
    this.rlVoiceSign = rlVoiceSign;
    this.tvVoiceHintTop = tvVoiceHintTop;
    this.ivVoice = ivVoice;
    this.tvVoiceSeconds = tvVoiceSeconds;
    this.tvVoiceHint = tvVoiceHint;
    this.tvRecordVoice = tvRecordVoice;
    this.rlNickname = rlNickname;
    this.tvNickname = tvNickname;
    this.rlType = rlType;
    this.tvType = tvType;
    this.rlSign = rlSign;
    this.tvSignature = tvSignature;
    this.rlBirthday = rlBirthday;
    this.tvBirthday = tvBirthday;
    this.tvSex = tvSex;
    this.rlCity = rlCity;
    this.tvAddress = tvAddress;
    this.rlOther = rlOther;
    this.tvSubtitle = tvSubtitle;
    this.rlHeight = rlHeight;
    this.tvHeight = tvHeight;
    this.rlWeight = rlWeight;
    this.tvWeight = tvWeight;
    this.rlOccupation = rlOccupation;
    this.tvOccupation = tvOccupation;
    this.rlIncome = rlIncome;
    this.tvIncome = tvIncome;
    this.rlLabel = rlLabel;
    this.rvLabels = rvLabels;
    this.tvRemark = tvRemark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind cast, so lookups from getRoot reach all forty bound
    // views.
    return rootView;
  }

  @NonNull
  public static EditDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching, so attachment, when asked for, is done by hand before binding.
    // If bind then throws, the root is left inside parent.
    View root = inflater.inflate(R.layout.activity_edit_data, parent, false);
    // A true flag requires a non-null parent; otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditDataBinding bind(@NonNull View rootView) {
    // The first view missing from the layout stops binding; its id names it in the message.
    int id;
    missingId: {
      // The forty lookups run in field order. For example, with rl_avatar and iv_header present
      // but tv_photo_title absent, the block exits at the third check with id equal to
      // R.id.tv_photo_title.
      id = R.id.rl_avatar;
      RelativeLayout rlAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rlAvatar == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.tv_photo_title;
      TextView tvPhotoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoTitle == null) {
        break missingId;
      }

      id = R.id.rv_photos;
      RecyclerView rvPhotos = ViewBindings.findChildViewById(rootView, id);
      if (rvPhotos == null) {
        break missingId;
      }

      id = R.id.rl_video;
      RelativeLayout rlVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlVideo == null) {
        break missingId;
      }

      id = R.id.iv_video_thumb;
      ImageView ivVideoThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoThumb == null) {
        break missingId;
      }

      // findChildViewById is generic, so the cast to ImageFilterView happens at this assignment. A
      // view of another class under this id throws ClassCastException here rather than reaching
      // the missing-view path.
      id = R.id.iv_video_cover;
      ImageFilterView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.iv_video_delete;
      ImageView ivVideoDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoDelete == null) {
        break missingId;
      }

      id = R.id.tv_video_status;
      TextView tvVideoStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoStatus == null) {
        break missingId;
      }

      id = R.id.tv_video_custom;
      TextView tvVideoCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoCustom == null) {
        break missingId;
      }

      // rlVoiceSign is written in camelCase, unlike the underscored ids before it. It must be
      // renamed here and in the layout together.
      id = R.id.rlVoiceSign;
      RelativeLayout rlVoiceSign = ViewBindings.findChildViewById(rootView, id);
      if (rlVoiceSign == null) {
        break missingId;
      }

      id = R.id.tv_voice_hint_top;
      TextView tvVoiceHintTop = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceHintTop == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.tv_voice_seconds;
      TextView tvVoiceSeconds = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceSeconds == null) {
        break missingId;
      }

      id = R.id.tv_voice_hint;
      TextView tvVoiceHint = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceHint == null) {
        break missingId;
      }

      // Like rlVoiceSign, tvRecordVoice is a camelCase id among underscored ones, so search for it
      // as written.
      id = R.id.tvRecordVoice;
      TextView tvRecordVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordVoice == null) {
        break missingId;
      }

      id = R.id.rl_nickname;
      RelativeLayout rlNickname = ViewBindings.findChildViewById(rootView, id);
      if (rlNickname == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.rl_type;
      RelativeLayout rlType = ViewBindings.findChildViewById(rootView, id);
      if (rlType == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.rl_sign;
      RelativeLayout rlSign = ViewBindings.findChildViewById(rootView, id);
      if (rlSign == null) {
        break missingId;
      }

      id = R.id.tv_signature;
      TextView tvSignature = ViewBindings.findChildViewById(rootView, id);
      if (tvSignature == null) {
        break missingId;
      }

      id = R.id.rl_birthday;
      RelativeLayout rlBirthday = ViewBindings.findChildViewById(rootView, id);
      if (rlBirthday == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      // tv_sex is checked straight after tv_birthday, with no RelativeLayout checked between them.
      // If both are absent, the message names tv_birthday.
      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.rl_city;
      RelativeLayout rlCity = ViewBindings.findChildViewById(rootView, id);
      if (rlCity == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.rl_other;
      RelativeLayout rlOther = ViewBindings.findChildViewById(rootView, id);
      if (rlOther == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.rl_height;
      RelativeLayout rlHeight = ViewBindings.findChildViewById(rootView, id);
      if (rlHeight == null) {
        break missingId;
      }

      id = R.id.tv_height;
      TextView tvHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.rl_weight;
      RelativeLayout rlWeight = ViewBindings.findChildViewById(rootView, id);
      if (rlWeight == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      id = R.id.rl_occupation;
      RelativeLayout rlOccupation = ViewBindings.findChildViewById(rootView, id);
      if (rlOccupation == null) {
        break missingId;
      }

      id = R.id.tv_occupation;
      TextView tvOccupation = ViewBindings.findChildViewById(rootView, id);
      if (tvOccupation == null) {
        break missingId;
      }

      id = R.id.rl_income;
      RelativeLayout rlIncome = ViewBindings.findChildViewById(rootView, id);
      if (rlIncome == null) {
        break missingId;
      }

      id = R.id.tv_income;
      TextView tvIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.rl_label;
      RelativeLayout rlLabel = ViewBindings.findChildViewById(rootView, id);
      if (rlLabel == null) {
        break missingId;
      }

      id = R.id.rv_labels;
      RecyclerView rvLabels = ViewBindings.findChildViewById(rootView, id);
      if (rvLabels == null) {
        break missingId;
      }

      // tv_remark is the last check. Only when it succeeds does control reach the constructor
      // call.
      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }
      // The cast to LinearLayout runs here, after all forty lookups, so a root of another type
      // throws ClassCastException even when every id exists. The arguments follow the
      // constructor's parameter order one for one.
      return new EditDataBinding((LinearLayout) rootView, rlAvatar, ivHeader, tvPhotoTitle,
          rvPhotos, rlVideo, ivVideoThumb, ivVideoCover, ivVideoDelete, tvVideoStatus,
          tvVideoCustom, rlVoiceSign, tvVoiceHintTop, ivVoice, tvVoiceSeconds, tvVoiceHint,
          tvRecordVoice, rlNickname, tvNickname, rlType, tvType, rlSign, tvSignature, rlBirthday,
          tvBirthday, tvSex, rlCity, tvAddress, rlOther, tvSubtitle, rlHeight, tvHeight, rlWeight,
          tvWeight, rlOccupation, tvOccupation, rlIncome, tvIncome, rlLabel, rvLabels, tvRemark);
    }
    // getResourceName gives the full package:id/entry form, so the tv_photo_title example above
    // yields a name ending in id/tv_photo_title. An id unknown to rootView's resources makes it
    // throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException, and it also propagates out of inflate, which calls
    // bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
