package com.xh.hotme.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * Device serial record. Every field is a public string except deviceType.
 */
@Keep
public class HmDeviceSerialNumber implements Serializable {
    public String calibrationFileUrl;//标定文件
    public String updateTime;//更新时间
    public String createTime;//创建时间
    public String deviceId;//设备id
    public String deviceName;//设备名称
    public DeviceTypeBean deviceType;//设备类型
    public String createUserId;//创建者id
    public String deviceBluetooth;//设备蓝牙名称
    public String deviceTypeNo;//设备类型编号
    public String updateUserId;//修改者id
    /**
     * deviceStatus is held as a String, not a numeric code.
     */
    public String deviceStatus;//设备状态
    public String deviceMac;//设备mac
    public String deviceStage;

    /**
     * Static nested class, so it can be created without an outer HmDeviceSerialNumber, unlike
     * DeviceSettingMbrBean.MbrBean.
     */
    public static class DeviceTypeBean implements Serializable {
        public String lensModule;//镜头模组
        public String microphone;//麦克风简称
        public String createTime;//创建时间
        public String motherboard;//主板
        public String updateTime;//修改时间
        public String createUserId;//创建者id
        public String updateUserId;//修改者id
        public String typeNo;//设备型号

    }
}
