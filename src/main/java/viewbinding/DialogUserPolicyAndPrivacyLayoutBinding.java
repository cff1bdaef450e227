/*
 * Four TextViews are bound from a layout whose root must be a LinearLayout. Both inflate overloads
 * end in bind(), so every binding goes through the same checks. bind() looks the views up in a
 * fixed order and throws a NullPointerException naming the first id it cannot find.
 */
package viewbinding;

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
 * View binding for R.layout.dialog_user_policy_and_privacy_layout (bound views only).
 */
public final class DialogUserPolicyAndPrivacyLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPolicyLinks;

  @NonNull
  public final TextView userDisagree;

  @NonNull
  public final TextView userAgree;

  private DialogUserPolicyAndPrivacyLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvContent, @NonNull TextView tvPolicyLinks, @NonNull TextView userDisagree,
      @NonNull TextView userAgree) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvPolicyLinks = tvPolicyLinks;
    this.userDisagree = userDisagree;
    this.userAgree = userAgree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserPolicyAndPrivacyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is inflated without a parent, so layout params from the root's XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserPolicyAndPrivacyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than the parent, which
    // bind() needs. When attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.dialog_user_policy_and_privacy_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserPolicyAndPrivacyLayoutBinding bind(@NonNull View rootView) {
    // The first view missing from the layout stops binding; its id names it in the message.
    int id;
    // Because id is assigned before each lookup, the value left in it at a break is exactly the
    // view that was missing.
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_policy_links;
      TextView tvPolicyLinks = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicyLinks == null) {
        break missingId;
      }

      id = R.id.user_disagree;
      TextView userDisagree = ViewBindings.findChildViewById(rootView, id);
      if (userDisagree == null) {
        break missingId;
      }

      id = R.id.user_agree;
      TextView userAgree = ViewBindings.findChildViewById(rootView, id);
      if (userAgree == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the given root is not a LinearLayout, even when all
      // four children are found.
      return new DialogUserPolicyAndPrivacyLayoutBinding((LinearLayout) rootView, tvContent,
          tvPolicyLinks, userDisagree, userAgree);
    }
    // getResourceName returns the full "package:type/entry" form, so the message gives the layout
    // id's entry name, such as tv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
