/*
 * Holds typed references to eight views inside an inflated R.layout.activity_report tree with a
 * LinearLayout root, so callers skip repeated findViewById calls. Both inflate overloads build the
 * tree and pass it to bind. bind looks up each id in a fixed order, then either builds the binding
 * through the private constructor or throws, naming the first id it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yuxin.jinyun.R;

/**
 * View binding for R.layout.activity_report, in the form the view-binding generator gives.
 */
public final class ActivityReportBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvInformantCenter;

    @NonNull
    public final RecyclerView rvReasons;

    @NonNull
    public final EditText etContent;

    @NonNull
    public final TextView tvWordCount;

    @NonNull
    public final RecyclerView rvImages;

    @NonNull
    public final TextView tvImageCount;

    @NonNull
    public final EditText etContact;

    @NonNull
    public final TextView tvSubmit;

    /**
     * Private, so bind is the only caller and every argument has already passed its null check
     * there.
     */
    private ActivityReportBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvInformantCenter,
            @NonNull RecyclerView rvReasons,
            @NonNull EditText etContent,
            @NonNull TextView tvWordCount,
            @NonNull RecyclerView rvImages,
            @NonNull TextView tvImageCount,
            @NonNull EditText etContact,
            @NonNull TextView tvSubmit) {
        this.rootView = rootView;
        this.tvInformantCenter = tvInformantCenter;
        this.rvReasons = rvReasons;
        this.etContent = etContent;
        this.tvWordCount = tvWordCount;
        this.rvImages = rvImages;
        this.tvImageCount = tvImageCount;
        this.etContact = etContact;
        this.tvSubmit = tvSubmit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout attributes get no LayoutParams from a
     * container.
     */
    @NonNull
    public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false and attaches separately below, so the inflater returns the layout root
        // itself, which is what bind needs; a non-null parent still supplies LayoutParams.
        View root = inflater.inflate(R.layout.activity_report, parent, false);
        // A true flag with a null parent throws NullPointerException at addView, after inflation
        // has already happened.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityReportBinding bind(@NonNull View rootView) {
        // Set just before each lookup, so after a break it still holds the id that came back null.
        int id;
        missingId:
        {
            // Lookups stop at the first gap: if rv_reasons is absent, id stays R.id.rv_reasons,
            // the message names it, and the six later views are never searched.
            id = R.id.tv_informant_center;
            TextView tvInformantCenter = ViewBindings.findChildViewById(rootView, id);
            if (tvInformantCenter == null) {
                break missingId;
            }

            id = R.id.rv_reasons;
            RecyclerView rvReasons = ViewBindings.findChildViewById(rootView, id);
            if (rvReasons == null) {
                break missingId;
            }

            id = R.id.et_content;
            EditText etContent = ViewBindings.findChildViewById(rootView, id);
            if (etContent == null) {
                break missingId;
            }

            id = R.id.tv_word_count;
            TextView tvWordCount = ViewBindings.findChildViewById(rootView, id);
            if (tvWordCount == null) {
                break missingId;
            }

            id = R.id.rv_images;
            RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
            if (rvImages == null) {
                break missingId;
            }

            id = R.id.tv_image_count;
            TextView tvImageCount = ViewBindings.findChildViewById(rootView, id);
            if (tvImageCount == null) {
                break missingId;
            }

            id = R.id.et_contact;
            EditText etContact = ViewBindings.findChildViewById(rootView, id);
            if (etContact == null) {
                break missingId;
            }

            id = R.id.tv_submit;
            TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmit == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout; a child of the wrong
            // type fails earlier, at its own typed assignment, with that exception instead of the
            // missing-id one.
            return new ActivityReportBinding((LinearLayout) rootView, tvInformantCenter, rvReasons,
                    etContent, tvWordCount, rvImages, tvImageCount, etContact, tvSubmit);
        }
        // Reached only through a break; getResourceName gives the id's package:type/entry name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
