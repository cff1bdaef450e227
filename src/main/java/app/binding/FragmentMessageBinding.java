/*
 * Binds the mj_fragment_message_three_cssj layout to an object with a LinearLayout root and
 * eighteen typed child references: layouts, text and image views, a banner RecyclerView, a
 * SmartRefreshLayout and a ConversationLayout. Both inflate overloads build the view tree and pass
 * its root to bind, which looks up all eighteen ids one after another in field order. Only when
 * every lookup succeeds is the binding constructed; the first absent id ends binding with a
 * NullPointerException that names it. The result holds fixed references and no other state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.widget.ConversationLayout;
import com.yuxin.jinyun.R;

/**
 * View binding for layout/mj_fragment_message_three_cssj.xml, as the view-binding generator writes it.
 */
public final class FragmentMessageBinding implements ViewBinding {
  /**
   * Private root, read through getRoot; the cast in bind fixes its type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds the view bind found under the camel-case id of the same name; if a
   * view under an id is not of the declared type, the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout rlPageRoots;

  @NonNull
  public final ImageView ivTopVip;

  @NonNull
  public final TextView tvNewMessage;

  @NonNull
  public final TextView tvCustomerSer;

  @NonNull
  public final TextView tvActivity;

  @NonNull
  public final RecyclerView rvBanner;

  @NonNull
  public final LinearLayout llSystemMessage;

  @NonNull
  public final LinearLayout llTerrace;

  @NonNull
  public final LinearLayout llService;

  @NonNull
  public final LinearLayout llFans;

  @NonNull
  public final LinearLayout llFollowers;

  @NonNull
  public final LinearLayout llVip;

  @NonNull
  public final LinearLayout llClear;

  @NonNull
  public final LinearLayout llBusiness;

  @NonNull
  public final TextView tvBusiness;

  @NonNull
  public final LinearLayout llAllConversation;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final ConversationLayout conversationLayout;

  /**
   * Arguments follow the lookup order in bind; being private, it only receives views already
   * checked non-null.
   */
  private FragmentMessageBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlPageRoots,
      @NonNull ImageView ivTopVip,
      @NonNull TextView tvNewMessage,
      @NonNull TextView tvCustomerSer,
      @NonNull TextView tvActivity,
      @NonNull RecyclerView rvBanner,
      @NonNull LinearLayout llSystemMessage,
      @NonNull LinearLayout llTerrace,
      @NonNull LinearLayout llService,
      @NonNull LinearLayout llFans,
      @NonNull LinearLayout llFollowers,
      @NonNull LinearLayout llVip,
      @NonNull LinearLayout llClear,
      @NonNull LinearLayout llBusiness,
      @NonNull TextView tvBusiness,
      @NonNull LinearLayout llAllConversation,
      @NonNull SmartRefreshLayout smartRefresh,
      @NonNull ConversationLayout conversationLayout) {
    this.rootView = rootView;
    this.rlPageRoots = rlPageRoots;
    this.ivTopVip = ivTopVip;
    this.tvNewMessage = tvNewMessage;
    this.tvCustomerSer = tvCustomerSer;
    this.tvActivity = tvActivity;
    this.rvBanner = rvBanner;
    this.llSystemMessage = llSystemMessage;
    this.llTerrace = llTerrace;
    this.llService = llService;
    this.llFans = llFans;
    this.llFollowers = llFollowers;
    this.llVip = llVip;
    this.llClear = llClear;
    this.llBusiness = llBusiness;
    this.tvBusiness = tvBusiness;
    this.llAllConversation = llAllConversation;
    this.smartRefresh = smartRefresh;
    this.conversationLayout = conversationLayout;
  }

  /**
   * Narrows the return type to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent: the root's layout params are not applied and it stays detached.
   */
  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout file name differs from the class name; inflating with attach false returns that
    // layout's root rather than parent.
    View root = inflater.inflate(R.layout.mj_fragment_message_three_cssj, parent, false);
    // Attaching is done here instead of in inflate so the view passed to bind is always the layout
    // root; a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; the throw below reads it after a break.
    int id;
    // Each of the eighteen steps follows one pattern: set id, look it up under rootView, leave the
    // block on null. E.g. if rlPageRoots through tvActivity are found but rvBanner is not, id is
    // R.id.rvBanner and the twelve remaining lookups are skipped.
    missingId: {
      id = R.id.rlPageRoots;
      RelativeLayout rlPageRoots = ViewBindings.findChildViewById(rootView, id);
      if (rlPageRoots == null) {
        break missingId;
      }

      id = R.id.ivTopVip;
      ImageView ivTopVip = ViewBindings.findChildViewById(rootView, id);
      if (ivTopVip == null) {
        break missingId;
      }

      id = R.id.tvNewMessage;
      TextView tvNewMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvNewMessage == null) {
        break missingId;
      }

      id = R.id.tvCustomerSer;
      TextView tvCustomerSer = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerSer == null) {
        break missingId;
      }

      id = R.id.tvActivity;
      TextView tvActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvActivity == null) {
        break missingId;
      }

      id = R.id.rvBanner;
      RecyclerView rvBanner = ViewBindings.findChildViewById(rootView, id);
      if (rvBanner == null) {
        break missingId;
      }

      id = R.id.llSystemMessage;
      LinearLayout llSystemMessage = ViewBindings.findChildViewById(rootView, id);
      if (llSystemMessage == null) {
        break missingId;
      }

      id = R.id.llTerrace;
      LinearLayout llTerrace = ViewBindings.findChildViewById(rootView, id);
      if (llTerrace == null) {
        break missingId;
      }

      id = R.id.llService;
      LinearLayout llService = ViewBindings.findChildViewById(rootView, id);
      if (llService == null) {
        break missingId;
      }

      id = R.id.llFans;
      LinearLayout llFans = ViewBindings.findChildViewById(rootView, id);
      if (llFans == null) {
        break missingId;
      }

      id = R.id.llFollowers;
      LinearLayout llFollowers = ViewBindings.findChildViewById(rootView, id);
      if (llFollowers == null) {
        break missingId;
      }

      id = R.id.llVip;
      LinearLayout llVip = ViewBindings.findChildViewById(rootView, id);
      if (llVip == null) {
        break missingId;
      }

      id = R.id.llClear;
      LinearLayout llClear = ViewBindings.findChildViewById(rootView, id);
      if (llClear == null) {
        break missingId;
      }

      id = R.id.llBusiness;
      LinearLayout llBusiness = ViewBindings.findChildViewById(rootView, id);
      if (llBusiness == null) {
        break missingId;
      }

      // Looked up under its own id, separately from the llBusiness container found just before it.
      id = R.id.tvBusiness;
      TextView tvBusiness = ViewBindings.findChildViewById(rootView, id);
      if (tvBusiness == null) {
        break missingId;
      }

      id = R.id.llAllConversation;
      LinearLayout llAllConversation = ViewBindings.findChildViewById(rootView, id);
      if (llAllConversation == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      // Last lookup; passing it means all eighteen children exist.
      id = R.id.conversationLayout;
      ConversationLayout conversationLayout = ViewBindings.findChildViewById(rootView, id);
      if (conversationLayout == null) {
        break missingId;
      }

      // Reached only with all eighteen views non-null; the root cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new FragmentMessageBinding((LinearLayout) rootView, rlPageRoots, ivTopVip, tvNewMessage, tvCustomerSer, tvActivity, rvBanner, llSystemMessage, llTerrace, llService, llFans, llFollowers, llVip, llClear, llBusiness, tvBusiness, llAllConversation, smartRefresh, conversationLayout);
    }
    // Resolves the failed id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
