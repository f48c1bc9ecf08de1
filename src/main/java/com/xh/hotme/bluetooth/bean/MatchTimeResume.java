/*
 * Sets c to "resume_match_time"; the request carries no other fields.
 */
package com.xh.hotme.bluetooth.bean;

import androidx.annotation.Keep;

@Keep
public class MatchTimeResume extends BaseBluetoothBean {
    public MatchTimeResume() {
        super();
        this.c = "resume_match_time";
    }
}
