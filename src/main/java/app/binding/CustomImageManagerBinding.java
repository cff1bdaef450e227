/*
 * Gives typed access to the views of the activity_custom_image_manager layout: a back icon, a
 * delete row and label, a settings label, a title, a container and a RecyclerView for images.
 * inflate builds the root, optionally attaches it, and hands it to bind. bind resolves every child
 * by id in the listed order and throws on the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.yuxin.jinyun.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CustomImageManagerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llDel;

  @NonNull
  public final RelativeLayout llRoot;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvTitle;

  public CustomImageManagerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llDel, @NonNull RelativeLayout llRoot, @NonNull RecyclerView rvImage,
      @NonNull TextView tvDel, @NonNull TextView tvSetting, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llDel = llDel;
    this.llRoot = llRoot;
    this.rvImage = rvImage;
    this.tvDel = tvDel;
    this.tvSetting = tvSetting;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomImageManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent and never attaches, so the caller places
    // the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomImageManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_custom_image_manager, parent, false);
    // Attaching is a step separate from inflating, which always uses attachToRoot false, so bind
    // gets the layout root even when a parent is given.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomImageManagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_del;
      LinearLayout llDel = ViewBindings.findChildViewById(rootView, id);
      if (llDel == null) {
        break missingId;
      }

      id = R.id.ll_root;
      RelativeLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.rv_image;
      // The RecyclerView is only found and stored; bind does no setup on it.
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.tv_del;
      TextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every lookup above has succeeded by this point, but the root must still be a LinearLayout
      // or this cast throws a ClassCastException.
      return new CustomImageManagerBinding((LinearLayout) rootView, ivBack, llDel, llRoot, rvImage,
          tvDel, tvSetting, tvTitle);
    }
    // The failed id becomes its full resource name in package:id/name form, so the exception names
    // the exact view, for example one ending in id/rv_image when that lookup returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
