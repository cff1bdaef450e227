/*
 * Holds the views of the article footer row: time, read count, comment count, like icon and like
 * count. Instances come only from bind, reached directly or through inflate, and bind rejects any
 * tree lacking one of these five ids. ArticleHeaderBinding calls this bind on the view found under
 * its article_bottom id.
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
 * View binding for R.layout.article_bottom, in the form the view-binding generator gives.
 */
public final class ArticleBottomBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvReadNum;

    @NonNull
    public final TextView tvCommentNum;

    @NonNull
    public final ImageView ivLike;

    @NonNull
    public final TextView tvLikeNum;

    private ArticleBottomBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvTime,
            @NonNull TextView tvReadNum,
            @NonNull TextView tvCommentNum,
            @NonNull ImageView ivLike,
            @NonNull TextView tvLikeNum) {
        this.rootView = rootView;
        this.tvTime = tvTime;
        this.tvReadNum = tvReadNum;
        this.tvCommentNum = tvCommentNum;
        this.ivLike = ivLike;
        this.tvLikeNum = tvLikeNum;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ArticleBottomBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root without layout parameters derived from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ArticleBottomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches by itself; attachment happens only through addView below, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.article_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ArticleBottomBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before every lookup so that, after a break, it holds the id that failed.
        // If tv_read_num is missing, the block exits at the second check and the last three ids
        // are never searched.
        missingId:
        {
            id = R.id.tv_time;
            // findChildViewById is generic, so the declared local type is the cast; a view of
            // another class under this id throws ClassCastException here.
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }
            id = R.id.tv_read_num;
            TextView tvReadNum = ViewBindings.findChildViewById(rootView, id);
            if (tvReadNum == null) {
                break missingId;
            }
            id = R.id.tv_comment_num;
            TextView tvCommentNum = ViewBindings.findChildViewById(rootView, id);
            if (tvCommentNum == null) {
                break missingId;
            }
            id = R.id.iv_like;
            ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
            if (ivLike == null) {
                break missingId;
            }
            id = R.id.tv_like_num;
            TextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
            if (tvLikeNum == null) {
                break missingId;
            }

            // The cast requires the bound root to be a LinearLayout, including when reached
            // through ArticleHeaderBinding.
            return new ArticleBottomBinding((LinearLayout) rootView, tvTime, tvReadNum, tvCommentNum, ivLike, tvLikeNum);
        }
        // Builds the readable resource name for the first missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
