/*
 * Holds a fixed int status and a mutable message; the constructor's msg argument becomes the
 * message field.
 */
package com.xh.hotme.bluetooth.event;

import androidx.annotation.Keep;

@Keep
public class OTAStartInstallEvent {
    public final int status;
    public String message;

    public OTAStartInstallEvent(int status, String msg) {
        this.status = status;
        this.message = msg;
    }

}
