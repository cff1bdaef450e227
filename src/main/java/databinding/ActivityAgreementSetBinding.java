/*
 * Wraps the agreement-set layout, keeping its LinearLayout root and three TextViews. Every path
 * ends in bind, which returns a binding only when all three ids resolve under the root and
 * otherwise throws with the first missing id's resource name.
 */
package databinding;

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
 * View binding for R.layout.activity_agreement_set (bound views only).
 */
public final class ActivityAgreementSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvUserAgreement;

  @NonNull
  public final TextView tvPrivacyAgreement;

  /**
   * Private and reached only from bind, after the three TextViews were found, so none of the
   * fields holds null.
   */
  private ActivityAgreementSetBinding(@NonNull LinearLayout rootView, @NonNull TextView tvVersion,
      @NonNull TextView tvUserAgreement, @NonNull TextView tvPrivacyAgreement) {
    this.rootView = rootView;
    this.tvVersion = tvVersion;
    this.tvUserAgreement = tvUserAgreement;
    this.tvPrivacyAgreement = tvPrivacyAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgreementSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgreementSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // A parent is passed even though attaching is done by hand below. A null parent is fine here,
    // but not together with attachToParent true.
    View root = inflater.inflate(R.layout.activity_agreement_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgreementSetBinding bind(@NonNull View rootView) {
    // The first view missing from the layout stops binding; its id names it in the message.
    int id;
    missingId: {
      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tv_user_agreement;
      TextView tvUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      id = R.id.tv_privacy_agreement;
      TextView tvPrivacyAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyAgreement == null) {
        break missingId;
      }
      // All three lookups succeeded. The root is cast to LinearLayout, which fails with
      // ClassCastException on a layout whose top view is some other type.
      return new ActivityAgreementSetBinding((LinearLayout) rootView, tvVersion, tvUserAgreement,
          tvPrivacyAgreement);
    }
    // For example, if only tv_privacy_agreement is absent, the first two lookups pass and the
    // message ends in that id's full name, of the form package:id/tv_privacy_agreement.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
