/*
 * Test screen for a connected camera. In initData it registers itself with CommandDispatcher for
 * six kinds of callback and sends a batch of device requests: extended settings, settings,
 * software info, OTA status, a serial-number lookup, and usage info 200 ms later. Replies arrive
 * in two ways. Callback methods mostly add a line to a ten-entry status log, and @Subscribe
 * EventBus handlers fill their own text views. Buttons open sibling test screens or send single
 * commands. onModifySuccess starts a hotspot scan that leads through WifiScanListener to
 * showJoinHotspotDialog, and onWifiList feeds WifiListDialog and then WifiPasswordListener.
 * onDestroy removes the same six listeners and resets the device connection.
 */
package com.xh.hotme.test;

import app.listener.DeviceInfoCallback;
import app.listener.DeviceUsageCallback;
import app.listener.ModifyCallback;
import app.listener.NetworkCallback;
import app.listener.RecordStatusCallback;
import app.ble.BleManager;
import app.ble.CommandDispatcher;
import api.ApiUtil;
import api.DeviceApiManager;
import callback.ApiCallback;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.gson.Gson;
import com.umeng.socialize.UMShareAPI;
import com.xh.hotme.R;
import com.xh.hotme.base.BaseActivity;
import com.xh.hotme.base.TitleBarHelper;
import com.xh.hotme.base.Dismissible;
import com.xh.hotme.bean.CameraInfo;
import com.xh.hotme.bean.DeviceInfo;
import com.xh.hotme.bean.DeviceSerialNumber;
import com.xh.hotme.bean.DeviceUsageInfo;
import com.xh.hotme.bean.NetworkBean;
import com.xh.hotme.bean.OTAVersionInfo;
import com.xh.hotme.bean.RecordStatusResultBean;
import com.xh.hotme.bean.StorageBean;
import com.xh.hotme.bluetooth.Device;
import com.xh.hotme.bluetooth.bean.DeviceUsageInfoRequestBean;
import com.xh.hotme.bluetooth.bean.GetSettingsExRequestBean;
import com.xh.hotme.bluetooth.bean.GetSettingsRequestBean;
import com.xh.hotme.bluetooth.bean.OTAStatusRequestBean;
import com.xh.hotme.bluetooth.bean.SetApnRequestBean;
import com.xh.hotme.bluetooth.bean.SoftwareInfoRequestBean;
import com.xh.hotme.bluetooth.bean.StartUsbRequestBean;
import com.xh.hotme.bluetooth.bean.StopUsbRequestBean;
import com.xh.hotme.bluetooth.bean.UploadLogRequestBean;
import com.xh.hotme.bluetooth.event.DeviceUsageInfoEvent;
import com.xh.hotme.bluetooth.event.NetworkStatusEvent;
import com.xh.hotme.bluetooth.event.OTAStatusEvent;
import com.xh.hotme.bluetooth.event.SetApnEvent;
import com.xh.hotme.bluetooth.event.SoftwareInfoEvent;
import com.xh.hotme.bluetooth.event.StartUsbEvent;
import com.xh.hotme.bluetooth.event.StopUsbEvent;
import com.xh.hotme.bluetooth.event.UnbindEvent;
import com.xh.hotme.bluetooth.event.UploadLogEvent;
import com.xh.hotme.bluetooth.event.WeldarelSettingsExEvent;
import com.xh.hotme.camera.CameraUpgradeActivity;
import com.xh.hotme.camera.DeviceManager;
import com.xh.hotme.camera.softap.CameraNetworkSettingActivity;
import com.xh.hotme.camera.softap.WifiManager;
import com.xh.hotme.camera.wifi.WifiListDialog;
import com.xh.hotme.camera.wifi.WifiPasswordDialog;
import com.xh.hotme.camera.wifi.WifiStatusListener;
import com.xh.hotme.camera.wifi.WifiHotspot;
import com.xh.hotme.databinding.ActivityTestBinding;
import com.xh.hotme.record.setting.SetDeviceSNDialog;
import com.xh.hotme.utils.AppTrace;
import com.xh.hotme.utils.BaseAppUtil;
import com.xh.hotme.utils.ClickGuard;
import com.xh.hotme.utils.DialogUtil;
import com.xh.hotme.utils.ToastUtil;
import com.xh.hotme.utils.RecordLauncher;
import com.xh.hotme.widget.ModalDialog;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the wifi, usage, modify, network, record and device-info callback interfaces so
 * CommandDispatcher can deliver replies straight to this activity. Each of these callbacks except
 * onTurnOff first removes timeoutRunnable from _handler.
 */
