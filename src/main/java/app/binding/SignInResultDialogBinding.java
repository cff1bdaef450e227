package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yuxin.jinyun.R;

/**
 * Holds typed references to the views of R.layout.dialog_signin_result, with the LinearLayout root
 * kept as rootView. Built through bind, every field is non-null.
 */
public final class SignInResultDialogBinding implements ViewBinding {
    @NonNull
    public final ImageView chatIcon;
    @NonNull
    public final RelativeLayout chatLayout;
    @NonNull
    public final TextView chatText;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final ImageView diamondIcon;
    @NonNull
    public final RelativeLayout diamondLayout;
    @NonNull
    public final TextView diamondText;
    @NonNull
    public final ImageView headBgIcon;
    @NonNull
    public final LinearLayout rewardLayout;
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView signInCountText;
    @NonNull
    public final ImageView videoIcon;
    @NonNull
    public final RelativeLayout videoLayout;
    @NonNull
    public final TextView videoText;

    /**
     * Arguments are positional. The first LinearLayout is the root and the second is rewardLayout.
     * The five ImageViews, three RelativeLayouts and four TextViews each share a type, so a swap
     * compiles but misassigns fields.
     */
    public SignInResultDialogBinding(@NonNull LinearLayout linearLayout, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull ImageView imageView5, @NonNull LinearLayout linearLayout2, @NonNull RelativeLayout relativeLayout, @NonNull RelativeLayout relativeLayout2, @NonNull RelativeLayout relativeLayout3, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4) {
        this.rootView = linearLayout;
        this.chatIcon = imageView;
        this.closeIcon = imageView2;
        this.diamondIcon = imageView3;
        this.headBgIcon = imageView4;
        this.videoIcon = imageView5;
        this.rewardLayout = linearLayout2;
        this.chatLayout = relativeLayout;
        this.diamondLayout = relativeLayout2;
        this.videoLayout = relativeLayout3;
        this.chatText = textView;
        this.diamondText = textView2;
        this.signInCountText = textView3;
        this.videoText = textView4;
    }

    /**
     * Looks up thirteen child views in a fixed order and throws NullPointerException naming the
     * first absent id. For example, if R.id.rl_chat is absent, the six lookups from iv_chat
     * through ll_reward succeed and the message names rl_chat. A wrong view type throws
     * ClassCastException at that cast instead.
     */
    @NonNull
    public static SignInResultDialogBinding bind(@NonNull View view) {
        // Tracks the id being looked up so a missing view can be reported by name.
        int id = R.id.iv_chat;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_chat);
        if (imageView != null) {
            id = R.id.iv_close;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_close);
            if (imageView2 != null) {
                id = R.id.iv_diamond;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_diamond);
                if (imageView3 != null) {
                    id = R.id.iv_head_bg;
                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_head_bg);
                    if (imageView4 != null) {
                        id = R.id.iv_video;
                        ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_video);
                        if (imageView5 != null) {
                            id = R.id.ll_reward;
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_reward);
                            if (linearLayout != null) {
                                id = R.id.rl_chat;
                                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_chat);
                                if (relativeLayout != null) {
                                    id = R.id.rl_diamond;
                                    RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_diamond);
                                    if (relativeLayout2 != null) {
                                        id = R.id.rl_video;
                                        RelativeLayout relativeLayout3 = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_video);
                                        if (relativeLayout3 != null) {
                                            id = R.id.tv_chat;
                                            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_chat);
                                            if (textView != null) {
                                                id = R.id.tv_diamond;
                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_diamond);
                                                if (textView2 != null) {
                                                    id = R.id.tv_sign_in_count;
                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_sign_in_count);
                                                    if (textView3 != null) {
                                                        id = R.id.tv_video;
                                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_video);
                                                        if (textView4 != null) {
                                                            // The root is cast only after all thirteen children
                                                            // are found, so a root that is not a LinearLayout
                                                            // throws ClassCastException here.
                                                            return new SignInResultDialogBinding((LinearLayout) view, imageView, imageView2, imageView3, imageView4, imageView5, linearLayout, relativeLayout, relativeLayout2, relativeLayout3, textView, textView2, textView3, textView4);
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
        // id names the lookup that returned null, since it is set just before each search.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static SignInResultDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // A null parent means the root's layout_* attributes are not resolved against any
        // ViewGroup here.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static SignInResultDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed only to derive layout params. Attaching is done separately because
        // inflate would otherwise return the parent instead of the layout's root.
        View inflate = layoutInflater.inflate(R.layout.dialog_signin_result, viewGroup, false);
        if (attachToParent) {
            // attachToParent true requires a non-null viewGroup, or this throws
            // NullPointerException.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
