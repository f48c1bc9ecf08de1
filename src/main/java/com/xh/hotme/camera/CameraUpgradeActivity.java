/*
 * Runs the screen that takes a camera through a firmware update: checking, downloading, installing
 * and restarting. Commands go out through DeviceApiManager.sendCommand, and the replies come back
 * as EventBus events on the main thread. Each handler sets the int `state` and calls
 * applyStateViews, which shows exactly one of eight sub-layouts and sets the shared progress bar,
 * label and title. The single button on layoutDownloadingLayout picks its action from `state`, and
 * while a download or install runs, every status reply posts the next status request one second
 * later. After a restart command, rebootRequested lets the next device start event close the
 * screen, and a 20 second timeout hides the reboot dialog if no start event comes.
 */
package com.xh.hotme.camera;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xh.hotme.R;
import com.xh.hotme.base.BaseActivity;
import com.xh.hotme.base.Dismissible;
import com.xh.hotme.bean.DeviceInfo;
import com.xh.hotme.bean.DeviceUsageInfo;
import com.xh.hotme.bean.NetworkBean;
import com.xh.hotme.bean.OTAVersionInfo;
import com.xh.hotme.bluetooth.bean.OTADownloadRequestBean;
import com.xh.hotme.bluetooth.bean.OTAInstallRequestBean;
import com.xh.hotme.bluetooth.bean.OTAStatusRequestBean;
import com.xh.hotme.bluetooth.bean.RestartRequestBean;
import com.xh.hotme.bluetooth.bean.WeldarelInfoRequestBean;
import com.xh.hotme.bluetooth.event.DeviceWeldarelStartEvent;
import com.xh.hotme.bluetooth.event.OTAInstallSucEvent;
import com.xh.hotme.bluetooth.event.OTAStartDownloadEvent;
import com.xh.hotme.bluetooth.event.OTAStartInstallEvent;
import com.xh.hotme.bluetooth.event.OTAStatusEvent;
import com.xh.hotme.bluetooth.event.PowerOffEvent;
import com.xh.hotme.bluetooth.event.RebootEvent;
import com.xh.hotme.camera.ota.OTAStatus;
import com.xh.hotme.camera.softap.CameraNetworkSettingActivity;
import com.xh.hotme.databinding.ActivityWeldarelUpgradeBinding;
import com.xh.hotme.databinding.SettingOtaLayoutDownloadFailBinding;
import com.xh.hotme.databinding.SettingOtaLayoutDownloadingBinding;
import com.xh.hotme.databinding.SettingOtaLayoutEnergyLowBinding;
import com.xh.hotme.databinding.SettingOtaLayoutInstallFailBinding;
import com.xh.hotme.databinding.SettingOtaLayoutInstallHintBinding;
import com.xh.hotme.databinding.SettingOtaLayoutInstallProgressBinding;
import com.xh.hotme.databinding.SettingOtaLayoutInstallSuccessBinding;
import com.xh.hotme.databinding.SettingOtaLayoutVersionInfoBinding;
import com.xh.hotme.utils.AppTrace;
import com.xh.hotme.utils.ClickGuard.GuardedOnClickListener;
import com.xh.hotme.utils.Constants;
import com.xh.hotme.utils.DialogUtil;
import com.xh.hotme.utils.PrefsUtil;
import com.xh.hotme.utils.ToastUtil;
import com.xh.hotme.widget.ModalDialog;

import api.DeviceApiManager;

import app.ble.BleManager;

import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Screen driven by an int state machine (`state`, the LAYOUT_STATE values). It holds a binding for
 * each sub-layout plus one main-thread Handler, which schedules both the status polling and the
 * reboot dialog timeout.
 */
@Dismissible
public class CameraUpgradeActivity extends BaseActivity<ActivityWeldarelUpgradeBinding> implements EasyPermissions.PermissionCallbacks {
    /**
     * Read from DeviceManager in initView, not from the launch intent. The screen finishes at once
     * when it is null, so later code such as the UPGRADE_SUCCESS branch can read
     * versionInfo.version.
     */
    public OTAVersionInfo versionInfo;

    /**
     * All eight bindings are bound to the same activity root in initView. Each one only looks up
     * its own views inside that one inflated layout.
     */
    public SettingOtaLayoutVersionInfoBinding upgradeVersionBinding;
    public SettingOtaLayoutDownloadingBinding downloadingBinding;
    public SettingOtaLayoutDownloadFailBinding downloadFailBinding;
    public SettingOtaLayoutInstallFailBinding installFailBinding;
    public SettingOtaLayoutInstallHintBinding installHintBinding;
    public SettingOtaLayoutInstallProgressBinding installProgressBinding;
    public SettingOtaLayoutInstallSuccessBinding installSuccessBinding;
    public SettingOtaLayoutEnergyLowBinding energyLowBinding;
    /**
     * Created in onCreate on the main thread. It carries both statusRunnable and
     * dismissDialogRunnable, so removeCallbacksAndMessages(null) cancels polling and the reboot
     * timeout together.
     */
    public Handler handler;

