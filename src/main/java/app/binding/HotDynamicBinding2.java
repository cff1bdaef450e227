/*
 * Binds mj_fragment_hot_dynamic_new_cssj, whose root is a FrameLayout, so getRoot returns that
 * type. inflate creates the tree, attaches it to a parent only on request, and passes the root to
 * bind. bind looks up refreshLayout, recyclerView and publishButton in that order and builds the
 * binding only if all three exist.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yuxin.jinyun.R;

/**
 * View binding for layout/mj_fragment_hot_dynamic_new_cssj.xml, as the view-binding generator writes it.
 */
public final class HotDynamicBinding2 implements ViewBinding {
  /**
   * getRoot returns this field as a FrameLayout; bind fails with ClassCastException if the root is
   * anything else.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView publishButton;

  /**
   * Private; bind is its only caller, so none of the three children is null.
   */
  private HotDynamicBinding2(@NonNull FrameLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView recyclerView,
      @NonNull ImageView publishButton) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.publishButton = publishButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HotDynamicBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotDynamicBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, and the parent only supplies layout params. addView attaches
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.mj_fragment_hot_dynamic_new_cssj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotDynamicBinding2 bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it names the first missing view. For example,
    // with refreshLayout present and recyclerView absent, the message names recyclerView and
    // publishButton is never checked.
    int id;
    missingId: {
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.publishButton;
      ImageView publishButton = ViewBindings.findChildViewById(rootView, id);
      if (publishButton == null) {
        break missingId;
      }

      return new HotDynamicBinding2((FrameLayout) rootView, refreshLayout, recyclerView, publishButton);
    }
    // getResourceName gives the package:type/entry name of the missing id; the exception reaches
    // the caller uncaught.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
