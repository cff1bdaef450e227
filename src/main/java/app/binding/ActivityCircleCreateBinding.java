/*
 * Binds the create-circle screen: a title bar with a back button, three step icons, a ViewPager2
 * and a next button. inflate builds the tree from the layout, and bind looks the seven views up in
 * order. bind returns a binding with all of them, or throws NullPointerException with the resource
 * name of the first missing one.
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
import androidx.viewpager2.widget.ViewPager2;

import com.yuxin.jinyun.R;

/**
 * View binding for R.layout.activity_circle_create.
 */
public final class ActivityCircleCreateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Here the title bar is a RelativeLayout, unlike the circle screen's LinearLayout, so the field
   * type has to match this layout's view.
   */
  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final ImageView backButton;

  /**
   * The three step icons are separate fields with no shared state, and nothing here sets their
   * look.
   */
  @NonNull
  public final ImageView stepOneIcon;

  @NonNull
  public final ImageView stepTwoIcon;

  @NonNull
  public final ImageView stepThreeIcon;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TextView nextButton;

  private ActivityCircleCreateBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout titleBar, @NonNull ImageView backButton, @NonNull ImageView stepOneIcon, @NonNull ImageView stepTwoIcon, @NonNull ImageView stepThreeIcon, @NonNull ViewPager2 viewPager, @NonNull TextView nextButton) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.backButton = backButton;
    this.stepOneIcon = stepOneIcon;
    this.stepTwoIcon = stepTwoIcon;
    this.stepThreeIcon = stepThreeIcon;
    this.viewPager = viewPager;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCircleCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor sized by a parent's layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCircleCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached and then added by hand when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_circle_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCircleCreateBinding bind(@NonNull View rootView) {
    // The first view missing from the layout stops binding; its id names it in the message.
    int id;
    missingId: {
      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.step_one_icon;
      ImageView stepOneIcon = ViewBindings.findChildViewById(rootView, id);
      if (stepOneIcon == null) {
        break missingId;
      }
      id = R.id.step_two_icon;
      ImageView stepTwoIcon = ViewBindings.findChildViewById(rootView, id);
      if (stepTwoIcon == null) {
        break missingId;
      }
      id = R.id.step_three_icon;
      ImageView stepThreeIcon = ViewBindings.findChildViewById(rootView, id);
      if (stepThreeIcon == null) {
        break missingId;
      }
      id = R.id.view_pager;
      // A ViewPager2 is required here; a plain ViewPager under this id would fail the cast at this
      // assignment.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      id = R.id.next_button;
      TextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }
      // rootView is cast to LinearLayout, matching getRoot, so the layout's top view has to be
      // one.
      return new ActivityCircleCreateBinding((LinearLayout) rootView, titleBar, backButton, stepOneIcon, stepTwoIcon, stepThreeIcon, viewPager, nextButton);
    }
    // Example: if only next_button is missing, the six earlier lookups succeed and the last break
    // leaves id at R.id.next_button, so its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
