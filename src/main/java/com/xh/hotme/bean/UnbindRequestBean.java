/*
 * Adds a code, a mobile number and a mac value to the BaseRequestBean fields, each behind a plain
 * getter and setter.
 */
package com.xh.hotme.bean;

import androidx.annotation.Keep;

@Keep
public class UnbindRequestBean extends BaseRequestBean {
    private String code;
    private String mobile;
    private String mac;

    public String getCode() {
        return code;
    }

    public String getMac() {
        return mac;
    }

    public String getMobile() {
        return mobile;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }


}
