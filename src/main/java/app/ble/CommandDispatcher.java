/*
 * Turns each JSON reply from the camera into notifications for the rest of the app:
 * dispatchCommand reads the command name, and a handler for that command parses the reply's fields
 * into beans, strings or integer status codes. Results leave by two routes, the static listener
 * lists that the notify methods walk, and EventBus.getDefault().post, and a few handlers use both.
 * The listener lists are shared static state; several start as null and are created on the first
 * add or remove call, so each notify method checks for null before looping. Device, network and
 * usage replies are also written to DeviceManager, which holds the latest values for other code to
 * read. A listener only hears replies that arrive after it is added, because these methods keep no
 * past results to replay.
 */
package app.ble;

import app.listener.ActionCallback;
import app.listener.ActiveSmsCallback;
import app.listener.BluetoothCallback;
import app.listener.DeviceInfoCallback;
import app.listener.DeviceNameCallback;
import app.listener.DeviceStatusCallback;
import app.listener.DeviceUsageCallback;
import app.listener.LoginCallback;
import app.listener.ModifyCallback;
import app.listener.NetworkCallback;
import app.listener.RecordStatusCallback;
import app.listener.ResultCallback;
import app.listener.UnbindSmsCallback;
import app.listener.VerifyCallback;
import app.listener.VideoDateCallback;
import app.listener.VideoDetailCallback;
import app.listener.VideoListCallback;
import app.listener.WeldarelCallback;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.xh.hotme.HotmeApplication;
import com.xh.hotme.R;
import com.xh.hotme.bean.CameraSettings;
import com.xh.hotme.bean.CameraVideoDateListBean;
import com.xh.hotme.bean.CameraVideoDetailListBean;
import com.xh.hotme.bean.CameraVideoFilterListBean;
import com.xh.hotme.bean.CameraVideoListBean;
import com.xh.hotme.bean.DeviceInfo;
import com.xh.hotme.bean.DeviceUsageInfo;
import com.xh.hotme.bean.GameStatusListBean;
import com.xh.hotme.bean.GoalStatusBean;
import com.xh.hotme.bean.LiveStatusResultBean;
import com.xh.hotme.bean.LoginResultBean;
import com.xh.hotme.bean.NetChangeInfo;
import com.xh.hotme.bean.NetworkBean;
import com.xh.hotme.bean.PostProc;
import com.xh.hotme.bean.RecordStatusResultBean;
import com.xh.hotme.bean.StorageBean;
import com.xh.hotme.bean.WeldarelInfo;
import com.xh.hotme.bluetooth.Device;
import com.xh.hotme.bluetooth.bean.BaseBluetoothBean;
import com.xh.hotme.bluetooth.event.AddGoalEvent;
import com.xh.hotme.bluetooth.event.AutoUploadStartEvent;
import com.xh.hotme.bluetooth.event.AutoUploadStatusEvent;
import com.xh.hotme.bluetooth.event.AvsRtmpSetUrlEvent;
import com.xh.hotme.bluetooth.event.BeepEvent;
import com.xh.hotme.bluetooth.event.CompetitionLabelEvent;
import com.xh.hotme.bluetooth.event.DeleteFileEvent;
import com.xh.hotme.bluetooth.event.DeleteVideoDirEvent;
import com.xh.hotme.bluetooth.event.DeleteWatermarkEvent;
import com.xh.hotme.bluetooth.event.DeviceEnergyInfoEvent;
import com.xh.hotme.bluetooth.event.DeviceLowerPoweroffEvent;
import com.xh.hotme.bluetooth.event.DeviceStorageInfoEvent;
import com.xh.hotme.bluetooth.event.DeviceUnbindEvent;
import com.xh.hotme.bluetooth.event.DeviceUsageInfoEvent;
import com.xh.hotme.bluetooth.event.DeviceWeldarelStartEvent;
import com.xh.hotme.bluetooth.event.FTArecordStartEvent;
import com.xh.hotme.bluetooth.event.FTArecordStopEvent;
import com.xh.hotme.bluetooth.event.FTAudioStartEvent;
import com.xh.hotme.bluetooth.event.FTAudioStopEvent;
import com.xh.hotme.bluetooth.event.FTFastChargeEvent;
import com.xh.hotme.bluetooth.event.FanSpeedEvent;
import com.xh.hotme.bluetooth.event.FecRtmpAddUrlEvent;
import com.xh.hotme.bluetooth.event.FecRtmpPreviewStartEvent;
import com.xh.hotme.bluetooth.event.FecRtmpPreviewStopEvent;
import com.xh.hotme.bluetooth.event.FecRtmpRemoveAllUrlEvent;
import com.xh.hotme.bluetooth.event.FecRtmpRemoveUrlEvent;
import com.xh.hotme.bluetooth.event.GameScoreAddEvent;
import com.xh.hotme.bluetooth.event.GameScoreClearEvent;
import com.xh.hotme.bluetooth.event.GameScoreRemoveEvent;
import com.xh.hotme.bluetooth.event.GameScoreStatAddEvent;
import com.xh.hotme.bluetooth.event.GameStatAddEvent;
import com.xh.hotme.bluetooth.event.GameStatEditEvent;
import com.xh.hotme.bluetooth.event.GameStatListEvent;
import com.xh.hotme.bluetooth.event.GameStatRemoveEvent;
import com.xh.hotme.bluetooth.event.GetOSDSettingsEvent;
import com.xh.hotme.bluetooth.event.GetPlanUsageEvent;
import com.xh.hotme.bluetooth.event.HighTempEvent;
import com.xh.hotme.bluetooth.event.LiveStatusResultEvent;
import com.xh.hotme.bluetooth.event.MatchTimePauseEvent;
import com.xh.hotme.bluetooth.event.MatchTimeResumeEvent;
import com.xh.hotme.bluetooth.event.NetChangeEvent;
import com.xh.hotme.bluetooth.event.NetworkStatusEvent;
import com.xh.hotme.bluetooth.event.OSDControlEvent;
import com.xh.hotme.bluetooth.event.OTAInstallSucEvent;
import com.xh.hotme.bluetooth.event.OTAStartDownloadEvent;
import com.xh.hotme.bluetooth.event.OTAStartInstallEvent;
import com.xh.hotme.bluetooth.event.OTAStatusEvent;
import com.xh.hotme.bluetooth.event.PingEvent;
import com.xh.hotme.bluetooth.event.PostProcProgressEvent;
import com.xh.hotme.bluetooth.event.PostProcStartEvent;
import com.xh.hotme.bluetooth.event.PostProcStateEvent;
import com.xh.hotme.bluetooth.event.PowerOffEvent;
import com.xh.hotme.bluetooth.event.RebootEvent;
import com.xh.hotme.bluetooth.event.RecordStatusResultEvent;
import com.xh.hotme.bluetooth.event.RecordStoppedOnLowStorageEvent;
import com.xh.hotme.bluetooth.event.RemoveGoalEvent;
import com.xh.hotme.bluetooth.event.RkIpcEvent;
import com.xh.hotme.bluetooth.event.RkIpcStopEvent;
import com.xh.hotme.bluetooth.event.SetApnEvent;
import com.xh.hotme.bluetooth.event.SetTeamNameEvent;
import com.xh.hotme.bluetooth.event.SetTrainingModeEvent;
import com.xh.hotme.bluetooth.event.SetVideoNameEvent;
import com.xh.hotme.bluetooth.event.SetVolumeEvent;
import com.xh.hotme.bluetooth.event.SetWatermarkEvent;
import com.xh.hotme.bluetooth.event.SoftApCloseEvent;
import com.xh.hotme.bluetooth.event.SoftApOpenEvent;
import com.xh.hotme.bluetooth.event.SoftwareInfoEvent;
import com.xh.hotme.bluetooth.event.StartUsbEvent;
import com.xh.hotme.bluetooth.event.StopUsbEvent;
import com.xh.hotme.bluetooth.event.UpdateSNEvent;
import com.xh.hotme.bluetooth.event.UploadCalibEvent;
import com.xh.hotme.bluetooth.event.UploadLogEvent;
import com.xh.hotme.bluetooth.event.WeldarelSettingsEvent;
import com.xh.hotme.bluetooth.event.WeldarelSettingsExEvent;
import com.xh.hotme.bluetooth.event.WeldarelSettingsExUpdateEvent;
import com.xh.hotme.bluetooth.event.WeldarelSettingsUpdateEvent;
import com.xh.hotme.camera.DeviceManager;
import com.xh.hotme.camera.DeviceUsagePoller;
import com.xh.hotme.camera.wifi.WifiHotspot;
import com.xh.hotme.camera.wifi.WifiStatusListener;
import com.xh.hotme.utils.AppTrace;
import com.xh.hotme.utils.Constants;
import com.xh.hotme.utils.GsonUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import app.video.VideoGroupUtils;

/**
 * Static hub for device replies. It routes each JSON reply by its "c" name and fans the result out
 * to registered callback lists or to EventBus.getDefault().post. Status handlers share a convention: 1 for "r"
 * equal to ok in any case, 0 for another "r", and -1 when "r" is missing, except where noted.
 */
public class CommandDispatcher {
    /**
     * Log tag passed to AppTrace when an unknown command arrives; it is only a logging label and
     * is never looked up in a reply.
     */
    public static final String TAG = "c";
    /**
     * Starts null and is created by addBluetoothListener or removeBluetoothListener; the scan and
     * device notify methods skip the loop while it is still null.
     */
    public static List<DeviceStatusCallback> bluetoothListeners;
    /**
     * Starts null until addCameraListener or removeCameraListener runs; the notifyCamera methods
     * deliver connection, message and pairing results through it.
     */
    public static List<BluetoothCallback> cameraListeners;
    /**
     * Starts null; the three wifi notify methods also skip an empty list and null entries, so a
     * null registered here is tolerated.
     */
    public static List<WifiStatusListener> wifiListeners;
    /**
     * Starts null; addRecordListener checks contains before adding, so one listener is registered
     * at most once and is told once per record reply.
     */
    public static List<RecordStatusCallback> recordListeners;
    /**
     * Starts null; receives usage, storage and energy updates from usage_info, storage_info and
     * energy_info replies.
     */
    public static List<DeviceUsageCallback> deviceStatusListeners;
    /**
     * Starts null; receives onDeviceInfoLoaded for a deviceinfo reply that carries dn, and
     * onRefresh for one that does not.
     */
    public static List<DeviceInfoCallback> deviceInfoListeners;
    /**
     * Starts null; receives a combined WeldarelInfo for a weldarel_info reply with dn, or null
     * when dn is missing.
     */
    public static List<WeldarelCallback> weldarelListeners;
    /**
     * Starts null; receives the soft access point results: open success or failure, close, and the
     * ap st value taken from network replies.
     */
    public static List<ModifyCallback> liveListeners;
    /**
     * Starts null; receives each NetworkBean built from net_status and weldarel_info replies
     * before the matching NetworkStatusEvent is posted.
     */
    public static List<NetworkCallback> networkListeners;
    /**
     * Starts null; the add method refuses duplicates, and the list receives the parsed videolist
     * results or the "unknow" failure.
     */
    public static List<VideoListCallback> videoListListeners;
    /**
     * Starts null; like the video list, duplicates are refused on add, and it receives
     * video_detail_list results.
     */
    public static List<VideoDetailCallback> videoDetailListeners;
    public static List<DeviceNameCallback> deviceNameListeners = new java.util.concurrent.CopyOnWriteArrayList<>(); // a listener may remove itself while notified
    /**
     * Created eagerly, unlike the lists above, so the null checks in its notify methods only
     * matter if the field is reassigned to null.
     */
    public static List<ActiveSmsCallback> activeSmsListeners = new ArrayList<>();
    /**
     * Receives active_bind results: a LoginResultBean carrying the token on ok, or the failure
     * reason.
     */
    public static List<LoginCallback> loginListeners = new ArrayList<>();
    /**
     * Receives video_dir_upload results through onSuccess and onFailure.
     */
    public static List<ActionCallback> planUsageListeners = new ArrayList<>();
    /**
     * Receives turn_on_4g and turn_off_4g results, each mapped onto one of the four VerifyCallback
     * methods.
     */
    public static List<VerifyCallback> otaListeners = new ArrayList<>();
    public static List<Object> reservedListeners = new ArrayList<>();
    /**
     * Receives video_filter results: a grouped date list with its group type, or a failure reason.
     */
    public static List<VideoDateCallback> cameraDateListeners = new ArrayList<>();
    /**
     * Shared by unbind_sms and device_unbind replies, so a listener tells them apart only by which
     * callback method runs.
     */
    public static List<UnbindSmsCallback> unbindListeners = new ArrayList<>();
    /**
     * Receives set_token results through onSuccess and onFailure.
     */
    public static List<ResultCallback> postProcListeners = new ArrayList<>();

