/*
 * Binds dynamic_fragment under a LinearLayout root: a RecyclerView, an included state layout held
 * as its own IncludeStateBinding, and a chat bar with its button. bind resolves these in
 * declaration order and stops at the first absent id, throwing with that id's resource name. The
 * included layout is fetched as a plain View and passed to IncludeStateBinding.bind. That nested
 * binding is therefore built only after the include itself has been found.
 */
package app.binding;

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
 * View binding for layout/dynamic_fragment.xml, as the view-binding generator writes it.
 */
public final class DynamicFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds a nested binding instead of a raw view, so the included layout's children are reached
   * through this field.
   */
  @NonNull
  public final IncludeStateBinding emptyLayout;

  @NonNull
  public final LinearLayout chatBar;

  @NonNull
  public final TextView chatButton;

  private DynamicFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView,
      @NonNull IncludeStateBinding emptyLayout,
      @NonNull LinearLayout chatBar,
      @NonNull TextView chatButton) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.emptyLayout = emptyLayout;
    this.chatBar = chatBar;
    this.chatButton = chatButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so it only supplies layout params. Attaching
    // happens in the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.dynamic_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicFragmentBinding bind(@NonNull View rootView) {
    int id;
    // On any break, id still holds the id just tried. For example, if recycler_view and
    // empty_layout resolve but chat_bar does not, the error names chat_bar and chat_button is
    // never looked up.
    missingId: {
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
      // Runs only after the null check above, so a missing include is reported as empty_layout
      // before IncludeStateBinding.bind is ever called.
      IncludeStateBinding binding_emptyLayout = IncludeStateBinding.bind(emptyLayout);

      id = R.id.chat_bar;
      LinearLayout chatBar = ViewBindings.findChildViewById(rootView, id);
      if (chatBar == null) {
        break missingId;
      }

      id = R.id.chat_button;
      TextView chatButton = ViewBindings.findChildViewById(rootView, id);
      if (chatButton == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; the argument order must match the constructor's
      // parameter order.
      return new DynamicFragmentBinding((LinearLayout) rootView, recyclerView, binding_emptyLayout, chatBar, chatButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
