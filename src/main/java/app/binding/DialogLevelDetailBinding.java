/*
 * Binds the dialog_level_detail layout, holding its LinearLayout root and six child views: three
 * ImageViews, a RecyclerView and two TextViews. inflate creates the view tree and passes it to
 * bind. bind searches the IDs ivClose, ivLevelNow, ivLevelToday, rvFunction, tvConfirm and
 * tvDetail in that order. It returns only when all six are found and otherwise throws
 * NullPointerException naming the first missing one, so every public field is non-null.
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
 * View binding for R.layout.dialog_level_detail, in the form the view-binding generator gives.
 */
public final class DialogLevelDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivLevelNow;

    @NonNull
    public final ImageView ivLevelToday;

    /**
     * A RecyclerView. The binding holds it but sets no adapter or layout manager.
     */
    @NonNull
    public final RecyclerView rvFunction;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvDetail;

    /**
     * Parameter order must match the call in bind. Several parameters share a type, so a swap
     * would still compile.
     */
    private DialogLevelDetailBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivClose,
            @NonNull ImageView ivLevelNow,
            @NonNull ImageView ivLevelToday,
            @NonNull RecyclerView rvFunction,
            @NonNull TextView tvConfirm,
            @NonNull TextView tvDetail) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivLevelNow = ivLevelNow;
        this.ivLevelToday = ivLevelToday;
        this.rvFunction = rvFunction;
        this.tvConfirm = tvConfirm;
        this.tvDetail = tvDetail;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLevelDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false), which leaves the root detached and without
        // layout parameters from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLevelDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned root is the layout's own view. addView below
        // throws NullPointerException when asked to attach to a null parent.
        View root = inflater.inflate(R.layout.dialog_level_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLevelDetailBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }
            id = R.id.ivLevelNow;
            ImageView ivLevelNow = ViewBindings.findChildViewById(rootView, id);
            if (ivLevelNow == null) {
                break missingId;
            }
            id = R.id.ivLevelToday;
            ImageView ivLevelToday = ViewBindings.findChildViewById(rootView, id);
            if (ivLevelToday == null) {
                break missingId;
            }
            // Reached only after the three ImageViews are found. If rvFunction is missing, id is
            // R.id.rvFunction at the break, and tvConfirm and tvDetail are not searched.
            id = R.id.rvFunction;
            RecyclerView rvFunction = ViewBindings.findChildViewById(rootView, id);
            if (rvFunction == null) {
                break missingId;
            }
            id = R.id.tvConfirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }
            id = R.id.tvDetail;
            TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvDetail == null) {
                break missingId;
            }

            return new DialogLevelDetailBinding((LinearLayout) rootView, ivClose, ivLevelNow, ivLevelToday, rvFunction, tvConfirm, tvDetail);
        }
        // Only reached through a break, with id naming the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