    // Routes a device response to its handler by the command name in "c".
    public static void dispatchCommand(JSONObject obj, BaseBluetoothBean msg) {
        // The null checks come before anything else: switching on a null string would throw, and
        // only replies that name a command go on to mark the poller ready.
        if (obj == null || obj.getString("c") == null) return;
        // Under ACCESS_MODEL 1 every named reply, known or unknown, marks DeviceUsagePoller ready,
        // so even a reply that falls to the default branch sets the flag.
        if (Constants.ACCESS_MODEL == 1) DeviceUsagePoller.getInstance().setReady(true);
        String cmd = obj.getString("c");
        // Command names are matched exactly and case-sensitively. poweron and weldarel_start share
        // one handler, and get_settings_ex is handled by handleUpdateSettingsEx.
        switch (cmd) {
            case "poweron":
            case "weldarel_start":
                handleWeldarelStart(obj);
                break;
            case "poweroff":
                handlePowerOff(obj);
                break;
            case "low_poweroff":
                handlePowerOffLow(obj);
                break;
            case "factory_test_ping":
                handlePing(obj);
                break;
            case "factory_test_audio_start":
                handleFtaAudioStart(obj);
                break;
            case "factory_test_audio_stop":
                handleFtaAudioStop(obj);
                break;
            case "factory_test_arecord_start":
                handleFtaRecordStart(obj);
                break;
            case "factory_test_arecord_stop":
                handleFtaRecordStop(obj);
                break;
            case "factory_test_fast_charge":
                handleFastCharge(obj);
                break;
            case "wifilist":
                handleWifiList(obj);
                break;
            case "wifisetup":
                handleWifiSetup(obj);
                break;
            case "turn_off_wifi":
                handleTurnOffWifi(obj);
                break;
            case "live_status":
                handleLiveStatus(obj);
                break;
            case "record_status":
                handleRecordStatus(obj);
                break;
            case "record_start":
                handleRecordStart(obj);
                break;
            case "record_stop":
                handleRecordStop(obj);
                break;
            case "active_bind":
                handleLogin(obj);
                break;
            case "active_sms":
                handleActiveSms(obj);
                break;
            case "unbind_sms":
                handleUnbindSms(obj);
                break;
            case "softap_open":
                handleSoftApOpen(obj);
                break;
            case "softap_close":
                handleSoftApClose(obj);
                break;
            case "rkipc_start":
                handleRkIpc(obj);
                break;
            case "rkipc_stop":
                handleRkIpcStop(obj);
                break;
            case "start_ota":
                handleOtaStartInstall(obj);
                break;
            case "ota_upgraded":
                handleOtaInstallSuccess(obj);
                break;
            case "start_ota_download":
                handleOtaStartDownload(obj);
                break;
            case "set_apn":
                handleSetApn(obj);
                break;
            case "set_token":
                handleSetToken(obj);
                break;
            case "deviceinfo":
                handleDeviceInfo(obj);
                break;
            case "weldarel_info":
                handleWeldarelInfo(obj);
                break;
            case "net_status":
                handleNetStatus(obj);
                break;
            case "net_changed":
                handleNetChanged(obj);
                break;
            case "usage_info":
                handleUsageInfo(obj);
                break;
            case "video_detail_list":
                handleVideoDetailList(obj);
                break;
            case "set_video_name":
                handleSetVideoName(obj);
                break;
            case "set_volume":
                handleSetVolume(obj);
                break;
            case "update_dev_name":
                handleUpdateDevNameResult(obj);
                break;
            case "storage_info":
                handleStorageInfo(obj);
                break;
            case "energy_info":
                handleEnergyInfo(obj);
                break;
            case "turn_on_4g":
                handleTurnOn4g(obj);
                break;
            case "turn_off_4g":
                handleTurnOff4g(obj);
                break;
            case "update_sn":
                handleUpdateSn(obj);
                break;
            case "set_fan_speed":
                handleFanSpeed(obj);
                break;
            case "get_ota_status":
                handleOtaStatus(obj);
                break;
            case "device_unbind":
                handleDeviceUnbind(obj);
                break;
            case "software_info":
                handleSoftwareInfo(obj);
                break;
            case "set_team_name":
                handleSetTeamName(obj);
                break;
            case "set_training_mode":
                handleSetTrainingMode(obj);
                break;
            case "video_dir_upload":
                handleVideoDirUpload(obj);
                break;
            case "upload_calib":
                handleUploadCalib(obj);
                break;
            case "get_plan_usage":
                handleGetPlanUsage(obj);
                break;
            case "start_auto_upload":
                handleAutoUploadStart(obj);
                break;
            case "auto_upload_status":
                handleAutoUploadStatus(obj);
                break;
            case "upload_log":
                handleUploadLog(obj);
                break;
            case "video_delete":
                handleDeleteVideoDir(obj);
                break;
            case "stop_record_coz_low_storage":
                handleRecordStoppedLowStorage(obj);
                break;
            case "videolist":
                handleVideoList(obj);
                break;
            case "video_delete_sub":
                handleDeleteFile(obj);
                break;
            case "video_filter":
                handleVideoFilter(obj);
                break;
            case "set_label":
                handleCompetitionLabel(obj);
                break;
            case "postproc_progress":
                handlePostProcProgress(obj);
                break;
            case "postproc_state":
                handlePostProcState(obj);
                break;
            case "start_postproc":
                handlePostProcStart(obj);
                break;
            case "update_settings":
                handleWeldarelSettingsUpdate(obj);
                break;
            case "get_settings":
                handleGetSettings(obj);
                break;
            case "update_settings_ex":
                handleWeldarelSettingsExUpdate(obj);
                break;
            case "get_settings_ex":
                handleUpdateSettingsEx(obj);
                break;
            case "set_avs_rtmp_url":
                handleAvsRtmpSetUrl(obj);
                break;
            case "start_usb":
                handleStartUsb(obj);
                break;
            case "stop_usb":
                handleStopUsb(obj);
                break;
            case "add_fec_live_url":
                handleFecRtmpAddUrl(obj);
                break;
            case "remove_fec_live_url":
                handleFecRtmpRemoveUrl(obj);
                break;
            case "remove_all_fec_live":
                handleFecRtmpRemoveAll(obj);
                break;
            case "restart":
                handleReboot(obj);
                break;
            case "fec_preview_start":
                handleFecPreviewStart(obj);
                break;
            case "fec_preview_stop":
                handleFecPreviewStop(obj);
                break;
            case "high_temp":
                handleHighTemp(obj);
                break;
            case "add_score":
                handleGameScoreAdd(obj);
                break;
            case "remove_score":
                handleGameScoreRemove(obj);
                break;
            case "clear_score":
                handleGameScoreClear(obj);
                break;
            case "add_stat":
                handleGameStatAdd(obj);
                break;
            case "edit_stat":
                handleGameStatEdit(obj);
                break;
            case "remove_stat":
                handleGameStatRemove(obj);
                break;
            case "get_stat_list":
                // get_stat_list is the only case that hands the raw BaseBluetoothBean on to its
                // handler; every other handler receives the parsed object alone.
                handleGameStatList(obj, msg);
                break;
            case "add_score_stat":
                handleGameScoreStatAdd(obj);
                break;
            case "add_goal":
                handleAddGoal(obj);
                break;
            case "remove_goal":
                handleRemoveGoal(obj);
                break;
            case "delete_watermark":
                handleDeleteWatermark(obj);
                break;
            case "set_watermark":
                handleSetWatermark(obj);
                break;
            case "pause_match_time":
                handleMatchTimePause(obj);
                break;
            case "resume_match_time":
                handleMatchTimeResume(obj);
                break;
            case "osd_control":
                handleOsdControl(obj);
                break;
            case "get_osd_settings":
                handleGetOsdSettings(obj);
                break;
            case "beep":
                handleBeep(obj);
                break;
            case "scene_setup":
                // Handled inline: 1 for ok in any case and 0 otherwise; since equalsIgnoreCase
                // returns false for a null argument, a reply with no r also gives 0 here, never
                // -1.
                EventBus.getDefault().post(new com.xh.hotme.bluetooth.event.SceneSetupEvent("ok".equalsIgnoreCase(obj.getString("r")) ? 1 : 0));
                break;
            default:
                // Unknown commands are only logged; no listener is called and no event is posted
                // for them.
                AppTrace.t(TAG, "unknow cmd: " + cmd);
                break;
        }
    }


    /**
     * On ok every record listener gets onRecordStart; any other text goes to onRecordStatusFail
     * with r as the reason. r is read with no presence check, so replies of this kind are expected
     * to carry it.
     */
    public static void handleRecordStart(@NonNull JSONObject obj) {
        String r = obj.getString("r");
        if (r.equalsIgnoreCase("ok")) {
            notifyRecordStarted();
        } else {
            notifyRecordError(r);
        }
    }

    /**
     * Mirror of handleRecordStart for record_stop; failures use the same onRecordStatusFail path,
     * so a listener cannot tell a failed start from a failed stop by the call alone. It also
     * expects r to be present.
     */
    public static void handleRecordStop(@NonNull JSONObject obj) {
        String r = obj.getString("r");
        if (r.equalsIgnoreCase("ok")) {
            notifyRecordStopped();
        } else {
            notifyRecordError(r);
        }
    }

    /**
     * Maps ok to status 1 with an empty reason and any other text to status 0 with r as the
     * reason; there is no -1 branch, so the reply is expected to carry r.
     */
    public static void handleWifiSetup(@NonNull JSONObject obj) {
        String reason = obj.getString("r");
        if (reason.equalsIgnoreCase("ok")) {
            notifyWifiSetupStatus(1, "");
        } else {
            notifyWifiSetupStatus(0, reason);
        }
    }

    /**
     * A reply without r counts as a failure with reason "unknow", so device name listeners only
     * ever see success or failure, never a third state.
     */
    public static void handleUpdateDevNameResult(@NonNull JSONObject obj) {
        if (obj.containsKey("r")) {
            String reason = obj.getString("r");
            if (reason.equalsIgnoreCase("ok")) {
                notifyDeviceNameUpdated();
            } else {
                notifyDeviceNameFailed(reason);
            }
        } else {
            notifyDeviceNameFailed("unknow");
        }
    }

    /**
     * Success here is numeric: r of "0", "1" or "2" goes unchanged to onSendActiveSms, and any
     * other value, including "ok", is a failure. For example r "1" gives onSendActiveSms("1"),
     * while r "ok" gives onSendActiveSmsFail("ok").
     */
    public static void handleActiveSms(@NonNull JSONObject obj) {
        if (obj.containsKey("r")) {
            String reason = obj.getString("r");
            if (reason.equalsIgnoreCase("0") || reason.equalsIgnoreCase("1") || reason.equalsIgnoreCase("2")) {
                notifyActiveSmsSent(reason);
            } else {
                notifyActiveSmsFailed(reason);
            }
        } else {
            notifyActiveSmsFailed("unknow");
        }
    }

    /**
     * On ok the unbind listeners get onUnbind first and DeviceUnbindEvent is posted after, so
     * callback listeners run before EventBus subscribers are posted to. Failures reach only the
     * callbacks; no event is posted for them.
     */
    public static void handleDeviceUnbind(@NonNull JSONObject obj) {
        if (obj.containsKey("r")) {
            String reason = obj.getString("r");
            if (reason.equalsIgnoreCase("ok")) {
                notifyUnbound();
                EventBus.getDefault().post(new DeviceUnbindEvent());
            } else {
                notifyUnbindFailed(reason);
            }
        } else {
            notifyUnbindFailed("unknow");
        }
    }

    /**
     * set_token results go to postProcListeners rather than a list of their own; a missing r is
     * reported as failure "unknow".
     */
    public static void handleSetToken(@NonNull JSONObject obj) {
        if (obj.containsKey("r")) {
            String reason = obj.getString("r");
            if (reason.equalsIgnoreCase("ok")) {
                notifyTokenSet();
            } else {
                notifyTokenSetFailed(reason);
            }
        } else {
            notifyTokenSetFailed("unknow");
        }
    }

    /**
     * Same shape as handleWifiSetup but reported through onTurnOff: 1 with an empty reason on ok,
     * 0 with r otherwise; r is expected to be present.
     */
    public static void handleTurnOffWifi(@NonNull JSONObject obj) {
        String status = obj.getString("r");
        if (status.equalsIgnoreCase("ok")) {
            notifyWifiTurnOff(1, "");
        } else {
            notifyWifiTurnOff(0, status);
        }
    }

    /**
     * Results reach unbindListeners through onSendUnbindSms or onSendUnbindSmsFail; a missing r
     * fails with "unknow".
     */
    public static void handleUnbindSms(@NonNull JSONObject obj) {
        if (obj.containsKey("r")) {
            String reason = obj.getString("r");
            if (reason.equalsIgnoreCase("ok")) {
                notifySendUnbindSmsSent();
            } else {
                notifySendUnbindSmsFailed(reason);
            }
        } else {
            notifySendUnbindSmsFailed("unknow");
        }
    }

    /**
     * On ok the token is read from t and wrapped in a LoginResultBean; a missing t still counts as
     * success, with a null token in the bean.
     */
    public static void handleLogin(@NonNull JSONObject obj) {
        if (obj.containsKey("r")) {
            String reason = obj.getString("r");
            if (reason.equalsIgnoreCase("ok")) {
                String token = obj.getString("t");
                notifyLoginSuccess(new LoginResultBean(token));
            } else {
                notifyLoginFailed(reason);
            }
        } else {
            notifyLoginFailed("unknow");
        }
    }

    /**
     * The success text for start_ota is "ota started", matched ignoring case, not "ok", so a reply
     * of "ok" yields status 0. The event carries r for statuses 1 and 0 and an empty string for
     * -1.
     */
    public static void handleOtaStartInstall(@NonNull JSONObject obj) {
        if (obj.containsKey("r")) {
            String status = obj.getString("r");
            if (status.equalsIgnoreCase("ota started")) {
                EventBus.getDefault().post(new OTAStartInstallEvent(1, status));
            } else {
                EventBus.getDefault().post(new OTAStartInstallEvent(0, status));
            }
        } else {
            EventBus.getDefault().post(new OTAStartInstallEvent(-1, ""));
        }
    }

    /**
     * Posts status 1 without reading anything from the reply.
     */
    public static void handleOtaInstallSuccess(@NonNull JSONObject obj) {
        EventBus.getDefault().post(new OTAInstallSucEvent(1));
    }

