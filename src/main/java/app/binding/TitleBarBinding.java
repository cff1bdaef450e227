/*
 * Binds an already inflated title bar view whose root is a ConstraintLayout. There is no inflate
 * method, so the caller supplies the view to bind. bind resolves five children by id and throws
 * naming the first missing one; otherwise it builds the instance.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.yuxin.jinyun.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TitleBarBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    /**
     * The same object as root: bind casts the passed view and uses it for both fields.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView ivTopBack;

    @NonNull
    public final ImageView ivTopRightIcon;

    @NonNull
    public final TextView tvIsonline;

    @NonNull
    public final TextView tvTopRight;

    @NonNull
    public final TextView tvTopTitle;

    /**
     * Stores the references without checks; bind is the path that verifies each child exists.
     */
    public TitleBarBinding(
            @NonNull ConstraintLayout root,
            @NonNull ConstraintLayout container,
            @NonNull ImageView ivTopBack,
            @NonNull ImageView ivTopRightIcon,
            @NonNull TextView tvIsonline,
            @NonNull TextView tvTopRight,
            @NonNull TextView tvTopTitle) {
        this.root = root;
        this.container = container;
        this.ivTopBack = ivTopBack;
        this.ivTopRightIcon = ivTopRightIcon;
        this.tvIsonline = tvIsonline;
        this.tvTopRight = tvTopRight;
        this.tvTopTitle = tvTopTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static TitleBarBinding bind(@NonNull View view) {
        // Holds the id under lookup; if ivTopBack and ivTopRightIcon resolve but tv_isonline does
        // not, the exception names tv_isonline.
        int id;
        missingId:
        {
            // Cast before any lookup, so a root of another type throws ClassCastException even
            // when every child is present.
            ConstraintLayout container = (ConstraintLayout) view;
            id = R.id.iv_top_back;
            ImageView ivTopBack = (ImageView) ViewBindings.findChildViewById(view, id);
            if (ivTopBack == null) {
                break missingId;
            }

            id = R.id.iv_top_right_icon;
            ImageView ivTopRightIcon = (ImageView) ViewBindings.findChildViewById(view, id);
            if (ivTopRightIcon == null) {
                break missingId;
            }

            id = R.id.tv_isonline;
            TextView tvIsonline = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvIsonline == null) {
                break missingId;
            }

            id = R.id.tv_top_right;
            TextView tvTopRight = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvTopRight == null) {
                break missingId;
            }

            id = R.id.tv_top_title;
            TextView tvTopTitle = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvTopTitle == null) {
                break missingId;
            }

            return new TitleBarBinding((ConstraintLayout) view, container, ivTopBack, ivTopRightIcon,
                    tvIsonline, tvTopRight, tvTopTitle);
        }
        // Reached only through a break, with id left at the lookup that failed.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
