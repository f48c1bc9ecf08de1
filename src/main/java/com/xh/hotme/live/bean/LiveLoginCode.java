/*
 * Holds a token and a qrcode string.
 */
package com.xh.hotme.live.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class LiveLoginCode implements Serializable {

    public String token;
    public String qrcode;
}
