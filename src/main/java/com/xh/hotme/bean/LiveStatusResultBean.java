/*
 * Carries two parallel groups, fec and avs, each with public timeout, live and LiveUrl list
 * fields.
 */
package com.xh.hotme.bean;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class LiveStatusResultBean implements Serializable {

    public int fec_timeout;
    public int fec_live;
    public List<LiveUrl> fec_live_urls;
    public int avs_timeout;
    public int avs_live;
    public List<LiveUrl> avs_live_urls;

}
