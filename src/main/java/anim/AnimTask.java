package anim;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayDeque;

/**
 * One timed animation in a queue shared by all tasks: show() queues it; when its turn comes
 * onShow runs, and after its duration onDismiss, then the next task starts.
 */
public class AnimTask {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static final ArrayDeque<AnimTask> QUEUE = new ArrayDeque<>();
    private static AnimTask current;

    private int duration;
    private LoadType loadType = LoadType.DEFAULT;

    public AnimTask setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public AnimTask setLoadType(LoadType loadType) {
        this.loadType = loadType;
        return this;
    }

    public void show() {
        HANDLER.post(() -> {
            QUEUE.add(this);
            if (current == null) {
                next();
            }
        });
    }

    private static void next() {
        current = QUEUE.poll();
        if (current == null) {
            return;
        }
        final AnimTask task = current;
        task.onShow();
        HANDLER.postDelayed(() -> {
            task.onDismiss();
            next();
        }, task.duration);
    }

    /** Called when the task's turn comes. */
    public void onShow() {
    }

    /** Called when its duration is over. */
    public void onDismiss() {
    }
}
