/*
 * CommonResponse whose payload is a single String data field.
 */
package com.xh.hotme.live.bean;

import java.io.Serializable;

public class CommonStringResponse extends CommonResponse implements Serializable {

    public String data;
}
