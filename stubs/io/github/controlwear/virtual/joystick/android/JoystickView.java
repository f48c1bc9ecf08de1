// Stand-in for the virtual joystick library (io.github.controlwear.virtual.joystick.android), not
// served: a round pad; while it is touched it reports the angle (degrees, counter-clockwise from
// the right) and strength (0-100) of the touch from its centre every loop interval.
package io.github.controlwear.virtual.joystick.android;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class JoystickView extends View {

    public interface OnMoveListener {
        void onMove(int angle, int strength);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnMoveListener listener;
    private int loopInterval = 50;
    private float posX = -1, posY = -1;
    private final Runnable loop = new Runnable() {
        @Override
        public void run() {
            report();
            handler.postDelayed(this, loopInterval);
        }
    };

    public JoystickView(Context context) {
        this(context, null);
    }

    public JoystickView(Context context, AttributeSet attrs) {
        // Attributes are ignored here; the library reads its JV_ attributes for colours and sizes.
        super(context, attrs);
    }

    public void setOnMoveListener(OnMoveListener listener, int loopInterval) {
        this.listener = listener;
        this.loopInterval = loopInterval;
    }

    private void report() {
        if (listener == null) {
            return;
        }
        float dx = posX - getWidth() / 2f;
        float dy = getHeight() / 2f - posY;
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        int angle = (int) ((Math.toDegrees(Math.atan2(dy, dx)) + 360) % 360);
        int strength = radius <= 0 ? 0 : (int) Math.min(100, Math.hypot(dx, dy) * 100 / radius);
        listener.onMove(angle, strength);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        posX = event.getX();
        posY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                handler.removeCallbacks(loop);
                handler.post(loop);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                handler.removeCallbacks(loop);
                posX = getWidth() / 2f;
                posY = getHeight() / 2f;
                report();
                break;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy);
        paint.setColor(Color.argb(80, 255, 255, 255));
        canvas.drawCircle(cx, cy, r, paint);
        paint.setColor(Color.WHITE);
        // The knob follows the finger past the pad's edge here; the library holds the button
        // inside the border.
        canvas.drawCircle(posX < 0 ? cx : posX, posY < 0 ? cy : posY, r / 3, paint);
    }
}
