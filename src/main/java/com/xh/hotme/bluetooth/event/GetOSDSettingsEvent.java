/*
 * Mutable holder of two int settings, hide_score and hide_team, both starting at zero.
 */
package com.xh.hotme.bluetooth.event;

import androidx.annotation.Keep;

@Keep
public class GetOSDSettingsEvent {
    public int hide_score = 0;
    public int hide_team = 0;
}
