package com.xh.hotme.utils;

/**
 * App-wide settings. TEST_SERVER and ROLE are read from the manifest meta-data in
 * HotmeApplication.onCreate.
 */
public class Constants {

    /**
     * How the app reaches the camera: 0 = locally over Bluetooth (or the camera's soft AP),
     * 1 = over the network (remote mode).
     */
    public static int ACCESS_MODEL = 0;

    /** Manifest meta-data ROLE, e.g. "greenKeeper" or "collector". */
    public static String ROLE;

    /** Manifest meta-data TEST_SERVER. */
    public static boolean TEST_SERVER = false;

    /** The app type sent with the app version check: 1 for this Android app. */
    public static int getAppType() {
        return 1;
    }

    /** Test-server builds offer a camera OTA every time, not once a day. */
    public static boolean shouldCheckOTAAlways() {
        return TEST_SERVER;
    }
}
