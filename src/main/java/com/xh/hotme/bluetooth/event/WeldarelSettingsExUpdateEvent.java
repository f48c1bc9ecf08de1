/*
 * Carries a single final integer _status set by its only constructor.
 */
package com.xh.hotme.bluetooth.event;

import androidx.annotation.Keep;

@Keep
public class WeldarelSettingsExUpdateEvent {
    public final int _status;

    public WeldarelSettingsExUpdateEvent(int status) {
        _status = status;
    }
}
