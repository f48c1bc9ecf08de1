/*
 * Holds an MbrBean group of four int values plus motion_type and place_type as public fields.
 */
package com.xh.hotme.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class DeviceSettingMbrBean implements Serializable {
    public MbrBean mbr;
    public int motion_type;
    public int place_type;
    /**
     * MbrBean is an inner, non-static class, so creating one directly needs an enclosing
     * DeviceSettingMbrBean instance.
     */
    public class MbrBean implements Serializable{
        public int avs_video_mbr;
        public int fec_video_mbr;
        public int live_mbr;
        public int local_rtmp_mbr;
    }
}
