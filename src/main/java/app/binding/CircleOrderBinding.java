/*
 * Binds circle_order, a LinearLayout root holding topBar, backButton and a RecyclerView. inflate
 * builds the tree and bind resolves these three ids in order. The private constructor runs only
 * when all are found; otherwise a NullPointerException names the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yuxin.jinyun.R;

/**
 * View binding for R.layout.circle_order, in the form the view-binding generator gives.
 */
public final class CircleOrderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout topBar;

    @NonNull
    public final ImageView backButton;

    /**
     * Stored exactly as found in the layout. The binding sets no adapter or layout manager on it,
     * so it shows no items until the caller supplies them.
     */
    @NonNull
    public final RecyclerView orderList;

    private CircleOrderBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout topBar,
            @NonNull ImageView backButton,
            @NonNull RecyclerView orderList) {
        this.rootView = rootView;
        this.topBar = topBar;
        this.backButton = backButton;
        this.orderList = orderList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CircleOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CircleOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root itself. The parent only supplies layout params, and
        // addView below runs only when attachToParent is true, which then requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.circle_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CircleOrderBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.top_bar;
            LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.back_button;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.order_list;
            RecyclerView orderList = ViewBindings.findChildViewById(rootView, id);
            if (orderList == null) {
                break missingId;
            }

            return new CircleOrderBinding((LinearLayout) rootView, topBar, backButton, orderList);
        }
        // getResourceName turns the integer into package:type/entry text. If the list is absent,
        // the message ends in id/order_list.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
