package com.xh.hotme.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.xh.hotme.utils.Glide4Transformation.RoundedCornersTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Image loading through Glide. model is whatever Glide loads: a url, a file path, a resource id.
 */
public class GlideUtil {

    /** Center-cropped with all four corners rounded by radiusDp; placeholder also on error. */
    public static void loadRoundedCorner(Context context, Object model, ImageView imageView, int radiusDp, int placeholder) {
        RoundedCornersTransformation transformation = new RoundedCornersTransformation(context, DensityUtil.dip2px(radiusDp));
        transformation.setNeedCorner(true, true, true, true);
        Glide.with(context)
                .load(model)
                .placeholder(placeholder)
                .error(placeholder)
                .transform(transformation)
                .into(imageView);
    }

    public static void loadCircle(Context context, Object model, ImageView imageView) {
        Glide.with(context)
                .load(model)
                .transform(new CircleCrop())
                .into(imageView);
    }

    /** A circle with a ring of borderWidth pixels in borderColor around it. */
    public static void loadCircleWithBorder(Context context, Object model, ImageView imageView, int borderWidth, int borderColor) {
        Glide.with(context)
                .load(model)
                .transform(new CircleBorderTransformation(borderWidth, borderColor))
                .into(imageView);
    }

    private static class CircleBorderTransformation extends BitmapTransformation {
        private static final String ID = "com.xh.hotme.utils.GlideUtil.CircleBorderTransformation";

        private final int borderWidth;
        private final int borderColor;

        CircleBorderTransformation(int borderWidth, int borderColor) {
            this.borderWidth = borderWidth;
            this.borderColor = borderColor;
        }

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            Bitmap circle = TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
            if (borderWidth <= 0) {
                return circle;
            }
            Canvas canvas = new Canvas(circle);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(borderWidth);
            paint.setColor(borderColor);
            float radius = Math.min(circle.getWidth(), circle.getHeight()) / 2f - borderWidth / 2f;
            canvas.drawCircle(circle.getWidth() / 2f, circle.getHeight() / 2f, radius, paint);
            return circle;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof CircleBorderTransformation
                    && ((CircleBorderTransformation) o).borderWidth == borderWidth
                    && ((CircleBorderTransformation) o).borderColor == borderColor;
        }

        @Override
        public int hashCode() {
            return ID.hashCode() + borderWidth * 31 + borderColor;
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            messageDigest.update((ID + borderWidth + "_" + borderColor).getBytes(StandardCharsets.UTF_8));
        }
    }
}
