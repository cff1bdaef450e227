/*
 * Binds the circle_sign_in_setting view tree and exposes thirteen of its views, three EditText
 * inputs among them, as final public fields. inflate builds the tree and passes its root to bind,
 * which can also take a tree inflated elsewhere. bind resolves every id in a fixed order and
 * returns a binding only when all are present, so each field is non-null for the binding's whole
 * life. The first absent id ends the lookup with an exception that names it.
 */
package app.binding;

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
 * View binding for R.layout.circle_sign_in_setting, in the form the view-binding generator gives.
 */
public final class CircleSignInSettingBinding implements ViewBinding {
    /**
     * The view handed to bind; getRoot returns it as a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout header;

    @NonNull
    public final ImageView back;

    @NonNull
    public final LinearLayout firstType;

    @NonNull
    public final TextView firstTypeText;

    @NonNull
    public final LinearLayout secondType;

    @NonNull
    public final TextView secondTypeText;

    @NonNull
    public final LinearLayout thirdType;

    @NonNull
    public final TextView thirdTypeText;

    @NonNull
    public final TextView surplusDiaHint;

    @NonNull
    public final EditText surplusDia;

    @NonNull
    public final EditText manDia;

    @NonNull
    public final EditText woManDia;

    @NonNull
    public final TextView submit;

    /**
     * Only bind calls this, passing views it has already checked for null, in the same order as
     * the lookups.
     */
    private CircleSignInSettingBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout header,
            @NonNull ImageView back,
            @NonNull LinearLayout firstType,
            @NonNull TextView firstTypeText,
            @NonNull LinearLayout secondType,
            @NonNull TextView secondTypeText,
            @NonNull LinearLayout thirdType,
            @NonNull TextView thirdTypeText,
            @NonNull TextView surplusDiaHint,
            @NonNull EditText surplusDia,
            @NonNull EditText manDia,
            @NonNull EditText woManDia,
            @NonNull TextView submit) {
        this.rootView = rootView;
        this.header = header;
        this.back = back;
        this.firstType = firstType;
        this.firstTypeText = firstTypeText;
        this.secondType = secondType;
        this.secondTypeText = secondTypeText;
        this.thirdType = thirdType;
        this.thirdTypeText = thirdTypeText;
        this.surplusDiaHint = surplusDiaHint;
        this.surplusDia = surplusDia;
        this.manDia = manDia;
        this.woManDia = woManDia;
        this.submit = submit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CircleSignInSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, so the returned root has no parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CircleSignInSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached so the result is the layout root; the parent, when present,
        // still shapes the root's layout params.
        View root = inflater.inflate(R.layout.circle_sign_in_setting, parent, false);
        // When attachToParent is true the parent must be non-null, as addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing id throws with the root already added to the
        // parent.
        return bind(root);
    }

    @NonNull
    public static CircleSignInSettingBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; after a break it is the id that was not found.
        int id;
        missingId:
        {
            // The thirteen lookups follow this order, so when several ids are absent only the
            // earliest here is reported.
            id = R.id.header;
            LinearLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.first_type;
            LinearLayout firstType = ViewBindings.findChildViewById(rootView, id);
            if (firstType == null) {
                break missingId;
            }

            id = R.id.first_type_text;
            TextView firstTypeText = ViewBindings.findChildViewById(rootView, id);
            if (firstTypeText == null) {
                break missingId;
            }

            id = R.id.second_type;
            LinearLayout secondType = ViewBindings.findChildViewById(rootView, id);
            if (secondType == null) {
                break missingId;
            }

            id = R.id.second_type_text;
            TextView secondTypeText = ViewBindings.findChildViewById(rootView, id);
            if (secondTypeText == null) {
                break missingId;
            }

            id = R.id.third_type;
            LinearLayout thirdType = ViewBindings.findChildViewById(rootView, id);
            if (thirdType == null) {
                break missingId;
            }

            id = R.id.third_type_text;
            TextView thirdTypeText = ViewBindings.findChildViewById(rootView, id);
            if (thirdTypeText == null) {
                break missingId;
            }

            id = R.id.surplus_dia_hint;
            TextView surplusDiaHint = ViewBindings.findChildViewById(rootView, id);
            if (surplusDiaHint == null) {
                break missingId;
            }

            id = R.id.surplus_dia;
            EditText surplusDia = ViewBindings.findChildViewById(rootView, id);
            if (surplusDia == null) {
                break missingId;
            }

            id = R.id.man_dia;
            EditText manDia = ViewBindings.findChildViewById(rootView, id);
            if (manDia == null) {
                break missingId;
            }

            id = R.id.wo_man_dia;
            EditText woManDia = ViewBindings.findChildViewById(rootView, id);
            if (woManDia == null) {
                break missingId;
            }

            id = R.id.submit;
            TextView submit = ViewBindings.findChildViewById(rootView, id);
            if (submit == null) {
                break missingId;
            }

            // Reached only if all thirteen lookups succeeded; the cast to LinearLayout comes after
            // them, so a root of another type fails only once every id has been found.
            return new CircleSignInSettingBinding((LinearLayout) rootView, header, back, firstType,
                    firstTypeText, secondType, secondTypeText, thirdType, thirdTypeText,
                    surplusDiaHint, surplusDia, manDia, woManDia, submit);
        }
        // Turns the failed id into its full resource name; for example, if man_dia were absent,
        // the first ten lookups pass, the eleventh breaks, and the message ends with the
        // package:id/man_dia name.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is a NullPointerException carrying that name, thrown instead of returning
        // a binding with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
