/*
 * Wraps each backend operation in a static method that builds a request body and hands it to one
 * of the two post overloads. The body is either a HashMap started by map() with further puts, or a
 * request bean. The typed post serializes the body with GsonUtil and sends it through
 * OkHttpUtil.postJson. OkHttpCallbackDecode then decodes the answer's data into the Type given (a
 * Class, or a List type from listOf) before success, failure and finish reach the caller. Login
 * and user-info calls wrap the caller's callback in Relay to save the user first. getObsInfo fills
 * a static cache that getObsConfig reads.
 */
package api;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.xh.hotme.account.LoginManager;
import com.xh.hotme.bean.BindDeviceBean;
import com.xh.hotme.bean.BindDeviceRequestBean;
import com.xh.hotme.bean.BindDeviceResultBean;
import com.xh.hotme.bean.CheckUserLoginStatus;
import com.xh.hotme.bean.GetObsInfoResultBean;
import com.xh.hotme.bean.LoginMobileRequestBean;
import com.xh.hotme.bean.LoginResultBean;
import com.xh.hotme.bean.UserAvatarBean;
import com.xh.hotme.bean.UserInfoBean;
import com.xh.hotme.http.OkHttpCallbackDecode;
import com.xh.hotme.http.SdkApi;
import com.xh.hotme.camera.DeviceManager;
import com.xh.hotme.live.bean.HmCompetitionLive;
import com.xh.hotme.live.bean.HmLivePlatform;
import com.xh.hotme.live.bean.PullStreamAddrBean;
import com.xh.hotme.utils.TimeUtil;
import com.xh.hotme.utils.GsonUtil;
import com.xh.hotme.utils.OkHttpUtil;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import callback.ApiCallback;
import callback.BaseApiCallback;

/**
 * The app's calls to its backend. Each posts a JSON body to its endpoint (SdkApi) with the token
 * header (OkHttpUtil) and decodes the data of the {code, msg, data} answer; callbacks run on the
 * HTTP thread and may be null.
 */
public class ApiUtil {

    /**
     * Volatile because it is written on the HTTP callback thread in getObsInfo and read by
     * getObsConfig from any thread. It stays null until the first successful fetch, each later
     * success replaces it, a failure leaves it as it was, and nothing here clears it.
     */
    private static volatile GetObsInfoResultBean obsInfo;

    // ---- account ----

    /** Asks the backend to text a login code to mobile. */
    public static void sendSmsCode(String mobile, String smsType, ApiCallback<Object> callback) {
        // The map keys are the wire names the endpoint reads. smsType goes out as lower-case
        // "smstype", the same key loginByMobile sends.
        Map<String, Object> body = new HashMap<>();
        body.put("mobile", mobile);
        body.put("smstype", smsType);
        post(SdkApi.sms_send, body, Object.class, callback);
    }

    /** Logs in with the texted code; the issued token is saved as the signed-in user. */
    public static void loginByMobile(String mobile, String code, String smsType, ApiCallback<LoginResultBean> callback) {
        // The bean is never sent. It only holds the mobile number so that onSuccess can fall back
        // to it; the body that goes out is the map below, with the code under the key "code".
        LoginMobileRequestBean request = new LoginMobileRequestBean();
        request.setMobile(mobile);
        request.setSmscode(code);
        Map<String, Object> body = new HashMap<>();
        body.put("mobile", mobile);
        body.put("code", code);
        body.put("smstype", smsType);
        // The user is saved before super.onSuccess, so the caller's callback already finds the new
        // token in LoginManager. Failure and finish pass straight through Relay unchanged.
        post(SdkApi.login_mobile, body, LoginResultBean.class, new Relay<LoginResultBean>(callback) {
            @Override
            public void onSuccess(LoginResultBean data) {
                UserInfoBean user = new UserInfoBean();
                user.userToken = data.token;
                user.userId = data.userId;
                // When the answer carries no phone, the number the user logged in with is stored
                // instead. For example, phone null and mobile "13800000000" stores "13800000000".
                user.phone = data.phone != null ? data.phone : request.getMobile();
                LoginManager.saveLoginInfo(user);
                super.onSuccess(data);
            }
        });
    }

