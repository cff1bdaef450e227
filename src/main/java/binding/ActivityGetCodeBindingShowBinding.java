/*
 * Gives typed access to an MNPasswordEditText and two TextViews of the
 * activity_get_code_binding_show layout. inflate builds the tree from that layout and passes the
 * root to bind. bind looks each view up by id in a fixed order and builds the object only when all
 * three are found; otherwise it throws naming the first missing id. The root must be a
 * LinearLayout.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.maning.pswedittextlibrary.MNPasswordEditText;
import com.yuxin.jinyun.R;

/**
 * View binding for R.layout.activity_get_code_binding_show, in the form the view-binding generator gives.
 */
public final class ActivityGetCodeBindingShowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MNPasswordEditText codeInput;

    /**
     * Bound to the view with id tvTime, not one named sendCodeView, so search the layout for
     * tvTime when changing it.
     */
    @NonNull
    public final TextView sendCodeView;

    @NonNull
    public final TextView codeSentText;

    /**
     * The two TextView parameters share a type. bind must keep this order, or sendCodeView and
     * codeSentText receive each other's views without a compile error.
     */
    private ActivityGetCodeBindingShowBinding(@NonNull LinearLayout rootView,
            @NonNull MNPasswordEditText codeInput,
            @NonNull TextView sendCodeView,
            @NonNull TextView codeSentText) {
        this.rootView = rootView;
        this.codeInput = codeInput;
        this.sendCodeView = sendCodeView;
        this.codeSentText = codeSentText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGetCodeBindingShowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGetCodeBindingShowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_get_code_binding_show, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGetCodeBindingShowBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.codeInput;
            MNPasswordEditText codeInput = ViewBindings.findChildViewById(rootView, id);
            if (codeInput == null) {
                break missingId;
            }
            // If codeInput exists but tvTime does not, the exception message names tvTime, which
            // is the layout's id, not this field's name.
            id = R.id.tvTime;
            TextView sendCodeView = ViewBindings.findChildViewById(rootView, id);
            if (sendCodeView == null) {
                break missingId;
            }
            id = R.id.codeSentText;
            TextView codeSentText = ViewBindings.findChildViewById(rootView, id);
            if (codeSentText == null) {
                break missingId;
            }

            return new ActivityGetCodeBindingShowBinding((LinearLayout) rootView, codeInput, sendCodeView, codeSentText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
