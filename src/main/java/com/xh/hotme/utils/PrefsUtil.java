/*
 * Wraps one app-wide SharedPreferences file, named after the package, behind a singleton with
 * typed getters and setters for privacy consent, first launch, upgrade prompts, the live password
 * and generic keys. PrefsHolder's static fields are built on its first use, so the first call
 * needs HotmeApplication's context ready. Writes use apply(), so they update memory at once and
 * disk later. Most accessors fall back to a default when preferences are null, but getEditor,
 * saveStringUnchecked and the WithDefault getters do not check.
 */
package com.xh.hotme.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.xh.hotme.HotmeApplication;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class PrefsUtil {

    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyMMdd", Locale.getDefault());

    public static PrefsUtil getInstance() {
        return PrefsHolder.getInstance();
    }

    /**
     * Stores the choice and starts the SDK only when consent is given; storing false does not undo
     * an earlier init.
     */
    public void setPrivacyContent(Context context, boolean agreePrivacy) {
        SharedPreferences.Editor edit = PrefsHolder.getPreferences().edit();
        edit.putBoolean("prfs_privacy_content", agreePrivacy);
        edit.apply();
        // Umeng's full init waits for the user's consent.
        if (agreePrivacy) {
            UmengInitUtil.initUmengSdk(context);
        }
    }

    public SharedPreferences.Editor getEditor() {
        return PrefsHolder.getPreferences().edit();
    }

    public long getLastOtaPromptTime(String version) {
        // The key holds the version's hashCode as a decimal int, matching saveLastOtaPromptTime; a
        // null version throws NullPointerException, and versions with equal hash codes share one
        // timestamp.
        return this.getLong2(String.format("pref_last_ota_prompt_time_%d", version.hashCode()));
    }

    public void setUpgradeShowTime(long time) {
        saveLong("prfs_version_upgrade_show_time", time);
    }

    public boolean isUpgradeShownToday() {
        long upgradeTime = getLong2("prfs_version_upgrade_show_time");
        // Zero means nothing was stored, because getLong2 defaults to 0, so it counts as not shown
        // today.
        if (upgradeTime == 0) {
            return false;
        }
        return TimeUtil.isToday(upgradeTime);
    }

    public void saveLong(String key, long value) {
        if (PrefsHolder.getPreferences() != null) {
            PrefsHolder.getPreferences().edit().putLong(key, value).apply();
        }
    }

    public long getLong2(String key) {
        if (PrefsHolder.getPreferences() != null) {
            return PrefsHolder.getPreferences().getLong(key, 0);
        }
        return 0;
    }

    public void setFirstLaunch(boolean value) {
        if (PrefsHolder.getPreferences() != null) {
            SharedPreferences.Editor edit = PrefsHolder.getPreferences().edit();
            edit.putBoolean("prfs_first_launch", value);
            edit.apply();
        }
    }

    /**
     * True until setFirstLaunch(false) is stored, and also true when preferences are unavailable.
     */
    public boolean isFirstLaunch() {
        if (PrefsHolder.getPreferences() != null) {
            return PrefsHolder.getPreferences().getBoolean("prfs_first_launch", true);
        }
        return true;
    }

    public void setPermissionContent(boolean agreePermission) {

        if (PrefsHolder.getPreferences() != null) {
            SharedPreferences.Editor edit = PrefsHolder.getPreferences().edit();
            edit.putBoolean("prfs_permission_content", agreePermission);
            edit.apply();
        }
    }

    /**
     * A missing key reads false, but missing preferences read true; isPrivacyContent behaves the
     * same way.
     */
    public boolean isPermissionAgreed() {
        boolean ret = true;
        if (PrefsHolder.getPreferences() != null) {
            ret = PrefsHolder.getPreferences().getBoolean("prfs_permission_content", false);
        }
        return ret;
    }

    public boolean isPrivacyContent() {
        boolean ret = true;
        if (PrefsHolder.getPreferences() != null) {
            ret = PrefsHolder.getPreferences().getBoolean("prfs_privacy_content", false);
        }
        return ret;
    }

    public String getDefaultMatchName() {
        String ret = "";
        if (PrefsHolder.getPreferences() != null) {
            ret = PrefsHolder.getPreferences().getString("pref_default_match_name", "");
        }
        return ret;
    }

    /**
     * Unlike saveString, this writes without checking preferences for null.
     */
    public void saveStringUnchecked(String key, String value) {
        getEditor().putString(key, value).apply();
    }

    public String getString2(String key) {
        String ret = "";
        if (PrefsHolder.getPreferences() != null) {
            ret = PrefsHolder.getPreferences().getString(key, "");
        }
        return ret;
    }

    /**
     * No null check on preferences here, unlike getString2.
     */
    public String getStringWithDefault(String key, String defValue) {
        return PrefsHolder.getPreferences().getString(key, defValue);
    }

    /**
     * Returns a boxed value that is never null in this code, false by default.
     */
    public Boolean getBooleanValue(String key) {
        if (PrefsHolder.getPreferences() != null) {
            return PrefsHolder.getPreferences().getBoolean(key, false);
        } else {
            return false;
        }
    }

    public boolean getBooleanWithDefault(String key, boolean defValue) {
        return PrefsHolder.getPreferences().getBoolean(key, defValue);
    }

    public int getInt2(String key) {
        if (PrefsHolder.getPreferences() != null) {
            return PrefsHolder.getPreferences().getInt(key, 0);
        } else {
            return 0;
        }
    }

    public void saveLastOtaPromptTime(String version, long time) {
        saveLong(String.format("pref_last_ota_prompt_time_%d", version.hashCode()), time);
    }

    public void saveString(String key, String value) {
        if (PrefsHolder.getPreferences() != null) {
            PrefsHolder.getPreferences().edit().putString(key, value).apply();
        }
    }

    public void saveBoolean(String key, boolean value) {
        if (PrefsHolder.getPreferences() != null) {
            PrefsHolder.getPreferences().edit().putBoolean(key, value).apply();
        }
    }

    public void saveInt(String key, int value) {
        if (PrefsHolder.getPreferences() != null) {
            PrefsHolder.getPreferences().edit().putInt(key, value).apply();
        }
    }

    public void saveDefaultMatchName(String matchName) {
        if (PrefsHolder.getPreferences() != null) {
            SharedPreferences.Editor edit = PrefsHolder.getPreferences().edit();
            edit.putString("pref_default_match_name", matchName);
            edit.apply();
        }
    }

    /**
     * 密码保护
     */
    public boolean isLivePasswordEnabled() {
        // Off unless explicitly enabled, because getBooleanValue defaults to false.
        return getBooleanValue("pref_enable_live_password");
    }

    public void setLivePasswordEnabled(boolean check) {
        saveBoolean("pref_enable_live_password", check);
    }

    public void setLivePassword(String password) {
        // Stored as given; getLivePassword returns "" when nothing was saved.
        saveString("pref_live_password", password);
    }

    public String getLivePassword() {
        return getString2("pref_live_password");
    }

    /**
     * Class initialization builds these fields exactly once, on first access, and the JVM
     * serializes concurrent first callers without explicit locks.
     */
    public static final class PrefsHolder {
        public static final PrefsUtil instance = new PrefsUtil();
        /**
         * Mode 0 is Context.MODE_PRIVATE.
         */
        public static final SharedPreferences preferences = HotmeApplication.getAppContext().getSharedPreferences(HotmeApplication.getAppContext().getPackageName(), 0);

        public static PrefsUtil getInstance() {
            return instance;
        }

        public static SharedPreferences getPreferences() {
            return preferences;
        }
    }
}
