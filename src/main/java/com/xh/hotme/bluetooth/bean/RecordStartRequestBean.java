/*
 * Builds the "record_start" request. The constructor fills in defaults, reading one config flag
 * from DeviceManager and a stored resolution index from PrefsUtil, and callers then set the other
 * fields through plain setters before using the object. The constructor seeds most string fields
 * with "", but vn, place_type and city stay null, and numeric fields stay 0 until they are set.
 * avsw and avsh are the only fields taken from app resources.
 */
package com.xh.hotme.bluetooth.bean;

import androidx.annotation.Keep;

import com.xh.hotme.HotmeApplication;
import com.xh.hotme.R;
import com.xh.hotme.camera.DeviceManager;
import com.xh.hotme.utils.PrefsUtil;

@Keep
public class RecordStartRequestBean extends BaseBluetoothBean {

    long mbr;
    /**
     * Left null by the constructor, as are place_type and city, so getVn returns null until setVn
     * is called.
     */
    String vn;
    long vt;

    int ctype;

    int motion_type;

    String place_type;

    int live_mbr;
    int avs_mbr;
    String au;
    String cn;
    String live_cid;

    int vw;
    int vh;

    int player_num;

    int pause_time;

    String province_code;
    String city_code;
    String host_team;
    String guest_team;
    String vs;

    int no_preview;
    /**
     * Not seeded by the constructor, so it stays null until setCity is called, unlike city_code,
     * which starts as "".
     */
    String city;

    /**
     * Starts at 0 and changes only through setAppend.
     */
    int append;

    int avsw;
    int avsh;

    /**
     * Starts at 0 and changes only through setHide_osd.
     */
    int hide_osd;

    int disable_avs;

    /**
     * The constructor reads PrefsUtil and app resources, so HotmeApplication's context must be
     * available before any instance is built.
     */
    public RecordStartRequestBean() {
        c = "record_start";
        // disable_avs becomes 0 when DeviceManager reports "avs_video_disable" enabled and 1
        // otherwise; setDisable_avs can replace it later.
        disable_avs = DeviceManager.isConfigEnabled("avs_video_disable") ? 0 : 1;
        au = "";
        cn = "";
        live_cid = "";
        province_code = "";
        city_code = "";
        host_team = "";
        guest_team = "";
        vs = "";
        no_preview = 0;

        // Fallback size 7600 by 1080, kept when the stored index is not below the array length or
        // its entry fails to parse.
        avsw = 7600;
        avsh = 1080;

        // resolution entries are "WIDTHxHEIGHT"; keep the defaults if parsing fails
        int avs_resolution = PrefsUtil.getInstance().getInt2("pref_avs_resolution");
        // The preference value is used directly as an index into R.array.avs_resolution.
        String[] values = HotmeApplication.getAppContext().getResources().getStringArray(R.array.avs_resolution);
        // Only indexes below values.length are parsed; for a three-entry array, an index of 3 or
        // more keeps the defaults.
        if (avs_resolution < values.length) {
            // For example, an entry such as "3840x1080" splits into "3840" and "1080", which gives
            // avsw 3840 and avsh 1080.
            String[] sws = values[avs_resolution].split("x");
            try {
                // If an entry has no "x", split returns one element, so sws[1] throws and is
                // caught after avsw has already taken the new width, while avsh keeps 1080.
                avsw = Integer.parseInt(sws[0]);
                avsh = Integer.parseInt(sws[1]);
            } catch (Throwable e) {

            }
        }
    }

    public int getAppend() {
        return append;
    }

    public String getAu() {
        return au;
    }

    public int getAvs_mbr() {
        return avs_mbr;
    }

    public String getCity() {
        return city;
    }

    public String getCity_code() {
        return city_code;
    }

    public String getCn() {
        return cn;
    }

    public int getCtype() {
        return ctype;
    }

    /**
     * Returns the value derived in the constructor unless setDisable_avs has replaced it.
     */
    public int getDisable_avs() {
        return disable_avs;
    }

    public String getGuest_team() {
        return guest_team;
    }

    public int getHide_osd() {
        return hide_osd;
    }

    /**
     * Returns "" rather than null when never set, because the constructor seeds host_team.
     */
    public String getHost_team() {
        return host_team;
    }

    public String getLive_cid() {
        return live_cid;
    }

    public int getLive_mbr() {
        return live_mbr;
    }

    public long getMbr() {
        return mbr;
    }

    public int getMotion_type() {
        return motion_type;
    }

    public int getNo_preview() {
        return no_preview;
    }

    /**
     * The accessor is named getPauseTime, but it reads the field pause_time.
     */
    public int getPauseTime() {
        return pause_time;
    }

    public String getPlace_type() {
        return place_type;
    }

    public int getPlayer_num() {
        return player_num;
    }

    public String getProvince_code() {
        return province_code;
    }

    public int getVh() {
        return vh;
    }

    public String getVn() {
        return vn;
    }

    public String getVs() {
        return vs;
    }

    public long getVt() {
        return vt;
    }

    public int getVw() {
        return vw;
    }

    public void setAppend(int append) {
        this.append = append;
    }

    public void setAu(String au) {
        this.au = au;
    }

    public void setAvs_mbr(int avs_mbr) {
        this.avs_mbr = avs_mbr;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCity_code(String city_code) {
        this.city_code = city_code;
    }

    public void setCn(String cn) {
        this.cn = cn;
    }

    public void setCtype(int ctype) {
        this.ctype = ctype;
    }

    public void setDisable_avs(int disable_avs) {
        this.disable_avs = disable_avs;
    }

    public void setGuest_team(String guest_team) {
        this.guest_team = guest_team;
    }

    public void setHide_osd(int hide_osd) {
        this.hide_osd = hide_osd;
    }

    public void setHost_team(String host_team) {
        this.host_team = host_team;
    }

    public void setLive_cid(String live_cid) {
        this.live_cid = live_cid;
    }

    public void setLive_mbr(int live_mbr) {
        this.live_mbr = live_mbr;
    }

    public void setMbr(long mbr) {
        this.mbr = mbr;
    }

    public void setMotion_type(int motion_type) {
        this.motion_type = motion_type;
    }

    public void setNo_preview(int no_preview) {
        this.no_preview = no_preview;
    }

    /**
     * Writes pause_time; the setter name and the field name differ in the same way as the
     * getter's.
     */
    public void setPauseTime(int pauseTime) {
        this.pause_time = pauseTime;
    }

    public void setPlace_type(String place_type) {
        this.place_type = place_type;
    }

    public void setPlayer_num(int player_num) {
        this.player_num = player_num;
    }

    public void setProvince_code(String province_code) {
        this.province_code = province_code;
    }

    public void setVh(int vh) {
        this.vh = vh;
    }

    public void setVn(String vn) {
        this.vn = vn;
    }

    public void setVs(String vs) {
        this.vs = vs;
    }

    public void setVt(long vt) {
        this.vt = vt;
    }

    public void setVw(int vw) {
        this.vw = vw;
    }
}
