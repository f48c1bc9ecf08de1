/*
 * Gathers the filter and paging values for a video list query, each in a private field with a
 * plain getter and setter. All fields are Strings or boxed Integers with no defaults, so an unset
 * filter stays null.
 */
package com.xh.hotme.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class CompetitionVideoRequestBean implements Serializable {
    /**
     * beginTime and endTime are stored as given; nothing checks their format or that begin comes
     * before end.
     */
    private String beginTime;//开始日期
    private String competitionId;//赛事ID
    private String deviceId;//设备识别码
    /**
     * The three numeric codes are boxed, so null can stand for no filter; no range or allowed set
     * is checked.
     */
    private Integer uploadType;//上传方式
    private Integer videoStatus;//视频状态
    private Integer videoClassify;//视频类型
    private String videoName;//视频名称
    /**
     * pageSize and pageNum accept zero or negative values unchanged.
     */
    private Integer pageSize;//分页参数
    private Integer pageNum;//分页参数
    private String endTime;//结束日期

    public String getBeginTime() {
        return beginTime;
    }

    public String getCompetitionId() {
        return competitionId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getEndTime() {
        return endTime;
    }

    public Integer getPageNum() {
        return pageNum;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public Integer getUploadType() {
        return uploadType;
    }

    public Integer getVideoClassify() {
        return videoClassify;
    }

    public String getVideoName() {
        return videoName;
    }

    public Integer getVideoStatus() {
        return videoStatus;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setCompetitionId(String competitionId) {
        this.competitionId = competitionId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setUploadType(Integer uploadType) {
        this.uploadType = uploadType;
    }

    public void setVideoClassify(Integer videoClassify) {
        this.videoClassify = videoClassify;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public void setVideoStatus(Integer videoStatus) {
        this.videoStatus = videoStatus;
    }

}
