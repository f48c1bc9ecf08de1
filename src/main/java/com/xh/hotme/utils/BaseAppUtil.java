package com.xh.hotme.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.content.FileProvider;

import com.xh.hotme.HotmeApplication;
import com.xh.hotme.base.ActivityStackManager;

import java.io.File;

public class BaseAppUtil {

    private static final String TAG = "BaseAppUtil";

    private static Bundle getMetaData(Context context) throws PackageManager.NameNotFoundException {
        ApplicationInfo info = context.getPackageManager()
                .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        return info.metaData;
    }

    /** The manifest meta-data value as a boolean; false when missing. */
    public static boolean getMetaBooleanValue(Context context, String key) {
        try {
            Bundle metaData = getMetaData(context);
            return metaData != null && metaData.getBoolean(key, false);
        } catch (PackageManager.NameNotFoundException e) {
            AppTrace.e(TAG, e.getLocalizedMessage());
            return false;
        }
    }

    /** The manifest meta-data value as a string; null when missing. */
    public static String getMetaStringValue(Context context, String key) {
        try {
            Bundle metaData = getMetaData(context);
            if (metaData == null) {
                return null;
            }
            Object value = metaData.get(key);
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            AppTrace.e(TAG, e.getLocalizedMessage());
            return null;
        }
    }

    private static PackageInfo getPackageInfo() throws PackageManager.NameNotFoundException {
        Context context = HotmeApplication.getAppContext();
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
    }

    public static String getAppVersionName() {
        try {
            return getPackageInfo().versionName;
        } catch (PackageManager.NameNotFoundException e) {
            AppTrace.e(TAG, e.getLocalizedMessage());
            return "";
        }
    }

    @SuppressWarnings("deprecation")
    public static int getAppVersionCode() {
        try {
            return getPackageInfo().versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            AppTrace.e(TAG, e.getLocalizedMessage());
            return 0;
        }
    }

    /** True when the activity is null, finishing or destroyed. */
    public static boolean isDestroy(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /** True when the app's top (last resumed) activity is of the named class. */
    public static boolean isForegroundActivity(Context context, String className) {
        if (context == null || className == null) {
            return false;
        }
        Activity top = ActivityStackManager.impl.getTopActivity();
        return top != null && !top.isFinishing() && className.equals(top.getClass().getName());
    }

    public static int getDeviceWidth() {
        return HotmeApplication.getAppContext().getResources().getDisplayMetrics().widthPixels;
    }

    /** Starts the system installer for the apk; false when it cannot be started. */
    public static boolean installApk(File file) {
        Context context = HotmeApplication.getAppContext();
        try {
            Uri uri = FileProvider.getUriForFile(context, "com.xh.hotme.fileprovider", file);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            AppTrace.e(TAG, e.getLocalizedMessage());
            return false;
        }
    }
}
