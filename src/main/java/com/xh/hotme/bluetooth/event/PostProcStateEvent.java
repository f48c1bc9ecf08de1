/*
 * Wraps one PostProc reference in a final field; the constructor stores the reference without
 * copying the object.
 */
package com.xh.hotme.bluetooth.event;

import androidx.annotation.Keep;

import com.xh.hotme.bean.PostProc;

@Keep
public class PostProcStateEvent {

    public final PostProc postProcInfo;

    public PostProcStateEvent(PostProc postProc) {

        this.postProcInfo = postProc;
    }
}
