/*
 * Wrapper whose data field holds a list of HmCompetitionMark entries.
 */
package com.xh.hotme.live.bean;

import androidx.annotation.Keep;

import com.xh.hotme.record.bean.HmCompetitionMark;

import java.util.List;

@Keep
public class CompetitionMarkListBean {

    public List<HmCompetitionMark> data;
}
