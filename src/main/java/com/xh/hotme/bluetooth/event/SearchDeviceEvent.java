/*
 * Holds one writable isBackGround flag, initialized from the constructor argument.
 */
package com.xh.hotme.bluetooth.event;

import androidx.annotation.Keep;

@Keep
public class SearchDeviceEvent {

    public boolean isBackGround;
    public SearchDeviceEvent(boolean isBackGround) {
        this.isBackGround = isBackGround;
    }
}
