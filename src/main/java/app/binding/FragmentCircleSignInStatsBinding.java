/*
 * Binds the fragment_circle_sign_in_stats layout to six TextViews and a ProgressBar under a
 * LinearLayout root. Both inflate overloads lead to bind, which resolves the ids in field order
 * and builds the binding only when every view is present. tv_task and tv_diamond are also ids in
 * the fragment_circle_sign_in layout; each binding searches only beneath its own root, so the two
 * can be used on one screen without one finding the other's views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yuxin.jinyun.R;

/**
 * View binding for R.layout.fragment_circle_sign_in_stats, in the form the view-binding generator gives.
 */
public final class FragmentCircleSignInStatsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTask;

    @NonNull
    public final TextView tvDiamond;

    @NonNull
    public final TextView tvVisitNum;

    @NonNull
    public final TextView tvSigninNum;

    @NonNull
    public final TextView tvOnlineNum;

    @NonNull
    public final TextView tvSurplusDia;

    /**
     * Typed as ProgressBar, so the element with id progress_bar must be a ProgressBar or subclass,
     * otherwise the lookup assignment throws a ClassCastException.
     */
    @NonNull
    public final ProgressBar progressBar;

    /**
     * Private so that only bind constructs instances, after it has checked that all seven views
     * exist.
     */
    private FragmentCircleSignInStatsBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvTask,
            @NonNull TextView tvDiamond,
            @NonNull TextView tvVisitNum,
            @NonNull TextView tvSigninNum,
            @NonNull TextView tvOnlineNum,
            @NonNull TextView tvSurplusDia,
            @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.tvTask = tvTask;
        this.tvDiamond = tvDiamond;
        this.tvVisitNum = tvVisitNum;
        this.tvSigninNum = tvSigninNum;
        this.tvOnlineNum = tvOnlineNum;
        this.tvSurplusDia = tvSurplusDia;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCircleSignInStatsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCircleSignInStatsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent for layout params without attaching; the manual add below
        // happens only when attachToParent is true and throws a NullPointerException if parent is
        // null.
        View root = inflater.inflate(R.layout.fragment_circle_sign_in_stats, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCircleSignInStatsBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Id is set before each lookup so that, after a break, it names the view that was
            // absent; with tv_visit_num and progress_bar both missing, tv_visit_num is reported
            // because it is checked earlier.
            id = R.id.tv_task;
            TextView tvTask = ViewBindings.findChildViewById(rootView, id);
            if (tvTask == null) {
                break missingId;
            }

            id = R.id.tv_diamond;
            TextView tvDiamond = ViewBindings.findChildViewById(rootView, id);
            if (tvDiamond == null) {
                break missingId;
            }

            id = R.id.tv_visit_num;
            TextView tvVisitNum = ViewBindings.findChildViewById(rootView, id);
            if (tvVisitNum == null) {
                break missingId;
            }

            id = R.id.tv_signin_num;
            TextView tvSigninNum = ViewBindings.findChildViewById(rootView, id);
            if (tvSigninNum == null) {
                break missingId;
            }

            id = R.id.tv_online_num;
            TextView tvOnlineNum = ViewBindings.findChildViewById(rootView, id);
            if (tvOnlineNum == null) {
                break missingId;
            }

            id = R.id.tv_surplus_dia;
            TextView tvSurplusDia = ViewBindings.findChildViewById(rootView, id);
            if (tvSurplusDia == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // Reached only when all seven lookups returned a view; the cast requires the root to
            // be a LinearLayout and throws a ClassCastException otherwise.
            return new FragmentCircleSignInStatsBinding((LinearLayout) rootView, tvTask, tvDiamond,
                    tvVisitNum, tvSigninNum, tvOnlineNum, tvSurplusDia, progressBar);
        }
        // Turns the remaining id into its resource name, such as one of the form
        // package:id/tv_surplus_dia, for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
