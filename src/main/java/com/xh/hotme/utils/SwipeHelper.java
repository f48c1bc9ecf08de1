/*
 * Turns a left swipe on a RecyclerView row into a revealed strip of buttons instead of a
 * dismissal. The constructor wires three pieces to the list: an ItemTouchHelper driven by this
 * callback, an item touch listener that takes touches inside the open row, and a GestureDetector
 * that turns a confirmed tap into a button click. onSwiped records the open row in swipedPos and
 * builds its buttons through addSwipeButtons. onChildDraw limits how far the row slides and paints
 * the buttons in the freed space, saving each button's hit rectangle for the tap test.
 * closeOpenMenu and resetSwipe clear that shared state; only closeOpenMenu also asks the adapter
 * to rebind the row.
 */
package com.xh.hotme.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Swipe a row left to reveal its buttons (addSwipeButtons gives them); a tap on a button calls it
 * with the row's position, a tap elsewhere closes the open row. Only one row is open at a time.
 */
public abstract class SwipeHelper extends ItemTouchHelper.SimpleCallback {

    public interface SwipeButtonClickListener {
        void onClick(int position);
    }

    public static class SwipeButton {
        public final String text;
        public final int imageResId;
        public final int color;
        public final SwipeButtonClickListener listener;
        /**
         * Set by drawButtons to where the button was last painted; it stays null until the first
         * draw, so a button that was never drawn never takes a tap.
         */
        private RectF clickRect;
        /**
         * Adapter position passed to the listener; onSwiped and every draw write it.
         */
        private int position;

        public SwipeButton(String text, int imageResId, int color, SwipeButtonClickListener listener) {
            this.text = text;
            this.imageResId = imageResId;
            this.color = color;
            this.listener = listener;
        }

        boolean onClick(float x, float y) {
            // x and y are in RecyclerView coordinates, the same frame that drawButtons used when
            // it built clickRect.
            if (clickRect != null && clickRect.contains(x, y)) {
                listener.onClick(position);
                return true;
            }
            return false;
        }
    }

    private final Context context;
    private final RecyclerView recyclerView;
    private final int buttonWidth;
    private List<SwipeButton> buttons = new ArrayList<>();
    /**
     * Adapter position of the open row, or -1 when no row is open; hasOpenMenu and the touch
     * listener both depend on it.
     */
    private int swipedPos = -1;
    /**
     * Fraction of the row width a swipe must pass to count. It starts at 0.5, and onSwiped
     * recomputes it from the open row's button count for later swipes.
     */
    private float swipeThreshold = 0.5f;

    private final GestureDetector gestureDetector;

