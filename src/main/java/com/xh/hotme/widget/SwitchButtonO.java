/*
 * Draws a two-state switch on top of a CompoundButton: a rounded back and a thumb whose horizontal
 * position is the float process, 0 for unchecked and 1 for checked. init builds the paints, rects,
 * animator and tint-derived colors. onMeasure sizes the view from thumb size, margins and
 * backMeasureRatio, and updateRects lays out thumbBounds, backRect and trackRect when the size
 * changes. setChecked animates process through an ObjectAnimator, while drags set it directly.
 * onDraw blends the back colors by process and shifts the thumb by process times the track width.
 * drawableStateChanged keeps the resolved colors in step with the view's state.
 */
package com.xh.hotme.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SoundEffectConstants;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;

import com.xh.hotme.utils.ColorUtil;

public class SwitchButtonO extends CompoundButton {

    /**
     * Color lookup sets: the first is checked, enabled and pressed; the second is the same except
     * that the negative attribute requires the checked state to be absent.
     */
    public static final int[] CHECKED_STATE = new int[]{android.R.attr.state_checked, android.R.attr.state_enabled, android.R.attr.state_pressed};
    public static final int[] UNCHECKED_STATE = new int[]{-android.R.attr.state_checked, android.R.attr.state_enabled, android.R.attr.state_pressed};

    public Paint paint;
    public Paint strokePaint;
    public boolean drawDebugRect = false;
    public RectF thumbBounds;
    public RectF backRect;
    public RectF trackRect;
    public PointF thumbSize;
    public RectF thumbMargin;
    /**
     * Drives process by property name through setProcess and getProcess; it is null until init
     * creates it, which is why animateToState checks for null.
     */
    public ObjectAnimator processAnimator;
    /**
     * Thumb position from 0 (left end, unchecked) to 1 (right end, checked); setProcess keeps it
     * in that range.
     */
    public float process;
    public boolean hasThumbDrawable;
    public Drawable thumbDrawable;
    public ColorStateList thumbColor;
    public int thumbDefaultColor;
    public RectF thumbRect;
    public float thumbRadius;
    public float backRadius;
    /**
     * Back width as a multiple of thumb width; init sets it to 1.8.
     */
    public float backMeasureRatio;
    public long animationDuration;
    public int pressedDuration;
    public boolean fadeBack;
    public Drawable backDrawable;
    public ColorStateList backColor;
    public int backDefaultColor;
    /**
     * drawableStateChanged fills this with the back color of the state opposite to the current
     * one, so onDraw can fade between the current and the next state.
     */
    public int backCheckedColor;
    public boolean hasBackDrawable;
    /**
     * Frames of the back drawable for the current state and for the opposite state. Each is
     * mutated so that setting alpha on one does not change the other; onDraw fades between them.
     */
    public Drawable checkedBackState;
    public Drawable uncheckedBackState;

    public int touchSlop;
    /**
     * Touch bookkeeping: the down point is used to judge a tap against touchSlop, and lastX turns
     * each move into a change of process.
     */
    public float downX, downY, lastX;

    public int tintColor;

    public SwitchButtonO(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }


    /**
     * The thumb counts as checked only once it is past halfway; exactly 0.5 counts as unchecked.
     */
    private boolean getStatusBasedOnPos() {
        return getProcess() > 0.5F;
    }

    private void setDrawableState(Drawable drawable) {
        if (drawable != null) {
            drawable.setState(this.getDrawableState());
            this.invalidate();
        }
    }

    /**
     * Animates process from its present value to 1 or 0. A running animation is cancelled first,
     * so reversing mid-way continues from where the thumb is. Returns early while the animator is
     * still null, so a setChecked call made before init runs has no visual effect.
     */
    public void animateToState(boolean checked) {
        if (this.processAnimator == null) {
            return;
        }

        if (this.processAnimator.isRunning()) {
            this.processAnimator.cancel();
        }

        this.processAnimator.setDuration(this.animationDuration);
        if (checked) {
            this.processAnimator.setFloatValues(new float[]{this.process, 1.0F});
        } else {
            this.processAnimator.setFloatValues(new float[]{this.process, 0.0F});
        }

        this.processAnimator.start();
    }

