/*
 * Binds activity_edu_auth under a LinearLayout root: an included title bar wrapped in
 * IncludeTitleBinding, two text editors, two image views and a submit control. bind resolves the
 * six ids in order, starting with the include, and throws at the first absent one with its
 * resource name. The titleBar field is looked up by R.id.in_title, so renaming either side of that
 * pair needs the other kept in step.
 */
package app.binding;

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
 * View binding for layout/activity_edu_auth.xml, as the view-binding generator writes it.
 */
public final class EduAuthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding built from the in_title include, held in place of the include's raw view.
   */
  @NonNull
  public final IncludeTitleBinding titleBar;

  @NonNull
  public final EditText etSchool;

  @NonNull
  public final EditText etEducation;

  @NonNull
  public final ImageView ivFront;

  @NonNull
  public final ImageView ivHand;

  @NonNull
  public final TextView tvSubmit;

  private EduAuthBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeTitleBinding titleBar,
      @NonNull EditText etSchool,
      @NonNull EditText etEducation,
      @NonNull ImageView ivFront,
      @NonNull ImageView ivHand,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.etSchool = etSchool;
    this.etEducation = etEducation;
    this.ivFront = ivFront;
    this.ivHand = ivHand;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EduAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EduAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching; when attachToParent is true, addView runs on the
    // parent, which must then be non-null.
    View root = inflater.inflate(R.layout.activity_edu_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EduAuthBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id on the failed lookup. If in_title, etSchool and etEducation resolve but
    // ivFront does not, the error names ivFront, and ivHand and tvSubmit are not checked.
    missingId: {
      id = R.id.in_title;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Only reached after the null check, so IncludeTitleBinding.bind always receives the found
      // include view.
      IncludeTitleBinding binding_titleBar = IncludeTitleBinding.bind(titleBar);

      id = R.id.etSchool;
      EditText etSchool = ViewBindings.findChildViewById(rootView, id);
      if (etSchool == null) {
        break missingId;
      }

      id = R.id.etEducation;
      EditText etEducation = ViewBindings.findChildViewById(rootView, id);
      if (etEducation == null) {
        break missingId;
      }

      id = R.id.ivFront;
      ImageView ivFront = ViewBindings.findChildViewById(rootView, id);
      if (ivFront == null) {
        break missingId;
      }

      id = R.id.ivHand;
      ImageView ivHand = ViewBindings.findChildViewById(rootView, id);
      if (ivHand == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws ClassCastException if the layout's top
      // element has another type.
      return new EduAuthBinding((LinearLayout) rootView, binding_titleBar, etSchool, etEducation, ivFront, ivHand, tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
