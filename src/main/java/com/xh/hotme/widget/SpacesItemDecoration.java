/*
 * Gives every RecyclerView item an equal inset of spacing pixels on all four sides, with a
 * separate branch for the item at position 0.
 */
package com.xh.hotme.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Inset in pixels for each side; the int default of 0 means no inset until it is assigned.
     */
    public int spacing;
    public boolean firstItemTop;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = spacing;
        outRect.right = spacing;
        outRect.bottom = spacing;
        outRect.top = spacing;
        if (parent.getChildPosition(view) == 0) {
            if (firstItemTop) {
                outRect.top = spacing;
            } else {
                outRect.left = spacing;
            }
        }
    }
}
