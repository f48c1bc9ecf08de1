/*
 * Adds a mobile number and an SMS code to the BaseRequestBean fields.
 */
package com.xh.hotme.bean;

import androidx.annotation.Keep;

@Keep
public class LoginMobileRequestBean extends BaseRequestBean {

    private String mobile;
    private String code;
    private String smstype;

    public String getMobile() {
        return mobile;
    }

    /**
     * The Smscode accessors read and write the field named code.
     */
    public String getSmscode() {
        return code;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setSmscode(String smscode) {
        this.code = smscode;
    }
}
