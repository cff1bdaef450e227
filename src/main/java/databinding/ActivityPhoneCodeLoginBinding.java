/*
 * Gives typed access to the views of the phone code login screen: a phone field, code and
 * navigation texts, a check box and two further texts. inflate builds the layout and passes its
 * root to bind. bind looks up seven children by id in order and returns a binding only when each
 * is found; otherwise it throws naming the first absent id. The fields are final and set once in
 * the private constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.yuxin.jinyun.R;

/**
 * View binding for R.layout.activity_phone_code_login, in the form the view-binding generator gives.
 */
public final class ActivityPhoneCodeLoginBinding implements ViewBinding {
    /**
     * Returned by getRoot as the LinearLayout the root was cast to in bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final TextView tvGetCode;

    @NonNull
    public final TextView tvAccountLogin;

    @NonNull
    public final TextView tvRegister;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final TextView tvYonghu;

    @NonNull
    public final TextView tvYinsi;

    private ActivityPhoneCodeLoginBinding(@NonNull LinearLayout rootView,
            @NonNull EditText etPhone,
            @NonNull TextView tvGetCode,
            @NonNull TextView tvAccountLogin,
            @NonNull TextView tvRegister,
            @NonNull CheckBox checkBox,
            @NonNull TextView tvYonghu,
            @NonNull TextView tvYinsi) {
        this.rootView = rootView;
        this.etPhone = etPhone;
        this.tvGetCode = tvGetCode;
        this.tvAccountLogin = tvAccountLogin;
        this.tvRegister = tvRegister;
        this.checkBox = checkBox;
        this.tvYonghu = tvYonghu;
        this.tvYinsi = tvYinsi;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPhoneCodeLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPhoneCodeLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params; attach is forced false so addView below
        // runs just when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_phone_code_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPhoneCodeLoginBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out with id naming that view; success returns inside the block,
        // so the lines after it run only on failure.
        missingId:
        {
            id = R.id.et_phone;
            EditText etPhone = ViewBindings.findChildViewById(rootView, id);
            if (etPhone == null) {
                break missingId;
            }
            id = R.id.tvGetCode;
            TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
            if (tvGetCode == null) {
                break missingId;
            }
            id = R.id.tvAccountLogin;
            TextView tvAccountLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvAccountLogin == null) {
                break missingId;
            }
            id = R.id.tvRegister;
            TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
            if (tvRegister == null) {
                break missingId;
            }
            // check_box, tv_yonghu and tv_yinsi are the same id names the account login binding
            // looks up, so both bindings use the same integers. That is harmless, because each
            // lookup searches only under its own rootView.
            id = R.id.check_box;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }
            id = R.id.tv_yonghu;
            TextView tvYonghu = ViewBindings.findChildViewById(rootView, id);
            if (tvYonghu == null) {
                break missingId;
            }
            id = R.id.tv_yinsi;
            TextView tvYinsi = ViewBindings.findChildViewById(rootView, id);
            if (tvYinsi == null) {
                break missingId;
            }

            // All seven views are non-null here; the cast throws ClassCastException if the root is
            // not a LinearLayout.
            return new ActivityPhoneCodeLoginBinding((LinearLayout) rootView, etPhone, tvGetCode, tvAccountLogin, tvRegister, checkBox, tvYonghu, tvYinsi);
        }
        // For example, if et_phone and tvGetCode are found but tvAccountLogin is not, id is
        // tvAccountLogin and its full resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
