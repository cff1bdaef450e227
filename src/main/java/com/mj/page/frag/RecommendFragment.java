/*
 * Shows two lists: a horizontal strip of recommended heads fetched in one request, and a
 * two-column staggered grid of nearby people fetched page by page. Pull-to-refresh, load-more and
 * becoming visible each set or advance the shared `page` counter and reload both lists. A voice
 * button in the grid reaches this fragment through the adapter listener and drives one shared
 * MediaPlayer, whose state is held in player, isPlaying, needPrepare, voiceUrl, playingPosition
 * and icon. Two buttons post a type to the server and, depending on the reply code, open the
 * matching activity or a recharge dialog. initData uses the views assigned in bindViews, so
 * bindViews has to have run first.
 */
package com.mj.page.frag;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.activity.VideoOnlineMatchingActivity;
import com.torteren.secondmoveliveproject.base.BaseFragment;
import com.torteren.secondmoveliveproject.bean.NearbyPeopleBean;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpHeaders;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.yuxin.jinyun.R;

import app.binding.FragmentRecommendBinding2;
import app.circle.HeadImageAdapter;
import app.circle.NearbyPeopleAdapter;
import app.matchui.RechargeDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import model.RecommendResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RecommendFragment extends BaseFragment {

    /**
     * Argument keys read back in onCreate to fill param1 and param2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    public String param1;
    public String param2;
    public RecyclerView horizontalList;
    public RecyclerView gridList;
    public SmartRefreshLayout refreshLayout;
    public StateLayout stateLayout;

    /**
     * Backing list handed to NearbyPeopleAdapter in initData; it is changed in place with clear
     * and addAll and the adapter is then notified, so the field must never be reassigned.
     */
    public List<NearbyPeopleBean.DataBean> dataList = new ArrayList<>();
    public NearbyPeopleAdapter voiceAdapter;
    /**
     * Items of the most recent page only; used to work out the range of rows just inserted.
     */
    public List<NearbyPeopleBean.DataBean> pageData;
    /**
     * One-based page number sent as pageno: reset to 1 on refresh, raised by one on load-more and
     * lowered again when a later page fails.
     */
    public int page = 1;
    public MediaPlayer player;
    public boolean isPlaying;
    /**
     * Empty means no voice item has been tapped yet, which the tap listener handles as a separate
     * first case.
     */
    public String voiceUrl = "";
    public ImageView icon;
    /**
     * Adapter position of the item whose voice is loaded, or -1 before any tap.
     */
    public int playingPosition = -1;
    /**
     * True when the next playVoice must create and prepare a new MediaPlayer; false while one
     * exists or is still preparing.
     */
    public boolean needPrepare = true;
    /**
     * Shows the empty view only when the list exists and holds zero items; a null list falls to
     * the hide branch. Both branches do nothing while stateLayout is unbound.
     */
    public final void updateEmptyState() {
        if (dataList != null && dataList.size() == 0) {
            if (stateLayout != null) {
                stateLayout.setVisibility(View.VISIBLE);
                stateLayout.showEmptyView();
            }
        } else {
            if (stateLayout != null) {
                stateLayout.setVisibility(View.GONE);
            }
        }
    }
    public RecommendFragment() {
        // Required empty public constructor
    }


    /**
     * Posts the user id as JSON and, on code 0, replaces the strip's adapter with a new
     * HeadImageAdapter over the returned items. No page is sent, so refresh and load-more fetch
     * the same list again. Any other code leaves the strip unchanged.
     */
    public final void loadRecommend() {


        JSONObject jsonObject = new JSONObject();

        try {
            // userInfo must be non-null here; setUserVisibleHint checks this before calling.
            jsonObject.put("userId", userInfo.getUserId());

            EasyHttp.post(BaseNetWorkAllApi.mj_recommend)

                    .upJson(jsonObject.toString())  // 使用 upJson 发送 JSON 数据

                    .execute(new SimpleCallBack<String>() {

                        @Override

                        public void onSuccess(String result) {

                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                int code = jsonObject.getInt("code");
                                if(code == 0){
                                    Gson gson = new Gson();
                                    RecommendResponse recommendResponse = gson.fromJson(result, RecommendResponse.class);
                                    // This local list shadows the dataList field and does not
                                    // touch the grid.
                                    List<RecommendResponse.RecommendItem> dataList = recommendResponse.getData();
                                    HeadImageAdapter headImageAdapter   = new HeadImageAdapter(getContext(), dataList);
                                    horizontalList.setAdapter(headImageAdapter);
                                }

                            } catch (JSONException e) {

                                // A reply that fails to parse is rethrown unchecked on the
                                // callback's thread.
                                throw new RuntimeException(e);

                            }

                        }

                        @Override

                        public void onError(ApiException e) {

                            System.out.println("请求失败: " + e.getMessage());

                        }

                    });

        } catch (JSONException e) {

            // Only reached if building the request JSON fails, in which case no request is sent.
            e.printStackTrace();

        }

    }

    public final void loadNearbyPeople() {
        HttpParams params = new HttpParams();
        HttpHeaders headers = new HttpHeaders();
        // Appending "" turns a null token into the text "null" rather than throwing.
        headers.put("token", userInfo.getToken() + "");

        params.put("pageno", page + "");
        // When attached, the stored user's sex picks the gender sent: 1 gives "2" and any other
        // value gives "1". When detached, requireContext would throw IllegalStateException, so "1"
        // is sent instead.
        if(isAdded()){
            if(UserInfoHelper.getUserInfo(requireContext()).getData().getSex() == 1){
                params.put("gender", "2");
            }else {
                params.put("gender", "1");
            }
        }else {
            params.put("gender", "1");
        }
        EasyHttp.post(BaseNetWorkAllApi.APP_RECOMMENTLIST)
                .params(params)
                .accessToken(true)
                .headers(headers)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String result) {
                        hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            int code = jsonObject.getInt("code");
                            if (code == 0) {

                                NearbyPeopleBean bean = new Gson().fromJson(result, NearbyPeopleBean.class);
                                pageData = bean.getData();

                                // Page 1 replaces the whole list, so a full data-set change is
                                // reported.
                                if (page == 1) {
                                    dataList.clear();
                                    dataList.addAll(pageData);
                                    if (refreshLayout != null) {
                                        refreshLayout.finishRefresh(true);
                                    }
                                    voiceAdapter.notifyDataSetChanged();
                                } else {
                                    // An empty later page marks the footer as having no more data;
                                    // finishLoadMore still runs a few lines below.
                                    if (pageData.size() == 0) {
                                        if (refreshLayout != null) {
                                            refreshLayout.finishLoadMoreWithNoMoreData();
                                        }
                                    }
                                    dataList.addAll(pageData);
                                    if (refreshLayout != null) {
                                        refreshLayout.finishLoadMore();
                                    }
                                    // Example: 20 rows shown and a page of 10 arrives, so dataList
                                    // holds 30 and rows 30 - 10 = 20 through 29 are reported as
                                    // inserted.
                                    voiceAdapter.notifyItemRangeInserted(dataList.size() - pageData.size(), pageData.size());
                                }
                                // Load-more stays enabled only while the latest page returned
                                // items.
                                if (pageData.isEmpty()) {
                                    if (refreshLayout != null) {
                                        refreshLayout.setEnableLoadMore(false);
                                    }
                                } else {
                                    if (refreshLayout != null) {
                                        refreshLayout.setEnableLoadMore(true);
                                    }
                                }
                            } else {
                                // A non-zero code leaves the list unchanged and only closes
                                // whichever indicator matches the page.
                                if (page == 1) {
                                    if (refreshLayout != null) {
                                        refreshLayout.finishRefresh(true);
                                    }
                                } else {
                                    if (refreshLayout != null) {
                                        refreshLayout.finishLoadMore();
                                    }
                                }
                            }
                            // Runs for both success and non-zero codes, but not when parsing
                            // throws.
                            updateEmptyState();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        // Rolls back the increment made by onLoadMore. Example: page 3 fails, page
                        // goes back to 2, and the next load-more asks for 3 again. Page 1 is never
                        // lowered.
                        if (page > 1) {
                            page -= 1;
                        }
                        if (refreshLayout != null) {
                            // Both indicators are closed because this callback cannot tell refresh
                            // from load-more.
                            refreshLayout.finishRefresh(false);
                            refreshLayout.finishLoadMore();
                        }
                        if (stateLayout != null) {
                            stateLayout.showErrorView();
                        }
                    }


                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.mj_fragment_recommend_cssj;
    }

    @Override
    public void bindViews(View view) {

        FragmentRecommendBinding2 binding = FragmentRecommendBinding2.bind(view);

        this.horizontalList = binding.fansRecycler;

        this.gridList = binding.listRecycler;

        this.refreshLayout = binding.refreshLayout;
        // Looked up by id rather than through the binding.
        this.stateLayout = view.findViewById(R.id.state_layout);
        // Both buttons share onClick, which acts only on the ids audio and video.
        binding.videoBtn.setOnClickListener(this::onClick);
        binding.audioBtn.setOnClickListener(this::onClick);

    }

    @Override
    public void initView() {


    }

    @Override
    public void initData() {
        super.initData();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh starts over from page 1, so the success path clears the grid.
                page = 1;
                loadNearbyPeople();
                loadRecommend();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request; onError lowers it again if this page fails.
                page += 1;
                loadNearbyPeople();
                loadRecommend();
            }
        });
        //创建两列的瀑布流布局管理器
        StaggeredGridLayoutManager layoutManagers = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        //设置瀑布流布局管理器
        gridList.setLayoutManager(layoutManagers);

        // Stored user id, with 0 when none is saved, passed to the adapter.
        int userId = SharedPreferencesUtils.getInt(getActivity(), "userId", 0);
        voiceAdapter = new NearbyPeopleAdapter(dataList, getActivity(), userId);
        gridList.setAdapter(voiceAdapter);
        voiceAdapter.setListener(new NearbyPeopleAdapter.NearbyActionListener() {
            @Override
            public void playVoice(int position, ImageView voicePlay, String url) {
                // First tap ever: remember this item's URL, position and icon, then start it.
                if (TextUtils.isEmpty(voiceUrl)) {
                    Log.e("语音播放", "mp3UrL===>1");
                    voiceUrl = url;
                    playingPosition = position;
                    icon = voicePlay;
                    RecommendFragment.this.playVoice();
                } else {
                    Log.e("语音播放", "mp3UrL===>2");
                    // Same item again: a tap while playing stops and releases the player. A tap
                    // while stopped or still preparing calls playVoice, which builds a new player
                    // only if needPrepare is set.
                    if (position == playingPosition) {
                        if (!isPlaying) {
                            RecommendFragment.this.playVoice();
                            Log.e("语音播放", "mp3UrL===>4");
                        } else {
                            stopVoice();
                            Log.e("语音播放", "mp3UrL===>3");
                        }
                    } else {
                        // Different item: the old player is stopped while icon still points at the
                        // old item's view, so that view gets its start image back before icon
                        // moves to the new one.
                        Log.e("语音播放", "mp3UrL===>5");
                        voiceUrl = url;
                        playingPosition = position;
                        if (player != null) {
                            stopVoice();
                        }
                        icon = voicePlay;
                        RecommendFragment.this.playVoice();
                    }
                }
            }

            @Override
            public void stopHeartAnimation() {
                // Only resets the page counter; no reload is started.
                page = 1;
           }

            @Override
            public void playHeartAnimation(String fmUrl) {
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        horizontalList.setLayoutManager(layoutManager);
        // First load of both lists once the listeners and layout managers are in place.
        loadNearbyPeople();
        loadRecommend();

    }

    @Override

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        if (getArguments() != null) {

            param1 = getArguments().getString(ARG_PARAM1);

            param2 = getArguments().getString(ARG_PARAM2);

        }

    }
    /**
     * Sends "1" for the audio button and "2" for the video button; other ids are ignored.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.audio) {
            startMatching("1");
        } else if (id == R.id.video) {
            startMatching("2");
        }
    }

    /**
     * Posts the type. Code 0 opens VideoOnlineMatchingActivity with the same type as extra; any
     * other code shows a recharge dialog whose success callback does nothing. Loading is hidden on
     * both outcomes, and parse errors are printed and dropped.
     */
    public final void startMatching(String st) {
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_DIAMONDENOUGH)
                .params("type", st)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                startActivity(new Intent(getActivity(), VideoOnlineMatchingActivity.class).putExtra("type", st));
                            } else {
                                RechargeDialog dialog = new RechargeDialog(getActivity());
                                dialog.setPayCallback(new RechargeDialog.PayCallback() {
                                    @Override
                                    public void onPaySuccess() {
                                    }
                                });
                                dialog.getDialog().show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                    }
                });
    }

    public final void playVoice() {
        // The icon switches to the animated GIF before any URL check, so it animates even when
        // nothing is played.
        com.bumptech.glide.Glide.with(getActivity()).asGif().load(R.drawable.voice_play).into(icon);
        // With no URL chosen yet nothing is played.
        if (voiceUrl.isEmpty()) return;
        // URLs containing "caf" are skipped, so no player is created for them.
        if (!voiceUrl.equals("") && !voiceUrl.contains("caf")) {
            try {
                // A player that already exists, including one still preparing, is reused instead
                // of a second one being created.
                if (needPrepare) {
                    Log.e("语音播放", "mp3UrL===>" + voiceUrl);
                    player = new MediaPlayer();
                    player.setDataSource(voiceUrl);
                    player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    // Asynchronous: playback starts in onPrepared, not here.
                    player.prepareAsync();
                    needPrepare = false;
                }
            } catch (IOException e) {
                e.printStackTrace();
                if (player != null) {
                    isPlaying = false;
                    needPrepare = true;
                    player.stop();
                    player.release();
                    player = null;
                }
            }
            // Listeners are set again on each call; setting them replaces any earlier ones on the
            // same player.
            if (player != null) {
                player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        if (player != null) {
                            // At the end of playback the player is released and the icon restored
                            // through stopVoice.
                            stopVoice();
                        }
                    }
                });
                player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        if (player != null) {
                            isPlaying = false;
                            needPrepare = true;
                            player.stop();
                            player.release();
                            player = null;
                        }
                        // Returning true marks the error as handled, so MediaPlayer does not also
                        // call the completion listener, which would reach stopVoice with player
                        // already null.
                        return true;
                    }
                });
                player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        // isPlaying becomes true only here, so a tap during preparation still sees
                        // false.
                        isPlaying = true;
                        mp.start();
                        mp.seekTo(0);
                    }
                });
            }
        }
    }


    /**
     * Expects player and icon to be non-null. The player is stopped and released, and needPrepare
     * forces playVoice to build a fresh MediaPlayer next time.
     */
    public final void stopVoice() {
        // Restores the start image on whichever view icon currently points to.
        com.bumptech.glide.Glide.with(getActivity()).load(R.drawable.home_voice_start).into(icon);
        // stop is called only after playback has started; release runs in every case.
        if (isPlaying) {
            player.stop();
        }
        player.release();
        player = null;
        isPlaying = false;
        needPrepare = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback stops and the player is released; needPrepare makes the next play prepare a new
        // one.
        if (player != null) {
            player.stop();
            player.release();
            player = null;
            isPlaying = false;
            needPrepare = true;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the page becomes visible both lists reload from page 1. The userInfo check
        // keeps the requests, which read userInfo, from running before it is set.
        if (isVisibleToUser && userInfo != null) {
            page=1;
            loadNearbyPeople();
            loadRecommend();
        }
    }
}
