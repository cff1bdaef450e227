/*
 * Binds a list-item style layout with an icon, a label and an indicator view under a LinearLayout
 * root. bind resolves the three ids in order and throws a NullPointerException naming the first
 * absent one; otherwise it returns a binding with all fields set.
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
 * View binding for layout/trend_label_item.xml, as the view-binding generator writes it.
 */
public final class TrendLabelItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvLabel;

  /**
   * Declared as plain View, so the lookup accepts any widget class placed under this id.
   */
  @NonNull
  public final View viewIndicator;

  private TrendLabelItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIcon,
      @NonNull TextView tvLabel,
      @NonNull View viewIndicator) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvLabel = tvLabel;
    this.viewIndicator = viewIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrendLabelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrendLabelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's root because the inflater is not asked to attach; when attachToParent
    // is true, parent must not be null.
    View root = inflater.inflate(R.layout.trend_label_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrendLabelItemBinding bind(@NonNull View rootView) {
    int id;
    // If viewIndicator is missing, id equals R.id.viewIndicator when the break fires, after ivIcon
    // and tvLabel have been found.
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.viewIndicator;
      View viewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicator == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout causes ClassCastException here.
      return new TrendLabelItemBinding((LinearLayout) rootView, ivIcon, tvLabel, viewIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
