/*
 * Binds the dialog_recommend layout, which has a close image and a RecyclerView under a
 * LinearLayout root. The inflate overloads turn the layout into views and pass the root to bind.
 * bind finds btnClose and then recyclerView by id, so the exception reports the first of them that
 * is absent. The instance only holds these references; setting up the list is left to whoever uses
 * the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.yuxin.jinyun.R;

/**
 * View binding for R.layout.dialog_recommend, in the form the view-binding generator gives.
 */
public final class DialogRecommendBinding implements ViewBinding {
    /**
     * Produced by casting the view given to bind, so a root of any other type fails with
     * ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView btnClose;

    @NonNull
    public final RecyclerView recyclerView;

    private DialogRecommendBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView btnClose,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument overload with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRecommendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not handed to the inflater; the addView below does the attaching, and
        // it would throw on a null parent.
        View root = inflater.inflate(R.layout.dialog_recommend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRecommendBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its id, so leaving the block by break keeps the id of the
        // missing view. If only recyclerView is missing, btnClose is found, the second check
        // breaks, and the message names recyclerView.
        missingId:
        {
            id = R.id.btnClose;
            ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new DialogRecommendBinding((LinearLayout) rootView, btnClose, recyclerView);
        }
        // The name is looked up in the root's own resources, which is where the id was defined.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
