/*
 * Empty marker class with no fields; only its type carries meaning.
 */
package com.xh.hotme.bluetooth.event;

import androidx.annotation.Keep;

@Keep
public class CameraFilesDownloadedEvent {
}
