/*
 * Immutable holder of a single int state fixed at construction.
 */
package com.xh.hotme.bluetooth.event;

import androidx.annotation.Keep;

@Keep
public class FanSpeedEvent {
    public final int state;

    public FanSpeedEvent(int state) {
        this.state = state;
    }
}
