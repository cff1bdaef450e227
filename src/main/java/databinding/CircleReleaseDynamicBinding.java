/*
 * Gives typed access to twenty-eight views of the circle_release_dynamic layout, under a
 * LinearLayout root. Among them are two EditTexts, a RecyclerView, LinearLayout groups, and image
 * and text views. Both inflate overloads inflate the layout and pass its root to bind. bind looks
 * up each view by id in field order and either builds the binding or throws an exception naming
 * the first id it could not find. This binding only finds views; it sets no listeners, text or
 * adapters.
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
 * View binding for R.layout.circle_release_dynamic (bound views only).
 */
public final class CircleReleaseDynamicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final ImageView ivBack;

  /**
   * Declared as a TextView, not a Button, so the view under btn_submit only has to be a TextView
   * or a subclass.
   */
  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final LinearLayout llTvCircleName;

  @NonNull
  public final ImageView ivCircleCover;

  @NonNull
  public final TextView tvCircleName;

  @NonNull
  public final TextView tvCirclePrivateFlag;

  @NonNull
  public final EditText etInputTitle;

  @NonNull
  public final EditText etInputContent;

  @NonNull
  public final LinearLayout llAddContent;

  @NonNull
  public final ImageView ivAddContent;

  /**
   * bind only finds this RecyclerView; no adapter or layout manager is set in this class.
   */
  @NonNull
  public final RecyclerView rvPhotos;

  @NonNull
  public final LinearLayout llAddVideo;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final ImageView ivClearVideo;

  @NonNull
  public final LinearLayout llAddVoice;

  @NonNull
  public final LinearLayout llVoice;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final TextView tvTVoiceContent;

  @NonNull
  public final LinearLayout llTopic;

  @NonNull
  public final TextView tvTopicTags;

  /**
   * The field is typed TextView despite its prefix, so code using it gets TextView methods, and
   * the view under iv_clear_topic must be a TextView for the assignment in bind to hold.
   */
  @NonNull
  public final TextView ivClearTopic;

  @NonNull
  public final TextView tvLocation;

  /**
   * Typed as ImageView, so the view under tb_location_switch must be an ImageView or a subclass.
   */
  @NonNull
  public final ImageView tbLocationSwitch;

  @NonNull
  public final LinearLayout llOwnerOptions;

  @NonNull
  public final LinearLayout llSetCircle;

  @NonNull
  public final ImageView ivAddSetting;

  @NonNull
  public final ImageView ivSwitch;

  /**
   * Private, so instances come only from bind, which has already checked each of the twenty-nine
   * arguments for null; parameter order must stay in step with the call at the end of bind.
   */
  private CircleReleaseDynamicBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout topBar, @NonNull ImageView ivBack, @NonNull TextView btnSubmit,
      @NonNull LinearLayout llTvCircleName, @NonNull ImageView ivCircleCover,
      @NonNull TextView tvCircleName, @NonNull TextView tvCirclePrivateFlag,
      @NonNull EditText etInputTitle, @NonNull EditText etInputContent,
      @NonNull LinearLayout llAddContent, @NonNull ImageView ivAddContent,
      @NonNull RecyclerView rvPhotos, @NonNull LinearLayout llAddVideo, @NonNull ImageView ivVideo,
      @NonNull ImageView ivClearVideo, @NonNull LinearLayout llAddVoice,
      @NonNull LinearLayout llVoice, @NonNull ImageView ivStart, @NonNull TextView tvTVoiceContent,
      @NonNull LinearLayout llTopic, @NonNull TextView tvTopicTags, @NonNull TextView ivClearTopic,
      @NonNull TextView tvLocation, @NonNull ImageView tbLocationSwitch,
      @NonNull LinearLayout llOwnerOptions, @NonNull LinearLayout llSetCircle,
      @NonNull ImageView ivAddSetting, @NonNull ImageView ivSwitch) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.ivBack = ivBack;
    this.btnSubmit = btnSubmit;
    this.llTvCircleName = llTvCircleName;
    this.ivCircleCover = ivCircleCover;
    this.tvCircleName = tvCircleName;
    this.tvCirclePrivateFlag = tvCirclePrivateFlag;
    this.etInputTitle = etInputTitle;
    this.etInputContent = etInputContent;
    this.llAddContent = llAddContent;
    this.ivAddContent = ivAddContent;
    this.rvPhotos = rvPhotos;
    this.llAddVideo = llAddVideo;
    this.ivVideo = ivVideo;
    this.ivClearVideo = ivClearVideo;
    this.llAddVoice = llAddVoice;
    this.llVoice = llVoice;
    this.ivStart = ivStart;
    this.tvTVoiceContent = tvTVoiceContent;
    this.llTopic = llTopic;
    this.tvTopicTags = tvTopicTags;
    this.ivClearTopic = ivClearTopic;
    this.tvLocation = tvLocation;
    this.tbLocationSwitch = tbLocationSwitch;
    this.llOwnerOptions = llOwnerOptions;
    this.llSetCircle = llSetCircle;
    this.ivAddSetting = ivAddSetting;
    this.ivSwitch = ivSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleReleaseDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root is left detached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleReleaseDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // LayoutInflater uses the parent only to build layout params for the root; attaching is done
    // on the next lines, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.circle_release_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleReleaseDynamicBinding bind(@NonNull View rootView) {
    // The first view missing from the layout stops binding; its id names it in the message.
    int id;
    missingId: {
      // Only views below rootView are searched, never rootView itself, so a root with no children
      // fails at once on top_bar, and none of the other twenty-seven lookups run.
      id = R.id.top_bar;
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // Every lookup assigns to a typed local through an unchecked cast, so a view of the wrong
      // class under an id throws ClassCastException instead of breaking out with the missing-view
      // message.
      id = R.id.ll_tv_circle_name;
      LinearLayout llTvCircleName = ViewBindings.findChildViewById(rootView, id);
      if (llTvCircleName == null) {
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

      id = R.id.tv_circle_private_flag;
      TextView tvCirclePrivateFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvCirclePrivateFlag == null) {
        break missingId;
      }

      // Two EditTexts come next, input title then input content; if the first is absent, the
      // message names et_input_title and the content field is never searched for.
      id = R.id.et_input_title;
      EditText etInputTitle = ViewBindings.findChildViewById(rootView, id);
      if (etInputTitle == null) {
        break missingId;
      }

      id = R.id.et_input_content;
      EditText etInputContent = ViewBindings.findChildViewById(rootView, id);
      if (etInputContent == null) {
        break missingId;
      }

      id = R.id.ll_add_content;
      LinearLayout llAddContent = ViewBindings.findChildViewById(rootView, id);
      if (llAddContent == null) {
        break missingId;
      }

      id = R.id.iv_add_content;
      ImageView ivAddContent = ViewBindings.findChildViewById(rootView, id);
      if (ivAddContent == null) {
        break missingId;
      }

      // Worked case: if everything up to iv_add_content exists but rv_photos does not, the block
      // exits after eleven successful lookups and the message names rv_photos.
      id = R.id.rv_photos;
      RecyclerView rvPhotos = ViewBindings.findChildViewById(rootView, id);
      if (rvPhotos == null) {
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

      id = R.id.iv_clear_video;
      ImageView ivClearVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivClearVideo == null) {
        break missingId;
      }

      // The voice group is looked up as a LinearLayout container first, then the inner
      // LinearLayout, ImageView and TextView, each by its own id; the containment is not checked
      // here.
      id = R.id.ll_add_voice;
      LinearLayout llAddVoice = ViewBindings.findChildViewById(rootView, id);
      if (llAddVoice == null) {
        break missingId;
      }

      id = R.id.ll_voice;
      LinearLayout llVoice = ViewBindings.findChildViewById(rootView, id);
      if (llVoice == null) {
        break missingId;
      }

      id = R.id.iv_start;
      ImageView ivStart = ViewBindings.findChildViewById(rootView, id);
      if (ivStart == null) {
        break missingId;
      }

      id = R.id.tv_t_voice_content;
      TextView tvTVoiceContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTVoiceContent == null) {
        break missingId;
      }

      id = R.id.ll_topic;
      LinearLayout llTopic = ViewBindings.findChildViewById(rootView, id);
      if (llTopic == null) {
        break missingId;
      }

      id = R.id.tv_topic_tags;
      TextView tvTopicTags = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicTags == null) {
        break missingId;
      }

      // The local is typed TextView to match the field, so this lookup accepts any TextView under
      // iv_clear_topic.
      id = R.id.iv_clear_topic;
      TextView ivClearTopic = ViewBindings.findChildViewById(rootView, id);
      if (ivClearTopic == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tb_location_switch;
      ImageView tbLocationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tbLocationSwitch == null) {
        break missingId;
      }

      // The last four lookups cover the owner-options LinearLayout, the set-circle LinearLayout
      // and two ImageViews; a missing iv_switch fails only after twenty-seven lookups have
      // succeeded.
      id = R.id.ll_owner_options;
      LinearLayout llOwnerOptions = ViewBindings.findChildViewById(rootView, id);
      if (llOwnerOptions == null) {
        break missingId;
      }

      id = R.id.ll_set_circle;
      LinearLayout llSetCircle = ViewBindings.findChildViewById(rootView, id);
      if (llSetCircle == null) {
        break missingId;
      }

      id = R.id.iv_add_setting;
      ImageView ivAddSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivAddSetting == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }
      // Arguments are passed in field order, matching the constructor's parameter list one for
      // one.
      return new CircleReleaseDynamicBinding((LinearLayout) rootView, topBar, ivBack, btnSubmit,
          llTvCircleName, ivCircleCover, tvCircleName, tvCirclePrivateFlag, etInputTitle,
          etInputContent, llAddContent, ivAddContent, rvPhotos, llAddVideo, ivVideo, ivClearVideo,
          llAddVoice, llVoice, ivStart, tvTVoiceContent, llTopic, tvTopicTags, ivClearTopic,
          tvLocation, tbLocationSwitch, llOwnerOptions, llSetCircle, ivAddSetting, ivSwitch);
    }
    // getResourceName turns the id of the failed lookup into its "package:type/name" form; Java
    // keeps labels and locals in separate namespaces, so this string may share the label's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