    /**
     * Each run sends exactly one status request. Polling only repeats because onOTAStatusEvent,
     * onStartDownloadEvent and onStartInstallEvent post this same instance again, which also lets
     * removeCallbacks(statusRunnable) find it.
     */
    public final Runnable statusRunnable = () -> {
        DeviceApiManager.sendCommand(new OTAStatusRequestBean());
    };

    /**
     * Current LAYOUT_STATE value. It decides what applyStateViews draws and what the main button
     * does on its next click.
     */
    public int state = LAYOUT_STATE.NORMAL;

    /**
     * Plain int constants, not an enum. A value outside 0 to 9 matches no case in applyStateViews
     * and leaves the views as they were.
     */
    interface LAYOUT_STATE {
        int NORMAL = 0; //有新版本，正在检查
        int DOWNLOAD_NORMAL = 1; //有新版本，启动下载
        int DOWNLOADING = 2; //下载中
        int DOWNLOAD_FAIL = 3; //下载失败
        int UPGRADE_HINT = 4; //下载完成，待安装
        int UPGRADE_BEGIN = 5; //开始安装
        int UPGRADING = 6; //正在安装
        int UPGRADE_FAIL = 7; //安装失败
        int UPGRADE_SUCCESS = 8; //安装成功
        int ENERGY_LOW = 9; // 电量过低
    }
    //进度0-100
    public int upgradeProgress = 0;
    public int downloadProgress = 0;

    /**
     * Set to true at the start of every checkAndStartDownload call, even when that call then
     * returns false.
     */
    public boolean downloadRequested = false;
    /**
     * Set only after the restart command was sent successfully. onWeldarelStartEvent reads it to tell
     * the post-upgrade reboot apart from any other device start.
     */
    public boolean rebootRequested = false;

    /**
     * Static so that dismissDialogRunnable can be a single method reference created once per
     * activity.
     */
    public static void dismissDialog() {
        DialogUtil.dismissDialog();
    }
    /**
     * Kept as one field so that removeCallbacks in onRebootEvent and onWeldarelStartEvent matches the
     * exact instance that was posted. A new lambda at each call would never match, and a stale
     * timeout would stay pending.
     */
    public final Runnable dismissDialogRunnable = CameraUpgradeActivity::dismissDialog;

