/*
 * Request for "stop_usb" built like the start_usb request: _c is DeviceManager.signParams over c
 * and the stringified _t.
 */
package com.xh.hotme.bluetooth.bean;

import androidx.annotation.Keep;

import com.xh.hotme.camera.DeviceManager;

import java.util.HashMap;
import java.util.Map;

@Keep
public class StopUsbRequestBean extends BaseBluetoothBean {
    public final long _t = System.currentTimeMillis();
    public final String _c;
    public StopUsbRequestBean() {
        super.c = "stop_usb";
        // _t is set by its initializer before this body runs, so String.valueOf sees the real
        // timestamp rather than 0.
        Map<String, String> signS = new HashMap<>();
        signS.put("c", "stop_usb");
        signS.put("_t", String.valueOf(_t));
        _c = DeviceManager.signParams(signS);
    }
}