    /**
     * ec is optional and defaults to 0. For example {"r":"fail","ec":5} posts (0, 5), {"r":"ok"}
     * posts (1, 0), and a reply with no r posts (-1, 0) even when ec is present.
     */
    public static void handleOtaStartDownload(@NonNull JSONObject obj) {
        if (obj.containsKey("r")) {
            String status = obj.getString("r");
            int error_code = 0;
            if (obj.containsKey("ec")) {
                // getInteger returns a boxed Integer that is unboxed into the int, so an ec key
                // must hold a number.
                error_code = obj.getInteger("ec");
            }
            if (status.equalsIgnoreCase("ok")) {
                EventBus.getDefault().post(new OTAStartDownloadEvent(1, error_code));
            } else {
                EventBus.getDefault().post(new OTAStartDownloadEvent(0, error_code));
            }
        } else {
            EventBus.getDefault().post(new OTAStartDownloadEvent(-1, 0));
        }
    }

    /**
     * Standard mapping; the event carries only the code, not the device's reason text.
     */
    public static void handleSetApn(@NonNull JSONObject obj) {
        if (obj.containsKey("r")) {
            String status = obj.getString("r");
            if (status.equalsIgnoreCase("ok")) {
                EventBus.getDefault().post(new SetApnEvent(1));
            } else {
                EventBus.getDefault().post(new SetApnEvent(0));
            }
        } else {
            EventBus.getDefault().post(new SetApnEvent(-1));
        }
    }

    /**
     * Standard mapping for the factory ping; only the code reaches subscribers.
     */
    public static void handlePing(@NonNull JSONObject obj) {
        if (obj.containsKey("r")) {
            String status = obj.getString("r");
            if (status.equalsIgnoreCase("ok")) {
                EventBus.getDefault().post(new PingEvent(1));
            } else {
                EventBus.getDefault().post(new PingEvent(0));
            }
        } else {
            EventBus.getDefault().post(new PingEvent(-1));
        }
    }

    /**
     * Posts RebootEvent on every restart reply, whatever r says.
     */
    public static void handleReboot(@NonNull JSONObject obj) {
        EventBus.getDefault().post(new RebootEvent());
    }

    /**
     * Success uses the one-argument constructor, failure passes r, and a missing r passes an empty
     * string; the FEC live and preview handlers below follow the same three-way shape.
     */
    public static void handleAvsRtmpSetUrl(@NonNull JSONObject obj) {
        if (obj.containsKey("r")) {
            String status = obj.getString("r");
            if (status.equalsIgnoreCase("ok")) {
                EventBus.getDefault().post(new AvsRtmpSetUrlEvent(1));
            } else {
                EventBus.getDefault().post(new AvsRtmpSetUrlEvent(0, status));
            }
        } else {
            EventBus.getDefault().post(new AvsRtmpSetUrlEvent(-1, ""));
        }
    }

    /**
     * Same three-way shape as handleAvsRtmpSetUrl, with r passed on for failures.
     */
    public static void handleFecRtmpAddUrl(@NonNull JSONObject obj) {
        if (obj.containsKey("r")) {
            String status = obj.getString("r");
            if (status.equalsIgnoreCase("ok")) {
                EventBus.getDefault().post(new FecRtmpAddUrlEvent(1));
            } else {
                EventBus.getDefault().post(new FecRtmpAddUrlEvent(0, status));
            }
        } else {
            EventBus.getDefault().post(new FecRtmpAddUrlEvent(-1, ""));
        }
    }

    /**
     * Same three-way shape; the failure event carries the device's r text.
     */
    public static void handleFecRtmpRemoveUrl(@NonNull JSONObject obj) {
        if (obj.containsKey("r")) {
            String status = obj.getString("r");
            if (status.equalsIgnoreCase("ok")) {
                EventBus.getDefault().post(new FecRtmpRemoveUrlEvent(1));
            } else {
                EventBus.getDefault().post(new FecRtmpRemoveUrlEvent(0, status));
            }
        } else {
            EventBus.getDefault().post(new FecRtmpRemoveUrlEvent(-1, ""));
        }
    }

    /**
     * Same three-way shape, for removing every FEC live URL at once.
     */
    public static void handleFecRtmpRemoveAll(@NonNull JSONObject obj) {
        if (obj.containsKey("r")) {
            String status = obj.getString("r");
            if (status.equalsIgnoreCase("ok")) {
                EventBus.getDefault().post(new FecRtmpRemoveAllUrlEvent(1));
            } else {
                EventBus.getDefault().post(new FecRtmpRemoveAllUrlEvent(0, status));
            }
        } else {
            EventBus.getDefault().post(new FecRtmpRemoveAllUrlEvent(-1, ""));
        }
    }

    /**
     * Same three-way shape, for starting the FEC preview.
     */
    public static void handleFecPreviewStart(@NonNull JSONObject obj) {
        if (obj.containsKey("r")) {
            String status = obj.getString("r");
            if (status.equalsIgnoreCase("ok")) {
                EventBus.getDefault().post(new FecRtmpPreviewStartEvent(1));
            } else {
                EventBus.getDefault().post(new FecRtmpPreviewStartEvent(0, status));
            }
        } else {
            EventBus.getDefault().post(new FecRtmpPreviewStartEvent(-1, ""));
        }
    }

    /**
     * Same three-way shape, for stopping the FEC preview.
     */
    public static void handleFecPreviewStop(@NonNull JSONObject obj) {
        if (obj.containsKey("r")) {
            String status = obj.getString("r");
            if (status.equalsIgnoreCase("ok")) {
                EventBus.getDefault().post(new FecRtmpPreviewStopEvent(1));
            } else {
                EventBus.getDefault().post(new FecRtmpPreviewStopEvent(0, status));
            }
        } else {
            EventBus.getDefault().post(new FecRtmpPreviewStopEvent(-1, ""));
        }
    }

    /**
     * Posts PowerOffEvent on every poweroff reply without reading it.
     */
    public static void handlePowerOff(@NonNull JSONObject obj) {
        EventBus.getDefault().post(new PowerOffEvent());
    }

    /**
     * Posts a separate event type from poweroff, so subscribers can tell the two commands apart;
     * the reply is not read.
     */
    public static void handlePowerOffLow(@NonNull JSONObject obj) {
        EventBus.getDefault().post(new DeviceLowerPoweroffEvent());
    }

    /**
     * Standard mapping; the event carries only the code.
     */
    public static void handleDeleteVideoDir(@NonNull JSONObject obj) {
        if (obj.containsKey("r")) {
            String status = obj.getString("r");
            if (status.equalsIgnoreCase("ok")) {
                EventBus.getDefault().post(new DeleteVideoDirEvent(1));
            } else {
                EventBus.getDefault().post(new DeleteVideoDirEvent(0));
            }
        } else {
            EventBus.getDefault().post(new DeleteVideoDirEvent(-1));
        }
    }

    /**
     * On ok, host_team, host_goal and guest_goal are copied into a GoalStatusBean; fastjson
     * getIntValue returns 0 for an absent key, so a missing count reads as 0. Unlike the score
     * handlers, no type or id is read. Failure and missing r carry a null bean.
     */
    public static void handleRemoveGoal(@NonNull JSONObject obj) {
        if (obj.containsKey("r")) {
            String status = obj.getString("r");
            if (status.equalsIgnoreCase("ok")) {
                int hostTeam = obj.getIntValue("host_team");
                int hostGoal = obj.getIntValue("host_goal");
                int guestGoal = obj.getIntValue("guest_goal");
                GoalStatusBean bean = new GoalStatusBean();
                bean.setHost_goal(hostGoal);
                bean.setGuest_goal(guestGoal);
                bean.setHost_team(hostTeam);
                EventBus.getDefault().post(new RemoveGoalEvent(1, bean));
            } else {
                EventBus.getDefault().post(new RemoveGoalEvent(0, null));
            }
        } else {
            EventBus.getDefault().post(new RemoveGoalEvent(-1, null));
        }
    }

    /**
     * On ok the bean gets the team, both goal counts and type, plus a point id when id is present;
     * without id the point id is left unset. For example
     * {"r":"ok","host_goal":2,"guest_goal":1,"type":1} gives a bean of 2 to 1, type 1 and
     * host_team 0.
     */
    public static void handleGameScoreAdd(@NonNull JSONObject obj) {
        if (obj.containsKey("r")) {
            String status = obj.getString("r");
            if (status.equalsIgnoreCase("ok")) {
                int hostTeam = obj.getIntValue("host_team");
                int hostGoal = obj.getIntValue("host_goal");
                int guestGoal = obj.getIntValue("guest_goal");
                int type = obj.getIntValue("type");
                GoalStatusBean bean = new GoalStatusBean();
                bean.setHost_team(hostTeam);
                bean.setHost_goal(hostGoal);
                bean.setGuest_goal(guestGoal);
                bean.setType(type);
                if (obj.containsKey("id")) {
                    String id = obj.getString("id");
                    bean.setPointId(id);
                }
                EventBus.getDefault().post(new GameScoreAddEvent(1, bean));
            } else {
                EventBus.getDefault().post(new GameScoreAddEvent(0, null));
            }
        } else {
            EventBus.getDefault().post(new GameScoreAddEvent(-1, null));
        }
    }

    /**
     * On ok the stats array is turned into a list of GameStatusListBean; msg goes unchanged into
     * every event, failures included. An ok reply with no stats posts status 0, the same as a
     * non-ok r.
     */
    public static void handleGameStatList(@NonNull JSONObject obj, BaseBluetoothBean msg) {
        if (obj.containsKey("r")) {
            String status = obj.getString("r");
            if (status.equalsIgnoreCase("ok")) {
                if (obj.containsKey("stats")) {
                    JSONArray statList = obj.getJSONArray("stats");
                    // The fastjson array is serialised back to text and read by Gson, and the
                    // TypeToken subclass keeps the element type that a plain List class literal
                    // would lose.
                    List<GameStatusListBean> list = new Gson().fromJson(statList.toJSONString(), new TypeToken<List<GameStatusListBean>>() {
                    }.getType());
                    EventBus.getDefault().post(new GameStatListEvent(1, list, msg));
                } else {
                    EventBus.getDefault().post(new GameStatListEvent(0, null, msg));
                }
            } else {
                EventBus.getDefault().post(new GameStatListEvent(0, null, msg));
            }
        } else {
            EventBus.getDefault().post(new GameStatListEvent(-1, null, msg));
        }
    }

    /**
     * Reads the same four integers as add_score but no id, so the bean's point id stays unset.
     */
    public static void handleGameScoreRemove(@NonNull JSONObject obj) {
        if (obj.containsKey("r")) {
            String status = obj.getString("r");
            if (status.equalsIgnoreCase("ok")) {
                int hostTeam = obj.getIntValue("host_team");
                int hostGoal = obj.getIntValue("host_goal");
                int guestGoal = obj.getIntValue("guest_goal");
                int type = obj.getIntValue("type");
                GoalStatusBean bean = new GoalStatusBean();
                bean.setHost_team(hostTeam);
                bean.setHost_goal(hostGoal);
                bean.setGuest_goal(guestGoal);
                bean.setType(type);
                EventBus.getDefault().post(new GameScoreRemoveEvent(1, bean));
            } else {
                EventBus.getDefault().post(new GameScoreRemoveEvent(0, null));
            }
        } else {
            EventBus.getDefault().post(new GameScoreRemoveEvent(-1, null));
        }
    }

    /**
     * The bean carries whatever host_team, goal counts and type the reply lists; absent keys read
     * as 0.
     */
    public static void handleGameScoreClear(@NonNull JSONObject obj) {
        if (obj.containsKey("r")) {
            String status = obj.getString("r");
            if (status.equalsIgnoreCase("ok")) {
                int hostTeam = obj.getIntValue("host_team");
                int hostGoal = obj.getIntValue("host_goal");
                int guestGoal = obj.getIntValue("guest_goal");
                int type = obj.getIntValue("type");
                GoalStatusBean bean = new GoalStatusBean();
                bean.setHost_team(hostTeam);
                bean.setHost_goal(hostGoal);
                bean.setGuest_goal(guestGoal);
                bean.setType(type);
                EventBus.getDefault().post(new GameScoreClearEvent(1, bean));
            } else {
                EventBus.getDefault().post(new GameScoreClearEvent(0, null));
            }
        } else {
            EventBus.getDefault().post(new GameScoreClearEvent(-1, null));
        }
    }

    /**
     * Adds optional time and id to the four integers; when time is absent the bean's time is left
     * at its default rather than set to 0.
     */
    public static void handleGameStatAdd(@NonNull JSONObject obj) {
        if (obj.containsKey("r")) {
            String status = obj.getString("r");
            if (status.equalsIgnoreCase("ok")) {
                int hostTeam = obj.getIntValue("host_team");
                int hostGoal = obj.getIntValue("host_goal");
                int guestGoal = obj.getIntValue("guest_goal");
                int type = obj.getIntValue("type");
                GoalStatusBean bean = new GoalStatusBean();
                bean.setHost_team(hostTeam);
                bean.setHost_goal(hostGoal);
                bean.setGuest_goal(guestGoal);
                bean.setType(type);
                if (obj.containsKey("time")) {
                    int time = obj.getIntValue("time");
                    bean.setTime(time);
                }
                if (obj.containsKey("id")) {
                    String id = obj.getString("id");
                    bean.setPointId(id);
                }
                EventBus.getDefault().post(new GameStatAddEvent(1, bean));
            } else {
                EventBus.getDefault().post(new GameStatAddEvent(0, null));
            }
        } else {
            EventBus.getDefault().post(new GameStatAddEvent(-1, null));
        }
    }

