/*
 * Lists the user's team members page by page from a POST to BaseNetWorkAllApi.APP_tuandui and lets
 * each row play a voice clip. Pull-to-refresh resets pageNo to 1 and replaces dataList, while
 * load-more increments pageNo and appends. refreshEmptyState switches between the list and the
 * StateLayout empty view according to the adapter count. Rows report taps through
 * VoicePlayListener. The activity holds one MediaPlayer together with the current URL, row index
 * and progress view, and the playing and needPrepare flags decide whether a tap starts, stops or
 * switches playback.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.bean.MyTeamDataBean;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.torteren.secondmoveliveproject.view.CircleProgressImageView;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.yuxin.jinyun.R;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.json.JSONException;
import org.json.JSONObject;

import app.adapter.TeamMemberAdapter;

import app.matchui.ToastUtils;

import app.binding.MyTeamBinding;

/**
 * 我的团队
 */
public class MyTeamActivity extends BaseActivity {

    public MyTeamBinding binding;
    /**
     * Page numbers start at 1. loadList reads this value when the response arrives to decide
     * between replacing and appending.
     */
    public int pageNo = 1;
    public List<MyTeamDataBean.DataDTO> dataList = new ArrayList<>();
    public TeamMemberAdapter adapter;
    public StateLayout stateLayout;
    /**
     * Empty until the first tap and never emptied afterwards, so every later tap goes through the
     * else branch of onVoicePlay.
     */
    public String mp3Url = "";
    public MediaPlayer mediaPlayer;
    public CircleProgressImageView progressImage;
    /**
     * Stays at -1 until the first row is tapped.
     */
    public int playingPosition = -1;
    /**
     * playing is true from onPrepared until stopAudio. needPrepare being true means the next
     * playAudio builds a new MediaPlayer.
     */
    public boolean playing, needPrepare = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_team;
    }

    @Override
    public void initData() {
        // Binds to the first child of the content view, so the layout must already be inflated
        // before this runs.
        binding = MyTeamBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        setupTitleBarSimple("我的团队", "", true);
        stateLayout = findViewById(R.id.state_layout);
    }

    @Override
    public void initView() {


        binding.btnInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MyTeamActivity.this,NewInviteActivity.class));
            }
        });
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 1 makes onSuccess clear dataList instead of appending to it.
                pageNo = 1;
                loadList();
            }
        });

        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // pageNo moves forward before the request and is rolled back if that page fails,
                // so the next load-more asks for it again.
                pageNo++;
                loadList();
                // Runs at once against the current adapter count, before the response arrives;
                // onSuccess checks again after the data changes.
                refreshEmptyState();
            }
        });

        stateLayout.setRefreshListener(new StateLayout.RefreshListener() {
            @Override
            public void onRetry() {
                stateLayout.showLoadingView();
                pageNo = 1;
                loadList();
            }

            @Override
            public void onEmptyClick() {
            }
        });


        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        adapter = new TeamMemberAdapter(dataList, this);

        binding.recyclerView.setAdapter(adapter);

        adapter.setListener(new TeamMemberAdapter.VoicePlayListener() {
            @Override
            public void onVoicePlay(int index, CircleProgressImageView progressImage, String mp3Url) {
                // First tap ever: record the row's URL, index and progress view, then start
                // playing.
                if (TextUtils.isEmpty(MyTeamActivity.this.mp3Url)) {
                    Log.e("语音播放", "mp3UrL===>" + 1);
                    MyTeamActivity.this.mp3Url = mp3Url;
                    playingPosition = index;
                    MyTeamActivity.this.progressImage = progressImage;
                    //mp3url为空，点击
                    playAudio();
                } else {
                    Log.e("语音播放", "mp3UrL===>" + 2);
                    // A tap on the same row toggles playback. Example: tap row 2 and it plays; tap
                    // it again while playing and it stops; tap a third time and it prepares again
                    // from the start.
                    if (index == playingPosition) {//点击的下标和正在播放的下标相同的情况
                        if (!playing) {
                            playAudio();
                            Log.e("语音播放", "mp3UrL===>" + 4);
                        } else {
                            stopAudio();
                            Log.e("语音播放", "mp3UrL===>" + 3);
                        }
                    } else {//点击的和正在播放的下标不同，把正在播放的终止，然后点击的开始播放新的音频
                        Log.e("语音播放", "mp3UrL===>" + 5);
                        MyTeamActivity.this.mp3Url = mp3Url;
                        playingPosition = index;
                        if (mediaPlayer != null) {
                            stopAudio();
                        }
                        MyTeamActivity.this.progressImage = progressImage;
                        playAudio();
                    }
                }
            }
        });
        showLoading2();
        loadList();
    }

    /**
     * 销毁释放资源
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player only if one exists; mediaPlayer is null before any play and after an
        // error.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
    }

    public final void refreshEmptyState() {
        // With no items, the refresh layout is hidden completely and only the empty state is
        // shown.
        if (adapter.getItemCount() == 0) {
            binding.refreshLayout.setVisibility(View.GONE);
            if (stateLayout != null) {
                stateLayout.setVisibility(View.VISIBLE);
                stateLayout.showEmptyView();
            }
        } else {
            if (stateLayout != null) {
                stateLayout.setVisibility(View.GONE);
            }
            if (binding.refreshLayout != null) {
                binding.refreshLayout.setVisibility(View.VISIBLE);
            }
        }

    }

    public final void loadList() {
        EasyHttp
                .post(BaseNetWorkAllApi.APP_tuandui)
                .params("pageNo", "" + pageNo)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        dismissLoading();
                        try {
                            JSONObject object = new JSONObject(s);
                            // Code 0 means success; any other code shows the server's msg in a
                            // toast and leaves the list as it is.
                            if (object.getInt("code") == 0) {
                                Gson gson = new Gson();
                                MyTeamDataBean bean = gson.fromJson(s, MyTeamDataBean.class);
                                List<MyTeamDataBean.DataDTO> list = bean.getData();
                                // Page 1 replaces the whole list; later pages append to it.
                                if (pageNo == 1) {
                                    dataList.clear();
                                    dataList.addAll(list);
                                    if (binding.refreshLayout != null) {
                                        binding.refreshLayout.finishRefresh();
                                    }
                                } else {
                                    // An empty later page marks the list as having no more data,
                                    // which stops further load-more requests.
                                    if (list.size() == 0) {
                                        if (binding.refreshLayout != null) {
                                            binding.refreshLayout.finishLoadMoreWithNoMoreData();
                                        }
                                    }
                                    dataList.addAll(list);
                                    if (binding.refreshLayout != null) {
                                        binding.refreshLayout.finishLoadMore();
                                    }
                                }
                                // Notifies the adapter in both branches, then updates the empty
                                // view from the new count.
                                adapter.notifyDataSetChanged();
                                refreshEmptyState();
                            } else {
                                // Ends whichever indicator is running, refresh or load-more, to
                                // match the kind of page that was requested.
                                if (pageNo == 1) {
                                    if (binding.refreshLayout != null) {
                                        binding.refreshLayout.finishRefresh();
                                    }
                                } else {
                                    pageNo--;
                                    if (binding.refreshLayout != null) {
                                        binding.refreshLayout.finishLoadMore();
                                    }
                                }
                                ToastUtils.showToastOnAnyThread(object.getString("msg"));
                            }
                        } catch (JSONException e) {
                            // A body that is not valid JSON is only logged, and the list stays
                            // unchanged.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        dismissLoading();
                        if (pageNo == 1) {
                            if (binding.refreshLayout != null) {
                                binding.refreshLayout.finishRefresh();
                            }
                        } else {
                            pageNo--;
                            if (binding.refreshLayout != null) {
                                binding.refreshLayout.finishLoadMore();
                            }
                        }
                        // Shows the error view whichever page failed, even if earlier pages are
                        // already displayed.
                        if (stateLayout != null) {
                            stateLayout.showErrorView();
                        }
                    }
                });
    }

    public final void playAudio() {
        // Nothing has been chosen yet, so there is nothing to play.
        if (mp3Url.isEmpty()) {
            return;
        }
        // Any URL that contains "caf" anywhere is skipped, not only URLs that end with it.
        if (mp3Url.equals("") || mp3Url.contains("caf")) {
            //链接为空或为caf格式时不播放
            return;
        }
        //从url开始播放音频
        try {
            // A new player is built only when needPrepare is true. While a prepare is pending,
            // repeated taps reuse the existing player.
            if (needPrepare) {
                Log.e("语音播放", "mp3UrL===>" + mp3Url);
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(mp3Url);
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                // Returns immediately; playback starts later in onPrepared.
                mediaPlayer.prepareAsync();
                progressImage.clearDuration();
                // Set to false so that taps made during preparation do not create a second player.
                needPrepare = false;
            }

        } catch (IOException e) {
            e.printStackTrace();
            // A failed setDataSource releases the player and resets the flags so the next tap can
            // try again.
            if (mediaPlayer != null) {
                playing = false;
                needPrepare = true;
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }

        if (mediaPlayer != null) {
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    if (MyTeamActivity.this.mediaPlayer != null) {
                        // When a clip finishes, the same stop path runs, so the next tap prepares
                        // the clip again.
                        stopAudio();
                    }
                }
            });
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                    if (MyTeamActivity.this.mediaPlayer != null) {
                        playing = false;
                        needPrepare = true;
                        MyTeamActivity.this.mediaPlayer.stop();
                        MyTeamActivity.this.mediaPlayer.release();
                        MyTeamActivity.this.mediaPlayer = null;
                    }
                    // Returning true means the error is handled, so MediaPlayer does not also call
                    // the completion listener.
                    return true;
                }
            });

            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // The duration is passed to the progress view before playback starts so its
                    // animation can be scaled.
                    progressImage.setDuration(mediaPlayer.getDuration());
                    progressImage.play();
                    playing = true;
                    mp.start();
                    mp.seekTo(0);
                }
            });
        }
    }

    /**
     * A stopped MediaPlayer cannot start again without a new prepare, so it is released and
     * needPrepare is set to make the next playAudio build a fresh player. A player still preparing
     * cannot be stopped, only released.
     */
    public final void stopAudio() {
        if (playing) mediaPlayer.stop();
        mediaPlayer.release();
        mediaPlayer = null;
        progressImage.stop();
        playing = false;
        needPrepare = true;
    }
}
