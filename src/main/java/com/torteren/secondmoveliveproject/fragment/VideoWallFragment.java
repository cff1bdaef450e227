/*
 * Shows recommended videos as cards in a ViewPager. One ExoPlayer and one PlayerView are moved
 * into whichever page is selected and loop that page's video. A separate MediaPlayer plays a
 * card's voice-signature clip and pauses the video while it sounds; stopVoice ends the clip and
 * resumes the video. isResume records whether the fragment is shown and gates every resume of the
 * video, while isIdle keeps a second voice player from being created. Tapping a card's video
 * button stores the card in currentVideo and runs three POST requests in turn (status, balance,
 * match), ending in a video call through ChatLauncher.
 */
package com.torteren.secondmoveliveproject.fragment;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.OptIn;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.base.BaseFragment;
import com.torteren.secondmoveliveproject.bean.VideoWallBean;
import com.torteren.secondmoveliveproject.bean.WrapperBean;
import com.torteren.secondmoveliveproject.view.viewpager.CardTransformer;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;
import com.yuxin.jinyun.R;

import media.DataSourceFactoryProvider;
import player.PlayerViewHelper;
import player.VideoPreloader;

import app.adapter.VideoWallAdapter4;
import databinding.VideoWallBinding;
import app.matchui.RechargeDialog;

