/*
 * Binds the dynamic notification layout. inflate builds R.layout.activity_dynamic_notification,
 * and bind finds a RecyclerView and a SmartRefreshLayout under the root, failing on the first one
 * that is absent. The binding only holds these references; bind configures neither the list nor
 * the refresh behaviour.
 */
package databinding;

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
import com.yuxin.jinyun.R;

/**
 * View binding for R.layout.activity_dynamic_notification, in the form the view-binding generator gives.
 */
public final class ActivityDynamicNotificationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * A library type from com.scwang.smartrefresh; the layout element with this id must be that
     * class or a subclass, or the assignment in bind fails.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    private ActivityDynamicNotificationBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerView,
            @NonNull SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDynamicNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDynamicNotificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is always passed to the inflater, so the parent only shapes the layout params;
        // attaching happens next and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_dynamic_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDynamicNotificationBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block gives fail-first checking: break leaves id set to the lookup that
        // failed, and the code after the block turns it into an error message.
        missingId:
        {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // The cast requires a LinearLayout at the top of the layout; it runs only after both
            // lookups have passed.
            return new ActivityDynamicNotificationBinding((LinearLayout) rootView, recyclerView, refreshLayout);
        }
        // For example, if refreshLayout is absent, recyclerView was found, but id now holds
        // R.id.refreshLayout, so the message names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
