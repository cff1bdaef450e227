/*
 * Inflates or wraps the view tree of layout activity_invite_new and holds nineteen of its
 * descendant views, found by id, under a LinearLayout root. Both inflate overloads end in bind,
 * which is the only caller of the private constructor, so every instance has passed every id
 * check. bind looks up each id in a fixed order inside a labeled block and leaves it at the first
 * miss. The id that failed stays in a shared local so the exception can name it. No state is kept
 * beyond the final fields, which are set once in the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yuxin.jinyun.R;

/**
 * View binding for layout/activity_invite_new.xml, as the view-binding generator writes it.
 */
public final class ActivityInviteBinding implements ViewBinding {
  /**
   * The view bind was given, cast to LinearLayout. getRoot hands it out so callers can place the
   * whole inflated tree.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout statusBar;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView ruleButton;

  @NonNull
  public final TextView inviteCodeText;

  @NonNull
  public final TextView posterButton;

  @NonNull
  public final TextView inviteAuthButton;

  @NonNull
  public final TextView emailButton;

  @NonNull
  public final TextView todayIncomeText;

  @NonNull
  public final TextView totalIncomeText;

  @NonNull
  public final TextView girlsDividedText;

  @NonNull
  public final TextView divideChongText;

  @NonNull
  public final TextView leftTab;

  /**
   * Typed as plain View, so a view of any class carrying this id passes; bind checks only that it
   * is present, as it does for rightIndicator.
   */
  @NonNull
  public final View leftIndicator;

  @NonNull
  public final TextView rightTab;

  @NonNull
  public final View rightIndicator;

  /**
   * The only EditText here; if the view under searchInput is not an EditText or a subclass, the
   * assignment in bind throws ClassCastException rather than reporting a missing view.
   */
  @NonNull
  public final EditText searchInput;

  @NonNull
  public final TextView searchButton;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so instances come only from bind. Parameters arrive in bind's lookup order, and
   * swapping two of the many TextView arguments would still compile while pointing fields at the
   * wrong views.
   */
  private ActivityInviteBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout statusBar,
      @NonNull ImageView backButton,
      @NonNull TextView ruleButton,
      @NonNull TextView inviteCodeText,
      @NonNull TextView posterButton,
      @NonNull TextView inviteAuthButton,
      @NonNull TextView emailButton,
      @NonNull TextView todayIncomeText,
      @NonNull TextView totalIncomeText,
      @NonNull TextView girlsDividedText,
      @NonNull TextView divideChongText,
      @NonNull TextView leftTab,
      @NonNull View leftIndicator,
      @NonNull TextView rightTab,
      @NonNull View rightIndicator,
      @NonNull EditText searchInput,
      @NonNull TextView searchButton,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.statusBar = statusBar;
    this.backButton = backButton;
    this.ruleButton = ruleButton;
    this.inviteCodeText = inviteCodeText;
    this.posterButton = posterButton;
    this.inviteAuthButton = inviteAuthButton;
    this.emailButton = emailButton;
    this.todayIncomeText = todayIncomeText;
    this.totalIncomeText = totalIncomeText;
    this.girlsDividedText = girlsDividedText;
    this.divideChongText = divideChongText;
    this.leftTab = leftTab;
    this.leftIndicator = leftIndicator;
    this.rightTab = rightTab;
    this.rightIndicator = rightIndicator;
    this.searchInput = searchInput;
    this.searchButton = searchButton;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not turned into LayoutParams until the
   * caller adds the returned root to a container.
   */
  @NonNull
  public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build the root's layout params; attach is always false,
    // so the call returns the layout root itself and attaching happens below. When attachToParent
    // is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_invite_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteBinding bind(@NonNull View rootView) {
    // Declared outside the block and assigned before each lookup, so after a break it still holds
    // the id whose lookup returned null.
    int id;
    // The first missing id in lookup order is the one reported. If leftTab and searchInput were
    // both absent, the break at leftTab skips the rest and the message names leftTab.
    missingId: {
      id = R.id.statusBar;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when no descendant has the id. The result is cast to the declared type when assigned.
      FrameLayout statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.ruleButton;
      TextView ruleButton = ViewBindings.findChildViewById(rootView, id);
      if (ruleButton == null) {
        break missingId;
      }

      id = R.id.inviteCodeText;
      TextView inviteCodeText = ViewBindings.findChildViewById(rootView, id);
      if (inviteCodeText == null) {
        break missingId;
      }

      id = R.id.posterButton;
      TextView posterButton = ViewBindings.findChildViewById(rootView, id);
      if (posterButton == null) {
        break missingId;
      }

      id = R.id.inviteAuthButton;
      TextView inviteAuthButton = ViewBindings.findChildViewById(rootView, id);
      if (inviteAuthButton == null) {
        break missingId;
      }

      id = R.id.emailButton;
      TextView emailButton = ViewBindings.findChildViewById(rootView, id);
      if (emailButton == null) {
        break missingId;
      }

      id = R.id.todayIncomeText;
      TextView todayIncomeText = ViewBindings.findChildViewById(rootView, id);
      if (todayIncomeText == null) {
        break missingId;
      }

      id = R.id.totalIncomeText;
      TextView totalIncomeText = ViewBindings.findChildViewById(rootView, id);
      if (totalIncomeText == null) {
        break missingId;
      }

      id = R.id.girlsDividedText;
      TextView girlsDividedText = ViewBindings.findChildViewById(rootView, id);
      if (girlsDividedText == null) {
        break missingId;
      }

      id = R.id.divideChongText;
      TextView divideChongText = ViewBindings.findChildViewById(rootView, id);
      if (divideChongText == null) {
        break missingId;
      }

      id = R.id.leftTab;
      TextView leftTab = ViewBindings.findChildViewById(rootView, id);
      if (leftTab == null) {
        break missingId;
      }

      id = R.id.leftIndicator;
      View leftIndicator = ViewBindings.findChildViewById(rootView, id);
      if (leftIndicator == null) {
        break missingId;
      }

      id = R.id.rightTab;
      TextView rightTab = ViewBindings.findChildViewById(rootView, id);
      if (rightTab == null) {
        break missingId;
      }

      id = R.id.rightIndicator;
      View rightIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rightIndicator == null) {
        break missingId;
      }

      id = R.id.searchInput;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.searchButton;
      TextView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded. The LinearLayout cast runs after them,
      // so a layout with another root class throws ClassCastException here.
      return new ActivityInviteBinding((LinearLayout) rootView, statusBar, backButton, ruleButton, inviteCodeText, posterButton, inviteAuthButton, emailButton, todayIncomeText, totalIncomeText, girlsDividedText, divideChongText, leftTab, leftIndicator, rightTab, rightIndicator, searchInput, searchButton, refreshLayout, recyclerView);
    }
    // getResourceName turns the int id into the form package:id/entry, for example
    // package:id/leftTab, so the message shows which XML id is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
