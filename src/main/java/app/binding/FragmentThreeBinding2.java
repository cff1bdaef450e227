/*
 * Binds the mj_fragment_three_cssj layout, whose DrawerLayout root carries a tab strip and pager,
 * match, filter and message buttons, and a filterDrawer with its own match views, a filter list
 * and a save button. Both inflate overloads end in bind. bind first casts the root to
 * DrawerLayout, then resolves thirteen child ids in order. The first id that is missing ends
 * binding with an exception naming it. The root reaches callers twice, through getRoot and through
 * the drawerLayout field.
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
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.yuxin.jinyun.R;

/**
 * View binding for layout/mj_fragment_three_cssj.xml, as the view-binding generator writes it.
 * filterDrawer: the filter panel that slides in from the end edge.
 */
public final class FragmentThreeBinding2 implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * The same object as rootView, filled by a cast in bind rather than an id lookup. DrawerLayout
   * calls, such as opening or closing filterDrawer, can go through it.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final XTabLayout tabLayout;

  @NonNull
  public final LinearLayout matchButton;

  @NonNull
  public final ImageView matchButtonIcon;

  @NonNull
  public final TextView matchButtonLabel;

  @NonNull
  public final ImageView filterButton;

  @NonNull
  public final ImageView messageButton;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final LinearLayout filterDrawer;

  @NonNull
  public final LinearLayout drawerMatchLayout;

  @NonNull
  public final ImageView drawerMatchIcon;

  @NonNull
  public final TextView drawerMatchLabel;

  @NonNull
  public final RecyclerView filterRecycler;

  @NonNull
  public final TextView saveButton;

  /**
   * Called only from bind after every lookup succeeded. filterButton and messageButton are
   * adjacent ImageViews, so swapping them in the argument list would compile but bind the wrong
   * views. The order must match the call in bind.
   */
  private FragmentThreeBinding2(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout,
      @NonNull XTabLayout tabLayout,
      @NonNull LinearLayout matchButton,
      @NonNull ImageView matchButtonIcon,
      @NonNull TextView matchButtonLabel,
      @NonNull ImageView filterButton,
      @NonNull ImageView messageButton,
      @NonNull ViewPager viewPager,
      @NonNull LinearLayout filterDrawer,
      @NonNull LinearLayout drawerMatchLayout,
      @NonNull ImageView drawerMatchIcon,
      @NonNull TextView drawerMatchLabel,
      @NonNull RecyclerView filterRecycler,
      @NonNull TextView saveButton) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.tabLayout = tabLayout;
    this.matchButton = matchButton;
    this.matchButtonIcon = matchButtonIcon;
    this.matchButtonLabel = matchButtonLabel;
    this.filterButton = filterButton;
    this.messageButton = messageButton;
    this.viewPager = viewPager;
    this.filterDrawer = filterDrawer;
    this.drawerMatchLayout = drawerMatchLayout;
    this.drawerMatchIcon = drawerMatchIcon;
    this.drawerMatchLabel = drawerMatchLabel;
    this.filterRecycler = filterRecycler;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThreeBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThreeBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only provides layout params. Adding the view happens
    // below, and only when asked.
    View root = inflater.inflate(R.layout.mj_fragment_three_cssj, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThreeBinding2 bind(@NonNull View rootView) {
    // The cast runs before any lookup. A root of another type fails at once with
    // ClassCastException, before any child is searched.
    DrawerLayout drawerLayout = (DrawerLayout) rootView;

    int id;
    missingId: {
      // findChildViewById searches only below the root and never matches the root itself. That is
      // why drawerLayout comes from the cast above and not from an id.
      id = R.id.tabLayout;
      XTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.matchButton;
      LinearLayout matchButton = ViewBindings.findChildViewById(rootView, id);
      if (matchButton == null) {
        break missingId;
      }

      id = R.id.matchButtonIcon;
      ImageView matchButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (matchButtonIcon == null) {
        break missingId;
      }

      id = R.id.matchButtonLabel;
      TextView matchButtonLabel = ViewBindings.findChildViewById(rootView, id);
      if (matchButtonLabel == null) {
        break missingId;
      }

      id = R.id.filterButton;
      ImageView filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.messageButton;
      ImageView messageButton = ViewBindings.findChildViewById(rootView, id);
      if (messageButton == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.filterDrawer;
      LinearLayout filterDrawer = ViewBindings.findChildViewById(rootView, id);
      if (filterDrawer == null) {
        break missingId;
      }

      id = R.id.drawerMatchLayout;
      LinearLayout drawerMatchLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerMatchLayout == null) {
        break missingId;
      }

      id = R.id.drawerMatchIcon;
      ImageView drawerMatchIcon = ViewBindings.findChildViewById(rootView, id);
      if (drawerMatchIcon == null) {
        break missingId;
      }

      id = R.id.drawerMatchLabel;
      TextView drawerMatchLabel = ViewBindings.findChildViewById(rootView, id);
      if (drawerMatchLabel == null) {
        break missingId;
      }

      id = R.id.filterRecycler;
      RecyclerView filterRecycler = ViewBindings.findChildViewById(rootView, id);
      if (filterRecycler == null) {
        break missingId;
      }

      id = R.id.saveButton;
      TextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // The first two arguments are both the root, so rootView and drawerLayout refer to one
      // object.
      return new FragmentThreeBinding2((DrawerLayout) rootView, drawerLayout, tabLayout, matchButton, matchButtonIcon, matchButtonLabel, filterButton, messageButton, viewPager, filterDrawer, drawerMatchLayout, drawerMatchIcon, drawerMatchLabel, filterRecycler, saveButton);
    }
    // Example: if saveButton is absent, all twelve earlier lookups run and id is left at
    // R.id.saveButton. The exception message then ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
