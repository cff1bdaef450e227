/*
 * Wraps the dialog_wish_post layout so callers reach its title text, content editor, image and
 * submit control through typed fields instead of repeated lookups. Both inflate overloads inflate
 * the layout and hand the root to bind. bind resolves each required child by id in a fixed order
 * and throws at the first one that is absent. The private constructor sets the final fields once,
 * so a binding stays tied to the view tree it was built from.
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
 * View binding for R.layout.dialog_wish_post, in the form the view-binding generator gives.
 */
public final class DialogWishPostBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final EditText etContent;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final TextView btnSubmit;

    private DialogWishPostBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvTitle,
            @NonNull EditText etContent,
            @NonNull ImageView ivImage,
            @NonNull TextView btnSubmit) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.etContent = etContent;
        this.ivImage = ivImage;
        this.btnSubmit = btnSubmit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, LayoutInflater has nothing to build layout params from, so the root
     * element's own layout attributes are not applied.
     */
    @NonNull
    public static DialogWishPostBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false, so the parent only supplies layout params, then adds the
     * view itself when asked. The parent must be non-null if attachToParent is true, or addView
     * throws a NullPointerException.
     */
    @NonNull
    public static DialogWishPostBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_wish_post, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogWishPostBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the last id tried, so a break leaves it on the first missing view. For
        // example, if tv_title is found but et_content is not, the message names et_content and
        // iv_image and btn_submit are never checked.
        missingId:
        {
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.et_content;
            EditText etContent = ViewBindings.findChildViewById(rootView, id);
            if (etContent == null) {
                break missingId;
            }

            id = R.id.iv_image;
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.btn_submit;
            TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout; any other root type throws
            // ClassCastException here.
            return new DialogWishPostBinding((LinearLayout) rootView, tvTitle, etContent, ivImage,
                    btnSubmit);
        }
        // getResourceName turns the numeric id into its full resource name, so the error names the
        // view instead of showing an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
