/*
 * Holds the image, placeholder layout, cover label and delete icon of an item_editable_image tile
 * under a FrameLayout root. inflate builds the view tree from the layout and always passes it to
 * bind. bind resolves the four children in declaration order and constructs the binding only when
 * all are present; otherwise it throws NullPointerException naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yuxin.jinyun.R;

/**
 * View binding for layout/item_editable_image.xml, as the view-binding generator writes it.
 */
public final class ItemEditableImageBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; bind stores the root it was given after casting it to
   * FrameLayout, so binding a view whose root is another type raises ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llPlaceholder;

  @NonNull
  public final TextView tvCover;

  @NonNull
  public final ImageView ivDelete;

  private ItemEditableImageBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivImage,
      @NonNull LinearLayout llPlaceholder,
      @NonNull TextView tvCover,
      @NonNull ImageView ivDelete) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.llPlaceholder = llPlaceholder;
    this.tvCover = tvCover;
    this.ivDelete = ivDelete;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditableImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout parameters from, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditableImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_editable_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditableImageBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so the code after it can turn the id that failed into a
    // resource name for the exception message.
    int id;
    missingId: {
      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.llPlaceholder;
      LinearLayout llPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (llPlaceholder == null) {
        break missingId;
      }

      id = R.id.tvCover;
      TextView tvCover = ViewBindings.findChildViewById(rootView, id);
      if (tvCover == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      return new ItemEditableImageBinding((FrameLayout) rootView, ivImage, llPlaceholder, tvCover, ivDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
