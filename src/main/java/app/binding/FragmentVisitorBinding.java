/*
 * Binds the fragment_visitor layout. Its LinearLayout root holds VIP prompt views, three rounded
 * avatar images with count and hint text, a gift area, a refresh container and a list. Both
 * inflate overloads reach bind, which resolves twelve ids in declared order. bind returns the
 * binding only when all twelve are present. Otherwise it throws with the resource name of the
 * first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yuxin.jinyun.R;

/**
 * View binding for layout/fragment_visitor.xml, as the view-binding generator writes it.
 */
public final class FragmentVisitorBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to LinearLayout, so the layout's top element must be
   * one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llVip;

  @NonNull
  public final TextView tvVip;

  @NonNull
  public final TextView tvOpenVip;

  @NonNull
  public final LinearLayout llAvatar;

  /**
   * The three avatar fields are separate views, not a collection. Each must exist in the layout,
   * and each is filled independently by callers.
   */
  @NonNull
  public final RoundedImageView ivAvatar1;

  @NonNull
  public final RoundedImageView ivAvatar2;

  @NonNull
  public final RoundedImageView ivAvatar3;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final RelativeLayout rlGift;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Called only from bind after every lookup passed. ivAvatar1 through ivAvatar3 share a type, as
   * do tvCount and tvHint. Reordering them in bind's argument list would compile but put images or
   * text in the wrong slots.
   */
  private FragmentVisitorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llVip,
      @NonNull TextView tvVip,
      @NonNull TextView tvOpenVip,
      @NonNull LinearLayout llAvatar,
      @NonNull RoundedImageView ivAvatar1,
      @NonNull RoundedImageView ivAvatar2,
      @NonNull RoundedImageView ivAvatar3,
      @NonNull TextView tvCount,
      @NonNull TextView tvHint,
      @NonNull RelativeLayout rlGift,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.llVip = llVip;
    this.tvVip = tvVip;
    this.tvOpenVip = tvOpenVip;
    this.llAvatar = llAvatar;
    this.ivAvatar1 = ivAvatar1;
    this.ivAvatar2 = ivAvatar2;
    this.ivAvatar3 = ivAvatar3;
    this.tvCount = tvCount;
    this.tvHint = tvHint;
    this.rlGift = rlGift;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent leaves the root without parent layout params. The caller must attach getRoot
   * itself.
   */
  @NonNull
  public static FragmentVisitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVisitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params, because attachToRoot is false. The add
    // below is done only on request.
    View root = inflater.inflate(R.layout.fragment_visitor, parent, false);
    // With attachToParent true, a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVisitorBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: the first null lookup jumps to the throw after it, with id still set to the
    // failing resource.
    missingId: {
      id = R.id.llVip;
      LinearLayout llVip = ViewBindings.findChildViewById(rootView, id);
      if (llVip == null) {
        break missingId;
      }

      id = R.id.tvVip;
      TextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      id = R.id.tvOpenVip;
      TextView tvOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenVip == null) {
        break missingId;
      }

      id = R.id.llAvatar;
      LinearLayout llAvatar = ViewBindings.findChildViewById(rootView, id);
      if (llAvatar == null) {
        break missingId;
      }

      // All three avatar slots are required. A layout with only two of them fails bind when the
      // search reaches a missing slot.
      id = R.id.ivAvatar1;
      RoundedImageView ivAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar1 == null) {
        break missingId;
      }

      id = R.id.ivAvatar2;
      RoundedImageView ivAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar2 == null) {
        break missingId;
      }

      id = R.id.ivAvatar3;
      RoundedImageView ivAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar3 == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.rlGift;
      RelativeLayout rlGift = ViewBindings.findChildViewById(rootView, id);
      if (rlGift == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast runs only after all twelve lookups. A root that is not a LinearLayout throws
      // ClassCastException here, not the missing-view error.
      return new FragmentVisitorBinding((LinearLayout) rootView, llVip, tvVip, tvOpenVip, llAvatar, ivAvatar1, ivAvatar2, ivAvatar3, tvCount, tvHint, rlGift, refreshLayout, recyclerView);
    }
    // Example: if refreshLayout is found but recyclerView is not, eleven lookups have succeeded
    // and id stays R.id.recyclerView. getResourceName renders it as the full
    // package:id/recyclerView name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
