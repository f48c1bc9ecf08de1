/*
 * Sets up shared app state at launch, then tracks activities and foreground state. onCreate stores
 * the singleton, reads the build flags that decide collectorMode, and starts analytics, the remote
 * library, the background service, the downloader and DeviceManager. This object's activity
 * callbacks keep ActivityStackManager in step with each activity. AppLifecycleObserver posts
 * EventBus events when the whole process enters or leaves the foreground. The static fields are
 * valid only after onCreate has run.
 */
package com.xh.hotme;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDex;

import com.umeng.commonsdk.UMConfigure;
import com.weldarel.lib.WeldarelLib;
import com.xh.hotme.account.LoginManager;
import com.xh.hotme.base.ActivityStackManager;
import com.xh.hotme.http.ConnectLogic;
import com.xh.hotme.utils.AppTrace;
import com.xh.hotme.utils.BaseAppUtil;
import com.xh.hotme.utils.Constants;

import app.ble.DeviceManager;

import com.liulishuo.filedownloader.FileDownloader;

import com.liulishuo.filedownloader.connection.FileDownloadUrlConnection;

import service.ServiceHelper;
import org.greenrobot.eventbus.EventBus;

public class HotmeApplication extends Application implements Application.ActivityLifecycleCallbacks {
    public static Context appContext;
    public static String statusText = "";
    public static boolean collectorMode = false;
    public static HotmeApplication instance;

    /**
     * Caches the application context on the first call; before onCreate sets instance, getInstance
     * returns null and this call throws.
     */
    public static Context getAppContext() {
        if (appContext == null) {
            appContext = getInstance().getApplicationContext();
        }

        return appContext;
    }

    public static HotmeApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before any other setup so that getInstance and getAppContext work for the calls
        // that follow.
        instance = this;
        LoginManager.init();


        // Both values come through BaseAppUtil into static fields, so code that reads Constants
        // sees them only after this point.
        Constants.TEST_SERVER = BaseAppUtil.getMetaBooleanValue(this, "TEST_SERVER");
        Constants.ROLE = BaseAppUtil.getMetaStringValue(this, "ROLE");

        // Green keepers and collectors run in collector mode
        if (Constants.ROLE.equalsIgnoreCase("greenKeeper") || Constants.ROLE.equalsIgnoreCase("collector"))
            collectorMode = true;

        MultiDex.install(this);

        UMConfigure.setLogEnabled(false);
        // preInit runs on every launch, while the full init waits for privacy consent.
        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", "umeng");
        // Consent given on an earlier launch: the full init runs now (else SplashActivity's consent does it).
        if (com.xh.hotme.utils.PrefsUtil.getInstance().isPrivacyContent()) {
            com.xh.hotme.utils.UmengInitUtil.initUmengSdk(this);
        }

        WeldarelLib.Companion.shared().setRemoteDirectory(ConnectLogic.getInstance().getRemoteDirectory());
        // The service started here is stopped in onTerminate.
        ServiceHelper.getInstance().start();

        // Connect and read timeouts of 15 seconds
        FileDownloader.setupOnApplicationOnCreate(this).connectionCreator(new FileDownloadUrlConnection.Creator(new FileDownloadUrlConnection.Configuration().connectTimeout(15_000).readTimeout(15_000))).commit();

        // Called only to create the singleton at startup; the returned instance is not kept.
        DeviceManager.getInstance();
        // ProcessLifecycleOwner reports start and stop for the whole process rather than for each
        // activity, so the observer fires once when the app becomes visible and once when it
        // leaves.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new AppLifecycleObserver());
        registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        ServiceHelper.getInstance().stop();
    }

    public HotmeApplication() {
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        ActivityStackManager.impl.push(activity);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        // The top is set on resume rather than on start, so it is the activity that most recently
        // came to the foreground.
        ActivityStackManager.impl.setTop(activity);
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        ActivityStackManager.impl.remove(activity);
    }

    @Keep
    public static class AppEnterForegroundEvent {
        public AppEnterForegroundEvent() {}
    }

    @Keep
    public static class AppEnterBackgroundEvent {
        public AppEnterBackgroundEvent() {}
    }

    // Posts an event whenever the whole app moves to the foreground or background
    public static class AppLifecycleObserver implements DefaultLifecycleObserver {

        @Override
        public void onStart(@NonNull LifecycleOwner owner) {
            AppTrace.d("HotmeApplication", "app enter foreground");
            EventBus.getDefault().post(new AppEnterForegroundEvent());
        }

        @Override
        public void onStop(@NonNull LifecycleOwner owner) {
            AppTrace.d("HotmeApplication", "app enter background");
            EventBus.getDefault().post(new AppEnterBackgroundEvent());
        }
    }
}
