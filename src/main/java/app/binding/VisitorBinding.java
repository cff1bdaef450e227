/*
 * Maps the activity_visitor layout onto a back image, two tab labels and a ViewPager, all under a
 * LinearLayout root. inflate hands the inflated root to bind. bind resolves each view in order and
 * throws on the first one missing, so a returned binding has all four set.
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
import androidx.viewpager.widget.ViewPager;

import com.yuxin.jinyun.R;

/**
 * View binding for layout/activity_visitor.xml, as the view-binding generator writes it.
 */
public final class VisitorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView leftTab;

  @NonNull
  public final TextView rightTab;

  /**
   * This is the androidx.viewpager ViewPager, not ViewPager2, so it is driven by a PagerAdapter
   * that callers set.
   */
  @NonNull
  public final ViewPager viewPager;

  private VisitorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backButton,
      @NonNull TextView leftTab,
      @NonNull TextView rightTab,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.leftTab = leftTab;
    this.rightTab = rightTab;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VisitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VisitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets its layout parameters apply. A true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_visitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VisitorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Field names do not follow the ids: backButton is read from tilt_left_img, leftTab from
      // tv_title_left_pinmi and rightTab from tv_title_right. So the error text names the id, not
      // the field.
      id = R.id.tilt_left_img;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.tv_title_left_pinmi;
      TextView leftTab = ViewBindings.findChildViewById(rootView, id);
      if (leftTab == null) {
        break missingId;
      }

      id = R.id.tv_title_right;
      TextView rightTab = ViewBindings.findChildViewById(rootView, id);
      if (rightTab == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's top element is a LinearLayout.
      return new VisitorBinding((LinearLayout) rootView, backButton, leftTab, rightTab, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
