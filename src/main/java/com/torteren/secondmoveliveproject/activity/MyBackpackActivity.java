/*
 * Shows the user's backpack gifts in a four-column grid filled from the server, with
 * pull-to-refresh and an empty or error state. initData binds the layout and finds the
 * StateLayout, and initView wires the listeners and the adapter before starting the first fetch.
 * fetchBackpackItems replaces the contents of the shared items list that the adapter reads with the parsed entries,
 * then calls updateEmptyView. updateEmptyView shows either the refresh list or the StateLayout,
 * depending on whether the adapter has any rows. Load-more is switched off, so only the first
 * fetch and pull-to-refresh fill the list.
 */
package com.torteren.secondmoveliveproject.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder2;
import com.torteren.secondmoveliveproject.bean.MyBeiBaoBean;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.yuxin.jinyun.R;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import databinding.ActivityMyBackpackBinding;
import app.matchui.ImageUtils;
import app.matchui.ToastUtils;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

//我的背包
public class MyBackpackActivity extends BaseActivity {

    /**
     * Bound in initData, and initView reads it, so initData has to run before initView.
     */
    private ActivityMyBackpackBinding binding;

    /**
     * The adapter holds this exact list instance, so change it in place (clear, addAll) and never
     * reassign it, or the grid would keep showing the old list.
     */
    private List<MyBeiBaoBean.DataBean> items=new ArrayList<>();
    private BaseRecyclerAdapter adapter;
    private StateLayout stateLayout;

    @Override
    public void initData() {
        // Binds to the layout that is already inflated (the first child of android.R.id.content)
        // instead of inflating a second copy.
        binding= ActivityMyBackpackBinding.bind(((ViewGroup)this.findViewById(android.R.id.content)).getChildAt(0));

        setupTitleBarSimple("我的背包","",true);
        stateLayout = (StateLayout) findViewById(R.id.state_layout);
    }

    @Override
    public void initView() {

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                fetchBackpackItems();//获取我的背包

                // The spinner is closed as soon as the request starts; the grid is refilled later,
                // when onSuccess runs.
                binding.refreshLayout.finishRefresh(true);

            }
        });

        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                // Ends load-more, marks that there is no more data and rechecks the empty state;
                // load-more is disabled below, so users cannot start it.
                binding.refreshLayout.finishLoadMore();
                binding.refreshLayout.finishLoadMoreWithNoMoreData();
                updateEmptyView();
            }
        });

        binding.refreshLayout.setEnableLoadMore(false);

        stateLayout.setRefreshListener(new StateLayout.RefreshListener() {
             @Override
             public void onRetry() {
                 // Shows the loading view and requests the list again.
                 stateLayout.showLoadingView();
                 fetchBackpackItems();
             }

             @Override
             public void onEmptyClick() {
                 fetchBackpackItems();
             }
        });

        // Four gift cells per row.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 4));

        adapter=new BaseRecyclerAdapter(this,items) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recy_mybackpack_item;
            }

            @Override
            public void onBind(BaseViewHolder2 holder, int position) {
                ImageView ivImageItem = holder.getImageView(R.id.iv_imageItem);
                TextView tvItem = holder.getTextView(R.id.tv_itemName);
                // The empty-string prefix turns the picture value into a String before it is
                // passed as the image path.
                ImageUtils.loadRoundedImage(MyBackpackActivity.this, "" + items.get(position).getPicture(), ivImageItem);
                // The label is the gift name, "x", then the count: a gift with count 3 shows as
                // its name followed by "x3".
                tvItem.setText(items.get(position).getGiftname()+ "x" + items.get(position).getLiwushuliang());
            }
        };
        binding.recyclerView.setAdapter(adapter);

        // Each fetch callback calls dismissLoading to close this loading dialog, on success and on
        // error alike.
        showLoading2();
        //请求数据
        fetchBackpackItems();
    }

    /**
     * Posts with an access token and a timestamp. The body is parsed twice: once as JSONObject to
     * read "code", then with Gson into MyBeiBaoBean when the code is 0. Any other code shows the
     * server's "msg" in a toast, and a network error shows the error view.
     */
    private void fetchBackpackItems() {
        EasyHttp.post(BaseNetWorkAllApi.APP_getMeKnapsack)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String data) {
                        dismissLoading();
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(data);
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                Gson gson = new Gson();
                                MyBeiBaoBean myBeiBaoBean = gson.fromJson(data, MyBeiBaoBean.class);
                                List<MyBeiBaoBean.DataBean> list = myBeiBaoBean.getData();
                                // Replaces the list contents with the latest response.
                                items.clear();//每次刷新需要清除集合中的数据。不然会重复添加
                                items.addAll(list);
                                adapter.notifyDataSetChanged();
                                updateEmptyView();
                            } else {
                                ToastUtils.showToastOnAnyThread(jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        dismissLoading();
                        if (stateLayout != null) {
                            binding.refreshLayout.setVisibility(View.GONE);
                            stateLayout.setVisibility(View.VISIBLE);
                            stateLayout.showErrorView();
                        }
                    }
                });
    }

    /**
     * Uses the adapter's item count, which is the size of items, so call it after every change to
     * the list.
     */
    private void updateEmptyView() {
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
    public int getLayoutId() {
        return R.layout.activity_my_backpack;
    }

}
