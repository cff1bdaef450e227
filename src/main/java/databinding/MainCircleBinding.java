/*
 * Binds the main_circle layout: a LinearLayout root holding a title bar row, its back icon and
 * title text, and a NoScrollViewPager. The inflate overloads create the tree and pass it to bind.
 * bind finds the four children by id in the order ll_title_bar, iv_back, tv_title, vp_circle, then
 * either builds the instance or throws NullPointerException carrying the first missing id's name.
 * All fields are final and set once in the private constructor, so callers hold stable references
 * for the binding's life.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torteren.secondmoveliveproject.view.NoScrollViewPager;
import com.yuxin.jinyun.R;

/**
 * View binding for R.layout.main_circle, in the form the view-binding generator gives.
 */
public final class MainCircleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llTitleBar;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvTitle;

    /**
     * Typed as NoScrollViewPager. A view of another type under vp_circle would fail the implicit
     * cast at the assignment in bind.
     */
    @NonNull
    public final NoScrollViewPager vpCircle;

    private MainCircleBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llTitleBar,
            @NonNull ImageView ivBack,
            @NonNull TextView tvTitle,
            @NonNull NoScrollViewPager vpCircle) {
        this.rootView = rootView;
        this.llTitleBar = llTitleBar;
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.vpCircle = vpCircle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainCircleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainCircleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so bind always receives the layout's own root, even when a parent is
        // given.
        View root = inflater.inflate(R.layout.main_circle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainCircleBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it still names the view that
        // was not found.
        int id;
        missingId:
        {
            id = R.id.ll_title_bar;
            LinearLayout llTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (llTitleBar == null) {
                break missingId;
            }
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.vp_circle;
            NoScrollViewPager vpCircle = ViewBindings.findChildViewById(rootView, id);
            if (vpCircle == null) {
                break missingId;
            }

            // All four lookups succeeded; the root must itself be a LinearLayout.
            return new MainCircleBinding((LinearLayout) rootView, llTitleBar, ivBack, tvTitle, vpCircle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message reads Missing required view with ID: followed by the package-qualified id
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
