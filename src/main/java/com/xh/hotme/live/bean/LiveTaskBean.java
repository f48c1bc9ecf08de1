/*
 * Serializable wrapper whose data field holds one HmCompetitionLive.
 */
package com.xh.hotme.live.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class LiveTaskBean implements Serializable {

    public HmCompetitionLive data;

}
