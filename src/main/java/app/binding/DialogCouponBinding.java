/*
 * Binds the dialog_coupon layout: a LinearLayout root with one ImageView and two TextViews, each
 * held in a public final field that bind guarantees is non-null. inflate optionally adds the root
 * to a parent and then delegates to bind. bind searches the IDs in order and throws
 * NullPointerException naming the first one it cannot find.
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
 * View binding for R.layout.dialog_coupon, in the form the view-binding generator gives.
 */
public final class DialogCouponBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvChatCoupon;

    @NonNull
    public final TextView tvVideoCoupon;

    /**
     * Only bind calls this, after each view has been found, so the fields need no null checks
     * later.
     */
    private DialogCouponBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivClose,
            @NonNull TextView tvChatCoupon,
            @NonNull TextView tvVideoCoupon) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.tvChatCoupon = tvChatCoupon;
        this.tvVideoCoupon = tvVideoCoupon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCouponBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCouponBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets parent's layout parameters reach the root
        // without attaching it. addView then attaches it only when asked.
        View root = inflater.inflate(R.layout.dialog_coupon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCouponBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Order matters only for the error. With ivClose present and tvChatCoupon missing, id
            // is R.id.tvChatCoupon at the break and tvVideoCoupon is never searched.
            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }
            id = R.id.tvChatCoupon;
            TextView tvChatCoupon = ViewBindings.findChildViewById(rootView, id);
            if (tvChatCoupon == null) {
                break missingId;
            }
            id = R.id.tvVideoCoupon;
            TextView tvVideoCoupon = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoCoupon == null) {
                break missingId;
            }

            return new DialogCouponBinding((LinearLayout) rootView, ivClose, tvChatCoupon, tvVideoCoupon);
        }
        // id still holds the last ID tried, which is the one that came back null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
