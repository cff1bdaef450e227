/*
 * Binds activity_exchange_mall, giving typed fields for a RelativeLayout, two text views and a
 * RecyclerView on a LinearLayout root. bind checks rl_back_white, tvRecord, tv_diamonds and
 * recycler_view in that order. These ids mix snake_case and camelCase, and each must match the
 * layout exactly. Any absent id ends binding with a NullPointerException that names it.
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

import com.yuxin.jinyun.R;

/**
 * View binding for R.layout.activity_exchange_mall, in the form the view-binding generator gives.
 */
public final class ExchangeMallBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout rlBackWhite;

    @NonNull
    public final TextView tvRecord;

    @NonNull
    public final TextView tvDiamonds;

    @NonNull
    public final RecyclerView recyclerView;

    private ExchangeMallBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout rlBackWhite,
            @NonNull TextView tvRecord,
            @NonNull TextView tvDiamonds,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.rlBackWhite = rlBackWhite;
        this.tvRecord = tvRecord;
        this.tvDiamonds = tvDiamonds;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExchangeMallBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent means the root element's XML layout attributes are not applied as
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExchangeMallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation is always unattached; the view is added to the parent only when attachToParent
        // is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_exchange_mall, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExchangeMallBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup so the failure path can name it. If rl_back_white and
        // tvRecord are found but tv_diamonds is missing, the message names tv_diamonds and
        // recycler_view is skipped.
        missingId:
        {
            id = R.id.rl_back_white;
            RelativeLayout rlBackWhite = ViewBindings.findChildViewById(rootView, id);
            if (rlBackWhite == null) {
                break missingId;
            }

            id = R.id.tvRecord;
            TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
            if (tvRecord == null) {
                break missingId;
            }

            id = R.id.tv_diamonds;
            TextView tvDiamonds = ViewBindings.findChildViewById(rootView, id);
            if (tvDiamonds == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root must be a LinearLayout; any other type throws ClassCastException at this
            // cast.
            return new ExchangeMallBinding((LinearLayout) rootView, rlBackWhite, tvRecord,
                    tvDiamonds, recyclerView);
        }
        // The id is resolved to its full resource name only when a view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
