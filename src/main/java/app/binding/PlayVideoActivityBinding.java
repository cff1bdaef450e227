/*
 * Provides typed access to the views of activity_playvideo_layout, including a media3 PlayerView.
 * The inflate overloads build the tree and funnel into bind. bind resolves five children by id in
 * a fixed order and either returns a new binding or throws naming the first missing id. The
 * constructor only copies its arguments into final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.media3.ui.PlayerView;

import com.yuxin.jinyun.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View Binding for {@link R.layout#activity_playvideo_layout}.
 */
public final class PlayVideoActivityBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageFilterView ivVideoFirst;

    /**
     * Looked up under R.id.m_texture_iew and typed as the media3 PlayerView; a layout that puts
     * another view type under that id makes bind fail with ClassCastException.
     */
    @NonNull
    public final PlayerView textureView;

    @NonNull
    public final RelativeLayout replayView;

    @NonNull
    public final TextView tvLoading;

    public PlayVideoActivityBinding(
            @NonNull RelativeLayout root,
            @NonNull ImageView ivClose,
            @NonNull ImageFilterView ivVideoFirst,
            @NonNull PlayerView textureView,
            @NonNull RelativeLayout replayView,
            @NonNull TextView tvLoading) {
        this.root = root;
        this.ivClose = ivClose;
        this.ivVideoFirst = ivVideoFirst;
        this.textureView = textureView;
        this.replayView = replayView;
        this.tvLoading = tvLoading;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static PlayVideoActivityBinding bind(@NonNull View view) {
        // Tracks the id being resolved. If ivClose and ivVideoFirst are found but the player view
        // is not, the break leaves it at R.id.m_texture_iew and the exception reports that name.
        int id;
        missingId:
        {
            id = R.id.iv_close;
            ImageView ivClose = (ImageView) ViewBindings.findChildViewById(view, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_video_first;
            ImageFilterView ivVideoFirst = (ImageFilterView) ViewBindings.findChildViewById(view, id);
            if (ivVideoFirst == null) {
                break missingId;
            }

            id = R.id.m_texture_iew;
            PlayerView textureView = (PlayerView) ViewBindings.findChildViewById(view, id);
            if (textureView == null) {
                break missingId;
            }

            id = R.id.rl_replay_view;
            RelativeLayout replayView = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (replayView == null) {
                break missingId;
            }

            id = R.id.tv_loading;
            TextView tvLoading = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvLoading == null) {
                break missingId;
            }

            // Casting the root to RelativeLayout is the last step, so a wrong root type shows up
            // only after all five children resolve.
            return new PlayVideoActivityBinding((RelativeLayout) view, ivClose, ivVideoFirst,
                    textureView, replayView, tvLoading);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PlayVideoActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, so the tree comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayVideoActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by hand so that bind always receives the inflated root, not
        // the parent that inflate returns when attaching. parent must be non-null when the flag is
        // true.
        View root = inflater.inflate(R.layout.activity_playvideo_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
