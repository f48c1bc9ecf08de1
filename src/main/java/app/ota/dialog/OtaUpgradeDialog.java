/*
 * Runs a camera firmware update as one dialog that shows one of nine stacked layouts at a time,
 * chosen by the int state, and talks to the device only through DeviceApiManager commands and
 * EventBus replies. onInit binds every layout to the same root view, wires the buttons and sends a
 * first status request. Each reply handler sets state and calls refreshLayouts. While the device
 * reports downloading or installing, a status request is posted again after one second, so polling
 * lasts only as long as replies keep reporting progress. The UpgradeListener decides when the
 * dialog closes.
 */
package app.ota.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.xh.hotme.R;
import com.xh.hotme.base.BaseViewBindingDialog;
import com.xh.hotme.bean.DeviceUsageInfo;
import com.xh.hotme.bean.NetworkBean;
import com.xh.hotme.bean.OTAVersionInfo;
import com.xh.hotme.bluetooth.Device;
import com.xh.hotme.bluetooth.bean.OTADownloadRequestBean;
import com.xh.hotme.bluetooth.bean.OTAInstallRequestBean;
import com.xh.hotme.bluetooth.bean.OTAStatusRequestBean;
import com.xh.hotme.bluetooth.bean.WeldarelInfoRequestBean;
import com.xh.hotme.bluetooth.event.OTAInstallSucEvent;
import com.xh.hotme.bluetooth.event.OTAStartDownloadEvent;
import com.xh.hotme.bluetooth.event.OTAStartInstallEvent;
import com.xh.hotme.bluetooth.event.OTAStatusEvent;
import com.xh.hotme.camera.DeviceManager;
import com.xh.hotme.camera.ota.OTAStatus;
import com.xh.hotme.camera.softap.CameraNetworkSettingActivity;
import com.xh.hotme.databinding.DialogOtaUpgradeVersionBinding;
import com.xh.hotme.databinding.OtaLayoutDownloadFailBinding;
import com.xh.hotme.databinding.OtaLayoutDownloadingBinding;
import com.xh.hotme.databinding.OtaLayoutEnergyLowBinding;
import com.xh.hotme.databinding.OtaLayoutInstallBinding;
import com.xh.hotme.databinding.OtaLayoutInstallFailBinding;
import com.xh.hotme.databinding.OtaLayoutInstallHintBinding;
import com.xh.hotme.databinding.OtaLayoutInstallProgressBinding;
import com.xh.hotme.databinding.OtaLayoutInstallSuccessBinding;
import com.xh.hotme.databinding.OtaLayoutVersionInfoBinding;
import com.xh.hotme.utils.AppTrace;
import com.xh.hotme.utils.ClickGuard;
import com.xh.hotme.utils.DialogUtil;
import com.xh.hotme.utils.ToastUtil;

import api.DeviceApiManager;

import app.ble.BleManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Subscribes to EventBus only while attached to a window. All of its state changes and view
 * updates happen on the main thread, through click listeners, MAIN-mode subscribers and the
 * Handler.
 */
public class OtaUpgradeDialog extends BaseViewBindingDialog<DialogOtaUpgradeVersionBinding> {

    /**
     * Log tag passed to AppTrace.
     */
    private static final String TAG = "OTAUpdateDialog";

    /**
     * Values of state. refreshLayouts makes exactly one layout visible for each value, and the
     * initial value 0 matches none of them, so it leaves the views as they are.
     */
    public static final int STATE_UPGRADABLE = 1;
    public static final int STATE_DOWNLOADING = 2;
    public static final int STATE_DOWNLOAD_FAILED = 3;
    public static final int STATE_INSTALLATION_AVAILABLE = 4;
    public static final int STATE_INSTALL_HINT = 5;
    public static final int STATE_INSTALLING = 6;
    public static final int STATE_INSTALLATION_FAILED = 7;
    public static final int STATE_INSTALLATION_COMPLETED = 8;
    /**
     * Set only by the battery check in the confirm click, never from a device reply.
     */
    public static final int STATE_ENERGY_LOW = 9;

    /**
     * Kept so the network settings screen can be started from the confirm click.
     */
    public @NonNull
    final Context context;
    /**
     * The constructor argument lasts only until onInit, which overwrites it with
     * DeviceManager.getOtaVersion(). If that returns null, the title and content texts are left
     * unset.
     */
    public OTAVersionInfo versionInfo;
    public UpgradeListener listener;
    public int state = 0;
    /**
     * Percentages copied from event progress. downloadProgress drives both a text and a bar, so 42
     * shows as "42%", while installProgress drives only the bar.
     */
    public int installProgress = 0;
    public int downloadProgress = 0;

