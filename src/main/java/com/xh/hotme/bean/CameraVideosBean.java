/*
 * Extends the match entry with one file's name, size, duration, type and dimensions, so each file
 * also carries its match's details. The copy constructor chains to the parent's copy. The HmVideo
 * constructor builds the match part first and then the file's own paths on top of it.
 */
package com.xh.hotme.bean;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.xh.hotme.utils.FileNameUtil;

/**
 * One video file of a match as the camera lists it: link is the file's path on the camera, thumb
 * its cover's path, type its classify (0 full, 1 playback, 2 highlight, 3 home goal, 4 away goal,
 * 5 AI highlight).
 */
@Keep
public class CameraVideosBean extends CameraVideoListBean.VideosBean {

    public String name;

    public long size;

    public int duration;

    public int type;

    public int video_width;

    public int video_height;

    public CameraVideosBean() {
    }

    public CameraVideosBean(CameraVideosBean bean) {
        super(bean);
        this.name = bean.name;
        this.size = bean.size;
        this.duration = bean.duration;
        this.type = bean.type;
        this.video_width = bean.video_width;
        this.video_height = bean.video_height;
    }

    /**
     * A cloud video placed in its match folder: link and thumb are the file names of its url and
     * image under the video's path.
     */
    public CameraVideosBean(HmVideo video) {
        super(video);
        this.name = video.getVideoName();
        // path is set by super(video), so it must already be set when this line runs. With path
        // "/20240101/1530" and getFileName yielding "a.mp4", link becomes "/20240101/1530/a.mp4".
        this.link = path + "/" + FileNameUtil.getFileName(video.getVideoUrl());
        // This overrides the competition cover that the parent constructor set. A missing image
        // leaves thumb null rather than a bare folder path.
        this.thumb = TextUtils.isEmpty(video.getVideoImage()) ? null
                : path + "/" + FileNameUtil.getFileName(video.getVideoImage());
        this.size = video.getVideoSize();
        this.duration = video.getVideoDuration();
        this.type = video.getVideoClassify();
        this.video_width = video.getVideoWidth();
        this.video_height = video.getVideoHeight();
    }
}
