/*
 * Binds the fragment_conversation layout to two TextViews and a ConversationListLayout from the
 * Tencent chat UI library, under a LinearLayout root. Both inflate overloads end in bind, which
 * looks the views up in field order and returns a binding only when all three exist; a missing one
 * raises a NullPointerException naming its id. The fields are set once, so a binding stays tied to
 * the tree it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.widget.ConversationListLayout;

import com.yuxin.jinyun.R;

/**
 * View binding for R.layout.fragment_conversation.
 */
public final class FragmentConversationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAccost;

  @NonNull
  public final TextView btnAccostRemove;

  /**
   * Typed as the library's ConversationListLayout, so the layout element with id
   * conversation_list_layout must be that class or a subclass, otherwise the lookup assignment
   * throws a ClassCastException.
   */
  @NonNull
  public final ConversationListLayout conversationListLayout;

  /**
   * Private so that instances come only from bind, once every lookup has returned a view.
   */
  private FragmentConversationBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAccost, @NonNull TextView btnAccostRemove, @NonNull ConversationListLayout conversationListLayout) {
    this.rootView = rootView;
    this.btnAccost = btnAccost;
    this.btnAccostRemove = btnAccostRemove;
    this.conversationListLayout = conversationListLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent only for its layout params; attaching is done below when attachToParent
    // is true, which fails with a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConversationBinding bind(@NonNull View rootView) {
    // The first view missing from the layout stops binding; its id names it in the message.
    int id;
    missingId: {
      id = R.id.btn_accost;
      TextView btnAccost = ViewBindings.findChildViewById(rootView, id);
      if (btnAccost == null) {
        break missingId;
      }
      id = R.id.btn_accost_remove;
      TextView btnAccostRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnAccostRemove == null) {
        break missingId;
      }
      id = R.id.conversation_list_layout;
      ConversationListLayout conversationListLayout = ViewBindings.findChildViewById(rootView, id);
      if (conversationListLayout == null) {
        break missingId;
      }
      // Needs the root itself to be a LinearLayout; a different root class throws a
      // ClassCastException here.
      return new FragmentConversationBinding((LinearLayout) rootView, btnAccost, btnAccostRemove, conversationListLayout);
    }
    // Resolves the failing id, for example btn_accost_remove, to its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
