/*
 * Keeps the selected camera in the static currentCamera and answers most device queries from it:
 * identity, network state, usage data, OTA info and request signing. getConfigValue resolves each
 * setting in layers. It checks the device's saved overrides first, then that device's server
 * defaults, then a global test or normal table chosen by isStDevice; the MBR and flag helpers
 * parse its result. Device info, the history list and the last device id go to PrefsUtil, and
 * config maps go to files through AppFileUtil. ApiUtil callbacks refresh the defaults
 * asynchronously. selectCamera must run before setDeviceInfo, because setDeviceInfo ignores calls
 * while no camera is selected and getDeviceId stays null until deviceInfo is set.
 */
package com.xh.hotme.camera;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.xh.hotme.bean.BindDeviceBean;
import com.xh.hotme.bean.CameraInfo;
import com.xh.hotme.bean.DeviceInfo;
import com.xh.hotme.bean.DeviceSettingMbrBean;
import com.xh.hotme.bean.DeviceSettingResultBean;
import com.xh.hotme.bean.DeviceUsageInfo;
import com.xh.hotme.bean.NetworkBean;
import com.xh.hotme.bean.OTAVersionInfo;
import com.xh.hotme.bluetooth.bean.UpdateSettingsRequestBean;
import com.xh.hotme.utils.AppFileUtil;
import com.xh.hotme.utils.AppTrace;
import com.xh.hotme.utils.Constants;
import com.xh.hotme.utils.GsonUtil;
import com.xh.hotme.utils.ListUtil;
import payment.Md5Util;
import com.xh.hotme.utils.PrefsUtil;

import api.ApiUtil;
import api.DeviceApiManager;


import callback.ApiCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 设备管理，处理设备信息的增删查改等
 */
public class DeviceManager {

    /**
     * Shared by nearly every method here. It is null until selectCamera runs and after
     * clearCamera. Its deviceInfo is filled at selection only when a saved copy exists under the
     * Bluetooth ID.
     */
    public static CameraInfo currentCamera;

    /**
     * Keyed by device_id. setDeviceInfo checks it through hasOtaVersion so that the server is
     * asked once per device until clearOtaVersions runs.
     */
    public static final Map<String, OTAVersionInfo> otaVersions = new HashMap<>();

    /**
     * 通用测试设备默认设置
     */
    public static Map<String, DeviceSettingResultBean> globalTestConfig = null;

    /**
     * 通用正式设备默认设置
     */
    public static Map<String, DeviceSettingResultBean> globalNormalConfig = null;

    /**
     * 专有设备默认设置，key为设备ID
     */
    public static final Map<String, Map<String, DeviceSettingResultBean>> defaultProprietaryConfigs = new HashMap<>();

    /**
     * 当前设备的专有设置，key为设备ID
     */
    public static final Map<String, Map<String, DeviceSettingResultBean>> proprietaryConfigs = new HashMap<>();

    public static final Map<String, Boolean> boolFlags = new HashMap<>();

    /**
     * 清空OTA版本缓存
     */
    public static void clearOtaVersions() {
        otaVersions.clear();
    }

    /**
     * When rewoo_video_analysis is enabled, returns rewoo_avs_mbr through getIntConfig, which
     * gives 0 if that value is missing. Otherwise it scans the rewoo_mbr JSON list. motionType 2
     * matches the first entry whatever its types; any other value needs both motion_type and
     * place_type to match. The first match decides the result, and a null mbr there ends the scan
     * with -1. Example: entries (motion 1, place 3, avs 800) and (0, 3, avs 500) give 500 for
     * (0,3), 800 for (2, any) and -1 for (0,4).
     */
    public static int getAvsMbr(int motionType, int place_type) {
        if (DeviceManager.isConfigEnabled("rewoo_video_analysis")) {
            return DeviceManager.getIntConfig("rewoo_avs_mbr");
        }
        String configData = DeviceManager.getConfigValue("rewoo_mbr");
        if (TextUtils.isEmpty(configData)) {
            return -1;
        }
        List<DeviceSettingMbrBean> mbrList = GsonUtil.fromJsonToList(
                configData, DeviceSettingMbrBean.class);
        if (!mbrList.isEmpty()) {
            for (DeviceSettingMbrBean bean : mbrList) {
                if (motionType == 2 || (bean.place_type == place_type && motionType == bean.motion_type)) {
                    if (bean.mbr != null) {
                        return bean.mbr.avs_video_mbr;
                    } else {
                        break;
                    }
                }
            }
        }
        return -1;
    }

