/*
 * Binds the activity_private_setting layout to typed fields: five ImageViews, a TextView and two
 * LinearLayouts. Several field names differ from the ids they hold, so the mapping is fixed only
 * inside bind. inflate creates the view tree and hands its root to bind. bind resolves the eight
 * ids in order and throws with the resource name of the first one it cannot find; otherwise it
 * returns a holder whose getRoot gives the LinearLayout root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yuxin.jinyun.R;

/**
 * View binding for layout/activity_private_setting.xml, as the view-binding generator writes it.
 */
public final class PrivateSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the view found by R.id.iv_cloaking.
   */
  @NonNull
  public final ImageView ivStealth;

  /**
   * Holds the view found by R.id.tvAreaSelect.
   */
  @NonNull
  public final TextView tvArea;

  /**
   * Holds the view found by R.id.ivSwitch5.
   */
  @NonNull
  public final ImageView ivHiddenRank;

  /**
   * Holds the view found by R.id.ivSwitch1.
   */
  @NonNull
  public final ImageView ivHiddenGuardMe;

  /**
   * Holds the view found by R.id.ivSwitch2.
   */
  @NonNull
  public final ImageView ivHiddenMyGuard;

  @NonNull
  public final LinearLayout anonymousLayout;

  @NonNull
  public final ImageView ivAnonymous;

  @NonNull
  public final LinearLayout blacklistLayout;

  /**
   * Private, so instances come only from bind, and every argument has already been checked for
   * null there.
   */
  private PrivateSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivStealth,
      @NonNull TextView tvArea,
      @NonNull ImageView ivHiddenRank,
      @NonNull ImageView ivHiddenGuardMe,
      @NonNull ImageView ivHiddenMyGuard,
      @NonNull LinearLayout anonymousLayout,
      @NonNull ImageView ivAnonymous,
      @NonNull LinearLayout blacklistLayout) {
    this.rootView = rootView;
    this.ivStealth = ivStealth;
    this.tvArea = tvArea;
    this.ivHiddenRank = ivHiddenRank;
    this.ivHiddenGuardMe = ivHiddenGuardMe;
    this.ivHiddenMyGuard = ivHiddenMyGuard;
    this.anonymousLayout = anonymousLayout;
    this.ivAnonymous = ivAnonymous;
    this.blacklistLayout = blacklistLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivateSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached, without its layout_ attributes
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivateSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, and the attaching follows when asked; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_private_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivateSettingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order of the fields. If ivSwitch1 were missing, iv_cloaking, tvAreaSelect
    // and ivSwitch5 resolve, id becomes R.id.ivSwitch1, and that name is reported.
    missingId: {
      id = R.id.iv_cloaking;
      ImageView ivStealth = ViewBindings.findChildViewById(rootView, id);
      if (ivStealth == null) {
        break missingId;
      }

      id = R.id.tvAreaSelect;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.ivSwitch5;
      ImageView ivHiddenRank = ViewBindings.findChildViewById(rootView, id);
      if (ivHiddenRank == null) {
        break missingId;
      }

      id = R.id.ivSwitch1;
      ImageView ivHiddenGuardMe = ViewBindings.findChildViewById(rootView, id);
      if (ivHiddenGuardMe == null) {
        break missingId;
      }

      id = R.id.ivSwitch2;
      ImageView ivHiddenMyGuard = ViewBindings.findChildViewById(rootView, id);
      if (ivHiddenMyGuard == null) {
        break missingId;
      }

      id = R.id.anonymousLayout;
      LinearLayout anonymousLayout = ViewBindings.findChildViewById(rootView, id);
      if (anonymousLayout == null) {
        break missingId;
      }

      id = R.id.ivAnonymous;
      ImageView ivAnonymous = ViewBindings.findChildViewById(rootView, id);
      if (ivAnonymous == null) {
        break missingId;
      }

      id = R.id.blacklistLayout;
      LinearLayout blacklistLayout = ViewBindings.findChildViewById(rootView, id);
      if (blacklistLayout == null) {
        break missingId;
      }

      // Reached only after all eight views are found; the cast requires the layout root to be a
      // LinearLayout.
      return new PrivateSettingBinding((LinearLayout) rootView, ivStealth, tvArea, ivHiddenRank, ivHiddenGuardMe, ivHiddenMyGuard, anonymousLayout, ivAnonymous, blacklistLayout);
    }
    // getResourceName turns the stored int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
