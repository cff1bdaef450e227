/*
 * Plays a single video, full screen, from a URL passed in through the "videoUrl" extra, usually
 * via start. onCreate binds the layout and calls initView, which reads the URL, shows a cover
 * image and builds the ExoPlayer. A player listener hides the cover and loading views when
 * playback is ready and shows a replay view when it ends; tapping that view restarts playback from
 * zero. The player plays again in onResume and is released in onDestroy.
 */
package com.torteren.secondmoveliveproject.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.OptIn;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torteren.secondmoveliveproject.base.BaseActivityNew;
import com.yuxin.jinyun.R;

import media.DataSourceFactoryProvider;

import app.binding.PlayVideoActivityBinding;
import app.matchui.ImageLoader;

@Route(path =  "/video/zb_play"
)
public class ZbPlayVideoActivity extends BaseActivityNew {

    public PlayVideoActivityBinding binding;

    /**
     * Opens this screen through the router path declared above, with the URL under the same
     * "videoUrl" key that initView reads.
     */
    public static void start(Context context, String videoUrl) {
        ARouter.getInstance().build("/video/zb_play")
                .withString("videoUrl", videoUrl)
                .navigation(context);
    }

    public ExoPlayer player;
    public String videoUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PlayVideoActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.ivClose.setOnClickListener(this::onViewClicked);
        binding.replayView.setOnClickListener(this::onViewClicked);
        initView();
    }

    @OptIn(markerClass = UnstableApi.class)
    public final void initPlayer() {

        // The media source factory uses the data source factory from DataSourceFactoryProvider, so
        // loading goes through that provider.
        player = new ExoPlayer.Builder(this)
                .setMediaSourceFactory(new DefaultMediaSourceFactory(DataSourceFactoryProvider.getDataSourceFactory(this)))
                .build();
        binding.textureView.setPlayer(player);

        // With repeat off, playback reaches the ended state, and the listener then shows the
        // replay view.
        player.setRepeatMode(Player.REPEAT_MODE_OFF);
        player.setPlayWhenReady(true);
        player
                .setMediaItem((MediaItem.fromUri(videoUrl)));
        player.prepare();

        // STATE_READY hides both the loading view and the cover; STATE_ENDED leaves the last frame
        // and shows the replay view.
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                if (state == Player.STATE_READY) {
                    // 播放准备完毕
                    binding.tvLoading.setVisibility(View.GONE);
                    binding.ivVideoFirst.setVisibility(View.GONE);
                } else if (state == Player.STATE_ENDED) {
                    binding.replayView.setVisibility(View.VISIBLE);
                }
            }
        });

    }


    /**
     * The URL must be read before initPlayer, which builds the media item from it. The cover is
     * loaded from the video URL itself.
     */
    public void initView() {
        videoUrl = getIntent().getStringExtra("videoUrl");
        binding.textureView.setKeepScreenOn(true);

        ImageLoader.INSTANCE.loadImage(videoUrl, binding.ivVideoFirst);
        // Created on the main thread, this handler hides the loading view 800 ms later whether or
        // not the player is ready yet.
        Handler handler = new Handler() {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                binding.tvLoading.setVisibility(View.GONE);
            }
        };
        handler.sendEmptyMessageDelayed(10, 800);
        initPlayer();


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check and reset keep onResume and release from using a player that has already
        // been released.
        if (player != null) {
            player.release();
            player = null;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        if (player != null) {
            player.play();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (player != null) {
            player.pause();
        }
    }


    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_close) {
            onBackPressed();
            finish();
        } else if (id == R.id.rl_replay_view) {
            binding.replayView.setVisibility(View.GONE);
            // Replay relies on the player still existing, which holds from onCreate until
            // onDestroy.
            player.seekTo(0);
            player.play();
        }
    }


}
