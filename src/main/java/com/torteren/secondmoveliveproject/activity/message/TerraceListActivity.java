/*
 * Shows a paged list of platform activity messages fetched from the server and lets the user open
 * each one in full. initData binds the layout and finds the StateLayout, then initView wires
 * pull-to-refresh, load-more and retry to fetchList and makes the first request. Each successful
 * response refills or extends items, the list the row adapter reads. The page field is shared by
 * every request path: it is raised before a load-more and lowered again when that page fails, so
 * the next attempt asks for the same page.
 */
package com.torteren.secondmoveliveproject.activity.message;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder2;
import com.torteren.secondmoveliveproject.bean.TrraceActivtyBean;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.yuxin.jinyun.R;
import com.zzhoujay.richtext.RichText;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.matchui.RoundedCornersTransform;
import app.matchui.ToastUtils;
import databinding.TerraceListBinding;

import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TerraceListActivity extends BaseActivity {

    /**
     * Bound in initData to the first child of the content view; initView and fetchList both
     * dereference it, so initData has to run first.
     */
    TerraceListBinding binding;


    /**
     * 1-based page number sent as pageno. Example: on page 2, load-more raises it to 3; if page 3
     * fails it drops back to 2, and the next load-more asks for 3 again.
     */
    private int page=1;
    BaseRecyclerAdapter adapter;
    /**
     * Backing list for the rows; onBind reads it directly by position, so fetchList changes it in
     * place and then calls notifyDataSetChanged.
     */
    List<TrraceActivtyBean.DataBean> items = new ArrayList<>();
    private StateLayout stateLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_terrace_list;
    }

    @Override
    public void initData() {
        binding = TerraceListBinding.bind(((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0));
        setupTitleBarSimple("平台活动", "", true);
        stateLayout = findViewById(R.id.state_layout);
    }

    @Override
    public void initView() {
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh restarts from the first page so the success branch replaces items
                // instead of appending to them.
                page = 1;
                fetchList();
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request is made; the failure paths in fetchList lower it
                // again.
                page++;
                fetchList();
                updateEmptyState();
            }
        });

        stateLayout.setRefreshListener(new StateLayout.RefreshListener() {
            @Override
            public void onRetry() {
                // Retry switches the state layout to its loading view and then reloads from page
                // 1, the same as a pull-to-refresh.
                stateLayout.showLoadingView();
                page = 1;
                fetchList();
            }

            @Override
            public void onEmptyClick() {

            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        adapter=new BaseRecyclerAdapter(this,items) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recy_system_message_item;
            }

            @Override
            public void onBind(BaseViewHolder2 holder, int position) {

                ImageView imageView = holder.getImageView(R.id.iv_system_image);
                // Image with rounded corners of radius 10
                Glide.with(TerraceListActivity.this).load(""+items.get(position).getImage()).
                        placeholder(R.drawable.bannerr_eoor_iconeee).
                        apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(10))).into(imageView);


                // Concatenating with an empty string makes a null field display as the text null
                // instead of passing null to setText.
                holder.getTextView(R.id.tv_messageTime).setText(""+items.get(position).getCreatetime());
                holder.getTextView(R.id.tv_messageTitle).setText(""+items.get(position).getTitle());

                TextView tv_messageContent = holder.getTextView(R.id.tv_messageContent);
                // The message is HTML, so it is rendered through RichText rather than set as plain
                // text.
                RichText.fromHtml(""+items.get(position).getMessage()).into(tv_messageContent);

                holder.getView(R.id.ll_lookXiangqing).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The detail screen gets the raw message text and the type tag Terrace;
                        // position is the one captured when this row was bound.
                        startActivity(new Intent(TerraceListActivity.this,
                                SystemMessageDetailsActivity.class).putExtra("MessageType","Terrace").
                                putExtra("messageContent",items.get(position).getMessage()+""));
                    }
                });
            }
        };
        binding.recyclerView.setAdapter(adapter);

        // Both callbacks call dismissLoading, so the first load always clears this indicator.
        showLoading2();
        fetchList();

    }

    /**
     * Shows the StateLayout's empty view when the adapter holds no rows, and otherwise hides it
     * and shows the list again.
     */
    private void updateEmptyState() {
        if (adapter.getItemCount() == 0) {
            if (binding.refreshLayout != null) binding.refreshLayout.setVisibility(View.GONE);
            if (stateLayout != null) {
                stateLayout.setVisibility(View.VISIBLE);
                stateLayout.showEmptyView();
            }
        } else {
            if (stateLayout != null) stateLayout.setVisibility(View.GONE);
            if (binding.refreshLayout != null) binding.refreshLayout.setVisibility(View.VISIBLE);
        }
    }

    private void fetchList() {

        // Posts the current page as pageno with the access token and timestamp options on; the
        // callbacks read page when the response arrives, not the value that was sent.
        PostRequest request = EasyHttp.post(BaseNetWorkAllApi.APP_getpingtaiList).
                params("pageno", "" + page).
                accessToken(true).
                timeStamp(true);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                dismissLoading();
                new StringBuilder().append(e.getMessage()).append("==");

                // A failed first page only ends the refresh spinner; a failed later page also
                // rolls page back so that page is requested again.
                if (page == 1) {
                    if (binding.refreshLayout != null) binding.refreshLayout.finishRefresh();
                } else {
                    page--;
                    if (binding.refreshLayout != null) binding.refreshLayout.finishLoadMore();
                }
                if (stateLayout != null) stateLayout.showErrorView();
            }

            @Override
            public void onSuccess(String s) {
                dismissLoading();
                new StringBuilder().append("======").append(s);

                try {
                    JSONObject object = new JSONObject(s);

                    // getInt throws when code is missing or not numeric, which lands in the catch
                    // below.
                    if (object.getInt("code") == 0) {
                        Gson gson=new Gson();
                        TrraceActivtyBean trraceActivtyBean = gson.fromJson(s, TrraceActivtyBean.class);
                        List<TrraceActivtyBean.DataBean> data = trraceActivtyBean.getData();
                        // Page 1 replaces the list and later pages append; an empty later page
                        // also marks the footer as having no more data.
                        if (page == 1) {
                            items.clear();
                            items.addAll(data);
                            if (binding.refreshLayout != null) binding.refreshLayout.finishRefresh();
                        } else {
                            if (data.size() == 0) {
                                if (binding.refreshLayout != null) binding.refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            items.addAll(data);
                            if (binding.refreshLayout != null) binding.refreshLayout.finishLoadMore();
                        }

                        adapter.notifyDataSetChanged();
                    } else {
                        // Same rollback as onError, but the server's msg is shown as a toast
                        // instead of the error view.
                        if (page == 1) {
                            if (binding.refreshLayout != null) binding.refreshLayout.finishRefresh();
                        } else {
                            page--;
                            if (binding.refreshLayout != null) binding.refreshLayout.finishLoadMore();
                        }
                        ToastUtils.showToastOnAnyThread(object.getString("msg"));
                    }
                    // Runs after both code branches, so an empty first page switches the screen to
                    // the empty view.
                    updateEmptyState();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }



}