    /**
     * Like add_stat, and also copies an optional remove value as an integer; each optional field
     * is set only when its key is present.
     */
    public static void handleGameStatEdit(@NonNull JSONObject obj) {
        if (obj.containsKey("r")) {
            String status = obj.getString("r");
            if (status.equalsIgnoreCase("ok")) {
                int hostTeam = obj.getIntValue("host_team");
                int hostGoal = obj.getIntValue("host_goal");
                int guestGoal = obj.getIntValue("guest_goal");
                int type = obj.getIntValue("type");
                GoalStatusBean bean = new GoalStatusBean();
                bean.setHost_goal(hostGoal);
                bean.setGuest_goal(guestGoal);
                bean.setHost_team(hostTeam);
                bean.setType(type);
                if (obj.containsKey("time")) {
                    int time = obj.getIntValue("time");
                    bean.setTime(time);
                }
                if (obj.containsKey("id")) {
                    String id = obj.getString("id");
                    bean.setPointId(id);
                }
                if (obj.containsKey("remove")) {
                    int remove = obj.getIntValue("remove");
                    bean.setRemove(remove);
                }
                EventBus.getDefault().post(new GameStatEditEvent(1, bean));
            } else {
                EventBus.getDefault().post(new GameStatEditEvent(0, null));
            }
        } else {
            EventBus.getDefault().post(new GameStatEditEvent(-1, null));
        }
    }

    /**
     * Copies an optional id but no time, unlike add_stat and edit_stat.
     */
    public static void handleGameStatRemove(@NonNull JSONObject obj) {
        if (obj.containsKey("r")) {
            String status = obj.getString("r");
            if (status.equalsIgnoreCase("ok")) {
                int hostTeam = obj.getIntValue("host_team");
                int hostGoal = obj.getIntValue("host_goal");
                int guestGoal = obj.getIntValue("guest_goal");
                int type = obj.getIntValue("type");
                GoalStatusBean bean = new GoalStatusBean();
                bean.setHost_goal(hostGoal);
                bean.setGuest_goal(guestGoal);
                bean.setHost_team(hostTeam);
                bean.setType(type);
                if (obj.containsKey("id")) {
                    String id = obj.getString("id");
                    bean.setPointId(id);
                }
                EventBus.getDefault().post(new GameStatRemoveEvent(1, bean));
            } else {
                EventBus.getDefault().post(new GameStatRemoveEvent(0, null));
            }
        } else {
            EventBus.getDefault().post(new GameStatRemoveEvent(-1, null));
        }
    }

    /**
     * Same fields as add_score: the four integers and an optional point id.
     */
    public static void handleGameScoreStatAdd(@NonNull JSONObject obj) {
        if (obj.containsKey("r")) {
            String status = obj.getString("r");
            if (status.equalsIgnoreCase("ok")) {
                int hostTeam = obj.getIntValue("host_team");
                int hostGoal = obj.getIntValue("host_goal");
                int guestGoal = obj.getIntValue("guest_goal");
                int type = obj.getIntValue("type");
                GoalStatusBean bean = new GoalStatusBean();
                bean.setHost_team(hostTeam);
                bean.setHost_goal(hostGoal);
                bean.setGuest_goal(guestGoal);
                bean.setType(type);
                if (obj.containsKey("id")) {
                    String id = obj.getString("id");
                    bean.setPointId(id);
                }
                EventBus.getDefault().post(new GameScoreStatAddEvent(1, bean));
            } else {
                EventBus.getDefault().post(new GameScoreStatAddEvent(0, null));
            }
        } else {
            EventBus.getDefault().post(new GameScoreStatAddEvent(-1, null));
        }
    }

    /**
     * Same fields as remove_goal: team and both goal counts, with no type or id.
     */
    public static void handleAddGoal(@NonNull JSONObject obj) {
        if (obj.containsKey("r")) {
            String status = obj.getString("r");
            if (status.equalsIgnoreCase("ok")) {
                int hostTeam = obj.getIntValue("host_team");
                int hostGoal = obj.getIntValue("host_goal");
                int guestGoal = obj.getIntValue("guest_goal");
                GoalStatusBean bean = new GoalStatusBean();
                bean.setHost_goal(hostGoal);
                bean.setGuest_goal(guestGoal);
                bean.setHost_team(hostTeam);
                EventBus.getDefault().post(new AddGoalEvent(1, bean));
            } else {
                EventBus.getDefault().post(new AddGoalEvent(0, null));
            }
        } else {
            EventBus.getDefault().post(new AddGoalEvent(-1, null));
        }
    }

    /**
     * Posts SetTrainingModeEvent without reading r, so a failed reply looks the same to
     * subscribers as a successful one.
     */
    public static void handleSetTrainingMode(@NonNull JSONObject obj) {
        EventBus.getDefault().post(new SetTrainingModeEvent());
    }

    /**
     * Standard mapping; the event carries only the code.
     */
    public static void handleSetTeamName(@NonNull JSONObject obj) {
        if (obj.containsKey("r")) {
            String status = obj.getString("r");
            if (status.equalsIgnoreCase("ok")) {
                EventBus.getDefault().post(new SetTeamNameEvent(1));
            } else {
                EventBus.getDefault().post(new SetTeamNameEvent(0));
            }
        } else {
            EventBus.getDefault().post(new SetTeamNameEvent(-1));
        }
    }

    /**
     * One event is posted in every case; the three version strings are filled only when r is ok
     * and otherwise keep the event's defaults, so subscribers must check the fields rather than
     * the event's arrival.
     */
    public static void handleSoftwareInfo(@NonNull JSONObject obj) {
        SoftwareInfoEvent event = new SoftwareInfoEvent();
        if (obj.containsKey("r")) {
            String status = obj.getString("r");
            if (status.equalsIgnoreCase("ok")) {
                event.idle_v = obj.getString("idle_v");
                event.daemon_v = obj.getString("daemon_v");
                event.rkipc_v = obj.getString("rkipc_v");
            }
        }
        EventBus.getDefault().post(event);
    }

    /**
     * On ok, hide_score and hide_team are read as integers, 0 when absent; in any other case the
     * event is posted with its default values.
     */
    public static void handleGetOsdSettings(@NonNull JSONObject obj) {
        GetOSDSettingsEvent event = new GetOSDSettingsEvent();
        if (obj.containsKey("r")) {
            String status = obj.getString("r");
            if (status.equalsIgnoreCase("ok")) {
                event.hide_score = obj.getIntValue("hide_score");
                event.hide_team = obj.getIntValue("hide_team");
            }
        }
        EventBus.getDefault().post(event);
    }

    /**
     * Standard mapping; the event carries only the code.
     */
    public static void handleOsdControl(@NonNull JSONObject obj) {
        if (obj.containsKey("r")) {
            String status = obj.getString("r");
            if (status.equalsIgnoreCase("ok")) {
                EventBus.getDefault().post(new OSDControlEvent(1));
            } else {
                EventBus.getDefault().post(new OSDControlEvent(0));
            }
        } else {
            EventBus.getDefault().post(new OSDControlEvent(-1));
        }
    }

    /**
     * Serves both poweron and weldarel_start, so subscribers cannot tell which command produced
     * the event.
     */
    public static void handleWeldarelStart(@NonNull JSONObject obj) {
        EventBus.getDefault().post(new DeviceWeldarelStartEvent());
    }

    /**
     * Copies every key of the reply into the event as a string, c and r included; there is no
     * status check, so a failure reply is posted the same way.
     */
    public static void handleUpdateSettingsEx(@NonNull JSONObject obj) {
        WeldarelSettingsExEvent event = new WeldarelSettingsExEvent();
        for (String k : obj.keySet()) {
            event.add(k, obj.getString(k));
        }
        EventBus.getDefault().post(event);
    }

    /**
     * Standard mapping for update_settings.
     */
    public static void handleWeldarelSettingsUpdate(@NonNull JSONObject obj) {
        if (obj.containsKey("r")) {
            String r = obj.getString("r");
            if (r.equalsIgnoreCase("ok")) {
                EventBus.getDefault().post(new WeldarelSettingsUpdateEvent(1));
            } else {
                EventBus.getDefault().post(new WeldarelSettingsUpdateEvent(0));
            }
        } else {
            EventBus.getDefault().post(new WeldarelSettingsUpdateEvent(-1));
        }
    }

    /**
     * Standard mapping for update_settings_ex.
     */
    public static void handleWeldarelSettingsExUpdate(@NonNull JSONObject obj) {
        if (obj.containsKey("r")) {
            String r = obj.getString("r");
            if (r.equalsIgnoreCase("ok")) {
                EventBus.getDefault().post(new WeldarelSettingsExUpdateEvent(1));
            } else {
                EventBus.getDefault().post(new WeldarelSettingsExUpdateEvent(0));
            }
        } else {
            EventBus.getDefault().post(new WeldarelSettingsExUpdateEvent(-1));
        }
    }

    /**
     * Passes r unchanged, null when absent, so deciding success is left to subscribers.
     */
    public static void handleSetWatermark(@NonNull JSONObject obj) {
        String r = obj.getString("r");
        EventBus.getDefault().post(new SetWatermarkEvent(r));
    }

    /**
     * Like handleSetWatermark, passes the raw r on.
     */
    public static void handleDeleteWatermark(@NonNull JSONObject obj) {
        String r = obj.getString("r");
        EventBus.getDefault().post(new DeleteWatermarkEvent(r));
    }

    /**
     * Standard mapping; the event carries only the code.
     */
    public static void handleSetVideoName(@NonNull JSONObject obj) {
        if (obj.containsKey("r")) {
            String status = obj.getString("r");
            if (status.equalsIgnoreCase("ok")) {
                EventBus.getDefault().post(new SetVideoNameEvent(1));
            } else {
                EventBus.getDefault().post(new SetVideoNameEvent(0));
            }
        } else {
            EventBus.getDefault().post(new SetVideoNameEvent(-1));
        }
    }

    /**
     * Differs from the standard mapping: a missing r posts 0 instead of -1, so subscribers cannot
     * tell a missing status from a failure.
     */
    public static void handleSetVolume(@NonNull JSONObject obj) {
        if (obj.containsKey("r")) {
            String status = obj.getString("r");
            if (status.equalsIgnoreCase("ok")) {
                EventBus.getDefault().post(new SetVolumeEvent(1));
            } else {
                EventBus.getDefault().post(new SetVolumeEvent(0));
            }
        } else {
            EventBus.getDefault().post(new SetVolumeEvent(0));
        }
    }


    /**
     * Standard mapping; the event carries only the code.
     */
    public static void handleBeep(@NonNull JSONObject obj) {
        if (obj.containsKey("r")) {
            String status = obj.getString("r");
            if (status.equalsIgnoreCase("ok")) {
                EventBus.getDefault().post(new BeepEvent(1));
            } else {
                EventBus.getDefault().post(new BeepEvent(0));
            }
        } else {
            EventBus.getDefault().post(new BeepEvent(-1));
        }
    }

    /**
     * Posts status 1 whatever the reply holds; the event carries no path.
     */
    public static void handleFtaRecordStart(@NonNull JSONObject obj) {
        String path = obj.getString("path");
        EventBus.getDefault().post(new FTArecordStartEvent(1));
    }

    /**
     * Posts status 1 whatever the reply holds, like the start handler.
     */
    public static void handleFtaRecordStop(@NonNull JSONObject obj) {
        String path = obj.getString("path");
        EventBus.getDefault().post(new FTArecordStopEvent(1));
    }

    /**
     * Posts status 1 with the path from the reply, which is null if the key is absent.
     */
    public static void handleFtaAudioStart(@NonNull JSONObject obj) {
        String path = obj.getString("path");
        EventBus.getDefault().post(new FTAudioStartEvent(1, path));
    }

    /**
     * Posts status 1 with the reply's path, null if absent.
     */
    public static void handleFtaAudioStop(@NonNull JSONObject obj) {
        String path = obj.getString("path");
        EventBus.getDefault().post(new FTAudioStopEvent(1, path));
    }

    /**
     * charge is read with getInteger and unboxed into an int, so the reply must carry a numeric
     * charge.
     */
    public static void handleFastCharge(@NonNull JSONObject obj) {
        int charging = obj.getInteger("charge");
        EventBus.getDefault().post(new FTFastChargeEvent(charging));
    }

    /**
     * Standard mapping for set_label.
     */
    public static void handleCompetitionLabel(@NonNull JSONObject obj) {
        if (obj.containsKey("r")) {
            String status = obj.getString("r");
            if (status.equalsIgnoreCase("ok")) {
                EventBus.getDefault().post(new CompetitionLabelEvent(1));
            } else {
                EventBus.getDefault().post(new CompetitionLabelEvent(0));
            }
        } else {
            EventBus.getDefault().post(new CompetitionLabelEvent(-1));
        }
    }

    /**
     * Standard mapping for pausing the match clock.
     */
    public static void handleMatchTimePause(@NonNull JSONObject obj) {
        if (obj.containsKey("r")) {
            String status = obj.getString("r");
            if (status.equalsIgnoreCase("ok")) {
                EventBus.getDefault().post(new MatchTimePauseEvent(1));
            } else {
                EventBus.getDefault().post(new MatchTimePauseEvent(0));
            }
        } else {
            EventBus.getDefault().post(new MatchTimePauseEvent(-1));
        }
    }

    /**
     * Standard mapping for resuming the match clock.
     */
    public static void handleMatchTimeResume(@NonNull JSONObject obj) {
        if (obj.containsKey("r")) {
            String status = obj.getString("r");
            if (status.equalsIgnoreCase("ok")) {
                EventBus.getDefault().post(new MatchTimeResumeEvent(1));
            } else {
                EventBus.getDefault().post(new MatchTimeResumeEvent(0));
            }
        } else {
            EventBus.getDefault().post(new MatchTimeResumeEvent(-1));
        }
    }

