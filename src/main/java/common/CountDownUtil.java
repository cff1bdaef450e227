package common;

import android.os.CountDownTimer;

import java.util.Locale;

/**
 * One countdown at a time: start replaces the running one. Each second the listener gets the time
 * left as "HH:mm:ss", and "0" when it ends.
 */
public class CountDownUtil {
    public static final CountDownUtil INSTANCE = new CountDownUtil();

    private CountDownTimer timer;

    public interface OnTickListener {
        void onTick(String leftTime);
    }

    public void start(int seconds, OnTickListener listener) {
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(seconds * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                long left = millisUntilFinished / 1000L;
                listener.onTick(String.format(Locale.US, "%02d:%02d:%02d", left / 3600, left / 60 % 60, left % 60));
            }

            @Override
            public void onFinish() {
                listener.onTick("0");
            }
        };
        timer.start();
    }

    public void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
