/*
 * Binds the activity_commend_list layout. inflate builds the layout and passes its root to bind.
 * bind looks up the back icon, the release text and the view pager by id, throws if any is absent,
 * then stores them through the constructor. The root LinearLayout also fills the container field,
 * so both fields name the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torteren.secondmoveliveproject.view.NoScrollViewPager;
import com.yuxin.jinyun.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View Binding for {@link R.layout#activity_commend_list}.
 */
public final class CommendListActivityBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView ivBack;

    /**
     * Not looked up by id: bind assigns the root view itself here, so container and root always
     * refer to the same LinearLayout.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView tvRelease;

    @NonNull
    public final NoScrollViewPager viewPager;

    public CommendListActivityBinding(
            @NonNull LinearLayout root,
            @NonNull ImageView ivBack,
            @NonNull LinearLayout container,
            @NonNull TextView tvRelease,
            @NonNull NoScrollViewPager viewPager) {
        this.root = root;
        this.ivBack = ivBack;
        this.container = container;
        this.tvRelease = tvRelease;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static CommendListActivityBinding bind(@NonNull View view) {
        int id;
        missingId:
        {
            id = R.id.iv_back;
            ImageView ivBack = (ImageView) ViewBindings.findChildViewById(view, id);
            if (ivBack == null) {
                break missingId;
            }

            // This cast comes before the remaining lookups, so a root that is not a LinearLayout
            // fails with ClassCastException even when every child exists.
            LinearLayout container = (LinearLayout) view;

            id = R.id.tv_release;
            TextView tvRelease = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvRelease == null) {
                break missingId;
            }

            id = R.id.view_pager;
            NoScrollViewPager viewPager = (NoScrollViewPager) ViewBindings.findChildViewById(view, id);
            if (viewPager == null) {
                break missingId;
            }

            return new CommendListActivityBinding((LinearLayout) view, ivBack, container, tvRelease,
                    viewPager);
        }
        // Reached only by a break, with id still holding the lookup that failed; for example, it
        // is R.id.view_pager when the back icon and release text were found.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CommendListActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the result is built detached and without parent
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommendListActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_commend_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
