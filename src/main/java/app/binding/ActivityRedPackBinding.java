/*
 * Binds the activity_red_pack layout to an object with its LinearLayout root and ten typed child
 * views, among them three EditText fields and the tvSend TextView. Each inflate overload builds
 * the tree and passes it to bind. bind looks the ids up in order and builds the instance through
 * the private constructor only when all ten are present; otherwise it throws on the first missing
 * one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.yuxin.jinyun.R;

/**
 * View binding for R.layout.activity_red_pack, in the form the view-binding generator gives.
 */
public final class ActivityRedPackBinding implements ViewBinding {
    /**
     * The view given to bind, cast to LinearLayout; it is returned by getRoot and not otherwise
     * exposed.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout titleBar;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvTitle;

    /**
     * The three EditText fields require the views with ids etContent, etPrice and etNum to be
     * EditText or subclasses; this class reads no text from them.
     */
    @NonNull
    public final EditText etContent;

    @NonNull
    public final EditText etPrice;

    @NonNull
    public final EditText etNum;

    @NonNull
    public final LinearLayout llNum;

    @NonNull
    public final LinearLayout llReceiver;

    @NonNull
    public final TextView tvReceiverName;

    @NonNull
    public final TextView tvSend;

    /**
     * Argument order must match the call at the end of bind. Several neighbours share a type, such
     * as etContent, etPrice and etNum, so a swap among them would still compile.
     */
    private ActivityRedPackBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout titleBar,
            @NonNull ImageView ivBack,
            @NonNull TextView tvTitle,
            @NonNull EditText etContent,
            @NonNull EditText etPrice,
            @NonNull EditText etNum,
            @NonNull LinearLayout llNum,
            @NonNull LinearLayout llReceiver,
            @NonNull TextView tvReceiverName,
            @NonNull TextView tvSend) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.etContent = etContent;
        this.etPrice = etPrice;
        this.etNum = etNum;
        this.llNum = llNum;
        this.llReceiver = llReceiver;
        this.tvReceiverName = tvReceiverName;
        this.tvSend = tvSend;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRedPackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRedPackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is handled below rather than by the inflater, so bind always runs on a
        // root the inflater did not attach.
        View root = inflater.inflate(R.layout.activity_red_pack, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRedPackBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // id is updated before every lookup so that, after a break, it holds the failing id.
            // Example: if titleBar through etNum are found but llNum is not, the seventh check
            // breaks with id equal to R.id.llNum.
            id = R.id.titleBar;
            RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.etContent;
            EditText etContent = ViewBindings.findChildViewById(rootView, id);
            if (etContent == null) {
                break missingId;
            }
            id = R.id.etPrice;
            EditText etPrice = ViewBindings.findChildViewById(rootView, id);
            if (etPrice == null) {
                break missingId;
            }
            id = R.id.etNum;
            EditText etNum = ViewBindings.findChildViewById(rootView, id);
            if (etNum == null) {
                break missingId;
            }
            id = R.id.llNum;
            LinearLayout llNum = ViewBindings.findChildViewById(rootView, id);
            if (llNum == null) {
                break missingId;
            }
            id = R.id.llReceiver;
            LinearLayout llReceiver = ViewBindings.findChildViewById(rootView, id);
            if (llReceiver == null) {
                break missingId;
            }
            id = R.id.tvReceiverName;
            TextView tvReceiverName = ViewBindings.findChildViewById(rootView, id);
            if (tvReceiverName == null) {
                break missingId;
            }
            id = R.id.tvSend;
            TextView tvSend = ViewBindings.findChildViewById(rootView, id);
            if (tvSend == null) {
                break missingId;
            }

            // All ten locals are non-null at this point, which is why the fields can carry
            // @NonNull.
            return new ActivityRedPackBinding((LinearLayout) rootView, titleBar, ivBack, tvTitle, etContent, etPrice, etNum, llNum, llReceiver, tvReceiverName, tvSend);
        }
        // Only reached by a break. The full resource name of id goes into the message, and the
        // exception is unchecked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
