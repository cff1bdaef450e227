/*
 * Binds the activity_mine_nobility layout: a LinearLayout root that holds two RecyclerViews, an
 * ImageView and four TextViews. inflate builds the tree and passes it to bind. bind looks up the
 * seven child ids in field order and only then creates the binding through the private
 * constructor. If a lookup fails, bind throws a NullPointerException naming the first missing id,
 * so every public field of a returned binding is non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yuxin.jinyun.R;

/**
 * View binding for layout/activity_mine_nobility.xml, as the view-binding generator writes it.
 */
public final class MineNobilityBinding implements ViewBinding {
  /**
   * getRoot returns this typed as LinearLayout. bind casts its argument to LinearLayout only after
   * all seven lookups, so a different root class fails with a ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvLevels;

  @NonNull
  public final ImageView ivPromo;

  @NonNull
  public final TextView tvLevelTip;

  @NonNull
  public final TextView tvNextLevelTip;

  @NonNull
  public final RecyclerView rvPrivileges;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvOpenState;

  private MineNobilityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvLevels,
      @NonNull ImageView ivPromo,
      @NonNull TextView tvLevelTip,
      @NonNull TextView tvNextLevelTip,
      @NonNull RecyclerView rvPrivileges,
      @NonNull TextView tvMoney,
      @NonNull TextView tvOpenState) {
    this.rootView = rootView;
    this.rvLevels = rvLevels;
    this.ivPromo = ivPromo;
    this.tvLevelTip = tvLevelTip;
    this.tvNextLevelTip = tvNextLevelTip;
    this.rvPrivileges = rvPrivileges;
    this.tvMoney = tvMoney;
    this.tvOpenState = tvOpenState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineNobilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineNobilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, even when attachToParent is true, so the call returns the layout
    // root and not the parent. The parent only supplies the LayoutParams type for the root. It
    // must be non-null when attaching, because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_mine_nobility, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineNobilityBinding bind(@NonNull View rootView) {
    // id is rewritten before each lookup, so after a break it names the view that was not found.
    // For example, if rvPrivileges is absent, the message reports rvPrivileges even if tvMoney is
    // also missing.
    int id;
    missingId: {
      id = R.id.rvLevels;
      // The result is cast to the androidx RecyclerView type on assignment, so the layout element
      // at this id must be that class or a subclass.
      RecyclerView rvLevels = ViewBindings.findChildViewById(rootView, id);
      if (rvLevels == null) {
        break missingId;
      }

      id = R.id.ivPromo;
      ImageView ivPromo = ViewBindings.findChildViewById(rootView, id);
      if (ivPromo == null) {
        break missingId;
      }

      id = R.id.tvLevelTip;
      TextView tvLevelTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelTip == null) {
        break missingId;
      }

      id = R.id.tvNextLevelTip;
      TextView tvNextLevelTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNextLevelTip == null) {
        break missingId;
      }

      id = R.id.rvPrivileges;
      RecyclerView rvPrivileges = ViewBindings.findChildViewById(rootView, id);
      if (rvPrivileges == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvOpenState;
      TextView tvOpenState = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenState == null) {
        break missingId;
      }

      return new MineNobilityBinding((LinearLayout) rootView, rvLevels, ivPromo, tvLevelTip, tvNextLevelTip, rvPrivileges, tvMoney, tvOpenState);
    }
    // Reached only through a break. The numeric id is converted to its package:id/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
