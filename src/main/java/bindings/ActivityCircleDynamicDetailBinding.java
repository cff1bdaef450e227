/*
 * Binds the activity_circle_dynamic_detail layout, holding thirty views found by id under a
 * LinearLayout root: layouts, image and text views, a SmartRefreshLayout, three RecyclerViews and
 * a media3 PlayerView. The inflate overloads create the view tree and hand its root to bind, which
 * looks up each view in turn, stops at the first one it cannot find, and only then calls the
 * private constructor. Beyond those references the binding keeps no state; callers read the public
 * final fields and getRoot.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yuxin.jinyun.R;

/**
 * View binding for R.layout.activity_circle_dynamic_detail, in the form the view-binding generator gives.
 */
public final class ActivityCircleDynamicDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Every field below is public, final and assigned once in the constructor, in the same order
     * in which bind finds the views.
     */
    @NonNull
    public final LinearLayout toolbar;

    /**
     * R.id.btn_back is bound here as an ImageView, while ReleaseDynamicSMBinding binds the same id
     * as a TextView; each cast is checked against the view in its own layout.
     */
    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final LinearLayout shareLayout;

    /**
     * refreshLayout is the SmartRefreshLayout class from com.scwang.smartrefresh, not a platform
     * widget, so that library must be on the classpath for this binding to load.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final TextView tvNick;

    @NonNull
    public final ImageView ivSex;

    @NonNull
    public final ImageView ivRoleTag;

    @NonNull
    public final TextView tvCreateTime;

    @NonNull
    public final TextView tvBrowseCount;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final FrameLayout imageLayout;

    /**
     * imageList and indicatorList are separate RecyclerViews; the binding sets no adapter or
     * layout manager on either, and a RecyclerView shows no items until callers set both.
     */
    @NonNull
    public final RecyclerView imageList;

    @NonNull
    public final RecyclerView indicatorList;

    @NonNull
    public final FrameLayout videoLayout;

    /**
     * playerView is the androidx.media3.ui PlayerView; the binding attaches no player to it.
     */
    @NonNull
    public final PlayerView playerView;

    @NonNull
    public final ImageView ivVideoCover;

    @NonNull
    public final ImageView ivPlayButton;

    @NonNull
    public final ImageView ivLock;

    @NonNull
    public final TextView tvPayHint;

    @NonNull
    public final LinearLayout voiceLayout;

    @NonNull
    public final TextView tvVoiceTime;

    @NonNull
    public final ImageView adBanner;

    /**
     * commentList is a third RecyclerView, also left without an adapter by this class.
     */
    @NonNull
    public final RecyclerView commentList;

    @NonNull
    public final LinearLayout likeLayout;

    @NonNull
    public final ImageView ivLike;

    @NonNull
    public final TextView tvLikeCount;

    @NonNull
    public final TextView btnComment;

    @NonNull
    public final TextView btnChat;

    /**
     * The parameter order matches the order in which bind resolves the ids, and bind passes them
     * by position; adding a view means changing the field, this list, the assignments and the call
     * in bind together.
     */
    private ActivityCircleDynamicDetailBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout toolbar,
            @NonNull ImageView btnBack,
            @NonNull LinearLayout shareLayout,
            @NonNull SmartRefreshLayout refreshLayout,
            @NonNull ImageView ivAvatar,
            @NonNull TextView tvNick,
            @NonNull ImageView ivSex,
            @NonNull ImageView ivRoleTag,
            @NonNull TextView tvCreateTime,
            @NonNull TextView tvBrowseCount,
            @NonNull TextView tvTitle,
            @NonNull TextView tvContent,
            @NonNull FrameLayout imageLayout,
            @NonNull RecyclerView imageList,
            @NonNull RecyclerView indicatorList,
            @NonNull FrameLayout videoLayout,
            @NonNull PlayerView playerView,
            @NonNull ImageView ivVideoCover,
            @NonNull ImageView ivPlayButton,
            @NonNull ImageView ivLock,
            @NonNull TextView tvPayHint,
            @NonNull LinearLayout voiceLayout,
            @NonNull TextView tvVoiceTime,
            @NonNull ImageView adBanner,
            @NonNull RecyclerView commentList,
            @NonNull LinearLayout likeLayout,
            @NonNull ImageView ivLike,
            @NonNull TextView tvLikeCount,
            @NonNull TextView btnComment,
            @NonNull TextView btnChat) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.btnBack = btnBack;
        this.shareLayout = shareLayout;
        this.refreshLayout = refreshLayout;
        this.ivAvatar = ivAvatar;
        this.tvNick = tvNick;
        this.ivSex = ivSex;
        this.ivRoleTag = ivRoleTag;
        this.tvCreateTime = tvCreateTime;
        this.tvBrowseCount = tvBrowseCount;
        this.tvTitle = tvTitle;
        this.tvContent = tvContent;
        this.imageLayout = imageLayout;
        this.imageList = imageList;
        this.indicatorList = indicatorList;
        this.videoLayout = videoLayout;
        this.playerView = playerView;
        this.ivVideoCover = ivVideoCover;
        this.ivPlayButton = ivPlayButton;
        this.ivLock = ivLock;
        this.tvPayHint = tvPayHint;
        this.voiceLayout = voiceLayout;
        this.tvVoiceTime = tvVoiceTime;
        this.adBanner = adBanner;
        this.commentList = commentList;
        this.likeLayout = likeLayout;
        this.ivLike = ivLike;
        this.tvLikeCount = tvLikeCount;
        this.btnComment = btnComment;
        this.btnChat = btnChat;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout that bind passed in; it is the same object on every call.
        return rootView;
    }

    @NonNull
    public static ActivityCircleDynamicDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root has no layout params until it is placed in a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCircleDynamicDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false goes to the inflater whatever attachToParent is, so the inflater returns the
        // layout's own root rather than parent; parent still shapes the root's layout params.
        View root = inflater.inflate(R.layout.activity_circle_dynamic_detail, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, where a null parent throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCircleDynamicDetailBinding bind(@NonNull View rootView) {
        // id holds the id most recently looked up; after a break it is the one whose view was
        // missing, and that value alone feeds the message.
        int id;
        missingId:
        {
            // Lookups run in the same order as the constructor parameters. If, say, the first
            // twelve succeed but image_layout is missing, the method throws at once; image_list
            // and the later ids are never searched, and only image_layout appears in the message.
            id = R.id.toolbar;
            // findChildViewById scans the children of rootView and their descendants; the generic
            // result is cast to LinearLayout here, so a different element with this id throws
            // ClassCastException rather than the missing-view error.
            LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.btn_back;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.share_layout;
            LinearLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
            if (shareLayout == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.iv_avatar;
            ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.tv_nick;
            TextView tvNick = ViewBindings.findChildViewById(rootView, id);
            if (tvNick == null) {
                break missingId;
            }

            id = R.id.iv_sex;
            ImageView ivSex = ViewBindings.findChildViewById(rootView, id);
            if (ivSex == null) {
                break missingId;
            }

            id = R.id.iv_role_tag;
            ImageView ivRoleTag = ViewBindings.findChildViewById(rootView, id);
            if (ivRoleTag == null) {
                break missingId;
            }

            id = R.id.tv_create_time;
            TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
            if (tvCreateTime == null) {
                break missingId;
            }

            id = R.id.tv_browse_count;
            TextView tvBrowseCount = ViewBindings.findChildViewById(rootView, id);
            if (tvBrowseCount == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.image_layout;
            FrameLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
            if (imageLayout == null) {
                break missingId;
            }

            id = R.id.image_list;
            RecyclerView imageList = ViewBindings.findChildViewById(rootView, id);
            if (imageList == null) {
                break missingId;
            }

            id = R.id.indicator_list;
            RecyclerView indicatorList = ViewBindings.findChildViewById(rootView, id);
            if (indicatorList == null) {
                break missingId;
            }

            id = R.id.video_layout;
            FrameLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
            if (videoLayout == null) {
                break missingId;
            }

            id = R.id.player_view;
            // player_view is looked up only after video_layout was found, but the code does not
            // require it to sit inside video_layout, only somewhere under the root.
            PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
            if (playerView == null) {
                break missingId;
            }

            id = R.id.iv_video_cover;
            ImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoCover == null) {
                break missingId;
            }

            id = R.id.iv_play_button;
            ImageView ivPlayButton = ViewBindings.findChildViewById(rootView, id);
            if (ivPlayButton == null) {
                break missingId;
            }

            id = R.id.iv_lock;
            ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
            if (ivLock == null) {
                break missingId;
            }

            id = R.id.tv_pay_hint;
            TextView tvPayHint = ViewBindings.findChildViewById(rootView, id);
            if (tvPayHint == null) {
                break missingId;
            }

            id = R.id.voice_layout;
            LinearLayout voiceLayout = ViewBindings.findChildViewById(rootView, id);
            if (voiceLayout == null) {
                break missingId;
            }

            id = R.id.tv_voice_time;
            TextView tvVoiceTime = ViewBindings.findChildViewById(rootView, id);
            if (tvVoiceTime == null) {
                break missingId;
            }

            id = R.id.ad_banner;
            // ad_banner is required like every other id here; a layout that omits it makes the
            // whole bind fail, even though the remaining views exist.
            ImageView adBanner = ViewBindings.findChildViewById(rootView, id);
            if (adBanner == null) {
                break missingId;
            }

            id = R.id.comment_list;
            RecyclerView commentList = ViewBindings.findChildViewById(rootView, id);
            if (commentList == null) {
                break missingId;
            }

            id = R.id.like_layout;
            LinearLayout likeLayout = ViewBindings.findChildViewById(rootView, id);
            if (likeLayout == null) {
                break missingId;
            }

            id = R.id.iv_like;
            ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
            if (ivLike == null) {
                break missingId;
            }

            id = R.id.tv_like_count;
            TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
            if (tvLikeCount == null) {
                break missingId;
            }

            id = R.id.btn_comment;
            TextView btnComment = ViewBindings.findChildViewById(rootView, id);
            if (btnComment == null) {
                break missingId;
            }

            id = R.id.btn_chat;
            // btn_chat is the thirtieth and last lookup; reaching the next statement means all
            // thirty views were found.
            TextView btnChat = ViewBindings.findChildViewById(rootView, id);
            if (btnChat == null) {
                break missingId;
            }

            // The cast on rootView comes only after all lookups, so a root that is not a
            // LinearLayout but contains every id still fails, with ClassCastException.
            return new ActivityCircleDynamicDetailBinding((LinearLayout) rootView, toolbar, btnBack, shareLayout, refreshLayout, ivAvatar, tvNick, ivSex, ivRoleTag, tvCreateTime, tvBrowseCount, tvTitle, tvContent, imageLayout, imageList, indicatorList, videoLayout, playerView, ivVideoCover, ivPlayButton, ivLock, tvPayHint, voiceLayout, tvVoiceTime, adBanner, commentList, likeLayout, ivLike, tvLikeCount, btnComment, btnChat);
        }
        // getResourceName maps the int back to a package:id/name string; it throws
        // Resources.NotFoundException if the id is not in this root's resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
