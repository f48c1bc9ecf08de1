/*
 * Serializable data holder for one competition mark tied to a video and a device. It has one
 * getter and one setter per field and no other logic. @Keep stops code shrinkers from removing or
 * renaming it, so its field names stay intact.
 */
package com.xh.hotme.record.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class HmCompetitionMark implements Serializable {

    /**
     * Identifiers and timestamps are plain strings; nothing here parses or validates their format.
     */
    private String competitionId;
    private String createTime;
    private String createUserId;
    private String deviceId;
    /**
     * Begin and end are independent strings; nothing ties them to each other or to markTimeOffset.
     */
    private String markBeginTime;
    private String markEndTime;
    private String markId;
    private String markName;
    /**
     * The only numeric field; it is 0 unless set.
     */
    private int markTimeOffset;
    private String updateTime;
    private String updateUserId;
    private String videoId;
    private String videoName;


    public String getCompetitionId() {
        return competitionId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getMarkBeginTime() {
        return markBeginTime;
    }

    public String getMarkEndTime() {
        return markEndTime;
    }

    public String getMarkId() {
        return markId;
    }

    public String getMarkName() {
        return markName;
    }

    public int getMarkTimeOffset() {
        return markTimeOffset;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUpdateUserId() {
        return updateUserId;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setCompetitionId(String competitionId) {
        this.competitionId = competitionId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setMarkBeginTime(String markBeginTime) {
        this.markBeginTime = markBeginTime;
    }

    public void setMarkEndTime(String markEndTime) {
        this.markEndTime = markEndTime;
    }

    public void setMarkId(String markId) {
        this.markId = markId;
    }

    public void setMarkName(String markName) {
        this.markName = markName;
    }

    public void setMarkTimeOffset(int markTimeOffset) {
        this.markTimeOffset = markTimeOffset;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateUserId(String updateUserId) {
        this.updateUserId = updateUserId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }
}
