/*
 * Static color values read from resources; textColor stays 0 until loadColors runs with a Context.
 */
package app.store;

import android.content.Context;
import android.content.res.Resources;

import com.spg.common.R;

public class ColorCache {

    public static int textColor;
    public static int secondaryColor;

    public static void loadColors(Context ctx) {
        Resources resources = ctx.getResources();
        textColor = resources.getColor(R.color.white);
    }
}
