/*
 * Shows the user's withdrawal records page by page, with each row's amount, time and review
 * status. loadRecords posts leixing "2" and the current pageNo with a token and timestamp,
 * replaces items on page 1 or appends later pages, then redraws the adapter and switches between
 * the list and the empty or error state. initData registers listeners on views that bindViews
 * looks up, so bindViews must run before it.
 */
package app.syvinex;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.base.BaseFragment;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder2;
import com.torteren.secondmoveliveproject.bean.ReactanceCZBean;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.yuxin.jinyun.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.binding.WithdrawRecordBinding;
import app.matchui.ToastUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class WithdrawRecordFragment extends BaseFragment {
    public WithdrawRecordBinding binding;
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public StateLayout stateLayout;
    public BaseRecyclerAdapter adapter;
    /**
     * 1-based page number sent as "pageno"; refresh resets it and load-more increments it.
     */
    public int pageNo = 1;
    /**
     * The rows shown by the anonymous adapter, which onBind reads by position.
     */
    public List<ReactanceCZBean.DataBean> items = new ArrayList();

    @Override
    public void initData() {
        // A refresh starts again at page 1, so the response replaces items.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                loadRecords();
            }
        });
        // pageNo always grows here, even after an empty page. updateEmptyView runs before the
        // async response arrives, so it reflects the list as it was; the response's own
        // updateEmptyView call catches up. Example: on page 2, a pull moves pageNo to 3 and
        // requests page 3.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNo++;
                loadRecords();
                updateEmptyView();
            }
        });
        stateLayout.setRefreshListener(new StateLayout.RefreshListener() {
            @Override
            public void onRetry() {
                stateLayout.showLoadingView();
                loadRecords();

            }

            @Override
            public void onEmptyClick() {

            }
        });
    }

    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        adapter = new BaseRecyclerAdapter(getActivity(), items) {
            @Override
            public int getLayoutId(int itemType) {
                return R.layout.recy_withdraw_item;
            }

            @Override
            public void onBind(BaseViewHolder2 holder, int position) {

                TextView tv_text_neirong = holder.findView(R.id.tv_text_neirong);
                TextView tv_time = holder.findView(R.id.tv_time);
                TextView tv_account_right = holder.findView(R.id.tv_account_right);
                tv_text_neirong.setText("" + items.get(position).getNeirong());
                tv_time.setText("" + items.get(position).getTime());
                tv_account_right.setText("-" + items.get(position).getQianshu());
                // 0待审核 1通过 其它拒绝

                TextView tvStatus = holder.findView(R.id.tvStatus);
                if (0 == items.get(position).getStatus()) {
                    tvStatus.setText("审核中");
                } else if (1 == items.get(position).getStatus()) {
                    tvStatus.setText("审核通过");
                } else {
                    tvStatus.setText("审核拒绝");
                }

            }
        };
        recyclerView.setAdapter(adapter);
        loadRecords();

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wthdraw_record;
    }

    @Override
    public void bindViews(View view) {
        binding = WithdrawRecordBinding.bind(view);
        recyclerView = binding.recyclerView;
        refreshLayout = binding.refreshLayout;
        stateLayout = view.findViewById(R.id.state_layout);
    }


    /**
     * Chooses between the list and the placeholder from the adapter's count, checking each view
     * for null before touching it.
     */
    public final void updateEmptyView() {
        if (adapter.getItemCount() == 0) {
            // 如果列表为空，显示空占位页
            if (refreshLayout != null)
                refreshLayout.setVisibility(View.GONE);
            if (stateLayout != null) {
                stateLayout.showEmptyView();
                stateLayout.setVisibility(View.VISIBLE);
            }
        } else {
            if (stateLayout != null)
                stateLayout.setVisibility(View.GONE);
            if (refreshLayout != null)
                refreshLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Any request failure shows the error view, even when earlier pages are already on screen, and
     * only stops the refresh indicator that matches pageNo.
     */
    public final void loadRecords() {
        EasyHttp.post(BaseNetWorkAllApi.APP_chongzhi_caifulist)
                .params("leixing", "2")
                .params("pageno", pageNo + "")
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        if (pageNo == 1) {
                            if (refreshLayout != null)
                                refreshLayout.finishRefresh(true);
                        } else {
                            pageNo--;
                            if (refreshLayout != null)
                                refreshLayout.finishLoadMore();
                        }
                        if (null != stateLayout) {
                            stateLayout.showErrorView();
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        try {
                            JSONObject json = new JSONObject(s);
                            // getInt and getString throw JSONException when the key is missing or
                            // of the wrong type; the catch below then only prints it, leaving
                            // items and the refresh indicators untouched.
                            int code = json.getInt("code");
                            if (code == 0) {
                                ReactanceCZBean bean = new Gson().fromJson(s, ReactanceCZBean.class);
                                List<ReactanceCZBean.DataBean> list = bean.getData();
                                if (pageNo == 1) { // 加载第一页
                                    items.clear();
                                    items.addAll(list);
                                    if (null != refreshLayout)
                                        refreshLayout.finishRefresh(true);
                                } else {        // 加载下一页
                                    // An empty later page changes nothing in items, but pageNo
                                    // stays increased.
                                    if (list.size() == 0) {
                                        if (null != refreshLayout)
                                            refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                    items.addAll(list);
                                    if (null != refreshLayout)
                                        refreshLayout.finishLoadMore();
                                }
                                adapter.notifyDataSetChanged();
                                updateEmptyView();
                            } else {
                                // A non-zero code leaves items as they are, steps a later pageNo
                                // back, stops the matching refresh indicator and shows the
                                // server's "msg".
                                if (pageNo == 1) {
                                    if (refreshLayout != null)
                                        refreshLayout.finishRefresh(true);
                                } else {
                                    pageNo--;
                                    if (refreshLayout != null)
                                        refreshLayout.finishLoadMore();
                                }
                                ToastUtils.showToastOnAnyThread(json.getString("msg"));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });


    }

}
