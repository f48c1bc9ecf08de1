/*
 * Holds one live URL entry in public fields, together with named error-code constants: 0 is
 * ERROR_OK, 3043 to 3045 are H264 cases, and 1009 to 1012 are socket cases.
 */
package com.xh.hotme.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class LiveUrl implements Serializable {

    public static final int ERROR_OK = 0;

    public static final int ERROR_H264_DROP_BEFORE_SPS_PPS      = 3043;
    public static final int ERROR_H264_DUPLICATED_SPS           = 3044;
    public static final int ERROR_H264_DUPLICATED_PPS           = 3045;

    public static final int ERROR_SOCKET_WRITE                  = 1009;
    public static final int ERROR_SOCKET_WAIT                   = 1010;
    public static final int ERROR_SOCKET_TIMEOUT                = 1011;
    public static final int ERROR_SOCKET_CONNECT                = 1012;

    public int st;
    public String url;
    public String key;
    public int err_code;
    public int plt;

}
