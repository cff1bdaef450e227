/*
 * Wraps the dialog_contact_countdown layout, giving seven TextViews under a LinearLayout root as
 * final fields. The inflate methods build the view tree and pass it to bind, which looks up each
 * id in the order tvContent, the four hour and minute views, tvContact, tvCancel, and builds the
 * holder only if all are present. The first absent id stops the lookups and is reported in a
 * NullPointerException.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.yuxin.jinyun.R;

/**
 * View binding for R.layout.dialog_contact_countdown, in the form the view-binding generator gives.
 */
public final class DialogContactCountdownBinding implements ViewBinding {
    /**
     * The root passed to bind; the cast in bind means any root other than LinearLayout fails with
     * ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvHourTens;

    @NonNull
    public final TextView tvHourOnes;

    @NonNull
    public final TextView tvMinuteTens;

    @NonNull
    public final TextView tvMinuteOnes;

    @NonNull
    public final TextView tvContact;

    @NonNull
    public final TextView tvCancel;

    /**
     * Only bind calls this, and only with views it has checked for null, which is what the NonNull
     * fields rely on.
     */
    private DialogContactCountdownBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvContent,
            @NonNull TextView tvHourTens,
            @NonNull TextView tvHourOnes,
            @NonNull TextView tvMinuteTens,
            @NonNull TextView tvMinuteOnes,
            @NonNull TextView tvContact,
            @NonNull TextView tvCancel) {
        this.rootView = rootView;
        this.tvContent = tvContent;
        this.tvHourTens = tvHourTens;
        this.tvHourOnes = tvHourOnes;
        this.tvMinuteTens = tvMinuteTens;
        this.tvMinuteOnes = tvMinuteOnes;
        this.tvContact = tvContact;
        this.tvCancel = tvCancel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Uses no parent and no attachment, leaving the caller to place the returned root.
     */
    @NonNull
    public static DialogContactCountdownBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogContactCountdownBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not passed to the inflater; attaching happens just below by addView on
        // parent, which needs it non-null when true.
        View root = inflater.inflate(R.layout.dialog_contact_countdown, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogContactCountdownBinding bind(@NonNull View rootView) {
        // Holds the id being checked; each break leaves it at the failing id, which the lines
        // after the block turn into a message.
        int id;
        missingId:
        {
            id = R.id.tvContent;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }
            // The hour and minute views are checked tens before ones, so if tvHourOnes and
            // tvMinuteTens were both missing the error would name tvHourOnes.
            id = R.id.tvHourTens;
            TextView tvHourTens = ViewBindings.findChildViewById(rootView, id);
            if (tvHourTens == null) {
                break missingId;
            }
            id = R.id.tvHourOnes;
            TextView tvHourOnes = ViewBindings.findChildViewById(rootView, id);
            if (tvHourOnes == null) {
                break missingId;
            }
            id = R.id.tvMinuteTens;
            TextView tvMinuteTens = ViewBindings.findChildViewById(rootView, id);
            if (tvMinuteTens == null) {
                break missingId;
            }
            id = R.id.tvMinuteOnes;
            TextView tvMinuteOnes = ViewBindings.findChildViewById(rootView, id);
            if (tvMinuteOnes == null) {
                break missingId;
            }
            id = R.id.tvContact;
            TextView tvContact = ViewBindings.findChildViewById(rootView, id);
            if (tvContact == null) {
                break missingId;
            }
            id = R.id.tvCancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            return new DialogContactCountdownBinding((LinearLayout) rootView, tvContent, tvHourTens, tvHourOnes, tvMinuteTens, tvMinuteOnes, tvContact, tvCancel);
        }
        // getResourceName maps the int id to its package:id/entry name, e.g. ending in id/tvCancel
        // when only that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
