/*
 * Wrapper whose data field holds one HmCompetitionMark.
 */
package com.xh.hotme.live.bean;

import androidx.annotation.Keep;

import com.xh.hotme.record.bean.HmCompetitionMark;

@Keep
public class CompetitionMarkBean {

    public HmCompetitionMark data;
}
