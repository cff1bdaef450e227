/*
 * Binds an item_image tile whose FrameLayout root is also exposed as flContainer, alongside the
 * img, ivAdd and ivDelete image views. inflate produces the tree and hands it to bind. bind casts
 * the root first and then resolves the three image views in order before building the binding.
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
 * View binding for layout/item_image.xml, as the view-binding generator writes it.
 */
public final class ItemImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same object as rootView: bind fills both from one cast of the root, so changes
   * made through either field affect the same view.
   */
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivDelete;

  private ItemImageBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContainer,
      @NonNull ImageView img,
      @NonNull ImageView ivAdd,
      @NonNull ImageView ivDelete) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.img = img;
    this.ivAdd = ivAdd;
    this.ivDelete = ivDelete;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a FrameLayout fails with
    // ClassCastException even when all child ids exist.
    FrameLayout flContainer = (FrameLayout) rootView;

    int id;
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.ivAdd;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      // Reached only after all three lookups returned non-null views; rootView and flContainer are
      // passed as the same instance.
      return new ItemImageBinding((FrameLayout) rootView, flContainer, img, ivAdd, ivDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
