/*
 * Binds image_item, a FrameLayout root that holds ivImage, vDeleteMark and ivDelete. inflate
 * creates the tree, optionally adds it to a parent, and passes the root to bind. bind resolves the
 * three ids in order and builds the binding only if all of them exist.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yuxin.jinyun.R;

/**
 * View binding for R.layout.image_item, in the form the view-binding generator gives.
 */
public final class ImageItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivImage;

    /**
     * Typed as plain View, so any view class under v_delete_mark passes the lookup, and only View
     * methods apply without a cast.
     */
    @NonNull
    public final View vDeleteMark;

    @NonNull
    public final ImageView ivDelete;

    /**
     * Private; bind is its only caller.
     */
    private ImageItemBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView ivImage,
            @NonNull View vDeleteMark,
            @NonNull ImageView ivDelete) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.vDeleteMark = vDeleteMark;
        this.ivDelete = ivDelete;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, and the parent only guides layout params. With
        // attachToParent true, addView needs a non-null parent.
        View root = inflater.inflate(R.layout.image_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageItemBinding bind(@NonNull View rootView) {
        // id tracks the current lookup, so after a break it names the missing view. For example,
        // with iv_image found but v_delete_mark absent, the message names v_delete_mark and
        // iv_delete is not checked.
        int id;
        missingId:
        {
            id = R.id.iv_image;
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.v_delete_mark;
            View vDeleteMark = ViewBindings.findChildViewById(rootView, id);
            if (vDeleteMark == null) {
                break missingId;
            }

            id = R.id.iv_delete;
            ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a FrameLayout.
            return new ImageItemBinding((FrameLayout) rootView, ivImage, vDeleteMark, ivDelete);
        }
        // getResourceName maps the id to its package:type/entry name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
