/*
 * CommonResponse with a String data field. It has the same shape as CommonStringResponse but is
 * annotated @Keep.
 */
package com.xh.hotme.live.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class PullStreamAddrBean extends CommonResponse implements Serializable {

    public String data;
}
