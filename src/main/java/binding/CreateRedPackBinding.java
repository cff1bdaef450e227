/*
 * Gives typed access to a nested title-bar binding and five views of the create_red_pack layout:
 * three TextViews, a LinearLayout and an EditText. inflate builds the tree and passes its root to
 * bind, which resolves the views by id in order and stops at the first absent one. The titleBar
 * view is wrapped with LayoutTitleBarBinding.bind as soon as it is found. The object therefore
 * stores that nested binding, not the raw view.
 */
package binding;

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
import databinding.LayoutTitleBarBinding;

/**
 * View binding for R.layout.create_red_pack, in the form the view-binding generator gives.
 */
public final class CreateRedPackBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds the nested binding built from the titleBar view, not the view itself.
     */
    @NonNull
    public final LayoutTitleBarBinding titleBar;

    @NonNull
    public final TextView giftText;

    @NonNull
    public final LinearLayout playTypeLayout;

    @NonNull
    public final TextView playTypeText;

    @NonNull
    public final EditText contentEdit;

    @NonNull
    public final TextView sendButton;

    /**
     * giftText, playTypeText and sendButton share the TextView type. bind must pass them in this
     * order, since a swap would compile and bind a field to the wrong view.
     */
    private CreateRedPackBinding(@NonNull LinearLayout rootView,
            @NonNull LayoutTitleBarBinding titleBar,
            @NonNull TextView giftText,
            @NonNull LinearLayout playTypeLayout,
            @NonNull TextView playTypeText,
            @NonNull EditText contentEdit,
            @NonNull TextView sendButton) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.giftText = giftText;
        this.playTypeLayout = playTypeLayout;
        this.playTypeText = playTypeText;
        this.contentEdit = contentEdit;
        this.sendButton = sendButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CreateRedPackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CreateRedPackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.create_red_pack, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CreateRedPackBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress. A break leaves it on the failed id, for the message
        // after the block.
        int id;
        missingId:
        {
            id = R.id.titleBar;
            View titleBarView = ViewBindings.findChildViewById(rootView, id);
            if (titleBarView == null) {
                break missingId;
            }
            // The nested bind runs before giftText is looked up, so it has already run even if a
            // later lookup fails and the method throws.
            LayoutTitleBarBinding titleBar = LayoutTitleBarBinding.bind(titleBarView);
            id = R.id.giftText;
            TextView giftText = ViewBindings.findChildViewById(rootView, id);
            if (giftText == null) {
                break missingId;
            }
            id = R.id.playTypeLayout;
            LinearLayout playTypeLayout = ViewBindings.findChildViewById(rootView, id);
            if (playTypeLayout == null) {
                break missingId;
            }
            id = R.id.playTypeText;
            TextView playTypeText = ViewBindings.findChildViewById(rootView, id);
            if (playTypeText == null) {
                break missingId;
            }
            id = R.id.contentEdit;
            EditText contentEdit = ViewBindings.findChildViewById(rootView, id);
            if (contentEdit == null) {
                break missingId;
            }
            id = R.id.sendButton;
            TextView sendButton = ViewBindings.findChildViewById(rootView, id);
            if (sendButton == null) {
                break missingId;
            }

            // Reached only when all six lookups succeed. The root is cast here, so a root that is
            // not a LinearLayout throws ClassCastException.
            return new CreateRedPackBinding((LinearLayout) rootView, titleBar, giftText, playTypeLayout, playTypeText, contentEdit, sendButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
