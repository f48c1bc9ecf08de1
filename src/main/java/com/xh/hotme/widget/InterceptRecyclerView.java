/*
 * A RecyclerView that takes the touch stream from its children once a finger moves vertically more
 * than touchSlop pixels from where it went down.
 */
package com.xh.hotme.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class InterceptRecyclerView extends RecyclerView {
    public int lastTouchY;
    public int touchSlop;

    public InterceptRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean shouldIntercept = false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Distance uses raw screen Y from the down event: down at 500 and a move to 512
                // with touchSlop 8 gives 12 > 8, so the gesture is intercepted.
                if(Math.abs(lastTouchY - (int)event.getRawY()) > touchSlop)
                    shouldIntercept = true;
                break;
        }

        return shouldIntercept ? true : super.onInterceptTouchEvent(event);
    }

    public void setTouchListener(TouchListener listener) {

    }

    public interface TouchListener {

    }
}
