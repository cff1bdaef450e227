/*
 * Binds one row of the group_item_apply layout: an avatar image, a name, a status label and agree
 * and reject buttons under a LinearLayout root. inflate always takes the parent argument, which
 * may be null, and ends in bind. bind looks the five children up in the order avatar, agree, name,
 * reject, status and throws for the first one it misses.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yuxin.jinyun.R;

public final class GroupItemApplyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageFilterView avatar;

  @NonNull
  public final TextView agree;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView reject;

  @NonNull
  public final TextView status;

  /**
   * Four of the parameters are TextViews, so passing agree, name, reject and status out of order
   * still compiles; the order must match this signature.
   */
  public GroupItemApplyBinding(@NonNull LinearLayout rootView, @NonNull ImageFilterView avatar,
      @NonNull TextView agree, @NonNull TextView name, @NonNull TextView reject,
      @NonNull TextView status) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.agree = agree;
    this.name = name;
    this.reject = reject;
    this.status = status;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupItemApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets the row's own root; when attachToParent is true the row is
    // added afterwards with addView.
    View root = inflater.inflate(R.layout.group_item_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupItemApplyBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id left set for the error below.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      ImageFilterView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView agree = ViewBindings.findChildViewById(rootView, id);
      if (agree == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_reject;
      TextView reject = ViewBindings.findChildViewById(rootView, id);
      if (reject == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // Reached only when every lookup found its view, so none of the fields is null.
      return new GroupItemApplyBinding((LinearLayout) rootView, avatar, agree, name, reject,
          status);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
