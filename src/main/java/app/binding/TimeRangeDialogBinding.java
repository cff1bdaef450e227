/*
 * Binds the time range dialog layout: a close image, two LinearLayout rows each paired with a
 * TextView for start and end, and a confirm TextView. inflate produces the tree and passes it to
 * bind, which looks up the six ids in order. Any missing view aborts binding with a
 * NullPointerException that names its id, so a returned instance has every field set.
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
 * View binding for layout/time_range_dialog.xml, as the view-binding generator writes it.
 */
public final class TimeRangeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final LinearLayout llStartTime;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final LinearLayout llEndTime;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView btnConfirm;

  /**
   * Reachable only from bind. Four parameters are TextViews (tvStartTime, tvEndTime, btnConfirm)
   * or LinearLayouts, so reordering arguments would silently swap views between fields.
   */
  private TimeRangeDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnClose,
      @NonNull LinearLayout llStartTime,
      @NonNull TextView tvStartTime,
      @NonNull LinearLayout llEndTime,
      @NonNull TextView tvEndTime,
      @NonNull TextView btnConfirm) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.llStartTime = llStartTime;
    this.tvStartTime = tvStartTime;
    this.llEndTime = llEndTime;
    this.tvEndTime = tvEndTime;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeRangeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeRangeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from returning parent; attaching happens afterwards, and only with
    // a non-null parent.
    View root = inflater.inflate(R.layout.time_range_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeRangeDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run btnClose, llStartTime, tvStartTime, llEndTime, tvEndTime, btnConfirm. If
    // llEndTime is missing, id holds R.id.llEndTime at the break and the last two ids are never
    // searched for.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.llStartTime;
      LinearLayout llStartTime = ViewBindings.findChildViewById(rootView, id);
      if (llStartTime == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.llEndTime;
      LinearLayout llEndTime = ViewBindings.findChildViewById(rootView, id);
      if (llEndTime == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // Throws ClassCastException unless rootView is a LinearLayout.
      return new TimeRangeDialogBinding((LinearLayout) rootView, btnClose, llStartTime, tvStartTime, llEndTime, tvEndTime, btnConfirm);
    }
    // Turns the failing integer id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
