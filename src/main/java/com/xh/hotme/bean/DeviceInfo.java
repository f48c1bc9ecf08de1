/*
 * Holds a device's reported properties as public mutable fields with no logic or checks; unset int
 * fields read 0 and unset String fields read null.
 */
package com.xh.hotme.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class DeviceInfo implements Serializable {
    public String device_id;
    public String device_name;
    public String version;
    public String mac;
    public int volume;
    public int active_status;
    public int auto_upload;
    public int ota_version_code;
    public String ota_version;
    public int adb;
    public String nonce;
    public String account;
    public String active_time; //激活时间
    public long _t;
}
