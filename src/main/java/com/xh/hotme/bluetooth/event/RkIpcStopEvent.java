/*
 * Final status with a writable message; the single-argument constructor leaves message null until
 * something assigns it.
 */
package com.xh.hotme.bluetooth.event;

import androidx.annotation.Keep;

@Keep
public class RkIpcStopEvent {
    public final int status;
    public String message;

    public RkIpcStopEvent(int status){
        this.status = status;
    }

    public RkIpcStopEvent(int status, String message){
        this.status = status;
        this.message = message;
    }
}
