/*
 * Serializable live platform setting for a device: an int platformType, account, password and
 * login type, plus push and pull stream addresses and audit fields.
 */
package com.xh.hotme.live.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class HmLivePlatform implements Serializable {

    public String deviceId;
    public int platformType;//平台类型
    public String platformAccount;//平台账号
    public String platformPassword; //平台密码
    public String createTime;
    public String updateTime;
    public String createUserId;
    public String updateUserId;
    public String platformLoginType;//平台登录方式
    public String domainId;
    public String pushStreamAddress;//推流地址
    public String pullStreamAddress;//拉流地址
}
