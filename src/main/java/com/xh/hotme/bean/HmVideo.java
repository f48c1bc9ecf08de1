/*
 * Holds the record for one video: its identity, owning device and competition, size, dimensions,
 * status and links, plus an attached upload-progress object that carries its own HmVideo field.
 * Every field is read and written through plain accessors except the path, which getPath fills on
 * first demand from the linked HmCompetition and then keeps. The class is Serializable and marked
 * @Keep, so it is not removed when the code is minified.
 */
package com.xh.hotme.bean;

import android.text.TextUtils;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class HmVideo implements Serializable {
    private String competitionId;

    /**
     * Starts at 1 rather than the int default of 0, so a new instance reports type 1 until
     * setCompetitionType changes it.
     */
    private int competitionType = 1;

    //创建时间
    private String createTime;

    //创建用户老Id
    private String createUserId;

    //设备ID
    private String deviceId;

    private String deviceMac;

    /**
     * Source of the path when none is set, because getPath calls generatePath on it.
     */
    private HmCompetition hmCompetition;

    /**
     * HmVideoUploadProgress has its own HmVideo field, so the two types can reference each other.
     */
    private HmVideoUploadProgress hmVideoUploadProgress;

    /**
     * Cached or explicitly set path; getPath treats both null and the empty string as unset.
     */
    private String path;

    //更新时间
    private String updateTime;

    //更新用户老Id
    private String updateUserId;

    private int uploadType;

    private int videoClassify;

    private int videoDuration;

    private int videoHeight;

    private String videoId;

    private String videoImage;

    private String videoName;

    /**
     * Held as a long, unlike the int duration and dimensions, so sizes past Integer.MAX_VALUE fit.
     */
    private long videoSize;

    private int videoStatus;

    private String videoTime;

    private String videoUrl;

    private int videoWidth;


    public String getCompetitionId() {
        return competitionId;
    }

    public int getCompetitionType() {
        return competitionType;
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

    public String getDeviceMac() {
        return deviceMac;
    }

    public HmCompetition getHmCompetition() {
        return hmCompetition;
    }

    public HmVideoUploadProgress getHmVideoUploadProgress() {
        return hmVideoUploadProgress;
    }

    /**
     * Derives the path lazily: when the stored value is null or empty it asks hmCompetition for
     * one, stores it and returns it, so later calls skip generation as long as the result is
     * non-empty. This relies on hmCompetition having been set before the first such call.
     */
    public String getPath() {
        if(TextUtils.isEmpty(path)){
            // Because the result is written back into the field, a later setHmCompetition does not
            // change a path already obtained; setting the path to null or an empty string makes
            // the next getPath generate it again.
            path = hmCompetition.generatePath();
        }
        return path;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUpdateUserId() {
        return updateUserId;
    }

    public int getUploadType() {
        return uploadType;
    }

    public int getVideoClassify() {
        return videoClassify;
    }

    public int getVideoDuration() {
        return videoDuration;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getVideoImage() {
        return videoImage;
    }

    public String getVideoName() {
        return videoName;
    }

    public long getVideoSize() {
        return videoSize;
    }

    public int getVideoStatus() {
        return videoStatus;
    }

    public String getVideoTime() {
        return videoTime;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public void setCompetitionId(String competitionId) {
        this.competitionId = competitionId;
    }

    public void setCompetitionType(int competitionType) {
        this.competitionType = competitionType;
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

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public void setHmCompetition(HmCompetition hmCompetition) {
        this.hmCompetition = hmCompetition;
    }

    public void setHmVideoUploadProgress(HmVideoUploadProgress hmVideoUploadProgress) {
        this.hmVideoUploadProgress = hmVideoUploadProgress;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateUserId(String updateUserId) {
        this.updateUserId = updateUserId;
    }

    public void setUploadType(int uploadType) {
        this.uploadType = uploadType;
    }

    public void setVideoClassify(int videoClassify) {
        this.videoClassify = videoClassify;
    }

    public void setVideoDuration(int videoDuration) {
        this.videoDuration = videoDuration;
    }

    public void setVideoHeight(int videoHeight) {
        this.videoHeight = videoHeight;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setVideoImage(String videoImage) {
        this.videoImage = videoImage;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public void setVideoSize(long videoSize) {
        this.videoSize = videoSize;
    }

    public void setVideoStatus(int videoStatus) {
        this.videoStatus = videoStatus;
    }

    public void setVideoTime(String videoTime) {
        this.videoTime = videoTime;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setVideoWidth(int videoWidth) {
        this.videoWidth = videoWidth;
    }
}
