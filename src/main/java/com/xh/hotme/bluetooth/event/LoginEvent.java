/*
 * Marker class with no fields and only an explicit no-argument constructor.
 */
package com.xh.hotme.bluetooth.event;

import androidx.annotation.Keep;

@Keep
public class LoginEvent {
    public LoginEvent() {
    }
}
