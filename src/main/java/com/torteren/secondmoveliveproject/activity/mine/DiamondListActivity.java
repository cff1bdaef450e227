/*
 * Shows a paged list of diamond balance changes with pull-to-refresh, load-more and a state view
 * for the empty and error cases. pageNo is the shared cursor. Refresh and retry reset it to 1, and
 * load-more advances it. requestDiamondList reads it to build the request, and the callback reads
 * it again to decide whether to replace dataList or append to it. The adapter renders dataList
 * directly, so after a successful response the list change is followed by notifyDataSetChanged and
 * updateEmptyState. A failure on a later page rolls pageNo back, so the next load-more asks for
 * the same page again.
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
import com.torteren.secondmoveliveproject.bean.DiamondListDataBean;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.yuxin.jinyun.R;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.binding.DiamondListBinding;
import app.matchui.NumberStringUtils;
import app.matchui.ToastUtils;

public class DiamondListActivity extends BaseActivity {

    private DiamondListBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.activity_diamond_list;
    }

    @Override
    public void initData() {
        // The binding is attached to the first child of the window's content frame, which is the
        // root of the inflated layout.
        binding = DiamondListBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        setupTitleBarSimple("钻石明细", "", true);
        stateLayout = (StateLayout) findViewById(R.id.state_layout);
    }

    private StateLayout stateLayout;

    /**
     * This is the page to request next. Page 1 replaces the list, and any higher page appends to
     * it.
     */
    private int pageNo = 1;
    private BaseRecyclerAdapter adapter;
    /**
     * onBind reads this list directly, so it is cleared and refilled in place and never replaced
     * by another instance.
     */
    private List<DiamondListDataBean.DataBean> dataList = new ArrayList<>();

    /**
     * Chooses between the list and the state view from the adapter's item count: zero items hides
     * refreshLayout and shows the empty view, and otherwise the state view is hidden. The adapter
     * must be created before this runs.
     */
    private void updateEmptyState() {
        if (adapter.getItemCount() == 0) {
            binding.refreshLayout.setVisibility(View.GONE);

            if (stateLayout != null) {
                stateLayout.setVisibility(View.VISIBLE);
                stateLayout.showEmptyView();
            }
        } else {
            if (stateLayout != null) {
                stateLayout.setVisibility(View.GONE);
            }
            if (binding.refreshLayout != null) {
                binding.refreshLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void initView() {
        // 刷新加载更多逻辑
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNo = 1;

                requestDiamondList();
            }
        });

        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageNo is advanced before the request so the callback sees the new page. It
                // is stepped back if that page fails, and stays advanced if it comes back empty.
                pageNo++;
                requestDiamondList();
                // 显示或隐藏空状态
                updateEmptyState();
            }
        });

        // 设置重试按钮监听器
        stateLayout.setRefreshListener(new StateLayout.RefreshListener() {
            // Retry shows the loading view and reloads the first page.
            @Override
            public void onRetry() {
                // 重新加载数据
                stateLayout.showLoadingView();
                pageNo = 1;
                requestDiamondList();

            }

            @Override
            public void onEmptyClick() {
            }
        });

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Each row uses recy_withdraw_item and shows neirong, time and a signed amount taken from
        // dataList at the row's position.
        adapter = new BaseRecyclerAdapter(this, dataList) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recy_withdraw_item;
            }

            @Override
            public void onBind(BaseViewHolder2 holder, int position) {
                TextView neirong = holder.getTextView(R.id.tv_text_neirong);
                TextView time = holder.getTextView(R.id.tv_time);
                TextView account = holder.getTextView(R.id.tv_account_right);
                neirong.setText("" + dataList.get(position).getNeirong());
                time.setText("" + dataList.get(position).getTime());

                // A leixing of 1 is shown as a credit with a leading + in main_color, and 2 as a
                // debit with a leading - in green. Any other value sets no amount text or colour
                // here.
                if (dataList.get(position).getLeixing() == 1) {
                    account.setTextColor(getResources().getColor(R.color.main_color));
                    account.setText("+" + NumberStringUtils.trimTrailingZeros(dataList.get(position).getQianshu()));
                } else if (dataList.get(position).getLeixing() == 2) {
                    account.setText("-" + NumberStringUtils.trimTrailingZeros(dataList.get(position).getQianshu()));
                    account.setTextColor(Color.parseColor("#31DF72"));
                }
            }
        };
        binding.recyclerView.setAdapter(adapter);

        // The first load runs with pageNo at 1, so its response replaces the list and finishes the
        // refresh state.
        requestDiamondList();
    }

    /**
     * Posts the current pageNo with access token and timestamp. Each callback branch checks pageNo
     * to close the matching state of refreshLayout: page 1 finishes the refresh, and later pages
     * finish load-more.
     */
    private void requestDiamondList() {
        EasyHttp.post(BaseNetWorkAllApi.APP_zuanshilistt)
                .params("pageno", "" + pageNo)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {

                    @Override
                    public void onSuccess(String t) {
                        dismissLoading();
                        new StringBuilder().append("===").append(t);
                        try {


                            JSONObject jsonObject = new JSONObject(t);
                            int code = jsonObject.getInt("code");

                            if (code == 0) {
                                Gson gson = new Gson();

                                // Gson parses the whole body again into the bean, and only its
                                // data list is used.
                                DiamondListDataBean bean = gson.fromJson(t, DiamondListDataBean.class);

                                List<DiamondListDataBean.DataBean> data = bean.getData();
                                // Page 1 clears the list first, so a refresh after several loaded
                                // pages drops the later pages.
                                if (pageNo == 1) {
                                    dataList.clear();
                                    dataList.addAll(data);
                                    if (binding.refreshLayout != null)
                                        binding.refreshLayout.finishRefresh(true);
                                } else {
                                    // An empty later page tells refreshLayout that there is no
                                    // more data, which stops further load-more calls.
                                    if (data.size() == 0) {
                                        if (binding.refreshLayout != null)
                                            binding.refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                    dataList.addAll(data);
                                    if (binding.refreshLayout != null)
                                        binding.refreshLayout.finishLoadMore();
                                }
                                adapter.notifyDataSetChanged();
                                // 显示或隐藏空状态
                                updateEmptyState();
                            } else {
                                // A non-zero code leaves the current list unchanged. A later
                                // page's cursor is restored, and the server's msg is toasted.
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
                            e.printStackTrace();
                            // A malformed body finishes refresh or load-more with false to mark
                            // failure, and then shows the error view.
                            if (pageNo == 1) {
                                if (binding.refreshLayout != null)
                                    binding.refreshLayout.finishRefresh(false);
                            } else {
                                pageNo--;
                                if (binding.refreshLayout != null)
                                    binding.refreshLayout.finishLoadMore(false);
                            }
                            if (stateLayout != null)
                                stateLayout.showErrorView();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        dismissLoading();
                        new StringBuilder().append(e.getMessage()).append("==");
                        // Network or API errors finish the refresh with true, unlike the
                        // parse-error path, and still show the error view afterwards.
                        if (pageNo == 1) {
                            if (binding.refreshLayout != null)
                                binding.refreshLayout.finishRefresh(true);
                        } else {
                            pageNo--;
                            if (binding.refreshLayout != null)
                                binding.refreshLayout.finishLoadMore();
                        }
                        if (stateLayout != null)
                            stateLayout.showErrorView();
                    }
                });
    }
}
