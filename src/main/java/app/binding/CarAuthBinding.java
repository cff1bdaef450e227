/*
 * Gives typed access to the views of the activity_car_auth layout: a text field, two rounded image
 * views, a RelativeLayout, an add button and a nested binding for an included title block. Both
 * inflate overloads end in bind, which resolves the children in the order of the constructor
 * parameters and throws for the first id it cannot find. The included block is found as a plain
 * View and turned into its own binding before the remaining lookups run. The root must be a
 * LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.yuxin.jinyun.R;

public final class CarAuthBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView addButton;

  @NonNull
  public final RoundedImageView certificate1;

  @NonNull
  public final RoundedImageView certificate2;

  @NonNull
  public final EditText graduatedSchool;

  @NonNull
  public final IncludeTitleBinding inTitle;

  @NonNull
  public final RelativeLayout sqjrLayout;

  /**
   * Parameters come in lookup order, not field order; addButton is the first field but the last
   * argument, so callers must follow this signature.
   */
  public CarAuthBinding(@NonNull LinearLayout rootView, @NonNull EditText graduatedSchool,
      @NonNull IncludeTitleBinding inTitle, @NonNull RoundedImageView certificate1,
      @NonNull RoundedImageView certificate2, @NonNull RelativeLayout sqjrLayout,
      @NonNull TextView addButton) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.certificate1 = certificate1;
    this.certificate2 = certificate2;
    this.graduatedSchool = graduatedSchool;
    this.inTitle = inTitle;
    this.sqjrLayout = sqjrLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_car_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarAuthBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id left set for the error below.
    int id;
    missingId: {
      id = R.id.etGraduatedSchool;
      EditText graduatedSchool = ViewBindings.findChildViewById(rootView, id);
      if (graduatedSchool == null) {
        break missingId;
      }

      // in_title is looked up as a plain View because it is the root of an included layout; it is
      // handed to IncludeTitleBinding.bind at once, before ivCertificate1 is looked up, so
      // anything that call does with it comes first.
      id = R.id.in_title;
      View inTitle = ViewBindings.findChildViewById(rootView, id);
      if (inTitle == null) {
        break missingId;
      }
      IncludeTitleBinding binding_inTitle = IncludeTitleBinding.bind(inTitle);

      id = R.id.ivCertificate1;
      RoundedImageView certificate1 = ViewBindings.findChildViewById(rootView, id);
      if (certificate1 == null) {
        break missingId;
      }

      id = R.id.ivCertificate2;
      RoundedImageView certificate2 = ViewBindings.findChildViewById(rootView, id);
      if (certificate2 == null) {
        break missingId;
      }

      id = R.id.ll_sqjr;
      RelativeLayout sqjrLayout = ViewBindings.findChildViewById(rootView, id);
      if (sqjrLayout == null) {
        break missingId;
      }

      id = R.id.text_add;
      TextView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      // The constructed binding keeps the nested title binding, not the raw included View.
      return new CarAuthBinding((LinearLayout) rootView, graduatedSchool, binding_inTitle,
          certificate1, certificate2, sqjrLayout, addButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
