/*
 * Maps the item_sign_in_center layout onto nine typed fields, the root plus eight children, three
 * of them declared as plain View. inflate creates the layout detached, optionally adds it to the
 * parent, and passes the root to bind. bind resolves the eight children in constructor-parameter
 * order and throws with the resource name of the first missing id, so the constructor is reached
 * only when all are present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yuxin.jinyun.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View Binding for {@link R.layout#item_sign_in_center}.
 */
public final class SignInCenterItemBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView ivGift;

    @NonNull
    public final ImageView ivSuccess;

    @NonNull
    public final RelativeLayout rlBg;

    @NonNull
    public final TextView tvDay;

    @NonNull
    public final TextView tvMoney;

    @NonNull
    public final View vLineLeft;

    @NonNull
    public final View vLineRight;

    @NonNull
    public final View vPoint;

    /**
     * Takes the references as given and checks nothing, so code calling it directly skips bind's
     * presence checks despite the NonNull annotations.
     */
    public SignInCenterItemBinding(
            @NonNull LinearLayout root,
            @NonNull ImageView ivGift,
            @NonNull ImageView ivSuccess,
            @NonNull RelativeLayout rlBg,
            @NonNull TextView tvDay,
            @NonNull TextView tvMoney,
            @NonNull View vLineLeft,
            @NonNull View vLineRight,
            @NonNull View vPoint) {
        this.root = root;
        this.ivGift = ivGift;
        this.ivSuccess = ivSuccess;
        this.rlBg = rlBg;
        this.tvDay = tvDay;
        this.tvMoney = tvMoney;
        this.vLineLeft = vLineLeft;
        this.vLineRight = vLineRight;
        this.vPoint = vPoint;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static SignInCenterItemBinding bind(@NonNull View view) {
        // Holds the last id tried before the block exits; for example, if every lookup through
        // tv_money succeeds and v_line_left fails, it stays R.id.v_line_left.
        int id;
        missingId:
        {
            id = R.id.iv_gift;
            ImageView ivGift = (ImageView) ViewBindings.findChildViewById(view, id);
            if (ivGift == null) {
                break missingId;
            }

            id = R.id.iv_success;
            ImageView ivSuccess = (ImageView) ViewBindings.findChildViewById(view, id);
            if (ivSuccess == null) {
                break missingId;
            }

            id = R.id.rl_bg;
            RelativeLayout rlBg = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (rlBg == null) {
                break missingId;
            }

            id = R.id.tv_day;
            TextView tvDay = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvDay == null) {
                break missingId;
            }

            id = R.id.tv_money;
            TextView tvMoney = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvMoney == null) {
                break missingId;
            }

            id = R.id.v_line_left;
            // Plain View lookups need no cast, so these three can fail only with the missing-id
            // exception, never with ClassCastException.
            View vLineLeft = ViewBindings.findChildViewById(view, id);
            if (vLineLeft == null) {
                break missingId;
            }

            id = R.id.v_line_right;
            View vLineRight = ViewBindings.findChildViewById(view, id);
            if (vLineRight == null) {
                break missingId;
            }

            id = R.id.v_point;
            View vPoint = ViewBindings.findChildViewById(view, id);
            if (vPoint == null) {
                break missingId;
            }

            // The root cast comes after every lookup; a root that is not a LinearLayout fails here
            // with ClassCastException.
            return new SignInCenterItemBinding((LinearLayout) view, ivGift, ivSuccess, rlBg, tvDay,
                    tvMoney, vLineLeft, vLineRight, vPoint);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SignInCenterItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so the returned view is the item root that bind expects; when
        // attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.item_sign_in_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
