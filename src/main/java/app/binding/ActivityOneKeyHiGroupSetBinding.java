/*
 * Binds the activity_one_key_hi_group_set layout to one object that holds its LinearLayout root
 * and thirteen typed child views. Both inflate overloads build the view tree and pass it to bind,
 * which is the only caller of the private constructor, so each returned instance has every field
 * set to a view found in that tree. bind checks the views in a fixed order and stops at the first
 * one that is absent, throwing an exception that names its id. Code that already holds an inflated
 * tree can call bind directly.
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
 * View binding for R.layout.activity_one_key_hi_group_set, in the form the view-binding generator gives.
 */
public final class ActivityOneKeyHiGroupSetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout layoutTitle;

    /**
     * Typed as TextView, so the view with id iv_close must be a TextView or a subclass.
     * findChildViewById is generic, so the cast to this type happens at the assignment in bind,
     * where a mismatch throws ClassCastException.
     */
    @NonNull
    public final TextView ivClose;

    @NonNull
    public final TextView btnEdit;

    @NonNull
    public final ImageView ivStepText;

    @NonNull
    public final ImageView ivStepVoice;

    @NonNull
    public final ImageView ivStepImage;

    @NonNull
    public final RecyclerView rvText;

    @NonNull
    public final RecyclerView rvVoice;

    @NonNull
    public final RecyclerView rvImage;

    @NonNull
    public final TextView layoutEmpty;

    @NonNull
    public final TextView btnPrevious;

    @NonNull
    public final TextView btnSkip;

    @NonNull
    public final TextView btnNext;

    /**
     * Private so that only bind creates instances, after every argument has passed its null check.
     */
    private ActivityOneKeyHiGroupSetBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout layoutTitle,
            @NonNull TextView ivClose,
            @NonNull TextView btnEdit,
            @NonNull ImageView ivStepText,
            @NonNull ImageView ivStepVoice,
            @NonNull ImageView ivStepImage,
            @NonNull RecyclerView rvText,
            @NonNull RecyclerView rvVoice,
            @NonNull RecyclerView rvImage,
            @NonNull TextView layoutEmpty,
            @NonNull TextView btnPrevious,
            @NonNull TextView btnSkip,
            @NonNull TextView btnNext) {
        this.rootView = rootView;
        this.layoutTitle = layoutTitle;
        this.ivClose = ivClose;
        this.btnEdit = btnEdit;
        this.ivStepText = ivStepText;
        this.ivStepVoice = ivStepVoice;
        this.ivStepImage = ivStepImage;
        this.rvText = rvText;
        this.rvVoice = rvVoice;
        this.rvImage = rvImage;
        this.layoutEmpty = layoutEmpty;
        this.btnPrevious = btnPrevious;
        this.btnSkip = btnSkip;
        this.btnNext = btnNext;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOneKeyHiGroupSetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent goes to the inflater only so it can build layout params of the parent's kind, and
     * attaching is done by addView below. If attachToParent is true and the parent is null,
     * addView fails with NullPointerException.
     */
    @NonNull
    public static ActivityOneKeyHiGroupSetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_one_key_hi_group_set, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs after addView, so if a required view is missing, the root is already in the parent
        // when bind throws.
        return bind(root);
    }

    @NonNull
    public static ActivityOneKeyHiGroupSetBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labelled block and skips the constructor, and id
        // keeps the id that was not found.
        missingId:
        {
            // id is set before each lookup so the message below can name it. Example: with
            // layout_title and iv_close present but btn_edit absent, the block exits at the third
            // check with id equal to R.id.btn_edit, and later views are not searched.
            id = R.id.layout_title;
            RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }
            id = R.id.iv_close;
            TextView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }
            id = R.id.btn_edit;
            TextView btnEdit = ViewBindings.findChildViewById(rootView, id);
            if (btnEdit == null) {
                break missingId;
            }
            id = R.id.iv_step_text;
            ImageView ivStepText = ViewBindings.findChildViewById(rootView, id);
            if (ivStepText == null) {
                break missingId;
            }
            id = R.id.iv_step_voice;
            ImageView ivStepVoice = ViewBindings.findChildViewById(rootView, id);
            if (ivStepVoice == null) {
                break missingId;
            }
            id = R.id.iv_step_image;
            ImageView ivStepImage = ViewBindings.findChildViewById(rootView, id);
            if (ivStepImage == null) {
                break missingId;
            }
            id = R.id.rv_text;
            RecyclerView rvText = ViewBindings.findChildViewById(rootView, id);
            if (rvText == null) {
                break missingId;
            }
            id = R.id.rv_voice;
            RecyclerView rvVoice = ViewBindings.findChildViewById(rootView, id);
            if (rvVoice == null) {
                break missingId;
            }
            id = R.id.rv_image;
            RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
            if (rvImage == null) {
                break missingId;
            }
            id = R.id.layout_empty;
            TextView layoutEmpty = ViewBindings.findChildViewById(rootView, id);
            if (layoutEmpty == null) {
                break missingId;
            }
            id = R.id.btn_previous;
            TextView btnPrevious = ViewBindings.findChildViewById(rootView, id);
            if (btnPrevious == null) {
                break missingId;
            }
            id = R.id.btn_skip;
            TextView btnSkip = ViewBindings.findChildViewById(rootView, id);
            if (btnSkip == null) {
                break missingId;
            }
            id = R.id.btn_next;
            TextView btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            // Each local has passed its null check here; the cast throws ClassCastException if the
            // layout's root is not a LinearLayout.
            return new ActivityOneKeyHiGroupSetBinding((LinearLayout) rootView, layoutTitle, ivClose, btnEdit, ivStepText, ivStepVoice, ivStepImage, rvText, rvVoice, rvImage, layoutEmpty, btnPrevious, btnSkip, btnNext);
        }
        // getResourceName turns the numeric id into its full package:type/entry name, so the
        // message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
