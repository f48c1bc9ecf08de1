/*
 * The outer class has no members of its own and only scopes VideoInfo. VideoInfo is a holder with
 * private fields and getters and setters for the name, the duration and the cover string.
 */
package com.xh.hotme.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * Video metadata; VideoInfo holds one video's name, duration and cover.
 */
@Keep
public class VideoMetaBean implements Serializable {

    @Keep
    public static class VideoInfo implements Serializable {
        private String name;
        /**
         * Whole units only, as an int; this class does not fix the unit.
         */
        private int duration;
        private String thumb;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }
    }
}
