/*
 * Binds the circle search screen. inflate builds the view tree from
 * R.layout.activity_circle_search and hands it to bind, which looks up six views by id under the
 * root and stores them in public final fields. The empty-state block is found as a plain view and
 * wrapped by IncludeEmptyStateBinding, so callers reach its children through emptyLayout. After
 * construction an instance holds only these fixed references, and bind either returns a complete
 * binding or throws.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.binding.IncludeEmptyStateBinding;
import com.yuxin.jinyun.R;

/**
 * View binding for R.layout.activity_circle_search.
 */
public final class ActivityCircleSearchBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; bind casts the view it receives to LinearLayout, so
   * the layout's top element must be one or a ClassCastException follows.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout statusBarContainer;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final TextView searchButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final IncludeEmptyStateBinding emptyLayout;

  private ActivityCircleSearchBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout statusBarContainer, @NonNull ImageView backButton, @NonNull EditText searchEdit, @NonNull TextView searchButton, @NonNull RecyclerView recyclerView, @NonNull IncludeEmptyStateBinding emptyLayout) {
    this.rootView = rootView;
    this.statusBarContainer = statusBarContainer;
    this.backButton = backButton;
    this.searchEdit = searchEdit;
    this.searchButton = searchButton;
    this.recyclerView = recyclerView;
    this.emptyLayout = emptyLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCircleSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCircleSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, so the parent only supplies layout params and nothing
    // is attached yet; adding happens on the next line, which is why attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_circle_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCircleSearchBinding bind(@NonNull View rootView) {
    // The first view missing from the layout stops binding; its id names it in the message.
    int id;
    missingId: {
      id = R.id.status_bar_container;
      // findChildViewById searches the views below the root, not the root itself; a null result
      // leaves id pointing at this lookup so the error message can name it.
      LinearLayout statusBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusBarContainer == null) {
        break missingId;
      }
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.search_edit;
      EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }
      id = R.id.search_button;
      TextView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.empty_layout;
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      // The container is wrapped only after it has been found, so a missing container never
      // reaches IncludeEmptyStateBinding.bind.
      IncludeEmptyStateBinding binding_emptyLayout = IncludeEmptyStateBinding.bind(emptyLayout);
      return new ActivityCircleSearchBinding((LinearLayout) rootView, statusBarContainer, backButton, searchEdit, searchButton, recyclerView, binding_emptyLayout);
    }
    // This code runs only after a break. For example, if search_edit is absent, id still holds
    // R.id.search_edit, so the message gives that resource name and the two views already found
    // are dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
