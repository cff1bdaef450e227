/*
 * Shows a paged, pull-to-refresh list of dynamic posts fetched by POST request, and keeps it in
 * step with like toggles and with DynamicEvent messages. bindViews assigns the views, initView
 * wires the adapter, the click handlers and the refresh and load-more listeners, and initData
 * registers on the event bus and requests the first page. pageNo is shared state: listeners set or
 * increment it before calling requestDynamicList, and each failing or empty load-more path
 * decrements it so the next attempt asks for the same page again. dynamicList is the one list the
 * adapter shows; page 1 replaces its contents and later pages append to it.
 */
package com.mj.page.frag;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity;
import com.torteren.secondmoveliveproject.activity.circle.CircleDetailActivity;
import com.torteren.secondmoveliveproject.activity.circle.CircleJoinActivity;
import com.torteren.secondmoveliveproject.activity.dongtai.ReleaseDynamicNewActivity;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseFragment;
import com.torteren.secondmoveliveproject.bean.HotDynamicBean;
import com.torteren.secondmoveliveproject.event.DynamicEvent;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseConstants;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.DefaultUiListener;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.yuxin.jinyun.R;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.binding.HotDynamicBinding2;

import bus.EventBusHelper;

import app.circle.HotDynamicAdapter;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import app.matchui.MessageUtils;
import app.matchui.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class HotDynamicFragment extends BaseFragment {
    private HotDynamicAdapter adapter;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private StateLayout stateLayout;
    /**
     * Rows from the most recent successful page; null until the first code-0 response, and read by
     * updateStateView to choose between the empty view and the list.
     */
    private List<HotDynamicBean.DataBean> newData;
    /**
     * pageNo is a 1-based page index sent as "pageno"; pageSize is sent as "pagesize".
     */
    private int pageNo = 1, pageSize = 10;
    /**
     * Accumulated rows across all loaded pages; the adapter is given this same list, so every
     * change here must be followed by a notify call on the adapter.
     */
    private List<HotDynamicBean.DataBean> dynamicList = new ArrayList<>();
    private ImageView publishButton;
    private IWXAPI wxApi;
    /**
     * Reports each share outcome as a toast built from the callback's data.
     */
    private IUiListener shareListener = new DefaultUiListener() {
        @Override
        public void onCancel() {
            MessageUtils.showToast(getActivity(), "onCancel: ");

        }

        @Override
        public void onComplete(Object response) {
            MessageUtils.showToast(getActivity(), "onComplete: " + response.toString());
        }

        @Override
        public void onError(UiError e) {
            MessageUtils.showToastLogged(getActivity(), "onError: " + e.errorMessage, "e");
        }

        @Override
        public void onWarning(int code) {

            // Only warning code -19 produces a toast; any other warning code is ignored.
            if (code == -19) {
                MessageUtils.showToast(getActivity(), "onWarning: 请授权手Q访问分享的文件的读取权限!");
            }
        }
    };
    /**
     * Static, so the throttle window is shared by every instance of this fragment.
     */
    private static long lastClickTime;

    /**
     * Returns true when under 800 ms have passed since the last call that returned false; only
     * accepted calls move lastClickTime. Example: accepted at 1000, a call at 1500 is rejected, a
     * call at 1900 (900 ms later) is accepted and stamps 1900.
     */
    public static boolean isFastClick() {
        long currentTime = System.currentTimeMillis();

        if (currentTime - lastClickTime < 800) {
            return true;
        }
        lastClickTime = currentTime;

        return false;
    }

    private void onPublishClick(View view) {
        startActivity(new Intent(requireActivity(), ReleaseDynamicNewActivity.class));
    }

    /**
     * The empty view appears only when the latest page came back empty on page 1; an empty page 3,
     * for example, keeps the list visible, as does a null newData.
     */
    private void updateStateView() {
        // 检查数据量并设置状态视图
        if (newData != null) {
            if (newData.size() == 0 && pageNo == 1) {
                // 只有在第一页且没有数据时才显示空状态
                refreshLayout.setVisibility(View.GONE);
                if (stateLayout != null) {
                    stateLayout.setVisibility(View.VISIBLE);
                    stateLayout.showEmptyView();
                }
            } else {
                // 有数据或者不是第一页，显示正常内容
                if (stateLayout != null) {
                    stateLayout.setVisibility(View.GONE);
                }
                if (refreshLayout != null) {
                    refreshLayout.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // newData 为 null 的特殊情况，显示正常内容
            if (stateLayout != null) {
                stateLayout.setVisibility(View.GONE);
            }
            if (refreshLayout != null) {
                refreshLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Sends one page request for the current pageNo; the callback either replaces or appends rows,
     * closes the matching refresh or load-more state, and rolls pageNo back on any failed or empty
     * later page.
     */
    private void requestDynamicList() {
        // 检查网络请求是否过于频繁
        if (isFastClick()) {
            // 取消加载更多状态
            if (pageNo > 1 && refreshLayout != null) {
                // A throttled call sends no request, so for later pages the pending load-more on
                // the refresh layout is answered here instead and pageNo is stepped back.
                refreshLayout.finishLoadMore();
                pageNo--;
            } else if (refreshLayout != null) {
                refreshLayout.finishRefresh();
            }
            return;
        }

        HttpParams params = new HttpParams();
        params.put("pageno", "" + pageNo);
        params.put("pagesize", "" + pageSize);
        // The "type" parameter is always "2" for this list.
        params.put("type", "2");
        PostRequest post = EasyHttp.post(BaseNetWorkAllApi.APP_dynamic_list);
        post.params(params);
        // The request is sent with the accessToken and timeStamp flags set; the callback runs
        // onSuccess with the raw body or onError with an ApiException.
        post.accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                hideLoading();
                try {

                    // The body is first read as plain JSON to check "code"; only code 0 is mapped
                    // onto HotDynamicBean with Gson.
                    JSONObject object = new JSONObject(response);
                    int code = object.getInt("code");
                    if (code == 0) {
                        HotDynamicBean hotDynamicBean = new Gson().fromJson(response, HotDynamicBean.class);
                        newData = hotDynamicBean.getData();
                        // Page 1 means a refresh, retry or first load, so the old rows are dropped
                        // before the new ones are added.
                        if (pageNo == 1) {
                            //加载成功后清空旧数据，把新数据存进去
                            dynamicList.clear();
                            if (newData != null) {
                                dynamicList.addAll(newData);
                            }
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh(true);// 传入false表示刷新失败
                            }
                            if (refreshLayout != null) {
                                // Clears any earlier no-more-data mark so load-more works again
                                // after a refresh.
                                refreshLayout.resetNoMoreData();  // 重置无数据状态
                            }
                        } else {
                            if (newData != null && !newData.isEmpty()) {
                                dynamicList.addAll(newData);
                                if (refreshLayout != null) {
                                    refreshLayout.finishLoadMore(true);// 传入false表示加载失败
                                }
                            } else {
                                // 没有更多数据了
                                if (refreshLayout != null) {
                                    // An empty later page marks the end of the list and steps
                                    // pageNo back, e.g. an empty page 4 leaves pageNo at 3, so a
                                    // later load-more asks for page 4 again.
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                                pageNo--;
                            }
                        }
                        // The adapter is re-given the list and fully redrawn, covering both the
                        // replace and the append case.
                        adapter.setData(dynamicList);
                        adapter.notifyDataSetChanged();
                    } else {
                        // Code 1001 calls logout2 and then still falls through to the same failure
                        // handling as any other non-zero code.
                        if (code == 1001) {
                            BaseActivity.logout2(getActivity());
                        }
                        // A failed first page closes the refresh as failed and shows the server's
                        // "msg"; a failed later page only closes load-more and steps pageNo back.
                        if (pageNo == 1) {
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh(false);// 传入false表示刷新失败
                            }
                            ToastUtils.showToastOnAnyThread(object.getString("msg"));
                        } else {
                            if (refreshLayout != null) {
                                refreshLayout.finishLoadMore(false);// 传入false表示加载失败
                            }
                            pageNo--;
                        }

                    }
                    // 成功处理完成后更新状态视图
                    updateStateView();
                } catch (JSONException e) {
                    // On a parse failure updateStateView is not called, so the visible view stays
                    // as it was.
                    e.printStackTrace();
                    if (pageNo == 1) {
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh(false);// 传入false表示刷新失败
                        }
                        ToastUtils.showToastOnAnyThread("数据解析错误");
                    } else {
                        if (refreshLayout != null) {
                            refreshLayout.finishLoadMore(false);// 传入false表示加载失败
                        }
                        pageNo--;
                    }


                }
            }

            @Override
            public void onError(ApiException e) {
                hideLoading();

                // A network or API error on page 1 shows the state layout's error view, whose
                // retry resets pageNo to 1; on later pages pageNo is stepped back so the same page
                // is requested next time.
                if (pageNo == 1) {
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh(false);// 传入false表示刷新失败
                    }
                    if (stateLayout != null) {
                        stateLayout.showErrorView();
                    }
                } else {
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadMore(false);// 传入false表示加载失败
                    }
                    pageNo--;
                }

            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Registers for DynamicEvent here and unregisters in onDestroy, so events are received
        // only between these two calls.
        EventBusHelper.getDefault().register(this);
        requestDynamicList();

    }

    /**
     * Uses recyclerView, refreshLayout, stateLayout and publishButton, which are assigned in
     * bindViews, so it must run after that.
     */
    @Override
    public void initView() {
        // The publish button opens the release screen for a new post.
        publishButton.setOnClickListener(this::onPublishClick);
        // Creates the share API object and registers it with the app id from BaseConstants.
        wxApi = WXAPIFactory.createWXAPI(getActivity(), BaseConstants.APP_WXAPPID);
        wxApi.registerApp(BaseConstants.APP_WXAPPID);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        adapter = new HotDynamicAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        // The adapter holds the same dynamicList instance that requestDynamicList and
        // onMessageEvent change.
        adapter.setData(dynamicList);
        adapter.itemListener = new HotDynamicAdapter.ItemClickListener() {
            @Override
            public void onDynamicClick(HotDynamicBean.DataBean bean) {
                // isJoin equal to 2 opens the circle detail screen, any other value opens the join
                // screen; both pass the bean's getLon() value as "circle_id".
                if (bean.isJoin == 2) {
                    Intent i = new Intent(requireActivity(), CircleDetailActivity.class);
                    i.putExtra("circle_id", bean.getLon());
                    startActivity(i);
                } else {
                    Intent i = new Intent(requireActivity(), CircleJoinActivity.class);
                    i.putExtra("circle_id", bean.getLon());
                    startActivity(i);
                }
            }

        };
        adapter.setActionListener(new HotDynamicAdapter.ActionListener() {
                                      @Override
                                      public void onGiftSent(String giftId) {
                                      }

                                      @Override
                                      public void onLikeClick(int position) {
                                          // dzstate 1 marks a post as liked, so a click on it
                                          // sends type "2" to remove the like and any other state
                                          // sends "1" to add one.
                                          if (dynamicList.get(position).getDzstate() == 1) {
                                              likeDynamic(position, "2");
                                          } else {
                                              likeDynamic(position, "1");
                                          }
                                      }

                                      @Override
                                      public void onAvatarClick(int position) {
                                          // The poster's id is compared with the logged-in user's
                                          // id; the user's own posts open with "self", others pass
                                          // the poster's userid as a string together with "other".
                                          if (dynamicList.get(position).getUserid() == userInfo.getUserId()) {
                                              startActivity(new Intent(getActivity(), PersonalDetailsActivity.class).putExtra("isSelfOrOther", "self"));
                                          } else {
                                              startActivity(new Intent(getActivity(), PersonalDetailsActivity.class).putExtra("userid", dynamicList.get(position).getUserid() + "").putExtra("isSelfOrOther", "other"));
                                          }
                                      }
                                  }

        );
        // Retry and a click on the empty view both restart from page 1.
        stateLayout.setRefreshListener(new StateLayout.RefreshListener() {
            @Override
            public void onRetry() {
                pageNo = 1;
                requestDynamicList();
            }

            @Override
            public void onEmptyClick() {
                pageNo = 1;
                requestDynamicList();
            }
        });

// 设置下拉刷新
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Pull-to-refresh always restarts from page 1, which also clears the no-more-data mark
            // once the response arrives.
            pageNo = 1;
            requestDynamicList();
        });

        // 设置上拉加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageNo is advanced before the request; every failure or empty-page path in
                // requestDynamicList undoes this increment.
                pageNo++;
                requestDynamicList();
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.mj_fragment_hot_dynamic_new_cssj;
    }

    @Override
    public void bindViews(View view) {
        HotDynamicBinding2 binding = HotDynamicBinding2.bind(view);
        recyclerView = binding.recyclerView;
        refreshLayout = binding.refreshLayout;
        // The state layout is found by id on the root view rather than through the binding.
        stateLayout = view.findViewById(R.id.state_layout);
        publishButton = binding.publishButton;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread; matches the event's bean against loaded rows by id and acts on the
     * first match only, doing nothing when no row matches.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DynamicEvent event) {
        if (event.isDel) {
            for (int i = 0; i < dynamicList.size(); i++) {
                if (dynamicList.get(i).getId() == event.bean.getId()) {
                    // Deletion removes the row and notifies a single removal so later rows shift
                    // without a full redraw.
                    dynamicList.remove(i);
                    adapter.notifyItemRemoved(i);
                    return;
                }
            }

        } else {

            for (int i = 0; i < dynamicList.size(); i++) {
                if (dynamicList.get(i).getId() == event.bean.getId()) {
                    // Only comment count, like state and like count are copied from the event; the
                    // "refresh" payload asks the adapter for a partial rebind of that row.
                    dynamicList.get(i).setCommentnum(event.bean.getCommentnum());
                    dynamicList.get(i).setDzstate(event.bean.getDzstate());
                    dynamicList.get(i).setGivenum(event.bean.getGivenum());
                    adapter.notifyItemChanged(i, "refresh");
                    return;
                }
            }
        }


    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 点赞
     */
    private void likeDynamic(int position, String type) {
        HttpParams params = new HttpParams();
        params.put("dongtaiId", "" + dynamicList.get(position).getId());
        params.put("type", "" + type);
        showLoading();
        PostRequest post = EasyHttp.post(BaseNetWorkAllApi.APP_updateDongtaiLike);
        post.params(params);
        post.accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                hideLoading();
                try {

                    JSONObject object = new JSONObject(response);
                    int code = object.getInt("code");
                    // On code 0 the like is toggled locally instead of refetching, e.g. dzstate 1
                    // with givenum 5 becomes dzstate 2 with givenum 4.
                    if (code == 0) {
                        Gson gson = new Gson();
                        //手动切换点赞状态并更新点赞数
                        if (dynamicList.get(position).getDzstate() == 1) {
                            dynamicList.get(position).setDzstate(2);
                            int givenum = dynamicList.get(position).getGivenum() - 1;
                            dynamicList.get(position).setGivenum(givenum);

                        } else {
                            dynamicList.get(position).setDzstate(1);
                            int givenum = dynamicList.get(position).getGivenum() + 1;
                            dynamicList.get(position).setGivenum(givenum);
                        }
                        adapter.notifyDataSetChanged();

                    }
                    // The server's "msg" is shown for every response code, success or not.
                    ToastUtils.showToastOnAnyThread(object.getString("msg"));
                } catch (JSONException e) {
                    e.printStackTrace();

                }
            }

            @Override
            public void onError(ApiException e) {
                // On a request error only the loading indicator is hidden; the row's like state
                // and count are left unchanged.
                hideLoading();

            }
        });
    }
}
