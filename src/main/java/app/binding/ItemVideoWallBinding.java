/*
 * Wraps one inflated item_video_wall view, exposing a video container frame and three image views.
 * inflate produces the view and passes it to bind. bind finds the four children in order and fails
 * fast on the first one missing. The binding keeps only these references, so content such as a
 * player view is added by callers into flVideo.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.yuxin.jinyun.R;

/**
 * View binding for R.layout.item_video_wall, in the form the view-binding generator gives.
 */
public final class ItemVideoWallBinding implements ViewBinding {
    /**
     * The FrameLayout root given to bind.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * A FrameLayout found by id under the root, distinct from rootView.
     */
    @NonNull
    public final FrameLayout flVideo;

    @NonNull
    public final ImageView ivLike;

    @NonNull
    public final ImageView ivLive;

    @NonNull
    public final ImageView ivSelect;

    private ItemVideoWallBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout flVideo,
            @NonNull ImageView ivLike,
            @NonNull ImageView ivLive,
            @NonNull ImageView ivSelect) {
        this.rootView = rootView;
        this.flVideo = flVideo;
        this.ivLike = ivLike;
        this.ivLive = ivLive;
        this.ivSelect = ivSelect;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates unattached, with no parent layout params.
     */
    @NonNull
    public static ItemVideoWallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVideoWallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps inflate returning the item view rather than the parent; attaching happens in
        // the next step.
        View root = inflater.inflate(R.layout.item_video_wall, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVideoWallBinding bind(@NonNull View rootView) {
        // Tracks the current lookup's id. The order fl_video, iv_like, iv_live, iv_select decides
        // which id is named when several are missing.
        int id;
        missingId:
        {
            id = R.id.fl_video;
            // The generic return is cast to FrameLayout, so a different widget type with this id
            // throws ClassCastException here instead of breaking out.
            FrameLayout flVideo = ViewBindings.findChildViewById(rootView, id);
            if (flVideo == null) {
                break missingId;
            }
            id = R.id.iv_like;
            ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
            if (ivLike == null) {
                break missingId;
            }
            id = R.id.iv_live;
            ImageView ivLive = ViewBindings.findChildViewById(rootView, id);
            if (ivLive == null) {
                break missingId;
            }
            id = R.id.iv_select;
            ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
            if (ivSelect == null) {
                break missingId;
            }

            // Reached only with all four views found. The root must itself be a FrameLayout.
            return new ItemVideoWallBinding((FrameLayout) rootView, flVideo, ivLike, ivLive, ivSelect);
        }
        // The failing id is resolved to its full resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
