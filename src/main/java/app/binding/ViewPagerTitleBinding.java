/*
 * Gives typed access to a LinearLayout-rooted layout holding a ViewPager, a back container, a left
 * title image and three title labels. The only factory is bind, so the caller passes an
 * already-inflated view. bind resolves six ids in order and throws a NullPointerException naming
 * the first that is absent.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.yuxin.jinyun.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewPagerTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * bind does no setup on this ViewPager, so an adapter has to be attached elsewhere before it
   * shows pages.
   */
  @NonNull
  public final ViewPager mViewPager;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final ImageView tiltLeftImg;

  @NonNull
  public final TextView tvTitleLeft;

  @NonNull
  public final TextView tvTitleLeftPinmi;

  @NonNull
  public final TextView tvTitleRight;

  public ViewPagerTitleBinding(@NonNull LinearLayout rootView, @NonNull ViewPager mViewPager,
      @NonNull RelativeLayout rlBack, @NonNull ImageView tiltLeftImg,
      @NonNull TextView tvTitleLeft, @NonNull TextView tvTitleLeftPinmi,
      @NonNull TextView tvTitleRight) {
    this.rootView = rootView;
    this.mViewPager = mViewPager;
    this.rlBack = rlBack;
    this.tiltLeftImg = tiltLeftImg;
    this.tvTitleLeft = tvTitleLeft;
    this.tvTitleLeftPinmi = tvTitleLeftPinmi;
    this.tvTitleRight = tvTitleRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The ids are searched for beneath rootView, so the view passed must be the layout's top view,
   * which is then cast to LinearLayout.
   */
  @NonNull
  public static ViewPagerTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run in field order and stop at the first null. If tilt_left_img is missing,
      // the message names it and the three title labels are never looked up.
      id = R.id.mViewPager;
      ViewPager mViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.tilt_left_img;
      ImageView tiltLeftImg = ViewBindings.findChildViewById(rootView, id);
      if (tiltLeftImg == null) {
        break missingId;
      }

      id = R.id.tv_title_left;
      TextView tvTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLeft == null) {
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

      // A root of any type other than LinearLayout fails this cast with a ClassCastException
      // rather than the missing-view error.
      return new ViewPagerTitleBinding((LinearLayout) rootView, mViewPager, rlBack, tiltLeftImg,
          tvTitleLeft, tvTitleLeftPinmi, tvTitleRight);
    }
    // The failed id becomes its full resource name in package:id/name form, so the exception
    // points at the exact view to add or rename in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
