/*
 * Shows paged system messages in a RecyclerView with pull-to-refresh and load-more. Each gesture
 * sets pageNo and calls loadMessages, which posts the page number with an access token and
 * timestamp. On success, page 1 replaces dataList and later pages append to it, and then the
 * adapter, which shares that list, is notified. updateEmptyState swaps between the list and the
 * StateLayout empty view by item count. Request failures show the StateLayout error view, whose
 * retry restarts from page 1. An item's details link opens SystemMessageDetailsActivity with the
 * message HTML.
 */
package com.torteren.secondmoveliveproject.activity.message;

import com.bumptech.glide.request.RequestOptions;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder2;
import com.torteren.secondmoveliveproject.bean.StstemMessageBean;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.yuxin.jinyun.R;
import com.zzhoujay.richtext.RichText;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.json.JSONException;
import org.json.JSONObject;

import app.matchui.RoundedCornersTransform;
import app.matchui.ToastUtils;

import binding.SystemMessageBinding;

public class SystemMessageActivity extends BaseActivity {

    public SystemMessageBinding binding;

    public StateLayout stateLayout;
    /**
     * The adapter holds this same list, so it is changed in place with clear and addAll and never
     * reassigned. Each change is followed by notifyDataSetChanged.
     */
    public List<StstemMessageBean.DataBean> dataList = new ArrayList<>();
    public BaseRecyclerAdapter adapter;

    /**
     * 1-based. It is reset to 1 on pull-down and incremented before each load-more. It is
     * decremented after a failed load-more, but not after an empty page.
     */
    public int pageNo = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_system_message;
    }

    /**
     * Needs adapter to exist, so it may only run after initView has built it. With zero items it
     * hides the refresh layout and shows the empty view; otherwise it does the reverse.
     */
    public final void updateEmptyState() {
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
    @Override
    public void initData() {
        View root = ((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0);
        binding = SystemMessageBinding.bind(root);
        setupTitleBarSimple("\u7cfb\u7edf\u6d88\u606f", "",true);
        // Looked up by id rather than through the binding.
        stateLayout = findViewById(R.id.state_layout);
    }

    @Override
    public void initView() {
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes onSuccess clear dataList instead of appending, so a refresh
                // never duplicates items.
                pageNo = 1;
                loadMessages();
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request so loadMessages asks for the next page, and the
                // error paths step it back. The updateEmptyState call below runs before the
                // response arrives, so it sees the list as it was before this load.
                pageNo++;
                loadMessages();
                updateEmptyState();
            }
        });
        stateLayout.setRefreshListener(new StateLayout.RefreshListener() {
            @Override
            public void onRetry() {
                // Retry shows the loading view and restarts from page 1.
                stateLayout.showLoadingView();
                pageNo = 1;
                loadMessages();
            }

            @Override
            public void onEmptyClick() {

            }
        });

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        adapter = new BaseRecyclerAdapter(SystemMessageActivity.this, dataList) {
            @Override

            public int getLayoutId(int viewType) {
                return R.layout.recy_system_message_item;
            }

            @Override

            public void onBind(BaseViewHolder2 holder, int position) {

                ImageView imageView = holder.getImageView(R.id.iv_system_image);
                // The + "" turns a null image into the text "null". The placeholder shows while
                // loading, and the corners are rounded with radius 10.
                Glide.with(SystemMessageActivity.this).load(dataList.get(position).getImage() + "").placeholder(R.drawable.bannerr_eoor_iconeee)
                        .apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(10))).into(imageView);

                holder.getTextView(R.id.tv_messageTime).setText(dataList.get(position).getCreatetime() + "");
                holder.getTextView(R.id.tv_messageTitle).setText(dataList.get(position).getTitle() + "");
                TextView textView = holder.getTextView(R.id.tv_messageContent);
                // The message is rendered as HTML into the content TextView.
                RichText.fromHtml(dataList.get(position).getMessage() + "").into(textView);
                holder.getView(R.id.ll_lookXiangqing).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // "System" selects the detail screen's title, and the raw HTML message is
                        // passed along for it to render again.
                        startActivity(new Intent(SystemMessageActivity.this, SystemMessageDetailsActivity.class)
                                .putExtra("MessageType", "System").putExtra("messageContent", dataList.get(position).getMessage() + ""));
                    }
                });
            }
        };
        binding.recyclerView.setAdapter(adapter);

        // The loading indicator shown here is dismissed by whichever callback of the first request
        // runs.
        showLoading2();
        // 获取系统消息条目
        loadMessages();
    }
    public final void loadMessages() {
        EasyHttp.post(BaseNetWorkAllApi.APP_appsystem)
                .params("pageno", pageNo + "")   //添加参数
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        dismissLoading();
                        new StringBuilder().append(e.getMessage()).append("==");
                        // Page 1 ends with finishRefresh and later pages with finishLoadMore. The
                        // error view is shown on any failure, even when items are already listed.
                        if (pageNo == 1) {
                            if (binding.refreshLayout != null)
                                binding.refreshLayout.finishRefresh();
                        } else {
                            if (binding.refreshLayout != null)
                                binding.refreshLayout.finishLoadMore();
                            // Undoes the load-more increment so the next swipe asks for the same
                            // page. For example, if page 3 fails, pageNo goes back to 2 and the
                            // next swipe requests 3 again.
                            pageNo--;
                        }
                        if (stateLayout != null) {
                            stateLayout.showErrorView();
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        dismissLoading();
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");

                            if (code == 0) {

                                Gson gson = new Gson();
                                // The response is parsed a second time, now into the bean, to get
                                // the typed item list.
                                List<StstemMessageBean.DataBean> temp = gson.fromJson(s, StstemMessageBean.class).getData();
                                if (pageNo == 1) {
                                    dataList.clear();
                                    dataList.addAll(temp);
                                    if (binding.refreshLayout != null)
                                        binding.refreshLayout.finishRefresh();
                                } else {
                                    // An empty later page is the only case where
                                    // finishLoadMoreWithNoMoreData is called, before finishLoadMore.
                                    if (temp.size() == 0) {
                                        if (binding.refreshLayout != null)
                                            binding.refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                    // Later pages are appended after the existing items, in server
                                    // order.
                                    dataList.addAll(temp);
                                    if (binding.refreshLayout != null)
                                        binding.refreshLayout.finishLoadMore();
                                }


                                // A full redraw covers both the replace and the append case.
                                adapter.notifyDataSetChanged();
                            } else {
                                if (pageNo == 1) {
                                    if (binding.refreshLayout != null)
                                        binding.refreshLayout.finishRefresh();
                                } else {
                                    if (binding.refreshLayout != null)
                                        binding.refreshLayout.finishLoadMore();
                                    // Undoes the load-more increment, as in onError, when the
                                    // server returns a non-zero code.
                                    pageNo--;
                                }
                                // A missing msg key throws JSONException and falls into the catch
                                // below.
                                ToastUtils.showToastOnAnyThread(jsonObject.getString("msg"));
                            }
                            // Runs after both the success and the server-error branches. A
                            // JSONException runs it from the catch below.
                            updateEmptyState();
                        } catch (JSONException e) {
                            // Ends the active refresh or load-more for the current page. Unlike
                            // the other failure paths, it does not step pageNo back.
                            e.printStackTrace();
                            if (binding.refreshLayout != null) {
                                if (pageNo == 1) {
                                    binding.refreshLayout.finishRefresh();
                                } else {
                                    binding.refreshLayout.finishLoadMore();
                                }
                            }
                            updateEmptyState();
                        }

                    }
                });
    }
}
