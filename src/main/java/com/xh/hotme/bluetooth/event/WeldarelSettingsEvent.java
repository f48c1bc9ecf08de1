/*
 * Wraps one CameraSettings reference in a final field set at construction, without copying the
 * object.
 */
package com.xh.hotme.bluetooth.event;

import androidx.annotation.Keep;

import com.xh.hotme.bean.CameraSettings;

@Keep
public class WeldarelSettingsEvent {

    public final CameraSettings settings;

    public WeldarelSettingsEvent(CameraSettings settings) {
        this.settings = settings;
    }
}
