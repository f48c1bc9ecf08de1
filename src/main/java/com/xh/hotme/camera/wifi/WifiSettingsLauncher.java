package com.xh.hotme.camera.wifi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

/**
 * 打开系统 Wi-Fi 设置页。
 */
public class WifiSettingsLauncher {

    /**
     * 启动系统 Wi-Fi 设置页。
     *
     * @param activity    调用方 Activity（用于 startActivityForResult）
     * @param requestCode 返回结果的请求码
     */
    public static void launchForResult(Activity activity, int requestCode) {
        // The result comes back to the activity's onActivityResult under requestCode.
        activity.startActivityForResult(new Intent(Settings.ACTION_WIFI_SETTINGS), requestCode);
    }

    /**
     * 启动系统 Wi-Fi 设置页。
     */
    public static void launch(Context context) {
        // No new-task flag is added; pass an Activity context.
        context.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
    }

}
