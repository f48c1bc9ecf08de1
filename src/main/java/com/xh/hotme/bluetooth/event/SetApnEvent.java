/*
 * Immutable carrier of a single integer status set at construction.
 */
package com.xh.hotme.bluetooth.event;

import androidx.annotation.Keep;

@Keep
public class SetApnEvent {
    public final int status;

    public SetApnEvent(int status) {
        this.status = status;
    }
}
