/*
 * Holds typed references to eight views inside an inflated R.layout.activity_task_center tree with
 * a LinearLayout root. Either inflate overload ends in bind. bind finds each id in field order,
 * throws naming the first absent one, and otherwise builds the instance through the private
 * constructor. The three RecyclerViews are exposed bare; nothing here sets their adapters or
 * layout managers.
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
 * View binding for R.layout.activity_task_center, in the form the view-binding generator gives.
 */
public final class ActivityTaskCenterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * R.id.iv_back also appears in ActivityTravelDetailBinding; each bind searches only below its
     * own root, so the shared name does not clash.
     */
    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView ruleButton;

    @NonNull
    public final RecyclerView rvSign;

    @NonNull
    public final TextView tvSignIn;

    /**
     * noviceTaskLayout and rvNoviceTask, like dailyTaskLayout and rvDailyTask, come from separate
     * ids, so a section's LinearLayout and its list are handled independently.
     */
    @NonNull
    public final LinearLayout noviceTaskLayout;

    @NonNull
    public final RecyclerView rvNoviceTask;

    @NonNull
    public final LinearLayout dailyTaskLayout;

    @NonNull
    public final RecyclerView rvDailyTask;

    /**
     * Private; reached only from bind once all eight lookups succeed.
     */
    private ActivityTaskCenterBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivBack,
            @NonNull TextView ruleButton,
            @NonNull RecyclerView rvSign,
            @NonNull TextView tvSignIn,
            @NonNull LinearLayout noviceTaskLayout,
            @NonNull RecyclerView rvNoviceTask,
            @NonNull LinearLayout dailyTaskLayout,
            @NonNull RecyclerView rvDailyTask) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ruleButton = ruleButton;
        this.rvSign = rvSign;
        this.tvSignIn = tvSignIn;
        this.noviceTaskLayout = noviceTaskLayout;
        this.rvNoviceTask = rvNoviceTask;
        this.dailyTaskLayout = dailyTaskLayout;
        this.rvDailyTask = rvDailyTask;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTaskCenterBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, so the root gets no LayoutParams from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTaskCenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater returning the layout root, which is what bind must
        // receive; attaching, if requested, is done next.
        View root = inflater.inflate(R.layout.activity_task_center, parent, false);
        // A true flag needs a non-null parent; otherwise addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTaskCenterBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so the error path can name it after a break.
        int id;
        missingId:
        {
            // Example: with rule_button absent, iv_back is found, id becomes R.id.rule_button, the
            // lookup returns null, and the six views after it are skipped.
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.rule_button;
            TextView ruleButton = ViewBindings.findChildViewById(rootView, id);
            if (ruleButton == null) {
                break missingId;
            }

            id = R.id.rv_sign;
            RecyclerView rvSign = ViewBindings.findChildViewById(rootView, id);
            if (rvSign == null) {
                break missingId;
            }

            id = R.id.tv_sign_in;
            TextView tvSignIn = ViewBindings.findChildViewById(rootView, id);
            if (tvSignIn == null) {
                break missingId;
            }

            id = R.id.novice_task_layout;
            LinearLayout noviceTaskLayout = ViewBindings.findChildViewById(rootView, id);
            if (noviceTaskLayout == null) {
                break missingId;
            }

            id = R.id.rv_novice_task;
            RecyclerView rvNoviceTask = ViewBindings.findChildViewById(rootView, id);
            if (rvNoviceTask == null) {
                break missingId;
            }

            id = R.id.daily_task_layout;
            LinearLayout dailyTaskLayout = ViewBindings.findChildViewById(rootView, id);
            if (dailyTaskLayout == null) {
                break missingId;
            }

            id = R.id.rv_daily_task;
            RecyclerView rvDailyTask = ViewBindings.findChildViewById(rootView, id);
            if (rvDailyTask == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException if the layout's root is not a
            // LinearLayout.
            return new ActivityTaskCenterBinding((LinearLayout) rootView, ivBack, ruleButton,
                    rvSign, tvSignIn, noviceTaskLayout, rvNoviceTask, dailyTaskLayout, rvDailyTask);
        }
        // Only a break leads here; the message carries the resource name rather than the raw int.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
