/*
 * Binds the activity_publish_article layout: a LinearLayout root, an included title bar wrapped in
 * its own TitleBarBinding, and six more typed views. inflate builds the tree and hands it to bind,
 * which checks the views one by one and builds the nested binding on the way. It reaches the
 * private constructor only when all were found; otherwise it throws with the name of the first
 * absent id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.yuxin.jinyun.R;

/**
 * View binding for R.layout.activity_publish_article, in the form the view-binding generator gives.
 */
public final class ActivityPublishArticleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A nested binding rather than a view, built from the view with id top_bar, so whatever it
     * exposes about the bar is reached through it rather than through fields here.
     */
    @NonNull
    public final TitleBarBinding topBar;

    @NonNull
    public final LinearLayout llArticleType;

    @NonNull
    public final TextView tvArticleType;

    @NonNull
    public final EditText etTitle;

    @NonNull
    public final EditText etDescription;

    @NonNull
    public final EditText etContent;

    @NonNull
    public final RecyclerView rvImages;

    private ActivityPublishArticleBinding(@NonNull LinearLayout rootView,
            @NonNull TitleBarBinding topBar,
            @NonNull LinearLayout llArticleType,
            @NonNull TextView tvArticleType,
            @NonNull EditText etTitle,
            @NonNull EditText etDescription,
            @NonNull EditText etContent,
            @NonNull RecyclerView rvImages) {
        this.rootView = rootView;
        this.topBar = topBar;
        this.llArticleType = llArticleType;
        this.tvArticleType = tvArticleType;
        this.etTitle = etTitle;
        this.etDescription = etDescription;
        this.etContent = etContent;
        this.rvImages = rvImages;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPublishArticleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPublishArticleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against the parent for its layout params but never lets the inflater attach.
        // When attachToParent is true the root is added by addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_publish_article, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPublishArticleBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.top_bar;
            // The included bar is looked up as a plain View; only its presence is checked here,
            // and its typed wrapper comes from TitleBarBinding.bind.
            View topBarView = ViewBindings.findChildViewById(rootView, id);
            if (topBarView == null) {
                break missingId;
            }
            // Runs before the remaining lookups, so whatever it throws surfaces before a missing
            // ll_article_type or any later view can be reported.
            TitleBarBinding topBar = TitleBarBinding.bind(topBarView);
            id = R.id.ll_article_type;
            LinearLayout llArticleType = ViewBindings.findChildViewById(rootView, id);
            if (llArticleType == null) {
                break missingId;
            }
            id = R.id.tv_article_type;
            TextView tvArticleType = ViewBindings.findChildViewById(rootView, id);
            if (tvArticleType == null) {
                break missingId;
            }
            id = R.id.et_title;
            EditText etTitle = ViewBindings.findChildViewById(rootView, id);
            if (etTitle == null) {
                break missingId;
            }
            id = R.id.et_description;
            EditText etDescription = ViewBindings.findChildViewById(rootView, id);
            if (etDescription == null) {
                break missingId;
            }
            id = R.id.et_content;
            EditText etContent = ViewBindings.findChildViewById(rootView, id);
            if (etContent == null) {
                break missingId;
            }
            id = R.id.rv_images;
            RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
            if (rvImages == null) {
                break missingId;
            }

            // Reached only when all seven ids were found; the cast requires the layout's root to
            // be a LinearLayout.
            return new ActivityPublishArticleBinding((LinearLayout) rootView, topBar, llArticleType, tvArticleType, etTitle, etDescription, etContent, rvImages);
        }
        // Example: if et_description is absent, the block breaks at that check with id equal to
        // R.id.et_description, and its full resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
