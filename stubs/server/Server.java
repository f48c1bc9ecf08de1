// Stand-in for the app's backend HTTP API: a small working server on this machine (plain JDK HttpServer).
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Serves the endpoints the app calls (paths as in com.xh.hotme.http.SdkApi), with in-memory
 * state: SMS-code login issuing tokens, users, bound devices, app version, OBS settings and plan
 * status (always unpaid). Every answer is {"code", "msg", "data"}; code 200 is success, 401 a
 * missing or unknown token, 1001 no plan, 1002 a wrong SMS code. Requests carry the token in the
 * "token" header and their parameters as a JSON body, a form body or the query string.
 *
 * Run: java server.Server [port] (default 8089), or Server.start(port) in-process.
 */
public class Server {
    public static final int CODE_OK = 200;
    public static final int CODE_UNAUTHORIZED = 401;
    public static final int CODE_NOT_FOUND = 404;
    public static final int CODE_NO_PLAN = 1001;
    public static final int CODE_WRONG_SMS_CODE = 1002;
    public static final int CODE_BAD_REQUEST = 400;

    /** A signed-up user. Field names are those of the app's UserInfoBean. */
    public static class User {
        public String nickName;
        public String phone;
        public String avatar = "";
        public int userId;
    }

    /** A camera bound to a phone. Field names are those of the app's BindDeviceBean. */
    public static class Device {
        public String deviceId;
        public String deviceName;
        public String bluetoothUuid;
        public int onlineStatus;

        public Device(String deviceId, String deviceName, String bluetoothUuid, int onlineStatus) {
            this.deviceId = deviceId;
            this.deviceName = deviceName;
            this.bluetoothUuid = bluetoothUuid;
            this.onlineStatus = onlineStatus;
        }
    }

    private static final Gson gson = new GsonBuilder().serializeNulls().create();
    private static final SecureRandom random = new SecureRandom();
    private static Server running;

    private final HttpServer http;
    private final AtomicInteger nextUserId = new AtomicInteger(10001);
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();      // phone -> code
    private final Map<String, User> usersByPhone = new ConcurrentHashMap<>();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();        // token -> phone
    private final Map<String, List<Device>> devicesByPhone = new ConcurrentHashMap<>();
    private volatile int appVersionCode = 1;
    private volatile String appVersionName = "1.0.0";

    private interface Handler {
        Object handle(Request request) throws ApiError;
    }

    private static class ApiError extends Exception {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private class Request {
        final HttpExchange exchange;
        final JsonObject params = new JsonObject();

        Request(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            String query = exchange.getRequestURI().getRawQuery();
            if (query != null) parseForm(query);
            String body;
            try (InputStream in = exchange.getRequestBody()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
            }
            if (body.startsWith("{")) {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                    params.add(e.getKey(), e.getValue());
                }
            } else if (!body.isEmpty()) {
                parseForm(body);
            }
        }

        private void parseForm(String form) {
            for (String pair : form.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                params.addProperty(key, value);
            }
        }

        String string(String key) {
            JsonElement e = params.get(key);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        String required(String key) throws ApiError {
            String value = string(key);
            if (value == null || value.isEmpty()) throw new ApiError(CODE_BAD_REQUEST, "missing " + key);
            return value;
        }

        int integer(String key, int def) {
            String value = string(key);
            try {
                return value == null ? def : Integer.parseInt(value);
            } catch (NumberFormatException e) {
                return def;
            }
        }

        String token() {
            return exchange.getRequestHeaders().getFirst("token");
        }

        /** The signed-in user's phone; 401 without a known token. */
        String phone() throws ApiError {
            String token = token();
            String phone = token == null ? null : tokens.get(token);
            if (phone == null || !usersByPhone.containsKey(phone)) throw new ApiError(CODE_UNAUTHORIZED, "not logged in");
            return phone;
        }
    }

