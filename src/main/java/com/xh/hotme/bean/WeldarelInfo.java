/*
 * Serializable holder that carries a device's network record, its device record and a long _t
 * together as one object.
 */
package com.xh.hotme.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * 设备基本信息，打包了设备信息和网络信息
 * */
@Keep
public class WeldarelInfo implements Serializable {
    /***
     * 网络信息
     * */
    public NetworkBean networkInfo;

    /***
     * 设备信息
     * */
    public DeviceInfo deviceInfo;
    public long _t;
}