    /**
     * Here r carries a number, read with getFloat; for example "r": 75.5 posts
     * HighTempEvent(75.5f). A reply without r posts nothing.
     */
    public static void handleHighTemp(@NonNull JSONObject obj) {
        if (obj.containsKey("r")) {
            float temp = obj.getFloat("r");
            EventBus.getDefault().post(new HighTempEvent(temp));
        }
    }

    /**
     * Standard mapping for start_usb.
     */
    public static void handleStartUsb(@NonNull JSONObject obj) {
        if (obj.containsKey("r")) {
            String status = obj.getString("r");
            if (status.equalsIgnoreCase("ok")) {
                EventBus.getDefault().post(new StartUsbEvent(1));
            } else {
                EventBus.getDefault().post(new StartUsbEvent(0));
            }
        } else {
            EventBus.getDefault().post(new StartUsbEvent(-1));
        }
    }

    /**
     * Standard mapping for stop_usb.
     */
    public static void handleStopUsb(@NonNull JSONObject obj) {
        if (obj.containsKey("r")) {
            String status = obj.getString("r");
            if (status.equalsIgnoreCase("ok")) {
                EventBus.getDefault().post(new StopUsbEvent(1));
            } else {
                EventBus.getDefault().post(new StopUsbEvent(0));
            }
        } else {
            EventBus.getDefault().post(new StopUsbEvent(-1));
        }
    }

    /**
     * A reply without r goes down the same error path as a failure, with reason "unknow".
     */
    public static void handleTurnOn4g(@NonNull JSONObject obj) {
        if (obj.containsKey("r")) {
            String status = obj.getString("r");
            if (status.equalsIgnoreCase("ok")) {
                // An ok reply to turn_on_4g reaches otaListeners through onVerifyCancel, and a
                // failure through onVerifyError.
                notifyOtaStateChanged();
            } else {
                notifyOtaStateChangeFailed(status);
            }
        } else {
            notifyOtaStateChangeFailed("unknow");
        }
    }

    /**
     * Reaches otaListeners through onVerifySuccess on ok and onVerifyFail otherwise, with "unknow"
     * as the reason when r is missing.
     */
    public static void handleTurnOff4g(@NonNull JSONObject obj) {
        if (obj.containsKey("r")) {
            String status = obj.getString("r");
            if (status.equalsIgnoreCase("ok")) {
                notifyOtaStarted();
            } else {
                notifyOtaStartFailed(status);
            }
        } else {
            notifyOtaStartFailed("unknow");
        }
    }

    /**
     * The event's text is always empty, and a missing r posts 0, the same as a failure.
     */
    public static void handleUpdateSn(@NonNull JSONObject obj) {
        if (obj.containsKey("r")) {
            String result = obj.getString("r");
            if (result.equalsIgnoreCase("ok")) {
                EventBus.getDefault().post(new UpdateSNEvent(1, ""));
            } else {
                EventBus.getDefault().post(new UpdateSNEvent(0, ""));
            }
        } else {
            EventBus.getDefault().post(new UpdateSNEvent(0, ""));
        }
    }

    /**
     * Standard mapping for set_fan_speed.
     */
    public static void handleFanSpeed(@NonNull JSONObject obj) {
        if (obj.containsKey("r")) {
            String status = obj.getString("r");
            if (status.equalsIgnoreCase("ok")) {
                EventBus.getDefault().post(new FanSpeedEvent(1));
            } else {
                EventBus.getDefault().post(new FanSpeedEvent(0));
            }
        } else {
            EventBus.getDefault().post(new FanSpeedEvent(-1));
        }
    }

    /**
     * Keyed on st rather than r: with st present the status is st, version_code defaults to 0 and
     * version may be null; without st the status is -1 and the other fields keep their defaults.
     * st must be numeric because getInteger is unboxed here.
     */
    public static void handleOtaStatus(@NonNull JSONObject obj) {
        OTAStatusEvent event = new OTAStatusEvent();
        if (obj.containsKey("st")) {
            event.status = obj.getInteger("st");
            // Any failure reading progress, such as an absent or non-numeric value, is caught, so
            // the rest of the status is still posted and progress keeps the event's default.
            try {
                event.progress = obj.getInteger("progress");
            } catch (Throwable ignored) {
            }
            event.versionCode = obj.getIntValue("version_code");
            event.versionName = obj.getString("version");
        } else {
            event.status = -1;
        }
        EventBus.getDefault().post(event);
    }

    /**
     * A missing r posts 0 rather than -1, the same as a failure.
     */
    public static void handlePostProcStart(@NonNull JSONObject obj) {
        if (obj.containsKey("r")) {
            String status = obj.getString("r");
            if (status.equalsIgnoreCase("ok")) {
                EventBus.getDefault().post(new PostProcStartEvent(1));
            } else {
                EventBus.getDefault().post(new PostProcStartEvent(0));
            }
        } else {
            EventBus.getDefault().post(new PostProcStartEvent(0));
        }
    }

    /**
     * -2 marks a reply without progress, so subscribers can tell it from a real value; for example
     * {"progress":40} posts 40.
     */
    public static void handlePostProcProgress(@NonNull JSONObject obj) {
        if (obj.containsKey("progress")) {
            int progress = obj.getIntValue("progress");
            EventBus.getDefault().post(new PostProcProgressEvent(progress));
        } else {
            EventBus.getDefault().post(new PostProcProgressEvent(-2));
        }
    }

    /**
     * The four lists are cast from the reply as raw lists with no element checks; an absent key
     * leaves that field of PostProc null.
     */
    public static void handlePostProcState(@NonNull JSONObject obj) {
        PostProc proc = new PostProc();
        List wait = (List) obj.get("wait");
        List ongoing = (List) obj.get("ongoing");
        List done = (List) obj.get("done");
        List error = (List) obj.get("error");
        proc.wait = wait;
        proc.ongoing = ongoing;
        proc.done = done;
        proc.error = error;
        EventBus.getDefault().post(new PostProcStateEvent(proc));
    }

    /**
     * Posts the event without reading the reply.
     */
    public static void handleAutoUploadStart(@NonNull JSONObject obj) {
        AutoUploadStartEvent event = new AutoUploadStartEvent();
        EventBus.getDefault().post(event);
    }

    /**
     * On ok, any nonzero st means uploading, while force_end and has_upload must equal 1 to be
     * true. For example st 2, progress 30, force_end 0 gives uploading true, progress 30,
     * isForceEnd false. In any other case the event is posted with defaults.
     */
    public static void handleAutoUploadStatus(@NonNull JSONObject obj) {
        AutoUploadStatusEvent event = new AutoUploadStatusEvent();
        if (obj.containsKey("r")) {
            String status = obj.getString("r");
            if (status.equalsIgnoreCase("ok")) {
                event.uploading = obj.getIntValue("st") != 0;
                event.progress = obj.getIntValue("progress");
                event.isForceEnd = obj.getIntValue("force_end") == 1;
                event.hasUpload = obj.getIntValue("has_upload") == 1;
                event.failed = (List) obj.get("failed");
            }
        }
        EventBus.getDefault().post(event);
    }

    /**
     * On ok, s and p go to notifySoftApOpened as SSID and password; another r goes to onModifyInfo
     * with r, and a missing r with an empty string.
     */
    public static void handleSoftApOpen(@NonNull JSONObject obj) {
        if (obj.containsKey("r")) {
            String status = obj.getString("r");
            if (status.equalsIgnoreCase("ok")) {
                String s = obj.getString("s");
                String p = obj.getString("p");
                notifySoftApOpened(s, p);
            } else {
                notifySoftApOpenFailed(status);
            }
        } else {
            notifySoftApOpenFailed("");
        }
    }

    /**
     * Only the presence of r is checked: any r, even a failure text, is treated as closed, and a
     * missing r reports onModifyFail("").
     */
    public static void handleSoftApClose(@NonNull JSONObject obj) {
        if (obj.containsKey("r")) {
            notifySoftApClosed();
        } else {
            notifySoftApClosedNoData();
        }
    }

    /**
     * On ok the whole reply is mapped to RecordStatusResultBean by GsonUtil and both routes get
     * it. Otherwise callbacks get a new empty bean while the event carries null. r is expected to
     * be present.
     */
    public static void handleRecordStatus(@NonNull JSONObject obj) {
        String r = obj.getString("r");
        if (r.equalsIgnoreCase("ok")) {
            RecordStatusResultBean bean = GsonUtil.fromJson(obj.toString(), RecordStatusResultBean.class);
            notifyRecordStatus(bean);
            EventBus.getDefault().post(new RecordStatusResultEvent(1, bean));
        } else {
            notifyRecordStatus(new RecordStatusResultBean());
            EventBus.getDefault().post(new RecordStatusResultEvent(0, null));
        }
    }

    /**
     * Results go only to EventBus; no listener list receives live status.
     */
    public static void handleLiveStatus(@NonNull JSONObject obj) {
        if (obj.containsKey("r")) {
            String r = obj.getString("r");
            if (r.equalsIgnoreCase("ok")) {
                LiveStatusResultBean bean = GsonUtil.fromJson(obj.toString(), LiveStatusResultBean.class);
                EventBus.getDefault().post(new LiveStatusResultEvent(1, bean));
            } else {
                EventBus.getDefault().post(new LiveStatusResultEvent(0, null));
            }
        } else {
            EventBus.getDefault().post(new LiveStatusResultEvent(-1, null));
        }
    }

    /**
     * Any r, whatever its value, makes the whole reply be mapped into CameraSettings; without r
     * the event carries null settings.
     */
    public static void handleGetSettings(@NonNull JSONObject obj) {
        if (obj.containsKey("r")) {
            CameraSettings cameraSettings = GsonUtil.fromJson(obj.toString(), CameraSettings.class);
            EventBus.getDefault().post(new WeldarelSettingsEvent(cameraSettings));
        } else {
            EventBus.getDefault().post(new WeldarelSettingsEvent(null));
        }
    }

    /**
     * The event constructor takes live usage first and record usage second, the reverse of the
     * reading order: record_used 3 and rtmp_used 5 post GetPlanUsageEvent(5, 3). Absent counts
     * read as 0, and a reply without r posts nothing.
     */
    public static void handleGetPlanUsage(@NonNull JSONObject obj) {
        if (obj.containsKey("r")) {
            int recordUsage = obj.getIntValue("record_used");
            int liveUsage = obj.getIntValue("rtmp_used");
            EventBus.getDefault().post(new GetPlanUsageEvent(liveUsage, recordUsage));
        }
    }

    /**
     * The notify methods iterate the lists directly, so a callback must not add or remove
     * listeners on the same list while being notified: a plain ArrayList iterator throws
     * ConcurrentModificationException on such a change.
     */
    public static void notifySendUnbindSmsSent() {
        if (unbindListeners != null) {
            for (UnbindSmsCallback listener : unbindListeners) {
                listener.onSendUnbindSms();
            }
        }
    }

    /**
     * reason is the device's r or "unknow" when r was missing.
     */
    public static void notifySendUnbindSmsFailed(String reason) {
        if (unbindListeners != null) {
            for (UnbindSmsCallback listener : unbindListeners) {
                listener.onSendUnbindSmsFail(reason);
            }
        }
    }

    /**
     * Called by handleDeviceUnbind just before DeviceUnbindEvent is posted.
     */
    public static void notifyUnbound() {
        if (unbindListeners != null) {
            for (UnbindSmsCallback listener : unbindListeners) {
                listener.onUnbind();
            }
        }
    }

    /**
     * reason is the device's r, or "unknow" when the reply had none.
     */
    public static void notifyUnbindFailed(String reason) {
        if (unbindListeners != null) {
            for (UnbindSmsCallback listener : unbindListeners) {
                listener.onUnbindFail(reason);
            }
        }
    }

    /**
     * video_dir_upload results go to planUsageListeners: onSuccess on ok, onFailure with r or
     * "unknow" otherwise.
     */
    public static void handleVideoDirUpload(@NonNull JSONObject obj) {
        if (obj.containsKey("r")) {
            String r = obj.getString("r");
            if (r.equalsIgnoreCase("ok")) {
                notifyPlanListReady();
            } else {
                notifyPlanFailed(r);
            }
        } else {
            notifyPlanFailed("unknow");
        }
    }

    /**
     * Standard mapping for upload_calib.
     */
    public static void handleUploadCalib(@NonNull JSONObject obj) {
        if (obj.containsKey("r")) {
            String status = obj.getString("r");
            if (status.equalsIgnoreCase("ok")) {
                EventBus.getDefault().post(new UploadCalibEvent(1));
            } else {
                EventBus.getDefault().post(new UploadCalibEvent(0));
            }
        } else {
            EventBus.getDefault().post(new UploadCalibEvent(-1));
        }
    }

    /**
     * set_token failures reach ResultCallback listeners registered with addPostProcListener.
     */
    public static void notifyTokenSetFailed(String reason) {
        if (postProcListeners != null) {
            for (ResultCallback listener : postProcListeners) {
                listener.onFailure(reason);
            }
        }
    }

    /**
     * set_token success reaches the same postProcListeners through onSuccess.
     */
    public static void notifyTokenSet() {
        if (postProcListeners != null) {
            for (ResultCallback listener : postProcListeners) {
                listener.onSuccess();
            }
        }
    }

    /**
     * reason is r from a video_dir_upload reply, or "unknow".
     */
    public static void notifyPlanFailed(String reason) {
        if (planUsageListeners != null) {
            for (ActionCallback listener : planUsageListeners) {
                listener.onFailure(reason);
            }
        }
    }

