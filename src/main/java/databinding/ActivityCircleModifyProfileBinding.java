/*
 * Binds the twelve required child views of activity_circle_modify_profile to public final fields
 * under a LinearLayout root. The views include three LinearLayout groups, each checked just before
 * the view that follows it in the field order. Either inflate overload builds the tree and passes
 * its root to bind. bind checks each id in a fixed order and builds the binding only when all
 * twelve are present, throwing a NullPointerException with the first missing id's name otherwise.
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
 * View binding for R.layout.activity_circle_modify_profile, in the form the view-binding generator gives.
 */
public final class ActivityCircleModifyProfileBinding implements ViewBinding {
    /**
     * Private root, returned by getRoot; its LinearLayout type relies on the cast in bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout viewStatusBar;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvSave;

    @NonNull
    public final ImageView ivBgBig;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final LinearLayout layoutBg;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final LinearLayout layoutName;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final LinearLayout layoutTag;

    @NonNull
    public final TextView tvTag;

    /**
     * Typed EditText even though its name starts with tv like the TextView fields; it is filled
     * from R.id.tv_content, which has to be an EditText in the layout.
     */
    @NonNull
    public final EditText tvContent;

    /**
     * Private, so instances come only from bind, after all twelve lookups have returned views.
     */
    private ActivityCircleModifyProfileBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout viewStatusBar,
            @NonNull ImageView ivBack,
            @NonNull TextView tvSave,
            @NonNull ImageView ivBgBig,
            @NonNull ImageView ivCover,
            @NonNull LinearLayout layoutBg,
            @NonNull ImageView ivBg,
            @NonNull LinearLayout layoutName,
            @NonNull TextView tvName,
            @NonNull LinearLayout layoutTag,
            @NonNull TextView tvTag,
            @NonNull EditText tvContent) {
        this.rootView = rootView;
        this.viewStatusBar = viewStatusBar;
        this.ivBack = ivBack;
        this.tvSave = tvSave;
        this.ivBgBig = ivBgBig;
        this.ivCover = ivCover;
        this.layoutBg = layoutBg;
        this.ivBg = ivBg;
        this.layoutName = layoutName;
        this.tvName = tvName;
        this.layoutTag = layoutTag;
        this.tvTag = tvTag;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCircleModifyProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, the same as passing null and false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCircleModifyProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach; attachToParent is honoured by the addView below,
        // which needs a non-null parent or throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_circle_modify_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCircleModifyProfileBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so on a break it still holds the id that was not found, for
        // example R.id.layout_tag.
        int id;
        // A break skips the return at the end and lands on the throw after the block.
        missingId:
        {
            // Checked first; if the layout has none of these ids, the message names
            // view_status_bar and no later lookup runs.
            id = R.id.view_status_bar;
            LinearLayout viewStatusBar = ViewBindings.findChildViewById(rootView, id);
            if (viewStatusBar == null) {
                break missingId;
            }
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.tv_save;
            TextView tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }
            id = R.id.iv_bg_big;
            ImageView ivBgBig = ViewBindings.findChildViewById(rootView, id);
            if (ivBgBig == null) {
                break missingId;
            }
            id = R.id.iv_cover;
            ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }
            // Container lookups use the same null check as the leaf views; a missing layout_bg
            // stops binding before iv_bg is searched.
            id = R.id.layout_bg;
            LinearLayout layoutBg = ViewBindings.findChildViewById(rootView, id);
            if (layoutBg == null) {
                break missingId;
            }
            id = R.id.iv_bg;
            ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }
            id = R.id.layout_name;
            LinearLayout layoutName = ViewBindings.findChildViewById(rootView, id);
            if (layoutName == null) {
                break missingId;
            }
            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }
            id = R.id.layout_tag;
            LinearLayout layoutTag = ViewBindings.findChildViewById(rootView, id);
            if (layoutTag == null) {
                break missingId;
            }
            id = R.id.tv_tag;
            TextView tvTag = ViewBindings.findChildViewById(rootView, id);
            if (tvTag == null) {
                break missingId;
            }
            id = R.id.tv_content;
            // Assigning to EditText means a plain TextView with this id throws ClassCastException
            // here rather than reaching the null check.
            EditText tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a root of another class throws
            // ClassCastException even when all twelve children were found.
            return new ActivityCircleModifyProfileBinding((LinearLayout) rootView, viewStatusBar, ivBack, tvSave, ivBgBig, ivCover, layoutBg, ivBg, layoutName, tvName, layoutTag, tvTag, tvContent);
        }
        // getResourceName turns the stored int id into a package:id/entry name, such as one ending
        // in id/tv_content.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
