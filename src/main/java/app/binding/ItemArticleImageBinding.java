/*
 * Binds the item_article_image layout: an image view and a delete text view on a FrameLayout root.
 * Either inflate overload creates the tree and passes it to bind. bind resolves the image first
 * and then the delete view, and keeps final references to both.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.yuxin.jinyun.R;

/**
 * View binding for R.layout.item_article_image, in the form the view-binding generator gives.
 */
public final class ItemArticleImageBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final TextView tvDelete;

    private ItemArticleImageBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView ivImage,
            @NonNull TextView tvDelete) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.tvDelete = tvDelete;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemArticleImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemArticleImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_article_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemArticleImageBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // These ids use underscores (iv_image, tv_delete) while the fields use camel case.
            // Renaming an id in the layout XML changes the R constant that is read here.
            id = R.id.iv_image;
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }
            id = R.id.tv_delete;
            TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvDelete == null) {
                break missingId;
            }

            // The FrameLayout cast matches the return type of getRoot. A root of another type
            // throws ClassCastException here, after both children have been found.
            return new ItemArticleImageBinding((FrameLayout) rootView, ivImage, tvDelete);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