    public static void notifyPlanListReady() {
        if (planUsageListeners != null) {
            for (ActionCallback listener : planUsageListeners) {
                listener.onSuccess();
            }
        }
    }

    /**
     * Called for an ok turn_off_4g reply and reported as onVerifySuccess.
     */
    public static void notifyOtaStarted() {
        if (otaListeners != null) {
            for (VerifyCallback listener : otaListeners) {
                listener.onVerifySuccess();
            }
        }
    }

    /**
     * Called for a failed or r-less turn_off_4g reply and reported as onVerifyFail.
     */
    public static void notifyOtaStartFailed(String reason) {
        if (otaListeners != null) {
            for (VerifyCallback listener : otaListeners) {
                listener.onVerifyFail(reason);
            }
        }
    }

    public static void notifyOtaStateChanged() {
        if (otaListeners != null) {
            for (VerifyCallback listener : otaListeners) {
                listener.onVerifyCancel();
            }
        }
    }

    /**
     * Called for a failed or r-less turn_on_4g reply.
     */
    public static void notifyOtaStateChangeFailed(String reason) {
        if (otaListeners != null) {
            for (VerifyCallback listener : otaListeners) {
                listener.onVerifyError(reason);
            }
        }
    }

    public static void notifyRecordStopped() {
        if (recordListeners != null) {
            for (RecordStatusCallback listener : recordListeners) {
                if (listener != null) listener.onRecordStop();
            }
        }
    }

    public static void notifyRecordStarted() {
        if (recordListeners != null && !recordListeners.isEmpty()) {
            for (RecordStatusCallback listener : recordListeners) {
                listener.onRecordStart();
            }
        }
    }

    /**
     * From handleRecordStatus this gets the parsed bean on ok and an empty bean otherwise, never
     * null.
     */
    public static void notifyRecordStatus(RecordStatusResultBean result) {
        if (recordListeners != null) {
            for (RecordStatusCallback listener : recordListeners) {
                listener.onRecordStatus(result);
            }
        }
    }

    /**
     * Shared by record_start and record_stop failures; reason is the device's r.
     */
    public static void notifyRecordError(String reason) {
        if (recordListeners != null) {
            for (RecordStatusCallback listener : recordListeners) {
                listener.onRecordStatusFail(reason);
            }
        }
    }


    /**
     * Called by handleUsageInfo before the info is saved to DeviceManager and before
     * DeviceUsageInfoEvent is posted.
     */
    public static void notifyUsageInfo(DeviceUsageInfo info) {
        if (deviceStatusListeners != null) {
            for (DeviceUsageCallback listener : deviceStatusListeners) {
                listener.onUsageInfo(info);
            }
        }
    }

    /**
     * Called by handleStorageInfo only when the reply carries free.
     */
    public static void notifyStorageInfo(StorageBean info) {
        if (deviceStatusListeners != null) {
            for (DeviceUsageCallback listener : deviceStatusListeners) {
                listener.onStorageInfo(info);
            }
        }
    }

    /**
     * The energy value, free from an energy_info reply or -1 when it was absent, is delivered
     * through onProgress.
     */
    public static void notifyEnergyChanged(int info) {
        if (deviceStatusListeners != null) {
            for (DeviceUsageCallback listener : deviceStatusListeners) {
                listener.onProgress(info);
            }
        }
    }

    /**
     * info is the numeric r, "0", "1" or "2", that handleActiveSms accepted.
     */
    public static void notifyActiveSmsSent(String info) {
        if (activeSmsListeners != null) {
            for (ActiveSmsCallback listener : activeSmsListeners) {
                listener.onSendActiveSms(info);
            }
        }
    }

    /**
     * reason must be non-null because contains is called on it; handleActiveSms passes either r or
     * "unknow". When the substring matches, the whole original message is replaced.
     */
    public static void notifyActiveSmsFailed(String reason) {
        // The device could not reach the SMS service: show a localized "no network" message instead.
        if (reason.contains("Could not resolve host")) {
            reason = HotmeApplication.getInstance().getString(R.string.info_camera_send_sms_fail_without_network);
        }
        if (activeSmsListeners != null) {
            for (ActiveSmsCallback listener : activeSmsListeners) {
                listener.onSendActiveSmsFail(reason);
            }
        }
    }

    public static void notifyDeviceNameUpdated() {
        if (deviceNameListeners != null) {
            for (DeviceNameCallback listener : deviceNameListeners) {
                listener.onDeviceName();
            }
        }
    }

    /**
     * reason is the device's r, or "unknow" when the reply had none.
     */
    public static void notifyDeviceNameFailed(String reason) {
        if (deviceNameListeners != null) {
            for (DeviceNameCallback listener : deviceNameListeners) {
                listener.onDeviceNameFail(reason);
            }
        }
    }

    /**
     * Writes the SSID, password and st 1 into the ap of the NetworkBean returned by
     * DeviceManager.getNetworkInfo(null). When there is no bean or no ap, no SoftApOpenEvent is
     * posted, but liveListeners still get onModifySuccess.
     */
    public static void notifySoftApOpened(String ssid, String password) {
        NetworkBean bean = DeviceManager.getNetworkInfo(null);
        if (bean != null && bean.getAp() != null) {
            bean.getAp().ssid = ssid;
            bean.getAp().password = password;
            bean.getAp().st = 1;
            EventBus.getDefault().post(new SoftApOpenEvent(ssid, password));
        }
        if (liveListeners != null) {
            for (ModifyCallback listener : liveListeners) {
                listener.onModifySuccess(ssid, password);
            }
        }
    }

    /**
     * Used for a softap_close reply without r.
     */
    public static void notifySoftApClosedNoData() {
        if (liveListeners != null) {
            for (ModifyCallback listener : liveListeners) {
                listener.onModifyFail("");
            }
        }
    }

    /**
     * Sets the ap's st to 0 and posts SoftApCloseEvent only when the bean and its ap exist;
     * liveListeners get onModifyStart in every case.
     */
    public static void notifySoftApClosed() {
        NetworkBean bean = DeviceManager.getNetworkInfo(null);
        if (bean != null && bean.getAp() != null) {
            bean.getAp().st = 0;
            EventBus.getDefault().post(new SoftApCloseEvent());
        }
        if (liveListeners != null) {
            for (ModifyCallback listener : liveListeners) {
                listener.onModifyStart();
            }
        }
    }

    /**
     * reason is r from a failed softap_open reply, or an empty string when r was missing.
     */
    public static void notifySoftApOpenFailed(String reason) {
        if (liveListeners != null) {
            for (ModifyCallback listener : liveListeners) {
                listener.onModifyInfo(reason);
            }
        }
    }

    public static void notifyWeldarelInfo(WeldarelInfo info) {
        if (weldarelListeners != null) {
            for (WeldarelCallback listener : weldarelListeners) {
                listener.onWeldarelInfo(info);
            }
        }
    }

    /**
     * A null argument to onWeldarelInfo means the weldarel_info reply had no dn.
     */
    public static void notifyWeldarelInfoFailed() {
        if (weldarelListeners != null) {
            for (WeldarelCallback listener : weldarelListeners) {
                listener.onWeldarelInfo(null);
            }
        }
    }

    /**
     * Receives the filtered hotspot list, which can be empty but is never null from
     * handleWifiList.
     */
    public static void notifyWifiList(List<WifiHotspot> result) {
        if (wifiListeners != null && !wifiListeners.isEmpty()) {
            for (WifiStatusListener listener : wifiListeners) {
                if (listener != null) listener.onWifiList(result);
            }
        }
    }

    public static void notifyWifiSetupStatus(int status, String reason) {
        if (wifiListeners != null && !wifiListeners.isEmpty()) {
            for (WifiStatusListener listener : wifiListeners) {
                if (listener != null) listener.onSetupStatus(status, reason);
            }
        }
    }

    public static void notifyWifiTurnOff(int status, String reason) {
        if (wifiListeners != null && !wifiListeners.isEmpty()) {
            for (WifiStatusListener listener : wifiListeners) {
                if (listener != null) listener.onTurnOff(status, reason);
            }
        }
    }

    /**
     * Callbacks run first, then NetworkStatusEvent is posted even when no listener is registered.
     */
    public static void notifyNetworkStatus(NetworkBean info) {
        if (networkListeners != null) {
            for (NetworkCallback listener : networkListeners) {
                listener.onNetworkInfo(info);
            }
        }
        EventBus.getDefault().post(new NetworkStatusEvent(info));
    }

    public static void notifyVideoDetailFailed(String reason) {
        if (videoDetailListeners != null) {
            for (VideoDetailCallback listener : videoDetailListeners) {
                listener.onVideoDetailFail(reason);
            }
        }
    }

    /**
     * list can be null when the reply had a videos key that did not parse into a list; that still
     * arrives as a list result, not as a failure.
     */
    public static void notifyVideoDetailList(List<CameraVideoDetailListBean.VideosBean> list) {
        if (videoDetailListeners != null) {
            for (VideoDetailCallback listener : videoDetailListeners) {
                listener.onVideoDetailList(list);
            }
        }
    }

    /**
     * reason is "no data" for an empty or absent group list, or "unknow" when the groups key is
     * missing.
     */
    public static void notifyVideoFilterFailed(String reason) {
        if (cameraDateListeners != null) {
            for (VideoDateCallback listener : cameraDateListeners) {
                listener.onDateFail(reason);
            }
        }
    }

    /**
     * group is the type of the first group of the first date, or 0 when the date list is empty.
     */
    public static void notifyCameraDateList(int group, List<CameraVideoDateListBean> list) {
        if (cameraDateListeners != null) {
            for (VideoDateCallback listener : cameraDateListeners) {
                listener.onDateList(group, list);
            }
        }
    }

    public static void notifyVideoListFailed(String reason) {
        if (videoListListeners != null) {
            for (VideoListCallback listener : videoListListeners) {
                listener.onVideoListFail(reason);
            }
        }
    }

    /**
     * As with the detail list, a null list here means videos was present but parsed to null.
     */
    public static void notifyVideoList(List<CameraVideoListBean.VideosBean> list) {
        if (videoListListeners != null) {
            for (VideoListCallback listener : videoListListeners) {
                listener.onVideoList(list);
            }
        }
    }

    public static void notifyLoginSuccess(LoginResultBean bean) {
        if (loginListeners != null) {
            for (LoginCallback listener : loginListeners) {
                listener.onLoginSuccess(bean);
            }
        }
    }

    public static void notifyLoginFailed(String reason) {
        if (loginListeners != null) {
            for (LoginCallback listener : loginListeners) {
                listener.onLoginFail(reason);
            }
        }
    }

    /**
     * Reported as onFailure with no detail.
     */
    public static void notifyScanTimedOut() {
        if (bluetoothListeners != null) {
            for (DeviceStatusCallback listener : bluetoothListeners) {
                listener.onFailure();
            }
        }
    }

    public static void notifyBluetoothDevice(Device device) {
        if (bluetoothListeners != null) {
            for (DeviceStatusCallback listener : bluetoothListeners) {
                listener.onDeviceUpdate(device);
            }
        }
    }

    public static void notifyScanStarted(boolean scanning) {
        if (bluetoothListeners != null) {
            for (DeviceStatusCallback listener : bluetoothListeners) {
                listener.onStateChanged(scanning);
            }
        }
    }

    public static void notifyScanStopped() {
        if (bluetoothListeners != null) {
            for (DeviceStatusCallback listener : bluetoothListeners) {
                listener.onSuccess();
            }
        }
    }

    /**
     * Delivered to each camera listener as onDeviceRemoved with the given device.
     */
    public static void notifyCameraDevice(Device device) {
        if (cameraListeners != null) {
            for (BluetoothCallback listener : cameraListeners) {
                listener.onDeviceRemoved(device);
            }
        }
    }

    /**
     * Delivered as onStatusChanged with the address and code unchanged.
     */
    public static void notifyCameraCode(String address, int code) {
        if (cameraListeners != null) {
            for (BluetoothCallback listener : cameraListeners) {
                listener.onStatusChanged(address, code);
            }
        }
    }

    public static void notifyCameraMessage(String message) {
        if (cameraListeners != null) {
            for (BluetoothCallback listener : cameraListeners) {
                listener.onMessage(message);
            }
        }
    }

    /**
     * The display name is delivered through onError.
     */
    public static void notifyCameraDisplay(String displayName) {
        if (cameraListeners != null) {
            for (BluetoothCallback listener : cameraListeners) {
                listener.onError(displayName);
            }
        }
    }

    /**
     * Delivered through onConnectFail with the address and event value.
     */
    public static void notifyCameraEvent(String address, int event) {
        if (cameraListeners != null) {
            for (BluetoothCallback listener : cameraListeners) {
                listener.onConnectFail(address, event);
            }
        }
    }

    /**
     * Also delivered through onConnectFail, with a null address, so listeners of this method must
     * accept a null address.
     */
    public static void notifyCameraCode2(int type) {
        if (cameraListeners != null) {
            for (BluetoothCallback listener : cameraListeners) {
                listener.onConnectFail(null, type);
            }
        }
    }

    /**
     * Delivered through onDeviceInfo with name and address in that order.
     */
    public static void notifyCameraSomething(String name, String address) {
        if (cameraListeners != null) {
            for (BluetoothCallback listener : cameraListeners) {
                listener.onDeviceInfo(name, address);
            }
        }
    }

    /**
     * Skips null entries before calling onConnectSuccess.
     */
    public static void notifyCameraPair(String name, String address) {
        if (cameraListeners != null) {
            for (BluetoothCallback listener : cameraListeners) {
                if (listener != null) listener.onConnectSuccess(name, address);
            }
        }
    }

