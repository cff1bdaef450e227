/*
 * Wraps layout activity_my_wallet and holds thirty-three of its descendant views, a mix of
 * TextViews and LinearLayouts, under a LinearLayout root. Either inflate overload passes the
 * inflated root to bind, and bind alone calls the private constructor, so a binding exists only
 * when every one of those ids was found. bind checks the ids one after another in the same order
 * as the fields. It writes each id into a shared local before the lookup, so an early exit from
 * the labeled block still knows which id failed. The fields are final and nothing else is stored,
 * so one binding corresponds to one inflated tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yuxin.jinyun.R;

/**
 * View binding for R.layout.activity_my_wallet, in the form the view-binding generator gives.
 */
public final class ActivityMyWalletBinding implements ViewBinding {
    /**
     * The exact view bind received, cast to LinearLayout; getRoot returns it so callers can
     * install or attach the whole tree.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView diamondText;

    /**
     * Typed TextView, so the view under recharge_view must be a TextView or subclass (a Button
     * qualifies); otherwise the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final TextView rechargeView;

    /**
     * Every field ending in Layout is typed LinearLayout. A FrameLayout or other container
     * carrying the same id would pass the null check but fail the cast in bind.
     */
    @NonNull
    public final LinearLayout diamondDetailLayout;

    @NonNull
    public final TextView goldText;

    @NonNull
    public final LinearLayout goldDetailLayout;

    @NonNull
    public final LinearLayout exchangeMallLayout;

    @NonNull
    public final LinearLayout cardBagLayout;

    @NonNull
    public final TextView couponCountText;

    /**
     * bind treats this like every other view. It must be present in the inflated tree, and its
     * visibility is never consulted.
     */
    @NonNull
    public final LinearLayout maleOnlyLayout;

    @NonNull
    public final LinearLayout wealthLevelLayout;

    /**
     * levelText and currentScoreText are separate required TextViews; a layout that merges them
     * into one view fails at current_score_text.
     */
    @NonNull
    public final TextView levelText;

    @NonNull
    public final TextView currentScoreText;

    @NonNull
    public final LinearLayout levelRuleLayout;

    @NonNull
    public final LinearLayout charmValueLayout;

    @NonNull
    public final TextView charmText;

    @NonNull
    public final TextView cashText;

    @NonNull
    public final TextView withdrawView;

    @NonNull
    public final TextView moneyConversionView;

    @NonNull
    public final LinearLayout charmDetailLayout;

    @NonNull
    public final LinearLayout charmIncomeLayout;

    /**
     * The today and yesterday tabs are each bound twice, as a LinearLayout and as a TextView under
     * separate ids, and all four ids must exist.
     */
    @NonNull
    public final LinearLayout todayTabLayout;

    @NonNull
    public final TextView todayTabText;

    @NonNull
    public final LinearLayout yesterdayTabLayout;

    @NonNull
    public final TextView yesterdayTabText;

    /**
     * todayIncomeText, yesterdayIncomeText and weekIncomeText come from ids distinct from
     * todayTabText and yesterdayTabText, so one view cannot serve as both tab label and amount.
     */
    @NonNull
    public final TextView todayIncomeText;

    @NonNull
    public final TextView yesterdayIncomeText;

    @NonNull
    public final TextView weekIncomeText;

    @NonNull
    public final LinearLayout charmIncomeBottomLayout;

    @NonNull
    public final TextView giftIncomeText;

    @NonNull
    public final TextView paidAudioVideoIncomeText;

    @NonNull
    public final TextView paidTextIncomeText;

    @NonNull
    public final TextView subsidyIncomeText;

    @NonNull
    public final TextView otherIncomeText;

