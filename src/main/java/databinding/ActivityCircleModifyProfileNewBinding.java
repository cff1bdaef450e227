/*
 * Binds the eight required child views of activity_circle_modify_profile_new to public final
 * fields under a LinearLayout root. The views are a RelativeLayout, four ImageViews, two TextViews
 * and a ViewPager2. The inflate overloads produce the tree and pass its root to bind. bind finds
 * each id in order and calls the private constructor only if none is missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.yuxin.jinyun.R;

/**
 * View binding for R.layout.activity_circle_modify_profile_new (bound views only).
 */
public final class ActivityCircleModifyProfileNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout titleBar;

  /**
   * An ImageView, unlike btnNext which is a TextView; bind assigns each to its declared type, so
   * the layout's views must match.
   */
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivStep1;

  @NonNull
  public final ImageView ivStep2;

  @NonNull
  public final ImageView ivStep3;

  /**
   * Filled from R.id.view_pager.
   */
  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TextView btnNext;

  /**
   * Private, so bind is the only caller and every argument it passes has passed a null check.
   */
  private ActivityCircleModifyProfileNewBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout titleBar, @NonNull ImageView btnBack, @NonNull TextView tvTitle,
      @NonNull ImageView ivStep1, @NonNull ImageView ivStep2, @NonNull ImageView ivStep3,
      @NonNull ViewPager2 viewPager, @NonNull TextView btnNext) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.btnBack = btnBack;
    this.tvTitle = tvTitle;
    this.ivStep1 = ivStep1;
    this.ivStep2 = ivStep2;
    this.ivStep3 = ivStep3;
    this.viewPager = viewPager;
    this.btnNext = btnNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCircleModifyProfileNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflate(inflater, null, false): no parent is used for layout params and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCircleModifyProfileNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attach set to false; attaching happens only in the addView below, which throws
    // NullPointerException if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.activity_circle_modify_profile_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCircleModifyProfileNewBinding bind(@NonNull View rootView) {
    // The first view missing from the layout stops binding; its id names it in the message.
    int id;
    missingId: {
      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The three step images are looked up one after another; if iv_step_1 is missing, iv_step_2
      // and iv_step_3 are not searched and only iv_step_1 is reported.
      id = R.id.iv_step_1;
      ImageView ivStep1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStep1 == null) {
        break missingId;
      }

      id = R.id.iv_step_2;
      ImageView ivStep2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStep2 == null) {
        break missingId;
      }

      id = R.id.iv_step_3;
      ImageView ivStep3 = ViewBindings.findChildViewById(rootView, id);
      if (ivStep3 == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // A view with this id that is not a ViewPager2 causes a ClassCastException at this
      // assignment.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.btn_next;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }
      // Throws ClassCastException when the root passed to bind is not a LinearLayout.
      return new ActivityCircleModifyProfileNewBinding((LinearLayout) rootView, titleBar, btnBack,
          tvTitle, ivStep1, ivStep2, ivStep3, viewPager, btnNext);
    }
    // Reached only through a break, so id holds the failed lookup; getResourceName renders it in
    // the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
