/*
 * Binds the fragment_joined_circle layout to typed references: a LinearLayout root, a
 * SmartRefreshLayout, a RecyclerView and a TextView under empty_view. The inflate overloads create
 * the tree and call bind, which checks the three child ids in order and builds the binding only if
 * each is present; otherwise it throws naming the first missing id.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yuxin.jinyun.R;

/**
 * View binding for R.layout.fragment_joined_circle, in the form the view-binding generator gives.
 */
public final class FragmentJoinedCircleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView emptyView;

    /**
     * Only bind calls this, after all three lookups returned non-null.
     */
    private FragmentJoinedCircleBinding(@NonNull LinearLayout rootView,
            @NonNull SmartRefreshLayout refreshLayout,
            @NonNull RecyclerView recyclerView,
            @NonNull TextView emptyView) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
    }

    /**
     * Covariant override: returns the root as LinearLayout rather than View.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentJoinedCircleBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's own layout params are not applied and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentJoinedCircleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false here so the returned view is the layout root; a true attachToParent then
        // adds it manually and requires parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_joined_circle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentJoinedCircleBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the id before the lookup; e.g. with refresh_layout and recycler_view
        // present but empty_view absent, the break leaves id = R.id.empty_view.
        missingId:
        {
            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.empty_view;
            TextView emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a LinearLayout.
            return new FragmentJoinedCircleBinding((LinearLayout) rootView, refreshLayout, recyclerView, emptyView);
        }
        // Converts the id to package:type/entry form for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
