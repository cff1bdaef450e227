/*
 * Binds an item_pay_model row with a ConstraintLayout root: an icon, a name, a description, a
 * check mark and a divider View. inflate always hands the detached root to bind. bind looks up
 * iv_check, iv_icon, tv_desc, tv_name and v_line in that order and throws naming the first one
 * missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yuxin.jinyun.R;

public final class ItemPayModelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView check;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageFilterView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final View vLine;

  /**
   * The constructor takes check then icon, and desc then name, which is not the field order; each
   * pair shares a type, so a swapped call compiles and binds the wrong views.
   */
  public ItemPayModelBinding(@NonNull ConstraintLayout rootView, @NonNull ImageFilterView check,
      @NonNull ImageFilterView icon, @NonNull TextView desc, @NonNull TextView name,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.check = check;
    this.desc = desc;
    this.icon = icon;
    this.name = name;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards keeps the returned root equal to
    // the item layout rather than the parent.
    View root = inflater.inflate(R.layout.item_pay_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayModelBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id left set for the error below.
    int id;
    missingId: {
      id = R.id.iv_check;
      ImageFilterView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageFilterView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.v_line;
      // v_line is kept as a plain View, so a view of any type with that id satisfies the lookup.
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new ItemPayModelBinding((ConstraintLayout) rootView, check, icon, desc, name, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
