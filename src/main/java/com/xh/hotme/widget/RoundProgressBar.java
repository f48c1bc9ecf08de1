/*
 * Reads colours, sizes, max, style and the text flag from XML, then draws everything in onDraw
 * from the current fields. It draws a full background ring, a progress arc that starts at the top
 * and runs clockwise, and centred text. setMax, setProgress and setCenterText only store a value
 * and call postInvalidate, so they can be called from any thread. The getters and setters for max
 * and progress are synchronized on the view.
 */
package com.xh.hotme.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.xh.hotme.R;

/**
 * A ring (style STROKE) or pie (style FILL) showing progress out of max, with the percentage, or a
 * text set by setCenterText, in the middle. Attributes: R.styleable.RoundProgressBar.
 */
public class RoundProgressBar extends View {

    /**
     * Values of the style attribute; onDraw draws any value other than FILL as a ring.
     */
    public static final int STROKE = 0;
    public static final int FILL = 1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    private int roundColor;
    private int roundProgressColor;
    private float roundWidth;
    private int textColor;
    private float textSize;
    private boolean textIsDisplayable;
    private int style;

    private long max;
    private long progress;
    private CharSequence centerText;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundProgressBar);
        roundColor = a.getColor(R.styleable.RoundProgressBar_roundColor, Color.LTGRAY);
        roundProgressColor = a.getColor(R.styleable.RoundProgressBar_roundProgressColor, 0xFFF16C2F);
        roundWidth = a.getDimension(R.styleable.RoundProgressBar_roundWidth, 5 * density);
        textColor = a.getColor(R.styleable.RoundProgressBar_textColor, 0xFF333333);
        textSize = a.getDimension(R.styleable.RoundProgressBar_textSize, 15 * density);
        // Read from an integer attribute but stored as a long.
        max = a.getInteger(R.styleable.RoundProgressBar_max, 100);
        textIsDisplayable = a.getBoolean(R.styleable.RoundProgressBar_textIsDisplayable, true);
        style = a.getInt(R.styleable.RoundProgressBar_style, STROKE);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // wrap_content gets 80dp.
        int fallback = (int) (80 * getResources().getDisplayMetrics().density);
        // An exact size from the parent takes priority, and under AT_MOST the 80dp fallback is
        // capped by the limit. Width and height are resolved separately, and onDraw fits the ring
        // to the smaller side.
        setMeasuredDimension(resolveSize(fallback, widthMeasureSpec), resolveSize(fallback, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Half the stroke width is taken off so the stroke, which is centred on the path, stays
        // inside the view: a 200 px view with a 10 px stroke gets radius 95.
        float radius = Math.min(cx, cy) - roundWidth / 2;

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(roundWidth);
        paint.setColor(roundColor);
        canvas.drawCircle(cx, cy, radius, paint);

        // Progress is capped at max, and a max of 0 draws no arc instead of dividing by zero;
        // progress 25 of 100 sweeps 90 degrees.
        float sweep = max > 0 ? 360f * Math.min(progress, max) / max : 0;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        paint.setColor(roundProgressColor);
        if (style == FILL) {
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            // In FILL style the arc is a wedge from the centre, skipped at zero progress.
            // FILL_AND_STROKE keeps roundWidth, so the wedge reaches the ring's outer edge.
            if (progress != 0) canvas.drawArc(oval, -90, sweep, true, paint);
        } else {
            canvas.drawArc(oval, -90, sweep, false, paint);
        }

        if (textIsDisplayable) {
            CharSequence text = centerText;
            if (text == null) {
                // Whole percent, rounded down, so progress 2 of 3 shows 66%.
                text = (max > 0 ? (int) (progress * 100 / max) : 0) + "%";
            }
            paint.setStyle(Paint.Style.FILL);
            // The paint still holds the ring's stroke settings, so they are reset before the text
            // is drawn.
            paint.setStrokeWidth(0);
            paint.setColor(textColor);
            paint.setTextSize(textSize);
            float textWidth = paint.measureText(text, 0, text.length());
            // A baseline at cy + textSize/2 roughly centres the text vertically; x is the centre
            // minus half the measured width.
            canvas.drawText(text, 0, text.length(), cx - textWidth / 2, cy + textSize / 2, paint);
        }
    }

    public synchronized long getMax() {
        return max;
    }

    public synchronized void setMax(long max) {
        if (max < 0) {
            throw new IllegalArgumentException("max not less than 0");
        }
        this.max = max;
        postInvalidate();
    }

    public synchronized long getProgress() {
        return progress;
    }

    /**
     * Values outside 0..max are held at the nearest end.
     */
    public synchronized void setProgress(long progress) {
        // Clamps against max as it is at call time, so setMax has to come first: setProgress(50)
        // with max 20 stores 20.
        this.progress = Math.max(0, Math.min(progress, max));
        postInvalidate();
    }

    /**
     * Drawn in the middle instead of the percentage; null brings the percentage back.
     */
    public void setCenterText(CharSequence text) {
        centerText = text;
        postInvalidate();
    }
}
