/*
 * Holds a final address and name; the constructor takes address first, then name.
 */
package com.xh.hotme.bluetooth.event;

import androidx.annotation.Keep;

@Keep
public class RenameEvent {
    public final String address;
    public final String name;

    public RenameEvent(String address, String name) {
        this.name = name;
        this.address = address;
    }
}
