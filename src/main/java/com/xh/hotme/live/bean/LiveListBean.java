/*
 * Serializable response with a String code, a message and a list of platform entries. Each entry
 * holds device and domain ids, platform type and key, an account, and push and pull addresses.
 */
package com.xh.hotme.live.bean;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class LiveListBean implements Serializable {

    /**
     * Unlike CommonResponse, code here is a String.
     */
    public String code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean implements Serializable {

        public String updateUserId;
        public String createTime;
        public String createUserId;
        public String deviceId;
        public String domainId;
        public String updateTime;
        public String platformType;
        public String platformKey;
        public String platformAccount;
        public String pushStream;
        public String pullAddress;
        public String pushAddress;
    }
}