    /** Fetches the signed-in user and saves it. */
    public static void getUserInfo(ApiCallback<UserInfoBean> callback) {
        // A null body goes out as "{}", so the token header alone identifies the user.
        post(SdkApi.user_info, null, UserInfoBean.class, new Relay<UserInfoBean>(callback) {
            @Override
            public void onSuccess(UserInfoBean data) {
                // A null data answer saves nothing, but the caller still gets onSuccess(null).
                if (data != null) LoginManager.saveLoginInfo(data);
                super.onSuccess(data);
            }
        });
    }

    /**
     * Takes no arguments beyond the callback; the answer decodes into CheckUserLoginStatus.
     */
    public static void checkUserLoginStatus(ApiCallback<CheckUserLoginStatus> callback) {
        post(SdkApi.user_check_login, null, CheckUserLoginStatus.class, callback);
    }

    /** Ends the token on the backend; the local sign-out is the caller's. */
    public static void logout(BaseApiCallback callback) {
        // Uses the untyped post overload, so a successful callback gets an empty first argument
        // and the data as JSON text.
        post(SdkApi.user_logout, null, callback);
    }

    public static void deleteAccount(BaseApiCallback callback) {
        post(SdkApi.user_delete, null, callback);
    }

    /**
     * The name is sent as given; nothing here checks it for length or emptiness.
     */
    public static void setNickName(String nickName, BaseApiCallback callback) {
        Map<String, Object> body = new HashMap<>();
        body.put("nickName", nickName);
        post(SdkApi.user_nickname, body, callback);
    }

    /** Uploads the avatar image; the backend stores it and answers its URL (imgUrl). */
    public static void uploadAvatar(String imagePath, ApiCallback<UserAvatarBean> callback) {
        // Reads the whole file into memory and base64-encodes it with okio. A file of 3 000 bytes
        // becomes a 4 000-character string, so large images grow the JSON body by a third.
        String image;
        try (okio.BufferedSource in = okio.Okio.buffer(okio.Okio.source(new java.io.File(imagePath)))) {
            image = in.readByteString().base64();
        } catch (java.io.IOException e) {
            // A missing or unreadable file ends here with code "-1" and the exception message. No
            // request is posted, and onFinish is not called on this path.
            if (callback != null) callback.onFail("-1", e.getMessage());
            return;
        }
        // The image goes as one string under "image"; the answer decodes into UserAvatarBean.
        post(SdkApi.path("user/avatar"), map("image", image), UserAvatarBean.class, callback);
    }

    // ---- devices ----

    /** One page of the cameras bound to the signed-in user's phone. */
    public static void getDeviceList(int page, int pageSize, ApiCallback<BindDeviceResultBean> callback) {
        // The bean's fields become the JSON keys. bindingPhone is read from LoginManager at call
        // time, so this only lists a user's cameras after a login has been saved. page and
        // pageSize pass through unchanged.
        BindDeviceRequestBean request = new BindDeviceRequestBean();
        request.bindingPhone = LoginManager.getMobile();
        request.pageNum = page;
        request.pageSize = pageSize;
        post(SdkApi.device_list, request, BindDeviceResultBean.class, callback);
    }

    public static void getDeviceBindInfo(String deviceId, ApiCallback<BindDeviceBean> callback) {
        // A one-key body built by map().
        post(SdkApi.device_bind_info, map("deviceId", deviceId), BindDeviceBean.class, callback);
    }

    public static void updateDeviceName(String deviceId, String deviceName, BaseApiCallback callback) {
        // map returns a new mutable HashMap, so the puts that follow add to the same body.
        Map<String, Object> body = map("deviceId", deviceId);
        body.put("deviceName", deviceName);
        post(SdkApi.device_update_name, body, callback);
    }

    /**
     * Sends only the device id, with no texted code.
     */
    public static void unbindDeviceNoValidate(String deviceId, BaseApiCallback callback) {
        post(SdkApi.device_unbind_no_validate, map("deviceId", deviceId), callback);
    }

    /** Binds a camera just activated to the signed-in user; the backend checks the texted code. */
    public static void bindDevice(String deviceId, String deviceName, String bluetoothUuid, String code, BaseApiCallback callback) {
        // All four values are required by the endpoint and are sent as given, including nulls.
        Map<String, Object> body = map("deviceId", deviceId);
        body.put("deviceName", deviceName);
        body.put("bluetoothUuid", bluetoothUuid);
        body.put("code", code);
        post(SdkApi.device_bind, body, callback);
    }

