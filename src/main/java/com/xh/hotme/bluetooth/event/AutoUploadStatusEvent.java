/*
 * Mutable status snapshot whose public fields start at zero, false and a null failed list until a
 * caller sets them.
 */
package com.xh.hotme.bluetooth.event;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class AutoUploadStatusEvent {
    public int progress = 0;
    public boolean uploading = false;
    public List<String> failed;
    public boolean isForceEnd = false;
    public boolean hasUpload = false;
}
