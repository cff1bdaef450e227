/*
 * Holds typed references to twenty-one views inside an inflated R.layout.activity_travel_detail
 * tree whose root is a LinearLayout. Both inflate overloads hand the new tree to bind. bind
 * resolves the ids one after another in field order, stops at the first null and throws naming it.
 * Otherwise it passes all twenty-one views plus the root to the private constructor, so every
 * field is final and non-null once an instance exists.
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
 * View binding for R.layout.activity_travel_detail, in the form the view-binding generator gives.
 */
public final class ActivityTravelDetailBinding implements ViewBinding {
    /**
     * The root given to bind, cast to LinearLayout there; getRoot returns it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout titleBar;

    /**
     * R.id.iv_back and R.id.rv_images also appear in other bindings in this package; each bind
     * searches only below its own root, so the shared names resolve per layout.
     */
    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvEdit;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final TextView tvNick;

    /**
     * llSex and ivSex are separate ids; the LinearLayout and the ImageView are exposed
     * independently.
     */
    @NonNull
    public final LinearLayout llSex;

    @NonNull
    public final ImageView ivSex;

    @NonNull
    public final TextView tvAge;

    @NonNull
    public final TextView tvUserId;

    @NonNull
    public final TextView tvCity;

    @NonNull
    public final TextView tvGuideType;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvIdleTime;

    @NonNull
    public final TextView tvVehicle;

    @NonNull
    public final TextView tvHobby;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final RecyclerView rvImages;

    /**
     * tvGetWechat and tvChat are plain TextViews; nothing here attaches click handlers to them.
     */
    @NonNull
    public final TextView tvGetWechat;

    @NonNull
    public final TextView tvChat;

    /**
     * btnCancel and btnConfirm are typed TextView, so the layout's views for these ids must be
     * TextView or a subclass such as Button; otherwise the assignment in bind throws
     * ClassCastException.
     */
    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnConfirm;

    /**
     * Private and called only from bind, with twenty-two arguments in the same order as the
     * fields.
     */
    private ActivityTravelDetailBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout titleBar,
            @NonNull ImageView ivBack,
            @NonNull TextView tvEdit,
            @NonNull ImageView ivAvatar,
            @NonNull TextView tvNick,
            @NonNull LinearLayout llSex,
            @NonNull ImageView ivSex,
            @NonNull TextView tvAge,
            @NonNull TextView tvUserId,
            @NonNull TextView tvCity,
            @NonNull TextView tvGuideType,
            @NonNull TextView tvPrice,
            @NonNull TextView tvIdleTime,
            @NonNull TextView tvVehicle,
            @NonNull TextView tvHobby,
            @NonNull TextView tvContent,
            @NonNull RecyclerView rvImages,
            @NonNull TextView tvGetWechat,
            @NonNull TextView tvChat,
            @NonNull TextView btnCancel,
            @NonNull TextView btnConfirm) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.ivBack = ivBack;
        this.tvEdit = tvEdit;
        this.ivAvatar = ivAvatar;
        this.tvNick = tvNick;
        this.llSex = llSex;
        this.ivSex = ivSex;
        this.tvAge = tvAge;
        this.tvUserId = tvUserId;
        this.tvCity = tvCity;
        this.tvGuideType = tvGuideType;
        this.tvPrice = tvPrice;
        this.tvIdleTime = tvIdleTime;
        this.tvVehicle = tvVehicle;
        this.tvHobby = tvHobby;
        this.tvContent = tvContent;
        this.rvImages = rvImages;
        this.tvGetWechat = tvGetWechat;
        this.tvChat = tvChat;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
    }

    /**
     * Returns LinearLayout instead of View, narrowing ViewBinding's signature so callers need no
     * cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Detached inflation: the parent is null, so the root gets no container LayoutParams.
     */
    @NonNull
    public static ActivityTravelDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTravelDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so root is the layout's own root, which bind requires; a
        // non-null parent only lends LayoutParams.
        View root = inflater.inflate(R.layout.activity_travel_detail, parent, false);
        // Attaching with a null parent throws NullPointerException here, after inflation.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTravelDetailBinding bind(@NonNull View rootView) {
        // Updated before every lookup so that a break leaves it on the id that failed.
        int id;
        missingId:
        {
            // Lookups run in field order. Example: if tv_content is missing, the fifteen before it
            // succeed and the sixteenth returns null. id stays R.id.tv_content, and the five after
            // it are never searched.
            id = R.id.title_bar;
            // findChildViewById searches the root's children and their subtrees, not the root
            // itself, and returns null when nothing matches.
            LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.tv_edit;
            TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
            if (tvEdit == null) {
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

            id = R.id.ll_sex;
            LinearLayout llSex = ViewBindings.findChildViewById(rootView, id);
            if (llSex == null) {
                break missingId;
            }

            id = R.id.iv_sex;
            ImageView ivSex = ViewBindings.findChildViewById(rootView, id);
            if (ivSex == null) {
                break missingId;
            }

            id = R.id.tv_age;
            TextView tvAge = ViewBindings.findChildViewById(rootView, id);
            if (tvAge == null) {
                break missingId;
            }

            id = R.id.tv_user_id;
            TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
            if (tvUserId == null) {
                break missingId;
            }

            id = R.id.tv_city;
            TextView tvCity = ViewBindings.findChildViewById(rootView, id);
            if (tvCity == null) {
                break missingId;
            }

            // Each of these TextView lookups repeats the same three steps: set id, search, break
            // on null.
            id = R.id.tv_guide_type;
            TextView tvGuideType = ViewBindings.findChildViewById(rootView, id);
            if (tvGuideType == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_idle_time;
            TextView tvIdleTime = ViewBindings.findChildViewById(rootView, id);
            if (tvIdleTime == null) {
                break missingId;
            }

            id = R.id.tv_vehicle;
            TextView tvVehicle = ViewBindings.findChildViewById(rootView, id);
            if (tvVehicle == null) {
                break missingId;
            }

            id = R.id.tv_hobby;
            TextView tvHobby = ViewBindings.findChildViewById(rootView, id);
            if (tvHobby == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            // rvImages is exposed without an adapter or layout manager; callers set those before
            // the list can show items.
            id = R.id.rv_images;
            RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
            if (rvImages == null) {
                break missingId;
            }

            id = R.id.tv_get_wechat;
            TextView tvGetWechat = ViewBindings.findChildViewById(rootView, id);
            if (tvGetWechat == null) {
                break missingId;
            }

            id = R.id.tv_chat;
            TextView tvChat = ViewBindings.findChildViewById(rootView, id);
            if (tvChat == null) {
                break missingId;
            }

            id = R.id.btn_cancel;
            TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_confirm;
            TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            // The root cast throws ClassCastException unless the layout's root is a LinearLayout;
            // this is the only type check on the root.
            return new ActivityTravelDetailBinding((LinearLayout) rootView, titleBar, ivBack,
                    tvEdit, ivAvatar, tvNick, llSex, ivSex, tvAge, tvUserId, tvCity, tvGuideType,
                    tvPrice, tvIdleTime, tvVehicle, tvHobby, tvContent, rvImages, tvGetWechat,
                    tvChat, btnCancel, btnConfirm);
        }
        // Reached only by a break; getResourceName turns the int id into a readable
        // package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so no caller can hold a partly bound instance.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
