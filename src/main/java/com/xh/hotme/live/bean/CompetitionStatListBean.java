/*
 * Wrapper whose data field holds a list of HmCompetitionPoint entries.
 */
package com.xh.hotme.live.bean;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class CompetitionStatListBean {

    public List<HmCompetitionPoint> data;
}
