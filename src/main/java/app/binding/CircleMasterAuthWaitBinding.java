/*
 * Binds circle_master_auth_wait, whose root is a FrameLayout containing a separately found
 * LinearLayout plus two further required views. inflate creates the tree and passes it to bind.
 * Bind constructs the binding only when all three ids resolve.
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
 * View binding for R.layout.circle_master_auth_wait.
 */
public final class CircleMasterAuthWaitBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Not the root: getRoot returns the FrameLayout, while this is a descendant looked up under
   * root_layout. The two are different objects when adding views or changing visibility.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvClose;

  private CircleMasterAuthWaitBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout rootLayout, @NonNull ImageView ivBack, @NonNull TextView tvClose) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.ivBack = ivBack;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleMasterAuthWaitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleMasterAuthWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflated root. Attaching, if requested, goes
    // through addView and then needs a non-null parent.
    View root = inflater.inflate(R.layout.circle_master_auth_wait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleMasterAuthWaitBinding bind(@NonNull View rootView) {
    // The first view missing from the layout stops binding; its id names it in the message.
    int id;
    missingId: {
      id = R.id.root_layout;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }
      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }
      // The root is cast to FrameLayout only here, so bind given a view of another class throws
      // ClassCastException after the three children were found.
      return new CircleMasterAuthWaitBinding((FrameLayout) rootView, rootLayout, ivBack, tvClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
