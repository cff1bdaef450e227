/*
 * Holds typed references to the root and twenty-one descendant views of the settings screen
 * layout, so callers can reach them without their own id lookups. An instance comes either from
 * inflate, which builds the view tree and hands its root to bind, or from bind directly on a tree
 * inflated elsewhere. bind looks each view up by id in a fixed order and either returns a fully
 * populated instance or throws, so no field of a returned binding is ever null. Beyond these final
 * view references, an instance holds no state.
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
 * View binding for R.layout.activity_setting (bound views only).
 */
public final class SettingBinding implements ViewBinding {
  /**
   * The layout's own root, kept private and exposed only through getRoot, which the ViewBinding
   * interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is assigned once in the private constructor from a lookup that bind has
   * already checked for null, so callers can use these views without null checks.
   */
  @NonNull
  public final ImageView ivAnonymous;

  @NonNull
  public final ImageView ivCustomPush;

  @NonNull
  public final ImageView ivGiftSwitch;

  @NonNull
  public final ImageView ivMsgNotify;

  @NonNull
  public final LinearLayout llAboutUs;

  @NonNull
  public final LinearLayout llAccountSafety;

  @NonNull
  public final LinearLayout llAnonymous;

  @NonNull
  public final LinearLayout llAppVersionUpdate;

  @NonNull
  public final LinearLayout llBlack;

  @NonNull
  public final LinearLayout llChargeSettings;

  @NonNull
  public final LinearLayout llClearCache;

  @NonNull
  public final LinearLayout llCustomPush;

  @NonNull
  public final LinearLayout llCustomerService;

  @NonNull
  public final LinearLayout llEmptyItem;

  @NonNull
  public final LinearLayout llGiftSwitch;

  @NonNull
  public final LinearLayout llHelpFeedback;

  @NonNull
  public final LinearLayout llNoActionItem;

  @NonNull
  public final LinearLayout llPrivateSetting;

  @NonNull
  public final TextView tvCacheSize;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private, so bind is the only way to build an instance. Many parameters share a type, so the
   * argument order in bind's call must match this list: a swap would still compile but would wire
   * the wrong view into a field.
   */
  private SettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAnonymous, @NonNull ImageView ivCustomPush, @NonNull ImageView ivGiftSwitch, @NonNull ImageView ivMsgNotify, @NonNull LinearLayout llAboutUs, @NonNull LinearLayout llAccountSafety, @NonNull LinearLayout llAnonymous, @NonNull LinearLayout llAppVersionUpdate, @NonNull LinearLayout llBlack, @NonNull LinearLayout llChargeSettings, @NonNull LinearLayout llClearCache, @NonNull LinearLayout llCustomPush, @NonNull LinearLayout llCustomerService, @NonNull LinearLayout llEmptyItem, @NonNull LinearLayout llGiftSwitch, @NonNull LinearLayout llHelpFeedback, @NonNull LinearLayout llNoActionItem, @NonNull LinearLayout llPrivateSetting, @NonNull TextView tvCacheSize, @NonNull TextView tvLogout, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.ivAnonymous = ivAnonymous;
    this.ivCustomPush = ivCustomPush;
    this.ivGiftSwitch = ivGiftSwitch;
    this.ivMsgNotify = ivMsgNotify;
    this.llAboutUs = llAboutUs;
    this.llAccountSafety = llAccountSafety;
    this.llAnonymous = llAnonymous;
    this.llAppVersionUpdate = llAppVersionUpdate;
    this.llBlack = llBlack;
    this.llChargeSettings = llChargeSettings;
    this.llClearCache = llClearCache;
    this.llCustomPush = llCustomPush;
    this.llCustomerService = llCustomerService;
    this.llEmptyItem = llEmptyItem;
    this.llGiftSwitch = llGiftSwitch;
    this.llHelpFeedback = llHelpFeedback;
    this.llNoActionItem = llNoActionItem;
    this.llPrivateSetting = llPrivateSetting;
    this.tvCacheSize = tvCacheSize;
    this.tvLogout = tvLogout;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view that bind was given, typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container from which to build LayoutParams for the
    // root, so the root's layout_* attributes from the XML are dropped; use the three-argument
    // form when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passes false so the inflater returns the layout's own root rather than the parent, which
    // bind needs for its cast; a non-null parent still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // If attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    // Adding the view here, after inflation, leaves root pointing at the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingBinding bind(@NonNull View rootView) {
    // The first view missing from the layout stops binding; its id names it in the message.
    int id;
    // id is assigned before each lookup, so on a break it holds exactly the id that failed.
    // Example: if tv_logout is absent but every earlier view exists, id equals R.id.tv_logout when
    // the break fires, tv_version is never searched for, and the message ends in "id/tv_logout".
    missingId: {
      id = R.id.iv_anonymous;
      // findChildViewById searches the views below rootView and returns null when none has the id.
      // Its result is cast to the declared type, so a view of another class under this id fails
      // here with ClassCastException.
      ImageView ivAnonymous = ViewBindings.findChildViewById(rootView, id);
      if (ivAnonymous == null) {
        break missingId;
      }

      id = R.id.iv_custom_push;
      ImageView ivCustomPush = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomPush == null) {
        break missingId;
      }

