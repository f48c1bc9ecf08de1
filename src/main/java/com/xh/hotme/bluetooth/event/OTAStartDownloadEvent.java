/*
 * Holds an int status and an int errorCode, both mutable public fields set together by the
 * constructor.
 */
package com.xh.hotme.bluetooth.event;

import androidx.annotation.Keep;

@Keep
public class OTAStartDownloadEvent {

    public int status;
    public int errorCode;

    public OTAStartDownloadEvent(int status, int errorCode) {
        this.status = status;
        this.errorCode = errorCode;
    }
}
