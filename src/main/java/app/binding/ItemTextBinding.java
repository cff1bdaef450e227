/*
 * Binds the item_text layout, giving typed access to an inner LinearLayout and a text view. Both
 * inflate overloads pass the inflated view to bind. bind checks ll_container and then tv_text, and
 * builds the binding only if both are present.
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
 * View binding for R.layout.item_text.
 */
public final class ItemTextBinding implements ViewBinding {
  /**
   * The outer LinearLayout from bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id under the root, so it is a distinct view from rootView.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvText;

  private ItemTextBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llContainer, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching.
   */
  @NonNull
  public static ItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below, not by the inflater, so bind gets the item view itself.
    View root = inflater.inflate(R.layout.item_text, parent, false);
    // Requires a non-null parent; a null one throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextBinding bind(@NonNull View rootView) {
    // The first view missing from the layout stops binding; its id names it in the message.
    int id;
    missingId: {
      id = R.id.ll_container;
      // Checked before tv_text, so a missing container is reported even if tv_text is also absent.
      // A non-LinearLayout with this id throws ClassCastException.
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }
      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }
      // The root cast throws if the layout's top element is not a LinearLayout.
      return new ItemTextBinding((LinearLayout) rootView, llContainer, tvText);
    }
    // id still holds whichever of the two lookups failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
