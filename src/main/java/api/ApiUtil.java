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
import com.xh.hotme.bean.UserInfoBean;
import com.xh.hotme.http.OkHttpCallbackDecode;
import com.xh.hotme.http.SdkApi;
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

    private static volatile GetObsInfoResultBean obsInfo;

    // ---- account ----

    /** Asks the backend to text a login code to mobile. */
    public static void sendSmsCode(String mobile, String smsType, ApiCallback<Object> callback) {
        Map<String, Object> body = new HashMap<>();
        body.put("mobile", mobile);
        body.put("smstype", smsType);
        post(SdkApi.sms_send, body, Object.class, callback);
    }

    /** Logs in with the texted code; the issued token is saved as the signed-in user. */
    public static void loginByMobile(String mobile, String code, String smsType, ApiCallback<LoginResultBean> callback) {
        LoginMobileRequestBean request = new LoginMobileRequestBean();
        request.setMobile(mobile);
        request.setSmscode(code);
        Map<String, Object> body = new HashMap<>();
        body.put("mobile", mobile);
        body.put("code", code);
        body.put("smstype", smsType);
        post(SdkApi.login_mobile, body, LoginResultBean.class, new Relay<LoginResultBean>(callback) {
            @Override
            public void onSuccess(LoginResultBean data) {
                UserInfoBean user = new UserInfoBean();
                user.userToken = data.token;
                user.userId = data.userId;
                user.phone = data.phone != null ? data.phone : request.getMobile();
                LoginManager.saveLoginInfo(user);
                super.onSuccess(data);
            }
        });
    }

    /** Fetches the signed-in user and saves it. */
    public static void getUserInfo(ApiCallback<UserInfoBean> callback) {
        post(SdkApi.user_info, null, UserInfoBean.class, new Relay<UserInfoBean>(callback) {
            @Override
            public void onSuccess(UserInfoBean data) {
                if (data != null) LoginManager.saveLoginInfo(data);
                super.onSuccess(data);
            }
        });
    }

    public static void checkUserLoginStatus(ApiCallback<CheckUserLoginStatus> callback) {
        post(SdkApi.user_check_login, null, CheckUserLoginStatus.class, callback);
    }

    /** Ends the token on the backend; the local sign-out is the caller's. */
    public static void logout(BaseApiCallback callback) {
        post(SdkApi.user_logout, null, callback);
    }

    public static void deleteAccount(BaseApiCallback callback) {
        post(SdkApi.user_delete, null, callback);
    }

    public static void setNickName(String nickName, BaseApiCallback callback) {
        Map<String, Object> body = new HashMap<>();
        body.put("nickName", nickName);
        post(SdkApi.user_nickname, body, callback);
    }

    // ---- devices ----

    /** One page of the cameras bound to the signed-in user's phone. */
    public static void getDeviceList(int page, int pageSize, ApiCallback<BindDeviceResultBean> callback) {
        BindDeviceRequestBean request = new BindDeviceRequestBean();
        request.bindingPhone = LoginManager.getMobile();
        request.pageNum = page;
        request.pageSize = pageSize;
        post(SdkApi.device_list, request, BindDeviceResultBean.class, callback);
    }

    public static void getDeviceBindInfo(String deviceId, ApiCallback<BindDeviceBean> callback) {
        post(SdkApi.device_bind_info, map("deviceId", deviceId), BindDeviceBean.class, callback);
    }

    public static void updateDeviceName(String deviceId, String deviceName, BaseApiCallback callback) {
        Map<String, Object> body = map("deviceId", deviceId);
        body.put("deviceName", deviceName);
        post(SdkApi.device_update_name, body, callback);
    }

    public static void unbindDeviceNoValidate(String deviceId, BaseApiCallback callback) {
        post(SdkApi.device_unbind_no_validate, map("deviceId", deviceId), callback);
    }

    public static void queryDeviceSerialNumber(String deviceId, ApiCallback<Object> callback) {
        post(SdkApi.device_serial_number, map("deviceId", deviceId), Object.class, callback);
    }

    // ---- storage ----

    /** Fetches the object-storage settings and keeps them for getObsConfig. */
    public static void getObsInfo(BaseApiCallback callback) {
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
        return obsInfo;
    }

    // ---- plumbing ----

    private static Map<String, Object> map(String key, Object value) {
        Map<String, Object> body = new HashMap<>();
        body.put(key, value);
        return body;
    }

    static <T> void post(String url, Object body, Type dataType, ApiCallback<T> callback) {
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
        return TypeToken.getParameterized(java.util.List.class, type).getType();
    }

    /** Hands every result on to another callback (which may be null). */
    static class Relay<T> implements ApiCallback<T> {
        private final ApiCallback<T> target;

        Relay(ApiCallback<T> target) {
            this.target = target;
        }

        @Override
        public void onSuccess(T data) {
            if (target != null) target.onSuccess(data);
        }

        @Override
        public void onFail(String code, String message) {
            if (target != null) target.onFail(code, message);
        }

        @Override
        public void onFinish() {
            if (target != null) target.onFinish();
        }
    }
}
