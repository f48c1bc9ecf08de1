/*
 * Holds one int status, which stays mutable because the field is not final.
 */
package com.xh.hotme.bluetooth.event;

import androidx.annotation.Keep;

@Keep
public class FTArecordStopEvent {

    public int status;

    public FTArecordStopEvent(int status) {
        this.status = status;
    }
}