    /**
     * Takes the views in bind's lookup order. With long runs of TextView and LinearLayout
     * parameters, any swap in the call compiles and silently points a field at the wrong view, so
     * edits must keep the lists aligned.
     */
    private ActivityMyWalletBinding(@NonNull LinearLayout rootView,
            @NonNull TextView diamondText,
            @NonNull TextView rechargeView,
            @NonNull LinearLayout diamondDetailLayout,
            @NonNull TextView goldText,
            @NonNull LinearLayout goldDetailLayout,
            @NonNull LinearLayout exchangeMallLayout,
            @NonNull LinearLayout cardBagLayout,
            @NonNull TextView couponCountText,
            @NonNull LinearLayout maleOnlyLayout,
            @NonNull LinearLayout wealthLevelLayout,
            @NonNull TextView levelText,
            @NonNull TextView currentScoreText,
            @NonNull LinearLayout levelRuleLayout,
            @NonNull LinearLayout charmValueLayout,
            @NonNull TextView charmText,
            @NonNull TextView cashText,
            @NonNull TextView withdrawView,
            @NonNull TextView moneyConversionView,
            @NonNull LinearLayout charmDetailLayout,
            @NonNull LinearLayout charmIncomeLayout,
            @NonNull LinearLayout todayTabLayout,
            @NonNull TextView todayTabText,
            @NonNull LinearLayout yesterdayTabLayout,
            @NonNull TextView yesterdayTabText,
            @NonNull TextView todayIncomeText,
            @NonNull TextView yesterdayIncomeText,
            @NonNull TextView weekIncomeText,
            @NonNull LinearLayout charmIncomeBottomLayout,
            @NonNull TextView giftIncomeText,
            @NonNull TextView paidAudioVideoIncomeText,
            @NonNull TextView paidTextIncomeText,
            @NonNull TextView subsidyIncomeText,
            @NonNull TextView otherIncomeText) {
        this.rootView = rootView;
        this.diamondText = diamondText;
        this.rechargeView = rechargeView;
        this.diamondDetailLayout = diamondDetailLayout;
        this.goldText = goldText;
        this.goldDetailLayout = goldDetailLayout;
        this.exchangeMallLayout = exchangeMallLayout;
        this.cardBagLayout = cardBagLayout;
        this.couponCountText = couponCountText;
        this.maleOnlyLayout = maleOnlyLayout;
        this.wealthLevelLayout = wealthLevelLayout;
        this.levelText = levelText;
        this.currentScoreText = currentScoreText;
        this.levelRuleLayout = levelRuleLayout;
        this.charmValueLayout = charmValueLayout;
        this.charmText = charmText;
        this.cashText = cashText;
        this.withdrawView = withdrawView;
        this.moneyConversionView = moneyConversionView;
        this.charmDetailLayout = charmDetailLayout;
        this.charmIncomeLayout = charmIncomeLayout;
        this.todayTabLayout = todayTabLayout;
        this.todayTabText = todayTabText;
        this.yesterdayTabLayout = yesterdayTabLayout;
        this.yesterdayTabText = yesterdayTabText;
        this.todayIncomeText = todayIncomeText;
        this.yesterdayIncomeText = yesterdayIncomeText;
        this.weekIncomeText = weekIncomeText;
        this.charmIncomeBottomLayout = charmIncomeBottomLayout;
        this.giftIncomeText = giftIncomeText;
        this.paidAudioVideoIncomeText = paidAudioVideoIncomeText;
        this.paidTextIncomeText = paidTextIncomeText;
        this.subsidyIncomeText = subsidyIncomeText;
        this.otherIncomeText = otherIncomeText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent, the root's layout_ attributes are not applied until the caller adds the
     * returned root to a container.
     */
    @NonNull
    public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets matching layout params. Attach is always
        // false, so the call returns the layout root, and attaching, if asked for, happens below.
        // A null parent with attachToParent true throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_my_wallet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Whether attached or not, the same root goes to bind, so every binding is built by the
        // same id checks.
        return bind(root);
    }

