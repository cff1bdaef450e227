/*
 * Binds the fragment_match_video layout: a FrameLayout root with a RecyclerView and an ImageView
 * under iv_match_list. Both inflate methods produce the view tree and delegate to bind, which
 * finds the two children in order and throws a NullPointerException naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yuxin.jinyun.R;

/**
 * View binding for R.layout.fragment_match_video, in the form the view-binding generator gives.
 */
public final class FragmentMatchVideoBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ImageView ivMatchList;

    /**
     * Private so that every instance comes from bind with both children found.
     */
    private FragmentMatchVideoBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView recyclerView,
            @NonNull ImageView ivMatchList) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.ivMatchList = ivMatchList;
    }

    /**
     * Returns the root as FrameLayout, narrowing ViewBinding's View type.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMatchVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMatchVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach false makes inflate return the layout root; parent only shapes its layout params,
        // and attaching by hand needs parent non-null.
        View root = inflater.inflate(R.layout.fragment_match_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMatchVideoBinding bind(@NonNull View rootView) {
        int id;
        // The id is reassigned before each lookup, so after a break it names the view not found,
        // e.g. R.id.iv_match_list when recycler_view was present.
        missingId:
        {
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.iv_match_list;
            ImageView ivMatchList = ViewBindings.findChildViewById(rootView, id);
            if (ivMatchList == null) {
                break missingId;
            }

            // ClassCastException here if the layout root is not a FrameLayout.
            return new FragmentMatchVideoBinding((FrameLayout) rootView, recyclerView, ivMatchList);
        }
        // Turns the int id into a readable resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
