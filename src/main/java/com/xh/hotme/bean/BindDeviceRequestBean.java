/*
 * Paged query by binding phone, with bindingStatus always 1.
 */
package com.xh.hotme.bean;

import androidx.annotation.Keep;

@Keep
public class BindDeviceRequestBean {
    public final int bindingStatus = 1;
    public String bindingPhone;
    public int pageNum;
    public int pageSize;
}
