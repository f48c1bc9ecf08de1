/*
 * Immutable carrier of one integer _status, fixed by its only constructor.
 */
package com.xh.hotme.bluetooth.event;

import androidx.annotation.Keep;

@Keep
public class WeldarelSettingsUpdateEvent {
    public final int _status;

    public WeldarelSettingsUpdateEvent(int status) {
        _status = status;
    }
}
