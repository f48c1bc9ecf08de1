/*
 * Public-field holder. The one-argument constructor sets only the token, leaving userId 0 and
 * phone null.
 */
package com.xh.hotme.bean;

import androidx.annotation.Keep;

/**
 * The answer to a login: the token the backend issued and the user it belongs to.
 */
@Keep
public class LoginResultBean {
    public String token;
    public int userId;
    public String phone;

    public LoginResultBean() {
    }

    public LoginResultBean(String token) {
        this.token = token;
    }
}
