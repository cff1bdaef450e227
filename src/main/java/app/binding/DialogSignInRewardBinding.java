/*
 * Binds the dialog_sign_in_reward layout, whose one required child is the start text under a
 * LinearLayout root. Either inflate overload passes the new tree to bind, which finds start_button
 * by id and builds the instance. If start_button is absent it throws NullPointerException naming
 * that id.
 */
package app.binding;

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
 * View binding for R.layout.dialog_sign_in_reward, in the form the view-binding generator gives.
 */
public final class DialogSignInRewardBinding implements ViewBinding {
    /**
     * bind casts the given view to this type, so a root element of another type throws
     * ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView startButton;

    private DialogSignInRewardBinding(@NonNull LinearLayout rootView,
            @NonNull TextView startButton) {
        this.rootView = rootView;
        this.startButton = startButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSignInRewardBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes are not used and the view comes back
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSignInRewardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is given the parent only for layout params; the addView below attaches the
        // view and needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_sign_in_reward, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSignInRewardBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, a break here always leaves id equal to R.id.start_button, so that
        // is the only name the exception can report.
        missingId:
        {
            id = R.id.start_button;
            TextView startButton = ViewBindings.findChildViewById(rootView, id);
            if (startButton == null) {
                break missingId;
            }

            return new DialogSignInRewardBinding((LinearLayout) rootView, startButton);
        }
        // Resolved through the root's resources, which define the id that was searched for.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
