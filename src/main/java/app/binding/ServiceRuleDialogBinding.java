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
 * View binding for R.layout.service_rule_dialog.
 */
public final class ServiceRuleDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final RecyclerView rvRules;

  @NonNull
  public final TextView tvOtherStr;

  /**
   * Only bind calls this constructor, and only with non-null views it has already looked up. The
   * fields are never reassigned afterwards.
   */
  private ServiceRuleDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose, @NonNull RecyclerView rvRules, @NonNull TextView tvOtherStr) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.rvRules = rvRules;
    this.tvOtherStr = tvOtherStr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceRuleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceRuleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that parent only provides layout params. addView attaches the root
    // when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.service_rule_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceRuleDialogBinding bind(@NonNull View rootView) {
    // The first view missing from the layout stops binding; its id names it in the message.
    int id;
    missingId: {
      // The layout ids are snake_case (btn_close, rv_rules, tv_other_str), while the fields are
      // camelCase. Renaming an id means updating the R.id reference here.
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }
      id = R.id.rv_rules;
      RecyclerView rvRules = ViewBindings.findChildViewById(rootView, id);
      if (rvRules == null) {
        break missingId;
      }
      id = R.id.tv_other_str;
      TextView tvOtherStr = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherStr == null) {
        break missingId;
      }
      // Reached only after all three lookups succeeded. The root must be a LinearLayout or the
      // cast throws ClassCastException.
      return new ServiceRuleDialogBinding((LinearLayout) rootView, btnClose, rvRules, tvOtherStr);
    }
    // getResourceName gives the readable name, for example package:id/rv_rules when the rules list
    // is the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
