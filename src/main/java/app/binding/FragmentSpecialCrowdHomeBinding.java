/*
 * Binds the special-crowd home layout, whose CoordinatorLayout root holds an app bar, a banner,
 * barrage and galaxy views, a password field, a refresh container, a message list and society info
 * views. Callers get a binding from either inflate overload or from bind on a root that already
 * exists. Every path ends in bind, which resolves twenty child views by id in a fixed order. The
 * first id not found stops the search and becomes an exception, so a binding is returned only with
 * every field filled. The root reaches callers twice, through getRoot and through
 * coordinatorLayout.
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
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.maning.pswedittextlibrary.MNPasswordEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;
import com.torteren.secondmoveliveproject.view.barrageview.BarrageView;
import com.torteren.secondmoveliveproject.view.galaxy.GalaxyView;

import com.yuxin.jinyun.R;

/**
 * View binding for layout/fragment_special_crowd_home.xml, as the view-binding generator writes it.
 */
public final class FragmentSpecialCrowdHomeBinding implements ViewBinding {
  /**
   * Same object as coordinatorLayout; kept private and returned through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Not looked up by id. bind fills it by casting the root, because the child search only looks
   * below the root and never matches the root view itself.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView articleTitleText;

  @NonNull
  public final XBanner banner;

  @NonNull
  public final BarrageView barrageView;

  /**
   * Typed as a plain View, so a view of any class with this id binds. Callers that need more than
   * View methods must cast.
   */
  @NonNull
  public final View enterButton;

  /**
   * A ConstraintLayout Group references other views by id. Setting its visibility applies to those
   * referenced views, not to a drawn view of its own.
   */
  @NonNull
  public final Group enterGroup;

  @NonNull
  public final GalaxyView galaxyView;

  @NonNull
  public final ImageView ivDog;

  @NonNull
  public final ImageView ivEnter;

  @NonNull
  public final LinearLayout joinPromptLayout;

  @NonNull
  public final TextView matchCountText;

  @NonNull
  public final RecyclerView messageList;

  @NonNull
  public final MNPasswordEditText passwordEditText;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout scrollLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout societyInfoLayout;

  @NonNull
  public final RelativeLayout societyLayout;

  @NonNull
  public final TextView societyNameText;

  @NonNull
  public final TextView unreadBadge;

