/*
 * Watches the window's visible height through a global layout listener on the decor view and
 * reports large changes to a TaskCallback. A drop of more than 200 px calls onFailure, and a rise
 * of more than 200 px calls onSuccess. Smaller changes are ignored and leave the stored height as
 * it was.
 */
package app.matchui;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class KeyboardHeightHelper {
    public Activity activity;
    public View decorView;
    public int windowHeight;

    public TaskCallback listener;

    public KeyboardHeightHelper(Activity activity) {
        this.activity = activity;
        addLayoutListener(activity);
    }

    public final void addLayoutListener(Activity activity) {
        decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                int currentHeight = rect.height();
                // 如果是第一次运行 记录高度
                if (windowHeight == 0) {
                    windowHeight = currentHeight;
                    return;
                }
                // 高度没有发生改变
                if (windowHeight == currentHeight) return;
                // 如果高度相差过于小可能是导航栏显示或隐藏了
                if (windowHeight - currentHeight > 200) {
                    // 可见高度减少
                    if (listener != null) listener.onFailure();
                    windowHeight = currentHeight;
                } else if (currentHeight - windowHeight > 200) {
                    // 可见高度增加
                    if (listener != null) listener.onSuccess();
                    windowHeight = currentHeight;
                }
            }
        });
    }

    /**
     * 设置监听
     */

    public final void setListener(TaskCallback listener) {
        this.listener = listener;
    }

    /**
     * 监听可见区域高度变化
     */
    public static void listen(Activity activity, TaskCallback listener) {
        // The helper is not stored, but the registered layout listener keeps it reachable while
        // the view tree lives.
        new KeyboardHeightHelper(activity).setListener(listener);
    }
}
