/*
 * Binds a top bar holding a back control and a title inside a RelativeLayout root. bind checks
 * that both views exist before building the instance, so neither field is null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.yuxin.jinyun.R;

/**
 * View binding for R.layout.article_top_bar, in the form the view-binding generator gives.
 */
public final class ArticleTopBarBinding implements ViewBinding {
    /**
     * The RelativeLayout root type carries through to getRoot's narrowed return type and to the
     * cast in bind.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Declared a TextView, so the view under iv_top_back must be a TextView or subclass, or the
     * lookup assignment in bind throws ClassCastException.
     */
    @NonNull
    public final TextView ivTopBack;

    @NonNull
    public final TextView tvTitle;

    private ArticleTopBarBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView ivTopBack,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivTopBack = ivTopBack;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ArticleTopBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ArticleTopBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment happens only through addView below, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.article_top_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ArticleTopBarBinding bind(@NonNull View rootView) {
        int id;
        // A break leaves id at the lookup that failed: iv_top_back if it is absent, otherwise
        // tv_title.
        missingId:
        {
            id = R.id.iv_top_back;
            TextView ivTopBack = ViewBindings.findChildViewById(rootView, id);
            if (ivTopBack == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the bound view is not a RelativeLayout.
            return new ArticleTopBarBinding((RelativeLayout) rootView, ivTopBack, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
