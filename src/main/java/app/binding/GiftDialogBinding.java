/*
 * Gives typed access to the eleven child views of the gift_dialog layout: eight TextViews, a
 * ViewPager, a LinearLayout and an ImageView. inflate creates the view tree and always finishes by
 * calling bind on its root. bind checks the IDs in declaration order and either returns a fully
 * populated instance or throws, naming the first absent ID. Instances hold references only and
 * attach no listeners or adapters.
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
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yuxin.jinyun.R;

/**
 * View binding for R.layout.gift_dialog, in the form the view-binding generator gives.
 */
public final class GiftDialogBinding implements ViewBinding {
    /**
     * Set only from bind, which casts its argument to LinearLayout; a gift_dialog root of another
     * class fails there.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView typeOneTab;

    @NonNull
    public final TextView typeTwoTab;

    @NonNull
    public final TextView typeThreeTab;

    @NonNull
    public final TextView giftNumLabel;

    /**
     * The androidx ViewPager, not a framework class. The layout element must be this class or a
     * subclass, or the cast in bind throws ClassCastException. This binding assigns no adapter.
     */
    @NonNull
    public final ViewPager giftViewPager;

    @NonNull
    public final TextView diamondsText;

    @NonNull
    public final TextView goldText;

    @NonNull
    public final LinearLayout popupAnchor;

    @NonNull
    public final ImageView closeButton;

    /**
     * rechargeButton and sendButton are typed TextView. A Button in the layout also satisfies the
     * cast, since Button extends TextView.
     */
    @NonNull
    public final TextView rechargeButton;

    @NonNull
    public final TextView sendButton;

    /**
     * Private; bind calls it only once all eleven views have been found, so none of the fields is
     * ever null.
     */
    private GiftDialogBinding(@NonNull LinearLayout rootView,
            @NonNull TextView typeOneTab,
            @NonNull TextView typeTwoTab,
            @NonNull TextView typeThreeTab,
            @NonNull TextView giftNumLabel,
            @NonNull ViewPager giftViewPager,
            @NonNull TextView diamondsText,
            @NonNull TextView goldText,
            @NonNull LinearLayout popupAnchor,
            @NonNull ImageView closeButton,
            @NonNull TextView rechargeButton,
            @NonNull TextView sendButton) {
        this.rootView = rootView;
        this.typeOneTab = typeOneTab;
        this.typeTwoTab = typeTwoTab;
        this.typeThreeTab = typeThreeTab;
        this.giftNumLabel = giftNumLabel;
        this.giftViewPager = giftViewPager;
        this.diamondsText = diamondsText;
        this.goldText = goldText;
        this.popupAnchor = popupAnchor;
        this.closeButton = closeButton;
        this.rechargeButton = rechargeButton;
        this.sendButton = sendButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent and no attaching; the caller decides where the returned root goes.
     */
    @NonNull
    public static GiftDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GiftDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout's own root for bind, rather
        // than the parent.
        View root = inflater.inflate(R.layout.gift_dialog, parent, false);
        // When attachToParent is true, parent must not be null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GiftDialogBinding bind(@NonNull View rootView) {
        int id;
        // Any break below jumps past the return to the exception code, with id left at the failing
        // lookup.
        missingId:
        {
            // Order matters only for reporting. If both type_two_tab and send_button are missing,
            // the error names type_two_tab, because it is checked first.
            id = R.id.type_one_tab;
            TextView typeOneTab = ViewBindings.findChildViewById(rootView, id);
            if (typeOneTab == null) {
                break missingId;
            }

            id = R.id.type_two_tab;
            TextView typeTwoTab = ViewBindings.findChildViewById(rootView, id);
            if (typeTwoTab == null) {
                break missingId;
            }

            id = R.id.type_three_tab;
            TextView typeThreeTab = ViewBindings.findChildViewById(rootView, id);
            if (typeThreeTab == null) {
                break missingId;
            }

            id = R.id.gift_num_label;
            TextView giftNumLabel = ViewBindings.findChildViewById(rootView, id);
            if (giftNumLabel == null) {
                break missingId;
            }

            id = R.id.gift_view_pager;
            // The assignment casts the found view to ViewPager, so a different class registered
            // under gift_view_pager throws ClassCastException at this line.
            ViewPager giftViewPager = ViewBindings.findChildViewById(rootView, id);
            if (giftViewPager == null) {
                break missingId;
            }

            id = R.id.diamonds_text;
            TextView diamondsText = ViewBindings.findChildViewById(rootView, id);
            if (diamondsText == null) {
                break missingId;
            }

            id = R.id.gold_text;
            TextView goldText = ViewBindings.findChildViewById(rootView, id);
            if (goldText == null) {
                break missingId;
            }

            id = R.id.popup_anchor;
            LinearLayout popupAnchor = ViewBindings.findChildViewById(rootView, id);
            if (popupAnchor == null) {
                break missingId;
            }

            id = R.id.close_button;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.recharge_button;
            TextView rechargeButton = ViewBindings.findChildViewById(rootView, id);
            if (rechargeButton == null) {
                break missingId;
            }

            id = R.id.send_button;
            TextView sendButton = ViewBindings.findChildViewById(rootView, id);
            if (sendButton == null) {
                break missingId;
            }

            // Reached only after all eleven lookups succeed.
            return new GiftDialogBinding((LinearLayout) rootView, typeOneTab, typeTwoTab, typeThreeTab, giftNumLabel, giftViewPager, diamondsText, goldText, popupAnchor, closeButton, rechargeButton, sendButton);
        }
        // getResourceName converts the integer ID into a readable name ending in id/<entry> for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked, so callers are not forced to catch it; bind never returns a partially filled
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
