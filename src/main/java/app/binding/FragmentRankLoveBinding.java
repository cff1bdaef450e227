/*
 * Turns the fragment_rank_love view tree into one object whose final fields hold the root
 * LinearLayout, an inner group, a RecyclerView and three slots named first, second and third. Each
 * slot has the same eight views: a badge image, a group, two rounded head images, an intimacy
 * text, a RelativeLayout item and two nick texts. inflate feeds bind, which looks up all 26 child
 * IDs once in a fixed order and throws at the first that is missing.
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
import com.makeramen.roundedimageview.RoundedImageView;
import com.yuxin.jinyun.R;

/**
 * View binding for R.layout.fragment_rank_love, in the form the view-binding generator gives.
 */
public final class FragmentRankLoveBinding implements ViewBinding {
    /**
     * Root of the bound tree and the one getRoot returns. It is distinct from rootGroup, which is
     * a child found by its own ID.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * A LinearLayout found under the root by the rootGroup ID, not the root itself.
     */
    @NonNull
    public final LinearLayout rootGroup;

    /**
     * The only scrolling list in this binding; the three slots below are fixed views, not
     * RecyclerView items.
     */
    @NonNull
    public final RecyclerView rankList;

    /**
     * First of eight views for the first slot. The second and third slots repeat the same eight
     * types in the same order, so the 24 slot fields plus rootGroup and rankList make 26 child
     * views.
     */
    @NonNull
    public final ImageView firstBadge;

    @NonNull
    public final LinearLayout firstGroup;

    /**
     * Each slot has two RoundedImageViews, distinguished only by the A and B suffix, which the
     * slot's nick texts also carry.
     */
    @NonNull
    public final RoundedImageView firstHeadA;

    @NonNull
    public final RoundedImageView firstHeadB;

    @NonNull
    public final TextView firstIntimacy;

    /**
     * Each slot's item layout is a RelativeLayout, unlike its group, which is a LinearLayout.
     */
    @NonNull
    public final RelativeLayout firstItemLayout;

    @NonNull
    public final TextView firstNickA;

    @NonNull
    public final TextView firstNickB;

    /**
     * Start of the second slot's eight fields, matching the first slot's types one for one.
     */
    @NonNull
    public final ImageView secondBadge;

    @NonNull
    public final LinearLayout secondGroup;

    @NonNull
    public final RoundedImageView secondHeadA;

    @NonNull
    public final RoundedImageView secondHeadB;

    @NonNull
    public final TextView secondIntimacy;

    @NonNull
    public final RelativeLayout secondItemLayout;

    @NonNull
    public final TextView secondNickA;

    @NonNull
    public final TextView secondNickB;

    /**
     * Start of the third slot's eight fields, with the same types and order as the other two.
     */
    @NonNull
    public final ImageView thirdBadge;

    @NonNull
    public final LinearLayout thirdGroup;

    @NonNull
    public final RoundedImageView thirdHeadA;

    @NonNull
    public final RoundedImageView thirdHeadB;

    @NonNull
    public final TextView thirdIntimacy;

    @NonNull
    public final RelativeLayout thirdItemLayout;

    @NonNull
    public final TextView thirdNickA;

    @NonNull
    public final TextView thirdNickB;

