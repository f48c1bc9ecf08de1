/*
 * Immutable pairing of an int status with a GoalStatusBean; the constructor takes status first and
 * stores the bean reference as given.
 */
package com.xh.hotme.bluetooth.event;

import androidx.annotation.Keep;

import com.xh.hotme.bean.GoalStatusBean;

@Keep
public class GoalEditEvent {
    public final GoalStatusBean goalStatusBean;
    public final int status;

    public GoalEditEvent(int status, GoalStatusBean goalStatusBean) {
        this.status = status;
        this.goalStatusBean = goalStatusBean;

    }
}
