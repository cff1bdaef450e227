/*
 * Wraps the goddess_level_rule layout in an object with one typed field per required child view: a
 * RelativeLayout header, an ImageView, two LinearLayout sections, four TextViews and two
 * RecyclerViews. inflate builds the view tree and hands its root to bind, which resolves the ten
 * IDs in order and constructs the binding only if all of them exist. A missing ID ends the lookups
 * and raises a NullPointerException that names it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yuxin.jinyun.R;

/**
 * View binding for layout/goddess_level_rule.xml, as the view-binding generator writes it.
 */
public final class GoddessLevelRuleBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout even though topBar below is a RelativeLayout, so only the
   * root's class is fixed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout levelRuleLayout;

  @NonNull
  public final TextView levelRuleTitleText;

  @NonNull
  public final TextView levelRulesText;

  /**
   * manLevelList and goddessLevelList are plain references. This binding sets neither an adapter
   * nor a layout manager on them.
   */
  @NonNull
  public final RecyclerView manLevelList;

  @NonNull
  public final RecyclerView goddessLevelList;

  @NonNull
  public final LinearLayout scoreRuleLayout;

  @NonNull
  public final TextView scoreRuleTitleText;

  @NonNull
  public final TextView scoreRulesText;

  /**
   * Private and called only from bind, after all ten lookups returned views.
   */
  private GoddessLevelRuleBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout topBar,
      @NonNull ImageView backButton,
      @NonNull LinearLayout levelRuleLayout,
      @NonNull TextView levelRuleTitleText,
      @NonNull TextView levelRulesText,
      @NonNull RecyclerView manLevelList,
      @NonNull RecyclerView goddessLevelList,
      @NonNull LinearLayout scoreRuleLayout,
      @NonNull TextView scoreRuleTitleText,
      @NonNull TextView scoreRulesText) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.backButton = backButton;
    this.levelRuleLayout = levelRuleLayout;
    this.levelRuleTitleText = levelRuleTitleText;
    this.levelRulesText = levelRulesText;
    this.manLevelList = manLevelList;
    this.goddessLevelList = goddessLevelList;
    this.scoreRuleLayout = scoreRuleLayout;
    this.scoreRuleTitleText = scoreRuleTitleText;
    this.scoreRulesText = scoreRulesText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent or attaching; the caller must attach the returned root itself.
   */
  @NonNull
  public static GoddessLevelRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoddessLevelRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false, because with true inflate would return the parent and bind would
    // search the wrong root.
    View root = inflater.inflate(R.layout.goddess_level_rule, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoddessLevelRuleBinding bind(@NonNull View rootView) {
    int id;
    // Every break targets this label, so the constructor is skipped and control reaches the throw
    // after the block.
    missingId: {
      // id records the current lookup, so it names the failing ID after a break. For example, if
      // topBar resolves but backButton does not, id is R.id.backButton.
      id = R.id.topBar;
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.levelRuleLayout;
      LinearLayout levelRuleLayout = ViewBindings.findChildViewById(rootView, id);
      if (levelRuleLayout == null) {
        break missingId;
      }

      id = R.id.levelRuleTitleText;
      TextView levelRuleTitleText = ViewBindings.findChildViewById(rootView, id);
      if (levelRuleTitleText == null) {
        break missingId;
      }

      id = R.id.levelRulesText;
      TextView levelRulesText = ViewBindings.findChildViewById(rootView, id);
      if (levelRulesText == null) {
        break missingId;
      }

      id = R.id.manLevelList;
      // Null means no child of rootView has this ID. The assignment also casts, so a
      // non-RecyclerView under manLevelList throws ClassCastException.
      RecyclerView manLevelList = ViewBindings.findChildViewById(rootView, id);
      if (manLevelList == null) {
        break missingId;
      }

      id = R.id.goddessLevelList;
      RecyclerView goddessLevelList = ViewBindings.findChildViewById(rootView, id);
      if (goddessLevelList == null) {
        break missingId;
      }

      id = R.id.scoreRuleLayout;
      LinearLayout scoreRuleLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreRuleLayout == null) {
        break missingId;
      }

      id = R.id.scoreRuleTitleText;
      TextView scoreRuleTitleText = ViewBindings.findChildViewById(rootView, id);
      if (scoreRuleTitleText == null) {
        break missingId;
      }

      id = R.id.scoreRulesText;
      TextView scoreRulesText = ViewBindings.findChildViewById(rootView, id);
      if (scoreRulesText == null) {
        break missingId;
      }

      return new GoddessLevelRuleBinding((LinearLayout) rootView, topBar, backButton, levelRuleLayout, levelRuleTitleText, levelRulesText, manLevelList, goddessLevelList, scoreRuleLayout, scoreRuleTitleText, scoreRulesText);
    }
    // Converts the numeric ID to its resource name, ending in id/<entry>, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
