/*
 * Binds the group notice layout. inflate builds R.layout.activity_group_notice and hands the root
 * to bind, which finds toolbar, backButton, titleInput, contentInput and publishButton in that
 * order. Every lookup must succeed; the first absent id breaks out to a shared exception whose
 * message carries that id's resource name. Instances keep only these five references and the root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.yuxin.jinyun.R;

/**
 * View binding for R.layout.activity_group_notice, in the form the view-binding generator gives.
 */
public final class ActivityGroupNoticeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * findChildViewById searches descendants at any depth under the root, so this view and the
     * others can be nested anywhere except as the root itself.
     */
    @NonNull
    public final RelativeLayout toolbar;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final EditText titleInput;

    @NonNull
    public final EditText contentInput;

    @NonNull
    public final TextView publishButton;

    /**
     * The two EditText parameters sit side by side and share a type, so their order here must
     * match the call in bind, or titleInput and contentInput would be swapped with no compile
     * error.
     */
    private ActivityGroupNoticeBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout toolbar,
            @NonNull ImageView backButton,
            @NonNull EditText titleInput,
            @NonNull EditText contentInput,
            @NonNull TextView publishButton) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.backButton = backButton;
        this.titleInput = titleInput;
        this.contentInput = contentInput;
        this.publishButton = publishButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGroupNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGroupNoticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false goes to the inflater, so the parent only shapes layout params; attaching is done
        // next, and attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_group_notice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGroupNoticeBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block by break skips the return and keeps in id the lookup that failed,
        // which the two lines after the block turn into an exception.
        missingId:
        {
            id = R.id.toolbar;
            RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.back_button;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.title_input;
            EditText titleInput = ViewBindings.findChildViewById(rootView, id);
            if (titleInput == null) {
                break missingId;
            }
            id = R.id.content_input;
            EditText contentInput = ViewBindings.findChildViewById(rootView, id);
            if (contentInput == null) {
                break missingId;
            }
            id = R.id.publish_button;
            TextView publishButton = ViewBindings.findChildViewById(rootView, id);
            if (publishButton == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; any other type throws
            // ClassCastException here, after all five lookups have passed.
            return new ActivityGroupNoticeBinding((LinearLayout) rootView, toolbar, backButton, titleInput, contentInput, publishButton);
        }
        // For example, if content_input is absent, three views are found first, then id holds
        // R.id.content_input and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
