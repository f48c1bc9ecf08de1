/*
 * Wraps one WeldarelInfo reference in a final field; the constructor stores the reference without
 * copying the object.
 */
package com.xh.hotme.bluetooth.event;

import androidx.annotation.Keep;

import com.xh.hotme.bean.WeldarelInfo;

@Keep
public class WeldarelInfoEvent {

    public final WeldarelInfo weldarelInfo;

    public WeldarelInfoEvent(WeldarelInfo weldarelInfo) {
        this.weldarelInfo = weldarelInfo;
    }

}