    private Server(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(Executors.newFixedThreadPool(4));

        // account
        route("/user/sms/send", this::sendSms);
        route("/user/login/mobile", this::login);
        route("/user/info", r -> userInfo(r.phone(), r.token()));
        route("/user/checkLogin", r -> {
            r.phone();
            Map<String, Object> status = new LinkedHashMap<>();
            status.put("code", CODE_OK);
            status.put("msg", "logged in");
            return status;
        });
        route("/user/logout", r -> {
            r.phone();
            tokens.remove(r.token());
            return null;
        });
        route("/user/delete", r -> {
            String phone = r.phone();
            usersByPhone.remove(phone);
            devicesByPhone.remove(phone);
            tokens.values().removeIf(phone::equals);
            return null;
        });
        route("/user/nickname", r -> {
            usersByPhone.get(r.phone()).nickName = r.required("nickName");
            return null;
        });

        // devices
        route("/device/list", this::deviceList);
        route("/device/bindInfo", r -> findDevice(r.phone(), r.required("deviceId")));
        route("/device/updateName", r -> {
            findDevice(r.phone(), r.required("deviceId")).deviceName = r.required("deviceName");
            return null;
        });
        route("/device/unbindNoValidate", r -> {
            String deviceId = r.required("deviceId");
            for (List<Device> list : devicesByPhone.values()) list.removeIf(d -> d.deviceId.equals(deviceId));
            return null;
        });

        // app, storage, plans
        route("/app/version", r -> {
            Map<String, Object> v = new LinkedHashMap<>();
            v.put("versionCode", String.valueOf(appVersionCode));
            v.put("versionName", appVersionName);
            v.put("forceUpdateFlag", "0");
            v.put("descr", "");
            v.put("pkgUrl", "");
            return v;
        });
        route("/obs/info", r -> {
            r.phone();
            Map<String, Object> obs = new LinkedHashMap<>();
            String local = "http://127.0.0.1:" + port() + "/obs";
            obs.put("request", "obs");
            obs.put("accessKey", "local-access-key");
            obs.put("secretKey", "local-secret-key");
            obs.put("bucketName", "hotme");
            obs.put("endpoint", local);
            obs.put("accessDomainName", local);
            return obs;
        });
        route("/package/packageCount/countStatus", r -> {
            // Unpaid: no plan has ever been bought, so nothing is counted and nothing expires.
            Map<String, Object> status = new LinkedHashMap<>();
            status.put("code", "0");
            status.put("expireTime", null);
            status.put("expired", true);
            status.put("liveCount", 0);
            status.put("videoCount", 0);
            status.put("storeCount", 0);
            status.put("bigDataCount", 0);
            status.put("videoTotalCount", 0);
            return status;
        });
        route("/package/queryAll", r -> new ArrayList<>());
        route("/package/submitUseNumber", r -> {
            throw new ApiError(CODE_NO_PLAN, "no plan purchased");
        });
    }

    private void route(String path, Handler handler) {
        http.createContext(path, exchange -> {
            Map<String, Object> answer = new LinkedHashMap<>();
            try {
                Object data = handler.handle(new Request(exchange));
                answer.put("code", CODE_OK);
                answer.put("msg", "success");
                answer.put("data", data);
            } catch (ApiError e) {
                answer.put("code", e.code);
                answer.put("msg", e.getMessage());
                answer.put("data", null);
            } catch (RuntimeException e) {
                answer.put("code", CODE_BAD_REQUEST);
                answer.put("msg", String.valueOf(e.getMessage()));
                answer.put("data", null);
            }
            byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
    }

    private Object sendSms(Request r) throws ApiError {
        String phone = r.required("mobile");
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, code);
        System.out.println("[backend] SMS code for " + phone + ": " + code);
        return null;
    }

    private Object login(Request r) throws ApiError {
        String phone = r.required("mobile");
        String code = r.required("code");
        String expected = smsCodes.get(phone);
        if (expected == null || !expected.equals(code)) {
            throw new ApiError(CODE_WRONG_SMS_CODE, "wrong verification code");
        }
        smsCodes.remove(phone);
        User user = usersByPhone.computeIfAbsent(phone, p -> {
            User u = new User();
            u.phone = p;
            u.userId = nextUserId.getAndIncrement();
            u.nickName = "User" + p.substring(Math.max(0, p.length() - 4));
            return u;
        });
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, phone);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("token", token);
        result.put("userId", user.userId);
        result.put("phone", phone);
        return result;
    }

    private Object userInfo(String phone, String token) {
        User user = usersByPhone.get(phone);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("nickName", user.nickName);
        info.put("phone", user.phone);
        info.put("avatar", user.avatar);
        info.put("userId", user.userId);
        info.put("userToken", token);
        return info;
    }

    private Object deviceList(Request r) throws ApiError {
        String phone = r.phone();
        List<Device> all = devicesByPhone.getOrDefault(phone, new ArrayList<>());
        int pageNum = Math.max(1, r.integer("pageNum", 1));
        int pageSize = Math.max(1, r.integer("pageSize", 100));
        int from = Math.min(all.size(), (pageNum - 1) * pageSize);
        int to = Math.min(all.size(), from + pageSize);
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("list", new ArrayList<>(all.subList(from, to)));
        page.put("total", all.size());
        return page;
    }

    private Device findDevice(String phone, String deviceId) throws ApiError {
        for (Device d : devicesByPhone.getOrDefault(phone, new ArrayList<>())) {
            if (d.deviceId.equals(deviceId)) return d;
        }
        throw new ApiError(CODE_NOT_FOUND, "device not bound");
    }

    // ---- control, for the one command, the start runner and tests ----

    public static synchronized Server start(int port) throws IOException {
        Server server = new Server(port);
        server.http.start();
        running = server;
        System.out.println("[backend] listening on http://127.0.0.1:" + server.port() + "/");
        return server;
    }

    public void stop() {
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
        synchronized (Server.class) {
            if (running == this) running = null;
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The server started last (in this process), or null. */
    public static Server current() {
        return running;
    }

    /** The SMS code last texted to phone and not yet used, or null. */
    public String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** Same, on the server started last. */
    public static String lastSmsCode(String phone) {
        Server server = running;
        return server == null ? null : server.smsCode(phone);
    }

    /** Binds a camera to phone's account (the camera work's bind flow goes through this). */
    public void bindDevice(String phone, Device device) {
        devicesByPhone.computeIfAbsent(phone, p -> new java.util.concurrent.CopyOnWriteArrayList<>()).add(device);
    }

    public void setAppVersion(int versionCode, String versionName) {
        this.appVersionCode = versionCode;
        this.appVersionName = versionName;
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
    }
}
