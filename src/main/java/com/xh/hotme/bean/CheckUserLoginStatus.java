/*
 * Serializable result carrying an integer code and a message string.
 */
package com.xh.hotme.bean;

import java.io.Serializable;

public class CheckUserLoginStatus implements Serializable {

    public int code;
    public String msg;
}
