/*
 * Binds the dialog_dismiss layout, holding its LinearLayout root and four TextView children in
 * fields. bind maps the snake_case IDs tv_photo, tv_video and tv_voice, plus the ID btnConfirm,
 * onto camelCase fields and checks each for null in that order. inflate builds the view tree and
 * hands it straight to bind, so both paths give the same all-or-nothing result.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.yuxin.jinyun.R;

/**
 * View binding for R.layout.dialog_dismiss, in the form the view-binding generator gives.
 */
public final class DialogDismissBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvPhoto;

    @NonNull
    public final TextView tvVideo;

    @NonNull
    public final TextView tvVoice;

    /**
     * Looked up last, so it is only searched once all three other text views exist.
     */
    @NonNull
    public final TextView btnConfirm;

    private DialogDismissBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvPhoto,
            @NonNull TextView tvVideo,
            @NonNull TextView tvVoice,
            @NonNull TextView btnConfirm) {
        this.rootView = rootView;
        this.tvPhoto = tvPhoto;
        this.tvVideo = tvVideo;
        this.tvVoice = tvVoice;
        this.btnConfirm = btnConfirm;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): the root is neither attached nor given layout
     * parameters from a parent.
     */
    @NonNull
    public static DialogDismissBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDismissBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_dismiss, parent, false);
        // A null parent with attachToParent true fails here with NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDismissBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.tv_photo;
            // If the view with this ID is not a TextView, the implied cast throws
            // ClassCastException instead of returning null.
            TextView tvPhoto = ViewBindings.findChildViewById(rootView, id);
            if (tvPhoto == null) {
                break missingId;
            }
            id = R.id.tv_video;
            TextView tvVideo = ViewBindings.findChildViewById(rootView, id);
            if (tvVideo == null) {
                break missingId;
            }
            id = R.id.tv_voice;
            TextView tvVoice = ViewBindings.findChildViewById(rootView, id);
            if (tvVoice == null) {
                break missingId;
            }
            id = R.id.btnConfirm;
            TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            // Requires the layout's root to be a LinearLayout, or throws ClassCastException.
            return new DialogDismissBinding((LinearLayout) rootView, tvPhoto, tvVideo, tvVoice, btnConfirm);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
