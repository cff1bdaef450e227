/*
 * Shows people in a two-column staggered grid, loaded page by page through a HomeListViewModel for
 * the "type" argument. That argument defaults to "6", which also puts the adapter in video mode. A
 * tap on a person's video or voice button starts a chain of three POST requests: checkChatStatus
 * confirms the person accepts that kind of call, checkBalance opens a RechargeDialog when the
 * balance is short, and requestMatch starts the call through ChatLauncher when the server answers
 * with a "jieguo" of "1". The click handlers and checkBalance write the callMediaType field, and
 * requestMatch reads it. A RefreshInfoEvent from the event bus makes the adapter refresh its fee
 * display.
 */
package com.torteren.secondmoveliveproject.fragment;

import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.torteren.secondmoveliveproject.base.BaseFragment;
import com.torteren.secondmoveliveproject.bean.NearbyPeopleBean;
import com.torteren.secondmoveliveproject.bean.WrapperBean;
import com.torteren.secondmoveliveproject.event.RefreshInfoEvent;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;
import com.yuxin.jinyun.R;

import io.trtc.tuikit.atomicxcore.api.call.CallMediaType;

import java.util.ArrayList;
import java.util.Collection;

import bus.EventBusHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import app.matchui.RechargeDialog;
import app.matchui.ToastUtils;

import app.adapter.NearbyPeopleAdapter;
import databinding.HomeOnlineVideoBinding;
import app.videocall.ChatLauncher;
import viewmodel.HomeListViewModel;

