/*
 * Has no fields, so its class is the only information it holds.
 */
package com.xh.hotme.bluetooth.event;

import androidx.annotation.Keep;

@Keep
public class UnbindEvent {

    public UnbindEvent() {
    }
}