  /**
   * Called only from bind, after every lookup has succeeded. Several neighbouring parameters share
   * a type. Swapping societyNameText and unreadBadge in the argument list would still compile but
   * bind the wrong views, so the order must match the call in bind.
   */
  private FragmentSpecialCrowdHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull AppBarLayout appBar,
      @NonNull TextView articleTitleText,
      @NonNull XBanner banner,
      @NonNull BarrageView barrageView,
      @NonNull View enterButton,
      @NonNull Group enterGroup,
      @NonNull GalaxyView galaxyView,
      @NonNull ImageView ivDog,
      @NonNull ImageView ivEnter,
      @NonNull LinearLayout joinPromptLayout,
      @NonNull TextView matchCountText,
      @NonNull RecyclerView messageList,
      @NonNull MNPasswordEditText passwordEditText,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull LinearLayout scrollLayout,
      @NonNull NestedScrollView scrollView,
      @NonNull LinearLayout societyInfoLayout,
      @NonNull RelativeLayout societyLayout,
      @NonNull TextView societyNameText,
      @NonNull TextView unreadBadge) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.appBar = appBar;
    this.articleTitleText = articleTitleText;
    this.banner = banner;
    this.barrageView = barrageView;
    this.enterButton = enterButton;
    this.enterGroup = enterGroup;
    this.galaxyView = galaxyView;
    this.ivDog = ivDog;
    this.ivEnter = ivEnter;
    this.joinPromptLayout = joinPromptLayout;
    this.matchCountText = matchCountText;
    this.messageList = messageList;
    this.passwordEditText = passwordEditText;
    this.refreshLayout = refreshLayout;
    this.scrollLayout = scrollLayout;
    this.scrollView = scrollView;
    this.societyInfoLayout = societyInfoLayout;
    this.societyLayout = societyLayout;
    this.societyNameText = societyNameText;
    this.unreadBadge = unreadBadge;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpecialCrowdHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpecialCrowdHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, since attachToRoot is false. Adding the view to
    // the parent is done separately below.
    View root = inflater.inflate(R.layout.fragment_special_crowd_home, parent, false);
    // When attachToParent is true a null parent fails here with NullPointerException, so callers
    // must pass a real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpecialCrowdHomeBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. After a break it still names the view that was
    // missing, which the throw below relies on.
    int id;
    // Labeled block: a failed lookup breaks out to the throw after the block. That skips the
    // remaining lookups and the construction.
    missingId: {
      id = R.id.app_bar;
      // findChildViewById returns a generic type, and the assignment checks its class at run time.
      // A view with this id but a different class therefore throws ClassCastException here, not
      // the missing-view error.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.article_title_text;
      TextView articleTitleText = ViewBindings.findChildViewById(rootView, id);
      if (articleTitleText == null) {
        break missingId;
      }

      id = R.id.banner;
      XBanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.barrage_view;
      BarrageView barrageView = ViewBindings.findChildViewById(rootView, id);
      if (barrageView == null) {
        break missingId;
      }

      id = R.id.enter_button;
      View enterButton = ViewBindings.findChildViewById(rootView, id);
      if (enterButton == null) {
        break missingId;
      }

      id = R.id.enter_group;
      Group enterGroup = ViewBindings.findChildViewById(rootView, id);
      if (enterGroup == null) {
        break missingId;
      }

      id = R.id.galaxy_view;
      GalaxyView galaxyView = ViewBindings.findChildViewById(rootView, id);
      if (galaxyView == null) {
        break missingId;
      }

      id = R.id.iv_dog;
      ImageView ivDog = ViewBindings.findChildViewById(rootView, id);
      if (ivDog == null) {
        break missingId;
      }

      id = R.id.iv_enter;
      ImageView ivEnter = ViewBindings.findChildViewById(rootView, id);
      if (ivEnter == null) {
        break missingId;
      }

      id = R.id.join_prompt_layout;
      LinearLayout joinPromptLayout = ViewBindings.findChildViewById(rootView, id);
      if (joinPromptLayout == null) {
        break missingId;
      }

      id = R.id.match_count_text;
      TextView matchCountText = ViewBindings.findChildViewById(rootView, id);
      if (matchCountText == null) {
        break missingId;
      }

      id = R.id.message_list;
      RecyclerView messageList = ViewBindings.findChildViewById(rootView, id);
      if (messageList == null) {
        break missingId;
      }

      id = R.id.password_edit_text;
      MNPasswordEditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scroll_layout;
      LinearLayout scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.society_info_layout;
      LinearLayout societyInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (societyInfoLayout == null) {
        break missingId;
      }

      id = R.id.society_layout;
      RelativeLayout societyLayout = ViewBindings.findChildViewById(rootView, id);
      if (societyLayout == null) {
        break missingId;
      }

      id = R.id.society_name_text;
      TextView societyNameText = ViewBindings.findChildViewById(rootView, id);
      if (societyNameText == null) {
        break missingId;
      }

      id = R.id.unread_badge;
      TextView unreadBadge = ViewBindings.findChildViewById(rootView, id);
      if (unreadBadge == null) {
        break missingId;
      }

      // This cast comes only after all twenty lookups. A root of another type therefore fails with
      // ClassCastException only once every child id has been found.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      return new FragmentSpecialCrowdHomeBinding((CoordinatorLayout) rootView, coordinatorLayout, appBar, articleTitleText, banner, barrageView, enterButton, enterGroup, galaxyView, ivDog, ivEnter, joinPromptLayout, matchCountText, messageList, passwordEditText, refreshLayout, scrollLayout, scrollView, societyInfoLayout, societyLayout, societyNameText, unreadBadge);
    }
    // Example: if every view through scroll_view exists but society_info_layout does not, id still
    // holds R.id.society_info_layout. getResourceName then returns its full
    // package:id/society_info_layout name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it also propagates out of both inflate overloads unless the
    // caller catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
