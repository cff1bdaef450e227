/*
 * Binds the fragment_mount_shop layout: a LinearLayout root with a SmartRefreshLayout, a
 * RecyclerView and three TextViews under priceText, dayText and buyButton. Both inflate overloads
 * build the tree and pass the root to bind, which checks the five ids in that order. The binding
 * is created only when all five are found; the first missing one ends in a NullPointerException
 * naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.yuxin.jinyun.R;

/**
 * View binding for R.layout.fragment_mount_shop, in the form the view-binding generator gives.
 */
public final class FragmentMountShopBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView dayText;

    /**
     * Declared as a TextView; a view of another class under buyButton would make bind throw
     * ClassCastException.
     */
    @NonNull
    public final TextView buyButton;

    /**
     * Private: bind supplies all five children only after checking each.
     */
    private FragmentMountShopBinding(@NonNull LinearLayout rootView,
            @NonNull SmartRefreshLayout refreshLayout,
            @NonNull RecyclerView recyclerView,
            @NonNull TextView priceText,
            @NonNull TextView dayText,
            @NonNull TextView buyButton) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.priceText = priceText;
        this.dayText = dayText;
        this.buyButton = buyButton;
    }

    /**
     * Returns the root typed as LinearLayout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMountShopBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMountShopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach false keeps the return value the layout root; parent just gives it layout params.
        View root = inflater.inflate(R.layout.fragment_mount_shop, parent, false);
        // Manual attach; with a null parent this line throws NullPointerException, so a true flag
        // requires a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMountShopBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup writes id first; e.g. if refreshLayout, recyclerView and priceText exist
        // but dayText does not, the break leaves id = R.id.dayText and buyButton is never looked
        // up.
        missingId:
        {
            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.priceText;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.dayText;
            TextView dayText = ViewBindings.findChildViewById(rootView, id);
            if (dayText == null) {
                break missingId;
            }

            id = R.id.buyButton;
            TextView buyButton = ViewBindings.findChildViewById(rootView, id);
            if (buyButton == null) {
                break missingId;
            }

            // Root cast throws ClassCastException if the layout root is not a LinearLayout.
            return new FragmentMountShopBinding((LinearLayout) rootView, refreshLayout, recyclerView, priceText, dayText, buyButton);
        }
        // Maps the leftover id to its resource name for the message text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
