/*
 * Builds OkHttp requests for the backend and queues them asynchronously on one shared client with
 * 15-second connect and read timeouts. Each public request method only picks the HTTP method and
 * body: GET, a JSON object, URL-encoded text or form fields. It then hands the builder to send,
 * which sets the headers from parseJsonToMap and enqueues the call. Results always come back
 * through the caller's Callback on an OkHttp worker thread. downLoadFile is the one path that
 * skips send, so it adds no token or extra headers to the request it is given.
 */
package com.xh.hotme.utils;

import android.text.TextUtils;

import com.xh.hotme.account.LoginManager;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Sends the app's backend requests. Every request carries the signed-in user's token in the
 * "token" header, plus any headers given as a JSON object string.
 */
public class OkHttpUtil {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final MediaType URLENCODED = MediaType.get("application/x-www-form-urlencoded; charset=utf-8");

    /**
     * Shared by every request here and handed out by getClient, so all calls use the same
     * timeouts, connection pool and dispatcher.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();

    public static OkHttpClient getClient() {
        return client;
    }

    /** The token header and the entries of headersJson, a JSON object string (may be null). */
    public static Map<String, String> parseJsonToMap(String headersJson) {
        // The token goes in first and putAll runs after it, so an entry named token in headersJson
        // overrides the signed-in user's token; an empty token is left out entirely.
        Map<String, String> headers = new HashMap<>();
        String token = LoginManager.getUserToken();
        if (!TextUtils.isEmpty(token)) {
            headers.put("token", token);
        }
        if (!TextUtils.isEmpty(headersJson)) {
            Map<String, String> extra = GsonUtil.fromJsonToMap(headersJson, String.class);
            if (extra != null) headers.putAll(extra);
        }
        return headers;
    }

    public static void get(String url, Callback callback) {
        get(url, null, callback);
    }

    public static void get(String url, String headers, Callback callback) {
        send(new Request.Builder().url(url).get(), headers, callback);
    }

    /** Posts params as a JSON object. */
    public static void postData(String url, Map<String, ?> params, String headers, Callback callback) {
        // A null map is sent as {}, so the body is always a JSON object.
        String json = GsonUtil.toJson(params == null ? new HashMap<String, String>() : params);
        send(new Request.Builder().url(url).post(RequestBody.create(json, JSON)), headers, callback);
    }

    /** Posts an already encoded body such as "a=1&b=2". */
    public static void postDataUrlencoded(String url, String params, String headers, Callback callback) {
        send(new Request.Builder().url(url).post(RequestBody.create(params == null ? "" : params, URLENCODED)), headers, callback);
    }

    public static void postFormData(String url, FormBody.Builder builder, String headers, Callback callback) {
        send(new Request.Builder().url(url).post(builder.build()), headers, callback);
    }

    /** Posts a JSON body given as a string. */
    public static void postJson(String url, String json, Callback callback) {
        // Passes null headers, so only the token header is sent.
        send(new Request.Builder().url(url).post(RequestBody.create(json == null ? "{}" : json, JSON)), null, callback);
    }

    public static void downLoadFile(Request request, Callback callback) {
        client.newCall(request).enqueue(callback);
    }

    private static void send(Request.Builder builder, String headers, Callback callback) {
        // Request.Builder.headers replaces every header already on the builder, so a header added
        // before send would be lost.
        builder.headers(Headers.of(parseJsonToMap(headers)));
        client.newCall(builder.build()).enqueue(callback);
    }
}
