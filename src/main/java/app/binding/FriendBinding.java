/*
 * Gives typed access to the views of a layout whose root is a RelativeLayout. Only bind is
 * offered, so callers inflate the layout themselves and pass its root in. bind casts the root,
 * then looks up twenty-five child views by id in a fixed order and stops at the first one that is
 * absent. On success every field is set and non-null; on failure a NullPointerException names the
 * missing resource. The same root object fills both rootView and container.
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
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.stx.xhb.xbanner.XBanner;
import com.sunfusheng.marqueeview.MarqueeView;
import com.yuxin.jinyun.R;

import androidx.viewbinding.ViewBindings;

public final class FriendBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Root of the bound hierarchy, returned by getRoot.
     */
    @NonNull
    public final RelativeLayout rootView;

    /**
     * This view is not found by id: bind passes the root itself here, so container and rootView
     * are the same object.
     */
    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final ImageFilterView bbb;

    @NonNull
    public final RelativeLayout btnSyatemGG;

    @NonNull
    public final FrameLayout flUnread;

    @NonNull
    public final ImageView iv1;

    @NonNull
    public final ImageFilterView ivAvatar;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivCreationRoom;

    @NonNull
    public final ImageFilterView ivHi;

    @NonNull
    public final ImageView ivRed;

    @NonNull
    public final LinearLayout llCity;

    /**
     * Typed as ImageFilterView, the type bind requests for id ll_online_notify. If the layout uses
     * another widget for that id, the generic lookup's implicit cast fails when bind runs.
     */
    @NonNull
    public final ImageFilterView llOnlineNotify;

    /**
     * Typed as ImageView to match the lookup of id ll_searchUser in bind; both must change
     * together.
     */
    @NonNull
    public final ImageView llSearchUser;

    @NonNull
    public final LinearLayout llUnread;

    @NonNull
    public final MarqueeView marqueeView;

    @NonNull
    public final RecyclerView recyViewFans;

    @NonNull
    public final RelativeLayout rlSvgaLayout;

    @NonNull
    public final RelativeLayout rlTop;

    @NonNull
    public final RelativeLayout rlYao;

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
     * Stores the given views without checks. bind is the path that guarantees every argument was
     * found, so direct callers must supply non-null views themselves.
     */
    public FriendBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container,
            @NonNull ImageFilterView bbb, @NonNull RelativeLayout btnSyatemGG,
            @NonNull FrameLayout flUnread, @NonNull ImageView iv1,
            @NonNull ImageFilterView ivAvatar, @NonNull ImageView ivClose,
            @NonNull ImageView ivCreationRoom, @NonNull ImageFilterView ivHi,
            @NonNull ImageView ivRed, @NonNull LinearLayout llCity,
            @NonNull ImageFilterView llOnlineNotify, @NonNull ImageView llSearchUser,
            @NonNull LinearLayout llUnread, @NonNull MarqueeView marqueeView,
            @NonNull RecyclerView recyViewFans, @NonNull RelativeLayout rlSvgaLayout,
            @NonNull RelativeLayout rlTop, @NonNull RelativeLayout rlYao,
            @NonNull XTabLayout tabLayoutFriend, @NonNull TextView tvAddress,
            @NonNull TextView tvOnlineNum, @NonNull TextView tvUnread,
            @NonNull TextView tvUnreadName, @NonNull ViewPager vpFriend, @NonNull XBanner xBanner) {
        this.rootView = rootView;
        this.container = container;
        this.bbb = bbb;
        this.btnSyatemGG = btnSyatemGG;
        this.flUnread = flUnread;
        this.iv1 = iv1;
        this.ivAvatar = ivAvatar;
        this.ivClose = ivClose;
        this.ivCreationRoom = ivCreationRoom;
        this.ivHi = ivHi;
        this.ivRed = ivRed;
        this.llCity = llCity;
        this.llOnlineNotify = llOnlineNotify;
        this.llSearchUser = llSearchUser;
        this.llUnread = llUnread;
        this.marqueeView = marqueeView;
        this.recyViewFans = recyViewFans;
        this.rlSvgaLayout = rlSvgaLayout;
        this.rlTop = rlTop;
        this.rlYao = rlYao;
        this.tabLayoutFriend = tabLayoutFriend;
        this.tvAddress = tvAddress;
        this.tvOnlineNum = tvOnlineNum;
        this.tvUnread = tvUnread;
        this.tvUnreadName = tvUnreadName;
        this.vpFriend = vpFriend;
        this.xBanner = xBanner;
    }

    /**
     * Returns the same RelativeLayout object that is also held in container.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Expects the root of an already inflated layout; no inflation or attaching happens here.
     */
    @NonNull
    public static FriendBinding bind(@NonNull View rootView) {
        // The cast runs before any lookup, so a root that is not a RelativeLayout fails with
        // ClassCastException even if all children exist.
        RelativeLayout root = (RelativeLayout) rootView;
        // Each lookup leaves the block with the id of the first missing view.
        int id;
        // Lookups follow the order below, with bbb first and xBanner last. Only the first absent
        // id is reported, so a layout missing both iv1 and tv_address reports iv1, and the second
        // missing id shows up only after the first is restored.
        missingId: {
            id = R.id.bbb;
            // Each lookup returns null when no view with the id is found under the root. The
            // result is cast implicitly to the declared type, so a widget of another type at that
            // id throws ClassCastException instead of reaching the null check.
            ImageFilterView bbb = ViewBindings.findChildViewById(rootView, id);
            if (bbb == null) {
                break missingId;
            }

            id = R.id.btn_syatemGG;
            RelativeLayout btnSyatemGG = ViewBindings.findChildViewById(rootView, id);
            if (btnSyatemGG == null) {
                break missingId;
            }

            id = R.id.fl_unread;
            FrameLayout flUnread = ViewBindings.findChildViewById(rootView, id);
            if (flUnread == null) {
                break missingId;
            }

            id = R.id.iv1;
            ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
            if (iv1 == null) {
                break missingId;
            }

            id = R.id.iv_avatar;
            ImageFilterView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_creationRoom;
            ImageView ivCreationRoom = ViewBindings.findChildViewById(rootView, id);
            if (ivCreationRoom == null) {
                break missingId;
            }

            id = R.id.iv_hi;
            ImageFilterView ivHi = ViewBindings.findChildViewById(rootView, id);
            if (ivHi == null) {
                break missingId;
            }

            id = R.id.ivRed;
            ImageView ivRed = ViewBindings.findChildViewById(rootView, id);
            if (ivRed == null) {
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
            MarqueeView marqueeView = ViewBindings.findChildViewById(rootView, id);
            if (marqueeView == null) {
                break missingId;
            }

            id = R.id.recy_viewFans;
            RecyclerView recyViewFans = ViewBindings.findChildViewById(rootView, id);
            if (recyViewFans == null) {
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

            id = R.id.rlYao;
            RelativeLayout rlYao = ViewBindings.findChildViewById(rootView, id);
            if (rlYao == null) {
                break missingId;
            }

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

            // xBanner is the last lookup; getting past its null check means all twenty-five views
            // were found.
            id = R.id.xBanner;
            XBanner xBanner = ViewBindings.findChildViewById(rootView, id);
            if (xBanner == null) {
                break missingId;
            }

            // root is passed twice, as rootView and container, followed by the twenty-five views
            // in constructor order. The order must match the parameter list, because neighbours
            // share types: rlSvgaLayout, rlTop and rlYao are all RelativeLayouts, so swapping them
            // would still compile.
            return new FriendBinding(root, root, bbb,
                    btnSyatemGG, flUnread, iv1, ivAvatar, ivClose, ivCreationRoom, ivHi, ivRed,
                    llCity, llOnlineNotify, llSearchUser, llUnread, marqueeView, recyViewFans,
                    rlSvgaLayout, rlTop, rlYao, tabLayoutFriend, tvAddress, tvOnlineNum, tvUnread,
                    tvUnreadName, vpFriend, xBanner);
        }
        // This is reached only through a break, with id holding the first missing view's id.
        // getResourceName converts it to its full name; for example, the name ends in id/fl_unread
        // when bbb and btn_syatemGG were found but fl_unread was not.
        String missingId = rootView.getResources().getResourceName(id);
        // No partial binding is ever returned, so callers that want to tolerate a missing view
        // must catch this NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
