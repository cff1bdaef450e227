/*
 * Binds one inflated item_service_rule view and exposes an icon and four text views as final
 * fields. Inflation goes through inflate, which defers to bind. bind is the only place that
 * constructs an instance, and it either finds all five views or throws. The object keeps only
 * these references; changing text or images goes straight to the views.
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
 * View binding for R.layout.item_service_rule.
 */
public final class ItemServiceRuleBinding implements ViewBinding {
  /**
   * The root passed to bind. Casting it to LinearLayout means a layout with a different top
   * element fails in bind, not later.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvServiceNum;

  @NonNull
  public final TextView tvScore;

  private ItemServiceRuleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon, @NonNull TextView tvCategory, @NonNull TextView tvType, @NonNull TextView tvServiceNum, @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvCategory = tvCategory;
    this.tvType = tvType;
    this.tvServiceNum = tvServiceNum;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is neither attached nor given layout params from a
   * container.
   */
  @NonNull
  public static ItemServiceRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent for layout params only. Attaching is done separately below
    // so that root is always the item view.
    View root = inflater.inflate(R.layout.item_service_rule, parent, false);
    // true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceRuleBinding bind(@NonNull View rootView) {
    // The first view missing from the layout stops binding; its id names it in the message.
    int id;
    missingId: {
      // Lookups go iv_icon, tv_category, tv_type, tv_service_num, tv_score. With several views
      // missing, only the earliest in this order appears in the message.
      id = R.id.iv_icon;
      // findChildViewById searches each child of the root in turn and returns the first match.
      // With two views sharing an id, the one under the earlier child wins.
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }
      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }
      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }
      id = R.id.tv_service_num;
      TextView tvServiceNum = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceNum == null) {
        break missingId;
      }
      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }
      // All five views were found. The cast of the root itself can still throw ClassCastException.
      return new ItemServiceRuleBinding((LinearLayout) rootView, ivIcon, tvCategory, tvType, tvServiceNum, tvScore);
    }
    // The id left from the failing lookup becomes a readable name, such as one ending in
    // id/tv_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
