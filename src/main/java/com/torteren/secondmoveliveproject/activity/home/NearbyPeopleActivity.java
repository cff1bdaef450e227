/*
 * Shows a paged list of nearby people and plays voice clips and gift animations from its rows. A
 * pull-to-refresh reloads page 1, and a load-more asks for the next page. Each page is posted with
 * the saved location, and the result either replaces or extends dataList, which the adapter
 * shares. Voice playback runs on one MediaPlayer shared across rows. audioUrl, playingPosition,
 * playing and readyToPrepare decide whether a tap starts, stops or switches the clip. The row's
 * ImageView is swapped between an animated GIF and a static icon to show the current state.
 */
package com.torteren.secondmoveliveproject.activity.home;

import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.NearbyPeopleAdapter3;
import binding.NearbyPeopleBinding;
import app.matchui.FileUtils;
import app.matchui.ToastUtils;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseAppLication;
import com.torteren.secondmoveliveproject.bean.NearbyPeopleBean;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseConstants;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.yuxin.jinyun.R;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 附近的人列表页面
 */
public class NearbyPeopleActivity extends BaseActivity {

    private NearbyPeopleBinding binding;
    private NearbyPeopleAdapter3 adapter;
    /**
     * The same list instance is given to the adapter, so it is changed in place and never
     * reassigned.
     */
    private List<NearbyPeopleBean.DataBean> dataList = new ArrayList<>();
    /**
     * The page number is 1-based. The value 1 means the results replace the list, and any higher
     * value means they are appended.
     */
    private int pageNo = 1;
    /**
     * Holds the last page received, so the append branch can compute where the new rows start.
     */
    private List<NearbyPeopleBean.DataBean> pageData;
    private StateLayout stateLayout;

    /**
     * An empty string means no clip has been chosen yet. The first tap takes the separate
     * first-time branch in playVoice.
     */
    private String audioUrl = "";
    /**
     * Stays -1 until a tap stores the adapter position of the row that owns the current clip.
     */
    private int playingPosition = -1;
    private MediaPlayer mediaPlayer;
    private boolean playing;
    /**
     * True when the next start must build and prepare a new MediaPlayer. It is set false after
     * prepareAsync and back to true by stopVoicePlayer.
     */
    private boolean readyToPrepare = true;
    /**
     * The row icon currently used to show playback state. It is replaced whenever a new clip is
     * chosen.
     */
    private ImageView voiceImage;


    @Override
    public int getLayoutId() {
        return R.layout.activity_nearby_people;
    }

    @Override
    public void initData() {
        // Binds to the first child of the content frame, so the layout must already be inflated.
        // initView dereferences binding and stateLayout, so this method must run before it.
        binding = NearbyPeopleBinding.bind(((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0));
        stateLayout = findViewById(R.id.state_layout);

        setupTitleBarSimple("新人", "", true);
    }

    @Override
    public void initView() {
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes the response handler clear dataList instead of appending.
                pageNo = 1;
                loadNearbyPeople();//加载附近的人列表
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request is sent. The response handler uses
                // pageNo to decide between the append path and the replace path.
                pageNo++;
                loadNearbyPeople();//加载附近的人列表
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

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // Falls back to 0 when no userId has been saved.
        int userId = SharedPreferencesUtils.getInt(NearbyPeopleActivity.this, "userId", 0);
        adapter = new NearbyPeopleAdapter3(dataList, this, userId);
        binding.recyclerView.setAdapter(adapter);

        adapter.setListener(new NearbyPeopleAdapter3.NearbyActionListener() {
            @Override
            public void playSvga(String url) {
                //拿到资源文件
                playGiftAnimation(url);
            }

            @Override
            public void playVoice(int position, ImageView voiceImage, String url) {
                // On the first tap no clip is known, so the tapped URL is started directly.
                // playingPosition is stored so a second tap on the same row toggles the clip.
                if (TextUtils.isEmpty(audioUrl)) {
                    Log.e("语音播放", "mp3UrL===>1");
                    audioUrl = url;
                    playingPosition = position;
                    NearbyPeopleActivity.this.voiceImage = voiceImage;
                    startVoicePlayer();
                } else {
                    Log.e("语音播放", "mp3UrL===>2");
                    // A tap on the row that owns the current clip toggles it: it resumes when
                    // stopped and stops when playing.
                    if (position == playingPosition) {
                        if (!playing) {
                            startVoicePlayer();
                            Log.e("语音播放", "mp3UrL===>4");
                        } else {
                            stopVoicePlayer();
                            Log.e("语音播放", "mp3UrL===>3");
                        }
                    } else {
                        Log.e("语音播放", "mp3UrL===>5");
                        // When the tap is on another row, the new URL and position are stored
                        // first. Any running clip is stopped, and then the new row's icon is taken
                        // before starting.
                        audioUrl = url;
                        playingPosition = position;
                        if (mediaPlayer != null) {
                            stopVoicePlayer();
                        }
                        NearbyPeopleActivity.this.voiceImage = voiceImage;
                        startVoicePlayer();
                    }
                }
            }

            @Override
            public void clearAnimation() {

            }
        });

        // The loading indicator is shown once here. Both response callbacks dismiss it.
        showLoading2();
        loadNearbyPeople();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            // Checks for null because stopVoicePlayer calls mediaPlayer.stop() without a null
            // check.
            stopVoicePlayer();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mediaPlayer != null) {
            stopVoicePlayer();
        }
    }

