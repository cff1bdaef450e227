/*
 * Binds the one_key_hi_group layout to typed fields: a title bar with back and edit texts, a
 * RecyclerView, a StateLayout under the empty_view id, and an action text. inflate creates the
 * view tree and passes its root to bind. bind looks up the six ids in a fixed order and throws
 * with the resource name of the first one it cannot find. On success it returns a holder whose
 * final fields and getRoot give direct access to these views and to the LinearLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.yuxin.jinyun.R;

/**
 * View binding for R.layout.one_key_hi_group, in the form the view-binding generator gives.
 */
public final class OneKeyHiGroupBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout titleBar;

    @NonNull
    public final TextView backButton;

    @NonNull
    public final TextView editButton;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Found by the empty_view id and typed as the StateLayout class imported from the project's
     * utils package.
     */
    @NonNull
    public final StateLayout emptyView;

    @NonNull
    public final TextView actionButton;

    /**
     * Private: bind is its only caller, and bind passes only views it has already found.
     */
    private OneKeyHiGroupBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout titleBar,
            @NonNull TextView backButton,
            @NonNull TextView editButton,
            @NonNull RecyclerView recyclerView,
            @NonNull StateLayout emptyView,
            @NonNull TextView actionButton) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.backButton = backButton;
        this.editButton = editButton;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OneKeyHiGroupBinding inflate(@NonNull LayoutInflater inflater) {
        // An overload with no parent and no attaching; the returned root is unattached, and its
        // layout_ attributes are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OneKeyHiGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed so the inflater can build matching layout params, but the attaching is
        // left to the step below; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.one_key_hi_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OneKeyHiGroupBinding bind(@NonNull View rootView) {
        int id;
        // If edit_button were absent, title_bar and back_button resolve, id is set to
        // R.id.edit_button, its lookup returns null, and the break leaves the block with id still
        // holding that value.
        missingId:
        {
            id = R.id.title_bar;
            RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            id = R.id.back_button;
            TextView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.edit_button;
            TextView editButton = ViewBindings.findChildViewById(rootView, id);
            if (editButton == null) {
                break missingId;
            }
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.empty_view;
            StateLayout emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }
            id = R.id.action_button;
            TextView actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            // Reached only when all six views were found; the cast fails with ClassCastException
            // unless the root is a LinearLayout.
            return new OneKeyHiGroupBinding((LinearLayout) rootView, titleBar, backButton, editButton, recyclerView, emptyView, actionButton);
        }
        // getResourceName converts the stored id into a package:type/entry name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
