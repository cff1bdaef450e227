/*
 * Gives typed access to one TextView and two RecyclerViews of the activity_editl_abel layout.
 * inflate builds the tree from that layout and delegates to bind, which looks up the three views
 * by id in declaration order and fails on the first one absent. The root view must be a
 * LinearLayout, because bind casts it.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yuxin.jinyun.R;

/**
 * View binding for R.layout.activity_editl_abel (bound views only).
 */
public final class ActivityEditlAbelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView selectedCountText;

  @NonNull
  public final RecyclerView gexingRecyclerView;

  @NonNull
  public final RecyclerView aihaoRecyclerView;

  /**
   * The two RecyclerView parameters share a type, so their order here must match the call in bind,
   * or the two fields swap silently.
   */
  private ActivityEditlAbelBinding(@NonNull LinearLayout rootView,
      @NonNull TextView selectedCountText, @NonNull RecyclerView gexingRecyclerView,
      @NonNull RecyclerView aihaoRecyclerView) {
    this.rootView = rootView;
    this.selectedCountText = selectedCountText;
    this.gexingRecyclerView = gexingRecyclerView;
    this.aihaoRecyclerView = aihaoRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditlAbelBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent-derived layout params. Use the
    // three-argument form when the root will go into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditlAbelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_editl_abel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditlAbelBinding bind(@NonNull View rootView) {
    // The first view missing from the layout stops binding; its id names it in the message.
    int id;
    missingId: {
      id = R.id.selected_count_text;
      TextView selectedCountText = ViewBindings.findChildViewById(rootView, id);
      if (selectedCountText == null) {
        break missingId;
      }

      id = R.id.gexing_recycler_view;
      RecyclerView gexingRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (gexingRecyclerView == null) {
        break missingId;
      }

      id = R.id.aihao_recycler_view;
      RecyclerView aihaoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (aihaoRecyclerView == null) {
        break missingId;
      }
      // The cast runs only after all three lookups succeed, so a root of another type that has
      // every id throws ClassCastException here rather than the missing-view message.
      return new ActivityEditlAbelBinding((LinearLayout) rootView, selectedCountText,
          gexingRecyclerView, aihaoRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
