/*
 * Binds the autonym-approve layout: two EditTexts, two ImageViews, two RelativeLayouts and two
 * TextViews, kept as public fields next to the LinearLayout root. Both inflate overloads run into
 * bind, which searches the eight ids in a fixed order. It builds the binding only when every one
 * resolves and otherwise throws a NullPointerException naming the first id that did not.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
 * View binding for R.layout.activity_autonym_approve (bound views only).
 */
public final class ActivityAutonymApproveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etIdCard;

  @NonNull
  public final ImageView ivFrontImage;

  @NonNull
  public final ImageView ivBackImage;

  @NonNull
  public final RelativeLayout frontPickView;

  @NonNull
  public final RelativeLayout backPickView;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Private constructor fed only by bind, in the same order as the lookups. Every argument has
   * been checked there, so the fields are never null.
   */
  private ActivityAutonymApproveBinding(@NonNull LinearLayout rootView, @NonNull EditText etName, @NonNull EditText etIdCard, @NonNull ImageView ivFrontImage, @NonNull ImageView ivBackImage, @NonNull RelativeLayout frontPickView, @NonNull RelativeLayout backPickView, @NonNull TextView tvNotice, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etName = etName;
    this.etIdCard = etIdCard;
    this.ivFrontImage = ivFrontImage;
    this.ivBackImage = ivBackImage;
    this.frontPickView = frontPickView;
    this.backPickView = backPickView;
    this.tvNotice = tvNotice;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAutonymApproveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAutonymApproveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation does not attach by itself. When attachToParent is true the root is added to parent
    // after inflating, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_autonym_approve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAutonymApproveBinding bind(@NonNull View rootView) {
    // The first view missing from the layout stops binding; its id names it in the message.
    int id;
    // id is set before every lookup so that a break leaves behind exactly the id that failed, with
    // no flag or extra variable.
    missingId: {
      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etIdCard;
      EditText etIdCard = ViewBindings.findChildViewById(rootView, id);
      if (etIdCard == null) {
        break missingId;
      }

      id = R.id.ivFrontImage;
      ImageView ivFrontImage = ViewBindings.findChildViewById(rootView, id);
      if (ivFrontImage == null) {
        break missingId;
      }

      id = R.id.ivBackImage;
      ImageView ivBackImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBackImage == null) {
        break missingId;
      }

      id = R.id.frontPickView;
      RelativeLayout frontPickView = ViewBindings.findChildViewById(rootView, id);
      if (frontPickView == null) {
        break missingId;
      }

      id = R.id.backPickView;
      RelativeLayout backPickView = ViewBindings.findChildViewById(rootView, id);
      if (backPickView == null) {
        break missingId;
      }

      id = R.id.tvNotice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }
      // All eight views were found. The cast requires the top view of the layout to be a
      // LinearLayout, or ClassCastException is thrown.
      return new ActivityAutonymApproveBinding((LinearLayout) rootView, etName, etIdCard, ivFrontImage, ivBackImage, frontPickView, backPickView, tvNotice, tvSubmit);
    }
    // The lookups stop at the first gap. For example, if frontPickView is missing, etName through
    // ivBackImage were found, backPickView, tvNotice and tvSubmit are never searched, and the
    // message names frontPickView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
