/*
 * Holds one competition record as private fields with getters and setters, and derives two values
 * from competitionTime. generatePath turns a yyyy-MM-dd HH:mm:ss time into a yyyyMMdd/HHmm string,
 * or into null. getTimeInMillis, the ITimeHolder method, passes the same string to
 * TimeUtil.str2Millis. Both read the field on each call, so setCompetitionTime changes both
 * results at once. placeType is kept as a String but set from an int.
 */
package com.xh.hotme.bean;

import androidx.annotation.Keep;

import com.xh.hotme.utils.TimeUtil;

import java.io.Serializable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@Keep
public class HmCompetition implements Serializable , ITimeHolder {
    /**
     * 解说员id
     */
    private String analyseTaskHostId;
    /**
     * 客队球队名称
     */
    private String awayTeamName;
    /**
     * updateTime, createTime and the other time Strings besides competitionTime are only stored,
     * never parsed, in this class.
     */
    private String updateTime;
    /**
     * 赛事日期 yyyy-MM-dd HH:mm:ss
     */
    private String competitionTime;
    /**
     * 创建人id
     */
    private String createUserId;
    /**
     * 客队logo
     */
    private String awayTeamLogo;
    /**
     * 主队球队名称
     */
    private String homeTeamName;
    /**
     * 赛事视频集锦数量
     */
    private int videoFullCount;
    /**
     * 赛事名称
     */
    private String competitionName;
    /**
     * 赛事页面微信分享图片地址
     */
    private String wxShareImage;
    /**
     * 赛事图片地址
     */
    private String competitionImage;
    /**
     * 视频集锦转播视频文件数量
     */
    private int videoTotalCount;
    /**
     * 机位：比赛地点所属机位标识
     */
    private String placeType;
    private String updateUserId;
    /**
     * 赛事id
     */
    private String competitionId;
    /**
     * 视频集锦精彩视频文件的数量
     */
    private int videoHighlightCount;
    private String createTime;
    /**
     * Scores are plain ints starting at 0; nothing bounds them or ties them to
     * videoAwayTeamGoalsCount.
     */
    private int awayTeamScore;
    /**
     * 视频集锦任务状态
     */
    private Integer analyseStatus;
    /**
     * 运动类型
     */
    private String motionType;
    private int homeTeamScore;
    private String deviceId;
    /**
     * 赛事所在地点，具体到某某体育馆
     */
    private String place;
    /**
     * 分析师任务主机名称
     */
    private String analyseTaskHostName;
    /**
     * 赛事状态
     */
    private int competitionStatus;
    /**
     * 赛事类型
     */
    private int competitionType;
    /**
     * 市id
     */
    private String cityCode;
    /**
     * 视频集锦精彩转播视频文件的数量
     */
    private int videoReplayCount;
    /**
     * 省id
     */
    private String provinceCode;
    /**
     * 视频集锦客队进球数量
     */
    private int videoAwayTeamGoalsCount;
    /**
     * 市id显示
     */
    private String cityCodeDisplay;
    /**
     * 主队logo
     */
    private String homeTeamLogo;
    /**
     * 省id显示
     */
    private String provinceCodeDisplay;

    /**
     * Requires competitionTime to be non-null. For input like 1234-56-78 12:34:56, the date part
     * loses its dashes and the time part loses its colons and seconds, giving 12345678/1234.
     */
    public String generatePath(){
        // The pattern is compiled again on every call.
        Pattern pattern = Pattern.compile("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}");
        Matcher matcher = pattern.matcher(competitionTime);
        // find is used rather than matches, so the pattern may sit inside a longer string; the
        // split below still decides the result.
        boolean find = matcher.find();
        if(find){
            // Splitting on a single space means any extra space, as in x 1234-56-78 12:34:56,
            // yields three parts and falls through to null.
            String[] parts = competitionTime.split(" ");
            if(parts.length == 2){
                String datePart = parts[0];
                String timePart = parts[1];
                datePart = datePart.replace("-" , "");
                timePart = timePart.replace(":" , "");
                // With exactly one space, that space is the one inside the match, so the time part
                // holds at least six digits after removal and substring(0, 4) cannot fail; only
                // HHmm is kept.
                timePart = timePart.substring(0 , 4);
                return datePart + "/" + timePart;
            }
        }
        // Returns null when nothing matches or the split does not give two parts, so callers must
        // handle null.
        return null;
    }

    /**
     * analyseStatus is boxed and may be null, unlike the int status fields; unboxing a null result
     * throws NullPointerException.
     */
    public Integer getAnalyseStatus() {
        return analyseStatus;
    }

    public String getAnalyseTaskHostId() {
        return analyseTaskHostId;
    }

    public String getAnalyseTaskHostName() {
        return analyseTaskHostName;
    }

    public String getAwayTeamLogo() {
        return awayTeamLogo;
    }

    public String getAwayTeamName() {
        return awayTeamName;
    }

