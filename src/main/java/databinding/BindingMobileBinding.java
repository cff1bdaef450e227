/*
 * Gives typed access to the binding_mobile layout: an included title layout, a Button and an
 * EditText under a LinearLayout root. Both inflate overloads inflate the layout and pass its root
 * to bind. bind finds each view by id, turns the title view into an IncludeTitleBinding, and
 * either builds the binding or throws an exception naming the first id it could not find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.binding.IncludeTitleBinding;
import com.yuxin.jinyun.R;

/**
 * View binding for R.layout.binding_mobile, in the form the view-binding generator gives.
 */
public final class BindingMobileBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds a binding object rather than a view; bind fills it with what IncludeTitleBinding.bind
     * returns for the view under titleBar.
     */
    @NonNull
    public final IncludeTitleBinding titleBar;

    @NonNull
    public final Button btnNext;

    @NonNull
    public final EditText etPhone;

    private BindingMobileBinding(@NonNull LinearLayout rootView,
            @NonNull IncludeTitleBinding titleBar,
            @NonNull Button btnNext,
            @NonNull EditText etPhone) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.btnNext = btnNext;
        this.etPhone = etPhone;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BindingMobileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BindingMobileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout params to the root; attaching is done on the next lines, so
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.binding_mobile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BindingMobileBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks past the return, with id holding the id not found. For example,
        // if titleBar and btnNext exist but etPhone does not, the message names etPhone. Only
        // views below rootView are searched, so a root with no children fails on titleBar.
        missingId:
        {
            id = R.id.titleBar;
            View titleBarView = ViewBindings.findChildViewById(rootView, id);
            if (titleBarView == null) {
                break missingId;
            }
            // The nested bind runs as soon as the title view is found, before btnNext and etPhone
            // are checked, so it also runs when one of them is missing.
            IncludeTitleBinding titleBar = IncludeTitleBinding.bind(titleBarView);
            id = R.id.btnNext;
            Button btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }
            id = R.id.etPhone;
            EditText etPhone = ViewBindings.findChildViewById(rootView, id);
            if (etPhone == null) {
                break missingId;
            }

            return new BindingMobileBinding((LinearLayout) rootView, titleBar, btnNext, etPhone);
        }
        // getResourceName resolves the numeric id to its "package:type/name" form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
