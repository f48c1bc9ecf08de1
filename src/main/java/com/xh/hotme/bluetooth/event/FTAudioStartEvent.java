/*
 * Holds an int status and a path string, both public and mutable, set together by the constructor.
 */
package com.xh.hotme.bluetooth.event;

import androidx.annotation.Keep;

@Keep
public class FTAudioStartEvent {
    public int status;
    public String path;

    public FTAudioStartEvent(int status, String path) {
        this.status = status;
        this.path = path;
    }
}
