/*
 * Binds the circle_detail_setting layout: a LinearLayout root over many LinearLayout sections,
 * ImageViews, TextViews, a RecyclerView and several plain Views. inflate creates the layout and
 * passes its root to bind, which resolves 27 children by id in field order. All of them are
 * required. The first id not found stops the lookups and is reported by resource name in a
 * NullPointerException, and the instance is built only after every lookup succeeds.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yuxin.jinyun.R;

/**
 * View binding for R.layout.circle_detail_setting, in the form the view-binding generator gives.
 */
public final class CircleDetailSettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Every field is public final and set once by the constructor. Callers hold the views of the
     * bound tree itself, so changes made through them act on that tree.
     */
    @NonNull
    public final LinearLayout topBar;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final TextView tvGroupName;

    @NonNull
    public final TextView tvId;

    @NonNull
    public final TextView tvJoinType;

    @NonNull
    public final RecyclerView rvStatistics;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final TextView tvNick;

    @NonNull
    public final TextView tvJoinTime;

    @NonNull
    public final LinearLayout layoutMembers;

    @NonNull
    public final TextView tvUserNum;

    /**
     * Declared as plain View, so the lookup accepts a view of any class under members_line.
     * manageLine, orderLine, signInSettingLine, wechatSetLine and nonMemberLine follow the same
     * rule.
     */
    @NonNull
    public final View membersLine;

    @NonNull
    public final LinearLayout layoutManage;

    @NonNull
    public final View manageLine;

    @NonNull
    public final LinearLayout layoutEditProfile;

    @NonNull
    public final LinearLayout layoutOrder;

    @NonNull
    public final View orderLine;

    @NonNull
    public final LinearLayout layoutSignInSetting;

    @NonNull
    public final View signInSettingLine;

    @NonNull
    public final LinearLayout layoutWechatSet;

    @NonNull
    public final TextView tvLookWechat;

    @NonNull
    public final View wechatSetLine;

    @NonNull
    public final LinearLayout layoutInvite;

    @NonNull
    public final LinearLayout nonMemberLayout;

    @NonNull
    public final View nonMemberLine;

    /**
     * Takes the root plus the 27 children in the order bind finds them. Keep the order the same in
     * both places: many parameters share a type, and a swap would still compile.
     */
    private CircleDetailSettingBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout topBar,
            @NonNull ImageView ivBack,
            @NonNull ImageView ivMore,
            @NonNull ImageView ivCover,
            @NonNull TextView tvGroupName,
            @NonNull TextView tvId,
            @NonNull TextView tvJoinType,
            @NonNull RecyclerView rvStatistics,
            @NonNull ImageView ivAvatar,
            @NonNull TextView tvNick,
            @NonNull TextView tvJoinTime,
            @NonNull LinearLayout layoutMembers,
            @NonNull TextView tvUserNum,
            @NonNull View membersLine,
            @NonNull LinearLayout layoutManage,
            @NonNull View manageLine,
            @NonNull LinearLayout layoutEditProfile,
            @NonNull LinearLayout layoutOrder,
            @NonNull View orderLine,
            @NonNull LinearLayout layoutSignInSetting,
            @NonNull View signInSettingLine,
            @NonNull LinearLayout layoutWechatSet,
            @NonNull TextView tvLookWechat,
            @NonNull View wechatSetLine,
            @NonNull LinearLayout layoutInvite,
            @NonNull LinearLayout nonMemberLayout,
            @NonNull View nonMemberLine) {
        // Only assignment. No view is checked again here, so the non-null guarantee rests on bind.
        this.rootView = rootView;
        this.topBar = topBar;
        this.ivBack = ivBack;
        this.ivMore = ivMore;
        this.ivCover = ivCover;
        this.tvGroupName = tvGroupName;
        this.tvId = tvId;
        this.tvJoinType = tvJoinType;
        this.rvStatistics = rvStatistics;
        this.ivAvatar = ivAvatar;
        this.tvNick = tvNick;
        this.tvJoinTime = tvJoinTime;
        this.layoutMembers = layoutMembers;
        this.tvUserNum = tvUserNum;
        this.membersLine = membersLine;
        this.layoutManage = layoutManage;
        this.manageLine = manageLine;
        this.layoutEditProfile = layoutEditProfile;
        this.layoutOrder = layoutOrder;
        this.orderLine = orderLine;
        this.layoutSignInSetting = layoutSignInSetting;
        this.signInSettingLine = signInSettingLine;
        this.layoutWechatSet = layoutWechatSet;
        this.tvLookWechat = tvLookWechat;
        this.wechatSetLine = wechatSetLine;
        this.layoutInvite = layoutInvite;
        this.nonMemberLayout = nonMemberLayout;
        this.nonMemberLine = nonMemberLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the top view held since bind, the same object that inflate created or that the
        // caller passed to bind.
        return rootView;
    }

    @NonNull
    public static CircleDetailSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout params are not resolved against any container
        // and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CircleDetailSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params and attachToRoot stays false, so bind always
        // receives this layout's own root. Attaching is done by hand and needs a non-null parent
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.circle_detail_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CircleDetailSettingBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets each failed lookup jump to the error path with id still holding
        // its id. The String of the same name declared after the block does not clash, since
        // labels have their own namespace.
        missingId:
        {
            id = R.id.top_bar;
            // Besides presence, the declared type is enforced by the cast the generic call gets on
            // assignment. A view of another class under top_bar throws ClassCastException, not the
            // missing-id exception.
            LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_more;
            ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
            if (ivMore == null) {
                break missingId;
            }

            id = R.id.iv_cover;
            ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.tv_group_name;
            TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
            if (tvGroupName == null) {
                break missingId;
            }

            id = R.id.tv_id;
            TextView tvId = ViewBindings.findChildViewById(rootView, id);
            if (tvId == null) {
                break missingId;
            }

            id = R.id.tv_join_type;
            TextView tvJoinType = ViewBindings.findChildViewById(rootView, id);
            if (tvJoinType == null) {
                break missingId;
            }

            id = R.id.rv_statistics;
            RecyclerView rvStatistics = ViewBindings.findChildViewById(rootView, id);
            if (rvStatistics == null) {
                break missingId;
            }

            // iv_avatar and tv_nick are ids also used by other layouts. Each lookup here searches
            // only below this root, so views from those layouts are never picked up.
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

            id = R.id.tv_join_time;
            TextView tvJoinTime = ViewBindings.findChildViewById(rootView, id);
            if (tvJoinTime == null) {
                break missingId;
            }

            // layoutMembers and tvUserNum are both looked up from the root. The order of these
            // checks, not nesting in the layout, decides which missing id is reported.
            id = R.id.layout_members;
            LinearLayout layoutMembers = ViewBindings.findChildViewById(rootView, id);
            if (layoutMembers == null) {
                break missingId;
            }

            id = R.id.tv_user_num;
            TextView tvUserNum = ViewBindings.findChildViewById(rootView, id);
            if (tvUserNum == null) {
                break missingId;
            }

            id = R.id.members_line;
            // Because membersLine is typed View, this assignment never throws ClassCastException.
            // Only a missing id can stop it.
            View membersLine = ViewBindings.findChildViewById(rootView, id);
            if (membersLine == null) {
                break missingId;
            }

            id = R.id.layout_manage;
            LinearLayout layoutManage = ViewBindings.findChildViewById(rootView, id);
            if (layoutManage == null) {
                break missingId;
            }

            id = R.id.manage_line;
            View manageLine = ViewBindings.findChildViewById(rootView, id);
            if (manageLine == null) {
                break missingId;
            }

            id = R.id.layout_edit_profile;
            LinearLayout layoutEditProfile = ViewBindings.findChildViewById(rootView, id);
            if (layoutEditProfile == null) {
                break missingId;
            }

            id = R.id.layout_order;
            LinearLayout layoutOrder = ViewBindings.findChildViewById(rootView, id);
            if (layoutOrder == null) {
                break missingId;
            }

            id = R.id.order_line;
            View orderLine = ViewBindings.findChildViewById(rootView, id);
            if (orderLine == null) {
                break missingId;
            }

            id = R.id.layout_sign_in_setting;
            LinearLayout layoutSignInSetting = ViewBindings.findChildViewById(rootView, id);
            if (layoutSignInSetting == null) {
                break missingId;
            }

            id = R.id.sign_in_setting_line;
            View signInSettingLine = ViewBindings.findChildViewById(rootView, id);
            if (signInSettingLine == null) {
                break missingId;
            }

            id = R.id.layout_wechat_set;
            LinearLayout layoutWechatSet = ViewBindings.findChildViewById(rootView, id);
            if (layoutWechatSet == null) {
                break missingId;
            }

            id = R.id.tv_look_wechat;
            TextView tvLookWechat = ViewBindings.findChildViewById(rootView, id);
            if (tvLookWechat == null) {
                break missingId;
            }

            id = R.id.wechat_set_line;
            View wechatSetLine = ViewBindings.findChildViewById(rootView, id);
            if (wechatSetLine == null) {
                break missingId;
            }

            id = R.id.layout_invite;
            LinearLayout layoutInvite = ViewBindings.findChildViewById(rootView, id);
            if (layoutInvite == null) {
                break missingId;
            }

            id = R.id.non_member_layout;
            LinearLayout nonMemberLayout = ViewBindings.findChildViewById(rootView, id);
            if (nonMemberLayout == null) {
                break missingId;
            }

            id = R.id.non_member_line;
            // Last lookup. Getting past it means all 27 children exist.
            View nonMemberLine = ViewBindings.findChildViewById(rootView, id);
            if (nonMemberLine == null) {
                break missingId;
            }

            // The root cast is the only check left. A top view other than a LinearLayout throws
            // ClassCastException here, after every child lookup has passed.
            return new CircleDetailSettingBinding((LinearLayout) rootView, topBar, ivBack, ivMore,
                    ivCover, tvGroupName, tvId, tvJoinType, rvStatistics, ivAvatar, tvNick,
                    tvJoinTime, layoutMembers, tvUserNum, membersLine, layoutManage, manageLine,
                    layoutEditProfile, layoutOrder, orderLine, layoutSignInSetting,
                    signInSettingLine, layoutWechatSet, tvLookWechat, wechatSetLine, layoutInvite,
                    nonMemberLayout, nonMemberLine);
        }
        // id keeps the value of the lookup that broke out. For example, a layout missing both
        // layout_order and layout_invite reports layout_order, since it is checked first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
