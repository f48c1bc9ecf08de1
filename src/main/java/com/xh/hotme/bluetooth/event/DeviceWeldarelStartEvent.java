/*
 * Empty marker class with no fields or declared constructor.
 */
package com.xh.hotme.bluetooth.event;

import androidx.annotation.Keep;

@Keep
public class DeviceWeldarelStartEvent {
}
