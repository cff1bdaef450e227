/*
 * Gives typed access to the avatar, nickname, intimacy text, money icon and online indicator of an
 * item_linkman row under a LinearLayout root. Both inflate overloads finish in bind, which
 * resolves the five children by id one after another and calls the private constructor only when
 * every one was found. A missing child stops the sequence and throws NullPointerException with
 * that child's resource name, so callers never see a binding with null fields.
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
 * View binding for R.layout.item_linkman, in the form the view-binding generator gives.
 */
public final class ItemLinkmanBinding implements ViewBinding {
    /**
     * Exposed only through getRoot; it is the same view passed to bind, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final TextView tvNick;

    @NonNull
    public final TextView tvIntimacy;

    @NonNull
    public final ImageView ivMoney;

    @NonNull
    public final ImageView ivOnline;

    private ItemLinkmanBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivAvatar,
            @NonNull TextView tvNick,
            @NonNull TextView tvIntimacy,
            @NonNull ImageView ivMoney,
            @NonNull ImageView ivOnline) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.tvNick = tvNick;
        this.tvIntimacy = tvIntimacy;
        this.ivMoney = ivMoney;
        this.ivOnline = ivOnline;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLinkmanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLinkmanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach; with attachToParent true the row is then added as
        // the last child of parent, which must not be null in that case.
        View root = inflater.inflate(R.layout.item_linkman, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLinkmanBinding bind(@NonNull View rootView) {
        int id;
        // A break from this block skips the return and falls through to the error path. id then
        // holds the lookup that failed, e.g. iv_money when avatar, nick and intimacy were found
        // but the money icon was not.
        missingId:
        {
            id = R.id.iv_avatar;
            ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }
            id = R.id.tv_nick;
            TextView tvNick = ViewBindings.findChildViewById(rootView, id);
            if (tvNick == null) {
                break missingId;
            }
            id = R.id.tv_intimacy;
            TextView tvIntimacy = ViewBindings.findChildViewById(rootView, id);
            if (tvIntimacy == null) {
                break missingId;
            }
            id = R.id.iv_money;
            ImageView ivMoney = ViewBindings.findChildViewById(rootView, id);
            if (ivMoney == null) {
                break missingId;
            }
            id = R.id.iv_online;
            ImageView ivOnline = ViewBindings.findChildViewById(rootView, id);
            if (ivOnline == null) {
                break missingId;
            }

            return new ItemLinkmanBinding((LinearLayout) rootView, ivAvatar, tvNick, tvIntimacy, ivMoney, ivOnline);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
