/*
 * Wraps the circle-publish dialog layout: a content EditText, image and voice controls, three
 * LinearLayout rows and four TextViews, all under a LinearLayout root. inflate inflates the layout
 * without attaching, optionally adds it to the given parent, then calls bind, which fetches
 * thirteen children by id in declaration order. Any missing child aborts binding with a
 * NullPointerException naming the first absent id, and a root of another type aborts with
 * ClassCastException at the final cast. Once built, the fields are final, so the holder never
 * re-reads the view tree.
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
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yuxin.jinyun.R;

public final class DialogCirclePublishBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  /**
   * An ImageFilterView, as is ivImageUpload, while the other image fields are plain ImageViews; a
   * layout change to either type must be matched here and in bind.
   */
  @NonNull
  public final ImageFilterView ivCircleCover;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageFilterView ivImageUpload;

  @NonNull
  public final ImageView ivSync;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final LinearLayout llCircle;

  @NonNull
  public final LinearLayout llSync;

  @NonNull
  public final LinearLayout llVoice;

  @NonNull
  public final TextView tvCircleName;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTotal;

  /**
   * Parameter order follows the order in which bind looks the views up, and every argument is
   * stored unchanged.
   */
  public DialogCirclePublishBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
      @NonNull ImageFilterView ivCircleCover, @NonNull ImageView ivImage,
      @NonNull ImageFilterView ivImageUpload, @NonNull ImageView ivSync, @NonNull ImageView ivVoice,
      @NonNull LinearLayout llCircle, @NonNull LinearLayout llSync, @NonNull LinearLayout llVoice,
      @NonNull TextView tvCircleName, @NonNull TextView tvDuration, @NonNull TextView tvSave,
      @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivCircleCover = ivCircleCover;
    this.ivImage = ivImage;
    this.ivImageUpload = ivImageUpload;
    this.ivSync = ivSync;
    this.ivVoice = ivVoice;
    this.llCircle = llCircle;
    this.llSync = llSync;
    this.llVoice = llVoice;
    this.tvCircleName = tvCircleName;
    this.tvDuration = tvDuration;
    this.tvSave = tvSave;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCirclePublishBinding inflate(@NonNull LayoutInflater inflater) {
    // Form for callers without a parent: no layout params are derived from a parent and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCirclePublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_sm_release, parent, false);
    // Attaching here, rather than through the inflater, keeps root pointing at the inflated layout
    // root, which bind casts to LinearLayout; with attachToParent true the parent has to be
    // non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCirclePublishBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one leaves the block.
    int id;
    missingId: {
      // Lookups run in a fixed order, so if several ids are missing only the first in this
      // sequence is reported.
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_circle_cover;
      // Assigned as ImageFilterView, so a view with this id of a different class throws
      // ClassCastException here.
      ImageFilterView ivCircleCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCircleCover == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_image_upload;
      ImageFilterView ivImageUpload = ViewBindings.findChildViewById(rootView, id);
      if (ivImageUpload == null) {
        break missingId;
      }

      id = R.id.iv_sync;
      ImageView ivSync = ViewBindings.findChildViewById(rootView, id);
      if (ivSync == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.ll_circle;
      LinearLayout llCircle = ViewBindings.findChildViewById(rootView, id);
      if (llCircle == null) {
        break missingId;
      }

      id = R.id.ll_sync;
      LinearLayout llSync = ViewBindings.findChildViewById(rootView, id);
      if (llSync == null) {
        break missingId;
      }

      id = R.id.ll_voice;
      LinearLayout llVoice = ViewBindings.findChildViewById(rootView, id);
      if (llVoice == null) {
        break missingId;
      }

      id = R.id.tv_circle_name;
      TextView tvCircleName = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleName == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // The root is cast only after all thirteen lookups succeed, so a wrongly typed root still
      // passes through every child lookup before failing.
      return new DialogCirclePublishBinding((LinearLayout) rootView, etContent, ivCircleCover,
          ivImage, ivImageUpload, ivSync, ivVoice, llCircle, llSync, llVoice, tvCircleName,
          tvDuration, tvSave, tvTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if iv_voice is absent, id still holds R.id.iv_voice and the message ends with its
    // resource name in package:id/iv_voice form; the later ll_ and tv_ lookups never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