public class NearbyVideoFragment extends BaseFragment {
    private RecyclerView recyclerView;
    private NearbyPeopleAdapter adapter;
    private StateLayout stateLayout;
    SmartRefreshLayout refreshLayout;
    /**
     * page is the 1-based page last requested: refreshList resets it to 1, loadNextPage increments
     * it, and a failed load of a later page steps it back.
     */
    private int page = 1, pageSize = 10;
    /**
     * List type sent with every load; initData replaces it with the "type" argument when arguments
     * are present.
     */
    private String type = "6";
    private ArrayList<NearbyPeopleBean.DataBean> dataList = new ArrayList<>();
    private String content = "";
    private HomeOnlineVideoBinding binding;
    private HomeListViewModel viewModel;
    /**
     * Kind of call to place; requestMatch copies it before sending, so the value in use is the one
     * checkBalance set for that call.
     */
    private CallMediaType callMediaType = CallMediaType.Video;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_online_video;
    }

    @Override
    public void bindViews(@NonNull View parent) {
        binding = HomeOnlineVideoBinding.bind(parent);
        recyclerView = binding.recyclerView;
        stateLayout = parent.findViewById(R.id.state_layout);
    }

    @Override
    public void initData() {
        super.initData();
        // The isRegistered check keeps a repeated initData from registering the same subscriber
        // twice.
        if (!EventBusHelper.getDefault().isRegistered(this))
            EventBusHelper.getDefault().register(this);
        if (getArguments() != null) {
            type = getArguments().getString("type", "6");
        }
        // The observer must exist before loadData, so that the first result reaches onListLoaded.
        initViewModel();
        loadData();
    }

    @Override
    public void initView() {
        recyclerView.setNestedScrollingEnabled(true);
        // Two columns, scrolling vertically.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL));
        adapter = new NearbyPeopleAdapter(requireActivity(), dataList);
        // Only type "6" turns video mode on; every other type turns it off.
        if (TextUtils.equals(type, "6")) {
            adapter.setVideoMode(true);
        } else {
            adapter.setVideoMode(false);
        }
        recyclerView.setAdapter(adapter);
        adapter.setListener(new NearbyPeopleAdapter.NearbyPeopleListener() {
            @Override
            public void onVideoClick(int position, @NonNull NearbyPeopleBean.DataBean people) {
                // callMediaType is set again from the checked call type just before the match
                // request is sent.
                callMediaType = CallMediaType.Video;
                // The boolean tells checkChatStatus which status to require and, later, which
                // balance to check.
                checkChatStatus(true, people);
            }

            @Override
            public void onVoiceClick(int position, @NonNull NearbyPeopleBean.DataBean people) {
                callMediaType = CallMediaType.Audio;
                checkChatStatus(false, people);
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
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        System.out.println("woolin---->onHiddenChanged " + hidden + "   " + type);
    }

    private void initViewModel() {
        viewModel = new HomeListViewModel();
        viewModel.getNewUsers().observe(this, wrapper -> onListLoaded(wrapper));
    }

    private void loadData() {
        // Requests the page currently held in page; the result comes back through the observer set
        // in initViewModel, not as a return value.
        viewModel.loadNewUsers(page, type);
    }

    private void onListLoaded(WrapperBean wrapper) {
        // The loading state and both the refresh and load-more animations end before the result is
        // examined, so they stop on success and failure alike.
        hideLoading();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (wrapper.code == 0) {
            // Page 1 replaces the list, as a pull-to-refresh does, and later pages append to it;
            // for example, page 2 with 10 people grows a list of 10 to 20.
            if (page == 1) {
                adapter.getPeople().clear();
                adapter.getPeople().addAll((Collection) wrapper.data);
            } else {
                adapter.getPeople().addAll((Collection) wrapper.data);
            }
            adapter.notifyDataSetChanged();
            // An empty page means the server has nothing more, so load-more stays off until a
            // non-empty page turns it back on.
            if (((ArrayList) wrapper.data).isEmpty())
                refreshLayout.setEnableLoadMore(false);
            else
                refreshLayout.setEnableLoadMore(true);
        } else {
            // updateEmptyState runs before the rollback, so a failed page 2 still counts as a
            // later page and keeps the list visible. Page then returns to 1, and the next
            // loadNextPage asks for page 2 again.
            updateEmptyState();
            if (page > 1) page--;
            ToastUtils.showToastOnAnyThread(wrapper.msg);
        }
    }


    /**
     * Starts over from page 1; onListLoaded clears the old people when that page arrives.
     */
    public void refreshList() {
        page = 1;
        loadData();
    }

    /**
     * Advances before loading; if the load fails, onListLoaded undoes the increment.
     */
    public void loadNextPage() {
        page++;
        loadData();
    }

    /**
     * Shows the empty view only when the adapter holds no people and page is 1. In every other
     * case, including before the adapter exists, the state layout is hidden and the refresh layout
     * is shown.
     */
    private void updateEmptyState() {
        if (adapter != null) {
            if (adapter.getPeople().size() == 0 && page == 1) {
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshInfoEvent event) {
        if (adapter != null) {
            adapter.refreshFeeState();
        }
    }

    private MediaPlayer mediaPlayer;
    private int selectedIndex = -1;
    private boolean playing, idle = true;

    @Override
    public void onPause() {
        super.onPause();
        // Stops playback on pause and resets the flags to the idle state.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            playing = false;
            idle = true;
        }
    }

    /**
     * First step of the call chain: asks the server whether the person with this getTexcode value
     * accepts voice and video calls. A voice call needs a voiceStatus of "1" and a video call
     * needs a videoStatus of "1"; otherwise a toast ends the chain. A nonzero code shows the
     * server's msg, and a malformed body is only logged.
     */
    private void checkChatStatus(boolean isVideo, NearbyPeopleBean.DataBean bean) {
        PostRequest request = EasyHttp.post(BaseNetWorkAllApi.APP_USERCHATSTATUS)
                .params("toUserId", "" + bean.getTexcode());
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.optInt("code") == 0) {
                        JSONObject data = jsonObject.optJSONObject("data");
                        String voiceStatus = data.optString("voiceStatus");
                        String videoStatus = data.optString("videoStatus");
                        if ("1".equals(voiceStatus) && !isVideo) {
                            checkBalance(isVideo, bean);
                        } else if ("1".equals(videoStatus) && isVideo) {
                            checkBalance(isVideo, bean);
                        } else {
                            ToastUtil.toastShortMessage("对方未开通视频通话");
                        }
                    } else ToastUtil.toastShortMessage(jsonObject.optString("msg"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {
                ToastUtil.toastShortMessage(e.getMessage());
            }
        });
    }

    /**
     * Second step of the call chain. An isEnoughVideo or isEnoughVoice of "0" for the requested
     * kind of call shows a RechargeDialog and places no call. Otherwise callMediaType is set from
     * isVideo and the match request follows. For example, a voice tap with isEnoughVoice "1" goes
     * on to requestMatch even when isEnoughVideo is "0".
     */
    private void checkBalance(boolean isVideo, NearbyPeopleBean.DataBean bean) {
        // "2" checks the balance for a video call, "1" for a voice call
        PostRequest request = EasyHttp.post(BaseNetWorkAllApi.isHAVEBALANCE)
                .params("tengxuncode", "" + bean.getTexcode())
                .params("type", isVideo ? "2" : "1");
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.optInt("code") == 0) {
                        JSONObject data = jsonObject.optJSONObject("data");
                        String free = data.optString("free");
                        String isEnoughVideo = data.optString("isEnoughVideo");
                        String isEnoughVoice = data.optString("isEnoughVoice");
                        if ((isVideo && isEnoughVideo.equals("0")) || (!isVideo && isEnoughVoice.equals("0"))) {
                            RechargeDialog dialog = new RechargeDialog(requireActivity());
                            dialog.setPayCallback(new RechargeDialog.PayCallback() {
                                @Override
                                public void onPaySuccess() {

                                }
                            });
                            dialog.getDialog().show();
                        } else {
                            callMediaType = isVideo ? CallMediaType.Video : CallMediaType.Audio;
                            requestMatch(bean);
                        }
                    } else ToastUtil.toastShortMessage(jsonObject.optString("msg"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {
                ToastUtil.toastShortMessage(e.getMessage());
            }
        });
    }

    private void requestMatch(NearbyPeopleBean.DataBean bean) {
        // Copied into a final local so that a later tap changing callMediaType before this
        // response arrives cannot change the kind of this call.
        final CallMediaType mediaType = callMediaType;
        HttpParams params = new HttpParams();
        params.put("txCode", "" + bean.getTexcode());
        // The loading state shown here is hidden in both onSuccess and onError.
        showLoading();
        PostRequest request = EasyHttp.post(BaseNetWorkAllApi.APP_whetherToMatchInTheVideo).params(params).accessToken(true).timeStamp(true);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                hideLoading();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Unlike the earlier steps, getInt and getString throw JSONException on
                    // missing keys, and the catch only logs it; a nonzero code ends the chain
                    // without a message.
                    if (jsonObject.getInt("code") == 0) {
                        // The "data" value is itself JSON text, so it is parsed a second time.
                        String dataText = jsonObject.getString("data");
                        JSONObject dataObject = new JSONObject(dataText);
                        String jieguo = dataObject.getString("jieguo");
                        if (jieguo.equals("1")) {
                            // Uses the type that was checked for this call, captured when the
                            // request was sent.
                            if (mediaType == CallMediaType.Video)
                                ChatLauncher.INSTANCE.startVideoCall(requireActivity(), "" + bean.getUserid(), "" + bean.getTexcode());
                            else
                                ChatLauncher.INSTANCE.startAudioCall(requireActivity(), "" + bean.getUserid(), "" + bean.getTexcode());
                        } else {
                            ToastUtil.toastLongMessage("对方忙！");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {
                hideLoading();
                ToastUtil.toastShortMessage(e.getMessage());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads again on return only while dataList holds no people.
        if (dataList.isEmpty())
            loadData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        System.out.println("woolin----> " + isVisibleToUser + "   " + type);
    }
}
