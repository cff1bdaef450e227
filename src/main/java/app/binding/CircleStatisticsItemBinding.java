/*
 * Binds the circle_statistics_item view tree, exposing its value and title text views as final
 * public fields. inflate creates the tree and passes its root to bind, which fails with a
 * NullPointerException naming the first of the two ids it cannot find.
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

import com.yuxin.jinyun.R;

/**
 * View binding for R.layout.circle_statistics_item, in the form the view-binding generator gives.
 */
public final class CircleStatisticsItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvValue;

    @NonNull
    public final TextView tvTitle;

    private CircleStatisticsItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvValue,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvValue = tvValue;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CircleStatisticsItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the root has no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CircleStatisticsItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the layout root comes back; attaching, if asked, is done by the
        // next step and needs a non-null parent.
        View root = inflater.inflate(R.layout.circle_statistics_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CircleStatisticsItemBinding bind(@NonNull View rootView) {
        int id;
        // A missing view breaks out of this block, leaving id set to the one that failed.
        missingId:
        {
            id = R.id.tv_value;
            TextView tvValue = ViewBindings.findChildViewById(rootView, id);
            if (tvValue == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Both views were found; only then is the root cast to LinearLayout.
            return new CircleStatisticsItemBinding((LinearLayout) rootView, tvValue, tvTitle);
        }
        // If tv_title were absent, tv_value passes, the second lookup breaks, and the message
        // names tv_title in package:id/ form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