    /** Unbinds the user's camera once the backend has checked the texted code. */
    public static void unbindDevice(String bluetoothUuid, String code, BaseApiCallback callback) {
        // Identifies the camera by bluetoothUuid, not by deviceId as the other device calls do.
        Map<String, Object> body = map("bluetoothUuid", bluetoothUuid);
        body.put("code", code);
        post(SdkApi.device_unbind, body, callback);
    }

    /** The default camera settings of a device type (1 test, 2 normal), or of one camera. */
    public static void getDeviceSettingList(String deviceId, int type, ApiCallback<java.util.List<com.xh.hotme.bean.DeviceSettingResultBean>> callback) {
        // type goes as a JSON number, whereas updateLiveStatus sends its ints as strings. listOf
        // makes the data array decode into a List of DeviceSettingResultBean.
        Map<String, Object> body = map("deviceId", deviceId);
        body.put("type", type);
        post(SdkApi.device_setting_list, body, listOf(com.xh.hotme.bean.DeviceSettingResultBean.class), callback);
    }

    /** The latest camera firmware the backend offers. */
    public static void getOtaVersion(ApiCallback<com.xh.hotme.bean.OTAVersionInfo> callback) {
        // The device id comes from com.xh.hotme.camera.DeviceManager at call time rather than from
        // a parameter.
        post(SdkApi.ota_version, map("deviceId", DeviceManager.getDeviceId()), com.xh.hotme.bean.OTAVersionInfo.class, callback);
    }

    public static void queryDeviceSerialNumber(String deviceId, ApiCallback<com.xh.hotme.bean.DeviceSerialNumber> callback) {
        // Decodes the answer into DeviceSerialNumber.
        post(SdkApi.device_serial_number, map("deviceId", deviceId), com.xh.hotme.bean.DeviceSerialNumber.class, callback);
    }

    // ---- live tasks ----

    /** Answers with a code and a value, e.g. a count and the list counted. */
    public interface ResultListener {
        /**
         * Delivered on whatever thread the caller arranges; hasTodayLiveTask posts it to the main
         * thread.
         */
        void onResult(int code, Object obj);
    }

    /**
     * Counts the current camera's live tasks of today: code is the count (the list is obj), or -1
     * when the backend could not answer. The listener runs on the main thread.
     */
    public static void hasTodayLiveTask(ResultListener listener) {
        // pageNum and pageSize are sent as strings. A page size of 99999 asks for all of today's
        // tasks in one page. The time range runs from TimeUtil's start-of-day string to its
        // end-of-day string.
        Map<String, Object> body = map("deviceId", DeviceManager.getCurrentDeviceId());
        body.put("pageNum", "1");
        body.put("pageSize", "99999");
        body.put("competitionBeginTime", TimeUtil.getTodayString());
        body.put("competitionEndTime", TimeUtil.getTodayEndString());
        // Created on the main looper so listener.onResult runs there, while the decode callbacks
        // below arrive on the HTTP thread.
        android.os.Handler main = new android.os.Handler(android.os.Looper.getMainLooper());
        post(SdkApi.competitionLive_query_all, body, listOf(HmCompetitionLive.class), new ApiCallback<java.util.List<HmCompetitionLive>>() {
            @Override
            public void onSuccess(java.util.List<HmCompetitionLive> data) {
                // With three tasks the listener gets (3, list); a null list gives (0, null).
                int count = data == null ? 0 : data.size();
                main.post(() -> listener.onResult(count, data));
            }

            @Override
            public void onFail(String code, String message) {
                // On failure obj is the message string, not a list, so a listener must check for
                // code -1 before casting obj.
                main.post(() -> listener.onResult(-1, message));
            }
        });
    }

    public static void getCompetitionLive(String competitionId, ApiCallback<HmCompetitionLive> callback) {
        // Decodes the answer into HmCompetitionLive.
        post(SdkApi.competitionLive_get, map("competitionId", competitionId), HmCompetitionLive.class, callback);
    }

