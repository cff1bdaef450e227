/*
 * Binds the mj_activity_setting layout: a LinearLayout root with 23 required views, mostly
 * clickable LinearLayout rows, plus three switch ImageViews and two TextViews for the cache size
 * and the version. inflate builds the tree unattached and hands it to bind, which looks up every
 * view by id in one fixed order. bind returns an instance only when all of them exist, and
 * otherwise throws NullPointerException naming the first id it did not find. Every field is final
 * and non-null once constructed, so callers can wire listeners and set texts without null checks.
 */
package databinding;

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
 * View binding for R.layout.mj_activity_setting (bound views only).
 */
public final class SettingBinding implements ViewBinding {
  /**
   * Root of the settings tree; it is private and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAccountSafety;

  @NonNull
  public final LinearLayout llChangePassword;

  @NonNull
  public final LinearLayout llPrivateSetting;

  @NonNull
  public final LinearLayout llChargeSettings;

  /**
   * Each switch ImageView (custom push, gift, anonymous) is looked up in bind right after its row,
   * so a layout missing both a row and its switch reports the row.
   */
  @NonNull
  public final LinearLayout llCustomPush;

  @NonNull
  public final ImageView ivCustomPush;

  @NonNull
  public final LinearLayout llGiftSetting;

  @NonNull
  public final ImageView ivGiftSwitch;

  @NonNull
  public final LinearLayout llAnonymous;

  @NonNull
  public final ImageView ivAnonymousSwitch;

  @NonNull
  public final LinearLayout llYouthMode;

  @NonNull
  public final LinearLayout llBlack;

  @NonNull
  public final LinearLayout llSettingItem;

  @NonNull
  public final LinearLayout llPlaceholder;

  @NonNull
  public final LinearLayout llClearCache;

  /**
   * TextView inside or beside the clear-cache row, set by callers to show the cache size.
   */
  @NonNull
  public final TextView tvCacheSize;

  @NonNull
  public final LinearLayout llHelpFeedback;

  @NonNull
  public final LinearLayout llCustomerService;

  @NonNull
  public final LinearLayout llAboutUs;

  @NonNull
  public final LinearLayout llAppVersionUpdate;

  /**
   * TextView that callers fill with the version text.
   */
  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final LinearLayout llWriteOff;

  @NonNull
  public final LinearLayout llSignOut;

