/*
 * Binds the activity_sm_zone_setting layout, whose ConstraintLayout root holds an included
 * sub-layout, photo and video option rows with their labels, and a release text. bind first finds
 * the included view and hands it to IncludedLayoutBinding.bind, storing that nested binding rather
 * than the raw view. It then resolves the remaining seven children, and any missing id breaks out
 * of the block and is reported by resource name. The inflate overloads create the tree, attach it
 * on request and always end in bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.yuxin.jinyun.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View Binding for {@link R.layout#activity_sm_zone_setting}.
 */
public final class SmZoneSettingActivityBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    /**
     * Holds the nested binding for the included view, so that view's children are reached as
     * inLayout's fields rather than through this class.
     */
    @NonNull
    public final IncludedLayoutBinding inLayout;

    @NonNull
    public final LinearLayout llModelPhoto;

    @NonNull
    public final LinearLayout llModelVideo;

    @NonNull
    public final TextView tvModelPhoto;

    @NonNull
    public final TextView tvModelPhotoDes;

    @NonNull
    public final TextView tvModelVideo;

    @NonNull
    public final TextView tvModelVideoDes;

    @NonNull
    public final TextView tvRelease;

    public SmZoneSettingActivityBinding(
            @NonNull ConstraintLayout root,
            @NonNull IncludedLayoutBinding inLayout,
            @NonNull LinearLayout llModelPhoto,
            @NonNull LinearLayout llModelVideo,
            @NonNull TextView tvModelPhoto,
            @NonNull TextView tvModelPhotoDes,
            @NonNull TextView tvModelVideo,
            @NonNull TextView tvModelVideoDes,
            @NonNull TextView tvRelease) {
        this.root = root;
        this.inLayout = inLayout;
        this.llModelPhoto = llModelPhoto;
        this.llModelVideo = llModelVideo;
        this.tvModelPhoto = tvModelPhoto;
        this.tvModelPhotoDes = tvModelPhotoDes;
        this.tvModelVideo = tvModelVideo;
        this.tvModelVideoDes = tvModelVideoDes;
        this.tvRelease = tvRelease;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SmZoneSettingActivityBinding bind(@NonNull View view) {
        // Tracks the id under lookup; for example, with in_layout and both option rows found but
        // tv_model_photo absent, it ends as R.id.tv_model_photo and names the missing view.
        int id;
        missingId:
        {
            id = R.id.in_layout;
            View inLayout = ViewBindings.findChildViewById(view, id);
            if (inLayout == null) {
                break missingId;
            }
            // Runs before the other lookups, so whatever the nested bind does with an incomplete
            // included layout happens before this method checks its own children.
            IncludedLayoutBinding binding_inLayout = IncludedLayoutBinding.bind(inLayout);

            id = R.id.ll_model_photo;
            LinearLayout llModelPhoto = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (llModelPhoto == null) {
                break missingId;
            }

            id = R.id.ll_model_video;
            LinearLayout llModelVideo = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (llModelVideo == null) {
                break missingId;
            }

            id = R.id.tv_model_photo;
            TextView tvModelPhoto = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvModelPhoto == null) {
                break missingId;
            }

            id = R.id.tv_model_photo_des;
            TextView tvModelPhotoDes = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvModelPhotoDes == null) {
                break missingId;
            }

            id = R.id.tv_model_video;
            TextView tvModelVideo = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvModelVideo == null) {
                break missingId;
            }

            id = R.id.tv_model_video_des;
            TextView tvModelVideoDes = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvModelVideoDes == null) {
                break missingId;
            }

            id = R.id.tv_release;
            TextView tvRelease = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvRelease == null) {
                break missingId;
            }

            return new SmZoneSettingActivityBinding((ConstraintLayout) view, binding_inLayout,
                    llModelPhoto, llModelVideo, tvModelPhoto, tvModelPhotoDes, tvModelVideo,
                    tvModelVideoDes, tvRelease);
        }
        // Reached only through a break. Resource names come back in package:type/entry form, so
        // the message ends with id/ and the missing entry.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SmZoneSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a detached tree with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SmZoneSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false here so that inflate returns the layout root for bind; the flag is
        // applied afterwards with addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_sm_zone_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