    /**
     * 触发 emptyView 显示逻辑
     */
    private void updateEmptyView() {
        // An empty list hides the refresh layout and shows the state layout's empty view in its
        // place. A non-empty list reverses this.
        if (dataList.size() == 0) {
            binding.refreshLayout.setVisibility(View.GONE);
            if (stateLayout != null) {
                stateLayout.setVisibility(View.VISIBLE);
                stateLayout.showEmptyView();
            }
        } else {
            if (stateLayout != null)
                stateLayout.setVisibility(View.GONE);
            if (binding.refreshLayout != null)
                binding.refreshLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取新人
     */
    private void loadNearbyPeople() {
        HttpParams params = new HttpParams();
        // Sent as a string. Longitude and latitude come from LocationHelper on every request.
        params.put("pageno", pageNo + "");
        params.put("lon", LocationHelper.getLongitude());//经度
        params.put("lat", LocationHelper.getLatitude());//纬度
        EasyHttp.post(BaseNetWorkAllApi.APP_appfujinren_list)
                .params(params)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String json) {
                        dismissLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            int code = jsonObject.getInt("code");

                            // A code of 0 marks success, and only then is the body parsed into
                            // NearbyPeopleBean.
                            if (code == 0) {
                                Gson gson = new Gson();
                                NearbyPeopleBean nearbyPeopleBean = gson.fromJson(json, NearbyPeopleBean.class);
                                pageData = nearbyPeopleBean.getData();//当前页的数据
                                // Page 1 replaces the whole list and redraws all of it. For
                                // example, a refresh that returns 10 rows leaves exactly those 10
                                // rows.
                                if (pageNo == 1) {
                                    dataList.clear();
                                    dataList.addAll(pageData);
                                    if (binding.refreshLayout != null) binding.refreshLayout.finishRefresh(true);
                                    adapter.notifyDataSetChanged();
                                } else {
                                    if (pageData.isEmpty()) {
                                        //已经加载完全部数据
                                        if (binding.refreshLayout != null) binding.refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                    // Later pages are appended. For example, 10 existing rows plus
                                    // a page of 10 gives dataList.size() = 20 and a start index of
                                    // 20 - 10 = 10.
                                    dataList.addAll(pageData);
                                    if (binding.refreshLayout != null) binding.refreshLayout.finishLoadMore();
                                    adapter.notifyItemRangeInserted(dataList.size() - pageData.size(), pageData.size());
                                }
                                // An empty page turns load-more off, and a non-empty one turns it
                                // back on. This runs for page 1 as well as for later pages.
                                if (pageData.isEmpty()) {
                                    binding.refreshLayout.setEnableLoadMore(false);
                                } else {
                                    binding.refreshLayout.setEnableLoadMore(true);
                                }
                            } else {
                                // For non-zero codes the pending refresh or load-more is still
                                // finished, so the indicator does not spin forever.
                                if (pageNo == 1) {
                                    if (binding.refreshLayout != null) binding.refreshLayout.finishRefresh(true);
                                } else {
                                    if (binding.refreshLayout != null) binding.refreshLayout.finishLoadMore();
                                    pageNo--;
                                }
                                // Code 1001 triggers logout2 before the server's msg is shown as a
                                // toast.
                                if (code == 1001) {
                                    logout2(NearbyPeopleActivity.this);
                                }
                                ToastUtils.showToastOnAnyThread(jsonObject.getString("msg"));
                            }
                            // Runs after both success and error codes, but is skipped when the
                            // body fails to parse as JSON.
                            updateEmptyView();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        dismissLoading();
                        if (pageNo == 1) {
                            if (binding.refreshLayout != null) binding.refreshLayout.finishRefresh(true);
                        } else {
                            if (binding.refreshLayout != null) binding.refreshLayout.finishLoadMore();
                            pageNo--;
                        }
                        // A network or API failure shows the error state but does not call
                        // updateEmptyView.
                        if (stateLayout != null) stateLayout.showErrorView();
                    }
                });
    }

