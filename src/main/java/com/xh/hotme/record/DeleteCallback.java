/*
 * Handles the result of a delete-competition request started from RecordTaskListActivity. An error
 * toasts the server message and closes the progress dialog, and completion asks the activity to
 * reload its task list.
 */
package com.xh.hotme.record;

import com.xh.hotme.utils.DialogUtil;
import com.xh.hotme.utils.ToastUtil;

import callback.BaseApiCallback;

public class DeleteCallback extends BaseApiCallback {
    private final RecordTaskListActivity activity;

    public DeleteCallback(RecordTaskListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String error, String message) {
        ToastUtil.s(message);
        DialogUtil.dismissDialog();
    }

    @Override
    public void onComplete() {
        activity.loadRecordList();
    }
}
