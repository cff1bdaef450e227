/*
 * Inflates or wraps the about-us layout and exposes its root plus seven child views as fields, so
 * a screen needs no lookups of its own. Both inflate overloads end in bind, which looks up each id
 * in a fixed order and either builds the binding or throws, naming the first id it could not find.
 * No instance exists unless every view was found.
 */
package databinding;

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
 * View binding for R.layout.activity_about_us (bound views only).
 */
public final class AboutUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final LinearLayout llYonghuxieyi;

  @NonNull
  public final LinearLayout llYinsixieyi;

  @NonNull
  public final LinearLayout llRule;

  @NonNull
  public final LinearLayout llLiveRule;

  @NonNull
  public final LinearLayout llLiveManageRule;

  @NonNull
  public final LinearLayout llService;

  private AboutUsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvVersion, @NonNull LinearLayout llYonghuxieyi, @NonNull LinearLayout llYinsixieyi, @NonNull LinearLayout llRule, @NonNull LinearLayout llLiveRule, @NonNull LinearLayout llLiveManageRule, @NonNull LinearLayout llService) {
    this.rootView = rootView;
    this.tvVersion = tvVersion;
    this.llYonghuxieyi = llYonghuxieyi;
    this.llYinsixieyi = llYinsixieyi;
    this.llRule = llRule;
    this.llLiveRule = llLiveRule;
    this.llLiveManageRule = llLiveManageRule;
    this.llService = llService;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout_ attributes on the XML root have no container to become
    // layout params, and the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attach false and adds the view by hand below. parent is read only when
    // attachToParent is true, so it may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutUsBinding bind(@NonNull View rootView) {
    // The first view missing from the layout stops binding; its id names it in the message.
    int id;
    missingId: {
      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.ll_yonghuxieyi;
      LinearLayout llYonghuxieyi = ViewBindings.findChildViewById(rootView, id);
      if (llYonghuxieyi == null) {
        break missingId;
      }

      id = R.id.ll_yinsixieyi;
      LinearLayout llYinsixieyi = ViewBindings.findChildViewById(rootView, id);
      if (llYinsixieyi == null) {
        break missingId;
      }

      id = R.id.llRule;
      LinearLayout llRule = ViewBindings.findChildViewById(rootView, id);
      if (llRule == null) {
        break missingId;
      }

      id = R.id.llLiveRule;
      LinearLayout llLiveRule = ViewBindings.findChildViewById(rootView, id);
      if (llLiveRule == null) {
        break missingId;
      }

      id = R.id.llLiveManageRule;
      LinearLayout llLiveManageRule = ViewBindings.findChildViewById(rootView, id);
      if (llLiveManageRule == null) {
        break missingId;
      }

      id = R.id.llService;
      LinearLayout llService = ViewBindings.findChildViewById(rootView, id);
      if (llService == null) {
        break missingId;
      }
      // Reached only after all seven lookups succeed. The cast assumes the layout's top view is a
      // LinearLayout and throws ClassCastException otherwise.
      return new AboutUsBinding((LinearLayout) rootView, tvVersion, llYonghuxieyi, llYinsixieyi, llRule, llLiveRule, llLiveManageRule, llService);
    }
    // id still holds the lookup that failed. For example, if ll_yinsixieyi is absent, the message
    // ends in a name of the form package:id/ll_yinsixieyi, and llRule and the views after it are
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
