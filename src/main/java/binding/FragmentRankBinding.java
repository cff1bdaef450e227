/*
 * Builds a typed holder for a ranking screen's views by inflating one layout and looking up twenty
 * required children by resource id. The two inflate methods only create the view tree and hand it
 * to bind, so bind is where every lookup and check happens. Either all lookups succeed and the
 * private constructor stores the views in final fields, or the first missing id ends the process
 * with an exception naming it. Callers then reach the views through the public fields and the root
 * through getRoot.
 */
package binding;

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
 * View binding for R.layout.fragment_rank, in the form the view-binding generator gives.
 */
public final class FragmentRankBinding implements ViewBinding {
    /**
     * Kept private so the root is reached only through getRoot, which returns it typed as
     * LinearLayout rather than the plain View the interface declares.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Every view field is final and is set once by the constructor; bind passes only references
     * that have already passed a null check, so none of them is null after construction.
     */
    @NonNull
    public final LinearLayout extraLayout;

    @NonNull
    public final RecyclerView rankList;

    /**
     * The first, second and third groups each hold the same six kinds of view (avatar, badge,
     * item, layer, money, name), matched by their prefix, so code that fills one slot can be
     * repeated for another by changing only the prefix.
     */
    @NonNull
    public final RoundedImageView firstAvatar;

    @NonNull
    public final ImageView firstBadge;

    @NonNull
    public final LinearLayout firstItem;

    @NonNull
    public final RelativeLayout firstLayer;

    @NonNull
    public final TextView firstMoney;

    @NonNull
    public final TextView firstName;

    @NonNull
    public final RoundedImageView secondAvatar;

    @NonNull
    public final ImageView secondBadge;

    @NonNull
    public final LinearLayout secondItem;

    @NonNull
    public final RelativeLayout secondLayer;

    @NonNull
    public final TextView secondMoney;

    @NonNull
    public final TextView secondName;

    @NonNull
    public final RoundedImageView thirdAvatar;

    @NonNull
    public final ImageView thirdBadge;

    @NonNull
    public final LinearLayout thirdItem;

    @NonNull
    public final RelativeLayout thirdLayer;

    @NonNull
    public final TextView thirdMoney;

    @NonNull
    public final TextView thirdName;

