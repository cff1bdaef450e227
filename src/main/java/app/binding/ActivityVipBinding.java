/*
 * Holds typed references to thirty views inside an inflated R.layout.activity_vip tree with a
 * LinearLayout root. The inflate overloads create the tree and defer to bind. bind resolves each
 * id in field order, throws naming the first id whose view is absent, and otherwise passes all
 * thirty views with the root to the private constructor. The resource ids mix two naming styles:
 * snake case for rl_back, ll_pt and rl_back1, camel case for the rest. Each field's id must
 * therefore match the layout exactly as written.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.yuxin.jinyun.R;

/**
 * View binding for R.layout.activity_vip, in the form the view-binding generator gives.
 */
public final class ActivityVipBinding implements ViewBinding {
    /**
     * The root view bind received, cast to LinearLayout; getRoot returns it.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * rlBack and rlBack1 are two distinct RelativeLayouts from R.id.rl_back and R.id.rl_back1;
     * they are looked up first and last.
     */
    @NonNull
    public final RelativeLayout rlBack;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final TextView tvNick;

    @NonNull
    public final ImageView ivVipBadge;

    @NonNull
    public final TextView tvVipStatus;

    /**
     * In the lookup order, llPt is followed by tvNormal and vNormalLine, and llGj by tvHigh and
     * vHighLine.
     */
    @NonNull
    public final LinearLayout llPt;

    @NonNull
    public final TextView tvNormal;

    /**
     * Declared as plain View, so any view class found for R.id.vNormalLine passes the type check;
     * only a missing id fails.
     */
    @NonNull
    public final View vNormalLine;

    @NonNull
    public final LinearLayout llGj;

    @NonNull
    public final TextView tvHigh;

    @NonNull
    public final View vHighLine;

    @NonNull
    public final RelativeLayout rlPrice;

    @NonNull
    public final ImageView ivVipLevel;

    @NonNull
    public final TextView tvVipPrice;

    @NonNull
    public final TextView tvPriceUnit;

    @NonNull
    public final TextView tvMonths;

    /**
     * The only RecyclerView in this binding; nothing here sets its adapter or layout manager.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * tvVip1 to tvVip6 are six independent TextViews, each with its own id, looked up in numeric
     * order.
     */
    @NonNull
    public final TextView tvVip1;

    @NonNull
    public final TextView tvVip2;

    @NonNull
    public final TextView tvVip3;

    @NonNull
    public final TextView tvVip4;

    @NonNull
    public final TextView tvVip5;

    @NonNull
    public final TextView tvVip6;

    /**
     * Typed CheckBox, so the layout's view for R.id.cbAgree must be a CheckBox or a subclass; its
     * checked state is not read here.
     */
    @NonNull
    public final CheckBox cbAgree;

    @NonNull
    public final TextView tvUserAgreement;

    @NonNull
    public final TextView tvPrivacy;

    /**
     * tvSubmit and ivSubmit are separate ids, a TextView and an ImageView, so either lookup can
     * fail on its own.
     */
    @NonNull
    public final TextView tvSubmit;

    @NonNull
    public final ImageView ivSubmit;

    @NonNull
    public final TextView tvOpen;

    @NonNull
    public final RelativeLayout rlBack1;

