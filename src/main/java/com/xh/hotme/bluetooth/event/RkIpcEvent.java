/*
 * Carries a final status plus an optional message that stays null with the one-argument
 * constructor.
 */
package com.xh.hotme.bluetooth.event;

import androidx.annotation.Keep;

@Keep
public class RkIpcEvent {
    public final int status;
    public String message;

    public RkIpcEvent(int status){
        this.status = status;
    }

    public RkIpcEvent(int status, String message){
        this.status = status;
        this.message = message;
    }
}
