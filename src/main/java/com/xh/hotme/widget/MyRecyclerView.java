/*
 * A RecyclerView that swaps itself with an empty view when its adapter has no items and watches
 * scrolling for the end of the list. setAdapter moves a data observer from the old adapter to the
 * new one and refreshes the empty state at once. The scroll listener records the last visible
 * position and whether the latest scroll moved down, and when scrolling stops on the last item
 * after moving down it calls getLoadMoreInterface.
 */
package com.xh.hotme.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class MyRecyclerView extends RecyclerView {

    public View emptyView;

    public MyRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // scrollListener is a field initializer, and those run before the constructor body, so it
        // is already set here.
        addOnScrollListener(scrollListener);
        ((SimpleItemAnimator) getItemAnimator()).setSupportsChangeAnimations(false);
    }

    /**
     * Remembers which adapter holds the observer so it can be detached on replacement and the old
     * adapter stops driving this view's visibility.
     */
    private RecyclerView.Adapter observedAdapter;

    @SuppressLint("LongLogTag")
    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        if (observedAdapter != null) {
            observedAdapter.unregisterAdapterDataObserver(dataObserver);
            observedAdapter = null;
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(dataObserver);
            observedAdapter = adapter;
        }

        // Applies the empty-view rule to the new adapter right away instead of waiting for its
        // first notifyDataSetChanged.
        dataObserver.onChanged();
    }

    /*
     *如果有空的界面的view，则设置
     */

    public void setEmptyView(View emptyView) {
        // Only stores the view; it is first applied on the next setAdapter or
        // notifyDataSetChanged, so set it before the adapter.
        this.emptyView = emptyView;
    }

    /*
     *数据监听器
     * */

    public final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {

        @SuppressLint("LongLogTag")
        @Override
        public void onChanged() {
            // Only onChanged is overridden, so item-range notifications such as notifyItemInserted
            // leave the empty view as it was.
            Adapter adapter = getAdapter();

            if (null != adapter && null!=emptyView) {
                // With zero items the list itself becomes GONE and the empty view VISIBLE; with a
                // null adapter or no empty view nothing changes.
                if (adapter.getItemCount() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                    MyRecyclerView.this.setVisibility(View.GONE);
                } else {
                    emptyView.setVisibility(View.GONE);
                    MyRecyclerView.this.setVisibility(View.VISIBLE);
                }
            }
        }
    };

    public interface LoadMoreInterface {
    }

    public final OnScrollListener scrollListener = new OnScrollListener() {
        private int lastVisiblePosition;
        private boolean notScrollingDown = true;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Example: with 20 items, a downward scroll that settles with item 19 last visible
            // gives 19 + 1 == 20, so the hook is called.
            if(!notScrollingDown && newState==RecyclerView.SCROLL_STATE_IDLE &&
                    lastVisiblePosition+1 == getAdapter().getItemCount()) {
                // 已经不动了
                getLoadMoreInterface();
            }
        }


        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            lastVisiblePosition = findLastVisible();
            // Only the latest onScrolled delta counts: a final upward or zero step sets the flag
            // and blocks the end check.
            notScrollingDown = dy <= 0;
        }

        private int findLastVisible() {
            int position;
            if(getLayoutManager() instanceof LinearLayoutManager) {
                position = ((LinearLayoutManager)getLayoutManager()).findLastVisibleItemPosition();
            }
            else if(getLayoutManager() instanceof GridLayoutManager) {
                position = ((GridLayoutManager)getLayoutManager()).findLastVisibleItemPosition();
            }
            else if(getLayoutManager() instanceof StaggeredGridLayoutManager) {
                StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager)getLayoutManager();
                int[] lastPositions = new int[layoutManager.getSpanCount()];
                // A staggered grid reports one last position per span, so the largest is taken;
                // the default branch treats the last item as visible.
                lastPositions = layoutManager.findLastVisibleItemPositions(lastPositions);
                position = findMax(lastPositions);
            }
            else {
                position = getLayoutManager().getItemCount() - 1;
            }

            return position;
        }

    };

    /**
     * Returns the largest element, e.g. {7, 9, 8} gives 9; an empty array gives Integer.MIN_VALUE.
     */
    public final int findMax(int[] arr) {
        int max = Integer.MIN_VALUE;
        for(int i:arr) {
            max = Math.max(max, i);
        }

        return max;
    }

    private LoadMoreInterface getLoadMoreInterface() {
        return null;
    }

    public void setLoadMoreInterface(LoadMoreInterface loadMoreInterface) {
    }
}
