// Stand-in for the HotMe camera device: answers the app's JSON commands ("c" names the command, replies carry "r") from state it keeps.
package camerastub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/**
 * One camera. Every command the app sends is answered from the fields below and changes them the
 * way the camera would (a joined Wi-Fi shows in net_status, a renamed camera in deviceinfo...).
 * Transports (BLE glue, broker, soft-AP server) call {@link #handle} and forward what the
 * unsolicited listener receives.
 */
public class CameraStandIn {
    private Consumer<String> unsolicitedListener;

    // identity
    public String name = "HotmeCam-0001";
    public String deviceId = "HM0001";
    public String bluetoothId = "AA:BB:CC:DD:EE:01";
    public String sn = "SN0001";
    public String version = "1.0.0";
    public int versionCode = 100;

    // binding / activation
    public boolean active = false;
    public String account = "";
    public long bindTime = 0;
    public String token = "";
    /** The SMS code last sent for active_sms / unbind_sms (the backend stand-in checks it). */
    public String pendingMobile;

    // settings
    public int volume = 50;
    public final Map<String, Integer> settings = new LinkedHashMap<>();
    public final Map<String, String> settingsEx = new LinkedHashMap<>();
    public int hideScore = 0;
    public int hideTeam = 0;
    public String hostTeamName = "";
    public String guestTeamName = "";
    // scoring of the recording: goals, the game stage label and every tagged event
    public int hostGoal = 0;
    public int guestGoal = 0;
    public String label = "";
    public String liveCid = "";
    public final JSONArray stats = new JSONArray();
    public boolean matchTimePaused = false;
    public boolean trainingMode = false;
    /** The watermark picture (set_watermark's bmp), "" for none. */
    public String watermark = "";
    /** The last ROI (view area) move the app asked for (roi_op's op), -1 for none. */
    public int roiOp = -1;

    // networks around the camera: ssid -> password
    public final Map<String, String> wifiAround = new LinkedHashMap<>();
    public String wifiSsid = "";
    public String wifiIp = "";
    public boolean simOn = false;
    public boolean simCard = true;
    public String apn = "";
    public boolean apOn = false;
    public String apSsid = "HotmeCam-0001";
    public String apPassword = "12345678";
    public boolean ethUp = false;

    // storage (bytes), energy
    public long storageTotal = 64L * 1024 * 1024 * 1024;
    public long storageUsed = 4L * 1024 * 1024 * 1024;
    public int energy = 80;
    public int temperature = 40;
    public int charging = 0;

    // recording / live
    public boolean recording = false;
    public String recordName = "";
    public long recordStart = 0;
    /** The fields record_start gave the recording (ctype, live_cid, mbr, teams...), reported back by record_status. */
    public JSONObject recordInfo = new JSONObject();
    public final List<String> liveUrls = new ArrayList<>();
    public String avsLiveUrl = "";
    public boolean fecPreview = false;
    public boolean rkipc = false;
    public boolean usb = false;
    /** Where the factory audio recording test writes (factory_test_arecord_start's p). */
    public String arecordPath = "";
    /** The nonce handed out with the last deviceinfo: signed commands (start_usb, stop_usb) use it. */
    public String nonce = "";
    /** Auto upload of recordings to the cloud is running (stop_auto_upload ends it). */
    public boolean autoUploading = false;
    /** Post-processing (clipping) jobs: directories waiting, being clipped, done; and the progress of the one going. */
    public final List<String> postprocWait = new ArrayList<>();
    public final List<String> postprocOngoing = new ArrayList<>();
    public final List<String> postprocDone = new ArrayList<>();
    public int postprocProgress = 0;

