/*
 * Inflates or wraps layout activity_invite and exposes eighteen of its descendant views, sixteen
 * TextViews and two RecyclerViews, as final fields under a LinearLayout root. Each inflate
 * overload hands its root to bind, and bind alone calls the private constructor, so every instance
 * holds all eighteen views. bind walks the ids in a fixed order and records each id in a local
 * before looking it up. On the first miss it leaves the labeled block and throws with that id's
 * resource name. Field names are camelCase while several XML ids use underscores, so the lookup
 * lines in bind are the only place that ties the two together.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yuxin.jinyun.R;

/**
 * View binding for R.layout.activity_invite, in the form the view-binding generator gives.
 * The views InviteActivity's click handler tells apart by id have the ids it names (R.id.tvIncome,
 * tvInvitePeople, tvRewardRank, tvInvite, tvRule, tvInviteCode; tv_copy).
 */
public final class ActivityInviteBinding2 implements ViewBinding {
    /**
     * The view passed to bind, cast to LinearLayout and returned unchanged by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvRule;

    @NonNull
    public final TextView tvInviteCode;

    /**
     * Bound from R.id.tv_copy, not from an id named tvCopy. Renaming that XML id means changing
     * the lookup in bind, as with every other underscore id here.
     */
    @NonNull
    public final TextView tvCopy;

    @NonNull
    public final TextView tvInvite;

    /**
     * tvReward1 through tvReward3 come from tv_reward1 through tv_reward3, and all three are
     * required; a layout with only the first two fails at tv_reward3.
     */
    @NonNull
    public final TextView tvReward1;

    @NonNull
    public final TextView tvReward2;

    @NonNull
    public final TextView tvReward3;

    @NonNull
    public final TextView tvRechargeRate;

    @NonNull
    public final TextView tvRechargeRateDesc;

    @NonNull
    public final TextView tvGiftRate;

    @NonNull
    public final TextView tvGiftRateDesc;

    @NonNull
    public final TextView tvSubordinateReward;

    @NonNull
    public final TextView tvSubordinateRewardDesc;

    @NonNull
    public final TextView tvInvitePeople;

    @NonNull
    public final TextView tvIncome;

    @NonNull
    public final TextView tvRewardRank;

    /**
     * rvRank and rvIncome are only located by bind; nothing here sets a layout manager or adapter
     * on them.
     */
    @NonNull
    public final RecyclerView rvRank;

    @NonNull
    public final RecyclerView rvIncome;

