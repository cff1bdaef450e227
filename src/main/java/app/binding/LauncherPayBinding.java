/*
 * Binds the launcher_pay layout, exposing four text views through final fields. inflate passes the
 * inflated root to bind, which looks up each text view by id in a fixed order. bind returns a
 * binding only when all four exist, and otherwise throws naming the first absent one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yuxin.jinyun.R;

/**
 * View binding for layout/launcher_pay.xml, as the view-binding generator writes it.
 */
public final class LauncherPayBinding implements ViewBinding {
  /**
   * The LinearLayout root from bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView frontPriceView;

  @NonNull
  public final TextView originalPriceView;

  @NonNull
  public final TextView whyPayView;

  @NonNull
  public final TextView payTypeView;

  private LauncherPayBinding(@NonNull LinearLayout rootView,
      @NonNull TextView frontPriceView,
      @NonNull TextView originalPriceView,
      @NonNull TextView whyPayView,
      @NonNull TextView payTypeView) {
    this.rootView = rootView;
    this.frontPriceView = frontPriceView;
    this.originalPriceView = originalPriceView;
    this.whyPayView = whyPayView;
    this.payTypeView = payTypeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching.
   */
  @NonNull
  public static LauncherPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LauncherPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching follows separately, so root is the pay
    // view itself.
    View root = inflater.inflate(R.layout.launcher_pay, parent, false);
    // With a null parent this branch throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LauncherPayBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup. If frontPriceView exists but originalPriceView does not,
    // the message names originalPriceView and the last two are never checked.
    int id;
    missingId: {
      id = R.id.frontPriceView;
      // A view with this id that is not a TextView throws ClassCastException instead of being
      // reported as missing.
      TextView frontPriceView = ViewBindings.findChildViewById(rootView, id);
      if (frontPriceView == null) {
        break missingId;
      }

      id = R.id.originalPriceView;
      TextView originalPriceView = ViewBindings.findChildViewById(rootView, id);
      if (originalPriceView == null) {
        break missingId;
      }

      id = R.id.whyPayView;
      TextView whyPayView = ViewBindings.findChildViewById(rootView, id);
      if (whyPayView == null) {
        break missingId;
      }

      id = R.id.payTypeView;
      TextView payTypeView = ViewBindings.findChildViewById(rootView, id);
      if (payTypeView == null) {
        break missingId;
      }

      // All four found. The cast throws ClassCastException if the root is not a LinearLayout.
      return new LauncherPayBinding((LinearLayout) rootView, frontPriceView, originalPriceView, whyPayView, payTypeView);
    }
    // Turns the kept id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