@Dismissible
public class TestActivity extends BaseActivity<ActivityTestBinding> implements WifiStatusListener, DeviceUsageCallback, ModifyCallback, NetworkCallback, RecordStatusCallback, DeviceInfoCallback {

    /**
     * Also returned by the static getTag so WifiScanListener and the connect callback log under
     * the same tag.
     */
    public static final String TAG = "TestActivity";
    /**
     * Upper bound on statusLog; appendLog drops the oldest entry once the size goes past this.
     */
    public final int maxLogLines = 10;
    /**
     * Newest entry first, each formatted as "<Date.toString()>: <message>"; refreshStatusText
     * joins it in this order.
     */
    public final List<String> statusLog = new ArrayList<>();
    /**
     * Found in initView; it is null until then. The log refresh, the hotspot flow and
     * WifiScanListener all overwrite it, so each replaces whatever text the others left.
     */
    public TextView statusText;
    /**
     * Obtained lazily in startWifiScan; showJoinHotspotDialog skips the connect call while this is
     * still null.
     */
    public WifiManager wifiManager;
    /**
     * A new dialog replaces this on every showWifiList call.
     */
    public WifiListDialog wifiListDialog;
    /**
     * Owned by WifiPasswordListener, which dismisses a still-showing instance before storing the
     * new one here.
     */
    public WifiPasswordDialog wifiPasswordDialog;
    /**
     * Holds the "already latest" dialog from checkOtaUpdate; a showing instance is dismissed
     * before it is replaced.
     */
    public ModalDialog upgradeDialog;
    /**
     * Holds the network-warning dialog from checkOtaUpdate; it follows the same
     * dismiss-then-replace rule, so only one such dialog is shown at a time.
     */
    public ModalDialog networkDialog;

    /**
     * Set by onDeviceInfoLoaded. checkOtaUpdate, requestDeviceType and the set-device-id button
     * read DeviceManager.getDeviceInfo() into locals instead of this field.
     */
    public DeviceInfo deviceInfo;
    /**
     * Gates showDeviceInfoIfForeground: the record screen is launched only while this is true, and
     * it is cleared after that launch.
     */
    public boolean pendingDeviceInfoShow = false;
    // Removed from the handler whenever a device callback arrives; does nothing itself
    public final Runnable timeoutRunnable = () -> {
    };

    /**
     * Launches this screen from any Context; no extras are passed.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, TestActivity.class);
        context.startActivity(intent);
    }


    /**
     * The open* helpers and the usb/OTA handlers below take a View only so they can be passed as
     * View.OnClickListener method references in initView. Unlike the other buttons, they are not
     * wrapped in ClickGuard.GuardedOnClickListener.
     */
    private void openDeviceInfo(View view) {
        startActivity(new Intent(this, TestDeviceActivity.class));
    }

    private void openRtmpSetting(View view) {
        startActivity(new Intent(this, TestRtmpActivity.class));
    }

    private void openMbrSetting(View view) {
        startActivity(new Intent(this, TestMbrActivity.class));
    }

    private void openVideoSetting(View view) {
        startActivity(new Intent(this, TestVideoSettingActivity.class));
    }

    private void openAudioNoiseSetting(View view) {
        startActivity(new Intent(this, TestAudioNoiseSettingActivity.class));
    }

    private void openIspSetting(View view) {
        startActivity(new Intent(this, TestIspSettingActivity.class));
    }

    /**
     * Fire-and-forget; the device's answer arrives as a StartUsbEvent handled by onStartUsbEvent.
     */
    private static void startUsb(View view) {
        DeviceApiManager.sendCommand(new StartUsbRequestBean());
    }

    /**
     * The answer arrives as a StopUsbEvent handled by onStopUsbEvent.
     */
    private static void stopUsb(View view) {
        DeviceApiManager.sendCommand(new StopUsbRequestBean());
    }

    private void onOtaUpdateClick(View view) {
        checkOtaUpdate();
    }

    /**
     * Example: with ten entries already stored, a new message is inserted at index 0, the size
     * becomes 11, and index 10 (the oldest) is removed. The list is changed on the calling thread,
     * and only the text refresh is handed to the UI thread.
     */
    private void appendLog(String message) {
        AppTrace.d(message);
        String time = new Date().toString();
        statusLog.add(0, time + ": " + message);
        if (statusLog.size() > maxLogLines) {
            statusLog.remove(statusLog.size() - 1);
        }
        refreshLog();
    }

