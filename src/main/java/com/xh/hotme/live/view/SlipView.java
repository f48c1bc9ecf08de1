/*
 * Slides the row by scrolling its own content horizontally, keeping scrollX between 0 and the
 * total menu width. Touches pass to the children until a horizontal drag exceeds the touch slop;
 * then onInterceptTouchEvent takes over and onTouchEvent follows the finger. Releasing the drag
 * hands the target to slideTo, which runs a Scroller, and computeScroll applies its positions
 * frame by frame.
 */
package com.xh.hotme.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * A list row that slides sideways to reveal its menu. The first child is the row's content and
 * takes the full width; the other children (the menu buttons) sit to its right, off screen. A
 * horizontal drag moves the row; on release it settles open when dragged past half the menu's
 * width, else closed. slideTo(0) closes it, slideTo(menu width) opens it.
 */
public class SlipView extends ViewGroup {
    /**
     * Drives the settle animation that slideTo starts and computeScroll reads.
     */
    private final Scroller scroller;
    private final int touchSlop;
    /**
     * downX is where the gesture began, used for the slop test; lastX is the previous move
     * position, used for the per-event delta.
     */
    private float downX;
    private float lastX;
    private boolean dragging;

    public SlipView(Context context) {
        this(context, null);
    }

    public SlipView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The row always takes the full width offered. The first child is forced to that width,
        // and the menu children are measured at their natural width.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int childWidthSpec = i == 0
                    ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            // Heights follow each child's layout params within the parent's height spec, and the
            // tallest child sets the row height.
            child.measure(childWidthSpec, getChildMeasureSpec(heightMeasureSpec, 0, child.getLayoutParams().height));
            height = Math.max(height, child.getMeasuredHeight());
        }
        // An exact height from the parent overrides the tallest child.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children are placed left to right from x 0, so the menu starts at the content's width
        // and becomes visible as scrollX grows. Every child is stretched to the row's height.
        int left = 0;
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            child.layout(left, 0, left + child.getMeasuredWidth(), height);
            left += child.getMeasuredWidth();
        }
    }

    /** The total width of the menu children. */
    public int getMenuWidth() {
        // Uses measured widths from index 1, so it returns 0 before the first measure. For
        // example, buttons of 80 and 120 px give 200.
        int width = 0;
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) width += child.getMeasuredWidth();
        }
        return width;
    }

    public boolean isOpen() {
        return getScrollX() > 0;
    }

    /** Slides the row so that x pixels of the menu show (0 closes it). */
    public void slideTo(int x) {
        // Clamps to the menu: with a 200 px menu, slideTo(500) goes to 200 and slideTo(-10) goes
        // to 0.
        int target = Math.max(0, Math.min(x, getMenuWidth()));
        scroller.abortAnimation();
        // Animates from wherever the row sits now over 200 ms; computeScroll moves it on each
        // frame.
        scroller.startScroll(getScrollX(), 0, target - getScrollX(), 0, 200);
        invalidate();
        // computeScroll only runs while the view is drawn, so a detached or not-yet-laid-out row
        // jumps straight to the target.
        if (!isAttachedToWindow() || getWidth() == 0) {
            scroller.abortAnimation();
            scrollTo(target, 0);
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidateOnAnimation();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only horizontal travel from the down point is tested, so a vertical drag never
                // triggers it.
                if (Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    // Stops the parent, such as a scrolling list, from taking the rest of this
                    // gesture.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        // Once this returns true, the children get a cancel and the rest of the gesture goes to
        // onTouchEvent.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                // Claims the down event when no child took it, so the following moves also arrive
                // here.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger left makes dx positive and opens the menu: lastX 300 and x 280
                // give dx 20, scrolling 20 px further.
                int dx = (int) (lastX - ev.getX());
                lastX = ev.getX();
                scrollTo(Math.max(0, Math.min(getScrollX() + dx, getMenuWidth())), 0);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // Opens only past half the menu: with a 200 px menu, scrollX 101 opens it and 100
                // closes it.
                slideTo(getScrollX() > getMenuWidth() / 2 ? getMenuWidth() : 0);
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
