/*
 * Shows a paged list of nearby people and plays a per-row voice clip through one shared
 * MediaPlayer. Paging follows a refresh/append pattern. tempList holds the last page received and
 * decides whether load-more fetches again, while dataList decides whether the list or the empty
 * state is visible. The adapter reports voice taps through playVoice, which uses audioUrl, playingPosition
 * and isPlaying to choose between start, stop and switch. startPlayback builds and prepares a
 * player asynchronously when needsPrepare is true, and playback begins in onPrepared. stopPlayer,
 * onPause and the visibility hint stop playback.
 */
package db;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.base.BaseFragment;
import com.torteren.secondmoveliveproject.bean.NearbyPeopleBean;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.yuxin.jinyun.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.json.JSONException;
import org.json.JSONObject;

import app.adapter.NearbyPeopleAdapter3;

import app.matchui.ToastUtils;

import app.binding.FragmentNearbyBinding2;

//发现 -附近的人
public class DiscoverFragment extends BaseFragment {
    public List<NearbyPeopleBean.DataBean> dataList = new ArrayList<>();
    public NearbyPeopleAdapter3 adapter;

    public FragmentNearbyBinding2 binding;
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public StateLayout stateLayout;
    /**
     * 1-based page number sent as "pageno". It is reset to 1 on refresh and incremented on
     * load-more.
     */
    public int page = 1;
    /**
     * Null until the first startPlayback, and set back to null after an IOException or a player
     * error.
     */
    public MediaPlayer mediaPlayer;
    /**
     * An empty value means no clip has been chosen yet, which sends the next tap through
     * playVoice's first branch.
     */
    public String audioUrl = "";
    /**
     * Starts at -1 and is assigned only in playVoice's branch for a row other than the current
     * one.
     */
    public int playingPosition = -1; // 当前播放的语音位置
    public boolean isPlaying;
    /**
     * While true, the next startPlayback builds a new MediaPlayer. It becomes false once
     * prepareAsync is issued and true again after stopPlayer or an IOException.
     */
    public boolean needsPrepare = true; // 是否需要异步准备播放资源
    public ImageView playingIcon;

