/*
 * Binds the circle_manage layout: a LinearLayout root with twenty-seven required descendants typed
 * as LinearLayout, ImageView, TextView, plain View and ConstraintLayout. inflate builds the tree
 * and then defers to bind. Bind looks up the ids one by one, in the same order the fields are
 * declared, and stops at the first one that is absent. Only when every lookup succeeds does the
 * private constructor run, storing each view in a final public field. No setter exists, so the
 * references stay fixed for the life of the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yuxin.jinyun.R;

/**
 * View binding for R.layout.circle_manage, in the form the view-binding generator gives.
 */
public final class CircleManageBinding implements ViewBinding {
    /**
     * Same object that bind received, cast to LinearLayout. A root of any other class makes bind
     * throw ClassCastException once all twenty-seven children have been found.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout titleBar;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvNoticeSection;

    /**
     * Declared as plain View, so bind accepts whatever view class sits under this id; callers get
     * only View methods on it without casting.
     */
    @NonNull
    public final View viewNoticeSectionLine;

    @NonNull
    public final LinearLayout llNotice;

    @NonNull
    public final View viewNoticeLine;

    @NonNull
    public final TextView tvJoinSection;

    @NonNull
    public final View viewJoinSectionLine;

    @NonNull
    public final LinearLayout llJoinMode;

    @NonNull
    public final TextView tvJoinType;

    @NonNull
    public final View viewJoinLine;

    @NonNull
    public final LinearLayout llReleasePermissions;

    @NonNull
    public final LinearLayout llGuardModify;

    @NonNull
    public final ImageView ivShare;

    @NonNull
    public final ImageView ivExplicit;

    @NonNull
    public final ImageView ivOnlineLook;

    @NonNull
    public final ImageView ivSignLook;

    @NonNull
    public final TextView tvOwnerSection;

    @NonNull
    public final View viewOwnerSectionLine;

    @NonNull
    public final LinearLayout llOwnerSection;

    @NonNull
    public final View viewOwnerLine;

    /**
     * This is the androidx ConstraintLayout class, so the layout must place that class or a
     * subclass under this id; otherwise bind fails with ClassCastException at the lookup.
     */
    @NonNull
    public final ConstraintLayout clGreeting;

    @NonNull
    public final ConstraintLayout clCityChatPay;

    @NonNull
    public final ConstraintLayout clCityChat;

    @NonNull
    public final TextView tvCityChat;

    @NonNull
    public final ConstraintLayout clChatLug;

    @NonNull
    public final TextView tvChatLug;

