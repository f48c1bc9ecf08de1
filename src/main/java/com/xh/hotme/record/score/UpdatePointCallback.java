/*
 * Finishes a server time update started by TimeSetCallback. In mode 1, the same row is then edited
 * on the device with the same seconds; otherwise, a StateReloadEvent asks for a reload. Any
 * failure shows one toast.
 */
package com.xh.hotme.record.score;

import com.xh.hotme.R;
import com.xh.hotme.bluetooth.event.StateReloadEvent;
import com.xh.hotme.live.bean.HmCompetitionPoint;
import com.xh.hotme.utils.ToastUtil;

import callback.ApiCallback;

import org.greenrobot.eventbus.EventBus;

/**
 * 更新点的回调
 */
public class UpdatePointCallback implements ApiCallback<HmCompetitionPoint> {
    public final TimeSetCallback callback;
    /**
     * Kept so the device edit repeats exactly the seconds value that the server accepted.
     */
    public final int time;

    public UpdatePointCallback(TimeSetCallback cb, int secs) {
        callback = cb;
        time = secs;
    }

    @Override
    public void onSuccess(HmCompetitionPoint data) {
        if (callback.listener.dialog.mode == 1) {
            callback.listener.dialog.requestEditEntry(callback.position, time);
        } else {
            EventBus.getDefault().post(new StateReloadEvent());
        }
    }

    @Override
    public void onFailure(String code, String msg) {
        ToastUtil.s(callback.listener.dialog.getContext().getString(R.string.update_fail));
    }

    @Override
    public void onFinish() {
    }
}
