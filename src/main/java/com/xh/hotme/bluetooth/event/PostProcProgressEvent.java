/*
 * Immutable carrier of one progress integer, fixed when the event is built.
 */
package com.xh.hotme.bluetooth.event;

import androidx.annotation.Keep;

@Keep
public class PostProcProgressEvent {
    public final int progress;
    public PostProcProgressEvent(int progress) {
        this.progress= progress;
    }
}
