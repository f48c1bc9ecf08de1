/*
 * Receives the minute and second picked in the goal-time dialog. For live goals with a point id,
 * the server point is updated first and DotTimeUpdateCallback then edits the device. Other goals
 * go straight to the device edit with the goal's sequence.
 */
package com.xh.hotme.record.score;

import android.text.TextUtils;

import com.xh.hotme.bean.GameStatusListBean;
import com.xh.hotme.record.bean.DotTimeEditDialog;

import api.ApiUtil;

public class DotTimeEditCallback implements DotTimeEditDialog.TimeSelectCallback {
    public final ScoreCenterActivity activity;
    public final GameStatusListBean bean;

    public DotTimeEditCallback(ScoreCenterActivity activity, GameStatusListBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onSelected(int min, int sec) {
        // Converts the picked time to whole seconds. For example, 12 min 5 s gives 12 × 60 + 5 =
        // 725.
        int time = min * 60 + sec;

        if (activity.recordInfo != null && !activity.recordInfo.live_cid.isEmpty() && activity.recordInfo.isLive()
            && !TextUtils.isEmpty(bean.getId())) {
            ApiUtil.updateCompetitionPointTime(activity.recordInfo.live_cid, bean.getId(), time, new DotTimeUpdateCallback(this, time));
        } else {
            ScoreCenterActivity.callEditGoal(activity, bean, activity.getGoalSeq(bean), time);
        }
    }

    @Override
    public void onCancel() {

    }
}
