/*
 * Gives typed access to the bottom_menu layout: a LinearLayout root holding two TextViews, a
 * FrameLayout with a RecyclerView, and two more TextViews. Both inflate overloads create the
 * layout and hand its root to bind. bind looks up the five required children by id in a fixed
 * order and builds the instance only when all are found. Otherwise it turns the first missing id
 * into its resource name and throws a NullPointerException, so a layout that drops or renames one
 * of these ids fails at bind time and not on later use.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yuxin.jinyun.R;

/**
 * View binding for R.layout.bottom_menu, in the form the view-binding generator gives.
 */
public final class BottomMenuBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final FrameLayout layoutList;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnConfirm;

    /**
     * Private, so instances come only from bind, which passes views it has already found under the
     * same root.
     */
    private BottomMenuBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvTitle,
            @NonNull FrameLayout layoutList,
            @NonNull RecyclerView recyclerView,
            @NonNull TextView btnCancel,
            @NonNull TextView btnConfirm) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.layoutList = layoutList;
        this.recyclerView = recyclerView;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout params are not resolved against any container
     * and nothing is attached.
     */
    @NonNull
    public static BottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching stays false and is done by hand below, so root is always the layout's own top
        // view and not the parent. With attachToParent true, parent must be non-null or addView
        // fails.
        View root = inflater.inflate(R.layout.bottom_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomMenuBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labelled block with id still set to that lookup's
        // id. The String declared after the block can reuse the name because labels have their own
        // namespace.
        missingId:
        {
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.layout_list;
            FrameLayout layoutList = ViewBindings.findChildViewById(rootView, id);
            if (layoutList == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.btn_cancel;
            TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_confirm;
            TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            return new BottomMenuBinding((LinearLayout) rootView, tvTitle, layoutList, recyclerView, btnCancel, btnConfirm);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
