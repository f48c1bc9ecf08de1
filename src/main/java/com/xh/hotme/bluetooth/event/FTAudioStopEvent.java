/*
 * Holds an int status and a path string, both public and mutable, set together by the constructor.
 */
package com.xh.hotme.bluetooth.event;

import androidx.annotation.Keep;

@Keep
public class FTAudioStopEvent {
    public int status;
    public String path;

    public FTAudioStopEvent(int status, String path) {
        this.status = status;
        this.path = path;
    }
}
