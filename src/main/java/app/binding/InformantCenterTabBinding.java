/*
 * Binds the tabbed informant-center screen: a back-button frame, a service ImageView, an
 * XTabLayout and a ViewPager under a LinearLayout root. Both inflate overloads end in bind, and
 * the one-argument form passes a null parent with no attachment. bind fetches the four children in
 * order and, on the first missing one, throws a NullPointerException carrying that id's resource
 * name. On success it casts the root and returns the holder.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.yuxin.jinyun.R;

public final class InformantCenterTabBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flBackBtn;

  @NonNull
  public final ImageView ivServiceBtn;

  /**
   * tabView and vpPage are only held here; connecting the tab layout to the pager is left to
   * whoever uses this binding.
   */
  @NonNull
  public final XTabLayout tabView;

  @NonNull
  public final ViewPager vpPage;

  public InformantCenterTabBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flBackBtn, @NonNull ImageView ivServiceBtn,
      @NonNull XTabLayout tabView, @NonNull ViewPager vpPage) {
    this.rootView = rootView;
    this.flBackBtn = flBackBtn;
    this.ivServiceBtn = ivServiceBtn;
    this.tabView = tabView;
    this.vpPage = vpPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InformantCenterTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InformantCenterTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attaching, so root is the LinearLayout itself rather than the
    // parent, which is what the cast in bind requires.
    View root = inflater.inflate(R.layout.act_informant_center_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InformantCenterTabBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one leaves the block.
    int id;
    missingId: {
      id = R.id.fl_back_btn;
      FrameLayout flBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (flBackBtn == null) {
        break missingId;
      }

      // Ids here are camelCase (ivServiceBtn, tabView, vpPage) beside fl_back_btn, so each R.id
      // reference must follow the resource's own spelling.
      id = R.id.ivServiceBtn;
      ImageView ivServiceBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceBtn == null) {
        break missingId;
      }

      id = R.id.tabView;
      XTabLayout tabView = ViewBindings.findChildViewById(rootView, id);
      if (tabView == null) {
        break missingId;
      }

      id = R.id.vpPage;
      ViewPager vpPage = ViewBindings.findChildViewById(rootView, id);
      if (vpPage == null) {
        break missingId;
      }

      return new InformantCenterTabBinding((LinearLayout) rootView, flBackBtn, ivServiceBtn,
          tabView, vpPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