    /**
     * Recorded video directories: path -> file names in it. A video file's name starts with the
     * word of its type (VIDEO_TYPES: full.mp4 is type 0, home_goal_2.mp4 type 3); thumb.jpg is the
     * match's cover, NAME.jpg that of video NAME.mp4.
     */
    public final Map<String, List<String>> files = new LinkedHashMap<>();
    /** Size in bytes of each recorded file (by its full path); a recording grows by BYTES_PER_SECOND. */
    public final Map<String, Long> sizes = new java.util.concurrent.ConcurrentHashMap<>();
    public static final String[] VIDEO_TYPES = {"full", "playback", "highlight", "home_goal", "away_goal", "ai_highlight"};
    public static final long BYTES_PER_SECOND = 500_000;
    /** The file a recording writes (record_status names it fec_fn). */
    public static final String FULL_VIDEO = "full.mp4";
    /** Start time (ms) of each recorded directory; one without an entry was recorded when this camera started. */
    public final Map<String, Long> fileTimes = new java.util.concurrent.ConcurrentHashMap<>();
    private final long startedAt = System.currentTimeMillis();

    // OTA: status ordinals as the app's OTAStatus (0 wait network ... 10 upgrade failed)
    public int otaStatus = 3;
    public int otaProgress = 0;
    public String otaVersion = "";
    public int otaVersionCode = 0;
    /** The backend the camera asks for firmware (the app's setting hotme.api.base). */
    public String backendUrl = System.getProperty("hotme.api.base", "http://127.0.0.1:8089/");

    // power
    public boolean poweredOn = true;
    /** Commands received, oldest first (transports and tests read what reached the camera). */
    public final List<String> received = new ArrayList<>();

    public CameraStandIn() {
        settings.put("auto_upload", 0);
        settings.put("auto_upload_hl", 0);
        settings.put("auto_upload_avs", 0);
        settings.put("auto_upload_fec", 0);
        settings.put("live_audio", 1);
        settings.put("record_audio", 1);
        wifiAround.put("HomeWifi", "password1");
        wifiAround.put("OfficeWifi", "password2");
        List<String> first = new ArrayList<>();
        first.add(FULL_VIDEO);
        first.add("thumb.jpg");
        files.put("/videos/20260101_100000", first);
        sizes.put("/videos/20260101_100000/" + FULL_VIDEO, 90 * 60 * BYTES_PER_SECOND);
        fileTimes.put("/videos/20260101_100000", java.time.LocalDateTime.of(2026, 1, 1, 10, 0)
                .atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli());
    }

    public synchronized void setUnsolicitedListener(Consumer<String> listener) {
        this.unsolicitedListener = listener;
    }

    public synchronized List<String> getReceived() {
        return new ArrayList<>(received);
    }

    /** The last command name received, or null. */
    public synchronized String lastCommand() {
        return received.isEmpty() ? null : JSONObject.parseObject(received.get(received.size() - 1)).getString("c");
    }

