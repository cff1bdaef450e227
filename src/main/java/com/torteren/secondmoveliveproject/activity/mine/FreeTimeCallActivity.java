/*
 * Displays a paged list of entries with neirong, time, source and a signed qianshu, in a
 * pull-to-refresh layout with load-more and a state layout for empty and retry views. Refresh,
 * retry and the first load set pageNo to 1, and load-more increments it. Each then calls
 * loadFreeTimeList, whose callback replaces or appends to dataList and notifies the adapter. A
 * failed later page steps pageNo back, and updateEmptyState picks the list or the empty view by
 * item count.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import binding.ActivityFreeTimeCallBinding;
import app.matchui.ToastUtils;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.base.BaseActivityNew;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder2;
import com.torteren.secondmoveliveproject.bean.FreeTimeListBean;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.yuxin.jinyun.R;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FreeTimeCallActivity extends BaseActivityNew {

    private ActivityFreeTimeCallBinding binding;

    /**
     * Page number sent as pageno; only the value 1 makes a response replace dataList rather than
     * append to it.
     */
    private int pageNo = 1;
    /**
     * The adapter is built on this list and onBind reads it by position, so it is cleared and
     * refilled in place and never reassigned.
     */
    private List<FreeTimeListBean.DataBean> dataList = new ArrayList<>();
    private BaseRecyclerAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content must be set before initView, which registers listeners on binding views and
        // fires the first request.
        binding = ActivityFreeTimeCallBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        applyStatusBarPadding(binding.titleBar);
        initView();
    }

    public void initView() {

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNo = 1;
                loadFreeTimeList();
            }
        });

        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request so the callback sees the page it asked for. A
                // failed load-more decrements it again, so a failed page 3 leaves pageNo at 2 and
                // the next attempt asks for page 3 again.
                pageNo++;
                loadFreeTimeList();
                updateEmptyState();

            }
        });
        binding.includeState.stateLayout.setRefreshListener(new StateLayout.RefreshListener() {
            @Override
            public void onRetry() {
                // Retry restarts from page 1 and shows the loading view until the callback changes
                // the state.
                binding.includeState.stateLayout.showLoadingView();
                pageNo = 1;
                loadFreeTimeList();
            }

            @Override
            public void onEmptyClick() {

            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new BaseRecyclerAdapter(FreeTimeCallActivity.this, dataList) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recy_withdraw_item_black;
            }

            @Override
            public void onBind(BaseViewHolder2 holder, final int position) {
                TextView neirong = holder.getTextView(R.id.tv_text_neirong);
                TextView time = holder.getTextView(R.id.tv_time);
                TextView account_right = holder.getTextView(R.id.tv_account_right);
                TextView tvStatus = holder.getTextView(R.id.tvStatus);


                // Appending an empty string turns any value into text for setText; a null value
                // shows as the word null.
                neirong.setText(dataList.get(position).getNeirong() + "");
                time.setText(dataList.get(position).getTime() + "");
                tvStatus.setText(dataList.get(position).source);
                // 设置数值前缀：leixing=1 => +，leixing=2 => -
                if (dataList.get(position).getLeixing() == 1) {
                    // For leixing 1 and qianshu 20 the text reads +20. Any leixing other than 1 or
                    // 2 sets no text, so a recycled row keeps what the view showed before.
                    account_right.setText("+" + dataList.get(position).getQianshu());
                } else if (dataList.get(position).getLeixing() == 2) {
                    account_right.setText("-" + dataList.get(position).getQianshu());
                }

            }
        };
        binding.recyclerView.setAdapter(adapter);
        loadFreeTimeList();
    }
    private void updateEmptyState() {
        // With no rows, the refresh layout is hidden and the state layout shows its empty view;
        // any row reverses that.
        if (adapter.getItemCount() == 0) {
            binding.refreshLayout.setVisibility(View.GONE);
            binding.includeState.stateLayout.setVisibility(View.VISIBLE);
            binding.includeState.stateLayout.showEmptyView();
        } else {
            binding.includeState.stateLayout.setVisibility(View.GONE);
            binding.refreshLayout.setVisibility(View.VISIBLE);
        }
    }

    private void loadFreeTimeList() {
        PostRequest postRequest = EasyHttp.post(BaseNetWorkAllApi.APP_freetimelist)
                .params("pageno", pageNo + "");
        postRequest.accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                dismissLoading();
                // A pageNo of 1 means a refresh, retry or first load was pending, so only the
                // refresh animation needs closing. A higher page was a load-more, which is unwound
                // by stepping the page back.
                if (pageNo == 1) {
                    binding.refreshLayout.finishRefresh(true);
                } else {
                    pageNo--;
                    binding.refreshLayout.finishLoadMore();
                }
                updateEmptyState();
            }

            @Override
            public void onSuccess(String t) {
                dismissLoading();
                try {
                    JSONObject jsonObject = new JSONObject(t);
                    // Only code 0 is parsed with Gson into the bean; the body is read twice, first
                    // as a JSONObject just to check code.
                    if (jsonObject.getInt("code") == 0) {
                        Gson gson = new Gson();
                        FreeTimeListBean freeTimeListBean = gson.fromJson(t, FreeTimeListBean.class);
                        List<FreeTimeListBean.DataBean> newDatas = freeTimeListBean.getData();
                        if (pageNo == 1) {
                            dataList.clear();
                            dataList.addAll(newDatas);
                            binding.refreshLayout.finishRefresh(true);
                        } else {
                            // An empty later page tells the layout no more data exists, which
                            // stops further load-more requests.
                            if (newDatas.size() == 0) {
                                binding.refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            dataList.addAll(newDatas);
                            binding.refreshLayout.finishLoadMore();
                        }

                        // The adapter is notified and emptiness is rechecked only after dataList
                        // holds its new contents, so the item count checked is current.
                        adapter.notifyDataSetChanged();
                        updateEmptyState();

                    } else {
                        // A non-zero code unwinds pageNo the same way as onError and shows the
                        // server's msg as a toast; the empty view is not rechecked here.
                        if (pageNo == 1) {
                            binding.refreshLayout.finishRefresh(true);
                        } else {
                            pageNo--;
                            binding.refreshLayout.finishLoadMore();
                        }
                        ToastUtils.showToastOnAnyThread(jsonObject.getString("msg"));
                    }

                } catch (JSONException e) {
                    // A body that is not JSON, or has no code field, ends here after
                    // dismissLoading, with the refresh or load-more animation and pageNo left as
                    // they were.
                    e.printStackTrace();
                }

            }
        });

    }
}
