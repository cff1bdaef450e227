/*
 * Binds the article header, which combines two nested bindings (author info and footer) with a
 * headline, description, cover image and body text. bind walks the ids in field order, handing
 * each included layout's view to that layout's own bind. A missing view inside either include is
 * therefore reported by the nested bind's exception, naming the inner id, rather than by this
 * method's message.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.yuxin.jinyun.R;

/**
 * View binding for R.layout.article_header, in the form the view-binding generator gives.
 */
public final class ArticleHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A whole nested binding rather than a view; its getRoot is the view found under
     * R.id.user_info.
     */
    @NonNull
    public final ArticleUserInfoBinding userInfo;

    @NonNull
    public final TextView tvHeadline;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final ImageView ivArticleCover;

    @NonNull
    public final TextView tvContent;

    /**
     * Nested binding for the footer; its getRoot is the view found under R.id.article_bottom.
     */
    @NonNull
    public final ArticleBottomBinding articleBottom;

    private ArticleHeaderBinding(@NonNull LinearLayout rootView,
            @NonNull ArticleUserInfoBinding userInfo,
            @NonNull TextView tvHeadline,
            @NonNull TextView tvDesc,
            @NonNull ImageView ivArticleCover,
            @NonNull TextView tvContent,
            @NonNull ArticleBottomBinding articleBottom) {
        this.rootView = rootView;
        this.userInfo = userInfo;
        this.tvHeadline = tvHeadline;
        this.tvDesc = tvDesc;
        this.ivArticleCover = ivArticleCover;
        this.tvContent = tvContent;
        this.articleBottom = articleBottom;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ArticleHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root without container-derived layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ArticleHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done only through addView below, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.article_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ArticleHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.user_info;
            // An included layout is found as a plain View under the id set on its include, then
            // bound by its own class.
            View userInfoView = ViewBindings.findChildViewById(rootView, id);
            if (userInfoView == null) {
                break missingId;
            }
            // Runs before tv_headline is searched, so if a view inside user_info and tv_headline
            // are both missing, ArticleUserInfoBinding throws first and names its inner id.
            ArticleUserInfoBinding userInfo = ArticleUserInfoBinding.bind(userInfoView);
            id = R.id.tv_headline;
            TextView tvHeadline = ViewBindings.findChildViewById(rootView, id);
            if (tvHeadline == null) {
                break missingId;
            }
            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }
            id = R.id.iv_article_cover;
            ImageView ivArticleCover = ViewBindings.findChildViewById(rootView, id);
            if (ivArticleCover == null) {
                break missingId;
            }
            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }
            id = R.id.article_bottom;
            // Found below rootView, then bound last, after every plain view here has been checked.
            View articleBottomView = ViewBindings.findChildViewById(rootView, id);
            if (articleBottomView == null) {
                break missingId;
            }
            // Any view missing from the footer makes ArticleBottomBinding throw at this point,
            // naming its own inner id.
            ArticleBottomBinding articleBottom = ArticleBottomBinding.bind(articleBottomView);

            // Reached only when all plain lookups and both nested binds succeed; throws
            // ClassCastException if rootView is not a LinearLayout.
            return new ArticleHeaderBinding((LinearLayout) rootView, userInfo, tvHeadline, tvDesc, ivArticleCover, tvContent, articleBottom);
        }
        // Names the first id in this method's order that was not found; nested binds report their
        // own.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