    /**
     * Private, so the only way to get an instance is through bind, after every argument was
     * checked non-null. Adjacent parameters often share a type, such as the View divider fields,
     * so a reordering here must be mirrored exactly in the call inside bind.
     */
    private CircleManageBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout titleBar,
            @NonNull ImageView ivBack,
            @NonNull TextView tvNoticeSection,
            @NonNull View viewNoticeSectionLine,
            @NonNull LinearLayout llNotice,
            @NonNull View viewNoticeLine,
            @NonNull TextView tvJoinSection,
            @NonNull View viewJoinSectionLine,
            @NonNull LinearLayout llJoinMode,
            @NonNull TextView tvJoinType,
            @NonNull View viewJoinLine,
            @NonNull LinearLayout llReleasePermissions,
            @NonNull LinearLayout llGuardModify,
            @NonNull ImageView ivShare,
            @NonNull ImageView ivExplicit,
            @NonNull ImageView ivOnlineLook,
            @NonNull ImageView ivSignLook,
            @NonNull TextView tvOwnerSection,
            @NonNull View viewOwnerSectionLine,
            @NonNull LinearLayout llOwnerSection,
            @NonNull View viewOwnerLine,
            @NonNull ConstraintLayout clGreeting,
            @NonNull ConstraintLayout clCityChatPay,
            @NonNull ConstraintLayout clCityChat,
            @NonNull TextView tvCityChat,
            @NonNull ConstraintLayout clChatLug,
            @NonNull TextView tvChatLug) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.ivBack = ivBack;
        this.tvNoticeSection = tvNoticeSection;
        this.viewNoticeSectionLine = viewNoticeSectionLine;
        this.llNotice = llNotice;
        this.viewNoticeLine = viewNoticeLine;
        this.tvJoinSection = tvJoinSection;
        this.viewJoinSectionLine = viewJoinSectionLine;
        this.llJoinMode = llJoinMode;
        this.tvJoinType = tvJoinType;
        this.viewJoinLine = viewJoinLine;
        this.llReleasePermissions = llReleasePermissions;
        this.llGuardModify = llGuardModify;
        this.ivShare = ivShare;
        this.ivExplicit = ivExplicit;
        this.ivOnlineLook = ivOnlineLook;
        this.ivSignLook = ivSignLook;
        this.tvOwnerSection = tvOwnerSection;
        this.viewOwnerSectionLine = viewOwnerSectionLine;
        this.llOwnerSection = llOwnerSection;
        this.viewOwnerLine = viewOwnerLine;
        this.clGreeting = clGreeting;
        this.clCityChatPay = clCityChatPay;
        this.clCityChat = clCityChat;
        this.tvCityChat = tvCityChat;
        this.clChatLug = clChatLug;
        this.tvChatLug = tvChatLug;
    }

    /**
     * Returns the same LinearLayout object that bind received and cast, stored unchanged in
     * rootView.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root carries no container layout params
     * until the caller places it somewhere.
     */
    @NonNull
    public static CircleManageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CircleManageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is the literal false, so inflation never attaches. The parent only shapes
        // the root's layout params, and the manual addView runs only on request, needing a
        // non-null parent then.
        View root = inflater.inflate(R.layout.circle_manage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CircleManageBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress, so the throw after the block reports
        // the exact view that failed. Example: if tv_join_type and cl_greeting are both absent,
        // the tenth lookup breaks and the message names tv_join_type; cl_greeting is never tried.
        int id;
        missingId:
        {
            // The declared type of each local sets the cast applied to the lookup result. A view
            // of the wrong class under an id throws ClassCastException at that assignment rather
            // than going through the missing-id path.
            id = R.id.title_bar;
            LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.tv_notice_section;
            TextView tvNoticeSection = ViewBindings.findChildViewById(rootView, id);
            if (tvNoticeSection == null) {
                break missingId;
            }

            // Here the target type is View, so this lookup succeeds for any view class, and only
            // an absent id breaks out.
            id = R.id.view_notice_section_line;
            View viewNoticeSectionLine = ViewBindings.findChildViewById(rootView, id);
            if (viewNoticeSectionLine == null) {
                break missingId;
            }

            id = R.id.ll_notice;
            LinearLayout llNotice = ViewBindings.findChildViewById(rootView, id);
            if (llNotice == null) {
                break missingId;
            }

            id = R.id.view_notice_line;
            View viewNoticeLine = ViewBindings.findChildViewById(rootView, id);
            if (viewNoticeLine == null) {
                break missingId;
            }

            id = R.id.tv_join_section;
            TextView tvJoinSection = ViewBindings.findChildViewById(rootView, id);
            if (tvJoinSection == null) {
                break missingId;
            }

            id = R.id.view_join_section_line;
            View viewJoinSectionLine = ViewBindings.findChildViewById(rootView, id);
            if (viewJoinSectionLine == null) {
                break missingId;
            }

            id = R.id.ll_join_mode;
            LinearLayout llJoinMode = ViewBindings.findChildViewById(rootView, id);
            if (llJoinMode == null) {
                break missingId;
            }

            id = R.id.tv_join_type;
            TextView tvJoinType = ViewBindings.findChildViewById(rootView, id);
            if (tvJoinType == null) {
                break missingId;
            }

            id = R.id.view_join_line;
            View viewJoinLine = ViewBindings.findChildViewById(rootView, id);
            if (viewJoinLine == null) {
                break missingId;
            }

            id = R.id.ll_release_permissions;
            LinearLayout llReleasePermissions = ViewBindings.findChildViewById(rootView, id);
            if (llReleasePermissions == null) {
                break missingId;
            }

            id = R.id.ll_guard_modify;
            LinearLayout llGuardModify = ViewBindings.findChildViewById(rootView, id);
            if (llGuardModify == null) {
                break missingId;
            }

            id = R.id.iv_share;
            ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
            if (ivShare == null) {
                break missingId;
            }

            id = R.id.iv_explicit;
            ImageView ivExplicit = ViewBindings.findChildViewById(rootView, id);
            if (ivExplicit == null) {
                break missingId;
            }

            id = R.id.iv_online_look;
            ImageView ivOnlineLook = ViewBindings.findChildViewById(rootView, id);
            if (ivOnlineLook == null) {
                break missingId;
            }

            id = R.id.iv_sign_look;
            ImageView ivSignLook = ViewBindings.findChildViewById(rootView, id);
            if (ivSignLook == null) {
                break missingId;
            }

            // Views found in earlier steps live only in locals of this block, so a later failure
            // discards them and nothing partially bound escapes.
            id = R.id.tv_owner_section;
            TextView tvOwnerSection = ViewBindings.findChildViewById(rootView, id);
            if (tvOwnerSection == null) {
                break missingId;
            }

            id = R.id.view_owner_section_line;
            View viewOwnerSectionLine = ViewBindings.findChildViewById(rootView, id);
            if (viewOwnerSectionLine == null) {
                break missingId;
            }

            id = R.id.ll_owner_section;
            LinearLayout llOwnerSection = ViewBindings.findChildViewById(rootView, id);
            if (llOwnerSection == null) {
                break missingId;
            }

            id = R.id.view_owner_line;
            View viewOwnerLine = ViewBindings.findChildViewById(rootView, id);
            if (viewOwnerLine == null) {
                break missingId;
            }

            // From here, lookups expect the androidx ConstraintLayout. A different layout class
            // under these ids throws ClassCastException instead of reaching the missing-id
            // message.
            id = R.id.cl_greeting;
            ConstraintLayout clGreeting = ViewBindings.findChildViewById(rootView, id);
            if (clGreeting == null) {
                break missingId;
            }

            id = R.id.cl_city_chat_pay;
            ConstraintLayout clCityChatPay = ViewBindings.findChildViewById(rootView, id);
            if (clCityChatPay == null) {
                break missingId;
            }

            id = R.id.cl_city_chat;
            ConstraintLayout clCityChat = ViewBindings.findChildViewById(rootView, id);
            if (clCityChat == null) {
                break missingId;
            }

            id = R.id.tv_city_chat;
            TextView tvCityChat = ViewBindings.findChildViewById(rootView, id);
            if (tvCityChat == null) {
                break missingId;
            }

            id = R.id.cl_chat_lug;
            ConstraintLayout clChatLug = ViewBindings.findChildViewById(rootView, id);
            if (clChatLug == null) {
                break missingId;
            }

            id = R.id.tv_chat_lug;
            TextView tvChatLug = ViewBindings.findChildViewById(rootView, id);
            if (tvChatLug == null) {
                break missingId;
            }

            // Reached only after all twenty-seven lookups found views. The argument list follows
            // the constructor's parameter order, and several neighbouring arguments share a type,
            // so a misplaced one would still compile but wire the wrong view.
            return new CircleManageBinding((LinearLayout) rootView, titleBar, ivBack,
                    tvNoticeSection, viewNoticeSectionLine, llNotice, viewNoticeLine, tvJoinSection,
                    viewJoinSectionLine, llJoinMode, tvJoinType, viewJoinLine, llReleasePermissions,
                    llGuardModify, ivShare, ivExplicit, ivOnlineLook, ivSignLook, tvOwnerSection,
                    viewOwnerSectionLine, llOwnerSection, viewOwnerLine, clGreeting, clCityChatPay,
                    clCityChat, tvCityChat, clChatLug, tvChatLug);
        }
        // getResourceName turns the integer into package:type/entry text. A missing tv_chat_lug,
        // for instance, gives a message ending in id/tv_chat_lug.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
