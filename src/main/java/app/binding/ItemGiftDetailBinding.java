/*
 * Binds an item_gift_detail row: a LinearLayout root holding title and description texts, an image
 * named ivGd and a plain View named vLine. bind checks the children one by one and stops at the
 * first that is not found, so the constructor only ever receives non-null views. inflate and bind
 * are the only ways to obtain an instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yuxin.jinyun.R;

/**
 * View binding for layout/item_gift_detail.xml, as the view-binding generator writes it.
 */
public final class ItemGiftDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final ImageView ivGd;

  /**
   * Typed as plain View, so bind accepts any view class under this id.
   */
  @NonNull
  public final View vLine;

  private ItemGiftDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTitle,
      @NonNull TextView tvDescription,
      @NonNull ImageView ivGd,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvDescription = tvDescription;
    this.ivGd = ivGd;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached; attachToParent alone decides whether addView runs, and that
    // call requires a non-null parent.
    View root = inflater.inflate(R.layout.item_gift_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.ivGd;
      ImageView ivGd = ViewBindings.findChildViewById(rootView, id);
      if (ivGd == null) {
        break missingId;
      }

      // Checked last, so a layout missing both ivGd and vLine is reported as missing ivGd.
      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new ItemGiftDetailBinding((LinearLayout) rootView, tvTitle, tvDescription, ivGd, vLine);
    }
    // Converts the numeric id into its package:type/name form, giving a readable message such as
    // one ending in id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
