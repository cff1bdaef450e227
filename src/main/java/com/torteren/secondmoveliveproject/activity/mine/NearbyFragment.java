/*
 * Shows a paged, vertically scrolling list of nearby users fetched from the server and plays one
 * user's voice clip at a time. Pull-to-refresh sets page to 1 and load-more increments it, and
 * both call requestList. The response callback either replaces dataList (page 1) or appends to it,
 * then shows or hides the empty view. The adapter reports voice taps to playVoice, which uses
 * audioUrl, playingPosition and playing to decide whether to start, stop or switch clips.
 * playAudio, stopPlayback and onPause share mediaPlayer, playing, needsPrepare and playIcon.
 */
package com.torteren.secondmoveliveproject.activity.mine;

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

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.base.BaseFragment;
import com.torteren.secondmoveliveproject.bean.NearbyPeopleBean;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpHeaders;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.yuxin.jinyun.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.json.JSONException;
import org.json.JSONObject;

import app.adapter.NearbyPeopleAdapter3;

import app.binding.FragmentRecommendBinding;

import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper;

public class NearbyFragment extends BaseFragment {
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public NearbyPeopleAdapter3 adapter;
    /**
     * Backing list handed to the adapter at construction; requestList changes it in place and then
     * notifies the adapter, so the field is never reassigned.
     */
    public List<NearbyPeopleBean.DataBean> dataList = new ArrayList<>();
    /**
     * 1-based page number sent as pageno. It is set to 1 on refresh and on becoming visible,
     * incremented on load-more, and stepped back by one when a later-page request fails.
     */
    public int page = 1;

    /**
     * Rows from the latest successful response, kept so the appended range can be computed when a
     * later page arrives.
     */
    public List<NearbyPeopleBean.DataBean> fetchedList;

    /**
     * URL of the clip last chosen. It is empty until the first voice tap and is never cleared
     * afterwards, which is how playVoice tells a first tap from later ones.
     */
    public String audioUrl = "";
    /**
     * Adapter position of the row whose clip is current, or -1 before any tap.
     */
    public int playingPosition = -1;

    public MediaPlayer mediaPlayer;
    /**
     * True only from onPrepared until stopPlayback, onPause or a failed setDataSource resets it; a
     * tap on the current row while true stops instead of playing.
     */
    public boolean playing;
    /**
     * True when the next playAudio must build and prepare a new MediaPlayer. It is set false right
     * after prepareAsync so another tap during preparation reuses that player instead of creating
     * a second one.
     */
    public boolean needsPrepare = true;

    /**
     * Play button of the current row; playAudio swaps it to the animated GIF and stopPlayback back
     * to the start image.
     */
    public ImageView playIcon;
    public FragmentRecommendBinding binding;

