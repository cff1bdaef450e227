/*
 * Wraps an inflated dialog_call view tree in an object holding its LinearLayout root and a typed,
 * non-null reference to each of thirteen named child views. Callers either inflate the layout
 * through one of the two inflate methods, both of which end in bind, or pass an existing tree to
 * bind directly. bind looks the views up in a fixed order. It either returns a fully populated
 * instance or throws, so no field of a constructed binding is ever null.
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
 * View binding for R.layout.dialog_call, in the form the view-binding generator gives.
 */
public final class DialogCallBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivMinimize;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivRotate;

    /**
     * The six avatar views are looked up independently, and bind fails if any one of the six IDs
     * is absent.
     */
    @NonNull
    public final ImageView ivAvatar1;

    @NonNull
    public final ImageView ivAvatar2;

    @NonNull
    public final ImageView ivAvatar3;

    @NonNull
    public final ImageView ivAvatar4;

    @NonNull
    public final ImageView ivAvatar5;

    @NonNull
    public final ImageView ivAvatar6;

    @NonNull
    public final LinearLayout layoutIdle;

    @NonNull
    public final LinearLayout layoutCalling;

    @NonNull
    public final LinearLayout layoutExtra;

    @NonNull
    public final TextView btnCall;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private DialogCallBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivMinimize,
            @NonNull ImageView ivClose,
            @NonNull ImageView ivRotate,
            @NonNull ImageView ivAvatar1,
            @NonNull ImageView ivAvatar2,
            @NonNull ImageView ivAvatar3,
            @NonNull ImageView ivAvatar4,
            @NonNull ImageView ivAvatar5,
            @NonNull ImageView ivAvatar6,
            @NonNull LinearLayout layoutIdle,
            @NonNull LinearLayout layoutCalling,
            @NonNull LinearLayout layoutExtra,
            @NonNull TextView btnCall) {
        this.rootView = rootView;
        this.ivMinimize = ivMinimize;
        this.ivClose = ivClose;
        this.ivRotate = ivRotate;
        this.ivAvatar1 = ivAvatar1;
        this.ivAvatar2 = ivAvatar2;
        this.ivAvatar3 = ivAvatar3;
        this.ivAvatar4 = ivAvatar4;
        this.ivAvatar5 = ivAvatar5;
        this.ivAvatar6 = ivAvatar6;
        this.layoutIdle = layoutIdle;
        this.layoutCalling = layoutCalling;
        this.layoutExtra = layoutExtra;
        this.btnCall = btnCall;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with no parent, so the root is not attached anywhere and gets no layout parameters
     * from a container.
     */
    @NonNull
    public static DialogCallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so the View returned is the
        // layout's own root and not parent. Passing parent still lets its layout parameters be
        // applied. When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.dialog_call, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCallBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block is a shared failure exit: each failed lookup breaks out of it and
        // skips the return, and id still holds the ID that was just tried.
        missingId:
        {
            // Lookups run in declaration order and stop at the first miss. For example, if
            // ivRotate is absent, ivMinimize and ivClose are found, id is set to R.id.ivRotate,
            // the break fires, and none of the avatar or layout views are searched.
            id = R.id.ivMinimize;
            // findChildViewById returns null when nothing under rootView has this ID. If the view
            // it finds is of another type, the cast implied by the assignment throws
            // ClassCastException.
            ImageView ivMinimize = ViewBindings.findChildViewById(rootView, id);
            if (ivMinimize == null) {
                break missingId;
            }
            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }
            id = R.id.ivRotate;
            ImageView ivRotate = ViewBindings.findChildViewById(rootView, id);
            if (ivRotate == null) {
                break missingId;
            }
            id = R.id.ivAvatar1;
            ImageView ivAvatar1 = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar1 == null) {
                break missingId;
            }
            id = R.id.ivAvatar2;
            ImageView ivAvatar2 = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar2 == null) {
                break missingId;
            }
            id = R.id.ivAvatar3;
            ImageView ivAvatar3 = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar3 == null) {
                break missingId;
            }
            id = R.id.ivAvatar4;
            ImageView ivAvatar4 = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar4 == null) {
                break missingId;
            }
            id = R.id.ivAvatar5;
            ImageView ivAvatar5 = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar5 == null) {
                break missingId;
            }
            id = R.id.ivAvatar6;
            ImageView ivAvatar6 = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar6 == null) {
                break missingId;
            }
            id = R.id.layoutIdle;
            LinearLayout layoutIdle = ViewBindings.findChildViewById(rootView, id);
            if (layoutIdle == null) {
                break missingId;
            }
            id = R.id.layoutCalling;
            LinearLayout layoutCalling = ViewBindings.findChildViewById(rootView, id);
            if (layoutCalling == null) {
                break missingId;
            }
            id = R.id.layoutExtra;
            LinearLayout layoutExtra = ViewBindings.findChildViewById(rootView, id);
            if (layoutExtra == null) {
                break missingId;
            }
            id = R.id.btnCall;
            TextView btnCall = ViewBindings.findChildViewById(rootView, id);
            if (btnCall == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout, and any other root type
            // throws ClassCastException here after all lookups have succeeded.
            return new DialogCallBinding((LinearLayout) rootView, ivMinimize, ivClose, ivRotate, ivAvatar1, ivAvatar2, ivAvatar3, ivAvatar4, ivAvatar5, ivAvatar6, layoutIdle, layoutCalling, layoutExtra, btnCall);
        }
        // Reached only through a break. getResourceName turns the failing numeric ID into its
        // package-qualified resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
