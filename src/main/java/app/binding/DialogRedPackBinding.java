/*
 * Binds the dialog_red_pack layout, which holds two images, four texts and a LinearLayout root.
 * inflate creates the tree and forwards it to bind. bind checks the six children in a fixed order,
 * ivClose, ivAvatar, tvName, tvContent, ivOpen and tvDetail, and stops at the first one that is
 * missing. Only when all six are found does it call the private constructor, so each public field
 * is set on any instance it returns.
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
 * View binding for R.layout.dialog_red_pack, in the form the view-binding generator gives.
 */
public final class DialogRedPackBinding implements ViewBinding {
    /**
     * Comes from the cast in bind, which holds only if the layout's top element is a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvContent;

    /**
     * Bound as a TextView; bind assigns the looked-up view to this type, so a view of an unrelated
     * type under that id fails with ClassCastException.
     */
    @NonNull
    public final TextView ivOpen;

    @NonNull
    public final TextView tvDetail;

    private DialogRedPackBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivClose,
            @NonNull ImageView ivAvatar,
            @NonNull TextView tvName,
            @NonNull TextView tvContent,
            @NonNull TextView ivOpen,
            @NonNull TextView tvDetail) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivAvatar = ivAvatar;
        this.tvName = tvName;
        this.tvContent = tvContent;
        this.ivOpen = ivOpen;
        this.tvDetail = tvDetail;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRedPackBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so the root stays detached and
        // ignores its layout_ attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRedPackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater size the root for that container. The actual attaching
        // is done by the addView below, so parent must not be null when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_red_pack, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRedPackBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id of the lookup in progress. For example, if ivClose, ivAvatar and
        // tvName exist but tvContent does not, the fourth check breaks, ivOpen and tvDetail are
        // never searched for, and the message names tvContent.
        missingId:
        {
            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }
            id = R.id.ivAvatar;
            ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }
            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }
            id = R.id.tvContent;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }
            id = R.id.ivOpen;
            TextView ivOpen = ViewBindings.findChildViewById(rootView, id);
            if (ivOpen == null) {
                break missingId;
            }
            id = R.id.tvDetail;
            TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvDetail == null) {
                break missingId;
            }

            return new DialogRedPackBinding((LinearLayout) rootView, ivClose, ivAvatar, tvName, tvContent, ivOpen, tvDetail);
        }
        // Reached only by a break; the successful path returns from inside the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
