/*
 * Shows a paged list of the user's visitors, lets a user greet a visitor by sending a gift, and
 * plays visitors' voice clips and gift animations in place. requestVisitors posts the current
 * pageNo and either replaces or extends items, which the adapter renders, and the refresh
 * listeners reset or advance pageNo before calling it. Adapter callbacks drive the voice state
 * kept in voiceUrl, playingPosition, voiceIcon, isPlaying and needsPrepare, which playVoice and
 * stopVoice must keep in step. isFemale and linkmanViewModel are set in initData and read when
 * initView builds the adapter, so initData has to run first.
 */
package app.syvinex;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.activity.onekeyHi.OneKeyHiEditActivity;
import com.torteren.secondmoveliveproject.base.BaseAppLication;
import com.torteren.secondmoveliveproject.base.BaseFragment;
import com.torteren.secondmoveliveproject.bean.VisitorBean;
import com.torteren.secondmoveliveproject.bean.WrapperBean;
import com.torteren.secondmoveliveproject.bean.onekeyHi.OneKeyHiGroupBean;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.torteren.secondmoveliveproject.utils.helper.LocalCacheHelper;
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseConstants;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.yuxin.jinyun.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.adapter.VisitorAdapter;
import app.binding.VisitorWhoBinding;
import app.matchui.ActionGuard;
import app.matchui.FileUtils;
import app.matchui.RechargeDialog;
import app.matchui.ToastUtils;
import config.AppUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import viewmodel.LinkmanViewModel;
import reflect.TypeReference;

/**
 * 谁看过我
 */
public class VisitorWhoFragment extends BaseFragment {
    public String param1;
    public String param2;
    public VisitorWhoBinding binding;
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public VisitorAdapter adapter;
    /**
     * pageNo is 1-based and sent as "pageno"; playingPosition stays -1 until a row's voice clip is
     * first chosen.
     */
    public int pageNo = 1, playingPosition = -1;
    /**
     * visitors holds only the most recent page from the server and stays null until the first
     * successful response; items is the accumulated list handed to the adapter.
     */
    public List<VisitorBean.DataBean.ListBean> visitors, items = new ArrayList<>();
    public StateLayout stateLayout;
    public LinkmanViewModel linkmanViewModel;
    public boolean isFemale;
    public MediaPlayer mediaPlayer;
    public ImageView voiceIcon;
    /**
     * isPlaying becomes true only in onPrepared and false on stop or error; needsPrepare true
     * means the next playVoice builds a new MediaPlayer.
     */
    public boolean isPlaying, needsPrepare = true;
    /**
     * An empty voiceUrl means no clip has been chosen yet, which sends the first tap down the
     * initial branch of the playVoice callback.
     */
    public String voiceUrl="";
    public RelativeLayout container;

    /**
     * The two strings are stored under "param1" and "param2" and read back in initView.
     */
    public static VisitorWhoFragment newInstance(String param1, String param2) {
        VisitorWhoFragment fragment = new VisitorWhoFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        super.initData();
        String gender = userInfo.getSex();
        // Only the cached sex string "2" counts as female; isFemale is later copied into
        // adapter.showHi.
        isFemale = TextUtils.equals(gender, "2");

        linkmanViewModel = new LinkmanViewModel();
        // 礼物
        linkmanViewModel.getGiftResult().observe(this, this::handleResult);

    }

    /**
     * Code 0 needs no action; 1002 opens a recharge dialog when the stored user's sex is the int 1
     * and otherwise shows the server message, like every other code.
     */
    private void handleResult(WrapperBean bean) {
        switch (bean.code) {
            case 0:
                break;
            case 1002:
                if (UserInfoHelper.getUserInfo(requireActivity()).getData().getSex() == 1) {
                    RechargeDialog dialog = new RechargeDialog(requireActivity());
                    dialog.setPayCallback(VisitorWhoFragment::onDialogConfirm);
                    dialog.getDialog().show();
                } else {
                    ToastUtils.showToastOnAnyThread(bean.msg);
                }
                break;
            default:
                ToastUtils.showToastOnAnyThread(bean.msg);
                break;
        }

    }

