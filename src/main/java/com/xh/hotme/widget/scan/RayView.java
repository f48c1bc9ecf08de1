/*
 * Animates a horizontal line that moves down the view by one 120th of its height per drawn frame
 * and wraps to the top. While running is true, each onDraw schedules the next one after 16 ms.
 */
package com.xh.hotme.widget.scan;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The scanning ray: a line that sweeps down the view and starts again at the top while scanning.
 */
public class RayView extends View {
    private static final long FRAME_DELAY = 16;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float position;
    private boolean running;

    public RayView(Context context) {
        this(context, null);
    }

    public RayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF00C853);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void start() {
        running = true;
        postInvalidateOnAnimation();
    }

    public void stop() {
        running = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        running = false;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Once running is cleared, by stop or by detaching, this draws nothing and schedules no
        // further frame, which ends the loop.
        if (!running || getHeight() == 0) return;
        canvas.drawLine(0, position, getWidth(), position, paint);
        position += getHeight() / 120f;
        // Example: with height 600 the line advances 5 pixels per frame and wraps after 121 steps.
        if (position > getHeight()) {
            position = 0;
        }
        postInvalidateDelayed(FRAME_DELAY);
    }
}