    public StateLayout stateLayout;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recommend;
    }

    @Override
    public void bindViews(View v) {
        binding = FragmentRecommendBinding.bind(v);
        recyclerView = binding.recyclerView;
        refreshLayout = binding.refreshLayout;
        stateLayout = v.findViewById(R.id.state_layout);
    }
    public String mParam1;
    public String mParam2;
    public NearbyFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional; without them mParam1 and mParam2 stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString("param1");
            mParam2 = getArguments().getString("param2");
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Refresh restarts at the first page, so the response callback replaces dataList instead
        // of appending to it.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //下拉刷新
                page = 1;
                requestList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //上拉加载更多
                page++;
                // page is advanced before the request is sent; onError steps it back if that
                // request fails, so the same page is asked for again on the next pull.
                requestList();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL,false));

        // The saved user id, or 0 if none is saved, is passed to the adapter together with the
        // shared dataList.
        int localUserId = SharedPreferencesUtils.getInt(getActivity(),"userId",0);
        adapter = new NearbyPeopleAdapter3(dataList, getActivity(),localUserId);
        recyclerView.setAdapter(adapter);

        adapter.setListener(new NearbyPeopleAdapter3.NearbyActionListener() {
            @Override
            public void playVoice(int position,ImageView playButton, String audioUrl) {
                // An empty audioUrl means nothing has been played yet in this fragment. This first
                // branch also records playingPosition, so the next tap on the same row goes through
                // the same-row branch below.
                if (TextUtils.isEmpty(NearbyFragment.this.audioUrl)) {
                    Log.e("语音播放", "mp3UrL===>" + 1);
                    NearbyFragment.this.audioUrl = audioUrl;
                    playingPosition = position;
                    playIcon = playButton;
                    playAudio();
                } else {
                    Log.e("语音播放", "mp3UrL===>" + 2);
                    // A tap on the same row toggles. If row 3 is playing, the tap stops it. If row
                    // 3 is stopped, playAudio builds a new player because stopPlayback had set
                    // needsPrepare.
                    if (position == playingPosition) {
                        if (!playing) {
                            playAudio();
                            Log.e("语音播放", "mp3UrL===>" + 4);
                        } else {
                            stopPlayback();
                            Log.e("语音播放", "mp3UrL===>" + 3);
                        }
                    } else {
                        // For a different row the new URL and position are stored first. The old
                        // player is then stopped while playIcon still points at the old button, so
                        // that button gets the start image back. Only then does playIcon move to
                        // the new button.
                        Log.e("语音播放", "mp3UrL===>" + 5);
                        NearbyFragment.this.audioUrl = audioUrl;
                        playingPosition = position;
                        if (playing) {
                            stopPlayback();
                        }
                        playIcon = playButton;
                        playAudio();
                    }
                }
            }
            @Override
            public void playSvga(String url) {

            }

            @Override
            public void clearAnimation() {
                // Only resets the page counter; no request is made here.
                page = 1;
            }
        });

        // First load, made after the listeners and adapter exist so the callback can notify the
        // adapter.
        requestList();
    }

    /**
     * Shows the empty view when dataList has no rows and hides the whole state layout otherwise;
     * onSuccess calls it whenever the body parses as JSON, whatever the code.
     */
    public final void updateEmptyState() {
        if (dataList != null && dataList.size() == 0) {
            if (stateLayout != null) {
                stateLayout.setVisibility(View.VISIBLE);
                stateLayout.showEmptyView(); // 显示空数据视图
            }
        } else {
            if (stateLayout != null) {
                stateLayout.setVisibility(View.GONE);
            }
        }
    }
    public final void requestList(){
        HttpParams params = new HttpParams();
        HttpHeaders headers=new HttpHeaders();
        // The token goes in a header, while the paging and filter values go in the form params,
        // all sent as strings.
        headers.put("token",""+userInfo.getToken());
        params.put("pageno",""+page);
        params.put("type",""+1);
        // Asks for the opposite gender: a stored sex of 1 sends 2, and any other value sends 1.
        params.put("gender",""+ (UserInfoHelper.getUserInfo(requireActivity()).getData().getSex() == 1 ? 2:1));

        EasyHttp.post(BaseNetWorkAllApi.APP_NEW_USER_LIST)
                .params(params)
                .accessToken(true)
                .headers(headers)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String t) {
                        hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(t);
                            // Only code 0 is treated as data. Any other code just ends the refresh
                            // or load-more spinner and leaves dataList unchanged.
                            if(jsonObject.getInt("code") == 0){

                                NearbyPeopleBean nearbyPeopleBean = new Gson().fromJson(t, NearbyPeopleBean.class);

                                fetchedList = nearbyPeopleBean.getData();
                                // Page 1 replaces the whole list and redraws every row.
                                if (page == 1) {
                                    dataList.clear();
                                    dataList.addAll(fetchedList);
                                    if (refreshLayout != null) {
                                        refreshLayout.finishRefresh(true);
                                    }
                                    adapter.notifyDataSetChanged();
                                } else {
                                    // An empty later page tells the refresh layout there is no
                                    // more data.
                                    if (fetchedList.size() == 0) {
                                        if (refreshLayout != null) {
                                            refreshLayout.finishLoadMoreWithNoMoreData();
                                        }
                                    }
                                    dataList.addAll(fetchedList);
                                    if (refreshLayout != null) {
                                        refreshLayout.finishLoadMore();
                                    }
                                    // The inserted range starts at the old size. For example, 20
                                    // rows plus 10 fetched gives a size of 30, so positions 20 to
                                    // 29 are notified.
                                    adapter.notifyItemRangeInserted((dataList.size() - fetchedList.size()), fetchedList.size());
                                }
                                // Load-more is switched off when a page comes back empty and
                                // switched on for any non-empty page, so a later refresh that
                                // returns rows enables it again.
                                if (fetchedList.isEmpty()) {
                                    if (refreshLayout != null) {
                                        refreshLayout.setEnableLoadMore(false);
                                    } else {
                                        refreshLayout.setEnableLoadMore(true);
                                    }
                                } else {
                                    refreshLayout.setEnableLoadMore(true);
                                }
                            }else{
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
                            updateEmptyState();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh(false);
                            refreshLayout.finishLoadMore();
                        }
                        // Undoes the increment made by onLoadMore so the failed page is requested
                        // again; page 1 is never decremented.
                        if (page > 1) {
                            page--;
                        }
                        if (stateLayout != null) {
                            stateLayout.showErrorView();
                        }
                    }
                });
    }
    public final void playAudio() {
        // The icon switches to the animated GIF before any checks, so it changes even when no
        // player is built for an empty URL or a URL containing "caf".
        Glide.with(getActivity()).asGif().load(R.drawable.voice_play).into(playIcon);

        if (audioUrl.isEmpty()) {
            return;
        }
        if (!audioUrl.equals("") && !audioUrl.contains("caf")) {
            try {
                // A new player is created and prepared asynchronously only when needsPrepare is
                // set; otherwise the existing player is kept and only its listeners are set again
                // below.
                if (needsPrepare) {
                    Log.e("语音播放", "mp3UrL===>" + audioUrl);
                    mediaPlayer = new MediaPlayer();
                    mediaPlayer.setDataSource(audioUrl);
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    mediaPlayer.prepareAsync();
                    needsPrepare = false;
                }
            } catch (IOException e) {
                // If setDataSource throws, the player is stopped and released and the flags are
                // reset. mediaPlayer is left null, so no listeners are attached below.
                e.printStackTrace();
                if (mediaPlayer != null) {
                    playing = false;
                    needsPrepare = true;
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
            }
            if (mediaPlayer != null) {
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // When a clip plays to its end, stopPlayback releases the player and
                        // restores the start icon.
                        if (mediaPlayer != null) {
                            stopPlayback();
                        }
                    }
                });

                // Releases the player, then calls stopPlayback, which finds mediaPlayer null and
                // only resets the icon and flags. Returning true marks the error as handled, so
                // MediaPlayer does not also call the completion listener.
                mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        if (mediaPlayer != null) {
                            mediaPlayer.stop();
                            mediaPlayer.release();
                            mediaPlayer = null;
                        }
                        stopPlayback();
                        return true;
                    }
                });

                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        // playing becomes true only here, after asynchronous preparation finishes,
                        // not when playAudio returns.
                        playing = true;
                        mp.start();
                        mp.seekTo(0);
                    }
                });

            }
        }
    }

    /**
     * Stops and releases the player. needsPrepare is set so that the next playAudio builds
     * a fresh player instead of reusing this one.
     */
    public final void stopPlayback() {
        // Resets whichever button playIcon points to at the time of the call.
        Glide.with(getActivity()).load(R.drawable.home_voice_start).into(playIcon);
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        playing = false;
        needsPrepare = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Every time the fragment becomes visible, the first page is reloaded. This is skipped
        // while userInfo is null.
        if (isVisibleToUser) {
            if (userInfo != null) {
                page = 1;
                requestList();
            }
        }

    }

    @Override
    public void initView() {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Any player is released when the fragment pauses and the flags are reset, so the next tap
        // prepares from scratch; playIcon is not changed here.
        if(mediaPlayer!=null){

            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            playing = false;
            needsPrepare = true;
        }
    }
}
