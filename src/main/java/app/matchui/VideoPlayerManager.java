package app.matchui;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.OptIn;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.r_2;
import androidx.media3.ui.PlayerView;

import media.DataSourceFactoryProvider;

public class VideoPlayerManager {
    /**
     * volatile, so the double-checked lock in getInstance publishes a fully built instance.
     */
    public static volatile VideoPlayerManager instance;
    public Context context;
    public PlayerView playerView;
    public ExoPlayer player;
    public String url;

    public VideoPlayerManager(Context context) {
        this.context = context;
    }

    /**
     * Only the first caller's context is kept. Later contexts are ignored.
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
        if (context == null) {
            return;
        }
        if (player != null) {
            player.n(false);
        }
    }

    /**
     * With no player yet, play builds one. That needs url and playerView to be set first.
     */
    public void play() {
        if (context == null) {
            return;
        }
        if (player != null) {
            player.n(true);
        } else {
            initPlayer();
        }
    }

    @OptIn(markerClass = UnstableApi.class)
    public void initPlayer() {
        // Without a url nothing is built, so play stays a no-op.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Any earlier player is released before the new one replaces it.
        release();
        androidx.media3.exoplayer.trackselection.b_2 trackSelector = new androidx.media3.exoplayer.trackselection.b_2(
                context, new androidx.media3.exoplayer.trackselection.a_2.b_2());
        androidx.media3.exoplayer.g_2 build = new androidx.media3.exoplayer.g_2();
        player = new ExoPlayer.Builder(context).r(trackSelector).p(build).h();
        // Loops the single media item without end.
        player.setRepeatMode(ExoPlayer.REPEAT_MODE_ONE);
        Uri uri = Uri.parse(url);
        r_2 source = new r_2.b_2(DataSourceFactoryProvider.getDataSourceFactory(context))
                .c(androidx.media3.common.r_2.b(uri));
        player.a(source);
        player.prepare();
        // playerView must already be set, or this throws NullPointerException.
        playerView.setPlayer(player);
        player.n(true);
    }

    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
