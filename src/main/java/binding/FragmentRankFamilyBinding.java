/*
 * Inflates a family ranking layout and binds twenty required views: a container, a RecyclerView,
 * and three groups of six views for the first, second and third places. The inflate methods create
 * the tree and defer to bind, which looks up each id in a fixed order on the new root. All lookups
 * must succeed before the private constructor runs and stores every view in a final public field.
 * The first id that is not found ends bind with a NullPointerException carrying its resource name,
 * so no partial holder is ever built.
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
 * View binding for R.layout.fragment_rank_family, in the form the view-binding generator gives.
 */
public final class FragmentRankFamilyBinding implements ViewBinding {
    /**
     * Exposed only through getRoot, which narrows the returned type to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public view field is final and assigned only in the constructor, and bind checks every
     * reference for null before passing it, so these fields are never null on a built instance.
     */
    @NonNull
    public final LinearLayout listContainer;

    @NonNull
    public final RecyclerView rankRecyclerView;

    /**
     * The three place groups share one shape (badge, head image, layout, name text, panel, score
     * text) and differ only in their first, second or third prefix.
     */
    @NonNull
    public final ImageView firstBadge;

    @NonNull
    public final RoundedImageView firstHeadImage;

    @NonNull
    public final RelativeLayout firstLayout;

    @NonNull
    public final TextView firstNameText;

    @NonNull
    public final LinearLayout firstPanel;

    @NonNull
    public final TextView firstScoreText;

    @NonNull
    public final ImageView secondBadge;

    @NonNull
    public final RoundedImageView secondHeadImage;

    @NonNull
    public final RelativeLayout secondLayout;

    @NonNull
    public final TextView secondNameText;

    @NonNull
    public final LinearLayout secondPanel;

    @NonNull
    public final TextView secondScoreText;

    @NonNull
    public final ImageView thirdBadge;

    @NonNull
    public final RoundedImageView thirdHeadImage;

    @NonNull
    public final RelativeLayout thirdLayout;

    @NonNull
    public final TextView thirdNameText;

    @NonNull
    public final LinearLayout thirdPanel;

    @NonNull
    public final TextView thirdScoreText;

