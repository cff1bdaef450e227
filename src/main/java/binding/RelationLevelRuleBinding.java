/*
 * Gives typed access to nine views of the relation_level_rule layout: a top bar, a back image,
 * left and right avatar images, three text views, a ProgressBar and a RecyclerView. The inflate
 * overloads pass the unattached root to bind. bind looks them up by id in that order and builds
 * the binding only if every one is found; the first one that is absent is named in the thrown
 * exception.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yuxin.jinyun.R;

/**
 * View binding for R.layout.relation_level_rule (bound views only).
 */
public final class RelationLevelRuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound as a RelativeLayout, so a view of another container class under R.id.top_bar fails the
   * assignment with ClassCastException.
   */
  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView ivAvatarLeft;

  @NonNull
  public final ImageView ivAvatarRight;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvIntimacy;

  @NonNull
  public final TextView tvNextLevel;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvLevels;

  /**
   * Only bind calls this. The arguments are positional, and three ImageViews and three TextViews
   * are among them, so keep this order matched with the fields and with the call in bind.
   */
  private RelationLevelRuleBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout topBar,
      @NonNull ImageView btnBack, @NonNull ImageView ivAvatarLeft, @NonNull ImageView ivAvatarRight,
      @NonNull TextView tvLevel, @NonNull TextView tvIntimacy, @NonNull TextView tvNextLevel,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvLevels) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.btnBack = btnBack;
    this.ivAvatarLeft = ivAvatarLeft;
    this.ivAvatarRight = ivAvatarRight;
    this.tvLevel = tvLevel;
    this.tvIntimacy = tvIntimacy;
    this.tvNextLevel = tvNextLevel;
    this.progressBar = progressBar;
    this.rvLevels = rvLevels;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelationLevelRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes unused until it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelationLevelRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attach is false so that the layout root, not the parent, is handed to bind; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.relation_level_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelationLevelRuleBinding bind(@NonNull View rootView) {
    // The first view missing from the layout stops binding; its id names it in the message.
    int id;
    missingId: {
      // id is assigned before each lookup so that a null result leaves the failing id for the
      // message. A layout lacking only R.id.rv_levels passes eight lookups and reports rv_levels.
      id = R.id.top_bar;
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.iv_avatar_left;
      ImageView ivAvatarLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarLeft == null) {
        break missingId;
      }

      id = R.id.iv_avatar_right;
      ImageView ivAvatarRight = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarRight == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_intimacy;
      TextView tvIntimacy = ViewBindings.findChildViewById(rootView, id);
      if (tvIntimacy == null) {
        break missingId;
      }

      id = R.id.tv_next_level;
      TextView tvNextLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvNextLevel == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // The view under R.id.progress_bar must be a ProgressBar or a subclass of it; otherwise the
      // assignment throws ClassCastException.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_levels;
      RecyclerView rvLevels = ViewBindings.findChildViewById(rootView, id);
      if (rvLevels == null) {
        break missingId;
      }
      // Reached only when all nine lookups succeed; the cast requires the layout root to be a
      // LinearLayout.
      return new RelationLevelRuleBinding((LinearLayout) rootView, topBar, btnBack, ivAvatarLeft,
          ivAvatarRight, tvLevel, tvIntimacy, tvNextLevel, progressBar, rvLevels);
    }
    // This layout and limit_task both bind R.id.btn_back, so a missing back button gives the same
    // name in either case; the message alone does not say which layout failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
