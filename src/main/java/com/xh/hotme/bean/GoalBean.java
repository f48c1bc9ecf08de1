/*
 * Holds a time and a host int; isHost returns that int unchanged rather than a boolean, so callers
 * must compare it themselves.
 */
package com.xh.hotme.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class GoalBean implements Serializable {
    int time;
    int host;

    public int getTime() {
        return time;
    }

    public int isHost() {
        return host;
    }

    public void setHost(int host) {
        this.host = host;
    }

    public void setTime(int time) {
        this.time = time;
    }

}