    public static void notifyDeviceInfoChanged(DeviceInfo info) {
        if (deviceInfoListeners != null) {
            for (DeviceInfoCallback listener : deviceInfoListeners) {
                listener.onDeviceInfoLoaded(info);
            }
        }
    }

    /**
     * Called when a deviceinfo reply lacks dn; listeners get onRefresh with no data.
     */
    public static void notifyDeviceInfoCleared() {
        if (deviceInfoListeners != null) {
            for (DeviceInfoCallback listener : deviceInfoListeners) {
                listener.onRefresh();
            }
        }
    }

    /**
     * Keyed on dn: with it present a DeviceInfo is built, delivered and stored, and without it the
     * info listeners get onRefresh.
     */
    public static void handleDeviceInfo(@NonNull JSONObject obj) {
        if (obj.containsKey("dn")) {
            long timestamp = System.currentTimeMillis();
            // The device's own _t replaces the phone's clock when present.
            if (obj.containsKey("_t")) {
                timestamp = obj.getLong("_t");
            }
            String name = obj.getString("dn");
            String udid = obj.getString("did");
            String mac = obj.getString("mac");
            // act, volume, ota_version_code and adb read as 0 when absent.
            int active = obj.getIntValue("act");
            Long bindTime = obj.getLong("bind_time");
            String account = obj.getString("acc");
            int volume = obj.getIntValue("volume");
            String version = obj.getString("v");
            String ota_version = obj.getString("ota_version");
            int ota_version_code = obj.getIntValue("ota_version_code");
            String nonce = obj.getString("nonce");
            int adb = obj.getIntValue("adb");
            DeviceInfo deviceInfo = new DeviceInfo();
            deviceInfo._t = timestamp;
            deviceInfo.device_name = name;
            deviceInfo.device_id = udid;
            deviceInfo.mac = mac;
            deviceInfo.active_status = active;
            // bind_time is read as a Long and joined to an empty string, so 12345 becomes "12345"
            // and a missing value becomes the text "null".
            deviceInfo.active_time = "" + bindTime;
            deviceInfo.account = account;
            deviceInfo.volume = volume;
            deviceInfo.version = version;
            deviceInfo.ota_version = ota_version;
            deviceInfo.ota_version_code = ota_version_code;
            deviceInfo.nonce = nonce;
            deviceInfo.adb = adb;
            if (obj.containsKey("auto_upload")) {
                deviceInfo.auto_upload = obj.getInteger("auto_upload");
            }
            // Listeners are told before DeviceManager.setDeviceInfo runs, so during the callback
            // DeviceManager still holds the previous info.
            notifyDeviceInfoChanged(deviceInfo);
            DeviceManager.setDeviceInfo(deviceInfo);
            // An absent def_synced reads as 0 and so triggers syncUploadSettings, the same as an
            // explicit 0.
            int defaultSynced = obj.getIntValue("def_synced");
            if (defaultSynced == 0) {
                DeviceManager.syncUploadSettings();
            }
        } else {
            notifyDeviceInfoCleared();
        }
    }

    /**
     * Builds both device and network info from one reply and delivers them together, plus the
     * network and soft access point updates.
     */
    public static void handleWeldarelInfo(@NonNull JSONObject obj) {
        if (obj.containsKey("dn")) {
            long timestamp = System.currentTimeMillis();
            if (obj.containsKey("_t")) {
                timestamp = obj.getLong("_t");
            }
            String name = obj.getString("dn");
            String udid = obj.getString("did");
            String mac = obj.getString("mac");
            int active = obj.getIntValue("act");
            Long bindTime = obj.getLong("bind_time");
            String account = obj.getString("acc");
            int volume = obj.getIntValue("volume");
            String version = obj.getString("v");
            String otaVersion = obj.getString("ota_version");
            int ota_version_code = obj.getIntValue("ota_version_code");
            String nonce = obj.getString("nonce");
            int adb = obj.getIntValue("adb");

            // The timestamp goes on the WeldarelInfo and the NetworkBean; the DeviceInfo built
            // here gets no _t, unlike in handleDeviceInfo.
            WeldarelInfo info = new WeldarelInfo();
            info._t = timestamp;
            DeviceInfo deviceInfo = new DeviceInfo();
            deviceInfo.device_name = name;
            deviceInfo.device_id = udid;
            deviceInfo.mac = mac;
            deviceInfo.active_status = active;
            deviceInfo.active_time = "" + bindTime;
            deviceInfo.account = account;
            deviceInfo.volume = volume;
            deviceInfo.version = version;
            deviceInfo.ota_version = otaVersion;
            deviceInfo.ota_version_code = ota_version_code;
            deviceInfo.nonce = nonce;
            deviceInfo.adb = adb;
            if (obj.containsKey("auto_upload")) {
                deviceInfo.auto_upload = obj.getInteger("auto_upload");
            }
            info.deviceInfo = deviceInfo;

            NetworkBean networkBean = new NetworkBean();
            networkBean._t = timestamp;
            // Any nonzero reachable value means reachable; an absent key reads as 0 and so as
            // unreachable.
            networkBean.setReachable(obj.getIntValue("reachable") != 0);
            if (obj.containsKey("wifi")) {
                JSONObject wifi = obj.getJSONObject("wifi");
                NetworkBean.NetworkStatus wifiStatus = new NetworkBean.NetworkStatus();
                wifiStatus.ip = wifi.getString("ip");
                wifiStatus.st = wifi.getIntValue("st");
                wifiStatus.s = wifi.getString("s");
                networkBean.setWifi(wifiStatus);
            }
            if (obj.containsKey("eth")) {
                JSONObject eth = obj.getJSONObject("eth");
                // The eth block reuses NetworkStatus but sets only ip and st; there is no SSID for
                // it.
                NetworkBean.NetworkStatus wifiStatus = new NetworkBean.NetworkStatus();
                wifiStatus.ip = eth.getString("ip");
                wifiStatus.st = eth.getIntValue("st");
                networkBean.setEth(wifiStatus);
            }
            if (obj.containsKey("sim")) {
                JSONObject sim = obj.getJSONObject("sim");
                NetworkBean.NetworkStatus wifiStatus = new NetworkBean.NetworkStatus();
                wifiStatus.ip = sim.getString("ip");
                wifiStatus.st = sim.getIntValue("st");
                wifiStatus.has_card = sim.getIntValue("has_card");
                wifiStatus.connected = sim.getIntValue("connected");
                wifiStatus.rssi_lv = sim.getIntValue("rssi_lv");
                wifiStatus.imei = sim.getString("imei");
                // iccid is set only when present, so its absence leaves the field at its default
                // rather than null from getString.
                if (sim.containsKey("iccid")) {
                    String simName = sim.getString("iccid");
                    wifiStatus.iccid = simName;
                }
                wifiStatus.apn = sim.getString("apn");
                networkBean.setSim(wifiStatus);
            }
            if (obj.containsKey("ap")) {
                JSONObject apInfo = obj.getJSONObject("ap");
                NetworkBean.ApInfo ap = new NetworkBean.ApInfo();
                ap.ssid = apInfo.getString("s");
                ap.password = apInfo.getString("p");
                ap.st = apInfo.getIntValue("st");
                networkBean.setAp(ap);
            }
            networkBean.setHttp(obj.getIntValue("http"));
            info.networkInfo = networkBean;
            // Both values are stored before any listener runs, so listeners reading DeviceManager
            // see the new values, the reverse of the order in handleDeviceInfo.
            DeviceManager.setNetworkInfo(networkBean);
            DeviceManager.setDeviceInfo(deviceInfo);
            AppTrace.d(TAG, "postWeldarelInfo end");
            notifyWeldarelInfo(info);
            notifyNetworkStatus(networkBean);
            // Soft access point listeners are updated only when the reply carried an ap block.
            if (networkBean.getAp() != null) notifySoftApStatus(networkBean.getAp().st);

            int defaultSynced = obj.getIntValue("def_synced");
            if (defaultSynced == 0) {
                DeviceManager.syncUploadSettings();
            }
        } else {
            // A reply without "dn" is taken as no device: weldarel listeners get onWeldarelInfo(null),
            // and the cached device and network info are left as they were.
            notifyWeldarelInfoFailed();
        }
    }

    /**
     * A reply without wl still delivers an empty list, so wifi listeners always get onWifiList.
     */
    public static void handleWifiList(@NonNull JSONObject obj) {
        List<WifiHotspot> deviceList = new ArrayList<>();
        JSONArray array = obj.getJSONArray("wl");
        if (array != null) {
            final int COUNT = array.size();
            for (int i = 0; i < COUNT; i++) {
                // Each entry is cast to JSONObject, so the wl array must hold objects.
                JSONObject bean = (JSONObject) array.get(i);
                String ssid = bean.getString("s");
                String bssid = bean.getString("bs");
                int frequency = bean.getIntValue("f");
                int rssi = bean.getIntValue("rs");
                // Entries with a null or empty SSID are dropped after their fields are read; for
                // example three entries where one has "s":"" yield two hotspots.
                if (ssid == null || ssid.isEmpty()) continue;
                WifiHotspot hotspot = new WifiHotspot();
                hotspot.setBssid(bssid);
                hotspot.setSsid(ssid);
                // Frequency and signal strength are stored as decimal text, "0" when absent, and
                // encryption is left empty because the reply does not report it.
                hotspot.setFrequency(frequency + "");
                hotspot.setRssi(rssi + "");
                hotspot.setEncryption("");
                deviceList.add(hotspot);
            }
        }
        notifyWifiList(deviceList);
    }

    /**
     * Uses the same parsing as the network part of handleWeldarelInfo, then stores the bean,
     * notifies network listeners and posts the event, and updates soft access point listeners when
     * an ap block is present.
     */
    public static void handleNetStatus(@NonNull JSONObject obj) {
        long timestamp = System.currentTimeMillis();
        if (obj.containsKey("_t")) {
            timestamp = obj.getLong("_t");
        }
        NetworkBean networkBean = new NetworkBean();
        networkBean._t = timestamp;
        networkBean.setReachable(obj.getIntValue("reachable") != 0);
        if (obj.containsKey("wifi")) {
            JSONObject wifi = obj.getJSONObject("wifi");
            NetworkBean.NetworkStatus wifiStatus = new NetworkBean.NetworkStatus();
            wifiStatus.ip = wifi.getString("ip");
            wifiStatus.st = wifi.getIntValue("st");
            wifiStatus.s = wifi.getString("s");
            networkBean.setWifi(wifiStatus);
        }
        if (obj.containsKey("eth")) {
            JSONObject eth = obj.getJSONObject("eth");
            NetworkBean.NetworkStatus wifiStatus = new NetworkBean.NetworkStatus();
            wifiStatus.ip = eth.getString("ip");
            wifiStatus.st = eth.getIntValue("st");
            networkBean.setEth(wifiStatus);
        }
        if (obj.containsKey("sim")) {
            JSONObject sim = obj.getJSONObject("sim");
            NetworkBean.NetworkStatus wifiStatus = new NetworkBean.NetworkStatus();
            wifiStatus.ip = sim.getString("ip");
            wifiStatus.st = sim.getIntValue("st");
            wifiStatus.has_card = sim.getIntValue("has_card");
            wifiStatus.connected = sim.getIntValue("connected");
            wifiStatus.rssi_lv = sim.getIntValue("rssi_lv");
            wifiStatus.imei = sim.getString("imei");
            wifiStatus.apn = sim.getString("apn");
            if (sim.containsKey("iccid")) {
                String simName = sim.getString("iccid");
                wifiStatus.iccid = simName;
            }
            networkBean.setSim(wifiStatus);
        }
        if (obj.containsKey("ap")) {
            JSONObject apInfo = obj.getJSONObject("ap");
            NetworkBean.ApInfo ap = new NetworkBean.ApInfo();
            ap.ssid = apInfo.getString("s");
            ap.password = apInfo.getString("p");
            ap.st = apInfo.getIntValue("st");
            networkBean.setAp(ap);
        }
        networkBean.setHttp(obj.getIntValue("http"));
        DeviceManager.setNetworkInfo(networkBean);
        notifyNetworkStatus(networkBean);
        if (networkBean.getAp() != null) notifySoftApStatus(networkBean.getAp().st);
    }

    /**
     * Keyed on sim: with it present both values are posted, wifi reading 0 when absent; without it
     * the event carries null info.
     */
    public static void handleNetChanged(@NonNull JSONObject obj) {
        if (obj.containsKey("sim")) {
            int sim = obj.getIntValue("sim");
            int wifi = obj.getIntValue("wifi");
            NetChangeInfo info = new NetChangeInfo();
            info.sim = sim;
            info.wifi = wifi;
            EventBus.getDefault().post(new NetChangeEvent(info));
        } else {
            EventBus.getDefault().post(new NetChangeEvent(null));
        }
    }

    /**
     * Passes the ap's st through onModifyProgress.
     */
    public static void notifySoftApStatus(int status) {
        if (liveListeners != null) {
            for (ModifyCallback listener : liveListeners) {
                listener.onModifyProgress(status);
            }
        }
    }

    /**
     * The reply must carry an s object with total, used and free, because getLong results are
     * unboxed into longs; e, t and charging read as 0 when absent. Listeners hear first, then the
     * info is saved, then the event is posted.
     */
    public static void handleUsageInfo(@NonNull JSONObject obj) {
        DeviceUsageInfo info = new DeviceUsageInfo();
        JSONObject storage = obj.getJSONObject("s");
        long total = storage.getLong("total");
        long used = storage.getLong("used");
        long free = storage.getLong("free");
        info.storage = new StorageBean(total, used, free);
        info.energy = obj.getIntValue("e");
        info.temperature = obj.getIntValue("t");
        info.charging = obj.getIntValue("charging");
        notifyUsageInfo(info);
        DeviceManager.saveUsageInfo(info);
        EventBus.getDefault().post(new DeviceUsageInfoEvent(info));
    }

