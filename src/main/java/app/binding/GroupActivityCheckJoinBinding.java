/*
 * Holds typed references to a back ImageView, a RelativeLayout, a RecyclerView and a
 * SmartRefreshLayout from the group_activity_check_join layout. The one-argument inflate delegates
 * to the three-argument form with no parent. That form inflates the layout, optionally attaches
 * it, then calls bind, which resolves the four children or throws naming the first one not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yuxin.jinyun.R;

public final class GroupActivityCheckJoinBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout llRoot;

  @NonNull
  public final RecyclerView rvUser;

  @NonNull
  public final SmartRefreshLayout srView;

  public GroupActivityCheckJoinBinding(@NonNull LinearLayout rootLayout,
      @NonNull ImageView ivBack, @NonNull RelativeLayout llRoot, @NonNull RecyclerView rvUser,
      @NonNull SmartRefreshLayout srView) {
    this.rootLayout = rootLayout;
    this.ivBack = ivBack;
    this.llRoot = llRoot;
    this.rvUser = rvUser;
    this.srView = srView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static GroupActivityCheckJoinBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root gets no parent layout params and is
    // added nowhere, so the caller is responsible for placing the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupActivityCheckJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.group_activity_check_join, parent, false);
    // A true attachToParent with a null parent would fail at addView, so a parent must be supplied
    // whenever attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupActivityCheckJoinBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Checks run in the order iv_back, ll_root, rv_user, sr_view. The first null breaks out with
    // id pointing at that view.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_root;
      RelativeLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.rv_user;
      RecyclerView rvUser = ViewBindings.findChildViewById(rootView, id);
      if (rvUser == null) {
        break missingId;
      }

      id = R.id.sr_view;
      SmartRefreshLayout srView = ViewBindings.findChildViewById(rootView, id);
      if (srView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed, and getRoot returns it with that
      // type.
      return new GroupActivityCheckJoinBinding((LinearLayout) rootView, ivBack, llRoot, rvUser,
          srView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
