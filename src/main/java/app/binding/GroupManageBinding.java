/*
 * Gives typed access to the views of the activity_group_manage layout: a back icon, join-model and
 * notice rows, a join-model label, a container and a plain View for the notice. bind checks six
 * ids beneath the root in the order listed. It returns an instance only when every one resolves;
 * otherwise it throws a NullPointerException naming the first id that did not.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yuxin.jinyun.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GroupManageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llJoinModel;

  @NonNull
  public final LinearLayout llNotice;

  @NonNull
  public final RelativeLayout llRoot;

  @NonNull
  public final TextView tvJoinModel;

  /**
   * Typed only as View, so any widget carrying this id satisfies the lookup, and callers get just
   * the base View methods unless they cast.
   */
  @NonNull
  public final View vNotice;

  public GroupManageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llJoinModel, @NonNull LinearLayout llNotice,
      @NonNull RelativeLayout llRoot, @NonNull TextView tvJoinModel, @NonNull View vNotice) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llJoinModel = llJoinModel;
    this.llNotice = llNotice;
    this.llRoot = llRoot;
    this.tvJoinModel = tvJoinModel;
    this.vNotice = vNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the root is attached by hand below, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_group_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupManageBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a break leaves this block it names the first
    // missing view. If ll_notice is absent, ll_root and the later ids are never searched.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_join_model;
      LinearLayout llJoinModel = ViewBindings.findChildViewById(rootView, id);
      if (llJoinModel == null) {
        break missingId;
      }

      id = R.id.ll_notice;
      LinearLayout llNotice = ViewBindings.findChildViewById(rootView, id);
      if (llNotice == null) {
        break missingId;
      }

      id = R.id.ll_root;
      RelativeLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.tv_join_model;
      TextView tvJoinModel = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinModel == null) {
        break missingId;
      }

      id = R.id.v_notice;
      View vNotice = ViewBindings.findChildViewById(rootView, id);
      if (vNotice == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast fails with a ClassCastException instead of
      // the missing-view message.
      return new GroupManageBinding((LinearLayout) rootView, ivBack, llJoinModel, llNotice, llRoot,
          tvJoinModel, vNotice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
