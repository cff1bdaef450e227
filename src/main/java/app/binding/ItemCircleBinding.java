/*
 * Binds the item_circle layout: a cover image, a name, a join-info container, a money text and a
 * create image under a LinearLayout root. Callers get a holder through inflate or bind. bind
 * checks the five children in that order and builds the holder only when all of them are present;
 * otherwise it throws.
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
 * View binding for R.layout.item_circle.
 */
public final class ItemCircleBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout. The public fields cover only the children that bind
   * looks up.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvName;

  /**
   * This container is bound as a LinearLayout. If the layout declares it as another ViewGroup
   * type, the lookup throws ClassCastException instead of returning null.
   */
  @NonNull
  public final LinearLayout llJoinInfo;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final ImageView ivCreate;

  private ItemCircleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCover, @NonNull TextView tvName, @NonNull LinearLayout llJoinInfo, @NonNull TextView tvMoney, @NonNull ImageView ivCreate) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvName = tvName;
    this.llJoinInfo = llJoinInfo;
    this.tvMoney = tvMoney;
    this.ivCreate = ivCreate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always deferred to the explicit addView below, so bind receives the inflated
    // root itself.
    View root = inflater.inflate(R.layout.item_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCircleBinding bind(@NonNull View rootView) {
    // The first view missing from the layout stops binding; its id names it in the message.
    int id;
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }
      id = R.id.ll_join_info;
      LinearLayout llJoinInfo = ViewBindings.findChildViewById(rootView, id);
      if (llJoinInfo == null) {
        break missingId;
      }
      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }
      id = R.id.iv_create;
      ImageView ivCreate = ViewBindings.findChildViewById(rootView, id);
      if (ivCreate == null) {
        break missingId;
      }
      // All five lookups have succeeded by this point. The root cast is the last check and fails
      // with ClassCastException for a root that is not a LinearLayout.
      return new ItemCircleBinding((LinearLayout) rootView, ivCover, tvName, llJoinInfo, tvMoney, ivCreate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
