/*
 * Gives typed access to the two views of the activity_video_list layout, a SmartRefreshLayout and
 * a ViewPager2, under a FrameLayout root. Both inflate overloads inflate the layout and pass its
 * root to bind. bind looks up each child by id, in field order, and either builds the binding or
 * throws an exception that names the first id it could not find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yuxin.jinyun.R;

/**
 * View binding for R.layout.activity_video_list, in the form the view-binding generator gives.
 */
public final class ActivityVideoListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final ViewPager2 viewPager;

    private ActivityVideoListBinding(@NonNull FrameLayout rootView,
            @NonNull SmartRefreshLayout refreshLayout,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVideoListBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflated root gets no layout params from a parent and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVideoListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so LayoutInflater can build layout params for the root, with
        // attaching left to the next lines; attachToParent true therefore needs a non-null parent,
        // or addView is called on null.
        View root = inflater.inflate(R.layout.activity_video_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVideoListBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this block past the return, with id still holding the id
        // that was not found. For example, with refresh_layout present and view_pager absent, id
        // is R.id.view_pager and the message ends in "<package>:id/view_pager". Lookups search
        // only below rootView, never rootView itself, so a root with no children fails on
        // refresh_layout.
        missingId:
        {
            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }
            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            return new ActivityVideoListBinding((FrameLayout) rootView, refreshLayout, viewPager);
        }
        // Java keeps labels and local variables in separate namespaces, so this string may share
        // the label's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
