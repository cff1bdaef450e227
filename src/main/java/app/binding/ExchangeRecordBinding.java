/*
 * Binds activity_exchange_record, exposing only its LinearLayout root, so bind performs no child
 * lookups and can never report a missing view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yuxin.jinyun.R;

/**
 * View binding for R.layout.activity_exchange_record, in the form the view-binding generator gives.
 */
public final class ExchangeRecordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ExchangeRecordBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExchangeRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExchangeRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and added to the parent only if attachToParent is
        // true, in which case the parent must be non-null.
        View root = inflater.inflate(R.layout.activity_exchange_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExchangeRecordBinding bind(@NonNull View rootView) {
        // The cast is the only check: a root that is not a LinearLayout throws ClassCastException,
        // and because no ids are resolved, the layout's children can change without affecting this
        // class.
        return new ExchangeRecordBinding((LinearLayout) rootView);
    }
}
