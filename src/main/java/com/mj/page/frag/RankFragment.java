/*
 * Shows one leaderboard page. onCreateView copies view references out of the generated binding,
 * then initView fills the signed-in user's own card from cached profile data, builds the list
 * adapter and calls loadRankList. loadRankList posts the mapped rank type and sub type; on success
 * bindTopThree fills the three podium cards, the user's position is written to selfRank, and
 * entries from the fourth onward go into the list shared with the adapter. Failures and short
 * lists show the state layout's empty view, and tapping that view reloads. List rows play voice
 * clips through one shared MediaPlayer, tracked by audioUrl, playingIndex, playing and canPrepare;
 * stopPlayback releases it, and onPause or becoming hidden calls it.
 */
package com.mj.page.frag;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mj.page.act.MJPersonalDetailsActivity;
import com.torteren.secondmoveliveproject.bean.MinePersonalBean;
import com.torteren.secondmoveliveproject.bean.RankBean;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper;
import com.torteren.secondmoveliveproject.view.CircleProgressImageView;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.yuxin.jinyun.R;

import app.adapter.RankAdapter;
import app.binding.FragmentRankBinding;
import app.matchui.ImageUtils;
import app.matchui.LoginChecker;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description:排行榜分页
 */
public class RankFragment extends Fragment {

    /**
     * Set in onCreateView and cleared in onDestroyView; the view fields below keep their own
     * references, so they outlive this being nulled.
     */
    public FragmentRankBinding binding;

    /**
     * Same list instance given to RankAdapter; loadRankList clears and refills it in place, then
     * notifies the adapter, so it only ever holds entries from index 3 of the response onward.
     */
    public List<RankBean.DataBean> rankList = new ArrayList<>();
    /**
     * Page type, given by the constructor or replaced by the "param2" argument in initView; it
     * picks the request type in loadRankList and, when "5", makes podium scores use getTotalMeiLi
     * instead of getTotalMoney.
     */
    public String rankType;
    // 接口请求使用的排行类型
    public String requestType;
    /**
     * Sent as "secondType"; starts as "1" and is replaced by the "param1" argument whenever
     * arguments exist.
     */
    public String subType = "1";

    // 语音播放相关
    public MediaPlayer mediaPlayer;
    /**
     * Empty means no row has been chosen yet; initView's voice listener uses that to tell a first
     * tap from later ones.
     */
    public String audioUrl = "";      // 音频文件的URL
    /**
     * Adapter position of the row whose clip is in audioUrl, compared with the tapped position to
     * decide between toggling and switching.
     */
    public int playingIndex = -1;      // 当前正在播放的音频索引，初始为-1表示没有音频正在播放
    /**
     * True from onPrepared until stopPlayback or the error listener; stays false while the player
     * is still preparing.
     */
    public boolean playing;
    /**
     * Gates creation of a new MediaPlayer in playAudio; false from prepareAsync until stop, error
     * or a failed data source, so repeated calls cannot stack players.
     */
    public boolean canPrepare = true;

    public RankAdapter adapter;

    /**
     * Read from SharedPreferences key "userId" with default 0; the podium click listeners compare
     * against it to open the own profile instead of another user's.
     */
    public int userId;

    // 头像
    public RoundedImageView firstAvatar, secondAvatar, thirdAvatar;

    // 皇冠
    public ImageView firstBadge, secondBadge, thirdBadge;

    // 名称 TextView
    public TextView firstNick, secondNick, thirdNick;

    // ID TextView
    public TextView firstId, secondId, thirdId;

    // 前三名的分值 TextView
    public TextView firstScore, secondScore, thirdScore;

    public LinearLayout podiumRow;

    // 前三名卡片 LinearLayout
    public LinearLayout firstCard, secondCard, thirdCard;
    public LinearLayout bottomBar;

    // 颁奖台 RelativeLayout
    public RelativeLayout firstPodium, secondPodium, thirdPodium;

