/*
 * Mutable holder for status, progress, versionCode and versionName, assigned field by field.
 */
package com.xh.hotme.bluetooth.event;

import androidx.annotation.Keep;

@Keep
public class OTAStatusEvent {
    public int status;
    public int progress;
    public int versionCode;
    public String versionName;
}
