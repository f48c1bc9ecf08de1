/*
 * Holds a type and the host and guest goal counts. reset zeroes both counts but keeps type, and
 * the setters accept any int without checks.
 */
package com.xh.hotme.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class GameStatusBean implements Serializable {
    int type;
    int host_goal;
    int guest_goal;

    /**
     * Only type is set here; both goal counts start at 0.
     */
    public GameStatusBean(int type) {
        this.type = type;
    }

    public int getGuest_goal() {
        return guest_goal;
    }

    public int getHost_goal() {
        return host_goal;
    }

    public int getType() {
        return type;
    }

    public void reset() {
        guest_goal = 0;
        host_goal = 0;
    }

    public void setGuest_goal(int guest_goal) {
        this.guest_goal = guest_goal;
    }

    public void setHost_goal(int host_goal) {
        this.host_goal = host_goal;
    }

    public void setType(int type) {
        this.type = type;
    }
}
