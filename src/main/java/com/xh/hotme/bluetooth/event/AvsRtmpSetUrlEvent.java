/*
 * Holds a fixed int status and an optional message; the one-argument constructor leaves message
 * null, and only message can change later.
 */
package com.xh.hotme.bluetooth.event;

import androidx.annotation.Keep;

@Keep
public class AvsRtmpSetUrlEvent {
    public final int status;
    public String message;

    public AvsRtmpSetUrlEvent(int status) {
        this.status = status;
    }

    public AvsRtmpSetUrlEvent(int status, String message) {
        this.status = status;
        this.message = message;
    }
}
