/*
 * Plays one video url on loop through a shared ExoPlayer. Callers must set url and playerView
 * before play, which builds the player on the first call and only resumes it later. pause and play
 * do nothing while context is null, and release drops the player so that the next play builds a
 * new one.
 */
package app.matchui;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.OptIn;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.ui.PlayerView;

import media.DataSourceFactoryProvider;

public class VideoPlayerManager {
    public static volatile VideoPlayerManager instance;
    public Context context;
    public PlayerView playerView;
    public ExoPlayer player;
    public String url;

    public VideoPlayerManager(Context context) {
        this.context = context;
    }

    /**
     * Double-checked singleton: only the first caller's context is kept, and contexts passed later
     * are ignored.
     */
    public static VideoPlayerManager getInstance(Context context) {
        if (instance == null) {
            synchronized (VideoPlayerManager.class) {
                if (instance == null) {
                    instance = new VideoPlayerManager(context);
                }
            }
        }
        return instance;
    }

    public void pause() {
        // With no context, nothing happens; with no player, pausing is also a no-op.
        if (context == null) {
            return;
        }
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    public void play() {
        if (context == null) {
            return;
        }
        // An existing player is only resumed; a changed url takes effect only after release or a
        // direct initPlayer call.
        if (player != null) {
            player.setPlayWhenReady(true);
        } else {
            initPlayer();
        }
    }

    @OptIn(markerClass = UnstableApi.class)
    public void initPlayer() {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Any earlier player is released before a new one is built, so only one is alive at a
        // time.
        release();
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(
                context, new AdaptiveTrackSelection.Factory());
        DefaultLoadControl loadControl = new DefaultLoadControl();
        player = new ExoPlayer.Builder(context).setTrackSelector(trackSelector).setLoadControl(loadControl).build();
        // Repeats the single item forever, so the video loops.
        player.setRepeatMode(ExoPlayer.REPEAT_MODE_ONE);
        Uri uri = Uri.parse(url);
        ProgressiveMediaSource source = new ProgressiveMediaSource.Factory(DataSourceFactoryProvider.getDataSourceFactory(context))
                .createMediaSource(MediaItem.fromUri(uri));
        player.setMediaSource(source);
        player.prepare();
        // playerView must be set by this point, or this line throws.
        playerView.setPlayer(player);
        player.setPlayWhenReady(true);
    }

    /**
     * Safe to call twice: the second call finds player null.
     */
    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