    /**
     * runOnUiThread runs the refresh at once when called on the main thread and posts it
     * otherwise, so callbacks can log from any thread.
     */
    private void refreshLog() {
        runOnUiThread(this::refreshStatusText);
    }

    /**
     * Fills the title and the cached network fields, then wires every button.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initView() {
        CameraInfo cameraInfo = DeviceManager.getCameraInfo("");
        // The title gains "-<device name>" only when cached camera info with a deviceInfo exists;
        // otherwise only the base title is shown.
        String title = "测试";
        if (cameraInfo != null && cameraInfo.deviceInfo != null) {
            title += "-" + cameraInfo.deviceInfo.device_name;
        }
        TitleBarHelper.setTitle(viewBinding.titleBar, title);
        statusText = findViewById(R.id.tv_status);

        // These fields are filled only when network info is already cached; otherwise tvNetwork
        // stays empty until a NetworkStatusEvent arrives.
        if (DeviceManager.getNetworkInfo(null) != null) {
            viewBinding.tvIp.setText("wifi ip: " + DeviceManager.getNetworkInfo(null).getWifi().ip);
            viewBinding.tvImei.setText("IMEI: " + DeviceManager.getNetworkInfo(null).getSim().imei);
            updateNetworkStatus(DeviceManager.getNetworkInfo(null));
        }
        viewBinding.btnBluetooth.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                BlueTestActivity.start(TestActivity.this);
                return true;
            }
        });
        viewBinding.btnFactory.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                TestFactoryNewActivity.launch(TestActivity.this);
                return true;
            }
        });
        viewBinding.btnAutoRkipc.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                startActivity(new Intent(TestActivity.this, TestAutoActivity.class));
                return true;
            }
        });
        viewBinding.btnSetDeviceId.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                // Reads the cached device info rather than the deviceInfo field. Without it the
                // dialog cannot be prefilled, so the user is asked to retry.
                DeviceInfo deviceInfo = DeviceManager.getDeviceInfo();
                if (deviceInfo != null) {
                    String snId = deviceInfo.device_id;
                    new SetDeviceSNDialog(TestActivity.this, snId).show();
                } else {
                    ToastUtil.s(getString(R.string.please_retry_on_device_info_fail));
                }
                return true;
            }
        });
        viewBinding.btnDeviceInfo.setOnClickListener(this::openDeviceInfo);
        viewBinding.btnRtmp.setOnClickListener(this::openRtmpSetting);
        viewBinding.btnMbrSetting.setOnClickListener(this::openMbrSetting);
        viewBinding.btnVideoSetting.setOnClickListener(this::openVideoSetting);
        viewBinding.btnAudioNoiseSetting.setOnClickListener(this::openAudioNoiseSetting);
        viewBinding.btnIspSetting.setOnClickListener(this::openIspSetting);
        viewBinding.btnSetApn.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                // This loading dialog is closed by onSetApn when SetApnEvent arrives. The APN text
                // is trimmed before it is sent.
                DialogUtil.showDialog("");
                DeviceApiManager.sendCommand(new SetApnRequestBean(viewBinding.etApn.getText().toString().trim()));
                return true;
            }
        });

        viewBinding.btnDeviceUnbind.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                startActivity(new Intent(TestActivity.this, TestUnBindActivity.class));
                return true;
            }
        });

        // Static method references are enough here because these handlers need no activity state.
        viewBinding.btnStartUsb.setOnClickListener(TestActivity::startUsb);
        viewBinding.btnStopUsb.setOnClickListener(TestActivity::stopUsb);
        viewBinding.btnOtaUpdate.setOnClickListener(this::onOtaUpdateClick);

        // The result comes back as UploadLogEvent; onUploadLogEvent shows the outcome.
        viewBinding.btnUploadLog.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                DeviceApiManager.sendCommand(new UploadLogRequestBean());
                return true;
            }
        });

        viewBinding.btnLogSetting.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                startActivity(new Intent(TestActivity.this, TestLogSettingActivity.class));
                return true;
            }
        });
        viewBinding.btnOtherSetting.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                startActivity(new Intent(TestActivity.this, TestOtherSettingActivity.class));
                return true;
            }
        });
    }

    @Override
    public void initData() {
        // One settings-ex request carries every key below. onWeldarelSettingExEvent reads the rknn
        // keys and uses rknn:track8model_version as its marker, so keep those keys here if that
        // view is kept.
        GetSettingsExRequestBean bean = new GetSettingsExRequestBean();
        bean.addKey("avs:ground_distance");
        bean.addKey("avs:stitch_distance");
        bean.addKey("video.1:zoom_width");
        bean.addKey("video.1:zoom_height");
        bean.addKey("video.1:zoom_width_5p");
        bean.addKey("video.1:zoom_height_5p");
        bean.addKey("video.1:width");
        bean.addKey("video.1:height");
        bean.addKey("video.2:width");
        bean.addKey("video.2:height");
        bean.addKey("audio.0:card_name");
        bean.addKey("audio:noise_reduction");
        bean.addKey("audio:noise_reduction_agc");
        bean.addKey("audio:noise_reduction_hpf");
        bean.addKey("audio.anr:noiseFactor");
        bean.addKey("audio.anr:swU");
        bean.addKey("audio.anr:PsiMin");
        bean.addKey("audio.anr:PsiMax");
        bean.addKey("audio.anr:fGmin");
        bean.addKey("audio.agc:attack_time");
        bean.addKey("audio.agc:release_time");
        bean.addKey("audio.agc:max_gain");
        bean.addKey("audio.agc:max_peak");
        bean.addKey("audio.agc:fRk0");
        bean.addKey("audio.agc:fRth0");
        bean.addKey("audio.agc:fRth1");
        bean.addKey("audio.agc:fRth2");
        bean.addKey("audio.hpf:Filter_type");
        bean.addKey("audio.hpf:Filter_mode");
        bean.addKey("audio.hpf:fc");
        bean.addKey("audio.hpf:bw");
        bean.addKey("isp.0.exposure:exposure_gain");
        bean.addKey("isp.0.exposure:exposure_time");
        bean.addKey("isp.0.adjustment:brightness");
        bean.addKey("isp.0.adjustment:contrast");
        bean.addKey("isp.0.adjustment:saturation");
        bean.addKey("isp.0.adjustment:hue");
        bean.addKey("isp.0.adjustment:sharpness");
        bean.addKey("rknn:track8model_version");
        bean.addKey("rknn:track11model_version");
        bean.addKey("rknn:bbmodel_version");
        bean.addKey("rknn:npmodel_version");
        bean.addKey("rknn:bsmodelPart1_version");
        bean.addKey("rknn:bsmodelPart2_version");
        bean.addKey("rknn:bs_batch_version");
        bean.addKey("rknn:bbnp_version");
        bean.addKey("rknn:bbbs_batch_version");
        DeviceApiManager.sendCommand(bean);

        // These six registrations are paired one-to-one with the removals in onDestroy; adding a
        // listener here without removing it there would leave this activity registered after it is
        // destroyed.
        CommandDispatcher.addWifiListener(this);
        CommandDispatcher.addDeviceStatusListener(this);
        CommandDispatcher.addLiveListener(this);
        CommandDispatcher.addNetworkListener(this);
        CommandDispatcher.addRecordListener(this);
        CommandDispatcher.addDeviceInfoListener(this);

        // The plain settings request takes no keys, unlike the settings-ex bean above.
        GetSettingsRequestBean getSettingsRequestBean = new GetSettingsRequestBean();
        DeviceApiManager.sendCommand(getSettingsRequestBean);

        DeviceApiManager.sendCommand(new SoftwareInfoRequestBean());

        DeviceApiManager.sendCommand(new OTAStatusRequestBean());

        // Does nothing when no device info is cached yet; it is not retried later from this
        // screen.
        requestDeviceType();
        // The usage request is posted 200 ms after the others rather than sent with them. Its
        // reply can reach both onUsageInfo (log) and onUsageInfoEvent (tvUsageInfo).
        _handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                DeviceApiManager.sendCommand(new DeviceUsageInfoRequestBean());
            }
        }, 200);
    }

    /**
     * Picks one of four outcomes from the cached OTA version, the cached device info and the link
     * state: ask to retry, warn about the network, launch the upgrade, or say the firmware is
     * already latest.
     */
    private void checkOtaUpdate() {
        DeviceInfo deviceInfo = DeviceManager.getDeviceInfo();
        OTAVersionInfo versionInfo = DeviceManager.getOtaVersion();
        // The comparison below needs deviceInfo whenever an OTA version exists, so that case stops
        // here with a retry toast.
        if (versionInfo != null && deviceInfo == null) {
            ToastUtil.s(getString(R.string.please_retry_on_device_info_fail));
            return;
        }
        // An upgrade is offered only when the server version code is strictly greater: for
        // example, 120 against 118 enters this branch, while 118 against 118 falls to the "latest"
        // dialog. With versionInfo null the && stops early, deviceInfo is never read, and the else
        // branch runs.
        if (versionInfo != null && versionInfo.getVersionCode() > deviceInfo.ota_version_code) {
            // No connection at all: the positive button opens CameraNetworkSettingActivity for the
            // current BLE device with argument 1, and the negative button does nothing extra.
            if (!DeviceManager.isNetworkConnected()) {
                if (networkDialog != null && networkDialog.isShowing()) {
                    networkDialog.dismiss();
                }
                networkDialog = null;
                networkDialog = new ModalDialog(this);
                networkDialog.setTitle(getString(R.string.dialog_camera_network_title));
                networkDialog.setMessage(getString(R.string.dialog_camera_network_message));
                networkDialog.setNegativeButton(getString(R.string.cancel), new ClickGuard.GuardedOnClickListener() {
                    @Override
                    public boolean onClicked() {
                        return true;
                    }
                });
                networkDialog.setPositiveButton(getString(R.string.network_config), new ClickGuard.GuardedOnClickListener() {
                    @Override
                    public boolean onClicked() {
                        Device device = BleManager.getCurrentDevice();
                        CameraNetworkSettingActivity.start(TestActivity.this, device, 1);
                        return true;
                    }
                });
                networkDialog.show();
            } else if (!DeviceManager.isEthernetActive() && !DeviceManager.isWifiActive()) {
                if (networkDialog != null && networkDialog.isShowing()) {
                    networkDialog.dismiss();
                }
                networkDialog = null;
                networkDialog = new ModalDialog(this);
                networkDialog.setTitle(getString(R.string.tip));
                networkDialog.setMessage(getString(R.string.setting_ota_camera_network_sim_tip));
                networkDialog.setNegativeButton(getString(R.string.cancel), new ClickGuard.GuardedOnClickListener() {
                    @Override
                    public boolean onClicked() {
                        return true;
                    }
                });
                networkDialog.setPositiveButton(getString(R.string.upgrade), new ClickGuard.GuardedOnClickListener() {
                    @Override
                    public boolean onClicked() {
                        CameraUpgradeActivity.launch(TestActivity.this, versionInfo);
                        return true;
                    }
                });
                networkDialog.show();
            } else {
                CameraUpgradeActivity.launch(TestActivity.this, versionInfo);
            }
        } else {
            // Reached when there is no OTA version or it is not newer; both cases show the same
            // single-button dialog.
            if (upgradeDialog != null && upgradeDialog.isShowing()) {
                upgradeDialog.dismiss();
            }
            upgradeDialog = null;
            upgradeDialog = new ModalDialog(this);
            upgradeDialog.setTitle(getString(R.string.framework_is_latest));
            upgradeDialog.hideMessage();
            upgradeDialog.hideNegativeButton();
            upgradeDialog.setPositiveButton(getString(R.string.ok), new ClickGuard.GuardedOnClickListener() {
                @Override
                public boolean onClicked() {
                    return false;
                }
            });
            // With no OTA version the dialog is shown through showOnCenter(40) instead of show().
            if (versionInfo != null) {
                upgradeDialog.show();
            } else {
                upgradeDialog.showOnCenter(40);
            }
        }
    }

