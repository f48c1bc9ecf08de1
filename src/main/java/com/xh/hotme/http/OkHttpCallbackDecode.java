/*
 * Turns OkHttp's Callback into typed callbacks: a request normally ends in onDataSuccess with a
 * decoded value or in onFailure with a code and message, and onFinish always runs last. The result
 * type is fixed at construction. It decides both which part of the body Gson decodes and the type
 * it decodes into.
 */
package com.xh.hotme.http;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.xh.hotme.account.LoginManager;
import com.xh.hotme.utils.AppTrace;
import com.xh.hotme.utils.GsonUtil;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Like OkHttpCallbackJson, but decodes the body into T. The backend wraps every answer as
 * {code, msg, data}: a code other than 200 reports onFailure(code, msg). A bean that declares the
 * wrapper's data field receives the whole body; any other bean receives the data member. Without
 * a class argument, T is read from the subclass's type argument.
 */
@Keep
public abstract class OkHttpCallbackDecode<T> implements Callback {
    private static final String TAG = "OkHttpDecode";
    /**
     * Through its raw class, this type also chooses between decoding the whole body and decoding
     * its data member.
     */
    private final Type _resultType;

    public OkHttpCallbackDecode() {
        // Works only through a direct subclass with a concrete argument: new
        // OkHttpCallbackDecode<UserBean>() {} yields UserBean. A superclass with no type argument
        // falls back to Object.
        Type superType = getClass().getGenericSuperclass();
        _resultType = superType instanceof ParameterizedType
                ? ((ParameterizedType) superType).getActualTypeArguments()[0] : Object.class;
    }

    public OkHttpCallbackDecode(Class<T> resultClass) {
        _resultType = resultClass;
    }

    /**
     * Accepts generic types such as lists, for example the getType of a TypeToken.
     */
    public OkHttpCallbackDecode(Type type) {
        _resultType = type;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        AppTrace.d(TAG, "IOException =" + e.getLocalizedMessage());
        // Exceptions from the subclass's onFailure are printed and swallowed, so onFinish still
        // runs.
        try {
            onFailure("-1", e.getMessage());
        } catch (Throwable e1) {
            e1.printStackTrace();
        } finally {
            onFinish();
        }
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        try {
            // These early returns still pass through the finally block, so onFinish runs.
            if (response == null || response.body() == null) {
                onFailure("-1", "server response is null");
                return;
            }
            // string() reads the whole body at once; the body can be read only this one time.
            String resultStr = response.body().string();
            response.body().close();
            if (TextUtils.isEmpty(resultStr) || resultStr.equalsIgnoreCase("null")) {
                onFailure("-1", "server response body is null");
                return;
            }
            AppTrace.d(TAG, "onResponse =" + resultStr);
            JsonObject body = JsonParser.parseString(resultStr).getAsJsonObject();
            // Every body that parses as a JSON object refreshes the login time, including bodies
            // that carry an error code.
            LoginManager.updateLoginTime();
            // A missing or JSON-null code counts as 200. For example, {"code":401,"msg":"expired"}
            // leads to onFailure("401", "expired").
            int code = body.has("code") && !body.get("code").isJsonNull() ? body.get("code").getAsInt() : 200;
            if (code != 200) {
                String msg = body.has("msg") && !body.get("msg").isJsonNull() ? body.get("msg").getAsString() : "";
                onFailure(String.valueOf(code), msg);
                return;
            }
            // For a List<Foo> the raw class is List, which has no data field, so only the data
            // member is decoded.
            JsonElement element = declaresData(TypeToken.get(_resultType).getRawType()) ? body : body.get("data");
            T result = GsonUtil.getGson().fromJson(element, _resultType);
            onDataSuccess(result);
        } catch (IllegalStateException | JsonParseException e) {
            e.printStackTrace();
            onFailure("-3", "Json parse exception.");
        } catch (Throwable e) {
            e.printStackTrace();
            onFailure("-10", "Inner error, please try again later.");
        } finally {
            onFinish();
        }
    }

    /**
     * getField finds only public fields, inherited ones included; a non-public data field counts
     * as absent.
     */
    private static boolean declaresData(Class<?> type) {
        try {
            type.getField("data");
            return true;
        } catch (NoSuchFieldException e) {
            return false;
        }
    }

    public abstract void onDataSuccess(T result);

    /**
     * Does nothing by default. Codes are the server's code, -1 for no response or an empty body,
     * -3 for a body that does not decode, and -10 for any other throwable.
     */
    public void onFailure(String responseCode, String message) {

    }

    /**
     * Runs after success or failure, even when those callbacks throw, so cleanup placed here
     * always happens.
     */
    public void onFinish() {

    }
}
