/*
 * Binds activity_edit_qian_ming, exposing the contentEdit editor and the countText view under a
 * LinearLayout root. bind resolves content_edit before count_text and throws a
 * NullPointerException with the resource name of the first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yuxin.jinyun.R;

/**
 * View binding for R.layout.activity_edit_qian_ming, in the form the view-binding generator gives.
 */
public final class EditQianMingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText contentEdit;

    @NonNull
    public final TextView countText;

    private EditQianMingBinding(@NonNull LinearLayout rootView,
            @NonNull EditText contentEdit,
            @NonNull TextView countText) {
        this.rootView = rootView;
        this.contentEdit = contentEdit;
        this.countText = countText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditQianMingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout params during inflation. addView attaches the view
     * afterwards when attachToParent is true, so the parent must not be null in that case.
     */
    @NonNull
    public static EditQianMingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_edit_qian_ming, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditQianMingBinding bind(@NonNull View rootView) {
        int id;
        // id keeps the id being looked up, so on a break it names the missing view. If
        // content_edit is present but count_text is not, the message names count_text.
        missingId:
        {
            id = R.id.content_edit;
            EditText contentEdit = ViewBindings.findChildViewById(rootView, id);
            if (contentEdit == null) {
                break missingId;
            }

            id = R.id.count_text;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new EditQianMingBinding((LinearLayout) rootView, contentEdit, countText);
        }
        // Turns the integer id into its full resource name so the exception text identifies the
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
