/*
 * Runs the camera record screen. It plays a live preview, starts and stops recordings, and exposes
 * image (ISP) sliders, training mode, ROI zoom and a joystick. Access model 0 plays fixed preview
 * streams over the camera's soft AP; model 1 plays a server pull URL over the internet. Commands
 * go out through DeviceApiManager.sendCommand. Replies come back as main-thread EventBus events or
 * as RecordStatusCallback, ModifyCallback and NetworkManager callbacks, which onPostCreate
 * registers and onDestroy removes. Startup runs rkipc start, then a silent record-status query;
 * its result drives playback and a one-time OTA offer, read from shared flags such as isRecording,
 * isPlaying, hasRecordStatus and recordStatus.
 */
package com.xh.hotme.record;

import app.listener.ModifyCallback;
import app.listener.RecordStatusCallback;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.Nullable;

import app.ota.dialog.OtaUpgradeDialog;

import app.camera.NetworkManager;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.umeng.socialize.UMShareAPI;
import com.xh.hotme.HotmeApplication;
import com.xh.hotme.R;
import com.xh.hotme.base.BaseActivity;
import com.xh.hotme.base.Dismissible;
import com.xh.hotme.base.ImmersiveDialog;
import com.xh.hotme.base.PageMarker;
import com.xh.hotme.bean.DeviceInfo;
import com.xh.hotme.bean.DeviceUsageInfo;
import com.xh.hotme.bean.LiveStatusResultBean;
import com.xh.hotme.bean.LiveUrl;
import com.xh.hotme.bean.NetworkBean;
import com.xh.hotme.bean.OTAVersionInfo;
import com.xh.hotme.bean.RecordStatusResultBean;
import com.xh.hotme.bean.StorageBean;
import com.xh.hotme.bluetooth.Device;
import com.xh.hotme.bluetooth.bean.AutoUploadStatusRequestBean;
import com.xh.hotme.bluetooth.bean.EnergyInfoRequestBean;
import com.xh.hotme.bluetooth.bean.FecRtmpAddUrlRequestBean;
import com.xh.hotme.bluetooth.bean.FecRtmpRemoveAllUrlRequestBean;
import com.xh.hotme.bluetooth.bean.GetSettingsExRequestBean;
import com.xh.hotme.bluetooth.bean.LiveStatusRequestBean;
import com.xh.hotme.bluetooth.bean.NetStatusRequestBean;
import com.xh.hotme.bluetooth.bean.RecordStatusRequestBean;
import com.xh.hotme.bluetooth.bean.RecordStopRequestBean;
import com.xh.hotme.bluetooth.bean.RestartRequestBean;
import com.xh.hotme.bluetooth.bean.RkipcStartRequestBean;
import com.xh.hotme.bluetooth.bean.RkipcStopRequestBean;
import com.xh.hotme.bluetooth.bean.RoiOpRequestBean;
import com.xh.hotme.bluetooth.bean.SetTrainingModeRequestBean;
import com.xh.hotme.bluetooth.bean.SoftApOpenRequestBean;
import com.xh.hotme.bluetooth.bean.StopAutoUploadRequestBean;
import com.xh.hotme.bluetooth.bean.UpdateSettingsExRequestBean;
import com.xh.hotme.bluetooth.event.AutoUploadStatusEvent;
import com.xh.hotme.bluetooth.event.DeviceEnergyInfoEvent;
import com.xh.hotme.bluetooth.event.DeviceStorageInfoEvent;
import com.xh.hotme.bluetooth.event.DeviceUsageInfoEvent;
import com.xh.hotme.bluetooth.event.FecRtmpRemoveAllUrlEvent;
import com.xh.hotme.bluetooth.event.LiveStatusResultEvent;
import com.xh.hotme.bluetooth.event.NetWorkForQEvent;
import com.xh.hotme.bluetooth.event.NetworkStatusEvent;
import com.xh.hotme.bluetooth.event.PowerOffEvent;
import com.xh.hotme.bluetooth.event.RecordStartEvent;
import com.xh.hotme.bluetooth.event.RecordStoppedOnLowStorageEvent;
import com.xh.hotme.bluetooth.event.RenameEvent;
import com.xh.hotme.bluetooth.event.RkIpcEvent;
import com.xh.hotme.bluetooth.event.RkIpcStopEvent;
import com.xh.hotme.bluetooth.event.SetTrainingModeEvent;
import com.xh.hotme.bluetooth.event.WeldarelSettingsExEvent;
import com.xh.hotme.bluetooth.event.WeldarelSettingsExUpdateEvent;
import com.xh.hotme.camera.DeviceManager;
import com.xh.hotme.camera.DeviceUsagePoller;
import com.xh.hotme.camera.softap.CameraSoftApActivity;
import com.xh.hotme.camera.softap.WifiManager;
import com.xh.hotme.camera.wifi.WifiHotspot;
import com.xh.hotme.camera.wifi.WifiSettingsLauncher;
import com.xh.hotme.databinding.ActivityRecordBinding;
import com.xh.hotme.http.ConnectLogic;
import com.xh.hotme.live.bean.LiveUrlEvent;
import com.xh.hotme.live.bean.PullStreamAddrBean;
import com.xh.hotme.live.view.CmoIjkVideoView;
import com.xh.hotme.live.dialog.NoNetworkDialog;
import com.xh.hotme.record.bean.RecordInfoBean;
import com.xh.hotme.record.score.ScoreCenterActivity;
import com.xh.hotme.record.setting.CameraInfoActivity;
import com.xh.hotme.record.video.CameraVideoListActivity;
import com.xh.hotme.utils.AppTrace;
import com.xh.hotme.utils.ClickGuard;
import com.xh.hotme.utils.Constants;
import com.xh.hotme.utils.DialogUtil;
import com.xh.hotme.utils.GsonUtil;
import com.xh.hotme.utils.MainHandler;
import com.xh.hotme.utils.NetUtil;
import com.xh.hotme.utils.PermissionsUtil;
import com.xh.hotme.utils.ScoreCenterUtil;
import com.xh.hotme.utils.PrefsUtil;
import com.xh.hotme.utils.TimeUtil;
import com.xh.hotme.utils.ToastUtil;
import com.xh.hotme.widget.BluetoothLoadingDialog;
import com.xh.hotme.widget.ModalDialog;

import api.ApiUtil;
import api.DailyRecordStore;
import api.DeviceApiManager;

import callback.ApiCallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

import tv.danmaku.ijk.media.player.IMediaPlayer;

