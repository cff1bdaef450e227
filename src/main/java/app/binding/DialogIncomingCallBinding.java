/*
 * Binds the dialog_incoming_call layout, whose root is a FrameLayout rather than a LinearLayout.
 * The binding holds that root and eleven child views: a media3 PlayerView, two ImageViews, one
 * plain View and seven TextViews. The two inflate methods build the tree and pass it to bind. bind
 * checks the eleven IDs in field order and either returns a binding in which every field is
 * non-null or throws NullPointerException naming the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yuxin.jinyun.R;

/**
 * View binding for R.layout.dialog_incoming_call, in the form the view-binding generator gives.
 */
public final class DialogIncomingCallBinding implements ViewBinding {
    /**
     * Typed as FrameLayout, so getRoot returns a FrameLayout and the cast in bind requires the
     * layout's root to be one.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * A media3 PlayerView. The binding only holds the reference and does not attach any player to
     * it.
     */
    @NonNull
    public final PlayerView playerView;

    @NonNull
    public final ImageView ivAvatar;

    /**
     * Declared as a plain View, so a view of any type with ID view_online satisfies bind.
     */
    @NonNull
    public final View viewOnline;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvAge;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView btnRefresh;

    @NonNull
    public final TextView btnChat;

    @NonNull
    public final TextView btnVoice;

    @NonNull
    public final TextView btnVideo;

    /**
     * btn_hang_up must be an ImageView, while bind reads the other btn_ IDs as TextViews.
     */
    @NonNull
    public final ImageView btnHangUp;

    private DialogIncomingCallBinding(@NonNull FrameLayout rootView,
            @NonNull PlayerView playerView,
            @NonNull ImageView ivAvatar,
            @NonNull View viewOnline,
            @NonNull TextView tvName,
            @NonNull TextView tvAge,
            @NonNull TextView tvPrice,
            @NonNull TextView btnRefresh,
            @NonNull TextView btnChat,
            @NonNull TextView btnVoice,
            @NonNull TextView btnVideo,
            @NonNull ImageView btnHangUp) {
        this.rootView = rootView;
        this.playerView = playerView;
        this.ivAvatar = ivAvatar;
        this.viewOnline = viewOnline;
        this.tvName = tvName;
        this.tvAge = tvAge;
        this.tvPrice = tvPrice;
        this.btnRefresh = btnRefresh;
        this.btnChat = btnChat;
        this.btnVoice = btnVoice;
        this.btnVideo = btnVideo;
        this.btnHangUp = btnHangUp;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogIncomingCallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogIncomingCallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so bind gets the inflated root itself. A true attachToParent
        // with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.dialog_incoming_call, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogIncomingCallBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Lookups run top to bottom and stop at the first miss. With player_view and iv_avatar
            // found but view_online absent, the exception names view_online and the eight later
            // IDs are not searched.
            id = R.id.player_view;
            PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
            if (playerView == null) {
                break missingId;
            }

            id = R.id.iv_avatar;
            ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.view_online;
            View viewOnline = ViewBindings.findChildViewById(rootView, id);
            if (viewOnline == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_age;
            TextView tvAge = ViewBindings.findChildViewById(rootView, id);
            if (tvAge == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.btn_refresh;
            TextView btnRefresh = ViewBindings.findChildViewById(rootView, id);
            if (btnRefresh == null) {
                break missingId;
            }

            id = R.id.btn_chat;
            TextView btnChat = ViewBindings.findChildViewById(rootView, id);
            if (btnChat == null) {
                break missingId;
            }

            id = R.id.btn_voice;
            TextView btnVoice = ViewBindings.findChildViewById(rootView, id);
            if (btnVoice == null) {
                break missingId;
            }

            id = R.id.btn_video;
            TextView btnVideo = ViewBindings.findChildViewById(rootView, id);
            if (btnVideo == null) {
                break missingId;
            }

            id = R.id.btn_hang_up;
            ImageView btnHangUp = ViewBindings.findChildViewById(rootView, id);
            if (btnHangUp == null) {
                break missingId;
            }

            // All eleven views exist by this point. The root cast throws ClassCastException if the
            // layout's root is not a FrameLayout.
            return new DialogIncomingCallBinding((FrameLayout) rootView, playerView, ivAvatar,
                    viewOnline, tvName, tvAge, tvPrice, btnRefresh, btnChat, btnVoice, btnVideo,
                    btnHangUp);
        }
        // id holds the ID that failed, converted to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
