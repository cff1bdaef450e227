/*
 * Shows a server ranking as a three-place podium plus a scrolling list, and plays the voice clips
 * that list rows offer. Its arguments supply secondType and rankType. initView reads them, wires
 * the adapter and the retry tap, then calls requestRankList, whose JSON reply is split between
 * showTopThree and the shared dataList. Voice taps from RankAdapter drive one MediaPlayer through
 * the shared fields playingUrl, playingPosition, playing and canPrepare. onPause and a hidden
 * visibility hint release that player. onCreateView must assign every view field before it calls
 * initView.
 */
package com.torteren.secondmoveliveproject.fragment;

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
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity;
import com.torteren.secondmoveliveproject.bean.RankBean;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.torteren.secondmoveliveproject.view.CircleProgressImageView;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.yuxin.jinyun.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import app.adapter.RankAdapter;

import app.matchui.ImageUtils;

import app.matchui.LoginChecker;

import binding.FragmentRankBinding;

public class RankFragment extends Fragment {

    /**
     * Read from ARG_PARAM1 in initView and sent unchanged as the "secondType" request parameter.
     */
    public String secondType;
    /**
     * Read from ARG_PARAM2; it chooses requestType and, in showTopThree, which score field is
     * shown ("5" selects getTotalMeiLi, anything else getTotalMoney).
     */
    public String rankType;
    /**
     * Set only by the mapping at the top of requestRankList; an unmapped rankType leaves it at its
     * previous value, which is null on first use.
     */
    public String requestType;
    public ImageView firstBadge;
    public RoundedImageView firstAvatar;
    public ImageView secondBadge;
    public RoundedImageView secondAvatar;
    public ImageView thirdBadge;
    public RoundedImageView thirdAvatar;
    public RelativeLayout firstLayer;
    public RelativeLayout secondLayer;
    public RelativeLayout thirdLayer;
    public LinearLayout extraLayout;
    public TextView firstName, firstMoney;
    public TextView secondName, secondMoney;
    public TextView thirdName, thirdMoney;
    public RecyclerView rankList;
    /**
     * The same list instance is handed to RankAdapter, so requestRankList refills it in place with
     * clear and addAll rather than assigning a new list.
     */
    public List<RankBean.DataBean> dataList = new ArrayList<>();
    public RankAdapter adapter;
    /**
     * Comes from the "userId" shared preference with default 0, and is compared against each
     * podium entry's getUserId to choose between the self and other profile screens.
     */
    public int userId;
    /**
     * At most one player exists at a time; it is null whenever nothing is prepared, because
     * stopPlayer and the error listener release it and null it out.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Empty until the first voice tap; stopPlayer does not clear it, so a later tap on the same
     * row replays this URL.
     */
    public String playingUrl = "";
    public int playingPosition = -1;
    //控制当前是否在播放声音
    public boolean playing;
    //控制在结束播放之后  回复状态
    public boolean canPrepare = true;
    /**
     * Progress icon of the row bound to the current player; the voice listener swaps it only after
     * stopping the old player, so the old icon gets stopped.
     */
    public CircleProgressImageView audioProgress;

    public LinearLayout firstItem;
    public LinearLayout secondItem;
    public LinearLayout thirdItem;

    /**
     * The framework recreates fragments through a public no-argument constructor, so parameters
     * travel in the arguments Bundle set by newInstance.
     */
    public RankFragment() {
        // Required empty public constructor
    }

