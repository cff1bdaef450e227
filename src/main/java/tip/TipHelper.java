package tip;

import android.view.View;

/**
 * The in-app message tip on screen; hide() takes down the one showing, if any.
 */
public class TipHelper {
    private static final TipHelper INSTANCE = new TipHelper();
    private View tipView;

    public static TipHelper getInstance() {
        return INSTANCE;
    }

    public void hide() {
        if (tipView != null) {
            tipView.setVisibility(View.GONE);
            tipView = null;
        }
    }
}
