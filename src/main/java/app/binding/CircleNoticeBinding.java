/*
 * Binds circle_notice: a LinearLayout root with topBar, backButton, submitButton and two EditText
 * inputs. inflate produces the tree and bind resolves the five ids in order, throwing a
 * NullPointerException that names the first one missing. Only a full match reaches the private
 * constructor, which stores every view in a final public field.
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
 * View binding for R.layout.circle_notice, in the form the view-binding generator gives.
 */
public final class CircleNoticeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout topBar;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final TextView submitButton;

    /**
     * The lookup result is cast to EditText, so a plain TextView under title_input throws
     * ClassCastException during bind instead of the missing-id error.
     */
    @NonNull
    public final EditText titleInput;

    @NonNull
    public final EditText contentInput;

    private CircleNoticeBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout topBar,
            @NonNull ImageView backButton,
            @NonNull TextView submitButton,
            @NonNull EditText titleInput,
            @NonNull EditText contentInput) {
        this.rootView = rootView;
        this.topBar = topBar;
        this.backButton = backButton;
        this.submitButton = submitButton;
        this.titleInput = titleInput;
        this.contentInput = contentInput;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CircleNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root gets no layout params from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CircleNoticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach. The parent, when given, only shapes layout params,
        // and addView below does the attaching, which fails on a null parent if attachToParent is
        // true.
        View root = inflater.inflate(R.layout.circle_notice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CircleNoticeBinding bind(@NonNull View rootView) {
        // id is updated before each lookup. For example, if back_button is absent, the block
        // breaks with id still at that value and the message names back_button, even if the inputs
        // further down are missing too.
        int id;
        missingId:
        {
            id = R.id.top_bar;
            LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.back_button;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.submit_button;
            TextView submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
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

            // Reached only after all five lookups found views; the root cast to LinearLayout
            // happens here.
            return new CircleNoticeBinding((LinearLayout) rootView, topBar, backButton,
                    submitButton, titleInput, contentInput);
        }
        // getResourceName renders the failed id as package:type/entry text for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