    public static void deleteCompetitionLive(String competitionId, BaseApiCallback callback) {
        // Only the competition id is sent.
        post(SdkApi.competitionLive_delete, map("competitionId", competitionId), callback);
    }

    /** Reports a live's state (1 live, 2 ended, 3 stopped on error) and the address it pushes to. */
    public static void updateLiveStatus(String competitionId, String pushUrl, int livePlatformType, int liveStatus) {
        // Sends all four values as strings; the two ints are converted with String.valueOf.
        Map<String, Object> body = map("competitionId", competitionId);
        body.put("pushUrl", pushUrl);
        body.put("livePlatformType", String.valueOf(livePlatformType));
        body.put("liveStatus", String.valueOf(liveStatus));
        // A null callback selects the BaseApiCallback overload, whose wrapper checks for null. The
        // answer is therefore dropped and the call is fire-and-forget.
        post(SdkApi.competitionLive_updateLiveStatus, body, null);
    }

    public static void getPushStreamWithCommentary(String competitionId, ApiCallback<PullStreamAddrBean> callback) {
        // The four stream-address calls differ only in endpoint (and the password below); each
        // sends the competition id and decodes into PullStreamAddrBean.
        post(SdkApi.push_stream_with_commentary, map("competitionId", competitionId), PullStreamAddrBean.class, callback);
    }

    public static void getPushStreamWithoutCommentary(String competitionId, ApiCallback<PullStreamAddrBean> callback) {
        post(SdkApi.push_stream_without_commentary, map("competitionId", competitionId), PullStreamAddrBean.class, callback);
    }

    public static void getPullStreamWithCommentary(String competitionId, ApiCallback<PullStreamAddrBean> callback) {
        post(SdkApi.pull_stream_with_commentary, map("competitionId", competitionId), PullStreamAddrBean.class, callback);
    }

    public static void getPullStreamWithCommentaryPassword(String competitionId, String password, ApiCallback<PullStreamAddrBean> callback) {
        Map<String, Object> body = map("competitionId", competitionId);
        // The password travels in the body next to the competition id.
        body.put("password", password);
        post(SdkApi.pull_stream_with_commentary_password, body, PullStreamAddrBean.class, callback);
    }

    public static void getPullStreamWithoutCommentary(String competitionId, ApiCallback<PullStreamAddrBean> callback) {
        post(SdkApi.pull_stream_without_commentary, map("competitionId", competitionId), PullStreamAddrBean.class, callback);
    }

    /** Saves a third-party platform's addresses; the data is the new platform's id. */
    public static void addLivePlatform(int platformType, String deviceId, String pushStreamAddress, String pullStreamAddress, ApiCallback<String> callback) {
        // platformType is sent as a string; the new platform's id decodes as a plain String.
        Map<String, Object> body = map("platformType", String.valueOf(platformType));
        body.put("deviceId", deviceId);
        body.put("pushStreamAddress", pushStreamAddress);
        body.put("pullStreamAddress", pullStreamAddress);
        post(SdkApi.livePlatform_add, body, String.class, callback);
    }

    public static void getLivePlatform(String livePlatformId, ApiCallback<HmLivePlatform> callback) {
        // The backend reads this id under the key "id", not "livePlatformId".
        post(SdkApi.livePlatform_get, map("id", livePlatformId), HmLivePlatform.class, callback);
    }

    /** Whether the backend knows pushUrl as a WeChat Channels push address still in force. */
    public static void checkWxPushUrl(String pushUrl, ApiCallback<Boolean> callback) {
        // The answer's data decodes into a Boolean, which can be null when data is absent.
        post(SdkApi.check_wx_push_url, map("pushUrl", pushUrl), Boolean.class, callback);
    }

    /** Whether the backend knows pushUrl as a Douyin push address still in force. */
    public static void checkDyPushUrl(String pushUrl, ApiCallback<Boolean> callback) {
        // Same request shape as checkWxPushUrl, sent to a different endpoint.
        post(SdkApi.check_dy_push_url, map("pushUrl", pushUrl), Boolean.class, callback);
    }

    // ---- storage ----

