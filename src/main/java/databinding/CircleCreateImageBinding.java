/*
 * Gives typed access to twelve views of the circle_create_image layout: a RelativeLayout, a
 * ConstraintLayout, four ImageViews and six TextViews under a LinearLayout root. Both inflate
 * overloads inflate the layout and pass its root to bind. bind finds the views by id in field
 * order and either builds the binding holding all twelve or throws an exception naming the first
 * id it could not find. Instances come only from bind, because the constructor is private.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yuxin.jinyun.R;

/**
 * View binding for R.layout.circle_create_image (bound views only).
 */
public final class CircleCreateImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvSave;

  /**
   * Declared as ConstraintLayout, so the view under layout_poster must be a ConstraintLayout or a
   * subclass, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout layoutPoster;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvCircleName;

  @NonNull
  public final TextView tvCircleId;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvShareNick;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final TextView tvSearchHint;

  /**
   * Only stores references; every argument has already been checked for null by bind, and nothing
   * here checks again.
   */
  private CircleCreateImageBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout titleBar,
      @NonNull ImageView ivBack, @NonNull TextView tvSave, @NonNull ConstraintLayout layoutPoster,
      @NonNull ImageView ivCover, @NonNull TextView tvCircleName, @NonNull TextView tvCircleId,
      @NonNull TextView tvContent, @NonNull ImageView ivAvatar, @NonNull TextView tvShareNick,
      @NonNull ImageView ivQrCode, @NonNull TextView tvSearchHint) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.ivBack = ivBack;
    this.tvSave = tvSave;
    this.layoutPoster = layoutPoster;
    this.ivCover = ivCover;
    this.tvCircleName = tvCircleName;
    this.tvCircleId = tvCircleId;
    this.tvContent = tvContent;
    this.ivAvatar = ivAvatar;
    this.tvShareNick = tvShareNick;
    this.ivQrCode = ivQrCode;
    this.tvSearchHint = tvSearchHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleCreateImageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleCreateImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only to build layout params for the root; attaching is left to the next
    // lines, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.circle_create_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleCreateImageBinding bind(@NonNull View rootView) {
    // The first view missing from the layout stops binding; its id names it in the message.
    int id;
    missingId: {
      // Only views below rootView are searched, never rootView itself, so a root with no children
      // fails here on title_bar.
      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.layout_poster;
      // findChildViewById casts its result to the local's type, so a layout_poster of another view
      // class throws ClassCastException here rather than breaking out of the block.
      ConstraintLayout layoutPoster = ViewBindings.findChildViewById(rootView, id);
      if (layoutPoster == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_circle_name;
      TextView tvCircleName = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleName == null) {
        break missingId;
      }

      id = R.id.tv_circle_id;
      TextView tvCircleId = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleId == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Worked case: with the first eight views found and iv_avatar absent, the block exits here,
      // the last three ids are never looked up, and the message names iv_avatar.
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_share_nick;
      TextView tvShareNick = ViewBindings.findChildViewById(rootView, id);
      if (tvShareNick == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.tv_search_hint;
      TextView tvSearchHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHint == null) {
        break missingId;
      }
      // The constructor's argument order matches its field order, so adding a view means updating
      // the constructor and this call in step.
      return new CircleCreateImageBinding((LinearLayout) rootView, titleBar, ivBack, tvSave,
          layoutPoster, ivCover, tvCircleName, tvCircleId, tvContent, ivAvatar, tvShareNick,
          ivQrCode, tvSearchHint);
    }
    // getResourceName turns the numeric id into its "package:type/name" form; Java keeps labels
    // and locals in separate namespaces, so this string may share the label's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