    /**
     * Parameters follow bind's lookup order. Most are TextViews, so two swapped arguments would
     * compile and leave fields holding the wrong views.
     */
    private ActivityInviteBinding2(@NonNull LinearLayout rootView,
            @NonNull TextView tvRule,
            @NonNull TextView tvInviteCode,
            @NonNull TextView tvCopy,
            @NonNull TextView tvInvite,
            @NonNull TextView tvReward1,
            @NonNull TextView tvReward2,
            @NonNull TextView tvReward3,
            @NonNull TextView tvRechargeRate,
            @NonNull TextView tvRechargeRateDesc,
            @NonNull TextView tvGiftRate,
            @NonNull TextView tvGiftRateDesc,
            @NonNull TextView tvSubordinateReward,
            @NonNull TextView tvSubordinateRewardDesc,
            @NonNull TextView tvInvitePeople,
            @NonNull TextView tvIncome,
            @NonNull TextView tvRewardRank,
            @NonNull RecyclerView rvRank,
            @NonNull RecyclerView rvIncome) {
        this.rootView = rootView;
        this.tvRule = tvRule;
        this.tvInviteCode = tvInviteCode;
        this.tvCopy = tvCopy;
        this.tvInvite = tvInvite;
        this.tvReward1 = tvReward1;
        this.tvReward2 = tvReward2;
        this.tvReward3 = tvReward3;
        this.tvRechargeRate = tvRechargeRate;
        this.tvRechargeRateDesc = tvRechargeRateDesc;
        this.tvGiftRate = tvGiftRate;
        this.tvGiftRateDesc = tvGiftRateDesc;
        this.tvSubordinateReward = tvSubordinateReward;
        this.tvSubordinateRewardDesc = tvSubordinateRewardDesc;
        this.tvInvitePeople = tvInvitePeople;
        this.tvIncome = tvIncome;
        this.tvRewardRank = tvRewardRank;
        this.rvRank = rvRank;
        this.rvIncome = rvIncome;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflating without a parent leaves the root's layout_ attributes unapplied until the caller
     * adds the returned root to a container.
     */
    @NonNull
    public static ActivityInviteBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityInviteBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout params are built for it. Attach is always
        // false, so this returns the layout root itself. With attachToParent true and a null
        // parent, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_invite, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityInviteBinding2 bind(@NonNull View rootView) {
        // Shared across all lookups and assigned just before each one, so when the block is left
        // early it names the lookup that failed.
        int id;
        // Breaking out of this block skips the constructor call and falls through to the throw.
        // The only way past it is the return at its end.
        missingId:
        {
            id = R.id.tvRule;
            TextView tvRule = ViewBindings.findChildViewById(rootView, id);
            if (tvRule == null) {
                break missingId;
            }

            id = R.id.tvInviteCode;
            TextView tvInviteCode = ViewBindings.findChildViewById(rootView, id);
            if (tvInviteCode == null) {
                break missingId;
            }

            // Order decides what is reported: with tv_copy and tv_reward1 both absent, bind stops
            // here and the message names tv_copy, and tv_reward1 is not checked.
            id = R.id.tv_copy;
            TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
            if (tvCopy == null) {
                break missingId;
            }

            id = R.id.tvInvite;
            TextView tvInvite = ViewBindings.findChildViewById(rootView, id);
            if (tvInvite == null) {
                break missingId;
            }

            id = R.id.tv_reward1;
            TextView tvReward1 = ViewBindings.findChildViewById(rootView, id);
            if (tvReward1 == null) {
                break missingId;
            }

            id = R.id.tv_reward2;
            TextView tvReward2 = ViewBindings.findChildViewById(rootView, id);
            if (tvReward2 == null) {
                break missingId;
            }

            id = R.id.tv_reward3;
            TextView tvReward3 = ViewBindings.findChildViewById(rootView, id);
            if (tvReward3 == null) {
                break missingId;
            }

            id = R.id.tv_recharge_rate;
            TextView tvRechargeRate = ViewBindings.findChildViewById(rootView, id);
            if (tvRechargeRate == null) {
                break missingId;
            }

            id = R.id.tv_recharge_rate_desc;
            TextView tvRechargeRateDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvRechargeRateDesc == null) {
                break missingId;
            }

            id = R.id.tv_gift_rate;
            TextView tvGiftRate = ViewBindings.findChildViewById(rootView, id);
            if (tvGiftRate == null) {
                break missingId;
            }

            id = R.id.tv_gift_rate_desc;
            TextView tvGiftRateDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvGiftRateDesc == null) {
                break missingId;
            }

            id = R.id.tv_subordinate_reward;
            TextView tvSubordinateReward = ViewBindings.findChildViewById(rootView, id);
            if (tvSubordinateReward == null) {
                break missingId;
            }

            id = R.id.tv_subordinate_reward_desc;
            TextView tvSubordinateRewardDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvSubordinateRewardDesc == null) {
                break missingId;
            }

            id = R.id.tvInvitePeople;
            TextView tvInvitePeople = ViewBindings.findChildViewById(rootView, id);
            if (tvInvitePeople == null) {
                break missingId;
            }

            id = R.id.tvIncome;
            TextView tvIncome = ViewBindings.findChildViewById(rootView, id);
            if (tvIncome == null) {
                break missingId;
            }

            id = R.id.tvRewardRank;
            TextView tvRewardRank = ViewBindings.findChildViewById(rootView, id);
            if (tvRewardRank == null) {
                break missingId;
            }

            // The null check covers only absence. A view of another class under rv_rank passes it
            // and then fails the cast on assignment with ClassCastException.
            id = R.id.rv_rank;
            RecyclerView rvRank = ViewBindings.findChildViewById(rootView, id);
            if (rvRank == null) {
                break missingId;
            }

            id = R.id.rv_income;
            RecyclerView rvIncome = ViewBindings.findChildViewById(rootView, id);
            if (rvIncome == null) {
                break missingId;
            }

            // Reached only after all eighteen views were found. The root is cast to LinearLayout
            // here, so any other root class throws ClassCastException after the lookups.
            return new ActivityInviteBinding2((LinearLayout) rootView, tvRule, tvInviteCode, tvCopy,
                    tvInvite, tvReward1, tvReward2, tvReward3, tvRechargeRate, tvRechargeRateDesc,
                    tvGiftRate, tvGiftRateDesc, tvSubordinateReward, tvSubordinateRewardDesc,
                    tvInvitePeople, tvIncome, tvRewardRank, rvRank, rvIncome);
        }
        // Converts the failing int id to its package:id/entry name, for example
        // package:id/tv_copy, for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
