/*
 * Pairs a final integer status with a GoalStatusBean reference, both fixed when the constructor
 * runs.
 */
package com.xh.hotme.bluetooth.event;

import androidx.annotation.Keep;

import com.xh.hotme.bean.GoalStatusBean;

@Keep
public class RemoveGoalEvent {
    public final int status;
    public final GoalStatusBean goalStatusBean;

    public RemoveGoalEvent(int status, GoalStatusBean bean) {
        this.status = status;
        this.goalStatusBean = bean;
    }
}
