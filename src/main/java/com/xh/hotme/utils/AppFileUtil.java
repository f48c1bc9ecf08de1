/*
 * Maps app data to files and reads and writes them as UTF-8 text. Named files all go through
 * getNamedFile into a "json" folder under the internal files dir, with keys built from a prefix
 * plus a phone number or device id. JSON values are written with Gson and read back through
 * fromJson, which turns a missing, empty or malformed file into null; the list loaders then turn
 * null into an empty list. The match list is changed by loading it whole, editing it and writing
 * it all back. I/O errors are logged and swallowed: a failed write is silent and a failed read
 * yields "".
 */
package com.xh.hotme.utils;

import android.content.Context;
import android.os.Environment;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.xh.hotme.HotmeApplication;
import com.xh.hotme.bean.CameraVideoDetailListBean;
import com.xh.hotme.bean.CameraVideoListBean;
import com.xh.hotme.bean.DeviceSettingResultBean;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The app's files. Named text files (saveString/saveJson/loadStringFromFile) live in the app's
 * private "json" folder; downloaded camera files live under the Weldarel download root.
 */
public class AppFileUtil {

    private static final String TAG = "AppFileUtil";

    /**
     * The name of the file that holds the list of all downloaded matches.
     */
    private static final String ALL_DEVICES = "all_devices";

    private static Context context() {
        // Uses the application context, so no caller needs to pass one in.
        return HotmeApplication.getAppContext();
    }

    /** The app's external files folder, or its internal one when there is no external storage. */
    public static File getAppDir() {
        // getExternalFilesDir returns null when shared storage is unavailable, hence the internal
        // fallback.
        File dir = context().getExternalFilesDir(null);
        if (dir == null) {
            dir = context().getFilesDir();
        }
        return dir;
    }

    /** Where files fetched from the cameras are stored, one folder per camera below it. */
    public static String getWeldarelDownloadRoot() {
        File root = new File(getAppDir(), "weldarel");
        // The folder is created on first use, and its path is returned whether or not mkdirs
        // succeeded.
        if (!root.exists()) {
            root.mkdirs();
        }
        return root.getAbsolutePath();
    }

