/*
 * Turns the fragment_nearby view tree into one object holding its root FrameLayout, a
 * SmartRefreshLayout, a RecyclerView and the binding of an included empty layout. inflate feeds
 * bind, which checks refresh_layout, recycler_view and empty_layout in that order. The first one
 * absent ends the lookup, and its ID goes into the thrown exception.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yuxin.jinyun.R;

/**
 * View binding for R.layout.fragment_nearby, in the form the view-binding generator gives.
 */
public final class FragmentNearbyBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Holds the included layout as its own binding object rather than as a bare view, so its
     * children are reached through this field.
     */
    @NonNull
    public final IncludeEmptyAnimationBinding emptyLayout;

    private FragmentNearbyBinding(@NonNull FrameLayout rootView,
            @NonNull SmartRefreshLayout refreshLayout,
            @NonNull RecyclerView recyclerView,
            @NonNull IncludeEmptyAnimationBinding emptyLayout) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.emptyLayout = emptyLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNearbyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is never asked to attach, so the returned view is the layout root itself. When
     * attachToParent is true, parent is required for addView.
     */
    @NonNull
    public static FragmentNearbyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_nearby, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNearbyBinding bind(@NonNull View rootView) {
        int id;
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
            // The include's root is found by the include's ID and only then wrapped by
            // IncludeEmptyAnimationBinding.bind. A missing include is therefore reported here
            // under empty_layout.
            id = R.id.empty_layout;
            View emptyLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayoutView == null) {
                break missingId;
            }
            IncludeEmptyAnimationBinding emptyLayout = IncludeEmptyAnimationBinding.bind(emptyLayoutView);

            // The cast requires the layout's root to be a FrameLayout; any other root type throws
            // ClassCastException.
            return new FragmentNearbyBinding((FrameLayout) rootView, refreshLayout, recyclerView, emptyLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
