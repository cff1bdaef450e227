/*
 * Binds the dialog_dynamic_publish layout, keeping its LinearLayout root and six child views:
 * three TextViews, one EditText and two ImageViews. Both inflate methods build the tree from
 * R.layout.dialog_dynamic_publish and pass it to bind. bind checks each ID in field order and
 * returns a binding only when all six are present. A missing view makes bind throw
 * NullPointerException naming that ID, so callers never receive a partly filled binding.
 */
package app.binding;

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
 * View binding for R.layout.dialog_dynamic_publish, in the form the view-binding generator gives.
 */
public final class DialogDynamicPublishBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnPublish;

    /**
     * Typed as EditText, so a plain TextView with ID et_content makes bind fail with
     * ClassCastException instead of binding.
     */
    @NonNull
    public final EditText etContent;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final ImageView btnPhoto;

    @NonNull
    public final ImageView ivImage;

    private DialogDynamicPublishBinding(@NonNull LinearLayout rootView,
            @NonNull TextView btnCancel,
            @NonNull TextView btnPublish,
            @NonNull EditText etContent,
            @NonNull TextView tvCount,
            @NonNull ImageView btnPhoto,
            @NonNull ImageView ivImage) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnPublish = btnPublish;
        this.etContent = etContent;
        this.tvCount = tvCount;
        this.btnPhoto = btnPhoto;
        this.ivImage = ivImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDynamicPublishBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDynamicPublishBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Because attachToRoot is false, the inflated view and not parent is passed to bind. Here
        // parent only supplies layout parameters.
        View root = inflater.inflate(R.layout.dialog_dynamic_publish, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDynamicPublishBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Each step sets id before the lookup so the failure path can report it. For example,
            // with btn_cancel and btn_publish found but et_content absent, bind stops at the third
            // check and reports et_content.
            id = R.id.btn_cancel;
            TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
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

            id = R.id.btn_photo;
            ImageView btnPhoto = ViewBindings.findChildViewById(rootView, id);
            if (btnPhoto == null) {
                break missingId;
            }

            id = R.id.iv_image;
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            // Reached only after all six lookups. The root cast throws ClassCastException if the
            // layout's root is not a LinearLayout.
            return new DialogDynamicPublishBinding((LinearLayout) rootView, btnCancel, btnPublish,
                    etContent, tvCount, btnPhoto, ivImage);
        }
        // Never runs on success, because the return above leaves the method first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
