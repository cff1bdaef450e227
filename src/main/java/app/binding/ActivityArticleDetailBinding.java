/*
 * Binds the article detail screen: a top bar and an article header, both included layouts with
 * their own bindings, plus a refresh layout, a comment list, a comment input and a send button.
 * inflate builds the tree, then bind looks each view up in a fixed order. It either returns the
 * full binding or throws, naming the first missing id.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yuxin.jinyun.R;

/**
 * View binding for R.layout.activity_article_detail, in the form the view-binding generator gives.
 */
public final class ActivityArticleDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The top bar is held as its own binding, not as a view, so its inner views are reached
     * through topBar.
     */
    @NonNull
    public final ArticleTopBarBinding topBar;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final ArticleHeaderBinding articleHeader;

    @NonNull
    public final RecyclerView rvComment;

    @NonNull
    public final EditText etComment;

    @NonNull
    public final TextView tvSend;

    private ActivityArticleDetailBinding(@NonNull LinearLayout rootView,
            @NonNull ArticleTopBarBinding topBar,
            @NonNull SmartRefreshLayout refreshLayout,
            @NonNull ArticleHeaderBinding articleHeader,
            @NonNull RecyclerView rvComment,
            @NonNull EditText etComment,
            @NonNull TextView tvSend) {
        this.rootView = rootView;
        this.topBar = topBar;
        this.refreshLayout = refreshLayout;
        this.articleHeader = articleHeader;
        this.rvComment = rvComment;
        this.etComment = etComment;
        this.tvSend = tvSend;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is not attached and gets no layout parameters from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated without attaching and then added to parent by hand when asked, so
        // parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_article_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityArticleDetailBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.top_bar;
            View topBarView = ViewBindings.findChildViewById(rootView, id);
            if (topBarView == null) {
                break missingId;
            }
            // ArticleTopBarBinding.bind runs as soon as the top bar view is found, before any
            // later view here is checked.
            ArticleTopBarBinding topBar = ArticleTopBarBinding.bind(topBarView);
            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }
            id = R.id.article_header;
            View articleHeaderView = ViewBindings.findChildViewById(rootView, id);
            if (articleHeaderView == null) {
                break missingId;
            }
            // The header works the same way: its binding is made from the view found under
            // article_header.
            ArticleHeaderBinding articleHeader = ArticleHeaderBinding.bind(articleHeaderView);
            id = R.id.rv_comment;
            RecyclerView rvComment = ViewBindings.findChildViewById(rootView, id);
            if (rvComment == null) {
                break missingId;
            }
            id = R.id.et_comment;
            EditText etComment = ViewBindings.findChildViewById(rootView, id);
            if (etComment == null) {
                break missingId;
            }
            id = R.id.tv_send;
            TextView tvSend = ViewBindings.findChildViewById(rootView, id);
            if (tvSend == null) {
                break missingId;
            }

            // The cast requires the layout's top view to be a LinearLayout; any other type throws
            // ClassCastException here.
            return new ActivityArticleDetailBinding((LinearLayout) rootView, topBar, refreshLayout, articleHeader, rvComment, etComment, tvSend);
        }
        // Example: if et_comment is missing, the header and list have already been found, id holds
        // R.id.et_comment, and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
