package com.xh.hotme.utils;

import android.util.Log;

/**
 * The app's log calls, handed to android.util.Log. The one-argument forms log under the app tag.
 * t traces device commands and states and logs at info level.
 */
public class AppTrace {

    private static final String APP_TAG = "HotMe";

    public static void d(String msg) {
        d(APP_TAG, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        i(APP_TAG, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void w(String msg) {
        w(APP_TAG, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        e(APP_TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void t(String msg) {
        t(APP_TAG, msg);
    }

    public static void t(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