    /**
     * param1 becomes secondType and param2 becomes rankType once initView reads the Bundle;
     * keeping them as arguments lets them survive recreation.
     */
    public static RankFragment newInstance(String param1, String param2) {
        RankFragment fragment = new RankFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 获取全服榜接口
     */
    public final void requestRankList() {
        // Translates the tab's rankType into the server's type code, for example rankType "0"
        // sends type "2" and "2" sends "1"; "3" to "5" map to "4" to "6".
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
        params.put("secondType", secondType);
        params.put("type", requestType);

        PostRequest myPostRequest = EasyHttp.post(BaseNetWorkAllApi.APP_RankList);
        myPostRequest.params(params).accessToken(true).timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String response) {
                        // Every failure path below shows the empty view: a non-zero code, a
                        // missing or empty "data" array, or an onError callback; a JSONException
                        // is only printed and leaves the state layout as it was.
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                if (jsonObject.optJSONArray("data") != null) {
                                    if (jsonObject.optJSONArray("data").length() > 0) {
                                        // Hidden first so that podium data is not covered by the
                                        // empty view.
                                        if (stateLayout != null) {
                                            stateLayout.setVisibility(View.GONE);
                                        }
                                        Gson gson = new Gson();
                                        RankBean bean = gson.fromJson(response, RankBean.class);
                                        List<RankBean.DataBean> beans = bean.getData();
                                        // The podium receives the whole list and reads indices 0
                                        // to 2 itself.
                                        showTopThree(beans);
                                        // Entries from rank four onward go to the list; with 10
                                        // entries, subList(3, 10) yields 7 rows, and addAll copies
                                        // them into dataList.
                                        if (beans.size() > 3) {
                                            List<RankBean.DataBean> listEntries = beans.subList(3, beans.size());
                                            dataList.clear();
                                            dataList.addAll(listEntries);
                                            adapter.notifyDataSetChanged();
                                        } else {
                                            if (stateLayout != null) {
                                                stateLayout.setVisibility(View.VISIBLE);
                                                stateLayout.showEmptyView();
                                            }
                                        }
                                    } else {
                                        if (stateLayout != null) {
                                            stateLayout.setVisibility(View.VISIBLE);
                                            stateLayout.showEmptyView();
                                        }
                                    }
                                } else {
                                    if (stateLayout != null) {
                                        stateLayout.setVisibility(View.VISIBLE);
                                        stateLayout.showEmptyView();
                                    }
                                }
                            } else {
                                if (stateLayout != null) {
                                    stateLayout.setVisibility(View.VISIBLE);
                                    stateLayout.showEmptyView();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (stateLayout != null) {
                            stateLayout.setVisibility(View.VISIBLE);
                            stateLayout.showEmptyView();
                        }
                    }
                });
    }

    /**
     * 显示前三名
     *
     * @param items
     */
    public final void showTopThree(List<RankBean.DataBean> items) {
        // An empty list leaves the podium untouched and attaches no click listeners.
        if (items.size() > 0) {
            // Image loading needs a context, so filling the podium is skipped while detached; the
            // click listeners below are still attached.
            if (getActivity() != null) {
                // With one entry, the second and third slots are INVISIBLE rather than GONE, so
                // they keep their layout space and the first place stays where it was.
                if (items.size() <= 1) {
                    //只有第一名 展示第一名
                    firstItem.setVisibility(View.VISIBLE);
                    secondItem.setVisibility(View.INVISIBLE);
                    thirdItem.setVisibility(View.INVISIBLE);

                    ImageUtils.loadImageWithErrorHolder(getActivity(), items.get(0).getPic(), firstAvatar);
                    firstName.setText(items.get(0).getNick());
                    // "" + turns the numeric score into text; only rankType "5" shows
                    // getTotalMeiLi.
                    if (rankType.equals("5")) {
                        firstMoney.setText("" + items.get(0).getTotalMeiLi());
                    } else {
                        firstMoney.setText("" + items.get(0).getTotalMoney());
                    }
                    //处理VIP昵称样式
                    LoginChecker.applyVipStyle(items.get(0).getIsVip(), firstName);
                } else if (items.size() <= 2) {
                    //只有第一名、第二名 展示前两名
                    firstItem.setVisibility(View.VISIBLE);
                    secondItem.setVisibility(View.VISIBLE);
                    thirdItem.setVisibility(View.INVISIBLE);

                    ImageUtils.loadImageWithErrorHolder(getActivity(), items.get(0).getPic(), firstAvatar);
                    firstName.setText(items.get(0).getNick());
                    ImageUtils.loadImageWithErrorHolder(getActivity(), items.get(1).getPic(), secondAvatar);
                    secondName.setText(items.get(1).getNick());
                    if (rankType.equals("5")) {
                        firstMoney.setText("" + items.get(0).getTotalMeiLi());
                        secondMoney.setText("" + items.get(1).getTotalMeiLi());
                    } else {
                        firstMoney.setText("" + items.get(0).getTotalMoney());
                        secondMoney.setText("" + items.get(1).getTotalMoney());
                    }
                    //处理VIP昵称样式
                    LoginChecker.applyVipStyle(items.get(0).getIsVip(), firstName);
                    LoginChecker.applyVipStyle(items.get(1).getIsVip(), secondName);
                } else {
                    //有第一名、第二名、第三名 展示三名
                    firstItem.setVisibility(View.VISIBLE);
                    secondItem.setVisibility(View.VISIBLE);
                    thirdItem.setVisibility(View.VISIBLE);

                    ImageUtils.loadImageWithErrorHolder(getActivity(), items.get(0).getPic(), firstAvatar);
                    firstName.setText(items.get(0).getNick());

                    ImageUtils.loadImageWithErrorHolder(getActivity(), items.get(1).getPic(), secondAvatar);
                    secondName.setText(items.get(1).getNick());

                    ImageUtils.loadImageWithErrorHolder(getActivity(), items.get(2).getPic(), thirdAvatar);
                    thirdName.setText(items.get(2).getNick());
                    if (rankType.equals("5")) {
                        firstMoney.setText("" + items.get(0).getTotalMeiLi());
                        secondMoney.setText("" + items.get(1).getTotalMeiLi());
                        thirdMoney.setText("" + items.get(2).getTotalMeiLi());
                    } else {
                        firstMoney.setText("" + items.get(0).getTotalMoney());
                        secondMoney.setText("" + items.get(1).getTotalMoney());
                        thirdMoney.setText("" + items.get(2).getTotalMoney());
                    }
                    //处理VIP昵称样式
                    LoginChecker.applyVipStyle(items.get(0).getIsVip(), firstName);
                    LoginChecker.applyVipStyle(items.get(1).getIsVip(), secondName);
                    LoginChecker.applyVipStyle(items.get(2).getIsVip(), thirdName);
                }
            }

            // Each listener captures items and reads its slot when tapped; the current user opens
            // PersonalDetailsActivity with only "isSelfOrOther" = "self", and anyone else also
            // gets "userid" passed as a string.
            firstItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (items.get(0).getUserId() == userId) {
                        //点击自己跳转到个人中心
                        startActivity(new Intent(getActivity(), PersonalDetailsActivity.class)
                                .putExtra("isSelfOrOther", "self"));
                    } else {
                        //点击别人跳转到个人中心 带userID
                        startActivity(new Intent(getActivity(), PersonalDetailsActivity.class)
                                .putExtra("userid", "" + items.get(0).getUserId())
                                .putExtra("isSelfOrOther", "other"));
                    }
                }
            });
            secondItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (items.get(1).getUserId() == userId) {
                        //点击自己跳转到个人中心
                        startActivity(new Intent(getActivity(), PersonalDetailsActivity.class)
                                .putExtra("isSelfOrOther", "self"));
                    } else {
                        //点击别人跳转到个人中心 带userID
                        startActivity(new Intent(getActivity(), PersonalDetailsActivity.class)
                                .putExtra("userid", "" + items.get(1).getUserId())
                                .putExtra("isSelfOrOther", "other"));
                    }
                }
            });
            thirdItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (items.get(2).getUserId() == userId) {
                        //点击自己跳转到个人中心
                        startActivity(new Intent(getActivity(), PersonalDetailsActivity.class)
                                .putExtra("isSelfOrOther", "self"));
                    } else {
                        //点击别人跳转到个人中心 带userID
                        startActivity(new Intent(getActivity(), PersonalDetailsActivity.class)
                                .putExtra("userid", "" + items.get(2).getUserId())
                                .putExtra("isSelfOrOther", "other"));
                    }
                }
            });
        }
    }

    /**
     * Builds a new player only while canPrepare is true and starts it from onPrepared; canPrepare
     * stays false until stopPlayer or the error listener resets it, so repeated taps during
     * preparation or playback create no second player.
     */
    public final void playAudio() {
        if (playingUrl.isEmpty()) {
            return;
        }
        // URLs that contain "caf" return without touching the player, the icon or the flags.
        if ((!playingUrl.equals("")) && (!playingUrl.contains("caf"))) {
            try {
                if (canPrepare) {
                    Log.e("语音播放", "mp3UrL===>" + playingUrl);
                    // A fresh player for each attempt; callers must have released the previous
                    // one, which the voice listener does with stopPlayer before switching rows.
                    mediaPlayer = new MediaPlayer();
                    mediaPlayer.setDataSource(playingUrl);
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    // prepareAsync returns at once; playback begins only in the OnPreparedListener
                    // attached below.
                    mediaPlayer.prepareAsync();
                    // Resets the row icon, whose real duration is only known once preparation
                    // finishes.
                    audioProgress.clearDuration();
                    canPrepare = false;
                }
            } catch (IOException e) {
                e.printStackTrace();
                if (mediaPlayer != null) {
                    playing = false;
                    canPrepare = true;
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
            }
            // Listeners are attached after prepareAsync, and they are attached again on every call
            // that finds a live player, which replaces the earlier ones.
            if (mediaPlayer != null) {
                //监听音频播放完的代码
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
                        playing = false;
                        canPrepare = true;
                        return true;
                    }
                });
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        audioProgress.setDuration(mediaPlayer.getDuration());
                        audioProgress.play();
                        playing = true;
                        mp.start();
                        mp.seekTo(0);
                    }
                });
            }
        }
    }

    /**
     * Requires a non-null mediaPlayer and audioProgress; callers check mediaPlayer first or rely
     * on playing being true, which onPrepared sets only with a live player.
     */
    public final void stopPlayer() {
        mediaPlayer.stop();
        mediaPlayer.release();
        mediaPlayer = null;
        audioProgress.stop();
        playing = false;
        canPrepare = true;
    }

    /**
     * Depends on onCreateView having assigned stateLayout and rankList; without arguments,
     * secondType and rankType stay null.
     */
    public void initView() {
        if (getArguments() != null) {
            secondType = getArguments().getString(ARG_PARAM1);
            rankType = getArguments().getString(ARG_PARAM2);
        }
        stateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //请求接口
                requestRankList();
            }
        });
        rankList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // Read before the adapter is built, because RankAdapter receives it in its constructor.
        userId = SharedPreferencesUtils.getInt(getActivity(), "userId", 0);
        adapter = new RankAdapter(dataList, rankType, getActivity(), userId);
        rankList.setAdapter(adapter);
        // Example trace: the first tap on row 2 stores its URL and plays; a second tap while it
        // plays stops it; a third tap plays the same URL again; a tap on row 5 then stops row 2,
        // rebinds the icon and plays row 5.
        adapter.setVoicePlayListener(new RankAdapter.VoicePlayListener() {
            @Override
            public void onVoicePlay(int position, CircleProgressImageView mIcon, String url) {
                if (TextUtils.isEmpty(playingUrl)) {
                    Log.e("语音播放", "mp3UrL===>1");
                    playingUrl = url;
                    playingPosition = position;
                    audioProgress = mIcon;
                    playAudio();
                } else {
                    Log.e("语音播放", "mp3UrL===>2");
                    // A tap on the same row while it is still preparing finds playing false, and
                    // playAudio then skips preparation because canPrepare is false.
                    if (position == playingPosition) {
                        if (!playing) {
                            playAudio();
                            Log.e("语音播放", "mp3UrL===>4");
                        } else {
                            stopPlayer();
                            Log.e("语音播放", "mp3UrL===>3");
                        }
                    } else {
                        Log.e("语音播放", "mp3UrL===>5");
                        //结束前一次的播放，开启新的录播放
                        playingUrl = url;
                        playingPosition = position;
                        // The old player is stopped while audioProgress still refers to the old
                        // row, so that icon stops before the new one is bound.
                        if (mediaPlayer != null) {
                            stopPlayer();
                        }
                        audioProgress = mIcon;
                        playAudio();
                    }
                }
            }
        });
        requestRankList();
    }

    @Override
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rank, container, false);
        // The binding is built over the view just inflated, and the fields below copy its views
        // for use by the other methods.
        binding = FragmentRankBinding.bind(view);
        secondAvatar = binding.secondAvatar;
        secondBadge = binding.secondBadge;
        secondLayer = binding.secondLayer;
        secondName = binding.secondName;
        secondMoney = binding.secondMoney;
        secondItem = binding.secondItem;
        firstAvatar = binding.firstAvatar;
        firstBadge = binding.firstBadge;
        firstLayer = binding.firstLayer;
        firstName = binding.firstName;
        firstMoney = binding.firstMoney;
        firstItem = binding.firstItem;
        thirdAvatar = binding.thirdAvatar;
        thirdBadge = binding.thirdBadge;
        thirdLayer = binding.thirdLayer;
        thirdName = binding.thirdName;
        thirdMoney = binding.thirdMoney;
        thirdItem = binding.thirdItem;
        extraLayout = binding.extraLayout;
        rankList = binding.rankList;
        //加载状态布局
        stateLayout = view.findViewById(R.id.state_layout);

        // Runs last, once every view field it and requestRankList use has been assigned.
        initView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Releases the player when the fragment pauses, so audio does not keep playing in the
     * background and the next tap prepares from scratch.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mediaPlayer != null) {
            stopPlayer();
        }
    }

    /**
     * Only a hint of not visible stops playback; becoming visible neither resumes audio nor
     * reloads the ranking.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            if (mediaPlayer != null) {
                stopPlayer();
            }
        }
    }

    /**
     * Bundle keys shared by newInstance, which writes them, and initView, which reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    public StateLayout stateLayout;
    public FragmentRankBinding binding;
}
