/*
 * Carries a final int status and a non-final message; the status-only constructor leaves message
 * null, so readers must handle a missing message.
 */
package com.xh.hotme.bluetooth.event;

import androidx.annotation.Keep;

@Keep
public class FecRtmpPreviewStartEvent {

    public final int status;
    public String message;

    public FecRtmpPreviewStartEvent(int status) {
        this.status = status;
    }

    public FecRtmpPreviewStartEvent(int status, String message) {
        this.status = status;
        this.message = message;
    }
}
