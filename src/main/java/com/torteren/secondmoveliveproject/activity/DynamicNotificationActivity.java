/*
 * Shows a paged list of notification groups, each with nested lists of comments and likes rendered
 * against the group's image. notifyList is the one list the outer adapter reads. loadNotifications
 * fills it, replacing it for page 1 and appending for later pages. Pull-to-refresh and load-more
 * move pageNo and then call loadNotifications. initView reads titleView, which initData assigns,
 * so initData has to run first.
 */
package com.torteren.secondmoveliveproject.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder2;
import com.torteren.secondmoveliveproject.bean.DynamicNotification;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.yuxin.jinyun.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.adapter.CommentNotificationAdapter;
import app.adapter.LikeNotificationAdapter;

import databinding.ActivityDynamicNotificationBinding;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 说明 动态通知界面
 */
public class DynamicNotificationActivity extends BaseActivity {
    private ActivityDynamicNotificationBinding binding;

    private TextView titleView;

    private BaseRecyclerAdapter adapter;

    private StateLayout stateLayout;

    /**
     * Page number for the next request, starting at 1; refresh resets it and load more increments
     * it before requesting.
     */
    private int pageNo = 1;

    private List<DynamicNotification.DataDTO> notifyList=new ArrayList<>();

    /**
     * Reassigned to the current row's lists on every row bind, as is likeList below, so both hold
     * whichever row was bound last.
     */
    private List<DynamicNotification.DataDTO.CommentListDTO> commentList= new ArrayList<>();

    private List<DynamicNotification.DataDTO.DianzanListDTO> likeList= new ArrayList<>();

    @Override
    public void initData() {
        // Binds to the first child of the content frame rather than inflating, so it attaches to
        // the layout already set as the content view.
        binding = ActivityDynamicNotificationBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        {
            titleView = findViewById(R.id.tv_title);
            stateLayout = findViewById(R.id.state_layout);
            findViewById(R.id.rl_back).setOnClickListener(this::onBackClick);

            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            binding.recyclerView.setLayoutManager(layoutManager);
            adapter = new BaseRecyclerAdapter<DynamicNotification.DataDTO>(this, notifyList) {

                @Override
                public int getLayoutId(int viewType) {
                    return R.layout.item_dynamic_notify_recycler;
                }

                @Override
                public void onBind(BaseViewHolder2 holder, int position) {
                    RecyclerView commentRecycler = (RecyclerView) holder.getView(R.id.recycler1);
                    RecyclerView likeRecycler = (RecyclerView) holder.getView(R.id.recycler2);

                    commentRecycler.setLayoutManager(new LinearLayoutManager(DynamicNotificationActivity.this));
                    likeRecycler.setLayoutManager(new LinearLayoutManager(DynamicNotificationActivity.this));
                    commentList = notifyList.get(position).getCommentList();
                    likeList = notifyList.get(position).getDianzanList();
                    String poster = notifyList.get(position).getImage();

                    commentRecycler.setAdapter(new CommentNotificationAdapter(commentList,poster,DynamicNotificationActivity.this));
                    likeRecycler.setAdapter(new LikeNotificationAdapter(likeList,poster,DynamicNotificationActivity.this));

                }
            };
            binding.recyclerView.setAdapter(adapter);

            loadNotifications();

            binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    // Refresh restarts at page 1 so the success path clears old items before
                    // adding new ones. The spinner closes immediately, not when the response
                    // arrives.
                    pageNo = 1;

                    loadNotifications();
                    refreshLayout.finishRefresh();
                }
            });
            binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    // Load more requests the following page. If that request fails, onError steps
                    // pageNo back, so the next load more asks for the same page again.
                    pageNo++;

                    loadNotifications();
                    refreshLayout.finishLoadMore();
                }
            });
        }
    }
    public void onBackClick(View view) {
        finish();
    }

    @Override
    public void initView() {
        titleView.setText("动态通知");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dynamic_notification;
    }

    private void loadNotifications() {
        // The page is captured at call time because pageNo can change before the response arrives,
        // and both callbacks must act on the page that was actually requested.
        final int requestPage = pageNo;
        EasyHttp.post(BaseNetWorkAllApi.APP_DYNAMICALERT)
                .params("pageno", requestPage + "")
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String t) {
                        try {
                            JSONObject jsonObject = new JSONObject(t);
                            int code = jsonObject.optInt("code");
                            if (code == 0) {
                                Gson gson=new Gson();
                                DynamicNotification dynamicNotification =gson.fromJson(t,DynamicNotification.class);
                                // A page 1 response replaces the list and any later page appends
                                // to it; a response with a non-zero code changes nothing.
                                if (requestPage==1){
                                    notifyList.clear();
                                }
                                notifyList.addAll(dynamicNotification.getData());
                                adapter.notifyDataSetChanged();

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Rolls back only when a page after 1 failed and no newer request has
                        // moved pageNo. If page 3 fails while pageNo is still 3, pageNo becomes 2
                        // and the next load more retries page 3. If a refresh has reset pageNo to
                        // 1 in the meantime, it is left alone.
                        if (requestPage > 1 && pageNo == requestPage) {
                            pageNo = requestPage - 1;
                        }
                        Toast.makeText(DynamicNotificationActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
