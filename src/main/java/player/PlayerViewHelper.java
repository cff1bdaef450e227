package player;

import android.view.View;
import android.view.ViewGroup;

/**
 * Helps move one player view between pages: a view can have only one parent.
 */
public class PlayerViewHelper {

    /** Takes the view out of its current parent, if it has one. */
    public static void detach(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
