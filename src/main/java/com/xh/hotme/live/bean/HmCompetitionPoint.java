/*
 * Serializable competition point holding ids, audit fields, team, stage and point type, an int
 * time offset and source, plus the linked video and mark ids.
 */
package com.xh.hotme.live.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class HmCompetitionPoint implements Serializable {
    public String pointId;
    public String competitionId;
    public String deviceId;
    public String createTime;
    public String updateTime;
    public String createUserId;
    public String updateUserId;
    public String pointTeam; //被标签的队伍
    public String pointType; //比赛的阶段
    public String subPointType; //标签的类型
    public int pointTimeOffset; //标记点的时间偏移
    public int pointSource;
    public String videoId; //视频的ID
    public String videoName; //视频的名称
    public String markId;

}
