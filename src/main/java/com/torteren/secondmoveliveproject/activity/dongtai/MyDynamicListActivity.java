/*
 * Shows one user's list of posts, fetched page by page from the server, with pull-to-refresh,
 * load-more, like toggling and deletion from a bottom popup. The activity owns dataList and
 * pageNo. requestPage either replaces or extends dataList depending on pageNo, and the like and
 * delete handlers change entries in the same list at adapter positions. initView uses views that
 * initData looks up and binds, so initData must run first. Each resume resets to page 1 and
 * reloads. updateEmptyView then switches between the refresh layout and the state layout, based on
 * how many items the adapter holds.
 */
package com.torteren.secondmoveliveproject.activity.dongtai;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.DynamicListAdapter;
import app.binding.DynamicListBinding;
import app.matchui.MessageUtils;
import app.matchui.StatusBarUtils;
import app.matchui.StatusBarUtils2;
import app.matchui.ToastUtils;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.bean.DyNamicListDataBean;
import com.torteren.secondmoveliveproject.utils.StateLayout;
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

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.json.JSONException;
import org.json.JSONObject;

public class MyDynamicListActivity extends BaseActivity {

    /**
     * Built in initData from the content root's first child; refreshLayout and recyclerView are
     * reached only through this binding.
     */
    private DynamicListBinding contentBinding;
    private StateLayout stateLayout;
    private LinearLayout allLayout;
    private DynamicListAdapter adapter;
    private View popupView;
    private PopupWindow popupWindow;
    private String userId;
    /**
     * One-based page counter. It is changed before a request is sent and read again in the
     * callback to decide between replacing and appending.
     */
    private int pageNo = 1;

    /**
     * The adapter is given this same list through setItems. Positions reported by adapter
     * callbacks are used directly as indexes into it.
     */
    private List<DyNamicListDataBean.DataBean> dataList = new ArrayList<>();
    private IWXAPI wxApi;

