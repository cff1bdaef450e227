/*
 * Loops the lines of setData through a main-thread chain: showNext shows one line as a new
 * TextView that slides across the row and removes itself at the end, then posts itself again after
 * a random gap.
 */
package com.torteren.secondmoveliveproject.view.barrageview;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * One barrage row: the lines of setData cross the row from right to left in turn, each taking up
 * to maxSpeed ms, the next one starting after a random gap of up to BARRAGE_GAP_MAX_DURATION ms.
 */
public class BarrageView extends FrameLayout {
    private final List<CharSequence> lines = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Random random = new Random();
    private int maxSpeed = 10000;
    private int gapMax = 5000;
    private int next;

    private final Runnable showNext = new Runnable() {
        @Override
        public void run() {
            if (lines.isEmpty()) return;
            showLine(lines.get(next++ % lines.size()));
            // The gap is half to all of gapMax: 2500 to 5000 ms for the default 5000.
            handler.postDelayed(this, gapMax / 2 + random.nextInt(gapMax / 2 + 1));
        }
    };

    public BarrageView(Context context) {
        this(context, null);
    }

    public BarrageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxSpeed(int maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public void setBARRAGE_GAP_MAX_DURATION(int gap) {
        this.gapMax = gap;
    }

    public void setData(List<? extends CharSequence> data) {
        lines.clear();
        lines.addAll(data);
        next = 0;
        // Dropping the pending run keeps a single chain going when data is set again.
        handler.removeCallbacks(showNext);
        handler.post(showNext);
    }

    private void showLine(CharSequence line) {
        TextView tv = new TextView(getContext());
        tv.setText(line);
        tv.setTextColor(Color.WHITE);
        tv.setSingleLine();
        addView(tv, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
        // An unspecified measure gives the text's width before layout, so the slide can end fully
        // past the left edge.
        tv.measure(0, 0);
        tv.setTranslationX(getWidth());
        // Each slide takes three quarters to all of maxSpeed: 7500 to 10000 ms by default.
        tv.animate().translationX(-tv.getMeasuredWidth())
                .setDuration(maxSpeed * 3 / 4 + random.nextInt(maxSpeed / 4 + 1))
                .withEndAction(() -> removeView(tv)).start();
    }

    public void destroy() {
        // Removing every pending post ends the loop; setData starts it again.
        handler.removeCallbacksAndMessages(null);
        lines.clear();
        removeAllViews();
    }
}
