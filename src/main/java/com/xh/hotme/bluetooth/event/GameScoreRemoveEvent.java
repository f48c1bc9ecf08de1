/*
 * Immutable pairing of an int status with a GoalStatusBean; the constructor takes status first and
 * does not check the bean for null.
 */
package com.xh.hotme.bluetooth.event;

import androidx.annotation.Keep;

import com.xh.hotme.bean.GoalStatusBean;

@Keep
public class GameScoreRemoveEvent {
    public final GoalStatusBean goalStatusBean;
    public final int status;

    public GameScoreRemoveEvent(int status, GoalStatusBean goalStatusBean) {
        this.status = status;
        this.goalStatusBean = goalStatusBean;
    }
}
