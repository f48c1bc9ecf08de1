/*
 * Holds the upload state of one video: progress, speed, status and type, the video's id and URL,
 * the creator and updater fields, and an optional HmVideo. Every field has a plain getter and
 * setter. The status and type are boxed so they can stay unset as null, while progress is a
 * primitive behind boxed accessors.
 */
package com.xh.hotme.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class HmVideoUploadProgress implements Serializable {
    //创建时间
    private String createTime;

    //创建用户老Id
    private String createUserId;

    private String domainId;

    /**
     * Points to a video record, which can in turn hold this object through its own upload-progress
     * field.
     */
    private HmVideo hmVideo;

    //更新时间
    private String updateTime;

    //更新用户老Id
    private String updateUserId;

    //上传进度
    private long uploadProgress;

    //上传速度
    private double uploadSpeed;

    /**
     * Boxed, unlike HmVideo's int uploadType, so null means no value was given, and unboxing it
     * without a check throws.
     */
    private Integer uploadStatus;

    private Integer uploadType;

    //视频Id
    private String videoId;

    private String videoUrl;

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public String getDomainId() {
        return domainId;
    }

    public HmVideo getHmVideo() {
        return hmVideo;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUpdateUserId() {
        return updateUserId;
    }

    /**
     * Boxes the primitive field into a Long, so the result is never null and reads 0 until it is
     * set.
     */
    public Long getUploadProgress() {
        return uploadProgress;
    }

    public double getUploadSpeed() {
        return uploadSpeed;
    }

    public Integer getUploadStatus() {
        return uploadStatus;
    }

    public Integer getUploadType() {
        return uploadType;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public void setDomainId(String domainId) {
        this.domainId = domainId;
    }

    public void setHmVideo(HmVideo hmVideo) {
        this.hmVideo = hmVideo;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateUserId(String updateUserId) {
        this.updateUserId = updateUserId;
    }

    /**
     * Unboxes into the primitive field, so passing null throws NullPointerException instead of
     * clearing the value.
     */
    public void setUploadProgress(Long uploadProgress) {
        this.uploadProgress = uploadProgress;
    }

    public void setUploadSpeed(double uploadSpeed) {
        this.uploadSpeed = uploadSpeed;
    }

    public void setUploadStatus(Integer uploadStatus) {
        this.uploadStatus = uploadStatus;
    }

    public void setUploadType(Integer uploadType) {
        this.uploadType = uploadType;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
