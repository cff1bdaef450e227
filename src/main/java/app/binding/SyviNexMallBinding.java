/*
 * Gives typed access to the root and twelve inner views of the dress-up mall layout: a back image,
 * a text button, two images, a RelativeLayout container, two tabs each with a text and an
 * indicator, and a ViewPager. inflate builds the tree and passes its root to bind. bind resolves
 * every view by id in declaration order and returns only when all twelve are present; otherwise it
 * throws, naming the first id not found. The binding keeps nothing but these final references.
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
 * View binding for layout/activity_dress_up_mall.xml, as the view-binding generator writes it.
 */
public final class SyviNexMallBinding implements ViewBinding {
  /**
   * Private root, reachable through getRoot as the ViewBinding contract requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView myDressButton;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final RelativeLayout svgaContainer;

  @NonNull
  public final LinearLayout firstTab;

  @NonNull
  public final TextView firstTabText;

  /**
   * Typed only as View, so the layout may place any widget class under this id without breaking
   * the lookup.
   */
  @NonNull
  public final View firstTabIndicator;

  @NonNull
  public final LinearLayout secondTab;

  @NonNull
  public final TextView secondTabText;

  @NonNull
  public final View secondTabIndicator;

  /**
   * This is the original ViewPager from androidx.viewpager, not ViewPager2, so adapters and
   * listeners must use that class's API.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Only bind calls this. Several parameters share a type (ImageView, TextView, LinearLayout,
   * View), so the argument order in bind must follow this list exactly.
   */
  private SyviNexMallBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backButton,
      @NonNull TextView myDressButton,
      @NonNull ImageView headerImage,
      @NonNull ImageView previewImage,
      @NonNull RelativeLayout svgaContainer,
      @NonNull LinearLayout firstTab,
      @NonNull TextView firstTabText,
      @NonNull View firstTabIndicator,
      @NonNull LinearLayout secondTab,
      @NonNull TextView secondTabText,
      @NonNull View secondTabIndicator,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.myDressButton = myDressButton;
    this.headerImage = headerImage;
    this.previewImage = previewImage;
    this.svgaContainer = svgaContainer;
    this.firstTab = firstTab;
    this.firstTabText = firstTabText;
    this.firstTabIndicator = firstTabIndicator;
    this.secondTab = secondTab;
    this.secondTabText = secondTabText;
    this.secondTabIndicator = secondTabIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SyviNexMallBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null here, so LayoutParams are not built for the root from the XML's layout_*
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SyviNexMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so the inflater returns the layout root instead of parent; bind
    // depends on getting that root.
    View root = inflater.inflate(R.layout.activity_dress_up_mall, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SyviNexMallBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its id, so a break leaves the failing id in id. Example: if
    // secondTabText is missing, the loop never searches for secondTabIndicator or viewPager, and
    // the thrown message names secondTabText.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.myDressButton;
      TextView myDressButton = ViewBindings.findChildViewById(rootView, id);
      if (myDressButton == null) {
        break missingId;
      }

      id = R.id.headerImage;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.previewImage;
      ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.svgaContainer;
      RelativeLayout svgaContainer = ViewBindings.findChildViewById(rootView, id);
      if (svgaContainer == null) {
        break missingId;
      }

      id = R.id.firstTab;
      LinearLayout firstTab = ViewBindings.findChildViewById(rootView, id);
      if (firstTab == null) {
        break missingId;
      }

      id = R.id.firstTabText;
      TextView firstTabText = ViewBindings.findChildViewById(rootView, id);
      if (firstTabText == null) {
        break missingId;
      }

      id = R.id.firstTabIndicator;
      View firstTabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (firstTabIndicator == null) {
        break missingId;
      }

      id = R.id.secondTab;
      LinearLayout secondTab = ViewBindings.findChildViewById(rootView, id);
      if (secondTab == null) {
        break missingId;
      }

      id = R.id.secondTabText;
      TextView secondTabText = ViewBindings.findChildViewById(rootView, id);
      if (secondTabText == null) {
        break missingId;
      }

      id = R.id.secondTabIndicator;
      View secondTabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (secondTabIndicator == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the given root is any other type, so
      // pass only the root of this layout.
      return new SyviNexMallBinding((LinearLayout) rootView, backButton, myDressButton, headerImage, previewImage, svgaContainer, firstTab, firstTabText, firstTabIndicator, secondTab, secondTabText, secondTabIndicator, viewPager);
    }
    // The name comes back in package:type/entry form, which is more readable than the raw integer
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
