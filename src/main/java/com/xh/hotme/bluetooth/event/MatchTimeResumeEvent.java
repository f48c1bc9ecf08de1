/*
 * Holds one int status, which stays mutable because the field is not final.
 */
package com.xh.hotme.bluetooth.event;

import androidx.annotation.Keep;

@Keep
public class MatchTimeResumeEvent {

    public int status;

    public MatchTimeResumeEvent(int status) {
        this.status = status;
    }
}
