/*
 * Pairs an integer status with a RecordStatusResultBean; both are final and set together in the
 * constructor.
 */
package com.xh.hotme.bluetooth.event;

import androidx.annotation.Keep;

import com.xh.hotme.bean.RecordStatusResultBean;

@Keep
public class RecordStatusResultEvent {

    public final int status;
    public final RecordStatusResultBean bean;
    public RecordStatusResultEvent(int status, RecordStatusResultBean bean) {
        this.status= status;
        this.bean = bean;
    }
}