    /**
     * Null until onInit runs. It schedules statusPollTask, and removeCallbacksAndMessages(null)
     * drops every pending poll at once.
     */
    public Handler handler;
    /**
     * All nine bindings wrap the same root view, so the layouts overlap and visibility alone
     * decides what is seen.
     */
    public OtaLayoutVersionInfoBinding versionInfoBinding;
    public OtaLayoutDownloadingBinding downloadingBinding;
    public OtaLayoutDownloadFailBinding downloadFailBinding;
    public OtaLayoutInstallBinding installBinding;
    public OtaLayoutInstallProgressBinding installProgressBinding;
    public OtaLayoutInstallFailBinding installFailBinding;
    public OtaLayoutInstallSuccessBinding installSuccessBinding;
    public OtaLayoutInstallHintBinding installHintBinding;
    public OtaLayoutEnergyLowBinding energyLowBinding;

    /**
     * Set on the first confirm tap and never cleared in this class. From then on, any refresh into
     * STATE_UPGRADABLE sends a download request by itself.
     */
    public boolean confirmClicked = false;

    /**
     * The Context is stored separately so the click listeners can start an activity with it.
     */
    public OtaUpgradeDialog(@NonNull Context context, OTAVersionInfo versionInfo) {
        super(context);
        this.context = context;
        this.versionInfo = versionInfo;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onInit() {
        if (viewBinding == null) {
            return;
        }

        // A Handler built without a Looper uses the looper of the calling thread, here the one
        // running onInit.
        handler = new Handler();
        // Bind each state layout from the root view
        versionInfoBinding = OtaLayoutVersionInfoBinding.bind(viewBinding.getRoot());
        downloadingBinding = OtaLayoutDownloadingBinding.bind(viewBinding.getRoot());
        downloadFailBinding = OtaLayoutDownloadFailBinding.bind(viewBinding.getRoot());
        installHintBinding = OtaLayoutInstallHintBinding.bind(viewBinding.getRoot());
        installBinding = OtaLayoutInstallBinding.bind(viewBinding.getRoot());
        installProgressBinding = OtaLayoutInstallProgressBinding.bind(viewBinding.getRoot());
        installFailBinding = OtaLayoutInstallFailBinding.bind(viewBinding.getRoot());
        installSuccessBinding = OtaLayoutInstallSuccessBinding.bind(viewBinding.getRoot());
        energyLowBinding = OtaLayoutEnergyLowBinding.bind(viewBinding.getRoot());

        // Starting view until the first status reply arrives: only the version prompt is visible.
        versionInfoBinding.upgradeVersionLayout.setVisibility(View.VISIBLE);
        installBinding.installLayout.setVisibility(View.GONE);
        downloadingBinding.downloadingLayout.setVisibility(View.GONE);
        downloadFailBinding.downloadFailLayout.setVisibility(View.GONE);
        installFailBinding.installFailLayout.setVisibility(View.GONE);
        installSuccessBinding.installSuccessLayout.setVisibility(View.GONE);
        installProgressBinding.installProgressLayout.setVisibility(View.GONE);
        installHintBinding.installHintLayout.setVisibility(View.GONE);
        energyLowBinding.lowEnergyLayout.setVisibility(View.GONE);

        versionInfo = DeviceManager.getOtaVersion();
        if (versionInfo != null) {
            // With a null or empty updateTitle, the title is the ota_version_upgrade string
            // followed by the version, joined with no separator.
            if (TextUtils.isEmpty(versionInfo.updateTitle)) {
                versionInfoBinding.tvUpgradeTitle.setText(String.format("%s%s",
                        getContext().getString(R.string.ota_version_upgrade),
                        versionInfo.getVersion()));
            } else {
                versionInfoBinding.tvUpgradeTitle.setText(versionInfo.updateTitle);
            }
            // A null description is shown as an empty text instead of the literal "null".
            versionInfoBinding.tvUpgradeContent.setText(versionInfo.getDescr() == null ? "" : versionInfo.getDescr());
            // The success text is filled in now, so it is ready whenever that layout appears.
            installSuccessBinding.tvInstallSucContent.setText(String.format(getContext().getString(R.string.ota_upgrade_install_suc_content), versionInfo.getVersion()));
        }

        // Confirm runs in order: network check, battery check, then a status request. The download
        // itself starts later, when the reply sets STATE_UPGRADABLE and refreshLayouts sees
        // confirmClicked.
        versionInfoBinding.tvUpgradeConfirm.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                confirmClicked = true;
                // Case 1: check network
                NetworkBean networkInfo = DeviceManager.getNetworkInfo(null);
                // Unknown network info (null) counts as valid, so only known-bad network info
                // blocks the update.
                boolean hasValidNetwork = networkInfo == null ? true : DeviceManager.hasValidNetwork(networkInfo);
                if (!hasValidNetwork) {
                    Device activeDevice = BleManager.getConnectedDevice();
                    // Opens network setup for the connected device with mode 1 and leaves this
                    // dialog showing as it is.
                    CameraNetworkSettingActivity.start(context, activeDevice, 1);
                    return true;
                }
                // Case 2: check battery
                DeviceUsageInfo usageInfo = DeviceManager.getUsageInfo();
                // Blocks only when energy is below 70 and charging is 0. For example, 65 with
                // charging 0 shows the low-energy layout, 65 while charging goes on, and null
                // usage info goes on too.
                if (usageInfo != null && usageInfo.energy < 70 && usageInfo.charging == 0) {
                    state = STATE_ENERGY_LOW;
                    refreshLayouts();
                    return true;
                }
                // request the OTA status
                if (!DeviceApiManager.sendCommand(new OTAStatusRequestBean())) {
                    showDisconnectToast();
                } else {
                    DialogUtil.showDialog("正在加载");
                }
                return true;
            }
        });

        // Only tells the listener. The dialog does not dismiss itself.
        versionInfoBinding.tvUpgradeNext.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                if (listener != null) {
                    listener.onCancel();
                }
                return true;
            }
        });

        // Retries the download without a loading dialog. The screen changes only when
        // OTAStartDownloadEvent arrives.
        downloadFailBinding.tvDownloadFailConfirm.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                if (!DeviceApiManager.sendCommand(new OTADownloadRequestBean())) {
                    showDisconnectToast();
                }
                return true;
            }
        });

        // Sends nothing to the device. It only moves to the install hint screen, where the actual
        // install request is sent.
        installBinding.tvInstallConfirm.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                state = STATE_INSTALL_HINT;
                refreshLayouts();
                return true;
            }
        });

        // Asks the device to install with argument 1. The loading dialog is closed by
        // onStartInstallEvent or by any other reply that arrives first.
        installHintBinding.tvInstallHintConfirm.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                if (!DeviceApiManager.sendCommand(new OTAInstallRequestBean(1))) {
                    showDisconnectToast();
                } else {
                    DialogUtil.showDialog(getContext().getString(R.string.loading));
                }
                return true;
            }
        });

        // Sends the same install request as the hint screen, but shows no loading dialog.
        installFailBinding.tvInstallFailConfirm.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                if (!DeviceApiManager.sendCommand(new OTAInstallRequestBean(1))) {
                    showDisconnectToast();
                }
                return true;
            }
        });

        // Pending polls are removed before notifying the listener, so no status request is sent
        // after the user leaves.
        installFailBinding.tvUpgradeInstallFailExit.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }
                if (listener != null) {
                    listener.onCancel();
                }
                return true;
            }
        });

        // This is the only place onInstallConfirmed is called.
        installSuccessBinding.tvInstallSucConfirm.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }
                if (listener != null) {
                    listener.onInstallConfirmed();
                }
                return true;
            }
        });

        // Low battery ends the flow as a cancel, clearing polls first, like the other exit paths.
        energyLowBinding.tvLowEnergyConfirm.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }
                if (listener != null) {
                    listener.onCancel();
                }
                return true;
            }
        });

        // However the dialog is dismissed, polling stops.
        setOnDismissListener(di -> onDismissed(di));

        // Back presses and outside taps are ignored, so the dialog closes only when code calls
        // dismiss, normally the listener.
        setCancelable(false);
        setCanceledOnTouchOutside(false);


        // The first status request, whose reply picks the first real layout. Its return value is
        // ignored, so if it is not sent, the version prompt stays until the user taps confirm.
        DeviceApiManager.sendCommand(new OTAStatusRequestBean());
    }

    /**
     * Clears every posted poll so none runs after dismissal. It is public and final, so callers
     * can invoke it directly as well.
     */
    public final void onDismissed(DialogInterface di) {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }


    /**
     * Returns this so it can be chained after the constructor. A null listener is allowed, since
     * every call site checks it.
     */
    public OtaUpgradeDialog setListener(UpgradeListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Maps the reply's status ordinal to a state and dismisses any loading dialog first. Device
     * and dialog names differ: OTA_DOWNLOADABLE leads to the version prompt, and OTA_UPGRADABLE
     * leads to the install layout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOTAStatusEvent(OTAStatusEvent event) {
        AppTrace.d(TAG, "onOTAStatusEvent");
        DialogUtil.dismissDialog();
        int status = event.status;
        int progress = event.progress;
        OTAStatus otaStatus = OTAStatus.fromOrdinal(status);
        // A reply without "st" (status -1) has no state: only the layout is redrawn.
        if (otaStatus != null) switch (otaStatus) {
            // WAIT_NETWORK and LATEST leave state unchanged, so refreshLayouts below redraws the
            // current layout while the listener handles closing.
            case OTA_WAIT_NETWORK:
                ToastUtil.s(getContext().getString(R.string.info_camera_without_network));
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }
                if (listener != null) {
                    listener.onCancel();
                }
                break;
            case OTA_LATEST:
                ToastUtil.s(getContext().getString(R.string.info_camera_version_is_latest));
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }
                if (listener != null) {
                    listener.onCancel();
                }
                break;
            // A downloaded package is ready to install, and the progress value is kept with it.
            case OTA_UPGRADABLE:
                state = STATE_INSTALLATION_AVAILABLE;
                downloadProgress = progress;
                break;
            // Posts a single poll one second later. Its reply comes back here and posts again,
            // which gives roughly one request per second until the status changes.
            case OTA_DOWNLOADING:
                state = STATE_DOWNLOADING;
                downloadProgress = progress;
                handler.postDelayed(statusPollTask, 1000);
                break;
            case OTA_DOWNLOAD_FAILED:
                state = STATE_DOWNLOAD_FAILED;
                break;
            // With confirmClicked set, this is the step that starts the download: refreshLayouts
            // sends OTADownloadRequestBean immediately.
            case OTA_DOWNLOADABLE:
                state = STATE_UPGRADABLE;
                break;
            case OTA_UPGRADED:
                state = STATE_INSTALLATION_COMPLETED;
                break;
            // Polls in the same one-second chain as downloading, updating the install bar each
            // time.
            case OTA_UPGRADING:
                state = STATE_INSTALLING;
                installProgress = progress;
                handler.postDelayed(statusPollTask, 1000);
                break;
            case OTA_UPGRADE_FALED:
                state = STATE_INSTALLATION_FAILED;
                break;
        }
        // Runs for every reply, even when state did not change. In STATE_UPGRADABLE with
        // confirmClicked set, each such reply sends another download request.
        refreshLayouts();
    }

    /**
     * Reply to a download request. Status 1 means it started, and any other status is read through
     * errorCode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStartDownloadEvent(OTAStartDownloadEvent event) {
        AppTrace.d(TAG, "onStartDownloadEvent");
        DialogUtil.dismissDialog();
        if (event.status == 1) {
            state = STATE_DOWNLOADING;
            refreshLayouts();
            // Polls immediately rather than after one second, so the first progress value comes
            // quickly.
            handler.post(statusPollTask);
        } else {
            int errorCode = event.errorCode;
            // Codes 2 and 3 stop polling and request WeldarelInfoRequestBean without changing
            // state, so the current layout stays visible.
            if (errorCode == 2) { // No network
                ToastUtil.s(getContext().getString(R.string.info_camera_without_network));
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }
                DeviceApiManager.sendCommand(new WeldarelInfoRequestBean());
            } else if (errorCode == 3) { // Already latest version
                ToastUtil.s(getContext().getString(R.string.info_camera_version_is_latest));
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }
                DeviceApiManager.sendCommand(new WeldarelInfoRequestBean());
            } else if (errorCode == 4) { // show the install hint
                // Code 4 jumps to the install hint. The poll sent next can still replace that
                // screen with whatever state the device reports.
                state = STATE_INSTALL_HINT;
                refreshLayouts();
                handler.post(statusPollTask);
            } else { // send status request again
                // Any other error code re-asks for the status and lets onOTAStatusEvent decide the
                // layout.
                DeviceApiManager.sendCommand(new OTAStatusRequestBean());
            }
        }
    }

    /**
     * Reply to an install request. Status 1 starts the one-second polling that tracks install
     * progress, and any other status shows the failure layout with a toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStartInstallEvent(OTAStartInstallEvent event) {
        AppTrace.d(TAG, "onStartInstallEvent");
        DialogUtil.dismissDialog();
        if (event.status == 1) {
            state = STATE_INSTALLING;
            refreshLayouts();
            DialogUtil.dismissDialog();
            handler.postDelayed(statusPollTask, 1000);
        } else {
            state = STATE_INSTALLATION_FAILED;
            refreshLayouts();
            ToastUtil.s(getContext().getString(R.string.ota_upgrade_install_fail));
        }
    }

    /**
     * Shows the completed layout right away. The listener is told only when the user taps the
     * success confirm button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOTAInstallSuccessEvent(OTAInstallSucEvent event) {
        AppTrace.d(TAG, "onOTAInstallSuccessEvent");
        state = STATE_INSTALLATION_COMPLETED;
        refreshLayouts();
    }

    /**
     * Shows the layout for the current state and hides the other eight. It must run after onInit
     * has bound the layouts, and a state matching no case, such as 0, changes nothing.
     */
    private void refreshLayouts() {
        switch (state) {
            case STATE_UPGRADABLE:
                versionInfoBinding.upgradeVersionLayout.setVisibility(View.VISIBLE);
                downloadingBinding.downloadingLayout.setVisibility(View.GONE);
                downloadFailBinding.downloadFailLayout.setVisibility(View.GONE);
                installBinding.installLayout.setVisibility(View.GONE);
                installFailBinding.installFailLayout.setVisibility(View.GONE);
                installSuccessBinding.installSuccessLayout.setVisibility(View.GONE);
                installProgressBinding.installProgressLayout.setVisibility(View.GONE);
                installHintBinding.installHintLayout.setVisibility(View.GONE);
                energyLowBinding.lowEnergyLayout.setVisibility(View.GONE);

                // A side effect of redrawing: once the user has confirmed, reaching this state
                // sends the download command, and a send failure shows the disconnect toast.
                if (confirmClicked) {
                    if (!DeviceApiManager.sendCommand(new OTADownloadRequestBean())) {
                        showDisconnectToast();
                    }
                }
                break;
            case STATE_DOWNLOADING:
                versionInfoBinding.upgradeVersionLayout.setVisibility(View.GONE);
                downloadingBinding.downloadingLayout.setVisibility(View.VISIBLE);
                downloadFailBinding.downloadFailLayout.setVisibility(View.GONE);
                installBinding.installLayout.setVisibility(View.GONE);
                installFailBinding.installFailLayout.setVisibility(View.GONE);
                installSuccessBinding.installSuccessLayout.setVisibility(View.GONE);
                installProgressBinding.installProgressLayout.setVisibility(View.GONE);
                installHintBinding.installHintLayout.setVisibility(View.GONE);
                energyLowBinding.lowEnergyLayout.setVisibility(View.GONE);

                // Shows the value as is, so 42 displays as "42%" and sets the bar to 42.
                downloadingBinding.tvDownloadingProgress.setText(downloadProgress + "%");
                downloadingBinding.pbDownloading.setProgress(downloadProgress);
                break;
            case STATE_DOWNLOAD_FAILED:
                versionInfoBinding.upgradeVersionLayout.setVisibility(View.GONE);
                downloadingBinding.downloadingLayout.setVisibility(View.GONE);
                downloadFailBinding.downloadFailLayout.setVisibility(View.VISIBLE);
                installBinding.installLayout.setVisibility(View.GONE);
                installFailBinding.installFailLayout.setVisibility(View.GONE);
                installSuccessBinding.installSuccessLayout.setVisibility(View.GONE);
                installProgressBinding.installProgressLayout.setVisibility(View.GONE);
                installHintBinding.installHintLayout.setVisibility(View.GONE);
                energyLowBinding.lowEnergyLayout.setVisibility(View.GONE);
                break;
            case STATE_INSTALLATION_AVAILABLE:
                versionInfoBinding.upgradeVersionLayout.setVisibility(View.GONE);
                downloadingBinding.downloadingLayout.setVisibility(View.GONE);
                downloadFailBinding.downloadFailLayout.setVisibility(View.GONE);
                installBinding.installLayout.setVisibility(View.VISIBLE);
                installHintBinding.installHintLayout.setVisibility(View.GONE);
                installFailBinding.installFailLayout.setVisibility(View.GONE);
                installSuccessBinding.installSuccessLayout.setVisibility(View.GONE);
                installProgressBinding.installProgressLayout.setVisibility(View.GONE);
                energyLowBinding.lowEnergyLayout.setVisibility(View.GONE);
                break;
            case STATE_INSTALL_HINT:
                versionInfoBinding.upgradeVersionLayout.setVisibility(View.GONE);
                downloadingBinding.downloadingLayout.setVisibility(View.GONE);
                downloadFailBinding.downloadFailLayout.setVisibility(View.GONE);
                installBinding.installLayout.setVisibility(View.GONE);
                installHintBinding.installHintLayout.setVisibility(View.VISIBLE);
                installFailBinding.installFailLayout.setVisibility(View.GONE);
                installSuccessBinding.installSuccessLayout.setVisibility(View.GONE);
                installProgressBinding.installProgressLayout.setVisibility(View.GONE);
                energyLowBinding.lowEnergyLayout.setVisibility(View.GONE);
                break;
            case STATE_INSTALLING:
                versionInfoBinding.upgradeVersionLayout.setVisibility(View.GONE);
                downloadingBinding.downloadingLayout.setVisibility(View.GONE);
                downloadFailBinding.downloadFailLayout.setVisibility(View.GONE);
                installBinding.installLayout.setVisibility(View.GONE);
                installHintBinding.installHintLayout.setVisibility(View.GONE);
                installProgressBinding.installProgressLayout.setVisibility(View.VISIBLE);
                installFailBinding.installFailLayout.setVisibility(View.GONE);
                installSuccessBinding.installSuccessLayout.setVisibility(View.GONE);
                energyLowBinding.lowEnergyLayout.setVisibility(View.GONE);
                // Install progress appears only on the bar, with no percentage text.
                installProgressBinding.pbInstalling.setProgress(installProgress);
                break;
            case STATE_INSTALLATION_FAILED:
                versionInfoBinding.upgradeVersionLayout.setVisibility(View.GONE);
                downloadingBinding.downloadingLayout.setVisibility(View.GONE);
                downloadFailBinding.downloadFailLayout.setVisibility(View.GONE);
                installBinding.installLayout.setVisibility(View.GONE);
                installHintBinding.installHintLayout.setVisibility(View.GONE);
                installProgressBinding.installProgressLayout.setVisibility(View.GONE);
                installFailBinding.installFailLayout.setVisibility(View.VISIBLE);
                installSuccessBinding.installSuccessLayout.setVisibility(View.GONE);
                energyLowBinding.lowEnergyLayout.setVisibility(View.GONE);
                break;
            case STATE_INSTALLATION_COMPLETED:
                versionInfoBinding.upgradeVersionLayout.setVisibility(View.GONE);
                downloadingBinding.downloadingLayout.setVisibility(View.GONE);
                downloadFailBinding.downloadFailLayout.setVisibility(View.GONE);
                installBinding.installLayout.setVisibility(View.GONE);
                installHintBinding.installHintLayout.setVisibility(View.GONE);
                installProgressBinding.installProgressLayout.setVisibility(View.GONE);
                installFailBinding.installFailLayout.setVisibility(View.GONE);
                installSuccessBinding.installSuccessLayout.setVisibility(View.VISIBLE);
                energyLowBinding.lowEnergyLayout.setVisibility(View.GONE);
                break;
            case STATE_ENERGY_LOW:
                versionInfoBinding.upgradeVersionLayout.setVisibility(View.GONE);
                downloadingBinding.downloadingLayout.setVisibility(View.GONE);
                downloadFailBinding.downloadFailLayout.setVisibility(View.GONE);
                installBinding.installLayout.setVisibility(View.GONE);
                installHintBinding.installHintLayout.setVisibility(View.GONE);
                installProgressBinding.installProgressLayout.setVisibility(View.GONE);
                installFailBinding.installFailLayout.setVisibility(View.GONE);
                installSuccessBinding.installSuccessLayout.setVisibility(View.GONE);
                energyLowBinding.lowEnergyLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Sends one status request and does not post itself again. Polling continues only while
     * onOTAStatusEvent keeps reposting it for downloading or installing replies.
     */
    public final Runnable statusPollTask = () -> DeviceApiManager.sendCommand(new OTAStatusRequestBean());

    /**
     * onCancel is called from the next button, the install-fail exit, the low-energy confirm, and
     * the no-network or already-latest replies. onInstallConfirmed is called only from the success
     * confirm.
     */
    public interface UpgradeListener {
        void onCancel();

        void onInstallConfirmed();
    }


}
