/*
 * Binds the circle sign-in layout: inflate builds R.layout.activity_circle_sign_in and passes the
 * root to bind, which resolves thirty views by id and hands them all to one private constructor.
 * None of the fields is a nested binding; each is a view stored as found. The lookups run in a
 * fixed sequence, and the first id that is not found ends binding with an exception, so a caller
 * gets either every reference or none. An instance keeps only these final references and does no
 * work after construction.
 */
package databinding;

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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yuxin.jinyun.R;

/**
 * View binding for R.layout.activity_circle_sign_in (bound views only).
 */
public final class ActivityCircleSignInBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout; it is the only field that is not public, and
   * callers reach it through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields, constructor parameters and bind's lookups all appear in the same order. Adding a view
   * means touching all three with the type the layout declares, because findChildViewById returns
   * a generic result that is cast when it is assigned, so a mismatch shows up as a
   * ClassCastException in bind.
   */
  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final LinearLayout llSelectCircle;

  @NonNull
  public final ImageView ivCircleCover;

  @NonNull
  public final TextView tvCircleName;

  @NonNull
  public final LinearLayout llCircle;

  @NonNull
  public final LinearLayout llDynamicRequest;

  @NonNull
  public final TextView tvDynamicRequest;

  @NonNull
  public final TextView tvDiamond;

  @NonNull
  public final LinearLayout llImageTask;

  @NonNull
  public final LinearLayout llAudioTask;

  @NonNull
  public final LinearLayout llVideoTask;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final RecyclerView rvPhoto;

  @NonNull
  public final ImageView ivAddImage;

  @NonNull
  public final TextView tvImageTip;

  @NonNull
  public final LinearLayout llAddVideo;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final ImageView ivDeleteVideo;

  @NonNull
  public final LinearLayout llRecordAudio;

  @NonNull
  public final LinearLayout llAudio;

  @NonNull
  public final ImageView ivPlayAudio;

  @NonNull
  public final TextView tvAudioDuration;

  @NonNull
  public final LinearLayout llTopic;

  @NonNull
  public final TextView tvTopic;

  @NonNull
  public final TextView tvTopicTag;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final TextView tvPosition;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument is non-null; the constructor itself only stores the references.
   */
  private ActivityCircleSignInBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout titleBar, @NonNull ImageView ivBack, @NonNull TextView tvSubmit,
      @NonNull LinearLayout llSelectCircle, @NonNull ImageView ivCircleCover,
      @NonNull TextView tvCircleName, @NonNull LinearLayout llCircle,
      @NonNull LinearLayout llDynamicRequest, @NonNull TextView tvDynamicRequest,
      @NonNull TextView tvDiamond, @NonNull LinearLayout llImageTask,
      @NonNull LinearLayout llAudioTask, @NonNull LinearLayout llVideoTask,
      @NonNull EditText etTitle, @NonNull EditText etContent, @NonNull RecyclerView rvPhoto,
      @NonNull ImageView ivAddImage, @NonNull TextView tvImageTip, @NonNull LinearLayout llAddVideo,
      @NonNull ImageView ivVideo, @NonNull ImageView ivDeleteVideo,
      @NonNull LinearLayout llRecordAudio, @NonNull LinearLayout llAudio,
      @NonNull ImageView ivPlayAudio, @NonNull TextView tvAudioDuration,
      @NonNull LinearLayout llTopic, @NonNull TextView tvTopic, @NonNull TextView tvTopicTag,
      @NonNull ImageView ivLocation, @NonNull TextView tvPosition) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.ivBack = ivBack;
    this.tvSubmit = tvSubmit;
    this.llSelectCircle = llSelectCircle;
    this.ivCircleCover = ivCircleCover;
    this.tvCircleName = tvCircleName;
    this.llCircle = llCircle;
    this.llDynamicRequest = llDynamicRequest;
    this.tvDynamicRequest = tvDynamicRequest;
    this.tvDiamond = tvDiamond;
    this.llImageTask = llImageTask;
    this.llAudioTask = llAudioTask;
    this.llVideoTask = llVideoTask;
    this.etTitle = etTitle;
    this.etContent = etContent;
    this.rvPhoto = rvPhoto;
    this.ivAddImage = ivAddImage;
    this.tvImageTip = tvImageTip;
    this.llAddVideo = llAddVideo;
    this.ivVideo = ivVideo;
    this.ivDeleteVideo = ivDeleteVideo;
    this.llRecordAudio = llRecordAudio;
    this.llAudio = llAudio;
    this.ivPlayAudio = ivPlayAudio;
    this.tvAudioDuration = tvAudioDuration;
    this.llTopic = llTopic;
    this.tvTopic = tvTopic;
    this.tvTopicTag = tvTopicTag;
    this.ivLocation = ivLocation;
    this.tvPosition = tvPosition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root object on every call; no new view is created.
    return rootView;
  }

  @NonNull
  public static ActivityCircleSignInBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params have no parent to be resolved against, and
    // nothing is attached; the caller decides where the view goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCircleSignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always given false so that attaching stays under this method's control; with
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_circle_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCircleSignInBinding bind(@NonNull View rootView) {
    // The first view missing from the layout stops binding; its id names it in the message.
    int id;
    // The labeled block replaces a separate exception per view: each failed check breaks out to
    // the single throw below, with id still set to the lookup that failed.
    missingId: {
      id = R.id.title_bar;
      // Bound as a RelativeLayout, so the layout element with this id must be that class or a
      // subclass.
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // From here the lookups continue one id at a time. Their order only affects which absent id
      // is reported first; all thirty must be present for a binding to exist.
      id = R.id.ll_select_circle;
      LinearLayout llSelectCircle = ViewBindings.findChildViewById(rootView, id);
      if (llSelectCircle == null) {
        break missingId;
      }

      id = R.id.iv_circle_cover;
      ImageView ivCircleCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCircleCover == null) {
        break missingId;
      }

      id = R.id.tv_circle_name;
      TextView tvCircleName = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleName == null) {
        break missingId;
      }

      id = R.id.ll_circle;
      LinearLayout llCircle = ViewBindings.findChildViewById(rootView, id);
      if (llCircle == null) {
        break missingId;
      }

      id = R.id.ll_dynamic_request;
      LinearLayout llDynamicRequest = ViewBindings.findChildViewById(rootView, id);
      if (llDynamicRequest == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_request;
      TextView tvDynamicRequest = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicRequest == null) {
        break missingId;
      }

      id = R.id.tv_diamond;
      TextView tvDiamond = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamond == null) {
        break missingId;
      }

      id = R.id.ll_image_task;
      LinearLayout llImageTask = ViewBindings.findChildViewById(rootView, id);
      if (llImageTask == null) {
        break missingId;
      }

      id = R.id.ll_audio_task;
      LinearLayout llAudioTask = ViewBindings.findChildViewById(rootView, id);
      if (llAudioTask == null) {
        break missingId;
      }

      id = R.id.ll_video_task;
      LinearLayout llVideoTask = ViewBindings.findChildViewById(rootView, id);
      if (llVideoTask == null) {
        break missingId;
      }

      // Both text inputs are EditText; a plain TextView with either id would fail the cast when it
      // is assigned.
      id = R.id.et_title;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.rv_photo;
      // The RecyclerView is only located here; bind sets no adapter or layout manager, so the
      // caller must supply both before the list shows anything.
      RecyclerView rvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rvPhoto == null) {
        break missingId;
      }

      id = R.id.iv_add_image;
      ImageView ivAddImage = ViewBindings.findChildViewById(rootView, id);
      if (ivAddImage == null) {
        break missingId;
      }

      id = R.id.tv_image_tip;
      TextView tvImageTip = ViewBindings.findChildViewById(rootView, id);
      if (tvImageTip == null) {
        break missingId;
      }

      id = R.id.ll_add_video;
      LinearLayout llAddVideo = ViewBindings.findChildViewById(rootView, id);
      if (llAddVideo == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      // ivVideo and ivDeleteVideo are both ImageView, so a swap between them in the constructor
      // call would compile without complaint.
      id = R.id.iv_delete_video;
      ImageView ivDeleteVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteVideo == null) {
        break missingId;
      }

      id = R.id.ll_record_audio;
      LinearLayout llRecordAudio = ViewBindings.findChildViewById(rootView, id);
      if (llRecordAudio == null) {
        break missingId;
      }

      id = R.id.ll_audio;
      LinearLayout llAudio = ViewBindings.findChildViewById(rootView, id);
      if (llAudio == null) {
        break missingId;
      }

      id = R.id.iv_play_audio;
      ImageView ivPlayAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayAudio == null) {
        break missingId;
      }

      id = R.id.tv_audio_duration;
      TextView tvAudioDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioDuration == null) {
        break missingId;
      }

      id = R.id.ll_topic;
      LinearLayout llTopic = ViewBindings.findChildViewById(rootView, id);
      if (llTopic == null) {
        break missingId;
      }

      id = R.id.tv_topic;
      TextView tvTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvTopic == null) {
        break missingId;
      }

      // tvTopic and tvTopicTag share the TextView type with many neighbours; only the order of
      // arguments in the constructor call keeps each id tied to the right field.
      id = R.id.tv_topic_tag;
      TextView tvTopicTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicTag == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }
      // The argument order must match the constructor's parameter list exactly. Several neighbours
      // share a type (llImageTask, llAudioTask and llVideoTask are all LinearLayout), so a swap
      // would compile and bind the wrong view to a field.
      return new ActivityCircleSignInBinding((LinearLayout) rootView, titleBar, ivBack, tvSubmit,
          llSelectCircle, ivCircleCover, tvCircleName, llCircle, llDynamicRequest, tvDynamicRequest,
          tvDiamond, llImageTask, llAudioTask, llVideoTask, etTitle, etContent, rvPhoto, ivAddImage,
          tvImageTip, llAddVideo, ivVideo, ivDeleteVideo, llRecordAudio, llAudio, ivPlayAudio,
          tvAudioDuration, llTopic, tvTopic, tvTopicTag, ivLocation, tvPosition);
    }
    // For example, if tv_diamond is absent, the first nine lookups succeed, id holds
    // R.id.tv_diamond when the block is left, and the message reports that resource name; the nine
    // views already found are discarded.
    String missingId = rootView.getResources().getResourceName(id);
    // Every absent id raises the same exception type, so only the message tells which view was
    // missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
