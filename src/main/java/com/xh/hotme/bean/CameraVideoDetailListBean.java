/*
 * Serializable list of videos for one date. Each entry extends CameraVideosBean with ids, a
 * download flag and a status. An entry can be built empty, copied from another entry, or converted
 * from an HmVideo.
 */
package com.xh.hotme.bean;

import java.io.Serializable;
import java.util.List;

public class CameraVideoDetailListBean implements Serializable {

    public String date;

    public List<VideosBean> videos;

    public static class VideosBean extends CameraVideosBean {

        public String videoId;

        public String competitionId;

        public String domainId;

        public boolean downloading = false;

        /**
         * Every constructor starts this at 1. The copy constructor does not copy it, so a copied
         * entry has status 1 whatever the source held.
         */
        public int videoStatus = 1;

        /**
         * Leaves all ids null, downloading false and status 1.
         */
        public VideosBean() {
        }

        public String getCompetitionId() {
            return competitionId;
        }

        public String getDomainId() {
            return domainId;
        }

        public String getVideoId() {
            return videoId;
        }

        public int getVideoStatus() {
            return videoStatus;
        }

        public void setCompetitionId(String competitionId) {
            this.competitionId = competitionId;
        }

        public void setDomainId(String domainId) {
            this.domainId = domainId;
        }

        public void setVideoId(String videoId) {
            this.videoId = videoId;
        }

        public void setVideoStatus(int videoStatus) {
            this.videoStatus = videoStatus;
        }

        public VideosBean(VideosBean videosBean) {
            super(videosBean);
            this.videoId = videosBean.videoId;
            this.competitionId = videosBean.competitionId;
            this.domainId = videosBean.domainId;
            this.downloading = videosBean.downloading;
        }

        /**
         * Only the video and competition ids come from the HmVideo, so domainId stays null.
         */
        public VideosBean(HmVideo video) {
            super(video);
            videoId = video.getVideoId();
            competitionId = video.getCompetitionId();
        }
    }
}
