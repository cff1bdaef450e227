/*
 * Binds the level_up_dialog layout, exposing a close image, a confirm text view, two inner
 * containers and four level text views. inflate builds the view and passes it to bind, which looks
 * up the eight children in a fixed order. bind throws a NullPointerException naming the first one
 * absent, so a half-built binding is never returned. Because the layout is inflated without a
 * parent by default, a dialog showing it sets its content from getRoot. The binding keeps no state
 * beyond these references.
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
 * View binding for R.layout.level_up_dialog, in the form the view-binding generator gives.
 */
public final class LevelUpDialogBinding implements ViewBinding {
    /**
     * The dialog's outer LinearLayout, the same object passed to bind.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * An ImageView, while btnConfirm below is a TextView. The layout must use those types under
     * these ids, or bind throws ClassCastException.
     */
    @NonNull
    public final ImageView btnClose;

    @NonNull
    public final TextView btnConfirm;

    /**
     * A LinearLayout found by id under the root, like layoutNextText. Both are separate from
     * rootView.
     */
    @NonNull
    public final LinearLayout layoutNextLevel;

    @NonNull
    public final LinearLayout layoutNextText;

    @NonNull
    public final TextView tvCurrentLevel;

    @NonNull
    public final TextView tvCurrentText;

    @NonNull
    public final TextView tvNextLevel;

    @NonNull
    public final TextView tvNextText;

    private LevelUpDialogBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView btnClose,
            @NonNull TextView btnConfirm,
            @NonNull LinearLayout layoutNextLevel,
            @NonNull LinearLayout layoutNextText,
            @NonNull TextView tvCurrentLevel,
            @NonNull TextView tvCurrentText,
            @NonNull TextView tvNextLevel,
            @NonNull TextView tvNextText) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnConfirm = btnConfirm;
        this.layoutNextLevel = layoutNextLevel;
        this.layoutNextText = layoutNextText;
        this.tvCurrentLevel = tvCurrentLevel;
        this.tvCurrentText = tvCurrentText;
        this.tvNextLevel = tvNextLevel;
        this.tvNextText = tvNextText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Uses a null parent with no attaching, which suits content handed straight to a dialog.
     */
    @NonNull
    public static LevelUpDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LevelUpDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the dialog view itself; attaching, when asked,
        // happens just below.
        View root = inflater.inflate(R.layout.level_up_dialog, parent, false);
        // true with a null parent throws a NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LevelUpDialogBinding bind(@NonNull View rootView) {
        // id is overwritten before each of the eight lookups. For example, if tvCurrentText and
        // tvNextText are both missing, the message names tvCurrentText, because the code breaks
        // out there before reaching tvNextText.
        int id;
        missingId:
        {
            id = R.id.btnClose;
            // findChildViewById searches only beneath the root's children, so a root without
            // children fails here, at the first id.
            ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }
            id = R.id.btnConfirm;
            TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }
            id = R.id.layoutNextLevel;
            // The result is cast to LinearLayout on assignment, so a different widget type under
            // this id throws ClassCastException instead of being reported as missing.
            LinearLayout layoutNextLevel = ViewBindings.findChildViewById(rootView, id);
            if (layoutNextLevel == null) {
                break missingId;
            }
            id = R.id.layoutNextText;
            LinearLayout layoutNextText = ViewBindings.findChildViewById(rootView, id);
            if (layoutNextText == null) {
                break missingId;
            }
            id = R.id.tvCurrentLevel;
            TextView tvCurrentLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentLevel == null) {
                break missingId;
            }
            id = R.id.tvCurrentText;
            TextView tvCurrentText = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentText == null) {
                break missingId;
            }
            id = R.id.tvNextLevel;
            TextView tvNextLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvNextLevel == null) {
                break missingId;
            }
            id = R.id.tvNextText;
            TextView tvNextText = ViewBindings.findChildViewById(rootView, id);
            if (tvNextText == null) {
                break missingId;
            }

            // Reached only when all eight views were found. The cast throws ClassCastException if
            // the dialog's root is not a LinearLayout.
            return new LevelUpDialogBinding((LinearLayout) rootView, btnClose, btnConfirm, layoutNextLevel, layoutNextText, tvCurrentLevel, tvCurrentText, tvNextLevel, tvNextText);
        }
        // Reached only by a break. The kept id becomes a package-qualified resource name such as
        // one ending in id/btnConfirm.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