    /**
     * An absent free is reported as -1 to both the listeners and the event.
     */
    public static void handleEnergyInfo(@NonNull JSONObject obj) {
        if (obj.containsKey("free")) {
            int free = obj.getIntValue("free");
            notifyEnergyChanged(free);
            EventBus.getDefault().post(new DeviceEnergyInfoEvent(free));
        } else {
            notifyEnergyChanged(-1);
            EventBus.getDefault().post(new DeviceEnergyInfoEvent(-1));
        }
    }

    /**
     * Gated on free only, but total and used are unboxed too, so they are expected whenever free
     * is present; a reply without free posts nothing.
     */
    public static void handleStorageInfo(@NonNull JSONObject obj) {
        if (obj.containsKey("free")) {
            long total = obj.getLong("total");
            long used = obj.getLong("used");
            long free = obj.getLong("free");
            StorageBean bean = new StorageBean(total, used, free);
            notifyStorageInfo(bean);
            EventBus.getDefault().post(new DeviceStorageInfoEvent(bean));
        }
    }

    /**
     * The whole reply is parsed by Gson; a missing videos key is a failure, while a present key
     * that parses to null is delivered as a null list.
     */
    public static void handleVideoDetailList(@NonNull JSONObject obj) {
        if (obj.containsKey("videos")) {
            CameraVideoDetailListBean bean = new Gson().fromJson(obj.toJSONString(), CameraVideoDetailListBean.class);
            if (bean != null && bean.videos != null) {
                notifyVideoDetailList(bean.videos);
            } else {
                notifyVideoDetailList(null);
            }
        } else {
            notifyVideoDetailFailed("unknow");
        }
    }

    /**
     * Groups are turned into dates by VideoGroupUtils, and the group type found is applied back to
     * the raw groups before listeners are told.
     */
    public static void handleVideoFilter(@NonNull JSONObject obj) {
        if (obj.containsKey("groups")) {
            CameraVideoFilterListBean bean = new Gson().fromJson(obj.toJSONString(), CameraVideoFilterListBean.class);
            if (bean != null && bean.groups != null && !bean.groups.isEmpty()) {
                List<CameraVideoDateListBean> list = VideoGroupUtils.toDateList(bean.groups);
                if (!list.isEmpty()) {
                    // The type comes from the first group of the first date, so that date must
                    // hold at least one group; for example a first type of 2 leads to
                    // setGroupType(2, groups) and notifyCameraDateList(2, list).
                    int group = list.get(0).groups.get(0).type;
                    VideoGroupUtils.setGroupType(group, bean.groups);
                    notifyCameraDateList(group, list);
                } else {
                    // An empty date list still counts as a result, reported with group 0.
                    notifyCameraDateList(0, list);
                }
            } else {
                // groups present but null or empty fails with "no data", which differs from the
                // "unknow" used when the key is missing.
                notifyVideoFilterFailed("no data");
            }
        } else {
            notifyVideoFilterFailed("unknow");
        }
    }

    /**
     * Same pattern as the detail list: a missing videos key is a failure, and a null parsed list
     * is still delivered as a list result.
     */
    public static void handleVideoList(@NonNull JSONObject obj) {
        if (obj.containsKey("videos")) {
            CameraVideoListBean bean = new Gson().fromJson(obj.toJSONString(), CameraVideoListBean.class);
            if (bean != null && bean.videos != null) {
                notifyVideoList(bean.videos);
            } else {
                notifyVideoList(null);
            }
        } else {
            notifyVideoListFailed("unknow");
        }
    }

    /**
     * Passes the raw r, null when absent, for subscribers to interpret.
     */
    public static void handleUploadLog(@NonNull JSONObject obj) {
        String r = obj.getString("r");
        EventBus.getDefault().post(new UploadLogEvent(r));
    }

    /**
     * Posts the event without reading the reply.
     */
    public static void handleRecordStoppedLowStorage(@NonNull JSONObject obj) {
        EventBus.getDefault().post(new RecordStoppedOnLowStorageEvent());
    }

    /**
     * Standard mapping for deleting a single file.
     */
    public static void handleDeleteFile(@NonNull JSONObject obj) {
        if (obj.containsKey("r")) {
            String status = obj.getString("r");
            if (status.equalsIgnoreCase("ok")) {
                EventBus.getDefault().post(new DeleteFileEvent(1));
            } else {
                EventBus.getDefault().post(new DeleteFileEvent(0));
            }
        } else {
            EventBus.getDefault().post(new DeleteFileEvent(-1));
        }
    }

    /**
     * A missing r posts 0 with reason "unknow" rather than -1; a failure passes r as the reason.
     */
    public static void handleRkIpc(@NonNull JSONObject obj) {
        if (obj.containsKey("r")) {
            String status = obj.getString("r");
            if (status.equalsIgnoreCase("ok")) {
                EventBus.getDefault().post(new RkIpcEvent(1));
            } else {
                EventBus.getDefault().post(new RkIpcEvent(0, status));
            }
        } else {
            EventBus.getDefault().post(new RkIpcEvent(0, "unknow"));
        }
    }

    /**
     * Same mapping as rkipc_start, with "unknow" for a missing r.
     */
    public static void handleRkIpcStop(@NonNull JSONObject obj) {
        if (obj.containsKey("r")) {
            String status = obj.getString("r");
            if (status.equalsIgnoreCase("ok")) {
                EventBus.getDefault().post(new RkIpcStopEvent(1));
            } else {
                EventBus.getDefault().post(new RkIpcStopEvent(0, status));
            }
        } else {
            EventBus.getDefault().post(new RkIpcStopEvent(0, "unknow"));
        }
    }

    /****************************** listener ********************************************/
    public static void addCameraListener(BluetoothCallback listener) {
        // No duplicate check: adding the same listener twice makes it hear every notification
        // twice, and one remove call takes out one occurrence.
        if (cameraListeners == null) cameraListeners = new ArrayList<>();
        cameraListeners.add(listener);
    }

    public static void removeCameraListener(BluetoothCallback listener) {
        // Creating the list on remove leaves an empty, non-null list, which the notify methods
        // treat the same as no listeners.
        if (cameraListeners == null) cameraListeners = new ArrayList<>();
        cameraListeners.remove(listener);
    }

    public static void addWifiListener(WifiStatusListener listener) {
        // Duplicates are allowed, as with the camera list.
        if (wifiListeners == null) wifiListeners = new ArrayList<>();
        wifiListeners.add(listener);
    }

    public static void removeWifiListener(WifiStatusListener listener) {
        if (wifiListeners == null) wifiListeners = new ArrayList<>();
        wifiListeners.remove(listener);
    }

    public static void addRecordListener(RecordStatusCallback listener) {
        if (recordListeners == null) recordListeners = new ArrayList<>();
        // contains uses equals, so a listener equal to one already registered is not added again.
        if (!recordListeners.contains(listener)) recordListeners.add(listener);
    }

    public static void removeRecordListener(RecordStatusCallback listener) {
        if (recordListeners == null) recordListeners = new ArrayList<>();
        recordListeners.remove(listener);
    }

    public static void addDeviceStatusListener(DeviceUsageCallback listener) {
        if (deviceStatusListeners == null) deviceStatusListeners = new ArrayList<>();
        // Duplicates are allowed; each copy is called once per usage, storage or energy update.
        deviceStatusListeners.add(listener);
    }

    public static void removeDeviceStatusListener(DeviceUsageCallback listener) {
        if (deviceStatusListeners == null) deviceStatusListeners = new ArrayList<>();
        deviceStatusListeners.remove(listener);
    }

    public static void addDeviceInfoListener(DeviceInfoCallback listener) {
        if (deviceInfoListeners == null) deviceInfoListeners = new ArrayList<>();
        // Duplicates are allowed; each copy receives every deviceinfo result.
        deviceInfoListeners.add(listener);
    }

    public static void removeDeviceInfoListener(DeviceInfoCallback listener) {
        if (deviceInfoListeners == null) deviceInfoListeners = new ArrayList<>();
        deviceInfoListeners.remove(listener);
    }

    public static void addWeldarelListener(WeldarelCallback listener) {
        if (weldarelListeners == null) weldarelListeners = new ArrayList<>();
        // Duplicates are allowed; each copy receives every weldarel_info result.
        weldarelListeners.add(listener);
    }

    public static void removeWeldarelListener(WeldarelCallback listener) {
        if (weldarelListeners == null) weldarelListeners = new ArrayList<>();
        weldarelListeners.remove(listener);
    }

    public static void addLiveListener(ModifyCallback listener) {
        if (liveListeners == null) liveListeners = new ArrayList<>();
        // Duplicates are allowed; each copy receives every soft access point result.
        liveListeners.add(listener);
    }

    public static void removeLiveListener(ModifyCallback listener) {
        if (liveListeners == null) liveListeners = new ArrayList<>();
        liveListeners.remove(listener);
    }

    public static void addNetworkListener(NetworkCallback listener) {
        if (networkListeners == null) networkListeners = new ArrayList<>();
        // Duplicates are allowed; each copy is called once per network reply.
        networkListeners.add(listener);
    }

    public static void removeNetworkListener(NetworkCallback listener) {
        if (networkListeners == null) networkListeners = new ArrayList<>();
        networkListeners.remove(listener);
    }

    public static void addVideoDetailListener(VideoDetailCallback listener) {
        if (videoDetailListeners == null) videoDetailListeners = new ArrayList<>();
        // Duplicates are refused, the same as the video list and record lists.
        if (!videoDetailListeners.contains(listener)) videoDetailListeners.add(listener);
    }

    public static void removeVideoDetailListener(VideoDetailCallback listener) {
        if (videoDetailListeners == null) videoDetailListeners = new ArrayList<>();
        videoDetailListeners.remove(listener);
    }

    public static void addVideoListListener(VideoListCallback listener) {
        if (videoListListeners == null) videoListListeners = new ArrayList<>();
        // Duplicates are refused, so repeated registration from the same screen is harmless.
        if (!videoListListeners.contains(listener)) videoListListeners.add(listener);
    }

    public static void removeVideoListListener(VideoListCallback listener) {
        if (videoListListeners == null) videoListListeners = new ArrayList<>();
        videoListListeners.remove(listener);
    }

    public static void addDeviceNameListener(DeviceNameCallback listener) {
        // The field starts as a CopyOnWriteArrayList, so this null branch runs only if the field
        // has been set to null, and would then create a plain ArrayList.
        if (deviceNameListeners == null) deviceNameListeners = new ArrayList<>();
        deviceNameListeners.add(listener);
    }

    public static void removeDeviceNameListener(DeviceNameCallback listener) {
        if (deviceNameListeners == null) deviceNameListeners = new ArrayList<>();
        deviceNameListeners.remove(listener);
    }

    public static void addActiveSmsListener(ActiveSmsCallback listener) {
        if (activeSmsListeners == null) activeSmsListeners = new ArrayList<>();
        // The list is created eagerly, so this null branch runs only after the field has been set
        // to null.
        activeSmsListeners.add(listener);
    }

    public static void removeActiveSmsListener(ActiveSmsCallback listener) {
        if (activeSmsListeners == null) activeSmsListeners = new ArrayList<>();
        activeSmsListeners.remove(listener);
    }

    public static void addLoginListener(LoginCallback listener) {
        if (loginListeners == null) loginListeners = new ArrayList<>();
        loginListeners.add(listener);
    }

    public static void removeLoginListener(LoginCallback listener) {
        if (loginListeners == null) loginListeners = new ArrayList<>();
        loginListeners.remove(listener);
    }

    public static void addUnbindListener(UnbindSmsCallback listener) {
        if (unbindListeners == null) unbindListeners = new ArrayList<>();
        // One list serves both unbind_sms and device_unbind results; duplicates are allowed.
        unbindListeners.add(listener);
    }

    public static void removeUnbindListener(UnbindSmsCallback listener) {
        if (unbindListeners == null) unbindListeners = new ArrayList<>();
        unbindListeners.remove(listener);
    }

    public static void addBluetoothListener(DeviceStatusCallback listener) {
        if (bluetoothListeners == null) bluetoothListeners = new ArrayList<>();
        // Duplicates are allowed; each copy hears every scan and device update.
        bluetoothListeners.add(listener);
    }

    public static void removeBluetoothListener(DeviceStatusCallback listener) {
        if (bluetoothListeners == null) bluetoothListeners = new ArrayList<>();
        bluetoothListeners.remove(listener);
    }

    public static void addOtaListener(VerifyCallback listener) {
        if (otaListeners == null) otaListeners = new ArrayList<>();
        // Registers for both turn_on_4g and turn_off_4g results; duplicates are allowed.
        otaListeners.add(listener);
    }

    public static void removeOtaListener(VerifyCallback listener) {
        if (otaListeners == null) otaListeners = new ArrayList<>();
        otaListeners.remove(listener);
    }

    public static void addPostProcListener(ResultCallback listener) {
        if (postProcListeners == null) postProcListeners = new ArrayList<>();
        // Registers for set_token results, which are routed to this list; duplicates are allowed.
        postProcListeners.add(listener);
    }

    public static void removePostProcListener(ResultCallback listener) {
        if (postProcListeners == null) postProcListeners = new ArrayList<>();
        postProcListeners.remove(listener);
    }

}
