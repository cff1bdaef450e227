/*
 * Turns the fragment_nearby_people view tree into one object holding its root LinearLayout, a
 * MarqueeView, a SmartRefreshLayout, a RecyclerView and the binding of an included empty-state
 * layout. inflate feeds bind, which looks up the four IDs in the order notice_view,
 * refresh_layout, recycler_view, empty_layout. It throws at the first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sunfusheng.marqueeview.MarqueeView;
import com.yuxin.jinyun.R;

/**
 * View binding for R.layout.fragment_nearby_people, in the form the view-binding generator gives.
 */
public final class FragmentNearbyPeopleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MarqueeView noticeView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The included layout is kept as an IncludeEmptyStateBinding, so its inner views are reached
     * through that object, not through this class.
     */
    @NonNull
    public final IncludeEmptyStateBinding emptyLayout;

    private FragmentNearbyPeopleBinding(@NonNull LinearLayout rootView,
            @NonNull MarqueeView noticeView,
            @NonNull SmartRefreshLayout refreshLayout,
            @NonNull RecyclerView recyclerView,
            @NonNull IncludeEmptyStateBinding emptyLayout) {
        this.rootView = rootView;
        this.noticeView = noticeView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.emptyLayout = emptyLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNearbyPeopleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is never asked to attach, so the view it returns is the layout's root.
     * attachToParent then adds it by hand, which needs a non-null parent.
     */
    @NonNull
    public static FragmentNearbyPeopleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_nearby_people, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNearbyPeopleBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every lookup, and breaking out leaves it on the failed ID.
        // Example: if notice_view is present but refresh_layout is not, the message names
        // refresh_layout and the later two IDs are never checked.
        missingId:
        {
            id = R.id.notice_view;
            MarqueeView noticeView = ViewBindings.findChildViewById(rootView, id);
            if (noticeView == null) {
                break missingId;
            }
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
            id = R.id.empty_layout;
            View emptyLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayoutView == null) {
                break missingId;
            }
            // Wrapping happens only after the include's root is found, so this method reports a
            // missing include under empty_layout.
            IncludeEmptyStateBinding emptyLayout = IncludeEmptyStateBinding.bind(emptyLayoutView);

            return new FragmentNearbyPeopleBinding((LinearLayout) rootView, noticeView, refreshLayout, recyclerView, emptyLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