import app.videocall.ChatLauncher;
import reflect.TypeReference;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoWallFragment extends BaseFragment {
    private ViewPager viewPager;
    private PlayerView videoView;
    /**
     * Shared by all pages; initPlayer creates it, and onDestroy releases it and sets it to null.
     */
    private ExoPlayer exoPlayer;
    private MediaPlayer voicePlayer;
    /**
     * Icon of the clip that is playing or was last tapped; playVoice compares against it to
     * toggle, and stopVoice clears it.
     */
    private ImageView currentVoiceView;
    private VideoWallAdapter4 adapter;
    private VideoWallBean currentVideo;
    /**
     * Page the player is attached to; onPageSelected ignores a position equal to it.
     */
    private int currentPosition = 0;
    /**
     * isResume is false only while the fragment is hidden; isIdle is true while no voice player
     * has been started.
     */
    private boolean isResume = true, isIdle = true;
    private VideoWallBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_video_wall;
    }

    @Override
    public void bindViews(View parent) {
        binding = VideoWallBinding.bind(parent);
        viewPager = binding.viewPager;
    }

    @Override
    public void initView() {
        // The list arrives through a callback, and that callback calls playItem, which needs the
        // pager listener and the player that the next two calls set up.
        loadRecommendList();
        setupPager();
        initPlayer();
    }

    @OptIn(markerClass = UnstableApi.class)
    private void initPlayer() {
        exoPlayer = new ExoPlayer.Builder(requireContext()).setMediaSourceFactory(new DefaultMediaSourceFactory(DataSourceFactoryProvider.getDataSourceFactory(requireContext()))).build();
        // Loops the current video until another page is selected.
        exoPlayer.setRepeatMode(Player.REPEAT_MODE_ONE);
        // One PlayerView is built in code and reused; playItem moves it from page to page.
        videoView = new PlayerView(requireContext());
        videoView.setUseController(false);
        videoView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
        videoView.setPlayer(exoPlayer);
    }

    private void setupPager() {
        // Keeps four pages on each side attached, so findHolderByPosition can find a selected
        // page's holder among the pager's children.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setPageMargin(50);
        // With clipping off and a 50-pixel margin, parts of the neighbouring cards stay visible
        // beside the current one, shaped by CardTransformer.
        viewPager.setClipChildren(false);
        viewPager.setPageTransformer(true, new CardTransformer());
        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            private int lastPosition;
            private boolean movingBack;

            @Override
            public void onPageScrollStateChanged(int state) {
                // Remembers the page where a drag began, so onPageScrolled can tell whether the
                // scroll moves back to a lower position.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    lastPosition = viewPager.getCurrentItem();
                }
            }

            @Override
            public void onPageScrolled(int position, float offset, int pixels) {
                if (position != lastPosition) {
                    movingBack = position < lastPosition;
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Skips the page already playing, so the first page, which loadRecommendList
                // starts directly, is not restarted.
                if (position != currentPosition) {
                    playItem(position);
                }
            }
        });
    }

    /**
     * Moves the shared player into the page at position and starts its video. Any voice clip is
     * stopped first. Nothing plays when the list is empty, when the page's holder is not attached,
     * or when the video URL is empty.
     */
    private void playItem(int position) {
        if (adapter.getCount() == 0) return;
        currentPosition = position;
        stopVoice();
        VideoWallBean video = adapter.getVideo(position);
        VideoWallAdapter4.VideoWallHolder holder = findHolderByPosition(position);
        if (holder == null) return;
        if (!TextUtils.isEmpty(video.getVideo())) {
            // Preload the current video and up to two following ones
            ArrayList<String> urls = new ArrayList<>();
            // The upper bound is clamped to the last index; for example, position 3 in a list of 5
            // preloads only indices 3 and 4.
            for (int i = position, t = Math.min(position + 2, adapter.getCount() - 1); i <= t; i++)
                urls.add(adapter.getVideo(i).getVideo());
            VideoPreloader.preload(requireContext(), urls);
            // Removes the view from its previous page so it can be added to this one, since a view
            // can have only one parent.
            PlayerViewHelper.detach(videoView);
            exoPlayer.setMediaItem(MediaItem.fromUri(video.getVideo()));
            exoPlayer.prepare();
            // Index 0 places the video below the card's other children.
            holder.frameLayout.addView(videoView, 0);
            if (isResume) {
                System.out.println("xy---> changeItem  isResume  true");
                exoPlayer.play();
            } else {
                exoPlayer.pause();
            }
        }
    }

    /**
     * Toggles the voice clip for a card. Tapping the current icon stops the clip. Tapping another
     * icon resets the previous one and makes the new one current; when isIdle is true, it then
     * prepares the clip asynchronously and pauses the video. With an empty URL or one containing
     * "caf", the new icon becomes current but nothing plays.
     */
    private void playVoice(String mp3UrL, ImageView voiceView) {
        if (currentVoiceView != null)
            Glide.with(requireContext()).load(R.drawable.home_voice_start).into(currentVoiceView);
        if (currentVoiceView != voiceView) {
            currentVoiceView = voiceView;
            if (mp3UrL.isEmpty()) return;
            if (mp3UrL.equals("") || mp3UrL.contains("caf")) return;
            Glide.with(this).asGif().load(R.drawable.voice_play).into(voiceView);
            try {
                // Only one voice player may exist; stopVoice and the failure path below reset
                // isIdle.
                if (isIdle) {
                    Log.e("语音播放", "mp3UrL===>" + mp3UrL);
                    voicePlayer = new MediaPlayer();
                    voicePlayer.setDataSource(mp3UrL);
                    voicePlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    voicePlayer.prepareAsync();
                    isIdle = false;
                    System.out.println("xy---> startPlay  pause " + isResume);
                    // Pauses the video as soon as preparation starts, not when the sound begins.
                    exoPlayer.pause();
                }
            } catch (IOException e) {
                e.printStackTrace();
                if (voicePlayer != null) {
                    isIdle = true;
                    voicePlayer.stop();
                    voicePlayer.release();
                    voicePlayer = null;
                }
            }

            // Listeners are attached after prepareAsync; preparation completes later, through
            // onPrepared.
            if (voicePlayer != null) {
                voicePlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        if (voicePlayer != null) {
                            stopVoice();
                        }
                    }
                });
                voicePlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        // Returning true marks the error as handled, so MediaPlayer does not also
                        // call the completion listener; stopVoice then resets the icon and resumes
                        // the video.
                        if (voicePlayer != null) {
                            voicePlayer.stop();
                            voicePlayer.release();
                            voicePlayer = null;
                        }
                        stopVoice();
                        return true;
                    }
                });
                voicePlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        mediaPlayer.start();
                        mediaPlayer.seekTo(0);
                    }
                });
            }
        } else {
            // The same icon tapped again acts as a stop button.
            stopVoice();
        }
    }

    /**
     * Stops and releases the clip and resets its icon. Video resumes only while the
     * fragment is shown and the player exists; exoPlayer is null after onDestroy.
     */
    private void stopVoice() {
        if (currentVoiceView != null)
            Glide.with(requireContext()).load(R.drawable.home_voice_start).into(currentVoiceView);
        // With no icon current, a tap on the same icon plays its clip again.
        currentVoiceView = null;
        if (voicePlayer != null) {
            voicePlayer.stop();
            voicePlayer.release();
            voicePlayer = null;
        }
        isIdle = true;
        if (exoPlayer != null && isResume) {
            System.out.println("xy---> stopAudio  isResume  true");
            exoPlayer.play();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        exoPlayer.release();
        // Set to null so that a stopVoice reached after this point does not touch the released
        // player.
        exoPlayer = null;
        VideoPreloader.release();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // isResume follows visibility, so stopVoice and playItem do not resume video while the
        // fragment is hidden.
        isResume = !hidden;
        if (hidden) {
            stopVoice();
            System.out.println("xy---> onHiddenChanged  pause " + isResume);
            exoPlayer.pause();
            VideoPreloader.release();
        } else loadRecommendList();
    }

    @Override
    public void onResume() {
        super.onResume();
        System.out.println("xy---> onResume  isResume  true");
        if (isResume) exoPlayer.play();
    }

    @Override
    public void onStop() {
        super.onStop();
        // stopVoice itself resumes the video while isResume is true, so the pause must come after
        // it to leave the video stopped.
        stopVoice();
        System.out.println("xy---> onStop  pause " + isResume);
        exoPlayer.pause();
    }

    /**
     * Fetches the recommended list and rebuilds the pager with a new adapter. The isAdded check
     * drops a response that arrives after the fragment has left its activity, before any view or
     * context is used. A nonzero code or a network error leaves the current pager as it is.
     */
    private void loadRecommendList() {
        EasyHttp.post(BaseNetWorkAllApi.APP_RECOMMEND_VIDEO_WALL_LIST).execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                hideLoading();
                if (!isAdded()) return;
                // The anonymous TypeReference subclass keeps the generic type, so Gson builds
                // VideoWallBean items inside the list.
                WrapperBean bean = new Gson().fromJson(response, new TypeReference<WrapperBean<ArrayList<VideoWallBean>>>() {
                }.getType());
                if (bean.code == 0) {
                    // Reset before the new adapter so that playItem below starts at the first
                    // page.
                    currentPosition = 0;
                    adapter = new VideoWallAdapter4((List<VideoWallBean>) bean.data);
                    adapter.listener = new VideoWallAdapter4.VideoWallListener() {
                        @Override
                        public void onVideoClick(VideoWallBean video) {
                            currentVideo = video;
                            checkVideoStatus();
                        }

                        @Override
                        public void onVoiceClick(VideoWallBean video, ImageView view) {
                            playVoice(video.getVoiceSignature(), view);
                        }
                    };
                    viewPager.setAdapter(adapter);
                    // Even if onPageSelected reports page 0, currentPosition is already 0 and the
                    // listener would skip it, so the first video is started here.
                    playItem(currentPosition);
                }
            }

            @Override
            public void onError(ApiException e) {
                hideLoading();
            }
        });
    }

    /**
     * Checks only videoStatus, since only video calls start from this screen; a request error ends
     * the chain without a message.
     */
    private void checkVideoStatus() {
        if (currentVideo == null) return;
        PostRequest request = EasyHttp.post(BaseNetWorkAllApi.APP_USERCHATSTATUS)
                .params("toUserId", "" + currentVideo.getTengxuncode());
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.optInt("code") == 0) {
                        JSONObject data = jsonObject.optJSONObject("data");
                        String videoStatus = data.optString("videoStatus");
                        if ("1".equals(videoStatus)) {
                            checkBalance();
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
            }
        });
    }

    /**
     * Always asks about a video call (type "2"); an isEnoughVideo of "0" opens a RechargeDialog
     * instead of the match request. The isAdded check comes first because both outcomes need the
     * activity.
     */
    private void checkBalance() {
        PostRequest request = EasyHttp.post(BaseNetWorkAllApi.isHAVEBALANCE)
                .params("tengxuncode", "" + currentVideo.getTengxuncode())
                .params("type", "2");
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                if (!isAdded()) return;
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.optInt("code") == 0) {
                        JSONObject data = jsonObject.optJSONObject("data");
                        String free = data.optString("free");
                        String isEnoughVideo = data.optString("isEnoughVideo");
                        String isEnoughVoice = data.optString("isEnoughVoice");
                        if (isEnoughVideo.equals("0")) {
                            RechargeDialog dialog = new RechargeDialog(requireActivity());
                            dialog.setPayCallback(new RechargeDialog.PayCallback() {
                                @Override
                                public void onPaySuccess() {

                                }
                            });
                            dialog.getDialog().show();
                        } else {
                            requestMatch();
                        }
                    } else ToastUtil.toastShortMessage(jsonObject.optString("msg"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /**
     * The loading state shown here is hidden in both callbacks. Only a "jieguo" of "1" starts the
     * video call, using the card's getId and getTengxuncode values; any other value shows a busy
     * toast.
     */
    private void requestMatch() {
        HttpParams params = new HttpParams();
        params.put("txCode", "" + currentVideo.getTengxuncode());
        showLoading();
        PostRequest request = EasyHttp.post(BaseNetWorkAllApi.APP_whetherToMatchInTheVideo).params(params).accessToken(true).timeStamp(true);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                hideLoading();
                if (!isAdded()) return;
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getInt and getString throw JSONException on missing keys, and the catch only
                    // logs it; a nonzero code ends the chain without a message.
                    if (jsonObject.getInt("code") == 0) {
                        String dataText = jsonObject.getString("data");
                        // The "data" value is JSON text, so it is parsed a second time.
                        JSONObject dataObject = new JSONObject(dataText);
                        String jieguo = dataObject.getString("jieguo");
                        if (jieguo.equals("1")) {
                            ChatLauncher.INSTANCE.startVideoCall(requireActivity(), "" + currentVideo.getId(), "" + currentVideo.getTengxuncode());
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
            }
        });
    }

    /**
     * Scans the pager's attached page views, casts each view's tag to VideoWallHolder, and returns
     * the holder whose position matches; null means that page's view is not attached at the
     * moment.
     */
    private VideoWallAdapter4.VideoWallHolder findHolderByPosition(int position) {
        int childCount = viewPager.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = viewPager.getChildAt(i);
            VideoWallAdapter4.VideoWallHolder holder = (VideoWallAdapter4.VideoWallHolder) child.getTag();
            if (holder.position == position)
                return holder;
        }
        return null;
    }
}