    /**
     * Stops parents such as scrolling containers from taking over the gesture, so horizontal drags
     * keep reaching this view.
     */
    public final void requestParentNoIntercept() {
        ViewParent parent = this.getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }

    }

    public final void init(AttributeSet attrs) {
        //init touch
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        // A touch that ends sooner than this, and stays within touchSlop, counts as a tap.
        pressedDuration = ViewConfiguration.getPressedStateDuration() + ViewConfiguration.getTapTimeout();

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        // Stroke of one density pixel, used only for the debug outlines.
        strokePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        thumbBounds = new RectF();
        backRect = new RectF();
        trackRect = new RectF();
        thumbSize = new PointF();
        thumbMargin = new RectF();

        // animates the "process" property through setProcess
        processAnimator = ObjectAnimator.ofFloat(this, "process", new float[]{0.0F, 0.0F}).setDuration(250L);
        processAnimator.setInterpolator(new AccelerateDecelerateInterpolator());

        thumbRect = new RectF();
        float density = getResources().getDisplayMetrics().density;
        // At density 2 this gives a margin of 4, a 40 by 40 thumb, a thumbRadius of 20 and a
        // backRadius of 24.
        float margin = density * 2.0F;
        float thumbRectWidth = density * 20.0F;
        float thumbRectHeight = density * 20.0F;
        float thumbRadius = Math.min(thumbRectWidth, thumbRectHeight) / 2.0F;
        float backRadius = thumbRadius + margin;
        long animationDuration = 250L;
        boolean fadeBack = true;

        thumbDrawable = null;
        thumbColor = null;
        hasThumbDrawable = false;
        tintColor = Integer.MIN_VALUE;
        tintColor = 15821871;
        // Thumb and back color lists are derived from the tint; drawableStateChanged later
        // resolves them for the view's current state.
        thumbColor = ColorUtil.generateThumbColorWithTintColor(tintColor);
        thumbDefaultColor = thumbColor.getDefaultColor();
        this.thumbSize.set(thumbRectWidth, thumbRectHeight);

        backDrawable = null;
        backColor = null;
        hasBackDrawable = false;
        backColor = ColorUtil.generateBackColorWithTintColor(tintColor);
        backDefaultColor = backColor.getDefaultColor();
        backCheckedColor = backColor.getColorForState(CHECKED_STATE, backDefaultColor);

        thumbMargin.set(margin, margin, margin, margin);
        // Yields 1.8 whichever branch is taken, so the back starts 1.8 thumb widths wide.
        float backMinWidth = this.thumbMargin.width() >= 0.0F ? Math.max(1.8F, 1.0F) : 1.8F;
        this.backMeasureRatio = backMinWidth;
        this.thumbRadius = thumbRadius;
        this.backRadius = backRadius;
        this.animationDuration = animationDuration;
        this.fadeBack = fadeBack;
        this.processAnimator.setDuration(animationDuration);
        this.setFocusable(true);
        this.setClickable(true);
        // If the view is already checked at this point, the thumb jumps straight to the right end
        // without animating.
        if (isChecked()) {
            setProcess(1.0F);
        }

    }

    /**
     * Height is the thumb height plus the top and bottom margins plus vertical padding; at density
     * 1 with no padding that is 2 + 20 + 2 = 24. EXACTLY takes the larger of this value and the
     * spec size, AT_MOST caps it at the spec size, and UNSPECIFIED keeps it.
     */
    public final int measureHeight(int measureSpec) {
        int height;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        height = (int) Math.max(this.thumbSize.y, this.thumbMargin.top + this.thumbSize.y + this.thumbMargin.bottom);
        height = Math.max(height, this.getSuggestedMinimumHeight());
        height = Math.max(height, height + this.getPaddingTop() + this.getPaddingBottom());
        if (specMode == MeasureSpec.EXACTLY) {
            height = Math.max(height, specSize);
        } else if (specMode == MeasureSpec.AT_MOST) {
            height = Math.min(height, specSize);
        }

        return height;
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        // With no thumb drawable, resolves the thumb color for the current drawable state and
        // falls back to the last resolved color; otherwise it passes the state to the thumb
        // drawable.
        if (!hasThumbDrawable && thumbColor != null) {
            thumbDefaultColor = thumbColor.getColorForState(getDrawableState(), thumbDefaultColor);
        } else {
            setDrawableState(thumbDrawable);
        }
        // state the switch moves to next
        int[] nextState = isChecked() ? UNCHECKED_STATE : CHECKED_STATE;
        // Color back: the current-state color goes into backDefaultColor and the opposite-state
        // color into backCheckedColor, then the method returns without touching any drawable.
        if (!hasBackDrawable && backColor != null) {
            backDefaultColor = backColor.getColorForState(getDrawableState(), backDefaultColor);
            backCheckedColor = backColor.getColorForState(nextState, backDefaultColor);
            return;
        }
        // For a state-list back with fading on, captures the frame for the next state before
        // setDrawableState applies the current state below, so both frames exist for the fade.
        if (backDrawable instanceof StateListDrawable && fadeBack) {
            backDrawable.setState(nextState);
            uncheckedBackState = backDrawable.getCurrent().mutate();
        } else {
            uncheckedBackState = null;
        }
        setDrawableState(backDrawable);
        if (backDrawable != null) {
            // Captured after setDrawableState has applied the current state, so this is the
            // current-state frame.
            checkedBackState = backDrawable.getCurrent().mutate();
        }
    }

    /**
     * Width is thumb width times backMeasureRatio, raised to the back drawable's minimum width if
     * there is one, plus the left and right margins and horizontal padding. At density 1 with
     * ratio 1.8 and margins of 2 that is 36 + 4 = 40. The spec mode is handled as in
     * measureHeight.
     */
    public final int measureWidth(int measureSpec) {
        int width;
        int specSize = MeasureSpec.getSize(measureSpec);
        int specMode = MeasureSpec.getMode(measureSpec);
        width = (int) (this.thumbSize.x * this.backMeasureRatio);
        if (this.hasBackDrawable) {
            width = Math.max(width, this.backDrawable.getMinimumWidth());
        }

        width = Math.max(width, (int) ((float) width + this.thumbMargin.left + this.thumbMargin.right));
        width = Math.max(width, width + this.getPaddingLeft() + this.getPaddingRight());
        width = Math.max(width, this.getSuggestedMinimumWidth());
        if (specMode == MeasureSpec.EXACTLY) {
            width = Math.max(width, specSize);
        } else if (specMode == MeasureSpec.AT_MOST) {
            width = Math.min(width, specSize);
        }

        return width;
    }

    public void setThumbMarginValues(float left, float top, float right, float bottom) {
        this.thumbMargin.set(left, top, right, bottom);
        this.requestLayout();
    }

    /**
     * Recomputes the rects at once and then asks for remeasuring, because the thumb size feeds
     * both layout and drawing.
     */
    public void setThumbSizeValues(float width, float height) {
        this.thumbSize.set(width, height);
        this.updateRects();
        this.requestLayout();
    }

    public long getAnimationDuration() {
        return animationDuration;
    }

    public ColorStateList getBackColor() {
        return backColor;
    }

    public Drawable getBackDrawable() {
        return backDrawable;
    }

    public float getBackMeasureRatio() {
        return backMeasureRatio;
    }

    public float getBackRadius() {
        return backRadius;
    }

    /**
     * Returns a new PointF, so changing it does not resize the back.
     */
    public PointF getBackSizeF() {
        return new PointF(backRect.width(), backRect.height());
    }

    public final float getProcess() {
        return this.process;
    }

    public ColorStateList getThumbColor() {
        return thumbColor;
    }

    public Drawable getThumbDrawable() {
        return thumbDrawable;
    }

    public float getThumbHeight() {
        return this.thumbSize.y;
    }

    /**
     * Returns the live RectF, so changing it alters the margins used by later measuring and
     * layout.
     */
    public RectF getThumbMargin() {
        return thumbMargin;
    }

    public float getThumbRadius() {
        return thumbRadius;
    }

    /**
     * Returns the live PointF, so changing it alters the thumb size used by later measuring and by
     * updateRects.
     */
    public PointF getThumbSizeF() {
        return thumbSize;
    }

    public float getThumbWidth() {
        return this.thumbSize.x;
    }

    public int getTintColor() {
        return tintColor;
    }

    /**
     * Places the thumb at the left end. thumbBounds starts after padding plus the non-negative
     * margin, and backRect surrounds it with the margins while spanning the thumb width times
     * backMeasureRatio plus the side margins. Only the horizontal extent of trackRect is used: it
     * is how far the thumb can travel. At density 1 with no padding, thumbBounds is 2,2 to 22,22,
     * backRect is 0,0 to 40,24 and the track is 18 - 2 = 16 wide.
     */
    public final void updateRects() {
        float thumbTopPadding = getPaddingTop() + Math.max(0.0F, thumbMargin.top);
        float thumbLeftPadding = getPaddingLeft() + Math.max(0.0F, thumbMargin.left);
        if (hasThumbDrawable) {
            // A thumb drawable can enlarge the thumb to its minimum size but never shrinks it.
            thumbSize.x = Math.max(thumbSize.x, thumbDrawable.getMinimumWidth());
            thumbSize.y = Math.max(thumbSize.y, thumbDrawable.getMinimumHeight());
        }
        thumbBounds.set(thumbLeftPadding, thumbTopPadding, thumbLeftPadding + thumbSize.x, thumbTopPadding + thumbSize.y);
        float backLeft = thumbBounds.left - thumbMargin.left;
        backRect.set(backLeft, thumbBounds.top - thumbMargin.top, backLeft + thumbSize.x * backMeasureRatio + thumbMargin.left + thumbMargin.right, thumbBounds.bottom + thumbMargin.bottom);
        trackRect.set(thumbBounds.left, 0, backRect.right - thumbMargin.right - thumbBounds.width(), 0);
        // Caps backRadius at half of the back's shorter side; a 40 by 24 back gives 12, so its
        // ends are fully round. The capped value is stored, so a later, larger size does not raise
        // it again.
        backRadius = Math.min(Math.min(backRect.width(), backRect.height()) / 2.0F, backRadius);
        if (backDrawable != null) {
            // Keeps a drawable back aligned with backRect, because onDraw draws it at its own
            // bounds.
            backDrawable.setBounds((int) backRect.left, (int) backRect.top, (int) backRect.right, (int) backRect.bottom);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // draw back drawable
        if (hasBackDrawable) {
            // fading
            if (fadeBack && checkedBackState != null && uncheckedBackState != null) {
                // alpha is the share given to the current state's frame. When the view is checked
                // and the thumb animates from 0 to 1, alpha rises from 0 to 255, so the current
                // state fades in while the other state fades out.
                int alpha = (int) ((isChecked() ? getProcess() : 1 - getProcess()) * 255);
                checkedBackState.setAlpha(alpha);
                checkedBackState.draw(canvas);
                uncheckedBackState.setAlpha(255 - alpha);
                uncheckedBackState.draw(canvas);
            }
            // no fade
            else {
                backDrawable.setAlpha(255);
                backDrawable.draw(canvas);
            }
        }
        // no "back drawable"
        // draw back color
        else {
            // fading
            if (fadeBack) {
                // unchecked color
                int alpha = (int) ((isChecked() ? getProcess() : 1 - getProcess()) * 255);
                // Color version of the same fade: the current-state color is drawn with its alpha
                // scaled by alpha, then the opposite-state color is drawn on top scaled by 255 -
                // alpha. Checked with process 0.5 gives alpha 127, which is roughly an even mix.
                int backUncheckColor = Color.alpha(backDefaultColor) * alpha / 255;
                paint.setARGB(backUncheckColor, Color.red(backDefaultColor), Color.green(backDefaultColor), Color.blue(backDefaultColor));
                canvas.drawRoundRect(backRect, backRadius, backRadius, paint);
                // checked color
                int backChecked = Color.alpha(backCheckedColor) * (255 - alpha) / 255;
                paint.setARGB(backChecked, Color.red(backCheckedColor), Color.green(backCheckedColor), Color.blue(backCheckedColor));
                canvas.drawRoundRect(backRect, backRadius, backRadius, paint);
                paint.setAlpha(255);
            }
            // no fade
            else {
                paint.setColor(backDefaultColor);
                canvas.drawRoundRect(backRect, backRadius, backRadius, paint);
            }
        }

        // draw thumb drawable or thumb color
        thumbRect.set(thumbBounds);
        // Moves the thumb right by process times the track width; process 0.5 on a 16-pixel track
        // shifts it 8 pixels.
        thumbRect.offset(process * trackRect.width(), 0);
        // draw thumb drawable
        if (hasThumbDrawable) {
            thumbDrawable.setBounds((int) thumbRect.left, (int) thumbRect.top, (int) thumbRect.right, (int) thumbRect.bottom);
            thumbDrawable.draw(canvas);
        }
        // draw thumb color
        else {
            paint.setColor(thumbDefaultColor);
            canvas.drawRoundRect(thumbRect, thumbRadius, thumbRadius, paint);
        }

        // for debugging
        if (drawDebugRect) {
            // draw back outline
            strokePaint.setColor(Color.parseColor("#AA0000"));
            // Outlines the back and thumb bounds while setDrawDebugRect(true) is on.
            canvas.drawRect(backRect, strokePaint);
            // draw thumb outline
            strokePaint.setColor(Color.parseColor("#0000FF"));
            canvas.drawRect(thumbRect, strokePaint);
        }
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Size comes only from the two measure helpers; super.onMeasure is not called.
        int desireWidth = measureWidth(widthMeasureSpec);
        int desireHeight = measureHeight(heightMeasureSpec);
        setMeasuredDimension(desireWidth, desireHeight);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        // updateRects depends on padding and on the thumb values, and it is rerun here whenever
        // the view's size changes.
        if (w != oldW || h != oldH) {
            this.updateRects();
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // A disabled switch ignores touches and returns false, so the events can go elsewhere.
        if (!isEnabled()) {
            return false;
        }
        int action = event.getAction();
        // On ACTION_DOWN these deltas still use the previous gesture's down point, but they are
        // read only on UP and CANCEL, when downX and downY belong to the current gesture.
        float deltaX = event.getX() - downX;
        float deltaY = event.getY() - downY;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                this.requestParentNoIntercept();
                this.downX = event.getX();
                this.downY = event.getY();
                this.lastX = this.downX;
                this.setPressed(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float x = event.getX();
                // Turns finger movement into process: on a 16-pixel track, a move of 8 pixels to
                // the right adds 0.5, and setProcess clamps the result to the range 0 to 1.
                this.setProcess(this.getProcess() + (x - this.lastX) / this.trackRect.width());
                this.lastX = x;
                break;
            case MotionEvent.ACTION_CANCEL:
            // CANCEL is handled like UP, so a cancelled drag also settles the thumb at one end.
            case MotionEvent.ACTION_UP:
                this.setPressed(false);
                boolean checked = this.getStatusBasedOnPos();
                float eventDuration = event.getEventTime() - event.getDownTime();
                // A short, nearly still touch is a tap and goes through performClick, which
                // toggles the state like any CompoundButton. Otherwise the thumb's side decides: a
                // changed state is committed with a click sound, and an unchanged one animates the
                // thumb back to its end.
                if (Math.abs(deltaX) < this.touchSlop && Math.abs(deltaY) < this.touchSlop && (float) this.pressedDuration > eventDuration) {
                    this.performClick();
                } else if (checked != this.isChecked()) {
                    playSoundEffect(SoundEffectConstants.CLICK);
                    this.setChecked(checked);
                } else {
                    this.animateToState(checked);
                }
        }

        // Consumes every event while enabled, so the later events of the gesture keep arriving
        // here.
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * Takes effect at the next animateToState, which sets the duration before each start.
     */
    public void setAnimationDuration(long duration) {
        this.animationDuration = duration;
    }

    /**
     * A non-null color list switches the back from drawable to color by clearing the back
     * drawable, which also refreshes the drawable state; a null list leaves any drawable in place.
     */
    public void setBackColor(ColorStateList color) {
        this.backColor = color;
        if (color != null) {
            this.setBackDrawable(null);
        }
        this.invalidate();
    }

    public void setBackColorRes(int colorResId) {
        this.setBackColor(ContextCompat.getColorStateList(this.getContext(), colorResId));
    }

    /**
     * Setting or clearing the drawable flips hasBackDrawable, which onDraw and
     * drawableStateChanged use to choose between drawable and color. Rects, drawable state, layout
     * and drawing are all refreshed.
     */
    public void setBackDrawable(Drawable drawable) {
        this.backDrawable = drawable;
        this.hasBackDrawable = drawable != null;
        this.updateRects();
        this.refreshDrawableState();
        this.requestLayout();
        this.invalidate();
    }


    public void setBackDrawableRes(int resId) {
        this.setBackDrawable(ContextCompat.getDrawable(this.getContext(), resId));
    }

    public void setBackMeasureRatio(float ratio) {
        this.backMeasureRatio = ratio;
        this.requestLayout();
    }

    /**
     * A drawable back ignores backRadius, so only the color back needs a redraw.
     */
    public void setBackRadius(float radius) {
        this.backRadius = radius;
        if (!this.hasBackDrawable) {
            this.invalidate();
        }

    }

    /**
     * Stores the state in CompoundButton, then animates the thumb toward it; taps, drag ends and
     * outside calls all pass through here.
     */
    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        this.animateToState(checked);
    }


    /**
     * Same state change without animation: it stops any running animation so that it cannot pull
     * the thumb back, then places the thumb at the end.
     */
    public void setCheckedImmediately(boolean checked) {
        super.setChecked(checked);
        if (this.processAnimator != null && this.processAnimator.isRunning()) {
            this.processAnimator.cancel();
        }

        this.setProcess(checked ? 1.0F : 0.0F);
        invalidate();
    }

    public void setDrawDebugRect(boolean drawDebugRect) {
        this.drawDebugRect = drawDebugRect;
        this.invalidate();
    }

    public void setFadeBack(boolean fade) {
        this.fadeBack = fade;
    }

    /**
     * Values above 1 become 1 and values below 0 become 0; for example, a drag that adds 0.5 at
     * 0.8 stops at 1.
     */
    public final void setProcess(float process) {
        if (process > 1.0F) {
            process = 1.0F;
        } else if (process < 0.0F) {
            process = 0.0F;
        }

        this.process = process;
        this.invalidate();
    }

    /**
     * A non-null list switches the thumb to color drawing by clearing the thumb drawable, which
     * also refreshes the resolved color.
     */
    public void setThumbColor(ColorStateList color) {
        this.thumbColor = color;
        if (color != null) {
            this.setThumbDrawable(null);
        }
    }

    public void setThumbColorRes(int colorResId) {
        this.setThumbColor(ContextCompat.getColorStateList(this.getContext(), colorResId));
    }

    public void setThumbDrawable(Drawable drawable) {
        this.thumbDrawable = drawable;
        this.hasThumbDrawable = drawable != null;
        this.updateRects();
        this.refreshDrawableState();
        this.requestLayout();
        this.invalidate();
    }

    public void setThumbDrawableRes(int resId) {
        this.setThumbDrawable(ContextCompat.getDrawable(this.getContext(), resId));
    }

    /**
     * null resets all four margins to 0.
     */
    public void setThumbMargin(RectF margin) {
        if (margin == null) {
            this.setThumbMarginValues(0.0F, 0.0F, 0.0F, 0.0F);
        } else {
            this.setThumbMarginValues(margin.left, margin.top, margin.right, margin.bottom);
        }

    }

    /**
     * A drawable thumb ignores thumbRadius, so only the color thumb needs a redraw.
     */
    public void setThumbRadius(float radius) {
        this.thumbRadius = radius;
        if (!this.hasThumbDrawable) {
            this.invalidate();
        }

    }

    public void setThumbSize(PointF size) {
        // null restores the default square thumb of 20 density pixels.
        if (size == null) {
            // must called after init()
            float thumbSide = getResources().getDisplayMetrics().density * 20.0F;
            this.setThumbSizeValues(thumbSide, thumbSide);
        } else {
            this.setThumbSizeValues(size.x, size.y);
        }
    }

    /**
     * Rebuilds both color lists from the tint and clears the drawable flags, so drawing goes back
     * to colors. refreshDrawableState then resolves the new colors through drawableStateChanged.
     */
    public void setTintColor(int tintColor) {
        this.tintColor = tintColor;
        thumbColor = ColorUtil.generateThumbColorWithTintColor(tintColor);
        backColor = ColorUtil.generateBackColorWithTintColor(this.tintColor);
        hasBackDrawable = false;
        hasThumbDrawable = false;
        refreshDrawableState();
        invalidate();
    }
}