    /** Answers one request (JSON with "c"); returns the reply JSON, or null when the camera sends no reply. */
    public synchronized String handle(String requestJson) {
        JSONObject req;
        try {
            req = JSONObject.parseObject(requestJson);
        } catch (Exception e) {
            return null;
        }
        if (req == null || req.getString("c") == null) {
            return null;
        }
        received.add(requestJson);
        String c = req.getString("c");
        if ("poweron".equals(c)) {
            // the Bluetooth side stays up while the camera is off: it starts the camera, which says poweron
            poweredOn = true;
            return "{\"c\":\"poweron\",\"r\":\"ok\"}";
        }
        if (!poweredOn) {
            return null;
        }
        JSONObject r = new JSONObject();
        r.put("c", c);
        switch (c) {
            case "deviceinfo":
                putDeviceInfo(r);
                break;
            case "weldarel_info":
                putDeviceInfo(r);
                putNetwork(r);
                break;
            case "weldarel_connected":
                ok(r);
                break;
            case "net_status":
                putNetwork(r);
                break;
            case "wifilist": {
                JSONArray wl = new JSONArray();
                int i = 0;
                for (String ssid : wifiAround.keySet()) {
                    JSONObject w = new JSONObject();
                    w.put("s", ssid);
                    w.put("bs", String.format("00:11:22:33:44:%02d", i));
                    w.put("f", 2412 + 5 * i);
                    w.put("rs", -40 - 10 * i);
                    wl.add(w);
                    i++;
                }
                r.put("wl", wl);
                ok(r);
                break;
            }
            case "wifisetup": {
                String s = req.getString("s");
                String p = req.getString("p");
                if (s == null || !wifiAround.containsKey(s)) {
                    r.put("r", "ssid not found");
                } else if (!wifiAround.get(s).equals(p == null ? "" : p)) {
                    r.put("r", "password incorrect");
                } else {
                    wifiSsid = s;
                    wifiIp = "192.168.1.88";
                    ok(r);
                }
                break;
            }
            case "turn_off_wifi":
                wifiSsid = "";
                wifiIp = "";
                ok(r);
                break;
            case "turn_on_4g":
                if (!simCard) {
                    r.put("r", "no sim card");
                } else {
                    simOn = true;
                    ok(r);
                }
                break;
            case "turn_off_4g":
                simOn = false;
                ok(r);
                break;
            case "set_apn":
                apn = str(req, "apn");
                ok(r);
                break;
            case "softap_open":
                if (req.getString("s") != null && !req.getString("s").isEmpty()) {
                    apSsid = req.getString("s");
                }
                if (req.getString("p") != null && !req.getString("p").isEmpty()) {
                    apPassword = req.getString("p");
                }
                apOn = true;
                ok(r);
                r.put("s", apSsid);
                r.put("p", apPassword);
                break;
            case "softap_close":
                apOn = false;
                ok(r);
                break;
            case "softap_status":
                ok(r);
                r.put("s", apSsid);
                r.put("p", apPassword);
                r.put("st", apOn ? 1 : 0);
                break;
            case "active_sms":
                pendingMobile = req.getString("mb");
                r.put("r", active ? "2" : "0");
                break;
            case "active_bind":
                active = true;
                account = str(req, "mb");
                bindTime = System.currentTimeMillis() / 1000;
                token = "tk-" + deviceId + "-" + bindTime;
                ok(r);
                r.put("t", token);
                break;
            case "unbind_sms":
                pendingMobile = req.getString("mb");
                ok(r);
                break;
            case "device_unbind":
                if (!active) {
                    r.put("r", "not bound");
                } else {
                    active = false;
                    account = "";
                    bindTime = 0;
                    token = "";
                    ok(r);
                }
                break;
            case "set_token":
                token = str(req, "t");
                ok(r);
                break;
            case "update_dev_name":
                if (req.getString("n") == null || req.getString("n").isEmpty()) {
                    r.put("r", "empty name");
                } else {
                    name = req.getString("n");
                    ok(r);
                }
                break;
            case "update_sn":
                sn = str(req, "sn");
                ok(r);
                break;
            case "set_volume":
                volume = req.getIntValue("volume");
                ok(r);
                break;
            case "get_settings":
                ok(r);
                r.putAll(settings);
                r.put("volume", volume);
                break;
            case "update_settings":
            case "scene_setup":
                for (String k : settings.keySet().toArray(new String[0])) {
                    if (req.containsKey(k) && req.getIntValue(k) >= 0) {
                        settings.put(k, req.getIntValue(k));
                    }
                }
                ok(r);
                break;
            case "get_settings_ex": {
                JSONArray keys = req.getJSONArray("keys");
                ok(r);
                if (keys != null) {
                    for (Object k : keys) {
                        r.put(String.valueOf(k), settingsEx.getOrDefault(String.valueOf(k), ""));
                    }
                }
                break;
            }
            case "update_settings_ex": {
                JSONArray keys = req.getJSONArray("keys");
                JSONArray values = req.getJSONArray("values");
                if (keys == null || values == null || keys.size() != values.size()) {
                    r.put("r", "bad keys");
                } else {
                    for (int i = 0; i < keys.size(); i++) {
                        settingsEx.put(keys.getString(i), values.getString(i));
                    }
                    ok(r);
                }
                break;
            }
            case "get_osd_settings":
                ok(r);
                r.put("hide_score", hideScore);
                r.put("hide_team", hideTeam);
                break;
            case "osd_control":
                if (req.getIntValue("hide_score") >= 0) hideScore = req.getIntValue("hide_score");
                if (req.getIntValue("hide_team") >= 0) hideTeam = req.getIntValue("hide_team");
                ok(r);
                break;
            case "set_team_name":
                hostTeamName = str(req, "host_team");
                guestTeamName = str(req, "guest_team");
                ok(r);
                break;
            case "usage_info": {
                JSONObject s = new JSONObject();
                s.put("total", storageTotal);
                s.put("used", storageUsed);
                s.put("free", storageTotal - storageUsed);
                r.put("s", s);
                r.put("e", energy);
                r.put("t", temperature);
                r.put("charging", charging);
                ok(r);
                break;
            }
            case "storage_info":
                r.put("total", storageTotal);
                r.put("used", storageUsed);
                r.put("free", storageTotal - storageUsed);
                ok(r);
                break;
            case "energy_info":
                r.put("free", energy);
                ok(r);
                break;
            case "software_info":
                ok(r);
                r.put("idle_v", version);
                r.put("daemon_v", version);
                r.put("rkipc_v", version);
                break;
            case "record_start":
                if (recording) {
                    r.put("r", "recording");
                } else if (storageTotal - storageUsed <= 0) {
                    r.put("r", "no storage");
                } else {
                    recording = true;
                    recordInfo = (JSONObject) req.clone();
                    recordInfo.remove("c");
                    recordName = str(req, "vn");
                    recordStart = System.currentTimeMillis();
                    liveCid = str(req, "live_cid");
                    hostTeamName = str(req, "host_team");
                    guestTeamName = str(req, "guest_team");
                    hostGoal = 0;
                    guestGoal = 0;
                    stats.clear();
                    ok(r);
                }
                break;
            case "record_stop":
                if (!recording) {
                    r.put("r", "not recording");
                } else {
                    recording = false;
                    String dir = "/videos/" + (recordName.isEmpty() ? "v" + recordStart : recordName);
                    List<String> list = new ArrayList<>();
                    list.add(FULL_VIDEO);
                    list.add("thumb.jpg");
                    files.put(dir, list);
                    fileTimes.put(dir, recordStart);
                    sizes.put(dir + "/" + FULL_VIDEO, (System.currentTimeMillis() - recordStart) / 1000 * BYTES_PER_SECOND);
                    ok(r);
                }
                break;
            case "record_status":
                r.putAll(recordInfo);
                ok(r);
                r.put("fec_fn", FULL_VIDEO);
                r.put("training_mode", trainingMode ? 1 : 0);
                r.put("st", recording ? 1 : 0);
                r.put("vn", recordName);
                r.put("vt", recordStart);
                r.put("duration", recording ? (int) ((System.currentTimeMillis() - recordStart) / 1000) : 0);
                r.put("host_goal", hostGoal);
                r.put("guest_goal", guestGoal);
                r.put("label", label);
                r.put("live_cid", liveCid);
                r.put("host_team", hostTeamName);
                r.put("guest_team", guestTeamName);
                break;
            case "live_status": {
                ok(r);
                JSONArray urls = new JSONArray();
                for (String u : liveUrls) {
                    JSONObject o = new JSONObject();
                    o.put("url", u);
                    o.put("st", 1);
                    urls.add(o);
                }
                r.put("fec_live", liveUrls.isEmpty() ? 0 : 1);
                r.put("fec_live_urls", urls);
                JSONArray avs = new JSONArray();
                if (!avsLiveUrl.isEmpty()) {
                    JSONObject o = new JSONObject();
                    o.put("url", avsLiveUrl);
                    o.put("st", 1);
                    avs.add(o);
                }
                r.put("avs_live", avs.isEmpty() ? 0 : 1);
                r.put("avs_live_urls", avs);
                break;
            }
            case "add_fec_live_url":
                if (req.getString("url") != null) liveUrls.add(req.getString("url") + str(req, "key"));
                ok(r);
                break;
            case "remove_fec_live_url":
                liveUrls.remove(req.getString("url") + str(req, "key"));
                ok(r);
                break;
            case "remove_all_fec_live":
                liveUrls.clear();
                ok(r);
                break;
            case "set_avs_rtmp_url":
                avsLiveUrl = str(req, "url");
                ok(r);
                break;
            case "fec_preview_start":
                fecPreview = true;
                ok(r);
                break;
            case "fec_preview_stop":
                fecPreview = false;
                ok(r);
                break;
            case "rkipc_start":
                rkipc = true;
                ok(r);
                break;
            case "rkipc_stop":
                rkipc = false;
                ok(r);
                break;
            case "start_usb":
            case "stop_usb":
                if (!signatureValid(req)) {
                    r.put("r", "auth_fail");
                    break;
                }
                usb = "start_usb".equals(c);
                ok(r);
                break;
            case "videolist": {
                JSONArray videos = new JSONArray();
                for (Map.Entry<String, List<String>> e : files.entrySet()) {
                    JSONObject v = new JSONObject();
                    v.put("path", e.getKey());
                    v.put("thumb", "thumb.jpg");
                    // the recording's start, "yyyy-MM-dd HH:mm:ss" as the app parses it
                    v.put("time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                            .format(new java.util.Date(fileTimes.getOrDefault(e.getKey(), startedAt))));
                    v.put("competition_name", e.getKey().substring(e.getKey().lastIndexOf('/') + 1));
                    int[] count = new int[VIDEO_TYPES.length];
                    for (String f : e.getValue()) {
                        if (videoType(f) >= 0) count[videoType(f)]++;
                    }
                    v.put("full_video_number", count[0]);
                    v.put("playback_number", count[1]);
                    v.put("highlights_number", count[2]);
                    v.put("home_goals", count[3]);
                    v.put("away_goals", count[4]);
                    v.put("ai_highlights_number", count[5]);
                    videos.add(v);
                }
                r.put("videos", videos);
                ok(r);
                break;
            }
            case "video_detail_list": {
                String p = str(req, "p");
                JSONArray videos = new JSONArray();
                List<String> list = files.get(p);
                if (list != null) {
                    for (String f : list) {
                        if (videoType(f) < 0) continue;
                        String thumb = f.substring(0, f.lastIndexOf('.')) + ".jpg";
                        long size = sizes.getOrDefault(p + "/" + f, 0L);
                        JSONObject v = new JSONObject();
                        v.put("path", p);
                        v.put("link", p + "/" + f);
                        v.put("name", f);
                        v.put("type", videoType(f));
                        v.put("size", size);
                        v.put("duration", size / BYTES_PER_SECOND);
                        v.put("thumb", p + "/" + (list.contains(thumb) ? thumb : "thumb.jpg"));
                        videos.add(v);
                    }
                }
                r.put("videos", videos);
                ok(r);
                break;
            }
            case "video_delete":
                r.put("r", files.remove(str(req, "path")) != null ? "ok" : "not found");
                break;
            case "video_delete_sub": {
                List<String> list = files.get(str(req, "path"));
                if (list == null) {
                    r.put("r", "not found");
                } else {
                    JSONArray sub = req.getJSONArray("sub");
                    if (sub != null) {
                        for (Object f : sub) list.remove(String.valueOf(f));
                    }
                    ok(r);
                }
                break;
            }
            case "get_ota_status":
                if (otaStatus == 3 && (!wifiSsid.isEmpty() || simOn || ethUp)) {
                    askBackendForFirmware();
                }
                r.put("st", otaStatus);
                r.put("progress", otaProgress);
                r.put("version", otaVersion);
                r.put("version_code", otaVersionCode);
                break;
            case "start_ota_download":
                if (otaStatus == 4 || otaStatus == 6) {
                    otaStatus = 7;
                    otaProgress = 100;
                    ok(r);
                } else {
                    r.put("r", "nothing to download");
                    r.put("ec", 1);
                }
                break;
            case "start_ota":
                if (otaStatus == 7) {
                    otaStatus = 9;
                    version = otaVersion;
                    versionCode = otaVersionCode;
                    r.put("r", "ota started");
                } else {
                    r.put("r", "not downloaded");
                }
                break;
            case "poweroff":
                poweredOn = false;
                ok(r);
                break;
            case "restart":
                ok(r);
                break;
            case "get_plan_usage":
                ok(r);
                r.put("record_used", 0);
                r.put("rtmp_used", 0);
                break;
            case "auto_upload_status":
                ok(r);
                r.put("st", autoUploading ? 1 : 0);
                r.put("progress", 0);
                r.put("force_end", 0);
                r.put("has_upload", autoUploading ? 1 : 0);
                r.put("failed", new JSONArray());
                break;
            case "start_auto_upload":
                autoUploading = true;
                ok(r);
                break;
            case "stop_auto_upload":
                autoUploading = false;
                ok(r);
                break;
            case "postproc_state":
                r.put("wait", new JSONArray(new ArrayList<>(postprocWait)));
                r.put("ongoing", new JSONArray(new ArrayList<>(postprocOngoing)));
                r.put("done", new JSONArray(new ArrayList<>(postprocDone)));
                r.put("error", new JSONArray());
                break;
            case "start_postproc":
                if (postprocWait.isEmpty()) {
                    r.put("r", "nothing to clip");
                } else {
                    postprocOngoing.addAll(postprocWait);
                    postprocWait.clear();
                    postprocProgress = 0;
                    ok(r);
                }
                break;
            case "postproc_progress":
                // each query finds the clipping half a step further; -1 once it is done
                if (postprocOngoing.isEmpty()) {
                    r.put("progress", -1);
                } else {
                    postprocProgress += 50;
                    r.put("progress", postprocProgress);
                    if (postprocProgress >= 100) {
                        postprocDone.addAll(postprocOngoing);
                        postprocOngoing.clear();
                    }
                }
                break;
            case "get_stat_list":
                ok(r);
                r.put("stats", JSONArray.parseArray(stats.toJSONString()));
                break;
            case "set_label":
                label = str(req, "label");
                ok(r);
                break;
            case "add_stat":
            case "add_score":
            case "add_score_stat": {
                // a stat marks a moment of the recording: with none running it is refused
                if (!recording) {
                    r.put("r", "not recording");
                    break;
                }
                int host = req.getIntValue("host_team");
                int type = req.getIntValue("type");
                boolean goal = isGoal(type);
                if (goal && host == 1) hostGoal++;
                if (goal && host != 1) guestGoal++;
                JSONObject stat = new JSONObject();
                stat.put("id", req.getString("id") == null || req.getString("id").isEmpty() ? "s" + (stats.size() + 1) : req.getString("id"));
                stat.put("host", host);
                stat.put("type", type);
                stat.put("name", str(req, "n"));
                stat.put("time", (int) ((System.currentTimeMillis() - recordStart) / 1000));
                stat.put("ori_seq", stats.size());
                stat.put("mark_name", str(req, "mark_name"));
                stat.put("mark_id", str(req, "mark_id"));
                stats.add(stat);
                ok(r);
                r.put("host_team", host);
                r.put("type", type);
                r.put("id", stat.getString("id"));
                r.put("host_goal", hostGoal);
                r.put("guest_goal", guestGoal);
                break;
            }
            case "remove_score":
            case "remove_stat": {
                // the side's last stat of the type (remove_score: a goal, type 0)
                int host = req.getIntValue("host_team");
                int type = req.getIntValue("type");
                for (int i = stats.size() - 1; i >= 0; i--) {
                    JSONObject stat = stats.getJSONObject(i);
                    if (stat.getIntValue("host") == host && stat.getIntValue("type") == type) {
                        stats.remove(i);
                        r.put("id", stat.getString("id"));
                        break;
                    }
                }
                boolean goal = isGoal(type);
                if (goal && host == 1 && hostGoal > 0) hostGoal--;
                if (goal && host != 1 && guestGoal > 0) guestGoal--;
                ok(r);
                r.put("host_team", host);
                r.put("type", type);
                r.put("host_goal", hostGoal);
                r.put("guest_goal", guestGoal);
                break;
            }
            case "set_video_name":
                recordName = str(req, "vn");
                ok(r);
                break;
            case "edit_stat": {
                // the seq-th stat of the side (of the type; any type for -1): its time set, or removed
                int host = req.getIntValue("host_team");
                int type = req.getIntValue("type");
                int remove = req.getIntValue("remove");
                r.put("type", type);
                for (int i = 0, n = 0; i < stats.size(); i++) {
                    JSONObject stat = stats.getJSONObject(i);
                    if (stat.getIntValue("host") != host || (type != -1 && stat.getIntValue("type") != type) || n++ != req.getIntValue("seq")) continue;
                    int t = stat.getIntValue("type");
                    if (remove == 1) {
                        stats.remove(i);
                        if (isGoal(t) && host == 1 && hostGoal > 0) hostGoal--;
                        if (isGoal(t) && host != 1 && guestGoal > 0) guestGoal--;
                    } else {
                        stat.put("time", req.getIntValue("time"));
                    }
                    r.put("type", t);
                    r.put("id", stat.getString("id"));
                    break;
                }
                ok(r);
                r.put("host_team", host);
                r.put("remove", remove);
                r.put("time", req.getIntValue("time"));
                r.put("host_goal", hostGoal);
                r.put("guest_goal", guestGoal);
                break;
            }
            case "clear_score": {
                // every stat of the side goes, and its goals with them
                int host = req.getIntValue("host_team");
                stats.removeIf(s -> ((JSONObject) s).getIntValue("host") == host);
                if (host == 1) hostGoal = 0; else guestGoal = 0;
                ok(r);
                r.put("host_team", host);
                r.put("type", 0);
                r.put("host_goal", hostGoal);
                r.put("guest_goal", guestGoal);
                break;
            }
            case "factory_test_fast_charge":
                r.put("charge", charging);
                break;
            case "set_watermark":
                watermark = str(req, "bmp");
                ok(r);
                break;
            case "delete_watermark":
                watermark = "";
                ok(r);
                break;
            case "pause_match_time":
            case "resume_match_time":
                matchTimePaused = "pause_match_time".equals(c);
                ok(r);
                break;
            case "set_training_mode":
                trainingMode = req.getBooleanValue("on");
                ok(r);
                break;
            case "roi_op":
                roiOp = req.getIntValue("op");
                ok(r);
                break;
            case "factory_test_arecord_start":
            case "factory_test_arecord_stop":
                if (req.containsKey("p")) arecordPath = str(req, "p");
                r.put("path", arecordPath);
                ok(r);
                break;
            case "beep":
            case "upload_calib":
            case "upload_log":
            case "factory_test_ping":
            case "factory_test_fan":
            case "factory_test_light":
            case "factory_test_audio_start":
            case "factory_test_audio_stop":
                // done at once: nothing kept
                ok(r);
                break;
            default:
                r.put("r", "unknown command");
                break;
        }
        return r.toJSONString();
    }

    /** Asks the backend for the latest firmware; one newer than the installed version becomes downloadable. */
    private void askBackendForFirmware() {
        try (java.io.InputStream in = new java.net.URL(backendUrl + "device/ota/version").openStream()) {
            JSONObject latest = JSONObject.parseObject(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8)).getJSONObject("data");
            if (latest != null && latest.getIntValue("versionCode") > versionCode) {
                otaVersion = latest.getString("version");
                otaVersionCode = latest.getIntValue("versionCode");
                otaStatus = 4;
                otaProgress = 0;
            }
        } catch (java.io.IOException e) {
            // the backend cannot be reached: nothing learnt
        }
    }

