/*
 * Shows a paged list of nearby users and plays one row's voice clip at a time. Each request sends
 * the page number, a gender value based on the logged-in user's sex, and the search filter fields
 * once search has stored a filter. initData wires refresh and load-more, builds a
 * NearbyPeopleAdapter over peopleList and loads page 1. setUserVisibleHint and search also reset
 * to page 1 and request again. Playback state (voiceUrl, playingPosition, playingImage, isPlaying,
 * canPrepare and mediaPlayer) is shared by the adapter's playVoice callback, playVoice,
 * resetPlayback, onPause and onDestroy. The canPrepare flag keeps a new player from being built
 * while one is still preparing or playing.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.base.BaseFragment;
import com.torteren.secondmoveliveproject.bean.NearbyPeopleBean;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpHeaders;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.yuxin.jinyun.R;

import app.binding.FansAttentionBinding;
import app.circle.NearbyPeopleAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NearbyPeopleFragment extends BaseFragment {

    /**
     * Argument keys read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String firstParam;
    private String secondParam;

    private RecyclerView recyclerView;
    private LinearLayout hintLayout;
    /**
     * The most recent page of rows; after the page branches it sets the insert range and decides
     * whether load-more stays on.
     */
    private List<NearbyPeopleBean.DataBean> pageData;
    public SmartRefreshLayout refreshLayout;

    /**
     * The adapter's backing list, changed in place; it starts as an empty list and is never set to
     * null here.
     */
    private List<NearbyPeopleBean.DataBean> peopleList = new ArrayList<>();
    private NearbyPeopleAdapter adapter;
    private int pageNo = 1;
    private android.media.MediaPlayer mediaPlayer;
    /**
     * Empty only until the first tap. Nothing in this class sets it back to empty, so every later
     * tap goes down the compare-position path in the playVoice callback.
     */
    private String voiceUrl = "";
    private ImageView playingImage;
    /**
     * Adapter position of the selected clip; -1 means no clip has been chosen yet.
     */
    private int playingPosition = -1;
    public StateLayout stateLayout;
    private TextView hintText;
    /**
     * True from onPrepared until a reset, an error, a failed load or onPause.
     */
    private boolean isPlaying;
    /**
     * True when playVoice may build a new player. It becomes false at prepareAsync and true again
     * after completion, an error, onPause or resetPlayback.
     */
    private boolean canPrepare = true;
    /** The home search's filter (HomeSearchActivity's result), sent with every request once set. */
    private Intent filter;

    @Override
    public int getLayoutId() {
        return R.layout.mj_fragment_recommend;
    }

    @Override
    public void bindViews(View view) {
        FansAttentionBinding b = FansAttentionBinding.bind(view);
        recyclerView = b.rvFans;
        hintLayout = b.llMatch;
        refreshLayout = b.srAttention;
        stateLayout = view.findViewById(R.id.state_layout);
        hintText = b.tvTitle;
    }

    /**
     * Listeners and the adapter are set up before the first request, so the response has an
     * adapter to notify.
     */
    @Override
    public void initData() {
        super.initData();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNo = 1;
                requestNearbyList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNo++;
                requestNearbyList();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The stored user id, or 0 if none is saved, is given to the adapter.
        int userId = SharedPreferencesUtils.getInt(getActivity(), "userId", 0);
        adapter = new NearbyPeopleAdapter(peopleList, getActivity(), userId);
        recyclerView.setAdapter(adapter);
        adapter.setListener(new NearbyPeopleAdapter.NearbyActionListener() {
            @Override
            public void playHeartAnimation(String userId) {

            }

            @Override
            public void stopHeartAnimation() {
                // Only resets pageNo and sends no request, so the next load-more raises it to 2.
                pageNo = 1;
            }

            @Override
            public void playVoice(int position, ImageView voice, String url) {
                if (TextUtils.isEmpty(voiceUrl)) {
                    Log.e("语音播放", "mp3UrL===>1");
                    voiceUrl = url;
                    playingPosition = position;
                    playingImage = voice;
                    NearbyPeopleFragment.this.playVoice();
                } else {
                    Log.e("语音播放", "mp3UrL===>2");
                    if (position == playingPosition) {
                        if (!isPlaying) {
                            // Once playback has finished, canPrepare is true and a fresh player is
                            // built for the same URL; while the clip is still preparing, only the
                            // animation restarts.
                            NearbyPeopleFragment.this.playVoice();
                            Log.e("语音播放", "mp3UrL===>4");
                        } else {
                            resetPlayback();
                            Log.e("语音播放", "mp3UrL===>3");
                        }
                    } else {
                        Log.e("语音播放", "mp3UrL===>5");
                        voiceUrl = url;
                        playingPosition = position;
                        if (mediaPlayer != null) {
                            // This runs before playingImage is switched, so resetPlayback puts the
                            // start icon back on the old row rather than the new one.
                            resetPlayback();
                        }
                        playingImage = voice;
                        NearbyPeopleFragment.this.playVoice();
                    }
                }

            }
        });
        requestNearbyList();
    }

    @Override
    public void initView() {
        // The match hint views are hidden; nothing else in this class shows them again.
        hintLayout.setVisibility(View.GONE);
        hintText.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            firstParam = getArguments().getString(ARG_PARAM1);
            secondParam = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            isPlaying = false;
            canPrepare = true;
        }
    }

    @Override
    public void onDestroy() {
        // Frees the player. Setting the field to null keeps the later null checks in the callbacks
        // from using a released player.
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The userInfo check matters because requestNearbyList reads the token and sex from it.
        if (isVisibleToUser && userInfo != null) {
            // 当前页可见时执行请求
            pageNo = 1;
            requestNearbyList();
        }
    }

    private void updateEmptyState() {
        // The state layout is shown only for an empty list, and hidden otherwise.
        if (peopleList != null && peopleList.size() == 0) {
            // 添加 null 检查，防止空指针异常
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

    /**
     * Keeps the filter for all later requests, including refresh and load-more, and reloads from
     * page 1.
     */
    public void search(Intent filter) {
        this.filter = filter;
        pageNo = 1;
        requestNearbyList();
    }

    private void requestNearbyList() {
        HttpParams params = new HttpParams();
        HttpHeaders headers = new HttpHeaders();
        // The token is also sent as a header, in addition to the accessToken(true) flag on the
        // request.
        headers.put("token", userInfo.getToken() + "");
        params.put("pageno", pageNo + "");
        // Example: sex "1" sends gender "2"; any other value, including "2", sends "1".
        params.put("gender", userInfo.getSex().equals("1") ? "2" : "1");
        if (filter != null) {
            // Filter values are written after the defaults, so the filter's "gender" replaces the
            // value computed above. A key missing from the intent gives null from getStringExtra.
            for (String key : new String[]{"gender", "realAuthStatus", "eduStatus", "cityCode", "ageMin", "ageMax"}) params.put(key, filter.getStringExtra(key));
        }
        new StringBuilder().append("==").append(params.toString());

        PostRequest post = EasyHttp.post(BaseNetWorkAllApi.APP_appfujinren_list).params(params).accessToken(true).headers(headers).timeStamp(true);
        post.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                hideLoading();
                new StringBuilder().append("==").append(s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");

                    if (code == 0) {
                        Gson gson = new Gson();
                        NearbyPeopleBean bean = gson.fromJson(s, NearbyPeopleBean.class);
                        pageData = bean.getData();

                        if (pageNo == 1) {
                            //通知adapter 数据集发生变化 刷新整个adapter
                            peopleList.clear();
                            // Page 1 replaces all rows, so the whole adapter is redrawn.
                            peopleList.addAll(pageData);
                            if (refreshLayout != null) refreshLayout.finishRefresh(true);
                            adapter.notifyDataSetChanged();
                        } else {
                            //通知adapter 数据集有一些元素修改了，需要重新绑定
                            if (pageData.size() == 0) {
                                //将没有更多数据的布局展示出来
                                if (refreshLayout != null) refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            peopleList.addAll(pageData);
                            if (refreshLayout != null) refreshLayout.finishLoadMore();
                            // Only the new rows are announced. Example: 20 rows are shown and 10
                            // arrive, so the size is now 30 and the insert is at position 20 with
                            // a count of 10.
                            adapter.notifyItemRangeInserted(peopleList.size() - pageData.size(), pageData.size());
                        }

                        //没有数据了就应该关闭上拉加载
                        if (pageData.isEmpty()) {

                            if (refreshLayout != null) {
                                refreshLayout.setEnableLoadMore(false);
                            }
                        } else {
                            refreshLayout.setEnableLoadMore(true);
                        }
                    } else {
                        // 请求失败，确保刷新控件被完成，避免一直转圈
                        if (pageNo == 1) {
                            if (refreshLayout != null) refreshLayout.finishRefresh(true);
                        } else {
                            if (refreshLayout != null) refreshLayout.finishLoadMore();
                        }
                    }

                    // Runs for both success and failure codes, so an empty list shows the empty
                    // view either way.
                    updateEmptyState();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {
                hideLoading();
                // The refresh is ended as failed, and a load-more page is lowered so the same page
                // is requested again.
                if (refreshLayout != null) refreshLayout.finishRefresh(false);
                if (pageNo > 1) pageNo--;
                if (refreshLayout != null) refreshLayout.finishLoadMore();
                if (stateLayout != null) stateLayout.showErrorView();
            }
        });
    }

    private void playVoice() {
        // The playing animation is shown on the row icon before any check, so it appears even when
        // no player is built.
        Glide.with(getActivity()).asGif().load(R.drawable.voice_play).into(playingImage);

        if (voiceUrl.isEmpty()) return;

        if (!voiceUrl.equals("")) {
            if (voiceUrl.contains("caf")) {
            } else {
                try {
                    // A new player is built only when allowed. Any earlier player is released
                    // first, so at most one is held.
                    if (canPrepare) {
                        Log.e("语音播放", "mp3UrL===>" + voiceUrl);
                        if (mediaPlayer != null) mediaPlayer.release();
                        mediaPlayer = new MediaPlayer();
                        mediaPlayer.setDataSource(voiceUrl);
                        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        // Preparation is asynchronous; playback starts only in onPrepared, which
                        // is set further down.
                        mediaPlayer.prepareAsync();
                        canPrepare = false;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // 加载失败时的错误处理
                    if (mediaPlayer != null) {
                        isPlaying = false;
                        canPrepare=true;
                        mediaPlayer.stop();
                        mediaPlayer.release();
                        mediaPlayer = null;
                    }
                }

                // The listeners are attached on every call, including when canPrepare blocked a
                // rebuild; in that case they are set again on the existing player.
                if (mediaPlayer != null) {
                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            if (mediaPlayer != null) {
                                // When playback ends, the start icon comes back and the player is
                                // released.
                                resetPlayback();
                            }

                        }
                    });

                    mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                        @Override
                        public boolean onError(MediaPlayer mp, int what, int extra) {
                            // On an error the player is released and the flags are reset, but the
                            // row icon keeps its animation. Returning true marks the error as
                            // handled, so MediaPlayer does not also call onCompletion.
                            if (mediaPlayer != null) {
                                mediaPlayer.stop();
                                mediaPlayer.release();
                                mediaPlayer = null;
                            }
                            isPlaying = false;
                            canPrepare = true;
                            return true;
                        }
                    });

                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            // Playback starts, then seekTo(0) moves it to the beginning.
                            isPlaying = true;
                            mp.start();
                            mp.seekTo(0);
                        }
                    });
                }
            }
        }
    }

    /**
     * Needs a non-null mediaPlayer and a set playingImage. The callers either check mediaPlayer
     * first or reach this only while isPlaying is true. The player is released rather than
     * stopped, and with canPrepare true the next playVoice builds a new one.
     */
    private void resetPlayback() {
        Glide.with(getActivity()).load(R.drawable.home_voice_start).into(playingImage);
        mediaPlayer.release();
        mediaPlayer = null;
        isPlaying = false;
        canPrepare = true;
    }
}
