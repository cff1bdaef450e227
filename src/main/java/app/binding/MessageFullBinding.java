/*
 * Binds the message_full layout, whose FrameLayout root contains a DrawerLayout, a
 * SmartRefreshLayout, a ConversationLayout, a RecyclerView, several TextView buttons and a set of
 * plain views. inflate builds the hierarchy and hands its root to bind. bind resolves each id from
 * drawer_layout through save_button in a fixed sequence and constructs the binding only when every
 * one is present. Every view reference is a public final field set once in the private
 * constructor, and getRoot returns the FrameLayout that bind was given.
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
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.widget.ConversationLayout;

import com.yuxin.jinyun.R;

/**
 * View binding for R.layout.message_full.
 */
public final class MessageFullBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView tagSettingButton;

  @NonNull
  public final TextView refreshButton;

  /**
   * This field and the click blocker fields below are typed as plain View. Any view class under
   * these ids satisfies bind, and callers get only View methods through them unless they cast.
   */
  @NonNull
  public final View registerStepTwoView;

  @NonNull
  public final View registerStepThreeView;

  @NonNull
  public final View clickBlockerFirst;

  @NonNull
  public final View clickBlockerSecond;

  @NonNull
  public final View clickBlockerThird;

  /**
   * The SmartRefreshLayout and ConversationLayout types are library view classes. The layout must
   * declare exactly these classes or subclasses under refresh_layout and conversation_layout, or
   * the typed lookup in bind throws ClassCastException at the assignment.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ConversationLayout conversationLayout;

  @NonNull
  public final TextView publishButton;

  @NonNull
  public final TextView matchButton;

  @NonNull
  public final LinearLayout drawerPanel;

  @NonNull
  public final RecyclerView tagRecycler;

  @NonNull
  public final TextView saveButton;

  /**
   * Only bind calls this constructor, passing arguments in the same order as its parameters. Many
   * parameters share a type (TextView, View), so swapping two arguments would still compile but
   * store the wrong view in a field.
   */
  private MessageFullBinding(@NonNull FrameLayout rootView, @NonNull DrawerLayout drawerLayout, @NonNull ImageView backButton, @NonNull TextView tagSettingButton, @NonNull TextView refreshButton, @NonNull View registerStepTwoView, @NonNull View registerStepThreeView, @NonNull View clickBlockerFirst, @NonNull View clickBlockerSecond, @NonNull View clickBlockerThird, @NonNull SmartRefreshLayout refreshLayout, @NonNull ConversationLayout conversationLayout, @NonNull TextView publishButton, @NonNull TextView matchButton, @NonNull LinearLayout drawerPanel, @NonNull RecyclerView tagRecycler, @NonNull TextView saveButton) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.backButton = backButton;
    this.tagSettingButton = tagSettingButton;
    this.refreshButton = refreshButton;
    this.registerStepTwoView = registerStepTwoView;
    this.registerStepThreeView = registerStepThreeView;
    this.clickBlockerFirst = clickBlockerFirst;
    this.clickBlockerSecond = clickBlockerSecond;
    this.clickBlockerThird = clickBlockerThird;
    this.refreshLayout = refreshLayout;
    this.conversationLayout = conversationLayout;
    this.publishButton = publishButton;
    this.matchButton = matchButton;
    this.drawerPanel = drawerPanel;
    this.tagRecycler = tagRecycler;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false, so inflate returns the new root instead of
    // parent, and bind gets the FrameLayout it expects. With attachToParent true, the root is then
    // added to parent by addView; a null parent in that case makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.message_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageFullBinding bind(@NonNull View rootView) {
    // The first view missing from the layout stops binding; its id names it in the message.
    int id;
    missingId: {
      // Layout ids are snake_case while fields are camelCase. For example, drawer_layout is stored
      // in drawerLayout, so renaming an id in the XML means changing the matching line here.
      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.tag_setting_button;
      TextView tagSettingButton = ViewBindings.findChildViewById(rootView, id);
      if (tagSettingButton == null) {
        break missingId;
      }
      id = R.id.refresh_button;
      TextView refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }
      // Because the declared type is View, this lookup and the next four can only fail by being
      // absent. A type mismatch cannot occur for them.
      id = R.id.register_step_two_view;
      View registerStepTwoView = ViewBindings.findChildViewById(rootView, id);
      if (registerStepTwoView == null) {
        break missingId;
      }
      id = R.id.register_step_three_view;
      View registerStepThreeView = ViewBindings.findChildViewById(rootView, id);
      if (registerStepThreeView == null) {
        break missingId;
      }
      id = R.id.click_blocker_first;
      View clickBlockerFirst = ViewBindings.findChildViewById(rootView, id);
      if (clickBlockerFirst == null) {
        break missingId;
      }
      id = R.id.click_blocker_second;
      View clickBlockerSecond = ViewBindings.findChildViewById(rootView, id);
      if (clickBlockerSecond == null) {
        break missingId;
      }
      id = R.id.click_blocker_third;
      View clickBlockerThird = ViewBindings.findChildViewById(rootView, id);
      if (clickBlockerThird == null) {
        break missingId;
      }
      // findChildViewById has a generic return type, so the cast to SmartRefreshLayout happens at
      // this assignment. A wrongly typed view here throws ClassCastException rather than reaching
      // the missing-view message.
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }
      id = R.id.conversation_layout;
      ConversationLayout conversationLayout = ViewBindings.findChildViewById(rootView, id);
      if (conversationLayout == null) {
        break missingId;
      }
      id = R.id.publish_button;
      TextView publishButton = ViewBindings.findChildViewById(rootView, id);
      if (publishButton == null) {
        break missingId;
      }
      id = R.id.match_button;
      TextView matchButton = ViewBindings.findChildViewById(rootView, id);
      if (matchButton == null) {
        break missingId;
      }
      id = R.id.drawer_panel;
      LinearLayout drawerPanel = ViewBindings.findChildViewById(rootView, id);
      if (drawerPanel == null) {
        break missingId;
      }
      id = R.id.tag_recycler;
      RecyclerView tagRecycler = ViewBindings.findChildViewById(rootView, id);
      if (tagRecycler == null) {
        break missingId;
      }
      id = R.id.save_button;
      TextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }
      // Reached only when all sixteen lookups found a view. The root is cast to FrameLayout here,
      // after them, so a root of another class fails with ClassCastException even though every
      // child exists.
      return new MessageFullBinding((FrameLayout) rootView, drawerLayout, backButton, tagSettingButton, refreshButton, registerStepTwoView, registerStepThreeView, clickBlockerFirst, clickBlockerSecond, clickBlockerThird, refreshLayout, conversationLayout, publishButton, matchButton, drawerPanel, tagRecycler, saveButton);
    }
    // The resource name is resolved through the root's Resources, giving a package:id/name string
    // such as one ending in id/save_button. That string is appended to the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
