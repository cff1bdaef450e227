/*
 * Gives typed access to the views of the mobile show configuration screen, including a nested
 * binding built over the title bar view. inflate builds the layout and hands its root to bind.
 * bind resolves the title first and wraps it in its own binding, then finds six more children by
 * id, returning a binding only if all are present. The fields are final and set once by the
 * private constructor.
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

import app.binding.IncludeTitleBinding;
import com.yuxin.jinyun.R;

/**
 * View binding for R.layout.activity_mobile_show_config (bound views only).
 */
public final class ActivityMobileShowConfigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a binding built over the title_bar view rather than the view itself; callers go through
   * that binding's members.
   */
  @NonNull
  public final IncludeTitleBinding titleBar;

  @NonNull
  public final ImageView ivMobileSwitch;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final LinearLayout layoutBindWechat;

  @NonNull
  public final LinearLayout layoutIntimacy;

  @NonNull
  public final TextView tvIntimacy;

  @NonNull
  public final ImageView ivGift;

  private ActivityMobileShowConfigBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeTitleBinding titleBar, @NonNull ImageView ivMobileSwitch,
      @NonNull TextView tvContact, @NonNull LinearLayout layoutBindWechat,
      @NonNull LinearLayout layoutIntimacy, @NonNull TextView tvIntimacy,
      @NonNull ImageView ivGift) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.ivMobileSwitch = ivMobileSwitch;
    this.tvContact = tvContact;
    this.layoutBindWechat = layoutBindWechat;
    this.layoutIntimacy = layoutIntimacy;
    this.tvIntimacy = tvIntimacy;
    this.ivGift = ivGift;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMobileShowConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMobileShowConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent lets the inflater derive layout params for it, while false defers attaching
    // so that the optional addView below decides; with attachToParent true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_mobile_show_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMobileShowConfigBinding bind(@NonNull View rootView) {
    // The first view missing from the layout stops binding; its id names it in the message.
    int id;
    missingId: {
      id = R.id.title_bar;
      // Found as a plain View, since only its presence is checked here; its typed wrapping happens
      // on the next step.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Built before the other ids are checked; anything IncludeTitleBinding.bind throws is not
      // caught here and does not go through the missing-id message below.
      IncludeTitleBinding binding_titleBar = IncludeTitleBinding.bind(titleBar);

      id = R.id.iv_mobile_switch;
      ImageView ivMobileSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivMobileSwitch == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.layout_bind_wechat;
      LinearLayout layoutBindWechat = ViewBindings.findChildViewById(rootView, id);
      if (layoutBindWechat == null) {
        break missingId;
      }

      id = R.id.layout_intimacy;
      LinearLayout layoutIntimacy = ViewBindings.findChildViewById(rootView, id);
      if (layoutIntimacy == null) {
        break missingId;
      }

      id = R.id.tv_intimacy;
      TextView tvIntimacy = ViewBindings.findChildViewById(rootView, id);
      if (tvIntimacy == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }
      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityMobileShowConfigBinding((LinearLayout) rootView, binding_titleBar,
          ivMobileSwitch, tvContact, layoutBindWechat, layoutIntimacy, tvIntimacy, ivGift);
    }
    // id holds whichever lookup failed. For example, if title_bar and iv_mobile_switch were found
    // but tv_contact was not, id is tv_contact, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
