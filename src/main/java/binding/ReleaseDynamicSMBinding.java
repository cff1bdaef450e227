/*
 * Inflates or wraps the activity_release_dynamic_sm layout and keeps direct references to six
 * views found by id under its LinearLayout root. Both inflate overloads end in bind, which looks
 * the views up in a fixed order and either builds the binding or throws, naming the first id it
 * could not find.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.yuxin.jinyun.R;

/**
 * View binding for R.layout.activity_release_dynamic_sm, in the form the view-binding generator gives.
 */
public final class ReleaseDynamicSMBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnBack;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView btnPublish;

    @NonNull
    public final EditText etContent;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final ImageView ivPickImage;

    private ReleaseDynamicSMBinding(@NonNull LinearLayout rootView,
            @NonNull TextView btnBack,
            @NonNull TextView tvTitle,
            @NonNull TextView btnPublish,
            @NonNull EditText etContent,
            @NonNull TextView tvCount,
            @NonNull ImageView ivPickImage) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.tvTitle = tvTitle;
        this.btnPublish = btnPublish;
        this.etContent = etContent;
        this.tvCount = tvCount;
        this.ivPickImage = ivPickImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReleaseDynamicSMBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReleaseDynamicSMBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, whatever attachToParent says; parent is still
        // passed so the root gets layout params that suit it, and attaching is done by hand below.
        // When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_release_dynamic_sm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReleaseDynamicSMBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so after a break it still holds the id that failed. For
        // example, if btn_back and tv_title are found but btn_publish is not, id equals
        // R.id.btn_publish and the message ends with a name of the form package:id/btn_publish.
        int id;
        missingId:
        {
            id = R.id.btn_back;
            // The generic result is cast to TextView on assignment, so a view with this id but of
            // another class throws ClassCastException before the null check is reached.
            TextView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.btn_publish;
            TextView btnPublish = ViewBindings.findChildViewById(rootView, id);
            if (btnPublish == null) {
                break missingId;
            }
            id = R.id.et_content;
            EditText etContent = ViewBindings.findChildViewById(rootView, id);
            if (etContent == null) {
                break missingId;
            }
            id = R.id.tv_count;
            TextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }
            id = R.id.iv_pick_image;
            ImageView ivPickImage = ViewBindings.findChildViewById(rootView, id);
            if (ivPickImage == null) {
                break missingId;
            }

            // The cast needs the layout root to be a LinearLayout; any other root class throws
            // ClassCastException here, even after all six lookups succeeded.
            return new ReleaseDynamicSMBinding((LinearLayout) rootView, btnBack, tvTitle, btnPublish, etContent, tvCount, ivPickImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
