/*
 * Displays a paged list of entries with neirong, time and a qianshu amount whose sign and color
 * follow leixing. It uses pull-to-refresh, load-more and a state layout for empty, loading and
 * error views. initData binds the inflated layout, sets the title bar and finds stateLayout.
 * initView needs both: it registers the refresh, load-more and retry listeners, builds the adapter
 * over dataList and starts the first load. Page 1 replaces dataList and later pages append, a
 * failed later page steps pageNo back, and any request failure shows the error view.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import binding.ActivityGoldDetailListBinding;
import app.matchui.NumberStringUtils;
import app.matchui.ToastUtils;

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
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.yuxin.jinyun.R;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GoldDetailListActivity extends BaseActivity {


    /**
     * Page number sent as pageno; 1 means replace dataList, and higher values mean append.
     */
    private int pageNo = 1;
    /**
     * Read by position in onBind and shared with the adapter, so it is only cleared and refilled.
     */
    private List<GoldDetailDataBean.DataBean> dataList = new ArrayList<>();
    private StateLayout stateLayout;
    private ActivityGoldDetailListBinding binding;
    private BaseRecyclerAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_gold_detail_list;
    }

    @Override
    public void initData() {
        // Wraps the view that getLayoutId already placed in the content frame, so the binding and
        // findViewById work on the same views.
        binding = ActivityGoldDetailListBinding.bind(((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0));
        setupTitleBarSimple("金币明细", "", true);

        stateLayout = findViewById(R.id.state_layout);
    }

    @Override
    public void initView() {

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                loadGoldDetails();
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request so the callback knows which page it asked for. A
                // failed page 3 drops pageNo back to 2, so the next load-more asks for page 3
                // again.
                pageNo++;
                loadGoldDetails();
                updateEmptyState();
            }
        });
        stateLayout.setRefreshListener(new StateLayout.RefreshListener() {
            @Override
            public void onRetry() {
                // Retry restarts at page 1 and shows the loading view until the callback changes
                // the state.
                stateLayout.showLoadingView();
                pageNo = 1;
                loadGoldDetails();
            }

            @Override
            public void onEmptyClick() {

            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new BaseRecyclerAdapter(GoldDetailListActivity.this,dataList) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recy_withdraw_item;
            }

            @Override
            public void onBind(BaseViewHolder2 holder, final int position) {
                TextView neirong = holder.getTextView(R.id.tv_text_neirong);
                TextView time = holder.getTextView(R.id.tv_time);
                TextView account_right = holder.getTextView(R.id.tv_account_right);


                neirong.setText(dataList.get(position).getNeirong() + "");
                time.setText(dataList.get(position).getTime() + "");
                // 设置数值前缀：leixing=1 => +，leixing=2 => -
                if (dataList.get(position).getLeixing() == 1) {
                    // leixing 1 gets a plus sign and main_color, and leixing 2 gets a minus sign
                    // and a fixed hex color; both pass qianshu through
                    // NumberStringUtils.trimTrailingZeros. Any other leixing changes neither text
                    // nor color, so a recycled row keeps its previous values.
                    account_right.setText("+" + NumberStringUtils.trimTrailingZeros(dataList.get(position).getQianshu()));
                    account_right.setTextColor(getResources().getColor(R.color.main_color));
                } else if (dataList.get(position).getLeixing() == 2) {
                    account_right.setText("-" + NumberStringUtils.trimTrailingZeros(dataList.get(position).getQianshu()));
                    account_right.setTextColor(Color.parseColor("#31DF72"));
                }


            }
        };
        binding.recyclerView.setAdapter(adapter);
        //钱包明细列表
        loadGoldDetails();

    }
    private void updateEmptyState() {
        // With no rows, the refresh layout is hidden and the empty view shown; otherwise the list
        // returns and the state layout is hidden.
        if (adapter.getItemCount() == 0) {
            binding.refreshLayout.setVisibility(View.GONE);
            if (stateLayout != null) {
                stateLayout.setVisibility(View.VISIBLE);
                stateLayout.showEmptyView();
            }
        } else {
            if (stateLayout != null)
                stateLayout.setVisibility(View.GONE);
            if (binding.refreshLayout != null)
                binding.refreshLayout.setVisibility(View.VISIBLE);
        }
    }


    private void loadGoldDetails() {
        PostRequest postRequest = EasyHttp.post(BaseNetWorkAllApi.APP_jinbilist)
                .params("pageno", pageNo + "");
        postRequest.accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                dismissLoading();
                // Page 1 means a refresh, retry or first load, so only the refresh animation is
                // closed; a later page is unwound by decrementing pageNo.
                if (pageNo == 1) {
                    if (binding.refreshLayout!= null)
                        binding.refreshLayout.finishRefresh(true);
                } else {
                    pageNo--;
                    if (binding.refreshLayout != null)
                        binding.refreshLayout.finishLoadMore();

                }
                // The error view is shown for a failure on any page, and its retry restarts from
                // page 1.
                if (stateLayout != null)
                    stateLayout.showErrorView();
            }

            @Override
            public void onSuccess(String t) {
                dismissLoading();
                try {
                    JSONObject jsonObject = new JSONObject(t);
                    // Only code 0 is read into the bean with Gson. The first parse exists just to
                    // check code, and a missing code throws JSONException.
                    if (jsonObject.getInt("code") == 0) {
                        Gson gson = new Gson();
                        GoldDetailDataBean detailBean = gson.fromJson(t, GoldDetailDataBean.class);
                        List<GoldDetailDataBean.DataBean> newDatas = detailBean.getData();
                        if (pageNo == 1) {
                            dataList.clear();
                            dataList.addAll(newDatas);
                            if (binding.refreshLayout != null)
                                binding.refreshLayout.finishRefresh(true);
                        } else {
                            // An empty later page marks that there is no more data, so the layout
                            // stops asking for more pages.
                            if (newDatas.size() == 0) {
                                if (binding.refreshLayout != null)
                                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            dataList.addAll(newDatas);
                            if (binding.refreshLayout != null)
                                binding.refreshLayout.finishLoadMore();
                        }

                        adapter.notifyDataSetChanged();
                        updateEmptyState();

                    } else {
                        // A non-zero code unwinds pageNo as onError does, but shows the server's
                        // msg as a toast instead of the error view.
                        if (pageNo == 1) {
                            if (binding.refreshLayout != null)
                                binding.refreshLayout.finishRefresh(true);
                        } else {
                            pageNo--;
                            if (binding.refreshLayout != null)
                                binding.refreshLayout.finishLoadMore();
                        }
                        ToastUtils.showToastOnAnyThread(jsonObject.getString("msg"));
                    }

                } catch (JSONException e) {
                    // A body that is not JSON ends here after dismissLoading, with the refresh
                    // state and pageNo unchanged.
                    e.printStackTrace();
                }

            }
        });

    }
}
