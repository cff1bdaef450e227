/*
 * Builds a two-colour gradient running from bottom-left to top-right, with a 120-pixel corner
 * radius that rounds the ends of short views into a pill shape.
 */
package app.matchui;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class GradientUtils {

    public static Drawable createGradientDrawable(int color1, int color2) {
        GradientDrawable gradientDrawable =
                new GradientDrawable(GradientDrawable.Orientation.BL_TR, new int[]{color1, color2});
        gradientDrawable.setCornerRadius(120.0F);
        return gradientDrawable;
    }
}