      id = R.id.iv_gift_switch;
      ImageView ivGiftSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftSwitch == null) {
        break missingId;
      }

      id = R.id.iv_msg_notify;
      ImageView ivMsgNotify = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgNotify == null) {
        break missingId;
      }

      id = R.id.llAboutUs;
      LinearLayout llAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (llAboutUs == null) {
        break missingId;
      }

      id = R.id.ll_account_safety;
      LinearLayout llAccountSafety = ViewBindings.findChildViewById(rootView, id);
      if (llAccountSafety == null) {
        break missingId;
      }

      id = R.id.ll_anonymous;
      LinearLayout llAnonymous = ViewBindings.findChildViewById(rootView, id);
      if (llAnonymous == null) {
        break missingId;
      }

      id = R.id.ll_appVersionUpdata;
      LinearLayout llAppVersionUpdate = ViewBindings.findChildViewById(rootView, id);
      if (llAppVersionUpdate == null) {
        break missingId;
      }

      id = R.id.ll_black;
      LinearLayout llBlack = ViewBindings.findChildViewById(rootView, id);
      if (llBlack == null) {
        break missingId;
      }

      id = R.id.llChargeSettings;
      LinearLayout llChargeSettings = ViewBindings.findChildViewById(rootView, id);
      if (llChargeSettings == null) {
        break missingId;
      }

      id = R.id.ll_clear_cache;
      LinearLayout llClearCache = ViewBindings.findChildViewById(rootView, id);
      if (llClearCache == null) {
        break missingId;
      }

      id = R.id.ll_custom_push;
      LinearLayout llCustomPush = ViewBindings.findChildViewById(rootView, id);
      if (llCustomPush == null) {
        break missingId;
      }

      id = R.id.ll_customer_service;
      LinearLayout llCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (llCustomerService == null) {
        break missingId;
      }

      id = R.id.ll_empty_item;
      LinearLayout llEmptyItem = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyItem == null) {
        break missingId;
      }

      id = R.id.ll_gift_switch;
      LinearLayout llGiftSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llGiftSwitch == null) {
        break missingId;
      }

      id = R.id.ll_help_feedback;
      LinearLayout llHelpFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llHelpFeedback == null) {
        break missingId;
      }

      id = R.id.ll_no_action_item;
      LinearLayout llNoActionItem = ViewBindings.findChildViewById(rootView, id);
      if (llNoActionItem == null) {
        break missingId;
      }

      id = R.id.llPrivateSetting;
      LinearLayout llPrivateSetting = ViewBindings.findChildViewById(rootView, id);
      if (llPrivateSetting == null) {
        break missingId;
      }

      id = R.id.tv_cache_size;
      TextView tvCacheSize = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheSize == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }
      // Reached only when all twenty-one lookups succeed. The cast requires rootView to be a
      // LinearLayout, so binding a tree with any other root type throws ClassCastException.
      return new SettingBinding((LinearLayout) rootView, ivAnonymous, ivCustomPush, ivGiftSwitch, ivMsgNotify, llAboutUs, llAccountSafety, llAnonymous, llAppVersionUpdate, llBlack, llChargeSettings, llClearCache, llCustomPush, llCustomerService, llEmptyItem, llGiftSwitch, llHelpFeedback, llNoActionItem, llPrivateSetting, tvCacheSize, tvLogout, tvVersion);
    }
    // getResourceName gives the id in package:type/entry form, so the message names the XML id
    // rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view therefore fails at bind time, not later on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
