/*
 * Shows a paged vertical list of records fetched from APP_chongzhi_caifulist, each row showing its
 * neirong, time and a "+" prefixed qianshu. bindView must capture the views before initData and
 * initView use them. initData wires pull-to-refresh and load-more onto pageNo, and initView builds
 * the adapter over the shared records list and sends the first request. requestRecords replaces or
 * appends records by page, notifies the adapter, then toggles between the list and the empty
 * state.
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
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.yuxin.jinyun.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.matchui.ToastUtils;

import app.binding.FragmentReactanceRecordBinding;

public class ReactanceRecordFragment extends BaseFragment {
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public StateLayout stateLayout;

    public BaseRecyclerAdapter adapter;

    /**
     * 1 makes requestRecords replace records, and higher values append to it. No page size is sent
     * with this request.
     */
    public int pageNo = 1;

    /**
     * The same list instance is passed to the adapter, so mutating it and calling
     * notifyDataSetChanged is how rows change.
     */
    public List<ReactanceCZBean.DataBean> records = new ArrayList<>();

    public FragmentReactanceRecordBinding binding;

    @Override
    public void initData() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-to-refresh resets to the first page, so the next response replaces the
                // list.
                pageNo = 1;
                requestRecords();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // For example, a load-more on page 1 sends pageno=2, and its records are appended
                // below the existing ones.
                pageNo++;
                requestRecords();
                // Runs right after the request is dispatched, before its response, so it sees the
                // current count; the success path calls updateEmptyView again once data arrives.
                updateEmptyView();
            }
        });
//        再试一次的点击事件
        stateLayout.setRefreshListener(new StateLayout.RefreshListener() {
            @Override
            public void onRetry() {
                stateLayout.showLoadingView();
                pageNo = 1;
                requestRecords();
            }
            @Override
            public void onEmptyClick() {
            }
        });

    }

    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));


        adapter = new BaseRecyclerAdapter(getActivity(),records) {

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recy_reactancer_item;
            }

            @Override
            public void onBind(BaseViewHolder2 holder, final int position) {

                TextView contentText = holder.getTextView(R.id.moeny_text);
                TextView timeText = holder.getTextView(R.id.tv_time);
                TextView amountText = holder.getTextView(R.id.tv_rightText);

                // Concatenating with "" means a null field renders as the text "null" instead of
                // throwing. A qianshu of 50 shows as "+50".
                contentText.setText(records.get(position).getNeirong() + "");
                timeText.setText(records.get(position).getTime() + "");
                amountText.setText("+" + records.get(position).getQianshu() + "");
            }
        };
        recyclerView.setAdapter(adapter);

        // The first request is sent without a showLoading call here, although the callbacks still
        // call hideLoading.
        requestRecords();

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_reactancer_record;
    }

    @Override
    public void bindViews(View rootView) {
        binding = FragmentReactanceRecordBinding.bind(rootView);
        recyclerView = binding.recyclerView;
        refreshLayout = binding.refreshLayout;
        stateLayout = rootView.findViewById(R.id.state_layout);
    }

    /**
     * Returns early when the fragment is detached or its activity is finishing or destroyed.
     * isAdded is checked first, so requireActivity is only reached while attached and does not
     * throw.
     */
    public final void updateEmptyView() {
        // 检查Fragment状态
        if (!isAdded() || requireActivity().isFinishing() || requireActivity().isDestroyed()) {
            return;
        }
        // 检查必要视图是否存在
        if (refreshLayout == null) {
            return;
        }
        // With zero rows the refresh layout is hidden and the state layout's empty view shown;
        // otherwise the list is made visible and the state layout hidden.
        if (adapter.getItemCount() == 0) {
            // 确保视图存在再操作
            refreshLayout.setVisibility(View.GONE);
            if (stateLayout != null) {
                stateLayout.setVisibility(View.VISIBLE);
                stateLayout.showEmptyView(); // 使用已定义的空状态方法
            }
        } else {
            // 恢复视图状态
            if (stateLayout != null) {
                stateLayout.setVisibility(View.GONE);
            }
            if (refreshLayout != null) {
                refreshLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    public final void requestRecords() {
        final int requestPage = pageNo;

        // Sends leixing "1" and the current pageNo as strings, with an access token and timestamp.
        EasyHttp.post(BaseNetWorkAllApi.APP_chongzhi_caifulist)
                .params("leixing", "1")
                .params("pageno", pageNo + "")
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        // A failed page-1 request ends the refresh with finishRefresh(true), a
                        // failed later page calls finishLoadMore, and then the state layout shows
                        // its error view.
                        if (requestPage == 1) {
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh(true);
                            }
                        } else {
                            if (pageNo == requestPage) {
                                pageNo--;
                            }
                            if (refreshLayout != null) {
                                refreshLayout.finishLoadMore();
                            }
                        }
                        // 处理网络错误状态
                        if (stateLayout != null) {
                            stateLayout.showErrorView();
                        }
                    }

                    @Override
                    public void onSuccess(String response) {
                        hideLoading();
                        try {
                            JSONObject object = new JSONObject(response);
                            int code = object.getInt("code");
                            if (code == 0) {
                                Gson gson = new Gson();
                                ReactanceCZBean historyBean = gson.fromJson(response, ReactanceCZBean.class);
                                List<ReactanceCZBean.DataBean> data = historyBean.getData();
                                // Page 1 clears before adding, so a refresh never duplicates rows.
                                if (requestPage == 1) {
                                    records.clear();
                                    records.addAll(data);
                                    if (refreshLayout != null) {
                                        refreshLayout.finishRefresh(true);
                                    }
                                } else {
                                    // An empty later page calls finishLoadMoreWithNoMoreData
                                    // before finishLoadMore; appending the empty list leaves
                                    // records unchanged.
                                    if (data.size() == 0) {
                                        if (refreshLayout != null) {
                                            refreshLayout.finishLoadMoreWithNoMoreData();
                                        }
                                    }
                                    records.addAll(data);
                                    if (refreshLayout != null) {
                                        refreshLayout.finishLoadMore();
                                    }
                                }

                                adapter.notifyDataSetChanged();
                                // After every successful parse the empty-view check runs again, so
                                // an empty first page ends on the empty state.
                                updateEmptyView();
                            } else {
                                // A non-zero code ends the active gesture and toasts the server's
                                // msg, leaving records and the adapter unchanged.
                                if (requestPage == 1) {
                                    if (refreshLayout != null) {
                                        refreshLayout.finishRefresh(true);
                                    }
                                } else {
                                    if (pageNo == requestPage) {
                                        pageNo--;
                                    }
                                    if (refreshLayout != null) {
                                        refreshLayout.finishLoadMore();
                                    }
                                }
                                ToastUtils.showToastOnAnyThread(object.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (refreshLayout != null) {
                                if (requestPage == 1) {
                                    refreshLayout.finishRefresh(true);
                                } else {
                                    refreshLayout.finishLoadMore();
                                }
                            }
                            if (stateLayout != null) {
                                stateLayout.showErrorView();
                            }
                        }
                    }
                });

    }
}
