/*
 * Wrapper whose data field holds one HmCompetitionPoint.
 */
package com.xh.hotme.live.bean;

import androidx.annotation.Keep;

@Keep
public class CompetitionStatBean {

    public HmCompetitionPoint data;
}
