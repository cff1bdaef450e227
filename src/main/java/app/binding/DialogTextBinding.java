/*
 * Binds the dialog_text layout: a close image, a photo image, an editable text and a submit text
 * under a LinearLayout root. inflate creates the tree and hands it to bind. bind looks up the four
 * children in order and passes them to the private constructor only when all are found. Each
 * lookup's result is assigned to the field's declared type, so a view of a different class under
 * one of these ids fails with ClassCastException.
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
 * View binding for R.layout.dialog_text, in the form the view-binding generator gives.
 */
public final class DialogTextBinding implements ViewBinding {
    /**
     * Holds the result of the cast in bind, so the layout's top element must be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView btnClose;

    @NonNull
    public final ImageView ivPhoto;

    /**
     * Bound as an EditText, so the view with id et_content must be an EditText or a subclass of
     * it.
     */
    @NonNull
    public final EditText etContent;

    @NonNull
    public final TextView tvSubmit;

    private DialogTextBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView btnClose,
            @NonNull ImageView ivPhoto,
            @NonNull EditText etContent,
            @NonNull TextView tvSubmit) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.ivPhoto = ivPhoto;
        this.etContent = etContent;
        this.tvSubmit = tvSubmit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTextBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and no attaching return a detached root whose layout_ attributes are not
        // applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the addView below rather than the inflater, so parent must not be
        // null when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTextBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup: btn_close, iv_photo, et_content, tv_submit. If
        // iv_photo is missing, the second check breaks, et_content and tv_submit are never looked
        // up, and the message names iv_photo.
        missingId:
        {
            id = R.id.btn_close;
            ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.iv_photo;
            ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivPhoto == null) {
                break missingId;
            }

            id = R.id.et_content;
            EditText etContent = ViewBindings.findChildViewById(rootView, id);
            if (etContent == null) {
                break missingId;
            }

            id = R.id.tv_submit;
            TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmit == null) {
                break missingId;
            }

            return new DialogTextBinding((LinearLayout) rootView, btnClose, ivPhoto, etContent,
                    tvSubmit);
        }
        // getResourceName turns the failing id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
