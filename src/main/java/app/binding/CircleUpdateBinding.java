/*
 * Binds the circle_update view tree and exposes ten of its views, including day, hour and minute
 * text views, as final public fields. Instances come from inflate, which inflates the layout and
 * passes the root to bind, or from bind on an existing tree. bind checks each id in a fixed order
 * and builds the binding only when all ten resolve. The first missing id aborts with a
 * NullPointerException that names it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yuxin.jinyun.R;

/**
 * View binding for R.layout.circle_update, in the form the view-binding generator gives.
 */
public final class CircleUpdateBinding implements ViewBinding {
    /**
     * The root handed to bind, returned unchanged by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout header;

    @NonNull
    public final ImageView back;

    @NonNull
    public final TextView trendsNum;

    @NonNull
    public final TextView complianceTrendsText;

    @NonNull
    public final TextView userNumText;

    @NonNull
    public final TextView complianceUserText;

    @NonNull
    public final TextView countNotice;

    @NonNull
    public final TextView day;

    @NonNull
    public final TextView hour;

    @NonNull
    public final TextView minute;

    /**
     * Private: bind is the only caller and passes views in the same order it looks them up.
     */
    private CircleUpdateBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout header,
            @NonNull ImageView back,
            @NonNull TextView trendsNum,
            @NonNull TextView complianceTrendsText,
            @NonNull TextView userNumText,
            @NonNull TextView complianceUserText,
            @NonNull TextView countNotice,
            @NonNull TextView day,
            @NonNull TextView hour,
            @NonNull TextView minute) {
        this.rootView = rootView;
        this.header = header;
        this.back = back;
        this.trendsNum = trendsNum;
        this.complianceTrendsText = complianceTrendsText;
        this.userNumText = userNumText;
        this.complianceUserText = complianceUserText;
        this.countNotice = countNotice;
        this.day = day;
        this.hour = hour;
        this.minute = minute;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CircleUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        // Parent null and no attach, so the root carries no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CircleUpdateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent false here keeps the returned view as the layout root; the parent, if
        // given, only supplies its layout params at this step.
        View root = inflater.inflate(R.layout.circle_update, parent, false);
        // With attachToParent true, parent must not be null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after any attach, so a missing id throws after the root has already
        // joined the parent.
        return bind(root);
    }

    @NonNull
    public static CircleUpdateBinding bind(@NonNull View rootView) {
        int id;
        // Each null lookup breaks out of this labeled block; id keeps the value of the failed
        // lookup for the message below.
        missingId:
        {
            id = R.id.header;
            LinearLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.trends_num;
            TextView trendsNum = ViewBindings.findChildViewById(rootView, id);
            if (trendsNum == null) {
                break missingId;
            }

            id = R.id.compliance_trends_text;
            TextView complianceTrendsText = ViewBindings.findChildViewById(rootView, id);
            if (complianceTrendsText == null) {
                break missingId;
            }

            id = R.id.user_num_text;
            TextView userNumText = ViewBindings.findChildViewById(rootView, id);
            if (userNumText == null) {
                break missingId;
            }

            id = R.id.compliance_user_text;
            TextView complianceUserText = ViewBindings.findChildViewById(rootView, id);
            if (complianceUserText == null) {
                break missingId;
            }

            id = R.id.count_notice;
            TextView countNotice = ViewBindings.findChildViewById(rootView, id);
            if (countNotice == null) {
                break missingId;
            }

            id = R.id.day;
            TextView day = ViewBindings.findChildViewById(rootView, id);
            if (day == null) {
                break missingId;
            }

            id = R.id.hour;
            TextView hour = ViewBindings.findChildViewById(rootView, id);
            if (hour == null) {
                break missingId;
            }

            id = R.id.minute;
            TextView minute = ViewBindings.findChildViewById(rootView, id);
            if (minute == null) {
                break missingId;
            }

            // Reached only after all ten lookups succeed; the root is cast to LinearLayout last,
            // after every id check.
            return new CircleUpdateBinding((LinearLayout) rootView, header, back, trendsNum,
                    complianceTrendsText, userNumText, complianceUserText, countNotice, day, hour,
                    minute);
        }
        // For example, without hour in the layout, eight lookups pass, the ninth breaks, and the
        // message ends with the full package:id/hour name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