    // RecyclerView
    public RecyclerView recyclerView;

    // 用户头像 RoundedImageView
    public RoundedImageView selfAvatar;

    // 用户名称 TextView
    public TextView selfNick;

    // 用户ID TextView
    public TextView selfId;

    // 用户的名次 TextView
    public TextView selfRank;

    // 用户的余额 TextView
    public TextView balance;
    /**
     * Found by resource id on the root view rather than through the binding; every failure path
     * shows its empty view, and a tap on it calls loadRankList again.
     */
    public StateLayout stateLayout;
    /**
     * Progress view of the row currently chosen; the voice listener swaps it for the tapped row's
     * view before calling playAudio.
     */
    public CircleProgressImageView playProgress;

    /**
     * Keeps the given page type; the no-argument constructor below leaves rankType to be set from
     * the "param2" argument in initView.
     */
    public RankFragment(String type) {
        this.rankType = type;
    }

    public RankFragment() {
    }

    /**
     * Maps the page type to the request "type": "0"→"2", "1"→"3", "2"→"1", "3"→"4", "4"→"5",
     * "5"→"6"; any other value keeps whatever requestType already held.
     */
    public final void loadRankList() {
        // 将页面类型转换为接口的 type 参数
        if (rankType.equals("0")) {
            requestType = "2";
        } else if (rankType.equals("1")) {
            requestType = "3";
        } else if (rankType.equals("2")) {
            requestType = "1";
        } else if (rankType.equals("3")) {
            requestType = "4";
        } else if (rankType.equals("4")) {
            requestType = "5";
        } else if (rankType.equals("5")) {
            requestType = "6";
        }
        HttpParams params = new HttpParams();
        params.put("secondType", subType);
        params.put("type", requestType);

        // Asynchronous post; all view updates happen in the callback below.
        EasyHttp.post(BaseNetWorkAllApi.APP_RankList)
                .params(params)
                .execute(new SimpleCallBack<String>() {

                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // A non-zero code shows the empty view and returns before the podium,
                            // rank or list are touched, so earlier content stays.
                            if (jsonObject.getInt("code") != 0) {
                                if (stateLayout != null) {
                                    stateLayout.setVisibility(View.VISIBLE);
                                    stateLayout.showEmptyView();
                                }
                                return;
                            }
                            // optJSONArray gives null when "data" is missing or not an array; both
                            // that and an empty array show the empty view, while a non-empty array
                            // hides the state layout before binding.
                            JSONArray jsonArrayData = jsonObject.optJSONArray("data");
                            if (jsonArrayData != null) {
                                if (jsonArrayData.length() > 0) {
                                    if (stateLayout != null)
                                        stateLayout.setVisibility(View.GONE);
                                } else {
                                    if (stateLayout != null) {
                                        stateLayout.setVisibility(View.VISIBLE);
                                        stateLayout.showEmptyView();
                                    }
                                    return;
                                }
                            } else {
                                if (stateLayout != null) {
                                    stateLayout.setVisibility(View.VISIBLE);
                                    stateLayout.showEmptyView();
                                }
                                return;
                            }

                            Gson gson = new Gson();
                            // The response is parsed twice: org.json checks code and data first,
                            // then Gson maps the same text into RankBean for binding.
                            RankBean rankBean = gson.fromJson(response, RankBean.class);
                            List<RankBean.DataBean> rankItems = rankBean.getData();

                            // The podium is filled before the list, so it is updated even when the
                            // size check below later shows the empty view.
                            bindTopThree(rankItems);

                            // Finds the signed-in user by comparing each entry's id with the
                            // cached profile id; the rank shown is index plus one, e.g. a match at
                            // index 4 shows "5". With no match the old rank text stays, and with
                            // several matches the last one wins.
                            MinePersonalBean.DataBean data = UserInfoHelper.getUserInfo(getContext()).getData();
                            for (int i = 0; i < rankItems.size(); i++) {
                                if (rankItems.get(i).getUserId() == data.getId()) {
                                    selfRank.setText(String.valueOf(i + 1));
                                }
                            }
                            // With more than three entries, index 3 to the end replaces the list
                            // rows, e.g. 10 entries give 7 rows. With three or fewer, rankList is
                            // left unchanged and the empty view covers the list area.
                            if (rankItems.size() > 3) {
                                // subList is a view over rankItems; addAll copies its elements
                                // into rankList, so the adapter's list does not depend on the
                                // response list afterwards.
                                List<RankBean.DataBean> subList = rankItems.subList(3, rankItems.size());
                                rankList.clear();
                                rankList.addAll(subList);
                                adapter.notifyDataSetChanged();
                            } else {
                                if (stateLayout != null) {
                                    stateLayout.setVisibility(View.VISIBLE);
                                    stateLayout.showEmptyView();
                                }
                                return;
                            }


                        } catch (JSONException e) {
                            // A JSON error is only logged, so the state layout keeps whatever
                            // visibility it had.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Network or API failure shows the empty view, whose click handler retries
                        // the load.
                        if (stateLayout != null) {
                            stateLayout.setVisibility(View.VISIBLE);
                            stateLayout.showEmptyView();
                        }
                    }

                });
    }

    /**
     * Fills podium slots by list size: one entry fills the first slot, two fill the first and
     * second, three or more fill all three; slots beyond the size keep their earlier content.
     * Names get the VIP style from each entry's flag, and an empty list changes nothing.
     */
    public final void bindTopThree(List<RankBean.DataBean> rankItems) {
        if (rankItems.size() > 0) {
            // Text and images are only set while attached to an activity, because image loading
            // uses it; the click listeners further down are set either way.
            if (getActivity() != null) {

                if (rankItems.size() <= 1) {
                    ImageUtils.loadImageWithErrorHolder(getActivity(), rankItems.get(0).getPic(), firstAvatar);
                    firstNick.setText(rankItems.get(0).getNick());
                    firstId.setText("ID：" + rankItems.get(0).getUserId());
                    if (rankType.equals("5")) {
                        firstScore.setText("" + rankItems.get(0).getTotalMeiLi());
                    } else {
                        firstScore.setText("" + rankItems.get(0).getTotalMoney());
                    }
                    LoginChecker.applyVipStyle(rankItems.get(0).getIsVip(), firstNick);

                } else if (rankItems.size() <= 2) {
                    ImageUtils.loadImageWithErrorHolder(getActivity(), rankItems.get(0).getPic(), firstAvatar);
                    firstNick.setText(rankItems.get(0).getNick());
                    ImageUtils.loadImageWithErrorHolder(getActivity(), rankItems.get(1).getPic(), secondAvatar);
                    secondNick.setText(rankItems.get(1).getNick());
                    firstId.setText("ID：" + rankItems.get(0).getUserId());
                    secondId.setText("ID：" + rankItems.get(1).getUserId());
                    if (rankType.equals("5")) {
                        firstScore.setText("" + rankItems.get(0).getTotalMeiLi());
                        secondScore.setText("" + rankItems.get(1).getTotalMeiLi());
                    } else {
                        firstScore.setText("" + rankItems.get(0).getTotalMoney());
                        secondScore.setText("" + rankItems.get(1).getTotalMoney());
                    }
                    LoginChecker.applyVipStyle(rankItems.get(0).getIsVip(), firstNick);
                    LoginChecker.applyVipStyle(rankItems.get(1).getIsVip(), secondNick);
                } else {
                    ImageUtils.loadImageWithErrorHolder(getActivity(), rankItems.get(0).getPic(), firstAvatar);
                    firstNick.setText(rankItems.get(0).getNick());
                    ImageUtils.loadImageWithErrorHolder(getActivity(), rankItems.get(1).getPic(), secondAvatar);
                    secondNick.setText(rankItems.get(1).getNick());
                    ImageUtils.loadImageWithErrorHolder(getActivity(), rankItems.get(2).getPic(), thirdAvatar);
                    thirdNick.setText(rankItems.get(2).getNick());
                    firstId.setText("ID：" + rankItems.get(0).getUserId());
                    secondId.setText("ID：" + rankItems.get(1).getUserId());
                    thirdId.setText("ID：" + rankItems.get(2).getUserId());
                    if (rankType.equals("5")) {
                        firstScore.setText("" + rankItems.get(0).getTotalMeiLi());
                        secondScore.setText("" + rankItems.get(1).getTotalMeiLi());
                        thirdScore.setText("" + rankItems.get(2).getTotalMeiLi());
                    } else {
                        firstScore.setText("" + rankItems.get(0).getTotalMoney());
                        secondScore.setText("" + rankItems.get(1).getTotalMoney());
                        thirdScore.setText("" + rankItems.get(2).getTotalMoney());
                    }

                    LoginChecker.applyVipStyle(rankItems.get(0).getIsVip(), firstNick);
                    LoginChecker.applyVipStyle(rankItems.get(1).getIsVip(), secondNick);
                    LoginChecker.applyVipStyle(rankItems.get(2).getIsVip(), thirdNick);
                }
            }

            // Each card opens MJPersonalDetailsActivity: for the user's own id only
            // "isSelfOrOther"="self" is sent, otherwise "userid" as a string plus "other". The
            // listener holds this call's rankItems, so a click reads the list from the last bind
            // that set it.
            if (firstCard != null)
                firstCard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (rankItems.get(0).getUserId() == RankFragment.this.userId) {
                            RankFragment.this.startActivity(new Intent(RankFragment.this.getActivity(), MJPersonalDetailsActivity.class).putExtra("isSelfOrOther", "self"));
                        } else {
                            RankFragment.this.startActivity(new Intent(RankFragment.this.getActivity(), MJPersonalDetailsActivity.class).putExtra("userid", rankItems.get(0).getUserId() + "").putExtra("isSelfOrOther", "other"));
                        }
                    }
                });

            // Set only when the list has a second entry, so get(1) in the click is in range; with
            // a shorter list the card keeps any listener from an earlier load.
            if (secondCard != null && rankItems.size() > 1)
                secondCard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (rankItems.get(1).getUserId() == RankFragment.this.userId) {
                            RankFragment.this.startActivity(new Intent(RankFragment.this.getActivity(), MJPersonalDetailsActivity.class).putExtra("isSelfOrOther", "self"));
                        } else {
                            RankFragment.this.startActivity(new Intent(RankFragment.this.getActivity(), MJPersonalDetailsActivity.class).putExtra("userid", rankItems.get(1).getUserId() + "").putExtra("isSelfOrOther", "other"));
                        }
                    }
                });

            // Same rule for the third card: needs at least three entries before get(2) is used.
            if (thirdCard != null && rankItems.size() > 2)
                thirdCard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (rankItems.get(2).getUserId() == RankFragment.this.userId) {
                            RankFragment.this.startActivity(new Intent(RankFragment.this.getActivity(), MJPersonalDetailsActivity.class).putExtra("isSelfOrOther", "self"));
                        } else {
                            RankFragment.this.startActivity(new Intent(RankFragment.this.getActivity(), MJPersonalDetailsActivity.class).putExtra("userid", rankItems.get(2).getUserId() + "").putExtra("isSelfOrOther", "other"));
                        }
                    }
                });


        }

    }

    /**
     * Builds a player for audioUrl only when canPrepare is true, then starts playback
     * asynchronously in onPrepared. URLs containing "caf" are skipped. A tap during preparation
     * finds canPrepare false and builds nothing, so only one player exists at a time.
     */
    public final void playAudio() {
        if (audioUrl.isEmpty()) {
            return;
        }
        // caf 格式不播放
        if (!audioUrl.equals("") && !audioUrl.contains("caf")) {
            try {
                if (canPrepare) {
                    Log.e("语音播放", "mp3UrL===>" + audioUrl);
                    mediaPlayer = new MediaPlayer();
                    // 2.设置播放的数据源
                    mediaPlayer.setDataSource(audioUrl);
                    // 3.设置音频流类型
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    // 4.调用准备方法
                    mediaPlayer.prepareAsync();
                    // Resets the ring before the new clip; onPrepared later gives it the real
                    // duration.
                    playProgress.clearDuration();
                    canPrepare = false;
                }

            } catch (IOException e) {

                // A failed setDataSource releases the half-built player and restores canPrepare,
                // so the next tap can try again from scratch.
                e.printStackTrace();
                if (mediaPlayer != null) {
                    playing = false;
                    canPrepare = true;
                    mediaPlayer.reset();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
            }
            // Runs on every call that leaves a player, so when nothing new was built the same
            // listeners are set again on the existing player.
            if (mediaPlayer != null) {
                // 设置完成监听
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        if (mediaPlayer != null) {
                            // Natural end goes through stopPlayback, which releases the player and
                            // resets the flags so the same row can be replayed.
                            stopPlayback();
                        }
                    }
                });
                //设置播放异常监听
                mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        playing = false;
                        canPrepare = true;
                        if (mediaPlayer != null) {
                            mediaPlayer.reset();
                            mediaPlayer.release();
                            mediaPlayer = null;
                        }
                        // Returning true marks the error handled, so MediaPlayer does not also
                        // call the completion listener, whose stopPlayback would act on the player
                        // already released here.
                        return true;
                    }
                });
                // 设置准备监听，以便在准备好时自动播放音频
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        // Duration is read from the field, which points to the same player as the
                        // parameter at this point, so the ring length matches the clip.
                        playProgress.setDuration(RankFragment.this.mediaPlayer.getDuration());
                        playProgress.play();
                        playing = true;
                        // 音频准备好后自动播放
                        mediaPlayer.start();
                        // Called right after start so the clip plays from the beginning.
                        mediaPlayer.seekTo(0);
                    }
                });
            }

        }
    }

    /**
     * Stops and releases the player. Setting canPrepare to true makes the next playAudio build a new
     * MediaPlayer. Callers must ensure mediaPlayer and playProgress are non-null.
     */
    public final void stopPlayback() {
        mediaPlayer.stop();
        mediaPlayer.release();
        mediaPlayer = null;
        playProgress.stop();
        playing = false;
        canPrepare = true;
    }

    /**
     * Arguments are read first because the adapter below takes rankType and userId; it must run
     * after onCreateView has assigned the self-card views, the state layout and the RecyclerView.
     */
    public void initView() {
        if (getArguments() != null) {
            subType = getArguments().getString("param1");
            rankType = getArguments().getString("param2");
        }

        MinePersonalBean.DataBean data = UserInfoHelper.getUserInfo(getContext()).getData();
        ImageUtils.loadImageWithErrorHolder(getContext(), data.getPic() + "", selfAvatar);
        selfId.setText("ID:" + data.getId());
        // Balance falls back to "0" when the profile has no value.
        balance.setText(data.getMinimgmoney() != null ? data.getMinimgmoney() : "0");
        selfNick.setText(data.getNick());
        stateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadRankList();
            }
        });

        // RecyclerView 设置Adapter
        recyclerView.setLayoutManager(new LinearLayoutManager(
                getActivity(), LinearLayoutManager.VERTICAL, false));
        userId = SharedPreferencesUtils.getInt(getActivity(), "userId", 0);
        adapter = new RankAdapter(rankList, rankType, getActivity(), userId);
        recyclerView.setAdapter(adapter);

        // A first tap stores the URL, position and progress view and plays. A tap on the current
        // row toggles: playing stops it, not playing calls playAudio. A tap on another row
        // switches URL and position, stops the current clip only if playing, swaps the progress
        // view and plays the new clip.
        adapter.setVoicePlayListener(new RankAdapter.VoicePlayListener() {
            @Override
            public void onVoicePlay(int position, CircleProgressImageView circleProgressImageView, String voiceUrl) {
                if (TextUtils.isEmpty(audioUrl)) {
                    Log.e("语音播放", "mp3UrL===>1");
                    audioUrl = voiceUrl;
                    playingIndex = position;
                    playProgress = circleProgressImageView;
                    playAudio();
                } else {
                    Log.e("语音播放", "mp3UrL===>2");
                    if (position == playingIndex) {
                        if (!playing) {
                            playAudio();
                            Log.e("语音播放", "mp3UrL===>4");
                        } else {
                            stopPlayback();
                            Log.e("语音播放", "mp3UrL===>3");
                        }
                    } else {
                        Log.e("语音播放", "mp3UrL===>5");
                        audioUrl = voiceUrl;
                        playingIndex = position;
                        if (playing) {
                            stopPlayback();
                        }
                        // The progress view is replaced after stopPlayback, so the old row's ring
                        // is the one stopped.
                        playProgress = circleProgressImageView;
                        playAudio();
                    }
                }
            }
        });
        // First load; later loads only come from taps on the state layout.
        loadRankList();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = FragmentRankBinding.inflate(inflater, container, false);
        View view = binding.getRoot();

        //头像
        secondAvatar = binding.userAvatar2;
        //皇冠
        firstBadge = binding.imaCrown2;
        //颁奖台 RelativeLayout
        firstPodium = binding.reBack2;
        //名称 TextView
        secondNick = binding.userName2;
        //ID TextView
        firstId = binding.idRank1;
        secondId = binding.idRank2;
        thirdId = binding.idRank3;
        //当前排名的名次 textview
        selfRank = binding.tvNum;
        //当前排名的余额 TextView
        balance = binding.textValue;
        //第二名分值 TextView
        secondScore = binding.tvQuantitySecond;
        //卡片 LinearLayout
        secondCard = binding.llRank2;
        //头像
        firstAvatar = binding.userAvatar1;

        secondBadge = binding.imaCrown1;
        //颁奖台 RelativeLayout
        secondPodium = binding.reBack1;
        //名称 TextView
        firstNick = binding.userName1;
        //第一名分值 TextView
        firstScore = binding.tvQuantityFirst;
        //卡片 LinearLayout
        firstCard = binding.llRank1;
        //LinearLayout
        podiumRow = binding.linearRankBackground;
        //头像
        thirdAvatar = binding.userAvatar3;
        //皇冠
        thirdBadge = binding.imaCrown3;
        //颁奖台 RelativeLayout
        thirdPodium = binding.reBack3;
        //名称 TextView
        thirdNick = binding.userName3;
        //第三名分值 TextView
        thirdScore = binding.tvQuantityThird;
        //用户名称 TextView
        selfNick = binding.tvNameFj;
        //用户ID TextView
        selfId = binding.tvQianming;
        //卡片 LinearLayout
        thirdCard = binding.llRank3;
        //LinearLayout
        bottomBar = binding.llRem;

        recyclerView = binding.recyPeople;
        stateLayout = view.findViewById(R.id.state_layout);
        selfAvatar = binding.headImageFujin;
        // Called last, after every field it uses has been assigned.
        initView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the destroyed view hierarchy is not kept through it.
        binding = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // stopPlayback needs a non-null player, hence the check; pausing the page ends any clip
        // and resets the flags.
        if (mediaPlayer != null) {
            stopPlayback();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hiding the page in a pager also stops playback, again only when a player exists.
        if (!isVisibleToUser && mediaPlayer != null) {
            stopPlayback();
        }
    }
}
