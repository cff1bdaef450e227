/*
 * Binds activity_feed_back_help: a version text view, five item text views and one LinearLayout
 * item, all under a LinearLayout root. bind looks up the seven ids in field order and stops at the
 * first missing one, throwing with its resource name. itemCheckUpdate is typed LinearLayout,
 * unlike its sibling items. If that element's type changes in the layout, this field's type must
 * change to match, or binding fails with ClassCastException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.yuxin.jinyun.R;

/**
 * View binding for R.layout.activity_feed_back_help, in the form the view-binding generator gives.
 */
public final class FeedBackHelpBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvVersion;

    @NonNull
    public final TextView itemIdeaFeedBack;

    @NonNull
    public final TextView itemContactUs;

    @NonNull
    public final TextView itemHelpList;

    @NonNull
    public final TextView itemAgreement;

    /**
     * The only item held as a LinearLayout rather than a TextView; its declared type must match
     * the layout element with this id.
     */
    @NonNull
    public final LinearLayout itemCheckUpdate;

    @NonNull
    public final TextView itemAboutUs;

    private FeedBackHelpBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvVersion,
            @NonNull TextView itemIdeaFeedBack,
            @NonNull TextView itemContactUs,
            @NonNull TextView itemHelpList,
            @NonNull TextView itemAgreement,
            @NonNull LinearLayout itemCheckUpdate,
            @NonNull TextView itemAboutUs) {
        this.rootView = rootView;
        this.tvVersion = tvVersion;
        this.itemIdeaFeedBack = itemIdeaFeedBack;
        this.itemContactUs = itemContactUs;
        this.itemHelpList = itemHelpList;
        this.itemAgreement = itemAgreement;
        this.itemCheckUpdate = itemCheckUpdate;
        this.itemAboutUs = itemAboutUs;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FeedBackHelpBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root element's XML layout attributes do not become layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FeedBackHelpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches directly. When attachToParent is true, addView runs on the
        // parent, which must then be non-null.
        View root = inflater.inflate(R.layout.activity_feed_back_help, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeedBackHelpBinding bind(@NonNull View rootView) {
        int id;
        // id always names the lookup in progress. If the first four views resolve but
        // itemAgreement does not, the message names itemAgreement, and itemCheckUpdate and
        // itemAboutUs are never looked up.
        missingId:
        {
            id = R.id.tvVersion;
            TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvVersion == null) {
                break missingId;
            }
            id = R.id.itemIdeaFeedBack;
            TextView itemIdeaFeedBack = ViewBindings.findChildViewById(rootView, id);
            if (itemIdeaFeedBack == null) {
                break missingId;
            }
            id = R.id.itemContactUs;
            TextView itemContactUs = ViewBindings.findChildViewById(rootView, id);
            if (itemContactUs == null) {
                break missingId;
            }
            id = R.id.itemHelpList;
            TextView itemHelpList = ViewBindings.findChildViewById(rootView, id);
            if (itemHelpList == null) {
                break missingId;
            }
            id = R.id.itemAgreement;
            TextView itemAgreement = ViewBindings.findChildViewById(rootView, id);
            if (itemAgreement == null) {
                break missingId;
            }
            id = R.id.itemCheckUpdate;
            // The lookup is generic, so a view under this id with a type other than LinearLayout
            // fails here with ClassCastException, not with the missing-view NullPointerException.
            LinearLayout itemCheckUpdate = ViewBindings.findChildViewById(rootView, id);
            if (itemCheckUpdate == null) {
                break missingId;
            }
            id = R.id.itemAboutUs;
            TextView itemAboutUs = ViewBindings.findChildViewById(rootView, id);
            if (itemAboutUs == null) {
                break missingId;
            }

            // The arguments must stay in the constructor's parameter order; the root cast throws
            // ClassCastException for a non-LinearLayout root.
            return new FeedBackHelpBinding((LinearLayout) rootView, tvVersion, itemIdeaFeedBack, itemContactUs, itemHelpList, itemAgreement, itemCheckUpdate, itemAboutUs);
        }
        // Converts the failing integer id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
