/*
 * Request holder with two private fields set through setters. The only constructor is the implicit
 * one with no arguments, so both fields start null.
 */
package com.xh.hotme.bean;

import androidx.annotation.Keep;

/**
 * A video's new name, sent with its id to rename it on the backend.
 */
@Keep
public class VideoNameUploadBean {

    private String videoId;
    private String videoName;

    public String getVideoId() {
        return videoId;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }
}
