/*
 * Holds typed references to the views of the activity_circle_create_model layout, whose top view
 * must be a LinearLayout. Both inflate methods end in bind, and bind can also wrap a view inflated
 * elsewhere. bind looks up ten child views by id in a fixed order and builds the holder only when
 * every one is found; otherwise it throws before any object exists. The fields are final and set
 * once, so a binding always refers to one view tree.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.yuxin.jinyun.R;

/**
 * View binding for R.layout.activity_circle_create_model (named ClearVoiceDialog where it is used), in the form the view-binding generator gives.
 */
public final class ClearVoiceDialog implements ViewBinding {
    /**
     * The layout's top view, returned by getRoot; bind casts the view it is given to LinearLayout,
     * so any other root type fails there with a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout titleBar;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvFree;

    @NonNull
    public final TextView tvPaid;

    @NonNull
    public final LinearLayout layoutFree;

    @NonNull
    public final LinearLayout layoutPaid;

    @NonNull
    public final EditText etMoney;

    @NonNull
    public final LinearLayout layoutCycle;

    @NonNull
    public final TextView tvCycle;

    @NonNull
    public final TextView tvSubmit;

    /**
     * Private, so instances come only from bind, after every lookup has returned a non-null view.
     */
    private ClearVoiceDialog(@NonNull LinearLayout rootView,
            @NonNull LinearLayout titleBar,
            @NonNull ImageView ivBack,
            @NonNull TextView tvFree,
            @NonNull TextView tvPaid,
            @NonNull LinearLayout layoutFree,
            @NonNull LinearLayout layoutPaid,
            @NonNull EditText etMoney,
            @NonNull LinearLayout layoutCycle,
            @NonNull TextView tvCycle,
            @NonNull TextView tvSubmit) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.ivBack = ivBack;
        this.tvFree = tvFree;
        this.tvPaid = tvPaid;
        this.layoutFree = layoutFree;
        this.layoutPaid = layoutPaid;
        this.etMoney = etMoney;
        this.layoutCycle = layoutCycle;
        this.tvCycle = tvCycle;
        this.tvSubmit = tvSubmit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and no attachment, so the root's layout attributes are not turned into
     * parameters and the caller must add it to a container.
     */
    @NonNull
    public static ClearVoiceDialog inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is given to the inflater only for layout parameters; the inflater is told not to
     * attach, and attaching happens below by hand, which calls addView on parent and so needs it
     * non-null when attachToParent is true.
     */
    @NonNull
    public static ClearVoiceDialog inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_circle_create_model, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attachment, so a failed lookup throws while the root may already
        // sit in the parent.
        return bind(root);
    }

    @NonNull
    public static ClearVoiceDialog bind(@NonNull View rootView) {
        // Set before each lookup, so a break leaves id holding the id of the view that was not
        // found.
        int id;
        missingId:
        {
            id = R.id.title_bar;
            // ViewBindings.findChildViewById returns null when no view with this id is found under
            // rootView, which triggers the break.
            LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }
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
            id = R.id.layout_free;
            LinearLayout layoutFree = ViewBindings.findChildViewById(rootView, id);
            if (layoutFree == null) {
                break missingId;
            }
            id = R.id.layout_paid;
            LinearLayout layoutPaid = ViewBindings.findChildViewById(rootView, id);
            if (layoutPaid == null) {
                break missingId;
            }
            id = R.id.et_money;
            EditText etMoney = ViewBindings.findChildViewById(rootView, id);
            if (etMoney == null) {
                break missingId;
            }
            id = R.id.layout_cycle;
            LinearLayout layoutCycle = ViewBindings.findChildViewById(rootView, id);
            if (layoutCycle == null) {
                break missingId;
            }
            id = R.id.tv_cycle;
            TextView tvCycle = ViewBindings.findChildViewById(rootView, id);
            if (tvCycle == null) {
                break missingId;
            }
            id = R.id.tv_submit;
            TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmit == null) {
                break missingId;
            }

            // The order of the checks decides which id is reported when several are missing; if
            // both tv_paid and tv_submit are absent, the message names tv_paid.
            return new ClearVoiceDialog((LinearLayout) rootView, titleBar, ivBack, tvFree, tvPaid, layoutFree, layoutPaid, etMoney, layoutCycle, tvCycle, tvSubmit);
        }
        // getResourceName turns the int id into its package:id/entry name, so the message ends
        // with id/tv_paid in the case above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