  /**
   * The parameter order must match the argument order in bind's return statement. Most parameters
   * share the LinearLayout type, so swapping two of them would still compile yet bind the wrong
   * rows.
   */
  private SettingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAccountSafety,
      @NonNull LinearLayout llChangePassword, @NonNull LinearLayout llPrivateSetting,
      @NonNull LinearLayout llChargeSettings, @NonNull LinearLayout llCustomPush,
      @NonNull ImageView ivCustomPush, @NonNull LinearLayout llGiftSetting,
      @NonNull ImageView ivGiftSwitch, @NonNull LinearLayout llAnonymous,
      @NonNull ImageView ivAnonymousSwitch, @NonNull LinearLayout llYouthMode,
      @NonNull LinearLayout llBlack, @NonNull LinearLayout llSettingItem,
      @NonNull LinearLayout llPlaceholder, @NonNull LinearLayout llClearCache,
      @NonNull TextView tvCacheSize, @NonNull LinearLayout llHelpFeedback,
      @NonNull LinearLayout llCustomerService, @NonNull LinearLayout llAboutUs,
      @NonNull LinearLayout llAppVersionUpdate, @NonNull TextView tvVersion,
      @NonNull LinearLayout llWriteOff, @NonNull LinearLayout llSignOut) {
    this.rootView = rootView;
    this.llAccountSafety = llAccountSafety;
    this.llChangePassword = llChangePassword;
    this.llPrivateSetting = llPrivateSetting;
    this.llChargeSettings = llChargeSettings;
    this.llCustomPush = llCustomPush;
    this.ivCustomPush = ivCustomPush;
    this.llGiftSetting = llGiftSetting;
    this.ivGiftSwitch = ivGiftSwitch;
    this.llAnonymous = llAnonymous;
    this.ivAnonymousSwitch = ivAnonymousSwitch;
    this.llYouthMode = llYouthMode;
    this.llBlack = llBlack;
    this.llSettingItem = llSettingItem;
    this.llPlaceholder = llPlaceholder;
    this.llClearCache = llClearCache;
    this.tvCacheSize = tvCacheSize;
    this.llHelpFeedback = llHelpFeedback;
    this.llCustomerService = llCustomerService;
    this.llAboutUs = llAboutUs;
    this.llAppVersionUpdate = llAppVersionUpdate;
    this.tvVersion = tvVersion;
    this.llWriteOff = llWriteOff;
    this.llSignOut = llSignOut;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates unattached; when attachToParent is true, the parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.mj_activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingBinding bind(@NonNull View rootView) {
    // The first view missing from the layout stops binding; its id names it in the message.
    int id;
    // id always holds the lookup in progress. A break therefore leaves it naming the missing view;
    // e.g. with ll_black absent, the message names ll_black even if later ids are also absent.
    missingId: {
      id = R.id.ll_account_safety;
      LinearLayout llAccountSafety = ViewBindings.findChildViewById(rootView, id);
      if (llAccountSafety == null) {
        break missingId;
      }

      id = R.id.ll_change_password;
      LinearLayout llChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (llChangePassword == null) {
        break missingId;
      }

      // Ids in this layout mix snake_case and camelCase (llPrivateSetting, llChargeSettings,
      // llAboutUs). Renaming one in the XML needs the matching R.id reference changed here.
      id = R.id.llPrivateSetting;
      LinearLayout llPrivateSetting = ViewBindings.findChildViewById(rootView, id);
      if (llPrivateSetting == null) {
        break missingId;
      }

      id = R.id.llChargeSettings;
      LinearLayout llChargeSettings = ViewBindings.findChildViewById(rootView, id);
      if (llChargeSettings == null) {
        break missingId;
      }

      id = R.id.ll_custom_push;
      LinearLayout llCustomPush = ViewBindings.findChildViewById(rootView, id);
      if (llCustomPush == null) {
        break missingId;
      }

      id = R.id.iv_custom_push;
      ImageView ivCustomPush = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomPush == null) {
        break missingId;
      }

      id = R.id.ll_gift_setting;
      LinearLayout llGiftSetting = ViewBindings.findChildViewById(rootView, id);
      if (llGiftSetting == null) {
        break missingId;
      }

      id = R.id.iv_gift_switch;
      ImageView ivGiftSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftSwitch == null) {
        break missingId;
      }

      id = R.id.ll_anonymous;
      LinearLayout llAnonymous = ViewBindings.findChildViewById(rootView, id);
      if (llAnonymous == null) {
        break missingId;
      }

      id = R.id.iv_anonymous_switch;
      ImageView ivAnonymousSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivAnonymousSwitch == null) {
        break missingId;
      }

      id = R.id.ll_youth_mode;
      LinearLayout llYouthMode = ViewBindings.findChildViewById(rootView, id);
      if (llYouthMode == null) {
        break missingId;
      }

      id = R.id.ll_black;
      LinearLayout llBlack = ViewBindings.findChildViewById(rootView, id);
      if (llBlack == null) {
        break missingId;
      }

      id = R.id.ll_setting_item;
      LinearLayout llSettingItem = ViewBindings.findChildViewById(rootView, id);
      if (llSettingItem == null) {
        break missingId;
      }

      id = R.id.ll_placeholder;
      LinearLayout llPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (llPlaceholder == null) {
        break missingId;
      }

      id = R.id.ll_clear_cache;
      LinearLayout llClearCache = ViewBindings.findChildViewById(rootView, id);
      if (llClearCache == null) {
        break missingId;
      }

      id = R.id.tv_cache_size;
      TextView tvCacheSize = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheSize == null) {
        break missingId;
      }

      id = R.id.ll_help_feedback;
      LinearLayout llHelpFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llHelpFeedback == null) {
        break missingId;
      }

      id = R.id.ll_customer_service;
      LinearLayout llCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (llCustomerService == null) {
        break missingId;
      }

      id = R.id.llAboutUs;
      LinearLayout llAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (llAboutUs == null) {
        break missingId;
      }

      // The id is ll_appVersionUpdata while the field is llAppVersionUpdate, so searching the
      // layout for the field's name will not find this row.
      id = R.id.ll_appVersionUpdata;
      LinearLayout llAppVersionUpdate = ViewBindings.findChildViewById(rootView, id);
      if (llAppVersionUpdate == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.ll_write_off;
      LinearLayout llWriteOff = ViewBindings.findChildViewById(rootView, id);
      if (llWriteOff == null) {
        break missingId;
      }

      id = R.id.ll_sign_out;
      LinearLayout llSignOut = ViewBindings.findChildViewById(rootView, id);
      if (llSignOut == null) {
        break missingId;
      }
      // Reached only after all 23 lookups succeed; the root must itself be a LinearLayout.
      return new SettingBinding((LinearLayout) rootView, llAccountSafety, llChangePassword,
          llPrivateSetting, llChargeSettings, llCustomPush, ivCustomPush, llGiftSetting,
          ivGiftSwitch, llAnonymous, ivAnonymousSwitch, llYouthMode, llBlack, llSettingItem,
          llPlaceholder, llClearCache, tvCacheSize, llHelpFeedback, llCustomerService, llAboutUs,
          llAppVersionUpdate, tvVersion, llWriteOff, llSignOut);
    }
    // Turns the numeric id into its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
