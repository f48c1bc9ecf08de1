/*
 * Serializable date entry with groups, each pairing a path with its list of CameraVideosBean.
 */
package com.xh.hotme.bean;

import java.io.Serializable;
import java.util.List;

public class CameraVideoFilterListBean implements Serializable {

    public String date;

    public List<CameraVideoGroupBean> groups;

    public static class CameraVideoGroupBean implements Serializable {

        public String path;

        public List<CameraVideosBean> videos;
    }
}
