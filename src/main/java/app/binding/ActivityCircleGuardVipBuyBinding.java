/*
 * Binds the views of the circle guard purchase layout: a header with a back image, an avatar and a
 * title, three plan rows (month, year, eternity) that each pair a container with a price text, a
 * validity text, a list and a buy text. inflate builds the layout and passes its root to bind.
 * bind resolves thirteen ids in order and either returns a binding with every field set or throws
 * an exception naming the first missing id. The object holds only these final references.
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
 * View binding for R.layout.activity_circle_guard_vip_buy, in the form the view-binding generator gives.
 */
public final class ActivityCircleGuardVipBuyBinding implements ViewBinding {
    /**
     * The layout root; bind casts the view it receives to LinearLayout and getRoot returns it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout titleBar;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final TextView tvGuardTitle;

    /**
     * Each plan has a LinearLayout row and a separate TextView for its price, so a caller can
     * handle a tap on the row and set the price text on its own; bind resolves the row before its
     * price.
     */
    @NonNull
    public final LinearLayout llMonth;

    @NonNull
    public final TextView tvMonthPrice;

    @NonNull
    public final LinearLayout llYear;

    @NonNull
    public final TextView tvYearPrice;

    @NonNull
    public final LinearLayout llEternity;

    @NonNull
    public final TextView tvEternityPrice;

    /**
     * Shared by all three plans and not tied to any one row.
     */
    @NonNull
    public final TextView tvValidity;

    @NonNull
    public final RecyclerView rvEquity;

    @NonNull
    public final TextView tvBuy;

    /**
     * Private, so bind is the only entry point; the argument order matches the lookup order in
     * bind.
     */
    private ActivityCircleGuardVipBuyBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout titleBar,
            @NonNull ImageView ivBack,
            @NonNull ImageView ivAvatar,
            @NonNull TextView tvGuardTitle,
            @NonNull LinearLayout llMonth,
            @NonNull TextView tvMonthPrice,
            @NonNull LinearLayout llYear,
            @NonNull TextView tvYearPrice,
            @NonNull LinearLayout llEternity,
            @NonNull TextView tvEternityPrice,
            @NonNull TextView tvValidity,
            @NonNull RecyclerView rvEquity,
            @NonNull TextView tvBuy) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.ivBack = ivBack;
        this.ivAvatar = ivAvatar;
        this.tvGuardTitle = tvGuardTitle;
        this.llMonth = llMonth;
        this.tvMonthPrice = tvMonthPrice;
        this.llYear = llYear;
        this.tvYearPrice = tvYearPrice;
        this.llEternity = llEternity;
        this.tvEternityPrice = tvEternityPrice;
        this.tvValidity = tvValidity;
        this.rvEquity = rvEquity;
        this.tvBuy = tvBuy;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCircleGuardVipBuyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCircleGuardVipBuyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only to compute layout params for the root; attachment happens by hand
        // below, so bind always sees the layout root.
        View root = inflater.inflate(R.layout.activity_circle_guard_vip_buy, parent, false);
        // Passing true with a null parent fails at parent.addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCircleGuardVipBuyBinding bind(@NonNull View rootView) {
        int id;
        // Single exit for every failed lookup: a break jumps past the return, and id still holds
        // the value that failed.
        missingId:
        {
            // Lookups stop at the first miss. If ll_year is absent, tv_year_price and everything
            // after it go unchecked, and the message names ll_year.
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

            id = R.id.iv_avatar;
            ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.tv_guard_title;
            TextView tvGuardTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvGuardTitle == null) {
                break missingId;
            }

            id = R.id.ll_month;
            LinearLayout llMonth = ViewBindings.findChildViewById(rootView, id);
            if (llMonth == null) {
                break missingId;
            }

            id = R.id.tv_month_price;
            TextView tvMonthPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvMonthPrice == null) {
                break missingId;
            }

            id = R.id.ll_year;
            LinearLayout llYear = ViewBindings.findChildViewById(rootView, id);
            if (llYear == null) {
                break missingId;
            }

            id = R.id.tv_year_price;
            TextView tvYearPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvYearPrice == null) {
                break missingId;
            }

            id = R.id.ll_eternity;
            LinearLayout llEternity = ViewBindings.findChildViewById(rootView, id);
            if (llEternity == null) {
                break missingId;
            }

            id = R.id.tv_eternity_price;
            TextView tvEternityPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvEternityPrice == null) {
                break missingId;
            }

            id = R.id.tv_validity;
            TextView tvValidity = ViewBindings.findChildViewById(rootView, id);
            if (tvValidity == null) {
                break missingId;
            }

            id = R.id.rv_equity;
            RecyclerView rvEquity = ViewBindings.findChildViewById(rootView, id);
            if (rvEquity == null) {
                break missingId;
            }

            id = R.id.tv_buy;
            TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
            if (tvBuy == null) {
                break missingId;
            }

            // Reached only after all thirteen lookups succeed; the cast throws ClassCastException
            // if the root is not a LinearLayout.
            return new ActivityCircleGuardVipBuyBinding((LinearLayout) rootView, titleBar, ivBack,
                    ivAvatar, tvGuardTitle, llMonth, tvMonthPrice, llYear, tvYearPrice, llEternity,
                    tvEternityPrice, tvValidity, rvEquity, tvBuy);
        }
        // Turns the failing numeric id into its package:type/entry resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked exception, so a layout that lacks one of these ids fails as soon as it is
        // bound.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
