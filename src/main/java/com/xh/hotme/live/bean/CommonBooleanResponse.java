/*
 * CommonResponse whose payload is a single boolean data field.
 */
package com.xh.hotme.live.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class CommonBooleanResponse extends CommonResponse implements Serializable {

    public boolean data;
}
