/*
 * Holds one integer status that remains writable after construction.
 */
package com.xh.hotme.bluetooth.event;

import androidx.annotation.Keep;

@Keep
public class UploadCalibEvent {

    public int status;
    public UploadCalibEvent(int status){
        this.status = status;
    }
}
