/*
 * Binds the dialog_simple layout: a content text, an action text, a divider held as a plain View
 * and a confirm text, under a LinearLayout root. inflate creates the tree and forwards it to bind.
 * bind finds the four children in a fixed order and builds the instance once all of them are
 * present. The exception it throws names the first view it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yuxin.jinyun.R;

/**
 * View binding for R.layout.dialog_simple, in the form the view-binding generator gives.
 */
public final class DialogSimpleBinding implements ViewBinding {
    /**
     * Set through the cast in bind, which needs the layout's top element to be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvAction;

    /**
     * Typed as a plain View, so whatever view class carries v_line in the layout binds without a
     * cast failure.
     */
    @NonNull
    public final View vLine;

    @NonNull
    public final TextView tvConfirm;

    private DialogSimpleBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvContent,
            @NonNull TextView tvAction,
            @NonNull View vLine,
            @NonNull TextView tvConfirm) {
        this.rootView = rootView;
        this.tvContent = tvContent;
        this.tvAction = tvAction;
        this.vLine = vLine;
        this.tvConfirm = tvConfirm;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSimpleBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attaching, so the root's layout_ attributes go unused.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSimpleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params; the addView below attaches it, and a
        // null parent there throws NullPointerException.
        View root = inflater.inflate(R.layout.dialog_simple, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSimpleBinding bind(@NonNull View rootView) {
        int id;
        // Before each search id receives the next id in order: tv_content, tv_action, v_line,
        // tv_confirm. For example, if v_line is missing, the first two lookups succeed, the third
        // breaks, tv_confirm is never looked up, and the message names v_line.
        missingId:
        {
            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_action;
            TextView tvAction = ViewBindings.findChildViewById(rootView, id);
            if (tvAction == null) {
                break missingId;
            }

            id = R.id.v_line;
            View vLine = ViewBindings.findChildViewById(rootView, id);
            if (vLine == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            return new DialogSimpleBinding((LinearLayout) rootView, tvContent, tvAction, vLine,
                    tvConfirm);
        }
        // Reached only by a break, with id naming the view that was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