    /** Stat types that are goals (they change the score). */
    private static boolean isGoal(int type) {
        return type == 0 || type == 4 || type == 8 || type == 9 || type == 10;
    }

    /** The type of a video file by its name (VIDEO_TYPES), or -1 for a file that is no video. */
    private static int videoType(String file) {
        for (int t = 0; t < VIDEO_TYPES.length && file.endsWith(".mp4"); t++) {
            if (file.startsWith(VIDEO_TYPES[t])) return t;
        }
        return -1;
    }

    /** The camera (re)started: poweron goes out unasked. */
    public void emitPowerOn() {
        synchronized (this) {
            poweredOn = true;
        }
        emit("{\"c\":\"poweron\"}");
    }

    /** The camera's power button: poweroff goes out unasked. */
    public void emitPowerOff() {
        synchronized (this) {
            poweredOn = false;
        }
        emit("{\"c\":\"poweroff\"}");
    }

    /** The camera's storage ran low while recording: it stops, and stop_record_coz_low_storage goes out unasked. */
    public void emitRecordStoppedOnLowStorage() {
        synchronized (this) {
            recording = false;
        }
        emit("{\"c\":\"stop_record_coz_low_storage\"}");
    }

    /** The camera's networks changed (sim / wifi up flags). */
    public void emitNetChanged() {
        int sim;
        int wifi;
        synchronized (this) {
            sim = simOn ? 1 : 0;
            wifi = wifiSsid.isEmpty() ? 0 : 1;
        }
        emit("{\"c\":\"net_changed\",\"sim\":" + sim + ",\"wifi\":" + wifi + "}");
    }

