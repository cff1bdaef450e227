/*
 * Binds the circle screen: a title bar with back and search buttons above a tab strip and a page
 * view. inflate builds the view tree from the layout, and bind fetches the five views in turn.
 * bind returns a binding that holds them all, or throws with the resource name of the first one it
 * cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.yuxin.jinyun.R;

/**
 * View binding for R.layout.activity_circle, in the form the view-binding generator gives.
 */
public final class ActivityCircleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * titleBar and its two buttons are each found from rootView. findChildViewById searches the
     * whole tree, so their nesting does not matter.
     */
    @NonNull
    public final LinearLayout titleBar;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final ImageView searchButton;

    @NonNull
    public final TabLayout tabLayout;

    /**
     * This is the older ViewPager, not ViewPager2, and the view in the layout has to match.
     */
    @NonNull
    public final ViewPager viewPager;

    private ActivityCircleBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout titleBar,
            @NonNull ImageView backButton,
            @NonNull ImageView searchButton,
            @NonNull TabLayout tabLayout,
            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.backButton = backButton;
        this.searchButton = searchButton;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCircleBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is neither attached nor given layout parameters by one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCircleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated without attaching. It goes into parent afterwards only when
        // attachToParent is true, and parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_circle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCircleBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.title_bar;
            LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            id = R.id.back_button;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.search_button;
            ImageView searchButton = ViewBindings.findChildViewById(rootView, id);
            if (searchButton == null) {
                break missingId;
            }
            id = R.id.tab_layout;
            // findChildViewById returns the view as the expected type, so a view of another type
            // under this id would fail at this assignment.
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }
            id = R.id.view_pager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            return new ActivityCircleBinding((LinearLayout) rootView, titleBar, backButton, searchButton, tabLayout, viewPager);
        }
        // Example: with the tab strip missing, the title bar and buttons have already been found,
        // id holds R.id.tab_layout, and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
