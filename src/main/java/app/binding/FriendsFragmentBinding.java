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

/**
 * Holds typed references to the views of a layout whose root is a RelativeLayout. This class has
 * no inflate method, so bind receives a view inflated elsewhere.
 */
public final class FriendsFragmentBinding implements ViewBinding {
    @NonNull
    public final MarqueeView announcementMarquee;
    @NonNull
    public final LinearLayout autoMatchLayout;
    @NonNull
    public final TextView autoMatchText;
    @NonNull
    public final ImageFilterView avatar;
    @NonNull
    public final XBanner banner;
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
    @NonNull
    public final FrameLayout unreadContainer;
    @NonNull
    public final LinearLayout cityLayout;
    @NonNull
    public final TextView unreadText;
    @NonNull
    public final ImageView videoAnimIcon;
    /**
     * A RelativeLayout; the tab widget itself is tabLayoutFriend.
     */
    @NonNull
    public final RelativeLayout tabLayout;
    @NonNull
    public final RelativeLayout rootContainer;
    @NonNull
    public final RelativeLayout btnSyatemGG;
    @NonNull
    public final RelativeLayout topLayout;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final LinearLayout headLayout;
    @NonNull
    public final ImageFilterView hiIcon;
    @NonNull
    public final ImageFilterView onlineNotifyIcon;
    @NonNull
    public final ImageView redDot;
    @NonNull
    public final ViewPager friendPager;
    @NonNull
    public final XTabLayout tabLayoutFriend;
    @NonNull
    public final ImageView searchUserIcon;
    @NonNull
    public final TextView onlineNumText;
    @NonNull
    public final TextView unreadNameText;
    @NonNull
    public final LinearLayout unreadLayout;
    /**
     * The same instance as rootContainer.
     */
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Thirty positional parameters: the root is passed as both the first and second, then the
     * child views follow. Many share a type (six RelativeLayouts, five TextViews, five ImageViews,
     * four LinearLayouts, four ImageFilterViews), so a swapped argument compiles but wires the
     * wrong view.
     */
    public FriendsFragmentBinding(@NonNull RelativeLayout relativeLayout, @NonNull RelativeLayout relativeLayout2, @NonNull ImageFilterView imageFilterView, @NonNull RelativeLayout relativeLayout3, @NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayout2, @NonNull LinearLayout linearLayout, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageFilterView imageFilterView2, @NonNull ImageFilterView imageFilterView3, @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3, @NonNull ImageFilterView imageFilterView4, @NonNull ImageView imageView5, @NonNull LinearLayout linearLayout4, @NonNull MarqueeView marqueeView, @NonNull RelativeLayout relativeLayout4, @NonNull RelativeLayout relativeLayout5, @NonNull RelativeLayout relativeLayout6, @NonNull XTabLayout xTabLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull ViewPager viewPager, @NonNull XBanner xBanner) {
        this.rootView = relativeLayout;
        // bind passes the root here as well, so rootContainer and rootView are one view. Changing
        // either changes both.
        this.rootContainer = relativeLayout2;
        this.bbbImage = imageFilterView;
        this.btnSyatemGG = relativeLayout3;
        this.container = frameLayout;
        this.unreadContainer = frameLayout2;
        this.headLayout = linearLayout;
        this.audioAnimIcon = imageView;
        this.videoAnimIcon = imageView2;
        this.avatar = imageFilterView2;
        this.hiIcon = imageFilterView3;
        this.matchIcon = imageView3;
        this.redDot = imageView4;
        this.autoMatchLayout = linearLayout2;
        this.cityLayout = linearLayout3;
        this.onlineNotifyIcon = imageFilterView4;
        this.searchUserIcon = imageView5;
        this.unreadLayout = linearLayout4;
        this.announcementMarquee = marqueeView;
        this.svgaLayout = relativeLayout4;
        this.tabLayout = relativeLayout5;
        this.topLayout = relativeLayout6;
        this.tabLayoutFriend = xTabLayout;
        this.addressText = textView;
        this.autoMatchText = textView2;
        this.onlineNumText = textView3;
        this.unreadText = textView4;
        this.unreadNameText = textView5;
        this.friendPager = viewPager;
        this.banner = xBanner;
    }

