/*
 * Gives typed access to a RelativeLayout, a SmartRefreshLayout, a RecyclerView and a nested
 * binding for an included layout in activity_free_time_call. inflate builds the tree and passes
 * its root to bind, which looks up the four views by id in order and stops at the first one
 * absent. The include_state view is found as a plain View and handed to IncludeStateBinding.bind.
 * The outer object therefore carries that nested binding rather than the raw view.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.binding.IncludeStateBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yuxin.jinyun.R;

/**
 * View binding for layout/activity_free_time_call.xml, as the view-binding generator writes it.
 */
public final class ActivityFreeTimeCallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final IncludeStateBinding includeState;

  private ActivityFreeTimeCallBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout titleBar,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView recyclerView,
      @NonNull IncludeStateBinding includeState) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.includeState = includeState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFreeTimeCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFreeTimeCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_free_time_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFreeTimeCallBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left by break when a lookup returns null. id still holds that lookup's
    // id, so the code after the block can report which view is missing. A successful run returns
    // from inside the block.
    missingId: {
      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.include_state;
      // Typed as View rather than a specific class; only the nested bind call depends on what this
      // view contains.
      View includeState = ViewBindings.findChildViewById(rootView, id);
      if (includeState == null) {
        break missingId;
      }
      // Reached only once include_state is non-null. The resulting nested binding, not the raw
      // view, is what the constructor stores.
      IncludeStateBinding binding_includeState = IncludeStateBinding.bind(includeState);

      return new ActivityFreeTimeCallBinding((LinearLayout) rootView, titleBar, refreshLayout, recyclerView, binding_includeState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
