/*
 * Collects the settings for starting a recording (name, bitrate limits, resolution, teams,
 * location codes, sport and venue type, capture type) and converts them into a
 * RecordStartRequestBean. Fields are public and also reachable through getters and setters. The
 * converter copies a subset into the request's short-named fields, turning append into 1 or 0,
 * placeType into a string, and a null city or live_cid into an empty string. Goals, videoId and
 * the avs and fec fields are not copied.
 */
package com.xh.hotme.record.bean;

import androidx.annotation.Keep;

import com.xh.hotme.bluetooth.bean.RecordStartRequestBean;
import com.xh.hotme.camera.DeviceManager;

import java.io.Serializable;

@Keep
public class RecordInfoBean implements Serializable {
	public String name;

	public long time;

	public long maxRate;

	public String author;
	
	/**
	 * Defaults to empty so the request carries "" rather than null unless a caller sets null.
	 */
	public String campaignName = "";
	
	public String cityId;

	public String city = "";
	
	public String place;

	public String provinceId;

	public int width;

	public int height;

	public String hostTeam = "";

	public String guestTeam = "";

	public boolean append;

	public int hide_osd = 0;

	public int hostGoal;
	public int guestGoal;
	public int pause_time = 0;
	public String videoId;
	public int motionType;
	public int placeType;

	public int avsh = 1080;
	public int avsw = 7600;
	public String fec_fn;
	public String avs_fn;
	public final int disable_avs;
	public int avs_mbr;
	public int live_mbr;
	public String live_cid;
	public int ctype;
	public int player_num;

	/**
	 * Sets only name and maxRate; live_cid starts as "" and other fields keep their declared
	 * defaults.
	 */
	public RecordInfoBean(String name, long maxRate) {
		this.name = name;
		this.maxRate = maxRate;
		disable_avs = DeviceManager.isConfigEnabled("avs_video_disable") ? 0 : 1;
		live_cid = "";
	}

	/**
	 * Builds a new request on each call; later changes to this object do not reach a request
	 * already built. Name goes to vn, place to vs, time to vt, maxRate to mbr, and width and
	 * height to vw and vh.
	 */
	public RecordStartRequestBean convertRecordStartRequestBean() {
		RecordStartRequestBean bean = new RecordStartRequestBean();
		bean.setVh(height);
		bean.setVw(width);
		bean.setVs(place);
		bean.setVn(name);
		bean.setCn(campaignName);
		bean.setMotion_type(motionType);
		// Concatenation turns the int into text, e.g. 3 becomes "3".
		bean.setPlace_type(placeType+"");
		bean.setCity(city != null? city : "");
		bean.setProvince_code(provinceId);
		bean.setCity_code(cityId);
		bean.setHost_team(hostTeam);
		bean.setGuest_team(guestTeam);
		bean.setVt(time);
		bean.setMbr(maxRate);
		bean.setAvs_mbr(avs_mbr);
		bean.setLive_mbr(live_mbr);
		bean.setCtype(ctype);
		bean.setHide_osd(hide_osd);
		bean.setPauseTime(pause_time);
		bean.setLive_cid(live_cid != null ? live_cid : "");
		bean.setPlayer_num(player_num);
		// E.g. append true is sent as 1, false as 0.
		bean.setAppend(append ? 1 : 0);

		return bean;
	}

	public String getAuthor() {
		return author;
	}
	
	public int getAvsMbr() {
		return avs_mbr;
	}

	public String getCampaignName() {
		return campaignName;
	}
	
	public String getCityId() {
		return cityId;
	}

	public int getCtype() {
		return ctype;
	}

	public int getGuestGoal() {
		return guestGoal;
	}

	public int getHeight() {
		return height;
	}

	public int getHide_osd() {
		return hide_osd;
	}

	public int getHostGoal() {
		return hostGoal;
	}

	public int getLive_mbr() {
		return live_mbr;
	}

	public long getMaxRate() {
		return maxRate;
	}

	public String getName() {
		return name;
	}

	public String getPlace() {
		return place;
	}

	public int getPlayerNum() {
		return player_num;
	}

	public String getProvinceId() {
		return provinceId;
	}

	public long getTime() {
		return time;
	}

	public int getWidth() {
		return width;
	}

	public boolean isAppend() {
		return append;
	}

	/**
	 * Only ctype 2 counts as live; any other value, including the default 0, does not.
	 */
	public boolean isLive() {
		return ctype == 2;
	}

	public void setAppend(boolean append) {
		this.append = append;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public void setAvs_mbr(int avs_mbr) {
		this.avs_mbr = avs_mbr;
	}

	public void setCampaignName(String campaignName) {
		this.campaignName = campaignName;
	}
	
	public void setCityId(String cityId) {
		this.cityId = cityId;
	}

	public void setCtype(int ctype) {
		this.ctype = ctype;
	}

	public void setGuestGoal(int guestGoal) {
		this.guestGoal = guestGoal;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public void setHide_osd(int hide_osd) {
		this.hide_osd = hide_osd;
	}

	public void setHostGoal(int hostGoal) {
		this.hostGoal = hostGoal;
	}

	public void setLive_mbr(int live_mbr) {
		this.live_mbr = live_mbr;
	}

	public void setMaxRate(long maxRate) {
		this.maxRate = maxRate;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPlace(String place) {
		this.place = place;
	}

	/**
	 * Writes player_num, which getPlayerNum returns and the converter copies into the request.
	 */
	public void setPlayerNum(int player) {
		player_num = player;
	}

	public void setProvinceId(String province) {
		this.provinceId = province;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public void setWidth(int width) {
		this.width = width;
	}

}
