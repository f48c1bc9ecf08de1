/*
 * Immutable holder of one float temp value set at construction.
 */
package com.xh.hotme.bluetooth.event;

import androidx.annotation.Keep;

@Keep
public class HighTempEvent {
    public final float temp;

    public HighTempEvent(float temp) {
        this.temp = temp;
    }
}
