/*
 * Binds the dialog_string_list layout: a title text, a close image and a RecyclerView under a
 * LinearLayout root. inflate builds the view tree and passes the root to bind. bind finds the
 * three children in order, tv_title, btn_close and recycler_view, and builds the instance only
 * when all of them are present. Filling the list is left to the code that uses the binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yuxin.jinyun.R;

/**
 * View binding for R.layout.dialog_string_list, in the form the view-binding generator gives.
 */
public final class DialogStringListBinding implements ViewBinding {
    /**
     * bind casts the given view to LinearLayout before storing it here, so any other root type
     * throws ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final ImageView btnClose;

    @NonNull
    public final RecyclerView recyclerView;

    private DialogStringListBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvTitle,
            @NonNull ImageView btnClose,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.btnClose = btnClose;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogStringListBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so no container layout params are created
        // for the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogStringListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater only so it can make layout params; attaching is done
        // by addView below, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.dialog_string_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogStringListBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before searching, so a break leaves id naming the absent view.
        // For example, if tv_title and btn_close are found but recycler_view is not, the third
        // check breaks and the message names recycler_view.
        missingId:
        {
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.btn_close;
            ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new DialogStringListBinding((LinearLayout) rootView, tvTitle, btnClose,
                    recyclerView);
        }
        // Only reached by a break; once all three views are found the block returns before this
        // line.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