    public static void onDialogConfirm() {
    }

    @Override
    public void initView() {
        // Without arguments, as when the fragment is built without newInstance, param1 and param2
        // stay null.
        if (getArguments() != null) {
            param1 = getArguments().getString("param1");
            param2 = getArguments().getString("param2");
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        /**
         * 加载失败的重试
         */
        stateLayout.setRefreshListener(new StateLayout.RefreshListener() {
            @Override
            public void onRetry() {

            }

            @Override
            public void onEmptyClick() {

            }
        });
        // A pull-to-refresh starts over at page 1, so the response replaces items instead of
        // appending.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                pageNo = 1;
                requestVisitors();
                layout.finishRefresh();

            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // 上一页满 10 条才继续加载
                if (visitors != null && visitors.size() >= 10) {
                    pageNo++;
                    requestVisitors();
                }
                refreshLayout.finishLoadMore();

            }
        });
        // Falls back to 0 when no userId has been stored.
        int userId = SharedPreferencesUtils.getInt(getActivity(), "userId", 0);
        adapter = new VisitorAdapter(items, getActivity(), userId, "2");
        adapter.showHi = isFemale;
        recyclerView.setAdapter(adapter);

        // 打招呼
        adapter.setListener(new VisitorAdapter.VisitorActionListener() {
            @Override
            public void playSvga(String svgaUrl) {
                showGift(svgaUrl);
            }

            // Three cases: the first tap ever stores the clip and plays it; a tap on another row
            // stops any running clip and plays the new one; a tap on the same row toggles.
            // Example: tap row 3 plays it, tap row 3 again stops it, tap row 5 plays row 5. The
            // same-row check compares positions only, not URLs.
            @Override
            public void playVoice(int position, @NonNull ImageView voiceIcon, String playUrl) {
                if (TextUtils.isEmpty(VisitorWhoFragment.this.voiceUrl)) {
                    Log.e("语音播放", "mp3UrL===>1");
                    VisitorWhoFragment.this.voiceUrl = playUrl;
                    playingPosition = position;
                    VisitorWhoFragment.this.voiceIcon = voiceIcon;
                    VisitorWhoFragment.this.playVoice();
                } else {
                    Log.e("语音播放", "mp3UrL===>2");
                    if (position != playingPosition) {
                        Log.e("语音播放", "mp3UrL===>5");
                        VisitorWhoFragment.this.voiceUrl = playUrl;                         // 选择的哪个
                        playingPosition = position;                                         // 记录当前位置
                        if (isPlaying) {
                            stopVoice();                                                    // 如果正在放停止上一个
                        } else {
                            needsPrepare = true;
                        }
                        VisitorWhoFragment.this.voiceIcon = voiceIcon;                      // 改变语音图标
                        VisitorWhoFragment.this.playVoice();                                //  开始播放音乐
                    } else {
                        if (!isPlaying) {                                                   // 如果不是播放状态
                            VisitorWhoFragment.this.playVoice();
                            Log.e("语音播放", "mp3UrL===>4");
                        } else {
                            stopVoice();                                                    // 如果在播放状态，停止播放
                            Log.e("语音播放", "mp3UrL===>3");
                        }
                    }
                }
            }

            @Override
            public void sayHi(VisitorBean.DataBean.ListBean.UserBean data, int position) {
                // 是否真人已完成机构认证
                if (!AppUtils.isRealNameExempt()) {
                    if (ActionGuard.checkRealNameVerified(requireActivity())) {
                        return;
                    }
                }
                // 是否完成1v1时长认证
                if (!ActionGuard.checkOneChatComplete(requireActivity())) {
                    return;
                }
                // With no cached greeting groups, or a cached empty list, the user is sent to the
                // editor and no gift is sent.
                String json = LocalCacheHelper.getOneKeyHiGroupJson();
                if (TextUtils.isEmpty(json)) {
                    openEditActivity();
                } else {
                    Gson gson = new Gson();
                    // Gson needs the full generic type to build an ArrayList<OneKeyHiGroupBean>,
                    // which is taken from getType() on an anonymous subclass.
                    ArrayList<OneKeyHiGroupBean> groupList = gson.fromJson(json, new TypeReference<ArrayList<OneKeyHiGroupBean>>() {
                    }.getType());
                    if (groupList == null || groupList.isEmpty()) {
                        openEditActivity();
                    } else {
                        // The row is marked as greeted and redrawn before the server answers; a
                        // failed result reaches handleResult but does not reset the flag.
                        VisitorBean.DataBean.ListBean bean = adapter.getData().get(position);
                        bean.setIsBeckoning(1);
                        adapter.notifyItemChanged(position);
                        // Only the first cached group's id is sent, with both ids turned into
                        // strings by concatenation.
                        linkmanViewModel.sendGift("" + data.getId(), "" + groupList.get(0).id, position);
                    }
                }
            }
        });

        requestVisitors();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_visitor_who;
    }

    @Override
    public void bindViews(View view) {
        binding = VisitorWhoBinding.bind(view);
        recyclerView = binding.recyclerView;
        refreshLayout = binding.refreshLayout;
        stateLayout = view.findViewById(R.id.state_layout);
        container = binding.container;

    }

    /**
     * Sends type "2" and the current page. On code 0, page 1 replaces items and later pages
     * append; any other code hides the list and shows the empty state even if rows are loaded. A
     * malformed body only prints the JSONException, leaving the list as it was.
     */
    public final void requestVisitors() {

        HttpParams httpParams = new HttpParams();
        httpParams.put("type", "2");
        httpParams.put("pageno", pageNo + "");
        EasyHttp.post(BaseNetWorkAllApi.APP_visitorLogPage)
                .params(httpParams)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        ToastUtils.showToastOnAnyThread(e.getMessage());
                        updateEmptyView();
                    }

                    @Override
                    public void onSuccess(String s) {

                        try {
                            JSONObject json = new JSONObject(s);
                            int code = json.optInt("code");
                            if (code == 0) {
                                VisitorBean visitorsBean = new Gson().fromJson(s, VisitorBean.class);
                                visitors = visitorsBean.getData().getList();
                                if (pageNo == 1) {
                                    items.clear();
                                    items.addAll(visitors);
                                    if (refreshLayout != null) {
                                        refreshLayout.finishRefresh();
                                    }
                                } else {
                                    // An empty later page still reaches addAll, which appends
                                    // nothing, so the list keeps its earlier rows.
                                    if (visitors.size() == 0) {
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                    items.addAll(visitors);
                                    if (refreshLayout != null) {
                                        refreshLayout.finishLoadMore();
                                    }
                                }
                                adapter.notifyDataSetChanged();
                                // Runs after every successful page so the empty placeholder tracks
                                // the adapter's count.
                                updateEmptyView();


                            } else {
                                refreshLayout.setVisibility(View.GONE);
                                if (stateLayout != null) {
                                    stateLayout.setVisibility(View.VISIBLE);
                                    stateLayout.showEmptyView();
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                });

    }


    @Override
    public void onPause() {
        super.onPause();
        // Skipped when no clip has been played yet, since mediaPlayer is only created in
        // playVoice.
        if (null != mediaPlayer) {
            mediaPlayer.stop();
            stopVoice();
        }
    }

    @Override
    public void onDestroy() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    /**
     * Chooses between the list and the empty placeholder solely from adapter.getItemCount().
     */
    public final void updateEmptyView() {
        if (adapter.getItemCount() == 0) {
            // 如果列表为空，显示空占位页
            if (refreshLayout != null)
                refreshLayout.setVisibility(View.GONE);
            if (stateLayout != null) {
                stateLayout.setVisibility(View.VISIBLE);
                stateLayout.showEmptyView();
            }
        } else {
            if (stateLayout != null)
                stateLayout.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        }
    }


    /**
     * The local copy is looked up by the file name taken from the URL under Save_gift_path.
     * Without a local copy the URL goes to onDownloadGifsFile and nothing plays on this call. With
     * one, playback needs BaseAppLication.canPlayGift; this method clears it and never sets it
     * back, so another gift plays only after other code resets it.
     */
    public final void showGift(String giftUrl) {
        String fileName = FileUtils.getFileName(giftUrl);
        boolean fileExists = FileUtils.fileExists(BaseConstants.Save_gift_path + fileName);
        if (!fileExists) {
            // 直接下载不做判断
            onDownloadGifsFile(giftUrl + "");
        } else {
            if (!BaseAppLication.canPlayGift) {
                return;
            } else {
                BaseAppLication.canPlayGift = false;
            }
            // If getGiftView returns the same view each time, removing it first keeps addView from
            // being called on a view that already has this parent.
            container.removeView(getGiftView());
            container.addView(getGiftView());
            //播放这个文件
            getGiftView().play(giftUrl, BaseConstants.Save_gift_path + fileName);
        }
    }

    /**
     * 跳转至设置页
     */
    public final void openEditActivity() {
        startActivity(new Intent(requireActivity(), OneKeyHiEditActivity.class));
    }

    // 开始播放
    public final void playVoice() {
        // The icon changes to voice_play before any URL check, so it changes even when nothing is
        // played.
        Glide.with(getActivity()).asGif().load(R.drawable.voice_play).into(voiceIcon);
        if (voiceUrl.isEmpty()) {
            return;
        }
        // A URL containing "caf" anywhere is never played, although the icon has already changed.
        if (!voiceUrl.equals("") && !voiceUrl.contains("caf")) {
            try {
                // prepareAsync returns at once and playback starts later in onPrepared; setting
                // needsPrepare false means a repeat call before stop reuses the same player and
                // only registers the listeners again.
                if (needsPrepare) { // 需要重新创建并准备播放器
                    Log.e("语音播放", "mp3UrL===>" + voiceUrl);
                    if (mediaPlayer != null) {
                        mediaPlayer.release();
                    }
                    mediaPlayer = new MediaPlayer();
                    mediaPlayer.setDataSource(voiceUrl);
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    mediaPlayer.prepareAsync();
                    needsPrepare = false;
                }
            } catch (IOException e) {
                e.printStackTrace();
                if (mediaPlayer != null) {
                    isPlaying = false;
                    needsPrepare = true;
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
            }
            if (mediaPlayer != null) {
                // 设置播放完成监听器
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // At the end of a clip stopVoice restores the start icon and sets
                        // needsPrepare, so the next tap on that row builds a new player.
                        if (mediaPlayer != null) {
                            stopVoice();
                        }
                    }
                });

                // 设置错误处理监听器
                mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        if (mediaPlayer != null) {
                            isPlaying = false;
                            needsPrepare = true;
                            mediaPlayer.stop();
                            mediaPlayer.release();
                            mediaPlayer = null;
                        }
                        // Returning true marks the error as handled, so MediaPlayer does not go on
                        // to call the completion listener.
                        return true;
                    }
                });

                // 设置媒体资源准备完成监听器
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        isPlaying = true;
                        mp.start();
                        mp.seekTo(0);
                    }
                });
            }
        }

    }

    /**
     * The player is stopped but kept; needsPrepare true makes the next playVoice create a new one
     * instead of restarting this one.
     */
    public final void stopVoice() {
        Glide.with(getActivity()).load(R.drawable.home_voice_start).into(voiceIcon);
        mediaPlayer.stop();
        isPlaying = false;
        needsPrepare = true;
    }

}
