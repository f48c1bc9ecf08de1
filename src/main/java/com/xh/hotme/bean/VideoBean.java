/*
 * Holds a video's id, name, thumbnail URL, video URL and duration, all as public strings.
 */
package com.xh.hotme.bean;

public class VideoBean {

    public String id;
    public String name;
    public String thumbUrl;
    public String videoUrl;
    public String duration;

}
