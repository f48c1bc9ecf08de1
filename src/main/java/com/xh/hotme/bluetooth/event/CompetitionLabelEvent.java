/*
 * Immutable holder of a single int state set at construction.
 */
package com.xh.hotme.bluetooth.event;

import androidx.annotation.Keep;

@Keep
public class CompetitionLabelEvent {
    public final int state;

    public CompetitionLabelEvent(int state) {
        this.state = state;
    }
}