    @NonNull
    public static ActivityMyWalletBinding bind(@NonNull View rootView) {
        // Kept outside the labeled block and updated before each lookup; once control leaves the
        // block early, it holds exactly the id that returned null.
        int id;
        // Only the first miss is reported. If current_score_text and cash_text were both absent,
        // bind breaks at current_score_text, the earlier lookup. Once that view is present, the
        // next run reports cash_text.
        missingId:
        {
            // findChildViewById searches the views beneath rootView, not rootView itself, and
            // returns null when no descendant has the id. The cast to the declared type happens on
            // assignment.
            id = R.id.diamond_text;
            TextView diamondText = ViewBindings.findChildViewById(rootView, id);
            if (diamondText == null) {
                break missingId;
            }

            id = R.id.recharge_view;
            TextView rechargeView = ViewBindings.findChildViewById(rootView, id);
            if (rechargeView == null) {
                break missingId;
            }

            id = R.id.diamond_detail_layout;
            LinearLayout diamondDetailLayout = ViewBindings.findChildViewById(rootView, id);
            if (diamondDetailLayout == null) {
                break missingId;
            }

            id = R.id.gold_text;
            TextView goldText = ViewBindings.findChildViewById(rootView, id);
            if (goldText == null) {
                break missingId;
            }

            id = R.id.gold_detail_layout;
            LinearLayout goldDetailLayout = ViewBindings.findChildViewById(rootView, id);
            if (goldDetailLayout == null) {
                break missingId;
            }

            id = R.id.exchange_mall_layout;
            LinearLayout exchangeMallLayout = ViewBindings.findChildViewById(rootView, id);
            if (exchangeMallLayout == null) {
                break missingId;
            }

            id = R.id.card_bag_layout;
            LinearLayout cardBagLayout = ViewBindings.findChildViewById(rootView, id);
            if (cardBagLayout == null) {
                break missingId;
            }

            id = R.id.coupon_count_text;
            TextView couponCountText = ViewBindings.findChildViewById(rootView, id);
            if (couponCountText == null) {
                break missingId;
            }

            id = R.id.male_only_layout;
            LinearLayout maleOnlyLayout = ViewBindings.findChildViewById(rootView, id);
            if (maleOnlyLayout == null) {
                break missingId;
            }

            id = R.id.wealth_level_layout;
            LinearLayout wealthLevelLayout = ViewBindings.findChildViewById(rootView, id);
            if (wealthLevelLayout == null) {
                break missingId;
            }

            id = R.id.level_text;
            TextView levelText = ViewBindings.findChildViewById(rootView, id);
            if (levelText == null) {
                break missingId;
            }

            id = R.id.current_score_text;
            TextView currentScoreText = ViewBindings.findChildViewById(rootView, id);
            if (currentScoreText == null) {
                break missingId;
            }

            id = R.id.level_rule_layout;
            LinearLayout levelRuleLayout = ViewBindings.findChildViewById(rootView, id);
            if (levelRuleLayout == null) {
                break missingId;
            }

            // charmValueLayout and charmText are bound under distinct ids, so a layout that drops
            // one but keeps the other still fails bind.
            id = R.id.charm_value_layout;
            LinearLayout charmValueLayout = ViewBindings.findChildViewById(rootView, id);
            if (charmValueLayout == null) {
                break missingId;
            }

            id = R.id.charm_text;
            TextView charmText = ViewBindings.findChildViewById(rootView, id);
            if (charmText == null) {
                break missingId;
            }

            id = R.id.cash_text;
            TextView cashText = ViewBindings.findChildViewById(rootView, id);
            if (cashText == null) {
                break missingId;
            }

            id = R.id.withdraw_view;
            TextView withdrawView = ViewBindings.findChildViewById(rootView, id);
            if (withdrawView == null) {
                break missingId;
            }

            id = R.id.money_conversion_view;
            TextView moneyConversionView = ViewBindings.findChildViewById(rootView, id);
            if (moneyConversionView == null) {
                break missingId;
            }

            id = R.id.charm_detail_layout;
            LinearLayout charmDetailLayout = ViewBindings.findChildViewById(rootView, id);
            if (charmDetailLayout == null) {
                break missingId;
            }

            id = R.id.charm_income_layout;
            LinearLayout charmIncomeLayout = ViewBindings.findChildViewById(rootView, id);
            if (charmIncomeLayout == null) {
                break missingId;
            }

            id = R.id.today_tab_layout;
            LinearLayout todayTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (todayTabLayout == null) {
                break missingId;
            }

            id = R.id.today_tab_text;
            TextView todayTabText = ViewBindings.findChildViewById(rootView, id);
            if (todayTabText == null) {
                break missingId;
            }

            id = R.id.yesterday_tab_layout;
            LinearLayout yesterdayTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (yesterdayTabLayout == null) {
                break missingId;
            }

            id = R.id.yesterday_tab_text;
            TextView yesterdayTabText = ViewBindings.findChildViewById(rootView, id);
            if (yesterdayTabText == null) {
                break missingId;
            }

            id = R.id.today_income_text;
            TextView todayIncomeText = ViewBindings.findChildViewById(rootView, id);
            if (todayIncomeText == null) {
                break missingId;
            }

            id = R.id.yesterday_income_text;
            TextView yesterdayIncomeText = ViewBindings.findChildViewById(rootView, id);
            if (yesterdayIncomeText == null) {
                break missingId;
            }

            id = R.id.week_income_text;
            TextView weekIncomeText = ViewBindings.findChildViewById(rootView, id);
            if (weekIncomeText == null) {
                break missingId;
            }

            id = R.id.charm_income_bottom_layout;
            LinearLayout charmIncomeBottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (charmIncomeBottomLayout == null) {
                break missingId;
            }

            id = R.id.gift_income_text;
            TextView giftIncomeText = ViewBindings.findChildViewById(rootView, id);
            if (giftIncomeText == null) {
                break missingId;
            }

            id = R.id.paid_audio_video_income_text;
            TextView paidAudioVideoIncomeText = ViewBindings.findChildViewById(rootView, id);
            if (paidAudioVideoIncomeText == null) {
                break missingId;
            }

            id = R.id.paid_text_income_text;
            TextView paidTextIncomeText = ViewBindings.findChildViewById(rootView, id);
            if (paidTextIncomeText == null) {
                break missingId;
            }

            id = R.id.subsidy_income_text;
            TextView subsidyIncomeText = ViewBindings.findChildViewById(rootView, id);
            if (subsidyIncomeText == null) {
                break missingId;
            }

            // Last lookup before the return. A new view needs a field, a constructor parameter
            // with its assignment, and a lookup placed before the return, all in matching order.
            id = R.id.other_income_text;
            TextView otherIncomeText = ViewBindings.findChildViewById(rootView, id);
            if (otherIncomeText == null) {
                break missingId;
            }

            // Reached only after all thirty-three lookups. The LinearLayout cast of rootView is
            // the final check and throws ClassCastException for any other root class.
            return new ActivityMyWalletBinding((LinearLayout) rootView, diamondText, rechargeView,
                    diamondDetailLayout, goldText, goldDetailLayout, exchangeMallLayout,
                    cardBagLayout, couponCountText, maleOnlyLayout, wealthLevelLayout, levelText,
                    currentScoreText, levelRuleLayout, charmValueLayout, charmText, cashText,
                    withdrawView, moneyConversionView, charmDetailLayout, charmIncomeLayout,
                    todayTabLayout, todayTabText, yesterdayTabLayout, yesterdayTabText,
                    todayIncomeText, yesterdayIncomeText, weekIncomeText, charmIncomeBottomLayout,
                    giftIncomeText, paidAudioVideoIncomeText, paidTextIncomeText, subsidyIncomeText,
                    otherIncomeText);
        }
        // getResourceName gives package:id/entry text, for example package:id/other_income_text
        // when only the last lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces here as a NullPointerException carrying the id name. No binding
        // with a null field is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
