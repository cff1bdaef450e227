/*
 * Binds the home fragment layout, a RelativeLayout root holding a banner, marquee, tab layout with
 * view pager, fans list, unread-message area, city and avatar views and several image buttons.
 * There is no inflate method, so the fragment inflates the layout itself and passes the root to
 * bind. bind casts the root first, then looks up twenty-six children by id in a fixed order, and
 * the first missing one stops binding with a NullPointerException that names its resource. The
 * built holder exposes every view as a final field, so callers read them directly instead of
 * searching the tree.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.stx.xhb.xbanner.XBanner;
import com.sunfusheng.marqueeview.MarqueeView;
import com.yuxin.jinyun.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Not a child view: bind stores the cast root in both rootView and this field, so the two always
   * refer to the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlHomeRoot;

  @NonNull
  public final ImageFilterView bbb;

  @NonNull
  public final RelativeLayout btnSyatemGG;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout flUnread;

  @NonNull
  public final ImageFilterView ivAvatar;

  @NonNull
  public final ImageView ivCreationRoom;

  @NonNull
  public final ImageView ivFreeVideoLabel;

  @NonNull
  public final ImageFilterView ivHi;

  @NonNull
  public final ImageView ivRed;

  @NonNull
  public final ImageFilterView ivSeenMeAvatar;

  @NonNull
  public final LinearLayout llCity;

  /**
   * Declared as an ImageFilterView despite the ll prefix, and llSearchUser below is an ImageView;
   * bind assigns by declared type, so a layout that turns either into a LinearLayout fails with
   * ClassCastException.
   */
  @NonNull
  public final ImageFilterView llOnlineNotify;

  @NonNull
  public final ImageView llSearchUser;

  @NonNull
  public final LinearLayout llUnread;

  @NonNull
  public final MarqueeView marqueeView;

  /**
   * Nothing in this class sets an adapter or layout manager on this RecyclerView; that is left to
   * the caller.
   */
  @NonNull
  public final RecyclerView recyViewFans;

  @NonNull
  public final RelativeLayout rlSeenMe;

  @NonNull
  public final RelativeLayout rlSvgaLayout;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final XTabLayout tabLayoutFriend;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvOnlineNum;

  @NonNull
  public final TextView tvUnread;

  @NonNull
  public final TextView tvUnreadName;

  @NonNull
  public final ViewPager vpFriend;

  @NonNull
  public final XBanner xBanner;

  /**
   * Arguments are stored as given; when built by bind the first two are the same root object, and
   * the remaining order follows the lookup order in bind.
   */
  public FragmentHomeBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlHomeRoot,
      @NonNull ImageFilterView bbb, @NonNull RelativeLayout btnSyatemGG,
      @NonNull FrameLayout flContainer, @NonNull FrameLayout flUnread,
      @NonNull ImageFilterView ivAvatar, @NonNull ImageView ivCreationRoom,
      @NonNull ImageView ivFreeVideoLabel, @NonNull ImageFilterView ivHi, @NonNull ImageView ivRed,
      @NonNull ImageFilterView ivSeenMeAvatar, @NonNull LinearLayout llCity,
      @NonNull ImageFilterView llOnlineNotify, @NonNull ImageView llSearchUser,
      @NonNull LinearLayout llUnread, @NonNull MarqueeView marqueeView,
      @NonNull RecyclerView recyViewFans, @NonNull RelativeLayout rlSeenMe,
      @NonNull RelativeLayout rlSvgaLayout, @NonNull RelativeLayout rlTop,
      @NonNull XTabLayout tabLayoutFriend, @NonNull TextView tvAddress,
      @NonNull TextView tvOnlineNum, @NonNull TextView tvUnread, @NonNull TextView tvUnreadName,
      @NonNull ViewPager vpFriend, @NonNull XBanner xBanner) {
    this.rootView = rootView;
    this.rlHomeRoot = rlHomeRoot;
    this.bbb = bbb;
    this.btnSyatemGG = btnSyatemGG;
    this.flContainer = flContainer;
    this.flUnread = flUnread;
    this.ivAvatar = ivAvatar;
    this.ivCreationRoom = ivCreationRoom;
    this.ivFreeVideoLabel = ivFreeVideoLabel;
    this.ivHi = ivHi;
    this.ivRed = ivRed;
    this.ivSeenMeAvatar = ivSeenMeAvatar;
    this.llCity = llCity;
    this.llOnlineNotify = llOnlineNotify;
    this.llSearchUser = llSearchUser;
    this.llUnread = llUnread;
    this.marqueeView = marqueeView;
    this.recyViewFans = recyViewFans;
    this.rlSeenMe = rlSeenMe;
    this.rlSvgaLayout = rlSvgaLayout;
    this.rlTop = rlTop;
    this.tabLayoutFriend = tabLayoutFriend;
    this.tvAddress = tvAddress;
    this.tvOnlineNum = tvOnlineNum;
    this.tvUnread = tvUnread;
    this.tvUnreadName = tvUnreadName;
    this.vpFriend = vpFriend;
    this.xBanner = xBanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one leaves the block.
    int id;
    // The labeled block ends either in the return inside it or in a break, which skips to the
    // exception below; there is no other way out.
    missingId: {
      // The cast comes before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException at once; the same object later fills both rootView and rlHomeRoot.
      RelativeLayout rlHomeRoot = (RelativeLayout) rootView;
      id = R.id.bbb;
      ImageFilterView bbb = ViewBindings.findChildViewById(rootView, id);
      if (bbb == null) {
        break missingId;
      }

      // The resource id is spelled btn_syatemGG, and renaming the resource removes this R.id
      // field, so the reference then fails to compile until updated.
      id = R.id.btn_syatemGG;
      RelativeLayout btnSyatemGG = ViewBindings.findChildViewById(rootView, id);
      if (btnSyatemGG == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.fl_unread;
      FrameLayout flUnread = ViewBindings.findChildViewById(rootView, id);
      if (flUnread == null) {
        break missingId;
      }

      // Lookups are scoped to the views under this root, so an iv_avatar id used in another layout
      // never matches here.
      id = R.id.iv_avatar;
      ImageFilterView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_creationRoom;
      ImageView ivCreationRoom = ViewBindings.findChildViewById(rootView, id);
      if (ivCreationRoom == null) {
        break missingId;
      }

      id = R.id.iv_free_video_label;
      ImageView ivFreeVideoLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivFreeVideoLabel == null) {
        break missingId;
      }

      id = R.id.iv_hi;
      ImageFilterView ivHi = ViewBindings.findChildViewById(rootView, id);
      if (ivHi == null) {
        break missingId;
      }

      // Ids here mix naming styles (ivRed, rlTop, marqueeView, xBanner beside snake_case ones), so
      // each R.id reference must match the resource name exactly.
      id = R.id.ivRed;
      ImageView ivRed = ViewBindings.findChildViewById(rootView, id);
      if (ivRed == null) {
        break missingId;
      }

      id = R.id.iv_seen_me_avatar;
      ImageFilterView ivSeenMeAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivSeenMeAvatar == null) {
        break missingId;
      }

      id = R.id.ll_city;
      LinearLayout llCity = ViewBindings.findChildViewById(rootView, id);
      if (llCity == null) {
        break missingId;
      }

      id = R.id.ll_online_notify;
      ImageFilterView llOnlineNotify = ViewBindings.findChildViewById(rootView, id);
      if (llOnlineNotify == null) {
        break missingId;
      }

      id = R.id.ll_searchUser;
      ImageView llSearchUser = ViewBindings.findChildViewById(rootView, id);
      if (llSearchUser == null) {
        break missingId;
      }

      id = R.id.ll_unread;
      LinearLayout llUnread = ViewBindings.findChildViewById(rootView, id);
      if (llUnread == null) {
        break missingId;
      }

      id = R.id.marqueeView;
      // MarqueeView, XTabLayout and XBanner come from third-party libraries; findChildViewById
      // only needs View subclasses, and the assigned type must match the class used in the layout.
      MarqueeView marqueeView = ViewBindings.findChildViewById(rootView, id);
      if (marqueeView == null) {
        break missingId;
      }

      id = R.id.recy_viewFans;
      RecyclerView recyViewFans = ViewBindings.findChildViewById(rootView, id);
      if (recyViewFans == null) {
        break missingId;
      }

      id = R.id.rl_seen_me;
      RelativeLayout rlSeenMe = ViewBindings.findChildViewById(rootView, id);
      if (rlSeenMe == null) {
        break missingId;
      }

      id = R.id.rl_svgaLayout;
      RelativeLayout rlSvgaLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlSvgaLayout == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      // tabLayoutFriend and vpFriend are bound separately, and nothing here links the tabs to the
      // pager, so that pairing has to be set up by the caller.
      id = R.id.tab_layout_friend;
      XTabLayout tabLayoutFriend = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutFriend == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_online_num;
      TextView tvOnlineNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineNum == null) {
        break missingId;
      }

      id = R.id.tv_unread;
      TextView tvUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvUnread == null) {
        break missingId;
      }

      id = R.id.tv_unread_name;
      TextView tvUnreadName = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadName == null) {
        break missingId;
      }

      id = R.id.vp_friend;
      ViewPager vpFriend = ViewBindings.findChildViewById(rootView, id);
      if (vpFriend == null) {
        break missingId;
      }

      id = R.id.xBanner;
      XBanner xBanner = ViewBindings.findChildViewById(rootView, id);
      if (xBanner == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups returned non-null views; rlHomeRoot is passed
      // twice to fill rootView and rlHomeRoot.
      return new FragmentHomeBinding(rlHomeRoot, rlHomeRoot, bbb, btnSyatemGG,
          flContainer, flUnread, ivAvatar, ivCreationRoom, ivFreeVideoLabel, ivHi, ivRed,
          ivSeenMeAvatar, llCity, llOnlineNotify, llSearchUser, llUnread, marqueeView,
          recyViewFans, rlSeenMe, rlSvgaLayout, rlTop, tabLayoutFriend, tvAddress, tvOnlineNum,
          tvUnread, tvUnreadName, vpFriend, xBanner);
    }
    // Example: with every view present except tv_unread, id still holds R.id.tv_unread, so the
    // message names tv_unread even though tv_unread_name, vp_friend and xBanner were never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
