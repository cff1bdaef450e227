/*
 * Binds one article list row: a header image, nickname, two image indicators, body text and like
 * icon. Both inflate overloads end in bind, which finds each view once below the row's root and
 * throws if any is missing, so the six public fields are never null. The ids civ_dy_header,
 * iv_sex, iv_attr and tv_content also appear in other bindings, but each lookup is limited to this
 * row's own tree.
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
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.yuxin.jinyun.R;

/**
 * View binding for R.layout.article_item, in the form the view-binding generator gives.
 */
public final class ArticleItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as ConstraintLayout's ImageFilterView, so the view under civ_dy_header must be that
     * class or a subclass.
     */
    @NonNull
    public final ImageFilterView civDyHeader;

    @NonNull
    public final TextView tvNick;

    @NonNull
    public final ImageView ivSex;

    @NonNull
    public final ImageView ivAttr;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final ImageView ivArticleLike;

    private ArticleItemBinding(@NonNull LinearLayout rootView,
            @NonNull ImageFilterView civDyHeader,
            @NonNull TextView tvNick,
            @NonNull ImageView ivSex,
            @NonNull ImageView ivAttr,
            @NonNull TextView tvContent,
            @NonNull ImageView ivArticleLike) {
        this.rootView = rootView;
        this.civDyHeader = civDyHeader;
        this.tvNick = tvNick;
        this.ivSex = ivSex;
        this.ivAttr = ivAttr;
        this.tvContent = tvContent;
        this.ivArticleLike = ivArticleLike;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ArticleItemBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root without container-derived layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ArticleItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation; addView below needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.article_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ArticleItemBinding bind(@NonNull View rootView) {
        int id;
        // Each id is stored before its lookup so a break leaves id at the first failure. If iv_sex
        // and iv_article_like are both missing, the message names iv_sex, and iv_attr onward are
        // never searched.
        missingId:
        {
            id = R.id.civ_dy_header;
            // The generic lookup casts to the declared type at this assignment; a view of another
            // class under this id throws ClassCastException.
            ImageFilterView civDyHeader = ViewBindings.findChildViewById(rootView, id);
            if (civDyHeader == null) {
                break missingId;
            }
            id = R.id.tv_nick;
            TextView tvNick = ViewBindings.findChildViewById(rootView, id);
            if (tvNick == null) {
                break missingId;
            }
            id = R.id.iv_sex;
            ImageView ivSex = ViewBindings.findChildViewById(rootView, id);
            if (ivSex == null) {
                break missingId;
            }
            id = R.id.iv_attr;
            ImageView ivAttr = ViewBindings.findChildViewById(rootView, id);
            if (ivAttr == null) {
                break missingId;
            }
            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }
            id = R.id.iv_article_like;
            ImageView ivArticleLike = ViewBindings.findChildViewById(rootView, id);
            if (ivArticleLike == null) {
                break missingId;
            }

            // Requires the row's root to be a LinearLayout.
            return new ArticleItemBinding((LinearLayout) rootView, civDyHeader, tvNick, ivSex, ivAttr, tvContent, ivArticleLike);
        }
        // Turns the failing numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
