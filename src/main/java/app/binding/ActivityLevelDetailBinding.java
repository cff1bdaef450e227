/*
 * Wraps layout activity_level_detail, binding a RelativeLayout, an ImageView, two TextViews and
 * two RecyclerViews beneath a LinearLayout root. Both inflate overloads pass the inflated root
 * into bind, the only caller of the private constructor, so a returned binding has all six views.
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
 * View binding for R.layout.activity_level_detail.
 */
public final class ActivityLevelDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnRule;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final RecyclerView rvTabs;

  @NonNull
  public final RecyclerView rvFunctions;

  /**
   * Parameters follow bind's lookup order. btnRule and tvScore share a type, as do rvTabs and
   * rvFunctions, so swapping either pair would compile unnoticed.
   */
  private ActivityLevelDetailBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout toolbar, @NonNull ImageView btnClose, @NonNull TextView btnRule, @NonNull TextView tvScore, @NonNull RecyclerView rvTabs, @NonNull RecyclerView rvFunctions) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.btnClose = btnClose;
    this.btnRule = btnRule;
    this.tvScore = tvScore;
    this.rvTabs = rvTabs;
    this.rvFunctions = rvFunctions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLevelDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes take no effect until the caller adds the
    // returned root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLevelDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params, since attach is always false here. A null parent
    // with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_level_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLevelDetailBinding bind(@NonNull View rootView) {
    // The first view missing from the layout stops binding; its id names it in the message.
    int id;
    // id is assigned before each lookup. For example, with no btn_rule view, id is R.id.btn_rule
    // when control reaches the throw, and tv_score and the later ids are never looked up.
    missingId: {
      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }
      id = R.id.btn_rule;
      TextView btnRule = ViewBindings.findChildViewById(rootView, id);
      if (btnRule == null) {
        break missingId;
      }
      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }
      id = R.id.rv_tabs;
      RecyclerView rvTabs = ViewBindings.findChildViewById(rootView, id);
      if (rvTabs == null) {
        break missingId;
      }
      id = R.id.rv_functions;
      RecyclerView rvFunctions = ViewBindings.findChildViewById(rootView, id);
      if (rvFunctions == null) {
        break missingId;
      }
      // Runs only after all six lookups; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityLevelDetailBinding((LinearLayout) rootView, toolbar, btnClose, btnRule, tvScore, rvTabs, rvFunctions);
    }
    // Turns the int id into package:id/entry form so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
