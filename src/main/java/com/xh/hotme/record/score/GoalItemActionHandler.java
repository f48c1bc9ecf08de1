/*
 * Routes delete and edit taps from the goal list to the activity. Both actions first need a
 * connected device, otherwise the disconnect dialog is shown. Delete asks for confirmation and
 * hands the choice to DeleteGoalClickListener. Edit opens the goal-time dialog.
 */
package com.xh.hotme.record.score;

import com.xh.hotme.R;
import com.xh.hotme.bean.GameStatusListBean;
import com.xh.hotme.utils.AppTrace;

import api.DeviceApiManager;

public class GoalItemActionHandler implements GoalItemAdapter.GoalItemActionListener {
    public final ScoreCenterActivity activity;

    public GoalItemActionHandler(ScoreCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDelete(int position, GameStatusListBean item) {
        AppTrace.d(ScoreCenterActivity.getLogTag(), "click delete index: " + position);
        if (!DeviceApiManager.isConnected()) {
            activity.showDisconnectDialog();
        } else {
            // The confirm listener gets this handler, which gives it both the activity and the
            // tapped item.
            activity.showConfirmDialog("", "删除进球时间", activity.getString(R.string.ok), activity.getString(R.string.cancel),
                new DeleteGoalClickListener(this, item));
        }
    }

    @Override
    public void onEdit(int position, GameStatusListBean item) {
        AppTrace.d(ScoreCenterActivity.getLogTag(), "click edit index: " + position);
        if (!DeviceApiManager.isConnected()) {
            activity.showDisconnectDialog();
        } else {
            ScoreCenterActivity.callShowDotTimeEdit(activity, item);
        }
    }
}
