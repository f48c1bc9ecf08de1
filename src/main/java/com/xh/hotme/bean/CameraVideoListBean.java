/*
 * Holds the camera's match list as public fields. VideosBean is the per-match entry and also the
 * base class for per-file entries. Its copy constructor copies every field, so a subclass can
 * clone the shared part. Its HmVideo constructor builds a match entry from a cloud video and
 * prefers the competition's data when the video has one. getTimeInMillis turns the time text into
 * milliseconds for ITimeHolder users.
 */
package com.xh.hotme.bean;

import androidx.annotation.Keep;

import com.xh.hotme.utils.FileNameUtil;
import com.xh.hotme.utils.TimeUtil;

import java.io.Serializable;
import java.util.List;

/**
 * The camera's list of recorded matches: one entry per match folder, with its counters.
 */
@Keep
public class CameraVideoListBean implements Serializable {

    public List<VideosBean> videos;

    @Keep
    public static class VideosBean implements Serializable, ITimeHolder {

        // Set by the app: the camera the match was read from.
        public String deviceId;

        // The match folder on the camera, e.g. "/20240101/1530".
        public String path;

        public String thumb;

        public String link;

        public String time;

        public String competition_name;

        public String competition_id;

        public int competition_type;

        public String motion_type;

        public int player_num;

        public String host_team;

        public String guest_team;

        public String address;

        public int full_video_number;

        public int playback_number;

        public int highlights_number;

        public int home_goals;

        public int away_goals;

        public int ai_highlights_number;

        public VideosBean() {
        }

        /**
         * Shallow copy, which is harmless here because the String fields are immutable. A field
         * added to the class must also be added here, or copies will drop it.
         */
        public VideosBean(VideosBean bean) {
            this.deviceId = bean.deviceId;
            this.path = bean.path;
            this.thumb = bean.thumb;
            this.link = bean.link;
            this.time = bean.time;
            this.competition_name = bean.competition_name;
            this.competition_id = bean.competition_id;
            this.competition_type = bean.competition_type;
            this.motion_type = bean.motion_type;
            this.player_num = bean.player_num;
            this.host_team = bean.host_team;
            this.guest_team = bean.guest_team;
            this.address = bean.address;
            this.full_video_number = bean.full_video_number;
            this.playback_number = bean.playback_number;
            this.highlights_number = bean.highlights_number;
            this.home_goals = bean.home_goals;
            this.away_goals = bean.away_goals;
            this.ai_highlights_number = bean.ai_highlights_number;
        }

        /**
         * An entry for a cloud video's match: the match folder is the video's path, the cover is
         * the competition image's file name in that folder. The counters start at 0.
         */
        public VideosBean(HmVideo video) {
            this.deviceId = video.getDeviceId();
            this.competition_id = video.getCompetitionId();
            this.competition_type = video.getCompetitionType();
            this.path = video.getPath();
            // The video's own time is only a fallback. When a competition is present, its time
            // overwrites this one, even when the competition's time is null.
            this.time = video.getVideoTime();
            HmCompetition competition = video.getHmCompetition();
            if (competition != null) {
                this.time = competition.getCompetitionTime();
                this.competition_name = competition.getCompetitionName();
                this.motion_type = competition.getMotionType();
                this.host_team = competition.getHomeTeamName();
                this.guest_team = competition.getAwayTeamName();
                this.address = competition.getPlace();
                // thumb stays null when the video has no competition, and the counters stay 0 in
                // every case.
                this.thumb = FileNameUtil.getFileName(competition.getCompetitionImage());
            }
        }

        /**
         * Sum of all six counters. For example, 1 full, 2 playback, 3 highlights, 1 home goal, 0
         * away goals and 4 AI highlights give 11.
         */
        public int getVideoTotalCount() {
            return full_video_number + playback_number + highlights_number
                    + home_goals + away_goals + ai_highlights_number;
        }

        @Override
        public long getTimeInMillis() {
            // Parsing is left to TimeUtil.str2Millis, which decides the result for a null or
            // unparsable time.
            return TimeUtil.str2Millis(time);
        }
    }
}
