/*
 * Converts the picked minutes and seconds into total seconds. In modes 1 and 2 with a point id,
 * the new time goes to the server first; otherwise, it goes straight to the device row. Cancelling
 * does nothing.
 */
package com.xh.hotme.record.score;

import android.text.TextUtils;

import com.xh.hotme.bean.GameStatusListBean;
import com.xh.hotme.record.bean.DotTimeEditDialog;

import api.ApiUtil;

/**
 * 时间设置回调
 */
public class TimeSetCallback implements DotTimeEditDialog.TimeSelectCallback {
    public final ScoreItemActionListener listener;
    public final GameStatusListBean bean;
    public final int position;

    public TimeSetCallback(ScoreItemActionListener actionListener, GameStatusListBean dto, int index) {
        listener = actionListener;
        bean = dto;
        position = index;
    }

    @Override
    public void onSelected(int minute, int second) {
        // For example, 3 minutes and 15 seconds give 195.
        int secs = minute * 60 + second;
        if (!TextUtils.isEmpty(listener.dialog.pointId) && (listener.dialog.mode == 1 || listener.dialog.mode == 2)) {
            ApiUtil.updateCompetitionPointTime(listener.dialog.pointId, bean.getId(), secs, new UpdatePointCallback(this, secs));
        } else {
            listener.dialog.requestEditEntry(position, secs);
        }
    }

    @Override
    public void onCancel() {

    }
}
