package app.audio;

import android.media.MediaPlayer;

/**
 * The one player for voice clips in the chat screens, so leaving a chat can stop what it plays.
 */
public class AudioPlayer {
    private static final AudioPlayer instance = new AudioPlayer();
    private MediaPlayer mediaPlayer;

    public static AudioPlayer getInstance() {
        return instance;
    }

    /** Stops the clip being played, if any, and frees the player. */
    public synchronized void stopPlayback() {
        if (mediaPlayer == null) {
            return;
        }
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        mediaPlayer.release();
        mediaPlayer = null;
    }
}
