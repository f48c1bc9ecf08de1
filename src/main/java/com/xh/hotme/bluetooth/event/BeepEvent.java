/*
 * Holds a single int state that stays mutable after construction.
 */
package com.xh.hotme.bluetooth.event;

import androidx.annotation.Keep;

@Keep
public class BeepEvent {
    public int state;

    public BeepEvent(int state) {
        this.state = state;
    }
}