    /**
     * Takes 27 views: the root first, then the 26 children in bind's lookup order. All must be
     * non-null, which bind checks before calling it.
     */
    private FragmentRankLoveBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout rootGroup,
            @NonNull RecyclerView rankList,
            @NonNull ImageView firstBadge,
            @NonNull LinearLayout firstGroup,
            @NonNull RoundedImageView firstHeadA,
            @NonNull RoundedImageView firstHeadB,
            @NonNull TextView firstIntimacy,
            @NonNull RelativeLayout firstItemLayout,
            @NonNull TextView firstNickA,
            @NonNull TextView firstNickB,
            @NonNull ImageView secondBadge,
            @NonNull LinearLayout secondGroup,
            @NonNull RoundedImageView secondHeadA,
            @NonNull RoundedImageView secondHeadB,
            @NonNull TextView secondIntimacy,
            @NonNull RelativeLayout secondItemLayout,
            @NonNull TextView secondNickA,
            @NonNull TextView secondNickB,
            @NonNull ImageView thirdBadge,
            @NonNull LinearLayout thirdGroup,
            @NonNull RoundedImageView thirdHeadA,
            @NonNull RoundedImageView thirdHeadB,
            @NonNull TextView thirdIntimacy,
            @NonNull RelativeLayout thirdItemLayout,
            @NonNull TextView thirdNickA,
            @NonNull TextView thirdNickB) {
        // Fields are assigned once here and are final, so the binding keeps pointing at these view
        // instances for its lifetime.
        this.rootView = rootView;
        this.rootGroup = rootGroup;
        this.rankList = rankList;
        this.firstBadge = firstBadge;
        this.firstGroup = firstGroup;
        this.firstHeadA = firstHeadA;
        this.firstHeadB = firstHeadB;
        this.firstIntimacy = firstIntimacy;
        this.firstItemLayout = firstItemLayout;
        this.firstNickA = firstNickA;
        this.firstNickB = firstNickB;
        this.secondBadge = secondBadge;
        this.secondGroup = secondGroup;
        this.secondHeadA = secondHeadA;
        this.secondHeadB = secondHeadB;
        this.secondIntimacy = secondIntimacy;
        this.secondItemLayout = secondItemLayout;
        this.secondNickA = secondNickA;
        this.secondNickB = secondNickB;
        this.thirdBadge = thirdBadge;
        this.thirdGroup = thirdGroup;
        this.thirdHeadA = thirdHeadA;
        this.thirdHeadB = thirdHeadB;
        this.thirdIntimacy = thirdIntimacy;
        this.thirdItemLayout = thirdItemLayout;
        this.thirdNickA = thirdNickA;
        this.thirdNickB = thirdNickB;
    }

    /**
     * Returns the LinearLayout passed in by bind, the same object as the view inflated or given.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and no attach, so the root gets no parent layout params.
     */
    @NonNull
    public static FragmentRankLoveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot false keeps the returned view as the layout's own root, which bind casts to
     * LinearLayout. parent must be non-null when attachToParent is true.
     */
    @NonNull
    public static FragmentRankLoveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_rank_love, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first ID not found; on success every one of the 27
     * fields is non-null.
     */
    @NonNull
    public static FragmentRankLoveBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run rootGroup and rankList, then the first, second and third slots, each in
        // badge, group, headA, headB, intimacy, itemLayout, nickA, nickB order. Example: with the
        // whole third slot absent, 18 lookups succeed and the message names thirdBadge.
        missingId:
        {
            id = R.id.rootGroup;
            LinearLayout rootGroup = ViewBindings.findChildViewById(rootView, id);
            if (rootGroup == null) {
                break missingId;
            }
            id = R.id.rankList;
            RecyclerView rankList = ViewBindings.findChildViewById(rootView, id);
            if (rankList == null) {
                break missingId;
            }
            // Each lookup searches under rootView, so slot views are found by ID however deeply
            // they sit in the tree. Each ID must be unique there for the right view to come back.
            id = R.id.firstBadge;
            ImageView firstBadge = ViewBindings.findChildViewById(rootView, id);
            if (firstBadge == null) {
                break missingId;
            }
            id = R.id.firstGroup;
            LinearLayout firstGroup = ViewBindings.findChildViewById(rootView, id);
            if (firstGroup == null) {
                break missingId;
            }
            id = R.id.firstHeadA;
            RoundedImageView firstHeadA = ViewBindings.findChildViewById(rootView, id);
            if (firstHeadA == null) {
                break missingId;
            }
            id = R.id.firstHeadB;
            RoundedImageView firstHeadB = ViewBindings.findChildViewById(rootView, id);
            if (firstHeadB == null) {
                break missingId;
            }
            id = R.id.firstIntimacy;
            TextView firstIntimacy = ViewBindings.findChildViewById(rootView, id);
            if (firstIntimacy == null) {
                break missingId;
            }
            id = R.id.firstItemLayout;
            RelativeLayout firstItemLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstItemLayout == null) {
                break missingId;
            }
            id = R.id.firstNickA;
            TextView firstNickA = ViewBindings.findChildViewById(rootView, id);
            if (firstNickA == null) {
                break missingId;
            }
            id = R.id.firstNickB;
            TextView firstNickB = ViewBindings.findChildViewById(rootView, id);
            if (firstNickB == null) {
                break missingId;
            }
            // Same eight lookups as the first slot, against the second slot's IDs.
            id = R.id.secondBadge;
            ImageView secondBadge = ViewBindings.findChildViewById(rootView, id);
            if (secondBadge == null) {
                break missingId;
            }
            id = R.id.secondGroup;
            LinearLayout secondGroup = ViewBindings.findChildViewById(rootView, id);
            if (secondGroup == null) {
                break missingId;
            }
            id = R.id.secondHeadA;
            RoundedImageView secondHeadA = ViewBindings.findChildViewById(rootView, id);
            if (secondHeadA == null) {
                break missingId;
            }
            id = R.id.secondHeadB;
            RoundedImageView secondHeadB = ViewBindings.findChildViewById(rootView, id);
            if (secondHeadB == null) {
                break missingId;
            }
            id = R.id.secondIntimacy;
            TextView secondIntimacy = ViewBindings.findChildViewById(rootView, id);
            if (secondIntimacy == null) {
                break missingId;
            }
            id = R.id.secondItemLayout;
            RelativeLayout secondItemLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondItemLayout == null) {
                break missingId;
            }
            id = R.id.secondNickA;
            TextView secondNickA = ViewBindings.findChildViewById(rootView, id);
            if (secondNickA == null) {
                break missingId;
            }
            id = R.id.secondNickB;
            TextView secondNickB = ViewBindings.findChildViewById(rootView, id);
            if (secondNickB == null) {
                break missingId;
            }
            // Same eight lookups again for the third slot; thirdNickB is the last check before
            // construction.
            id = R.id.thirdBadge;
            ImageView thirdBadge = ViewBindings.findChildViewById(rootView, id);
            if (thirdBadge == null) {
                break missingId;
            }
            id = R.id.thirdGroup;
            LinearLayout thirdGroup = ViewBindings.findChildViewById(rootView, id);
            if (thirdGroup == null) {
                break missingId;
            }
            id = R.id.thirdHeadA;
            RoundedImageView thirdHeadA = ViewBindings.findChildViewById(rootView, id);
            if (thirdHeadA == null) {
                break missingId;
            }
            id = R.id.thirdHeadB;
            RoundedImageView thirdHeadB = ViewBindings.findChildViewById(rootView, id);
            if (thirdHeadB == null) {
                break missingId;
            }
            id = R.id.thirdIntimacy;
            TextView thirdIntimacy = ViewBindings.findChildViewById(rootView, id);
            if (thirdIntimacy == null) {
                break missingId;
            }
            id = R.id.thirdItemLayout;
            RelativeLayout thirdItemLayout = ViewBindings.findChildViewById(rootView, id);
            if (thirdItemLayout == null) {
                break missingId;
            }
            id = R.id.thirdNickA;
            TextView thirdNickA = ViewBindings.findChildViewById(rootView, id);
            if (thirdNickA == null) {
                break missingId;
            }
            id = R.id.thirdNickB;
            TextView thirdNickB = ViewBindings.findChildViewById(rootView, id);
            if (thirdNickB == null) {
                break missingId;
            }

            // Argument order must match the constructor's parameter list exactly. Many parameters
            // share a type, so a swap would still compile and silently bind the wrong view to a
            // field.
            return new FragmentRankLoveBinding((LinearLayout) rootView, rootGroup, rankList, firstBadge, firstGroup, firstHeadA, firstHeadB, firstIntimacy, firstItemLayout, firstNickA, firstNickB, secondBadge, secondGroup, secondHeadA, secondHeadB, secondIntimacy, secondItemLayout, secondNickA, secondNickB, thirdBadge, thirdGroup, thirdHeadA, thirdHeadB, thirdIntimacy, thirdItemLayout, thirdNickA, thirdNickB);
        }
        // id still holds the failed ID here; getResourceName turns it into package:type/name text
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
