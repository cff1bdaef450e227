package switchanim;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/**
 * The swap ViewSwitchHelper plays when given none: the leaving view fades out while the coming
 * view fades in, each over 300 ms.
 */
public class DefaultSwitchAnimation implements SwitchAnimation {
    private static final long DURATION = 300;

    @Override
    public Animation getOutAnimation() {
        Animation out = new AlphaAnimation(1f, 0f);
        out.setDuration(DURATION);
        return out;
    }

    @Override
    public Animation getInAnimation() {
        Animation in = new AlphaAnimation(0f, 1f);
        in.setDuration(DURATION);
        return in;
    }
}
