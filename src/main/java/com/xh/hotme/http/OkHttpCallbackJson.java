/*
 * Turns an OkHttp response body into an org.json object and hands it to the subclass through
 * onDataSuccess, or reports a string error code through onFailure. In both callbacks a finally
 * block calls onFinish, so it runs after success, failure and early returns alike. Login time is
 * refreshed only after the body parses as JSON.
 */
package com.xh.hotme.http;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.JsonParseException;
import com.xh.hotme.account.LoginManager;
import com.xh.hotme.utils.AppTrace;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;

// The type parameter is named JSONObject and shadows org.json.JSONObject, so the latter is written out in full.
@Keep
public abstract class OkHttpCallbackJson<JSONObject> implements Callback {
    private static final String TAG = "LetoOKHttp";
    public Class<JSONObject> resultClass;
    private final Type _resultType;
    private String authkey;

    public OkHttpCallbackJson() {
        this(null, null);
    }

    public OkHttpCallbackJson(String authKey) {
        this(authKey, null);
    }

    public OkHttpCallbackJson(Type type) {
        this(null, type);
    }

    /**
     * The other constructors pass null for whichever of the two values they lack.
     */
    public OkHttpCallbackJson(String authKey, Type type) {
        authkey = authKey;
        this._resultType = type;
    }

    public void setAuthkey(String authkey) {
        this.authkey = authkey;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        AppTrace.d(TAG, "IOException =" + e.getLocalizedMessage());
        try {
            // A transport error is reported with code "-1"; anything the handler throws is caught
            // so that onFinish still runs.
            onFailure("-1", e.getMessage());
        } catch (Throwable e1) {
            e1.printStackTrace();
        } finally {
            onFinish();
        }
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {

        String resultStr;
        try {
            if (response == null || response.body() == null) {
                onFailure("-1", "server response is null");
                // Returning here still reaches the finally block, so onFinish is called.
                return;
            }
            resultStr = response.body().string();

            // A blank body or the text "null", in any letter case, is treated as no data.
            if (TextUtils.isEmpty(resultStr) || resultStr.equalsIgnoreCase("null")) {
                onFailure("-1", "server response body is null");
                return;
            }


            if (response.body() != null) {
                try {
                    response.body().close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            AppTrace.d(TAG, "onResponse =" + resultStr);
            org.json.JSONObject jsonObject = new org.json.JSONObject(resultStr);
            LoginManager.updateLoginTime();

            onDataSuccess(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
            onFailure("-2", "Json exception.");
        } catch (JsonParseException e) {
            e.printStackTrace();
            onFailure("-3", "Json parse exception.");
        } catch (Throwable e) {
            e.printStackTrace();
            onFailure("-10", "Inner error, please try again later.");
        } finally {
            onFinish();
        }
    }

    public abstract void onDataSuccess(org.json.JSONObject result);

    /**
     * Does nothing by default; subclasses override it to handle error codes.
     */
    public void onFailure(String responseCode, String message) {

    }

    public void onFinish() {

    }

}
