/*
 * Holds the nine required child views of the activity_certification_audit layout under a
 * LinearLayout root and hands them out as public final fields. Either inflate overload builds the
 * view tree and passes its root to bind. bind looks each child up by id in a fixed order and calls
 * the private constructor only once all nine are found. The fields are final, so a binding stays
 * tied to the one tree it was built from.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yuxin.jinyun.R;

/**
 * View binding for R.layout.activity_certification_audit (bound views only).
 */
public final class ActivityCertificationAuditBinding implements ViewBinding {
  /**
   * Root of the inflated tree, reached through getRoot; it is typed LinearLayout because bind
   * casts the root view to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final TextView tvUserCode;

  @NonNull
  public final TextView tvCopyId;

  @NonNull
  public final TextView tvGroupAuthWx;

  @NonNull
  public final TextView tvCopyWx;

  @NonNull
  public final TextView tvGroupAuthWxNew;

  @NonNull
  public final TextView tvCopyWxNew;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after every lookup
   * has returned a view.
   */
  private ActivityCertificationAuditBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout titleBar, @NonNull ImageView ivBack, @NonNull TextView tvRefresh,
      @NonNull TextView tvUserCode, @NonNull TextView tvCopyId, @NonNull TextView tvGroupAuthWx,
      @NonNull TextView tvCopyWx, @NonNull TextView tvGroupAuthWxNew,
      @NonNull TextView tvCopyWxNew) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.ivBack = ivBack;
    this.tvRefresh = tvRefresh;
    this.tvUserCode = tvUserCode;
    this.tvCopyId = tvCopyId;
    this.tvGroupAuthWx = tvGroupAuthWx;
    this.tvCopyWx = tvCopyWx;
    this.tvGroupAuthWxNew = tvGroupAuthWxNew;
    this.tvCopyWxNew = tvCopyWxNew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCertificationAuditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCertificationAuditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent lets the inflater take layout params from it, while false keeps it from
    // attaching the root; attaching, when asked, is done on the next lines.
    View root = inflater.inflate(R.layout.activity_certification_audit, parent, false);
    // A true attachToParent with a null parent reaches parent.addView and throws
    // NullPointerException, so callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCertificationAuditBinding bind(@NonNull View rootView) {
    // The first view missing from the layout stops binding; its id names it in the message.
    int id;
    missingId: {
      // id is reassigned before each lookup, so when a break fires it still holds the id that
      // failed; a missing tv_copy_id, for example, leaves id equal to R.id.tv_copy_id.
      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      id = R.id.tv_user_code;
      TextView tvUserCode = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCode == null) {
        break missingId;
      }

      id = R.id.tv_copy_id;
      TextView tvCopyId = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyId == null) {
        break missingId;
      }

      id = R.id.tv_group_auth_wx;
      TextView tvGroupAuthWx = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupAuthWx == null) {
        break missingId;
      }

      id = R.id.tv_copy_wx;
      TextView tvCopyWx = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyWx == null) {
        break missingId;
      }

      id = R.id.tv_group_auth_wx_new;
      TextView tvGroupAuthWxNew = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupAuthWxNew == null) {
        break missingId;
      }

      id = R.id.tv_copy_wx_new;
      TextView tvCopyWxNew = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyWxNew == null) {
        break missingId;
      }
      // Throws ClassCastException if the root given to bind is not a LinearLayout, even when all
      // nine children were found.
      return new ActivityCertificationAuditBinding((LinearLayout) rootView, titleBar, ivBack,
          tvRefresh, tvUserCode, tvCopyId, tvGroupAuthWx, tvCopyWx, tvGroupAuthWxNew, tvCopyWxNew);
    }
    // Reached only through a break; getResourceName turns the int id into a name of the form
    // package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
