package com.xh.hotme.bluetooth.event;

import androidx.annotation.Keep;

import com.xh.hotme.bean.NetworkBean;

@Keep
public class NetworkStatusEvent {

    public final NetworkBean n;

    /**
     * The argument is stored as given, without a copy or null check.
     */
    public NetworkStatusEvent(NetworkBean n) {
        this.n = n;
    }

}
