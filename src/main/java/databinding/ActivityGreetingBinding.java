/*
 * Binds the greeting screen: inflate builds R.layout.activity_greeting, and bind looks up six
 * views under its root. The title bar container is wrapped in IncludeTitleBinding, so titleBar
 * exposes that include's own fields, while the other five are plain views stored as found. Lookup
 * stops at the first absent id, so callers receive either a full binding or an exception naming
 * that id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.binding.IncludeTitleBinding;
import com.yuxin.jinyun.R;

/**
 * View binding for R.layout.activity_greeting (bound views only).
 */
public final class ActivityGreetingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the include's binding, so the raw container view is not kept in any field.
   */
  @NonNull
  public final IncludeTitleBinding titleBar;

  @NonNull
  public final ImageView ivExchangeImage;

  /**
   * Declared as a TextView; the layout element with this id must be a TextView or a subclass, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final TextView btnResetImage;

  @NonNull
  public final TextView tvAuditStatus;

  /**
   * Only located by bind; any adapter or layout manager must be set by whoever uses the binding.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvSave;

  private ActivityGreetingBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeTitleBinding titleBar, @NonNull ImageView ivExchangeImage,
      @NonNull TextView btnResetImage, @NonNull TextView tvAuditStatus,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.ivExchangeImage = ivExchangeImage;
    this.btnResetImage = btnResetImage;
    this.tvAuditStatus = tvAuditStatus;
    this.recyclerView = recyclerView;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGreetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGreetingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater gets false even when attaching, so the parent only supplies layout params; with
    // attachToParent true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.activity_greeting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGreetingBinding bind(@NonNull View rootView) {
    // The first view missing from the layout stops binding; its id names it in the message.
    int id;
    missingId: {
      id = R.id.title_bar;
      // Found as a plain View because only the include binding needs its type; it is wrapped right
      // away, before any later lookup runs.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      IncludeTitleBinding binding_titleBar = IncludeTitleBinding.bind(titleBar);

      id = R.id.iv_exchange_image;
      ImageView ivExchangeImage = ViewBindings.findChildViewById(rootView, id);
      if (ivExchangeImage == null) {
        break missingId;
      }

      id = R.id.btn_reset_image;
      TextView btnResetImage = ViewBindings.findChildViewById(rootView, id);
      if (btnResetImage == null) {
        break missingId;
      }

      id = R.id.tv_audit_status;
      TextView tvAuditStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAuditStatus == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }
      // The cast to LinearLayout happens only after all six lookups succeed, so a wrong root type
      // is reported after the missing-view checks.
      return new ActivityGreetingBinding((LinearLayout) rootView, binding_titleBar, ivExchangeImage,
          btnResetImage, tvAuditStatus, recyclerView, tvSave);
    }
    // For example, if iv_exchange_image is absent, the title bar is found and wrapped first, then
    // id holds R.id.iv_exchange_image at the break, so that name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
