/*
 * Binds one inflated item_tab view and exposes a title, a highlight image and an indicator view.
 * inflate leads into bind, which checks the three ids in order and throws at the first one
 * missing. Unlike most bindings here, the root is a FrameLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yuxin.jinyun.R;

/**
 * View binding for R.layout.item_tab.
 */
public final class ItemTabBinding implements ViewBinding {
  /**
   * The root view from bind, cast to FrameLayout; a LinearLayout root would fail that cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivHighlight;

  /**
   * Typed as plain View, so any widget with id v_indicator satisfies the lookup without a type
   * check.
   */
  @NonNull
  public final View vIndicator;

  private ItemTabBinding(@NonNull FrameLayout rootView, @NonNull TextView tvTitle, @NonNull ImageView ivHighlight, @NonNull View vIndicator) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.ivHighlight = ivHighlight;
    this.vIndicator = vIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent, not attached.
   */
  @NonNull
  public static ItemTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is separate from inflating, so root is the tab view whether or not it gets added.
    View root = inflater.inflate(R.layout.item_tab, parent, false);
    // A null parent here throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabBinding bind(@NonNull View rootView) {
    // The first view missing from the layout stops binding; its id names it in the message.
    int id;
    // Reports only the first missing id in the order tv_title, iv_highlight, v_indicator.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      id = R.id.iv_highlight;
      ImageView ivHighlight = ViewBindings.findChildViewById(rootView, id);
      if (ivHighlight == null) {
        break missingId;
      }
      id = R.id.v_indicator;
      // This lookup cannot fail on type, only when the id is absent.
      View vIndicator = ViewBindings.findChildViewById(rootView, id);
      if (vIndicator == null) {
        break missingId;
      }
      // The only exit that returns. The FrameLayout cast throws ClassCastException on any other
      // root type.
      return new ItemTabBinding((FrameLayout) rootView, tvTitle, ivHighlight, vIndicator);
    }
    // Resolves the id kept from the failing step into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
