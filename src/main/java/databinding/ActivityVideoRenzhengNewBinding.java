/*
 * Gives typed access to four views of the activity_video_renzheng_new layout: two TextViews, an
 * ImageView and one more TextView, under a LinearLayout root. Both inflate overloads inflate the
 * layout and pass its root to bind. bind finds the views by id in a fixed order and either returns
 * a binding holding all four or throws, naming the id that failed.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.yuxin.jinyun.R;

/**
 * View binding for R.layout.activity_video_renzheng_new, in the form the view-binding generator gives.
 */
public final class ActivityVideoRenzhengNewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvSample;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final TextView btnRecord;

    @NonNull
    public final TextView btnUpload;

    private ActivityVideoRenzhengNewBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvSample,
            @NonNull ImageView ivCover,
            @NonNull TextView btnRecord,
            @NonNull TextView btnUpload) {
        this.rootView = rootView;
        this.tvSample = tvSample;
        this.ivCover = ivCover;
        this.btnRecord = btnRecord;
        this.btnUpload = btnUpload;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVideoRenzhengNewBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root detached and without layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVideoRenzhengNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // LayoutInflater uses the parent only for layout params here, and attaching is done on the
        // next lines; passing attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_video_renzheng_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVideoRenzhengNewBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run tvSample, ivCover, btnRecord, then btnUpload; a null result jumps past the
        // return with id set to that view's id. For example, if btnRecord is absent, btnUpload is
        // never looked up and the message names btnRecord. The search covers only views below
        // rootView, so rootView itself never matches.
        missingId:
        {
            id = R.id.tvSample;
            TextView tvSample = ViewBindings.findChildViewById(rootView, id);
            if (tvSample == null) {
                break missingId;
            }
            id = R.id.ivCover;
            ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }
            id = R.id.btnRecord;
            TextView btnRecord = ViewBindings.findChildViewById(rootView, id);
            if (btnRecord == null) {
                break missingId;
            }
            id = R.id.btnUpload;
            TextView btnUpload = ViewBindings.findChildViewById(rootView, id);
            if (btnUpload == null) {
                break missingId;
            }

            // Each found view is assigned to a typed local, so a view of the wrong class under one
            // of these ids throws ClassCastException before the constructor runs.
            return new ActivityVideoRenzhengNewBinding((LinearLayout) rootView, tvSample, ivCover, btnRecord, btnUpload);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
