/*
 * Serializable competition record that LiveTaskListAdapter binds to each row. It holds identity,
 * place, schedule, team, stream and push settings.
 */
package com.xh.hotme.live.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class HmCompetitionLive implements Serializable {
    public String competitionId;
    public String competitionName;
    public String competitionImage;

    public String deviceId;
    public String createTime;
    public String updateTime;
    public String createUserId;
    public String updateUserId;
    public String place;
    public String provinceCode;
    public String cityCode;
    public String provinceCodeDisplay;
    public String cityCodeDisplay;
    /**
     * LiveTaskListAdapter reads this as a date, a space, then a time whose last three characters
     * are dropped for display. It is also passed to TimeUtil.isToday and TimeUtil.str2Millis.
     */
    public String competitionTime;
    /**
     * Compared with "0", "1" or "2" and parsed as an int index into string arrays.
     */
    public String motionType; //运动类型
    /**
     * Parsed as an int index into the court-type array that motionType selects.
     */
    public String placeType;//场地类型
    public String homeTeamName; //主队名称
    public String awayTeamName;//客队名称
    public String homeTeamLogo;//主队Logo
    public String awayTeamLogo;//客队Logo
    public String competitionStatus;//比赛状态
    public String deviceMobile;//一体机手机卡
    public String liveTime;
    public String liveUrl;
    public String playbackUrl;

    public String competitionOrderPhones;
    public String livePlatformType;//直播平台的类型
    public String livePlatformId;//直播平台的ID
    public int encrypt;//推流加密状态
    public String encryptText;//加密密码
    public String pushStreamKey;//推流码
    public int commentate;//解说开启状态
    public String xaxisDistance;//广角视角x轴距离。
    public String yaxisDistance;//广角视角y轴距离。
    public int pushStream3rd;//第三方推流状态
    public int pushStreamMgc;//魔方推流状态
    public int pushStreamWxMiniApp;//微信小程序推流状态

}
