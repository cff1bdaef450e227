/*
 * Turns the fragment_picture_frame view tree into one object holding its root LinearLayout, a
 * SmartRefreshLayout, a RecyclerView and three TextViews for price, expiry and the buy control.
 * Both inflate overloads end in bind, which looks up the five IDs once in declaration order. If
 * any lookup fails, it throws, naming the first missing one.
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
 * View binding for R.layout.fragment_picture_frame, in the form the view-binding generator gives.
 */
public final class FragmentPictureFrameBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView expireText;

    /**
     * Declared as a TextView, so if the view under buyButton is of an unrelated type, bind fails
     * with ClassCastException rather than the missing-ID exception.
     */
    @NonNull
    public final TextView buyButton;

    private FragmentPictureFrameBinding(@NonNull LinearLayout rootView,
            @NonNull SmartRefreshLayout refreshLayout,
            @NonNull RecyclerView recyclerView,
            @NonNull TextView priceText,
            @NonNull TextView expireText,
            @NonNull TextView buyButton) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.priceText = priceText;
        this.expireText = expireText;
        this.buyButton = buyButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPictureFrameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot false keeps the returned view as the layout's root. parent, if given, only
     * supplies layout params unless attachToParent is true, in which case it must be non-null.
     */
    @NonNull
    public static FragmentPictureFrameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_picture_frame, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPictureFrameBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out with id holding that ID. Example: with priceText present but
        // expireText absent, the first three lookups succeed, the message names expireText, and
        // buyButton is never looked up.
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

            id = R.id.expireText;
            TextView expireText = ViewBindings.findChildViewById(rootView, id);
            if (expireText == null) {
                break missingId;
            }

            id = R.id.buyButton;
            TextView buyButton = ViewBindings.findChildViewById(rootView, id);
            if (buyButton == null) {
                break missingId;
            }

            return new FragmentPictureFrameBinding((LinearLayout) rootView, refreshLayout, recyclerView, priceText, expireText, buyButton);
        }
        // getResourceName renders the failing ID in its package:type/name form, so the exception
        // text shows the ID's name rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
