/*
 * Wraps an already-inflated message-list layout, holding typed references to its LinearLayout
 * root, a RecyclerView and a SmartRefreshLayout. There is no inflate method here, so the caller
 * inflates the layout and passes its root view to bind. bind resolves every child once and returns
 * the holder, and afterwards views are read from the final fields without further tree searches.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yuxin.jinyun.R;

public final class MessageListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView recyviewMessage;

  @NonNull
  public final SmartRefreshLayout smartrefreshlayout;

  public MessageListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull RecyclerView recyviewMessage, @NonNull SmartRefreshLayout smartrefreshlayout) {
    this.rootView = rootView;
    this.container = container;
    this.recyviewMessage = recyviewMessage;
    this.smartrefreshlayout = smartrefreshlayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageListBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one leaves the block.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException rather than the missing-view exception.
      LinearLayout container = (LinearLayout) rootView;
      id = R.id.recyview_message;
      RecyclerView recyviewMessage = ViewBindings.findChildViewById(rootView, id);
      if (recyviewMessage == null) {
        break missingId;
      }

      id = R.id.smartrefreshlayout;
      SmartRefreshLayout smartrefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (smartrefreshlayout == null) {
        break missingId;
      }

      return new MessageListBinding(container, container, recyviewMessage,
          smartrefreshlayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
