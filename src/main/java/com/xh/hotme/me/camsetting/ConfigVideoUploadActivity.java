/*
 * Lets the user tick three upload options and, after several checks, sends them to the connected
 * device as auto-upload flags, then starts the device's auto-upload. onResume asks the device for
 * its settings, recording state and live state, and the matching EventBus handlers fill
 * isHasSetting, supportRecord and supportLiving. Submit first requests post-processing status when
 * the AI box is ticked, and onStateEvent then either offers clipping or calls startUpload.
 * startUpload sends the settings update only when Wi-Fi or Ethernet is active and the device is
 * neither recording nor live; the device's settings-update reply triggers the start command, and
 * its start reply opens the status screen.
 */
package com.xh.hotme.me.camsetting;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

import com.xh.hotme.R;
import com.xh.hotme.base.BaseActivity;
import com.xh.hotme.base.Dismissible;
import com.xh.hotme.bean.LiveUrl;
import com.xh.hotme.bean.PostProc;
import com.xh.hotme.bluetooth.Device;
import com.xh.hotme.bluetooth.bean.GetSettingsRequestBean;
import com.xh.hotme.bluetooth.bean.LiveStatusRequestBean;
import com.xh.hotme.bluetooth.bean.PostProcStatusRequestBean;
import com.xh.hotme.bluetooth.bean.RecordStatusRequestBean;
import com.xh.hotme.bluetooth.bean.StartAutoUploadRequestBean;
import com.xh.hotme.bluetooth.bean.UpdateSettingsRequestBean;
import com.xh.hotme.bluetooth.event.AutoUploadStartEvent;
import com.xh.hotme.bluetooth.event.LiveStatusResultEvent;
import com.xh.hotme.bluetooth.event.PostProcStateEvent;
import com.xh.hotme.bluetooth.event.RecordStatusResultEvent;
import com.xh.hotme.bluetooth.event.WeldarelSettingsEvent;
import com.xh.hotme.bluetooth.event.WeldarelSettingsUpdateEvent;
import com.xh.hotme.camera.DeviceManager;
import com.xh.hotme.camera.softap.CameraNetworkSettingActivity;
import com.xh.hotme.databinding.ActivityConfigVideoUploadBinding;
import com.xh.hotme.storage.VideoClipActivity;
import com.xh.hotme.utils.AppTrace;
import com.xh.hotme.utils.BaseAppUtil;
import com.xh.hotme.utils.ClickGuard;
import com.xh.hotme.utils.DialogUtil;
import com.xh.hotme.utils.ToastUtil;
import com.xh.hotme.widget.ModalDialog;

import api.DeviceApiManager;

import app.ble.BleManager;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 用户手动配置视频上传
 */
@Dismissible
public class ConfigVideoUploadActivity extends BaseActivity<ActivityConfigVideoUploadBinding> {
    /**
     * Last post-processing status received from the device; set in onStateEvent and only read
     * there.
     */
    private PostProc postProcInfo;
    /**
     * True when the device reported a non-empty wait list, which routes onStateEvent to the clip
     * prompt instead of the upload.
     */
    private boolean hasWaitingClips;
    /**
     * Once set by the first status reply it stays true for this activity, so later submits skip
     * the status request and go straight to startUpload.
     */
    private boolean hasRequestPostProcStatus = false;

    private ModalDialog statusDialog;
    private ModalDialog clipDialog;
    private ModalDialog networkDialog;
    private ModalDialog stopDialog;

    private boolean isOpenAutoUpload = false;
    /**
     * Becomes true after any settings reply, even one with no settings body; onStateEvent only
     * continues to startUpload once this is set.
     */
    private boolean isHasSetting = false;
    /**
     * Tri-state: -1 until the record status reply arrives, then 1 if the device is recording and 0
     * otherwise; startUpload refuses to proceed while it is -1.
     */
    private int supportRecord = -1;
    /**
     * Same tri-state as supportRecord, but for live streaming: 1 only when a non-loopback live URL
     * was reported.
     */
    private int supportLiving = -1;

