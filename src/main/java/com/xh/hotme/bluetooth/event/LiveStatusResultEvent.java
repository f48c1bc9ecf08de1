/*
 * Immutable pairing of an int status with a LiveStatusResultBean; the constructor stores its
 * liveStatusResultBean argument in the field named bean, so readers use bean.
 */
package com.xh.hotme.bluetooth.event;

import androidx.annotation.Keep;

import com.xh.hotme.bean.LiveStatusResultBean;

@Keep
public class LiveStatusResultEvent {
    public final int status;
    public final LiveStatusResultBean bean;

    public LiveStatusResultEvent(int status, LiveStatusResultBean liveStatusResultBean) {
        this.status = status;
        this.bean = liveStatusResultBean;
    }
}
