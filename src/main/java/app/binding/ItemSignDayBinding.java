/*
 * Binds one inflated item_sign_day view, giving typed access to an inner container, a day label,
 * an icon and a money label. inflate creates the view and passes it to bind. bind finds each child
 * by id and returns the binding only when all four exist. Nothing beyond the view references is
 * stored.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yuxin.jinyun.R;

/**
 * View binding for R.layout.item_sign_day.
 */
public final class ItemSignDayBinding implements ViewBinding {
  /**
   * The item's outer LinearLayout, which is the view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout found by id beneath the root, so it is a different object from rootView.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvMoney;

  private ItemSignDayBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llContainer, @NonNull TextView tvDay, @NonNull ImageView ivIcon, @NonNull TextView tvMoney) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.tvDay = tvDay;
    this.ivIcon = ivIcon;
    this.tvMoney = tvMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching; the returned root has no container layout params.
   */
  @NonNull
  public static ItemSignDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching to the parent is kept out of the inflater call and done below, so bind always
    // receives the item view.
    View root = inflater.inflate(R.layout.item_sign_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignDayBinding bind(@NonNull View rootView) {
    // The first view missing from the layout stops binding; its id names it in the message.
    int id;
    missingId: {
      id = R.id.ll_container;
      // Checked first, so a missing ll_container is reported even if the other three are also
      // absent. A view with this id that is not a LinearLayout throws ClassCastException here.
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }
      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }
      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }
      // The root must itself be a LinearLayout, or this cast throws.
      return new ItemSignDayBinding((LinearLayout) rootView, llContainer, tvDay, ivIcon, tvMoney);
    }
    // The remaining id names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
