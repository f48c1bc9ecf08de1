/*
 * Carries a final int status and a non-final message; the status-only constructor leaves message
 * null, so readers must handle a missing message.
 */
package com.xh.hotme.bluetooth.event;

import androidx.annotation.Keep;

@Keep
public class FecRtmpRemoveUrlEvent {
    public final int status;
    public String message;

    public FecRtmpRemoveUrlEvent(int status) {
        this.status = status;
    }

    public FecRtmpRemoveUrlEvent(int status, String message) {
        this.status = status;
        this.message = message;
    }
}
