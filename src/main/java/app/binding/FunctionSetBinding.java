/*
 * Maps the seventeen child views of the function_set layout onto typed final fields. inflate
 * produces the view tree and hands its root to bind, and bind can also be called on a view
 * inflated elsewhere from the same layout. bind resolves the IDs one after another, from top_bar
 * down to disturb_switch, and passes them to the private constructor only if all resolve. The
 * first missing ID stops the lookups and is reported in a NullPointerException. Apart from the
 * root, which getRoot returns, this type holds no state, and it does nothing after construction
 * besides holding the references.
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
 * View binding for R.layout.function_set, in the form the view-binding generator gives.
 */
public final class FunctionSetBinding implements ViewBinding {
    /**
     * Private, and only reachable through getRoot(). bind casts its argument to LinearLayout
     * before storing it here, so a function_set root of any other class fails with
     * ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout topBar;

    /**
     * backButton and disturbSwitch are the only ImageView fields, and authStatusText is the only
     * TextView; every other child field is a LinearLayout.
     */
    @NonNull
    public final ImageView backButton;

    @NonNull
    public final LinearLayout chargeSettingsItem;

    @NonNull
    public final LinearLayout privateSettingItem;

    @NonNull
    public final LinearLayout circleItem;

    @NonNull
    public final LinearLayout sayHiItem;

    @NonNull
    public final LinearLayout greetingItem;

    @NonNull
    public final LinearLayout reservedItem;

    @NonNull
    public final LinearLayout newInviteItem;

    @NonNull
    public final LinearLayout inviteFriendsItem;

    @NonNull
    public final LinearLayout authenticationItem;

    /**
     * Typed TextView, so bind throws ClassCastException if the layout declares auth_status_text as
     * a view outside the TextView hierarchy.
     */
    @NonNull
    public final TextView authStatusText;

    @NonNull
    public final LinearLayout mobileShowConfigItem;

    @NonNull
    public final LinearLayout agreementItem;

    @NonNull
    public final LinearLayout extraItem;

    @NonNull
    public final LinearLayout settingItem;

    @NonNull
    public final ImageView disturbSwitch;

