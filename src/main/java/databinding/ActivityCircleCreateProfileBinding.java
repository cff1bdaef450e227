/*
 * Binds the nine required child views of activity_circle_create_profile to public final fields
 * under a LinearLayout root. The views are a LinearLayout, four ImageViews, three TextViews and
 * one EditText. inflate builds the tree and hands its root to bind, which finds each view by id in
 * declaration order. The private constructor runs only when every lookup succeeds; otherwise bind
 * throws a NullPointerException naming the first missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.yuxin.jinyun.R;

/**
 * View binding for R.layout.activity_circle_create_profile, in the form the view-binding generator gives.
 */
public final class ActivityCircleCreateProfileBinding implements ViewBinding {
    /**
     * Kept private and returned by getRoot; its LinearLayout type rests on the cast bind makes.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout statusBarContainer;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final TextView tvGroupName;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final TextView tvNick;

    @NonNull
    public final ImageView ivBgBig;

    /**
     * The one editable view in this binding; bind fills it from R.id.et_content, which must
     * therefore be an EditText in the layout.
     */
    @NonNull
    public final EditText etContent;

    @NonNull
    public final TextView tvSubmit;

    /**
     * Private, so only bind creates instances, and it passes views it has already checked for
     * null.
     */
    private ActivityCircleCreateProfileBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout statusBarContainer,
            @NonNull ImageView ivBack,
            @NonNull ImageView ivCover,
            @NonNull TextView tvGroupName,
            @NonNull ImageView ivAvatar,
            @NonNull TextView tvNick,
            @NonNull ImageView ivBgBig,
            @NonNull EditText etContent,
            @NonNull TextView tvSubmit) {
        this.rootView = rootView;
        this.statusBarContainer = statusBarContainer;
        this.ivBack = ivBack;
        this.ivCover = ivCover;
        this.tvGroupName = tvGroupName;
        this.ivAvatar = ivAvatar;
        this.tvNick = tvNick;
        this.ivBgBig = ivBgBig;
        this.etContent = etContent;
        this.tvSubmit = tvSubmit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCircleCreateProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the root's layout params are not resolved
        // against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCircleCreateProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; when attachToParent is true, parent.addView below does
        // it, and a null parent then throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_circle_create_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCircleCreateProfileBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup, so on a break it holds the failed id, for example
        // R.id.iv_avatar when the avatar view is absent.
        int id;
        // Leaving this block by break skips the return and leads to the throw below; the block
        // ends only by return or break.
        missingId:
        {
            // Lookups run in the same order as the fields, so when several views are missing the
            // earliest one in this order is reported.
            id = R.id.status_bar_container;
            LinearLayout statusBarContainer = ViewBindings.findChildViewById(rootView, id);
            if (statusBarContainer == null) {
                break missingId;
            }
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.iv_cover;
            ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }
            id = R.id.tv_group_name;
            TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
            if (tvGroupName == null) {
                break missingId;
            }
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
            id = R.id.iv_bg_big;
            ImageView ivBgBig = ViewBindings.findChildViewById(rootView, id);
            if (ivBgBig == null) {
                break missingId;
            }
            id = R.id.et_content;
            // A view with this id of a type other than EditText fails here with
            // ClassCastException, not through the null check.
            EditText etContent = ViewBindings.findChildViewById(rootView, id);
            if (etContent == null) {
                break missingId;
            }
            id = R.id.tv_submit;
            TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmit == null) {
                break missingId;
            }

            // Throws ClassCastException if the root given to bind is not a LinearLayout.
            return new ActivityCircleCreateProfileBinding((LinearLayout) rootView, statusBarContainer, ivBack, ivCover, tvGroupName, ivAvatar, tvNick, ivBgBig, etContent, tvSubmit);
        }
        // getResourceName turns the stored int into a name such as package:id/iv_avatar for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
