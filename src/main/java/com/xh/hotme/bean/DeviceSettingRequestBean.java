/*
 * Fixes deviceId, configVersion and deviceType at construction; the fields are final, so changing
 * any of them takes a new instance.
 */
package com.xh.hotme.bean;

import androidx.annotation.Keep;

@Keep
public class DeviceSettingRequestBean {
    public final String deviceId;           // Device ID 设备id
    public final String configVersion;      // Config version
    public final int deviceType;            // Device type 设备类型

    /**
     * Defaults to empty Strings and device type 2.
     */
    public DeviceSettingRequestBean(){
        deviceId = "";
        configVersion = "";
        deviceType = 2;
    }
    /**
     * Stores the arguments as given, including null.
     */
    public DeviceSettingRequestBean(String deviceId , String configVersion , int deviceType){
        this.deviceId = deviceId;
        this.configVersion = configVersion;
        this.deviceType = deviceType;
    }
}
