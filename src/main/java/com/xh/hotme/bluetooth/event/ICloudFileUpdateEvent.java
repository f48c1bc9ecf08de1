/*
 * Immutable holder of a device id and three int counts. The constructor stores its deviceId
 * argument in the field named id, while allVideoNumber, highlightNumber and playbackNumber keep
 * their argument order, so swapping the last three arguments would silently misplace values.
 */
package com.xh.hotme.bluetooth.event;

import androidx.annotation.Keep;

@Keep
public class ICloudFileUpdateEvent {
    public final int allVideoNumber;
    public final int highlightNumber;
    public final int playbackNumber;
    public final String id;

    public ICloudFileUpdateEvent(String deviceId, int allVideoNumber,
                                 int highlightNumber, int playbackNumber) {
        this.id = deviceId;
        this.allVideoNumber = allVideoNumber;
        this.highlightNumber = highlightNumber;
        this.playbackNumber = playbackNumber;
    }
}
