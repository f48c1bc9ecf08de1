/*
 * Holds one recording status result: video properties, team names and goals, location, mode
 * values, and the avs and fec fields. Most fields are private behind accessors whose names
 * sometimes differ from the field, such as getStatus for st. convertRecordInfoBean copies only a
 * subset into a new RecordInfoBean, so the other values exist only here.
 */
package com.xh.hotme.bean;

import androidx.annotation.Keep;

import com.xh.hotme.record.bean.RecordInfoBean;

import java.io.Serializable;

@Keep
public class RecordStatusResultBean implements Serializable {

    private String au;
    private int audio;
    /**
     * avs_fn, match_time and fec_fn are public, so they can be set directly as well as through
     * their accessors.
     */
    public String avs_fn;
    public int match_time;  // 比赛时长
    private String c;
    private String city;
    private String vn;
    private int vw;
    private int vh;
    private int duration;
    private int ctype;
    private int stitch_distance;
    private int training_mode;

    private String label;
    private String r;
    private String guest_team;
    private String host_team;
    private int st;
    private int host_goal;
    private int guest_goal;
    private int player_num;
    private String live_cid;
    /**
     * Passed to the RecordInfoBean constructor, and exposed boxed through getMbr and setMbr.
     */
    private int mbr;
    // AVS状态分钟号
    private int avs_mbr;
    private int live_mbr;
    public String fec_fn;

    private String vs;
    private long vt;
    private int motion_type;
    private int place_type;


    /**
     * Builds the RecordInfoBean from vn and mbr through its constructor, then copies author,
     * dimensions, time, teams, goals, place, motion and place types, player count, ctype and the
     * live, avs and fec fields. Audio, c, duration, stitch_distance, training_mode, label, r, st
     * and match_time are not carried over.
     */
    public RecordInfoBean convertRecordInfoBean() {
        RecordInfoBean recordInfoBean = new RecordInfoBean(this.vn, this.mbr);
        recordInfoBean.setAuthor(this.au);
        recordInfoBean.setHeight(this.vh);
        recordInfoBean.setWidth(this.vw);
        // Names change here: vt goes into time, vs into place, and the snake_case team fields into
        // hostTeam and guestTeam.
        recordInfoBean.time = this.vt;
        recordInfoBean.guestTeam = this.guest_team;
        recordInfoBean.hostTeam = this.host_team;
        recordInfoBean.city = this.city;
        recordInfoBean.place = this.vs;
        recordInfoBean.motionType = this.motion_type;
        recordInfoBean.placeType = this.place_type;
        recordInfoBean.hostGoal = this.host_goal;
        recordInfoBean.guestGoal = this.guest_goal;
        recordInfoBean.player_num = this.player_num;
        recordInfoBean.live_cid = this.live_cid;
        recordInfoBean.ctype = this.ctype;
        recordInfoBean.live_mbr = this.live_mbr;
        recordInfoBean.avs_mbr = this.avs_mbr;
        recordInfoBean.avs_fn = this.avs_fn;
        recordInfoBean.fec_fn = this.fec_fn;
        return recordInfoBean;
    }

    public String getAu() {
        return au;
    }

    public int getAudio() {
        return audio;
    }

    public String getAvs_fn() {
        return avs_fn;
    }

    public String getC() {
        return c;
    }

    public String getCity() {
        return city;
    }

    public int getCtype() {
        return ctype;
    }

    public int getDuration() {
        return duration;
    }

    public String getFec_fn() {
        return fec_fn;
    }

    /**
     * The team accessors use camelCase names for guest_team and host_team, while the goal and
     * player accessors keep the snake_case form.
     */
    public String getGuestTeam() {
        return guest_team;
    }

    public int getGuest_goal() {
        return guest_goal;
    }

    public String getHostTeam() {
        return host_team;
    }

    public int getHost_goal() {
        return host_goal;
    }

    public String getLabel() {
        return label;
    }

    public String getLiveCId() {
        return live_cid;
    }

    /**
     * Reads the public match_time field, which convertRecordInfoBean does not copy.
     */
    public int getMatchTime() {
        return match_time;
    }

    /**
     * Returns the int field boxed, so the result is never null.
     */
    public Integer getMbr() {
        return mbr;
    }

    public int getMotionType() {
        return motion_type;
    }

    public int getPlaceType() {
        return place_type;
    }

    public int getPlayer_num() {
        return player_num;
    }

    public String getR() {
        return r;
    }

    /**
     * The status accessors read and write the field st.
     */
    public int getStatus() {
        return st;
    }

    public int getStitch_distance() {
        return stitch_distance;
    }

    /**
     * The video accessors map onto short fields: height onto vh, width onto vw and name onto vn.
     */
    public int getVideoHeight() {
        return vh;
    }

    public String getVideoName() {
        return vn;
    }

    public int getVideoWidth() {
        return vw;
    }

    public String getVs() {
        return vs;
    }

    public long getVt() {
        return vt;
    }

    /**
     * Returns training_mode as the raw int rather than a boolean, so callers compare the number
     * themselves.
     */
    public int isTrainingMode() {
        return training_mode;
    }

    public void setAu(String au) {
        this.au = au;
    }

    public void setAudio(int audio) {
        this.audio = audio;
    }

    public void setAvs_fn(String avs_fn) {
        this.avs_fn = avs_fn;
    }

    public void setC(String c) {
        this.c = c;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCtype(int ctype) {
        this.ctype = ctype;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setFec_fn(String fec_fn) {
        this.fec_fn = fec_fn;
    }

    public void setGuestTeam(String guestTeam) {
        this.guest_team = guestTeam;
    }

    public void setGuest_goal(int guest_goal) {
        this.guest_goal = guest_goal;
    }

    public void setHostTeam(String hostTeam) {
        this.host_team = hostTeam;
    }

    public void setHost_goal(int host_goal) {
        this.host_goal = host_goal;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLiveCId(String liveCId) {
        this.live_cid = liveCId;
    }

    public void setMatchTime(int match_time) {
        this.match_time = match_time;
    }

    /**
     * Unboxes into the int field, so a null argument throws NullPointerException.
     */
    public void setMbr(Integer mbr) {
        this.mbr = mbr;
    }

    public void setMotionType(int motion_type) {
        this.motion_type = motion_type;
    }

    public void setPlaceType(int place_type) {
        this.place_type = place_type;
    }

    public void setPlayer_num(int player_num) {
        this.player_num = player_num;
    }

    public void setR(String r) {
        this.r = r;
    }

    public void setStatus(int status) {
        this.st = status;
    }

    public void setStitch_distance(int stitch_distance) {
        this.stitch_distance = stitch_distance;
    }

    public void setTrainingMode(int trainingMode) {
        this.training_mode = trainingMode;
    }

    public void setVideoHeight(int videoHeight) {
        this.vh = videoHeight;
    }

    public void setVideoName(String videoName) {
        this.vn = videoName;
    }

    public void setVideoWidth(int videoWidth) {
        this.vw = videoWidth;
    }

    public void setVs(String vs) {
        this.vs = vs;
    }

    public void setVt(long vt) {
        this.vt = vt;
    }
}
