/*
 * Binds the dialog_dynamic_request layout, holding its LinearLayout root and eight child views of
 * mixed types: one ImageView, two EditTexts, one CheckBox and four TextViews. Instances come only
 * from bind, called directly or through inflate, which searches the eight IDs in the order the
 * fields are declared. bind either returns a binding in which every field is non-null or throws
 * NullPointerException naming the first ID it could not find. It never returns null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
 * View binding for R.layout.dialog_dynamic_request, in the form the view-binding generator gives.
 */
public final class DialogDynamicRequestBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView moneySwitch;

    @NonNull
    public final EditText moneyEdit;

    /**
     * Declared as CheckBox, so bind requires the view with ID money_check to be a CheckBox or a
     * subclass of it.
     */
    @NonNull
    public final CheckBox moneyCheck;

    @NonNull
    public final TextView freeImageButton;

    @NonNull
    public final TextView previewCountButton;

    @NonNull
    public final EditText previewCountEdit;

    @NonNull
    public final TextView saveButton;

    @NonNull
    public final TextView submitButton;

    /**
     * Argument order must match the order in which bind passes them. Several parameters share a
     * type, so swapping two of them would still compile but mix up the views.
     */
    private DialogDynamicRequestBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView moneySwitch,
            @NonNull EditText moneyEdit,
            @NonNull CheckBox moneyCheck,
            @NonNull TextView freeImageButton,
            @NonNull TextView previewCountButton,
            @NonNull EditText previewCountEdit,
            @NonNull TextView saveButton,
            @NonNull TextView submitButton) {
        this.rootView = rootView;
        this.moneySwitch = moneySwitch;
        this.moneyEdit = moneyEdit;
        this.moneyCheck = moneyCheck;
        this.freeImageButton = freeImageButton;
        this.previewCountButton = previewCountButton;
        this.previewCountEdit = previewCountEdit;
        this.saveButton = saveButton;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDynamicRequestBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the root gets no layout parameters
        // from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDynamicRequestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When attaching, addView adds the root to parent as its last child. A null parent here
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.dialog_dynamic_request, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDynamicRequestBinding bind(@NonNull View rootView) {
        int id;
        // Block label used only as a break target: any null lookup jumps past the return to the
        // throw below, with id unchanged.
        missingId:
        {
            id = R.id.money_switch;
            ImageView moneySwitch = ViewBindings.findChildViewById(rootView, id);
            if (moneySwitch == null) {
                break missingId;
            }

            id = R.id.money_edit;
            EditText moneyEdit = ViewBindings.findChildViewById(rootView, id);
            if (moneyEdit == null) {
                break missingId;
            }

            id = R.id.money_check;
            CheckBox moneyCheck = ViewBindings.findChildViewById(rootView, id);
            if (moneyCheck == null) {
                break missingId;
            }

            id = R.id.free_image_button;
            TextView freeImageButton = ViewBindings.findChildViewById(rootView, id);
            if (freeImageButton == null) {
                break missingId;
            }

            id = R.id.preview_count_button;
            TextView previewCountButton = ViewBindings.findChildViewById(rootView, id);
            if (previewCountButton == null) {
                break missingId;
            }

            // For example, if everything up to preview_count_button is found but
            // preview_count_edit is not, id is R.id.preview_count_edit when the break runs, and
            // save_button and submit_button are never looked up.
            id = R.id.preview_count_edit;
            EditText previewCountEdit = ViewBindings.findChildViewById(rootView, id);
            if (previewCountEdit == null) {
                break missingId;
            }

            id = R.id.save_button;
            TextView saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            id = R.id.submit_button;
            TextView submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a LinearLayout.
            return new DialogDynamicRequestBinding((LinearLayout) rootView, moneySwitch, moneyEdit, moneyCheck, freeImageButton, previewCountButton, previewCountEdit, saveButton, submitButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
