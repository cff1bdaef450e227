/*
 * Binds the activity_circle_sign_in_list layout: a LinearLayout root holding an AppBarLayout, a
 * back icon, left and right pointer icons, an indicator row, a RelativeLayout, a
 * SmartRefreshLayout, a RecyclerView and a ViewPager. Either inflate overload ends in bind, which
 * performs nine lookups in the order the fields are declared and stops at the first missing id.
 * The binding only stores references; paging, refreshing and list content are handled by whatever
 * code holds it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yuxin.jinyun.R;

public final class CircleSignInListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView back;

  /**
   * indicatorLayout is a LinearLayout like the root itself, but the two are separate views: the
   * root comes from getRoot and this one from ll_indicator.
   */
  @NonNull
  public final LinearLayout indicatorLayout;

  /**
   * rootLayout is the ll_root child, not the binding root; getRoot returns rootView instead.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView pointerLeft;

  @NonNull
  public final ImageView pointerRight;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView signInList;

  @NonNull
  public final ViewPager pager;

  /**
   * All ten references are stored as given; the two LinearLayouts and the two pointer ImageViews
   * share types, so their argument positions must not be swapped.
   */
  public CircleSignInListBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageView back, @NonNull LinearLayout indicatorLayout,
      @NonNull RelativeLayout rootLayout, @NonNull ImageView pointerLeft,
      @NonNull ImageView pointerRight, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView signInList, @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.back = back;
    this.indicatorLayout = indicatorLayout;
    this.rootLayout = rootLayout;
    this.pointerLeft = pointerLeft;
    this.pointerRight = pointerRight;
    this.refreshLayout = refreshLayout;
    this.signInList = signInList;
    this.pager = pager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleSignInListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent false, so the root is returned
    // detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleSignInListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, which keeps its return value the layout root for bind;
    // attachToParent is honoured by addView just below.
    View root = inflater.inflate(R.layout.activity_circle_sign_in_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleSignInListBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id left set for the error below.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.ll_indicator;
      LinearLayout indicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLayout == null) {
        break missingId;
      }

      id = R.id.ll_root;
      RelativeLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.pointer_left;
      ImageView pointerLeft = ViewBindings.findChildViewById(rootView, id);
      if (pointerLeft == null) {
        break missingId;
      }

      id = R.id.pointer_right;
      ImageView pointerRight = ViewBindings.findChildViewById(rootView, id);
      if (pointerRight == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_circle_sign_in;
      RecyclerView signInList = ViewBindings.findChildViewById(rootView, id);
      if (signInList == null) {
        break missingId;
      }

      // vp_sign_in is checked last, so for a layout missing only the pager, all eight earlier
      // lookups still run before the exception.
      id = R.id.vp_sign_in;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      return new CircleSignInListBinding((LinearLayout) rootView, appBar, back, indicatorLayout,
          rootLayout, pointerLeft, pointerRight, refreshLayout, signInList, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
