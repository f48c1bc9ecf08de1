/*
 * Reads an oval flag and a corner radius from XML, then rebuilds the clip path on every onDraw
 * from the current size. The path therefore follows layout changes and later setCornerRadius
 * calls. The oval flag takes priority over any radius, and with neither the image draws unclipped.
 */
package com.xh.hotme.widget.roundedimageview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.xh.hotme.R;

/**
 * An image clipped to rounded corners (leto_riv_corner_radius, or setCornerRadius) or, with
 * leto_riv_oval, to an oval.
 */
public class RoundedImageView extends AppCompatImageView {

    private final Path clip = new Path();
    private float cornerRadius;
    private final boolean oval;

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Leto_RoundedImageView);
        cornerRadius = a.getDimension(R.styleable.Leto_RoundedImageView_leto_riv_corner_radius, 0f);
        oval = a.getBoolean(R.styleable.Leto_RoundedImageView_leto_riv_oval, false);
        a.recycle();
    }

    public void setCornerRadius(float radius) {
        cornerRadius = radius;
        // invalidate, unlike postInvalidate, has to be called on the UI thread.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        RectF bounds = new RectF(0, 0, getWidth(), getHeight());
        // The path is reset every frame so shapes from earlier sizes or radii do not build up.
        clip.reset();
        if (oval) {
            clip.addOval(bounds, Path.Direction.CW);
        } else if (cornerRadius > 0) {
            clip.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
        }
        // Clipping to an empty path would hide everything, so clipping is skipped when no shape
        // was added.
        if (!clip.isEmpty()) {
            canvas.clipPath(clip);
        }
        super.onDraw(canvas);
    }
}
