/*
 * Binds the eight required child views of the activity_charge_settings layout to public final
 * fields under a LinearLayout root. Among them are two ImageViews, a RelativeLayout and a WebView.
 * Inflation goes through the inflate overloads into bind, which looks each id up in order and
 * builds the binding only when all eight are present, otherwise throwing with the name of the
 * first id it could not find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yuxin.jinyun.R;

/**
 * View binding for R.layout.activity_charge_settings (bound views only).
 */
public final class ActivityChargeSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMessagePriceSet;

  @NonNull
  public final ImageView ivSwitchVoice;

  @NonNull
  public final TextView tvVoicePriceSet;

  @NonNull
  public final ImageView ivSwitchVideo;

  @NonNull
  public final TextView tvVideoPriceSet;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final RelativeLayout rlWebview;

  /**
   * Filled from R.id.web_view, the one id here looked up in snake case; every other field has an
   * id spelled the same as the field.
   */
  @NonNull
  public final WebView webView;

  /**
   * Private, so an instance comes only from bind, after each of the eight lookups has returned a
   * view.
   */
  private ActivityChargeSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMessagePriceSet, @NonNull ImageView ivSwitchVoice,
      @NonNull TextView tvVoicePriceSet, @NonNull ImageView ivSwitchVideo,
      @NonNull TextView tvVideoPriceSet, @NonNull TextView tv3, @NonNull RelativeLayout rlWebview,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.tvMessagePriceSet = tvMessagePriceSet;
    this.ivSwitchVoice = ivSwitchVoice;
    this.tvVoicePriceSet = tvVoicePriceSet;
    this.ivSwitchVideo = ivSwitchVideo;
    this.tvVideoPriceSet = tvVideoPriceSet;
    this.tv3 = tv3;
    this.rlWebview = rlWebview;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChargeSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no parent for layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChargeSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is told not to attach, so the root is attached only by the addView below and at
    // most once.
    View root = inflater.inflate(R.layout.activity_charge_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChargeSettingsBinding bind(@NonNull View rootView) {
    // The first view missing from the layout stops binding; its id names it in the message.
    int id;
    missingId: {
      id = R.id.tvMessagePriceSet;
      // The result is assigned to a TextView, so a view that has this id but is of another type
      // fails here with ClassCastException rather than a null check.
      TextView tvMessagePriceSet = ViewBindings.findChildViewById(rootView, id);
      if (tvMessagePriceSet == null) {
        break missingId;
      }

      id = R.id.ivSwitchVoice;
      ImageView ivSwitchVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchVoice == null) {
        break missingId;
      }

      id = R.id.tvVoicePriceSet;
      TextView tvVoicePriceSet = ViewBindings.findChildViewById(rootView, id);
      if (tvVoicePriceSet == null) {
        break missingId;
      }

      id = R.id.ivSwitchVideo;
      ImageView ivSwitchVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchVideo == null) {
        break missingId;
      }

      id = R.id.tvVideoPriceSet;
      TextView tvVideoPriceSet = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoPriceSet == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.rlWebview;
      RelativeLayout rlWebview = ViewBindings.findChildViewById(rootView, id);
      if (rlWebview == null) {
        break missingId;
      }

      // Last lookup; if only the WebView is missing, the seven views already found are dropped and
      // the message names web_view.
      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }
      // Cast of the root to LinearLayout; a root of any other class throws ClassCastException
      // here.
      return new ActivityChargeSettingsBinding((LinearLayout) rootView, tvMessagePriceSet,
          ivSwitchVoice, tvVoicePriceSet, ivSwitchVideo, tvVideoPriceSet, tv3, rlWebview, webView);
    }
    // Reached only by a break, with id left at the failed lookup, for example R.id.tvVoicePriceSet
    // giving a name ending in id/tvVoicePriceSet.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
