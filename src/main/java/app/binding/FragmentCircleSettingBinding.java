/*
 * Binds the fragment_circle_setting layout to seven views under a LinearLayout root: three
 * TextViews, an EditText, two LinearLayout containers and a final TextView. Both inflate overloads
 * produce a tree and pass it to bind, which resolves every view by id in field order and either
 * returns a complete binding or throws a NullPointerException naming the first absent id. Because
 * the containers llPrice and llTag are bound as fields, callers can toggle them as whole groups
 * while the views inside remain reachable through their own fields.
 */
package app.binding;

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
 * View binding for R.layout.fragment_circle_setting, in the form the view-binding generator gives.
 */
public final class FragmentCircleSettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvFree;

    @NonNull
    public final TextView tvPaid;

    @NonNull
    public final TextView tvTypeHint;

    /**
     * Typed as LinearLayout, so the layout element with id ll_price must be a LinearLayout or
     * subclass, or the lookup assignment throws a ClassCastException.
     */
    @NonNull
    public final LinearLayout llPrice;

    @NonNull
    public final EditText etPrice;

    @NonNull
    public final LinearLayout llTag;

    @NonNull
    public final TextView tvTag;

    private FragmentCircleSettingBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvFree,
            @NonNull TextView tvPaid,
            @NonNull TextView tvTypeHint,
            @NonNull LinearLayout llPrice,
            @NonNull EditText etPrice,
            @NonNull LinearLayout llTag,
            @NonNull TextView tvTag) {
        this.rootView = rootView;
        this.tvFree = tvFree;
        this.tvPaid = tvPaid;
        this.tvTypeHint = tvTypeHint;
        this.llPrice = llPrice;
        this.etPrice = etPrice;
        this.llTag = llTag;
        this.tvTag = tvTag;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCircleSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCircleSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with parent only for layout params; it is added to parent just below when
        // attachToParent is true, which fails with a NullPointerException if parent is null.
        View root = inflater.inflate(R.layout.fragment_circle_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCircleSettingBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The lookup searches every level beneath the root, so views nested inside ll_price or
            // ll_tag are found by id without going through their containers.
            id = R.id.tv_free;
            TextView tvFree = ViewBindings.findChildViewById(rootView, id);
            if (tvFree == null) {
                break missingId;
            }

            id = R.id.tv_paid;
            TextView tvPaid = ViewBindings.findChildViewById(rootView, id);
            if (tvPaid == null) {
                break missingId;
            }

            id = R.id.tv_type_hint;
            TextView tvTypeHint = ViewBindings.findChildViewById(rootView, id);
            if (tvTypeHint == null) {
                break missingId;
            }

            id = R.id.ll_price;
            LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
            if (llPrice == null) {
                break missingId;
            }

            // et_price is looked up after ll_price; when both are missing, the reported id is
            // ll_price because the earlier check breaks first.
            id = R.id.et_price;
            EditText etPrice = ViewBindings.findChildViewById(rootView, id);
            if (etPrice == null) {
                break missingId;
            }

            id = R.id.ll_tag;
            LinearLayout llTag = ViewBindings.findChildViewById(rootView, id);
            if (llTag == null) {
                break missingId;
            }

            id = R.id.tv_tag;
            TextView tvTag = ViewBindings.findChildViewById(rootView, id);
            if (tvTag == null) {
                break missingId;
            }

            // Runs only after all seven lookups returned a view, and the cast demands that the
            // root itself is a LinearLayout.
            return new FragmentCircleSettingBinding((LinearLayout) rootView, tvFree, tvPaid,
                    tvTypeHint, llPrice, etPrice, llTag, tvTag);
        }
        // Id still holds the lookup that failed, so the message carries a name of the form
        // package:id/tv_tag when only tv_tag is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
