/*
 * Reads a radius and a circle flag from XML once, at construction, and clips the canvas in every
 * onDraw before the image is drawn. The view's background is drawn before onDraw and so is not
 * clipped.
 */
package com.xh.hotme.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.xh.hotme.R;

/**
 * An image clipped to rounded corners (oval_radius) or, with circle set, to a circle.
 */
public class OvalImageView extends AppCompatImageView {

    private final Path clip = new Path();
    private final float radius;
    private final boolean circle;

    public OvalImageView(Context context) {
        this(context, null);
    }

    public OvalImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.OvalImageView);
        radius = a.getDimension(R.styleable.OvalImageView_oval_radius, 0f);
        circle = a.getBoolean(R.styleable.OvalImageView_circle, false);
        a.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Circle mode uses half the shorter side, so a 200x120 view gets r = 60 and a stadium
        // shape, while a square view gets a true circle; a radius of 0 skips clipping.
        float r = circle ? Math.min(getWidth(), getHeight()) / 2f : radius;
        if (r > 0) {
            // The path is reused, so it is reset to drop the previous frame's shape, since the
            // size may have changed.
            clip.reset();
            clip.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), r, r, Path.Direction.CW);
            canvas.clipPath(clip);
        }
        super.onDraw(canvas);
    }
}
