/*
 * Holds no data at all; only its type tells instances apart.
 */
package com.xh.hotme.bluetooth.event;

import androidx.annotation.Keep;

@Keep
public class RemoteSwitchEvent {

    public RemoteSwitchEvent() {
    }

}
