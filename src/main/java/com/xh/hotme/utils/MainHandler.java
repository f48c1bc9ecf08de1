package com.xh.hotme.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * A Handler on the main looper.
 */
public class MainHandler extends Handler {

    private static volatile MainHandler impl;

    private MainHandler() {
        super(Looper.getMainLooper());
    }

    public static MainHandler getImpl() {
        if (impl == null) {
            synchronized (MainHandler.class) {
                if (impl == null) {
                    impl = new MainHandler();
                }
            }
        }
        return impl;
    }

    /** Runs at once when called on the main thread, else posts to it. */
    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            getImpl().post(runnable);
        }
    }
}
