/*
 * Binds a RelativeLayout root to its account RecyclerView and SmartRefreshLayout children. There
 * is no inflate method here, so the caller inflates the layout itself and hands its root to bind.
 * bind checks the list first and the refresh layout second, so when both are missing only the list
 * id is reported.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yuxin.jinyun.R;

public final class AccountListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerAccount;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public AccountListBinding(@NonNull RelativeLayout rootView,
                             @NonNull RecyclerView recyclerAccount,
                             @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerAccount = recyclerAccount;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountListBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id left set for the error below.
    int id;
    missingId: {
      id = R.id.recyview_Account;
      RecyclerView recyclerAccount = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAccount == null) {
        break missingId;
      }

      id = R.id.smartrefreshlayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast assumes the root passed in is a RelativeLayout; any other root type fails here
      // with a ClassCastException even when both children were found.
      return new AccountListBinding((RelativeLayout) rootView, recyclerAccount, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
