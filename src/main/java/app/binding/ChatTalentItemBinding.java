/*
 * Binds the chat_talent_item layout: a LinearLayout root with seven ImageViews, four TextViews, a
 * RecyclerView and a nested LinearLayout. inflate creates the layout and hands its root to bind,
 * which resolves these twelve children by id in field order. Every child is required. The first id
 * not found ends the lookups and is reported by resource name in a NullPointerException, so no
 * instance ever holds a null field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yuxin.jinyun.R;

/**
 * View binding for R.layout.chat_talent_item, in the form the view-binding generator gives.
 */
public final class ChatTalentItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Fields are public and final, so callers read them directly. They refer to the views of the
     * bound tree itself, so changes made through them act on that tree.
     */
    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final ImageView ivOnline;

    @NonNull
    public final ImageView ivLive;

    @NonNull
    public final TextView tvNick;

    @NonNull
    public final ImageView ivSex;

    @NonNull
    public final TextView tvAge;

    @NonNull
    public final ImageView ivTag;

    @NonNull
    public final ImageView ivRealName;

    @NonNull
    public final TextView tvSign;

    @NonNull
    public final RecyclerView rvPhotos;

    @NonNull
    public final LinearLayout llVideoPrice;

    @NonNull
    public final TextView tvVideoPrice;

    private ChatTalentItemBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivAvatar,
            @NonNull ImageView ivOnline,
            @NonNull ImageView ivLive,
            @NonNull TextView tvNick,
            @NonNull ImageView ivSex,
            @NonNull TextView tvAge,
            @NonNull ImageView ivTag,
            @NonNull ImageView ivRealName,
            @NonNull TextView tvSign,
            @NonNull RecyclerView rvPhotos,
            @NonNull LinearLayout llVideoPrice,
            @NonNull TextView tvVideoPrice) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.ivOnline = ivOnline;
        this.ivLive = ivLive;
        this.tvNick = tvNick;
        this.ivSex = ivSex;
        this.tvAge = tvAge;
        this.ivTag = ivTag;
        this.ivRealName = ivRealName;
        this.tvSign = tvSign;
        this.rvPhotos = rvPhotos;
        this.llVideoPrice = llVideoPrice;
        this.tvVideoPrice = tvVideoPrice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatTalentItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatTalentItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the root's layout attributes resolve against it while attachToRoot
        // stays false. Attaching happens by hand only when asked, so bind always receives the
        // row's own top view. A null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.chat_talent_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatTalentItemBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets any failed lookup jump straight to the error path with id
        // holding the failing id. The String of the same name declared after the block does not
        // clash, since labels live in their own namespace.
        missingId:
        {
            id = R.id.iv_avatar;
            // findChildViewById searches below the root. Its generic result is cast to the
            // declared type on assignment, so a view with this id but another class throws
            // ClassCastException instead of taking the missing-id path.
            ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_online;
            ImageView ivOnline = ViewBindings.findChildViewById(rootView, id);
            if (ivOnline == null) {
                break missingId;
            }

            id = R.id.iv_live;
            ImageView ivLive = ViewBindings.findChildViewById(rootView, id);
            if (ivLive == null) {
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

            id = R.id.tv_age;
            TextView tvAge = ViewBindings.findChildViewById(rootView, id);
            if (tvAge == null) {
                break missingId;
            }

            id = R.id.iv_tag;
            ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
            if (ivTag == null) {
                break missingId;
            }

            id = R.id.iv_real_name;
            ImageView ivRealName = ViewBindings.findChildViewById(rootView, id);
            if (ivRealName == null) {
                break missingId;
            }

            id = R.id.tv_sign;
            TextView tvSign = ViewBindings.findChildViewById(rootView, id);
            if (tvSign == null) {
                break missingId;
            }

            id = R.id.rv_photos;
            RecyclerView rvPhotos = ViewBindings.findChildViewById(rootView, id);
            if (rvPhotos == null) {
                break missingId;
            }

            id = R.id.ll_video_price;
            LinearLayout llVideoPrice = ViewBindings.findChildViewById(rootView, id);
            if (llVideoPrice == null) {
                break missingId;
            }

            id = R.id.tv_video_price;
            TextView tvVideoPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoPrice == null) {
                break missingId;
            }

            // Reached only after all twelve lookups succeed. The root cast assumes a LinearLayout
            // top view and throws ClassCastException otherwise.
            return new ChatTalentItemBinding((LinearLayout) rootView, ivAvatar, ivOnline, ivLive,
                    tvNick, ivSex, tvAge, ivTag, ivRealName, tvSign, rvPhotos, llVideoPrice,
                    tvVideoPrice);
        }
        // Example: if iv_live and tv_sign were both absent, the lookups stop at iv_live, so only
        // that name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
