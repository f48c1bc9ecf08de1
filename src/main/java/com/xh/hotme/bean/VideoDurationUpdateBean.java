/*
 * Pairs a video id with an int duration behind plain getters and setters.
 */
package com.xh.hotme.bean;

import androidx.annotation.Keep;

@Keep
public class VideoDurationUpdateBean {

    private String videoId;
    private int videoDuration;

    public int getVideoDuration() {
        return videoDuration;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoDuration(int videoDuration) {
        this.videoDuration = videoDuration;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }
}
