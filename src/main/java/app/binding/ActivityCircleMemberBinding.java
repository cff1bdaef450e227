/*
 * Binds the circle member layout: a top bar with a back image, a search field, and two separate
 * lists. inflate builds the layout and passes its root to bind. bind resolves five ids in order
 * and either returns a binding with every field set or throws an exception naming the first absent
 * id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yuxin.jinyun.R;

/**
 * View binding for R.layout.activity_circle_member, in the form the view-binding generator gives.
 */
public final class ActivityCircleMemberBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout topBar;

    @NonNull
    public final ImageView ivBack;

    /**
     * An EditText, so callers can read and watch the typed query directly, without a cast.
     */
    @NonNull
    public final EditText etSearch;

    /**
     * Two independent RecyclerViews; each one needs its own adapter and layout manager from the
     * caller.
     */
    @NonNull
    public final RecyclerView rvSpecial;

    @NonNull
    public final RecyclerView rvCommon;

    private ActivityCircleMemberBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout topBar,
            @NonNull ImageView ivBack,
            @NonNull EditText etSearch,
            @NonNull RecyclerView rvSpecial,
            @NonNull RecyclerView rvCommon) {
        this.rootView = rootView;
        this.topBar = topBar;
        this.ivBack = ivBack;
        this.etSearch = etSearch;
        this.rvSpecial = rvSpecial;
        this.rvCommon = rvCommon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCircleMemberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCircleMemberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; attaching is done below so that bind receives the
        // layout root.
        View root = inflater.inflate(R.layout.activity_circle_member, parent, false);
        // Needs a non-null parent when true, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCircleMemberBinding bind(@NonNull View rootView) {
        int id;
        // Every failed lookup breaks here, with id still holding the value that failed, and skips
        // the return.
        missingId:
        {
            id = R.id.top_bar;
            LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.et_search;
            EditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.rv_special;
            RecyclerView rvSpecial = ViewBindings.findChildViewById(rootView, id);
            if (rvSpecial == null) {
                break missingId;
            }

            id = R.id.rv_common;
            RecyclerView rvCommon = ViewBindings.findChildViewById(rootView, id);
            if (rvCommon == null) {
                break missingId;
            }

            // Reached only when all five views were found; the cast throws ClassCastException for
            // a root that is not a LinearLayout.
            return new ActivityCircleMemberBinding((LinearLayout) rootView, topBar, ivBack,
                    etSearch, rvSpecial, rvCommon);
        }
        // getResourceName turns the id into a readable name, for example one ending in
        // id/et_search when the search field is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