    /**
     * Uses the same first-match rule as getAvsMbr, but reads fec_video_mbr and has no
     * video-analysis shortcut. Returns -1 for an empty config, no match, or a matched entry
     * without mbr.
     */
    public static int getFecVideoMbr(int motionType, int place_type) {
        String configData = DeviceManager.getConfigValue("rewoo_mbr");
        if (TextUtils.isEmpty(configData)) {
            return -1;
        }
        List<DeviceSettingMbrBean> mbrList = GsonUtil.fromJsonToList(configData, DeviceSettingMbrBean.class);
        for (DeviceSettingMbrBean bean : mbrList) {
            if (motionType == 2 || (bean.place_type == place_type && motionType == bean.motion_type)) {
                if (bean.mbr != null) {
                    return bean.mbr.fec_video_mbr;
                }
                break;
            }
        }
        return -1;
    }

    /**
     * Uses the same matching rule and -1 cases as getFecVideoMbr, reading live_mbr instead.
     */
    public static int getLiveMbr(int motionType, int place_type) {
        String configData = DeviceManager.getConfigValue("rewoo_mbr");
        if (TextUtils.isEmpty(configData)) {
            return -1;
        }
        List<DeviceSettingMbrBean> mbrList = GsonUtil.fromJsonToList(configData, DeviceSettingMbrBean.class);
        for (DeviceSettingMbrBean bean : mbrList) {
            if (motionType == 2 || (bean.place_type == place_type && motionType == bean.motion_type)) {
                if (bean.mbr != null) {
                    return bean.mbr.live_mbr;
                }
                break;
            }
        }
        return -1;
    }

    /**
     * 获取设备MBR列表
     */
    public static List<DeviceSettingMbrBean> getMbrList() {
        // Each call parses a fresh list, so editing it changes nothing until it is saved back, as
        // updateMbr does.
        String configData = DeviceManager.getConfigValue("rewoo_mbr");
        if (TextUtils.isEmpty(configData)) {
            return null;
        }
        return GsonUtil.fromJsonToList(configData, DeviceSettingMbrBean.class);
    }

    /**
     * With motionOnly, place_type is ignored. Example for motion 1, place 3 with entries (1,3),
     * (1,4), (0,3): motionOnly gives the two motion-1 entries, otherwise only (1,3). Returns null
     * without a rewoo_mbr config; otherwise the list may be empty.
     */
    public static List<DeviceSettingMbrBean> getMbrListFiltered(int motionType, int place_type, boolean motionOnly) {
        String configData = DeviceManager.getConfigValue("rewoo_mbr");
        if (TextUtils.isEmpty(configData)) {
            return null;
        }
        List<DeviceSettingMbrBean> mbrList = new ArrayList<>();
        for (DeviceSettingMbrBean bean : GsonUtil.fromJsonToList(configData, DeviceSettingMbrBean.class)) {
            if (motionOnly) {
                if (bean.motion_type == motionType) {
                    mbrList.add(bean);
                }
            } else {
                if (bean.motion_type == motionType && place_type == bean.place_type) {
                    mbrList.add(bean);
                }
            }
        }
        return mbrList;
    }

    /**
     * 根据蓝牙ID检查是否已绑定
     */
    public static boolean isBoundBluetooth(String bluetoothId) {
        boolean isBound = false;
        // Compares against the bound list held by app.ble.DeviceManager, ignoring case, and stops
        // at the first hit.
        List<BindDeviceBean> boundDevices = app.ble.DeviceManager.getBoundDevices();
        for (BindDeviceBean devBean : boundDevices) {
            if (devBean.getBluetoothUuid().equalsIgnoreCase(bluetoothId)) {
                isBound = true;
                break;
            }
        }
        return isBound;
    }

    public static void saveDeviceList(List<DeviceInfo> deviceList) {
        // The device_list key holds the history that saveToDeviceHistory keeps in
        // most-recent-first order.
        PrefsUtil.getInstance().saveStringUnchecked("device_list", GsonUtil.toJson(deviceList));
    }

