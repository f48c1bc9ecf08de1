package com.xh.hotme.record.score;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xh.hotme.R;
import com.xh.hotme.bean.GameStatusListBean;
import com.xh.hotme.utils.AppTrace;
import com.xh.hotme.utils.ClickGuard;
import com.xh.hotme.utils.TimeUtil;

import java.util.List;

/**
 * Lists goals with a running number, the scoring team's name, a time and edit and delete buttons
 * that report to GoalItemActionListener. The team label comes from hostTeamName when the item's
 * host field is 1 and from guestTeamName for any other value. Both names are set through the
 * setters and are read at bind time, so they must be set before the rows bind, or rebound after a
 * change. The number shown is the row's position plus one.
 */
public class GoalItemAdapter extends BaseQuickAdapter<GameStatusListBean, BaseViewHolder> {
    public static final String TAG = GoalItemAdapter.class.getSimpleName();

    public String hostTeamName;
    public String guestTeamName;

    public final Context context;

    public GoalItemActionListener listener;

    public GoalItemAdapter(Context context, List<GameStatusListBean> data) {
        super(R.layout.score_center_item_goal, data);
        this.context = context;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, GameStatusListBean bean) {
        // Captured when the row binds and passed to the edit and delete callbacks.
        final int position = holder.getPosition();
        GameStatusListBean item = bean;

        TextView tvGoalNum = holder.findView(R.id.tvNumber);
        TextView tvTeamName = holder.findView(R.id.tv_team_name);
        TextView tvTime = holder.findView(R.id.tvTime);
        TextView tvEdit = holder.findView(R.id.tvEdit);
        TextView tvDel = holder.findView(R.id.tvDel);

        // Numbering follows list order, e.g. the third row shows "3"; after a deletion the
        // remaining rows keep their old numbers until they are rebound.
        tvGoalNum.setText(String.valueOf(position + 1 ));
        // Only host == 1 selects the host name; 0 or any other value shows the guest name.
        if (item.getHost() == 1) {
            tvTeamName.setText(hostTeamName);
        }
        else {
            tvTeamName.setText(guestTeamName);
        }
        // The goal's integer time is shown as formatted by TimeUtil.intToTimeMin.
        tvTime.setText(TimeUtil.intToTimeMin(item.getTime()));

        tvEdit.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                AppTrace.d(TAG, "click edit");
                if (listener != null) {
                    listener.onEdit(position, item);
                }
                return true;
            }
        });
        tvDel.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                AppTrace.d(TAG, "click del");
                if (listener != null) {
                    listener.onDelete(position, item);
                }
                return true;
            }
        });
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    public void setGuestTeamName(String guestTeamName) {
        this.guestTeamName = guestTeamName;
    }

    public void setHostTeamName(String hostTeamName) {
        this.hostTeamName = hostTeamName;
    }

    public void setActionListener(GoalItemActionListener listener) {
        this.listener = listener;
    }

    public interface GoalItemActionListener {
        void onEdit(int position, GameStatusListBean item);

        void onDelete(int position, GameStatusListBean item);
    }
}