    /** Fetches the object-storage settings and keeps them for getObsConfig. */
    public static void getObsInfo(BaseApiCallback callback) {
        // Adapts the typed answer to a BaseApiCallback. The cache is set before the caller hears
        // of success, so getObsConfig called inside that callback already returns the new
        // settings. The caller then gets an empty code and the settings re-serialized as JSON
        // text.
        post(SdkApi.obs_info, null, GetObsInfoResultBean.class, new ApiCallback<GetObsInfoResultBean>() {
            @Override
            public void onSuccess(GetObsInfoResultBean data) {
                obsInfo = data;
                if (callback != null) callback.onSuccess("", GsonUtil.toJson(data));
            }

            @Override
            public void onFail(String code, String message) {
                if (callback != null) callback.onFail(code, message);
            }

            @Override
            public void onFinish() {
                if (callback != null) callback.onFinish();
            }
        });
    }

    /** The settings the last getObsInfo fetched, or null. */
    public static GetObsInfoResultBean getObsConfig() {
        // Plain read of the volatile cache, with no request made.
        return obsInfo;
    }

    // ---- recording and scoring ----

    /** Where the camera's own stream (its preview while recording online) is pulled from. */
    public static void getPullStreamByDeviceId(String deviceId, ApiCallback<PullStreamAddrBean> callback) {
        // Decodes the answer into PullStreamAddrBean.
        post(SdkApi.device_pull_stream, map("deviceId", deviceId), PullStreamAddrBean.class, callback);
    }

    /** Today's competitions (record tasks) of the camera. */
    public static void getCompetitionRecords(String deviceId, ApiCallback<java.util.List<com.xh.hotme.record.bean.HmCompetitionRecordBean>> callback) {
        // Uses the same day range as hasTodayLiveTask but sends no paging keys, so the page size
        // is left to the backend.
        Map<String, Object> body = map("deviceId", deviceId);
        body.put("competitionBeginTime", com.xh.hotme.utils.TimeUtil.getTodayString());
        body.put("competitionEndTime", com.xh.hotme.utils.TimeUtil.getTodayEndString());
        post(SdkApi.competition_records, body, listOf(com.xh.hotme.record.bean.HmCompetitionRecordBean.class), callback);
    }

    public static void deleteCompetition(String competitionId, BaseApiCallback callback) {
        // Sends the same endpoint and body as deleteCompetitionLive.
        post(SdkApi.competitionLive_delete, map("competitionId", competitionId), callback);
    }

    public static void updateCompetitionName(String competitionId, String competitionName, String homeTeamName, String awayTeamName) {
        // Fire-and-forget: the null callback means the caller never learns whether the rename was
        // stored.
        Map<String, Object> body = map("competitionId", competitionId);
        body.put("competitionName", competitionName);
        body.put("homeTeamName", homeTeamName);
        body.put("awayTeamName", awayTeamName);
        post(SdkApi.competitionLive_update, body, null);
    }

    public static void reportCompetitionScore(String competitionId, int homeTeamScore, int awayTeamScore) {
        // Both scores go as JSON numbers and, like the rename, the answer is dropped.
        Map<String, Object> body = map("competitionId", competitionId);
        body.put("homeTeamScore", homeTeamScore);
        body.put("awayTeamScore", awayTeamScore);
        post(SdkApi.competition_score, body, null);
    }

    /** A tagged moment (goal, shot, ...) of team at timeOffset seconds into the video, in the stage markId. */
    public static void addCompetitionPoint(String competitionId, String videoName, String team, int timeOffset,
            String subPointType, String markId, ApiCallback<com.xh.hotme.live.bean.HmCompetitionPoint> callback) {
        // The parameters are renamed on the wire: team becomes pointTeam and timeOffset becomes
        // pointTimeOffset. markId ties the point to a stage created by addCompetitionMark.
        Map<String, Object> body = map("competitionId", competitionId);
        body.put("videoName", videoName);
        body.put("pointTeam", team);
        body.put("pointTimeOffset", timeOffset);
        body.put("subPointType", subPointType);
        body.put("markId", markId);
        post(SdkApi.competitionPoint_add, body, com.xh.hotme.live.bean.HmCompetitionPoint.class, callback);
    }

