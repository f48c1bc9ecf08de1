/*
 * Handles the server's reply to deleting a live goal point. On success it has the activity remove
 * the goal from the device. On failure it shows a toast and leaves the goal in place.
 */
package com.xh.hotme.record.score;

import com.xh.hotme.R;
import com.xh.hotme.utils.ToastUtil;

import callback.ApiCallback;

public class DeleteGoalCallback implements ApiCallback<Object> {
    public final DeleteGoalClickListener clickListener;

    public DeleteGoalCallback(DeleteGoalClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onSuccess(Object result) {
        ScoreCenterActivity.callDeleteGoal(clickListener.listener.activity, clickListener.bean);
    }

    @Override
    public void onFail(String code, String message) {
        ToastUtil.s(clickListener.listener.activity.getString(R.string.remove_dot_fail));
    }

    @Override
    public void onFinish() {

    }
}
