package com.xh.hotme.record.score;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xh.hotme.R;
import com.xh.hotme.utils.AppTrace;
import com.xh.hotme.utils.ClickGuard;

import java.util.List;

/**
 * Shows a vertical list of clickable tag strings whose background depends on where the row sits
 * (top, bottom or middle) and whether it is the selected one. A click reports the tag text and its
 * layout position to GameTagClickListener. The adapter never changes selectedIndex itself: the
 * caller sets it through setSelectedIndex and must rebind the rows for the backgrounds to change.
 */
public class GameTagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public static final String TAG = GameTagAdapter.class.getSimpleName();

    /**
     * Defaults to 0, so the top row draws as selected until the caller chooses another index.
     */
    public int selectedIndex = 0;

    public final Context context;

    public GameTagClickListener listener;

    public GameTagAdapter(Context context, List<String> data) {
        super(R.layout.score_center_tag_item_tag, data);
        this.context = context;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, String item) {
        // Layout position at bind time, used both for the background choice and for the index
        // passed to the click listener.
        final int position = holder.getLayoutPosition();

        TextView tvContent = holder.findView(R.id.tvContent);
        tvContent.setText(item);
        tvContent.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                AppTrace.d(TAG, "click guest");
                if (listener != null) {
                    listener.onTagClick(item, position);
                }
                return true;
            }
        });
        // Position 0 is tested first, so a one-item list always gets the top style; with three
        // items, row 0 is top, row 2 is bottom and row 1 is middle.
        if (position == 0) {
            tvContent.setBackgroundResource(position == selectedIndex ? R.drawable.sc_tag_item_top_bg_selected : R.drawable.sc_tag_item_top_bg);
        }
        else if (position == getData().size() - 1) {
            tvContent.setBackgroundResource(position == selectedIndex ? R.drawable.sc_tag_item_bottom_bg_selected : R.drawable.sc_tag_item_bottom_bg);
        }
        else {
            tvContent.setBackgroundResource(position == selectedIndex ? R.drawable.sc_tag_item_bg_selected : R.drawable.sc_tag_item_bg);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setClickListener(GameTagClickListener listener) {
        this.listener = listener;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public interface GameTagClickListener {
        void onTagClick(String selectedName, int index);
    }
}
