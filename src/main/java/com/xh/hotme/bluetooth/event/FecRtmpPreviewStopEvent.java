/*
 * Carries a final int status and a non-final message; the status-only constructor leaves message
 * null, so readers must handle a missing message.
 */
package com.xh.hotme.bluetooth.event;

import androidx.annotation.Keep;

@Keep
public class FecRtmpPreviewStopEvent {
    public final int status;
    public String message;

    public FecRtmpPreviewStopEvent(int status) {
        this.status = status;
    }

    public FecRtmpPreviewStopEvent(int status, String message) {
        this.status = status;
        this.message = message;
    }
}
