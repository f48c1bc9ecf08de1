/*
 * Builds an "osd_control" request whose two int fields start at -1 and change only through their
 * setters.
 */
package com.xh.hotme.bluetooth.bean;

import androidx.annotation.Keep;

@Keep
public class OSDControlRequestBean extends BaseBluetoothBean {

    /**
     * -1 remains in either field that the caller never sets, so getters return -1 for an untouched
     * setting.
     */
    int hide_score = -1;
    int hide_team = -1;

    public OSDControlRequestBean() {
        super();
        this.c = "osd_control";
    }

    public int getHide_score() {
        return hide_score;
    }

    public int getHide_team() {
        return hide_team;
    }

    public void setHide_score(int hide_score) {
        this.hide_score = hide_score;
    }

    public void setHide_team(int hide_team) {
        this.hide_team = hide_team;
    }
}