    private FunctionSetBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout topBar,
            @NonNull ImageView backButton,
            @NonNull LinearLayout chargeSettingsItem,
            @NonNull LinearLayout privateSettingItem,
            @NonNull LinearLayout circleItem,
            @NonNull LinearLayout sayHiItem,
            @NonNull LinearLayout greetingItem,
            @NonNull LinearLayout reservedItem,
            @NonNull LinearLayout newInviteItem,
            @NonNull LinearLayout inviteFriendsItem,
            @NonNull LinearLayout authenticationItem,
            @NonNull TextView authStatusText,
            @NonNull LinearLayout mobileShowConfigItem,
            @NonNull LinearLayout agreementItem,
            @NonNull LinearLayout extraItem,
            @NonNull LinearLayout settingItem,
            @NonNull ImageView disturbSwitch) {
        this.rootView = rootView;
        this.topBar = topBar;
        this.backButton = backButton;
        this.chargeSettingsItem = chargeSettingsItem;
        this.privateSettingItem = privateSettingItem;
        this.circleItem = circleItem;
        this.sayHiItem = sayHiItem;
        this.greetingItem = greetingItem;
        this.reservedItem = reservedItem;
        this.newInviteItem = newInviteItem;
        this.inviteFriendsItem = inviteFriendsItem;
        this.authenticationItem = authenticationItem;
        this.authStatusText = authStatusText;
        this.mobileShowConfigItem = mobileShowConfigItem;
        this.agreementItem = agreementItem;
        this.extraItem = extraItem;
        this.settingItem = settingItem;
        this.disturbSwitch = disturbSwitch;
    }

    /**
     * Returns the same object bind received, now typed LinearLayout, and never a parent container.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching. The layout's root parameters are therefore
     * not resolved against any container, and the caller places the returned root itself.
     */
    @NonNull
    public static FunctionSetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FunctionSetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attaching is wanted. This is because inflate returns
        // the parent when it attaches, and bind needs the layout's own root.
        View root = inflater.inflate(R.layout.function_set, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it. The
        // root is added as the parent's last child.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FunctionSetBinding bind(@NonNull View rootView) {
        int id;
        // The block label is the target of every break below; leaving the block early always lands
        // on the error path after it.
        missingId:
        {
            // id is updated before each lookup so that, on a break, it names the view that was not
            // found.
            id = R.id.top_bar;
            // Returns null when no child of rootView carries this ID. The generic result is cast
            // on assignment, so a wrong widget class fails here with ClassCastException rather
            // than by a break.
            LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }
            id = R.id.back_button;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.charge_settings_item;
            LinearLayout chargeSettingsItem = ViewBindings.findChildViewById(rootView, id);
            if (chargeSettingsItem == null) {
                break missingId;
            }
            id = R.id.private_setting_item;
            LinearLayout privateSettingItem = ViewBindings.findChildViewById(rootView, id);
            if (privateSettingItem == null) {
                break missingId;
            }
            id = R.id.circle_item;
            LinearLayout circleItem = ViewBindings.findChildViewById(rootView, id);
            if (circleItem == null) {
                break missingId;
            }
            id = R.id.say_hi_item;
            LinearLayout sayHiItem = ViewBindings.findChildViewById(rootView, id);
            if (sayHiItem == null) {
                break missingId;
            }
            id = R.id.greeting_item;
            LinearLayout greetingItem = ViewBindings.findChildViewById(rootView, id);
            if (greetingItem == null) {
                break missingId;
            }
            id = R.id.reserved_item;
            LinearLayout reservedItem = ViewBindings.findChildViewById(rootView, id);
            if (reservedItem == null) {
                break missingId;
            }
            id = R.id.new_invite_item;
            LinearLayout newInviteItem = ViewBindings.findChildViewById(rootView, id);
            if (newInviteItem == null) {
                break missingId;
            }
            id = R.id.invite_friends_item;
            LinearLayout inviteFriendsItem = ViewBindings.findChildViewById(rootView, id);
            if (inviteFriendsItem == null) {
                break missingId;
            }
            id = R.id.authentication_item;
            LinearLayout authenticationItem = ViewBindings.findChildViewById(rootView, id);
            if (authenticationItem == null) {
                break missingId;
            }
            id = R.id.auth_status_text;
            TextView authStatusText = ViewBindings.findChildViewById(rootView, id);
            if (authStatusText == null) {
                break missingId;
            }
            id = R.id.mobile_show_config_item;
            LinearLayout mobileShowConfigItem = ViewBindings.findChildViewById(rootView, id);
            if (mobileShowConfigItem == null) {
                break missingId;
            }
            id = R.id.agreement_item;
            LinearLayout agreementItem = ViewBindings.findChildViewById(rootView, id);
            if (agreementItem == null) {
                break missingId;
            }
            id = R.id.extra_item;
            LinearLayout extraItem = ViewBindings.findChildViewById(rootView, id);
            if (extraItem == null) {
                break missingId;
            }
            id = R.id.setting_item;
            LinearLayout settingItem = ViewBindings.findChildViewById(rootView, id);
            if (settingItem == null) {
                break missingId;
            }
            // Last lookup. If every earlier ID resolves but disturb_switch does not, all sixteen
            // previous views were already found, yet the method still throws and nothing is
            // returned.
            id = R.id.disturb_switch;
            ImageView disturbSwitch = ViewBindings.findChildViewById(rootView, id);
            if (disturbSwitch == null) {
                break missingId;
            }

            // Reached only when all seventeen lookups produced non-null views.
            return new FunctionSetBinding((LinearLayout) rootView, topBar, backButton, chargeSettingsItem, privateSettingItem, circleItem, sayHiItem, greetingItem, reservedItem, newInviteItem, inviteFriendsItem, authenticationItem, authStatusText, mobileShowConfigItem, agreementItem, extraItem, settingItem, disturbSwitch);
        }
        // Worked case: if setting_item is absent while all IDs before it resolve, id equals
        // R.id.setting_item here, and the name produced ends in id/setting_item.
        String missingId = rootView.getResources().getResourceName(id);
        // The message joins the fixed prefix and the resource name, for example "Missing required
        // view with ID: " followed by a name ending in id/setting_item.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
