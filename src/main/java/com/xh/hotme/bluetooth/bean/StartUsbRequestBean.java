/*
 * Request for "start_usb" carrying a millisecond creation time _t and _c, the
 * DeviceManager.signParams result for the command and that time.
 */
package com.xh.hotme.bluetooth.bean;

import androidx.annotation.Keep;

import com.xh.hotme.camera.DeviceManager;

import java.util.HashMap;
import java.util.Map;

@Keep
public class StartUsbRequestBean extends BaseBluetoothBean {
    public final long _t = System.currentTimeMillis();
    public final String _c;
    public StartUsbRequestBean() {
        super.c = "start_usb";
        // Field initializers run before this body, so _t already holds the timestamp here; the map
        // repeats the value given to c.
        Map<String, String> signS = new HashMap<>();
        signS.put("c", "start_usb");
        signS.put("_t", String.valueOf(_t));
        _c = DeviceManager.signParams(signS);
    }
}
