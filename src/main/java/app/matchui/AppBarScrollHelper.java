/*
 * Collapses an AppBarLayout when a RecyclerView scrolls down past its first item and expands it
 * when scrolling back to the top. Each call attaches one scroll listener. The listener looks up
 * the app bar by id on the first vertical scroll and caches it. It also remembers the last state
 * it set, so setExpanded runs only when the state changes.
 */
package app.matchui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public class AppBarScrollHelper {

    public static void addAppBarScrollListener(@NonNull RecyclerView recyclerView, int appBarId) {

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public AppBarLayout appBarLayout;
            // Null until the first change, so the first qualifying scroll in either direction
            // acts.
            public Boolean lastState;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int offsetX, int offsetY) {

                // 无垂直方向的滚动时不处理
                if (offsetY == 0) return;

                // 关联的控件必须是指定id的 AppBarLayout, 且父控件必须是 CoordinatorLayout 才生效
                if (appBarLayout == null) {
                    // The search starts from the root view, so the app bar can sit anywhere in the
                    // window. If the lookup fails, nothing is cached and it repeats on the next
                    // scroll.
                    View appBar = recyclerView.getRootView().findViewById(appBarId);
                    if (appBar instanceof AppBarLayout && appBar.getParent() instanceof CoordinatorLayout) {
                        appBarLayout = (AppBarLayout) appBar;
                    } else {
                        return;
                    }
                }

                if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                    // This is -1 when no item is fully visible, for example when a single item is
                    // taller than the list. That value counts as the top for the expand branch.
                    int firstPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                    if (offsetY > 0) {
                        // 向屏幕下方滚动 且 第一个完全可见项 > 0
                        if (firstPosition > 0 && !Boolean.FALSE.equals(lastState)) {
                            appBarLayout.setExpanded(false, true);
                            lastState = false;
                        }
                    } else if (offsetY < 0) {
                        // 向屏幕上方滚动 且 第一个完全可见项 <= 0
                        if (firstPosition <= 0 && !Boolean.TRUE.equals(lastState)) {
                            appBarLayout.setExpanded(true, true);
                            lastState = true;
                        }
                    }
                }
            }
        });

    }

}
