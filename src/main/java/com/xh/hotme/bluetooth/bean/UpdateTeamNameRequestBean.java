/*
 * Request "set_team_name" carrying the host and guest team names exactly as passed, with no null
 * or empty check.
 */
package com.xh.hotme.bluetooth.bean;

import androidx.annotation.Keep;

@Keep
public class UpdateTeamNameRequestBean extends BaseBluetoothBean {
    final String host_team;
    final String guest_team;
    public UpdateTeamNameRequestBean(String host_team, String guest_team) {
        super.c = "set_team_name";
        this.host_team = host_team;
        this.guest_team = guest_team;
    }
}