    /**
     * Turns each share UI outcome into a toast. Errors go through the logged variant, and the
     * others are plain toasts.
     */
    private IUiListener uiListener = new DefaultUiListener() {
        @Override
        public void onCancel() {
            MessageUtils.showToast(MyDynamicListActivity.this, "onCancel: ");
        }

        @Override
        public void onComplete(Object response) {
            MessageUtils.showToast(MyDynamicListActivity.this, "onComplete: " + response.toString());
        }

        @Override
        public void onError(UiError error) {
            MessageUtils.showToastLogged(MyDynamicListActivity.this, "onError: " + error.errorMessage, "e");
        }

        @Override
        public void onWarning(int code) {
            // Only warning code -19 produces a toast; every other warning code is ignored.
            if (code == -19) {
                MessageUtils.showToast(MyDynamicListActivity.this, "onWarning: 请授权手Q访问分享的文件的读取权限!");
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_dynamic_list;
    }

    @Override
    public void initData() {
        // The content frame's first child is the inflated activity layout, so the binding is
        // created from that view.
        ViewGroup rootView = (ViewGroup) findViewById(android.R.id.content);
        contentBinding = DynamicListBinding.bind(rootView.getChildAt(0));

        stateLayout = findViewById(R.id.state_layout);
        allLayout = findViewById(R.id.rl_alllayout);
        setupTitleBarSimple("动态","",true);
    }

    @Override
    public void initView() {
        StatusBarUtils2.setStatusBarColor(this, R.color.transparent);
        // Adds the status bar height as top padding so the layout starts below the transparent
        // status bar.
        allLayout.setPadding(allLayout.getPaddingLeft(), StatusBarUtils.getStatusBarHeight(this), allLayout.getPaddingRight(), allLayout.getPaddingBottom());
        wxApi = WXAPIFactory.createWXAPI(this, BaseConstants.APP_WXAPPID);
        wxApi.registerApp(BaseConstants.APP_WXAPPID);
        // The list endpoint receives this value as text. If the extra is missing, Java string
        // concatenation sends the word "null".
        userId = getIntent().getStringExtra("userId");
        contentBinding.refreshLayout
                .setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh(RefreshLayout refreshContainer) {
                        // A pull-to-refresh restarts at page 1, so the success handler clears
                        // dataList before adding the response.
                        pageNo = 1;
                        requestPage();
                    }
                });

        contentBinding.refreshLayout
                .setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(@NonNull RefreshLayout refreshContainer) {
                        // The counter moves forward before the request. onError moves it back, so
                        // a failed page is asked for again next time: if page 3 fails, pageNo
                        // returns to 2 and the next load-more requests 3.
                        pageNo++;
                        requestPage();
                        // This runs right after the request is sent, so it checks the adapter's
                        // current contents, not the page being loaded.
                        updateEmptyView();
                    }
                });

        // 状态布局刷新监听
        stateLayout.setRefreshListener(new StateLayout.RefreshListener() {
            @Override
            public void onRetry() {
                // Retry only switches to the loading view; no request is started from here.
                stateLayout.showLoadingView();
            }

            @Override
            public void onEmptyClick() {
            }
        });
        adapter = new DynamicListAdapter(this);
        contentBinding.recyclerView.setAdapter(adapter);
        contentBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter.setListener(new DynamicListAdapter.DynamicActionListener() {
            @Override public void onShareClick(int position) {}

            @Override
            public void onLikeClick(int position) {
                // A dzstate of 1 sends type "2", and any other value sends "1". sendLikeRequest
                // flips the state in the same way once the server accepts.
                if (dataList.get(position).getDzstate() == 1) {
                    sendLikeRequest(position,"2");
                }else{
                    sendLikeRequest(position,"1");
                }
            }

            @Override public void onMoreClick(int position) {showRemovePopup(position);}
        });
        // The loading indicator stays up until a request callback calls dismissLoading.
        showLoading2();
    }

    /**
     * A new popup is inflated on every call, and the clicked position is captured by the remove
     * handler.
     */
    private void showRemovePopup(int position) {
        popupView = View.inflate(MyDynamicListActivity.this, R.layout.room_dongtai_remove_layout, null);
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.anim_menu_bottombar);

        // Dims the activity window to 0.8 alpha while the popup is open. The dismiss listener
        // restores full opacity, and both buttons close through dismiss.
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.alpha = 0.8f;
        getWindow().setAttributes(attributes);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams attributes = getWindow().getAttributes();
                attributes.alpha = 1f;
                getWindow().setAttributes(attributes);
            }
        });

        popupView.findViewById(R.id.ll_remove).setOnClickListener(v -> {
            popupWindow.dismiss();
            // The popup is dismissed before the delete request so the dim is cleared before the
            // loading indicator appears.
            confirmDelete(position);
        });
        popupView.findViewById(R.id.tv_dismiss).setOnClickListener(v -> popupWindow.dismiss());
        // Anchored to the all_linyout view and placed at the bottom of the window.
        popupWindow.showAtLocation((View) findViewById(R.id.all_linyout), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Posts userid and pageno as strings. The callback reads the pageNo value current when the
     * response arrives.
     */
    private void requestPage() {
        HttpParams params = new HttpParams();
        params.put("userid", "" + userId);
        params.put("pageno", "" + pageNo);

        PostRequest request = EasyHttp
                .post(BaseNetWorkAllApi.APP_getTdongtai)
                .params(params)
                .accessToken(true)
                .timeStamp(true);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                dismissLoading();

                // Each failure stops whichever indicator is running. Only a load-more failure
                // rolls the page counter back; the error view is shown in both cases.
                if (pageNo == 1) {
                    if (contentBinding.refreshLayout != null) contentBinding.refreshLayout.finishRefresh();
                } else {
                    if (contentBinding.refreshLayout != null) contentBinding.refreshLayout.finishLoadMore();
                    pageNo--;
                }

                if (stateLayout != null) {
                    stateLayout.showErrorView();
                }
            }

            @Override
            public void onSuccess(String response) {
                dismissLoading();
                try {
                    JSONObject jo = new JSONObject(response);
                    int code = jo.getInt("code");
                    if (code == 0) {
                        Gson gson = new Gson();
                        // The response is parsed twice: once as a JSONObject to read the code, and
                        // again with Gson into the bean for the data.
                        DyNamicListDataBean dyNamicListDataBean = gson.fromJson(response, DyNamicListDataBean.class);
                        List<DyNamicListDataBean.DataBean> data = dyNamicListDataBean.getData();

                        // Page 1 replaces the whole list. Later pages append, and an empty later
                        // page marks the footer as having no more data before finishLoadMore is
                        // called.
                        if (pageNo == 1) {
                            dataList.clear();
                            dataList.addAll(data);
                            if (contentBinding.refreshLayout != null) contentBinding.refreshLayout.finishRefresh();
                        } else {
                            if (data.size() == 0) {
                                if (contentBinding.refreshLayout != null) contentBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            dataList.addAll(data);
                            if (contentBinding.refreshLayout != null) contentBinding.refreshLayout.finishLoadMore();
                        }
                        // The adapter is given the same dataList and then fully redrawn before the
                        // empty check.
                        adapter.setItems(dataList);
                        adapter.notifyDataSetChanged();
                        updateEmptyView();
                    } else {
                        // A nonzero code stops the matching indicator and shows the server
                        // message. The list and pageNo are left as they are.
                        if (pageNo == 1) {
                            if (contentBinding.refreshLayout != null) contentBinding.refreshLayout.finishRefresh();
                        } else {
                            if (contentBinding.refreshLayout != null) contentBinding.refreshLayout.finishLoadMore();
                        }
                        String message = jo.getString("msg");
                        ToastUtils.showToastOnAnyThread(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // If the body is not valid JSON or lacks code or msg, the indicator is stopped
                    // and the parser message is toasted.
                    if (pageNo == 1) {
                        if (contentBinding.refreshLayout != null) contentBinding.refreshLayout.finishRefresh();
                    } else {
                        if (contentBinding.refreshLayout != null) contentBinding.refreshLayout.finishLoadMore();
                    }
                    ToastUtils.showToastOnAnyThread("" + e.getMessage());
                }
            }

        });


    }

    /**
     * With zero items the refresh layout is hidden and the state layout shows its empty view.
     * Otherwise the opposite views are shown, so only one of them is visible at a time.
     */
    private void updateEmptyView() {// 检查列表是否为空并显示/隐藏StateLayout
        if (adapter.getItemCount() == 0) {
            // 列表为空，显示空视图
            contentBinding.refreshLayout.setVisibility(View.GONE);
            if (stateLayout != null) {
                stateLayout.setVisibility(View.VISIBLE);
                stateLayout.showEmptyView(); // 直接显示空视图
            }
        } else {
            // 列表不为空，显示刷新布局并隐藏状态布局
            if (stateLayout != null) {
                stateLayout.setVisibility(View.GONE);
            }
            if (contentBinding.refreshLayout != null) {
                contentBinding.refreshLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Sends the id of the entry at position. Only a zero code removes it locally.
     */
    private void confirmDelete(int position) {
        showLoading2();
        PostRequest request = EasyHttp
                .post(BaseNetWorkAllApi.APP_delDongtai)
                .params("id", "" + dataList.get(position).getId())
                .accessToken(true)
                .timeStamp(true);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                dismissLoading();
                ToastUtils.showToastOnAnyThread("" + e.getMessage());
            }

            @Override
            public void onSuccess(String response) {
                dismissLoading();
                try {
                    JSONObject jo = new JSONObject(response);
                    int code = jo.getInt("code");
                    if (code == 0) {
                        // Entries after position shift down by one, and notifyDataSetChanged
                        // redraws them all.
                        dataList.remove(position);
                        adapter.notifyDataSetChanged();
                        updateEmptyView();
                    }
                    // The server message is toasted whether or not the deletion succeeded.
                    String msg = jo.getString("msg");
                    ToastUtils.showToastOnAnyThread(""+msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        // Only delegates to the base class; no request codes are handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * type is "1" or "2", as chosen in onLikeClick from the entry's current dzstate.
     */
    private void sendLikeRequest(int position,String  type) {
        HttpParams params = new HttpParams();
        params.put("dongtaiId", "" + dataList.get(position).getId());
        params.put("type", "" + type);
        showLoading2();
        PostRequest request = EasyHttp
                .post(BaseNetWorkAllApi.APP_updateDongtaiLike)
                .params(params)
                .accessToken(true)
                .timeStamp(true);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                dismissLoading();
                ToastUtils.showToastOnAnyThread("" + e.getMessage());
            }

            @Override
            public void onSuccess(String response) {
                dismissLoading();
                try {
                    JSONObject jo = new JSONObject(response);
                    int code = jo.getInt("code");
                    if (code == 0) {
                       // Example: an entry with dzstate 1 and givenum 5 becomes dzstate 2 with
                       // givenum 4. Any other state becomes 1, and 5 becomes 6.
                       if (dataList.get(position).getDzstate() == 1) {
                            dataList.get(position).setDzstate(2);
                            int i = dataList.get(position).getGivenum() - 1;
                            dataList.get(position).setGivenum(i);
                        } else {
                            dataList.get(position).setDzstate(1);
                            int i = dataList.get(position).getGivenum() + 1;
                            dataList.get(position).setGivenum(i);
                        }
                        adapter.notifyDataSetChanged();
                    }
                    // The message is toasted for any code, including failures that left the entry
                    // unchanged.
                    String message = jo.getString("msg");
                    ToastUtils.showToastOnAnyThread(message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume from page 1, so the list is replaced rather than appended to.
        pageNo = 1;
        // initView starts no request itself, so this call also supplies the first page. It
        // dismisses the loading indicator shown there.
        requestPage();
    }
}
