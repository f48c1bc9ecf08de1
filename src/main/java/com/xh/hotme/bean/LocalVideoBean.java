/*
 * Adds a size and a path to VideoMetaBean.VideoInfo.
 */
package com.xh.hotme.bean;

public class LocalVideoBean extends VideoMetaBean.VideoInfo {

    public long size;
    public String path;

    /**
     * Ignores this instance and returns a new bean holding only the argument's name, duration and
     * thumb, so size and path stay 0 and null.
     */
    public LocalVideoBean clone(VideoMetaBean.VideoInfo videoInfo) {
        LocalVideoBean bean = new LocalVideoBean();
        bean.setName(videoInfo.getName());
        bean.setDuration(videoInfo.getDuration());
        bean.setThumb(videoInfo.getThumb());
        return bean;
    }
}
