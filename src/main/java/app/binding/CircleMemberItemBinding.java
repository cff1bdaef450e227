/*
 * Holds typed references to the views of the circle_item_member layout. inflate builds the view
 * tree and hands its root to bind. bind finds each required child by id and throws with the
 * resource name of the first one that is absent; otherwise it calls the constructor, which only
 * stores the references. Only bind checks that the children exist, so callers normally go through
 * inflate or bind rather than the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.yuxin.jinyun.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View Binding for {@link R.layout#circle_item_member}.
 */
public final class CircleMemberItemBinding implements ViewBinding {

    /**
     * The top-level view of the item: the same object passed to bind, cast to ConstraintLayout, so
     * a layout with a root of another type fails in bind with ClassCastException.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageFilterView ivAvatar;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final TextView tvNick;

    @NonNull
    public final TextView tvTab;

    @NonNull
    public final View vLine;

    public CircleMemberItemBinding(
            @NonNull ConstraintLayout root,
            @NonNull ImageFilterView ivAvatar,
            @NonNull ImageView ivMore,
            @NonNull TextView tvNick,
            @NonNull TextView tvTab,
            @NonNull View vLine) {
        this.root = root;
        this.ivAvatar = ivAvatar;
        this.ivMore = ivMore;
        this.tvNick = tvNick;
        this.tvTab = tvTab;
        this.vLine = vLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static CircleMemberItemBinding bind(@NonNull View view) {
        // Holds the id being looked up when a lookup returns null and the block is left; for
        // example, if the avatar is found but the more icon is not, it ends as R.id.iv_more.
        int id;
        missingId:
        {
            id = R.id.iv_avatar;
            ImageFilterView ivAvatar = (ImageFilterView) ViewBindings.findChildViewById(view, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_more;
            ImageView ivMore = (ImageView) ViewBindings.findChildViewById(view, id);
            if (ivMore == null) {
                break missingId;
            }

            id = R.id.tv_nick;
            TextView tvNick = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvNick == null) {
                break missingId;
            }

            id = R.id.tv_tab;
            TextView tvTab = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvTab == null) {
                break missingId;
            }

            id = R.id.v_line;
            View vLine = ViewBindings.findChildViewById(view, id);
            if (vLine == null) {
                break missingId;
            }

            return new CircleMemberItemBinding((ConstraintLayout) view, ivAvatar, ivMore, tvNick,
                    tvTab, vLine);
        }
        // Reached only through a break, so the message reports the first id, in lookup order, that
        // could not be found.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CircleMemberItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, inflate returns the new layout root instead of the parent,
        // which is the view bind needs, and passing parent still applies its layout params. A true
        // flag with a null parent fails at addView.
        View root = inflater.inflate(R.layout.circle_item_member, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
