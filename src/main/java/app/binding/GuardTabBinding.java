/*
 * Gives typed access to the views of a RelativeLayout-rooted layout: a background image, back and
 * tab containers, a left title image, two title labels and a ViewPager. The only factory is bind,
 * so the caller supplies a view that is already inflated. bind resolves seven ids in order and
 * throws on the first it cannot find.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.yuxin.jinyun.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GuardTabBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGuardBg;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlTab;

  @NonNull
  public final ImageView tiltLeftImg;

  @NonNull
  public final TextView tvTitleLeftPinmi;

  @NonNull
  public final TextView tvTitleRight;

  @NonNull
  public final ViewPager viewPager;

  public GuardTabBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivGuardBg,
      @NonNull RelativeLayout rlBack, @NonNull RelativeLayout rlTab,
      @NonNull ImageView tiltLeftImg, @NonNull TextView tvTitleLeftPinmi,
      @NonNull TextView tvTitleRight, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivGuardBg = ivGuardBg;
    this.rlBack = rlBack;
    this.rlTab = rlTab;
    this.tiltLeftImg = tiltLeftImg;
    this.tvTitleLeftPinmi = tvTitleLeftPinmi;
    this.tvTitleRight = tvTitleRight;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The ids are searched for beneath rootView, so the view passed must be the top of the layout,
   * which is then cast to RelativeLayout.
   */
  @NonNull
  public static GuardTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ids here mix camelCase and underscore names. Each field takes the camelCase form of its
      // id, so R.id.rl_back maps to rlBack while R.id.rlTab keeps its name.
      id = R.id.ivGuardBg;
      ImageView ivGuardBg = ViewBindings.findChildViewById(rootView, id);
      if (ivGuardBg == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.rlTab;
      RelativeLayout rlTab = ViewBindings.findChildViewById(rootView, id);
      if (rlTab == null) {
        break missingId;
      }

      id = R.id.tilt_left_img;
      ImageView tiltLeftImg = ViewBindings.findChildViewById(rootView, id);
      if (tiltLeftImg == null) {
        break missingId;
      }

      id = R.id.tv_title_left_pinmi;
      TextView tvTitleLeftPinmi = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLeftPinmi == null) {
        break missingId;
      }

      id = R.id.tv_title_right;
      TextView tvTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRight == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with a ClassCastException after all
      // seven lookups have passed.
      return new GuardTabBinding((RelativeLayout) rootView, ivGuardBg, rlBack, rlTab, tiltLeftImg,
          tvTitleLeftPinmi, tvTitleRight, viewPager);
    }
    // Only the id that failed reaches this point, turned into its full resource name so the
    // message points at one entry in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
