/*
 * Holds typed references to thirteen views inside an inflated R.layout.activity_single_room tree
 * whose root is a FrameLayout. The inflate overloads create the tree and defer to bind, which is
 * the only caller of the private constructor. bind resolves each id in field order and throws on
 * the first one absent, so a built instance never has a null field. llMic and ivMic, and likewise
 * llSpeak and ivSpeak, are separate ids looked up independently, so callers get both the
 * LinearLayout and the ImageView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * View binding for R.layout.activity_single_room, in the form the view-binding generator gives.
 */
public final class ActivitySingleRoomBinding implements ViewBinding {
    /**
     * Typed FrameLayout because bind casts the root it receives; getRoot exposes it with that
     * type.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * videoRemote and videoLocal are plain FrameLayout containers; nothing here adds or checks
     * children inside them.
     */
    @NonNull
    public final FrameLayout videoRemote;

    @NonNull
    public final FrameLayout videoLocal;

    @NonNull
    public final ImageView ivLocalVideoSwitch;

    @NonNull
    public final ImageView ivFloatWin;

    @NonNull
    public final LinearLayout llMinimize;

    @NonNull
    public final TextView tvPricePerMinute;

    @NonNull
    public final TextView tvCallTimer;

    @NonNull
    public final LinearLayout llMic;

    @NonNull
    public final ImageView ivMic;

    @NonNull
    public final ImageView ivHangUp;

    @NonNull
    public final LinearLayout llSpeak;

    @NonNull
    public final ImageView ivSpeak;

    @NonNull
    public final ImageView ivSwitch;

    /**
     * Private: only bind constructs an instance, and only after all thirteen lookups succeed.
     */
    private ActivitySingleRoomBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout videoRemote,
            @NonNull FrameLayout videoLocal,
            @NonNull ImageView ivLocalVideoSwitch,
            @NonNull ImageView ivFloatWin,
            @NonNull LinearLayout llMinimize,
            @NonNull TextView tvPricePerMinute,
            @NonNull TextView tvCallTimer,
            @NonNull LinearLayout llMic,
            @NonNull ImageView ivMic,
            @NonNull ImageView ivHangUp,
            @NonNull LinearLayout llSpeak,
            @NonNull ImageView ivSpeak,
            @NonNull ImageView ivSwitch) {
        this.rootView = rootView;
        this.videoRemote = videoRemote;
        this.videoLocal = videoLocal;
        this.ivLocalVideoSwitch = ivLocalVideoSwitch;
        this.ivFloatWin = ivFloatWin;
        this.llMinimize = llMinimize;
        this.tvPricePerMinute = tvPricePerMinute;
        this.tvCallTimer = tvCallTimer;
        this.llMic = llMic;
        this.ivMic = ivMic;
        this.ivHangUp = ivHangUp;
        this.llSpeak = llSpeak;
        this.ivSpeak = ivSpeak;
        this.ivSwitch = ivSwitch;
    }

    /**
     * Narrows ViewBinding's View return type to FrameLayout, so callers can use FrameLayout
     * methods without a cast.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for a detached tree: there is no parent, so the root gets no LayoutParams from a
     * container.
     */
    @NonNull
    public static ActivitySingleRoomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySingleRoomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is never delegated to the inflater, so root is the layout's own root view and
        // can go straight to bind.
        View root = inflater.inflate(R.layout.activity_single_room, parent, false);
        // Needs a non-null parent when true; otherwise addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySingleRoomBinding bind(@NonNull View rootView) {
        // Tracks the id of the lookup in progress; it is what the error path reports after a
        // break.
        int id;
        missingId:
        {
            // Worked case: if iv_hang_up is missing, the nine lookups before it succeed and the
            // tenth returns null. id stays R.id.iv_hang_up, and ll_speak, iv_speak and iv_switch
            // are never looked up.
            id = R.id.video_remote;
            // findChildViewById searches the root's children and their subtrees, not the root
            // itself, and returns null when nothing matches.
            FrameLayout videoRemote = ViewBindings.findChildViewById(rootView, id);
            if (videoRemote == null) {
                break missingId;
            }

            id = R.id.video_local;
            FrameLayout videoLocal = ViewBindings.findChildViewById(rootView, id);
            if (videoLocal == null) {
                break missingId;
            }

            id = R.id.iv_local_video_switch;
            ImageView ivLocalVideoSwitch = ViewBindings.findChildViewById(rootView, id);
            if (ivLocalVideoSwitch == null) {
                break missingId;
            }

            id = R.id.iv_float_win;
            ImageView ivFloatWin = ViewBindings.findChildViewById(rootView, id);
            if (ivFloatWin == null) {
                break missingId;
            }

            id = R.id.ll_minimize;
            LinearLayout llMinimize = ViewBindings.findChildViewById(rootView, id);
            if (llMinimize == null) {
                break missingId;
            }

            id = R.id.tv_price_per_minute;
            TextView tvPricePerMinute = ViewBindings.findChildViewById(rootView, id);
            if (tvPricePerMinute == null) {
                break missingId;
            }

            id = R.id.tv_call_timer;
            TextView tvCallTimer = ViewBindings.findChildViewById(rootView, id);
            if (tvCallTimer == null) {
                break missingId;
            }

            id = R.id.ll_mic;
            LinearLayout llMic = ViewBindings.findChildViewById(rootView, id);
            if (llMic == null) {
                break missingId;
            }

            id = R.id.iv_mic;
            ImageView ivMic = ViewBindings.findChildViewById(rootView, id);
            if (ivMic == null) {
                break missingId;
            }

            id = R.id.iv_hang_up;
            ImageView ivHangUp = ViewBindings.findChildViewById(rootView, id);
            if (ivHangUp == null) {
                break missingId;
            }

            id = R.id.ll_speak;
            LinearLayout llSpeak = ViewBindings.findChildViewById(rootView, id);
            if (llSpeak == null) {
                break missingId;
            }

            id = R.id.iv_speak;
            ImageView ivSpeak = ViewBindings.findChildViewById(rootView, id);
            if (ivSpeak == null) {
                break missingId;
            }

            id = R.id.iv_switch;
            ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
            if (ivSwitch == null) {
                break missingId;
            }

            // The FrameLayout cast is the only check on the root's type; a mismatch throws
            // ClassCastException, not the missing-id error.
            return new ActivitySingleRoomBinding((FrameLayout) rootView, videoRemote, videoLocal,
                    ivLocalVideoSwitch, ivFloatWin, llMinimize, tvPricePerMinute, tvCallTimer,
                    llMic, ivMic, ivHangUp, llSpeak, ivSpeak, ivSwitch);
        }
        // Only the break path reaches here; the int id is turned into its resource name so the
        // message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so callers never receive a partly bound instance.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
