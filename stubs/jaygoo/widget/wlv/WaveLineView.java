// Stand-in for WaveLineView (jaygoo.widget.wlv.WaveLineView), which the registry does not serve:
// a view that draws a moving sine line while recording runs.
package jaygoo.widget.wlv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class WaveLineView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private boolean running;
    private float phase;

    public WaveLineView(Context context) {
        this(context, null);
    }

    public WaveLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        paint.setColor(Color.WHITE);
    }

    public void startAnim() {
        running = true;
        invalidate();
    }

    public void stopAnim() {
        running = false;
        invalidate();
    }

    /** Stops drawing for good (the library frees its drawing thread here). */
    public void release() {
        stopAnim();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        float middle = getHeight() / 2f;
        // A still line when stopped, a wave of a third of the height while running.
        float amplitude = running ? getHeight() / 3f : 0;
        path.reset();
        path.moveTo(0, middle);
        for (int x = 0; x <= width; x += 4) {
            double angle = 2 * Math.PI * x / Math.max(width, 1) * 2 + phase;
            path.lineTo(x, (float) (middle + amplitude * Math.sin(angle)));
        }
        canvas.drawPath(path, paint);
        if (running) {
            phase += 0.2f;
            postInvalidateOnAnimation();
        }
    }
}