    /**
     * Looks up the serial-number record for the cached device id and shows its deviceTypeNo.
     * Errors and onFinish are ignored, so the label keeps its previous text on failure.
     */
    public void requestDeviceType() {
        DeviceInfo deviceInfo = DeviceManager.getDeviceInfo();
        if (deviceInfo == null) return;
        ApiUtil.queryDeviceSerialNumber(deviceInfo.device_id, new ApiCallback() {
            @Override
            public void onError(String errorCode, String desc) {
            }

            @Override
            public void onSuccess(Object object) {
                // The callback's Object is cast to DeviceSerialNumber. runOnUiThread lets the view
                // be updated on whichever thread the callback arrives.
                DeviceSerialNumber deviceSerialNumber = (DeviceSerialNumber) object;
                if (deviceSerialNumber != null) {
                    runOnUiThread(() -> viewBinding.deviceType.setText(String.format("设备类型：%s", deviceSerialNumber.data.deviceTypeNo)));
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Priority is ethernet, then wifi, then SIM, then none. The active flags come from
     * DeviceManager, not from result, which only supplies rssi_lv. Example: with both wifi and SIM
     * active, the wifi line with the wifi rssi_lv is shown. The label says level 0 is strongest
     * and 3 means no signal.
     */
    public final void updateNetworkStatus(NetworkBean result) {
        boolean simActive = DeviceManager.isSimActive();
        boolean wifiActive = DeviceManager.isWifiActive();
        boolean ethernetActive = DeviceManager.isEthernetActive();
        if (ethernetActive) {
            viewBinding.tvNetwork.setText("网络状态：有线网络" + getString(R.string.connected));
        } else {
            if (wifiActive) {
                viewBinding.tvNetwork.setText("网络状态：WIFI" + ", " + "信号强度" + result.getWifi().rssi_lv + " (0是最强，3是无信号)");
            } else {
                if (simActive) {
                    viewBinding.tvNetwork.setText("网络状态：4G" + ", " + "信号强度" + result.getSim().rssi_lv + " (0是最强，3是无信号)");
                } else {
                    viewBinding.tvNetwork.setText("网络状态：" + getString(R.string.without_network));
                }
            }
        }
    }

    /**
     * Asks before joining the scanned hotspot. On success, the toast and status update are posted
     * to this activity's handler. Failure and in-progress states are only logged, so the status
     * text stays at the "connecting" message.
     */
    private void showJoinHotspotDialog(WifiHotspot hotspot) {
        final ModalDialog dialog = new ModalDialog(this);
        dialog.setMessage(getString(R.string.wifi_soft_ap_join_title));
        dialog.setPositiveButton(getString(R.string.wifi_join), new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                // Set before connect so the user sees progress even when wifiManager is null and
                // no connect happens.
                statusText.setText("正在连接热点：" + hotspot.getSsid());
                if (wifiManager != null) {
                    wifiManager.connect(hotspot, "", new WifiManager.ConnectCallback() {
                        @Override
                        public void onConnectSuccess(WifiHotspot hotspot, int networkId) {
                            AppTrace.d(getTag(), "connect success....");
                            getHandler(TestActivity.this).post(() -> showConnected());
                        }

                        @Override
                        public void onConnecting(WifiHotspot hotspot) {
                            AppTrace.d(getTag(), "connect ....");
                        }

                        @Override
                        public void onConnectFail(WifiHotspot hotspot, int errCode) {
                            AppTrace.d(getTag(), "connect fail....");
                        }

                        private void showConnected() {
                            ToastUtil.s(getString(R.string.connected_network));
                            statusText.setText("热点连接成功！");
                        }
                    });
                }
                return true;
            }
        });
        // The negative button dismisses the dialog explicitly; the positive handler does not call
        // dismiss itself.
        dialog.setNegativeButton(getString(R.string.cancel), new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                dialog.dismiss();
                return true;
            }
        });
        dialog.show();
    }

    /**
     * Reuses the WifiManager singleton across scans. The regex keeps only SSIDs that start with
     * "HotmeCam", and results go to WifiScanListener, which offers the first match.
     */
    public final void startWifiScan() {
        if (wifiManager == null) {
            wifiManager = WifiManager.getInstance();
        }
        wifiManager.startScan("^HotmeCam.*", new WifiScanListener(this));
    }

    /**
     * Writes the raw list text into the status view, then builds a new WifiListDialog whose picks
     * go to WifiPasswordListener.
     */
    public final void showWifiList(List<WifiHotspot> list) {
        String devices = list.toString();
        statusText.setText(devices);
        wifiListDialog = new WifiListDialog(this, "网络配置", list, new WifiPasswordListener(this));
        wifiListDialog.show();
    }

    /**
     * Rebuilds the whole text from statusLog on every change, one line per entry and each ending
     * in a newline. It sets a view, so it must run on the UI thread, which refreshLog ensures.
     */
    public final void refreshStatusText() {
        StringBuilder status = new StringBuilder();
        for (String line : statusLog) {
            status.append(line).append("\n");
        }
        AppTrace.d(TAG, "status output: " + status);
        statusText.setText(status.toString());
    }

    /**
     * Updates only the IP field and the log; tvNetwork is refreshed by onNetworkStatusEvent, not
     * here.
     */
    @Override
    public void onNetworkInfo(NetworkBean result) {
        _handler.removeCallbacks(timeoutRunnable);
        viewBinding.tvIp.setText("wifi ip: " + result.getWifi().ip);
        appendLog("网络状态：" + result);
    }

    /**
     * The progress value is logged under a battery label.
     */
    @Override
    public void onProgress(int progress) {
        _handler.removeCallbacks(timeoutRunnable);
        appendLog("电量：" + progress);
    }

    @Override
    public void onSetupStatus(int status, String message) {
        _handler.removeCallbacks(timeoutRunnable);
        appendLog("配网情况：" + message);
    }

    /**
     * Unlike every other callback here, it leaves timeoutRunnable queued and logs nothing.
     */
    @Override
    public void onTurnOff(int result, String message) {

    }

    @Override
    public void onRecordStatus(RecordStatusResultBean result) {
        _handler.removeCallbacks(timeoutRunnable);
        appendLog("录制状态： status=" + result.getStatus() + ", time= " + result.getDuration());
    }

    @Override
    public void onRecordStart() {
        _handler.removeCallbacks(timeoutRunnable);
        appendLog("视频开始录制...");
    }

    @Override
    public void onRecordStop() {
        _handler.removeCallbacks(timeoutRunnable);
        appendLog("视频已停止录制");
    }

    @Override
    public void onRecordStatusFail(String error) {
        _handler.removeCallbacks(timeoutRunnable);
        appendLog("录制状态： error=" + error);
    }

    @Override
    public void onModifyStart() {
        _handler.removeCallbacks(timeoutRunnable);
        appendLog("热点关闭");
    }

    @Override
    public void onModifyInfo(String error) {
        _handler.removeCallbacks(timeoutRunnable);
        appendLog("热点启动失败：" + error);
    }

    @Override
    public void onModifyFail(String error) {
        _handler.removeCallbacks(timeoutRunnable);
        appendLog("热点关闭失败：" + error);
    }

    /**
     * A started hotspot triggers the scan chain; it is posted to _handler so the scan begins from
     * the handler's thread rather than inside the callback.
     */
    @Override
    public void onModifySuccess(String ssid, String password) {
        _handler.removeCallbacks(timeoutRunnable);
        appendLog("热点启动成功：ssid= " + ssid + " ,password=" + password);
        _handler.post(this::startWifiScan);
    }

    /**
     * Treated as a device-info failure; the error text is posted to the handler.
     */
    @Override
    public void onRefresh() {
        _handler.removeCallbacks(timeoutRunnable);
        _handler.post(this::showDeviceInfoError);
    }

    /**
     * Stores the result, logs it as JSON, then posts the foreground check so any record-screen
     * launch happens through the handler.
     */
    @Override
    public void onDeviceInfoLoaded(DeviceInfo result) {
        this.deviceInfo = result;
        _handler.removeCallbacks(timeoutRunnable);
        appendLog("设备信息：" + new Gson().toJson(result));
        _handler.post(() -> showDeviceInfoIfForeground(result));
    }

    @Override
    public void onModifyProgress(int progress) {
        _handler.removeCallbacks(timeoutRunnable);
        appendLog("热点状态：" + progress);
    }

    /**
     * Returns quietly when the activity is destroyed or not in front. In that case
     * pendingDeviceInfoShow stays set, so a later device-info arrival can still launch the record
     * screen once.
     */
    public final void showDeviceInfoIfForeground(DeviceInfo device) {
        if (BaseAppUtil.isDestroy(this) || !BaseAppUtil.isForegroundActivity(this, TestActivity.class.getName())) {
            return;
        }
        if (pendingDeviceInfoShow) {
            RecordLauncher.startRecordActivity(this, device, null);
            pendingDeviceInfoShow = false;
        }
    }

    public final void showDeviceInfoError() {
        statusText.setText("获取设备信息异常");
    }

    @Override
    public void onUsageInfo(DeviceUsageInfo result) {
        _handler.removeCallbacks(timeoutRunnable);
        appendLog("设备使用情况：" + result.toString());
    }

    @Override
    public void onStorageInfo(StorageBean storage) {
        _handler.removeCallbacks(timeoutRunnable);
        appendLog("存储使用情况：" + storage.getString());
    }

    /**
     * The static accessors below let the helper classes reach this activity's members. getBinding
     * and getDeviceTypeBinding both return the same binding.
     */
    public static ViewBinding getBinding(TestActivity testActivity) {
        return testActivity.viewBinding;
    }

    public static WifiManager getWifiManager(TestActivity testActivity) {
        return testActivity.wifiManager;
    }

    public static String getTag() {
        return TAG;
    }

    public static Handler getHandler(TestActivity testActivity) {
        return testActivity._handler;
    }

    public static ViewBinding getDeviceTypeBinding(TestActivity testActivity) {
        return testActivity.viewBinding;
    }

    /**
     * Called by WifiScanListener with the first hotspot found.
     */
    public static void connectHotspot(TestActivity testActivity, WifiHotspot hotspot) {
        testActivity.showJoinHotspotDialog(hotspot);
    }

    /**
     * Passes activity results on to UMShareAPI as well as the base class.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Mirrors initData: all six listeners are removed, then the device connection is reset.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        CommandDispatcher.removeWifiListener(this);
        CommandDispatcher.removeDeviceStatusListener(this);
        CommandDispatcher.removeLiveListener(this);
        CommandDispatcher.removeNetworkListener(this);
        CommandDispatcher.removeRecordListener(this);
        CommandDispatcher.removeDeviceInfoListener(this);
        DeviceApiManager.resetConnection();
    }

    /**
     * The hotspot list is shown through the handler, which opens WifiListDialog.
     */
    @Override
    public void onWifiList(List<WifiHotspot> list) {
        _handler.removeCallbacks(timeoutRunnable);
        _handler.post(() -> showWifiList(list));
    }

    /**
     * Only state 1 counts as opened; any other value shows the authentication-failure text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStartUsbEvent(StartUsbEvent event) {
        ToastUtil.s(event.state == 1 ? "usb已打开" : "认证失败");
    }

    /**
     * As for start: state 1 is success and anything else shows the authentication-failure text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStopUsbEvent(StopUsbEvent event) {
        ToastUtil.s(event.state == 1 ? "usb已关闭" : "认证失败");
    }

    /**
     * Fills the model-version view only when the reply carries rknn:track8model_version; replies
     * without that marker leave the view unchanged. The nine values appear in the order of the
     * format string.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWeldarelSettingExEvent(WeldarelSettingsExEvent event) {
        AppTrace.d(TAG, "onWeldarelSettingExEvent");
        if (event != null && event.settings != null && event.has("rknn:track8model_version")) {
            try {
                viewBinding.modelVersion.setText(String.format("8model: %s\n11model: %s\nbbmodel: %s\nnpmodel: %s" +
                                "\nbsmodelPart1: %s\nbsmodelPart2: %s\nbs_batch_version: %s\nbbnp_version: %s\nbbbs_batch_version: %s",
                        event.get("rknn:track8model_version"),
                        event.get("rknn:track11model_version"),
                        event.get("rknn:bbmodel_version"),
                        event.get("rknn:npmodel_version"),
                        event.get("rknn:bsmodelPart1_version"),
                        event.get("rknn:bsmodelPart2_version"),
                        event.get("rknn:bs_batch_version"),
                        event.get("rknn:bbnp_version"),
                        event.get("rknn:bbbs_batch_version")));
            } catch (NumberFormatException ignored) {
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUsageInfoEvent(DeviceUsageInfoEvent event) {
        // Uses the formatted form of the usage info; onUsageInfo logs the toString form of a usage
        // result.
        viewBinding.tvUsageInfo.setText(event.deviceUsageInfo.toFormatString());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOTAStatusEvent(OTAStatusEvent event) {
        // %d needs an integral versionCode; any other type would make String.format throw
        // IllegalFormatConversionException.
        viewBinding.firmwareVersion.setText(String.format("固件版本: %s(%d)", event.versionName, event.versionCode));
    }

    /**
     * Closes the loading dialog opened by the APN button and always reports success; the event's
     * content is not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetApn(SetApnEvent event) {
        AppTrace.d(TAG, "onSetApnEvent");
        DialogUtil.dismissDialog();
        ToastUtil.s(getString(R.string.setup_successful));
    }

    /**
     * An unbind ends this screen, since its commands need a bound device.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnbindEvent(UnbindEvent event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkStatusEvent(NetworkStatusEvent event) {
        AppTrace.d(TAG, "onNetworkStatus");
        updateNetworkStatus(event.network);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSoftwareInfoEvent(SoftwareInfoEvent event) {
        // An empty rkipc version is replaced with a note saying rkipc must have been started at
        // least once.
        viewBinding.softwareVersion.setText(String.format("idle版本: %s\ndaemon版本: %s\nrkipc版本: %s",
                event.idle_v, event.daemon_v, TextUtils.isEmpty(event.rkipc_v) ? "至少启动一次rkipc才能显示版本" : event.rkipc_v));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadLogEvent(UploadLogEvent event) {
        // Only the exact, case-sensitive status "ok" gives the success toast; any other status
        // string is shown as it is.
        if (!"ok".equals(event.status)) {
            ToastUtil.s(event.status);
        } else {
            ToastUtil.s("已请求上传log,请到obs端查看");
        }
    }
}
