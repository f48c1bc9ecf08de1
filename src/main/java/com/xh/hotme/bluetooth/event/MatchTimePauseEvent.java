/*
 * Holds one int status, which stays mutable because the field is not final.
 */
package com.xh.hotme.bluetooth.event;

import androidx.annotation.Keep;

@Keep
public class MatchTimePauseEvent {
    public int status;

    public MatchTimePauseEvent(int status) {
        this.status = status;
    }
}
