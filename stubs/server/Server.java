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
 * state: SMS-code login issuing tokens, users, bound devices, app version, OBS settings and
 * plans (a device has none until an order for it is paid through /pay/notify). Every answer is {"code", "msg", "data"}; code 200 is success, 401 a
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
    private final Map<Integer, Map<String, String>> deviceSettings = new ConcurrentHashMap<>(); // type -> key -> value
    private volatile String otaVersion = "1.0.0";
    private volatile int otaVersionCode = 100;
    private volatile String otaDescr = "";
    private final Map<String, String> deviceTypeNos = new ConcurrentHashMap<>();   // deviceId -> device type number (serial record)
    private volatile String appVersionName = "1.0.0";
    // plans and payment
    private final List<PlanPackage> catalog = defaultCatalog();
    private final Map<String, Order> orders = new ConcurrentHashMap<>();                          // orderNo -> order
    private final Map<String, List<Plan>> plansByDevice = new ConcurrentHashMap<>();
    private final Map<String, List<Map<String, Object>>> renewsByDevice = new ConcurrentHashMap<>();
    private final Map<String, List<Map<String, Object>>> usedByDevice = new ConcurrentHashMap<>();
    private final AtomicInteger nextOrderId = new AtomicInteger(1);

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
        // an avatar upload (the image base64 in "image"): stored here, served at the answered URL
        Map<String, byte[]> avatars = new ConcurrentHashMap<>();   // file name -> image
        route("/user/avatar", r -> {
            User user = usersByPhone.get(r.phone());
            String name = UUID.randomUUID() + ".jpg";
            avatars.put(name, java.util.Base64.getDecoder().decode(r.required("image")));
            user.avatar = "http://127.0.0.1:" + http.getAddress().getPort() + "/user/avatar/file/" + name;
            return Map.of("imgUrl", user.avatar);
        });
        http.createContext("/user/avatar/file/", exchange -> {
            byte[] image = avatars.get(exchange.getRequestURI().getPath().substring("/user/avatar/file/".length()));
            exchange.sendResponseHeaders(image == null ? 404 : 200, image == null ? -1 : image.length);
            try (OutputStream out = exchange.getResponseBody()) {
                if (image != null) out.write(image);
            }
        });

        // devices
        route("/device/list", this::deviceList);
        route("/device/bindInfo", r -> findDevice(r.phone(), r.required("deviceId")));
        route("/device/updateName", r -> {
            findDevice(r.phone(), r.required("deviceId")).deviceName = r.required("deviceName");
            return null;
        });
        route("/device/bind", r -> {
            String phone = r.phone();
            checkSmsCode(phone, r.required("code"));
            String deviceId = r.required("deviceId");
            for (Map.Entry<String, List<Device>> e : devicesByPhone.entrySet()) {
                for (Device d : e.getValue()) {
                    if (d.deviceId.equals(deviceId) && !e.getKey().equals(phone)) throw new ApiError(CODE_BAD_REQUEST, "device bound to another account");
                }
            }
            devicesByPhone.getOrDefault(phone, new ArrayList<>()).removeIf(d -> d.deviceId.equals(deviceId));
            Device device = new Device(deviceId, r.string("deviceName"), r.required("bluetoothUuid"), 1);
            bindDevice(phone, device);
            return device;
        });
        route("/device/unbind", r -> {
            String phone = r.phone();
            checkSmsCode(phone, r.required("code"));
            String mac = r.required("bluetoothUuid");
            if (!devicesByPhone.getOrDefault(phone, new ArrayList<>()).removeIf(d -> mac.equalsIgnoreCase(d.bluetoothUuid))) {
                throw new ApiError(CODE_NOT_FOUND, "device not bound");
            }
            return null;
        });
        route("/device/setting/list", r -> {
            List<Map<String, String>> list = new ArrayList<>();
            for (Map.Entry<String, String> e : deviceSettings.getOrDefault(r.integer("type", 2), new LinkedHashMap<>()).entrySet()) {
                Map<String, String> item = new LinkedHashMap<>();
                item.put("configKey", e.getKey());
                item.put("configValue", e.getValue());
                list.add(item);
            }
            return list;
        });
        route("/device/ota/version", r -> {
            Map<String, Object> v = new LinkedHashMap<>();
            v.put("version", otaVersion);
            v.put("versionCode", otaVersionCode);
            v.put("descr", otaDescr);
            v.put("updateTitle", otaVersion);
            return v;
        });
        // by the device's id or name, or every device bound to a phone number
        route("/device/unbindNoValidate", r -> {
            String value = r.required("deviceId");
            boolean removed = false;
            for (Map.Entry<String, List<Device>> e : devicesByPhone.entrySet()) {
                removed |= e.getValue().removeIf(d -> value.equals(d.deviceId) || value.equals(d.deviceName) || value.equals(e.getKey()));
            }
            if (!removed) throw new ApiError(CODE_NOT_FOUND, "no device bound by " + value);
            return null;
        });
        route("/device/serialNumber", r -> {
            // the bound camera's serial record (fields of the app's HmDeviceSerialNumber)
            Device d = findDevice(r.phone(), r.required("deviceId"));
            Map<String, Object> record = new LinkedHashMap<>();
            record.put("deviceId", d.deviceId);
            record.put("deviceName", d.deviceName);
            record.put("deviceTypeNo", deviceTypeNos.get(d.deviceId));
            return record;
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
        // videos: competitions that hold videos, the videos, their uploads
        route("/competition/add", this::addVideoCompetition);
        route("/competition/view", r -> competitionView(findCompetition(r.phone(), r.required("competitionId"))));
        route("/competition/viewList", this::competitionViewList);
        route("/competition/updateImage", r -> {
            JsonObject c = findCompetition(r.phone(), r.required("competitionId"));
            c.addProperty("competitionImage", r.required("competitionImage"));
            return null;
        });
        // AI analysis is a paid service: a use of the big-data count (4) of a paid plan on the competition's device
        route("/analyse/canEnable", r -> {
            JsonObject c = findCompetition(r.phone(), r.required("competitionId"));
            return analysePlan(stringField(c, "deviceId")) != null;
        });
        route("/analyse/enable", r -> {
            JsonObject c = findCompetition(r.phone(), r.required("competitionId"));
            synchronized (this) {
                Plan plan = analysePlan(stringField(c, "deviceId"));
                if (plan == null) throw new ApiError(CODE_NO_PLAN, "no plan for AI analysis");
                plan.useCount++;
            }
            c.addProperty("analyseStatus", 0);   // queued
            return true;
        });
        route("/video/add", this::addVideo);
        route("/video/get", r -> findVideo(r.phone(), r.required("videoId")));
        route("/video/queryAll", this::queryVideos);
        route("/video/deleteBatch", r -> {
            String phone = r.phone();
            for (JsonElement id : r.params.getAsJsonArray("videoIds")) {
                findVideo(phone, id.getAsString());
                videos.remove(id.getAsString());
            }
            return null;
        });
        route("/video/updateName", r -> {
            JsonObject v = findVideo(r.phone(), r.required("videoId"));
            v.addProperty("videoName", r.required("videoName"));
            v.addProperty("updateTime", now());
            return null;
        });
        route("/video/updateImage", r -> {
            JsonObject v = findVideo(r.phone(), r.required("videoId"));
            v.addProperty("videoImage", r.required("videoImage"));
            return null;
        });
        route("/videoUploadProgress/add", r -> {
            JsonObject v = findVideo(r.phone(), r.required("videoId"));
            JsonObject progress = new JsonObject();
            progress.addProperty("videoId", v.get("videoId").getAsString());
            progress.addProperty("domainId", "d" + nextVideoId.getAndIncrement());
            progress.addProperty("uploadStatus", 0);
            progress.addProperty("uploadProgress", 0);
            progress.addProperty("createTime", now());
            v.add("hmVideoUploadProgress", progress);
            return progress;
        });
        route("/videoUploadProgress/report", r -> {
            JsonObject v = findVideo(r.phone(), r.required("videoId"));
            JsonObject progress = v.has("hmVideoUploadProgress") ? v.getAsJsonObject("hmVideoUploadProgress") : new JsonObject();
            for (String k : new String[]{"domainId", "uploadStatus", "uploadSpeed", "uploadProgress", "videoUrl"}) {
                if (r.params.has(k)) progress.add(k, r.params.get(k));
            }
            progress.addProperty("updateTime", now());
            v.add("hmVideoUploadProgress", progress);
            if (r.integer("uploadStatus", 0) == 4) {
                v.addProperty("videoUrl", r.required("videoUrl"));
                v.addProperty("videoStatus", 4);   // uploaded
            }
            return null;
        });
        // points and marks of a video, one by one (above) or in batches from the player
        route("/competitionPoint/query", r -> {
            r.phone();
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject p : competitionPoints.values()) {
                if (r.required("competitionId").equals(stringField(p, "competitionId"))
                        && String.valueOf(r.string("videoName")).equals(String.valueOf(stringField(p, "videoName")))) {
                    found.add(p);
                }
            }
            found.sort((a, b) -> a.get("pointTimeOffset").getAsInt() - b.get("pointTimeOffset").getAsInt());
            return found;
        });
        route("/competitionPoint/addBatch", r -> {
            String phone = r.phone();
            List<JsonObject> stored = new ArrayList<>();
            for (JsonElement e : r.params.getAsJsonArray("points")) {
                JsonObject point = e.getAsJsonObject().deepCopy();
                findCompetition(phone, stringField(point, "competitionId"));
                String id = String.valueOf(nextPointId.getAndIncrement());
                point.addProperty("pointId", id);
                point.addProperty("createTime", now());
                competitionPoints.put(id, point);
                stored.add(point);
            }
            return stored;
        });
        route("/competitionMark/query", r -> {
            r.phone();
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject mark : competitionMarks) {
                if (r.required("competitionId").equals(stringField(mark, "competitionId"))
                        && String.valueOf(r.string("videoName")).equals(String.valueOf(stringField(mark, "videoName")))) {
                    found.add(mark);
                }
            }
            return found;
        });
        route("/competitionMark/addBatch", r -> {
            String phone = r.phone();
            List<JsonObject> stored = new ArrayList<>();
            for (JsonElement e : r.params.getAsJsonArray("marks")) {
                JsonObject mark = e.getAsJsonObject().deepCopy();
                findCompetition(phone, stringField(mark, "competitionId"));
                mark.addProperty("markId", String.valueOf(nextMarkId.getAndIncrement()));
                mark.addProperty("createTime", now());
                competitionMarks.add(mark);
                stored.add(mark);
            }
            return stored;
        });
        route("/obs/info", r -> {
            r.phone();
            Map<String, Object> obs = new LinkedHashMap<>();
            // the object-storage stand-in (stubs/obsstub) on this machine
            String local = "http://127.0.0.1:" + obsstub.ObjectStorageServer.port();
            obs.put("request", "obs");
            obs.put("accessKey", "local-access-key");
            obs.put("secretKey", "local-secret-key");
            obs.put("bucketName", "hotme");
            obs.put("endpoint", local);
            obs.put("accessDomainName", local + "/hotme");
            return obs;
        });
        route("/package/packageCount/countStatus", r -> {
            r.phone();
            return countStatus(r.required("deviceId"));
        });
        route("/package/queryAll", r -> {
            r.phone();
            return planRows(r.required("deviceId"));
        });
        route("/package/submitUseNumber", this::submitUseNumber);
        route("/package/list", r -> new ArrayList<>(catalog));
        route("/packageUsed/list", r -> {
            r.phone();
            return usedRows(r.required("deviceId"), r.string("usedType"));
        });
        route("/packageUsed/packageUsedInfo", r -> {
            r.phone();
            return usedRows(r.required("deviceId"), r.string("usedType"));
        });
        route("/renewRecord/list", r -> {
            r.phone();
            List<Map<String, Object>> rows = new ArrayList<>(renewsByDevice.getOrDefault(r.required("deviceId"), new ArrayList<>()));
            java.util.Collections.reverse(rows);
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("total", rows.size());
            page.put("rows", rows);
            return page;
        });
        route("/pay/createOrder", r -> createOrder(r, false));
        route("/pay/createUpgradeOrder", r -> createOrder(r, true));
        // Called by the payment provider (no user token): tradeStatus A001 marks the order paid.
        route("/pay/notify", r -> {
            Order order = orders.get(r.required("mhtOrderNo"));
            if (order == null) throw new ApiError(CODE_NOT_FOUND, "unknown order");
            if ("A001".equals(r.string("tradeStatus"))) markPaid(order, r.string("payChannelType"));
            return null;
        });

        // recording and scoring: a camera's stream, today's competitions, score, points, stages
        route("/device/pullStream", r -> {
            r.phone();
            return streamBase + r.required("deviceId");
        });
        route("/competition/records", this::queryCompetitionLives);
        route("/competition/score", r -> {
            JsonObject competition = findCompetition(r.phone(), r.required("competitionId"));
            competition.addProperty("homeTeamScore", r.integer("homeTeamScore", 0));
            competition.addProperty("awayTeamScore", r.integer("awayTeamScore", 0));
            competition.addProperty("updateTime", now());
            return null;
        });
        route("/competitionPoint/add", this::addCompetitionPoint);
        route("/competitionPoint/delete", r -> {
            r.phone();
            if (competitionPoints.remove(r.required("pointId")) == null) throw new ApiError(CODE_NOT_FOUND, "point not found");
            return null;
        });
        route("/competitionPoint/deleteBatch", r -> {
            r.phone();
            for (JsonElement id : r.params.getAsJsonArray("pointIds")) competitionPoints.remove(id.getAsString());
            return null;
        });
        route("/competitionPoint/updateTime", r -> {
            r.phone();
            JsonObject point = competitionPoints.get(r.required("pointId"));
            if (point == null) throw new ApiError(CODE_NOT_FOUND, "point not found");
            point.addProperty("pointTimeOffset", r.integer("pointTimeOffset", 0));
            point.addProperty("updateTime", now());
            return point;
        });
        route("/competitionMark/add", this::addCompetitionMark);
        route("/competitionMark/queryByName", r -> {
            r.phone();
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject mark : competitionMarks) {
                if (r.required("competitionId").equals(stringField(mark, "competitionId"))
                        && String.valueOf(r.string("videoName")).equals(String.valueOf(stringField(mark, "videoName")))
                        && r.required("markName").equals(stringField(mark, "markName"))) {
                    found.add(mark);
                }
            }
            return found;
        });
        // live tasks, their streams and third-party platforms
        route("/competitionLive/add", this::addCompetitionLive);
        route("/competitionLive/update", this::updateCompetitionLive);
        route("/competitionLive/queryAll", this::queryCompetitionLives);
        route("/competitionLive/get", r -> findCompetition(r.phone(), r.required("competitionId")));
        route("/competitionLive/delete", r -> {
            String id = findCompetition(r.phone(), r.required("competitionId")).get("competitionId").getAsString();
            competitions.remove(id);
            competitionOwners.remove(id);
            return null;
        });
        route("/competitionLive/pushStream/withoutCommentary", r -> streamBase + findCompetition(r.phone(), r.required("competitionId")).get("competitionId").getAsString());
        route("/competitionLive/pushStream/withCommentary", r -> streamBase + commentaryStream(findCompetition(r.phone(), r.required("competitionId"))));
        route("/competitionLive/pullStream/withoutCommentary", r -> streamBase + findCompetition(r.phone(), r.required("competitionId")).get("competitionId").getAsString());
        route("/competitionLive/pullStream/withCommentary", r -> {
            JsonObject live = findCompetition(r.phone(), r.required("competitionId"));
            if (intField(live, "encrypt") == 1) throw new ApiError(CODE_FORBIDDEN, "password required");
            return streamBase + commentaryStream(live);
        });
        route("/competitionLive/pullStream/withCommentaryPassword", r -> {
            JsonObject live = findCompetition(r.phone(), r.required("competitionId"));
            if (intField(live, "encrypt") == 1 && !r.required("password").equals(stringField(live, "encryptText"))) {
                throw new ApiError(CODE_FORBIDDEN, "wrong password");
            }
            return streamBase + commentaryStream(live);
        });
        route("/competitionLive/updateLiveStatus", r -> {
            JsonObject live = findCompetition(r.phone(), r.required("competitionId"));
            live.addProperty("competitionStatus", r.required("liveStatus"));
            live.addProperty("liveUrl", r.string("pushUrl"));
            live.addProperty("updateTime", now());
            return null;
        });
        route("/livePlatform/add", r -> {
            r.phone();
            JsonObject platform = new JsonObject();
            for (String key : new String[]{"deviceId", "platformAccount", "platformLoginType"}) {
                platform.addProperty(key, r.string(key));
            }
            platform.addProperty("platformType", r.integer("platformType", 0));
            platform.addProperty("pushStreamAddress", r.required("pushStreamAddress"));
            platform.addProperty("pullStreamAddress", r.required("pullStreamAddress"));
            platform.addProperty("createTime", now());
            String id = String.valueOf(nextPlatformId.getAndIncrement());
            livePlatforms.put(id, platform);
            return id;
        });
        route("/livePlatform/get", r -> {
            r.phone();
            JsonObject platform = livePlatforms.get(r.required("id"));
            if (platform == null) throw new ApiError(CODE_NOT_FOUND, "live platform not found");
            return platform;
        });
        route("/livePlatform/checkWxPushUrl", r -> knownPushUrl(1, r.required("pushUrl")));
        route("/livePlatform/checkDyPushUrl", r -> knownPushUrl(2, r.required("pushUrl")));

        // areas and the shared live page
        route("/area/province", r -> {
            List<Map<String, String>> list = new ArrayList<>();
            for (String[] p : PROVINCES) list.add(Map.of("provinceCode", p[0], "name", p[1]));
            return list;
        });
        route("/area/city", r -> {
            String province = r.required("provinceCode");
            List<Map<String, String>> list = new ArrayList<>();
            for (String[] c : CITIES) if (c[0].equals(province)) list.add(Map.of("cityCode", c[1], "name", c[2]));
            return list;
        });
        route("/share/live", r -> {
            JsonObject live = competitions.get(r.required("cid"));
            if (live == null) throw new ApiError(CODE_NOT_FOUND, "live not found");
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("competitionName", stringField(live, "competitionName"));
            page.put("competitionStatus", stringField(live, "competitionStatus"));
            page.put("pullUrl", streamBase + live.get("competitionId").getAsString());
            return page;
        });
    }

    private final Map<String, JsonObject> videos = new ConcurrentHashMap<>();   // videoId -> video (HmVideo fields)
    private final AtomicInteger nextVideoId = new AtomicInteger(1);

    private Object addVideoCompetition(Request r) throws ApiError {
        String phone = r.phone();
        checkStoragePlan(r.string("deviceId"));
        synchronized (competitions) {
            JsonObject c = r.params.deepCopy();
            String id = String.valueOf(nextCompetitionId.getAndIncrement());
            c.addProperty("competitionId", id);
            c.addProperty("createTime", now());
            competitions.put(id, c);
            competitionOwners.put(id, phone);
            return competitionView(c);
        }
    }

    /** The competition with its video counts. */
    private JsonObject competitionView(JsonObject c) {
        String id = c.get("competitionId").getAsString();
        int total = 0, replay = 0, highlight = 0;
        for (JsonObject v : videos.values()) {
            if (!id.equals(stringField(v, "competitionId"))) continue;
            total++;
            // As the cloud match page sorts them: classify 0 and 1 are playback, 2 to 4 top.
            int classify = v.has("videoClassify") ? v.get("videoClassify").getAsInt() : 0;
            if (classify <= 1) replay++;
            else if (classify <= 4) highlight++;
        }
        JsonObject view = c.deepCopy();
        view.addProperty("videoTotalCount", total);
        view.addProperty("videoReplayCount", replay);
        view.addProperty("videoHighlightCount", highlight);
        return view;
    }

    private Object competitionViewList(Request r) throws ApiError {
        String phone = r.phone();
        String name = r.string("competitionName");
        String deviceId = r.string("deviceId");
        List<JsonObject> found = new ArrayList<>();
        for (Map.Entry<String, JsonObject> e : competitions.entrySet()) {
            if (!phone.equals(competitionOwners.get(e.getKey()))) continue;
            JsonObject view = competitionView(e.getValue());
            if (view.get("videoTotalCount").getAsInt() == 0) continue;
            if (name != null && !name.isEmpty() && !String.valueOf(stringField(view, "competitionName")).contains(name)) continue;
            if (deviceId != null && !deviceId.isEmpty() && !deviceId.equals(stringField(view, "deviceId"))) continue;
            found.add(view);
        }
        found.sort((a, b) -> Integer.parseInt(b.get("competitionId").getAsString()) - Integer.parseInt(a.get("competitionId").getAsString()));
        int pageNum = Math.max(1, r.integer("pageNum", 1));
        int pageSize = Math.max(1, r.integer("pageSize", 10));
        int from = Math.min(found.size(), (pageNum - 1) * pageSize);
        int to = Math.min(found.size(), from + pageSize);
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("list", new ArrayList<>(found.subList(from, to)));
        page.put("hasNextPage", to < found.size());
        return page;
    }

    private Object addVideo(Request r) throws ApiError {
        String phone = r.phone();
        checkStoragePlan(stringField(findCompetition(phone, r.required("competitionId")), "deviceId"));
        JsonObject v = r.params.deepCopy();
        v.addProperty("videoId", String.valueOf(nextVideoId.getAndIncrement()));
        v.addProperty("createTime", now());
        if (!v.has("videoStatus")) v.addProperty("videoStatus", 1);
        videos.put(v.get("videoId").getAsString(), v);
        return v;
    }

    private JsonObject findVideo(String phone, String videoId) throws ApiError {
        JsonObject v = videos.get(videoId);
        if (v == null || !phone.equals(competitionOwners.get(stringField(v, "competitionId")))) {
            throw new ApiError(CODE_NOT_FOUND, "video not found");
        }
        return v;
    }

    private Object queryVideos(Request r) throws ApiError {
        String phone = r.phone();
        String competitionId = r.string("competitionId");
        String deviceId = r.string("deviceId");
        String name = r.string("videoName");
        String classify = r.string("videoClassify");
        String status = r.string("videoStatus");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject v : videos.values()) {
            String cid = stringField(v, "competitionId");
            if (!phone.equals(competitionOwners.get(cid))) continue;
            if (competitionId != null && !competitionId.isEmpty() && !competitionId.equals(cid)) continue;
            if (deviceId != null && !deviceId.isEmpty() && !deviceId.equals(stringField(v, "deviceId"))) continue;
            if (name != null && !name.isEmpty() && !String.valueOf(stringField(v, "videoName")).contains(name)) continue;
            if (classify != null && !classify.equals(stringField(v, "videoClassify"))) continue;
            if (status != null && !status.equals(stringField(v, "videoStatus"))) continue;
            JsonObject copy = v.deepCopy();
            copy.add("hmCompetition", competitions.get(cid));
            found.add(copy);
        }
        found.sort((a, b) -> Integer.parseInt(a.get("videoId").getAsString()) - Integer.parseInt(b.get("videoId").getAsString()));
        int pageNum = r.integer("pageNum", 0);
        int pageSize = r.integer("pageSize", 0);
        if (pageNum > 0 && pageSize > 0) {
            int from = Math.min(found.size(), (pageNum - 1) * pageSize);
            return new ArrayList<>(found.subList(from, Math.min(found.size(), from + pageSize)));
        }
        return found;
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
        // Nothing is texted here: the code is only printed and kept, readable through smsCode and
        // lastSmsCode.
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
        // smstype UPDATE_PHONE from a signed-in user: the account (and its cameras) moves to the new number.
        String oldPhone = r.token() == null ? null : tokens.get(r.token());
        if ("UPDATE_PHONE".equals(r.string("smstype")) && oldPhone != null && !usersByPhone.containsKey(phone)
                && usersByPhone.containsKey(oldPhone)) {
            User moved = usersByPhone.remove(oldPhone);
            moved.phone = phone;
            usersByPhone.put(phone, moved);
            List<Device> devices = devicesByPhone.remove(oldPhone);
            if (devices != null) devicesByPhone.put(phone, devices);
            tokens.values().removeIf(oldPhone::equals);
        }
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

    // ---- live tasks ----

    public static final int CODE_DUPLICATE_NAME = 201;
    public static final int CODE_FORBIDDEN = 403;

    /** {provinceCode, name} and {provinceCode, cityCode, name} of the areas the city picker offers. */
    private static final String[][] PROVINCES = {
            {"110000000000", "北京"}, {"310000000000", "上海"}, {"440000000000", "广东省"}};
    private static final String[][] CITIES = {
            {"110000000000", "110100000000", "市辖区"}, {"310000000000", "310100000000", "市辖区"},
            {"440000000000", "440100000000", "广州市"}, {"440000000000", "440300000000", "深圳市"}};

    private final Map<String, JsonObject> competitions = new ConcurrentHashMap<>();     // competitionId -> live (HmCompetitionLive fields)
    private final Map<String, String> competitionOwners = new ConcurrentHashMap<>();    // competitionId -> phone
    private final Map<String, JsonObject> livePlatforms = new ConcurrentHashMap<>();    // id -> platform (HmLivePlatform fields)
    private final AtomicInteger nextCompetitionId = new AtomicInteger(1);
    private final AtomicInteger nextPlatformId = new AtomicInteger(1);
    /**
     * Where cameras push and viewers pull live streams: a media server on this machine, named by
     * its host name (the app takes loopback names in a camera's live URLs for the camera itself).
     */
    private volatile String streamBase = "rtmp://" + hostName() + ":1935/live/";

    private static String hostName() {
        try {
            return java.net.InetAddress.getLocalHost().getHostName();
        } catch (IOException e) {
            return "localhost";
        }
    }

    private static final String[] LIVE_TEXT_FIELDS = {"competitionName", "competitionImage", "deviceId", "place",
            "provinceCode", "cityCode", "competitionTime", "motionType", "placeType", "homeTeamName", "awayTeamName",
            "competitionStatus", "deviceMobile", "liveTime", "competitionOrderPhones", "livePlatformType",
            "livePlatformId", "encryptText", "pushStreamKey", "liveUrlVersion"};
    private static final String[] LIVE_INT_FIELDS = {"encrypt", "commentate", "pushStream3rd", "pushStreamMgc", "pushStreamWxMiniApp"};

    private Object addCompetitionLive(Request r) throws ApiError {
        String phone = r.phone();
        String name = r.required("competitionName");
        synchronized (competitions) {
            checkNameFree(phone, name, null);
            JsonObject live = new JsonObject();
            String id = String.valueOf(nextCompetitionId.getAndIncrement());
            live.addProperty("competitionId", id);
            live.addProperty("createTime", now());
            live.addProperty("competitionStatus", "0");
            copyLiveFields(r, live);
            competitions.put(id, live);
            competitionOwners.put(id, phone);
            return live;
        }
    }

    private Object updateCompetitionLive(Request r) throws ApiError {
        String phone = r.phone();
        synchronized (competitions) {
            JsonObject live = findCompetition(phone, r.required("competitionId"));
            String name = r.string("competitionName");
            if (name != null) checkNameFree(phone, name, live.get("competitionId").getAsString());
            copyLiveFields(r, live);
            live.addProperty("updateTime", now());
            return live;
        }
    }

    private Object queryCompetitionLives(Request r) throws ApiError {
        String phone = r.phone();
        String deviceId = r.string("deviceId");
        String begin = r.string("competitionBeginTime");
        String end = r.string("competitionEndTime");
        List<JsonObject> found = new ArrayList<>();
        for (Map.Entry<String, JsonObject> e : competitions.entrySet()) {
            JsonObject live = e.getValue();
            String time = stringField(live, "competitionTime");
            if (!phone.equals(competitionOwners.get(e.getKey()))) continue;
            if (deviceId != null && !deviceId.isEmpty() && !deviceId.equals(stringField(live, "deviceId"))) continue;
            if (begin != null && (time == null || time.compareTo(begin) < 0)) continue;
            if (end != null && (time == null || time.compareTo(end) > 0)) continue;
            found.add(live);
        }
        found.sort((a, b) -> String.valueOf(stringField(a, "competitionTime")).compareTo(String.valueOf(stringField(b, "competitionTime"))));
        int pageNum = Math.max(1, r.integer("pageNum", 1));
        int pageSize = Math.max(1, r.integer("pageSize", 100));
        int from = Math.min(found.size(), (pageNum - 1) * pageSize);
        return new ArrayList<>(found.subList(from, Math.min(found.size(), from + pageSize)));
    }

    private void checkNameFree(String phone, String name, String exceptId) throws ApiError {
        for (Map.Entry<String, JsonObject> e : competitions.entrySet()) {
            if (e.getKey().equals(exceptId) || !phone.equals(competitionOwners.get(e.getKey()))) continue;
            if (name.equals(stringField(e.getValue(), "competitionName"))) {
                throw new ApiError(CODE_DUPLICATE_NAME, "competition name already exists");
            }
        }
    }

    private void copyLiveFields(Request r, JsonObject live) {
        for (String key : LIVE_TEXT_FIELDS) {
            String value = r.string(key);
            if (value != null) live.addProperty(key, value);
        }
        for (String key : LIVE_INT_FIELDS) {
            if (r.string(key) != null) live.addProperty(key, r.integer(key, 0));
        }
    }

    private JsonObject findCompetition(String phone, String competitionId) throws ApiError {
        JsonObject live = competitions.get(competitionId);
        if (live == null || !phone.equals(competitionOwners.get(competitionId))) {
            throw new ApiError(CODE_NOT_FOUND, "live task not found");
        }
        return live;
    }

    private static String commentaryStream(JsonObject live) throws ApiError {
        if (intField(live, "commentate") != 1) throw new ApiError(CODE_BAD_REQUEST, "commentary is off for this live");
        return live.get("competitionId").getAsString() + "_commentary";
    }

    private boolean knownPushUrl(int platformType, String pushUrl) {
        for (JsonObject platform : livePlatforms.values()) {
            if (platform.get("platformType").getAsInt() == platformType
                    && pushUrl.equals(stringField(platform, "pushStreamAddress"))) {
                return true;
            }
        }
        return false;
    }

    private static String stringField(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static int intField(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    private static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US).format(new java.util.Date());
    }

    /** The live tasks kept for phone (copies), for tests and the start runner. */
    public List<JsonObject> competitionLives(String phone) {
        List<JsonObject> list = new ArrayList<>();
        competitions.forEach((id, live) -> {
            if (phone.equals(competitionOwners.get(id))) list.add(live.deepCopy());
        });
        return list;
    }

    /** The start of every push and pull URL handed out (the live's id follows). */
    public String streamBase() {
        return streamBase;
    }

    /** Points the push and pull URLs handed out at another media server. */
    public void setStreamBase(String streamBase) {
        this.streamBase = streamBase;
    }

    private final Map<String, JsonObject> competitionPoints = new ConcurrentHashMap<>(); // pointId -> point (HmCompetitionPoint fields)
    private final List<JsonObject> competitionMarks = new java.util.concurrent.CopyOnWriteArrayList<>(); // HmCompetitionMark fields
    private final AtomicInteger nextPointId = new AtomicInteger(1);
    private final AtomicInteger nextMarkId = new AtomicInteger(1);

    private Object addCompetitionPoint(Request r) throws ApiError {
        r.phone();
        JsonObject point = new JsonObject();
        String id = String.valueOf(nextPointId.getAndIncrement());
        point.addProperty("pointId", id);
        point.addProperty("competitionId", r.required("competitionId"));
        point.addProperty("videoName", r.string("videoName"));
        point.addProperty("pointTeam", r.string("pointTeam"));
        point.addProperty("subPointType", r.required("subPointType"));
        point.addProperty("markId", r.string("markId"));
        point.addProperty("pointTimeOffset", r.integer("pointTimeOffset", 0));
        point.addProperty("createTime", now());
        competitionPoints.put(id, point);
        return point;
    }

    private Object addCompetitionMark(Request r) throws ApiError {
        r.phone();
        JsonObject mark = new JsonObject();
        mark.addProperty("markId", String.valueOf(nextMarkId.getAndIncrement()));
        mark.addProperty("competitionId", r.required("competitionId"));
        mark.addProperty("videoName", r.string("videoName"));
        mark.addProperty("markName", r.required("markName"));
        mark.addProperty("markTimeOffset", r.integer("markTimeOffset", 0));
        mark.addProperty("createTime", now());
        competitionMarks.add(mark);
        return mark;
    }

    /** The points tagged for a competition (copies), for tests. */
    public List<JsonObject> competitionPoints(String competitionId) {
        List<JsonObject> list = new ArrayList<>();
        competitionPoints.values().forEach(p -> {
            if (competitionId.equals(stringField(p, "competitionId"))) list.add(p.deepCopy());
        });
        return list;
    }

    /** Adds a competition (live or record task) owned by phone, as the app's add form would; returns it. */
    public JsonObject addCompetition(String phone, JsonObject fields) {
        JsonObject competition = fields.deepCopy();
        String id = String.valueOf(nextCompetitionId.getAndIncrement());
        competition.addProperty("competitionId", id);
        competition.addProperty("createTime", now());
        competitions.put(id, competition);
        competitionOwners.put(id, phone);
        return competition;
    }

    // ---- plans and payment ----

    /** A plan on sale. Field names are those of the app's PackageListBean.DataBean; a null count is unlimited. */
    public static class PlanPackage {
        public String packageId;
        public String packageName;
        public String packageType;
        public String packagePrice;
        public String packageDeclare;
        public String personCount;
        public String videoCount;
        public String liveCount;
        public String storeCount;
        public String bigDataCount;
        transient int days;

        PlanPackage(String packageId, String packageType, String packageName, String packagePrice, int days,
                String videoCount, String storeCount, String liveCount, String bigDataCount) {
            this.packageId = packageId;
            this.packageType = packageType;
            this.packageName = packageName;
            this.packagePrice = packagePrice;
            this.packageDeclare = packageName;
            this.personCount = "1";
            this.days = days;
            this.videoCount = videoCount;
            this.storeCount = storeCount;
            this.liveCount = liveCount;
            this.bigDataCount = bigDataCount;
        }

        /** The count of countType 1 record, 2 storage, 3 live, 4 big data; -1 for unlimited. */
        int count(int countType) {
            String c = countType == 1 ? videoCount : countType == 2 ? storeCount : countType == 3 ? liveCount : bigDataCount;
            return c == null ? -1 : Integer.parseInt(c);
        }
    }

    /** An order for one package on one device; unpaid until the payment provider's notice. */
    public static class Order {
        public String orderNo;
        public String payId;
        public String phone;
        public String deviceId;
        public PlanPackage pkg;
        public boolean upgrade;
        public volatile boolean paid;
        public String createTime;
    }

    /** One count of a paid plan on a device. Field names are those of UserSetMealBean.DataBean. */
    public static class Plan {
        public String deviceId;
        public String devicePhone;
        public int packageType;
        public int countType;
        public int totalCount;
        public int useCount;
        public long expireAt;
        public String createTime;

        boolean expired() {
            return System.currentTimeMillis() > expireAt;
        }

        boolean usable() {
            return !expired() && (totalCount == -1 || useCount < totalCount);
        }
    }

    private static List<PlanPackage> defaultCatalog() {
        List<PlanPackage> list = new java.util.concurrent.CopyOnWriteArrayList<>();
        list.add(new PlanPackage("1", "1", "Basic service", "199.90", 365, "100", "100", "50", null));
        list.add(new PlanPackage("2", "2", "Pro service", "399.90", 365, null, "500", null, "20"));
        list.add(new PlanPackage("3", "3", "Count card", "19.90", 365, "10", "10", "0", "0"));
        list.add(new PlanPackage("4", "4", "Replay pack", "29.90", 30, "20", "20", "0", "0"));
        list.add(new PlanPackage("5", "0", "Week pass", "9.90", 7, "5", "5", "5", "0"));
        return list;
    }

    private static String time(long millis) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(millis));
    }

    private Object createOrder(Request r, boolean upgrade) throws ApiError {
        String phone = r.phone();
        String deviceId = r.required("deviceId");
        String packageId = r.required("packageId");
        PlanPackage pkg = null;
        for (PlanPackage p : catalog) if (p.packageId.equals(packageId)) pkg = p;
        if (pkg == null) throw new ApiError(CODE_NOT_FOUND, "unknown package");
        if (upgrade) {
            boolean hasBase = false;
            for (Plan p : plansByDevice.getOrDefault(deviceId, new ArrayList<>())) hasBase |= p.packageType == 1 && !p.expired();
            if (!hasBase) throw new ApiError(CODE_BAD_REQUEST, "no basic service to upgrade");
        }
        Order order = new Order();
        int id = nextOrderId.getAndIncrement();
        order.orderNo = "HM" + System.currentTimeMillis() + id;
        order.payId = String.valueOf(id);
        order.phone = phone;
        order.deviceId = deviceId;
        order.pkg = pkg;
        order.upgrade = upgrade;
        order.createTime = time(System.currentTimeMillis());
        orders.put(order.orderNo, order);

        long fen = new java.math.BigDecimal(pkg.packagePrice).movePointRight(2).longValueExact();
        Map<String, Object> hmOrder = new LinkedHashMap<>();
        hmOrder.put("orderNo", order.orderNo);
        hmOrder.put("orderName", pkg.packageName);
        hmOrder.put("amt", String.valueOf(fen));
        hmOrder.put("orderTime", new java.text.SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date()));
        hmOrder.put("orderDetail", pkg.packageDeclare);
        Map<String, Object> pkgPay = new LinkedHashMap<>();
        pkgPay.put("payId", order.payId);
        pkgPay.put("packageId", pkg.packageId);
        pkgPay.put("payOrdertype", upgrade ? "2" : "1");
        pkgPay.put("phoneNumber", phone);
        pkgPay.put("deviceId", deviceId);
        pkgPay.put("payAmount", pkg.packagePrice);
        pkgPay.put("payStatus", "0");
        pkgPay.put("payChanneltype", null);
        pkgPay.put("nowpayOrderNo", null);
        pkgPay.put("createTime", order.createTime);
        Map<String, Object> hmPackage = new LinkedHashMap<>();
        hmPackage.put("packageId", pkg.packageId);
        hmPackage.put("packageName", pkg.packageName);
        hmPackage.put("personCount", pkg.personCount);
        hmPackage.put("storeCount", pkg.storeCount);
        hmPackage.put("videoCount", pkg.videoCount);
        hmPackage.put("liveCount", pkg.liveCount);
        hmPackage.put("packagePrice", Double.parseDouble(pkg.packagePrice));
        hmPackage.put("packageDeclare", pkg.packageDeclare);
        hmPackage.put("packageType", pkg.packageType);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("hmOrder", hmOrder);
        data.put("pkgPay", pkgPay);
        data.put("hmPackage", hmPackage);
        data.put("tnValue", null);
        return data;
    }

    /** Turns a paid order into plan counts on its device: new, renewed (time added) or upgraded (basic replaced). */
    private synchronized void markPaid(Order order, String payChannelType) {
        if (order.paid) return;
        order.paid = true;
        long now = System.currentTimeMillis();
        int type = Integer.parseInt(order.pkg.packageType);
        List<Plan> plans = plansByDevice.computeIfAbsent(order.deviceId, d -> new java.util.concurrent.CopyOnWriteArrayList<>());
        int replaced = order.upgrade ? 1 : type;
        long from = now;
        for (Plan p : plans) if (p.packageType == replaced) from = Math.max(from, p.expireAt);
        plans.removeIf(p -> p.packageType == replaced);
        long expireAt = order.upgrade ? from : from + order.pkg.days * 24L * 3600 * 1000;
        for (int countType = 1; countType <= 4; countType++) {
            Plan plan = new Plan();
            plan.deviceId = order.deviceId;
            plan.devicePhone = order.phone;
            plan.packageType = type;
            plan.countType = countType;
            plan.totalCount = order.pkg.count(countType);
            plan.expireAt = expireAt;
            plan.createTime = time(now);
            plans.add(plan);
        }
        Map<String, Object> renew = new LinkedHashMap<>();
        renew.put("createTime", time(now));
        renew.put("packageName", order.pkg.packageName);
        renew.put("packageDeclare", order.pkg.packageDeclare);
        renew.put("endTime", time(expireAt));
        renew.put("payId", order.payId);
        renew.put("renewId", order.orderNo);
        renew.put("packagePrice", order.pkg.packagePrice);
        renew.put("packageType", order.pkg.packageType);
        renew.put("payChanneltype", payChannelType == null ? "" : payChannelType);
        renew.put("packageId", order.pkg.packageId);
        renew.put("phoneNumber", order.phone);
        renew.put("deviceId", order.deviceId);
        renewsByDevice.computeIfAbsent(order.deviceId, d -> new java.util.concurrent.CopyOnWriteArrayList<>()).add(renew);
    }

    private List<Map<String, Object>> planRows(String deviceId) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Plan p : plansByDevice.getOrDefault(deviceId, new ArrayList<>())) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("deviceId", p.deviceId);
            row.put("devicePhone", p.devicePhone);
            row.put("packageType", p.packageType);
            row.put("countType", p.countType);
            row.put("totalCount", p.totalCount);
            row.put("useCount", p.useCount);
            row.put("remainCount", p.totalCount == -1 ? -1 : p.totalCount - p.useCount);
            row.put("expireTime", time(p.expireAt));
            row.put("expired", p.expired());
            row.put("createTime", p.createTime);
            row.put("updateTime", p.createTime);
            rows.add(row);
        }
        return rows;
    }

    /** The notice code SetMealChecker shows: "0" nothing to say (no plan bought yet, or one in force). */
    private Map<String, Object> countStatus(String deviceId) {
        List<Plan> plans = plansByDevice.getOrDefault(deviceId, new ArrayList<>());
        String code = "0";
        long expireAt = 0;
        boolean inForce = false;
        for (Plan p : plans) {
            expireAt = Math.max(expireAt, p.expireAt);
            if (p.usable() && p.packageType != 3) inForce = true;
        }
        if (!plans.isEmpty() && !inForce) {
            boolean pro = false, base = false, week = false, card = false;
            for (Plan p : plans) {
                pro |= p.packageType == 2;
                base |= p.packageType == 1;
                week |= p.packageType == 0;
                card |= p.packageType == 3 && !p.usable();
            }
            code = pro ? "9" : base ? "8" : week ? "1" : card ? "4" : "0";
        }
        Map<String, Object> status = new LinkedHashMap<>();
        status.put("code", code);
        status.put("expireTime", expireAt == 0 ? null : time(expireAt));
        status.put("expired", plans.isEmpty() || !inForce);
        status.put("liveCount", remaining(plans, 3));
        status.put("videoCount", remaining(plans, 1));
        status.put("storeCount", remaining(plans, 2));
        status.put("bigDataCount", remaining(plans, 4));
        status.put("videoTotalCount", remaining(plans, 1));
        return status;
    }

    /** Remaining uses of countType over the plans in force; null for unlimited. */
    private static Integer remaining(List<Plan> plans, int countType) {
        int left = 0;
        for (Plan p : plans) {
            if (p.countType != countType || p.expired()) continue;
            if (p.totalCount == -1) return null;
            left += Math.max(0, p.totalCount - p.useCount);
        }
        return left;
    }

    /** Records a use of countType (1 record, 3 live) when useNumber > 0; 1001 when no plan in force covers it. */
    private synchronized Object submitUseNumber(Request r) throws ApiError {
        String phone = r.phone();
        String deviceId = r.required("deviceId");
        int countType = r.integer("countType", 0);
        int useNumber = r.integer("useNumber", 0);
        Plan usable = null;
        for (Plan p : plansByDevice.getOrDefault(deviceId, new ArrayList<>())) {
            if (p.countType == countType && p.usable()) {
                usable = p;
                break;
            }
        }
        if (usable == null) throw new ApiError(CODE_NO_PLAN, "no plan purchased");
        if (useNumber > 0) {
            usable.useCount++;
            String start = r.string("startTime");
            Map<String, Object> used = new LinkedHashMap<>();
            used.put("createTime", (start == null || start.isEmpty() ? time(System.currentTimeMillis()) : start).replace(' ', 'T'));
            used.put("usedType", countType);
            used.put("competitionName", null);
            used.put("usedId", UUID.randomUUID().toString().replace("-", ""));
            used.put("competitionContent", null);
            used.put("deviceId", deviceId);
            used.put("phoneNumber", phone);
            usedByDevice.computeIfAbsent(deviceId, d -> new java.util.concurrent.CopyOnWriteArrayList<>()).add(used);
        }
        return planRows(deviceId);
    }

    private Map<String, Object> usedRows(String deviceId, String usedType) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> used : usedByDevice.getOrDefault(deviceId, new ArrayList<>())) {
            if (usedType == null || usedType.isEmpty() || usedType.equals(String.valueOf(used.get("usedType")))) rows.add(used);
        }
        rows.sort((a, b) -> String.valueOf(b.get("createTime")).compareTo(String.valueOf(a.get("createTime"))));
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("rows", rows);
        return page;
    }

    /**
     * A use of a device's plan the camera made for a competition (usedType 1 record, 2 storage, 3 live,
     * 4 big data; createTime "yyyy-MM-ddTHH:mm:ss"; content the competition's RecordInfo JSON), for tests.
     */
    public void addUsage(String deviceId, String phone, int usedType, String competitionName, String content, String createTime) {
        Map<String, Object> used = new LinkedHashMap<>();
        used.put("createTime", createTime);
        used.put("usedType", usedType);
        used.put("competitionName", competitionName);
        used.put("usedId", UUID.randomUUID().toString().replace("-", ""));
        used.put("competitionContent", content);
        used.put("deviceId", deviceId);
        used.put("phoneNumber", phone);
        usedByDevice.computeIfAbsent(deviceId, d -> new java.util.concurrent.CopyOnWriteArrayList<>()).add(used);
    }

    /** The orders made (paid or not), for tests. */
    public List<Order> orders() {
        return new ArrayList<>(orders.values());
    }

    /** Videos go to the cloud only on a device whose paid plan in force has storage left (countType 2); 1001 otherwise. */
    private void checkStoragePlan(String deviceId) throws ApiError {
        for (Plan p : plansByDevice.getOrDefault(String.valueOf(deviceId), new ArrayList<>())) {
            if (p.countType == 2 && p.usable()) return;
        }
        throw new ApiError(CODE_NO_PLAN, "no plan covers cloud storage");
    }

    /** The usable big-data (AI analysis) count of a paid plan on the device, or null. */
    private Plan analysePlan(String deviceId) {
        if (deviceId == null) return null;
        for (Plan p : plansByDevice.getOrDefault(deviceId, new ArrayList<>())) {
            if (p.countType == 4 && p.usable()) return p;
        }
        return null;
    }

    /** The plan counts a device holds, for tests. */
    public List<Plan> plans(String deviceId) {
        return new ArrayList<>(plansByDevice.getOrDefault(deviceId, new ArrayList<>()));
    }

    /** The signed-up user of phone, or null, for tests. */
    public User user(String phone) {
        return usersByPhone.get(phone);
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

    /** The latest camera firmware offered (device/ota/version). */
    public void setOtaVersion(String version, int versionCode, String descr) {
        this.otaVersion = version;
        this.otaVersionCode = versionCode;
        this.otaDescr = descr;
    }

    /** One default camera setting of a device type (1 test, 2 normal). */
    public void setDeviceSetting(int type, String key, String value) {
        deviceSettings.computeIfAbsent(type, t -> new ConcurrentHashMap<>()).put(key, value);
    }

    /** A camera's device type number, as its serial record (device/serialNumber) holds it. */
    public void setDeviceTypeNo(String deviceId, String typeNo) {
        deviceTypeNos.put(deviceId, typeNo);
    }

    /** The cameras bound to phone's account. */
    public List<Device> devices(String phone) {
        return new ArrayList<>(devicesByPhone.getOrDefault(phone, new ArrayList<>()));
    }

    /** A texted code must match the last one sent to phone; it is used up. */
    private void checkSmsCode(String phone, String code) throws ApiError {
        String expected = smsCodes.get(phone);
        if (expected == null || !expected.equals(code)) throw new ApiError(CODE_WRONG_SMS_CODE, "wrong verification code");
        smsCodes.remove(phone);
    }

    public void setAppVersion(int versionCode, String versionName) {
        this.appVersionCode = versionCode;
        this.appVersionName = versionName;
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
    }
}
