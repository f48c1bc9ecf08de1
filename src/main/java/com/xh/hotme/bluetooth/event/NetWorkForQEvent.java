/*
 * Immutable holder of one int type; the class defines five type constants numbered 1 through 5,
 * but the constructor accepts any int unchecked.
 */
package com.xh.hotme.bluetooth.event;

public class NetWorkForQEvent {
    public static final int AVAILABLE = 1;
    public static final int UNAVAILABLE = 2;
    public static final int NET_CAPABILITY_INTERNET = 3;
    public static final int NET_CAPABILITY_VALIDATED = 4;
    public static final int UNCONNECT = 5;

    public final int type;

    public NetWorkForQEvent(int type) {
        this.type = type;
    }
}
