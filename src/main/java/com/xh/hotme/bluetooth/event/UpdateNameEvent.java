/*
 * Carries a final nickName string supplied when the event is constructed.
 */
package com.xh.hotme.bluetooth.event;

import androidx.annotation.Keep;

@Keep
public class UpdateNameEvent {
    public final String nickName;

    public UpdateNameEvent(String nickName) {
        this.nickName = nickName;
    }
}