import app.ble.BleManager;
import app.ble.CommandDispatcher;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@PageMarker
@ImmersiveDialog(immersive = true)
@Dismissible
public class RecordActivity extends BaseActivity<ActivityRecordBinding>
        implements RecordStatusCallback,
        ModifyCallback,
        NetworkManager.NetworkManagerListener {

    private static final String TAG = "RecordActivity";
    /**
     * Filled from string resources in onPostCreate. The fields are static so that the static
     * showSoftApTimeoutToast can read the soft AP message without an instance.
     */
    private static String rkipcTimeoutMessage = "";
    private static String softApTimeoutMessage = "";
    private static String rkipcFailMessage;

    /**
     * pushUrl comes from LiveUrlEvent or from the first non-local fec live URL that
     * checkFecLiveStatus finds. A non-empty pushUrl makes stopRecording remove the live URLs
     * before stopping. pullUrl is what online mode plays. onRecordStop clears both, so the next
     * online preview fetches a fresh pull address.
     */
    private String pushUrl;
    private String pullUrl;
    /**
     * Tab titles read from a string array resource in initView and handed to the tab bar.
     */
    private String[] previewTypes;

    private WifiManager wifiManager;

    /**
     * Latest usage snapshot, from DeviceUsageInfoEvent through updateDeviceUsage. While it is
     * null, checkStorageForRecord reads the poller's own copy, and CameraInfoActivity receives
     * whatever value this field holds.
     */
    private DeviceUsageInfo deviceUsageInfo;
    private DeviceInfo deviceInfo;
    private WifiHotspot wifiHotspot;
    private NetworkBean networkBean;

    private ModalDialog messageDialog;
    private ModalDialog backgroundExitDialog;
    private ModalDialog softApJoinDialog;
    private ModalDialog softApSetupDialog;
    private ModalDialog networkTypeDialog;
    private ModalDialog rkipcRetryDialog;

    private ModalDialog storageDialog;
    private ModalDialog autoUploadDialog;
    private ModalDialog liveDialog;
    private ModalDialog softApReconnectDialog;

    /**
     * Fixed preview streams served on the address logged in onSoftApStartedUi. Tab 1 selects the
     * first and other tabs select the second.
     */
    // the camera's address on its soft AP is the setting WeldarelLib.cameraHost
    private final String normalPreviewUrl = "rtmp://" + com.weldarel.lib.WeldarelLib.Companion.shared().getCameraHost() + ":1935/live/preview";
    private final String avsPreviewUrl = "rtmp://" + com.weldarel.lib.WeldarelLib.Companion.shared().getCameraHost() + ":1935/live/preview_avs";
    private String previewUrl = normalPreviewUrl;

    /**
     * Set when a record status reports 1 and in onRecordStartedUi; cleared by onRecordStop and
     * resetRecordState. It decides whether the record button stops or starts, whether back and
     * exit ask for confirmation, and whether the one-second timer counts.
     */
    private boolean isRecording = false;

    /**
     * Turns true on the first non-null record status and is never cleared. Until then the record
     * button only asks the device for status and does not start or stop anything.
     */
    private boolean hasRecordStatus = false;

    /**
     * Tells applyRecordStatus how to treat the next status reply. True is for background checks
     * from onResume and onRkipcStart, which only refresh the title, exit button and playback.
     * False is set by the record button, so an idle reply goes on to open the record task flow.
     */
    private boolean silentStatusCheck = false;

    /**
     * Set when the user cancels the low-storage warning (free space 2 to 5 GiB). After that the
     * record button skips checkStorageForRecord for the rest of this activity's life, because
     * nothing resets the flag.
     */
    private boolean ignoreLowStorage = false;

    /**
     * Blocks repeated energy queries. Cleared by DeviceEnergyInfoEvent or by
     * energyQueryTimeoutRunnable 20 s after a successful send; a repeat press in between only
     * shows a toast.
     */
    private boolean isQueryingEnergy = false;

    private boolean isQueryingStorage = false;

    /**
     * True between onPause and onResume. In online mode startPlayback returns at once while it is
     * set, so a late pull-URL reply cannot start playback behind a paused screen.
     */
    private boolean isPaused = false;

    /**
     * Set by startPlayback and cleared by pausePlayback, stopPreview, error code -10000,
     * resetRecordState and a not-live status result. Many callers start playback only when it is
     * false, so a stale true value suppresses restarts.
     */
    private boolean isPlaying = false;

    private boolean hasPlayError = false;

    /**
     * True after a successful rkipc start reply or any record status other than -1; false after a
     * failed start reply.
     */
    private boolean isRkipcRunning = false;

    /**
     * Read from the launch intent. When true, leaving the screen keeps the device connection
     * instead of calling DeviceApiManager.resetConnection.
     */
    private boolean isFactoryTest = false;

    private int playRetryCount = 0;

    /**
     * Counts live-status replies in a row that report an avs or fec timeout. The first one
     * re-queries after 2 s; the second shows the rkipc restart dialog and resets the count to 0. A
     * reply without a timeout also resets it.
     */
    private int streamTimeoutCount = 0;

    /**
     * Limits re-queries in online mode while recording with no push URL. The first empty reply
     * raises it to 1 and re-queries after 2 s; the second raises it to 2 and stops. It goes back
     * to 0 once a push URL is known or the stream is live.
     */
    private int emptyPushUrlCount = 0;

    /**
     * Set by stopRecording so the FecRtmpRemoveAllUrl reply sends RecordStop next. Cleared only
     * there, once the stop command has gone out.
     */
    private boolean stopRecordAfterLiveRemoved = false;

    /**
     * Set by a playback error in online mode when a push URL exists. It makes the next fec
     * live-status reply diagnose the stream and pick a dialog, instead of the usual playback
     * refresh.
     */
    private boolean checkLiveOnPlayError = false;

    private BluetoothLoadingDialog loadingDialog;

    /**
     * Ensures the OTA offer is tried at most once per activity, on the first status reply that
     * shows the camera idle.
     */
    private boolean isOtaChecked = false;

    /**
     * Recording length in seconds. Taken from each status reply and then advanced by
     * recordTimerRunnable between replies.
     */
    private int recordDuration = 0;

    private long recordStatusTime = 0L;

    /**
     * Cached result of the last refreshSoftApState call. Later checks read it to choose the
     * reconnect dialog (the phone had been on the hotspot) or the join dialog (it had not).
     */
    private boolean isSoftApConnected = false;

    private int pendingAction = 0;

    /**
     * Record details, from the status reply or a RecordStartEvent. The score centre needs it, and
     * isTrainingMode uses its player_num when no status is known. Stopping a recording clears it.
     */
    private RecordInfoBean recordInfo;

    /**
     * ROI scale sent with ROI_OP_FREE_SCALE; cycleZoom steps it 1, 2, 3 and back to 1.
     */
    private double zoomRatio = 1.0;

    /**
     * Set when the training button is pressed before any record status exists. applyTrainingToggle
     * then does the flip once a status reply arrives.
     */
    private boolean pendingTrainingToggle = false;

    private OtaUpgradeDialog otaDialog;

    /**
     * Whether the landscape overlay controls are expanded. exitLandscape resets it so the overlay
     * starts collapsed next time.
     */
    private boolean isVideoControlShown = false;

    private int thirdPlatform = 0;

    /**
     * Posted 20 s after commands that show a loading dialog, so the dialog closes even without a
     * reply. Only onSettingsUpdated removes it early.
     */
    private final Runnable dismissLoadingRunnable = () -> dismissLoadingDialog();

    /**
     * Armed by sendSoftApOpen and cancelled by onModifySuccess or onModifyInfo. If neither arrives
     * within 20 s, a timeout toast shows.
     */
    private final Runnable softApTimeoutRunnable = () -> showSoftApTimeoutToast();

    private final Runnable energyQueryTimeoutRunnable = () -> clearEnergyQuerying();

    /**
     * Hides the player spinner 20 s after startPlayback unless buffering-end, render info or
     * stopPreview cancels it first.
     */
    private final Runnable loadingTimeoutRunnable = () -> hideLoadingView();

    /**
     * One-second tick, started in onPostCreate. While recording it adds one to recordDuration,
     * shows it, and copies it into recordStatus so later reads match the screen. Example: a status
     * reply reports 125 s, and the next tick shows 126 s as formatted by TimeUtil.intToTimeMin.
     */
    private final Runnable recordTimerRunnable = new Runnable() {
        @Override
        public void run() {
            if (isRecording) {
                recordDuration++;
                runOnUiThread(() -> viewBinding.recordTime.setText(TimeUtil.intToTimeMin(recordDuration)));
                if (recordStatus != null) {
                    recordStatus.setDuration(recordDuration);
                }
            }
            // Re-posted on every run whether or not a recording is active, so the tick carries on
            // across stop and start without being restarted.
            _handler.postDelayed(recordTimerRunnable, 1000L);
        }
    };

    /**
     * Armed for 20 s after each successful rkipc start send. onRkipcStart cancels it; otherwise it
     * closes the loading dialog and shows the rkipc timeout toast.
     */
    private final Runnable rkipcTimeoutRunnable = () -> onPendingErrorToast();

    /**
     * Set by a NetWorkForQEvent UNCONNECT. Cleared by the next NetworkStatusEvent, which also
     * resends rkipc start.
     */
    private boolean isNetworkDisconnected = false;

    /**
     * Every 5 s, while the network is marked down, asks the device for its net status. The reply
     * arrives as NetworkStatusEvent and ends the polling state. The runnable keeps re-posting
     * itself either way.
     */
    private final Runnable netStatusPollRunnable = new Runnable() {
        @Override
        public void run() {
            if (isNetworkDisconnected) {
                DeviceApiManager.sendCommand(new NetStatusRequestBean());
            }
            _handler.postDelayed(netStatusPollRunnable, 5000L);
        }
    };

    /**
     * Last record status reply, or null if none has arrived or the last one was null. The training
     * button flips its training value locally before sending SetTrainingMode, so isTrainingMode
     * shows the requested mode at once.
     */
    private RecordStatusResultBean recordStatus;

    /**
     * Builds the launch intent from the globally held device info and current BLE device. Both are
     * sent as JSON strings, which onPostCreate parses back with GsonUtil.
     */
    public static void startForFactoryTest(Context context, boolean factoryTest) {
        Intent intent = new Intent(context, RecordActivity.class);
        DeviceInfo deviceInfo = DeviceManager.getDeviceInfo();
        Device device = BleManager.getCurrentDevice();
        intent.putExtra("request_factory_test", factoryTest);
        intent.putExtra("request_device_INFO", GsonUtil.toJson(deviceInfo));
        intent.putExtra("request_device", GsonUtil.toJson(device));
        context.startActivity(intent);
    }

    public static void startWithDevice(Context context, DeviceInfo deviceInfo, Device device) {
        Intent intent = new Intent(context, RecordActivity.class);
        intent.putExtra("request_device_INFO", GsonUtil.toJson(deviceInfo));
        intent.putExtra("request_device", GsonUtil.toJson(device));
        context.startActivity(intent);
    }

    /**
     * Each extra is written only when it is non-null. On create, a network bean whose AP has an
     * SSID is pushed into NetworkManager, so the join and setup dialogs know the hotspot name and
     * password.
     */
    public static void startWithNetwork(Context context, DeviceInfo deviceInfo, Device device,
            NetworkBean networkBean) {
        Intent intent = new Intent(context, RecordActivity.class);
        if (deviceInfo != null) {
            intent.putExtra("request_device_INFO", GsonUtil.toJson(deviceInfo));
        }
        if (device != null) {
            intent.putExtra("request_device", GsonUtil.toJson(device));
        }
        if (networkBean != null) {
            intent.putExtra("request_network_info", GsonUtil.toJson(networkBean));
        }
        context.startActivity(intent);
    }

    @Override
    public boolean isDarkStatusBar() {
        return true;
    }

    @Override
    public int getStatusBarColor() {
        return Color.BLACK;
    }

    @Override
    public int getNavigationBarColor() {
        return Color.BLACK;
    }

    /**
     * Returns true only when free storage is above 5 GiB; otherwise it shows a dialog and returns
     * false. Free space comes from this activity's snapshot, else the poller's; with neither, it
     * refuses with a not-ready toast. Example: 3 GiB free (3221225472) is above 2147483648 but not
     * above 5368709120, so the cancellable low-storage dialog shows.
     */
    private boolean checkStorageForRecord() {
        if (deviceUsageInfo == null && DeviceUsagePoller.getInstance().getDeviceUsageInfo() == null) {
            ToastUtil.s(getString(R.string.cannot_record_because_camera_not_ready));
            return false;
        }
        long freeSpace = (deviceUsageInfo != null) ? deviceUsageInfo.storage.free
                : DeviceUsagePoller.getInstance().getDeviceUsageInfo().storage.free;
        // 2G 以下不能录制，5G 以下提示空间不足
        if (freeSpace <= 2147483648L) {
            showStorageDialog(true);
            return false;
        } else if (freeSpace <= 5368709120L) {
            showStorageDialog(false);
            return false;
        }
        return true;
    }

    /**
     * stop=true is the blocking case: the dialog cannot be cancelled, has no cancel button, and
     * offers only storage management. stop=false adds a cancel button that sets ignoreLowStorage.
     * If the dialog is already showing, the call does nothing.
     */
    private void showStorageDialog(boolean stop) {
        if (storageDialog != null && storageDialog.isShowing()) {
            return;
        }
        storageDialog = new ModalDialog(this);
        storageDialog.setPositiveButton(getString(R.string.storage_management),
                new ClickGuard.GuardedOnClickListener() {
                    @Override
                    public boolean onClicked() {
                        goToVideoList();
                        return true;
                    }
                });

        if (stop) {
            storageDialog.setMessage(getString(R.string.cannot_record_because_no_storage));
            storageDialog.setCancelable(false);
            storageDialog.hideNegativeButton();
        } else {
            storageDialog.setMessage(getString(R.string.cannot_record_because_low_storage));
            storageDialog.setCancelable(true);
            storageDialog.setNegativeButton(getString(R.string.cancel), new ClickGuard.GuardedOnClickListener() {
                @Override
                public boolean onClicked() {
                    if (storageDialog != null && storageDialog.isShowing()) {
                        storageDialog.dismiss();
                    }
                    ignoreLowStorage = true;
                    return true;
                }
            });
        }
        storageDialog.show();
    }

    /**
     * Shown when the phone has dropped off a hotspot it had joined. Retry reopens the setup dialog
     * if NetworkManager reports the hotspot off. Otherwise it checks location service, then BLE
     * permissions, then opens Wi-Fi settings with request code 8449, whose result only re-checks
     * the hotspot.
     */
    private void showSoftApReconnectDialog() {
        if (softApReconnectDialog != null && softApReconnectDialog.isShowing())
            return;
        softApReconnectDialog = new ModalDialog(this);
        softApReconnectDialog.setZOrder(5000);
        softApReconnectDialog.setMessage(getString(R.string.info_reconnect_for_soft_ap_disconnect));
        softApReconnectDialog.setNegativeButton(getString(R.string.cancel), new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                if (softApReconnectDialog != null && softApReconnectDialog.isShowing())
                    softApReconnectDialog.dismiss();
                return true;
            }
        });
        softApReconnectDialog.setPositiveButton(getString(R.string.retry), new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                if (softApReconnectDialog != null && softApReconnectDialog.isShowing())
                    softApReconnectDialog.dismiss();

                if (!NetworkManager.getInstance().isApEnabled()) {
                    // 没有开启热点，则重新开启
                    showSoftApSetupDialog();
                } else {
                    if (!PermissionsUtil.isLocServiceEnable(RecordActivity.this)) {
                        PermissionsUtil.openLocationService(RecordActivity.this);
                    } else if (!PermissionsUtil.hasBlePermission(RecordActivity.this)) {
                        EasyPermissions.requestPermissions(RecordActivity.this,
                                getString(R.string.permission_title_location_and_device),
                                4, PermissionsUtil.getBlePermissions());
                    } else {
                        WifiSettingsLauncher.launchForResult(RecordActivity.this, 8449);
                    }
                }
                return true;
            }
        });
        dialogStack.push(softApReconnectDialog);
    }

    /**
     * Open launches CameraSoftApActivity with the SSID, password and AP state held by
     * NetworkManager; cancel only closes the dialog. If one is already showing, no second dialog
     * is queued.
     */
    private void showSoftApSetupDialog() {
        if (softApSetupDialog != null && softApSetupDialog.isShowing()) {
            return;
        }
        softApSetupDialog = new ModalDialog(this);
        softApSetupDialog.setZOrder(5000);
        softApSetupDialog.setMessage(getString(R.string.soft_ap_set_up));
        softApSetupDialog.setPositiveButton(getString(R.string.wifi_open), new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                CameraSoftApActivity.startSoftAp(RecordActivity.this, NetworkManager.getInstance().getApSsid(),
                        NetworkManager.getInstance().getApPassword(), NetworkManager.getInstance().getApState(), 1);
                return true;
            }
        });
        softApSetupDialog.setNegativeButton(getString(R.string.cancel), new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                if (softApSetupDialog != null && softApSetupDialog.isShowing()) {
                    softApSetupDialog.dismiss();
                }
                return true;
            }
        });
        dialogStack.push(softApSetupDialog);
    }

    /**
     * Offers a firmware upgrade at most once a day per device unless Constants forces the check.
     * It needs deviceInfo, a device network over Wi-Fi or Ethernet, and a cached OTA version above
     * the device's code. It returns true when the dialog is queued and saves the prompt time then.
     * Confirming stores 0 as the prompt time, clears cached versions and leaves the screen.
     */
    private boolean checkOtaUpdate() {
        if (deviceInfo == null)
            return false;
        if (!DeviceManager.isNetworkConnected())
            return false;
        if (!DeviceManager.isWifiActive() && !DeviceManager.isEthernetActive())
            return false;
        long lastOtaPromptTime = PrefsUtil.getInstance().getLastOtaPromptTime(deviceInfo.device_id);
        if (!Constants.shouldCheckOTAAlways() && TimeUtil.isToday(lastOtaPromptTime))
            return false;
        OTAVersionInfo otaVersionInfo = DeviceManager.getOtaVersion();
        if (otaVersionInfo != null && otaVersionInfo.getVersionCode() > deviceInfo.ota_version_code) {
            if (otaDialog != null && otaDialog.isShowing()) {
                otaDialog.dismiss();
            }
            otaDialog = null;
            otaDialog = new OtaUpgradeDialog(this, otaVersionInfo);
            otaDialog.setZOrder(8000);
            otaDialog.setListener(new OtaUpgradeDialog.UpgradeListener() {
                @Override
                public void onInstallConfirmed() {
                    PrefsUtil.getInstance().saveLastOtaPromptTime(deviceInfo.device_id, 0L);
                    DeviceManager.clearOtaVersions();
                    if (otaDialog != null && otaDialog.isShowing()) {
                        otaDialog.dismiss();
                    }
                    exitActivity();
                }

                @Override
                public void onCancel() {
                    if (otaDialog != null && otaDialog.isShowing()) {
                        otaDialog.dismiss();
                    }
                }
            });
            dialogStack.push(otaDialog);
            // 保存 OTA 提示时间
            PrefsUtil.getInstance().saveLastOtaPromptTime(deviceInfo.device_id, System.currentTimeMillis());
            return true;
        }
        return false;
    }

    /**
     * Wires every control once. The exit and score buttons start disabled and are enabled by the
     * recording UI updates. Tab 1 is selected before its listener is attached, so the initial
     * selection starts no playback.
     */
    @Override
    @SuppressLint("DefaultLocale")
    public void initView() {
        AppTrace.d(TAG, "initView...");

        if (Constants.ACCESS_MODEL == 1) {
            // 把tips修改为需要通过互联网在线连接录制仪
            viewBinding.tvPreviewTips.setText(R.string.record_preview_connect_remote);
        }

        previewTypes = getResources().getStringArray(R.array.record_preview_type);
        viewBinding.tabs.setTabData(previewTypes);
        viewBinding.layoutEnergy.setEnabled(false);

        // With no status yet, the toggle is deferred: a status request goes out and
        // applyTrainingToggle performs the flip when the reply arrives. With a status, the mode is
        // flipped locally and then sent, so training 1 becomes 0 and 0 becomes 1.
        viewBinding.btnToggleTrainingMode.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                showLoading();
                if (recordStatus == null) {
                    pendingTrainingToggle = true;
                    DeviceApiManager.sendCommand(new RecordStatusRequestBean());
                } else {
                    int trainingMode = isTrainingMode() ? 0 : 1;
                    recordStatus.setTrainingMode(trainingMode);
                    DeviceApiManager.sendCommand(new SetTrainingModeRequestBean(trainingMode != 0));
                }
                return true;
            }
        });
        viewBinding.btnShowVideoControl.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                isVideoControlShown = true;
                updateControlsVisibility();
                return true;
            }
        });
        viewBinding.btnHideVideoControl.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                isVideoControlShown = false;
                updateControlsVisibility();
                return true;
            }
        });
        // Asks the base class to change orientation. onBackPressed uses the same call with false
        // to leave landscape.
        viewBinding.btnFullscreen.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                requestOrientation(isPortrait);
                return true;
            }
        });
        // While recording, the back arrow confirms and then leaves the screen (argument false).
        // The exit button below confirms and only pauses playback and moves the task to the
        // background (argument true), so the recording keeps running.
        viewBinding.ivBack.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                if (isRecording) {
                    showBackgroundExitConfirm(false);
                } else {
                    exitActivity();
                }
                return true;
            }
        });
        viewBinding.btnExit.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                if (isRecording) {
                    showBackgroundExitConfirm(true);
                } else {
                    exitActivity();
                }
                return true;
            }
        });
        // The exit control stays disabled and grey until a recording is seen. onRecordStartedUi
        // and silent status checks enable it.
        viewBinding.btnExit.setEnabled(false);
        viewBinding.btnExitLabel.setEnabled(false);
        viewBinding.btnExitIcon.setImageTintList(ColorStateList.valueOf(getColor(R.color.text_gray_76)));

        viewBinding.btnIspSettings.setOnClickListener(this::toggleIspSettings);
        viewBinding.ispSettingsContainer.setOnClickListener(this::hideIspSettings);
        // Sends the five ISP values at 50 in one request. Only when the send succeeds are the
        // labels and sliders, both brightness pairs included, set to match. The loading dialog
        // closes on the settings-update event or after 20 s.
        viewBinding.btnResetDefaultIspSettings.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                UpdateSettingsExRequestBean requestBeanEx = new UpdateSettingsExRequestBean();
                requestBeanEx.addSetting("isp.0.adjustment:brightness", "50");
                requestBeanEx.addSetting("isp.0.adjustment:contrast", "50");
                requestBeanEx.addSetting("isp.0.adjustment:saturation", "50");
                requestBeanEx.addSetting("isp.0.adjustment:hue", "50");
                requestBeanEx.addSetting("isp.0.adjustment:sharpness", "50");
                if (DeviceApiManager.sendCommand(requestBeanEx)) {
                    _handler.postDelayed(dismissLoadingRunnable, 20000L);
                    showLoading(getString(R.string.info_camere_setting_recovery_default));
                    viewBinding.tvBrightness.setText("50");
                    viewBinding.tvBrightness2.setText("50");
                    viewBinding.tvSaturation.setText("50");
                    viewBinding.tvContrast.setText("50");
                    viewBinding.tvHue.setText("50");
                    viewBinding.tvSharpness.setText("50");
                    viewBinding.sliderBrightness.setProgress(50);
                    viewBinding.sliderBrightness2.setProgress(50);
                    viewBinding.sliderSaturation.setProgress(50);
                    viewBinding.sliderContrast.setProgress(50);
                    viewBinding.sliderHue.setProgress(50);
                    viewBinding.sliderSharpness.setProgress(50);
                } else {
                    showDisconnectToast();
                }
                return true;
            }
        });

        // The label follows the thumb as it moves, but the device is updated only when the finger
        // lifts, with one setting per request. Failing to send leaves the slider moved and only
        // shows a disconnect toast.
        viewBinding.sliderBrightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                viewBinding.tvBrightness.setText(String.valueOf(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                final int value = seekBar.getProgress();
                UpdateSettingsExRequestBean requestBeanEx = new UpdateSettingsExRequestBean();
                requestBeanEx.addSetting("isp.0.adjustment:brightness", String.valueOf(value));
                if (DeviceApiManager.sendCommand(requestBeanEx)) {
                    _handler.postDelayed(dismissLoadingRunnable, 20000L);
                    showLoading(getString(R.string.info_camere_setting_brightness));
                } else {
                    showDisconnectToast();
                }
            }
        });

        // Writes the same brightness key as the first slider but updates only its own label;
        // onSettingsGot is what brings both pairs back in line.
        viewBinding.sliderBrightness2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                viewBinding.tvBrightness2.setText(String.valueOf(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                final int value = seekBar.getProgress();
                UpdateSettingsExRequestBean requestBeanEx = new UpdateSettingsExRequestBean();
                requestBeanEx.addSetting("isp.0.adjustment:brightness", String.valueOf(value));
                if (DeviceApiManager.sendCommand(requestBeanEx)) {
                    _handler.postDelayed(dismissLoadingRunnable, 20000L);
                    showLoading(getString(R.string.info_camere_setting_brightness));
                } else {
                    showDisconnectToast();
                }
            }
        });

        viewBinding.sliderSaturation.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                viewBinding.tvSaturation.setText(String.valueOf(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                final int value = seekBar.getProgress();
                UpdateSettingsExRequestBean requestBeanEx = new UpdateSettingsExRequestBean();
                requestBeanEx.addSetting("isp.0.adjustment:saturation", String.valueOf(value));
                if (DeviceApiManager.sendCommand(requestBeanEx)) {
                    _handler.postDelayed(dismissLoadingRunnable, 20000L);
                    showLoading(getString(R.string.info_camere_setting_saturation));
                } else {
                    showDisconnectToast();
                }
            }
        });

        viewBinding.sliderContrast.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                viewBinding.tvContrast.setText(String.valueOf(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                final int value = seekBar.getProgress();
                UpdateSettingsExRequestBean requestBeanEx = new UpdateSettingsExRequestBean();
                requestBeanEx.addSetting("isp.0.adjustment:contrast", String.valueOf(value));
                if (DeviceApiManager.sendCommand(requestBeanEx)) {
                    _handler.postDelayed(dismissLoadingRunnable, 20000L);
                    showLoading(getString(R.string.info_camere_setting_contrast));
                } else {
                    showDisconnectToast();
                }
            }
        });

        viewBinding.sliderHue.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                viewBinding.tvHue.setText(String.valueOf(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                final int value = seekBar.getProgress();
                UpdateSettingsExRequestBean requestBeanEx = new UpdateSettingsExRequestBean();
                requestBeanEx.addSetting("isp.0.adjustment:hue", String.valueOf(value));
                if (DeviceApiManager.sendCommand(requestBeanEx)) {
                    _handler.postDelayed(dismissLoadingRunnable, 20000L);
                    showLoading(getString(R.string.info_camere_setting_aberration));
                } else {
                    showDisconnectToast();
                }
            }
        });

        viewBinding.sliderSharpness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                viewBinding.tvSharpness.setText(String.valueOf(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                final int value = seekBar.getProgress();
                UpdateSettingsExRequestBean requestBeanEx = new UpdateSettingsExRequestBean();
                requestBeanEx.addSetting("isp.0.adjustment:sharpness", String.valueOf(value));
                if (DeviceApiManager.sendCommand(requestBeanEx)) {
                    _handler.postDelayed(dismissLoadingRunnable, 20000L);
                    showLoading(getString(R.string.info_camere_setting_acutance));
                } else {
                    showDisconnectToast();
                }
            }
        });

        // Needs an active recording (status 1), record info and a live device connection, checked
        // in that order. Each missing one stops with its own message.
        viewBinding.btnScoreCenter.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                if (recordStatus == null || recordStatus.getStatus() != 1) {
                    ToastUtil.s(getString(R.string.info_firstly_lunch_record));
                    return true;
                }
                if (recordInfo == null) {
                    ToastUtil.s(getString(R.string.info_firstly_write_record_info));
                    return true;
                }
                if (!DeviceApiManager.isConnected()) {
                    showDisconnectDialog();
                    return true;
                }
                ScoreCenterActivity.start(RecordActivity.this, recordInfo);
                return true;
            }
        });

        viewBinding.btnScoreCenter.setEnabled(false);
        viewBinding.tvScoreSetting.setEnabled(false);

        // In AP mode the phone must be on the camera hotspot; if it is not, the camera is asked to
        // open its soft AP after 2 s. In online mode an internet connection is needed.
        // goToVideoList then fills in the connection details.
        viewBinding.btnCameraVideo.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                if (!DeviceApiManager.isConnected()) {
                    showDisconnectDialog();
                    return true;
                }

                if (Constants.ACCESS_MODEL == 0) {
                    if (!refreshSoftApState()) {
                        pendingAction = 1;
                        postSoftApJoinRetry();
                    } else {
                        goToVideoList();
                    }
                } else {
                    // 在线的模式，需要判断互联网网络
                    if (!NetUtil.isConnectedAvailableNetwork()) {
                        ToastUtil.l(R.string.error_network_error);
                        return true;
                    } else {
                        goToVideoList();
                    }
                }
                return true;
            }
        });

        // AP mode needs the BLE link before opening camera info, and online mode needs internet.
        // Both pass the current usage snapshot, device info and device.
        viewBinding.flCameraSetting.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                if (Constants.ACCESS_MODEL == 0) {
                    if (BleManager.getInstance().isConnected()) {
                        CameraInfoActivity.start(RecordActivity.this, deviceUsageInfo, deviceInfo, _device);
                    } else {
                        showBlueToothDisconnectDialog();
                    }
                } else {
                    if (!NetUtil.isConnectedAvailableNetwork()) {
                        ToastUtil.l(R.string.error_network_error);
                    } else {
                        CameraInfoActivity.start(RecordActivity.this, deviceUsageInfo, deviceInfo, _device);
                    }
                }
                return true;
            }
        });

        // Storage is checked only when starting, and not at all once the low-storage warning was
        // dismissed. AP mode also needs the hotspot and Wi-Fi. Before the first status reply, a
        // press only asks for status, with silentStatusCheck false, so an idle reply opens the
        // record task flow. After that, a press stops (with confirmation) or starts directly.
        viewBinding.btnRecorder.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                if (!isRecording && !ignoreLowStorage && !checkStorageForRecord()) {
                    return true;
                }
                if (Constants.ACCESS_MODEL == 0) {
                    if (refreshSoftApState()) {
                        if (!NetUtil.isWifi(RecordActivity.this)) {
                            showNetworkTypeError();
                            return true;
                        }

                        if (hasRecordStatus) {
                            // 正在录制则确认后停止，否则启动录制
                            if (isRecording) {
                                showStopDialog(getString(R.string.stop_record_title));
                            } else {
                                startRecordTask();
                            }
                        } else {
                            silentStatusCheck = false;
                            boolean ret = DeviceApiManager.sendCommand(new RecordStatusRequestBean());
                            if (ret) {
                                showLoadingMessage(getString(R.string.record_status));
                                _handler.postDelayed(dismissLoadingRunnable, 20000L);
                            } else {
                                showDisconnectToast();
                                showBlueToothDisconnectDialog();
                            }
                        }
                    } else {
                        // Hotspot reported off: ask the camera to open it after 2 s. On but not
                        // joined: offer to join it.
                        if (!NetworkManager.getInstance().isApEnabled()) {
                            // 未开启热点
                            postSoftApJoinRetry();
                        } else {
                            // 热点未连接
                            showJoinSoftApDialog();
                        }
                    }
                } else {
                    if (!NetUtil.isConnectedAvailableNetwork()) {
                        ToastUtil.l(R.string.error_network_error);
                        return true;
                    }
                    if (hasRecordStatus) {
                        if (isRecording) {
                            showStopDialog(getString(R.string.stop_record_title));
                        } else {
                            startRecordTask();
                        }
                    } else {
                        silentStatusCheck = false;
                        boolean ret = DeviceApiManager.sendCommand(new RecordStatusRequestBean());
                        if (ret) {
                            showLoadingMessage(getString(R.string.record_status));
                            _handler.postDelayed(dismissLoadingRunnable, 20000L);
                        } else {
                            showDisconnectToast();
                            showBlueToothDisconnectDialog();
                        }
                    }
                }
                return true;
            }
        });

        // Only one energy query at a time. The flag clears on the reply, or after 20 s when the
        // send succeeded. A failed send leaves the flag set until the energy event arrives.
        viewBinding.layoutEnergy.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                if (!isQueryingEnergy) {
                    isQueryingEnergy = true;
                    boolean ret = DeviceApiManager.sendCommand(new EnergyInfoRequestBean());
                    if (ret)
                        _handler.postDelayed(energyQueryTimeoutRunnable, 20000L);
                } else {
                    ToastUtil.s(getString(R.string.info_searching_and_dont_repeat_do_it));
                }
                return true;
            }
        });

        // Tapping the player restarts playback only when this activity thinks it is not playing.
        viewBinding.player.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                if (!isPlaying) {
                    startPlayback();
                    playRetryCount = 0;
                }
                return true;
            }
        });
        viewBinding.tabs.setCurrentTab(1);
        // Picking a tab whose stream differs from previewUrl reloads playback, but only after the
        // hotspot and Wi-Fi checks; picking the stream already set does nothing. previewUrl
        // changes before the checks, so a later startPlayback, for example from onResume, uses the
        // new stream even if the checks stop it here. The BLE check runs only on paths that did
        // not return early.
        viewBinding.tabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                AppTrace.d(TAG, String.format("选择的是第%d个", position));
                if (position == 1) {
                    if (!previewUrl.equalsIgnoreCase(normalPreviewUrl)) {
                        previewUrl = normalPreviewUrl;
                        if (!refreshSoftApState()) {
                            if (NetworkManager.getInstance().isApEnabled()) {
                                if (isSoftApConnected) {
                                    showSoftApReconnectDialog();
                                } else {
                                    showJoinSoftApDialog();
                                }
                            }
                            return;
                        }

                        // 当前连接的状态是WIFI
                        if (!NetUtil.isWifi(RecordActivity.this)) {
                            showNetworkTypeError();
                            return;
                        }
                        startPlayback();
                        playRetryCount = 0;
                    }
                } else {
                    if (!previewUrl.equalsIgnoreCase(avsPreviewUrl)) {
                        previewUrl = avsPreviewUrl;
                        if (!refreshSoftApState()) {
                            if (NetworkManager.getInstance().isApEnabled()) {
                                if (isSoftApConnected) {
                                    showSoftApReconnectDialog();
                                } else {
                                    showJoinSoftApDialog();
                                }
                            }
                            return;
                        }

                        // 当前连接的状态是WIFI
                        if (!NetUtil.isWifi(RecordActivity.this)) {
                            showNetworkTypeError();
                            return;
                        }
                        startPlayback();
                        playRetryCount = 0;
                    }
                }
                if (!BleManager.getInstance().isConnected()) {
                    showBlueToothDisconnectDialog();
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        viewBinding.tabs.setVisibility(Constants.ACCESS_MODEL == 1 ? View.GONE : View.VISIBLE);

        // Converts the stick's angle in degrees and its strength into x and y moves. Example:
        // angle 90 and strength 50 give x≈0 and y=-50, because the sine is negated. A move is sent
        // for each callback and the send result is ignored.
        viewBinding.joystick.setOnMoveListener((angle, strength) -> {
            double radian = (angle * Math.PI) / 180.0;
            double cosAngle = Math.cos(radian);
            double sinAngle = -Math.sin(radian);

            double valueX = cosAngle * strength;
            double valueY = sinAngle * strength;
            DeviceApiManager.sendCommand(new RoiOpRequestBean(RoiOpRequestBean.ROI_OP_FREE_MOVE, valueX, valueY));
        }, 333);

        viewBinding.resetRoi.setOnClickListener(this::resetZoom);
        viewBinding.scaleRoi.setOnClickListener(this::cycleZoom);
        updateControlsVisibility();
    }

    /**
     * Asks for the auto-upload status; an uploading reply shows the stop-upload dialog. It also
     * reads the five ISP values, which onSettingsGot applies to the sliders.
     */
    @Override
    public void initData() {
        DeviceApiManager.sendCommand(new AutoUploadStatusRequestBean());

        GetSettingsExRequestBean requestBeanEx = new GetSettingsExRequestBean();
        requestBeanEx.addKey("isp.0.adjustment:brightness");
        requestBeanEx.addKey("isp.0.adjustment:contrast");
        requestBeanEx.addKey("isp.0.adjustment:saturation");
        requestBeanEx.addKey("isp.0.adjustment:hue");
        requestBeanEx.addKey("isp.0.adjustment:sharpness");
        DeviceApiManager.sendCommand(requestBeanEx);
    }

    /**
     * Portrait hides every overlay control and shows tabs only in AP mode. Landscape shows the
     * show or hide toggle. With controls expanded, zoom, reset and joystick appear only in
     * training mode, and in AP mode the tabs turn INVISIBLE (keeping their space) during training.
     * Each call closes the ISP panel.
     */
    private void updateControlsVisibility() {
        if (isPortrait) {
            viewBinding.btnShowVideoControl.setVisibility(View.GONE);
            viewBinding.btnHideVideoControl.setVisibility(View.GONE);
            viewBinding.joystick.setVisibility(View.GONE);
            viewBinding.btnIspSettings.setVisibility(View.GONE);
            viewBinding.btnToggleTrainingMode.setVisibility(View.GONE);
            viewBinding.scaleRoi.setVisibility(View.GONE);
            viewBinding.resetRoi.setVisibility(View.GONE);
            viewBinding.tabs.setVisibility(Constants.ACCESS_MODEL == 1 ? View.GONE : View.VISIBLE);
        } else {
            viewBinding.btnShowVideoControl.setVisibility(isVideoControlShown ? View.GONE : View.VISIBLE);
            viewBinding.btnHideVideoControl.setVisibility(isVideoControlShown ? View.VISIBLE : View.GONE);

            if (isVideoControlShown) {
                boolean trainingMode = isTrainingMode();
                viewBinding.btnToggleTrainingMode.setVisibility(View.VISIBLE);
                viewBinding.labelVideoMode.setText(trainingMode ? "训练" : "正常");
                viewBinding.scaleRoi.setVisibility(trainingMode ? View.VISIBLE : View.GONE);
                viewBinding.resetRoi.setVisibility(trainingMode ? View.VISIBLE : View.GONE);
                viewBinding.joystick.setVisibility(trainingMode ? View.VISIBLE : View.GONE);
                viewBinding.btnIspSettings.setVisibility(View.VISIBLE);

                if (Constants.ACCESS_MODEL == 0)
                    viewBinding.tabs.setVisibility(trainingMode ? View.INVISIBLE : View.VISIBLE);
                viewBinding.ispSettingsContainer.setVisibility(View.GONE);
            } else {
                viewBinding.btnToggleTrainingMode.setVisibility(View.GONE);
                viewBinding.scaleRoi.setVisibility(View.GONE);
                viewBinding.resetRoi.setVisibility(View.GONE);
                viewBinding.joystick.setVisibility(View.GONE);
                viewBinding.btnIspSettings.setVisibility(View.GONE);
                viewBinding.tabs.setVisibility(View.GONE);
                viewBinding.ispSettingsContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sets the label to "1X" and sends an ROI reset with zero arguments.
     */
    private void resetZoom(View view) {
        zoomRatio = 1.0;
        viewBinding.tvScaleRatio.setText(String.format("%dX", (int) zoomRatio));
        DeviceApiManager.sendCommand(new RoiOpRequestBean(RoiOpRequestBean.ROI_OP_RESET, 0.0, 0.0));
    }

    /**
     * Steps the scale 1→2→3, and past 3 wraps back to 1. The label shows the integer part, such as
     * "3X", and the new ratio is sent as the first argument.
     */
    private void cycleZoom(View view) {
        zoomRatio += 1.0;
        if (zoomRatio > 3.0)
            zoomRatio = 1.0;
        viewBinding.tvScaleRatio.setText(String.format("%dX", (int) zoomRatio));
        DeviceApiManager.sendCommand(new RoiOpRequestBean(RoiOpRequestBean.ROI_OP_FREE_SCALE, zoomRatio, 0.0));
    }

    private void toggleIspSettings(View view) {
        viewBinding.ispSettingsContainer
                .setVisibility(viewBinding.ispSettingsContainer.getVisibility() == View.GONE ? View.VISIBLE
                        : View.GONE);
    }

    private void hideIspSettings(View view) {
        viewBinding.ispSettingsContainer.setVisibility(View.GONE);
    }

    /**
     * For the greenKeeper role, opens the scheduled task list when today's stored records (fetched
     * in onPostCreate) are not empty, and the add-task screen otherwise. Other roles go straight
     * to adding a task.
     */
    private void startRecordTask() {
        if (Constants.ROLE.equalsIgnoreCase("greenKeeper")) {
            if (DailyRecordStore.loadDailyRecords().isEmpty()) {
                // 没有预约任务，跳转到添加录制任务界面
                AddRecordTaskActivity.start(this);
            } else {
                startActivity(new Intent(this, RecordTaskListActivity.class));
            }
        } else {
            AddRecordTaskActivity.start(this);
        }
    }

    /**
     * Replaces any open message dialog. In AP mode, stop is sent directly and a saving dialog
     * opens through DialogUtil, which onRecordStoppedUi closes. Online mode goes through
     * stopRecording, which first removes live URLs when a push URL exists. Cancel only closes the
     * dialog.
     */
    private void showStopDialog(String msg) {
        if (messageDialog != null && messageDialog.isShowing()) {
            messageDialog.dismiss();
        }
        messageDialog = null;
        messageDialog = new ModalDialog(this);
        messageDialog.setMessage(msg);

        messageDialog.setNegativeButton(getString(R.string.cancel), new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                return true;
            }
        });
        messageDialog.setPositiveButton(getString(R.string.stop), new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                if (Constants.ACCESS_MODEL == 0) {
                    boolean ret = DeviceApiManager.sendCommand(new RecordStopRequestBean());
                    if (ret) {
                        DialogUtil.showDialog(getString(R.string.record_saving));
                        _handler.postDelayed(dismissLoadingRunnable, 20000L);
                    } else {
                        showBlueToothDisconnectDialog();
                    }
                } else {
                    stopRecording();
                }
                return true;
            }
        });

        messageDialog.show();
    }

    /**
     * Reuses a known pull URL. Otherwise it fetches one by the current device ID, then stores it
     * and plays it on the UI thread; on failure it toasts the server message.
     */
    public void startPreview() {
        AppTrace.d(TAG, "startPreview");
        if (!TextUtils.isEmpty(pullUrl)) {
            // App已存在拉流地址，不需要再次请求
            startPlayback();
        } else {
            startPullStreamRequest();
        }
    }

    private void startPullStreamRequest() {
        ApiUtil.getPullStreamByDeviceId(DeviceManager.getCurrentDeviceId(), new ApiCallback<PullStreamAddrBean>() {
            @Override
            public void onSuccess(PullStreamAddrBean stringRestResponse) {
                runOnUiThread(() -> {
                    pullUrl = stringRestResponse.data;
                    startPlayback();
                });
            }

            @Override
            public void onFail(String code, String message) {
                AppTrace.d(TAG, "getPullStreamUrlWithDeviceId onFail: code=" + code + ", messsage=" + message);
                runOnUiThread(() -> ToastUtil.s(message));
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Plays previewUrl in AP mode or pullUrl in online mode. An empty URL returns before start,
     * but only after the cover is hidden and any running player released, and it leaves isPlaying
     * unchanged. Listeners are attached again on each call. isPlaying turns true as soon as start
     * is called, before the stream is confirmed.
     */
    private void startPlayback() {
        AppTrace.d(TAG, "startPlay...");
        AppTrace.d(TAG, "local ip: " + NetUtil.getLocalIpAddress());

        if (Constants.ACCESS_MODEL == 1 && isPaused) {
            AppTrace.d(TAG, "skip play...");
            return;
        }

        viewBinding.playerCover.setVisibility(View.GONE);
        if (viewBinding.player.isPlaying()) {
            // A running player is released and given a fresh surface render before the new path is
            // set, so switching streams does not reuse the old session.
            viewBinding.player.release(false);
            viewBinding.player.setRender(CmoIjkVideoView.RENDER_SURFACE_VIEW);
        }
        if (Constants.ACCESS_MODEL == 0) {
            if (TextUtils.isEmpty(previewUrl)) {
                AppTrace.d(TAG, "skip play, url is empty");
                return;
            }
            viewBinding.player.setVideoPath(previewUrl);
        } else {
            if (TextUtils.isEmpty(pullUrl)) {
                AppTrace.d(TAG, "skip play, pull url is empty");
                return;
            }
            viewBinding.player.setVideoPath(pullUrl);
        }
        viewBinding.player.start();
        AppTrace.d(TAG, "jkplayerView start...");
        viewBinding.loading.getRoot().setVisibility(View.VISIBLE);

        _handler.removeCallbacks(loadingTimeoutRunnable);
        _handler.postDelayed(loadingTimeoutRunnable, 20000L);
        viewBinding.player.setOnInfoListener(this::onPlayerInfo);
        viewBinding.player.setOnErrorListener(this::onPlayerError);
        viewBinding.player.setOnPreparedListener(this::onPlayerPrepared);
        isPlaying = true;
    }

    /**
     * Unlike stopPreview, this keeps the cover hidden and leaves the spinner timeout armed; it
     * only stops a player that is playing.
     */
    private void pausePlayback() {
        if (viewBinding.player.isPlaying()) {
            viewBinding.player.pause();
            viewBinding.player.release(false);
            viewBinding.player.setRender(CmoIjkVideoView.RENDER_SURFACE_VIEW);
        }
        isPlaying = false;
    }

    /**
     * Stops unconditionally, shows the cover so the tap-to-play area is visible, and cancels the
     * spinner timeout.
     */
    private void stopPreview() {
        viewBinding.player.pause();
        viewBinding.player.release(false);
        viewBinding.player.setRender(CmoIjkVideoView.RENDER_SURFACE_VIEW);
        viewBinding.playerCover.setVisibility(View.VISIBLE);
        _handler.removeCallbacks(loadingTimeoutRunnable);
        isPlaying = false;
    }

    /**
     * Negative energy means unknown and shows "-". A null snapshot clears the field but leaves the
     * previous display untouched.
     */
    public void updateDeviceUsage(DeviceUsageInfo info) {
        deviceUsageInfo = info;
        if (deviceUsageInfo == null) {
            return;
        }
        if (deviceUsageInfo.energy >= 0) {
            viewBinding.tvEnergy.setText(deviceUsageInfo.energy + "%");
        } else {
            viewBinding.tvEnergy.setText("-");
        }
        showStorageInfo(deviceUsageInfo.storage);
    }

    /**
     * Formats used/total in binary units, with the total floored to whole GiB. Used space over
     * 1024 MiB shows in GiB, as a whole number above 10 GiB and with one decimal otherwise;
     * smaller amounts show MiB with two decimals. Example: 5.5 GiB of 64 GiB gives "5.5G/64G".
     * Because the first test uses integer division, 1024.5 MiB shows as "1024.50M".
     */
    private void showStorageInfo(StorageBean storageInfo) {
        String restStorageUnit = "";
        String totalStorageTxt = "";
        String restStorageTxt = "";

        totalStorageTxt = String
                .format("%dG", (int) (storageInfo.total / 1024 / 1024 / 1024));

        if (storageInfo.used / 1024 / 1024 > 1024) {
            if (storageInfo.used * 1.0 / 1024 / 1024 / 1024 > 10) {
                restStorageUnit = "G";
                restStorageTxt = String.format("%d" + restStorageUnit,
                        (int) (storageInfo.used * 1.0 / 1024 / 1024 / 1024));
            } else {
                restStorageUnit = "G";
                restStorageTxt = String.format("%.1f" + restStorageUnit,
                        storageInfo.used * 1.0 / 1024 / 1024 / 1024);
            }
        } else {
            restStorageUnit = "M";
            restStorageTxt = String.format("%.2f" + restStorageUnit,
                    storageInfo.used * 1.0 / 1024 / 1024);
        }
        viewBinding.tvStorageInfo.setText(String.format("%s/%s", restStorageTxt, totalStorageTxt));
    }

    /**
     * Used when the device answers a status query with "rkipc is not launched". The loading
     * message is closed by onRkipcStart or by the 20 s timeout toast.
     */
    private void startRkipcAfterError() {
        boolean ret = DeviceApiManager.sendCommand(new RkipcStartRequestBean());
        if (ret) {
            _handler.postDelayed(rkipcTimeoutRunnable, 20000L);
            showLoadingMessage(getString(R.string.lunching_recorder));
        }
    }

    /**
     * Returns the screen to idle after rkipc was restarted: it clears timing and record info,
     * disables exit and restores the device title. It also clears isPlaying, so the next trigger
     * restarts playback.
     */
    private void resetRecordState() {
        recordDuration = 0;
        recordStatusTime = 0L;
        recordInfo = null;
        isRecording = false;
        updateRecordingUi(false);
        viewBinding.btnExit.setEnabled(false);
        viewBinding.btnExitLabel.setEnabled(false);
        viewBinding.btnExitIcon.setImageTintList(ColorStateList.valueOf(getColor(R.color.text_gray_76)));
        if (deviceInfo != null && !TextUtils.isEmpty(deviceInfo.device_name)) {
            viewBinding.tvTitle.setText(BleManager.getDisplayName(deviceInfo.device_name));
        }
        isPlaying = false;
    }

    /**
     * Score controls, recording indicator and button label follow the recording state. Idle also
     * blanks the time label, which the timer otherwise keeps filled.
     */
    private void updateRecordingUi(boolean recording) {
        if (recording) {
            viewBinding.btnScoreCenter.setEnabled(true);
            viewBinding.tvScoreSetting.setEnabled(true);
            viewBinding.indicator.setVisibility(View.VISIBLE);
            viewBinding.btnRecorder.setText(getResources().getText(R.string.stop_record));
        } else {
            viewBinding.btnScoreCenter.setEnabled(false);
            viewBinding.tvScoreSetting.setEnabled(false);
            viewBinding.indicator.setVisibility(View.GONE);
            viewBinding.btnRecorder.setText(getResources().getText(R.string.start_record));
            viewBinding.recordTime.setText("");
        }
    }

    /**
     * Runs on the handler after onRecordStatus has set isRecording. A silent check refreshes the
     * title, exit button and playback, and runs the OTA check once while idle. A check asked for
     * by the user opens the record task flow when idle, or resumes playback when a recording is
     * already running.
     */
    private void applyRecordStatus(RecordStatusResultBean result) {
        recordDuration = result.getDuration();
        recordStatusTime = System.currentTimeMillis();

        if (silentStatusCheck) {
            if (isRecording) {
                viewBinding.tvTitle.setText(result.getVideoName());
                viewBinding.tvTitle.setSelected(true);
                viewBinding.btnExit.setEnabled(true);
                viewBinding.btnExitLabel.setEnabled(true);
                viewBinding.btnExitIcon.setImageTintList(null);
            } else {
                viewBinding.recordTime.setText("");
                viewBinding.btnExit.setEnabled(false);
                viewBinding.btnExitLabel.setEnabled(false);
                viewBinding.btnExitIcon.setImageTintList(ColorStateList.valueOf(getColor(R.color.text_gray_76)));
                if (!isOtaChecked) {
                    AppTrace.d(TAG, "正在检查ota升级");
                    checkOtaUpdate();
                    isOtaChecked = true;
                }
            }
            updateRecordingUi(isRecording);
            if (Constants.ACCESS_MODEL == 0) {
                // AP mode resumes playback only while on the hotspot. Online mode only replays
                // when a pull URL is already known and does not fetch one here.
                if (refreshSoftApState() && !isPlaying) {
                    startPlayback();
                    playRetryCount = 0;
                }
            } else {
                if (!TextUtils.isEmpty(pullUrl)) {
                    startPreview();
                }
            }
            return;
        }

        updateRecordingUi(isRecording);
        if (!isRecording) {
            showLoadingMessage(getString(R.string.record_launching));
            startRecordTask();
            if (!isOtaChecked) {
                AppTrace.d(TAG, "正在检查ota升级");
                checkOtaUpdate();
                isOtaChecked = true;
            }
        } else {
            if (!isPlaying) {
                startPlayback();
                playRetryCount = 0;
            }
        }
    }

    /**
     * Runs on the UI thread after each status reply. Training mode during a recording selects tab
     * 1. Then it performs a toggle that the training button deferred, flipping against the status
     * just received.
     */
    private void applyTrainingToggle() {
        if (isRecording && isTrainingMode() && viewBinding.tabs.getCurrentTab() != 1) {
            viewBinding.tabs.setCurrentTab(1);
        }
        updateControlsVisibility();

        if (pendingTrainingToggle) {
            pendingTrainingToggle = false;
            if (recordStatus != null) {
                showLoading();
                int trainingMode = isTrainingMode() ? 0 : 1;
                recordStatus.setTrainingMode(trainingMode);
                DeviceApiManager.sendCommand(new SetTrainingModeRequestBean(trainingMode != 0));
            }
        }
    }

    /**
     * Posted 1 s after onRecordStart. Marks the recording, enables exit, starts playback if
     * needed, and finally asks for status, whose reply fills in the video name, duration and
     * record info.
     */
    private void onRecordStartedUi() {
        isRecording = true;
        updateRecordingUi(true);
        viewBinding.recordTime.setText(TimeUtil.intToTimeMin(recordDuration));
        if (Constants.ACCESS_MODEL == 0) {
            if (refreshSoftApState() && !isPlaying) {
                startPlayback();
            }
        } else if (!TextUtils.isEmpty(pullUrl) && !isPlaying) {
            startPlayback();
        }
        dismissJoinDialog();
        viewBinding.btnExit.setEnabled(true);
        viewBinding.btnExitLabel.setEnabled(true);
        viewBinding.btnExitIcon.setImageTintList(null);
        if (isRecording && isTrainingMode() && viewBinding.tabs.getCurrentTab() != 1) {
            viewBinding.tabs.setCurrentTab(1);
        }
        updateControlsVisibility();
        DeviceApiManager.sendCommand(new RecordStatusRequestBean());
    }

    /**
     * onRecordStop has already cleared the state; this closes the saving and loading dialogs,
     * tells the user the video is on the camera, and restores the idle controls and device title.
     */
    private void onRecordStoppedUi() {
        DialogUtil.dismissDialog();
        dismissJoinDialog();
        ToastUtil.s(getString(R.string.record_video_save_to_camera));
        updateRecordingUi(false);
        viewBinding.btnExit.setEnabled(false);
        viewBinding.btnExitLabel.setEnabled(false);
        viewBinding.btnExitIcon.setImageTintList(ColorStateList.valueOf(getColor(R.color.text_gray_76)));
        if (isRecording && isTrainingMode() && viewBinding.tabs.getCurrentTab() != 1) {
            viewBinding.tabs.setCurrentTab(1);
        }
        updateControlsVisibility();
        if (deviceInfo != null && !TextUtils.isEmpty(deviceInfo.device_name)) {
            viewBinding.tvTitle.setText(BleManager.getDisplayName(deviceInfo.device_name));
        }
    }

    /**
     * Moves the single player group into the landscape container. It is removed from whatever
     * parent holds it first, because Android throws IllegalStateException when adding a view that
     * already has a parent.
     */
    @Override
    public void enterLandscape() {
        viewBinding.portraitLayout.setVisibility(View.GONE);
        viewBinding.portraitPlayerContainer.removeView(viewBinding.groupPlayer);

        ViewGroup playerParent = (ViewGroup) viewBinding.groupPlayer.getParent();
        if (playerParent != null) {
            playerParent.removeView(viewBinding.groupPlayer);
        }

        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        viewBinding.landscapePlayerContainer.addView(viewBinding.groupPlayer, layoutParams);
        viewBinding.landscapeLayout.setVisibility(View.VISIBLE);
        viewBinding.btnFullscreen.setImageResource(R.mipmap.fullscreen_skrink);

        if (isRecording && isTrainingMode() && viewBinding.tabs.getCurrentTab() != 1) {
            viewBinding.tabs.setCurrentTab(1);
        }
        updateControlsVisibility();
    }

    /**
     * Moves the player group back into the portrait container the same way, and collapses the
     * overlay controls so they start hidden next time.
     */
    @Override
    public void exitLandscape() {
        viewBinding.portraitLayout.setVisibility(View.VISIBLE);
        viewBinding.landscapePlayerContainer.removeView(viewBinding.groupPlayer);
        viewBinding.landscapeLayout.setVisibility(View.GONE);

        ViewGroup playerParent = (ViewGroup) viewBinding.groupPlayer.getParent();
        if (playerParent != null) {
            playerParent.removeView(viewBinding.groupPlayer);
        }

        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        viewBinding.portraitPlayerContainer.addView(viewBinding.groupPlayer, lp);
        viewBinding.btnFullscreen.setImageResource(R.mipmap.fullscreen_expand);

        if (isRecording && isTrainingMode() && viewBinding.tabs.getCurrentTab() != 1) {
            viewBinding.tabs.setCurrentTab(1);
        }
        isVideoControlShown = false;

        updateControlsVisibility();
    }

    /**
     * Clears isPaused. In AP mode a missing location service or BLE permission returns early,
     * before the usage poller resumes. On the hotspot and on Wi-Fi, it closes the join dialogs,
     * plays if idle and sends a silent status check. In online mode a no-network dialog stops it;
     * otherwise it requests status and replays a known pull URL.
     */
    @Override
    public void onResume() {
        super.onResume();

        AppTrace.d(TAG, "onResume...");

        isPaused = false;
        if (Constants.ACCESS_MODEL == 0) {
            if (!PermissionsUtil.isLocServiceEnable(RecordActivity.this)) {
                PermissionsUtil.openLocationServiceForResult(RecordActivity.this, 6);
                return;
            }

            if (!PermissionsUtil.hasBlePermission(RecordActivity.this)) {
                EasyPermissions.requestPermissions(RecordActivity.this,
                        getString(R.string.bluetooth_permission_title),
                        4,
                        PermissionsUtil.getBlePermissions());
                return;
            }
            DeviceUsagePoller.getInstance().resume();
            boolean connected = refreshSoftApState();
            AppTrace.d(TAG, String.format("softap connected=%b", connected));
            if (connected) {
                if (NetUtil.isWifi(this)) {
                    dismissReconnectDialog();
                    dismissSoftApJoinDialog();
                    if (!isPlaying) {
                        startPlayback();
                        playRetryCount = 0;
                    }
                    silentStatusCheck = true;
                    DeviceApiManager.sendCommand(new RecordStatusRequestBean());
                } else {
                    showNetworkTypeError();
                }
            } else {
                if (NetworkManager.getInstance().isApEnabled()) {
                    if (isSoftApConnected) {
                        showSoftApReconnectDialog();
                    } else {
                        // 热点未连接
                        showJoinSoftApDialog();
                    }
                }
            }
        } else {
            // 在线的播放视频需要判断互联网网络
            if (NoNetworkDialog.checkNoNetwork(RecordActivity.this)) {
                return;
            }

            DeviceApiManager.sendCommand(new RecordStatusRequestBean());

            // 已存在拉流地址时直接开始预览
            if (!TextUtils.isEmpty(pullUrl)) {
                // In online mode previewUrl takes the pull URL too, so it matches the stream that
                // startPlayback is about to read.
                previewUrl = pullUrl;
                startPreview();
            }
        }
    }

    private void dismissLoadingDialog() {
        dismissJoinDialog();
    }

    /**
     * Static so it can be posted without holding the activity; it reads the static message filled
     * in onPostCreate.
     */
    private static void showSoftApTimeoutToast() {
        ToastUtil.s(softApTimeoutMessage);
    }

    /**
     * rkipc start timed out: the loading dialog closes and a timeout toast shows.
     */
    private void onPendingErrorToast() {
        dismissJoinDialog();
        ToastUtil.s(rkipcTimeoutMessage);
    }

    /**
     * Pauses the usage poller in both modes. Only online mode stops and releases the player here;
     * AP playback continues until the app-background event pauses it.
     */
    @Override
    public void onPause() {
        super.onPause();
        AppTrace.d(TAG, "onPause...");
        DeviceUsagePoller.getInstance().pause();
        isPaused = true;

        if (Constants.ACCESS_MODEL == 1) {
            if (viewBinding.player.isPlaying()) {
                viewBinding.player.pause();
                viewBinding.player.stopPlayback();
                viewBinding.player.release(false);
                viewBinding.player.setRender(CmoIjkVideoView.RENDER_SURFACE_VIEW);
            }
            isPlaying = false;
        }
    }

    /**
     * Stops the hotspot manager when a hotspot object is held, drops the device connection unless
     * in factory test, and finishes.
     */
    private void exitActivity() {
        if (wifiHotspot != null) {
            wifiManager.stop();
        }
        wifiHotspot = null;
        if (!isFactoryTest) {
            DeviceApiManager.resetConnection();
        }
        finish();
    }

    @Override
    public void onStop() {
        super.onStop();

        AppTrace.d(TAG, "onStop...");
    }

    /**
     * Unregisters the listeners added in onPostCreate, fully releases the player, and closes
     * dialogs that would otherwise outlive the window.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        AppTrace.d(TAG, "onDestroy...");
        DeviceUsagePoller.getInstance().stop();
        if (viewBinding.player != null) {
            viewBinding.player.pause();
            viewBinding.player.release(true);
        }
        CommandDispatcher.removeRecordListener(this);
        CommandDispatcher.removeLiveListener(this);
        NetworkManager.getInstance().removeListener(null, this);

        dismissReconnectDialog();
        dismissSoftApJoinDialog();
        dismissSoftApSetupDialog();

        if (softApSetupDialog != null && softApSetupDialog.isShowing()) {
            softApSetupDialog.dismiss();
        }
        if (otaDialog != null && otaDialog.isShowing()) {
            otaDialog.dismiss();
        }
        if (storageDialog != null && storageDialog.isShowing()) {
            storageDialog.dismiss();
        }
        if (networkTypeDialog != null && networkTypeDialog.isShowing()) {
            networkTypeDialog.dismiss();
        }
    }

    /**
     * Waits 2 s, then asks the camera to open its soft AP through sendSoftApOpen.
     */
    private void postSoftApJoinRetry() {
        _handler.postDelayed(this::sendSoftApOpen, 2000L);
    }

    /**
     * AP mode needs the hotspot joined, then hands its SSID, password, device address and device
     * ID to ConnectLogic before opening the list. The device ID falls back to DeviceManager
     * when deviceInfo is missing. The join dialog uses request code 8450, so onActivityResult
     * comes back here.
     */
    private void goToVideoList() {
        if (Constants.ACCESS_MODEL == 0) {
            if (refreshSoftApState()) {
                ConnectLogic.getInstance().setSsid(NetworkManager.getInstance().getApSsid());
                ConnectLogic.getInstance().setPassword(NetworkManager.getInstance().getApPassword());
                if (deviceInfo != null) {
                    if (_device != null)
                        ConnectLogic.getInstance().setDeviceAddress(_device.address);
                    ConnectLogic.getInstance().setDeviceId(deviceInfo.device_id);
                } else {
                    if (_device != null)
                        ConnectLogic.getInstance().setDeviceAddress(_device.address);
                    String deviceId = DeviceManager.getCurrentDeviceId();
                    AppTrace.d(TAG, "set ConnectLogic deviceId = " + deviceId);
                    ConnectLogic.getInstance().setDeviceId(deviceId);
                }
                CameraVideoListActivity.start(this);
            } else {
                if (!NetworkManager.getInstance().isApEnabled()) {
                    // 未开启热点
                    postSoftApJoinRetry();
                } else {
                    // 热点未连接
                    showSoftApJoinDialog(String.format(getString(R.string.join_softap_title),
                            NetworkManager.getInstance().getApSsid()), 8450);
                }
            }
        } else {
            // 直接进入存储空间页面
            CameraVideoListActivity.start(this);
        }
    }

    private void confirmExit() {
        showExitCameraDialog(getString(R.string.is_exit_camera));
    }

    /**
     * Replaces any open message dialog. Exit drops the device connection unless in factory test
     * and then finishes; cancel only closes the dialog.
     */
    private void showExitCameraDialog(String content) {
        if (messageDialog != null && messageDialog.isShowing()) {
            messageDialog.dismiss();
        }

        messageDialog = null;
        messageDialog = new ModalDialog(this);
        messageDialog.setMessage(content);
        messageDialog.setNegativeButton(getString(R.string.cancel),
                new ClickGuard.GuardedOnClickListener() {
                    @Override
                    public boolean onClicked() {
                        return true;
                    }
                });
        messageDialog.setPositiveButton(getString(R.string.exit),
                new ClickGuard.GuardedOnClickListener() {
                    @Override
                    public boolean onClicked() {
                        if (!isFactoryTest) {
                            DeviceApiManager.resetConnection();
                        }
                        finish();
                        return true;
                    }
                });
        messageDialog.show();
    }

    /**
     * Restores device state from a saved bundle, then lets launch-intent extras override it. The
     * intent is read on each creation, so isFactoryTest comes from the intent. It then loads
     * messages, starts the 1 s timer and the net poll (first run after 2 s), fetches greenKeeper
     * records, sends rkipc start, registers listeners, and starts usage polling after 2 s.
     */
    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        if (savedInstanceState != null) {
            isFactoryTest = savedInstanceState.getBoolean("request_factory_test");
            deviceInfo = (DeviceInfo) savedInstanceState.getSerializable("request_device_INFO");
            _device = (Device) savedInstanceState.getSerializable("request_device");
            setDevice(_device);
            String networkBeanStr = savedInstanceState.getString("request_network_info");
            if (!TextUtils.isEmpty(networkBeanStr)) {
                networkBean = GsonUtil.fromJson(networkBeanStr, NetworkBean.class);
            }
            if (networkBean != null && networkBean.getAp() != null &&
                    !TextUtils.isEmpty(networkBean.getAp().ssid)) {
                NetworkManager.getInstance().updateApInfo(networkBean);
            }
        }

        if (getIntent() != null) {
            isFactoryTest = getIntent().getBooleanExtra("request_factory_test", false);
            String deviceInfoStr = getIntent().getStringExtra("request_device_INFO");
            if (!TextUtils.isEmpty(deviceInfoStr)) {
                deviceInfo = GsonUtil.fromJson(deviceInfoStr, DeviceInfo.class);
            }
            String deviceStr = getIntent().getStringExtra("request_device");
            if (!TextUtils.isEmpty(deviceStr)) {
                _device = GsonUtil.fromJson(deviceStr, Device.class);
                setDevice(_device);
            }
            String networkBeanStr = getIntent().getStringExtra("request_network_info");
            if (!TextUtils.isEmpty(networkBeanStr)) {
                networkBean = GsonUtil.fromJson(networkBeanStr, NetworkBean.class);
            }
            if (networkBean != null && networkBean.getAp() != null &&
                    !TextUtils.isEmpty(networkBean.getAp().ssid)) {
                NetworkManager.getInstance().updateApInfo(networkBean);
            }
        }

        rkipcTimeoutMessage = getString(R.string.info_running_timeout_on_lunch_rkipc);
        softApTimeoutMessage = getString(R.string.info_running_timeout_on_lunch_soft_ap);
        rkipcFailMessage = getString(R.string.info_lunch_rkipc_fail);

        _handler.postDelayed(recordTimerRunnable, 1000L);
        _handler.postDelayed(netStatusPollRunnable, 2000L);

        if (deviceInfo != null && !TextUtils.isEmpty(deviceInfo.device_name)) {
            viewBinding.tvTitle.setText(BleManager.getDisplayName(deviceInfo.device_name));
        }

        if (Constants.ROLE.equalsIgnoreCase("greenKeeper")) {
            // today's tasks of this camera, read back by startRecordTask and the task list
            ApiUtil.getCompetitionRecords(DeviceManager.getCurrentDeviceId(), DailyRecordStore::saveDailyRecords);
        }
        // The rkipc start reply in onRkipcStart begins playback and the silent status check. The
        // record listener must be added right after so that status replies reach this activity.
        sendRkipcStart();
        CommandDispatcher.addRecordListener(this);
        CommandDispatcher.addLiveListener(this);
        _handler.postDelayed(RecordActivity::startUsagePolling, 2000L);
        NetworkManager.getInstance().addListener(this, false);
    }

    private static void startUsagePolling() {
        DeviceUsagePoller.getInstance().start();
    }

    /**
     * Arms the 20 s timeout only when the send succeeds. A failed send is only logged.
     */
    private void sendRkipcStart() {
        AppTrace.d(TAG, "sendCmdStartRkipc");
        boolean ret = DeviceApiManager.sendCommand(new RkipcStartRequestBean());
        if (ret) {
            _handler.postDelayed(rkipcTimeoutRunnable, 20000L);
        }
    }

    /**
     * After any returning activity (Wi-Fi settings, location settings, share), re-checks the
     * hotspot and clears the join and reconnect dialogs if it is joined. Request 8450 retries
     * goToVideoList; 8449 gets only the re-check.
     */
    @Override
    public void onActivityResult(int requestCode,
            int resultCode,
            @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are also forwarded to the share SDK so its callbacks complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

        AppTrace.d(TAG, "onActivityResult: request code=" + requestCode);
        if (refreshSoftApState()) {
            dismissSoftApJoinDialog();
            dismissReconnectDialog();
        }

        if (requestCode == 8450) {
            goToVideoList();
        }
    }

    /**
     * Saves the device objects as Serializable to match the getSerializable reads in onPostCreate,
     * and the network bean as JSON. The factory flag is not saved because the intent supplies it.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        AppTrace.d(TAG, "onSaveInstanceState...");
        outState.putSerializable("request_device_INFO", deviceInfo);
        outState.putSerializable("request_device", _device);
        outState.putString("request_network_info", GsonUtil.toJson(networkBean));
        super.onSaveInstanceState(outState);
    }

    /**
     * Cannot be cancelled and has only a confirm button. Its z-order of 20000 is set above the
     * other dialogs in this class. Confirm just finishes the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPowerOff(final PowerOffEvent event) {
        AppTrace.d(TAG, "renameDevice");
        ModalDialog deviceOnKeepAliveDialog = new ModalDialog(this);
        deviceOnKeepAliveDialog.setZOrder(20000);
        deviceOnKeepAliveDialog.setTitle(getString(R.string.info_device_exit));
        deviceOnKeepAliveDialog
                .setMessage(getString(R.string.info_device_power_off));
        deviceOnKeepAliveDialog.setPositiveButton(
                getString(R.string.confirm), new ClickGuard.GuardedOnClickListener() {
                    @Override
                    public boolean onClicked() {
                        RecordActivity.this.finish();
                        return true;
                    }
                });
        deviceOnKeepAliveDialog.setCancelable(false);
        deviceOnKeepAliveDialog.hideNegativeButton();
        dialogStack.push(deviceOnKeepAliveDialog);
    }

    /**
     * Applies only to the device whose address matches, ignoring case. The title shows the raw new
     * name, not the display name used elsewhere.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void renameDevice(final RenameEvent event) {
        AppTrace.d(TAG, "renameDevice");
        if (deviceInfo != null && event != null && _device != null
                && _device.address.equalsIgnoreCase(event.address)) {
            deviceInfo.device_name = event.name;
            if (viewBinding.tvTitle != null) {
                viewBinding.tvTitle.setText(deviceInfo.device_name);
            }
            if (_device != null)
                _device.setName(event.name);
        }
    }

    /**
     * The first reply after a disconnect ends polling and resends rkipc start. The start reply
     * then triggers playback and a silent status check again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkStatus(NetworkStatusEvent event) {
        if (isNetworkDisconnected) {
            isNetworkDisconnected = false;
            sendRkipcStart();
        }
    }

    /**
     * Created once and reused. Retry, when connected, sends rkipc stop and opens a restart dialog.
     * onRkipcStopResult then resets record state and sends rkipc start; on failure it closes that
     * dialog.
     */
    private void showRkipcRetryDialog() {
        if (rkipcRetryDialog == null) {
            rkipcRetryDialog = new ModalDialog(this);
            rkipcRetryDialog.setMessage(
                    getString(R.string.restart_camera_on_live_stream_exception));
            rkipcRetryDialog.setNegativeButton(getString(R.string.cancel),
                    new ClickGuard.GuardedOnClickListener() {
                        @Override
                        public boolean onClicked() {
                            if (rkipcRetryDialog != null && rkipcRetryDialog.isShowing()) {
                                rkipcRetryDialog.dismiss();
                            }
                            return true;
                        }
                    });
            rkipcRetryDialog.setPositiveButton(getString(R.string.retry),
                    new ClickGuard.GuardedOnClickListener() {
                        @Override
                        public boolean onClicked() {
                            if (rkipcRetryDialog != null && rkipcRetryDialog.isShowing()) {
                                rkipcRetryDialog.dismiss();
                            }

                            if (!DeviceApiManager.isConnected()) {
                                showDisconnectDialog();
                                return true;
                            }
                            boolean ret = DeviceApiManager
                                    .sendCommand(new RkipcStopRequestBean());
                            if (ret) {
                                DialogUtil.showDialog(getString(R.string.loading_restart_rkipc));
                            }
                            return true;
                        }
                    });
            rkipcRetryDialog.show();
        } else if (!rkipcRetryDialog.isShowing()) {
            rkipcRetryDialog.show();
        }
    }

    /**
     * With a push URL, removes all live URLs first, and the removal reply sends RecordStop.
     * Without one, it sends RecordStop at once. Both paths show a loading message and set
     * stopRecordAfterLiveRemoved.
     */
    private void stopRecording() {
        if (!TextUtils.isEmpty(pushUrl)) {
            AppTrace.d(TAG, "停止直播推流");
            // 需要关闭存在的直播
            boolean ret = DeviceApiManager.sendCommand(new FecRtmpRemoveAllUrlRequestBean());
            if (ret) {
                showLoadingMessage(getString(R.string.loading_stop_record_and_save_record_video));
                stopRecordAfterLiveRemoved = true;
            } else {
                showDisconnectToast();
            }
        } else {
            boolean ret = DeviceApiManager.sendCommand(new RecordStopRequestBean());
            if (ret) {
                showLoadingMessage(getString(R.string.loading_stop_record_and_save_record_video));
                stopRecordAfterLiveRemoved = true;
            } else {
                showDisconnectToast();
            }
        }
    }

    private void sendLiveStatusRequest() {
        DeviceApiManager.sendCommand(new LiveStatusRequestBean());
    }

    private void sendNetStatusRequest() {
        DeviceApiManager.sendCommand(new NetStatusRequestBean());
    }

    /**
     * Replaces any open dialog of this kind. true pauses playback and moves the task to the
     * background so recording goes on; false leaves through exitActivity. There is no cancel
     * button.
     */
    private void showBackgroundExitConfirm(boolean hasRecordingTask) {
        if (backgroundExitDialog != null && backgroundExitDialog.isShowing()) {
            backgroundExitDialog.dismiss();
        }
        backgroundExitDialog = new ModalDialog(this);
        backgroundExitDialog.setMessage(getString(R.string.record_background_exit_title));
        backgroundExitDialog.setPositiveButton(getString(R.string.ok), new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                if (hasRecordingTask) {
                    pausePlayback();
                    moveTaskToBack(true);
                } else {
                    exitActivity();
                }
                return true;
            }
        });
        backgroundExitDialog.hideNegativeButton();
        backgroundExitDialog.show();
    }

    /**
     * Reads the live hotspot state and caches it in isSoftApConnected as a side effect, which
     * other checks read later.
     */
    private boolean refreshSoftApState() {
        isSoftApConnected = NetworkManager.getInstance().isWifiSoftApConnected();
        return isSoftApConnected;
    }

    /**
     * Uses request code 8449, so returning from Wi-Fi settings only re-checks the hotspot.
     */
    private void showJoinSoftApDialog() {
        AppTrace.d(TAG, "showJoinSoftApDialog");
        showSoftApJoinDialog(String.format(getString(R.string.join_softap_title),
                NetworkManager.getInstance().getApSsid()), 8449);
    }

    /**
     * requestCode decides what onActivityResult does after Wi-Fi settings; 8450 resumes the video
     * list. Join checks location service, then BLE permission, and opens settings only when both
     * are satisfied.
     */
    private void showSoftApJoinDialog(String message, final int requestCode) {
        AppTrace.d(TAG, "showSoftApDialog");
        if (softApJoinDialog != null && softApJoinDialog.isShowing()) {
            return;
        }
        softApJoinDialog = new ModalDialog(this);
        softApJoinDialog.setZOrder(5000);
        softApJoinDialog.setMessage(message);
        softApJoinDialog.setPositiveButton(getString(R.string.wifi_join),
                new ClickGuard.GuardedOnClickListener() {
                    @Override
                    public boolean onClicked() {
                        if (!PermissionsUtil.isLocServiceEnable(RecordActivity.this)) {
                            PermissionsUtil.openLocationService(RecordActivity.this);
                        } else if (!PermissionsUtil.hasBlePermission(RecordActivity.this)) {
                            EasyPermissions.requestPermissions(RecordActivity.this,
                                    getString(R.string.permission_title_location_and_device),
                                    4,
                                    PermissionsUtil.getBlePermissions());
                        } else {
                            WifiSettingsLauncher.launchForResult(RecordActivity.this, requestCode);
                        }
                        return true;
                    }
                });
        softApJoinDialog.setNegativeButton(getString(R.string.cancel),
                new ClickGuard.GuardedOnClickListener() {
                    @Override
                    public boolean onClicked() {
                        if (softApJoinDialog != null && softApJoinDialog.isShowing()) {
                            softApJoinDialog.dismiss();
                        }
                        return true;
                    }
                });
        dialogStack.push(softApJoinDialog);
    }

    /**
     * Warns that the phone is not on Wi-Fi. Both buttons only close it. If one is already showing,
     * no second dialog is queued.
     */
    private void showNetworkTypeError() {
        if (networkTypeDialog != null && networkTypeDialog.isShowing()) {
            return;
        }
        networkTypeDialog = new ModalDialog(this);
        networkTypeDialog.setZOrder(4000);
        networkTypeDialog.setMessage(getString(R.string.camera_network_type_error));
        networkTypeDialog.setPositiveButton(getString(R.string.go_to_setup),
                new ClickGuard.GuardedOnClickListener() {
                    @Override
                    public boolean onClicked() {
                        if (networkTypeDialog != null && networkTypeDialog.isShowing()) {
                            networkTypeDialog.dismiss();
                        }
                        return true;
                    }
                });
        networkTypeDialog.setNegativeButton(getString(R.string.cancel),
                new ClickGuard.GuardedOnClickListener() {
                    @Override
                    public boolean onClicked() {
                        if (networkTypeDialog != null && networkTypeDialog.isShowing()) {
                            networkTypeDialog.dismiss();
                        }
                        return true;
                    }
                });
        dialogStack.push(networkTypeDialog);
    }

    /**
     * On success, arms a 20 s timeout toast that onModifySuccess or onModifyInfo cancels. On
     * failure, reports the disconnection with a toast and the BLE dialog.
     */
    private void sendSoftApOpen() {
        boolean softOpen = DeviceApiManager.sendCommand(new SoftApOpenRequestBean("", ""));
        if (softOpen) {
            _handler.postDelayed(softApTimeoutRunnable, 20000L);
            showLoadingMessage(getString(R.string.opening_soft_ap));
        } else {
            showDisconnectToast();
            showBlueToothDisconnectDialog();
        }
    }

    /**
     * Closes and replaces any existing loading dialog, so at most one exists at a time.
     */
    private void showLoadingMessage(String str) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        loadingDialog = new BluetoothLoadingDialog(this);
        loadingDialog.setMessage(str);
        loadingDialog.show();
    }

    private void dismissReconnectDialog() {
        if (softApReconnectDialog != null && softApReconnectDialog.isShowing()) {
            softApReconnectDialog.dismiss();
        }
        softApReconnectDialog = null;
    }

    /**
     * Closes and drops the loading dialog from showLoadingMessage. Most reply handlers and
     * timeouts call it.
     */
    private void dismissJoinDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

        loadingDialog = null;
    }

    private void dismissSoftApJoinDialog() {
        if (softApJoinDialog != null && softApJoinDialog.isShowing()) {
            softApJoinDialog.dismiss();
        }

        softApJoinDialog = null;
    }

    private void dismissSoftApSetupDialog() {
        if (autoUploadDialog != null && autoUploadDialog.isShowing()) {
            autoUploadDialog.dismiss();
        }

        autoUploadDialog = null;
    }

    private void dismissSetupDialog() {
        if (networkTypeDialog != null && networkTypeDialog.isShowing()) {
            networkTypeDialog.dismiss();
        }

        networkTypeDialog = null;
    }

    /**
     * OK asks the camera to stop auto-upload; cancel closes the dialog and finishes the screen. If
     * one is already showing, no second dialog is queued.
     */
    private void showAutoUploadDialog() {
        if (autoUploadDialog != null && autoUploadDialog.isShowing()) {
            return;
        }

        autoUploadDialog = new ModalDialog(this);
        autoUploadDialog.setZOrder(10000);
        autoUploadDialog.setMessage(getString(R.string.stop_auto_upload_during_recording));
        autoUploadDialog.setPositiveButton(getString(R.string.ok), new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                DeviceApiManager.sendCommand(new StopAutoUploadRequestBean());
                return true;
            }
        });
        autoUploadDialog.setNegativeButton(getString(R.string.cancel), new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                if (autoUploadDialog != null && autoUploadDialog.isShowing()) {
                    autoUploadDialog.dismiss();
                }

                RecordActivity.this.finish();
                return true;
            }
        });
        dialogStack.push(autoUploadDialog);
    }

    /**
     * Clears the query flag at once and defers the label update to the handler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEnergyInfoEvent(DeviceEnergyInfoEvent event) {
        AppTrace.d(TAG, "onEnergyInfoEvent");
        isQueryingEnergy = false;
        _handler.post(() -> onEnergyEventPost(event));
    }

    private void onEnergyEventPost(DeviceEnergyInfoEvent event) {
        if (event != null) {
            if (event.percent < 0) {
                viewBinding.tvEnergy.setText("-");
            } else {
                viewBinding.tvEnergy.setText(event.percent + "%");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceUsageInfoEvent(DeviceUsageInfoEvent event) {
        AppTrace.d(TAG, "onDeviceUsageInfoEvent");
        _handler.post(() -> onDeviceUsageEventPost(event));
    }

    private void onDeviceUsageEventPost(DeviceUsageInfoEvent event) {
        if (event != null && event.deviceUsageInfo != null) {
            updateDeviceUsage(event.deviceUsageInfo);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStorageInfoEvent(final DeviceStorageInfoEvent event) {
        AppTrace.d(TAG, "onStorageInfoEvent");
        isQueryingStorage = false;
        _handler.post(() -> showStorageEvent(event));
    }

    private void showStorageEvent(DeviceStorageInfoEvent event) {
        if (event != null && event.storageBean != null) {
            showStorageInfo(event.storageBean);
        }
    }

    @Override
    @SuppressLint("MissingSuperCall")
    public void onBackPressed() {
        if (!isPortrait) {
            requestOrientation(false);
        } else {
            confirmExit();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAutoUploadStatusEvent(AutoUploadStatusEvent event) {
        if (event.uploading) {
            showAutoUploadDialog();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppEnterBackgroundEvent(HotmeApplication.AppEnterBackgroundEvent event) {
        pausePlayback();
    }

    /**
     * Without a thread mode, EventBus calls this on the posting thread, so the work hops to the UI
     * thread.
     */
    @Subscribe
    public void onFecRtmpRemoveAllUrl(FecRtmpRemoveAllUrlEvent event) {
        AppTrace.d(TAG, "onFecRtmpRemoveAllUrl");
        runOnUiThread(() -> onFecRemoveAllUrlPost(event));
    }

    private void clearEnergyQuerying() {
        isQueryingEnergy = false;
    }

    private void hideLoadingView() {
        viewBinding.loading.getRoot().setVisibility(View.GONE);
    }

    /**
     * Runs on the posting thread and only stores the record info, which the score centre and
     * isTrainingMode read.
     */
    @Subscribe
    public void onRecordInfo(RecordStartEvent event) {
        if (event != null) {
            recordInfo = event.getRecordInfoBean();
        }
    }

    /**
     * Clears recording state exactly as a normal stop does, then replaces any message dialog with
     * the low-storage notice.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecordStoppedOnLowStorage(RecordStoppedOnLowStorageEvent event) {
        onRecordStop();
        showLowStorageStopped();
    }

    /**
     * Status 1 posts a not-live result, which this class only logs, and stops the preview; any
     * other status asks for record status again. A pending stop then sends RecordStop; otherwise
     * the loading dialog closes.
     */
    private void onFecRemoveAllUrlPost(FecRtmpRemoveAllUrlEvent event) {
        if (event != null) {
            AppTrace.t(TAG, "onFecRtmpRemoveAllUrl 直播已关闭 ");
            if (event.status == 1) {
                EventBus.getDefault().post(new LiveStatusResultEvent(0, null));
                stopPreview();
            } else {
                // 清除失败，需要查询
                DeviceApiManager.sendCommand(new RecordStatusRequestBean());
            }
            if (stopRecordAfterLiveRemoved) {
                AppTrace.t(TAG, "停止录制");
                DeviceApiManager.sendCommand(new RecordStopRequestBean());
                stopRecordAfterLiveRemoved = false;
            } else {
                dismissJoinDialog();
            }
        }
    }

    /**
     * AVAILABLE clears the hotspot dialogs once joined. UNCONNECT starts net-status polling and,
     * only when the phone had been on the hotspot, offers to reconnect when the hotspot is on but
     * no longer joined.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NetWorkForQEvent event) {
        AppTrace.d(TAG, "NetWorkForQEvent: " + event.type);
        if (event.type == NetWorkForQEvent.AVAILABLE) {
            AppTrace.d(TAG, "已连接");
            if (refreshSoftApState()) {
                dismissReconnectDialog();
                dismissSoftApJoinDialog();
                dismissSetupDialog();
            }
        } else if (event.type == NetWorkForQEvent.UNCONNECT) {
            AppTrace.d(TAG, "网络已断开");
            if (!isNetworkDisconnected) {
                isNetworkDisconnected = true;
            }

            if (!isSoftApConnected) {
                return;
            }

            if (NetworkManager.getInstance().isApEnabled() && !refreshSoftApState()) {
                showSoftApReconnectDialog();
            }
        }
    }

    /**
     * Only live replies (status 1) that carry a bean are checked. AP mode looks only at stream
     * timeouts; online mode also tracks the push URL.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveStatusResultEvent(LiveStatusResultEvent event) {
        AppTrace.d(TAG, "onLiveStatusResultEvent ");
        if (event != null) {
            if (event.status == 1 && event.bean != null) {
                if (Constants.ACCESS_MODEL == 0) {
                    checkAvsLiveStatus(event);
                } else {
                    checkFecLiveStatus(event);
                }
            } else {
                AppTrace.d(TAG, "直播状态返回 :未开启");
            }
        }
    }

    /**
     * The avs timeout is checked before fec. Example: two replies in a row with avs_timeout 1; the
     * first re-queries after 2 s, the second shows the restart dialog and resets the count to 0. A
     * reply with neither timeout resets the count.
     */
    private void checkAvsLiveStatus(LiveStatusResultEvent event) {
        try {
            AppTrace.e(String.format("avs推流状态异常检查，avs_timeout=%d,  fec_timeout=%d",
                    event.bean.avs_timeout, event.bean.fec_timeout));
            LiveStatusResultBean bean = event.bean;
            if (bean.avs_timeout == 1) {
                AppTrace.e("avs推流状态异常");
                if (++streamTimeoutCount >= 2) {
                    _handler.post(() -> showRkipcRetryDialog());
                    streamTimeoutCount = 0;
                } else {
                    _handler.postDelayed(() -> sendLiveStatusRequest(), 2000L);
                }
            } else if (bean.fec_timeout == 1) {
                AppTrace.e("fec推流状态异常");
                if (++streamTimeoutCount >= 2) {
                    _handler.post(() -> showRkipcRetryDialog());
                    streamTimeoutCount = 0;
                } else {
                    _handler.postDelayed(() -> sendLiveStatusRequest(), 2000L);
                }
            } else {
                streamTimeoutCount = 0;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Takes the first fec live URL that is not a loopback host. If it equals pushUrl, its error
     * code is used; otherwise it becomes the new pushUrl. A null list or URL throws inside the try
     * and leaves isLiving false. Timeouts are handled next, then the empty-URL retry, then either
     * the play-error check or a normal playback refresh.
     */
    private void checkFecLiveStatus(LiveStatusResultEvent event) {
        List<LiveUrl> liveUrls = new ArrayList<>();
        int errCode = 0;
        boolean isLiving = false;
        try {
            // 只取第一个非本机地址
            for (LiveUrl liveUrl : event.bean.fec_live_urls) {
                if (!liveUrl.url.contains("127.0.0.1") && !liveUrl.url.contains("localhost")) {
                    liveUrls.add(liveUrl);
                    break;
                }
            }
            if (!liveUrls.isEmpty()) {
                for (LiveUrl liveUrl : liveUrls) {
                    if (liveUrl.url.equals(pushUrl)) {
                        isLiving = true;
                        errCode = liveUrl.err_code;
                        break;
                    }
                }
                if (!isLiving) {
                    pushUrl = liveUrls.get(0).url;
                    isLiving = true;
                    errCode = liveUrls.get(0).err_code;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        AppTrace.e(String.format("直播状态，avs_timeout=%d, fec_timeout=%d, isLiving=%b, err code=%d, url=%s",
                event.bean.avs_timeout, event.bean.fec_timeout, isLiving, errCode,
                pushUrl == null ? "null" : pushUrl));
        LiveStatusResultBean bean = event.bean;
        if (bean.avs_timeout == 1) {
            AppTrace.e("avs推流状态异");
            if (++streamTimeoutCount >= 2) {
                _handler.post(() -> showRkipcRetryDialog());
                streamTimeoutCount = 0;
            } else {
                _handler.postDelayed(() -> sendLiveStatusRequest(), 2000L);
            }
            return;
        }
        if (bean.fec_timeout == 1) {
            AppTrace.e("fec推流状态异");
            if (++streamTimeoutCount >= 2) {
                _handler.post(() -> showRkipcRetryDialog());
                streamTimeoutCount = 0;
            } else {
                _handler.postDelayed(() -> sendLiveStatusRequest(), 2000L);
            }
            return;
        }
        streamTimeoutCount = 0;
        if (TextUtils.isEmpty(pushUrl)) {
            if (isRecording && ++emptyPushUrlCount < 2) {
                _handler.postDelayed(() -> sendLiveStatusRequest(), 2000L);
            }
        } else {
            emptyPushUrlCount = 0;
        }
        // Device offline gives a restart offer. Socket errors give a stop-record offer. The three
        // H.264 parameter-set errors fall through to startPreview like ERROR_OK, and other errors
        // give a retry-preview offer. Not live gives an offer to add the push URL again.
        if (checkLiveOnPlayError) {
            checkLiveOnPlayError = false;
            if (!DeviceManager.isDeviceOnline()) {
                liveDialog = NoNetworkDialog.showRestartDevice(this, (type, args) -> {
                    DeviceApiManager.sendCommand(new RestartRequestBean());
                });
            } else if (isLiving) {
                if (errCode != LiveUrl.ERROR_OK) {
                    switch (errCode) {
                        case LiveUrl.ERROR_SOCKET_WRITE:
                        case LiveUrl.ERROR_SOCKET_WAIT:
                        case LiveUrl.ERROR_SOCKET_TIMEOUT:
                        case LiveUrl.ERROR_SOCKET_CONNECT:
                            _handler.post(() -> showStopRecordLiveDialog());
                            return;
                        case LiveUrl.ERROR_H264_DROP_BEFORE_SPS_PPS:
                        case LiveUrl.ERROR_H264_DUPLICATED_SPS:
                        case LiveUrl.ERROR_H264_DUPLICATED_PPS:
                            break;
                        default:
                            _handler.post(() -> showRetryPreviewDialog());
                            return;
                    }
                }
                startPreview();
            } else {
                _handler.post(() -> showAddPushUrlDialog());
            }
            return;
        }
        AppTrace.d(TAG, "推流地址为 " + pushUrl);
        // Copied into a final local because the lambda cannot capture the changing isLiving
        // variable.
        final boolean living = isLiving;
        _handler.post(() -> onLiveStatusChecked(living));
    }

    private void showStopRecordLiveDialog() {
        liveDialog = NoNetworkDialog.showStopRecord(this, (type, args) -> stopRecording());
    }

    private void showRetryPreviewDialog() {
        liveDialog = NoNetworkDialog.showRetryPreview(this, (type, args) -> startPreview());
    }

    private void showAddPushUrlDialog() {
        liveDialog = NoNetworkDialog.showAddPushUrl(this, (type, args) -> addPushUrl());
    }

    /**
     * Re-adds the current push URL; the loading message shows until a later reply closes it.
     */
    private void addPushUrl() {
        if (DeviceApiManager.sendCommand(new FecRtmpAddUrlRequestBean(pushUrl))) {
            showLoadingMessage("画面就绪中......");
        } else {
            showDisconnectToast();
        }
    }

    /**
     * Not live clears isPlaying so the next trigger restarts playback. Live replays when playback
     * is off or the cover is still showing.
     */
    private void onLiveStatusChecked(boolean isLiving) {
        if (!isLiving) {
            AppTrace.d(TAG, "当前不在直播中");
            isPlaying = false;
        } else {
            emptyPushUrlCount = 0;
            if (!isPlaying || viewBinding.playerCover.getVisibility() == View.VISIBLE) {
                startPreview();
            }
        }
    }

    /**
     * Cancels the rkipc timeout and closes both kinds of loading dialog. On success in AP mode:
     * hotspot off shows the setup dialog, joined plays, otherwise the join dialog shows. Both
     * modes then send a silent status check. Failure shows a toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRkipcStart(RkIpcEvent event) {
        AppTrace.d(TAG, "onRkipcStart");
        _handler.removeCallbacks(rkipcTimeoutRunnable);
        DialogUtil.dismissDialog();
        dismissJoinDialog();
        if (event != null) {
            if (event.status == 1) {
                isRkipcRunning = true;
                if (Constants.ACCESS_MODEL == 0) {
                    if (!NetworkManager.getInstance().isApEnabled()) {
                        showSoftApSetupDialog();
                    } else if (refreshSoftApState()) {
                        if (!isPlaying) {
                            startPlayback();
                            playRetryCount = 0;
                        }
                    } else {
                        showJoinSoftApDialog();
                    }
                }
                silentStatusCheck = true;
                DeviceApiManager.sendCommand(new RecordStatusRequestBean());
            } else {
                isRkipcRunning = false;
                ToastUtil.s(rkipcFailMessage);
            }
        }
    }

    /**
     * The camera hotspot is now up, so the user is prompted to join it.
     */
    private void onSoftApStartedUi() {
        AppTrace.d(TAG, "热点启动成功, ip = 10.201.126.1");
        showJoinSoftApDialog();
    }

    /**
     * Called from the soft AP open flow. It cancels the timeout and moves the UI work onto the
     * handler.
     */
    @Override
    public void onModifySuccess(String ssid, String pwd) {
        AppTrace.d(TAG, "onSoftApStart: ssid=" + ssid);
        _handler.removeCallbacks(softApTimeoutRunnable);
        _handler.post(this::onSoftApStartedUi);
    }

    @Override
    public void onModifyFail(String result) {

    }

    /**
     * Any info message counts as a response and cancels the timeout toast, with no UI change.
     */
    @Override
    public void onModifyInfo(String info) {

        _handler.removeCallbacks(softApTimeoutRunnable);
    }

    @Override
    public void onModifyProgress(int progress) {
    }

    /**
     * Only that exact message, ignoring case, triggers an rkipc start; other failures are just
     * logged.
     */
    @Override
    public void onRecordStatusFail(String message) {
        AppTrace.d(TAG, "onRecordException: " + message);
        if (!TextUtils.isEmpty(message) && message.equalsIgnoreCase("rkipc is not launched")) {
            _handler.post(() -> startRkipcAfterError());
        }
    }

    /**
     * The UI update waits 1 s before running onRecordStartedUi.
     */
    @Override
    public void onRecordStart() {
        _handler.postDelayed(() -> onRecordStartedUi(), 1000L);
    }

    @Override
    public void onModifyStart() {
    }

    /**
     * Clears state on the calling thread, including both stream URLs and the custom score record,
     * and posts the UI reset to the handler.
     */
    @Override
    public void onRecordStop() {
        AppTrace.d(TAG, "onRecordVideoStop");
        recordDuration = 0;
        recordStatusTime = 0L;
        recordInfo = null;
        isRecording = false;
        pullUrl = null;
        pushUrl = null;
        ScoreCenterUtil.removeCustomDotRecord();
        _handler.post(() -> onRecordStoppedUi());
    }

    @Override
    public void onNetStatusChanged(int newStatus, int oldStatus) {
        AppTrace.d(TAG, String.format("onStatusChanged, old status: %d, new status: %d", oldStatus, newStatus));
        MainHandler.runOnUiThread(() -> onNetworkStatusChangedUi());
    }

    /**
     * AP mode only. Joined: closes the dialogs and restarts playback; startPlayback releases a
     * running player first. Not joined: stops the player, shows the cover and cancels the spinner
     * timeout.
     */
    private void onNetworkStatusChangedUi() {
        if (Constants.ACCESS_MODEL == 0) {
            if (refreshSoftApState()) {
                dismissReconnectDialog();
                dismissSoftApJoinDialog();
                dismissSetupDialog();
                AppTrace.d(TAG, "onStatusChanged start play");
                startPlayback();
                playRetryCount = 0;
            } else if (viewBinding.player != null) {
                AppTrace.d(TAG, "soft ap not connect");
                if (isPlaying || viewBinding.player.isPlaying()) {
                    viewBinding.player.pause();
                    viewBinding.player.release(false);
                    viewBinding.player.setRender(CmoIjkVideoView.RENDER_SURFACE_VIEW);
                    viewBinding.playerCover.setVisibility(View.VISIBLE);
                    _handler.removeCallbacks(loadingTimeoutRunnable);
                    isPlaying = false;
                }
            }
        }
    }

    /**
     * A null reply marks the camera idle but keeps hasRecordStatus and skips the UI update. Status
     * 1 means recording and -1 means rkipc is not running. Each reply also asks for live status,
     * which feeds the stream timeout checks.
     */
    @Override
    public void onRecordStatus(RecordStatusResultBean resultBean) {
        recordStatus = resultBean;
        if (resultBean == null) {
            isRecording = false;
            recordDuration = 0;
        } else {
            recordInfo = resultBean.convertRecordInfoBean();

            hasRecordStatus = true;

            isRecording = resultBean.getStatus() == 1;
            isRkipcRunning = resultBean.getStatus() != -1;

            AppTrace.d(TAG, String.format("record status: %d, time: %d", resultBean.getStatus(),
                    resultBean.getDuration()));
            _handler.post(() -> applyRecordStatus(resultBean));
        }
        runOnUiThread(this::applyTrainingToggle);

        sendLiveStatusRequest();
    }

    /**
     * 701 shows the spinner. 702, 3 and -110 hide it and cancel its timeout; the latter two also
     * clear hasPlayError.
     */
    private boolean onPlayerInfo(IMediaPlayer mp, int what, int extra) {
        AppTrace.d(TAG, "onInfo state: " + what);
        if (what == 701) {
            // 开始缓冲
            viewBinding.loading.getRoot().setVisibility(View.VISIBLE);
        } else if (what == 702) {
            // 缓冲结束
            viewBinding.loading.getRoot().setVisibility(View.GONE);
            _handler.removeCallbacks(loadingTimeoutRunnable);
        } else if (what == 3 || what == -110) {
            viewBinding.loading.getRoot().setVisibility(View.GONE);
            _handler.removeCallbacks(loadingTimeoutRunnable);
            hasPlayError = false;
        }
        return true;
    }

    /**
     * Code -10000 fully releases the player, clears isPlaying and asks for net status. Other
     * codes: AP mode checks the hotspot and Wi-Fi again. Online mode, with network, a push URL and
     * no live dialog up, sets checkLiveOnPlayError and asks for net and live status.
     */
    private boolean onPlayerError(IMediaPlayer mp, int what, int extra) {
        AppTrace.d(TAG, "onError state: " + what);
        if (what == -10000) {
            isPlaying = false;
            viewBinding.player.pause();
            viewBinding.player.release(true);
            DeviceApiManager.sendCommand(new NetStatusRequestBean());
        } else {
            if (Constants.ACCESS_MODEL == 0) {
                if (!refreshSoftApState()) {
                    if (!NetworkManager.getInstance().isApEnabled()) {
                        // 未开启热点
                        postSoftApJoinRetry();
                    } else {
                        // 热点未连接
                        showJoinSoftApDialog();
                    }
                } else if (!NetUtil.isWifi(RecordActivity.this)) {
                    showNetworkTypeError();
                }
            } else {
                // 播放异常，可以判断当前是否存在互联网网络，如果有，那么需要对直播中进行判断
                if (NoNetworkDialog.checkNoNetwork(RecordActivity.this)) {
                    return false;
                }
                if (!TextUtils.isEmpty(pushUrl)) {
                    // 更新当前直播状态
                    if (liveDialog == null || !liveDialog.isShowing()) {
                        checkLiveOnPlayError = true;
                        sendNetStatusRequest();
                        sendLiveStatusRequest();
                    }
                }
            }
        }
        hasPlayError = true;
        return false;
    }

    /**
     * A prepared stream means the phone can reach the camera, so the spinner and hotspot dialogs
     * close.
     */
    private void onPlayerPrepared(IMediaPlayer iMediaPlayer) {
        AppTrace.d(TAG, "onPrepared");
        viewBinding.loading.getRoot().setVisibility(View.GONE);
        dismissReconnectDialog();
        dismissSoftApJoinDialog();
        dismissSetupDialog();
    }

    /**
     * previewUrl also takes the pull URL, so AP-mode playback then plays it, and the tab listener
     * no longer matches either fixed preview URL.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveUrlEvent(LiveUrlEvent event) {
        if (event != null) {
            pushUrl = event.url_push;
            pullUrl = event.url_pull;
            thirdPlatform = event.third_plt;
            previewUrl = pullUrl;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStopRkIpcResultEvent(final RkIpcStopEvent event) {
        AppTrace.d(TAG, "onStopRkIpcResultEvent");
        if (_handler != null) {
            _handler.post(() -> onRkipcStopResult(event));
        }
    }

    /**
     * Success resets record state and sends rkipc start, whose reply closes the restart dialog.
     * Failure to send, or a failed stop, closes it with a toast.
     */
    private void onRkipcStopResult(RkIpcStopEvent event) {
        if (event != null && event.status == 1) {
            resetRecordState();
            boolean ret = DeviceApiManager.sendCommand(new RkipcStartRequestBean());
            if (ret) {
                AppTrace.d(TAG, "启动rkipc命令发送成功");
            } else {
                DialogUtil.dismissDialog();
                showDisconnectToast();
                showDisconnectDialog();
            }
        } else {
            DialogUtil.dismissDialog();
            ToastUtil.s(getString(R.string.stop_record_fail));
            AppTrace.d(TAG, "rkipc 停止异常状态返回");
        }
    }

    /**
     * Each key is optional and non-numeric values are skipped. Brightness fills both slider pairs.
     * setProgress fires onProgressChanged with fromUser false, which rewrites the label, but not
     * onStopTrackingTouch, so no command goes back to the device.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSettingsGot(WeldarelSettingsExEvent event) {
        // Brightness
        if (event.has("isp.0.adjustment:brightness")) {
            try {
                final int value = Integer.parseInt(event.get("isp.0.adjustment:brightness"));
                viewBinding.tvBrightness.setText(String.valueOf(value));
                viewBinding.sliderBrightness.setProgress(value);
                viewBinding.tvBrightness2.setText(String.valueOf(value));
                viewBinding.sliderBrightness2.setProgress(value);
            } catch (NumberFormatException e) {
            }
        }
        // Saturation
        if (event.has("isp.0.adjustment:saturation")) {
            try {
                final int value = Integer.parseInt(event.get("isp.0.adjustment:saturation"));
                viewBinding.tvSaturation.setText(String.valueOf(value));
                viewBinding.sliderSaturation.setProgress(value);
            } catch (NumberFormatException e) {
            }
        }
        // Contrast
        if (event.has("isp.0.adjustment:contrast")) {
            try {
                final int value = Integer.parseInt(event.get("isp.0.adjustment:contrast"));
                viewBinding.tvContrast.setText(String.valueOf(value));
                viewBinding.sliderContrast.setProgress(value);
            } catch (NumberFormatException e) {
            }
        }
        // Hue
        if (event.has("isp.0.adjustment:hue")) {
            try {
                final int value = Integer.parseInt(event.get("isp.0.adjustment:hue"));
                viewBinding.tvHue.setText(String.valueOf(value));
                viewBinding.sliderHue.setProgress(value);
            } catch (NumberFormatException e) {
            }
        }
        // Sharpness
        if (event.has("isp.0.adjustment:sharpness")) {
            try {
                final int value = Integer.parseInt(event.get("isp.0.adjustment:sharpness"));
                viewBinding.tvSharpness.setText(String.valueOf(value));
                viewBinding.sliderSharpness.setProgress(value);
            } catch (NumberFormatException e) {
            }
        }
    }

    /**
     * recordStatus already holds the requested mode, so the toast names the mode being switched
     * to.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetTrainingMode(SetTrainingModeEvent event) {
        dismissLoading();

        updateControlsVisibility();
        ToastUtil.s(String.format(getString(R.string.switch_mode_to),
                getString(isTrainingMode() ? R.string.camera_mode_type_training
                        : R.string.camera_mode_type_normal)));
    }

    /**
     * Prefers the live status value. Without a status, record info with player_num 0 counts as
     * training. With neither, the mode is normal.
     */
    private boolean isTrainingMode() {
        if (recordStatus != null) {
            return recordStatus.isTrainingMode() != 0;
        } else if (recordInfo != null) {
            return recordInfo.player_num == 0;
        }
        return false;
    }

    /**
     * Settings were applied: the loading dialog closes and its 20 s fallback is cancelled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSettingsUpdated(WeldarelSettingsExUpdateEvent event) {
        dismissLoading();
        _handler.removeCallbacks(dismissLoadingRunnable);
    }

    /**
     * Replaces any open message dialog with the low-storage stop notice; OK only closes it.
     */
    private void showLowStorageStopped() {
        if (messageDialog != null && messageDialog.isShowing()) {
            messageDialog.dismiss();
        }

        messageDialog = null;
        messageDialog = new ModalDialog(this);
        messageDialog.setMessage(getString(R.string.info_record_stopped_on_low_storage));
        messageDialog.setPositiveButton(getString(R.string.ok), new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                return true;
            }
        });
        messageDialog.show();
    }
}
