/*
 * Immutable holder for one NetworkBean reference, fixed by the constructor and read as network.
 */
package com.xh.hotme.bluetooth.event;

import androidx.annotation.Keep;

import com.xh.hotme.bean.NetworkBean;

@Keep
public class NetworkStatusEvent {

    public final NetworkBean network;

    public NetworkStatusEvent(NetworkBean network) {
        this.network = network;
    }

}
