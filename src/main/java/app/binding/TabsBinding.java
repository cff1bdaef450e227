/*
 * Binds a small layout whose LinearLayout root holds two TextView tabs and a ViewPager2. inflate
 * creates the tree and delegates to bind, which checks the three ids in order and throws on the
 * first one missing. A returned binding has all three fields set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.yuxin.jinyun.R;

/**
 * View binding for R.layout.tabs, in the form the view-binding generator gives.
 */
public final class TabsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView firstTab;

    @NonNull
    public final TextView secondTab;

    /**
     * A ViewPager2 from androidx.viewpager2, so pages are supplied through a RecyclerView-style
     * adapter.
     */
    @NonNull
    public final ViewPager2 viewPager;

    private TabsBinding(@NonNull LinearLayout rootView,
            @NonNull TextView firstTab,
            @NonNull TextView secondTab,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.firstTab = firstTab;
        this.secondTab = secondTab;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TabsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated detached (false) so that root is the layout's own root; when
        // attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.tabs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabsBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the current lookup. If second_tab is missing, for example, the break leaves id
        // equal to R.id.second_tab and view_pager is never searched for.
        missingId:
        {
            id = R.id.first_tab;
            TextView firstTab = ViewBindings.findChildViewById(rootView, id);
            if (firstTab == null) {
                break missingId;
            }
            id = R.id.second_tab;
            TextView secondTab = ViewBindings.findChildViewById(rootView, id);
            if (secondTab == null) {
                break missingId;
            }
            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Requires rootView to be a LinearLayout; any other root type raises
            // ClassCastException.
            return new TabsBinding((LinearLayout) rootView, firstTab, secondTab, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
