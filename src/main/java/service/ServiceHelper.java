/*
 * Eager singleton that starts and stops the background service through the application context
 * from HotmeApplication, so it can be called from any component without holding an activity.
 */
package service;

import android.content.Context;
import android.content.Intent;

import com.weldarel.lib.WeldarelLibService;
import com.xh.hotme.HotmeApplication;

/**
 * Starts and stops the app's own background service (WeldarelLibService) with the application
 * context, so it outlives the activities that bind it.
 */
public class ServiceHelper {
    private static final ServiceHelper INSTANCE = new ServiceHelper();

    public static ServiceHelper getInstance() {
        return INSTANCE;
    }

    private ServiceHelper() {
    }

    public void start() {
        Context context = HotmeApplication.getAppContext();
        // Starting a service that is already running only delivers another start command, and one
        // stop call is enough however many starts came before it.
        context.startService(new Intent(context, WeldarelLibService.class));
    }

    public void stop() {
        Context context = HotmeApplication.getAppContext();
        context.stopService(new Intent(context, WeldarelLibService.class));
    }
}
