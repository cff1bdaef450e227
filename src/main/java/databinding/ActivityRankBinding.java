/*
 * Gives typed access to the views of the ranking screen, whose root is a RelativeLayout: two
 * RelativeLayouts, a background image, an indicator and a ViewPager. inflate builds the layout and
 * passes its root to bind. bind finds five children by id in order and builds the binding only
 * when all exist, otherwise throwing with the first missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.torteren.secondmoveliveproject.magicindicator.MagicIndicator;
import com.yuxin.jinyun.R;

/**
 * View binding for R.layout.activity_rank, in the form the view-binding generator gives.
 */
public final class ActivityRankBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Filled from the view with id rl_back_white; the field name does not follow the id, so search
     * by that id in the layout.
     */
    @NonNull
    public final RelativeLayout backLayout;

    @NonNull
    public final ImageView backgroundImage;

    /**
     * Likewise filled from the view with id rl_back_help.
     */
    @NonNull
    public final RelativeLayout helpLayout;

    @NonNull
    public final MagicIndicator magicIndicator;

    @NonNull
    public final ViewPager viewPager;

    private ActivityRankBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout backLayout,
            @NonNull ImageView backgroundImage,
            @NonNull RelativeLayout helpLayout,
            @NonNull MagicIndicator magicIndicator,
            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.backLayout = backLayout;
        this.backgroundImage = backgroundImage;
        this.helpLayout = helpLayout;
        this.magicIndicator = magicIndicator;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRankBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; the root is attached below just when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_rank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRankBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out with id naming that view, so the throw after the block
        // reports it; success returns inside.
        missingId:
        {
            id = R.id.rl_back_white;
            RelativeLayout backLayout = ViewBindings.findChildViewById(rootView, id);
            if (backLayout == null) {
                break missingId;
            }
            id = R.id.backgroundImage;
            ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
            if (backgroundImage == null) {
                break missingId;
            }
            id = R.id.rl_back_help;
            RelativeLayout helpLayout = ViewBindings.findChildViewById(rootView, id);
            if (helpLayout == null) {
                break missingId;
            }
            id = R.id.magicIndicator;
            MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
            if (magicIndicator == null) {
                break missingId;
            }
            id = R.id.viewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Unlike the LinearLayout-rooted bindings, this one casts the root to RelativeLayout,
            // so the layout's outermost element must be one.
            return new ActivityRankBinding((RelativeLayout) rootView, backLayout, backgroundImage, helpLayout, magicIndicator, viewPager);
        }
        // For example, a layout lacking only rl_back_help fails on the third lookup, and its
        // message names rl_back_help.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
