/*
 * Handles the confirm button for deleting one stat row. With a point id set and mode 1 or 2, it
 * first asks the server to delete the point and leaves the follow-up to DeleteResultCallback.
 * Otherwise it sends the removal straight to the device through the dialog.
 */
package com.xh.hotme.record.score;

import android.text.TextUtils;

import com.xh.hotme.bean.GameStatusListBean;
import com.xh.hotme.utils.ClickGuard;

import api.ApiUtil;

/**
 * 删除点击回调
 */
public class DeleteClickListener extends ClickGuard.GuardedOnClickListener {
    public final ScoreItemActionListener listener;
    public final GameStatusListBean bean;
    public final int position;

    public DeleteClickListener(ScoreItemActionListener listener, GameStatusListBean bean, int position) {
        this.listener = listener;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public boolean onClicked() {
        // Any other mode, or an empty point id, skips the server and goes directly to the device
        // command.
        if (!TextUtils.isEmpty(listener.dialog.pointId)
                && (listener.dialog.mode == 1 || listener.dialog.mode == 2)) {
            ApiUtil.deleteCompetitionPoint(listener.dialog.pointId, bean.getId(), new DeleteResultCallback(this));
        } else {
            listener.dialog.requestRemoveEntry(bean, position);
        }
        return true;
    }
}