    /**
     * A null context starts nothing. The version info is attached as the "OTA_INFO" extra.
     */
    public static void launch(Context context, OTAVersionInfo ota) {
        if (context != null) {
            Intent intent = new Intent(context, CameraUpgradeActivity.class);
            intent.putExtra("OTA_INFO", ota);
            context.startActivity(intent);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // The toast shows on every denial. The settings dialog is added only when EasyPermissions
        // reports a permanent denial, because the system prompt can no longer be shown then.
        ToastUtil.s(getString(R.string.permission_user_deny));
        // The positive button opens this app's system details page so the user can grant the
        // permission by hand; the negative button has no listener.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            showConfirmDialog(
                    getString(R.string.permission_deny_title),
                    getString(R.string.permission_deny_content),
                    getString(R.string.setting),
                    getString(R.string.cancel),
                    new GuardedOnClickListener() {
                        @Override
                        public boolean onClicked() {
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.fromParts("package", getPackageName(), null));
                            startActivity(intent);
                            return true;
                        }
                    }, null);
        }
    }

    @Override
    public void initData() {
        // The first status request; its reply arrives in onOTAStatusEvent, which sets the starting
        // state for this screen.
        DeviceApiManager.sendCommand(new OTAStatusRequestBean());
    }

    @Override
    public void initView() {
        viewBinding.titleBar.tvTitle.setText(getString(R.string.setting_ota_title));
        viewBinding.titleBar.ivBack.setOnClickListener(new GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                finish();
                return true;
            }
        });
        // Every sub-layout starts hidden except the version-info one, which matches what
        // applyStateViews draws for NORMAL.
        upgradeVersionBinding = SettingOtaLayoutVersionInfoBinding.bind(viewBinding.getRoot());
        downloadingBinding = SettingOtaLayoutDownloadingBinding.bind(viewBinding.getRoot());
        downloadFailBinding = SettingOtaLayoutDownloadFailBinding.bind(viewBinding.getRoot());
        installHintBinding = SettingOtaLayoutInstallHintBinding.bind(viewBinding.getRoot());
        installProgressBinding = SettingOtaLayoutInstallProgressBinding.bind(viewBinding.getRoot());
        installFailBinding = SettingOtaLayoutInstallFailBinding.bind(viewBinding.getRoot());
        installSuccessBinding = SettingOtaLayoutInstallSuccessBinding.bind(viewBinding.getRoot());
        energyLowBinding = SettingOtaLayoutEnergyLowBinding.bind(viewBinding.getRoot());
        upgradeVersionBinding.upgradeVersionLayout.setVisibility(View.VISIBLE);
        downloadingBinding.downloadingLayout.setVisibility(View.GONE);
        downloadFailBinding.downloadFailLayout.setVisibility(View.GONE);
        installFailBinding.installFailLayout.setVisibility(View.GONE);
        installSuccessBinding.installSuccessLayout.setVisibility(View.GONE);
        installProgressBinding.installProgressLayout.setVisibility(View.GONE);
        installHintBinding.installHintLayout.setVisibility(View.GONE);
        energyLowBinding.lowEnergyLayout.setVisibility(View.GONE);
        // Without a pending OTA version there is nothing to show, so the else branch at the end
        // closes the screen.
        versionInfo = DeviceManager.getOtaVersion();
        if (null != versionInfo) {
            // The label resource is joined to "%s" before formatting, so the version string is
            // appended right after the label text.
            viewBinding.tvVersionCurrent.setText(String.format(getString(R.string.label_current_version) + "%s", DeviceManager.getDeviceInfo().ota_version));
            viewBinding.tvVersionNew.setText(String.format(getString(R.string.label_latest_version) + "%s", versionInfo.version));
            viewBinding.updateTitle.setText(getString(R.string.setting_ota_title_found_new_ota_version));
            upgradeVersionBinding.tvUpgradeContent.setText(versionInfo.descr);
            downloadingBinding.tvDownloadingContent.setText(versionInfo.descr);
            viewBinding.pbDownloading.setProgress(100);
            viewBinding.tvDownloadingProgress.setText(getString(R.string.ota_download_img));

            // One button serves the whole flow. Its action is chosen from `state` when it is
            // clicked, and in DOWNLOADING, UPGRADING, UPGRADE_HINT and DOWNLOAD_NORMAL it does
            // nothing beyond the energy check.
            viewBinding.layoutDownloadingLayout.setOnClickListener(new GuardedOnClickListener() {
                @Override
                public boolean onClicked() {
                    // In ENERGY_LOW the button label reads "confirm" and clicking closes the
                    // screen. This check must come before the energy test, or a low battery would
                    // keep redrawing ENERGY_LOW.
                    if (state == LAYOUT_STATE.ENERGY_LOW) {
                        finish();
                        return true;
                    }
                    // The low battery rule applies in every other state. For example, energy 65
                    // and charging 0 switch to ENERGY_LOW, while energy 65 with charging 1, or
                    // energy 70, pass. A null usage info skips the check.
                    DeviceUsageInfo info = DeviceManager.getUsageInfo();
                    if (info != null && info.energy < 70 && info.charging == 0) {
                        state = LAYOUT_STATE.ENERGY_LOW;
                        applyStateViews();
                        return true;
                    }
                    // No status branch in onOTAStatusEvent leaves NORMAL with a download already
                    // running, so only NORMAL runs the full network and battery checks before
                    // downloading.
                    if (state == LAYOUT_STATE.NORMAL) {
                        checkAndStartDownload();
                    } else if (state == LAYOUT_STATE.DOWNLOAD_FAIL) {
                        requestDownload();
                    } else if (state == LAYOUT_STATE.UPGRADE_BEGIN) {
                        requestInstall();
                    } else if (state == LAYOUT_STATE.UPGRADE_FAIL) {
                        requestInstallAgain();
                    } else if (state == LAYOUT_STATE.UPGRADE_SUCCESS) {
                        // rebootRequested is set inside requestRestart only when the command was
                        // sent. When sending fails, the disconnect toast shows and the state stays
                        // UPGRADE_SUCCESS, so the user can press again.
                        if (requestRestart()) {
                            // With ACCESS_MODEL non-zero, the screen closes as soon as the restart
                            // is sent. Otherwise it stays open with the reboot text and waits for
                            // onWeldarelStartEvent, which closes it because rebootRequested is now
                            // true.
                            if (Constants.ACCESS_MODEL != 0) {
                                // The prompt time for this device is reset to 0 and the cached OTA
                                // versions are cleared. onWeldarelStartEvent runs the same
                                // clean-up in the other mode.
                                DeviceInfo deviceInfo = DeviceManager.getDeviceInfo();
                                if (deviceInfo != null) {
                                    PrefsUtil.getInstance().saveLastOtaPromptTime(deviceInfo.device_id, 0L);
                                }
                                DeviceManager.clearOtaVersions();
                                viewBinding.tvDownloadingProgress.setText(getString(R.string.loading_install_suc));
                                ToastUtil.s("升级完成，请等待重启成功再试");
                                finish();
                            } else {
                                // The device info and the OTA version cache are handled as in the
                                // branch above. The screen stays open until the start event
                                // arrives.
                                viewBinding.tvDownloadingProgress.setText(getString(R.string.loading_reboot));
                                DeviceInfo deviceInfo = DeviceManager.getDeviceInfo();
                                if (deviceInfo != null) {
                                    PrefsUtil.getInstance().saveLastOtaPromptTime(deviceInfo.device_id, 0L);
                                }
                                DeviceManager.clearOtaVersions();
                            }
                        }
                    }
                    return true;
                }
            });

        } else {
            // Reached when DeviceManager has no OTA version, so no listener or text is set up.
            finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the base class did not produce a binding, onCreate returns before creating the
        // Handler.
        if (viewBinding == null) {
            return;
        }
        // The no-argument Handler binds to the current thread's Looper, here the main thread, so
        // posted runnables run on the UI thread like the EventBus MAIN handlers.
        handler = new Handler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending status poll and any reboot dialog timeout, so neither runs after the
        // activity is gone.
        handler.removeCallbacksAndMessages(null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOTAInstallSuccessEvent(OTAInstallSucEvent event) {
        AppTrace.d(TAG, "onOTAInstallSuccessEvent");
        // A confirmed install ends polling, so no further status request overwrites
        // UPGRADE_SUCCESS.
        handler.removeCallbacks(statusRunnable);
        state = LAYOUT_STATE.UPGRADE_SUCCESS;
        applyStateViews();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOTAStatusEvent(OTAStatusEvent event) {
        AppTrace.d(TAG, "onOTAStatusEvent");
        dismissDialog();
        int status = event.status;
        int progress = event.progress;
        // status is an ordinal of OTAStatus. progress is read only for the upgradable, downloading
        // and upgrading cases.
        // A reply without "st" (status -1) has no state: only the views are redrawn.
        OTAStatus otaStatus = OTAStatus.fromOrdinal(status);
        // Example: status OTA_DOWNLOADING with progress 42 sets DOWNLOADING and downloadProgress
        // 42, and applyStateViews draws a 42 bar. The next status request goes out after 1000 ms,
        // and the loop repeats until a reply no longer posts again.
        if (otaStatus != null) switch (otaStatus) {
            // Download already done: the install hint is shown. The progress value is stored, but
            // the UPGRADE_BEGIN view pins the bar at 100.
            case OTA_UPGRADABLE:
                state = LAYOUT_STATE.UPGRADE_BEGIN;
                downloadProgress = progress;
                break;
            case OTA_DOWNLOADABLE:
                state = LAYOUT_STATE.NORMAL;
                break;
            case OTA_LATEST:
                ToastUtil.s(getString(R.string.info_camera_version_is_latest));
                // LATEST, WAIT_NETWORK and CHECKING leave `state` unchanged. LATEST and
                // WAIT_NETWORK stop all pending callbacks, which ends polling, and LATEST also
                // asks for fresh device info.
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }
                DeviceApiManager.sendCommand(new WeldarelInfoRequestBean());
                break;
            case OTA_CHECKING:
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }
                // Every callback is cleared first, including a pending reboot dialog timeout.
                // Polling resumes only when a download was already being shown, so the screen
                // keeps waiting through a check without starting a poll from idle.
                if (state == LAYOUT_STATE.DOWNLOADING) {
                    handler.postDelayed(statusRunnable, 1000);
                }
                break;
            // DOWNLOADING and UPGRADING are the only branches that schedule the next request.
            // Every other status ends the one second loop.
            case OTA_DOWNLOADING:
                state = LAYOUT_STATE.DOWNLOADING;
                downloadProgress = progress;
                handler.postDelayed(statusRunnable, 1000);
                break;
            case OTA_WAIT_NETWORK:
                ToastUtil.s(getString(R.string.info_camera_without_network));
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }
                break;
            case OTA_DOWNLOAD_FAILED:
                state = LAYOUT_STATE.DOWNLOAD_FAIL;
                break;
            case OTA_UPGRADING:
                state = LAYOUT_STATE.UPGRADING;
                upgradeProgress = progress;
                handler.postDelayed(statusRunnable, 1000);
                break;
            case OTA_UPGRADE_FALED:
                state = LAYOUT_STATE.UPGRADE_FAIL;
                break;
            case OTA_UPGRADED:
                state = LAYOUT_STATE.UPGRADE_SUCCESS;
                break;
            default:
                break;
        }
        applyStateViews();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPowerOffEvent(PowerOffEvent event) {
        AppTrace.d(TAG, "onPowerOffEvent");
        // A high Z order and setCancelable(false) keep the power-off notice on top until the user
        // confirms. Confirming closes the screen, because the device can no longer take commands.
        ModalDialog dialog = new ModalDialog(this);
        dialog.setZOrder(20000);
        dialog.setTitle(getString(R.string.info_device_exit));
        dialog.setMessage(getString(R.string.info_device_power_off));
        dialog.setPositiveButton(getString(R.string.confirm), new GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                finish();
                return true;
            }
        });
        dialog.setCancelable(false);
        dialog.hideNegativeButton();
        // The dialog is shown through the base class dialogStack rather than directly.
        dialogStack.push(dialog);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRebootEvent(RebootEvent event) {
        AppTrace.d(TAG, "onRebootEvent");
        // The old timeout is removed before a new one is posted, so repeated reboot events restart
        // one 20 second window instead of leaving older timeouts pending.
        handler.removeCallbacks(dismissDialogRunnable);
        DialogUtil.showDialog(getString(R.string.loading_ota_upgrade_reboot));
        // 20 * 1000 ms = 20 s. If onWeldarelStartEvent has not fired by then, only the loading
        // dialog is hidden and the screen stays open.
        handler.postDelayed(dismissDialogRunnable, 20*1000);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions turns the raw result into calls to onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStartDownloadEvent(OTAStartDownloadEvent event) {
        AppTrace.d(TAG, "onStartDownloadEvent");
        DialogUtil.dismissDialog();
        // Status 1 means the device accepted the download. The first poll is posted with no delay,
        // and each reply then schedules the next one after 1 s.
        if (event.status == 1) {
            state = LAYOUT_STATE.DOWNLOADING;
            applyStateViews();
            //开启定时请求，查询状态
            handler.post(statusRunnable);
        } else {
            // Error 2 (no network) and error 3 (already latest) both stop all callbacks and
            // refresh the device info. The state stays where it was.
            if (event.errorCode == 2) {
                ToastUtil.s(getString(R.string.info_camera_without_network));
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }
                DeviceApiManager.sendCommand(new WeldarelInfoRequestBean());
            } else if (event.errorCode == 3) {
                ToastUtil.s(getString(R.string.info_camera_version_is_latest));
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }
                DeviceApiManager.sendCommand(new WeldarelInfoRequestBean());
            } else if (event.errorCode == 4) {
                // Error 4 is treated like an OTA_UPGRADABLE status: the install hint is shown and
                // polling starts at once.
                state = LAYOUT_STATE.UPGRADE_BEGIN;
                applyStateViews();
                //开启定时请求，查询状态
                handler.post(statusRunnable);
            } else {
                // Any other failure asks for the device status once, so the reply in
                // onOTAStatusEvent decides the state.
                DeviceApiManager.sendCommand(new OTAStatusRequestBean());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStartInstallEvent(OTAStartInstallEvent event) {
        AppTrace.d(TAG, "onStartInstallEvent");
        DialogUtil.dismissDialog();
        // Status 1 means installing started. The first poll waits 1 s, and OTA_UPGRADING replies
        // keep it going while upgradeProgress climbs.
        if (event.status == 1) {
            state = LAYOUT_STATE.UPGRADING;
            applyStateViews();
            DialogUtil.dismissDialog();
            handler.postDelayed(statusRunnable, 1000);
        } else {
            // A refused install goes to UPGRADE_FAIL, where the button calls requestInstallAgain.
            state = LAYOUT_STATE.UPGRADE_FAIL;
            applyStateViews();
            ToastUtil.s(getString(R.string.ota_upgrade_install_fail));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWeldarelStartEvent(DeviceWeldarelStartEvent event) {
        AppTrace.d(TAG, "onStartEvent");
        // Cancels the 20 second reboot timeout, since the device is back.
        handler.removeCallbacks(dismissDialogRunnable);
        DialogUtil.dismissDialog();
        DeviceApiManager.sendCommand(new WeldarelInfoRequestBean());
        // Device info is refreshed on every start event. The screen only closes and the OTA cache
        // is only cleared when this activity sent the restart.
        if (rebootRequested) {
            viewBinding.tvDownloadingProgress.setText(getString(R.string.weldarel_reboot_success));
            ToastUtil.s(getString(R.string.weldarel_reboot_success));
            DeviceInfo deviceInfo = DeviceManager.getDeviceInfo();
            if (deviceInfo != null) {
                PrefsUtil.getInstance().saveLastOtaPromptTime(deviceInfo.device_id, 0L);
            }
            DeviceManager.clearOtaVersions();
            finish();
        }
    }
    /**
     * Returns true only when the download command was sent. The device's answer arrives later in
     * onStartDownloadEvent.
     */
    public final boolean checkAndStartDownload() {
        downloadRequested = true;
        // A null network info skips the check. Only a known but invalid network opens the camera
        // network settings, passing 1 as the extra argument.
        NetworkBean network = DeviceManager.getNetworkInfo(null);
        if (network != null && !DeviceManager.hasValidNetwork(network)) {
            CameraNetworkSettingActivity.launch(this, BleManager.getCurrentDevice(), 1);
            return false;
        }
       // The same battery rule as the button: below 70 while not charging shows ENERGY_LOW instead
       // of sending.
       DeviceUsageInfo info = DeviceManager.getUsageInfo();
        if (info != null && info.energy < 70 && info.charging == 0) {
            state = LAYOUT_STATE.ENERGY_LOW;
            applyStateViews();
            return false;
        }
        // sendCommand returning false means nothing reached the device, so a disconnect toast is
        // shown and the state stays as it was.
        if (!DeviceApiManager.sendCommand(new OTADownloadRequestBean())) {
            showDisconnectToast();
            return false;
        }
        return true;
    }
    /**
     * Every case sets all eight sub-layouts, with exactly one VISIBLE. The progress bar is pinned
     * at 100 except in DOWNLOADING, UPGRADING and UPGRADE_HINT, which show the stored percentage.
     */
    public final void applyStateViews() {
        switch (state) {
            case LAYOUT_STATE.NORMAL:
                upgradeVersionBinding.upgradeVersionLayout.setVisibility(View.VISIBLE);
                downloadingBinding.downloadingLayout.setVisibility(View.GONE);
                downloadFailBinding.downloadFailLayout.setVisibility(View.GONE);
                installFailBinding.installFailLayout.setVisibility(View.GONE);
                installSuccessBinding.installSuccessLayout.setVisibility(View.GONE);
                installProgressBinding.installProgressLayout.setVisibility(View.GONE);
                installHintBinding.installHintLayout.setVisibility(View.GONE);
                energyLowBinding.lowEnergyLayout.setVisibility(View.GONE);
                viewBinding.pbDownloading.setProgress(100);
                viewBinding.tvDownloadingProgress.setText(getString(R.string.ota_download_img));
                viewBinding.updateTitle.setText(getString(R.string.setting_ota_title_found_new_ota_version));
                break;
            // Unlike the other cases, drawing this state also sends a download request, so each
            // redraw in DOWNLOAD_NORMAL sends it again.
            case LAYOUT_STATE.DOWNLOAD_NORMAL:
                upgradeVersionBinding.upgradeVersionLayout.setVisibility(View.VISIBLE);
                downloadingBinding.downloadingLayout.setVisibility(View.GONE);
                downloadFailBinding.downloadFailLayout.setVisibility(View.GONE);
                installFailBinding.installFailLayout.setVisibility(View.GONE);
                installSuccessBinding.installSuccessLayout.setVisibility(View.GONE);
                installProgressBinding.installProgressLayout.setVisibility(View.GONE);
                installHintBinding.installHintLayout.setVisibility(View.GONE);
                energyLowBinding.lowEnergyLayout.setVisibility(View.GONE);
                viewBinding.pbDownloading.setProgress(100);
                viewBinding.tvDownloadingProgress.setText(getString(R.string.ota_download_img));
                viewBinding.updateTitle.setText(getString(R.string.setting_ota_title_found_new_ota_version));
                if (!DeviceApiManager.sendCommand(new OTADownloadRequestBean())) {
                    showDisconnectToast();
                }
                break;
            case LAYOUT_STATE.DOWNLOADING:
                upgradeVersionBinding.upgradeVersionLayout.setVisibility(View.GONE);
                downloadingBinding.downloadingLayout.setVisibility(View.VISIBLE);
                downloadFailBinding.downloadFailLayout.setVisibility(View.GONE);
                installFailBinding.installFailLayout.setVisibility(View.GONE);
                installSuccessBinding.installSuccessLayout.setVisibility(View.GONE);
                installProgressBinding.installProgressLayout.setVisibility(View.GONE);
                installHintBinding.installHintLayout.setVisibility(View.GONE);
                energyLowBinding.lowEnergyLayout.setVisibility(View.GONE);
                // Example: downloadProgress 42 sets the bar to 42, and the format resource
                // receives 42 as its single argument.
                viewBinding.pbDownloading.setProgress(downloadProgress);
                viewBinding.tvDownloadingProgress.setText(String.format(getString(R.string.ota_download_progress), downloadProgress));
                viewBinding.updateTitle.setText(getString(R.string.setting_ota_title_download));
                break;
            case LAYOUT_STATE.DOWNLOAD_FAIL:
                upgradeVersionBinding.upgradeVersionLayout.setVisibility(View.GONE);
                downloadingBinding.downloadingLayout.setVisibility(View.GONE);
                downloadFailBinding.downloadFailLayout.setVisibility(View.VISIBLE);
                installFailBinding.installFailLayout.setVisibility(View.GONE);
                installSuccessBinding.installSuccessLayout.setVisibility(View.GONE);
                installProgressBinding.installProgressLayout.setVisibility(View.GONE);
                installHintBinding.installHintLayout.setVisibility(View.GONE);
                energyLowBinding.lowEnergyLayout.setVisibility(View.GONE);
                viewBinding.pbDownloading.setProgress(100);
                viewBinding.tvDownloadingProgress.setText(getString(R.string.ota_download_img));
                viewBinding.updateTitle.setText(getString(R.string.setting_ota_title_download_fail));
                break;
            case LAYOUT_STATE.UPGRADE_HINT:
                upgradeVersionBinding.upgradeVersionLayout.setVisibility(View.GONE);
                downloadingBinding.downloadingLayout.setVisibility(View.GONE);
                downloadFailBinding.downloadFailLayout.setVisibility(View.GONE);
                installHintBinding.installHintLayout.setVisibility(View.VISIBLE);
                installFailBinding.installFailLayout.setVisibility(View.GONE);
                installSuccessBinding.installSuccessLayout.setVisibility(View.GONE);
                installProgressBinding.installProgressLayout.setVisibility(View.GONE);
                energyLowBinding.lowEnergyLayout.setVisibility(View.GONE);
                // UPGRADE_HINT shows the same sub-layout and texts as UPGRADE_BEGIN, but it keeps
                // the download percentage on the bar instead of 100.
                viewBinding.pbDownloading.setProgress(downloadProgress);
                viewBinding.tvDownloadingProgress.setText(getString(R.string.ota_upgrade_install_begin));
                viewBinding.updateTitle.setText(getString(R.string.setting_ota_title_upgrade));
                break;
            case LAYOUT_STATE.UPGRADE_BEGIN:
                upgradeVersionBinding.upgradeVersionLayout.setVisibility(View.GONE);
                downloadingBinding.downloadingLayout.setVisibility(View.GONE);
                downloadFailBinding.downloadFailLayout.setVisibility(View.GONE);
                installHintBinding.installHintLayout.setVisibility(View.VISIBLE);
                installFailBinding.installFailLayout.setVisibility(View.GONE);
                installSuccessBinding.installSuccessLayout.setVisibility(View.GONE);
                installProgressBinding.installProgressLayout.setVisibility(View.GONE);
                energyLowBinding.lowEnergyLayout.setVisibility(View.GONE);
                viewBinding.pbDownloading.setProgress(100);
                viewBinding.tvDownloadingProgress.setText(getString(R.string.ota_upgrade_install_begin));
                viewBinding.updateTitle.setText(getString(R.string.setting_ota_title_upgrade));
                break;
            case LAYOUT_STATE.UPGRADING:
                upgradeVersionBinding.upgradeVersionLayout.setVisibility(View.GONE);
                downloadingBinding.downloadingLayout.setVisibility(View.GONE);
                downloadFailBinding.downloadFailLayout.setVisibility(View.GONE);
                installHintBinding.installHintLayout.setVisibility(View.GONE);
                installProgressBinding.installProgressLayout.setVisibility(View.VISIBLE);
                installFailBinding.installFailLayout.setVisibility(View.GONE);
                installSuccessBinding.installSuccessLayout.setVisibility(View.GONE);
                energyLowBinding.lowEnergyLayout.setVisibility(View.GONE);
                // Example: upgradeProgress 37 gives a bar at 37 and a label formatted with 37.
                // Both update on each one second status reply.
                viewBinding.pbDownloading.setProgress(upgradeProgress);
                viewBinding.tvDownloadingProgress.setText(String.format(getString(R.string.ota_upgrade_progress), upgradeProgress));
                viewBinding.updateTitle.setText(getString(R.string.setting_ota_title_upgrading));
                break;
            case LAYOUT_STATE.UPGRADE_FAIL:
                upgradeVersionBinding.upgradeVersionLayout.setVisibility(View.GONE);
                downloadingBinding.downloadingLayout.setVisibility(View.GONE);
                downloadFailBinding.downloadFailLayout.setVisibility(View.GONE);
                installHintBinding.installHintLayout.setVisibility(View.GONE);
                installProgressBinding.installProgressLayout.setVisibility(View.GONE);
                installFailBinding.installFailLayout.setVisibility(View.VISIBLE);
                installSuccessBinding.installSuccessLayout.setVisibility(View.GONE);
                energyLowBinding.lowEnergyLayout.setVisibility(View.GONE);
                viewBinding.pbDownloading.setProgress(100);
                viewBinding.tvDownloadingProgress.setText(getString(R.string.ota_upgrade_install_begin));
                viewBinding.updateTitle.setText(getString(R.string.setting_ota_title_upgrade_fail));
                break;
            case LAYOUT_STATE.UPGRADE_SUCCESS:
                upgradeVersionBinding.upgradeVersionLayout.setVisibility(View.GONE);
                downloadingBinding.downloadingLayout.setVisibility(View.GONE);
                downloadFailBinding.downloadFailLayout.setVisibility(View.GONE);
                installHintBinding.installHintLayout.setVisibility(View.GONE);
                installProgressBinding.installProgressLayout.setVisibility(View.GONE);
                installFailBinding.installFailLayout.setVisibility(View.GONE);
                installSuccessBinding.installSuccessLayout.setVisibility(View.VISIBLE);
                energyLowBinding.lowEnergyLayout.setVisibility(View.GONE);
                viewBinding.pbDownloading.setProgress(100);
                viewBinding.tvDownloadingProgress.setText(getString(R.string.setting_ota_title_upgrade_complete));
                // Safe to read versionInfo here because initView finished the screen when it was
                // null.
                installSuccessBinding.tvInstallSucContent.setText(String.format(getString(R.string.ota_upgrade_to_version), versionInfo.version));
                viewBinding.updateTitle.setText(getString(R.string.setting_ota_title_upgrade_complete));
                break;
            case LAYOUT_STATE.ENERGY_LOW:
                upgradeVersionBinding.upgradeVersionLayout.setVisibility(View.GONE);
                downloadingBinding.downloadingLayout.setVisibility(View.GONE);
                downloadFailBinding.downloadFailLayout.setVisibility(View.GONE);
                installHintBinding.installHintLayout.setVisibility(View.GONE);
                installProgressBinding.installProgressLayout.setVisibility(View.GONE);
                installFailBinding.installFailLayout.setVisibility(View.GONE);
                installSuccessBinding.installSuccessLayout.setVisibility(View.GONE);
                energyLowBinding.lowEnergyLayout.setVisibility(View.VISIBLE);
                viewBinding.pbDownloading.setProgress(100);
                viewBinding.tvDownloadingProgress.setText(getString(R.string.confirm));
                viewBinding.updateTitle.setText(getString(R.string.setting_ota_title_energy_low));
                break;
        }
    }

    public final boolean requestRestart() {
        if (!DeviceApiManager.sendCommand(new RestartRequestBean())) {
            showDisconnectToast();
            return false;
        }
        // Set only after a successful send, so a failed send never lets a later unrelated start
        // event close the screen.
        rebootRequested = true;
        return true;
    }
    /**
     * Used to retry from DOWNLOAD_FAIL. Unlike checkAndStartDownload, it skips the network and
     * battery checks.
     */
    public final boolean requestDownload() {
        if (!DeviceApiManager.sendCommand(new OTADownloadRequestBean())) {
            showDisconnectToast();
            return false;
        }
        return true;
    }
    /**
     * The reply arrives in onStartInstallEvent, which starts install polling or moves to
     * UPGRADE_FAIL.
     */
    public final boolean requestInstall() {
        if (!DeviceApiManager.sendCommand(new OTAInstallRequestBean(0))) {
            showDisconnectToast();
            return false;
        }
        return true;
    }
    /**
     * Sends the same install request as requestInstall. It is used from UPGRADE_FAIL, and the
     * reply is handled the same way.
     */
    public final boolean requestInstallAgain() {
        if (!DeviceApiManager.sendCommand(new OTAInstallRequestBean(0))) {
            showDisconnectToast();
            return false;
        }
        return true;
    }
}
