/*
 * Holds a fixed int status and an optional message; with the one-argument constructor message
 * stays null, and only message can be reassigned later.
 */
package com.xh.hotme.bluetooth.event;

import androidx.annotation.Keep;

@Keep
public class FecRtmpRemoveAllUrlEvent {

    public final int status;
    public String message;

    public FecRtmpRemoveAllUrlEvent(int status) {
        this.status = status;
    }

    public FecRtmpRemoveAllUrlEvent(int status, String message) {
        this.status = status;
        this.message = message;
    }

}
