/*
 * Plays one audio url at a time with MediaPlayer and reports progress every 500 ms. It also
 * reports when playback ends. play releases any earlier player and timer, prepares the new source
 * on the calling thread and starts it. A Timer then posts position ticks through a Handler to the
 * callback. Completion, error and release all cancel the timer and call callback.onCompletion,
 * which forwards to the OnFinishListener if one is set.
 */
package app.matchui;

import android.media.MediaPlayer;
import android.os.Handler;

import java.util.Timer;
import java.util.TimerTask;

public class MediaPlayerManager {

    public MediaPlayer mediaPlayer;
    public OnFinishListener listener;
    public Timer timer = new Timer();
    /**
     * Bound to the looper of the thread that builds this object, so progress ticks run there.
     * Building it on a thread with no looper throws.
     */
    public Handler handler = new Handler();

    /**
     * Default callback: progress and stop are ignored, and only completion is forwarded to the
     * listener.
     */
    public PlaybackCallback callback = new PlaybackCallback() {

        @Override
        public void onProgress(int progress) {

        }

        @Override
        public void onCompletion(MediaPlayer mp) {
            if (listener != null) {
                listener.onFinish();
            }
        }

        @Override
        public void onStop() {

        }
    };

    /**
     * Releasing the old player first means starting a new url always ends the previous sound.
     */
    public void play(String url) {
        try {
            // A cancelled Timer cannot schedule again, so a new one is made below for each play.
            if (timer != null) {
                timer.cancel();
            }
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = new MediaPlayer();
            //监听音频播放错误
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    // 释放资源
                    try {
                        timer.cancel();
                        callback.onCompletion(mp);
                        mediaPlayer.reset();
                        mediaPlayer.release();
                    } catch (Exception e) {
                        e.fillInStackTrace();
                    }
                    return false;
                }
            });
            //监听音频播放完成
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    try {
                        timer.cancel();
                        callback.onCompletion(mp);
                        mediaPlayer.reset();
                        mediaPlayer.release();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            mediaPlayer.setLooping(false); // 不循环播放
            mediaPlayer.setDataSource(url);
            // prepare blocks until the source is buffered, so a network url stalls the calling
            // thread for that time.
            mediaPlayer.prepare(); // 缓冲
            mediaPlayer.start(); // 开始或恢复播放

            // Tick period is 500 ms with no first delay, so the first position report is queued at
            // once.
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // The catch keeps a tick that arrives after the player was reset
                                // or released from throwing out of the posted task.
                                callback.onProgress(mediaPlayer.getCurrentPosition());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }, 0, 500);
        } catch (Exception e) {
            e.printStackTrace();
            // On any setup failure the new player is released and cleared, and onStop tells the
            // callback that playback never started.
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
            callback.onStop();
        }
    }

    /**
     * A null argument is ignored, so once set, a listener cannot be cleared through this method.
     */
    public void setListener(OnFinishListener listener) {
        if (listener != null) {
            this.listener = listener;
        }
    }

    public interface OnFinishListener {
        void onFinish();
    }

    /**
     * Null checks let this run with no player. onCompletion runs in finally, so the listener
     * hears every call even if release throws.
     */
    public void release() {
        try {
            if (timer != null) {
                timer.cancel();
            }
            if (mediaPlayer != null) {
                mediaPlayer.reset();
                mediaPlayer.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            callback.onCompletion(mediaPlayer);
            mediaPlayer = null;
        }
    }

    public interface PlaybackCallback {

        void onProgress(int progress);

        void onCompletion(MediaPlayer mp);

        void onStop();
    }
}
