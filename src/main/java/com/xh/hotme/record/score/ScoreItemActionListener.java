/*
 * Handles adapter row clicks for the dialog. Delete opens a confirmation whose OK button runs a
 * DeleteClickListener, and edit opens a time picker whose result goes to TimeSetCallback. In modes
 * 0 and 1, both actions stop early when the device is disconnected; mode 2 goes on without the
 * device.
 */
package com.xh.hotme.record.score;

import com.xh.hotme.R;
import com.xh.hotme.bean.GameStatusListBean;
import com.xh.hotme.record.bean.DotTimeEditDialog;
import com.xh.hotme.utils.AppTrace;

import api.DeviceApiManager;

/**
 * 列表操作回调
 */
public class ScoreItemActionListener implements GameStatSingleAdapter.SingleItemActionListener {
    public final ScoreEditDialog dialog;

    public ScoreItemActionListener(ScoreEditDialog dlg) {
        dialog = dlg;
    }

    @Override
    public void onDelete(final int position, final GameStatusListBean bean) {
        AppTrace.d("GameStateEditDialog", "click delete index: " + position);
        // Modes 0 and 1 need the device, so a disconnected device ends the action here, before any
        // dialog opens.
        if ((dialog.mode == 0 || dialog.mode == 1) && !DeviceApiManager.isConnected()) {
            dialog.showDisconnectToast();
            return;
        }
        dialog.showConfirmDialog("",
                "确认要删除这条数据吗",
                dialog.getContext().getString(R.string.ok),
                dialog.getContext().getString(R.string.cancel),
                new DeleteClickListener(this, bean, position),
                null);
    }

    @Override
    public void onEdit(int position, GameStatusListBean bean) {
        AppTrace.d("GameStateEditDialog", "click edit index: " + position);
        if ((dialog.mode == 0 || dialog.mode == 1) && !DeviceApiManager.isConnected()) {
            dialog.showDisconnectToast();
            return;
        }
        // This value is passed to the picker when no SyncTimeListener is set; otherwise, the
        // recording time replaces it.
        int current = 7200;
        if (dialog.timeProvider != null) {
            current = dialog.timeProvider.getRecordTime();
        }
        // Any picker still open is closed before the shared field is replaced, so only one picker
        // is shown at a time.
        if (dialog.timeEditDialog != null && dialog.timeEditDialog.isShowing()) {
            dialog.timeEditDialog.dismiss();
        }
        dialog.timeEditDialog = new DotTimeEditDialog(dialog.context);
        dialog.timeEditDialog.setDate(current);
        dialog.timeEditDialog.setCallback(new TimeSetCallback(this, bean, position)).show();
        // The entry's current time is preselected after show is called.
        dialog.timeEditDialog.setSelectItem(bean.getTime());
    }
}
