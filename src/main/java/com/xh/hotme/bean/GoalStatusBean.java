/*
 * Holds one goal state: time, type, host and guest goal counts, host_team, a pointId and a remove
 * value, in package-private fields with plain accessors. Nothing is checked or derived, and the
 * goal counts are not kept in step with each other or with remove.
 */
package com.xh.hotme.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class GoalStatusBean implements Serializable {
    int time;
    int type;
    int host_goal;
    int guest_goal;
    /**
     * pointId is the only reference field and reads null until set; the ints start at 0.
     */
    String pointId;
    int remove;
    int host_team;

    public int getGuest_goal() {
        return guest_goal;
    }

    public int getHost_goal() {
        return host_goal;
    }

    public int getHost_team() {
        return host_team;
    }

    public String getPointId() {
        return pointId;
    }

    public int getRemove() {
        return remove;
    }

    public int getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public void setGuest_goal(int guest_goal) {
        this.guest_goal = guest_goal;
    }

    public void setHost_goal(int host_goal) {
        this.host_goal = host_goal;
    }

    public void setHost_team(int host_team) {
        this.host_team = host_team;
    }

    public void setPointId(String pointId) {
        this.pointId = pointId;
    }

    public void setRemove(int remove) {
        this.remove = remove;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setType(int type) {
        this.type = type;
    }
}
