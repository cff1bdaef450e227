/*
 * Binds the home search layout. inflate builds R.layout.activity_home_search, and bind looks up
 * one EditText and eight TextViews under the root, then stores them in final fields. Lookups run
 * in a fixed order, and the first absent id ends binding with an exception that names it, so no
 * partial binding is ever returned. The class adds no listeners or state beyond these references.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.yuxin.jinyun.R;

/**
 * View binding for R.layout.activity_home_search, in the form the view-binding generator gives.
 */
public final class ActivityHomeSearchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etSearch;

    /**
     * tvSearch through tvComplete all share the TextView type, so the compiler cannot catch a
     * mix-up between them; the constructor's parameter order is the only thing tying each id to
     * its field.
     */
    @NonNull
    public final TextView tvSearch;

    @NonNull
    public final TextView tvSex;

    @NonNull
    public final TextView tvAge;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvAuthStatus;

    @NonNull
    public final TextView tvEducation;

    @NonNull
    public final TextView tvReset;

    @NonNull
    public final TextView tvComplete;

    private ActivityHomeSearchBinding(@NonNull LinearLayout rootView,
            @NonNull EditText etSearch,
            @NonNull TextView tvSearch,
            @NonNull TextView tvSex,
            @NonNull TextView tvAge,
            @NonNull TextView tvAddress,
            @NonNull TextView tvAuthStatus,
            @NonNull TextView tvEducation,
            @NonNull TextView tvReset,
            @NonNull TextView tvComplete) {
        this.rootView = rootView;
        this.etSearch = etSearch;
        this.tvSearch = tvSearch;
        this.tvSex = tvSex;
        this.tvAge = tvAge;
        this.tvAddress = tvAddress;
        this.tvAuthStatus = tvAuthStatus;
        this.tvEducation = tvEducation;
        this.tvReset = tvReset;
        this.tvComplete = tvComplete;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHomeSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's XML layout params are not applied and the view is not
        // attached; placing it is left to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHomeSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so the parent only supplies layout params;
        // addView below does the attaching and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_home_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHomeSearchBinding bind(@NonNull View rootView) {
        int id;
        // A labeled block lets any failed lookup jump past the return to one shared throw, with id
        // still holding the resource that was not found.
        missingId:
        {
            // Resource ids here are camelCase and match the field names one to one, so
            // R.id.etSearch fills etSearch.
            id = R.id.etSearch;
            EditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }
            id = R.id.tvSearch;
            TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
            if (tvSearch == null) {
                break missingId;
            }
            id = R.id.tvSex;
            TextView tvSex = ViewBindings.findChildViewById(rootView, id);
            if (tvSex == null) {
                break missingId;
            }
            id = R.id.tvAge;
            TextView tvAge = ViewBindings.findChildViewById(rootView, id);
            if (tvAge == null) {
                break missingId;
            }
            id = R.id.tvAddress;
            TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }
            id = R.id.tvAuthStatus;
            TextView tvAuthStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvAuthStatus == null) {
                break missingId;
            }
            id = R.id.tvEducation;
            TextView tvEducation = ViewBindings.findChildViewById(rootView, id);
            if (tvEducation == null) {
                break missingId;
            }
            id = R.id.tvReset;
            TextView tvReset = ViewBindings.findChildViewById(rootView, id);
            if (tvReset == null) {
                break missingId;
            }
            id = R.id.tvComplete;
            TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
            if (tvComplete == null) {
                break missingId;
            }

            // The arguments follow the constructor's parameter order; because eight of them are
            // TextView, reordering either side alone would compile and bind views to the wrong
            // fields.
            return new ActivityHomeSearchBinding((LinearLayout) rootView, etSearch, tvSearch, tvSex, tvAge, tvAddress, tvAuthStatus, tvEducation, tvReset, tvComplete);
        }
        // For example, if tvEducation is absent, six lookups succeed, id holds R.id.tvEducation at
        // the break, and the message reports it; no binding is built.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
