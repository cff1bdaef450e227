/*
 * Binds the fragment_three_cs layout, whose LinearLayout root holds a tab strip and pager, push
 * status views, match controls with an animation, expand and collapse buttons, and a goddessList
 * with its container. Both inflate overloads hand the inflated root to bind. bind resolves
 * eighteen child ids in declared order and builds the binding only when all of them exist. The
 * class has no static fields, so nothing is cached between calls. Each bind returns a new object
 * whose fields point into one view tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.airbnb.lottie.LottieAnimationView;
import com.androidkun.xtablayout.XTabLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yuxin.jinyun.R;

/**
 * View binding for R.layout.fragment_three_cs (bound views only).
 */
public final class FragmentThreeBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top element must be one or binding fails
   * after the lookups.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * XTabLayout and ViewPager are bound as separate fields. Linking the tabs to the pager is left
   * to the caller.
   */
  @NonNull
  public final XTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final LinearLayout pushBackground;

  @NonNull
  public final TextView pushStatusText;

  @NonNull
  public final TextView pushHintText;

  @NonNull
  public final ImageView pushHintIcon;

  @NonNull
  public final ImageView pushIcon;

  @NonNull
  public final LinearLayout pushButtonBackground;

  @NonNull
  public final LottieAnimationView matchAnimation;

  @NonNull
  public final LinearLayout matchButton;

  @NonNull
  public final ImageView matchIcon;

  @NonNull
  public final ImageView freeBadge;

  @NonNull
  public final ImageView expandButton;

  @NonNull
  public final ImageView collapseButton;

  @NonNull
  public final ConstraintLayout matchPanel;

  @NonNull
  public final TextView startButton;

  @NonNull
  public final RecyclerView goddessList;

  @NonNull
  public final LinearLayout goddessContainer;

  /**
   * Called only from bind once all lookups have passed. pushHintIcon and pushIcon are adjacent
   * ImageViews, as are expandButton and collapseButton. Swapping either pair in bind's argument
   * list would compile but wire the wrong views, so the order must match exactly.
   */
  private FragmentThreeBinding(@NonNull LinearLayout rootView, @NonNull XTabLayout tabLayout, @NonNull ViewPager viewPager, @NonNull LinearLayout pushBackground, @NonNull TextView pushStatusText, @NonNull TextView pushHintText, @NonNull ImageView pushHintIcon, @NonNull ImageView pushIcon, @NonNull LinearLayout pushButtonBackground, @NonNull LottieAnimationView matchAnimation, @NonNull LinearLayout matchButton, @NonNull ImageView matchIcon, @NonNull ImageView freeBadge, @NonNull ImageView expandButton, @NonNull ImageView collapseButton, @NonNull ConstraintLayout matchPanel, @NonNull TextView startButton, @NonNull RecyclerView goddessList, @NonNull LinearLayout goddessContainer) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.pushBackground = pushBackground;
    this.pushStatusText = pushStatusText;
    this.pushHintText = pushHintText;
    this.pushHintIcon = pushHintIcon;
    this.pushIcon = pushIcon;
    this.pushButtonBackground = pushButtonBackground;
    this.matchAnimation = matchAnimation;
    this.matchButton = matchButton;
    this.matchIcon = matchIcon;
    this.freeBadge = freeBadge;
    this.expandButton = expandButton;
    this.collapseButton = collapseButton;
    this.matchPanel = matchPanel;
    this.startButton = startButton;
    this.goddessList = goddessList;
    this.goddessContainer = goddessContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no parent layout params. The caller must add
    // getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false even when a parent is given. The parent only shapes layout params,
    // and the add happens below only on request.
    View root = inflater.inflate(R.layout.fragment_three_cs, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThreeBinding bind(@NonNull View rootView) {
    // The first view missing from the layout stops binding; its id names it in the message.
    int id;
    // Labeled block: any null lookup breaks to the throw after it. The remaining ids are never
    // searched.
    missingId: {
      id = R.id.tabLayout;
      // The found view is checked against the declared type at run time. A view with this id but
      // another class throws ClassCastException, not the missing-view error.
      XTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.pushBackground;
      LinearLayout pushBackground = ViewBindings.findChildViewById(rootView, id);
      if (pushBackground == null) {
        break missingId;
      }

      id = R.id.pushStatusText;
      TextView pushStatusText = ViewBindings.findChildViewById(rootView, id);
      if (pushStatusText == null) {
        break missingId;
      }

      id = R.id.pushHintText;
      TextView pushHintText = ViewBindings.findChildViewById(rootView, id);
      if (pushHintText == null) {
        break missingId;
      }

      id = R.id.pushHintIcon;
      ImageView pushHintIcon = ViewBindings.findChildViewById(rootView, id);
      if (pushHintIcon == null) {
        break missingId;
      }

      id = R.id.pushIcon;
      ImageView pushIcon = ViewBindings.findChildViewById(rootView, id);
      if (pushIcon == null) {
        break missingId;
      }

      id = R.id.pushButtonBackground;
      LinearLayout pushButtonBackground = ViewBindings.findChildViewById(rootView, id);
      if (pushButtonBackground == null) {
        break missingId;
      }

      id = R.id.matchAnimation;
      LottieAnimationView matchAnimation = ViewBindings.findChildViewById(rootView, id);
      if (matchAnimation == null) {
        break missingId;
      }

      id = R.id.matchButton;
      LinearLayout matchButton = ViewBindings.findChildViewById(rootView, id);
      if (matchButton == null) {
        break missingId;
      }

      id = R.id.matchIcon;
      ImageView matchIcon = ViewBindings.findChildViewById(rootView, id);
      if (matchIcon == null) {
        break missingId;
      }

      id = R.id.freeBadge;
      ImageView freeBadge = ViewBindings.findChildViewById(rootView, id);
      if (freeBadge == null) {
        break missingId;
      }

      id = R.id.expandButton;
      ImageView expandButton = ViewBindings.findChildViewById(rootView, id);
      if (expandButton == null) {
        break missingId;
      }

      id = R.id.collapseButton;
      ImageView collapseButton = ViewBindings.findChildViewById(rootView, id);
      if (collapseButton == null) {
        break missingId;
      }

      id = R.id.matchPanel;
      ConstraintLayout matchPanel = ViewBindings.findChildViewById(rootView, id);
      if (matchPanel == null) {
        break missingId;
      }

      id = R.id.startButton;
      TextView startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.goddessList;
      RecyclerView goddessList = ViewBindings.findChildViewById(rootView, id);
      if (goddessList == null) {
        break missingId;
      }

      id = R.id.goddessContainer;
      LinearLayout goddessContainer = ViewBindings.findChildViewById(rootView, id);
      if (goddessContainer == null) {
        break missingId;
      }
      // Reached only when all eighteen lookups succeeded. The root cast is the last check: a root
      // that is not a LinearLayout throws ClassCastException here.
      return new FragmentThreeBinding((LinearLayout) rootView, tabLayout, viewPager, pushBackground, pushStatusText, pushHintText, pushHintIcon, pushIcon, pushButtonBackground, matchAnimation, matchButton, matchIcon, freeBadge, expandButton, collapseButton, matchPanel, startButton, goddessList, goddessContainer);
    }
    // Example: with tabLayout through matchPanel present but startButton absent, the block exits
    // at that check with id equal to R.id.startButton. The message names startButton, and
    // goddessList and goddessContainer are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
