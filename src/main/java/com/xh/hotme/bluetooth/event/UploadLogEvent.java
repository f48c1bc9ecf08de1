/*
 * Carries its status as a writable String, not as an integer.
 */
package com.xh.hotme.bluetooth.event;

import androidx.annotation.Keep;

@Keep
public class UploadLogEvent {

    public String status;
    public UploadLogEvent(String status){
        this.status = status;
    }
}
