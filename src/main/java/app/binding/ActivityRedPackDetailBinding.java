/*
 * Binds the activity_red_pack_detail layout into an object holding its LinearLayout root and seven
 * typed child views, including two ImageView fields and the rvUsers RecyclerView. inflate builds
 * the tree and passes it to bind. bind returns a binding through the private constructor only
 * after each of the seven lookups succeeds; otherwise it throws, naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.yuxin.jinyun.R;

/**
 * View binding for R.layout.activity_red_pack_detail, in the form the view-binding generator gives.
 */
public final class ActivityRedPackDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout titleBar;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final TextView tvNick;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvReceiveInfo;

    /**
     * This class sets no adapter or layout manager on rvUsers; it only hands over the view found
     * with id rvUsers.
     */
    @NonNull
    public final RecyclerView rvUsers;

    private ActivityRedPackDetailBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout titleBar,
            @NonNull ImageView ivBack,
            @NonNull ImageView ivAvatar,
            @NonNull TextView tvNick,
            @NonNull TextView tvContent,
            @NonNull TextView tvReceiveInfo,
            @NonNull RecyclerView rvUsers) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.ivBack = ivBack;
        this.ivAvatar = ivAvatar;
        this.tvNick = tvNick;
        this.tvContent = tvContent;
        this.tvReceiveInfo = tvReceiveInfo;
        this.rvUsers = rvUsers;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRedPackDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater does not apply the root's layout params, and the root is
        // left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRedPackDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater's attach flag is false in every case; attaching is done by addView, which
        // needs parent to be non-null.
        View root = inflater.inflate(R.layout.activity_red_pack_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRedPackDetailBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Example: if only tvReceiveInfo is absent, the first five checks pass and the sixth
            // breaks with id equal to R.id.tvReceiveInfo, so rvUsers is never looked up.
            id = R.id.titleBar;
            RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.ivAvatar;
            ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }
            id = R.id.tvNick;
            TextView tvNick = ViewBindings.findChildViewById(rootView, id);
            if (tvNick == null) {
                break missingId;
            }
            id = R.id.tvContent;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }
            id = R.id.tvReceiveInfo;
            TextView tvReceiveInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvReceiveInfo == null) {
                break missingId;
            }
            id = R.id.rvUsers;
            RecyclerView rvUsers = ViewBindings.findChildViewById(rootView, id);
            if (rvUsers == null) {
                break missingId;
            }

            // The cast of rootView throws ClassCastException when the layout's root is not a
            // LinearLayout.
            return new ActivityRedPackDetailBinding((LinearLayout) rootView, titleBar, ivBack, ivAvatar, tvNick, tvContent, tvReceiveInfo, rvUsers);
        }
        // Turns the id that failed into its full resource name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
