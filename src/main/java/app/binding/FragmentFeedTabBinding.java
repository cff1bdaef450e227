/*
 * Wraps the fragment_feed_tab layout in an object with typed references to its root LinearLayout
 * and four children: a LinearLayout, a TabLayout, an ImageView and a NoScrollViewPager. Both
 * inflate methods build the tree and pass its root to bind, which finds each child by id and
 * constructs the binding only when all four are present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.tabs.TabLayout;
import com.torteren.secondmoveliveproject.view.NoScrollViewPager;

import com.yuxin.jinyun.R;

/**
 * View binding for R.layout.fragment_feed_tab.
 */
public final class FragmentFeedTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ImageView searchView;

  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * Private: bind is the one place that creates instances, so every field is non-null.
   */
  private FragmentFeedTabBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llTab, @NonNull TabLayout tabLayout, @NonNull ImageView searchView, @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.llTab = llTab;
    this.tabLayout = tabLayout;
    this.searchView = searchView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment.
   */
  @NonNull
  public static FragmentFeedTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root instead of parent; parent is
    // still passed so the root's layout params fit it, and a true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_feed_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedTabBinding bind(@NonNull View rootView) {
    // The first view missing from the layout stops binding; its id names it in the message.
    int id;
    // Leaving this labeled block is the only path to the throw below; id then names the failed
    // lookup, e.g. R.id.search_view if ll_tab and tab_layout were found but search_view was not.
    missingId: {
      id = R.id.ll_tab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      id = R.id.search_view;
      ImageView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }
      id = R.id.view_pager;
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      // The root is cast to LinearLayout; another root type fails here with ClassCastException.
      return new FragmentFeedTabBinding((LinearLayout) rootView, llTab, tabLayout, searchView, viewPager);
    }
    // Resolves the numeric id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
