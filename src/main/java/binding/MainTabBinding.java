/*
 * Gives typed access to the activity_main_mj layout: five LinearLayout click areas, seven
 * ImageViews, eight TextViews including an unread badge, and a NoScrollViewPager. Both inflate
 * overloads inflate the layout without attaching it and hand the root to bind. bind looks up all
 * twenty-one children by id in a fixed order and builds a binding only when every lookup succeeds.
 * The first failed lookup ends the search and raises an exception carrying that id's resource
 * name.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.secondmoveliveproject.view.NoScrollViewPager;
import com.yuxin.jinyun.R;

/**
 * View binding for R.layout.activity_main_mj (bound views only): the MJ main page's tab bar.
 */
public final class MainTabBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so callers receive the RelativeLayout type rather
   * than a bare View.
   */
  @NonNull
  private final RelativeLayout rootView;
  @NonNull
  public final LinearLayout homeClickArea;
  @NonNull
  public final ImageView homeIcon;
  @NonNull
  public final TextView homeLabel;
  @NonNull
  public final LinearLayout dynamicClickArea;
  @NonNull
  public final ImageView dynamicTabIcon;
  @NonNull
  public final TextView dynamicLabel;
  @NonNull
  public final LinearLayout liveClickArea;
  @NonNull
  public final ImageView liveIcon;
  @NonNull
  public final TextView liveLabel;
  @NonNull
  public final LinearLayout chatClickArea;
  /**
   * Filled from R.id.live_tab_icon; the field name follows that id, not the chat click area and
   * label it sits between in the lookup order.
   */
  @NonNull
  public final ImageView liveTabIcon;
  @NonNull
  public final TextView chatLabel;
  @NonNull
  public final TextView unreadBadge;
  @NonNull
  public final LinearLayout mineClickArea;
  /**
   * Filled from R.id.nearby_tab_icon; the name follows that id, not the mine click area and label
   * around it in the lookup order.
   */
  @NonNull
  public final ImageView nearbyTabIcon;
  @NonNull
  public final TextView mineLabel;
  @NonNull
  public final ImageView homeTabIcon;
  @NonNull
  public final ImageView messageTabIcon;
  @NonNull
  public final TextView messageLabel;
  @NonNull
  public final TextView nearbyLabel;
  @NonNull
  public final NoScrollViewPager viewPager;
  /**
   * Only bind calls this. The parameters are positional and many share a type, so swapping two
   * ImageView or two TextView arguments still compiles and silently stores the wrong view in a
   * field. Keep this list, the assignments below and the call in bind in the same order.
   */
  private MainTabBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout homeClickArea,
      @NonNull ImageView homeIcon,
      @NonNull TextView homeLabel,
      @NonNull LinearLayout dynamicClickArea,
      @NonNull ImageView dynamicTabIcon,
      @NonNull TextView dynamicLabel,
      @NonNull LinearLayout liveClickArea,
      @NonNull ImageView liveIcon,
      @NonNull TextView liveLabel,
      @NonNull LinearLayout chatClickArea,
      @NonNull ImageView liveTabIcon,
      @NonNull TextView chatLabel,
      @NonNull TextView unreadBadge,
      @NonNull LinearLayout mineClickArea,
      @NonNull ImageView nearbyTabIcon,
      @NonNull TextView mineLabel,
      @NonNull ImageView homeTabIcon,
      @NonNull ImageView messageTabIcon,
      @NonNull TextView messageLabel,
      @NonNull TextView nearbyLabel,
      @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.homeClickArea = homeClickArea;
    this.homeIcon = homeIcon;
    this.homeLabel = homeLabel;
    this.dynamicClickArea = dynamicClickArea;
    this.dynamicTabIcon = dynamicTabIcon;
    this.dynamicLabel = dynamicLabel;
    this.liveClickArea = liveClickArea;
    this.liveIcon = liveIcon;
    this.liveLabel = liveLabel;
    this.chatClickArea = chatClickArea;
    this.liveTabIcon = liveTabIcon;
    this.chatLabel = chatLabel;
    this.unreadBadge = unreadBadge;
    this.mineClickArea = mineClickArea;
    this.nearbyTabIcon = nearbyTabIcon;
    this.mineLabel = mineLabel;
    this.homeTabIcon = homeTabIcon;
    this.messageTabIcon = messageTabIcon;
    this.messageLabel = messageLabel;
    this.nearbyLabel = nearbyLabel;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into layout params; the
    // caller supplies them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attach is always false so that the layout's own root comes back for bind; attachToParent
    // then adds it by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main_mj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainTabBinding bind(@NonNull View rootView) {
    // The first view missing from the layout stops binding; its id names it in the message.
    int id;
    missingId: {
      // Each id is stored before its lookup so that a null result breaks out with that exact id
      // left for the message. For example, a layout lacking only R.id.unread_badge passes the
      // first twelve lookups, fails on the thirteenth, and reports that name.
      id = R.id.home_click_area;
      // findChildViewById searches under rootView. If the view it finds is not a LinearLayout, the
      // assignment throws ClassCastException instead of taking the missing-id path.
      LinearLayout homeClickArea = ViewBindings.findChildViewById(rootView, id);
      if (homeClickArea == null) {
        break missingId;
      }

      id = R.id.home_icon;
      ImageView homeIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeIcon == null) {
        break missingId;
      }

      id = R.id.home_label;
      TextView homeLabel = ViewBindings.findChildViewById(rootView, id);
      if (homeLabel == null) {
        break missingId;
      }

      id = R.id.dynamic_click_area;
      LinearLayout dynamicClickArea = ViewBindings.findChildViewById(rootView, id);
      if (dynamicClickArea == null) {
        break missingId;
      }

      id = R.id.dynamic_tab_icon;
      ImageView dynamicTabIcon = ViewBindings.findChildViewById(rootView, id);
      if (dynamicTabIcon == null) {
        break missingId;
      }

      id = R.id.dynamic_label;
      TextView dynamicLabel = ViewBindings.findChildViewById(rootView, id);
      if (dynamicLabel == null) {
        break missingId;
      }

      id = R.id.live_click_area;
      LinearLayout liveClickArea = ViewBindings.findChildViewById(rootView, id);
      if (liveClickArea == null) {
        break missingId;
      }

      id = R.id.live_icon;
      ImageView liveIcon = ViewBindings.findChildViewById(rootView, id);
      if (liveIcon == null) {
        break missingId;
      }

      id = R.id.live_label;
      TextView liveLabel = ViewBindings.findChildViewById(rootView, id);
      if (liveLabel == null) {
        break missingId;
      }

      id = R.id.chat_click_area;
      LinearLayout chatClickArea = ViewBindings.findChildViewById(rootView, id);
      if (chatClickArea == null) {
        break missingId;
      }

      id = R.id.live_tab_icon;
      ImageView liveTabIcon = ViewBindings.findChildViewById(rootView, id);
      if (liveTabIcon == null) {
        break missingId;
      }

      id = R.id.chat_label;
      TextView chatLabel = ViewBindings.findChildViewById(rootView, id);
      if (chatLabel == null) {
        break missingId;
      }

      id = R.id.unread_badge;
      TextView unreadBadge = ViewBindings.findChildViewById(rootView, id);
      if (unreadBadge == null) {
        break missingId;
      }

      id = R.id.mine_click_area;
      LinearLayout mineClickArea = ViewBindings.findChildViewById(rootView, id);
      if (mineClickArea == null) {
        break missingId;
      }

      id = R.id.nearby_tab_icon;
      ImageView nearbyTabIcon = ViewBindings.findChildViewById(rootView, id);
      if (nearbyTabIcon == null) {
        break missingId;
      }

      id = R.id.mine_label;
      TextView mineLabel = ViewBindings.findChildViewById(rootView, id);
      if (mineLabel == null) {
        break missingId;
      }

      id = R.id.home_tab_icon;
      ImageView homeTabIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeTabIcon == null) {
        break missingId;
      }

      id = R.id.message_tab_icon;
      ImageView messageTabIcon = ViewBindings.findChildViewById(rootView, id);
      if (messageTabIcon == null) {
        break missingId;
      }

      id = R.id.message_label;
      TextView messageLabel = ViewBindings.findChildViewById(rootView, id);
      if (messageLabel == null) {
        break missingId;
      }

      id = R.id.nearby_label;
      TextView nearbyLabel = ViewBindings.findChildViewById(rootView, id);
      if (nearbyLabel == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // The lookup requires the view under this id to be a NoScrollViewPager instance; a plain
      // ViewPager there would throw ClassCastException on assignment.
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      // Reached only after all twenty-one lookups have returned non-null; the cast requires the
      // layout root to be a RelativeLayout.
      return new MainTabBinding((RelativeLayout) rootView, homeClickArea, homeIcon, homeLabel,
          dynamicClickArea, dynamicTabIcon, dynamicLabel, liveClickArea, liveIcon, liveLabel,
          chatClickArea, liveTabIcon, chatLabel, unreadBadge, mineClickArea, nearbyTabIcon, mineLabel,
          homeTabIcon, messageTabIcon, messageLabel, nearbyLabel, viewPager);
    }
    // getResourceName gives the full package:type/entry form, so the message shows the id as
    // written in the layout rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
