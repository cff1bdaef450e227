/*
 * Binds mj_dynamic_fragment under a LinearLayout root: a content container, a RecyclerView, an
 * included state layout, a chat bar and a chat button. The inflate overloads inflate the layout
 * and delegate to bind. bind checks the ids in field order and throws on the first missing one.
 * The include is found as a plain View and wrapped by IncludeStateBinding.bind, so its nested
 * binding exists only once the include itself has been located.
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
 * View binding for layout/mj_dynamic_fragment.xml, as the view-binding generator writes it.
 */
public final class DynamicFragmentBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Nested binding for the state_include layout, held in place of the raw included view.
   */
  @NonNull
  public final IncludeStateBinding stateInclude;

  @NonNull
  public final LinearLayout chatBar;

  @NonNull
  public final TextView btnChat;

  private DynamicFragmentBinding2(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout,
      @NonNull RecyclerView recyclerView,
      @NonNull IncludeStateBinding stateInclude,
      @NonNull LinearLayout chatBar,
      @NonNull TextView btnChat) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.stateInclude = stateInclude;
    this.chatBar = chatBar;
    this.btnChat = btnChat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicFragmentBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root element's layout attributes from the XML are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicFragmentBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to addView below, so a null parent combined with attachToParent true
    // throws a NullPointerException there.
    View root = inflater.inflate(R.layout.mj_dynamic_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicFragmentBinding2 bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. If content_layout and recycler_view are found but
    // state_include is not, the exception names state_include and neither chat_bar nor btn_chat is
    // checked.
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.state_include;
      View stateInclude = ViewBindings.findChildViewById(rootView, id);
      if (stateInclude == null) {
        break missingId;
      }
      // Reached only when the include was found, so IncludeStateBinding.bind is never handed null
      // from here.
      IncludeStateBinding binding_stateInclude = IncludeStateBinding.bind(stateInclude);

      id = R.id.chat_bar;
      LinearLayout chatBar = ViewBindings.findChildViewById(rootView, id);
      if (chatBar == null) {
        break missingId;
      }

      id = R.id.btn_chat;
      TextView btnChat = ViewBindings.findChildViewById(rootView, id);
      if (btnChat == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout throws ClassCastException at this cast.
      return new DynamicFragmentBinding2((LinearLayout) rootView, contentLayout, recyclerView, binding_stateInclude, chatBar, btnChat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
