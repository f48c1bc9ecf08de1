/*
 * Carries one final integer state, fixed when the event is built.
 */
package com.xh.hotme.bluetooth.event;

import androidx.annotation.Keep;

@Keep
public class SetVideoNameEvent {

    public final int state;
    public SetVideoNameEvent(int state) {
        this.state = state;
    }
}
