/*
 * Binds GameStatusBean rows that show one statistic with the host and guest counts side by side.
 * Both name labels show the same text, taken from typeNames at the bean's type index, so typeNames
 * must be filled with an entry for every type before any row binds. The name click handlers only
 * log.
 */
package com.xh.hotme.record.score;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xh.hotme.R;
import com.xh.hotme.bean.GameStatusBean;
import com.xh.hotme.utils.AppTrace;
import com.xh.hotme.utils.ClickGuard;

import java.util.List;

public class GameStatAdapter extends BaseQuickAdapter<GameStatusBean, BaseViewHolder> {

    public static final String TAG = GameStatAdapter.class.getSimpleName();

    public List<String> typeNames;

    protected GameStatAdapter() {
        super(0, null);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, GameStatusBean gameStatusBean) {
        TextView hostName = holder.findView(R.id.tv_host_name);
        TextView guestName = holder.findView(R.id.tv_guest_name);
        TextView hostScore = holder.findView(R.id.tv_host_score);
        TextView guestScore = holder.findView(R.id.tv_guest_score);
        // Views are looked up first; a null item returns early and leaves whatever text the
        // recycled holder last showed.
        if (gameStatusBean == null) {
            return;
        }
        // The type is used directly as a list index, e.g. type 2 shows typeNames.get(2) in both
        // columns.
        hostName.setText(typeNames.get(gameStatusBean.getType()));
        guestName.setText(typeNames.get(gameStatusBean.getType()));
        hostScore.setText(String.valueOf(gameStatusBean.getHost_goal()));
        guestScore.setText(String.valueOf(gameStatusBean.getGuest_goal()));

        hostName.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                AppTrace.d(TAG, "click host");
                return true;
            }
        });

        guestName.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                AppTrace.d(TAG, "click guest");
                return true;
            }
        });
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
