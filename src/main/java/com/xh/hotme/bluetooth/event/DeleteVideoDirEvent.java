/*
 * Immutable holder of a single int state set at construction.
 */
package com.xh.hotme.bluetooth.event;

import androidx.annotation.Keep;

@Keep
public class DeleteVideoDirEvent {
    public final int state;

    public DeleteVideoDirEvent(int state) {
        this.state = state;
    }
}