    /**
     * 在线播放动画
     */
    private void playGiftAnimation(String url) {
        //礼物文件的本地保存路径
        String savePath = BaseConstants.Save_gift_path;
        // The local file name is derived from the URL. If no file exists at that path, the URL
        // goes to downloadGift and nothing is played yet.
        boolean fileExists = FileUtils.fileExists(savePath + FileUtils.getFileName(url));
        if (!fileExists) {
            //如果没有下载这个文件 就去下载
            downloadGift("" + url);
        } else {
            //开始执行动画
            if (BaseAppLication.canPlayGift) {
                // The shared flag is cleared before playing, so a second call is ignored until the
                // flag is set back to true.
                BaseAppLication.canPlayGift = false;
                // Removing the view before adding it keeps the presenter attached to giftContainer
                // only once. ViewGroup.removeView does nothing when the view is not a child.
                binding.giftContainer.removeView(getPresenter());
                binding.giftContainer.addView(getPresenter());
                getPresenter().play(url, savePath + FileUtils.getFileName(url));
            }
        }
    }


    private void startVoicePlayer() {
        // The playing GIF is shown before the URL checks, so it appears even when the method
        // returns early below.
        Glide.with(NearbyPeopleActivity.this).asGif().load(R.drawable.voice_play).into(voiceImage);
        if (audioUrl.isEmpty()) {
            return;
        }
        // URLs containing "caf" are never handed to MediaPlayer.
        if (audioUrl.equals("") || audioUrl.contains("caf")) {
            return;
        }
        try {
            // A new player is built only when readyToPrepare is true. Otherwise this call only
            // reattaches the listeners below to the existing player.
            if (readyToPrepare) {
                Log.e("语音播放", "mp3UrL===>" + audioUrl);
                mediaPlayer = new android.media.MediaPlayer();
                mediaPlayer.setDataSource(audioUrl);
                //设置音频播放的格式流
                mediaPlayer.setAudioStreamType(android.media.AudioManager.STREAM_MUSIC);
                //异步等待装载
                //异步装载
                mediaPlayer.prepareAsync();

                // Cleared only after prepareAsync has been reached. If setDataSource throws, the
                // catch block leaves readyToPrepare true.
                readyToPrepare = false;
            }
        } catch (IOException e) {
            e.printStackTrace();
            // On IOException the player is stopped, released and set to null, so the listener
            // setup below is skipped.
            if (mediaPlayer != null) {
                playing = false;
                readyToPrepare = true;
                mediaPlayer.stop();

                mediaPlayer.release();
                mediaPlayer = null;
            }
        }

        if (mediaPlayer != null) {
            //播放完成后停止
            mediaPlayer.setOnCompletionListener(new android.media.MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(android.media.MediaPlayer mp) {

                    // When a clip finishes, the state is reset through stopVoicePlayer, so the
                    // next tap on the same row builds a new player.
                    if (mediaPlayer != null) {
                        stopVoicePlayer();
                    }
                }
            });
            mediaPlayer.setOnErrorListener(new android.media.MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(android.media.MediaPlayer mp, int what, int extra) {

                    // This handler releases the player, sets it to null, and resets playing and
                    // readyToPrepare. Returning true marks the error as handled, so
                    // MediaPlayer does not call the completion listener.
                    if (mediaPlayer != null) {
                        mediaPlayer.stop();
                        mediaPlayer.release();
                        mediaPlayer = null;
                    }
                    playing = false;
                    readyToPrepare = true;
                    return true;
                }
            });


            mediaPlayer.setOnPreparedListener(new android.media.MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(android.media.MediaPlayer mp) {
                    // playing becomes true only once preparation finishes, not when
                    // startVoicePlayer returns.
                    playing = true;
                    mp.start();
                    mp.seekTo(0);
                }
            });
        }

    }

    private void stopVoicePlayer() {
        // Restores the static start icon on the row that was playing.
        Glide.with(NearbyPeopleActivity.this).load(R.drawable.home_voice_start).into(voiceImage);
        // Requires a non-null mediaPlayer. The player is stopped and released, and setting
        // readyToPrepare to true makes the next start build a new one.
        mediaPlayer.stop();
        mediaPlayer.release();
        mediaPlayer = null;
        playing = false;
        readyToPrepare = true;
    }
}
