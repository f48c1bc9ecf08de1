/*
 * Runs after the server accepts a new goal time and sends the same edit to the device. The goal's
 * sequence is recomputed from the current list when the reply arrives. A failed update only shows
 * a toast, so neither side changes.
 */
package com.xh.hotme.record.score;

import com.xh.hotme.R;
import com.xh.hotme.live.bean.HmCompetitionPoint;
import com.xh.hotme.utils.ToastUtil;

import callback.ApiCallback;

public class DotTimeUpdateCallback implements ApiCallback<HmCompetitionPoint> {
    public final DotTimeEditCallback callback;
    public final int time;

    public DotTimeUpdateCallback(DotTimeEditCallback callback, int time) {
        this.callback = callback;
        this.time = time;
    }

    @Override
    public void onSuccess(HmCompetitionPoint result) {
        ScoreCenterActivity.callEditGoal(callback.activity, callback.bean, callback.activity.getGoalSeq(callback.bean), time);
    }

    @Override
    public void onFail(String code, String message) {
        ToastUtil.s(callback.activity.getString(R.string.update_fail));
    }

    @Override
    public void onFinish() {

    }
}
