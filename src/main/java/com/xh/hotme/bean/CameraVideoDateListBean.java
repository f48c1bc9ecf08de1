/*
 * Serializable date entry holding groups, each a CameraVideosBean with an added path.
 */
package com.xh.hotme.bean;

import java.io.Serializable;
import java.util.List;

public class CameraVideoDateListBean implements Serializable {

    public String date;

    public List<CameraVideoDateBean> groups;

    public static class CameraVideoDateBean extends CameraVideosBean {

        public String path;

    }
}
