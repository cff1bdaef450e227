/*
 * Binds the layout_title_bar layout: a RelativeLayout root with a back ImageView and a title
 * TextView. inflate creates the tree and delegates to bind. bind requires both children, checks
 * back_view before title_text, and throws naming whichever is absent first. Because bind takes any
 * View, it can also wrap a title bar that already sits in another tree.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yuxin.jinyun.R;

/**
 * View binding for R.layout.layout_title_bar (title-bar-include).
 */
public final class LayoutTitleBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final TextView titleText;

  private LayoutTitleBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backView,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backView = backView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout width and height attributes are not applied until
    // something adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleBarBinding bind(@NonNull View rootView) {
    // The first view missing from the layout stops binding; its id names it in the message.
    int id;
    missingId: {
      // The order of lookups decides the error: when both views are missing, only back_view is
      // reported.
      id = R.id.back_view;
      ImageView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      // Both children were found; the root must be a RelativeLayout for this cast to succeed.
      return new LayoutTitleBarBinding((RelativeLayout) rootView, backView, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