    public SwipeHelper(Context context, RecyclerView recyclerView, int buttonWidth) {
        // No drag directions and only LEFT for swipes, so rows can never be dragged and onMove
        // always refuses.
        super(0, ItemTouchHelper.LEFT);
        this.context = context;
        this.recyclerView = recyclerView;
        // A width of zero or less falls back to 80dp, for example 240 px on a screen of density 3.
        this.buttonWidth = buttonWidth > 0 ? buttonWidth : (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 80, context.getResources().getDisplayMetrics());
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Only the open row's buttons are in the list, and the first button whose
                // rectangle holds the tap gets the click.
                for (SwipeButton button : buttons) {
                    if (button.onClick(e.getX(), e.getY())) {
                        break;
                    }
                }
                // Returns true even when no button was hit, so the tap is consumed.
                return true;
            }
        });
        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                // With no row open, touches pass through to normal scrolling and swiping.
                if (swipedPos < 0) {
                    return false;
                }
                RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(swipedPos);
                // The open row may have scrolled off screen and have no holder; the touch is then
                // not intercepted.
                if (holder == null) {
                    return false;
                }
                View item = holder.itemView;
                RectF rect = new RectF(item.getLeft(), item.getTop(), item.getRight(), item.getBottom());
                // A press outside the open row closes it but returns false, so the same press can
                // still scroll the list or start a swipe on another row.
                if (e.getAction() == MotionEvent.ACTION_DOWN && !rect.contains(e.getX(), e.getY())) {
                    closeOpenMenu();
                    return false;
                }
                // Touches inside the open row go to the detector and are claimed, so the row's own
                // views get no taps while its buttons show; the rest of the gesture arrives
                // through onTouchEvent.
                if (rect.contains(e.getX(), e.getY())) {
                    gestureDetector.onTouchEvent(e);
                    return true;
                }
                return false;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                gestureDetector.onTouchEvent(e);
            }
        });
        new ItemTouchHelper(this).attachToRecyclerView(recyclerView);
    }

    public abstract void addSwipeButtons(RecyclerView.ViewHolder viewHolder, List<SwipeButton> buffer);

    public boolean hasOpenMenu() {
        return swipedPos >= 0;
    }

    /** Slides the open row back. */
    public void closeOpenMenu() {
        // Copied before clearing, so the notify below targets the row that was open.
        int pos = swipedPos;
        swipedPos = -1;
        buttons = new ArrayList<>();
        // Checks that the position is still inside the adapter, because the row may have been
        // removed in the meantime.
        if (pos >= 0 && recyclerView.getAdapter() != null && pos < recyclerView.getAdapter().getItemCount()) {
            recyclerView.getAdapter().notifyItemChanged(pos);
        }
    }

    /** Forgets the open row without redrawing it (after its row was removed). */
    public void resetSwipe() {
        // Sends no notifyItemChanged, because the stored position may by now belong to a different
        // row.
        swipedPos = -1;
        buttons = new ArrayList<>();
    }

    @Override
    public boolean onMove(@NonNull RecyclerView rv, @NonNull RecyclerView.ViewHolder vh, @NonNull RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        int pos = viewHolder.getAdapterPosition();
        // Swiping a different row closes the old one first, which keeps at most one row open.
        if (swipedPos != pos) {
            closeOpenMenu();
        }
        swipedPos = pos;
        List<SwipeButton> list = new ArrayList<>();
        addSwipeButtons(viewHolder, list);
        for (SwipeButton button : list) {
            button.position = pos;
        }
        buttons = list;
        // Half the strip width as a fraction of the row width. For example, 2 buttons of 240 px on
        // a 1080 px row give 0.5*2*240/1080 ≈ 0.22. Math.max keeps a row that is not laid out yet
        // from dividing by zero.
        swipeThreshold = 0.5f * list.size() * buttonWidth / Math.max(1, viewHolder.itemView.getWidth());
    }

    @Override
    public float getSwipeThreshold(@NonNull RecyclerView.ViewHolder viewHolder) {
        return swipeThreshold;
    }

    @Override
    public float getSwipeEscapeVelocity(float defaultValue) {
        // Lowers the fling speed that counts as a swipe to a tenth of the default, so a short
        // quick flick opens the row.
        return 0.1f * defaultValue;
    }

    @Override
    public float getSwipeVelocityThreshold(float defaultValue) {
        // Raises the velocity cap ItemTouchHelper uses when judging a fling to five times the
        // default.
        return 5.0f * defaultValue;
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView rv, @NonNull RecyclerView.ViewHolder viewHolder,
            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        int pos = viewHolder.getAdapterPosition();
        float translationX = dX;
        View item = viewHolder.itemView;
        // A row without an adapter position (NO_POSITION, -1) is stored as is, which leaves no row
        // marked open, and nothing is drawn for it.
        if (pos < 0) {
            swipedPos = pos;
            return;
        }
        // Buttons are drawn only while the row moves left in the swipe state; other states go
        // straight to super.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && dX < 0) {
            List<SwipeButton> list = buttons;
            // When a row other than the open one is being dragged, a throwaway list is built, so
            // the open row's buttons and their tap rectangles stay untouched.
            if (pos != swipedPos) {
                list = new ArrayList<>();
                addSwipeButtons(viewHolder, list);
            }
            // Scales the full swipe down to the strip width. With 2 buttons of 240 px on a 1080 px
            // row, dX -1080 becomes -480, so a fully swiped row stops with exactly its buttons
            // showing.
            translationX = dX * list.size() * buttonWidth / item.getWidth();
            drawButtons(c, item, list, pos, translationX);
        }
        super.onChildDraw(c, rv, viewHolder, translationX, dY, actionState, isCurrentlyActive);
    }

    /**
     * Lays the buttons out from the row's right edge leftward, each taking an equal share of the
     * revealed gap, so the first button in the list sits rightmost.
     */
    private void drawButtons(Canvas c, View item, List<SwipeButton> list, int pos, float dX) {
        float right = item.getRight();
        // Button width follows the current translation, so -480 px over 2 buttons gives 240 px
        // each; Math.max prevents division by zero for an empty list.
        float width = -dX / Math.max(1, list.size());
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        for (SwipeButton button : list) {
            float left = right - width;
            RectF rect = new RectF(left, item.getTop(), right, item.getBottom());
            paint.setColor(button.color);
            c.drawRect(rect, paint);
            // A button with an icon draws the icon centred at its intrinsic size and no text.
            if (button.imageResId != 0) {
                Drawable d = ContextCompat.getDrawable(context, button.imageResId);
                if (d != null) {
                    int cx = (int) rect.centerX(), cy = (int) rect.centerY();
                    d.setBounds(cx - d.getIntrinsicWidth() / 2, cy - d.getIntrinsicHeight() / 2,
                            cx + d.getIntrinsicWidth() / 2, cy + d.getIntrinsicHeight() / 2);
                    d.draw(c);
                }
            } else {
                paint.setColor(Color.WHITE);
                paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                        context.getResources().getDisplayMetrics()));
                paint.setTextAlign(Paint.Align.CENTER);
                // Subtracting half of descent plus ascent shifts the baseline so the text sits
                // vertically centred in the rectangle.
                c.drawText(button.text, rect.centerX(), rect.centerY() - (paint.descent() + paint.ascent()) / 2, paint);
            }
            // The tap rectangle follows the last drawn frame, so a half-open row only takes taps
            // on the part that is showing.
            button.clickRect = rect;
            button.position = pos;
            right = left;
        }
    }
}
