/*
 * Binds an image item layout whose root is a FrameLayout holding an image, a LinearLayout mask and
 * a count TextView. inflate builds the tree and passes its root to bind, which checks the three
 * ids in order and throws on the first missing one. Any binding it returns has all three fields
 * set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yuxin.jinyun.R;

/**
 * View binding for R.layout.unlock_image_item, in the form the view-binding generator gives.
 */
public final class UnlockImageItemBinding implements ViewBinding {
    /**
     * Unlike most bindings here, the root is a FrameLayout, so getRoot and bind use that type.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final LinearLayout llMask;

    @NonNull
    public final TextView tvCount;

    private UnlockImageItemBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView ivImage,
            @NonNull LinearLayout llMask,
            @NonNull TextView tvCount) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.llMask = llMask;
        this.tvCount = tvCount;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UnlockImageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UnlockImageItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes the inflater return this layout's root; a non-null parent is required if
        // attachToParent is true.
        View root = inflater.inflate(R.layout.unlock_image_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UnlockImageItemBinding bind(@NonNull View rootView) {
        int id;
        // Example: with ll_mask absent, iv_image is found, the break fires with id set to
        // R.id.ll_mask, and tv_count is never searched for.
        missingId:
        {
            id = R.id.iv_image;
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.ll_mask;
            LinearLayout llMask = ViewBindings.findChildViewById(rootView, id);
            if (llMask == null) {
                break missingId;
            }

            id = R.id.tv_count;
            TextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            // Requires a FrameLayout root; a LinearLayout or any other root throws
            // ClassCastException.
            return new UnlockImageItemBinding((FrameLayout) rootView, ivImage, llMask, tvCount);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
