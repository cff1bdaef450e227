package app.matchui;

import android.content.Context;
import android.media.AudioManager;

import com.torteren.secondmoveliveproject.base.BaseAppLication;

public class SettingsChecker {

    /** False while the phone is set to silent or vibrate. */
    public static boolean canPlaySound() {
        AudioManager audioManager = (AudioManager) BaseAppLication.getContext().getSystemService(Context.AUDIO_SERVICE);
        return audioManager == null || audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL;
    }
}
