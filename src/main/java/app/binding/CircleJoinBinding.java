/*
 * Binds the circle_join layout: inflate creates the tree, bind resolves seventeen required child
 * ids against it one after another, and the private constructor stores the root and every found
 * view in final public fields. Callers then work through these fields instead of searching the
 * tree again. The lookup order is fixed, so when several children are absent the error names the
 * earliest in that order. No instance exists unless every lookup succeeded.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yuxin.jinyun.R;

/**
 * View binding for R.layout.circle_join, in the form the view-binding generator gives.
 */
public final class CircleJoinBinding implements ViewBinding {
    /**
     * Outer view of the layout and the value of getRoot. It comes from casting the view handed to
     * bind, so that view has to be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout titleBar;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final ImageView ivCoverBg;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvShortId;

    @NonNull
    public final TextView tvPostCount;

    @NonNull
    public final TextView tvActiveDays;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvCycle;

    @NonNull
    public final LinearLayout payLayout;

    @NonNull
    public final LinearLayout alipayLayout;

    @NonNull
    public final ImageView alipayCheck;

    @NonNull
    public final LinearLayout wechatLayout;

    @NonNull
    public final ImageView wechatCheck;

    @NonNull
    public final TextView joinButton;

    /**
     * Private, so instances only come from bind, which has already checked that each argument is
     * non-null. Many parameters share a type, so the order here must match the call in bind:
     * swapping two TextView arguments would compile yet bind the wrong views.
     */
    private CircleJoinBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout titleBar,
            @NonNull ImageView closeButton,
            @NonNull ImageView ivCoverBg,
            @NonNull ImageView ivCover,
            @NonNull TextView tvName,
            @NonNull TextView tvShortId,
            @NonNull TextView tvPostCount,
            @NonNull TextView tvActiveDays,
            @NonNull TextView tvContent,
            @NonNull TextView tvPrice,
            @NonNull TextView tvCycle,
            @NonNull LinearLayout payLayout,
            @NonNull LinearLayout alipayLayout,
            @NonNull ImageView alipayCheck,
            @NonNull LinearLayout wechatLayout,
            @NonNull ImageView wechatCheck,
            @NonNull TextView joinButton) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.closeButton = closeButton;
        this.ivCoverBg = ivCoverBg;
        this.ivCover = ivCover;
        this.tvName = tvName;
        this.tvShortId = tvShortId;
        this.tvPostCount = tvPostCount;
        this.tvActiveDays = tvActiveDays;
        this.tvContent = tvContent;
        this.tvPrice = tvPrice;
        this.tvCycle = tvCycle;
        this.payLayout = payLayout;
        this.alipayLayout = alipayLayout;
        this.alipayCheck = alipayCheck;
        this.wechatLayout = wechatLayout;
        this.wechatCheck = wechatCheck;
        this.joinButton = joinButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflated root gets no layout params from a container and is left
     * detached; the caller adds getRoot to a hierarchy itself if it needs one.
     */
    @NonNull
    public static CircleJoinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CircleJoinBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here, because the third argument is the literal false. The
        // parent only supplies layout params. The optional addView below does the attaching, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.circle_join, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CircleJoinBinding bind(@NonNull View rootView) {
        // id is reassigned just before each lookup, so after a break it still holds the id that
        // failed. For example, if iv_cover and tv_price are both absent, lookups stop at the
        // fourth step and the error names iv_cover, never reaching tv_price.
        int id;
        missingId:
        {
            id = R.id.title_bar;
            // The variable's declared type decides the cast applied to the lookup result. A view
            // of another class under this id therefore throws ClassCastException here instead of
            // producing the missing-id error.
            LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.close_button;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.iv_cover_bg;
            ImageView ivCoverBg = ViewBindings.findChildViewById(rootView, id);
            if (ivCoverBg == null) {
                break missingId;
            }

            id = R.id.iv_cover;
            ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_short_id;
            TextView tvShortId = ViewBindings.findChildViewById(rootView, id);
            if (tvShortId == null) {
                break missingId;
            }

            id = R.id.tv_post_count;
            TextView tvPostCount = ViewBindings.findChildViewById(rootView, id);
            if (tvPostCount == null) {
                break missingId;
            }

            id = R.id.tv_active_days;
            TextView tvActiveDays = ViewBindings.findChildViewById(rootView, id);
            if (tvActiveDays == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_cycle;
            TextView tvCycle = ViewBindings.findChildViewById(rootView, id);
            if (tvCycle == null) {
                break missingId;
            }

            id = R.id.pay_layout;
            LinearLayout payLayout = ViewBindings.findChildViewById(rootView, id);
            if (payLayout == null) {
                break missingId;
            }

            id = R.id.alipay_layout;
            LinearLayout alipayLayout = ViewBindings.findChildViewById(rootView, id);
            if (alipayLayout == null) {
                break missingId;
            }

            id = R.id.alipay_check;
            ImageView alipayCheck = ViewBindings.findChildViewById(rootView, id);
            if (alipayCheck == null) {
                break missingId;
            }

            id = R.id.wechat_layout;
            LinearLayout wechatLayout = ViewBindings.findChildViewById(rootView, id);
            if (wechatLayout == null) {
                break missingId;
            }

            id = R.id.wechat_check;
            ImageView wechatCheck = ViewBindings.findChildViewById(rootView, id);
            if (wechatCheck == null) {
                break missingId;
            }

            id = R.id.join_button;
            TextView joinButton = ViewBindings.findChildViewById(rootView, id);
            if (joinButton == null) {
                break missingId;
            }

            // Reached only when all seventeen lookups returned views. The root cast happens at
            // this point, after the children were checked.
            return new CircleJoinBinding((LinearLayout) rootView, titleBar, closeButton, ivCoverBg,
                    ivCover, tvName, tvShortId, tvPostCount, tvActiveDays, tvContent, tvPrice,
                    tvCycle, payLayout, alipayLayout, alipayCheck, wechatLayout, wechatCheck,
                    joinButton);
        }
        // Resources.getResourceName gives the id in package:type/entry form, so a missing
        // join_button yields a message ending in id/join_button rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
