// Stand-in for Umeng's com.umeng.socialize.PlatformConfig (SDK not served): platform keys are ignored.
package com.umeng.socialize;

public class PlatformConfig {
    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setWXFileProvider(String authority) {
    }
}