    /**
     * Private; only bind calls it, with thirty-one arguments in field order, after every lookup
     * has succeeded.
     */
    private ActivityVipBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout rlBack,
            @NonNull ImageView ivAvatar,
            @NonNull TextView tvNick,
            @NonNull ImageView ivVipBadge,
            @NonNull TextView tvVipStatus,
            @NonNull LinearLayout llPt,
            @NonNull TextView tvNormal,
            @NonNull View vNormalLine,
            @NonNull LinearLayout llGj,
            @NonNull TextView tvHigh,
            @NonNull View vHighLine,
            @NonNull RelativeLayout rlPrice,
            @NonNull ImageView ivVipLevel,
            @NonNull TextView tvVipPrice,
            @NonNull TextView tvPriceUnit,
            @NonNull TextView tvMonths,
            @NonNull RecyclerView recyclerView,
            @NonNull TextView tvVip1,
            @NonNull TextView tvVip2,
            @NonNull TextView tvVip3,
            @NonNull TextView tvVip4,
            @NonNull TextView tvVip5,
            @NonNull TextView tvVip6,
            @NonNull CheckBox cbAgree,
            @NonNull TextView tvUserAgreement,
            @NonNull TextView tvPrivacy,
            @NonNull TextView tvSubmit,
            @NonNull ImageView ivSubmit,
            @NonNull TextView tvOpen,
            @NonNull RelativeLayout rlBack1) {
        this.rootView = rootView;
        this.rlBack = rlBack;
        this.ivAvatar = ivAvatar;
        this.tvNick = tvNick;
        this.ivVipBadge = ivVipBadge;
        this.tvVipStatus = tvVipStatus;
        this.llPt = llPt;
        this.tvNormal = tvNormal;
        this.vNormalLine = vNormalLine;
        this.llGj = llGj;
        this.tvHigh = tvHigh;
        this.vHighLine = vHighLine;
        this.rlPrice = rlPrice;
        this.ivVipLevel = ivVipLevel;
        this.tvVipPrice = tvVipPrice;
        this.tvPriceUnit = tvPriceUnit;
        this.tvMonths = tvMonths;
        this.recyclerView = recyclerView;
        this.tvVip1 = tvVip1;
        this.tvVip2 = tvVip2;
        this.tvVip3 = tvVip3;
        this.tvVip4 = tvVip4;
        this.tvVip5 = tvVip5;
        this.tvVip6 = tvVip6;
        this.cbAgree = cbAgree;
        this.tvUserAgreement = tvUserAgreement;
        this.tvPrivacy = tvPrivacy;
        this.tvSubmit = tvSubmit;
        this.ivSubmit = ivSubmit;
        this.tvOpen = tvOpen;
        this.rlBack1 = rlBack1;
    }

    /**
     * Narrows ViewBinding's View return type to LinearLayout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates detached with a null parent, so the root gets no container LayoutParams.
     */
    @NonNull
    public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so root is the layout's own root and can go to bind; a
        // non-null parent still lends LayoutParams.
        View root = inflater.inflate(R.layout.activity_vip, parent, false);
        // Requires a non-null parent when true; a null one throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVipBinding bind(@NonNull View rootView) {
        // Written before every lookup; after a break it names the view that was not found.
        int id;
        missingId:
        {
            // Worked case: if tvVip4 is absent, the twenty lookups before it succeed and the
            // twenty-first returns null. id stays R.id.tvVip4, and the nine after it are never
            // searched.
            id = R.id.rl_back;
            // findChildViewById looks through the root's children and their subtrees, not at the
            // root itself, and returns null on no match.
            RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
            if (rlBack == null) {
                break missingId;
            }
            // From here the ids switch to camel case; ll_pt and rl_back1 further on go back to
            // snake case.
            id = R.id.ivAvatar;
            ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }
            id = R.id.tvNick;
            TextView tvNick = ViewBindings.findChildViewById(rootView, id);
            if (tvNick == null) {
                break missingId;
            }
            id = R.id.ivVipBadge;
            ImageView ivVipBadge = ViewBindings.findChildViewById(rootView, id);
            if (ivVipBadge == null) {
                break missingId;
            }
            id = R.id.tvVipStatus;
            TextView tvVipStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvVipStatus == null) {
                break missingId;
            }
            id = R.id.ll_pt;
            LinearLayout llPt = ViewBindings.findChildViewById(rootView, id);
            if (llPt == null) {
                break missingId;
            }
            id = R.id.tvNormal;
            TextView tvNormal = ViewBindings.findChildViewById(rootView, id);
            if (tvNormal == null) {
                break missingId;
            }
            id = R.id.vNormalLine;
            // The target type View accepts whatever class is found, so this lookup can fail only
            // by absence.
            View vNormalLine = ViewBindings.findChildViewById(rootView, id);
            if (vNormalLine == null) {
                break missingId;
            }
            id = R.id.llGj;
            LinearLayout llGj = ViewBindings.findChildViewById(rootView, id);
            if (llGj == null) {
                break missingId;
            }
            id = R.id.tvHigh;
            TextView tvHigh = ViewBindings.findChildViewById(rootView, id);
            if (tvHigh == null) {
                break missingId;
            }
            id = R.id.vHighLine;
            View vHighLine = ViewBindings.findChildViewById(rootView, id);
            if (vHighLine == null) {
                break missingId;
            }
            id = R.id.rlPrice;
            RelativeLayout rlPrice = ViewBindings.findChildViewById(rootView, id);
            if (rlPrice == null) {
                break missingId;
            }
            id = R.id.ivVipLevel;
            ImageView ivVipLevel = ViewBindings.findChildViewById(rootView, id);
            if (ivVipLevel == null) {
                break missingId;
            }
            id = R.id.tvVipPrice;
            TextView tvVipPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvVipPrice == null) {
                break missingId;
            }
            id = R.id.tvPriceUnit;
            TextView tvPriceUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceUnit == null) {
                break missingId;
            }
            id = R.id.tvMonths;
            TextView tvMonths = ViewBindings.findChildViewById(rootView, id);
            if (tvMonths == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            // The six tvVip lookups run one after another; a gap at tvVip1 stops the search before
            // tvVip2 is tried.
            id = R.id.tvVip1;
            TextView tvVip1 = ViewBindings.findChildViewById(rootView, id);
            if (tvVip1 == null) {
                break missingId;
            }
            id = R.id.tvVip2;
            TextView tvVip2 = ViewBindings.findChildViewById(rootView, id);
            if (tvVip2 == null) {
                break missingId;
            }
            id = R.id.tvVip3;
            TextView tvVip3 = ViewBindings.findChildViewById(rootView, id);
            if (tvVip3 == null) {
                break missingId;
            }
            id = R.id.tvVip4;
            TextView tvVip4 = ViewBindings.findChildViewById(rootView, id);
            if (tvVip4 == null) {
                break missingId;
            }
            id = R.id.tvVip5;
            TextView tvVip5 = ViewBindings.findChildViewById(rootView, id);
            if (tvVip5 == null) {
                break missingId;
            }
            id = R.id.tvVip6;
            TextView tvVip6 = ViewBindings.findChildViewById(rootView, id);
            if (tvVip6 == null) {
                break missingId;
            }
            id = R.id.cbAgree;
            // If the view with this id is not a CheckBox, the assignment throws ClassCastException
            // before the null check runs.
            CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
            if (cbAgree == null) {
                break missingId;
            }
            id = R.id.tvUserAgreement;
            TextView tvUserAgreement = ViewBindings.findChildViewById(rootView, id);
            if (tvUserAgreement == null) {
                break missingId;
            }
            id = R.id.tvPrivacy;
            TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (tvPrivacy == null) {
                break missingId;
            }
            id = R.id.tvSubmit;
            TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmit == null) {
                break missingId;
            }
            id = R.id.ivSubmit;
            ImageView ivSubmit = ViewBindings.findChildViewById(rootView, id);
            if (ivSubmit == null) {
                break missingId;
            }
            id = R.id.tvOpen;
            TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
            if (tvOpen == null) {
                break missingId;
            }
            // rl_back1 is checked last, so it is reported missing only when all twenty-nine
            // earlier views exist.
            id = R.id.rl_back1;
            RelativeLayout rlBack1 = ViewBindings.findChildViewById(rootView, id);
            if (rlBack1 == null) {
                break missingId;
            }

            // The root cast throws ClassCastException unless the layout's root is a LinearLayout;
            // no other check is made on the root.
            return new ActivityVipBinding((LinearLayout) rootView, rlBack, ivAvatar, tvNick, ivVipBadge, tvVipStatus, llPt, tvNormal, vNormalLine, llGj, tvHigh, vHighLine, rlPrice, ivVipLevel, tvVipPrice, tvPriceUnit, tvMonths, recyclerView, tvVip1, tvVip2, tvVip3, tvVip4, tvVip5, tvVip6, cbAgree, tvUserAgreement, tvPrivacy, tvSubmit, ivSubmit, tvOpen, rlBack1);
        }
        // Only reachable by a break; getResourceName turns the int into its package:type/entry
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null means no caller can hold a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
