/*
 * Immutable holder pairing an int status with a GoalStatusBean; the constructor takes status
 * first, and both fields are public and final.
 */
package com.xh.hotme.bluetooth.event;

import androidx.annotation.Keep;

import com.xh.hotme.bean.GoalStatusBean;

@Keep
public class AddGoalEvent {
    public final GoalStatusBean goalStatusBean;
    public final int status;

    public AddGoalEvent(int status, GoalStatusBean goalStatusBean) {
        this.status = status;
        this.goalStatusBean = goalStatusBean;
    }
}
