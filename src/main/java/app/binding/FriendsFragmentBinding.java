/*
 * Holds typed references to the friends screen's views: twenty-eight children found by id, plus
 * the root. bind takes a view that is already inflated and casts it to RelativeLayout before
 * anything else. It then looks up each child in a fixed nested order and builds the object only
 * when every lookup succeeds; otherwise it throws an exception naming the first id it failed to
 * find. The root is stored in two fields, rootView and rootContainer, which therefore always refer
 * to the same object, and getRoot returns it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.stx.xhb.xbanner.XBanner;
import com.sunfusheng.marqueeview.MarqueeView;
import com.yuxin.jinyun.R;

public final class FriendsFragmentBinding implements ViewBinding {
    /**
     * Found under the marqueeView id, and it must be a MarqueeView from the sunfusheng marquee
     * library or a subclass, or the cast in bind fails.
     */
    @NonNull
    public final MarqueeView announcementMarquee;
    @NonNull
    public final LinearLayout autoMatchLayout;
    @NonNull
    public final TextView autoMatchText;
    /**
     * Found under iv_avatar as a ConstraintLayout ImageFilterView, not a plain ImageView.
     */
    @NonNull
    public final ImageFilterView avatar;
    /**
     * Found under the xBanner id and cast to XBanner.
     */
    @NonNull
    public final XBanner banner;
    /**
     * Found under the bbb id and cast to ImageFilterView.
     */
    @NonNull
    public final ImageFilterView bbbImage;
    @NonNull
    public final ImageView audioAnimIcon;
    @NonNull
    public final TextView addressText;
    @NonNull
    public final ImageView matchIcon;
    @NonNull
    public final RelativeLayout svgaLayout;
    /**
     * Found under fl_unread; it is a FrameLayout, separate from unreadLayout, which is the
     * LinearLayout under ll_unread.
     */
    @NonNull
    public final FrameLayout unreadContainer;
    @NonNull
    public final LinearLayout cityLayout;
    @NonNull
    public final TextView unreadText;
    @NonNull
    public final ImageView videoAnimIcon;
    /**
     * A RelativeLayout found under rl_tab, not a tab widget; the XTabLayout is held in
     * tabLayoutFriend.
     */
    @NonNull
    public final RelativeLayout tabLayout;
    /**
     * The same RelativeLayout as rootView, because bind passes the root for both parameters.
     * Changes made through either field affect the one view.
     */
    @NonNull
    public final RelativeLayout rootContainer;
    /**
     * Found under btn_syatemGG and cast to RelativeLayout, so that id must name a RelativeLayout
     * in the layout.
     */
    @NonNull
    public final RelativeLayout btnSyatemGG;
    @NonNull
    public final RelativeLayout topLayout;
    /**
     * Found under fl_container and cast to FrameLayout.
     */
    @NonNull
    public final FrameLayout container;
    /**
     * Found under in_head and cast to LinearLayout; whatever view carries that id must be a
     * LinearLayout.
     */
    @NonNull
    public final LinearLayout headLayout;
    @NonNull
    public final ImageFilterView hiIcon;
    /**
     * Found under ll_online_notify, but cast to ImageFilterView rather than LinearLayout. The
     * layout must declare that id on an ImageFilterView, or bind fails with ClassCastException.
     */
    @NonNull
    public final ImageFilterView onlineNotifyIcon;
    /**
     * Found under the ivRed id.
     */
    @NonNull
    public final ImageView redDot;
    /**
     * Found under vp_friend as an androidx ViewPager, so anything that drives it must use the
     * ViewPager adapter API.
     */
    @NonNull
    public final ViewPager friendPager;
    @NonNull
    public final XTabLayout tabLayoutFriend;
    /**
     * Found under ll_searchUser and cast to ImageView despite the ll prefix.
     */
    @NonNull
    public final ImageView searchUserIcon;
    @NonNull
    public final TextView onlineNumText;
    @NonNull
    public final TextView unreadNameText;
    @NonNull
    public final LinearLayout unreadLayout;
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Thirty parameters: the root twice, then the children. Several share a type (six
     * RelativeLayouts, five ImageViews, five TextViews, four ImageFilterViews, four LinearLayouts,
     * two FrameLayouts), so mixing up two arguments of one type compiles and binds the wrong
     * views. Arguments must follow this order, not the field order. The constructor performs no
     * null checks; the non-null guarantee comes from bind.
     */
    public FriendsFragmentBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rootContainer, @NonNull ImageFilterView bbbImage, @NonNull RelativeLayout btnSyatemGG, @NonNull FrameLayout container, @NonNull FrameLayout unreadContainer, @NonNull LinearLayout headLayout, @NonNull ImageView audioAnimIcon, @NonNull ImageView videoAnimIcon, @NonNull ImageFilterView avatar, @NonNull ImageFilterView hiIcon, @NonNull ImageView matchIcon, @NonNull ImageView redDot, @NonNull LinearLayout autoMatchLayout, @NonNull LinearLayout cityLayout, @NonNull ImageFilterView onlineNotifyIcon, @NonNull ImageView searchUserIcon, @NonNull LinearLayout unreadLayout, @NonNull MarqueeView announcementMarquee, @NonNull RelativeLayout svgaLayout, @NonNull RelativeLayout tabLayout, @NonNull RelativeLayout topLayout, @NonNull XTabLayout tabLayoutFriend, @NonNull TextView addressText, @NonNull TextView autoMatchText, @NonNull TextView onlineNumText, @NonNull TextView unreadText, @NonNull TextView unreadNameText, @NonNull ViewPager friendPager, @NonNull XBanner banner) {
        this.rootView = rootView;
        this.rootContainer = rootContainer;
        this.bbbImage = bbbImage;
        this.btnSyatemGG = btnSyatemGG;
        this.container = container;
        this.unreadContainer = unreadContainer;
        this.headLayout = headLayout;
        this.audioAnimIcon = audioAnimIcon;
        this.videoAnimIcon = videoAnimIcon;
        this.avatar = avatar;
        this.hiIcon = hiIcon;
        this.matchIcon = matchIcon;
        this.redDot = redDot;
        this.autoMatchLayout = autoMatchLayout;
        this.cityLayout = cityLayout;
        this.onlineNotifyIcon = onlineNotifyIcon;
        this.searchUserIcon = searchUserIcon;
        this.unreadLayout = unreadLayout;
        this.announcementMarquee = announcementMarquee;
        this.svgaLayout = svgaLayout;
        this.tabLayout = tabLayout;
        this.topLayout = topLayout;
        this.tabLayoutFriend = tabLayoutFriend;
        this.addressText = addressText;
        this.autoMatchText = autoMatchText;
        this.onlineNumText = onlineNumText;
        this.unreadText = unreadText;
        this.unreadNameText = unreadNameText;
        this.friendPager = friendPager;
        this.banner = banner;
    }

    @NonNull
    public static FriendsFragmentBinding bind(@NonNull View view) {
        // The cast happens before any lookup. A root that is not a RelativeLayout therefore fails
        // with ClassCastException immediately, before any missing-child error could be raised.
        RelativeLayout rootView = (RelativeLayout) view;
        // Tracks the id being looked up so a missing view can be reported by name.
        int id = R.id.bbb;
        // Example: if bbb is found but btn_syatemGG is not, id has already moved to btn_syatemGG.
        // The exception then names that id, and the remaining twenty-six lookups never run.
        ImageFilterView bbbImage = (ImageFilterView) ViewBindings.findChildViewById(view, R.id.bbb);
        if (bbbImage != null) {
            id = R.id.btn_syatemGG;
            RelativeLayout btnSyatemGG = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.btn_syatemGG);
            if (btnSyatemGG != null) {
                id = R.id.fl_container;
                // Each lookup searches the root's descendants by id and only runs if every earlier
                // one succeeded, so a missing view stops the whole chain at that point.
                FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(view, R.id.fl_container);
                if (container != null) {
                    id = R.id.fl_unread;
                    FrameLayout unreadContainer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.fl_unread);
                    if (unreadContainer != null) {
                        id = R.id.in_head;
                        // The view under in_head is cast to LinearLayout here; a different class
                        // fails with ClassCastException, not with the missing-view message.
                        LinearLayout headLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.in_head);
                        if (headLayout != null) {
                            id = R.id.iv_anim_audio;
                            ImageView audioAnimIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_anim_audio);
                            if (audioAnimIcon != null) {
                                id = R.id.iv_anim_video;
                                ImageView videoAnimIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_anim_video);
                                if (videoAnimIcon != null) {
                                    id = R.id.iv_avatar;
                                    ImageFilterView avatar = (ImageFilterView) ViewBindings.findChildViewById(view, R.id.iv_avatar);
                                    if (avatar != null) {
                                        id = R.id.iv_hi;
                                        ImageFilterView hiIcon = (ImageFilterView) ViewBindings.findChildViewById(view, R.id.iv_hi);
                                        if (hiIcon != null) {
                                            id = R.id.iv_match_icon;
                                            ImageView matchIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_match_icon);
                                            if (matchIcon != null) {
                                                id = R.id.ivRed;
                                                ImageView redDot = (ImageView) ViewBindings.findChildViewById(view, R.id.ivRed);
                                                if (redDot != null) {
                                                    id = R.id.ll_auto_match;
                                                    LinearLayout autoMatchLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_auto_match);
                                                    if (autoMatchLayout != null) {
                                                        id = R.id.ll_city;
                                                        LinearLayout cityLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_city);
                                                        if (cityLayout != null) {
                                                            id = R.id.ll_online_notify;
                                                            // The id has an ll prefix, but this cast requires an
                                                            // ImageFilterView.
                                                            ImageFilterView onlineNotifyIcon = (ImageFilterView) ViewBindings.findChildViewById(view, R.id.ll_online_notify);
                                                            if (onlineNotifyIcon != null) {
                                                                id = R.id.ll_searchUser;
                                                                ImageView searchUserIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.ll_searchUser);
                                                                if (searchUserIcon != null) {
                                                                    id = R.id.ll_unread;
                                                                    LinearLayout unreadLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_unread);
                                                                    if (unreadLayout != null) {
                                                                        id = R.id.marqueeView;
                                                                        // The cast needs the MarqueeView class from its
                                                                        // library; a different marquee widget under this id
                                                                        // fails here.
                                                                        MarqueeView announcementMarquee = (MarqueeView) ViewBindings.findChildViewById(view, R.id.marqueeView);
                                                                        if (announcementMarquee != null) {
                                                                            id = R.id.rl_svgaLayout;
                                                                            RelativeLayout svgaLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_svgaLayout);
                                                                            if (svgaLayout != null) {
                                                                                id = R.id.rl_tab;
                                                                                // rl_tab is cast to RelativeLayout, which is
                                                                                // distinct from the XTabLayout looked up a few steps
                                                                                // later.
                                                                                RelativeLayout tabLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_tab);
                                                                                if (tabLayout != null) {
                                                                                    id = R.id.rlTop;
                                                                                    RelativeLayout topLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rlTop);
                                                                                    if (topLayout != null) {
                                                                                        id = R.id.tab_layout_friend;
                                                                                        // The cast needs the XTabLayout class from its
                                                                                        // library; a standard tab layout under this id fails
                                                                                        // here.
                                                                                        XTabLayout tabLayoutFriend = (XTabLayout) ViewBindings.findChildViewById(view, R.id.tab_layout_friend);
                                                                                        if (tabLayoutFriend != null) {
                                                                                            id = R.id.tv_address;
                                                                                            TextView addressText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_address);
                                                                                            if (addressText != null) {
                                                                                                id = R.id.tv_auto_match;
                                                                                                TextView autoMatchText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_auto_match);
                                                                                                if (autoMatchText != null) {
                                                                                                    id = R.id.tv_online_num;
                                                                                                    TextView onlineNumText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_online_num);
                                                                                                    if (onlineNumText != null) {
                                                                                                        id = R.id.tv_unread;
                                                                                                        TextView unreadText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_unread);
                                                                                                        if (unreadText != null) {
                                                                                                            id = R.id.tv_unread_name;
                                                                                                            TextView unreadNameText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_unread_name);
                                                                                                            if (unreadNameText != null) {
                                                                                                                id = R.id.vp_friend;
                                                                                                                // The cast needs androidx ViewPager, so a ViewPager2
                                                                                                                // under this id would fail here.
                                                                                                                ViewPager friendPager = (ViewPager) ViewBindings.findChildViewById(view, R.id.vp_friend);
                                                                                                                if (friendPager != null) {
                                                                                                                    id = R.id.xBanner;
                                                                                                                    // The last lookup; only when it also succeeds does
                                                                                                                    // construction happen.
                                                                                                                    XBanner banner = (XBanner) ViewBindings.findChildViewById(view, R.id.xBanner);
                                                                                                                    if (banner != null) {
                                                                                                                        // rootView is passed as both the first and second
                                                                                                                        // argument, so rootView and rootContainer end up as
                                                                                                                        // the same object.
                                                                                                                        return new FriendsFragmentBinding(rootView, rootView, bbbImage, btnSyatemGG, container, unreadContainer, headLayout, audioAnimIcon, videoAnimIcon, avatar, hiIcon, matchIcon, redDot, autoMatchLayout, cityLayout, onlineNotifyIcon, searchUserIcon, unreadLayout, announcementMarquee, svgaLayout, tabLayout, topLayout, tabLayoutFriend, addressText, autoMatchText, onlineNumText, unreadText, unreadNameText, friendPager, banner);
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. id holds that lookup's id, and getResourceName
        // turns it into the full package:type/entry name for the message, so bind never returns
        // null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the RelativeLayout cast at the start of bind, the same object that rootContainer
        // holds.
        return this.rootView;
    }
}
