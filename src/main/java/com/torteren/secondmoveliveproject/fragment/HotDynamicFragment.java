/*
 * Shows a paged, pull-to-refresh feed of posts fetched from the server, and keeps it in step with
 * like, delete and comment changes that arrive as bus events. requestDynamicList fetches one page:
 * page 1 replaces dynamicList, later pages append to it, then the adapter is notified and
 * updateStateView chooses between the list and the empty view. endFailedPage ends the spinner and
 * rolls the page counter back after a failed or skipped load. Adapter callbacks open circle or
 * profile screens, toggle likes through requestLike, play gift animations through loadGif, or open
 * a popup that shares the app link to WeChat or QQ. Becoming visible to the user restarts the feed
 * at page 1, and the bus subscription lasts from initData to onDestroy.
 */
package com.torteren.secondmoveliveproject.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity;
import com.torteren.secondmoveliveproject.activity.circle.CircleDetailActivity;
import com.torteren.secondmoveliveproject.activity.circle.CircleJoinActivity;
import com.torteren.secondmoveliveproject.activity.dongtai.ReleaseDynamicNewActivity;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseAppLication;
import com.torteren.secondmoveliveproject.base.BaseFragment;
import com.torteren.secondmoveliveproject.bean.HotDynamicBean;
import com.torteren.secondmoveliveproject.event.DynamicEvent;
import com.torteren.secondmoveliveproject.event.RefreshInfoEvent;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseConstants;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.DefaultUiListener;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.yuxin.jinyun.R;

