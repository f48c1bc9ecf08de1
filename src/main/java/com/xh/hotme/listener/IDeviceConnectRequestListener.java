/*
 * Callback interface with one hook, fired when a device connect request starts.
 */
package com.xh.hotme.listener;

import androidx.annotation.Keep;

@Keep
public interface IDeviceConnectRequestListener {

    void onRequestStart();
}
