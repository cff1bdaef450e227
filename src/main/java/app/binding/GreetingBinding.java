/*
 * Binds the three children of the dialog_greeting layout to typed fields: an EditText and two
 * TextViews. inflate always passes its inflated root to bind, which looks up content, cancel and
 * send in that order. bind returns a binding only if all three are found, and otherwise throws
 * with the missing ID's name.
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
 * View binding for R.layout.dialog_greeting, in the form the view-binding generator gives.
 */
public final class GreetingBinding implements ViewBinding {
    /**
     * Filled only through bind, which casts the root to LinearLayout; another root class fails
     * with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed EditText, so the layout's content element must be an EditText or a subclass for bind
     * to succeed.
     */
    @NonNull
    public final EditText content;

    @NonNull
    public final TextView cancel;

    @NonNull
    public final TextView send;

    private GreetingBinding(@NonNull LinearLayout rootView,
            @NonNull EditText content,
            @NonNull TextView cancel,
            @NonNull TextView send) {
        this.rootView = rootView;
        this.content = content;
        this.cancel = cancel;
        this.send = send;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GreetingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GreetingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_greeting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GreetingBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // id is set before each lookup; for example, when cancel is missing, the block exits
            // with id equal to R.id.cancel.
            id = R.id.content;
            EditText content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }
            id = R.id.cancel;
            TextView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }
            id = R.id.send;
            TextView send = ViewBindings.findChildViewById(rootView, id);
            if (send == null) {
                break missingId;
            }

            // Reached only when all three lookups succeeded.
            return new GreetingBinding((LinearLayout) rootView, content, cancel, send);
        }
        // The message carries the resource name of the first ID not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
