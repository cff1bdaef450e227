/*
 * Binds an already inflated verification-code view. bind finds an MNPasswordEditText and two text
 * labels by id in a fixed order and throws naming the first one missing; otherwise it wraps them
 * together with the root LinearLayout.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.maning.pswedittextlibrary.MNPasswordEditText;
import com.yuxin.jinyun.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VerifyCodeBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    /**
     * Looked up under R.id.getCodeTv rather than an id matching the field name, so the layout must
     * keep that id on the code input.
     */
    @NonNull
    public final MNPasswordEditText codeEdit;

    @NonNull
    public final TextView phoneText;

    @NonNull
    public final TextView timeText;

    public VerifyCodeBinding(
            @NonNull LinearLayout root,
            @NonNull MNPasswordEditText codeEdit,
            @NonNull TextView phoneText,
            @NonNull TextView timeText) {
        this.root = root;
        this.codeEdit = codeEdit;
        this.phoneText = phoneText;
        this.timeText = timeText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static VerifyCodeBinding bind(@NonNull View view) {
        // Left at the failing id on a break; for example, with the code input and phone label
        // found but tvTime missing, the message names tvTime.
        int id;
        missingId:
        {
            id = R.id.getCodeTv;
            MNPasswordEditText codeEdit = (MNPasswordEditText) ViewBindings.findChildViewById(view, id);
            if (codeEdit == null) {
                break missingId;
            }

            id = R.id.tvPhone;
            TextView phoneText = (TextView) ViewBindings.findChildViewById(view, id);
            if (phoneText == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView timeText = (TextView) ViewBindings.findChildViewById(view, id);
            if (timeText == null) {
                break missingId;
            }

            // The root cast runs last, so a root that is not a LinearLayout throws
            // ClassCastException only after all three children are found.
            return new VerifyCodeBinding((LinearLayout) view, codeEdit, phoneText, timeText);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
