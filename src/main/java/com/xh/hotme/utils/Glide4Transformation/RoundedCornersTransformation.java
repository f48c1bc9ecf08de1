/*
 * Center-crops a Glide bitmap to the aspect ratio of the requested output size and paints it with
 * rounded corners, where any corner can be left square. The constructor takes Glide's bitmap pool
 * and a radius, and setNeedCorner picks which corners stay rounded. The corner flags start out
 * false, so until setNeedCorner is called every corner comes out square. equals, hashCode and the
 * disk cache key all read the radius and the four flags, so instances with different settings are
 * cached apart.
 */
package com.xh.hotme.utils.Glide4Transformation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.security.MessageDigest;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

@Keep
public class RoundedCornersTransformation implements Transformation<Bitmap> {

    private static final String ID = RoundedCornersTransformation.class.getName();
    private static final byte[] ID_BYTES = ID.getBytes(Key.CHARSET);

    private final BitmapPool mBitmapPool;

    private float radius;

    private boolean isLeftTop;

    private boolean isRightTop;

    private boolean isLeftBottom;

    private boolean isRightBotoom;

    public RoundedCornersTransformation(Context context,float radius){
        mBitmapPool = Glide.get(context).getBitmapPool();
        this.radius = radius;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof RoundedCornersTransformation) {
            RoundedCornersTransformation other = (RoundedCornersTransformation) obj;
            return radius == other.radius &&
                    isLeftTop == other.isLeftTop &&
                    isRightTop == other.isRightTop &&
                    isLeftBottom == other.isLeftBottom &&
                    isRightBotoom ==other.isRightBotoom;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // The radius is cast to int before scaling, so radii that differ only in their fraction
        // hash alike while equals still tells them apart; for example, radius 8 with only the
        // left-top flag gives ID hash + 800000 + 10000.
        return ID.hashCode() +
                (int)radius * 100000 +
                (isLeftTop ? 1 : 0) * 10000 +
                (isRightTop ? 1 : 0) * 1000 +
                (isLeftBottom ? 1 : 0) * 100 +
                (isRightBotoom ? 1 : 0) * 10;
    }
    public void setNeedCorner(boolean isLeftTop,boolean isRightTop,boolean isLeftBottom,boolean isRightBotoom){
        this.isLeftTop = isLeftTop;
        this.isRightTop = isRightTop;
        this.isLeftBottom = isLeftBottom;
        this.isRightBotoom = isRightBotoom;
    }

    @NonNull
    @Override
    public Resource<Bitmap> transform(@NonNull Context context, @NonNull Resource<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap source = resource.get();

        //get cutBitmapWidth and cutBitmapHeight
        int cutBitmapWidth;
        int cutBitmapHeight;
        // Fits the output ratio inside the source. For a 200x100 output and a 400x400 source,
        // cutScale is 0.5, giving a 400x200 crop. For a 400x100 source, the height 200 exceeds
        // 100, so it clamps to 100 and the width becomes 100*2 = 200.
        if(outWidth > outHeight){
            float cutScale = outHeight * 1f / outWidth;
            cutBitmapWidth = source.getWidth();
            cutBitmapHeight = (int) (source.getWidth() * cutScale);
            if(cutBitmapHeight > source.getHeight()){
                cutBitmapHeight = source.getHeight();
                cutBitmapWidth = (int) (source.getHeight() * (outWidth * 1f / outHeight));
            }
        }else if(outWidth < outHeight){
            float cutScale = outWidth * 1f / outHeight;
            cutBitmapWidth = (int) (source.getHeight() * cutScale);
            cutBitmapHeight = source.getHeight();
            if(cutBitmapWidth > source.getWidth()){
                cutBitmapWidth = source.getWidth();
                cutBitmapHeight = (int) (source.getWidth() * (outHeight * 1f / outWidth));
            }
        }else{
            // A square output takes its side from the shorter source edge.
            cutBitmapWidth = Math.min(source.getWidth(), source.getHeight());
            cutBitmapHeight = cutBitmapWidth;
        }

        // The radius is given in output pixels and is scaled into crop pixels by the height ratio;
        // radius 10 with an output height of 100 and a crop height of 200 becomes 20.
        float radius = this.radius * (cutBitmapHeight * 1f / outHeight);

        // The pool may return null when it holds no matching bitmap, in which case a new bitmap is
        // allocated.
        Bitmap result = mBitmapPool.get(cutBitmapWidth, cutBitmapHeight, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(cutBitmapWidth, cutBitmapHeight, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        BitmapShader shader =
                new BitmapShader(source,Shader.TileMode.CLAMP,Shader.TileMode.CLAMP);
        // Half of the leftover width and height centers the crop, and the negative translation
        // moves the middle of the source to the canvas origin.
        int dx = (source.getWidth() - cutBitmapWidth) / 2;
        int dy = (source.getHeight() - cutBitmapHeight) / 2;
        if(dx != 0 || dy != 0){
            Matrix matrix = new Matrix();
            matrix.setTranslate(-dx,-dy);
            shader.setLocalMatrix(matrix);
        }
        paint.setShader(shader);
        paint.setAntiAlias(true);

        //draw
        RectF rectF = new RectF(0f, 0f, canvas.getWidth(), canvas.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);

        //draw corner
        if(!isLeftTop)
            canvas.drawRect(0,0,radius,radius,paint);
        if(!isRightTop)
            canvas.drawRect(canvas.getWidth() - radius,0,canvas.getWidth(),radius,paint);
        if(!isLeftBottom)
            canvas.drawRect(0,canvas.getHeight() - radius, radius,canvas.getHeight(),paint);
        if(!isRightBotoom)
            canvas.drawRect(canvas.getWidth() - radius,canvas.getHeight() - radius,canvas.getWidth(),canvas.getHeight(),paint);

        // Tying the result to the pool lets Glide recycle it when the resource is released.
        return BitmapResource.obtain(result, mBitmapPool);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key joins the class name with every setting, matching the fields that equals
        // compares.
        messageDigest.update((ID + radius + isLeftTop + isRightTop + isLeftBottom + isRightBotoom).getBytes(Key.CHARSET));
    }
}
