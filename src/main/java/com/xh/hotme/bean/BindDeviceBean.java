/*
 * Plain holder for a bound camera. The backend fields are private, with getters and setters.
 * blueDevice is a public transient field, so Java serialization skips it and it reads as null
 * after the bean is serialized and read back. No getter or setter covers it.
 */
package com.xh.hotme.bean;

import androidx.annotation.Keep;

import com.xh.hotme.bluetooth.Device;

import java.io.Serializable;

/**
 * A camera bound to the user's account, as the backend lists it (deviceId, deviceName,
 * bluetoothUuid, onlineStatus 1 = online). status (1 = seen by the Bluetooth scan), liveStatus
 * (1 = live) and blueDevice (the scanned device) are filled in by the app.
 */
@Keep
public class BindDeviceBean implements Serializable {
    private String deviceId;
    private String deviceName;
    private String bluetoothUuid;
    private int onlineStatus;
    private int status;
    private int liveStatus;
    /**
     * Not serialized, so it starts as null in any deserialized copy and has to be set again from a
     * fresh scan.
     */
    public transient Device blueDevice;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getBluetoothUuid() {
        return bluetoothUuid;
    }

    public void setBluetoothUuid(String bluetoothUuid) {
        this.bluetoothUuid = bluetoothUuid;
    }

    public int getOnlineStatus() {
        return onlineStatus;
    }

    public void setOnlineStatus(int onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }
}
