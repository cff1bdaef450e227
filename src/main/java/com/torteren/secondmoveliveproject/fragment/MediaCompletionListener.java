/*
 * MediaPlayer completion callback that does nothing when playback ends.
 */
package com.torteren.secondmoveliveproject.fragment;

import android.media.MediaPlayer;

public class MediaCompletionListener implements MediaPlayer.OnCompletionListener {

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
    }
}
