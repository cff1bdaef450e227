/*
 * Binds circle_order_item, a LinearLayout with three TextViews. inflate builds the tree, and bind
 * finds tv_type, tv_time and tv_money in that order. The binding exists only when all three are
 * present.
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
 * View binding for R.layout.circle_order_item, in the form the view-binding generator gives.
 */
public final class CircleOrderItemBinding implements ViewBinding {
    /**
     * Set from the view passed to bind, cast to LinearLayout after the three children were found,
     * and returned unchanged by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvType;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvMoney;

    private CircleOrderItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvType,
            @NonNull TextView tvTime,
            @NonNull TextView tvMoney) {
        this.rootView = rootView;
        this.tvType = tvType;
        this.tvTime = tvTime;
        this.tvMoney = tvMoney;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CircleOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CircleOrderItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing a container as parent with attachToParent false gives the root layout params
        // from that container but leaves it unattached. A caller that adds the view itself later
        // uses this combination.
        View root = inflater.inflate(R.layout.circle_order_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CircleOrderItemBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress. If tv_time is absent, the block breaks on the second
        // step and the message names tv_time, even if tv_money is also missing.
        int id;
        missingId:
        {
            id = R.id.tv_type;
            TextView tvType = ViewBindings.findChildViewById(rootView, id);
            if (tvType == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_money;
            TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvMoney == null) {
                break missingId;
            }

            // Reached only when all three TextViews were found; the root cast happens here, last.
            return new CircleOrderItemBinding((LinearLayout) rootView, tvType, tvTime, tvMoney);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
