package switchanim;

import android.view.animation.Animation;

/**
 * The two animations of a view swap (ViewSwitchHelper): the one the leaving view plays and the
 * one the coming view plays; either may be null for none.
 */
public interface SwitchAnimation {
    Animation getOutAnimation();

    Animation getInAnimation();
}
