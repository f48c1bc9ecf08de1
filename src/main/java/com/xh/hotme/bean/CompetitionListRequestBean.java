/*
 * Collects the filter and paging values for one competition list query in private fields, each
 * with a plain getter and setter. Nothing is validated or defaulted: every field is a String or a
 * boxed Integer, so any value left unset stays null, and a caller omits a filter simply by not
 * calling its setter.
 */
package com.xh.hotme.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class CompetitionListRequestBean implements Serializable {
    /**
     * beginTime/endTime and competitionBeginTime/competitionEndTime are two separate pairs of
     * free-form Strings; no format is checked and no rule keeps begin before end.
     */
    private String beginTime;
    private String endTime;
    private Integer competitionStatus;
    private String competitionBeginTime;
    private String competitionEndTime;
    private String competitionName;
    /**
     * Paging values are boxed, so null means unset; zero or negative numbers are stored unchanged.
     */
    private Integer pageNum;
    private Integer pageSize;
    private String deviceId;
    /**
     * competitionTime sits beside the range fields with no check that they agree.
     */
    private String competitionTime;
    private String motionType;

    public String getBeginTime() {
        return beginTime;
    }

    public String getCompetitionBeginTime() {
        return competitionBeginTime;
    }

    public String getCompetitionEndTime() {
        return competitionEndTime;
    }

    public String getCompetitionName() {
        return competitionName;
    }

    public Integer getCompetitionStatus() {
        return competitionStatus;
    }

    public String getCompetitionTime() {
        return competitionTime;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getMotionType() {
        return motionType;
    }

    public Integer getPageNum() {
        return pageNum;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setCompetitionBeginTime(String competitionBeginTime) {
        this.competitionBeginTime = competitionBeginTime;
    }

    public void setCompetitionEndTime(String competitionEndTime) {
        this.competitionEndTime = competitionEndTime;
    }

    public void setCompetitionName(String competitionName) {
        this.competitionName = competitionName;
    }

    public void setCompetitionStatus(Integer competitionStatus) {
        this.competitionStatus = competitionStatus;
    }

    public void setCompetitionTime(String competitionTime) {
        this.competitionTime = competitionTime;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setMotionType(String motionType) {
        this.motionType = motionType;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }


}
