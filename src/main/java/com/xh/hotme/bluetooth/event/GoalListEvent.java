/*
 * Holds an int status and a list of GoalBean; the constructor stores the caller's list reference
 * itself, so later changes show through goalList.
 */
package com.xh.hotme.bluetooth.event;

import androidx.annotation.Keep;

import com.xh.hotme.bean.GoalBean;

import java.util.List;

@Keep
public class GoalListEvent {

    public final List<GoalBean> goalList;
    public final int status;

    public GoalListEvent(int status, List<GoalBean> goalBeanList) {
        this.status = status;
        this.goalList = goalBeanList;
    }
}
