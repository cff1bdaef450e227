/*
 * Shows the signed-in user's blocked users as a paged, pull-to-refresh list and lets each one be
 * unblocked. initView wires the refresh and load-more listeners and the adapter, then fires the
 * first requestBlacklist. Every fetch reads the shared page counter: page 1 replaces dataList and
 * later pages append to it. After each change, updateEmptyView chooses between the list and the
 * StateLayout. The adapter reads dataList directly, so any change to the list must be followed by
 * a notify call.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder2;
import com.torteren.secondmoveliveproject.bean.BlackPeopleDataBean;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.yuxin.jinyun.R;

import app.binding.ActivityBlacklistBinding;
import app.matchui.ImageUtils;
import app.matchui.ToastUtils;

import debug.DebugLog;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BlacklistActivity extends BaseActivity {
    /**
     * Set in initView; updateEmptyView reads its item count, so it must not run before initView.
     */
    public BaseRecyclerAdapter adapter;
    public ActivityBlacklistBinding binding;
    /**
     * Looked up by id in initData and null-checked before most uses, because the layout may lack
     * it.
     */
    public StateLayout stateLayout;
    /**
     * Shared with BlacklistAdapter, which reads it by position rather than copying it.
     */
    public List<BlackPeopleDataBean.DataBean> dataList = new ArrayList<>();
    /**
     * One-based page number sent as "pageon"; 1 means a full reload, and any higher value means
     * append.
     */
    public int page = 1;

    // Shows the state layout when the list is empty, otherwise the refreshable list
    public final void updateEmptyView() {
        // The adapter is built on dataList, so its count is the number of loaded entries.
        if (this.adapter.getItemCount() == 0) {
            // With no StateLayout, the list is hidden and nothing takes its place.
            this.binding.refreshLayout.setVisibility(View.GONE);
            if (this.stateLayout != null) {
                this.stateLayout.setVisibility(View.VISIBLE);
                this.stateLayout.showEmptyView();
                return;
            }
            return;
        }
        if (this.stateLayout != null) {
            this.stateLayout.setVisibility(View.GONE);
        }
        // Non-empty case: hide the state view and show the list again.
        if (this.binding.refreshLayout != null) {
            this.binding.refreshLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * i is the adapter position captured when the row was bound. The entry at it is taken when the
     * request is built, and the callback removes that entry, wherever it is by then.
     */
    public final void removeBlacklistEntry(final int i) {
        showLoading2();
        final BlackPeopleDataBean.DataBean entry = this.dataList.get(i);
        ((PostRequest) EasyHttp.post(BaseNetWorkAllApi.APP_qxuserlahei).params("lhuserid", "" + entry.getUserid()).accessToken(true).timeStamp(true)).execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String str) {
                BlacklistActivity.this.dismissLoading();
                try {
                    JSONObject jSONObject = new JSONObject(str);
                    // A code of 0 is success; any other code leaves the list untouched and shows
                    // the server's msg.
                    if (jSONObject.getInt("code") == 0) {
                        // The entry captured when the request was built is removed by identity,
                        // because the index may point at another user by now.
                        DebugLog.onUnblocked(entry.txcode);
                        BlacklistActivity.this.dataList.remove(entry);
                        BlacklistActivity.this.adapter.notifyDataSetChanged();
                        // Unblocking the last entry empties the list, so the empty state must be
                        // re-checked.
                        BlacklistActivity.this.updateEmptyView();
                    } else {
                        ToastUtils.showToastOnAnyThread(jSONObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException apiException) {
                // The row stays on failure; the loading dialog is closed and the error shown.
                BlacklistActivity.this.dismissLoading();
                ToastUtils.showToastOnAnyThread(apiException.getMessage());
            }
        });
    }

    /**
     * Fetches the page named by page and, on every path, ends whichever refresh or load-more
     * gesture matches that page. Example: a pull-down sets page to 1 and replaces the list; two
     * load-mores then send 2 and 3, and each result is appended.
     */
    public final void requestBlacklist() {
        ((PostRequest) EasyHttp.post(BaseNetWorkAllApi.APP_applaheit_userlist).params("pageon", "" + this.page).accessToken(true).timeStamp(true)).execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String str) {
                BlacklistActivity.this.dismissLoading();
                try {
                    JSONObject jSONObject = new JSONObject(str);
                    if (jSONObject.getInt("code") == 0) {
                        // Parsed a second time into the bean for the typed data list; the
                        // JSONObject was only used to check code.
                        List<BlackPeopleDataBean.DataBean> data = new Gson().fromJson(str, BlackPeopleDataBean.class).getData();
                        // A first-page result replaces the whole list, so a pull-to-refresh drops
                        // entries that are no longer blocked.
                        if (BlacklistActivity.this.page == 1) {
                            BlacklistActivity.this.dataList.clear();
                            BlacklistActivity.this.dataList.addAll(data);
                            if (BlacklistActivity.this.binding.refreshLayout != null) {
                                BlacklistActivity.this.binding.refreshLayout.finishRefresh();
                            }
                        } else {
                            // An empty later page marks the end, so the footer stops offering more
                            // loads.
                            if (data.size() == 0 && BlacklistActivity.this.binding.refreshLayout != null) {
                                BlacklistActivity.this.binding.refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            BlacklistActivity.this.dataList.addAll(data);
                            if (BlacklistActivity.this.binding.refreshLayout != null) {
                                BlacklistActivity.this.binding.refreshLayout.finishLoadMore();
                            }
                        }
                        BlacklistActivity.this.adapter.notifyDataSetChanged();
                        BlacklistActivity.this.updateEmptyView();
                    } else {
                        // A non-zero code still has to end the matching gesture, or the spinner
                        // would keep running.
                        if (BlacklistActivity.this.page == 1) {
                            if (BlacklistActivity.this.binding.refreshLayout != null) {
                                BlacklistActivity.this.binding.refreshLayout.finishRefresh();
                            }
                        } else if (BlacklistActivity.this.binding.refreshLayout != null) {
                            BlacklistActivity.this.page--;
                            BlacklistActivity.this.binding.refreshLayout.finishLoadMore();
                        }
                        ToastUtils.showToastOnAnyThread(jSONObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException apiException) {
                // A network error ends the gesture the same way and switches the StateLayout to
                // its error view. dataList is left as it was.
                BlacklistActivity.this.dismissLoading();
                if (BlacklistActivity.this.page == 1) {
                    if (BlacklistActivity.this.binding.refreshLayout != null) {
                        BlacklistActivity.this.binding.refreshLayout.finishRefresh();
                    }
                } else if (BlacklistActivity.this.binding.refreshLayout != null) {
                    BlacklistActivity.this.page--;
                    BlacklistActivity.this.binding.refreshLayout.finishLoadMore();
                }
                if (BlacklistActivity.this.stateLayout != null) {
                    BlacklistActivity.this.stateLayout.showErrorView();
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_blacklist;
    }

    @Override
    public void initData() {
        // The binding is attached to the first child of the content frame, which is the view
        // inflated from getLayoutId.
        this.binding = ActivityBlacklistBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        setupTitleBarSimple("黑名单", "", true);
        // initView uses binding and stateLayout, so initData must run before it.
        this.stateLayout = (StateLayout) findViewById(R.id.state_layout);
    }

    @Override
    public void initView() {
        // Pull-down resets paging to the first page, so the reply replaces the list instead of
        // adding to it.
        this.binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                BlacklistActivity.this.page = 1;
                BlacklistActivity.this.requestBlacklist();
            }
        });
        this.binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The counter is advanced before the request, because requestBlacklist reads page
                // to build its "pageon" parameter.
                BlacklistActivity.this.page++;
                BlacklistActivity.this.requestBlacklist();
                BlacklistActivity.this.updateEmptyView();
            }
        });
        // Retry shows the loading view and reloads the first page; the secondary action does
        // nothing.
        this.stateLayout.setRefreshListener(new StateLayout.RefreshListener() {
            @Override
            public void onRetry() {
                BlacklistActivity.this.stateLayout.showLoadingView();
                BlacklistActivity.this.page = 1;
                BlacklistActivity.this.requestBlacklist();
            }

            @Override
            public void onEmptyClick() {
            }
        });
        // Items laid out top to bottom in order.
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        BlacklistAdapter blacklistAdapter = new BlacklistAdapter(this, this.dataList);
        this.adapter = blacklistAdapter;
        this.binding.recyclerView.setAdapter(blacklistAdapter);
        // The first page is fetched with a loading dialog, which each callback closes.
        showLoading2();
        requestBlacklist();
    }

    /**
     * Binds one row per dataList entry, showing avatar, signature, nickname and a sex icon, plus
     * click handlers for the profile and for removal.
     */
    public class BlacklistAdapter extends BaseRecyclerAdapter {
        BlacklistAdapter(Context context, List<BlackPeopleDataBean.DataBean> list) {
            super(context, list);
        }

        @Override
        public int getLayoutId(int i) {
            return R.layout.recy_blacklist_item;
        }

        @Override
        public void onBind(BaseViewHolder2 baseViewHolder2, final int i) {
            ImageView avatarView = baseViewHolder2.getImageView(R.id.image_heard);
            ImageUtils.loadImageWithPlaceholder(BlacklistActivity.this, "" + BlacklistActivity.this.dataList.get(i).getPic(), avatarView);
            baseViewHolder2.getTextView(R.id.tv_qianming).setText(BlacklistActivity.this.dataList.get(i).getQianming());
            baseViewHolder2.getTextView(R.id.tv_text_account).setText(BlacklistActivity.this.dataList.get(i).getNick());
            ImageView sexIconView = baseViewHolder2.getImageView(R.id.iv_sex);
            // Sex 1 shows the male icon and 2 the female icon; any other value, such as 0, falls
            // back to the default icon.
            if (BlacklistActivity.this.dataList.get(i).getSex() == 1) {
                sexIconView.setImageResource(R.drawable.man_icon);
            } else if (BlacklistActivity.this.dataList.get(i).getSex() == 2) {
                sexIconView.setImageResource(R.drawable.girl_icon);
            } else {
                sexIconView.setImageResource(R.drawable.sex_icon_moren);
            }
            avatarView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // When the avatar is the signed-in user's own, the profile opens in "self"
                    // mode with no userid. Otherwise the userid is passed as a string with
                    // "other".
                    if (BlacklistActivity.this.dataList.get(i).getUserid() == BlacklistActivity.this.userInfo.getUserId()) {
                        BlacklistActivity.this.startActivity(new Intent(BlacklistActivity.this, PersonalDetailsActivity.class).putExtra("isSelfOrOther", "self"));
                    } else {
                        BlacklistActivity.this.startActivity(new Intent(BlacklistActivity.this, PersonalDetailsActivity.class).putExtra("userid", "" + BlacklistActivity.this.dataList.get(i).getUserid()).putExtra("isSelfOrOther", "other"));
                    }
                }
            });
            baseViewHolder2.getTextView(R.id.tv_yichu).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Removal is delegated so the activity owns the request, the list change and
                    // the empty-state refresh.
                    BlacklistActivity.this.removeBlacklistEntry(i);
                }
            });
        }
    }
}
