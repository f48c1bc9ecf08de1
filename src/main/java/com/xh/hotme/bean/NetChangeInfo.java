/*
 * Reports two 0/1 states in public fields, one for the SIM card and one for the wifi link.
 */
package com.xh.hotme.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class NetChangeInfo implements Serializable {
    public int sim;                     // 0 - sim卡未插入,       1 - sim卡已插入
    public int wifi;                    // 0 - wifi未连接到token, 1 - wifi已连接到token
}