import app.adapter.DynamicListAdapter2;
import app.binding.HotDynamicBinding;
import app.matchui.FileUtils;
import app.matchui.MessageUtils;
import app.matchui.ToastUtils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import bus.EventBusHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class HotDynamicFragment extends BaseFragment {
    public HotDynamicBinding binding;


    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public StateLayout stateLayout;
    public RelativeLayout gifContainer;
    public TextView backTopView;
    public TextView topTitle;
    public ImageView publishView;

    /**
     * One-based page number sent as pageno. Refresh and becoming visible reset it to 1, load-more
     * raises it by one, and endFailedPage lowers it again when a later page fails.
     */
    public int page = 1;
    /**
     * Also the "full page" threshold: load-more asks for another page only when the last page held
     * at least this many items.
     */
    public int pageSize = 10;
    /**
     * The last page the server returned. It is null until the first successful load, and both
     * onLoadMore and updateStateView read it.
     */
    public List<HotDynamicBean.DataBean> pageData;
    /**
     * Built in initView and bound to dynamicList. Event handlers and requestLike change items in
     * place and then notify the adapter.
     */
    public DynamicListAdapter2 adapter;
    // 动态列表数据
    public List<HotDynamicBean.DataBean> dynamicList = new ArrayList<>();
    public PopupWindow sharePopup;
    public View popupView;
    /**
     * Created and registered with the app id in initView. shareToWeChat sends its request through
     * it.
     */
    public IWXAPI wxApi;

    //qq分享
    public Tencent tencent;
    /**
     * Passed to shareToQQ, so each QQ share outcome shows a toast here. onWarning reacts only to
     * code -19 and ignores every other code.
     */
    public IUiListener qqShareListener = new DefaultUiListener() {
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
        public void onWarning(int i) {
            if (i == -19) {
                MessageUtils.showToast(getActivity(), "onWarning: 请授权手Q访问分享的文件的读取权限!");
            }
        }
    };

    /**
     * Runs on the main thread. It scans for the first item whose id matches event.bean and returns
     * right after handling it, so ids that do not match leave the list unchanged. A delete removes
     * the item and notifies that one position. Any other event copies the comment count, like
     * state and like count onto the existing item and notifies a change at that position with the
     * "refresh" payload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DynamicEvent event) {
        if (event.isDel) {
            for (int i = 0; i < dynamicList.size(); i++) {
                if (dynamicList.get(i).getId() == event.bean.getId()) {
                    dynamicList.remove(i);
                    adapter.notifyItemRemoved(i);
                    return;
                }
            }
        } else {
            for (int i = 0; i < dynamicList.size(); i++) {
                if (dynamicList.get(i).getId() == event.bean.getId()) {
                    dynamicList.get(i).setCommentnum(event.bean.getCommentnum());
                    dynamicList.get(i).setDzstate(event.bean.getDzstate());
                    dynamicList.get(i).setGivenum(event.bean.getGivenum());
                    adapter.notifyItemChanged(i, "refresh");
                    return;
                }
            }
        }
    }


    /**
     * The adapter is only created in initView, so this null check covers an event that arrives
     * before the views are set up.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshInfoEvent event) {
        if (adapter != null)
            adapter.refreshChatState();
    }

    @Override
    public void initData() {
        super.initData();
        // Registration is needed for both onMessageEvent handlers to receive events. It is undone
        // in onDestroy.
        EventBusHelper.getDefault().register(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_hot_dynamic_new;
    }

    @Override
    public void bindViews(View rootView) {
        binding = HotDynamicBinding.bind(rootView);
        recyclerView = binding.recyclerView;
        refreshLayout = binding.refreshLayout;
        // The state view is looked up by id on the root view, not taken from the binding.
        stateLayout = rootView.findViewById(R.id.state_layout);
        gifContainer = binding.gifContainer;
        backTopView = binding.backTopView;
        topTitle = binding.topTitle;
        publishView = binding.publishView;
    }

    @Override
    public void initView() {
        resetState();
        // The API is registered before any share request, because shareToWeChat sends through this
        // handle.
        wxApi = WXAPIFactory.createWXAPI(getActivity(), BaseConstants.APP_WXAPPID);
        wxApi.registerApp(BaseConstants.APP_WXAPPID);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new DynamicListAdapter2(getActivity());
        recyclerView.setAdapter(adapter);
        // The list is still empty at this point. The first successful page-1 response in
        // requestDynamicList fills it.
        adapter.setDataList(dynamicList);


        adapter.itemClickListener = new DynamicListAdapter2.OnItemClickListener() {
            @Override
            public void onItemSelected(HotDynamicBean.DataBean bean) {
                // isJoin equal to 2 opens the circle detail screen, and any other value opens the
                // join screen. Both screens receive the post's getLon() value as circle_id.
                if (bean.isJoin == 2) {
                    //圈子列表跳到 圈子详情
                    Intent intent = new Intent(requireActivity(), CircleDetailActivity.class);
                    intent.putExtra("circle_id", bean.getLon());
                    startActivity(intent);
                } else {
                    //圈子列表跳到 加入圈子
                    Intent intent = new Intent(requireActivity(), CircleJoinActivity.class);
                    intent.putExtra("circle_id", bean.getLon());
                    startActivity(intent);
                }
            }
        };


        adapter.setActionListener(new DynamicListAdapter2.OnDynamicActionListener() {
            @Override
            public void onSvgaReady(String mediaUrl) {
                loadGif(mediaUrl);
            }

            @Override
            public void onLikeClick(int position) {
                // A like state of 1 sends type "2", and any other state sends type "1". For
                // example, with dzstate 1 and givenum 5, type "2" is sent, and on code 0
                // requestLike sets dzstate to 2 and givenum to 4.
                if (dynamicList.get(position).getDzstate() == 1) {
                    requestLike(position, "2");
                } else {
                    requestLike(position, "1");
                }
            }

            @Override
            public void onAvatarClick(int position) {
                // userInfo comes from the base class. Your own post opens the profile in self mode
                // with no id. Anyone else's opens it in other mode with their user id passed as a
                // string.
                if (dynamicList.get(position).getUserid() == userInfo.getUserId()) {
                    startActivity(new Intent(getActivity(), PersonalDetailsActivity.class).putExtra("isSelfOrOther", "self"));
                } else {
                    startActivity(new Intent(getActivity(), PersonalDetailsActivity.class).putExtra("userid", dynamicList.get(position).getUserid() + "")
                            .putExtra("isSelfOrOther", "other"));
                }
            }

            @Override
            public void onShareClick(int position) {
                // The position is ignored, because the popup shares the app's share URL and not
                // this post.
                showSharePopup();
            }
        });

        stateLayout.setRefreshListener(new StateLayout.RefreshListener() {
            @Override
            public void onRetry() {
            }

            @Override
            public void onEmptyClick() {
            }
        });



        //------------刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Resetting to page 1 makes the success handler clear dynamicList and replace it
                // with the fresh page.
                page = 1;
                requestDynamicList();
            }
        });
        //加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // For example, with pageSize 10, a last page of 10 items requests page 2, while a
                // last page of 7 just ends the load-more spinner. A null pageData, meaning no load
                // has succeeded yet, also makes no request.
                if (pageData != null && pageData.size() >= pageSize) {
                    page++;
                    requestDynamicList();
                } else {
                    // 页面数据加载完毕 没有更多数据
                    refreshLayout.finishLoadMore();
                }
            }
        });


        // 滑动时显示或隐藏回到顶部和发布按钮
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // This is the number of pixels scrolled from the top. At exactly 500 or exactly
                // 100 neither branch of its pair runs, so that button's visibility stays as it
                // was. The isShown checks stop the view from being set again on every scroll
                // frame.
                int isSlidingToLast = recyclerView.computeVerticalScrollOffset();


                if (isSlidingToLast > 500 && !backTopView.isShown()) {
                    backTopView.setVisibility(View.VISIBLE);
                }
                if (isSlidingToLast < 500 && backTopView.isShown()) {
                    backTopView.setVisibility(View.GONE);
                }

                if (isSlidingToLast > 100 && !publishView.isShown()) {
                    publishView.setVisibility(View.VISIBLE);
                }
                if (isSlidingToLast < 100 && publishView.isShown()) {
                    publishView.setVisibility(View.GONE);
                }
            }
        });

        // Method references route the two floating buttons to scrollToTop and openPublish.
        backTopView.setOnClickListener(this::scrollToTop);
        publishView.setOnClickListener(this::openPublish);
    }


    private void scrollToTop(View v) {
        recyclerView.smoothScrollToPosition(0);
    }

    private void openPublish(View v) {
        startActivity(new Intent(requireActivity(), ReleaseDynamicNewActivity.class));
    }


    /**
     * Static, so all instances of this fragment share it. isFastClick updates it only when a call
     * is let through.
     */
    public static long lastClickTime;

    // 800ms 内的重复请求视为快速点击
    public static boolean isFastClick() {
        // For example, after a call let through at t=1000, a call at t=1500 returns true and
        // leaves lastClickTime at 1000. A call at t=1800 returns false and records 1800.
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        if ((curClickTime - lastClickTime) < 800) {
            flag = true;
        } else {
            lastClickTime = curClickTime;
        }
        return flag;
    }

    public final void updateStateView() {
        // The empty view is shown only when page 1 came back empty. An empty later page, a
        // non-empty page, or no loaded page yet (null) all show the list and hide the state view.
        if (pageData != null) {
            if (pageData.size() == 0 && page == 1) {
                refreshLayout.setVisibility(View.GONE);
                if (stateLayout != null) {
                    stateLayout.setVisibility(View.VISIBLE);
                    stateLayout.showEmptyView();
                }
            } else {
                if (stateLayout != null) {
                    stateLayout.setVisibility(View.GONE);
                }
                if (refreshLayout != null) {
                    refreshLayout.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (stateLayout != null) {
                stateLayout.setVisibility(View.GONE);
            }
            if (refreshLayout != null) {
                refreshLayout.setVisibility(View.VISIBLE);
            }
        }

    }

    /** Ends the refresh, or the load-more stepping page back so that page is asked for again. */
    private void endFailedPage() {
        // For example, if load-more had moved page from 2 to 3 and that request fails, page drops
        // back to 2, so the next load-more asks for 3 again.
        if (page == 1) {
            if (refreshLayout != null) {
                refreshLayout.finishRefresh(true);
            }
        } else {
            page--;
            if (refreshLayout != null) {
                refreshLayout.finishLoadMore();
            }
        }
    }

    public final void requestDynamicList() {
        // A throttled call still goes through endFailedPage, so a pending spinner is closed and
        // any page step already taken is undone.
        if (isFastClick()) {
            endFailedPage();
            return;
        }
        HttpParams params = new HttpParams();
        params.put("pageno", "" + page);
        params.put("pagesize", "" + pageSize);
        params.put("type", "1");
        EasyHttp.post(BaseNetWorkAllApi.DYNAMIC_LIST_NEW)
                .params(params)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String o) {
                        hideLoading();
                         new StringBuilder().append("====").append(o);
                        try {
                            JSONObject jsonObject = new JSONObject(o);
                            int code = jsonObject.getInt("code");
                            // Code 0 is success. The body is then parsed again with Gson into
                            // HotDynamicBean to get the page list.
                            if (code == 0) {
                                HotDynamicBean bean = new Gson().fromJson(o, HotDynamicBean.class);
                                pageData = bean.getData();
                                if (page == 1) {
                                    dynamicList.clear();
                                    dynamicList.addAll(pageData);
                                    if (refreshLayout != null) {
                                        refreshLayout.finishRefresh(true);
                                    }
                                } else {
                                    // An empty later page marks that no more data exists. The
                                    // append and finishLoadMore below still run afterwards.
                                    if (pageData.size() == 0) {
                                        if (refreshLayout != null) {
                                            refreshLayout.finishLoadMoreWithNoMoreData();
                                        }
                                    }
                                    dynamicList.addAll(pageData);
                                    if (refreshLayout != null) {
                                        refreshLayout.finishLoadMore();
                                    }
                                }
                                // The whole list is given back to the adapter and fully redrawn
                                // after both a replace and an append.
                                adapter.setDataList(dynamicList);
                                adapter.notifyDataSetChanged();
                            } else {
                                // Code 1001 also calls logout2. Every non-zero code rolls the page
                                // back and toasts the server's msg.
                                if (code == 1001) {
                                    BaseActivity.logout2(getActivity());
                                }
                                endFailedPage();
                                ToastUtils.showToastOnAnyThread(jsonObject.getString("msg"));
                            }
                            // Runs after both success and error codes, but not when the body fails
                            // to parse as JSON.
                            updateStateView();
                        } catch (JSONException e) {
                            // A body that is not valid JSON, or has no code, is only printed here.
                            // The page counter and the spinner are left as they were.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                         new StringBuilder().append("==").append(e.getMessage());
                        // A transport or API failure rolls the page back like a rejected response,
                        // and then switches the state layout to its error view.
                        endFailedPage();
                        if (stateLayout != null) {
                            stateLayout.showErrorView();
                        }
                    }
                });
    }

    /**
     * index is a position in dynamicList; the post at it is kept for when the response arrives. The server
     * msg is toasted whether or not the code is 0.
     */
    public final void requestLike(int index, String type) {
        HttpParams params = new HttpParams();
        // The item is looked up before the request is sent, so index must still be a valid
        // position in dynamicList at call time.
        final HotDynamicBean.DataBean item = dynamicList.get(index);
        params.put("dongtaiId", "" + item.getId());
        params.put("type", "" + type);
        // The loading indicator shown here is hidden in both callbacks.
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_updateDongtaiLike)
                .params(params)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String o) {
                        hideLoading();
                         new StringBuilder().append("==").append(o);
                        try {
                            JSONObject jsonObject = new JSONObject(o);
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                new Gson();
                                // The toggle reads the item's own current state, not the type that
                                // was sent. With dzstate 2 and givenum 3, success gives dzstate 1
                                // and givenum 4.
                                if (item.getDzstate() == 1) {
                                    item.setDzstate(2);
                                    int num = item.getGivenum() - 1;
                                    item.setGivenum(num);
                                } else {
                                    item.setDzstate(1);
                                    int num = item.getGivenum() + 1;
                                    item.setGivenum(num);
                                }
                                adapter.notifyDataSetChanged();
                            }
                            ToastUtils.showToastOnAnyThread(jsonObject.getString("msg"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // On failure only the loading indicator is hidden, so the like state and
                        // count stay unchanged.
                        hideLoading();
                         new StringBuilder().append("==").append(e.getMessage());

                    }
                });
    }


    public final void resetState() {
    }

    @Override
    public void onResume() {
        super.onResume();
        resetState();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.getDefault().unregister(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            resetState();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
         new StringBuilder().append("====setUserVisibleHint=======").append(isVisibleToUser);
        // Each time the fragment becomes visible, the feed restarts at page 1. Because of
        // isFastClick, a second trigger within 800 ms only ends the spinner.
        if (isVisibleToUser) {
            page = 1;
            requestDynamicList();
        }
    }

    public int pendingIndex = -1;

    /**
     * The gift file is expected at Save_gift_path plus the file name taken from the url. If it is
     * missing, the url is handed to onDownloadGifsFile. If it exists, it plays only while
     * canPlayGift is true.
     */
    public final void loadGif(String url) {
        String giftPath = BaseConstants.Save_gift_path;
        boolean fileExists = FileUtils.fileExists(giftPath + FileUtils.getFileName(url));
         new StringBuilder().append("===").append(fileExists).append("==").append(url);
        if (!fileExists) {
            onDownloadGifsFile("" + url);
        } else {
            if (BaseAppLication.canPlayGift) {
                // The shared flag is cleared before playing, so a second gift does not start over
                // this one. Nothing in this class sets it back to true.
                BaseAppLication.canPlayGift = false;
                // The gift view is removed before it is added, because Android refuses to add a
                // view that still has a parent.
                gifContainer.removeView(getGiftView());
                gifContainer.addView(getGiftView());
                getGiftView().play(url, giftPath + FileUtils.getFileName(url));
            }
        }
    }

    /**
     * 分享到微信
     */
    public final void shareToWeChat(int scene) {
        // The message links to the share URL from UserInfoHelper and uses the launcher icon as its
        // thumbnail.
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = UserInfoHelper.getShareUrl();
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "想要真实恋爱，真诚交友就来小众搭子~~";
        msg.description = "在小众搭子你可以遇到心动的那个人 快来邂逅你的那个TA吧!";
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher_app);
        msg.setThumbImage(thumb);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the transaction tag for this request.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // Scene 0 sends to a single chat, and any other value posts to the timeline.
        if (scene == 0) {
            req.scene = SendMessageToWX.Req.WXSceneSession;//分享微信好友
        } else {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;//分享到朋友圈
        }
        wxApi.sendReq(req);
    }

    public final void showSharePopup() {
        // A new popup and view are built on every call, replacing the fields from the previous
        // call.
        popupView = View.inflate(getActivity(), R.layout.wx_dialog_layout, null);
        sharePopup = new PopupWindow(popupView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Being focusable and outside-touchable, the popup is dismissed by a tap outside it.
        sharePopup.setFocusable(true);
        sharePopup.setOutsideTouchable(true);
        sharePopup.setAnimationStyle(R.style.anim_menu_bottombar);

        WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        // The activity window is dimmed to 0.8 alpha while the popup is open, and the dismiss
        // listener below restores it to 1.0.
        params.alpha = 0.8f;
        getActivity().getWindow().setAttributes(params);

        sharePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
                params.alpha = 1.0f;
                getActivity().getWindow().setAttributes(params);
            }
        });

        // The popup is anchored at the bottom of the activity's rl_alllayout view.
        sharePopup.showAtLocation((View) getActivity().findViewById(R.id.rl_alllayout), Gravity.BOTTOM, 0, 0);
        // 设置 PopupWindow的点击事件
        popupView.findViewById(R.id.ll_wixinfriend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each option dismisses the popup first, which restores the window alpha before
                // the share screen opens.
                sharePopup.dismiss();
                shareToWeChat(0);
            }
        });
        popupView.findViewById(R.id.ll_wx_pyq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopup.dismiss();
                shareToWeChat(1);
            }
        });
        popupView.findViewById(R.id.ll_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopup.dismiss();
                shareToQq();
            }
        });
    }

    public final void shareToQq() {
        // A new QQ instance is created on every share, using the app's file provider authority.
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", getActivity(), BaseConstants.APP_FileProvider);
        Tencent.setIsPermissionGranted(true);
        Bundle shareParams = new Bundle();
        shareParams.putString("targetUrl", UserInfoHelper.getShareUrl());
        shareParams.putString("summary", "在小众搭子你可以遇到心动的那个人 快来邂逅你的那个TA吧!");
        shareParams.putString("imageUrl", "");
        shareParams.putString("title", "想要真实恋爱，真诚交友就来小众搭子~~");
        shareParams.putString("appName", "小众搭子");
        shareParams.putInt("req_type", 1);
        // The result of the share comes back through qqShareListener, which shows a toast for each
        // outcome.
        tencent.shareToQQ(getActivity(), shareParams, qqShareListener);
    }
}
