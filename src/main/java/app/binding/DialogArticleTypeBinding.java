/*
 * Binds the dialog_article_type layout: a list and a cancel text view under a LinearLayout root.
 * Either inflate overload creates the tree and passes its root to bind. bind finds both children
 * by id and returns the binding, or throws naming the first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.yuxin.jinyun.R;

/**
 * View binding for R.layout.dialog_article_type, in the form the view-binding generator gives.
 */
public final class DialogArticleTypeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Looked up by R.id.recyclerView, a different resource id from R.id.recycler_view used by
     * CoupleListBinding, so the two layouts cannot swap list ids.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvCancel;

    private DialogArticleTypeBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerView,
            @NonNull TextView tvCancel) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.tvCancel = tvCancel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogArticleTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogArticleTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached returns this layout's root for bind; a true attachToParent needs a
        // non-null parent, or addView below throws.
        View root = inflater.inflate(R.layout.dialog_article_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogArticleTypeBinding bind(@NonNull View rootView) {
        int id;
        // id holds the current lookup's id, so after a break it names the missing view; with the
        // list present and tv_cancel absent, the message names tv_cancel.
        missingId:
        {
            id = R.id.recyclerView;
            // Assignment casts to RecyclerView, so a view of another class with this id throws
            // ClassCastException.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            // Both lookups succeeded; the root cast throws ClassCastException when the top view is
            // not a LinearLayout.
            return new DialogArticleTypeBinding((LinearLayout) rootView, recyclerView, tvCancel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
