/*
 * Draws a translucent mask over the whole view except a centred square, plus short lines at the
 * square's four corners. getFrame computes the square from the current view size. onDraw uses that
 * square for both the mask bands and the corner marks, so any other code that reads getFrame gets
 * exactly the area left clear.
 */
package com.xh.hotme.widget.scan;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * The scan frame: darkens everything outside a centred square and marks the square's corners.
 */
public class FinderView extends View {
    private final Paint maskPaint = new Paint();
    private final Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused by every getFrame call, so callers receive the same instance and see it overwritten
     * on the next call.
     */
    private final Rect frame = new Rect();

    public FinderView(Context context) {
        this(context, null);
    }

    public FinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maskPaint.setColor(0x99000000);
        cornerPaint.setColor(Color.WHITE);
        cornerPaint.setStrokeWidth(6 * getResources().getDisplayMetrics().density);
    }

    /** The square the code should be held in: 70% of the shorter side, centred. */
    public Rect getFrame() {
        // Example: a 1080 x 1920 view gives side 756, left 162 and top 582; before layout both
        // sizes are 0 and the square is empty.
        int side = Math.min(getWidth(), getHeight()) * 7 / 10;
        int left = (getWidth() - side) / 2;
        int top = (getHeight() - side) / 2;
        frame.set(left, top, left + side, top + side);
        return frame;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Rect f = getFrame();
        int w = getWidth();
        int h = getHeight();
        // The bands are drawn as the top band across the full width, the strips left and right of
        // the square, then the bottom band, so the mask never overlaps itself.
        canvas.drawRect(0, 0, w, f.top, maskPaint);
        canvas.drawRect(0, f.top, f.left, f.bottom, maskPaint);
        canvas.drawRect(f.right, f.top, w, f.bottom, maskPaint);
        canvas.drawRect(0, f.bottom, w, h, maskPaint);
        // Each corner arm is an eighth of the side, 94 pixels in the 756 example.
        int len = f.width() / 8;
        canvas.drawLine(f.left, f.top, f.left + len, f.top, cornerPaint);
        canvas.drawLine(f.left, f.top, f.left, f.top + len, cornerPaint);
        canvas.drawLine(f.right, f.top, f.right - len, f.top, cornerPaint);
        canvas.drawLine(f.right, f.top, f.right, f.top + len, cornerPaint);
        canvas.drawLine(f.left, f.bottom, f.left + len, f.bottom, cornerPaint);
        canvas.drawLine(f.left, f.bottom, f.left, f.bottom - len, cornerPaint);
        canvas.drawLine(f.right, f.bottom, f.right - len, f.bottom, cornerPaint);
        canvas.drawLine(f.right, f.bottom, f.right, f.bottom - len, cornerPaint);
    }
}