    /**
     * Private, so an instance can only come from bind, and only after every required child has
     * been found.
     */
    private FragmentRankBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout extraLayout,
            @NonNull RecyclerView rankList,
            @NonNull RoundedImageView firstAvatar,
            @NonNull ImageView firstBadge,
            @NonNull LinearLayout firstItem,
            @NonNull RelativeLayout firstLayer,
            @NonNull TextView firstMoney,
            @NonNull TextView firstName,
            @NonNull RoundedImageView secondAvatar,
            @NonNull ImageView secondBadge,
            @NonNull LinearLayout secondItem,
            @NonNull RelativeLayout secondLayer,
            @NonNull TextView secondMoney,
            @NonNull TextView secondName,
            @NonNull RoundedImageView thirdAvatar,
            @NonNull ImageView thirdBadge,
            @NonNull LinearLayout thirdItem,
            @NonNull RelativeLayout thirdLayer,
            @NonNull TextView thirdMoney,
            @NonNull TextView thirdName) {
        this.rootView = rootView;
        this.extraLayout = extraLayout;
        this.rankList = rankList;
        this.firstAvatar = firstAvatar;
        this.firstBadge = firstBadge;
        this.firstItem = firstItem;
        this.firstLayer = firstLayer;
        this.firstMoney = firstMoney;
        this.firstName = firstName;
        this.secondAvatar = secondAvatar;
        this.secondBadge = secondBadge;
        this.secondItem = secondItem;
        this.secondLayer = secondLayer;
        this.secondMoney = secondMoney;
        this.secondName = secondName;
        this.thirdAvatar = thirdAvatar;
        this.thirdBadge = thirdBadge;
        this.thirdItem = thirdItem;
        this.thirdLayer = thirdLayer;
        this.thirdMoney = thirdMoney;
        this.thirdName = thirdName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same root instance on every call; nothing here replaces it after
        // construction.
        return rootView;
    }

    @NonNull
    public static FragmentRankBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached root: with no parent the inflater has no container to build
        // layout params from for the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRankBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can create layout params for the root from it, but
        // attachment is refused here and done separately below when asked for.
        View root = inflater.inflate(R.layout.fragment_rank, parent, false);
        if (attachToParent) {
            // Precondition: parent must be non-null whenever attachToParent is true, or this call
            // fails with a NullPointerException.
            parent.addView(root);
        }
        // The lookups run on the new root whether or not it was attached, so the parent does not
        // affect which views are found.
        return bind(root);
    }

    @NonNull
    public static FragmentRankBinding bind(@NonNull View rootView) {
        // Holds the id being looked up; since it is assigned before each lookup, on a break it
        // still names exactly the view that was not found.
        int id;
        // A break from this block skips the return and lands on the error code below; the block
        // ends in a return, so control only reaches the error code through a break.
        missingId:
        {
            id = R.id.extraLayout;
            // ViewBindings.findChildViewById searches the children of rootView and their
            // descendants, not rootView itself, and yields null when nothing has this id or
            // rootView is not a ViewGroup.
            LinearLayout extraLayout = ViewBindings.findChildViewById(rootView, id);
            if (extraLayout == null) {
                break missingId;
            }
            id = R.id.rankList;
            RecyclerView rankList = ViewBindings.findChildViewById(rootView, id);
            if (rankList == null) {
                break missingId;
            }
            // Lookups run in a fixed order and stop at the first null, so if both firstAvatar and
            // thirdName were absent the message would name only firstAvatar.
            id = R.id.firstAvatar;
            RoundedImageView firstAvatar = ViewBindings.findChildViewById(rootView, id);
            if (firstAvatar == null) {
                break missingId;
            }
            id = R.id.firstBadge;
            ImageView firstBadge = ViewBindings.findChildViewById(rootView, id);
            if (firstBadge == null) {
                break missingId;
            }
            id = R.id.firstItem;
            LinearLayout firstItem = ViewBindings.findChildViewById(rootView, id);
            if (firstItem == null) {
                break missingId;
            }
            id = R.id.firstLayer;
            RelativeLayout firstLayer = ViewBindings.findChildViewById(rootView, id);
            if (firstLayer == null) {
                break missingId;
            }
            id = R.id.firstMoney;
            TextView firstMoney = ViewBindings.findChildViewById(rootView, id);
            if (firstMoney == null) {
                break missingId;
            }
            id = R.id.firstName;
            TextView firstName = ViewBindings.findChildViewById(rootView, id);
            if (firstName == null) {
                break missingId;
            }
            id = R.id.secondAvatar;
            RoundedImageView secondAvatar = ViewBindings.findChildViewById(rootView, id);
            if (secondAvatar == null) {
                break missingId;
            }
            id = R.id.secondBadge;
            ImageView secondBadge = ViewBindings.findChildViewById(rootView, id);
            if (secondBadge == null) {
                break missingId;
            }
            id = R.id.secondItem;
            LinearLayout secondItem = ViewBindings.findChildViewById(rootView, id);
            if (secondItem == null) {
                break missingId;
            }
            id = R.id.secondLayer;
            RelativeLayout secondLayer = ViewBindings.findChildViewById(rootView, id);
            if (secondLayer == null) {
                break missingId;
            }
            id = R.id.secondMoney;
            TextView secondMoney = ViewBindings.findChildViewById(rootView, id);
            if (secondMoney == null) {
                break missingId;
            }
            id = R.id.secondName;
            TextView secondName = ViewBindings.findChildViewById(rootView, id);
            if (secondName == null) {
                break missingId;
            }
            id = R.id.thirdAvatar;
            RoundedImageView thirdAvatar = ViewBindings.findChildViewById(rootView, id);
            if (thirdAvatar == null) {
                break missingId;
            }
            id = R.id.thirdBadge;
            ImageView thirdBadge = ViewBindings.findChildViewById(rootView, id);
            if (thirdBadge == null) {
                break missingId;
            }
            id = R.id.thirdItem;
            LinearLayout thirdItem = ViewBindings.findChildViewById(rootView, id);
            if (thirdItem == null) {
                break missingId;
            }
            id = R.id.thirdLayer;
            RelativeLayout thirdLayer = ViewBindings.findChildViewById(rootView, id);
            if (thirdLayer == null) {
                break missingId;
            }
            id = R.id.thirdMoney;
            TextView thirdMoney = ViewBindings.findChildViewById(rootView, id);
            if (thirdMoney == null) {
                break missingId;
            }
            id = R.id.thirdName;
            TextView thirdName = ViewBindings.findChildViewById(rootView, id);
            if (thirdName == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout; a root of another type makes
            // it throw ClassCastException.
            return new FragmentRankBinding((LinearLayout) rootView, extraLayout, rankList, firstAvatar, firstBadge, firstItem, firstLayer, firstMoney, firstName, secondAvatar, secondBadge, secondItem, secondLayer, secondMoney, secondName, thirdAvatar, thirdBadge, thirdItem, thirdLayer, thirdMoney, thirdName);
        }
        // getResourceName turns the numeric id into its full package:type/entry name so the
        // message is readable; an id with no resource entry makes it throw
        // Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here instead of returning null means a caller never gets a binding with unset
        // fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
