/*
 * Serializable holder for pull and push stream addresses, the push stream key and a live object
 * id.
 */
package com.xh.hotme.live.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class LiveStreamAddress implements Serializable {
    public String pullStreamAddress;
    public String pushStreamAddress;
    public String pushStreamKey;
    public String liveObjectId;
}