    /**
     * Looks up twenty-eight child views in a fixed order and throws NullPointerException naming
     * the first absent id. For example, if R.id.marqueeView is absent, the sixteen lookups before
     * it succeed and the message names marqueeView. A view of the wrong type throws
     * ClassCastException at its cast.
     */
    @NonNull
    public static FriendsFragmentBinding bind(@NonNull View view) {
        // The root is cast before any lookup. A root that is not a RelativeLayout fails at once
        // with ClassCastException, before any missing child is reported.
        RelativeLayout relativeLayout = (RelativeLayout) view;
        // Tracks the id being looked up so a missing view can be reported by name.
        int id = R.id.bbb;
        ImageFilterView imageFilterView = (ImageFilterView) ViewBindings.findChildViewById(view, R.id.bbb);
        if (imageFilterView != null) {
            id = R.id.btn_syatemGG;
            RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.btn_syatemGG);
            if (relativeLayout2 != null) {
                id = R.id.fl_container;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.fl_container);
                if (frameLayout != null) {
                    id = R.id.fl_unread;
                    FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, R.id.fl_unread);
                    if (frameLayout2 != null) {
                        id = R.id.in_head;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.in_head);
                        if (linearLayout != null) {
                            id = R.id.iv_anim_audio;
                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_anim_audio);
                            if (imageView != null) {
                                id = R.id.iv_anim_video;
                                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_anim_video);
                                if (imageView2 != null) {
                                    id = R.id.iv_avatar;
                                    ImageFilterView imageFilterView2 = (ImageFilterView) ViewBindings.findChildViewById(view, R.id.iv_avatar);
                                    if (imageFilterView2 != null) {
                                        id = R.id.iv_hi;
                                        ImageFilterView imageFilterView3 = (ImageFilterView) ViewBindings.findChildViewById(view, R.id.iv_hi);
                                        if (imageFilterView3 != null) {
                                            id = R.id.iv_match_icon;
                                            ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_match_icon);
                                            if (imageView3 != null) {
                                                id = R.id.ivRed;
                                                ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, R.id.ivRed);
                                                if (imageView4 != null) {
                                                    id = R.id.ll_auto_match;
                                                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_auto_match);
                                                    if (linearLayout2 != null) {
                                                        id = R.id.ll_city;
                                                        LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_city);
                                                        if (linearLayout3 != null) {
                                                            id = R.id.ll_online_notify;
                                                            // Despite the ll_ prefix, this id is cast to
                                                            // ImageFilterView. The layout must declare that
                                                            // type, or a subclass, under this id.
                                                            ImageFilterView imageFilterView4 = (ImageFilterView) ViewBindings.findChildViewById(view, R.id.ll_online_notify);
                                                            if (imageFilterView4 != null) {
                                                                id = R.id.ll_searchUser;
                                                                // Despite the ll_ prefix, this id is cast to
                                                                // ImageView, so the layout must declare an ImageView
                                                                // or subclass under it.
                                                                ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(view, R.id.ll_searchUser);
                                                                if (imageView5 != null) {
                                                                    id = R.id.ll_unread;
                                                                    LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_unread);
                                                                    if (linearLayout4 != null) {
                                                                        id = R.id.marqueeView;
                                                                        MarqueeView marqueeView = (MarqueeView) ViewBindings.findChildViewById(view, R.id.marqueeView);
                                                                        if (marqueeView != null) {
                                                                            id = R.id.rl_svgaLayout;
                                                                            RelativeLayout relativeLayout3 = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_svgaLayout);
                                                                            if (relativeLayout3 != null) {
                                                                                id = R.id.rl_tab;
                                                                                RelativeLayout relativeLayout4 = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_tab);
                                                                                if (relativeLayout4 != null) {
                                                                                    id = R.id.rlTop;
                                                                                    RelativeLayout relativeLayout5 = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rlTop);
                                                                                    if (relativeLayout5 != null) {
                                                                                        id = R.id.tab_layout_friend;
                                                                                        XTabLayout xTabLayout = (XTabLayout) ViewBindings.findChildViewById(view, R.id.tab_layout_friend);
                                                                                        if (xTabLayout != null) {
                                                                                            id = R.id.tv_address;
                                                                                            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_address);
                                                                                            if (textView != null) {
                                                                                                id = R.id.tv_auto_match;
                                                                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_auto_match);
                                                                                                if (textView2 != null) {
                                                                                                    id = R.id.tv_online_num;
                                                                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_online_num);
                                                                                                    if (textView3 != null) {
                                                                                                        id = R.id.tv_unread;
                                                                                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_unread);
                                                                                                        if (textView4 != null) {
                                                                                                            id = R.id.tv_unread_name;
                                                                                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_unread_name);
                                                                                                            if (textView5 != null) {
                                                                                                                id = R.id.vp_friend;
                                                                                                                ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(view, R.id.vp_friend);
                                                                                                                if (viewPager != null) {
                                                                                                                    id = R.id.xBanner;
                                                                                                                    XBanner xBanner = (XBanner) ViewBindings.findChildViewById(view, R.id.xBanner);
                                                                                                                    if (xBanner != null) {
                                                                                                                        // Local numbering is offset from the constructor's.
                                                                                                                        // For example, local relativeLayout2 (btn_syatemGG)
                                                                                                                        // goes into the constructor's relativeLayout3 slot,
                                                                                                                        // because the root fills the first two.
                                                                                                                        return new FriendsFragmentBinding(relativeLayout, relativeLayout, imageFilterView, relativeLayout2, frameLayout, frameLayout2, linearLayout, imageView, imageView2, imageFilterView2, imageFilterView3, imageView3, imageView4, linearLayout2, linearLayout3, imageFilterView4, imageView5, linearLayout4, marqueeView, relativeLayout3, relativeLayout4, relativeLayout5, xTabLayout, textView, textView2, textView3, textView4, textView5, viewPager, xBanner);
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
        // id holds the lookup that returned null; it is reassigned before each search.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the bound root, which rootContainer also refers to.
        return this.rootView;
    }
}