    /**
     * Private; reached only from bind once all twenty lookups have returned views.
     */
    private FragmentRankFamilyBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout listContainer,
            @NonNull RecyclerView rankRecyclerView,
            @NonNull ImageView firstBadge,
            @NonNull RoundedImageView firstHeadImage,
            @NonNull RelativeLayout firstLayout,
            @NonNull TextView firstNameText,
            @NonNull LinearLayout firstPanel,
            @NonNull TextView firstScoreText,
            @NonNull ImageView secondBadge,
            @NonNull RoundedImageView secondHeadImage,
            @NonNull RelativeLayout secondLayout,
            @NonNull TextView secondNameText,
            @NonNull LinearLayout secondPanel,
            @NonNull TextView secondScoreText,
            @NonNull ImageView thirdBadge,
            @NonNull RoundedImageView thirdHeadImage,
            @NonNull RelativeLayout thirdLayout,
            @NonNull TextView thirdNameText,
            @NonNull LinearLayout thirdPanel,
            @NonNull TextView thirdScoreText) {
        this.rootView = rootView;
        this.listContainer = listContainer;
        this.rankRecyclerView = rankRecyclerView;
        this.firstBadge = firstBadge;
        this.firstHeadImage = firstHeadImage;
        this.firstLayout = firstLayout;
        this.firstNameText = firstNameText;
        this.firstPanel = firstPanel;
        this.firstScoreText = firstScoreText;
        this.secondBadge = secondBadge;
        this.secondHeadImage = secondHeadImage;
        this.secondLayout = secondLayout;
        this.secondNameText = secondNameText;
        this.secondPanel = secondPanel;
        this.secondScoreText = secondScoreText;
        this.thirdBadge = thirdBadge;
        this.thirdHeadImage = thirdHeadImage;
        this.thirdLayout = thirdLayout;
        this.thirdNameText = thirdNameText;
        this.thirdPanel = thirdPanel;
        this.thirdScoreText = thirdScoreText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Gives back the root passed to the constructor; the field is final, so it is the same
        // object on every call.
        return rootView;
    }

    @NonNull
    public static FragmentRankFamilyBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment, leaving the root without layout params from
        // any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRankFamilyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater only for layout params; the false flag stops it
        // attaching, and the check below attaches instead.
        View root = inflater.inflate(R.layout.fragment_rank_family, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent makes this call throw NullPointerException,
            // so the flag needs a real parent.
            parent.addView(root);
        }
        // The same bind path serves inflation and binding of an existing view, so the
        // required-view checks are in one place.
        return bind(root);
    }

    @NonNull
    public static FragmentRankFamilyBinding bind(@NonNull View rootView) {
        // Updated before every lookup, so after a break it holds the id of the view that could not
        // be found.
        int id;
        // Breaking out of this labeled block is the only way to reach the error code, because the
        // block's last statement returns.
        missingId:
        {
            id = R.id.listContainer;
            // The lookup covers rootView's children and their descendants but not rootView itself,
            // returning null when no such id exists under it.
            LinearLayout listContainer = ViewBindings.findChildViewById(rootView, id);
            if (listContainer == null) {
                break missingId;
            }
            id = R.id.rankRecyclerView;
            RecyclerView rankRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (rankRecyclerView == null) {
                break missingId;
            }
            // Checking stops at the first null in this sequence, so with firstBadge and
            // thirdScoreText both absent the exception names firstBadge alone.
            id = R.id.firstBadge;
            ImageView firstBadge = ViewBindings.findChildViewById(rootView, id);
            if (firstBadge == null) {
                break missingId;
            }
            id = R.id.firstHeadImage;
            RoundedImageView firstHeadImage = ViewBindings.findChildViewById(rootView, id);
            if (firstHeadImage == null) {
                break missingId;
            }
            id = R.id.firstLayout;
            RelativeLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstLayout == null) {
                break missingId;
            }
            id = R.id.firstNameText;
            TextView firstNameText = ViewBindings.findChildViewById(rootView, id);
            if (firstNameText == null) {
                break missingId;
            }
            id = R.id.firstPanel;
            LinearLayout firstPanel = ViewBindings.findChildViewById(rootView, id);
            if (firstPanel == null) {
                break missingId;
            }
            id = R.id.firstScoreText;
            TextView firstScoreText = ViewBindings.findChildViewById(rootView, id);
            if (firstScoreText == null) {
                break missingId;
            }
            id = R.id.secondBadge;
            ImageView secondBadge = ViewBindings.findChildViewById(rootView, id);
            if (secondBadge == null) {
                break missingId;
            }
            id = R.id.secondHeadImage;
            RoundedImageView secondHeadImage = ViewBindings.findChildViewById(rootView, id);
            if (secondHeadImage == null) {
                break missingId;
            }
            id = R.id.secondLayout;
            RelativeLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondLayout == null) {
                break missingId;
            }
            id = R.id.secondNameText;
            TextView secondNameText = ViewBindings.findChildViewById(rootView, id);
            if (secondNameText == null) {
                break missingId;
            }
            id = R.id.secondPanel;
            LinearLayout secondPanel = ViewBindings.findChildViewById(rootView, id);
            if (secondPanel == null) {
                break missingId;
            }
            id = R.id.secondScoreText;
            TextView secondScoreText = ViewBindings.findChildViewById(rootView, id);
            if (secondScoreText == null) {
                break missingId;
            }
            id = R.id.thirdBadge;
            ImageView thirdBadge = ViewBindings.findChildViewById(rootView, id);
            if (thirdBadge == null) {
                break missingId;
            }
            id = R.id.thirdHeadImage;
            RoundedImageView thirdHeadImage = ViewBindings.findChildViewById(rootView, id);
            if (thirdHeadImage == null) {
                break missingId;
            }
            id = R.id.thirdLayout;
            RelativeLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
            if (thirdLayout == null) {
                break missingId;
            }
            id = R.id.thirdNameText;
            TextView thirdNameText = ViewBindings.findChildViewById(rootView, id);
            if (thirdNameText == null) {
                break missingId;
            }
            id = R.id.thirdPanel;
            LinearLayout thirdPanel = ViewBindings.findChildViewById(rootView, id);
            if (thirdPanel == null) {
                break missingId;
            }
            id = R.id.thirdScoreText;
            TextView thirdScoreText = ViewBindings.findChildViewById(rootView, id);
            if (thirdScoreText == null) {
                break missingId;
            }

            // The root is cast to LinearLayout; any other root type makes this throw
            // ClassCastException.
            return new FragmentRankFamilyBinding((LinearLayout) rootView, listContainer, rankRecyclerView, firstBadge, firstHeadImage, firstLayout, firstNameText, firstPanel, firstScoreText, secondBadge, secondHeadImage, secondLayout, secondNameText, secondPanel, secondScoreText, thirdBadge, thirdHeadImage, thirdLayout, thirdNameText, thirdPanel, thirdScoreText);
        }
        // Turns the failing numeric id into its full resource name, such as package:id/entry, for
        // the message; an id with no resource entry makes this throw Resources.NotFoundException.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps callers from receiving a binding with missing
        // views.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