    /** The app's download folder (saved images). */
    public static String getDownloadDirectory() {
        File dir = context().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            // Unlike the other folders, this fallback folder is not created here.
            dir = new File(getAppDir(), Environment.DIRECTORY_DOWNLOADS);
        }
        return dir.getAbsolutePath();
    }

    private static File getApkDir() {
        File dir = new File(getAppDir(), "apk");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /** The installer file for the package url; suffix tells versions apart (e.g. "_1.2.0"). */
    public static String getApkFilePath(String url, String suffix) {
        // The name is the url's hashCode in hex plus the suffix. A url hashing to -1 gives
        // "ffffffff_1.2.0.apk", and a null url hashes as the text "null".
        return new File(getApkDir(), Integer.toHexString(String.valueOf(url).hashCode()) + suffix + ".apk").getAbsolutePath();
    }

    /** The file an installer is downloaded to before it is renamed to its apk path. */
    public static String getApkFileTempPath(String key) {
        // The temp name has no version suffix, so every download for the same key uses the same
        // .tmp file.
        return new File(getApkDir(), Integer.toHexString(String.valueOf(key).hashCode()) + ".tmp").getAbsolutePath();
    }

    private static File getNamedFile(String name) {
        // Always under the internal files dir, not getAppDir, so these files do not depend on
        // external storage.
        File dir = new File(context().getFilesDir(), "json");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, name);
    }

    public static void saveString(String content, String name) {
        writeFile(getNamedFile(name), content);
    }

    public static void saveJson(String json, String name) {
        saveString(json, name);
    }

    /** The named file's text; "" when it does not exist or cannot be read. */
    public static String loadStringFromFile(String name) {
        return readFile(getNamedFile(name));
    }

    public static boolean deleteFile(String name) {
        // Returns false when the file is missing or cannot be deleted.
        return getNamedFile(name).delete();
    }

    private static void writeFile(File file, String content) {
        File parent = file.getParentFile();
        // The parent folder is needed for match video lists, which live outside the json folder.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // FileOutputStream truncates an existing file, so each save replaces the whole content; a
        // null content is written as the text "null".
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(String.valueOf(content).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            AppTrace.e(TAG, "write " + file + ": " + e.getLocalizedMessage());
        }
    }

    private static String readFile(File file) {
        if (!file.exists()) {
            return "";
        }
        try (InputStream in = new FileInputStream(file)) {
            // The buffer is sized from the file's length when the file is opened.
            byte[] data = new byte[(int) file.length()];
            int off = 0;
            int n;
            // read may return fewer bytes than asked for, so the loop continues until the buffer
            // is full or the stream ends.
            while (off < data.length && (n = in.read(data, off, data.length - off)) != -1) {
                off += n;
            }
            // Only the bytes actually read are decoded, so a file that shrank during the read
            // yields its shorter text.
            return new String(data, 0, off, StandardCharsets.UTF_8);
        } catch (IOException e) {
            AppTrace.e(TAG, "read " + file + ": " + e.getLocalizedMessage());
            return "";
        }
    }

    private static <T> T fromJson(String json, Type type) {
        // readFile returns "" for a missing file, so that case gives null here instead of going
        // through Gson.
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return new Gson().fromJson(json, type);
        } catch (JsonSyntaxException e) {
            AppTrace.e(TAG, e.getLocalizedMessage());
            return null;
        }
    }

    // ---- bound devices, per user

    public static String getBindDeviceInfo(String phone) {
        // Each phone number has its own file.
        return loadStringFromFile("bind_device_" + phone);
    }

    public static void saveBindDeviceInfo(String phone, String bindInfo) {
        saveString(bindInfo, "bind_device_" + phone);
    }

    // ---- camera settings

    private static final Type CONFIG_MAP = new TypeToken<Map<String, DeviceSettingResultBean>>() {}.getType();

    public static void saveProprietaryDeviceConfig(String deviceId, Map<String, DeviceSettingResultBean> config) {
        saveJson(new Gson().toJson(config), "device_config_" + deviceId);
    }

    /** null when the camera has no saved settings. */
    public static Map<String, DeviceSettingResultBean> loadProprietaryDeviceConfig(String deviceId) {
        return fromJson(loadStringFromFile("device_config_" + deviceId), CONFIG_MAP);
    }

    public static void saveProprietaryDeviceDefaultConfig(String deviceId, Map<String, DeviceSettingResultBean> config) {
        saveJson(new Gson().toJson(config), "device_default_config_" + deviceId);
    }

    /** null when the camera has no saved defaults. */
    public static Map<String, DeviceSettingResultBean> loadProprietaryDeviceDefaultConfig(String deviceId) {
        return fromJson(loadStringFromFile("device_default_config_" + deviceId), CONFIG_MAP);
    }

    public static void saveGlobalTestDeviceDefaultConfig(Map<String, DeviceSettingResultBean> config) {
        saveJson(new Gson().toJson(config), "global_test_default_config");
    }

    public static Map<String, DeviceSettingResultBean> loadGlobalTestDeviceDefaultConfig() {
        return fromJson(loadStringFromFile("global_test_default_config"), CONFIG_MAP);
    }

    public static void saveGlobalNormalDeviceDefaultConfig(Map<String, DeviceSettingResultBean> config) {
        saveJson(new Gson().toJson(config), "global_normal_default_config");
    }

    public static Map<String, DeviceSettingResultBean> loadGlobalNormalDeviceDefaultConfig() {
        return fromJson(loadStringFromFile("global_normal_default_config"), CONFIG_MAP);
    }

    // ---- downloaded matches: one list of all matches, and one video list per match

    /** All downloaded matches; empty when none are saved. */
    public static List<CameraVideoListBean.VideosBean> loadAllDevicesJson() {
        List<CameraVideoListBean.VideosBean> list = fromJson(loadStringFromFile(ALL_DEVICES),
                new TypeToken<List<CameraVideoListBean.VideosBean>>() {}.getType());
        // A fresh empty list lets callers add to it and save it without a null check.
        return list == null ? new ArrayList<>() : list;
    }

    public static void saveAllDevicesJson(List<CameraVideoListBean.VideosBean> list) {
        saveJson(new Gson().toJson(list), ALL_DEVICES);
    }

    private static boolean sameMatch(CameraVideoListBean.VideosBean a, CameraVideoListBean.VideosBean b) {
        // All three fields must match, ignoring case; a null field on the first bean never
        // matches. For example, deviceId "ABC" matches "abc".
        return a.deviceId != null && a.deviceId.equalsIgnoreCase(b.deviceId)
                && a.competition_name != null && a.competition_name.equalsIgnoreCase(b.competition_name)
                && a.path != null && a.path.equalsIgnoreCase(b.path);
    }

    /** Drops the match (same device, name and path) from the list of all matches. */
    public static void removeDeviceBean(CameraVideoListBean.VideosBean bean) {
        List<CameraVideoListBean.VideosBean> list = loadAllDevicesJson();
        // The loop walks backwards so that removing an entry does not shift indices not yet
        // visited; every duplicate is removed.
        for (int i = list.size() - 1; i >= 0; i--) {
            if (sameMatch(list.get(i), bean)) {
                list.remove(i);
            }
        }
        saveAllDevicesJson(list);
    }

    /** Stores bean in place of the saved entry for the same match. */
    public static void replaceDeviceBean(CameraVideoListBean.VideosBean bean) {
        List<CameraVideoListBean.VideosBean> list = loadAllDevicesJson();
        // Every matching entry is replaced. If none matches, the list is saved unchanged and the
        // bean is not added.
        for (int i = 0; i < list.size(); i++) {
            if (sameMatch(list.get(i), bean)) {
                list.set(i, bean);
            }
        }
        saveAllDevicesJson(list);
    }

    /** The match's video list file, beside the match's video folder. */
    public static String getDeviceVideoJsonFile(CameraVideoListBean.VideosBean bean) {
        // VideoFileUtil's folder path plus ".json", so ".../match1" gives ".../match1.json", a
        // sibling of the folder.
        return VideoFileUtil.getVideoDirPath(bean) + ".json";
    }

    /** The match's videos; empty when none are saved. */
    public static List<CameraVideoDetailListBean.VideosBean> loadDeviceVideoJson(CameraVideoListBean.VideosBean bean) {
        // The file is read by full path with readFile, not through getNamedFile, because it sits
        // next to the videos and not in the json folder.
        List<CameraVideoDetailListBean.VideosBean> list = fromJson(readFile(new File(getDeviceVideoJsonFile(bean))),
                new TypeToken<List<CameraVideoDetailListBean.VideosBean>>() {}.getType());
        return list == null ? new ArrayList<>() : list;
    }

    public static void saveDeviceVideoJson(CameraVideoListBean.VideosBean bean, List<CameraVideoDetailListBean.VideosBean> videos) {
        // writeFile creates the match's parent folder if it does not exist yet.
        writeFile(new File(getDeviceVideoJsonFile(bean)), new Gson().toJson(videos));
    }
}
