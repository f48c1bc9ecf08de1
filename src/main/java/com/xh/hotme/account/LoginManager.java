/*
 * Keeps the signed-in user in a static field mirrored to preferences as JSON, plus the time of the
 * last backend answer. Until init has run, the getters answer as if nobody were signed in.
 * saveLoginInfo and updateLoginTime refresh the time, and validToken compares it with
 * TOKEN_LIFETIME_MS. checkUserLoginStatus asks the backend and signs the user out on code 401.
 * Reads and writes of the user lock the class.
 */
package com.xh.hotme.account;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.xh.hotme.bean.CheckUserLoginStatus;
import com.xh.hotme.bean.UserInfoBean;
import com.xh.hotme.bluetooth.event.LoginEvent;
import com.xh.hotme.utils.GsonUtil;
import com.xh.hotme.utils.PrefsUtil;

import org.greenrobot.eventbus.EventBus;

import api.ApiUtil;
import callback.ApiCallback;

/**
 * The signed-in user, kept in memory and in the app's SharedPreferences (through PrefsUtil).
 * The token counts as valid while the backend answered within TOKEN_LIFETIME_MS.
 */
public class LoginManager {
    private static final String KEY_USER = "pref_login_user_info";
    private static final String KEY_LOGIN_TIME = "pref_login_time";
    /**
     * 30 days in milliseconds: 30 × 24 × 60 × 60 × 1000 = 2,592,000,000. The L keeps the product
     * in long arithmetic, since it exceeds the int range.
     */
    public static final long TOKEN_LIFETIME_MS = 30L * 24 * 60 * 60 * 1000;

    private static UserInfoBean userInfo;

    /** Loads the saved user. Called from HotmeApplication.onCreate. */
    public static synchronized void init() {
        String json = prefs().getString(KEY_USER, "");
        // An empty value means no user saved; saveLoginInfo(null) also writes an empty value.
        userInfo = TextUtils.isEmpty(json) ? null : GsonUtil.fromJson(json, UserInfoBean.class);
    }

    public static synchronized boolean isSignedIn() {
        return userInfo != null && !TextUtils.isEmpty(userInfo.userToken);
    }

    public static boolean isLogon() {
        return isSignedIn();
    }

    public static synchronized UserInfoBean getUserLoginInfo() {
        return userInfo;
    }

    public static synchronized String getUserToken() {
        // An empty string stands for "no user" here, not null.
        return userInfo == null ? "" : userInfo.userToken;
    }

    public static synchronized String getMobile() {
        return userInfo == null ? "" : userInfo.phone;
    }

    /** Signed in, and the backend answered within the token's lifetime. */
    public static boolean validToken() {
        long loginTime = prefs().getLong(KEY_LOGIN_TIME, 0);
        // With no saved time the default 0 makes the elapsed time huge, so the token counts as
        // expired.
        return isSignedIn() && System.currentTimeMillis() - loginTime < TOKEN_LIFETIME_MS;
    }

    /** Saves the user; a user without a token keeps the token already saved. */
    public static synchronized void saveLoginInfo(UserInfoBean info) {
        // A profile update without a token keeps the current one, so saving it does not sign the
        // user out.
        if (info != null && TextUtils.isEmpty(info.userToken) && userInfo != null) {
            info.userToken = userInfo.userToken;
        }
        userInfo = info;
        // apply writes in the background. The in-memory user is set first, so readers see the
        // change at once.
        PrefsUtil.getInstance().getEditor().putString(KEY_USER, info == null ? "" : GsonUtil.toJson(info)).apply();
        // Runs after userInfo is set, so saving a signed-in user starts the lifetime from now;
        // saving null leaves the time unchanged.
        updateLoginTime();
    }

    public static synchronized void clearLoginInfo() {
        userInfo = null;
        // Removes both keys, so a later init finds no user and validToken is false.
        PrefsUtil.getInstance().getEditor().remove(KEY_USER).remove(KEY_LOGIN_TIME).apply();
    }

    /** Called on each backend answer while signed in: the token was just in use. */
    public static void updateLoginTime() {
        if (isSignedIn()) {
            PrefsUtil.getInstance().getEditor().putLong(KEY_LOGIN_TIME, System.currentTimeMillis()).apply();
        }
    }

    /**
     * Asks the backend whether the saved token is still accepted. A refused token (code 401)
     * signs the user out and posts LoginEvent; network errors leave the login as it is.
     */
    public static void checkUserLoginStatus(Context context) {
        if (!isSignedIn()) {
            return;
        }
        ApiUtil.checkUserLoginStatus(new ApiCallback<CheckUserLoginStatus>() {
            @Override
            public void onSuccess(CheckUserLoginStatus data) {
            }

            @Override
            public void onFail(String code, String message) {
                // Only "401" signs the user out; other codes and network failures leave the saved
                // login untouched.
                if ("401".equals(code)) {
                    clearLoginInfo();
                    // Posted after clearing, so subscribers that read LoginManager already see the
                    // signed-out state.
                    EventBus.getDefault().post(new LoginEvent());
                }
            }
        });
    }

    private static SharedPreferences prefs() {
        return PrefsUtil.PrefsHolder.getPreferences();
    }
}
