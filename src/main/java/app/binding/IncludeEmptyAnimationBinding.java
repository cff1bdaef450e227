/*
 * Wraps the include_empty_animation layout, whose root is itself the only bound view, so rootView
 * and emptyView always refer to the same LottieAnimationView object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.yuxin.jinyun.R;

/**
 * View binding for layout/include_empty_animation.xml, as the view-binding generator writes it.
 * The empty animation of the nearby list (emptyView is the included root).
 */
public final class IncludeEmptyAnimationBinding implements ViewBinding {
  @NonNull
  private final LottieAnimationView rootView;

  @NonNull
  public final LottieAnimationView emptyView;

  private IncludeEmptyAnimationBinding(@NonNull LottieAnimationView rootView,
      @NonNull LottieAnimationView emptyView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public LottieAnimationView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeEmptyAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeEmptyAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself. With attachToParent true the view is added to
    // parent explicitly, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.include_empty_animation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeEmptyAnimationBinding bind(@NonNull View rootView) {
    // No child lookup is needed because the root is the view. A root of any other type fails here
    // with ClassCastException, not with the NullPointerException that the multi-view bindings
    // throw.
    LottieAnimationView emptyView = (LottieAnimationView) rootView;

    return new IncludeEmptyAnimationBinding((LottieAnimationView) rootView, emptyView);
  }
}
