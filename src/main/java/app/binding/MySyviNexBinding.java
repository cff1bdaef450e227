/*
 * Binds the activity_my_dress_up layout. Its LinearLayout root contains three ImageViews, a
 * RelativeLayout, two tab groups (each a LinearLayout, a TextView and a plain View) and a
 * ViewPager. inflate produces the tree and hands it to bind. bind checks the eleven child ids in
 * field order and builds the binding only once all are found. The first absent id stops the
 * lookups and is reported in a NullPointerException, so a returned binding never holds a null
 * field.
 */
package app.binding;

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
import androidx.viewpager.widget.ViewPager;

import com.yuxin.jinyun.R;

/**
 * View binding for layout/activity_my_dress_up.xml, as the view-binding generator writes it.
 */
public final class MySyviNexBinding implements ViewBinding {
  /**
   * getRoot returns this typed as LinearLayout. bind casts the given view to LinearLayout only
   * after all eleven lookups.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final RelativeLayout rlSvga;

  @NonNull
  public final LinearLayout layoutFirstTab;

  @NonNull
  public final TextView tvFirstTab;

  /**
   * Typed as plain View, so any view class at this id is accepted. Only View methods, such as
   * visibility or background, are available without a further cast.
   */
  @NonNull
  public final View lineFirstTab;

  @NonNull
  public final LinearLayout layoutSecondTab;

  @NonNull
  public final TextView tvSecondTab;

  @NonNull
  public final View lineSecondTab;

  /**
   * This is the androidx ViewPager, not ViewPager2. The layout element at this id must be that
   * class or a subclass, or the lookup's cast fails.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Parameters must stay in the same order as the arguments of bind's final call. Several share a
   * type (three ImageViews, two TextViews, two plain Views), so a swap would compile but bind the
   * wrong views.
   */
  private MySyviNexBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack,
      @NonNull ImageView ivAvatar,
      @NonNull ImageView ivPreview,
      @NonNull RelativeLayout rlSvga,
      @NonNull LinearLayout layoutFirstTab,
      @NonNull TextView tvFirstTab,
      @NonNull View lineFirstTab,
      @NonNull LinearLayout layoutSecondTab,
      @NonNull TextView tvSecondTab,
      @NonNull View lineSecondTab,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivAvatar = ivAvatar;
    this.ivPreview = ivPreview;
    this.rlSvga = rlSvga;
    this.layoutFirstTab = layoutFirstTab;
    this.tvFirstTab = tvFirstTab;
    this.lineFirstTab = lineFirstTab;
    this.layoutSecondTab = layoutSecondTab;
    this.tvSecondTab = tvSecondTab;
    this.lineSecondTab = lineSecondTab;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MySyviNexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MySyviNexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout root is returned. If attachToParent is true,
    // parent must be non-null, because addView is called on it afterwards.
    View root = inflater.inflate(R.layout.activity_my_dress_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MySyviNexBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a break it names the first view that was not found.
    // For example, if rlSvga is missing, the message names rlSvga and the tab lookups never run.
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivPreview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.rlSvga;
      RelativeLayout rlSvga = ViewBindings.findChildViewById(rootView, id);
      if (rlSvga == null) {
        break missingId;
      }

      id = R.id.layoutFirstTab;
      LinearLayout layoutFirstTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirstTab == null) {
        break missingId;
      }

      id = R.id.tvFirstTab;
      TextView tvFirstTab = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstTab == null) {
        break missingId;
      }

      id = R.id.lineFirstTab;
      // Declared as View, so this lookup cannot fail with a ClassCastException; it fails only when
      // the id is absent.
      View lineFirstTab = ViewBindings.findChildViewById(rootView, id);
      if (lineFirstTab == null) {
        break missingId;
      }

      id = R.id.layoutSecondTab;
      LinearLayout layoutSecondTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecondTab == null) {
        break missingId;
      }

      id = R.id.tvSecondTab;
      TextView tvSecondTab = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondTab == null) {
        break missingId;
      }

      id = R.id.lineSecondTab;
      View lineSecondTab = ViewBindings.findChildViewById(rootView, id);
      if (lineSecondTab == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The last of the eleven lookups. Only after it succeeds does the code reach the constructor
      // call.
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new MySyviNexBinding((LinearLayout) rootView, ivBack, ivAvatar, ivPreview, rlSvga, layoutFirstTab, tvFirstTab, lineFirstTab, layoutSecondTab, tvSecondTab, lineSecondTab, viewPager);
    }
    // Reached only through a break. getResourceName gives the package:id/entry form of the missing
    // id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
