/*
 * Binds the dialog_gift layout, holding its LinearLayout root, one ImageView and three TextViews
 * as public final fields. inflate builds the view tree and always routes through bind. bind looks
 * up iv_logo, tv_content, tv_price and tv_send in that order and throws NullPointerException
 * naming the first one that is absent.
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
 * View binding for R.layout.dialog_gift, in the form the view-binding generator gives.
 */
public final class DialogGiftBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvSend;

    /**
     * Private. bind is the only caller and has already found each view.
     */
    private DialogGiftBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivLogo,
            @NonNull TextView tvContent,
            @NonNull TextView tvPrice,
            @NonNull TextView tvSend) {
        this.rootView = rootView;
        this.ivLogo = ivLogo;
        this.tvContent = tvContent;
        this.tvPrice = tvPrice;
        this.tvSend = tvSend;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogGiftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGiftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflated root is returned even when parent is given.
        // Attaching is done by the explicit addView below, which throws NullPointerException if
        // parent is null.
        View root = inflater.inflate(R.layout.dialog_gift, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogGiftBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.iv_logo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            // If tv_price is missing after iv_logo and tv_content were found, id becomes
            // R.id.tv_price, the break runs, and tv_send is not searched.
            id = R.id.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_send;
            TextView tvSend = ViewBindings.findChildViewById(rootView, id);
            if (tvSend == null) {
                break missingId;
            }

            return new DialogGiftBinding((LinearLayout) rootView, ivLogo, tvContent, tvPrice,
                    tvSend);
        }
        // getResourceName gives the package-qualified name of the failing ID for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
