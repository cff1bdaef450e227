/*
 * Wraps the inflated first-recharge dialog layout and exposes its sixteen child views plus the
 * root as typed final fields. inflate turns the layout resource into a view tree and hands it to
 * bind. bind looks up each required child by id in a fixed order and casts it. It then either
 * passes them all to the constructor or throws, naming the first one it could not find. Once
 * built, the object only holds references and never looks views up again, so getRoot and every
 * field point into the same tree that bind received.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yuxin.jinyun.R;

public final class FirstRechargeDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout alipayPayButton;
    @NonNull
    public final TextView alipayName;
    @NonNull
    public final LinearLayout chatLayout;
    @NonNull
    public final TextView chatNumber;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final LinearLayout diamondLayout;
    @NonNull
    public final TextView diamondNumber;
    @NonNull
    public final TextView rechargeAgreement;
    @NonNull
    public final CheckBox rechargeCheck;
    @NonNull
    public final TextView rechargeButton;
    /**
     * The view passed to bind, cast to FrameLayout; getRoot returns this same object.
     */
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final LinearLayout videoLayout;
    @NonNull
    public final TextView videoNumber;
    @NonNull
    public final LinearLayout vipLayout;
    @NonNull
    public final TextView vipNumber;
    @NonNull
    public final LinearLayout weChatPayButton;
    @NonNull
    public final TextView weChatName;

    /**
     * Parameter order is root, check box, image, six LinearLayouts, then eight TextViews, which
     * differs from the field declaration order. Many parameters share a type, so swapping two
     * TextView arguments still compiles and silently binds the wrong views; callers must follow
     * this order exactly. The constructor does no null checks of its own, so the non-null
     * guarantee on the fields comes from bind.
     */
    public FirstRechargeDialogBinding(@NonNull FrameLayout rootView, @NonNull CheckBox rechargeCheck, @NonNull ImageView closeButton, @NonNull LinearLayout alipayPayButton, @NonNull LinearLayout chatLayout, @NonNull LinearLayout diamondLayout, @NonNull LinearLayout videoLayout, @NonNull LinearLayout vipLayout, @NonNull LinearLayout weChatPayButton, @NonNull TextView alipayName, @NonNull TextView chatNumber, @NonNull TextView diamondNumber, @NonNull TextView rechargeAgreement, @NonNull TextView rechargeButton, @NonNull TextView videoNumber, @NonNull TextView vipNumber, @NonNull TextView weChatName) {
        this.rootView = rootView;
        this.rechargeCheck = rechargeCheck;
        this.closeButton = closeButton;
        this.alipayPayButton = alipayPayButton;
        this.chatLayout = chatLayout;
        this.diamondLayout = diamondLayout;
        this.videoLayout = videoLayout;
        this.vipLayout = vipLayout;
        this.weChatPayButton = weChatPayButton;
        this.alipayName = alipayName;
        this.chatNumber = chatNumber;
        this.diamondNumber = diamondNumber;
        this.rechargeAgreement = rechargeAgreement;
        this.rechargeButton = rechargeButton;
        this.videoNumber = videoNumber;
        this.vipNumber = vipNumber;
        this.weChatName = weChatName;
    }

    /**
     * Each lookup searches the given view's descendants by id and runs only after the previous one
     * succeeded, so the nesting fixes the order and stops at the first gap. A view that is found
     * but has the wrong class fails its cast with ClassCastException instead of the missing-view
     * error below.
     */
    @NonNull
    public static FirstRechargeDialogBinding bind(@NonNull View view) {
        // Tracks the id being looked up so a missing view can be reported by name.
        int id = R.id.cb_recharge_check;
        // Example: if the check box is found but the close button is not, id was already set to
        // the close-button id before that lookup. The exception below then names the close button,
        // and none of the fourteen later views are searched.
        CheckBox rechargeCheck = (CheckBox) ViewBindings.findChildViewById(view, R.id.cb_recharge_check);
        if (rechargeCheck != null) {
            id = R.id.iv_dialog_close_btn;
            ImageView closeButton = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_dialog_close_btn);
            if (closeButton != null) {
                id = R.id.ll_alipay_pay_btn;
                LinearLayout alipayPayButton = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_alipay_pay_btn);
                if (alipayPayButton != null) {
                    id = R.id.llChatLayout;
                    LinearLayout chatLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llChatLayout);
                    if (chatLayout != null) {
                        id = R.id.llDiamondLayout;
                        LinearLayout diamondLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llDiamondLayout);
                        if (diamondLayout != null) {
                            id = R.id.llVideoLayout;
                            LinearLayout videoLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llVideoLayout);
                            if (videoLayout != null) {
                                id = R.id.llVipLayout;
                                LinearLayout vipLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llVipLayout);
                                if (vipLayout != null) {
                                    id = R.id.ll_we_chat_pay_btn;
                                    LinearLayout weChatPayButton = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_we_chat_pay_btn);
                                    if (weChatPayButton != null) {
                                        id = R.id.tv_alipay_name;
                                        TextView alipayName = (TextView) ViewBindings.findChildViewById(view, R.id.tv_alipay_name);
                                        if (alipayName != null) {
                                            id = R.id.tvChatNumber;
                                            TextView chatNumber = (TextView) ViewBindings.findChildViewById(view, R.id.tvChatNumber);
                                            if (chatNumber != null) {
                                                id = R.id.tvDiamondNumber;
                                                TextView diamondNumber = (TextView) ViewBindings.findChildViewById(view, R.id.tvDiamondNumber);
                                                if (diamondNumber != null) {
                                                    id = R.id.tv_recharge_agreement;
                                                    TextView rechargeAgreement = (TextView) ViewBindings.findChildViewById(view, R.id.tv_recharge_agreement);
                                                    if (rechargeAgreement != null) {
                                                        id = R.id.tv_recharge_btn;
                                                        TextView rechargeButton = (TextView) ViewBindings.findChildViewById(view, R.id.tv_recharge_btn);
                                                        if (rechargeButton != null) {
                                                            id = R.id.tvVideoNumber;
                                                            TextView videoNumber = (TextView) ViewBindings.findChildViewById(view, R.id.tvVideoNumber);
                                                            if (videoNumber != null) {
                                                                id = R.id.tvVipNumber;
                                                                TextView vipNumber = (TextView) ViewBindings.findChildViewById(view, R.id.tvVipNumber);
                                                                if (vipNumber != null) {
                                                                    id = R.id.tv_we_chat_name;
                                                                    TextView weChatName = (TextView) ViewBindings.findChildViewById(view, R.id.tv_we_chat_name);
                                                                    if (weChatName != null) {
                                                                        // The root is cast only here, after all sixteen
                                                                        // children were found, so a root that is not a
                                                                        // FrameLayout fails at this point rather than up
                                                                        // front.
                                                                        return new FirstRechargeDialogBinding((FrameLayout) view, rechargeCheck, closeButton, alipayPayButton, chatLayout, diamondLayout, videoLayout, vipLayout, weChatPayButton, alipayName, chatNumber, diamondNumber, rechargeAgreement, rechargeButton, videoNumber, vipNumber, weChatName);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. id still holds that lookup's id, and
        // getResourceName expands it to the full package:type/entry name for the message. Because
        // this path throws, bind never returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static FirstRechargeDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Form with no parent: the root gets no parent-derived layout params and is not attached
        // anywhere.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FirstRechargeDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing viewGroup with attach set to false lets the inflater build layout params from
        // the parent while still returning the dialog's own root. The root, not the parent, is
        // what bind must receive, so attaching is done separately below.
        View inflate = layoutInflater.inflate(R.layout.dialog_home_first_recharge, viewGroup, false);
        if (attachToParent) {
            // viewGroup must be non-null whenever attachToParent is true, because addView is
            // called on it directly.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        // The covariant return type lets callers use the root as a FrameLayout without casting.
        return this.rootView;
    }
}