    @Override
    public void initView() {


        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        stateLayout.setRefreshListener(new StateLayout.RefreshListener() {
            @Override
            public void onRetry() {
            }

            @Override
            public void onEmptyClick() {
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadNearbyPeople();
                // This is called right after the request is sent as well as in the page-1
                // callback.
                DiscoverFragment.this.refreshLayout.finishRefresh(true);
            }

        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // A fetch happens only when the last page had at least 20 entries. For example, a
                // 20-item page leads to a request for the next page, while a 12-item page just
                // finishes the load-more. Before the first response tempList is empty, so
                // load-more does not fetch.
                if (tempList.size() >= 20) {
                    page++;
                    loadNearbyPeople();
                    // Runs before the response arrives, so it uses the rows already loaded.
                    updateViewVisibility();

                } else {
                    refreshLayout.finishLoadMore();
                }

            }

        });
        // The request is asynchronous, and initAdapter runs synchronously right after it. That way
        // adapter is already set when onSuccess calls notifyDataSetChanged.
        loadNearbyPeople();
        initAdapter();

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_nearby;
    }

    @Override
    public void bindViews(View view) {
        binding = FragmentNearbyBinding2.bind(view);
        recyclerView = binding.recyclerView;
        refreshLayout = binding.refreshLayout;
        stateLayout = view.findViewById(R.id.state_layout);
    }

    /**
     * Reassigned to each successful response's data list rather than filled in place.
     */
    public List<NearbyPeopleBean.DataBean> tempList = new ArrayList<>();

    /**
     * On code 0, page 1 replaces dataList and calls finishRefresh(true), while later pages
     * append and call finishLoadMore(), calling finishLoadMoreWithNoMoreData() first for an empty
     * page. A non-zero code only finishes the matching
     * indicator and shows "msg" as a toast. Both outcomes then update visibility.
     */
    public final void loadNearbyPeople() {
        HttpParams params = new HttpParams();
        params.put("pageno", page + "");
        String url = BaseNetWorkAllApi.APP_appfujinren_list;
        EasyHttp.post(url).params(params).accessToken(true).timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                             @Override
                             public void onSuccess(String data) {
                                 hideLoading();

                                 try {
                                     JSONObject json = new JSONObject(data);
                                     int code = json.getInt("code");
                                     if (code == 0) {
                                         Gson gson = new Gson();
                                         NearbyPeopleBean bean = gson.fromJson(data, NearbyPeopleBean.class);
                                         // tempList now points at this page's list, which the
                                         // load-more threshold reads.
                                         tempList = bean.getData();
                                         if (page == 1) {
                                             dataList.clear();
                                             dataList.addAll(tempList);
                                             if (refreshLayout != null) {
                                                 refreshLayout.finishRefresh(true);
                                             }
                                         } else {
                                             if (tempList.size() == 0) {
                                                 if (refreshLayout != null) {
                                                     refreshLayout.finishLoadMoreWithNoMoreData();
                                                 }
                                             }
                                             dataList.addAll(tempList);
                                             if (refreshLayout != null) {
                                                 refreshLayout.finishLoadMore();
                                             }
                                         }
                                         adapter.notifyDataSetChanged();
                                     } else {
                                         if (page == 1) {
                                             if (refreshLayout != null) {
                                                 refreshLayout.finishRefresh(true);
                                             }
                                         } else {
                                             if (refreshLayout != null) {
                                                 refreshLayout.finishLoadMore();
                                             }
                                         }
                                         ToastUtils.showToastOnAnyThread(json.getString("msg"));
                                     }
                                     // Visibility follows dataList. For example, if page 2
                                     // returns 0 entries, page 1's rows stay visible.
                                     updateViewVisibility();
                                 } catch (JSONException e) {
                                     e.printStackTrace();
                                 }
                             }

                             @Override
                             public void onError(ApiException e) {
                                 hideLoading();
                                 // Finishes the same indicator the request came from: finishRefresh(true)
                                 // for page 1, finishLoadMore() for later pages.
                                 if (page == 1) {
                                     if (refreshLayout != null) {
                                         refreshLayout.finishRefresh(true);
                                     }
                                 } else {
                                     if (refreshLayout != null) {
                                         refreshLayout.finishLoadMore();
                                     }
                                 }
                                 if (stateLayout != null) {
                                     stateLayout.showErrorView();
                                 }
                             }
                         }
                );
    }

    // 在数据更新时调用此方法
    public final void updateViewVisibility() {
        // An empty dataList hides the refresh layout and shows the empty state. Otherwise
        // the list is shown and the state layout is hidden.
        if (dataList.isEmpty()) {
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
    }

    public final void initAdapter() {
        // Reads "userId" from shared preferences, defaulting to 0, and hands it to the adapter
        // with the shared dataList.
        int userId = SharedPreferencesUtils.getInt(getActivity(), "userId", 0);
        adapter = new NearbyPeopleAdapter3(dataList, getActivity(), userId);
        recyclerView.setAdapter(adapter);
        adapter.setListener(new NearbyPeopleAdapter3.NearbyActionListener() {
            @Override
            public void playVoice(int index, ImageView imageView, String mp3UrL) {
                // First tap ever: it stores the URL and starts playback.
                if (TextUtils.isEmpty(audioUrl)) {
                    Log.e("语音播放", "mp3UrL===>1");
                    audioUrl = mp3UrL;
                    playingPosition = index;
                    playingIcon = imageView;
                    startPlayback();
                } else {
                    Log.e("语音播放", "mp3UrL===>2");

                    // Same row as the current one: a tap while playing stops playback, and a tap
                    // while stopped calls startPlayback again. Because stopPlayer sets
                    // needsPrepare, that call builds a fresh player from audioUrl.
                    if (index == playingPosition) {
                        if (!isPlaying) {
                            startPlayback();
                            Log.e("语音播放", "mp3UrL===>4");
                        } else {
                            stopPlayer();
                            Log.e("语音播放", "mp3UrL===>3");

                        }
                    } else {
                        Log.e("语音播放", "mp3UrL===>5");
                        // Different row: it switches the URL, records the row, stops any current
                        // playback and starts the new clip.
                        audioUrl = mp3UrL;
                        playingPosition = index;
                        if (isPlaying) {
                            stopPlayer();
                        }
                        playingIcon = imageView;
                        startPlayback();
                    }

                }
            }

            @Override
            public void playSvga(String mp4UrL) {
            }

            @Override
            public void clearAnimation() {

            }
        });
    }


    public final void startPlayback() {
        // Nothing happens with no URL, and a URL containing "caf" is skipped entirely.
        if (audioUrl.isEmpty()) return;

        if (!audioUrl.equals("") && !audioUrl.contains("caf")) {
            try {
                // A new player is created only when needsPrepare is true. prepareAsync returns at
                // once, and playback begins later in onPrepared.
                if (needsPrepare) {
                    Log.e("语音播放", "mp3UrL===>" + audioUrl);
                    if (mediaPlayer != null) {
                        mediaPlayer.release();
                    }
                    mediaPlayer = new MediaPlayer();
                    mediaPlayer.setDataSource(audioUrl);
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    mediaPlayer.prepareAsync();
                    needsPrepare = false;
                }

            } catch (IOException e) {
                e.printStackTrace();
                // Resets the flags and drops the player so the next tap starts again from scratch.
                if (mediaPlayer != null) {
                    isPlaying = false;
                    needsPrepare = true;
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
            }

            if (mediaPlayer != null) {
                // Listeners are set again on every call while a player exists. Completion goes
                // through stopPlayer so that isPlaying and needsPrepare are reset for the next
                // tap.
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        if (mediaPlayer != null) {
                            stopPlayer();
                        }
                    }
                });
                mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        if (mediaPlayer != null) {
                            mediaPlayer.stop();
                            mediaPlayer.release();
                            mediaPlayer = null;
                        }
                        isPlaying = false;
                        needsPrepare = true;
                        // Returning true marks the error as handled, so MediaPlayer does not call
                        // the completion listener afterwards.
                        return true;
                    }
                });
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer player) {
                        // isPlaying becomes true only here, once preparation has finished.
                        isPlaying = true;
                        player.start();
                        // Seek to starting position
                        player.seekTo(0);
                    }
                });
            }
        }

    }

    // 停止播放
    public final void stopPlayer() {
        // Stops without releasing the player. The reset needsPrepare makes the next startPlayback
        // build a new one.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            isPlaying = false;
            needsPrepare = true; // 下次需要重新准备
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the player but leaves isPlaying and needsPrepare as they were.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the fragment becomes invisible, the player is stopped the same way as in onPause.
        if (!isVisibleToUser) {
            if (mediaPlayer != null) {
                mediaPlayer.stop();
            }
        }
    }
}
