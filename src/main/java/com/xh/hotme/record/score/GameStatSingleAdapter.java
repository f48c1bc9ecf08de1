/*
 * Binds event entries of a score list, each with a label, a time and edit and delete buttons that
 * report to SingleItemActionListener. The label comes from the item's own name, else
 * ScoreCenterUtil's name for its type, else the first PickerNode in eventTypes whose id equals the
 * type. If none yields a label, the row keeps whatever text its recycled view last held.
 * eventTypes is filled through setItems and only affects rows bound afterwards.
 */
package com.xh.hotme.record.score;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xh.hotme.R;
import com.xh.hotme.bean.GameStatusListBean;
import com.xh.hotme.record.bean.PickerNode;
import com.xh.hotme.utils.AppTrace;
import com.xh.hotme.utils.ClickGuard;
import com.xh.hotme.utils.ScoreCenterUtil;
import com.xh.hotme.utils.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class GameStatSingleAdapter extends BaseQuickAdapter<GameStatusListBean, BaseViewHolder> {
    public static final String TAG = GameStatSingleAdapter.class.getSimpleName();

    public final Context context;

    public List<PickerNode> eventTypes;

    public SingleItemActionListener listener;

    public GameStatSingleAdapter(Context context, List<GameStatusListBean> data) {
        super(R.layout.score_center_item_state, data);
        this.context = context;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, GameStatusListBean item) {
        // Captured at bind time, so the edit and delete callbacks report the position this row had
        // when it was last bound.
        final int position = holder.getPosition();

        TextView tvNote = holder.findView(R.id.tv_state_name);
        TextView tvTime = holder.findView(R.id.tvTime);
        TextView tvEdit = holder.findView(R.id.tvEdit);
        TextView tvDel = holder.findView(R.id.tvDel);

        if(!TextUtils.isEmpty(item.getName())){
            tvNote.setText(item.getName());
        }
        else if (!TextUtils.isEmpty(ScoreCenterUtil.getNameById(item.getType()))){
            tvNote.setText(ScoreCenterUtil.getNameById(item.getType()));
        }
        else if(eventTypes != null && !eventTypes.isEmpty()){
            for (PickerNode node : eventTypes){
                if (node.getNodeId() == item.getType()){
                    tvNote.setText(node.getNodeName());
                    break;
                }
            }
        }
        // The item's integer time is shown as formatted by TimeUtil.intToTimeMin.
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

    /**
     * Copies into the adapter's own list, so later changes to the caller's list are not seen;
     * passing null makes addAll throw. Rows already on screen are not rebound.
     */
    public void setItems(List<PickerNode> eventTypes) {
        if (this.eventTypes == null) {
            this.eventTypes = new ArrayList<>();
        }
        this.eventTypes.clear();
        this.eventTypes.addAll(eventTypes);
    }

    public void setActionListener(SingleItemActionListener listener) {
        this.listener = listener;
    }

    public interface SingleItemActionListener {
        void onEdit(int position, GameStatusListBean item);

        void onDelete(int position, GameStatusListBean item);
    }
}
