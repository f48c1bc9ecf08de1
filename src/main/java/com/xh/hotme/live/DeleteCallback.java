/*
 * Handles the reply to a live-task delete request: a failure shows the server message and closes
 * the progress dialog, and completion reloads the activity's task list.
 */
package com.xh.hotme.live;

import com.xh.hotme.utils.DialogUtil;
import com.xh.hotme.utils.ToastUtil;

import callback.BaseApiCallback;

class DeleteCallback extends BaseApiCallback {

    private final LiveTaskListActivity activity;

    DeleteCallback(LiveTaskListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String code, String message) {
        ToastUtil.s(message);
        DialogUtil.dismissDialog();
    }

    @Override
    public void onFinish() {
        activity.loadTaskList();
    }
}
