/*
 * Immutable holder for one NetChangeInfo reference, fixed by the constructor and read through a
 * public field.
 */
package com.xh.hotme.bluetooth.event;

import androidx.annotation.Keep;

import com.xh.hotme.bean.NetChangeInfo;

@Keep
public class NetChangeEvent {

    public final NetChangeInfo netChangeInfo;

    public NetChangeEvent(NetChangeInfo netChangeInfo) {
        this.netChangeInfo = netChangeInfo;
    }

}
