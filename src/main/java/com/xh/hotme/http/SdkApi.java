/*
 * Builds every backend endpoint URL as a static string from one base URL, fixed by readBaseUrl
 * while the class initializes. Java runs static initializers in textual order, so BASE_URL is set
 * before any endpoint constant concatenates it. Once it is set, the base cannot change until the
 * process restarts. getAppVersion and path build URLs at call time, but still from that fixed
 * BASE_URL. A few constants end in a query key such as "provinceCode=" or "cid=", and the caller
 * appends the value.
 */
package com.xh.hotme.http;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.xh.hotme.HotmeApplication;

/**
 * The backend's base URL and endpoint paths. The base URL is a setting: the manifest meta-data
 * API_BASE_URL when present, else the system property hotme.api.base, else this machine
 * (http://127.0.0.1:8089/). It is read once, when this class is first used.
 */
public class SdkApi {

    /**
     * A compile-time constant, so it already holds its value when readBaseUrl runs during static
     * initialization, even though BASE_URL is computed from it.
     */
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8089/";

    /**
     * Must stay above every constant that uses it: a constant declared earlier would read BASE_URL
     * while it is still null and become "nulluser/...".
     */
    public static final String BASE_URL = readBaseUrl();

    // account
    public static final String sms_send = BASE_URL + "user/sms/send";
    public static final String login_mobile = BASE_URL + "user/login/mobile";
    public static final String user_info = BASE_URL + "user/info";
    public static final String user_check_login = BASE_URL + "user/checkLogin";
    public static final String user_logout = BASE_URL + "user/logout";
    public static final String user_delete = BASE_URL + "user/delete";
    public static final String user_nickname = BASE_URL + "user/nickname";

    // devices
    public static final String device_list = BASE_URL + "device/list";
    public static final String device_bind_info = BASE_URL + "device/bindInfo";
    public static final String device_update_name = BASE_URL + "device/updateName";
    public static final String device_unbind_no_validate = BASE_URL + "device/unbindNoValidate";
    public static final String device_serial_number = BASE_URL + "device/serialNumber";
    public static final String device_bind = BASE_URL + "device/bind";
    public static final String device_unbind = BASE_URL + "device/unbind";
    public static final String device_setting_list = BASE_URL + "device/setting/list";
    public static final String ota_version = BASE_URL + "device/ota/version";

    // storage
    public static final String obs_info = BASE_URL + "obs/info";

    // areas, live tasks, plans and payment
    public static final String area_province = BASE_URL + "area/province";
    /**
     * Incomplete on its own; the caller appends the province code, e.g. area_city + "110000" ends
     * in "area/city?provinceCode=110000".
     */
    public static final String area_city = BASE_URL + "area/city?provinceCode=";
    public static final String competitionLive_add = BASE_URL + "competitionLive/add";
    public static final String competitionLive_update = BASE_URL + "competitionLive/update";
    public static final String competitionLive_query_all = BASE_URL + "competitionLive/queryAll";
    public static final String package_list = BASE_URL + "package/list";
    public static final String package_query_all = BASE_URL + "package/queryAll";
    public static final String package_packagecount_ountStatus = BASE_URL + "package/packageCount/countStatus";
    public static final String packageUsed_list = BASE_URL + "packageUsed/list";
    public static final String packageUsed_packageUsedInfo = BASE_URL + "packageUsed/packageUsedInfo";
    public static final String submitUseNumber = BASE_URL + "package/submitUseNumber";
    public static final String renewRecord_list = BASE_URL + "renewRecord/list";
    public static final String createUpgradeOrder = BASE_URL + "pay/createUpgradeOrder";
    public static final String pay_createOrder = BASE_URL + "pay/createOrder";
    public static final String pay_notify = BASE_URL + "pay/notify";
    /**
     * Ends in "cid=", so the caller appends the live task's id to get a shareable link.
     */
    public static final String share_url = BASE_URL + "share/live?cid=";
    public static final String competitionLive_get = BASE_URL + "competitionLive/get";
    public static final String competitionLive_delete = BASE_URL + "competitionLive/delete";
    public static final String competitionLive_updateLiveStatus = BASE_URL + "competitionLive/updateLiveStatus";
    public static final String push_stream_with_commentary = BASE_URL + "competitionLive/pushStream/withCommentary";
    public static final String push_stream_without_commentary = BASE_URL + "competitionLive/pushStream/withoutCommentary";
    public static final String pull_stream_with_commentary = BASE_URL + "competitionLive/pullStream/withCommentary";
    public static final String pull_stream_with_commentary_password = BASE_URL + "competitionLive/pullStream/withCommentaryPassword";
    public static final String pull_stream_without_commentary = BASE_URL + "competitionLive/pullStream/withoutCommentary";
    public static final String livePlatform_add = BASE_URL + "livePlatform/add";
    public static final String livePlatform_get = BASE_URL + "livePlatform/get";
    public static final String check_wx_push_url = BASE_URL + "livePlatform/checkWxPushUrl";
    public static final String check_dy_push_url = BASE_URL + "livePlatform/checkDyPushUrl";

    // recording and scoring
    public static final String device_pull_stream = BASE_URL + "device/pullStream";
    public static final String competition_records = BASE_URL + "competition/records";
    public static final String competition_score = BASE_URL + "competition/score";
    public static final String competitionPoint_add = BASE_URL + "competitionPoint/add";
    public static final String competitionPoint_delete = BASE_URL + "competitionPoint/delete";
    public static final String competitionPoint_deleteBatch = BASE_URL + "competitionPoint/deleteBatch";
    public static final String competitionPoint_updateTime = BASE_URL + "competitionPoint/updateTime";
    public static final String competitionMark_add = BASE_URL + "competitionMark/add";
    public static final String competitionMark_queryByName = BASE_URL + "competitionMark/queryByName";

    /**
     * Builds the query at call time, e.g. appType 1 and versionCode 20 give BASE_URL +
     * "app/version?appType=1&versionCode=20".
     */
    public static String getAppVersion(int appType, int versionCode) {
        return BASE_URL + "app/version?appType=" + appType + "&versionCode=" + versionCode;
    }

    public static String path(String relative) {
        return BASE_URL + relative;
    }

    private static String readBaseUrl() {
        String url = null;
        // When no application context is available yet, the manifest lookup is skipped and the
        // chain starts at the system property.
        Context context = HotmeApplication.getAppContext();
        if (context != null) {
            try {
                // GET_META_DATA is required; without it the returned ApplicationInfo carries no
                // metaData bundle.
                ApplicationInfo info = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                if (info.metaData != null) {
                    url = info.metaData.getString("API_BASE_URL");
                }
            } catch (Exception e) {
                // Any lookup failure is only logged, and url stays null so the fallbacks below
                // still apply.
                e.printStackTrace();
            }
        }
        // An empty meta-data value counts as missing, so it falls through to the property and then
        // the default.
        if (url == null || url.isEmpty()) {
            url = System.getProperty("hotme.api.base", DEFAULT_BASE_URL);
        }
        return url.endsWith("/") ? url : url + "/";
    }
}
