/*
 * Binds the circle_release_permissions view tree and exposes seven of its child views as final
 * public fields. inflate creates the tree and hands its root to bind, and bind can also be called
 * on a tree inflated elsewhere. bind looks up each required id in a fixed order and builds the
 * object only if every lookup succeeds. Otherwise it throws, naming the first missing id.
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
 * View binding for R.layout.circle_release_permissions, in the form the view-binding generator gives.
 */
public final class CircleReleasePermissionsBinding implements ViewBinding {
    /**
     * Same object that was passed to bind, already cast to LinearLayout; getRoot returns it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout topBar;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final ImageView oneDaySwitch;

    @NonNull
    public final LinearLayout payLimitRow;

    @NonNull
    public final TextView payLimitText;

    @NonNull
    public final LinearLayout freeLimitRow;

    @NonNull
    public final TextView freeLimitText;

    /**
     * Private, so instances come only from bind, after every view has been found non-null.
     */
    private CircleReleasePermissionsBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout topBar,
            @NonNull ImageView backButton,
            @NonNull ImageView oneDaySwitch,
            @NonNull LinearLayout payLimitRow,
            @NonNull TextView payLimitText,
            @NonNull LinearLayout freeLimitRow,
            @NonNull TextView freeLimitText) {
        this.rootView = rootView;
        this.topBar = topBar;
        this.backButton = backButton;
        this.oneDaySwitch = oneDaySwitch;
        this.payLimitRow = payLimitRow;
        this.payLimitText = payLimitText;
        this.freeLimitRow = freeLimitRow;
        this.freeLimitText = freeLimitText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CircleReleasePermissionsBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no layout params from a parent and stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CircleReleasePermissionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is always false here, so inflate returns the layout root rather than the
        // parent; a given parent still supplies the root's layout params.
        View root = inflater.inflate(R.layout.circle_release_permissions, parent, false);
        // Attaching by hand needs a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CircleReleasePermissionsBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks out of this block to the throw below, with id still holding the
        // id that failed.
        missingId:
        {
            id = R.id.top_bar;
            LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.back_button;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.one_day_switch;
            ImageView oneDaySwitch = ViewBindings.findChildViewById(rootView, id);
            if (oneDaySwitch == null) {
                break missingId;
            }

            id = R.id.pay_limit_row;
            LinearLayout payLimitRow = ViewBindings.findChildViewById(rootView, id);
            if (payLimitRow == null) {
                break missingId;
            }

            id = R.id.pay_limit_text;
            TextView payLimitText = ViewBindings.findChildViewById(rootView, id);
            if (payLimitText == null) {
                break missingId;
            }

            id = R.id.free_limit_row;
            LinearLayout freeLimitRow = ViewBindings.findChildViewById(rootView, id);
            if (freeLimitRow == null) {
                break missingId;
            }

            id = R.id.free_limit_text;
            TextView freeLimitText = ViewBindings.findChildViewById(rootView, id);
            if (freeLimitText == null) {
                break missingId;
            }

            // Reached only when all seven views were found; the root is cast only now, so a
            // missing id is reported before a root of the wrong type.
            return new CircleReleasePermissionsBinding((LinearLayout) rootView, topBar, backButton,
                    oneDaySwitch, payLimitRow, payLimitText, freeLimitRow, freeLimitText);
        }
        // For example, a layout lacking pay_limit_text passes four lookups, breaks at the fifth,
        // and the message ends with that id's full package:id/pay_limit_text name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