    public int getAwayTeamScore() {
        return awayTeamScore;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCityCodeDisplay() {
        return cityCodeDisplay;
    }

    /**
     * competitionId is null until set; nothing here generates it.
     */
    public String getCompetitionId() {
        return competitionId;
    }

    public String getCompetitionImage() {
        return competitionImage;
    }

    public String getCompetitionName() {
        return competitionName;
    }

    /**
     * competitionStatus and competitionType are ints, so an absent value reads 0.
     */
    public int getCompetitionStatus() {
        return competitionStatus;
    }

    /**
     * Returns the raw string; generatePath and getTimeInMillis give the derived forms.
     */
    public String getCompetitionTime() {
        return competitionTime;
    }

    public int getCompetitionType() {
        return competitionType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getHomeTeamLogo() {
        return homeTeamLogo;
    }

    public String getHomeTeamName() {
        return homeTeamName;
    }

    public int getHomeTeamScore() {
        return homeTeamScore;
    }

    public String getMotionType() {
        return motionType;
    }

    public String getPlace() {
        return place;
    }

    public String getPlaceType() {
        return placeType;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getProvinceCodeDisplay() {
        return provinceCodeDisplay;
    }

    /**
     * For an empty, null or malformed competitionTime, the result is whatever TimeUtil.str2Millis
     * returns for that value.
     */
    @Override
    public long getTimeInMillis() {
        return TimeUtil.str2Millis(competitionTime);
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUpdateUserId() {
        return updateUserId;
    }

    public int getVideoAwayTeamGoalsCount() {
        return videoAwayTeamGoalsCount;
    }

    public int getVideoFullCount() {
        return videoFullCount;
    }

    public int getVideoHighlightCount() {
        return videoHighlightCount;
    }

    public int getVideoReplayCount() {
        return videoReplayCount;
    }

    /**
     * No rule ties this total to the full, highlight and replay counts; each is set on its own.
     */
    public int getVideoTotalCount() {
        return videoTotalCount;
    }

    public String getWxShareImage() {
        return wxShareImage;
    }

    /**
     * Accepts null, which puts the status back to unset.
     */
    public void setAnalyseStatus(Integer analyseStatus) {
        this.analyseStatus = analyseStatus;
    }

    public void setAnalyseTaskHostId(String analyseTaskHostId) {
        this.analyseTaskHostId = analyseTaskHostId;
    }

    public void setAnalyseTaskHostName(String analyseTaskHostName) {
        this.analyseTaskHostName = analyseTaskHostName;
    }

    public void setAwayTeamLogo(String awayTeamLogo) {
        this.awayTeamLogo = awayTeamLogo;
    }

    public void setAwayTeamName(String awayTeamName) {
        this.awayTeamName = awayTeamName;
    }

    public void setAwayTeamScore(int awayTeamScore) {
        this.awayTeamScore = awayTeamScore;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityCodeDisplay(String cityCodeDisplay) {
        this.cityCodeDisplay = cityCodeDisplay;
    }

    public void setCompetitionId(String competitionId) {
        this.competitionId = competitionId;
    }

    public void setCompetitionImage(String competitionImage) {
        this.competitionImage = competitionImage;
    }

    public void setCompetitionName(String competitionName) {
        this.competitionName = competitionName;
    }

    public void setCompetitionStatus(int competitionStatus) {
        this.competitionStatus = competitionStatus;
    }

    /**
     * No format check happens here; a value that does not match yyyy-MM-dd HH:mm:ss later makes
     * generatePath return null.
     */
    public void setCompetitionTime(String competitionTime) {
        this.competitionTime = competitionTime;
    }

    public void setCompetitionType(int competitionType) {
        this.competitionType = competitionType;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setHomeTeamLogo(String homeTeamLogo) {
        this.homeTeamLogo = homeTeamLogo;
    }

    public void setHomeTeamName(String homeTeamName) {
        this.homeTeamName = homeTeamName;
    }

    /**
     * Accepts any int, including negatives.
     */
    public void setHomeTeamScore(int homeTeamScore) {
        this.homeTeamScore = homeTeamScore;
    }

    public void setMotionType(String motionType) {
        this.motionType = motionType;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    /**
     * Takes an int and stores its decimal text, so 3 is read back as "3" from getPlaceType; there
     * is no String setter.
     */
    public void setPlaceType(int placeType) {
        this.placeType = String.valueOf(placeType);
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setProvinceCodeDisplay(String provinceCodeDisplay) {
        this.provinceCodeDisplay = provinceCodeDisplay;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateUserId(String updateUserId) {
        this.updateUserId = updateUserId;
    }

    public void setVideoAwayTeamGoalsCount(int videoAwayTeamGoalsCount) {
        this.videoAwayTeamGoalsCount = videoAwayTeamGoalsCount;
    }

    public void setVideoFullCount(int videoFullCount) {
        this.videoFullCount = videoFullCount;
    }

    public void setVideoHighlightCount(int videoHighlightCount) {
        this.videoHighlightCount = videoHighlightCount;
    }

    public void setVideoReplayCount(int videoReplayCount) {
        this.videoReplayCount = videoReplayCount;
    }

    public void setVideoTotalCount(int videoTotalCount) {
        this.videoTotalCount = videoTotalCount;
    }

    public void setWxShareImage(String wxShareImage) {
        this.wxShareImage = wxShareImage;
    }

}