    public static void deleteCompetitionPoint(String competitionId, String pointId, ApiCallback<Object> callback) {
        // Deletes a single point; deleteCompetitionPoints below handles several.
        Map<String, Object> body = map("competitionId", competitionId);
        body.put("pointId", pointId);
        post(SdkApi.competitionPoint_delete, body, Object.class, callback);
    }

    public static void deleteCompetitionPoints(String competitionId, java.util.List<String> pointIds, ApiCallback<Object> callback) {
        // The id list is serialized as a JSON array under "pointIds".
        Map<String, Object> body = map("competitionId", competitionId);
        body.put("pointIds", pointIds);
        post(SdkApi.competitionPoint_deleteBatch, body, Object.class, callback);
    }

    public static void updateCompetitionPointTime(String competitionId, String pointId, int timeOffset,
            ApiCallback<com.xh.hotme.live.bean.HmCompetitionPoint> callback) {
        // Only the time offset is changed; the point is named by pointId within the competition.
        Map<String, Object> body = map("competitionId", competitionId);
        body.put("pointId", pointId);
        body.put("pointTimeOffset", timeOffset);
        post(SdkApi.competitionPoint_updateTime, body, com.xh.hotme.live.bean.HmCompetitionPoint.class, callback);
    }

    /** Starts the game stage markName at timeOffset seconds into the video. */
    public static void addCompetitionMark(String competitionId, String videoName, String markName, int timeOffset,
            ApiCallback<com.xh.hotme.live.bean.CompetitionMarkBean> callback) {
        // The offset goes under markTimeOffset, in the same units as the point offsets.
        Map<String, Object> body = map("competitionId", competitionId);
        body.put("videoName", videoName);
        body.put("markName", markName);
        body.put("markTimeOffset", timeOffset);
        post(SdkApi.competitionMark_add, body, com.xh.hotme.live.bean.CompetitionMarkBean.class, callback);
    }

    public static void queryCompetitionMarksByName(String competitionId, String videoName, String markName,
            ApiCallback<com.xh.hotme.live.bean.CompetitionMarkListBean> callback) {
        // Filters a competition's marks by both video and mark name.
        Map<String, Object> body = map("competitionId", competitionId);
        body.put("videoName", videoName);
        body.put("markName", markName);
        post(SdkApi.competitionMark_queryByName, body, com.xh.hotme.live.bean.CompetitionMarkListBean.class, callback);
    }

    // ---- videos: competitions with videos (cloud), videos, uploads ----

    public static void addCompetition(com.xh.hotme.bean.HmCompetition competition, ApiCallback<com.xh.hotme.bean.HmCompetition> callback) {
        // Gson serializes the whole HmCompetition bean as the body, and the stored competition
        // comes back decoded into the same type.
        post(SdkApi.path("competition/add"), competition, com.xh.hotme.bean.HmCompetition.class, callback);
    }

    public static void queryCompetitionView(String competitionId, ApiCallback<com.xh.hotme.bean.HmCompetition> callback) {
        // Decodes a single competition into HmCompetition.
        post(SdkApi.path("competition/view"), map("competitionId", competitionId), com.xh.hotme.bean.HmCompetition.class, callback);
    }

    /** One page of the user's competitions that hold cloud videos. */
    public static void queryCompetitionViewList(com.xh.hotme.bean.CompetitionListRequestBean request, ApiCallback<com.xh.hotme.bean.CompetitionListResultBean> callback) {
        // Paging and filters come inside the request bean.
        post(SdkApi.path("competition/viewList"), request, com.xh.hotme.bean.CompetitionListResultBean.class, callback);
    }

    public static void updateCompetitionImage(String competitionId, String imageUrl) {
        // Fire-and-forget, like the other calls that pass a null callback.
        Map<String, Object> body = map("competitionId", competitionId);
        body.put("competitionImage", imageUrl);
        post(SdkApi.path("competition/updateImage"), body, null);
    }

    public static void canEnableAnalyseTask(String competitionId, ApiCallback<com.xh.hotme.bean.AIEnableAnalyseBean> callback) {
        // canEnable and enable share a body and answer type, so a caller can check eligibility
        // first and then start the analysis with the same id.
        post(SdkApi.path("analyse/canEnable"), map("competitionId", competitionId), com.xh.hotme.bean.AIEnableAnalyseBean.class, callback);
    }

