/*
 * Extends CommonResponse with a public data field holding an HmDeviceSerialNumber.
 */
package com.xh.hotme.bean;

import androidx.annotation.Keep;

import com.xh.hotme.live.bean.CommonResponse;

@Keep
public class DeviceSerialNumber extends CommonResponse {
    public HmDeviceSerialNumber data;
}
