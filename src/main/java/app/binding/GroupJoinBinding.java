/*
 * Collects the twenty-four required child views of the group_join layout into typed final fields:
 * header and cover images, a row of TextViews, a ProgressBar, two RecyclerViews, and a bottom area
 * of LinearLayout rows. inflate creates the view tree and gives its root to bind. bind searches
 * the IDs in declaration order, from titleBar to tvJoin, and constructs the binding only if every
 * lookup yields a view. The first missing ID aborts the search and is reported by name in a
 * NullPointerException. Nothing here sets content, adapters or listeners; the fields only point at
 * views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yuxin.jinyun.R;

/**
 * View binding for layout/group_join.xml, as the view-binding generator writes it.
 */
public final class GroupJoinBinding implements ViewBinding {
  /**
   * bind casts its root argument to LinearLayout, while titleBar is a RelativeLayout. Only the
   * outermost view's class is fixed here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvVisitNum;

  @NonNull
  public final TextView tvSignNum;

  @NonNull
  public final TextView tvOnlineNum;

  @NonNull
  public final TextView tvTaskType;

  /**
   * Only a reference is held; this binding never sets the ProgressBar's max or progress.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvSurplusDia;

  @NonNull
  public final TextView tvDia;

  /**
   * rvUser and rvSign are held as RecyclerViews without an adapter or layout manager assigned
   * here.
   */
  @NonNull
  public final RecyclerView rvUser;

  @NonNull
  public final RecyclerView rvSign;

  /**
   * The LinearLayout and ImageView fields from llBottom to ivWechat are all required: the layout
   * must contain every one of these IDs, even if a screen hides some of them later.
   */
  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llPayType;

  @NonNull
  public final LinearLayout llAlipay;

  @NonNull
  public final ImageView ivAlipay;

  @NonNull
  public final LinearLayout llWechat;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvQuit;

  @NonNull
  public final TextView tvJoin;

  /**
   * Private with twenty-five parameters, the root plus twenty-four children, in the same order as
   * the lookups in bind. Only bind calls it, after all lookups succeed.
   */
  private GroupJoinBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout titleBar,
      @NonNull ImageView ivBack,
      @NonNull ImageView ivCover,
      @NonNull TextView tvName,
      @NonNull TextView tvId,
      @NonNull TextView tvContent,
      @NonNull TextView tvVisitNum,
      @NonNull TextView tvSignNum,
      @NonNull TextView tvOnlineNum,
      @NonNull TextView tvTaskType,
      @NonNull ProgressBar progressBar,
      @NonNull TextView tvSurplusDia,
      @NonNull TextView tvDia,
      @NonNull RecyclerView rvUser,
      @NonNull RecyclerView rvSign,
      @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llPayType,
      @NonNull LinearLayout llAlipay,
      @NonNull ImageView ivAlipay,
      @NonNull LinearLayout llWechat,
      @NonNull ImageView ivWechat,
      @NonNull TextView tvMoney,
      @NonNull TextView tvQuit,
      @NonNull TextView tvJoin) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.ivBack = ivBack;
    this.ivCover = ivCover;
    this.tvName = tvName;
    this.tvId = tvId;
    this.tvContent = tvContent;
    this.tvVisitNum = tvVisitNum;
    this.tvSignNum = tvSignNum;
    this.tvOnlineNum = tvOnlineNum;
    this.tvTaskType = tvTaskType;
    this.progressBar = progressBar;
    this.tvSurplusDia = tvSurplusDia;
    this.tvDia = tvDia;
    this.rvUser = rvUser;
    this.rvSign = rvSign;
    this.llBottom = llBottom;
    this.llPayType = llPayType;
    this.llAlipay = llAlipay;
    this.ivAlipay = ivAlipay;
    this.llWechat = llWechat;
    this.ivWechat = ivWechat;
    this.tvMoney = tvMoney;
    this.tvQuit = tvQuit;
    this.tvJoin = tvJoin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the returned root is not placed in any container.
   */
  @NonNull
  public static GroupJoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root. Attaching, when
    // requested, happens on the next lines.
    View root = inflater.inflate(R.layout.group_join, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupJoinBinding bind(@NonNull View rootView) {
    int id;
    // Every break below targets this label, skipping the return so that id reaches the exception
    // code unchanged.
    missingId: {
      // id tracks the lookup in progress. After a break, it is the first ID in declaration order
      // that was not found.
      id = R.id.titleBar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvId;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvVisitNum;
      TextView tvVisitNum = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitNum == null) {
        break missingId;
      }

      id = R.id.tvSignNum;
      TextView tvSignNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSignNum == null) {
        break missingId;
      }

      id = R.id.tvOnlineNum;
      TextView tvOnlineNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineNum == null) {
        break missingId;
      }

      id = R.id.tvTaskType;
      TextView tvTaskType = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskType == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // The assignment casts the view to ProgressBar, so another widget class under progressBar
      // throws ClassCastException here rather than breaking out.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvSurplusDia;
      TextView tvSurplusDia = ViewBindings.findChildViewById(rootView, id);
      if (tvSurplusDia == null) {
        break missingId;
      }

      id = R.id.tvDia;
      TextView tvDia = ViewBindings.findChildViewById(rootView, id);
      if (tvDia == null) {
        break missingId;
      }

      id = R.id.rvUser;
      RecyclerView rvUser = ViewBindings.findChildViewById(rootView, id);
      if (rvUser == null) {
        break missingId;
      }

      id = R.id.rvSign;
      RecyclerView rvSign = ViewBindings.findChildViewById(rootView, id);
      if (rvSign == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llPayType;
      LinearLayout llPayType = ViewBindings.findChildViewById(rootView, id);
      if (llPayType == null) {
        break missingId;
      }

      id = R.id.llAlipay;
      LinearLayout llAlipay = ViewBindings.findChildViewById(rootView, id);
      if (llAlipay == null) {
        break missingId;
      }

      id = R.id.ivAlipay;
      ImageView ivAlipay = ViewBindings.findChildViewById(rootView, id);
      if (ivAlipay == null) {
        break missingId;
      }

      id = R.id.llWechat;
      LinearLayout llWechat = ViewBindings.findChildViewById(rootView, id);
      if (llWechat == null) {
        break missingId;
      }

      id = R.id.ivWechat;
      ImageView ivWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvQuit;
      TextView tvQuit = ViewBindings.findChildViewById(rootView, id);
      if (tvQuit == null) {
        break missingId;
      }

      // Last of the twenty-four lookups. If only tvJoin is missing, all twenty-three earlier views
      // are found first, and the error still names tvJoin.
      id = R.id.tvJoin;
      TextView tvJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvJoin == null) {
        break missingId;
      }

      // Reached only when none of the twenty-four lookups returned null.
      return new GroupJoinBinding((LinearLayout) rootView, titleBar, ivBack, ivCover, tvName, tvId, tvContent, tvVisitNum, tvSignNum, tvOnlineNum, tvTaskType, progressBar, tvSurplusDia, tvDia, rvUser, rvSign, llBottom, llPayType, llAlipay, ivAlipay, llWechat, ivWechat, tvMoney, tvQuit, tvJoin);
    }
    // getResourceName maps the integer in id to a name ending in id/<entry>, for example id/tvJoin
    // in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so bind either returns a complete binding or throws; it never hands back partial
    // results.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