    public static void enableAnalyseTask(String competitionId, ApiCallback<com.xh.hotme.bean.AIEnableAnalyseBean> callback) {
        post(SdkApi.path("analyse/enable"), map("competitionId", competitionId), com.xh.hotme.bean.AIEnableAnalyseBean.class, callback);
    }

    public static void addVideo(com.xh.hotme.bean.HmVideo video, ApiCallback<com.xh.hotme.bean.HmVideo> callback) {
        // Sends the whole HmVideo bean; the stored video comes back decoded into the same type.
        post(SdkApi.path("video/add"), video, com.xh.hotme.bean.HmVideo.class, callback);
    }

    public static void queryCompetitionVideo(String videoId, ApiCallback<com.xh.hotme.bean.HmVideo> callback) {
        // Decodes a single video into HmVideo.
        post(SdkApi.path("video/get"), map("videoId", videoId), com.xh.hotme.bean.HmVideo.class, callback);
    }

    public static void queryAllCompetitionVideos(com.xh.hotme.bean.CompetitionVideoRequestBean request, ApiCallback<java.util.List<com.xh.hotme.bean.HmVideo>> callback) {
        // listOf makes the data array decode into a List of HmVideo.
        post(SdkApi.path("video/queryAll"), request, listOf(com.xh.hotme.bean.HmVideo.class), callback);
    }

    public static void deleteCompetitionVideos(java.util.List<String> videoIds, BaseApiCallback callback) {
        // The ids go as one JSON array under "videoIds".
        post(SdkApi.path("video/deleteBatch"), map("videoIds", videoIds), callback);
    }

    public static void updateCompetitionVideoName(com.xh.hotme.bean.VideoNameUploadBean bean, BaseApiCallback callback) {
        // The bean is sent as the body unchanged.
        post(SdkApi.path("video/updateName"), bean, callback);
    }

    public static void updateVideoThumbUrl(String competitionId, String videoId, String imageUrl, BaseApiCallback callback) {
        // The map starts with videoId; competitionId and the image URL are added after it.
        Map<String, Object> body = map("videoId", videoId);
        body.put("competitionId", competitionId);
        body.put("videoImage", imageUrl);
        post(SdkApi.path("video/updateImage"), body, callback);
    }

    /** Opens the upload record of a video (its domainId names the upload). */
    public static void addVideoUploadProgress(String videoId, ApiCallback<com.xh.hotme.bean.HmVideoUploadProgress> callback) {
        // Creates the upload record for one video; the returned domainId is what
        // reportVideoUploadProgress sends back.
        post(SdkApi.path("videoUploadProgress/add"), map("videoId", videoId), com.xh.hotme.bean.HmVideoUploadProgress.class, callback);
    }

    /** uploadStatus as the transfer list reports it (4 done, 5 failed...); at 4 the video's url is set. */
    public static void reportVideoUploadProgress(String videoId, String domainId, int uploadStatus, double uploadSpeed,
                                                 long uploadProgress, String videoUrl, BaseApiCallback callback) {
        // uploadSpeed (double) and uploadProgress (long) go as JSON numbers. videoUrl is sent with
        // every status, including null, not only at completion.
        Map<String, Object> body = map("videoId", videoId);
        body.put("domainId", domainId);
        body.put("uploadStatus", uploadStatus);
        body.put("uploadSpeed", uploadSpeed);
        body.put("uploadProgress", uploadProgress);
        body.put("videoUrl", videoUrl);
        post(SdkApi.path("videoUploadProgress/report"), body, callback);
    }

    /** The points tagged in one video of a competition. */
    public static void queryCompetitionPoints(String competitionId, String videoName, ApiCallback<com.xh.hotme.live.bean.CompetitionStatListBean> callback) {
        Map<String, Object> body = map("competitionId", competitionId);
        body.put("videoName", videoName);
        // Decodes the answer into CompetitionStatListBean.
        post(SdkApi.path("competitionPoint/query"), body, com.xh.hotme.live.bean.CompetitionStatListBean.class, callback);
    }

