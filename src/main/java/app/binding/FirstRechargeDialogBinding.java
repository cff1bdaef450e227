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

/**
 * Holds typed references to the views of R.layout.dialog_home_first_recharge, with the FrameLayout
 * root kept as rootView. Built through bind, every field is non-null.
 */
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
     * Parameters are positional and many share a type (six LinearLayouts, eight TextViews).
     * Swapping two of them still compiles but wires fields to the wrong views, so bind must pass
     * them in exactly this order.
     */
    public FirstRechargeDialogBinding(@NonNull FrameLayout frameLayout, @NonNull CheckBox checkBox, @NonNull ImageView imageView, @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4, @NonNull LinearLayout linearLayout5, @NonNull LinearLayout linearLayout6, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView textView8) {
        this.rootView = frameLayout;
        this.rechargeCheck = checkBox;
        this.closeButton = imageView;
        this.alipayPayButton = linearLayout;
        this.chatLayout = linearLayout2;
        this.diamondLayout = linearLayout3;
        this.videoLayout = linearLayout4;
        this.vipLayout = linearLayout5;
        this.weChatPayButton = linearLayout6;
        this.alipayName = textView;
        this.chatNumber = textView2;
        this.diamondNumber = textView3;
        this.rechargeAgreement = textView4;
        this.rechargeButton = textView5;
        this.videoNumber = textView6;
        this.vipNumber = textView7;
        this.weChatName = textView8;
    }

    /**
     * Looks up all sixteen child views below the given root, stopping at the first id that is
     * absent and throwing NullPointerException that names it. For example, if R.id.tvChatNumber is
     * absent, the nine lookups before it succeed and the message names tvChatNumber. A view found
     * under an id but of a different type throws ClassCastException at its cast instead.
     */
    @NonNull
    public static FirstRechargeDialogBinding bind(@NonNull View view) {
        // Tracks the id being looked up so a missing view can be reported by name.
        int id = R.id.cb_recharge_check;
        CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view, R.id.cb_recharge_check);
        if (checkBox != null) {
            id = R.id.iv_dialog_close_btn;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_dialog_close_btn);
            if (imageView != null) {
                id = R.id.ll_alipay_pay_btn;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_alipay_pay_btn);
                if (linearLayout != null) {
                    id = R.id.llChatLayout;
                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llChatLayout);
                    if (linearLayout2 != null) {
                        id = R.id.llDiamondLayout;
                        LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llDiamondLayout);
                        if (linearLayout3 != null) {
                            id = R.id.llVideoLayout;
                            LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llVideoLayout);
                            if (linearLayout4 != null) {
                                id = R.id.llVipLayout;
                                LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llVipLayout);
                                if (linearLayout5 != null) {
                                    id = R.id.ll_we_chat_pay_btn;
                                    LinearLayout linearLayout6 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_we_chat_pay_btn);
                                    if (linearLayout6 != null) {
                                        id = R.id.tv_alipay_name;
                                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_alipay_name);
                                        if (textView != null) {
                                            id = R.id.tvChatNumber;
                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tvChatNumber);
                                            if (textView2 != null) {
                                                id = R.id.tvDiamondNumber;
                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tvDiamondNumber);
                                                if (textView3 != null) {
                                                    id = R.id.tv_recharge_agreement;
                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_recharge_agreement);
                                                    if (textView4 != null) {
                                                        id = R.id.tv_recharge_btn;
                                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_recharge_btn);
                                                        if (textView5 != null) {
                                                            id = R.id.tvVideoNumber;
                                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.tvVideoNumber);
                                                            if (textView6 != null) {
                                                                id = R.id.tvVipNumber;
                                                                TextView textView7 = (TextView) ViewBindings.findChildViewById(view, R.id.tvVipNumber);
                                                                if (textView7 != null) {
                                                                    id = R.id.tv_we_chat_name;
                                                                    TextView textView8 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_we_chat_name);
                                                                    if (textView8 != null) {
                                                                        // The root is cast only after all sixteen children
                                                                        // are found. A root that is not a FrameLayout
                                                                        // therefore fails here with ClassCastException, not
                                                                        // with the missing-view message.
                                                                        return new FirstRechargeDialogBinding((FrameLayout) view, checkBox, imageView, linearLayout, linearLayout2, linearLayout3, linearLayout4, linearLayout5, linearLayout6, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8);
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
        // Reached only when some lookup returned null. id then holds that lookup's id, because it
        // is reassigned just before each search.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static FirstRechargeDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the inflater has no ViewGroup to build layout params from, so layout_*
        // attributes on the layout's root are not resolved here.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FirstRechargeDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing the parent but attachToRoot false still gives the root layout params matching
        // the parent's type. inflate returns the parent when it attaches, so attaching separately
        // keeps bind working on the inflated root.
        View inflate = layoutInflater.inflate(R.layout.dialog_home_first_recharge, viewGroup, false);
        if (attachToParent) {
            // attachToParent true requires a non-null viewGroup; with null this throws
            // NullPointerException.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
