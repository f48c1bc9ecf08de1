/*
 * Serializable page result holding a BindDeviceBean list and an integer total.
 */
package com.xh.hotme.bean;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class BindDeviceResultBean implements Serializable {
    public List<BindDeviceBean> list;
    public int total;
}
