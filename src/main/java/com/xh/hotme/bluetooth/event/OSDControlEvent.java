/*
 * Immutable holder of a single int state fixed at construction.
 */
package com.xh.hotme.bluetooth.event;

import androidx.annotation.Keep;

@Keep
public class OSDControlEvent {
    public final int state;

    public OSDControlEvent(int state) {
        this.state = state;
    }
}
