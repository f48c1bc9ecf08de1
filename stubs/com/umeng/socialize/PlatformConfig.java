// Stand-in for Umeng's com.umeng.socialize.PlatformConfig (SDK not served): keeps the WeChat app id for ShareAction.
package com.umeng.socialize;

public class PlatformConfig {
    private static String weixinAppId;

    /**
     * Ignores appSecret, which Umeng's PlatformConfig keeps.
     */
    public static void setWeixin(String appId, String appSecret) {
        weixinAppId = appId;
    }

    public static String getWeixinAppId() {
        return weixinAppId;
    }

    public static void setWXFileProvider(String authority) {
    }
}
