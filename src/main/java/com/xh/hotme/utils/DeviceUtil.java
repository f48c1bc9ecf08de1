package com.xh.hotme.utils;

import com.xh.hotme.HotmeApplication;

/**
 * Screen size in pixels.
 */
public class DeviceUtil {

    public static int getWidth() {
        return HotmeApplication.getAppContext().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getHeight() {
        return HotmeApplication.getAppContext().getResources().getDisplayMetrics().heightPixels;
    }
}
