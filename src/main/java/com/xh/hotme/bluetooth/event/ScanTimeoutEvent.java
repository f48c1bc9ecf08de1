/*
 * Carries no data; only the class itself tells instances apart.
 */
package com.xh.hotme.bluetooth.event;

import androidx.annotation.Keep;

@Keep
public class ScanTimeoutEvent {

    public ScanTimeoutEvent() {
    }
}
