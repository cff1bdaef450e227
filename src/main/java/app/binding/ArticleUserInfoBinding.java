/*
 * Binds the author strip: a header image, name and two image indicators. It is inflated on its own
 * or reached through ArticleHeaderBinding, which passes in the view found under its user_info id.
 * bind finds all four views below the strip's root and throws on the first one missing.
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
 * View binding for R.layout.article_user_info, in the form the view-binding generator gives.
 */
public final class ArticleUserInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same id as in ArticleItemBinding, but found only below this strip's root.
     */
    @NonNull
    public final ImageFilterView civDyHeader;

    /**
     * This layout uses tv_name, where ArticleItemBinding uses tv_nick for its name text.
     */
    @NonNull
    public final TextView tvName;

    @NonNull
    public final ImageView ivSex;

    @NonNull
    public final ImageView ivAttr;

    private ArticleUserInfoBinding(@NonNull LinearLayout rootView,
            @NonNull ImageFilterView civDyHeader,
            @NonNull TextView tvName,
            @NonNull ImageView ivSex,
            @NonNull ImageView ivAttr) {
        this.rootView = rootView;
        this.civDyHeader = civDyHeader;
        this.tvName = tvName;
        this.ivSex = ivSex;
        this.ivAttr = ivAttr;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ArticleUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ArticleUserInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done only by addView below, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.article_user_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ArticleUserInfoBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so after a break it names the first miss. If tv_name is
        // absent, the block exits there and iv_sex and iv_attr are never searched.
        missingId:
        {
            id = R.id.civ_dy_header;
            ImageFilterView civDyHeader = ViewBindings.findChildViewById(rootView, id);
            if (civDyHeader == null) {
                break missingId;
            }
            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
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

            // Throws ClassCastException unless the root, including a user_info include bound from
            // ArticleHeaderBinding, is a LinearLayout.
            return new ArticleUserInfoBinding((LinearLayout) rootView, civDyHeader, tvName, ivSex, ivAttr);
        }
        // Resolves the failing id to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
