/*
 * Wraps one inflated item_one_key_hi_group view so callers reach its three text views and two
 * image views as typed fields instead of repeating lookups. Both inflate overloads end in bind,
 * and callers that already hold an inflated view can call bind directly. Since the constructor is
 * private, bind is the only way to build an instance. The instance holds only view references and
 * keeps no other state.
 */
package app.binding;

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
 * View binding for R.layout.item_one_key_hi_group, in the form the view-binding generator gives.
 */
public final class ItemOneKeyHiGroupBinding implements ViewBinding {
    /**
     * The same view object that was passed to bind, cast to LinearLayout there; getRoot hands it
     * back unchanged.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvText;

    @NonNull
    public final TextView tvVoice;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final ImageView ivSelect;

    private ItemOneKeyHiGroupBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvTitle,
            @NonNull TextView tvText,
            @NonNull TextView tvVoice,
            @NonNull ImageView ivImage,
            @NonNull ImageView ivSelect) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvText = tvText;
        this.tvVoice = tvVoice;
        this.ivImage = ivImage;
        this.ivSelect = ivSelect;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_* attributes get no container to build layout
     * params from, and the view is left unattached.
     */
    @NonNull
    public static ItemOneKeyHiGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOneKeyHiGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent goes to the inflater only so it can build layout params for the root.
        // Attaching is always false here and is done by hand below, so the value returned is the
        // item view itself and never the parent.
        View root = inflater.inflate(R.layout.item_one_key_hi_group, parent, false);
        // Asking to attach with a null parent fails here with a NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOneKeyHiGroupBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress, so when a lookup returns null the code
        // after the block can name the view that failed. Lookups run in field order, so if
        // tv_voice and iv_select are both absent, only tv_voice is reported.
        int id;
        missingId:
        {
            id = R.id.tv_title;
            // findChildViewById returns null when rootView is not a ViewGroup. Otherwise it
            // searches only inside the root's children, never the root itself, so a root with no
            // children fails at this first lookup.
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.tv_text;
            TextView tvText = ViewBindings.findChildViewById(rootView, id);
            if (tvText == null) {
                break missingId;
            }
            id = R.id.tv_voice;
            TextView tvVoice = ViewBindings.findChildViewById(rootView, id);
            if (tvVoice == null) {
                break missingId;
            }
            id = R.id.iv_image;
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }
            id = R.id.iv_select;
            ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
            if (ivSelect == null) {
                break missingId;
            }

            // Reached only after all five lookups succeed. The cast throws ClassCastException if
            // the layout's root is not a LinearLayout.
            return new ItemOneKeyHiGroupBinding((LinearLayout) rootView, tvTitle, tvText, tvVoice, ivImage, ivSelect);
        }
        // Turns the numeric id into its full resource name (package, type and entry), so a missing
        // tv_text gives a message ending in id/tv_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
