/*
 * Finishes a server-side single-point delete started by DeleteClickListener. In mode 1, the same
 * row is then removed on the device through requestRemoveEntry; in other modes, a StateReloadEvent
 * is posted so the list is reloaded. A failure with code "602" takes that same path as success,
 * and any other failure only shows a toast.
 */
package com.xh.hotme.record.score;

import com.xh.hotme.R;
import com.xh.hotme.bluetooth.event.StateReloadEvent;
import com.xh.hotme.utils.AppTrace;
import com.xh.hotme.utils.ToastUtil;

import callback.ApiCallback;

import org.greenrobot.eventbus.EventBus;

/**
 * 删除结果回调
 */
public class DeleteResultCallback implements ApiCallback<Object> {
    public final DeleteClickListener clickListener;

    public DeleteResultCallback(DeleteClickListener listener) {
        clickListener = listener;
    }

    @Override
    public void onSuccess(Object data) {
        // Mode 1 needs the device copy removed as well, while the other modes only ask for a
        // reload.
        if (clickListener.listener.dialog.mode == 1) {
            clickListener.listener.dialog.requestRemoveEntry(clickListener.bean, clickListener.position);
        } else {
            EventBus.getDefault().post(new StateReloadEvent());
        }
    }

    @Override
    public void onFailure(String code, String msg) {
        AppTrace.d("GameStateEditDialog", "删除打点失败： code=" + code + ", msg=" + msg);
        if (code.equalsIgnoreCase("602")) {
            if (clickListener.listener.dialog.mode == 1) {
                clickListener.listener.dialog.requestRemoveEntry(clickListener.bean, clickListener.position);
            } else {
                EventBus.getDefault().post(new StateReloadEvent());
            }
        } else {
            ToastUtil.s(clickListener.listener.dialog.getContext().getString(R.string.remove_dot_fail));
        }
    }

    @Override
    public void onFinish() {
    }
}