    /**
     * Returns null both when nothing is stored and when the stored JSON cannot be parsed; the
     * parse error is only printed.
     */
    public static List<DeviceInfo> loadDeviceList() {
        String json = PrefsUtil.getInstance().getString2("device_list");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        List<DeviceInfo> deviceList = null;
        try {
            deviceList = new Gson().fromJson(json, new TypeToken<List<DeviceInfo>>() {
            }.getType());
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return deviceList;
    }

    public static boolean isConfigEnabled(String configKey) {
        String configData = getConfigValue(configKey);
        if (TextUtils.isEmpty(configData)) {
            return false;
        }
        // Only the exact strings "1" and "true" count as enabled, so "TRUE", "0" or a missing key
        // all give false.
        return "1".equals(configData) || "true".equals(configData);
    }

    public static DeviceInfo loadDeviceInfo(String deviceId) {
        // The key is "device_" plus the given id. selectCamera and setDeviceInfo pass the
        // Bluetooth ID, so these entries are keyed by Bluetooth ID, not by device_id.
        String json = PrefsUtil.getInstance().getString2("device_" + deviceId);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return GsonUtil.fromJson(json, DeviceInfo.class);
    }

    public static void saveDevice(String deviceId, DeviceInfo deviceInfo) {
        PrefsUtil.getInstance().saveStringUnchecked("device_" + deviceId, GsonUtil.toJson(deviceInfo));
    }

    /**
     * An empty ID means "the current camera". Otherwise the current camera is returned only if its
     * Bluetooth ID matches ignoring case, and null in every other case.
     */
    public static CameraInfo getCameraInfo(String bluetoothId) {
        if (TextUtils.isEmpty(bluetoothId)) {
            return currentCamera;
        } else {
            if (currentCamera != null && bluetoothId.equalsIgnoreCase(currentCamera.bluetoothId)) {
                return currentCamera;
            }
        }
        return null;
    }

    /**
     * <p>保存设置到专有配置中。
     * <p>Note:只专有设置以此进行备份，并更新内存。
     */
    public static void saveProprietaryConfig(String key, String value) {
        // Silently skipped until the current camera has a device_id. The key is added to or
        // replaced in this device's in-memory override map, so getConfigValue sees it at once. The
        // whole map is then written to file for later sessions.
        String deviceId = getDeviceId();
        if (TextUtils.isEmpty(deviceId)) return;
        Map<String, DeviceSettingResultBean> configMap = proprietaryConfigs.get(deviceId);
        if (configMap == null) {
            configMap = new HashMap<>();
            proprietaryConfigs.put(deviceId, configMap);
        }
        DeviceSettingResultBean bean = new DeviceSettingResultBean();
        bean.setConfigKey(key);
        bean.setConfigValue(value);
        configMap.put(key, bean);
        AppFileUtil.saveProprietaryDeviceConfig(deviceId, configMap);
    }

    /**
     * Returns 0 for a missing or non-integer value, e.g. "800" gives 800 and "8k" gives 0.
     */
    public static int getIntConfig(String configKey) {
        String configData = getConfigValue(configKey);
        if (TextUtils.isEmpty(configData)) {
            return 0;
        }
        try {
            return Integer.parseInt(configData);
        } catch (NumberFormatException e) {
        }
        return 0;
    }

    /**
     * Returns the same result as getDeviceIdOrLast: the current device_id, else the last saved id
     * (possibly ""). This differs from getDeviceId, which returns null instead.
     */
    public static String getCurrentDeviceId() {
        if (currentCamera != null && currentCamera.deviceInfo != null) {
            return currentCamera.deviceInfo.device_id;
        }
        return getDeviceIdOrLast();
    }

    public static String getDeviceIdOrLast() {
        if (currentCamera != null && currentCamera.deviceInfo != null) {
            return currentCamera.deviceInfo.device_id;
        }
        return getLastDeviceId();
    }

    public static String getConfigValue(String configKey) {
        // Returns null until the current camera has device info. For a key present in both the
        // override map and a global table, the override wins.
        String deviceId = getDeviceId();
        if (TextUtils.isEmpty(deviceId)) {
            return null;
        }

        //从文件读取专有设置
        if (!proprietaryConfigs.containsKey(deviceId)) {
            // Only a non-null map is cached, so a device with no override file is read from disk
            // again on later lookups.
            Map<String, DeviceSettingResultBean> configMap = AppFileUtil.loadProprietaryDeviceConfig(deviceId);
            if (configMap != null) {
                proprietaryConfigs.put(deviceId, configMap);
            }
        }

        if (proprietaryConfigs.containsKey(deviceId)) {
            Map<String, DeviceSettingResultBean> configMap = proprietaryConfigs.get(deviceId);
            DeviceSettingResultBean bean = configMap.get(configKey);
            if (bean != null) {
                return bean.getConfigValue();
            }
        }

        //从默认设置读取
        if (defaultProprietaryConfigs.containsKey(deviceId)) {
            Map<String, DeviceSettingResultBean> configMap = defaultProprietaryConfigs.get(deviceId);
            DeviceSettingResultBean bean = configMap.get(configKey);
            if (bean != null) {
                return bean.getConfigValue();
            }
        }

        //从全局设置读取
        if (isStDevice()) {
            if (globalTestConfig != null) {
                DeviceSettingResultBean bean = globalTestConfig.get(configKey);
                if (bean != null) {
                    return bean.getConfigValue();
                }
            }
        } else {
            if (globalNormalConfig != null) {
                DeviceSettingResultBean bean = globalNormalConfig.get(configKey);
                if (bean != null) {
                    return bean.getConfigValue();
                }
            }
        }

        return null;
    }

    /**
     * 加载通用默认设置
     */
    public static void loadDefaultConfigs() {
        // File copies fill the tables first, so lookups work before the requests below answer or
        // when they fail.
        if (globalTestConfig == null) {
            globalTestConfig = AppFileUtil.loadGlobalTestDeviceDefaultConfig();
        }
        if (globalNormalConfig == null) {
            globalNormalConfig = AppFileUtil.loadGlobalNormalDeviceDefaultConfig();
        }

        //请求最新默认配置
        ApiUtil.getDeviceSettingList("", 1, new ApiCallback<List<DeviceSettingResultBean>>() {

            @Override
            public void onFail(String code, String msg) {

            }

            @Override
            public void onSuccess(List<DeviceSettingResultBean> data) {
                if (globalTestConfig == null) {
                    globalTestConfig = new HashMap<>();
                }
                globalTestConfig.clear();
                for (DeviceSettingResultBean bean : data) {
                    globalTestConfig.put(bean.getConfigKey(), bean);
                }
                AppFileUtil.saveGlobalTestDeviceDefaultConfig(globalTestConfig);
            }

            @Override
            public void onFinish() {

            }
        });
        ApiUtil.getDeviceSettingList("", 2, new ApiCallback<List<DeviceSettingResultBean>>() {

            @Override
            public void onFail(String code, String msg) {

            }

            @Override
            public void onSuccess(List<DeviceSettingResultBean> data) {
                if (globalNormalConfig == null) {
                    globalNormalConfig = new HashMap<>();
                }
                globalNormalConfig.clear();
                for (DeviceSettingResultBean bean : data) {
                    globalNormalConfig.put(bean.getConfigKey(), bean);
                }
                AppFileUtil.saveGlobalNormalDeviceDefaultConfig(globalNormalConfig);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 加载专有默认设置
     */
    public static void loadProprietaryConfig() {
        // Does nothing until device info is set; setDeviceInfo calls this after storing it.
        if (getDeviceInfo() == null) {
            return;
        }
        String deviceId = getDeviceInfo().device_id;
        // The file cache is tried first. The server is asked only when neither memory nor file has
        // defaults for this device, using the same 1/2 type choice as the global tables. The
        // response is stored under the captured deviceId even if another camera was selected
        // meanwhile.
        if (!defaultProprietaryConfigs.containsKey(deviceId)) {
            Map<String, DeviceSettingResultBean> defConfigMap = AppFileUtil.loadProprietaryDeviceDefaultConfig(deviceId);
            if (defConfigMap != null) {
                defaultProprietaryConfigs.put(deviceId, defConfigMap);
            }
        }

        if (!defaultProprietaryConfigs.containsKey(deviceId)) {
            ApiUtil.getDeviceSettingList(deviceId, isStDevice() ? 1 : 2, new ApiCallback<List<DeviceSettingResultBean>>() {

                @Override
                public void onFail(String code, String msg) {

                }

                @Override
                public void onSuccess(List<DeviceSettingResultBean> data) {
                    Map<String, DeviceSettingResultBean> defConfigMap = new HashMap<>();
                    for (DeviceSettingResultBean bean : data) {
                        defConfigMap.put(bean.getConfigKey(), bean);
                    }
                    defaultProprietaryConfigs.put(deviceId, defConfigMap);
                    AppFileUtil.saveProprietaryDeviceDefaultConfig(deviceId, defConfigMap);
                }

                @Override
                public void onFinish() {

                }
            });
        }
    }

    /**
     * 选择设备
     */
    public static void selectCamera(String bluetoothId) {
        if (TextUtils.isEmpty(bluetoothId)) {
            return;
        }

        if (currentCamera != null) {
            //忽略处理重复设备ID
            if (bluetoothId.equalsIgnoreCase(currentCamera.bluetoothId)) {
                return;
            }
        }
        //重置当前设备
        currentCamera = null;
        // A new CameraInfo drops the previous camera's network, usage and device data.
        currentCamera = new CameraInfo(bluetoothId);
        //读取设备本地信息
        DeviceInfo device = loadDeviceInfo(bluetoothId);
        if (device != null) {
            currentCamera.deviceInfo = device;
            saveLastDeviceId(device.device_id);
        }
    }

    public static void clearCamera() {
        if (currentCamera != null) {
            currentCamera = null;
        }
    }

    /**
     * 历史记录中找到项移动到第一个，没找到添加到第一个
     */
    public static void saveToDeviceHistory(DeviceInfo deviceInfo) {
        // An entry with the same mac, ignoring case, is moved to the front; a new device is
        // inserted at the front. The break right after remove is needed, because continuing the
        // for-each over a modified ArrayList would throw ConcurrentModificationException. Any
        // exception is swallowed, so the stored history stays unchanged.
        try {
            List<DeviceInfo> deviceList = loadDeviceList();
            if (ListUtil.isNotEmpty(deviceList)) {
                for (DeviceInfo item : deviceList) {
                    if (item.mac.equalsIgnoreCase(deviceInfo.mac)) {
                        deviceList.remove(item);
                        break;
                    }
                }
                deviceList.add(0, deviceInfo);
                saveDeviceList(deviceList);
            } else {
                // This branch also runs for an empty list, which is reused; a new list is made
                // only for null.
                if (deviceList == null) {
                    deviceList = new ArrayList<>();
                }
                deviceList.add(0, deviceInfo);
                saveDeviceList(deviceList);
            }
        } catch (Throwable e) {
        }
    }

    public static String getDeviceName() {
        if (currentCamera != null && currentCamera.deviceInfo != null) {
            return currentCamera.deviceInfo.device_name;
        }
        // Returns a fixed default name while no device info is known.
        return "热我相机";
    }

    /**
     * 获取设备ID
     */
    public static String getDeviceId() {
        if (currentCamera != null && currentCamera.deviceInfo != null) {
            return currentCamera.deviceInfo.device_id;
        }
        return null;
    }

    public static String getBluetoothId() {
        if (currentCamera != null)
            return currentCamera.bluetoothId;
        // Returns "" rather than null when no camera is selected.
        return "";
    }

    /**
     * 记录最后一次连接的设备ID
     */
    public static void saveLastDeviceId(String deviceId) {
        PrefsUtil.getInstance().saveString("weldarel_last_device_id", deviceId);
    }

    public static String getLastDeviceId() {
        // Returns "" if no id was ever saved.
        return PrefsUtil.getInstance().getStringWithDefault("weldarel_last_device_id", "");
    }

    /**
     * Uses the same matching as getCameraInfo. Returns null when no camera is selected, the IDs
     * differ, or no network info has been set.
     */
    public static NetworkBean getNetworkInfo(String bluetoothId) {
        if (TextUtils.isEmpty(bluetoothId)) {
            if (currentCamera != null) {
                return currentCamera.deviceNetworkInfo;
            }
        } else {
            if (currentCamera != null && !TextUtils.isEmpty(bluetoothId) && bluetoothId.equalsIgnoreCase(currentCamera.bluetoothId)) {
                return currentCamera.deviceNetworkInfo;
            }
        }
        return null;
    }

    /**
     * 保存设备详细信息
     */
    public static void setDeviceInfo(DeviceInfo deviceInfo) {
        // Ignored while no camera is selected or for null info. The info is saved under the
        // Bluetooth ID and moved to the front of the history before the requests below start.
        if (currentCamera != null && deviceInfo != null) {
            currentCamera.deviceInfo = deviceInfo;
            saveDevice(currentCamera.bluetoothId, currentCamera.deviceInfo);
            saveToDeviceHistory(deviceInfo); //存储历史
            //请求OTA信息
            if (!DeviceManager.hasOtaVersion(getDeviceId())) {
                ApiUtil.getOtaVersion(new ApiCallback<OTAVersionInfo>() {
                    @Override
                    public void onFail(String code, String msg) {
                        AppTrace.d("getOTAVersion fail: code=" + code + ", msg=" + msg);
                    }

                    @Override
                    public void onSuccess(OTAVersionInfo data) {
                        DeviceManager.cacheOtaVersion(data);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
            }
            //绿维版本逻辑
            if (Constants.ROLE.equalsIgnoreCase("greenKeeper")) {
                ApiUtil.getCompetitionRecords(deviceInfo.device_id, null);
            }
            //加载专有设置
            loadProprietaryConfig();
        }
    }

    /**
     * 设备网络是否可达，无网络信息时视为可达
     */
    public static boolean isDeviceOnline() {
        if (currentCamera != null && currentCamera.deviceNetworkInfo != null) {
            return currentCamera.deviceNetworkInfo.isReachable();
        }
        return true;
    }

    /**
     * Null is accepted and clears the info, which makes isDeviceOnline report true again.
     */
    public static void setNetworkInfo(NetworkBean networkInfo) {
        if (currentCamera != null) {
            currentCamera.deviceNetworkInfo = networkInfo;
        }
    }

    public static void cacheOtaVersion(OTAVersionInfo versionInfo) {
        // Ignored for a null version or while no device info is set.
        if (versionInfo == null) {
            return;
        }
        DeviceInfo deviceInfo = getDeviceInfo();
        if (deviceInfo == null) {
            return;
        }
        otaVersions.put(deviceInfo.device_id, versionInfo);
    }

    /**
     * 保存设备使用量数据
     */
    public static void saveUsageInfo(DeviceUsageInfo usageInfo) {
        if (currentCamera != null) {
            currentCamera.deviceUsageInfo = usageInfo;
        }
    }

    /**
     * 同步自动上传设置到设备
     */
    public static void syncUploadSettings() {
        // Missing or disabled settings are sent as 0, and enabled ones as 1.
        UpdateSettingsRequestBean updateSettingsReq = new UpdateSettingsRequestBean();
        updateSettingsReq.setAutoUpload(DeviceManager.isConfigEnabled("rewoo_auto_upload") ? 1 : 0);
        updateSettingsReq.setAutoUploadAvs(DeviceManager.isConfigEnabled("rewoo_auto_upload_avs") ? 1 : 0);
        DeviceApiManager.sendCommand(updateSettingsReq);
    }

    /**
     * 更新MBR数据
     */
    public static boolean updateMbr(DeviceSettingMbrBean mbrBean) {
        // Updates only the first entry with the same motion_type and place_type. It copies the
        // four rates and saves the whole list as the device's rewoo_mbr override. Both that entry
        // and mbrBean need a non-null mbr. Example: updating (1,3) with live 2000 saves the list
        // with only that entry's rates changed. Returns false when there is no config or no
        // matching entry.
        List<DeviceSettingMbrBean> mbrList = getMbrList();
        if (mbrList == null) {
            return false;
        }
        for (DeviceSettingMbrBean bean : mbrList) {
            if (bean.motion_type == mbrBean.motion_type && bean.place_type == mbrBean.place_type) {
                bean.mbr.avs_video_mbr = mbrBean.mbr.avs_video_mbr;
                bean.mbr.fec_video_mbr = mbrBean.mbr.fec_video_mbr;
                bean.mbr.live_mbr = mbrBean.mbr.live_mbr;
                bean.mbr.local_rtmp_mbr = mbrBean.mbr.local_rtmp_mbr;
                DeviceManager.saveProprietaryConfig("rewoo_mbr", GsonUtil.toJson(mbrList));
                return true;
            }
        }
        return false;
    }

    /**
     * 获取设备详细信息
     */
    public static DeviceInfo getDeviceInfo() {
        if (currentCamera != null) {
            return currentCamera.deviceInfo;
        }
        return null;
    }

    /**
     * 签名参数
     */
    public static String signParams(Map<String, String> params) {

        // Adds dn, did, mac and acc into the caller's map, so the map must be mutable and these
        // four keys are overwritten. Returns "" and leaves the map untouched when no device info
        // is set.
        if (currentCamera != null && currentCamera.deviceInfo != null) {
            DeviceInfo info = currentCamera.deviceInfo;
            params.put("dn", info.device_name);
            params.put("did", info.device_id);
            params.put("mac", info.mac);
            params.put("acc", info.account);
            // Sort the keys alphabetically
            List<String> sortedKeys = new ArrayList<>(params.keySet());
            Collections.sort(sortedKeys);

            // Create input string
            StringBuilder sb = new StringBuilder();
            for (String key : sortedKeys) {
                sb.append(key).append(params.get(key));
            }
            // The nonce goes after all key-value pairs, then the whole string is MD5-hashed by
            // Md5Util.
            sb.append(info.nonce);
            return Md5Util.md5(sb.toString());
        }
        return "";
    }

    /**
     * 获取OTA版本信息
     */
    public static OTAVersionInfo getOtaVersion() {
        DeviceInfo deviceInfo = getDeviceInfo();
        if (deviceInfo == null) {
            return null;
        }
        // Returns null when no device info is set or nothing is cached for this device_id.
        return otaVersions.get(deviceInfo.device_id);
    }

    /**
     * 获取设备使用量数据
     */
    public static DeviceUsageInfo getUsageInfo() {
        if (currentCamera != null) {
            return currentCamera.deviceUsageInfo;
        }
        return null;
    }

    public static boolean hasOtaVersion(String deviceId) {
        return otaVersions.containsKey(deviceId);
    }

    /**
     * 判定是否测试型号
     */
    public static boolean isStDevice() {
        // Example: "st01" gives true and "ab01" gives false. With no current or last id, the
        // device counts as a test device, so the test tables are used.
        String deviceId = getCurrentDeviceId();
        if (!TextUtils.isEmpty(deviceId)) {
            if (deviceId.startsWith("st")) {
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * 判断是否已连接网络
     */
    public static boolean isNetworkConnected() {
        // Passing "" selects the current camera's network info.
        return hasValidNetwork(getNetworkInfo(""));
    }

    /**
     * Any one interface is enough. Wi-Fi needs a non-empty ip outside the 169.254 link-local range
     * and a non-empty s. SIM needs st, has_card and connected all equal to 1. Ethernet needs st 1
     * and a non-empty ip. Returns false for null.
     */
    public static boolean hasValidNetwork(NetworkBean networkBean) {
        if (networkBean == null) {
            return false;
        }
        if (networkBean.getWifi() != null && !networkBean.getWifi().ip.isEmpty()
                && !networkBean.getWifi().ip.startsWith("169.254")
                && !networkBean.getWifi().s.isEmpty()) {
            return true;
        }
        if (networkBean.getSim() != null && networkBean.getSim().st == 1 && networkBean.getSim().has_card == 1 && networkBean.getSim().connected == 1) {
            return true;
        }
        if (networkBean.getEth() != null && networkBean.getEth().st == 1 && !networkBean.getEth().ip.isEmpty()) {
            return true;
        }
        return false;
    }

    /**
     * SIM卡是否插入使用
     */
    public static boolean isSimActive() {
        // Uses the same SIM rule as hasValidNetwork, applied to the current camera; false without
        // network info.
        boolean active = false;
        if (currentCamera != null && currentCamera.deviceNetworkInfo != null) {
            if (currentCamera.deviceNetworkInfo.getSim() != null &&
                    currentCamera.deviceNetworkInfo.getSim().st == 1 &&
                    currentCamera.deviceNetworkInfo.getSim().has_card == 1 &&
                    currentCamera.deviceNetworkInfo.getSim().connected == 1) {
                active = true;
            }
        }
        return active;
    }

    /**
     * Line是否使用
     */
    public static boolean isEthernetActive() {
        // Checks only st == 1, unlike hasValidNetwork, which also requires an ip.
        boolean active = false;
        if (currentCamera != null && currentCamera.deviceNetworkInfo != null) {
            if (currentCamera.deviceNetworkInfo.getEth() != null &&
                    currentCamera.deviceNetworkInfo.getEth().st == 1) {
                active = true;
            }
        }
        return active;
    }

    /**
     * WiFi是否使用
     */
    public static boolean isWifiActive() {
        // Requires st == 1 and a non-empty s but, unlike hasValidNetwork, does not check the ip.
        boolean active = false;
        if (currentCamera != null && currentCamera.deviceNetworkInfo != null) {
            if (currentCamera.deviceNetworkInfo.getWifi() != null &&
                    currentCamera.deviceNetworkInfo.getWifi().st == 1 &&
                    !currentCamera.deviceNetworkInfo.getWifi().s.isEmpty()) {
                active = true;
            }
        }
        return active;
    }

}
