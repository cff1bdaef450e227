/*
 * Wraps the inflated sign-in result dialog: thirteen child views plus the LinearLayout root, each
 * held as a final field. inflate creates the view tree from the layout resource and passes it to
 * bind. bind finds every child by id in a fixed nested order, casts each to its declared class,
 * and constructs the object only when all are present. Otherwise it throws an exception naming the
 * first missing id.
 */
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
    /**
     * The view passed to bind, cast to LinearLayout; getRoot returns it.
     */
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
     * Arguments are root, five ImageViews, one LinearLayout, three RelativeLayouts, then four
     * TextViews, which is not the field order. Same-typed arguments that are swapped still compile
     * and bind the wrong views, and no null checks run here.
     */
    public SignInResultDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView chatIcon, @NonNull ImageView closeIcon, @NonNull ImageView diamondIcon, @NonNull ImageView headBgIcon, @NonNull ImageView videoIcon, @NonNull LinearLayout rewardLayout, @NonNull RelativeLayout chatLayout, @NonNull RelativeLayout diamondLayout, @NonNull RelativeLayout videoLayout, @NonNull TextView chatText, @NonNull TextView diamondText, @NonNull TextView signInCountText, @NonNull TextView videoText) {
        this.rootView = rootView;
        this.chatIcon = chatIcon;
        this.closeIcon = closeIcon;
        this.diamondIcon = diamondIcon;
        this.headBgIcon = headBgIcon;
        this.videoIcon = videoIcon;
        this.rewardLayout = rewardLayout;
        this.chatLayout = chatLayout;
        this.diamondLayout = diamondLayout;
        this.videoLayout = videoLayout;
        this.chatText = chatText;
        this.diamondText = diamondText;
        this.signInCountText = signInCountText;
        this.videoText = videoText;
    }

    /**
     * Lookups search the view's descendants and run one at a time, each only after the previous
     * succeeded, so the first absent id ends the search. A present view of the wrong class fails
     * its cast with ClassCastException instead.
     */
    @NonNull
    public static SignInResultDialogBinding bind(@NonNull View view) {
        // Tracks the id being looked up so a missing view can be reported by name.
        int id = R.id.iv_chat;
        // Example: if iv_chat and iv_close are found but iv_diamond is not, id was set to
        // iv_diamond just before its lookup. The exception then names iv_diamond, and the ten
        // later lookups are skipped.
        ImageView chatIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_chat);
        if (chatIcon != null) {
            id = R.id.iv_close;
            ImageView closeIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_close);
            if (closeIcon != null) {
                id = R.id.iv_diamond;
                ImageView diamondIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_diamond);
                if (diamondIcon != null) {
                    id = R.id.iv_head_bg;
                    ImageView headBgIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_head_bg);
                    if (headBgIcon != null) {
                        id = R.id.iv_video;
                        ImageView videoIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_video);
                        if (videoIcon != null) {
                            id = R.id.ll_reward;
                            LinearLayout rewardLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_reward);
                            if (rewardLayout != null) {
                                id = R.id.rl_chat;
                                RelativeLayout chatLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_chat);
                                if (chatLayout != null) {
                                    id = R.id.rl_diamond;
                                    RelativeLayout diamondLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_diamond);
                                    if (diamondLayout != null) {
                                        id = R.id.rl_video;
                                        RelativeLayout videoLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_video);
                                        if (videoLayout != null) {
                                            id = R.id.tv_chat;
                                            TextView chatText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_chat);
                                            if (chatText != null) {
                                                id = R.id.tv_diamond;
                                                TextView diamondText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_diamond);
                                                if (diamondText != null) {
                                                    id = R.id.tv_sign_in_count;
                                                    TextView signInCountText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_sign_in_count);
                                                    if (signInCountText != null) {
                                                        id = R.id.tv_video;
                                                        TextView videoText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_video);
                                                        if (videoText != null) {
                                                            // The root is cast only here, after all thirteen
                                                            // children were found, so a non-LinearLayout root is
                                                            // detected last.
                                                            return new SignInResultDialogBinding((LinearLayout) view, chatIcon, closeIcon, diamondIcon, headBgIcon, videoIcon, rewardLayout, chatLayout, diamondLayout, videoLayout, chatText, diamondText, signInCountText, videoText);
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
        // Reached only when a lookup returned null. id still holds that lookup's id, and
        // getResourceName expands it to the full resource name in the message, so callers never
        // receive null from bind.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static SignInResultDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Form with no parent: the root gets no parent-derived layout params and is not attached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static SignInResultDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed with attach set to false, so layout params come from viewGroup
        // while the dialog's own root is returned for bind.
        View inflate = layoutInflater.inflate(R.layout.dialog_signin_result, viewGroup, false);
        if (attachToParent) {
            // viewGroup must be non-null when attachToParent is true, since addView is called on
            // it directly.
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
