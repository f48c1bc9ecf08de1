/*
 * Runs when the user confirms a goal delete. A live match with a cloud id and a point id deletes
 * the server point first and lets DeleteGoalCallback finish on the device. Any other goal is
 * removed from the device at once.
 */
package com.xh.hotme.record.score;

import android.text.TextUtils;

import com.xh.hotme.bean.GameStatusListBean;
import com.xh.hotme.utils.ClickGuard;

import api.ApiUtil;

public class DeleteGoalClickListener extends ClickGuard.GuardedOnClickListener {
    public final GoalItemActionHandler listener;
    public final GameStatusListBean bean;

    public DeleteGoalClickListener(GoalItemActionHandler listener, GameStatusListBean item) {
        this.listener = listener;
        this.bean = item;
    }

    @Override
    public boolean onClicked() {
        // The point id is checked too, because a goal added without the server path carries an
        // empty owner id and has no server point to delete.
        if (listener.activity.recordInfo != null && !listener.activity.recordInfo.live_cid.isEmpty()
            && listener.activity.recordInfo.isLive() && !TextUtils.isEmpty(bean.getId())) {
            ApiUtil.deleteCompetitionPoint(listener.activity.recordInfo.live_cid, bean.getId(), new DeleteGoalCallback(this));
        } else {
            ScoreCenterActivity.callDeleteGoal(listener.activity, bean);
        }
        return true;
    }
}
