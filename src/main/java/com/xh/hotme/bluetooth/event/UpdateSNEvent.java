/*
 * Holds a final message and _status; the constructor takes status first, then message.
 */
package com.xh.hotme.bluetooth.event;

import androidx.annotation.Keep;

@Keep
public class UpdateSNEvent {
    public final String message;
    public final int _status;

    public UpdateSNEvent(int status, String message) {
        this.message = message;
        this._status = status;
    }
}
