/*
 * Binds the jewel_item layout: three text views looked up by id plus itemLayout, which is the root
 * itself. inflate creates the view and bind does the lookups, throwing on the first one missing.
 * Only view references are kept.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yuxin.jinyun.R;

/**
 * View binding for layout/jewel_item.xml, as the view-binding generator writes it.
 */
public final class JewelItemBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a child: bind assigns it the root view, so itemLayout and rootView refer to the same
   * object.
   */
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvDiamonds;

  @NonNull
  public final TextView tvGive;

  private JewelItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemLayout,
      @NonNull TextView tvName,
      @NonNull TextView tvDiamonds,
      @NonNull TextView tvGive) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.tvName = tvName;
    this.tvDiamonds = tvDiamonds;
    this.tvGive = tvGive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent, not attached.
   */
  @NonNull
  public static JewelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JewelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below so root is always the item view.
    View root = inflater.inflate(R.layout.jewel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JewelItemBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of the wrong type throws ClassCastException
    // before a missing id could be reported.
    LinearLayout itemLayout = (LinearLayout) rootView;

    // Lookups go tvName, tvDiamonds, tvGive; the first null breaks out with its id kept.
    int id;
    missingId: {
      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvDiamonds;
      TextView tvDiamonds = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamonds == null) {
        break missingId;
      }

      id = R.id.tvGive;
      TextView tvGive = ViewBindings.findChildViewById(rootView, id);
      if (tvGive == null) {
        break missingId;
      }

      // rootView is cast again, and itemLayout passes the same object a second time.
      return new JewelItemBinding((LinearLayout) rootView, itemLayout, tvName, tvDiamonds, tvGive);
    }
    // Names the first of the three text views that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
