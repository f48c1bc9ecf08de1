// Stand-in for Umeng's com.umeng.commonsdk.UMConfigure (SDK not served): analytics setup does nothing.
package com.umeng.commonsdk;

import android.content.Context;

import com.umeng.commonsdk.listener.OnGetOaidListener;

public class UMConfigure {
    public static void setLogEnabled(boolean enabled) {
    }

    public static void preInit(Context context, String appKey, String channel) {
    }

    /**
     * Does nothing here, unlike Umeng's init, which starts the SDK.
     */
    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }

    /** No OAID is available here, so the listener is not called. */
    public static void getOaid(Context context, OnGetOaidListener listener) {
    }
}
