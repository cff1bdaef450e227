/*
 * Binds the image_upload layout's root LinearLayout and four child views to final fields, so
 * callers reach them without repeated lookups. Both inflate methods end in bind, which can also
 * take a root inflated elsewhere. bind checks the views in a fixed order and throws on the first
 * one absent, so a returned binding never holds a null field.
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
 * View binding for R.layout.image_upload, in the form the view-binding generator gives.
 */
public final class ImageUploadBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etContent;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final ImageView btnPickImage;

    @NonNull
    public final TextView btnSend;

    private ImageUploadBinding(@NonNull LinearLayout rootView,
            @NonNull EditText etContent,
            @NonNull TextView tvCount,
            @NonNull ImageView btnPickImage,
            @NonNull TextView btnSend) {
        this.rootView = rootView;
        this.etContent = etContent;
        this.tvCount = tvCount;
        this.btnPickImage = btnPickImage;
        this.btnSend = btnSend;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageUploadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageUploadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent only for layout params and never attaches the view itself.
        // Attaching happens below on request, and a null parent with attachToParent true fails at
        // addView.
        View root = inflater.inflate(R.layout.image_upload, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageUploadBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so a break leaves id naming the absent view.
        // For example, if et_content and tv_count are found but btn_pick_image is not, btn_send is
        // never searched and the message names btn_pick_image.
        missingId:
        {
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
            id = R.id.btn_pick_image;
            ImageView btnPickImage = ViewBindings.findChildViewById(rootView, id);
            if (btnPickImage == null) {
                break missingId;
            }
            id = R.id.btn_send;
            TextView btnSend = ViewBindings.findChildViewById(rootView, id);
            if (btnSend == null) {
                break missingId;
            }

            return new ImageUploadBinding((LinearLayout) rootView, etContent, tvCount, btnPickImage, btnSend);
        }
        // getResourceName returns the full package:type/entry name, so the message shows an id
        // name rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