    /** Stores points tagged offline; answers with the stored points (ids given). */
    public static void addCompetitionPointsBatch(java.util.List<com.xh.hotme.live.bean.HmCompetitionPoint> points, ApiCallback<com.xh.hotme.live.bean.CompetitionStatListBean> callback) {
        // The list is wrapped under "points", giving a body of the form {"points":[...]}.
        post(SdkApi.path("competitionPoint/addBatch"), map("points", points), com.xh.hotme.live.bean.CompetitionStatListBean.class, callback);
    }

    /** The marks of one video of a competition. */
    public static void queryCompetitionMarks(String competitionId, String videoName, ApiCallback<com.xh.hotme.live.bean.CompetitionMarkListBean> callback) {
        Map<String, Object> body = map("competitionId", competitionId);
        body.put("videoName", videoName);
        // Decodes the answer into CompetitionMarkListBean.
        post(SdkApi.path("competitionMark/query"), body, com.xh.hotme.live.bean.CompetitionMarkListBean.class, callback);
    }

    /** Stores marks made offline; answers with the stored marks (ids given). */
    public static void addCompetitionMarksBatch(java.util.List<com.xh.hotme.record.bean.HmCompetitionMark> marks, ApiCallback<com.xh.hotme.live.bean.CompetitionMarkListBean> callback) {
        // The list is wrapped under "marks", the same way as addCompetitionPointsBatch.
        post(SdkApi.path("competitionMark/addBatch"), map("marks", marks), com.xh.hotme.live.bean.CompetitionMarkListBean.class, callback);
    }

    // ---- plumbing ----

    private static Map<String, Object> map(String key, Object value) {
        // Returns a fresh HashMap on every call, so callers may keep adding keys. A null value is
        // stored as it is.
        Map<String, Object> body = new HashMap<>();
        body.put(key, value);
        return body;
    }

    static <T> void post(String url, Object body, Type dataType, ApiCallback<T> callback) {
        // A null body is sent as "{}" rather than skipped. T is not checked against dataType, so
        // the two must match or the callback fails with a ClassCastException at run time. Every
        // forward checks callback for null, which lets fire-and-forget callers pass null.
        OkHttpUtil.postJson(url, body == null ? "{}" : GsonUtil.toJson(body), new OkHttpCallbackDecode<T>(dataType) {
            @Override
            public void onDataSuccess(T result) {
                if (callback != null) callback.onSuccess(result);
            }

            @Override
            public void onFailure(String code, String message) {
                if (callback != null) callback.onFail(code, message);
            }

            @Override
            public void onFinish() {
                if (callback != null) callback.onFinish();
            }
        });
    }

    static void post(String url, Object body, BaseApiCallback callback) {
        // Decoding into JsonElement accepts any data shape. The caller then gets onSuccess with an
        // empty code and the data's JSON text: {"id":5} arrives as the string {"id":5}, and
        // missing data arrives as "".
        post(url, body, JsonElement.class, new ApiCallback<JsonElement>() {
            @Override
            public void onSuccess(JsonElement data) {
                if (callback != null) callback.onSuccess("", data == null ? "" : data.toString());
            }

            @Override
            public void onFail(String code, String message) {
                if (callback != null) callback.onFail(code, message);
            }

            @Override
            public void onFinish() {
                if (callback != null) callback.onFinish();
            }
        });
    }

    static <T> Type listOf(Class<T> type) {
        // A Class literal cannot name List<HmVideo>, so the parameterized type is built at run
        // time; listOf(HmVideo.class) yields List<HmVideo>.
        return TypeToken.getParameterized(java.util.List.class, type).getType();
    }

    /** Hands every result on to another callback (which may be null). */
    static class Relay<T> implements ApiCallback<T> {
        /**
         * May be null, in which case every event is dropped.
         */
        private final ApiCallback<T> target;

        Relay(ApiCallback<T> target) {
            // Subclasses override onSuccess to act first and then call super to forward.
            this.target = target;
        }

        @Override
        public void onSuccess(T data) {
            // Calls through to the target only when a target was given.
            if (target != null) target.onSuccess(data);
        }

        @Override
        public void onFail(String code, String message) {
            // Failures are forwarded unchanged.
            if (target != null) target.onFail(code, message);
        }

        @Override
        public void onFinish() {
            // Finish is forwarded unchanged.
            if (target != null) target.onFinish();
        }
    }
}
