/*
 * Turns the fragment_destiny_pool layout into an object holding typed references to its root
 * FrameLayout and eight child views: three BarrageView rows, three ImageViews, a LinearLayout and
 * a LottieAnimationView. The two inflate methods build the view tree and hand its root to bind.
 * bind looks up every child by id in a fixed order and builds the binding only when all are found,
 * throwing a NullPointerException that names the first id not found. Once built, the binding holds
 * fixed references and keeps no other state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.torteren.secondmoveliveproject.view.barrageview.BarrageView;

import com.yuxin.jinyun.R;

/**
 * View binding for layout/fragment_destiny_pool.xml, as the view-binding generator writes it.
 */
public final class FragmentDestinyPoolBinding implements ViewBinding {
  /**
   * The layout's root, cast in bind; kept private and exposed through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BarrageView barrageBottom;

  @NonNull
  public final BarrageView barrageMiddle;

  @NonNull
  public final BarrageView barrageTop;

  @NonNull
  public final ImageView ivAnimPool;

  @NonNull
  public final ImageView ivCatch;

  @NonNull
  public final ImageView ivText;

  @NonNull
  public final LinearLayout llMessage;

  @NonNull
  public final LottieAnimationView lottieView;

  /**
   * Private so that instances come only from bind, after every lookup has returned non-null.
   */
  private FragmentDestinyPoolBinding(@NonNull FrameLayout rootView,
      @NonNull BarrageView barrageBottom,
      @NonNull BarrageView barrageMiddle,
      @NonNull BarrageView barrageTop,
      @NonNull ImageView ivAnimPool,
      @NonNull ImageView ivCatch,
      @NonNull ImageView ivText,
      @NonNull LinearLayout llMessage,
      @NonNull LottieAnimationView lottieView) {
    this.rootView = rootView;
    this.barrageBottom = barrageBottom;
    this.barrageMiddle = barrageMiddle;
    this.barrageTop = barrageTop;
    this.ivAnimPool = ivAnimPool;
    this.ivCatch = ivCatch;
    this.ivText = ivText;
    this.llMessage = llMessage;
    this.lottieView = lottieView;
  }

  /**
   * Narrows ViewBinding's View return type to FrameLayout, so callers get the root without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes are not applied and the view stays
   * detached.
   */
  @NonNull
  public static FragmentDestinyPoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDestinyPoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater apply the root's layout params, while false makes it return
    // the layout root itself rather than parent, which bind needs; attaching is then done by hand,
    // so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_destiny_pool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDestinyPoolBinding bind(@NonNull View rootView) {
    // Set before each lookup, so on a break it still holds the id that failed.
    int id;
    missingId: {
      // Lookups run in this order; e.g. if barrage_bottom is found but barrage_middle is not, the
      // block exits with id = R.id.barrage_middle and the six lookups after it never run.
      id = R.id.barrage_bottom;
      BarrageView barrageBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrageBottom == null) {
        break missingId;
      }

      id = R.id.barrage_middle;
      BarrageView barrageMiddle = ViewBindings.findChildViewById(rootView, id);
      if (barrageMiddle == null) {
        break missingId;
      }

      id = R.id.barrage_top;
      BarrageView barrageTop = ViewBindings.findChildViewById(rootView, id);
      if (barrageTop == null) {
        break missingId;
      }

      id = R.id.iv_anim_pool;
      ImageView ivAnimPool = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimPool == null) {
        break missingId;
      }

      id = R.id.iv_catch;
      ImageView ivCatch = ViewBindings.findChildViewById(rootView, id);
      if (ivCatch == null) {
        break missingId;
      }

      id = R.id.iv_text;
      ImageView ivText = ViewBindings.findChildViewById(rootView, id);
      if (ivText == null) {
        break missingId;
      }

      id = R.id.ll_message;
      LinearLayout llMessage = ViewBindings.findChildViewById(rootView, id);
      if (llMessage == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new FragmentDestinyPoolBinding((FrameLayout) rootView, barrageBottom, barrageMiddle, barrageTop, ivAnimPool, ivCatch, ivText, llMessage, lottieView);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message ends like
    // <package>:id/barrage_middle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
