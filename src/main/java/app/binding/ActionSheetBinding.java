/*
 * Binds the action sheet layout: inflate builds the view tree, and bind looks up the three option
 * texts and the cancel text in it. bind either returns a binding holding all four views or throws,
 * naming the first one it could not find.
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
 * View binding for R.layout.action_sheet, in the form the view-binding generator gives.
 */
public final class ActionSheetBinding implements ViewBinding {
    /**
     * bind casts the root to LinearLayout, so the layout's top view has to be one.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView firstOption;

    @NonNull
    public final TextView secondOption;

    @NonNull
    public final TextView thirdOption;

    @NonNull
    public final TextView cancel;

    private ActionSheetBinding(@NonNull LinearLayout rootView,
            @NonNull TextView firstOption,
            @NonNull TextView secondOption,
            @NonNull TextView thirdOption,
            @NonNull TextView cancel) {
        this.rootView = rootView;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.thirdOption = thirdOption;
        this.cancel = cancel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActionSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActionSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout parameters. Attaching is done afterwards by
        // addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.action_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActionSheetBinding bind(@NonNull View rootView) {
        // id always holds the last id looked up, so after a break it names the view that was
        // missing.
        int id;
        missingId:
        {
            id = R.id.firstOption;
            // findChildViewById searches the whole tree below rootView, not only its direct
            // children.
            TextView firstOption = ViewBindings.findChildViewById(rootView, id);
            if (firstOption == null) {
                break missingId;
            }
            id = R.id.secondOption;
            TextView secondOption = ViewBindings.findChildViewById(rootView, id);
            if (secondOption == null) {
                break missingId;
            }
            id = R.id.thirdOption;
            TextView thirdOption = ViewBindings.findChildViewById(rootView, id);
            if (thirdOption == null) {
                break missingId;
            }
            id = R.id.cancel;
            TextView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            return new ActionSheetBinding((LinearLayout) rootView, firstOption, secondOption, thirdOption, cancel);
        }
        // Example: with secondOption absent, the block breaks at the second check and id still
        // holds R.id.secondOption, so its resource name goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
