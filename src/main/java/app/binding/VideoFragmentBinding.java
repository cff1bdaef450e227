/*
 * Binds the video fragment layout: a FrameLayout root holding a call image, chat and online-status
 * TextViews, and a FrameLayout video container. bind resolves the four ids in order and returns
 * only when all are present; otherwise it throws, naming the first missing id. inflate builds the
 * view tree and defers to bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.yuxin.jinyun.R;

/**
 * View binding for R.layout.video_fragment, in the form the view-binding generator gives.
 */
public final class VideoFragmentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView callButton;

    @NonNull
    public final TextView chatButton;

    @NonNull
    public final TextView onlineStatus;

    /**
     * Typed as FrameLayout, so the layout must declare a FrameLayout or a subclass under this id,
     * or the lookup throws ClassCastException.
     */
    @NonNull
    public final FrameLayout videoContainer;

    private VideoFragmentBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView callButton,
            @NonNull TextView chatButton,
            @NonNull TextView onlineStatus,
            @NonNull FrameLayout videoContainer) {
        this.rootView = rootView;
        this.callButton = callButton;
        this.chatButton = chatButton;
        this.onlineStatus = onlineStatus;
        this.videoContainer = videoContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets false so the result is the layout root, not parent; attachToParent
        // true then needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.video_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run call_button, chat_button, online_status, video_container. If online_status
        // is missing, id holds R.id.online_status at the break and video_container is never
        // searched for.
        missingId:
        {
            id = R.id.call_button;
            ImageView callButton = ViewBindings.findChildViewById(rootView, id);
            if (callButton == null) {
                break missingId;
            }
            id = R.id.chat_button;
            TextView chatButton = ViewBindings.findChildViewById(rootView, id);
            if (chatButton == null) {
                break missingId;
            }
            id = R.id.online_status;
            TextView onlineStatus = ViewBindings.findChildViewById(rootView, id);
            if (onlineStatus == null) {
                break missingId;
            }
            id = R.id.video_container;
            FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
            if (videoContainer == null) {
                break missingId;
            }

            // The root must be a FrameLayout for this cast to succeed.
            return new VideoFragmentBinding((FrameLayout) rootView, callButton, chatButton, onlineStatus, videoContainer);
        }
        // getResourceName yields the package:type/entry form of the failing id for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
