/*
 * Holds one competition record as plain public fields: both teams' names, logos and scores,
 * province and city codes with display strings, device and analysis-task details, confidence
 * level, axis distances and video counts. It has no logic; callers read and write the fields
 * directly.
 */
package com.xh.hotme.record.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class HmCompetitionRecordBean implements Serializable {
    public String awayTeamLogo;
    public String awayTeamName;
    public int awayTeamScore;
    public int analyseStatus;
    public String analyseTaskHostId;
    public String analyseTaskHostName;
    public String cityCode;
    public String cityCodeDisplay;
    public String competitionId;
    public String competitionImage;
    public String competitionName;
    public String competitionOrderPhones;
    public int competitionStatus;
    public String competitionTime;
    public int competitionType;
    public int confidenceLevel;
    public String createTime;
    public String createUserId;
    public String deviceId;
    public String deviceName;
    public String homeTeamLogo;
    public String homeTeamName;
    public int homeTeamScore;
    public String motionType;
    public String place;
    public String placeType;
    public String provinceCode;
    public String provinceCodeDisplay;
    public String readAnalyseTaskTime;
    public String updateTime;
    public String updateUserId;
    public int videoAwayTeamGoalsCount;
    public int videoClipLength;
    public int videoFullCount;
    public int videoHighlightCount;
    public int videoHomeTeamGoalsCount;
    public int videoReplayCount;
    public int videoTotalCount;
    public String writeAnalyseTaskTime;
    public String wxShareImage;
    public int xaxisDistance;
    public int yaxisDistance;
}