    @Override
    public void initData() {
    }

    /**
     * 初始化界面
     */
    @SuppressLint("ClickableViewAccessibility")
	@Override
	public void initView() {
    	viewBinding.titleBar.tvTitle.setText(R.string.video_upload);
    	viewBinding.titleBar.ivBack.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
			@Override
			public boolean onClicked() {
				finish();
				return true;
			}
		});
        // 设置默认选中所有复选框
        viewBinding.cbAvsVideo.setChecked(true);
        viewBinding.cbRecordVideo.setChecked(true);
        viewBinding.cbAiVideo.setChecked(true);

        // AVS视频Item选中框控制
        viewBinding.btnAvsUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewBinding.cbAvsVideo.setChecked(!viewBinding.cbAvsVideo.isChecked());
            }
        });

        // 录制视频Item选中框控制
        viewBinding.btnRecordVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewBinding.cbRecordVideo.setChecked(!viewBinding.cbRecordVideo.isChecked());
            }
        });

        // AI识别视频Item选中框控制
        viewBinding.btnAiVideoUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewBinding.cbAiVideo.setChecked(!viewBinding.cbAiVideo.isChecked());
            }
        });

        viewBinding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The AI option needs the post-processing status first; the reply arrives as
                // PostProcStateEvent, which decides whether to continue to startUpload.
                if (viewBinding.cbAiVideo.isChecked() && !hasRequestPostProcStatus) {
                    if (!DeviceApiManager.isConnected()) {
                        showDisconnectDialog();
                        return;
                    }
                    // The loading dialog and its 20-second timeout are only set up when the
                    // command was handed off; a failed send shows nothing.
                    if (DeviceApiManager.sendCommand(new PostProcStatusRequestBean(2))) {
                        _handler.postDelayed(dismissDialogTask, 20 * 1000);
                        DialogUtil.showDialog(getString(R.string.loading_video_clip_status));
                    }
                } else {
                    startUpload();
                }
            }
        });

    }

    /**
     * Checks run in order: network, then known device state, then idle device. Only when all pass
     * is the settings update sent; its reply event leads to requestAutoUpload.
     */
    private void startUpload() {
        AppTrace.d(TAG, "startUpload");
        // Any earlier network dialog is dismissed before a new one replaces it, so only one is
        // shown at a time.
        if (!DeviceManager.isWifiActive() && !DeviceManager.isEthernetActive()) {
            if (networkDialog != null && networkDialog.isShowing()) {
                networkDialog.dismiss();
            }
            networkDialog = null;
            networkDialog = new ModalDialog(this);
            networkDialog.setTitle(getString(R.string.connect_network));
            networkDialog.setMessage(getString(R.string.video_upload_connect_workd_tip));
            networkDialog.hideNegativeButton();
            networkDialog.setPositiveButton(getString(R.string.connect_network), new ClickGuard.GuardedOnClickListener() {
                @Override
                public boolean onClicked() {
                    Device device = BleManager.getCurrentDevice();
                    CameraNetworkSettingActivity.start(ConfigVideoUploadActivity.this, device, 1);
                    networkDialog.dismiss();
                    return true;
                }
            });
            networkDialog.show();
            return;
        }
        // Either status reply may still be pending because onResume sends the live request 1000 ms
        // late; the user is told to wait rather than sending with unknown state.
        if (supportLiving == -1 || supportRecord == -1) {
            ToastUtil.s(getString(R.string.video_upload_sync_status));
            return;
        }

        if (supportLiving != 1 && supportRecord != 1) {
            // Checkbox-to-flag mapping: record box to Fec, AVS box to Avs, AI box to Hl. Example:
            // record and AVS ticked, AI unticked gives 1, 1, 0.
            UpdateSettingsRequestBean bean = new UpdateSettingsRequestBean();
            bean.setAutoUploadFec(viewBinding.cbRecordVideo.isChecked() ? 1 : 0);
            bean.setAutoUploadAvs(viewBinding.cbAvsVideo.isChecked() ? 1 : 0);
            bean.setAutoUploadHl(viewBinding.cbAiVideo.isChecked() ? 1 : 0);
            if (DeviceApiManager.sendCommand(bean)) {
                _handler.postDelayed(dismissDialogTask, 20 * 1000);
            } else {
                showDisconnectToast();
            }
        } else {
            // The device is recording or live; the dialog only informs and sends nothing. Live
            // takes precedence in the message when both are 1.
            if (stopDialog != null && stopDialog.isShowing()) {
                stopDialog.dismiss();
            }
            stopDialog = null;
            stopDialog = new ModalDialog(this);
            stopDialog.setMessage(getString(supportLiving == 1 ? R.string.video_upload_stop_living : R.string.video_upload_stop_recording));
            stopDialog.hideNegativeButton();
            stopDialog.setPositiveButton(getString(R.string.ok), new ClickGuard.GuardedOnClickListener() {
                @Override
                public boolean onClicked() {
                    stopDialog.dismiss();
                    return true;
                }
            });
            stopDialog.show();
        }
    }

    /**
     * Catches any Throwable so the delayed timeout task cannot crash the app when it closes the
     * shared loading dialog.
     */
    private static void dismissLoadingDialog() {
        try {
            DialogUtil.dismissDialog();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the pending timeout task and the delayed status requests posted in onResume so
        // none run after destruction.
        if (_handler != null) {
            _handler.removeCallbacksAndMessages(null);
        }

        if (statusDialog != null && statusDialog.isShowing()) {
            statusDialog.dismiss();
        }
        statusDialog = null;

        if (clipDialog != null && clipDialog.isShowing()) {
            clipDialog.dismiss();
        }
        clipDialog = null;

        if (networkDialog != null && networkDialog.isShowing()) {
            networkDialog.dismiss();
        }
        networkDialog = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStateEvent(final PostProcStateEvent event) {
        AppTrace.d(TAG, "PostProcStateEvent");
        // The status reply arrived, so the loading dialog shown by the submit button is closed
        // before the 20-second timeout would do it.
        DialogUtil.dismissDialog();

        postProcInfo = event.postProcInfo;
        // A null or empty wait list both count as no clips waiting.
        hasWaitingClips = postProcInfo.wait != null && !postProcInfo.wait.isEmpty();

        hasRequestPostProcStatus = true;

        if (hasWaitingClips) {
            // The prompt is skipped if the activity is gone or not in front, and startUpload is
            // not called in that case either.
            if (BaseAppUtil.isDestroy(this) || !BaseAppUtil.isForegroundActivity(this, this.getClass().getName())) {
                return;
            }

            if (clipDialog != null && clipDialog.isShowing()) {
                clipDialog.dismiss();
            }
            clipDialog = null;
            clipDialog = new ModalDialog(this);
            String title = getString(R.string.video_clip_title_help);
            clipDialog.setTitle(title);
            clipDialog.setMessage(getString(R.string.video_clip_content));
            clipDialog.setPositiveButton(getString(R.string.video_clip_btn_clip), new ClickGuard.GuardedOnClickListener() {
                @Override
                public boolean onClicked() {
                    clipDialog.dismiss();
                    ConfigVideoUploadActivity.this.startActivity(new Intent(ConfigVideoUploadActivity.this, VideoClipActivity.class));
                    return true;
                }
            });
            clipDialog.setNegativeButton(getString(R.string.cancel), new ClickGuard.GuardedOnClickListener() {
                @Override
                public boolean onClicked() {
                    clipDialog.dismiss();
                    return true;
                }
            });
            clipDialog.show();
        } else {
            if (clipDialog != null && clipDialog.isShowing()) {
                clipDialog.dismiss();
            }
            clipDialog = null;
            // With only the AI box ticked and nothing waiting to clip, the user gets a notice and
            // no upload is started.
            if (!viewBinding.cbRecordVideo.isChecked() && !viewBinding.cbAvsVideo.isChecked()) {
                clipDialog = new ModalDialog(this);
                String title = getString(R.string.video_clip_title_help);
                clipDialog.setTitle(title);
                clipDialog.setMessage(getString(R.string.video_upload_without_clip_content));
                clipDialog.hideNegativeButton();
                clipDialog.setPositiveButton(getString(R.string.ok), new ClickGuard.GuardedOnClickListener() {
                    @Override
                    public boolean onClicked() {
                        clipDialog.dismiss();
                        return true;
                    }
                });
                clipDialog.show();
                return;
            }

            // If the settings reply has not arrived yet, nothing further happens and the user must
            // press submit again.
            if (isHasSetting) {
                startUpload();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveStatusResultEvent(LiveStatusResultEvent event) {
        // A missing reply counts as not live, so startUpload is not blocked forever by the -1
        // state.
        if (event == null || event.bean == null) {
            supportLiving = 0;
            return;
        }
        // Reset before the scan so a reply without any usable URL, or one whose list throws while
        // being read, leaves 0.
        supportLiving = 0;
        try {

            for (LiveUrl liveUrl : event.bean.fec_live_urls) {
                if (liveUrl.url.contains("127.0.0.1") || liveUrl.url.contains("localhost")) {
                    continue;
                }
                supportLiving = 1;
                break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecordVideoStatusEvent(RecordStatusResultEvent event) {
        if (event == null || event.bean == null) {
            supportRecord = 0;
            return;
        }
        // Any status other than 1 is treated as not recording.
        supportRecord = event.bean.getStatus() == 1 ? 1 : 0;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-requested on every resume, so returning from the network or clip screens refreshes
        // all three states.
        DeviceApiManager.sendCommand(new GetSettingsRequestBean());

        // The three requests are staggered at 0, 50 and 1000 ms rather than sent together.
        _handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                DeviceApiManager.sendCommand(new RecordStatusRequestBean());
            }
        }, 50);

        _handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                DeviceApiManager.sendCommand(new LiveStatusRequestBean());
            }
        }, 1000);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStartAutoUpload(AutoUploadStartEvent event) {
        AppTrace.d(TAG, "onStartAutoUpload");
        // Only opens the status screen if this activity is alive and in front; otherwise the event
        // is ignored and the activity stays open.
        if (!BaseAppUtil.isDestroy(this) && BaseAppUtil.isForegroundActivity(this, this.getClass().getName())) {
            VideoUploadStatusActivity.start(this);
            finish();
        }
    }

    /**
     * Called from onUpdateSettings, so the start command goes out only after the device
     * acknowledged the flags sent by startUpload.
     */
    private void requestAutoUpload() {
        if (DeviceApiManager.sendCommand(new StartAutoUploadRequestBean())) {
            // 开始自动上传
            _handler.postDelayed(dismissDialogTask, 20 * 1000);
        } else {
            showDisconnectToast();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSettings(final WeldarelSettingsEvent event) {
        AppTrace.d(TAG, "onUpdateSettings");
        if (BaseAppUtil.isDestroy(this)) {
            return;
        }
        // Deferred through runOnUiThread and skipped entirely once the activity is destroyed.
        runOnUiThread(()->{handleSettingsEvent(event);});
    }
    private void handleSettingsEvent(final WeldarelSettingsEvent event){
        if (event != null && event.settings != null) {
            // A reply without a settings body leaves the previous value.
            isOpenAutoUpload = event.settings.getAuto_upload() != 0;
        }
        isHasSetting = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateSettings(WeldarelSettingsUpdateEvent event) {
        AppTrace.d(TAG, "onUpdateSettings");
        if (BaseAppUtil.isDestroy(this)) {
            return;
        }
        // The settings update was acknowledged; the next step is the start command, whose reply is
        // handled by onStartAutoUpload.
        runOnUiThread(()->{requestAutoUpload();});
    }

    // 设备超时未响应时关闭加载框
    private final Runnable dismissDialogTask = new Runnable() {
        @Override
        public void run() {
            // Runs 20 seconds after each posted command whether or not a reply came, since only
            // onDestroy removes it.
            dismissLoadingDialog();
        }
    };


}
