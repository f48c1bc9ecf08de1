/*
 * Immutable carrier of a single integer state set at construction.
 */
package com.xh.hotme.bluetooth.event;

import androidx.annotation.Keep;

@Keep
public class StartUsbEvent {

    public final int state;

    public StartUsbEvent(int state) {
        this.state = state;
    }
}
