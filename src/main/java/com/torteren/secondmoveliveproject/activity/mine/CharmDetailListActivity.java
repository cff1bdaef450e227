/*
 * Lists records from the meililist endpoint page by page in a pull-to-refresh RecyclerView.
 * requestList posts the current page number with token and timestamp flags. Page 1 replaces
 * dataList, while later pages append to it. The adapter reads dataList directly, so
 * notifyDataSetChanged after each change keeps the rows in step. Pull-down resets page to 1 and
 * pull-up increments it before requesting. updateEmptyState switches between the list and
 * StateLayout's empty view by item count, and a network failure shows StateLayout's error view.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder2;
import com.torteren.secondmoveliveproject.bean.GoldDetailDataBean;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.yuxin.jinyun.R;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import databinding.ActivityCharmDetailListBinding;
import app.matchui.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CharmDetailListActivity extends BaseActivity {
    public ActivityCharmDetailListBinding binding;
    public StateLayout stateLayout;
    /**
     * One-based page number sent as pageno; the listeners change it and requestList reads it to
     * choose between replacing and appending.
     */
    public int page = 1;
    /**
     * The same list instance is given to the adapter, so it is changed in place with clear and
     * addAll and never reassigned.
     */
    public List<GoldDetailDataBean.DataBean> dataList = new ArrayList<>();
    public BaseRecyclerAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_charm_detail_list;
    }

    @Override
    public void initData() {
        // Binds to the layout already set as the content view instead of inflating it again.
        binding = ActivityCharmDetailListBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        setupTitleBarSimple("圈值明细", "", true);
        stateLayout = findViewById(R.id.state_layout);
    }

    @Override
    public void initView() {
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                requestList();
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                requestList();
                // This runs right after the request is sent, so it reflects the rows already
                // shown, not the page being loaded.
                updateEmptyState();
            }
        });
        stateLayout.setRefreshListener(new StateLayout.RefreshListener() {
            @Override
            public void onRetry() {
                stateLayout.showLoadingView();
                page = 1;
                requestList();
            }

            @Override
            public void onEmptyClick() {
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new BaseRecyclerAdapter(this, dataList) {
            @Override
            public int getLayoutId(int position) {
                return R.layout.recy_withdraw_item;
            }

            @Override
            public void onBind(BaseViewHolder2 baseViewHolder2, int position) {
                TextView tvName = (TextView) baseViewHolder2.getView(R.id.tv_text_neirong);
                TextView tvTime = (TextView) baseViewHolder2.getView(R.id.tv_time);
                TextView tvNum = (TextView) baseViewHolder2.getView(R.id.tv_account_right);
                tvName.setText(dataList.get(position).getNeirong() + "");
                tvTime.setText(dataList.get(position).getTime() + "");
                // leixing 1 shows "+amount" in main_color and 2 shows "-amount" in green; other
                // values leave tvNum's text and colour as they were on the reused row.
                if (dataList.get(position).getLeixing() == 1) {
                    tvNum.setText("+" + dataList.get(position).getQianshu());
                    tvNum.setTextColor(getResources().getColor(R.color.main_color));
                } else if (dataList.get(position).getLeixing() == 2) {
                    tvNum.setText("-" + dataList.get(position).getQianshu());
                    tvNum.setTextColor(Color.parseColor("#31DF72"));
                }
            }
        };
        binding.recyclerView.setAdapter(adapter);
        requestList();
    }

    public final void updateEmptyState() {
        // Example: a first page that returns an empty list leaves 0 items, so the refresh layout
        // is hidden and the empty view shown; once any row exists, the list is visible again.
        if (this.adapter.getItemCount() == 0) {
            binding.refreshLayout.setVisibility(View.GONE);
            if (this.stateLayout != null) {
                this.stateLayout.setVisibility(View.VISIBLE);
                this.stateLayout.showEmptyView();
            }
        } else {
            if (this.stateLayout != null) {
                this.stateLayout.setVisibility(View.GONE);
            }
            if (binding.refreshLayout != null) {
                binding.refreshLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    public final void requestList() {
        EasyHttp.post(BaseNetWorkAllApi.APP_meililist)
                .params("pageno", "" + page)
                .accessToken(true).timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String body) {
                        dismissLoading();
                        new StringBuilder().append("===").append(body);
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            // getInt throws JSONException when code is missing or not a number,
                            // unlike optInt; the catch below then skips all further handling of
                            // this reply.
                            int code = jsonObject.getInt("code");
                            if (0 == code) {
                                Gson gson = new Gson();
                                GoldDetailDataBean detailBean = gson.fromJson(body, GoldDetailDataBean.class);
                                List<GoldDetailDataBean.DataBean> list = detailBean.getData();
                                if (page == 1) {
                                    dataList.clear();
                                    dataList.addAll(list);
                                    if (null != binding.refreshLayout) {
                                        binding.refreshLayout.finishRefresh(true);
                                    }
                                } else {
                                    // An empty later page marks the end of the data, so the
                                    // refresh layout stops offering load-more.
                                    if (list.size() == 0) {
                                        if (null != binding.refreshLayout) {
                                            binding.refreshLayout.finishLoadMoreWithNoMoreData();
                                        }
                                    }
                                    dataList.addAll(list);
                                    if (null != binding.refreshLayout) {
                                        binding.refreshLayout.finishLoadMore();
                                    }
                                }
                                adapter.notifyDataSetChanged();
                                updateEmptyState();
                            } else {
                                // With a non-zero code, the indicator that matches the page is
                                // stopped and the server's msg shown; dataList is kept as it was.
                                if (page == 1) {
                                    if (null != binding.refreshLayout) {
                                        binding.refreshLayout.finishRefresh(true);
                                    }
                                } else {
                                    page--;
                                    if (null != binding.refreshLayout) {
                                        binding.refreshLayout.finishLoadMore();
                                    }
                                }
                                ToastUtils.showToastOnAnyThread(jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        dismissLoading();
                        new StringBuilder().append(e.getMessage()).append("==");
                        // On a network error, the active indicator is stopped and StateLayout's
                        // error view shown; dataList is untouched.
                        if (page == 1) {
                            if (null != binding.refreshLayout) {
                                binding.refreshLayout.finishRefresh(true);
                            }
                        } else {
                            page--;
                            if (null != binding.refreshLayout) {
                                binding.refreshLayout.finishLoadMore();
                            }
                        }
                        if (stateLayout != null) {
                            stateLayout.showErrorView();
                        }
                    }
                });
    }
}