    private void emit(String json) {
        Consumer<String> listener;
        synchronized (this) {
            listener = unsolicitedListener;
        }
        if (listener != null) {
            listener.accept(json);
        }
    }

    private void putDeviceInfo(JSONObject r) {
        ok(r);
        r.put("dn", name);
        r.put("did", deviceId);
        r.put("mac", bluetoothId);
        r.put("act", active ? 1 : 0);
        if (bindTime > 0) r.put("bind_time", bindTime);
        r.put("acc", account);
        r.put("volume", volume);
        r.put("v", version);
        // the firmware installed (the app compares the backend's latest against it)
        r.put("ota_version", version);
        r.put("ota_version_code", versionCode);
        nonce = Long.toHexString(System.nanoTime());
        r.put("nonce", nonce);
        r.put("adb", 0);
        r.put("auto_upload", settings.get("auto_upload"));
        r.put("def_synced", 1);
        r.put("_t", System.currentTimeMillis());
    }

    private void putNetwork(JSONObject r) {
        ok(r);
        boolean wifiUp = !wifiSsid.isEmpty();
        r.put("reachable", wifiUp || simOn || ethUp ? 1 : 0);
        JSONObject wifi = new JSONObject();
        wifi.put("st", wifiUp ? 1 : 0);
        wifi.put("s", wifiSsid);
        wifi.put("ip", wifiIp);
        r.put("wifi", wifi);
        JSONObject eth = new JSONObject();
        eth.put("st", ethUp ? 1 : 0);
        eth.put("ip", ethUp ? "192.168.2.88" : "");
        r.put("eth", eth);
        JSONObject sim = new JSONObject();
        sim.put("st", simOn ? 1 : 0);
        sim.put("ip", simOn ? "10.0.0.88" : "");
        sim.put("has_card", simCard ? 1 : 0);
        sim.put("connected", simOn ? 1 : 0);
        sim.put("rssi_lv", simOn ? 3 : 0);
        sim.put("imei", "860000000000001");
        sim.put("iccid", simCard ? "89860000000000000001" : "");
        sim.put("apn", apn);
        r.put("sim", sim);
        JSONObject ap = new JSONObject();
        ap.put("s", apSsid);
        ap.put("p", apPassword);
        ap.put("st", apOn ? 1 : 0);
        r.put("ap", ap);
        r.put("http", 1);
        r.put("_t", System.currentTimeMillis());
    }

    /**
     * A signed command carries _t and _c = md5 of the keys c, _t, dn, did, mac, acc sorted, each
     * followed by its value, then the nonce of the last deviceinfo.
     */
    private boolean signatureValid(JSONObject req) {
        java.util.TreeMap<String, String> p = new java.util.TreeMap<>();
        p.put("c", req.getString("c"));
        p.put("_t", req.getString("_t"));
        p.put("dn", name);
        p.put("did", deviceId);
        p.put("mac", bluetoothId);
        p.put("acc", account);
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : p.entrySet()) {
            sb.append(e.getKey()).append(e.getValue());
        }
        sb.append(nonce);
        try {
            byte[] d = java.security.MessageDigest.getInstance("MD5").digest(sb.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : d) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString().equals(req.getString("_c"));
        } catch (java.security.NoSuchAlgorithmException e) {
            return false;
        }
    }

    private static void ok(JSONObject r) {
        r.put("r", "ok");
    }

    private static String str(JSONObject req, String key) {
        String v = req.getString(key);
        return v == null ? "" : v;
    }
}
