/*
 * Gives typed access to the seven views of the activity_circle_guard_modify layout that the
 * calling code uses. An instance comes either from inflate, which builds the view tree and passes
 * its root to bind, or from bind alone on a tree that is already inflated. bind resolves each view
 * by id in a fixed order and builds the object only when all seven are found, so every public
 * field is non-null once an instance exists.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yuxin.jinyun.R;

/**
 * View binding for R.layout.activity_circle_guard_modify (bound views only).
 */
public final class ActivityCircleGuardModifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout statusBarContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final EditText etMonth;

  @NonNull
  public final EditText etYear;

  @NonNull
  public final EditText etEternity;

  @NonNull
  public final TextView btnSave;

  /**
   * Private, so bind is the only way to build one. Several parameters share a type, so arguments
   * passed out of order would still compile but would wire a field to the wrong view.
   */
  private ActivityCircleGuardModifyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout statusBarContainer, @NonNull ImageView ivBack,
      @NonNull ImageView ivSwitch, @NonNull EditText etMonth, @NonNull EditText etYear,
      @NonNull EditText etEternity, @NonNull TextView btnSave) {
    this.rootView = rootView;
    this.statusBarContainer = statusBarContainer;
    this.ivBack = ivBack;
    this.ivSwitch = ivSwitch;
    this.etMonth = etMonth;
    this.etYear = etYear;
    this.etEternity = etEternity;
    this.btnSave = btnSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCircleGuardModifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCircleGuardModifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching still gives the root layout params suited to
    // parent. The root is added before bind runs, so if bind throws, the root stays inside parent.
    View root = inflater.inflate(R.layout.activity_circle_guard_modify, parent, false);
    // A true flag with a null parent makes the next call throw NullPointerException, so callers
    // must pass a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCircleGuardModifyBinding bind(@NonNull View rootView) {
    // The first view missing from the layout stops binding; its id names it in the message.
    int id;
    missingId: {
      id = R.id.status_bar_container;
      LinearLayout statusBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusBarContainer == null) {
        break missingId;
      }

      // id is set before each lookup so that, at a break, it holds the id that failed. If the root
      // has status_bar_container but no iv_back, the message names iv_back and the five later
      // lookups are never tried.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.et_month;
      EditText etMonth = ViewBindings.findChildViewById(rootView, id);
      if (etMonth == null) {
        break missingId;
      }

      id = R.id.et_year;
      EditText etYear = ViewBindings.findChildViewById(rootView, id);
      if (etYear == null) {
        break missingId;
      }

      id = R.id.et_eternity;
      EditText etEternity = ViewBindings.findChildViewById(rootView, id);
      if (etEternity == null) {
        break missingId;
      }

      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }
      return new ActivityCircleGuardModifyBinding((LinearLayout) rootView, statusBarContainer,
          ivBack, ivSwitch, etMonth, etYear, etEternity, btnSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
