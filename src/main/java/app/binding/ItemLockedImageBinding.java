/*
 * Binds an item_locked_image tile: a FrameLayout root holding an ivImage and a plain View named
 * vMask. inflate creates the tree and passes it to bind, which requires both children and
 * otherwise throws NullPointerException naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yuxin.jinyun.R;

/**
 * View binding for layout/item_locked_image.xml, as the view-binding generator writes it.
 */
public final class ItemLockedImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivImage;

  /**
   * Declared as View, so any view type with this id satisfies bind.
   */
  @NonNull
  public final View vMask;

  private ItemLockedImageBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivImage,
      @NonNull View vMask) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.vMask = vMask;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLockedImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLockedImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attachment is left to the addView call, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_locked_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLockedImageBinding bind(@NonNull View rootView) {
    int id;
    // ivImage is checked before vMask, so when both are absent only ivImage is named. id is
    // assigned before each lookup, so the error path always sees the one that failed.
    missingId: {
      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.vMask;
      View vMask = ViewBindings.findChildViewById(rootView, id);
      if (vMask == null) {
        break missingId;
      }

      return new ItemLockedImageBinding((FrameLayout) rootView, ivImage, vMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
