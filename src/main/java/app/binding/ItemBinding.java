/*
 * Binds a row layout with a title, an icon and a description under a LinearLayout root. All three
 * views are required. bind looks them up in that order and throws a NullPointerException naming
 * the first id that is absent. The layout must therefore contain both the title and the icon,
 * whichever one a row uses.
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
 * View binding for layout/item.xml, as the view-binding generator writes it.
 * A level-rule row: a title (level list) or an icon (goddess list) above the description.
 */
public final class ItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvDescription;

  private ItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTitle,
      @NonNull ImageView ivIcon,
      @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.ivIcon = ivIcon;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      // findChildViewById matches by id only, so a view whose visibility is gone is still found.
      // Hiding the icon or the title at runtime does not affect binding.
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      return new ItemBinding((LinearLayout) rootView, tvTitle, ivIcon, tvDescription);
    }
    // getResourceName turns the integer id back into its package:type/entry name for the message.
    // It throws Resources.NotFoundException if the id is not known to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
