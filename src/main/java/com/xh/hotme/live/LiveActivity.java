/*
 * Runs the camera's live-stream screen. It sends commands to the connected camera through
 * DeviceApiManager, takes the replies as EventBus subscriber calls and RecordStatusCallback calls,
 * and shows the stream in two IJK video views: one for the plain feed and one for the commentary
 * feed. Start-up follows a fixed chain: initView sends RkipcStartRequestBean, onRkipcStarted
 * requests record status, onRecordStatus asks for live status, and onLiveStatusResultEvent then
 * plays, fetches missing play URLs from the server through ApiUtil, or opens an error dialog.
 * _isRecording, _isLiving, the push and pull URLs, _recordInfoBean and recordStatus are shared by
 * all these paths, and code that changes them calls updateLiveUi or updateVideoControls
 * afterwards. Most camera requests post the shared checkTimeoutRunnable for 20 seconds and the
 * matching reply removes it, while recordTimerRunnable and netStatusRunnable reschedule themselves
 * for the page's whole life.
 */
package com.xh.hotme.live;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import app.ble.CommandDispatcher;
import app.camera.NetworkConnectManager;
import app.listener.RecordStatusCallback;
import app.ota.dialog.OtaUpgradeDialog;

import com.xh.hotme.R;
import com.xh.hotme.base.BaseActivity;
import com.xh.hotme.base.ImmersiveDialog;
import com.xh.hotme.base.Dismissible;
import com.xh.hotme.base.PageMarker;
import com.xh.hotme.bean.DeviceInfo;
import com.xh.hotme.bean.DeviceUsageInfo;
import com.xh.hotme.bean.LiveUrl;
import com.xh.hotme.bean.NetworkBean;
import com.xh.hotme.bean.OTAVersionInfo;
import com.xh.hotme.bean.RecordStatusResultBean;
import com.xh.hotme.bean.StorageBean;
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
import com.xh.hotme.bluetooth.bean.StopAutoUploadRequestBean;
import com.xh.hotme.bluetooth.bean.UpdateSettingsExRequestBean;
import com.xh.hotme.bluetooth.event.AutoUploadStatusEvent;
import com.xh.hotme.bluetooth.event.DeviceEnergyInfoEvent;
import com.xh.hotme.bluetooth.event.DeviceStorageInfoEvent;
import com.xh.hotme.bluetooth.event.DeviceUsageInfoEvent;
import com.xh.hotme.bluetooth.event.FecRtmpAddUrlEvent;
import com.xh.hotme.bluetooth.event.FecRtmpRemoveAllUrlEvent;
import com.xh.hotme.bluetooth.event.FecRtmpRemoveUrlEvent;
import com.xh.hotme.bluetooth.event.LiveStatusResultEvent;
import com.xh.hotme.bluetooth.event.NetworkStatusEvent;
import com.xh.hotme.bluetooth.event.PowerOffEvent;
import com.xh.hotme.bluetooth.event.RecordStartEvent;
import com.xh.hotme.bluetooth.event.RecordStoppedOnLowStorageEvent;
import com.xh.hotme.bluetooth.event.RkIpcEvent;
import com.xh.hotme.bluetooth.event.RkIpcStopEvent;
import com.xh.hotme.bluetooth.event.SetTrainingModeEvent;
import com.xh.hotme.bluetooth.event.WeldarelSettingsExEvent;
import com.xh.hotme.bluetooth.event.WeldarelSettingsExUpdateEvent;
import com.xh.hotme.camera.DeviceManager;
import com.xh.hotme.camera.DeviceUsagePoller;
import com.xh.hotme.databinding.ActivityLiveBinding;
import com.xh.hotme.http.SdkApi;
import com.xh.hotme.live.bean.HmCompetitionLive;
import com.xh.hotme.live.bean.HmLivePlatform;
import com.xh.hotme.live.view.CmoIjkVideoView;
import com.xh.hotme.live.bean.LiveUrlEvent;
import com.xh.hotme.live.bean.PullStreamAddrBean;
import com.xh.hotme.live.dialog.ShareDialog;
import com.xh.hotme.live.dialog.NoNetworkDialog;
import com.xh.hotme.live.dialog.ResolutionDialog;
import com.xh.hotme.record.bean.RecordInfoBean;
import com.xh.hotme.record.score.ScoreCenterActivity;
import com.xh.hotme.record.video.CameraVideoListActivity;
import com.xh.hotme.utils.AppTrace;
import com.xh.hotme.utils.ClickGuard;
import com.xh.hotme.utils.Constants;
import com.xh.hotme.utils.DialogUtil;
import com.xh.hotme.utils.NetUtil;
import com.xh.hotme.utils.ScoreCenterUtil;
import com.xh.hotme.utils.TimeUtil;
import com.xh.hotme.utils.ToastUtil;
import com.xh.hotme.utils.PrefsUtil;
import com.xh.hotme.widget.BluetoothLoadingDialog;
import com.xh.hotme.widget.ModalDialog;

import api.ApiUtil;
import api.DeviceApiManager;

import callback.ApiCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Implements RecordStatusCallback so CommandDispatcher delivers record-status results to
 * onRecordStatus and its siblings. It also implements NetworkConnectManager.NetworkConnectListener
 * so phone network changes reach onNetStatusChanged. initView registers both listeners and
 * onDestroy removes them.
 */
@PageMarker
@ImmersiveDialog(immersive = true)
@Dismissible
public class LiveActivity extends BaseActivity<ActivityLiveBinding> implements RecordStatusCallback, NetworkConnectManager.NetworkConnectListener {
    private static final String TAG = LiveActivity.class.getSimpleName();

    /**
     * thirdParty and thirdPlatform are filled from a LiveUrlEvent or from the server's competition
     * live data. thirdParty is true when livePlatformId is non-empty. thirdPlatform keeps its
     * previous value if livePlatformType does not parse as an integer, and it is passed to every
     * ApiUtil.updateLiveStatus call.
     */
    private boolean thirdParty = false;
    private int thirdPlatform = 0;
    /**
     * pushUrl is the address the camera streams to, and pullUrl is the address the main player
     * plays. Empty or null means not yet known, and onRecordStop nulls both, so the next start has
     * to fetch or receive fresh ones before playback can begin.
     */
    private String pushUrl = "";
    private String pullUrl = "";
    /**
     * When commentary is true the competition has a commented feed, and playback waits until
     * pullCommentaryUrl is also known. Both commentary URLs stay null until an event or a server
     * fetch fills them.
     */
    private String pullCommentaryUrl = null;
    private String pushCommentaryUrl = null;
    private boolean commentary = false;

    /**
     * Stops the energy request from being repeated while one is pending. onEnergyInfoEvent clears
     * it, and so does a 20 s timer when the command was actually sent.
     */
    private boolean _energyGetting = false;

    /**
     * These messages are resolved once in initView, because getString needs the activity's
     * resources and a field initializer runs before those are ready.
     */
    private String requestTimeoutMessage;
    private String timeoutMessage;
    private String rkipcFailMessage;

    /**
     * Holds the recording clock. onRecordStatus seeds it from the duration the device reports,
     * recordTimerRunnable adds one each second while _isRecording is set, and it is reset to 0
     * whenever the status says recording is off.
     */
    private int _recordingSeconds = 0;

    private ModalDialog alertDialog;
    private ModalDialog autoUploadDialog;

    /**
     * Replaced both by onRecordStatus (converted from the status bean) and by onRecordInfo. Its
     * live_cid drives sharing, server status reports and every play-URL or restore fetch.
     */
    private RecordInfoBean _recordInfoBean;

    /**
     * Holds the latest usage snapshot from DeviceUsageInfoEvent. hasEnoughStorage falls back to
     * the poller's copy while this is still null.
     */
    private DeviceUsageInfo deviceUsage;
    /**
     * Set when the training-mode button is pressed before any recordStatus has arrived.
     * onRecordStatus then performs the deferred toggle once the status is known.
     */
    private boolean _trainingModeChanging = false;
    /**
     * Only matters in landscape, where it switches between the collapsed and expanded control
     * sets. exitLandscape resets it to false, so the controls always start collapsed on the next
     * entry.
     */
    private boolean videoControlVisible = false;
    /**
     * The ROI zoom factor. It is cycled through 1, 2 and 3 by scaleRoi and put back to 1 by
     * resetRoi.
     */
    private double scaleRatio = 1.;
    private ModalDialog storageDialog;

    private BluetoothLoadingDialog loadingDialog;

    /**
     * Once the user taps "manage later" on the low-storage warning, the record button skips the
     * storage check for the rest of this activity's life.
     */
    private boolean lowStorageDismissed = false;
    /**
     * Holds the latest status from the device. isTrainingModeActive prefers it over
     * _recordInfoBean, and the toggle writes the new training mode into it before the device
     * confirms.
     */
    private RecordStatusResultBean recordStatus;
    /**
     * Ensures the OTA prompt is checked at most once per activity instance: the first time a
     * status reply says the device is not recording.
     */
    private boolean otaChecked = false;
    /**
     * restartDialog is built once and then reshown. errorDialog holds the most recent error
     * dialog, so a recovering player can dismiss it and player errors do not stack new checks
     * while it is showing.
     */
    private ModalDialog restartDialog;
    private ModalDialog errorDialog;
    private OtaUpgradeDialog otaDialog;

    /**
     * A fresh holder is created for each play-URL fetch or live restore. The async callbacks
     * record failures in its errorMessage, and finishLiveFetch or finishRestore reads that message
     * at the end of the chain.
     */
    private PullState pullState = null;
    private RestoreState restoreState = null;

    /**
     * True between onPause and onResume. startPlay and startPlayIfReady return early while it is
     * set, so no stream starts while the page is in the background.
     */
    boolean _onPause = false;

    @Override
    public int getStatusBarColor() {
        return Color.BLACK;
    }

    @Override
    public int getNavigationBarColor() {
        return Color.BLACK;
    }

    @Override
    public boolean isDarkStatusBar() {
        return true;
    }

    /**
     * Moves the shared player group from the portrait container into the landscape container and
     * shows the landscape-only widgets.
     */
    @Override
    public void enterLandscape() {
        viewBinding.portraitLayout.setVisibility(View.GONE);
        viewBinding.portraitPlayerContainer.removeView(viewBinding.groupPlayer);
        // Detaching from any remaining parent is needed because ViewGroup.addView throws
        // IllegalStateException for a child that still has a parent.
        ViewGroup parent = (ViewGroup) viewBinding.groupPlayer.getParent();
        if (parent != null) {
            parent.removeView(viewBinding.groupPlayer);
        }
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        viewBinding.landscapePlayerContainer.addView(viewBinding.groupPlayer, params);
        viewBinding.landscapeLayout.setVisibility(View.VISIBLE);
        // Shifts the resolution label right by 90 dp in landscape; exitLandscape puts the padding
        // back to 0.
        viewBinding.tvResolution.setPadding(dpToPx(90), 0, 0, 0);
        viewBinding.rlEye.setVisibility(View.VISIBLE);
        // Shows a random viewer count, not device data. (int)(200 + Math.random() * 52000) gives a
        // value from 200 to 52199; for example, 0.5 gives 26200. A new value is drawn on every
        // entry into landscape.
        int num = (int) (200 + Math.random() * 52000);
        viewBinding.tvNumber.setText(num + "");
        viewBinding.btnFullscreen.setImageResource(R.mipmap.fullscreen_skrink);
        updateVideoControls();
    }

    /**
     * Reverses enterLandscape: the player group goes back into the portrait container, and the
     * landscape widgets are hidden.
     */
    @Override
    public void exitLandscape() {
        viewBinding.portraitLayout.setVisibility(View.VISIBLE);
        viewBinding.landscapePlayerContainer.removeView(viewBinding.groupPlayer);
        viewBinding.landscapeLayout.setVisibility(View.GONE);
        ViewGroup parent = (ViewGroup) viewBinding.groupPlayer.getParent();
        if (parent != null) {
            parent.removeView(viewBinding.groupPlayer);
        }
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        viewBinding.portraitPlayerContainer.addView(viewBinding.groupPlayer, params);
        viewBinding.tvResolution.setPadding(dpToPx(0), 0, 0, 0);
        viewBinding.rlEye.setVisibility(View.GONE);
        viewBinding.btnFullscreen.setImageResource(R.mipmap.fullscreen_expand);
        // Resets the flag so the controls start collapsed the next time landscape is entered.
        videoControlVisible = false;
        updateVideoControls();
    }

    /**
     * Ignores status and netType. After 500 ms it re-reads connectivity itself in
     * onNetworkChanged.
     */
    @Override
    public void onNetStatusChanged(int status, int netType) {
        new Handler().postDelayed(this::onNetworkChanged, 500);
    }

    /**
     * Runs after the delay, so it first checks that the activity is still alive. With no network
     * it shows the dialog and tears down whichever players are playing, switching them back to a
     * surface-view render for a clean restart. When the network returns it dismisses the dialog
     * and replays only if every URL needed is known.
     */
    private void onNetworkChanged() {
        if (isDestroyed() || isFinishing()) {
            return;
        }
        if (!NetUtil.isConnectedAvailableNetwork()) {
            Log.i(TAG, "网络变化 - 无网络");
            NoNetworkDialog.showIfNoNetwork(this);
            if (viewBinding.player.isPlaying()) {
                viewBinding.player.release(false);
                viewBinding.player.setRender(CmoIjkVideoView.RENDER_SURFACE_VIEW);
            }
            if (viewBinding.commentaryPlayer.isPlaying()) {
                viewBinding.commentaryPlayer.release(false);
                viewBinding.commentaryPlayer.setRender(CmoIjkVideoView.RENDER_SURFACE_VIEW);
            }
        } else {
            Log.i(TAG, "网络变化");
            NoNetworkDialog.dismissNoNetwork();
            // This is the readiness test used on every replay path. pullUrl must be set and, for a
            // commented competition, pullCommentaryUrl as well. For example, commentary true with
            // pullCommentaryUrl null means no playback.
            if (!TextUtils.isEmpty(pullUrl) && (!commentary || !TextUtils.isEmpty(pullCommentaryUrl)))
                startPlay();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AppTrace.d(TAG, "onResume");
        // Resumes the shared usage poller that onPause paused.
        DeviceUsagePoller.getInstance().resume();

        // Show the no-network dialog if the network is unavailable
        NoNetworkDialog.showIfNoNetwork(this);

        // Must be cleared before startPlay, because startPlay returns immediately while _onPause
        // is still true.
        _onPause = false;
        if (!TextUtils.isEmpty(pullUrl) && (!commentary || !TextUtils.isEmpty(pullCommentaryUrl)))
            startPlay();

        // Re-syncs with the device after returning to the page; the answer arrives in
        // onRecordStatus.
        DeviceApiManager.sendCommand(new RecordStatusRequestBean());
    }

    @Override
    public void onPause() {
        super.onPause();
        AppTrace.d(TAG, "onPause");
        // Pauses the shared usage poller; onResume resumes it.
        DeviceUsagePoller.getInstance().pause();
        _onPause = true;
        // Only players that are actually playing are stopped and released; an idle player is left
        // as it is.
        if (viewBinding.player.isPlaying()) {
            viewBinding.player.pause();
            viewBinding.player.stopPlayback();
            viewBinding.player.release(false);
            viewBinding.player.setRender(CmoIjkVideoView.RENDER_SURFACE_VIEW);
        }
        if (viewBinding.commentaryPlayer.isPlaying()) {
            viewBinding.commentaryPlayer.pause();
            viewBinding.commentaryPlayer.stopPlayback();
            viewBinding.commentaryPlayer.release(false);
            viewBinding.commentaryPlayer.setRender(CmoIjkVideoView.RENDER_SURFACE_VIEW);
        }
        // Clearing _isLiving makes a later onLiveReady treat the stream as not shown and call
        // startPlayIfReady again.
        _isLiving = false;
    }

    @Override
    public void initView() {
        // timeoutMessage and rkipcFailMessage are cached here together with requestTimeoutMessage,
        // which checkTimeoutRunnable shows.
        timeoutMessage = getString(R.string.info_running_timeout_on_lunch_live);
        rkipcFailMessage = getString(R.string.info_lunch_rkipc_fail);
        requestTimeoutMessage = getString(R.string.request_timeout);

        // Registers for onRecordStatus, onRecordStart, onRecordStop and onRecordStatusFail.
        // onDestroy removes the registration.
        CommandDispatcher.addRecordListener(this);

        // Listen for network changes
        NetworkConnectManager.getInstance().addListener(this, false);

        // If no status has arrived yet, the click requests one and defers the toggle through
        // _trainingModeChanging. Otherwise it flips the mode straight away. The loading indicator
        // is hidden again in onSetTrainingMode.
        viewBinding.btnToggleTrainingMode.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                showLoading();
                if (recordStatus == null) {
                    _trainingModeChanging = true;
                    DeviceApiManager.sendCommand(new RecordStatusRequestBean());
                } else {
                    // An active training mode is switched to 0 and an inactive one to 1. The value
                    // is written into recordStatus first, so onSetTrainingMode and
                    // updateVideoControls already show the new mode.
                    int testingMode = isTrainingModeActive() ? 0 : 1;
                    recordStatus.setTrainingMode(testingMode);
                    DeviceApiManager.sendCommand(new SetTrainingModeRequestBean(testingMode != 0));
                }
                return true;
            }
        });

        // 显示视频控制按钮
        viewBinding.btnShowVideoControl.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                videoControlVisible = true;
                updateVideoControls();
                return true;
            }
        });

        // 隐藏视频控制按钮
        viewBinding.btnHideVideoControl.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                videoControlVisible = false;
                updateVideoControls();
                return true;
            }
        });

        // ISP settings panel
        viewBinding.btnIspSettings.setOnClickListener(this::toggleIspSettings);
        viewBinding.ispSettingsContainer.setOnClickListener(this::hideIspSettings);
        // Resets all five ISP values to 50 in a single request. The sliders and labels are only
        // updated after the command has been sent, and onSettingsUpdated removes the 20 s timeout
        // when the device acknowledges.
        viewBinding.btnResetDefaultIspSettings.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                UpdateSettingsExRequestBean requestBean = new UpdateSettingsExRequestBean();
                // These keys match the ones read in initData and parsed in onSettingsGot, so the
                // three places must change together.
                requestBean.addSetting("isp.0.adjustment:brightness", "50");
                requestBean.addSetting("isp.0.adjustment:contrast", "50");
                requestBean.addSetting("isp.0.adjustment:saturation", "50");
                requestBean.addSetting("isp.0.adjustment:hue", "50");
                requestBean.addSetting("isp.0.adjustment:sharpness", "50");
                if (DeviceApiManager.sendCommand(requestBean)) {
                    _handler.postDelayed(checkTimeoutRunnable, 20000);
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

        // Brightness slider: update label while dragging, send command on release
        viewBinding.sliderBrightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // onProgressChanged also fires for setProgress calls made by code, so the label
            // follows values loaded in onSettingsGot or set by the reset button.
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                viewBinding.tvBrightness.setText(String.valueOf(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // The value is sent only when the finger lifts, so one drag produces one request. A 20
            // s timeout is armed with it and removed by onSettingsUpdated; if the send fails, only
            // the disconnect toast appears.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int value = seekBar.getProgress();
                UpdateSettingsExRequestBean requestBean = new UpdateSettingsExRequestBean();
                requestBean.addSetting("isp.0.adjustment:brightness", String.valueOf(value));
                if (DeviceApiManager.sendCommand(requestBean)) {
                    _handler.postDelayed(checkTimeoutRunnable, 20000);
                    showLoading(getString(R.string.info_camere_setting_brightness));
                } else {
                    showDisconnectToast();
                }
            }
        });

        // Brightness slider: update label while dragging, send command on release
        viewBinding.sliderBrightness2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                viewBinding.tvBrightness2.setText(String.valueOf(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // This second brightness slider writes the same key. The two sliders are synced only
            // by onSettingsGot and the reset button, not by each other's drags.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int value = seekBar.getProgress();
                UpdateSettingsExRequestBean requestBean = new UpdateSettingsExRequestBean();
                requestBean.addSetting("isp.0.adjustment:brightness", String.valueOf(value));
                if (DeviceApiManager.sendCommand(requestBean)) {
                    _handler.postDelayed(checkTimeoutRunnable, 20000);
                    showLoading(getString(R.string.info_camere_setting_brightness));
                } else {
                    showDisconnectToast();
                }
            }
        });

        // Saturation slider
        viewBinding.sliderSaturation.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                viewBinding.tvSaturation.setText(String.valueOf(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // The saturation, contrast, hue and sharpness sliders repeat the same
            // release-then-send pattern, each with its own ISP key and loading message.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int value = seekBar.getProgress();
                UpdateSettingsExRequestBean requestBean = new UpdateSettingsExRequestBean();
                requestBean.addSetting("isp.0.adjustment:saturation", String.valueOf(value));
                if (DeviceApiManager.sendCommand(requestBean)) {
                    _handler.postDelayed(checkTimeoutRunnable, 20000);
                    showLoading(getString(R.string.info_camere_setting_saturation));
                } else {
                    showDisconnectToast();
                }
            }
        });

        // Contrast slider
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
                int value = seekBar.getProgress();
                UpdateSettingsExRequestBean requestBean = new UpdateSettingsExRequestBean();
                requestBean.addSetting("isp.0.adjustment:contrast", String.valueOf(value));
                if (DeviceApiManager.sendCommand(requestBean)) {
                    _handler.postDelayed(checkTimeoutRunnable, 20000);
                    showLoading(getString(R.string.info_camere_setting_contrast));
                } else {
                    showDisconnectToast();
                }
            }
        });

        // Hue slider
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
                int value = seekBar.getProgress();
                UpdateSettingsExRequestBean requestBean = new UpdateSettingsExRequestBean();
                requestBean.addSetting("isp.0.adjustment:hue", String.valueOf(value));
                if (DeviceApiManager.sendCommand(requestBean)) {
                    _handler.postDelayed(checkTimeoutRunnable, 20000);
                    showLoading(getString(R.string.info_camere_setting_aberration));
                } else {
                    showDisconnectToast();
                }
            }
        });

        // Sharpness slider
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
                int value = seekBar.getProgress();
                UpdateSettingsExRequestBean requestBean = new UpdateSettingsExRequestBean();
                requestBean.addSetting("isp.0.adjustment:sharpness", String.valueOf(value));
                if (DeviceApiManager.sendCommand(requestBean)) {
                    _handler.postDelayed(checkTimeoutRunnable, 20000);
                    showLoading(getString(R.string.info_camere_setting_acutance));
                } else {
                    showDisconnectToast();
                }
            }
        });

        // Each copy button maps to a copy method: the with-commentary pull button copies through
        // copyCommentaryPullUrl, the plain pull text through copyPullUrl, and the commentary push
        // text through copyCommentaryPushUrl.
        viewBinding.btnCopyPullStreamWithCommentary.setOnClickListener(this::copyCommentaryPullUrl);
        viewBinding.tvCopyPullStreamWithoutCommentary.setOnClickListener(this::copyPullUrl);
        viewBinding.tvCopyPushStreamWithCommentary.setOnClickListener(this::copyCommentaryPushUrl);

        // Both back buttons go through onBackPressed, so in landscape they first return to
        // portrait instead of leaving the page.
        viewBinding.ivBack.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                onBackPressed();
                return true;
            }
        });
        viewBinding.ivBack2.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                onBackPressed();
                return true;
            }
        });

        viewBinding.tvTitle.setText(DeviceManager.getDeviceName());
        viewBinding.tvRight.setVisibility(View.VISIBLE);
        viewBinding.tvRight.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                // The task-list shortcut is ignored while a stream is being shown.
                if (_isLiving)
                    return true;

                if (!DeviceApiManager.isConnected()) {
                    showDisconnectDialog();
                    return true;
                }

                if (NoNetworkDialog.showIfNoNetwork(LiveActivity.this))
                    return true;

                // hasTodayLiveTask decides the target: a positive code opens the task list, and
                // any other code opens the add-task screen.
                ApiUtil.hasTodayLiveTask((code, obj) -> {
                    if (code > 0) {
                        startActivity(new Intent(LiveActivity.this, LiveTaskListActivity.class));
                    } else {
                        startActivity(new Intent(LiveActivity.this, AddLiveTaskActivity.class));
                    }
                });
                return true;
            }
        });

        viewBinding.ivShare.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                if (!DeviceApiManager.isConnected()) {
                    showDisconnectDialog();
                    return true;
                }

                if (NoNetworkDialog.showIfNoNetwork(LiveActivity.this))
                    return true;

                ShareDialog shareDialog = new ShareDialog(LiveActivity.this);
                try {
                    // The try block keeps a failure while reading _recordInfoBean from stopping
                    // the dialog from showing. The share link is SdkApi.share_url followed by the
                    // competition id.
                    shareDialog.setUrl(SdkApi.share_url + _recordInfoBean.live_cid);
                    shareDialog.setName(_recordInfoBean.name);
                    shareDialog.setSubName("我正在直播，快来围观！");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                shareDialog.show();
                return false;
            }
        });

        viewBinding.tvResolution.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                if (!DeviceApiManager.isConnected()) {
                    showDisconnectDialog();
                    return true;
                }

                if (NoNetworkDialog.showIfNoNetwork(LiveActivity.this))
                    return true;

                // The dialog's callback writes the chosen code straight into the resolution label.
                ResolutionDialog.show(
                        LiveActivity.this,
                        viewBinding.tvResolution,
                        (code, obj) -> viewBinding.tvResolution.setText("" + code)
                );
                return false;
            }
        });

        viewBinding.layoutEnergy.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                if (!DeviceApiManager.isConnected()) {
                    showDisconnectDialog();
                    return true;
                }

                if (NoNetworkDialog.showIfNoNetwork(LiveActivity.this)) return true;
                // Allows one energy request at a time. A second tap while one is pending only
                // shows a toast.
                if (!_energyGetting) {
                    _energyGetting = true;
                    if (DeviceApiManager.sendCommand(new EnergyInfoRequestBean()))
                        _handler.postDelayed(() -> _energyGetting = false, 20000);
                } else {
                    ToastUtil.s(getString(R.string.info_searching_and_dont_repeat_do_it));
                }
                return true;
            }
        });

        viewBinding.btnBackgroundRun.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                if (!_isRecording) {
                    return true;
                }
                // moveTaskToBack(true) sends the whole task to the background, leaving this
                // activity alive so recording continues.
                moveTaskToBack(true);
                return true;
            }
        });
        viewBinding.btnScoreControl.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                if (!_isRecording) {
                    return true;
                }
                if (!DeviceApiManager.isConnected()) {
                    showDisconnectDialog();
                    return true;
                }

                if (NoNetworkDialog.showIfNoNetwork(LiveActivity.this))
                    return true;

                if (_recordInfoBean == null) {
                    ToastUtil.s(getString(R.string.info_firstly_lunch_live));
                    return true;
                }

                ScoreCenterActivity.start(LiveActivity.this, _recordInfoBean);
                return true;
            }
        });
        // Pauses or resumes the push while recording continues. Pausing removes all push URLs with
        // _stopRecording false, so the remove handler only reports a pause. Resuming re-adds the
        // known pushUrl, or rebuilds it from the server through restoreLive when only the
        // competition id is known.
        viewBinding.btnPauseResume.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                if (!_isRecording) {
                    return true;
                }
                if (!DeviceApiManager.isConnected()) {
                    showDisconnectDialog();
                    return true;
                }

                if (NoNetworkDialog.showIfNoNetwork(LiveActivity.this))
                    return true;

                if (_isLiving) {
                    NoNetworkDialog.showPauseLiveDialog(LiveActivity.this, (code, result) -> {
                        // Clearing the flag is what makes onFecRtmpRemoveAllUrlUi keep recording
                        // instead of also sending RecordStopRequestBean.
                        _stopRecording = false;
                        if (DeviceApiManager.sendCommand(new FecRtmpRemoveAllUrlRequestBean()))
                            showLoadingDialog(getString(R.string.loading_live_pause));
                        else
                            showDisconnectToast();
                    });
                } else {
                    if (TextUtils.isEmpty(pushUrl)) {
                        if (TextUtils.isEmpty(_recordInfoBean.live_cid)) {
                            AppTrace.d("当前不在直播中, 不需恢复");
                        } else {
                            restoreLive();
                        }
                    } else {
                        if (DeviceApiManager.sendCommand(new FecRtmpAddUrlRequestBean(pushUrl)))
                            showLoadingDialog(getString(R.string.loading_live_ready));
                        else
                            showDisconnectToast();
                    }
                }
                return true;
            }
        });
        viewBinding.btnRecorder.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                // The storage check applies only when starting and only until the user has
                // dismissed the low-storage warning. hasEnoughStorage shows its own dialog when it
                // returns false.
                if (!_isRecording && !lowStorageDismissed && !hasEnoughStorage()) {
                    return true;
                }
                if (!DeviceApiManager.isConnected()) {
                    showDisconnectDialog();
                    return true;
                }

                if (NoNetworkDialog.showIfNoNetwork(LiveActivity.this))
                    return true;

                // Starting goes through the task screens instead of a direct command: code 0 opens
                // the add-task screen and any other code opens the list. Stopping asks for
                // confirmation and then calls stopLive.
                if (!_isRecording) {
                    ApiUtil.hasTodayLiveTask((code, obj) -> {
                        if (code == 0) {
                            startActivity(new Intent(LiveActivity.this, AddLiveTaskActivity.class));
                        } else {
                            startActivity(new Intent(LiveActivity.this, LiveTaskListActivity.class));
                        }
                    });
                } else {
                    NoNetworkDialog.showStopLiveDialog(LiveActivity.this, (code, obj) -> stopLive());
                }
                return false;
            }
        });

        viewBinding.btnFullscreen.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                // Passes the current portrait flag, so from portrait it asks for landscape and
                // from landscape for portrait; onBackPressed passes false to leave landscape.
                requestOrientation(isPortrait);
                return false;
            }
        });

        // Joystick angle is in degrees; move the ROI in that direction
        viewBinding.joystick.setOnMoveListener((angle, magnitude) -> {
            // Converts the joystick angle in degrees to an x/y vector scaled by magnitude, with y
            // negated. For example, angle 0 and magnitude 100 give x 100, y 0, and angle 90 gives
            // x about 0, y -100. Every move callback sends one ROI command.
            double radians = angle * Math.PI / 180.0;
            double x = Math.cos(radians) * magnitude;
            double y = -Math.sin(radians) * magnitude;
            DeviceApiManager.sendCommand(new RoiOpRequestBean(RoiOpRequestBean.ROI_OP_FREE_MOVE, x, y));
        }, 333);

        viewBinding.resetRoi.setOnClickListener(this::resetRoi);

        viewBinding.scaleRoi.setOnClickListener(this::scaleRoi);

        viewBinding.loading.loadingMsg.setText(getString(R.string.loading_dialog_load_live_image));

        // At this point _isRecording is still false, so the page starts in its disabled,
        // not-recording state until the first status reply arrives.
        updateLiveUi();

        AppTrace.d(TAG, "开启Rkipc");
        // Opens the session: a progress dialog, the RkipcStartRequestBean command, and a 20 s
        // timeout that onRkipcStart removes when the reply comes.
        DialogUtil.showDialog(getString(R.string.check_live_status));
        DeviceApiManager.sendCommand(new RkipcStartRequestBean());
        _handler.postDelayed(checkTimeoutRunnable, 20000);

        // Two seconds later the usage poller is started; onResume and onPause then resume and
        // pause it, and onDestroy stops it.
        _handler.postDelayed(LiveActivity::restartCameraStream, 2000);

        // Both timers start after one second and then reschedule themselves: the record clock
        // every second and the network query every 30 s.
        _handler.postDelayed(recordTimerRunnable, 1000);
        _handler.postDelayed(netStatusRunnable, 1000);
    }

    /**
     * Only starts the shared DeviceUsagePoller; it is static because it touches no activity state.
     */
    private static void restartCameraStream() {
        DeviceUsagePoller.getInstance().start();
    }

    /**
     * Two seconds after start-up it asks whether an auto upload is running (the reply goes to
     * onAutoUploadStatusEvent) and reads the five ISP values (the reply goes to onSettingsGot).
     */
    @Override
    public void initData() {
        // Query auto upload status
        _handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                DeviceApiManager.sendCommand(new AutoUploadStatusRequestBean());

                // Getting ISP parameters
                GetSettingsExRequestBean requestBean = new GetSettingsExRequestBean();
                requestBean.addKey("isp.0.adjustment:brightness");
                requestBean.addKey("isp.0.adjustment:contrast");
                requestBean.addKey("isp.0.adjustment:saturation");
                requestBean.addKey("isp.0.adjustment:hue");
                requestBean.addKey("isp.0.adjustment:sharpness");
                DeviceApiManager.sendCommand(requestBean);
            }
        }, 2000);
    }

    /**
     * errorCount counts consecutive live-status replies that report an avs or fec timeout; a
     * normal reply or an escalation resets it. emptyUlrCount counts replies without a push URL
     * while recording, and only the first of a run schedules a retry.
     */
    private int errorCount = 0;
    private int emptyUlrCount = 0;

    /**
     * The answer comes back as a NetworkStatusEvent.
     */
    private void queryNetStatus() {
        DeviceApiManager.sendCommand(new NetStatusRequestBean());
    }

    /**
     * The 20 s timeout is armed only when the command was actually sent. onLiveStatusResultEvent
     * removes it when the answer arrives.
     */
    private void checkRecordStatus() {
        if (DeviceApiManager.sendCommand(new LiveStatusRequestBean())) {
            _handler.postDelayed(checkTimeoutRunnable, 20000);
        }
    }

    /**
     * With a known push URL, stopping takes two steps: all push URLs are removed first with
     * _stopRecording set, and onFecRtmpRemoveAllUrlUi then sends RecordStopRequestBean. Without a
     * push URL the recording is stopped directly.
     */
    private void stopLive() {
        if (!TextUtils.isEmpty(pushUrl)) {
            AppTrace.d(TAG, "停止直播推流");
            if (DeviceApiManager.sendCommand(new FecRtmpRemoveAllUrlRequestBean())) {
                showLoadingDialog(getString(R.string.loading_stop_live_and_save_live_video));
                _stopRecording = true;
            } else {
                showDisconnectToast();
            }
        } else {
            if (DeviceApiManager.sendCommand(new RecordStopRequestBean())) {
                showLoadingDialog(getString(R.string.loading_stop_record_and_save_live_video));
                _stopRecording = true;
            } else {
                showDisconnectToast();
            }
        }
    }

    /**
     * The timeout is removed and the status stored on the calling thread; the UI work is moved to
     * the main thread. Status 1 marks recording, restores the clock and asks for the live status.
     * Any other status resets the page and, the first time only, runs the OTA check. A deferred
     * training-mode toggle is then carried out.
     */
    @Override
    public void onRecordStatus(RecordStatusResultBean status) {
        _handler.removeCallbacks(checkTimeoutRunnable);
        recordStatus = status;

        AppTrace.t(TAG, "录制状态为 " + status.getStatus());

        runOnUiThread(() -> {
            _recordInfoBean = status.convertRecordInfoBean();
            AppTrace.d(TAG,
                    "onRecordVideoStatusUpdate, recordInfo转换为RecordInfoBean, competition id: "
                    + _recordInfoBean.live_cid);
            if (status.getStatus() == 1) {
                _isRecording = true;
                _recordingSeconds = status.getDuration();
                updateLiveUi();
                AppTrace.t(TAG, "检查直播状态");
                checkRecordStatus();
            } else {
                DialogUtil.dismissDialog();
                _isRecording = false;
                _recordingSeconds = 0;
                updateLiveUi();

                if (!otaChecked) {
                    AppTrace.d(TAG, "正在检查ota升级");
                    checkOtaUpdate();
                    otaChecked = true;
                }
            }

            if (_trainingModeChanging) {
                _trainingModeChanging = false;
                if (recordStatus == null)
                    return;
                showLoading();
                int trainingMode = isTrainingModeActive() ? 0 : 1;
                recordStatus.setTrainingMode(trainingMode);
                DeviceApiManager.sendCommand(new SetTrainingModeRequestBean(trainingMode != 0));
            }

        });

    }

    /**
     * A failed status query is handled exactly like a stopped recording.
     */
    @Override
    public void onRecordStatusFail(String msg) {
        AppTrace.t(TAG, "onRecordException   " + msg);
        onRecordStop();
    }

    /**
     * Marks recording at once and asks for the full status, so the duration and record info get
     * filled in through onRecordStatus.
     */
    @Override
    public void onRecordStart() {
        AppTrace.t(TAG, "onRecordVideoStart 录制开始 检查录制状态");
        DeviceApiManager.sendCommand(new RecordStatusRequestBean());
        _isRecording = true;
    }

    /**
     * Clears all four URLs, so the next live session must receive or fetch new ones, and drops the
     * custom score dots before refreshing the UI on the main thread.
     */
    @Override
    public void onRecordStop() {
        AppTrace.d(TAG, "onRecordVideoStop");
        _isRecording = false;
        pullCommentaryUrl = null;
        pushCommentaryUrl = null;
        pullUrl = null;
        pushUrl = null;
        ScoreCenterUtil.removeCustomDotRecord();
        runOnUiThread(() -> {
            onRecordStopUi();
        });
        lastMessage = "";
    }

    private void onRecordStopUi() {
        AppTrace.t(TAG, "onRecordVideoStop 录制停止 ");
        updateLiveUi();
        ToastUtil.s(getString(R.string.info_live_stop));
    }

    /**
     * Reports status 2 to the server, the same value used when recording is stopped, then stacks a
     * non-cancelable notice whose only button closes the page. Z order 20000 places it above the
     * auto-upload (10000) and OTA (8000) dialogs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPowerOffEvent(PowerOffEvent event) {
        ApiUtil.updateLiveStatus(_recordInfoBean.live_cid, pushUrl, thirdPlatform, 2);
        ModalDialog dialog = new ModalDialog(this);
        dialog.setZOrder(20000);
        dialog.setTitle(getString(R.string.info_device_exit));
        dialog.setMessage(getString(R.string.info_device_power_off));
        dialog.setPositiveButton(getString(R.string.confirm), new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                finish();
                return true;
            }
        });
        dialog.setCancelable(false);
        dialog.hideNegativeButton();
        dialogStack.push(dialog);
    }

    /**
     * _recordCheckRunning is set after a player error, so the next normal live-status reply is
     * used to diagnose that error instead of calling onLiveReady. That reply, or a successful
     * finishLiveFetch, clears it. retryProbeRunnable is kept as a single instance so that
     * removeCallbacks can cancel a pending retry.
     */
    private boolean _recordCheckRunning = false;
    private Runnable retryProbeRunnable = () -> restartCommentaryPlayer();

    /**
     * Releases the commentary player and restarts it only when a commentary feed is still expected
     * and its URL is known.
     */
    private void restartCommentaryPlayer() {
        viewBinding.commentaryPlayer.release(false);
        viewBinding.commentaryPlayer.setRender(CmoIjkVideoView.RENDER_SURFACE_VIEW);
        if (commentary && !TextUtils.isEmpty(pullCommentaryUrl)) {
            viewBinding.commentaryPlayer.setVideoPath(pullCommentaryUrl);
            viewBinding.commentaryPlayer.start();
        }
    }

    private String lastMessage;
    /**
     * Handles the device's live-status reply, as well as the synthetic LiveStatusResultEvent(0,
     * null) posted by the URL-removal handlers. It first settles which push URL and error code
     * apply. It then either escalates avs/fec timeouts, diagnoses an earlier player error, or
     * hands over to onLiveReady. Exceptions are caught so a malformed reply cannot crash the page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveStatusResultEvent(LiveStatusResultEvent event) {
        _handler.removeCallbacks(checkTimeoutRunnable);
        try {
            DialogUtil.dismissDialog();
            if (event == null) {
                return;
            }
            // Status 0 or a missing bean means no stream is being pushed; the UI refresh is posted
            // instead of run inline.
            if (event.status == 0 || event.bean == null) {
                AppTrace.d(TAG, "直播状态返回 :未开启");
                _isLiving = false;
                _handler.post(this::updateLiveUiAfterStop);
                return;
            }

            List<LiveUrl> urls = new ArrayList<>();

            int errorCode = 0;
            boolean hasErrorInfo = false;
            try {
                // Only the first non-local push URL is considered
                for (LiveUrl url : event.bean.fec_live_urls) {
                    if (!url.url.contains("127.0.0.1") && !url.url.contains("localhost")) {
                        urls.add(url);
                        break;
                    }
                }

                if (!urls.isEmpty()) {
                    for (LiveUrl url : urls) {
                        if (url.url.equals(pushUrl)) {
                            errorCode = url.err_code;
                            hasErrorInfo = true;
                            break;
                        }
                    }
                    if (!hasErrorInfo) {
                        pushUrl = urls.get(0).url;
                        errorCode = urls.get(0).err_code;
                        hasErrorInfo = true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            AppTrace.e(String.format(
                    "直播状态，avs_timeout=%d, fec_timeout=%d, isLiving=%b, err code=%d, url=%s",
                    event.bean.avs_timeout,
                    event.bean.fec_timeout,
                    hasErrorInfo,
                    errorCode,
                    pushUrl == null ? "null" : pushUrl
            ));
            // avs is checked before fec, so a reply flagging both counts once. Example: the first
            // timeout makes errorCount 1 and re-queries after 2 s; if that reply also times out,
            // errorCount reaches 2, the restart dialog appears and the count goes back to 0.
            if (event.bean.avs_timeout == 1) {
                AppTrace.e("avs推流状态异");
                errorCount++;
                if (errorCount >= 2) {
                    _handler.post(this::retryAvsPush);
                    errorCount = 0;
                } else {
                    _handler.postDelayed(this::retryAvsPushDelayed, 2000);
                }
            } else if (event.bean.fec_timeout == 1) {
                AppTrace.e("fec推流状态异");
                errorCount++;
                if (errorCount >= 2) {
                    _handler.post(this::retryFecPush);
                    errorCount = 0;
                } else {
                    _handler.postDelayed(this::retryFecPushDelayed, 2000);
                }
            } else {
                errorCount = 0;
                // With recording on but no push URL known, only the first such reply in a run
                // re-queries after 2 s. The counter is reset only once a reply carries a URL.
                if (TextUtils.isEmpty(pushUrl)) {
                    if (_isRecording) {
                        emptyUlrCount++;
                        if (emptyUlrCount < 2) {
                            _handler.postDelayed(this::retryLiveStatus, 2000);
                        }
                    }
                } else {
                    emptyUlrCount = 0;
                }

                if (_recordCheckRunning) {
                    _recordCheckRunning = false;
                    // The diagnosis uses the camera's own network state. An offline camera gets a
                    // dialog whose confirm sends RestartRequestBean.
                    if (!DeviceManager.isNetworkConnected()) {
                        errorDialog = NoNetworkDialog.showCameraRestartDialog(this, (code, result) -> onStartLiveRetry(code, result));
                    } else {
                        // Socket errors lead to the server-error dialog, which stops the live
                        // stream. ERROR_OK and the listed H264 codes count as playable, so
                        // playback is simply retried. Any other code offers a replay, and a
                        // missing URL offers to re-add the push URL.
                        if (hasErrorInfo) {
                            switch (errorCode) {
                                case LiveUrl.ERROR_SOCKET_WRITE:
                                case LiveUrl.ERROR_SOCKET_WAIT:
                                case LiveUrl.ERROR_SOCKET_TIMEOUT:
                                case LiveUrl.ERROR_SOCKET_CONNECT:
                                    _handler.post(this::showLiveErrorDialog);
                                    break;
                                case LiveUrl.ERROR_OK:
                                case LiveUrl.ERROR_H264_DROP_BEFORE_SPS_PPS:
                                case LiveUrl.ERROR_H264_DUPLICATED_SPS:
                                case LiveUrl.ERROR_H264_DUPLICATED_PPS:
                                    startPlayIfReady();
                                    break;
                                default:
                                    _handler.post(this::showUnknownLiveError);
                                    break;
                            }
                        } else {
                            _handler.post(this::showLiveStartError);
                        }
                    }
                    return;
                }

                AppTrace.d(TAG, "推流地址为 " + pushUrl);
                // Copied into a final local because the posted lambda cannot capture the changing
                // variable.
                final boolean living = hasErrorInfo;
                _handler.post(() -> onLiveReady(living));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void retryLiveStatus() {
        checkRecordStatus();
    }

    /**
     * The first timeout re-queries through the delayed helpers; the second consecutive one lands
     * here and asks whether to restart the camera's service.
     */
    private void retryAvsPush() {
        showRestartCameraDialog();
    }

    private void retryAvsPushDelayed() {
        checkRecordStatus();
    }

    private void retryFecPush() {
        showRestartCameraDialog();
    }

    private void retryFecPushDelayed() {
        checkRecordStatus();
    }

    /**
     * Confirming this dialog ends the live stream through stopLive.
     */
    private void showLiveErrorDialog() {
        errorDialog = NoNetworkDialog.showLiveServerErrorDialog(this, (code, result) -> stopLive());
    }

    /**
     * Confirming retries playback, fetching URLs first if any are missing.
     */
    private void showUnknownLiveError() {
        errorDialog = NoNetworkDialog.showPullStreamErrorDialog(this, (code, result) -> startPlayIfReady());
    }

    private void showLiveStartError() {
        errorDialog = NoNetworkDialog.showStartLiveFailedDialog(this, (code, result) -> startLiveAfterRetry(code, result));
    }

    /**
     * Re-adds the same pushUrl on the camera. Success comes back through onFecRtmpAddUrl, which
     * reports to the server and starts playback.
     */
    private void startLiveAfterRetry(int code, Object[] result) {
        if (DeviceApiManager.sendCommand(new FecRtmpAddUrlRequestBean(pushUrl)))
            showLoadingDialog(getString(R.string.loading_live_ready));
        else
            showDisconnectToast();
    }

    /**
     * When the device has a push URL, playback starts if nothing is shown yet: either _isLiving is
     * false or the cover is still visible. Without a URL the page switches to its not-living
     * state.
     */
    private void onLiveReady(boolean hasErrorInfo) {
        if (hasErrorInfo) {
            emptyUlrCount = 0;
            if (!_isLiving || ((viewBinding.playerCover.getVisibility() == View.VISIBLE))) {
                startPlayIfReady();
            }
        } else {
            AppTrace.d(TAG, "当前不在直播中");
            _isLiving = false;
            updateLiveUi();
        }
    }

    private void startPlayIfReady() {
        if (_onPause) {
            return;
        }
        // Any missing play URL triggers the server fetch chain, which calls startPlay itself once
        // every URL is known.
        if (TextUtils.isEmpty(pullUrl) || commentary && TextUtils.isEmpty(pullCommentaryUrl)) {
            // Play URLs are missing; fetch them first
            fetchLivePlayUrl();
        } else {
            startPlay();
        }
    }

    /**
     * Static and ignores both arguments: any confirm simply asks the camera to restart.
     */
    private static void onStartLiveRetry(int button, Object[] result) {
        DeviceApiManager.sendCommand(new RestartRequestBean());
    }

    /**
     * Set true by startPlay and cleared when a status says nothing is pushed or when the page
     * pauses. updateLiveUi uses it to choose between the "living" and "paused" labels.
     */
    private boolean _isLiving = false;

    /**
     * Releases any playing players and restarts from pullUrl, hiding the cover and showing the
     * loading overlay until onPlayerInfo or onPlayerPrepared removes it. With a commentary feed
     * the commentary player starts too, and onCommentaryInfo later drops the main player when info
     * code 334 arrives.
     */
    private void startPlay() {
        AppTrace.d(TAG, "startPlay...");
        if (_onPause) {
            AppTrace.d(TAG, "skip play...");
            return;
        }

        viewBinding.player.setVisibility(View.VISIBLE);

        if (viewBinding.player.isPlaying()) {
            viewBinding.player.release(false);
            viewBinding.player.setRender(CmoIjkVideoView.RENDER_SURFACE_VIEW);
        }
        if (viewBinding.commentaryPlayer.isPlaying()) {
            viewBinding.commentaryPlayer.release(false);
            viewBinding.commentaryPlayer.setRender(CmoIjkVideoView.RENDER_SURFACE_VIEW);
        }

        AppTrace.d(TAG, "开始播放拉流 播放地址:" + pullUrl);
        viewBinding.player.setVideoPath(pullUrl);
        viewBinding.player.start();
        viewBinding.playerCover.setVisibility(View.GONE);
        viewBinding.loading.getRoot().setVisibility(View.VISIBLE);
        viewBinding.player.setOnInfoListener((mp, what, extra) -> onPlayerInfo(mp, what, extra));
        viewBinding.player.setOnErrorListener((mp, what, extra) -> onPlayerError(mp, what, extra));
        viewBinding.player.setOnPreparedListener(mp -> onPlayerPrepared(mp));

        if (commentary && !TextUtils.isEmpty(pullCommentaryUrl)) {
            AppTrace.d(TAG, "开始尝试播放带解说拉流 播放地址:" + pullCommentaryUrl);
            viewBinding.commentaryPlayer.setVideoPath(pullCommentaryUrl);
            viewBinding.commentaryPlayer.start();
            viewBinding.commentaryPlayer.setOnInfoListener((mp, what, extra) -> onCommentaryInfo(mp, what, extra));
            viewBinding.commentaryPlayer.setOnErrorListener((mp, what, extra) -> onCommentaryError(mp, what, extra));
            viewBinding.commentaryPlayer.setOnPreparedListener(this::onCommentaryPrepared);
        }

        // Set as soon as playback is requested, before any frame arrives, so the UI already shows
        // the living state.
        _isLiving = true;
        updateLiveUi();
    }

    /**
     * Ticks every second for the page's whole life and advances the clock only while recording;
     * 1000 / 1000 adds exactly one second per tick.
     */
    private Runnable recordTimerRunnable = new Runnable() {

        private void updateRecordTime() {
            viewBinding.recordTime.setText(TimeUtil.intToTimeHour(_recordingSeconds));
        }

        @Override
        public void run() {
            if (_isRecording) {
                _recordingSeconds += 1000 / 1000;

                runOnUiThread(this::updateRecordTime);
            }
            _handler.postDelayed(recordTimerRunnable, 1000);
        }
    };

    private void resetRoi(View v) {
        scaleRatio = 1.;
        viewBinding.tvScaleRatio.setText(String.format("%dX", (int) scaleRatio));
        // Resetting also puts the zoom label back to 1X, keeping it in line with the device's
        // reset ROI.
        DeviceApiManager.sendCommand(new RoiOpRequestBean(RoiOpRequestBean.ROI_OP_RESET, 0, 0));
    }

    private void scaleRoi(View v) {
        scaleRatio += 1.;
        // Cycles the zoom: 1 becomes 2, 2 becomes 3, and 3 becomes 4, which wraps to 1. The new
        // factor is sent as the first value of the scale command.
        if (scaleRatio > 3.)
            scaleRatio = 1.;
        viewBinding.tvScaleRatio.setText(String.format("%dX", (int) scaleRatio));
        DeviceApiManager.sendCommand(new RoiOpRequestBean(RoiOpRequestBean.ROI_OP_FREE_SCALE, scaleRatio, 0));
    }

    private void copyPullUrl(View v) {
        ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData data = ClipData.newPlainText("url", pullUrl);
        cmb.setPrimaryClip(data);
        ToastUtil.s(getString(R.string.copied));
    }

    private void copyCommentaryPullUrl(View v) {
        ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // Falls back to the plain pull URL for third-party platforms or competitions without
        // commentary; otherwise it copies the commentary pull URL.
        ClipData data = ClipData.newPlainText("url", thirdParty || !commentary ? pullUrl : pullCommentaryUrl);
        cmb.setPrimaryClip(data);
        ToastUtil.s(getString(R.string.copied));
    }

    private void copyCommentaryPushUrl(View v) {
        ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData data = ClipData.newPlainText("url", pushCommentaryUrl);
        cmb.setPrimaryClip(data);
        ToastUtil.s(getString(R.string.copied));
    }


    /**
     * Renders two states. When not recording, every control is disabled, the loading dialog is
     * dismissed and the indicator, clock, fullscreen button and resolution label are hidden. When
     * recording, the controls are enabled and the labels depend on _isLiving. Since the
     * not-recording branch dismisses the loading dialog, a finished stop also closes the spinner
     * shown by stopLive.
     */
    private void updateLiveUi() {
        if (!_isRecording) {
            viewBinding.btnCopyPullStreamWithCommentary.setEnabled(false);
            viewBinding.ivCopyPullStream.setEnabled(false);
            viewBinding.tvCopyPullStream.setEnabled(false);
            viewBinding.btnPauseResume.setEnabled(false);
            viewBinding.tvPauseResume.setEnabled(false);
            viewBinding.ivPauseResume.setEnabled(false);
            viewBinding.ivPauseResume.setImageResource(R.drawable.ic_live_pause);
            viewBinding.btnScoreControl.setEnabled(false);
            viewBinding.tvScoreControl.setEnabled(false);
            viewBinding.ivScoreControl.setEnabled(false);
            viewBinding.btnBackgroundRun.setEnabled(false);
            viewBinding.tvBackgroundRun.setEnabled(false);
            viewBinding.icBackgroundRun.setEnabled(false);

            dismissLoadingDialog();
            updateVideoControls();

            viewBinding.groupCommentary.setVisibility(View.GONE);

            viewBinding.btnRecorder.setText(getString(R.string.live_start));
            viewBinding.indicator.setVisibility(View.GONE);
            viewBinding.recordTime.setText("");
            viewBinding.btnFullscreen.setVisibility(View.GONE);
            viewBinding.tvResolution.setVisibility(View.GONE);
            return;
        }

        viewBinding.btnCopyPullStreamWithCommentary.setEnabled(true);
        viewBinding.ivCopyPullStream.setEnabled(true);
        viewBinding.tvCopyPullStream.setEnabled(true);
        viewBinding.btnPauseResume.setEnabled(true);
        viewBinding.tvPauseResume.setEnabled(true);
        viewBinding.ivPauseResume.setEnabled(true);
        viewBinding.btnScoreControl.setEnabled(true);
        viewBinding.tvScoreControl.setEnabled(true);
        viewBinding.ivScoreControl.setEnabled(true);
        viewBinding.btnBackgroundRun.setEnabled(true);
        viewBinding.tvBackgroundRun.setEnabled(true);
        viewBinding.icBackgroundRun.setEnabled(true);

        updateCommentaryVisibility();

        viewBinding.indicator.setVisibility(View.VISIBLE);
        viewBinding.btnFullscreen.setVisibility(View.VISIBLE);

        // While living, the cover is hidden and the buttons offer "end" and "pause". Otherwise the
        // cover shows over the player, and the buttons offer "stop recording" and "continue".
        if (_isLiving) {
            viewBinding.playerCover.setVisibility(View.GONE);
            viewBinding.btnRecorder.setText(getString(R.string.live_end));
            viewBinding.tvPauseResume.setText(getString(R.string.live_pause));
            viewBinding.ivPauseResume.setImageResource(R.drawable.ic_live_pause);
        } else {
            viewBinding.playerCover.setVisibility(View.VISIBLE);
            viewBinding.btnRecorder.setText(getString(R.string.stop_record));
            viewBinding.tvPauseResume.setText(getString(R.string.live_continue));
            viewBinding.ivPauseResume.setImageResource(R.mipmap.ic_live_resume_active);
        }

        updateVideoControls();
    }

    /**
     * Kept as a method so it can be posted as a method reference from onLiveStatusResultEvent.
     */
    private void updateLiveUiAfterStop() {
        updateLiveUi();
    }

    private void updateCommentaryVisibility() {
        // The commentary group is shown only for the app's own platform, when the competition has
        // commentary and both commentary URLs are known.
        boolean visibility = !thirdParty && commentary && !TextUtils.isEmpty(pullCommentaryUrl) && !TextUtils.isEmpty(pushCommentaryUrl);
        viewBinding.groupCommentary.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    private boolean _isRecording = false;
    private boolean _stopRecording = false;

    private boolean isTrainingModeActive() {
        // 优先使用最新的直播状态
        if (recordStatus != null)
            return recordStatus.isTrainingMode() != 0;
        // Without a device status, a record info with player_num 0 counts as training mode; with
        // no record info at all the answer is false.
        return (_recordInfoBean != null) && (_recordInfoBean.player_num == 0);
    }

    /**
     * Portrait hides every video control. In landscape, the show and hide buttons swap with
     * videoControlVisible, and the expanded set adds the ROI tools only in training mode. Every
     * call also collapses the ISP panel, so a status or mode refresh closes it.
     */
    private void updateVideoControls() {
        if (isPortrait) {
            viewBinding.btnShowVideoControl.setVisibility(View.GONE);
            viewBinding.btnHideVideoControl.setVisibility(View.GONE);

            // Hide all video controls in portrait mode
            viewBinding.joystick.setVisibility(View.GONE);
            viewBinding.btnIspSettings.setVisibility(View.GONE);
            viewBinding.btnToggleTrainingMode.setVisibility(View.GONE);
            viewBinding.scaleRoi.setVisibility(View.GONE);
            viewBinding.resetRoi.setVisibility(View.GONE);
            viewBinding.ivShare.setVisibility(View.GONE);

            return;
        } else {
            // In landscape mode. Show video control
            viewBinding.btnShowVideoControl.setVisibility(videoControlVisible ? View.GONE : View.VISIBLE);
            viewBinding.btnHideVideoControl.setVisibility(videoControlVisible ? View.VISIBLE : View.GONE);
        }

        if (videoControlVisible) {
            boolean isTrainingMode = isTrainingModeActive();
            viewBinding.btnToggleTrainingMode.setVisibility(View.VISIBLE);
            viewBinding.labelVideoMode.setText(getString(isTrainingMode ? R.string.camera_mode_type_training : R.string.camera_mode_type_normal));

            viewBinding.scaleRoi.setVisibility(isTrainingMode ? View.VISIBLE : View.GONE);
            viewBinding.resetRoi.setVisibility(isTrainingMode ? View.VISIBLE : View.GONE);
            viewBinding.joystick.setVisibility(isTrainingMode ? View.VISIBLE : View.GONE);
            viewBinding.btnIspSettings.setVisibility(View.VISIBLE);
            viewBinding.ispSettingsContainer.setVisibility(View.GONE);
            viewBinding.ivShare.setVisibility(View.VISIBLE);
        } else {
            viewBinding.btnToggleTrainingMode.setVisibility(View.GONE);
            viewBinding.scaleRoi.setVisibility(View.GONE);
            viewBinding.resetRoi.setVisibility(View.GONE);
            viewBinding.joystick.setVisibility(View.GONE);
            viewBinding.btnIspSettings.setVisibility(View.GONE);
            viewBinding.ispSettingsContainer.setVisibility(View.GONE);
            viewBinding.ivShare.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces all URL fields and flags at once, null values included. It refreshes only the
     * commentary group; playback starts later through the live-status path.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveUrlEvent(LiveUrlEvent event) {
        if (event != null) {
            thirdParty = event.third_party;
            thirdPlatform = event.third_plt;
            pushUrl = event.url_push;
            pullUrl = event.url_pull;
            pushCommentaryUrl = event.url_push_commentary;
            pullCommentaryUrl = event.url_pull_commentary;
            commentary = event.commentary;

            updateCommentaryVisibility();
        }
    }

    /**
     * Buffering end and the first rendered frame both hide the loading overlay. A rendered frame
     * also shows the stream has recovered, so any error or restart dialog is dismissed.
     */
    private boolean onPlayerInfo(IMediaPlayer mp, int what, int extra) {
        AppTrace.t(TAG, "直播状态 onInfo - what: " + what + ", extra: " + extra);
        switch (what) {
            case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                viewBinding.loading.getRoot().setVisibility(View.GONE);
                break;
            case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                viewBinding.loading.getRoot().setVisibility(View.GONE);
                if (errorDialog != null && errorDialog.isShowing()) {
                    errorDialog.dismiss();
                }
                if (restartDialog != null && restartDialog.isShowing()) {
                    restartDialog.dismiss();
                }
                break;
            case IMediaPlayer.MEDIA_ERROR_TIMED_OUT:
                viewBinding.loading.getRoot().setVisibility(View.GONE);
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Acts only while the main player is the visible one. With no network, only the network dialog
     * appears. With a push URL and no error dialog already up, it marks _recordCheckRunning and
     * asks for network and live status, so onLiveStatusResultEvent can pick the matching error
     * dialog.
     */
    private boolean onPlayerError(IMediaPlayer mp, int framework_err, int impl_err) {
        AppTrace.t(TAG, "直播错误 onError - framework error: " + framework_err + ", impl error: " + impl_err);
        if (viewBinding.player.getVisibility() == View.VISIBLE) {
            viewBinding.loading.getRoot().setVisibility(View.GONE);
            // 显示弹窗提示无网状态
            if (NoNetworkDialog.showIfNoNetwork(this))
                return false;

            if (!TextUtils.isEmpty(pushUrl)) {
                if (errorDialog == null || !errorDialog.isShowing()) {
                    _recordCheckRunning = true;

                    queryNetStatus();
                    // fec和rtmp推流状态
                    checkRecordStatus();
                }
            }
        }
        return false;
    }

    /**
     * Preparation counts as recovery, so the loading overlay and any error or restart dialog are
     * removed.
     */
    private void onPlayerPrepared(IMediaPlayer mp) {
        AppTrace.d(TAG, "onPrepared");

        viewBinding.loading.getRoot().setVisibility(View.GONE);
        if (errorDialog != null && errorDialog.isShowing()) {
            errorDialog.dismiss();
        }
        if (restartDialog != null && restartDialog.isShowing()) {
            restartDialog.dismiss();
        }
    }

    /**
     * The first query runs one second after initView; every later one runs 30 s after the
     * previous, and the reply goes to onNetworkStatusEvent.
     */
    private Runnable netStatusRunnable = new Runnable() {
        @Override
        public void run() {
            DeviceApiManager.sendCommand(new NetStatusRequestBean());
            _handler.postDelayed(netStatusRunnable, 30000);
        }
    };

    /**
     * In landscape, back only returns to portrait. In portrait it asks before leaving, with a
     * message about background running while recording.
     */
    @Override
    public void onBackPressed() {
        if (!isPortrait) {
            requestOrientation(false);
        } else {
            if (_isRecording) {
                showBackgroundExitDialog();
            } else {
                showExitDialog(getString(R.string.is_exit_live_stream_page));
            }
        }
    }

    private void showBackgroundExitDialog() {
        showExitDialog(getString(R.string.is_exit_live_stream_page_background_run));
    }

    /**
     * Any earlier exit or low-storage dialog is dismissed and replaced. Confirming resets the
     * device connection before closing the page.
     */
    private void showExitDialog(String message) {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        alertDialog = null;
        alertDialog = new ModalDialog(this);
        alertDialog.setMessage(message);
        alertDialog.setNegativeButton(getString(R.string.cancel), new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                return true;
            }
        });
        alertDialog.setPositiveButton(getString(R.string.exit), new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                DeviceApiManager.resetConnection();
                finish();
                return true;
            }
        });
        alertDialog.show();
    }

    /**
     * Shown when the camera reports an upload in progress, and never twice at once. "OK" asks the
     * camera to stop uploading, while "Cancel" closes the whole page.
     */
    private void showDismissStop() {
        if (autoUploadDialog != null && autoUploadDialog.isShowing()) {
            return;
        }
        autoUploadDialog = new ModalDialog(this);
        autoUploadDialog.setZOrder(10000);
        autoUploadDialog.setMessage(getString(R.string.stop_auto_upload_during_live));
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
                autoUploadDialog.dismiss();
                finish();
                return true;
            }
        });
        dialogStack.push(autoUploadDialog);
    }

    private void dismissDismissStop() {
        if (autoUploadDialog != null && autoUploadDialog.isShowing()) {
            autoUploadDialog.dismiss();
        }
        autoUploadDialog = null;
    }

    /**
     * Unregisters the network and record listeners, stops both players and the usage poller, and
     * drops the upload and storage dialogs. Player shutdown is wrapped, so one failure does not
     * skip the rest.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        AppTrace.d(TAG, "onDestroy");
        dismissDismissStop();
        try {
            NetworkConnectManager.getInstance().removeListener(this, this);
            viewBinding.player.stopPlayback();
            viewBinding.commentaryPlayer.stopPlayback();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (storageDialog != null && storageDialog.isShowing()) {
            storageDialog.dismiss();
        }

        storageDialog = null;
        DeviceUsagePoller.getInstance().stop();
        CommandDispatcher.removeRecordListener(this);
    }

    /**
     * The link type comes from DeviceManager with priority Ethernet, then Wi-Fi, then SIM, while
     * the event supplies only the signal level. The icon is looked up by name: rssi_lv 2 on Wi-Fi
     * gives ic_live_signal_wifi_2. getIdentifier returns 0 when no such drawable exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkStatusEvent(NetworkStatusEvent event) {
        AppTrace.d(TAG, "onNetworkStatus");
        NetworkBean network = event.network;
        boolean simActive = DeviceManager.isSimActive();
        boolean wifiActive = DeviceManager.isWifiActive();
        boolean ethActive = DeviceManager.isEthernetActive();
        int icon_id;
        String type_id;
        if (ethActive) {
            // 有 ETH连接, 忽略 Wifi 状况
            type_id = getString(R.string.connected);
            icon_id = R.mipmap.ic_live_signal_eth;
            viewBinding.ivSignal.setImageResource(icon_id);
            viewBinding.tvSignalType.setText(type_id);
        } else if (wifiActive) {
            // Wifi连接
            type_id = "WIFI";
            icon_id = getResources().getIdentifier(String.format("ic_live_signal_wifi_%d", network.getWifi().rssi_lv), "mipmap", getPackageName());
            viewBinding.ivSignal.setImageResource(icon_id);
            viewBinding.tvSignalType.setText(type_id);
        } else if (simActive) {
            // Sim卡连接
            type_id = "4G";
            icon_id = getResources().getIdentifier(String.format("ic_live_signal_sim_%d", network.getSim().rssi_lv), "mipmap", getPackageName());
            viewBinding.ivSignal.setImageResource(icon_id);
            viewBinding.tvSignalType.setText(type_id);
        } else {
            icon_id = R.mipmap.ic_live_signal_wifi_3;
            viewBinding.ivSignal.setImageResource(icon_id);
            viewBinding.tvSignalType.setText(getString(R.string.without_network));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceUsageInfoEvent(DeviceUsageInfoEvent event) {
        AppTrace.d(TAG, "onDeviceUsageInfoEvent  设备电量和存储返回");
        // The event already arrives on the main thread; the post only defers the UI update to a
        // later message.
        _handler.post(() -> onDeviceUsageEvent(event));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStorageInfoEvent(DeviceStorageInfoEvent event) {
        AppTrace.d(TAG, "onStorageInfoEvent");
        _handler.post(() -> onStorageUi(event));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEnergyInfoEvent(DeviceEnergyInfoEvent event) {
        AppTrace.d(TAG, "onEnergyInfoEvent");
        // Clears the guard first, so the energy button accepts new taps even before the UI update
        // runs.
        _energyGetting = false;
        _handler.post(() -> onEnergyUi(event));
    }

    private void onEnergyUi(DeviceEnergyInfoEvent event) {
        if (event != null) {
            // A negative percent is shown as "-" instead of a number.
            if (event.percent < 0) {
                viewBinding.tvEnergy.setText("-");
            } else {
                viewBinding.tvEnergy.setText(event.percent + "%");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFecRtmpAddUrl(FecRtmpAddUrlEvent event) {
        runOnUiThread(() -> onFecRtmpAddUrlUi(event));
    }

    /**
     * Answers a push-URL add from the resume button, the start-failed retry or restoreLive. The
     * loading dialog closes in every case. Status 1 with a competition id reports status 1 to the
     * server and starts playback.
     */
    private void onFecRtmpAddUrlUi(FecRtmpAddUrlEvent event) {
        dismissLoadingDialog();
        if (event != null && !TextUtils.isEmpty(_recordInfoBean.live_cid)) {
            AppTrace.d(TAG, "FecRtmpAddUrl   开启直播 " + event.status);
            if (event.status == 1) {
                ApiUtil.updateLiveStatus(_recordInfoBean.live_cid, pushUrl, thirdPlatform, 1);
                startPlayIfReady();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFecRtmpRemoveAllUrl(FecRtmpRemoveAllUrlEvent event) {
        AppTrace.d(TAG, "onFecRtmpRemoveAllUrl");
        runOnUiThread(() -> onFecRtmpRemoveAllUrlUi(event));
    }

    /**
     * Status 1 funnels into onLiveStatusResultEvent as a not-living result; any other status
     * re-queries the record status. _stopRecording then chooses between stopping the recording and
     * reporting 2, or only pausing and reporting 3.
     */
    private void onFecRtmpRemoveAllUrlUi(FecRtmpRemoveAllUrlEvent event) {
        if (event != null) {
            AppTrace.t(TAG, "onFecRtmpRemoveAllUrl 直播已关闭 ");
            if (event.status == 1) {
                EventBus.getDefault().post(new LiveStatusResultEvent(0, null));
            } else {
                DeviceApiManager.sendCommand(new RecordStatusRequestBean());
            }
            if (_stopRecording) {
                AppTrace.t(TAG, "停止录制");
                DeviceApiManager.sendCommand(new RecordStopRequestBean());
                _stopRecording = false;
                ApiUtil.updateLiveStatus(_recordInfoBean.live_cid, pushUrl, thirdPlatform, 2);
            } else {
                dismissLoadingDialog();
                ApiUtil.updateLiveStatus(_recordInfoBean.live_cid, pushUrl, thirdPlatform, 3);
            }
        }
    }

    /**
     * Uses the default thread mode, so it runs on the posting thread; the UI part is therefore
     * moved with runOnUiThread. The handling mirrors onFecRtmpRemoveAllUrlUi.
     */
    @Subscribe
    public void onFecRtmpRemoveUrl(FecRtmpRemoveUrlEvent event) {
        AppTrace.d(TAG, "onFecRtmpRemoveUrl");
        runOnUiThread(() -> onFecRtmpRemoveUrlUi(event));
    }

    private void onFecRtmpRemoveUrlUi(FecRtmpRemoveUrlEvent event) {
        if (event != null) {
            AppTrace.t(TAG, "onFecRtmpRemoveUrl 直播已关闭 ");
            if (event.status == 1) {
                EventBus.getDefault().post(new LiveStatusResultEvent(0, null));
            } else {
                DeviceApiManager.sendCommand(new RecordStatusRequestBean());
            }
            if (_stopRecording) {
                AppTrace.t(TAG, "停止录制");
                DeviceApiManager.sendCommand(new RecordStopRequestBean());
                _stopRecording = false;
                ApiUtil.updateLiveStatus(_recordInfoBean.live_cid, pushUrl, thirdPlatform, 2);
            } else {
                dismissLoadingDialog();
                ApiUtil.updateLiveStatus(_recordInfoBean.live_cid, pushUrl, thirdPlatform, 3);
            }
        }
    }

    private void onStorageUi(DeviceStorageInfoEvent event) {
        if (event != null && event.storageBean != null) {
            updateStorageInfo(event.storageBean);
        }
    }

    private void onDeviceUsageEvent(DeviceUsageInfoEvent event) {
        if (event != null && event.deviceUsageInfo != null) {
            updateDeviceUsage(event.deviceUsageInfo);
        }
    }

    /**
     * Shows temperature, battery (negative as "-"), charging icon and storage. setBounds is
     * required because setCompoundDrawables draws with the bounds already on the drawable, and a
     * freshly loaded drawable has none.
     */
    public void updateDeviceUsage(DeviceUsageInfo usageInfo) {
        deviceUsage = usageInfo;
        if (usageInfo != null) {
            viewBinding.tvTemp.setText(String.format("%d°C", usageInfo.temperature));
            if (deviceUsage.energy >= 0) {
                viewBinding.tvEnergy.setText(deviceUsage.energy + "%");
            } else {
                viewBinding.tvEnergy.setText("-");
            }
            Drawable drawable = getDrawable(deviceUsage.charging == 1 ? R.mipmap.energy_charging : R.mipmap.energy);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            viewBinding.tvEnergyLabel.setCompoundDrawables(drawable, null, null, null);
            updateStorageInfo(deviceUsage.storage);
        }
    }

    /**
     * Total is truncated to whole GiB, so 62.5 GiB shows as 62G. Used space above 1024 MiB is
     * shown in GiB: 1.5 GiB gives 1.5G and 12 GiB gives 12G. Smaller amounts are shown in MiB, so
     * 300 MiB gives 300.00M. Example result: 1.5G/62G.
     */
    private void updateStorageInfo(StorageBean storage) {
        String total = String.format("%dG", (int) (storage.total / 1024L / 1024L / 1024L));
        long used = storage.used;
        String usedText;
        if (used / 1024L / 1024L > 1024L) {
            double usedGb = used * 1.0 / 1024.0 / 1024.0 / 1024.0;
            usedText = usedGb > 10.0 ? String.format("%dG", (int) usedGb) : String.format("%.1fG", usedGb);
        } else {
            usedText = String.format("%.2fM", used * 1.0 / 1024.0 / 1024.0);
        }
        viewBinding.tvStorageInfo.setText(String.format("%s/%s", usedText, total));
    }

    /**
     * Prompts only when the device info is known, the camera is on Wi-Fi or Ethernet, no prompt
     * was shown today (unless Constants forces the check) and the server version code is higher
     * than the device's.
     */
    private boolean checkOtaUpdate() {
        DeviceInfo deviceInfo = DeviceManager.getDeviceInfo();
        if (deviceInfo == null) {
            return false;
        }
        if (!DeviceManager.isWifiActive() && !DeviceManager.isEthernetActive())
            return false;
        long lastOpTime = PrefsUtil.getInstance().getLastOtaPromptTime(deviceInfo.device_id);
        if (!Constants.shouldCheckOTAAlways() && TimeUtil.isToday(lastOpTime)) {
            // 当天已经提示, 忽略.
            return false;
        }
        OTAVersionInfo otaInfo = DeviceManager.getOtaVersion();
        if (otaInfo != null && otaInfo.getVersionCode() > deviceInfo.ota_version_code) {
            if (otaDialog != null && otaDialog.isShowing()) {
                otaDialog.dismiss();
            }
            otaDialog = null;
            otaDialog = new OtaUpgradeDialog(this, otaInfo);
            otaDialog.setZOrder(8000);
            otaDialog.setListener(new OtaUpgradeDialog.UpgradeListener() {
                @Override
                public void onInstallConfirmed() {
                    // Resetting the stored time to 0 and clearing cached versions makes the next
                    // check prompt again. The connection is then reset and the page closed for the
                    // upgrade.
                    PrefsUtil.getInstance().saveLastOtaPromptTime(deviceInfo.device_id, 0);
                    DeviceManager.clearOtaVersions();
                    if (otaDialog != null && otaDialog.isShowing()) {
                        otaDialog.dismiss();
                    }
                    DeviceApiManager.resetConnection();
                    finish();
                }

                @Override
                public void onCancel() {
                    if (otaDialog != null && otaDialog.isShowing()) {
                        otaDialog.dismiss();
                    }
                }
            });
            dialogStack.push(otaDialog);
            // Stores the prompt time, which is what limits the prompt to once per day.
            PrefsUtil.getInstance().saveLastOtaPromptTime(deviceInfo.device_id, System.currentTimeMillis());
            return true;
        }
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAutoUploadStatusEvent(AutoUploadStatusEvent event) {
        if (event.uploading) {
            showDismissStop();
        }
    }

    /**
     * Each ISP key is applied on its own, and a value that is not an integer is skipped without
     * affecting the others. Brightness updates both brightness sliders.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSettingsGot(WeldarelSettingsExEvent event) {
        if (event.has("isp.0.adjustment:brightness")) {
            try {
                int brightness = Integer.parseInt(event.get("isp.0.adjustment:brightness"));
                viewBinding.tvBrightness.setText(String.valueOf(brightness));
                viewBinding.sliderBrightness.setProgress(brightness);
                viewBinding.tvBrightness2.setText(String.valueOf(brightness));
                viewBinding.sliderBrightness2.setProgress(brightness);
            } catch (NumberFormatException ignored) {
            }
        }

        if (event.has("isp.0.adjustment:saturation")) {
            try {
                int saturation = Integer.parseInt(event.get("isp.0.adjustment:saturation"));
                viewBinding.tvSaturation.setText(String.valueOf(saturation));
                viewBinding.sliderSaturation.setProgress(saturation);
            } catch (NumberFormatException ignored) {
            }
        }

        if (event.has("isp.0.adjustment:contrast")) {
            try {
                int contrast = Integer.parseInt(event.get("isp.0.adjustment:contrast"));
                viewBinding.tvContrast.setText(String.valueOf(contrast));
                viewBinding.sliderContrast.setProgress(contrast);
            } catch (NumberFormatException ignored) {
            }
        }

        if (event.has("isp.0.adjustment:hue")) {
            try {
                int hue = Integer.parseInt(event.get("isp.0.adjustment:hue"));
                viewBinding.tvHue.setText(String.valueOf(hue));
                viewBinding.sliderHue.setProgress(hue);
            } catch (NumberFormatException ignored) {
            }
        }

        if (event.has("isp.0.adjustment:sharpness")) {
            try {
                int sharpness = Integer.parseInt(event.get("isp.0.adjustment:sharpness"));
                viewBinding.tvSharpness.setText(String.valueOf(sharpness));
                viewBinding.sliderSharpness.setProgress(sharpness);
            } catch (NumberFormatException ignored) {
            }
        }
    }

    /**
     * The start-up reply removes the 20 s timeout armed in initView before the result is handled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRkipcStart(RkIpcEvent event) {
        _handler.removeCallbacks(checkTimeoutRunnable);
        runOnUiThread(() -> onRkipcStarted(event));
    }

    /**
     * Uses the default thread mode and only replaces the record info, so the next share or fetch
     * uses the new competition id.
     */
    @Subscribe
    public void onRecordInfo(RecordStartEvent event) {
        if (event != null) {
            _recordInfoBean = event.getRecordInfoBean();
            AppTrace.d(
                    TAG,
                    "RecordStartEvent got, _recordInfoBean updated, competition id: "
                    + _recordInfoBean.live_cid
            );
        }
    }

    /**
     * Status 1 moves on to the record-status request with a fresh 20 s timeout; if the send fails,
     * the progress dialog closes. Any other status only shows the failure toast.
     */
    private void onRkipcStarted(RkIpcEvent event) {
        if (event != null) {
            if (event.status == 1) {
                AppTrace.d(TAG, "onRkipc服务已开启，检查录制状态");
                if (DeviceApiManager.sendCommand(new RecordStatusRequestBean())) {
                    _handler.postDelayed(checkTimeoutRunnable, 20000);
                } else {
                    DialogUtil.dismissDialog();
                    showDisconnectToast();
                }
            } else {
                ToastUtil.s(rkipcFailMessage);
            }
        }
    }

    /**
     * The second half of the restart started from the restart dialog. It closes the "restarting"
     * dialog, and when the stop succeeded it sends the start command again, which leads back
     * through onRkipcStart.
     */
    private static void onRkipcStopUi(RkIpcStopEvent event) {
        DialogUtil.dismissDialog();

        if (event != null) {
            if (event.status == 1) {
                // Stopped - start again
                if (!DeviceApiManager.sendCommand(new RkipcStartRequestBean())) {
                    AppTrace.d(TAG, "启动rkipc命令发送失败");
                }
            } else {
                AppTrace.d(TAG, "rkipc 停止异常状态返回");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRkipcStop(RkIpcStopEvent event) {
        AppTrace.d(TAG, "onRkipcStop");
        if (_handler != null) {
            _handler.post(() -> onRkipcStopUi(event));
        }
    }

    /**
     * Any settings acknowledgement ends the loading state and cancels the pending timeout from the
     * slider or reset request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSettingsUpdated(WeldarelSettingsExUpdateEvent event) {
        dismissLoading();
        _handler.removeCallbacks(checkTimeoutRunnable);
    }

    /**
     * Does not read the event's content. The label and toast come from the mode already written
     * into recordStatus when the toggle was sent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetTrainingMode(SetTrainingModeEvent event) {
        dismissLoading();
        updateVideoControls();
        ToastUtil.s(String.format(getString(R.string.switch_mode_to), getString(isTrainingModeActive() ? R.string.camera_mode_type_training : R.string.camera_mode_type_normal)));
    }

    /**
     * Returns false in three cases. With no usage data it shows a toast. At 2 GiB free or less it
     * shows the blocking dialog; at 5 GiB or less, the warning. Example: 3 GiB free shows the
     * warning and blocks this tap, and the user must choose "manage later" and tap again.
     */
    private boolean hasEnoughStorage() {
        if (deviceUsage == null && DeviceUsagePoller.getInstance().getDeviceUsageInfo() == null) {
            // Camera not ready... Can't record
            ToastUtil.s(getString(R.string.cannot_record_because_camera_not_ready));
            return false;
        }
        long freeSpace = deviceUsage != null ? deviceUsage.storage.free : DeviceUsagePoller.getInstance().getDeviceUsageInfo().storage.free;
        if (freeSpace <= 2147483648L) {
            // Less than 2G. Can't record
            showStorageDialog(true);
            return false;
        } else if (freeSpace <= 5368709120L) {
            // Less than 5G, Give reminder
            showStorageDialog(false);
            return false;
        }
        return true;
    }

    /**
     * A critical dialog cannot be cancelled and offers only storage management. The warning can be
     * dismissed, and "manage later" sets lowStorageDismissed.
     */
    private void showStorageDialog(boolean isCritical) {
        if (storageDialog != null && storageDialog.isShowing())
            return;

        storageDialog = new ModalDialog(this);
        // Add "Storage" button
        storageDialog.setPositiveButton(getString(R.string.storage_management), new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                openStorageManagement();
                return true;
            }
        });

        if (isCritical) {
            storageDialog.setMessage(getString(R.string.cannot_record_because_no_storage));
            storageDialog.setCancelable(false);
            storageDialog.hideNegativeButton();
        } else {
            storageDialog.setMessage(getString(R.string.cannot_record_because_low_storage));
            storageDialog.setCancelable(true);
            storageDialog.setNegativeButton(getString(R.string.manage_later), new ClickGuard.GuardedOnClickListener() {
                @Override
                public boolean onClicked() {
                    if (storageDialog != null && storageDialog.isShowing())
                        storageDialog.dismiss();
                    // Mark storage warning as dismissed
                    lowStorageDismissed = true;
                    return true;
                }
            });
        }

        storageDialog.show();
    }

    private void openStorageManagement() {
        CameraVideoListActivity.start(this);
    }

    /**
     * Stops the stream the same way the stop button does, then tells the user why.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecordStoppedOnLowStorage(RecordStoppedOnLowStorageEvent event) {
        // Stop recording
        stopLive();
        // Shown "record stopped on low storage warning"
        showRecordStoppedOnLowStorage();
    }

    private void showRecordStoppedOnLowStorage() {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        alertDialog = null;
        alertDialog = new ModalDialog(this);
        alertDialog.setMessage(getString(R.string.info_record_stopped_on_low_storage));
        alertDialog.setPositiveButton(getString(R.string.ok), new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                return true;
            }
        });
        alertDialog.show();
    }

    /**
     * The panel toggles from its button, and a tap on the panel container itself hides it.
     */
    private void toggleIspSettings(View v) {
        viewBinding.ispSettingsContainer.setVisibility(viewBinding.ispSettingsContainer.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
    }

    private void hideIspSettings(View v) {
        viewBinding.ispSettingsContainer.setVisibility(View.GONE);
    }

    /**
     * Closes any showing loading dialog before a new one is created, so only one is up at a time.
     */
    private void showLoadingDialog(String message) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }

        loadingDialog = new BluetoothLoadingDialog(this);
        loadingDialog.setMessage(message);
        loadingDialog.show();
    }

    private void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }

    /**
     * One shared instance is posted by every request. Handler.removeCallbacks removes all pending
     * posts of a runnable, so any reply cancels every outstanding timeout at once.
     */
    Runnable checkTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            DialogUtil.dismissDialog();
            ToastUtil.s(requestTimeoutMessage);
        }
    };

    private void onCommentaryPrepared(IMediaPlayer mp) {
        AppTrace.d(TAG, "带解说直播 onPrepared");
        viewBinding.loading.getRoot().setVisibility(View.GONE);
    }

    /**
     * Info code 334 from the commentary player releases and hides the main player, leaving the
     * commentary feed as the one shown. From then on, the main player's visibility tells the error
     * handlers which feed is active.
     */
    private boolean onCommentaryInfo(IMediaPlayer mp, int what, int extra) {
        AppTrace.t(TAG, "带解说直播状态 onInfo - what: " + what + ", extra: " + extra);
        switch (what) {
            case 334:
                if (viewBinding.player.getVisibility() == View.VISIBLE) {
                    viewBinding.player.release(false);
                    viewBinding.player.setRender(CmoIjkVideoView.RENDER_SURFACE_VIEW);
                    viewBinding.player.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * While the main player is still shown, a commentary error only schedules one retry 5 s later,
     * replacing any pending one. Once the commentary feed is the visible stream, its errors
     * trigger the same diagnosis as onPlayerError.
     */
    private boolean onCommentaryError(IMediaPlayer mp, int framework_err, int impl_err) {
        AppTrace.t(TAG, "带解说直播错误 onError - framework error: " + framework_err + ", impl error: " + impl_err);

        if (viewBinding.player.getVisibility() == View.VISIBLE) {
            AppTrace.t(TAG, "5秒后重新开始探测解说流");
            _handler.removeCallbacks(retryProbeRunnable);
            _handler.postDelayed(retryProbeRunnable, 5000);
        } else {
            viewBinding.loading.getRoot().setVisibility(View.GONE);
            // 显示弹窗提示无网状态
            if (NoNetworkDialog.showIfNoNetwork(this))
                return false;

            if (!TextUtils.isEmpty(pushUrl)) {
                if (errorDialog == null || !errorDialog.isShowing()) {
                    _recordCheckRunning = true;

                    queryNetStatus();
                    // fec和rtmp推流状态
                    checkRecordStatus();
                }
            }
        }
        return false;
    }
    private void showRestartCameraDialog() {
        // Built once and reshown later. "Retry" checks the connection and sends
        // RkipcStopRequestBean; onRkipcStopUi then starts the service again.
        if(restartDialog == null) {
            restartDialog = new ModalDialog(this);
            restartDialog.setMessage(getString(R.string.restart_camera_on_live_stream_exception));
            restartDialog.setNegativeButton(getString(R.string.cancel), new ClickGuard.GuardedOnClickListener() {
                @Override
                public boolean onClicked() {
                    if (restartDialog != null && restartDialog.isShowing()) {
                        restartDialog.dismiss();
                    }
                    return true;
                }
            });
            restartDialog.setPositiveButton(getString(R.string.retry), new ClickGuard.GuardedOnClickListener() {
                @Override
                public boolean onClicked() {
                    if (restartDialog != null && restartDialog.isShowing()) {
                        restartDialog.dismiss();
                    }
                    if (!DeviceApiManager.isConnected()) {
                        showDisconnectDialog();
                        return true;
                    }

                    if (DeviceApiManager.sendCommand(new RkipcStopRequestBean())) {
                        DialogUtil.showDialog(getString(R.string.loading_restart_rkipc));
                    }
                    return true;
                }
            });
            restartDialog.show();
        } else {
            if(!restartDialog.isShowing()) {
                restartDialog.show();
            }
        }
    }

    // Fetch the play URLs of the current competition
    private void fetchLivePlayUrl() {
        // Runs a chain of server calls. It first gets the competition's live data, then either the
        // third-party platform's URLs, or the plain pull URL followed by the commentary push and
        // pull URLs when needed. A missing id or network ends the chain at once, and every branch
        // ends in finishLiveFetch.
        pullState = new PullState();
        if (TextUtils.isEmpty(_recordInfoBean.live_cid)) {
            pullState.errorMessage = "没有比赛id";
            finishLiveFetch();
            return;
        }
        if (!NetUtil.isConnectedAvailableNetwork()) {
            pullState.errorMessage = getString(R.string.error_network_error);
            finishLiveFetch();
            return;
        }
        ApiUtil.getCompetitionLive(_recordInfoBean.live_cid, new ApiCallback<HmCompetitionLive>() {
            @Override
            public void onFail(String code, String message) {
                AppTrace.d(TAG, "getCompetitionLive fail: code=" + code + ", message=" + message);
                pullState.errorMessage = message;
                finishLiveFetch();
            }

            @Override
            public void onSuccess(HmCompetitionLive live) {
                pullState.competitionLive = live;
                // The server's data overwrites commentary and thirdParty, which decide both the
                // branch taken and whether finishLiveFetch waits for a commentary pull URL.
                commentary = live.commentate == 1;
                thirdParty = !TextUtils.isEmpty(live.livePlatformId);
                try {
                    thirdPlatform = Integer.parseInt(live.livePlatformType);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                runOnUiThread(() -> updateCommentaryVisibility());
                if (thirdParty) {
                    fetchLivePlatformUrl();
                } else {
                    fetchPullUrlWithoutCommentary();
                }
            }

            @Override
            public void onFinish() {
            }
        });
    }

    private void fetchLivePlatformUrl() {
        ApiUtil.getLivePlatform(pullState.competitionLive.livePlatformId, new ApiCallback<HmLivePlatform>() {
            @Override
            public void onFail(String code, String message) {
                AppTrace.d(TAG, "getLivePlatform fail: code=" + code + ", message=" + message);
                pullState.errorMessage = message;
            }

            @Override
            public void onSuccess(HmLivePlatform platform) {
                // Third-party platforms supply both addresses in one reply; finishLiveFetch is
                // called from onFinish, not from onFail or onSuccess.
                pullUrl = platform.pullStreamAddress;
                pushUrl = platform.pushStreamAddress;
            }

            @Override
            public void onFinish() {
                finishLiveFetch();
            }
        });
    }

    private void fetchPullUrlWithoutCommentary() {
        ApiUtil.getPullStreamWithoutCommentary(_recordInfoBean.live_cid, new ApiCallback<PullStreamAddrBean>() {
            @Override
            public void onFail(String code, String message) {
                AppTrace.d(TAG, "getPullStreamUrlWithoutCommentary fail: code=" + code + ", message=" + message);
                pullState.errorMessage = message;
                finishLiveFetch();
            }

            @Override
            public void onSuccess(PullStreamAddrBean bean) {
                pullUrl = bean.data;
                fetchCommentaryPushUrl();
            }

            @Override
            public void onFinish() {
            }
        });
    }

    private void fetchCommentaryPushUrl() {
        HmCompetitionLive live = pullState.competitionLive;
        // The commentary push request is skipped when there is no commentary or the URL is already
        // known; the chain then moves straight to the pull step.
        if (live != null && live.commentate == 1 && TextUtils.isEmpty(pushCommentaryUrl)) {
            ApiUtil.getPushStreamWithCommentary(pullState.competitionLive.competitionId, new ApiCallback<PullStreamAddrBean>() {
                @Override
                public void onFail(String code, String message) {
                    AppTrace.d(TAG, "fetchLiveUrlStep4_getCommentaryPushUrl fail: code=" + code + ", message=" + message);
                    pullState.errorMessage = message;
                    finishLiveFetch();
                }

                @Override
                public void onSuccess(PullStreamAddrBean bean) {
                    pushCommentaryUrl = bean.data;
                    fetchCommentaryPullUrl();
                }

                @Override
                public void onFinish() {
                }
            });
        } else {
            fetchCommentaryPullUrl();
        }
    }

    private void fetchCommentaryPullUrl() {
        HmCompetitionLive live = pullState.competitionLive;
        if (live != null && live.commentate == 1 && TextUtils.isEmpty(pullCommentaryUrl)) {
            // The password variant is used only when the live password is enabled and stored.
            if (PrefsUtil.getInstance().isLivePasswordEnabled() && !TextUtils.isEmpty(PrefsUtil.getInstance().getLivePassword())) {
                ApiUtil.getPullStreamWithCommentaryPassword(pullState.competitionLive.competitionId, PrefsUtil.getInstance().getLivePassword(), new ApiCallback<PullStreamAddrBean>() {
                    @Override
                    public void onFail(String code, String message) {
                        pullState.errorMessage = message;
                        AppTrace.d(TAG, "getPullStreamUrlWithCommentaryPassword fail: code=" + code + ", message=" + message);
                    }

                    @Override
                    public void onSuccess(PullStreamAddrBean bean) {
                        pullCommentaryUrl = bean.data;
                    }

                    @Override
                    public void onFinish() {
                        finishLiveFetch();
                    }
                });
            } else {
                ApiUtil.getPullStreamWithCommentary(pullState.competitionLive.competitionId, new ApiCallback<PullStreamAddrBean>() {
                    @Override
                    public void onFail(String code, String message) {
                        AppTrace.d(TAG, "getPullStreamUrlWithCommentary fail: code=" + code + ", message=" + message);
                        pullState.errorMessage = message;
                    }

                    @Override
                    public void onSuccess(PullStreamAddrBean bean) {
                        pullCommentaryUrl = bean.data;
                    }

                    @Override
                    public void onFinish() {
                        finishLiveFetch();
                    }
                });
            }
        } else {
            finishLiveFetch();
        }
    }

    private void finishLiveFetch() {
        if (!TextUtils.isEmpty(pullState.errorMessage)) {
            ToastUtil.s(pullState.errorMessage);
        } else if (!TextUtils.isEmpty(pullUrl) && (!commentary || !TextUtils.isEmpty(pullCommentaryUrl))) {
            // Clearing the flag here means a later normal live-status reply is not taken as a
            // diagnosis. If there was no error but a URL is still missing, nothing happens.
            _recordCheckRunning = false;
            runOnUiThread(this::startPlay);
        }
    }

    // Restore a paused live stream: fetch the push URLs and re-add them to the camera
    private void restoreLive() {
        // Rebuilds the push URLs for a paused stream in the same shape as fetchLivePlayUrl. A
        // third-party platform gives its push address directly; otherwise the plain push URL is
        // fetched and then, for commentary, the commentary push URL. It ends in startRestoredPush,
        // whose success comes back through onFecRtmpAddUrl.
        DialogUtil.showDialog("正在恢复直播");
        restoreState = new RestoreState();
        if (TextUtils.isEmpty(_recordInfoBean.live_cid)) {
            restoreState.errorMessage = "没有比赛id";
            finishRestore();
            return;
        }
        ApiUtil.getCompetitionLive(_recordInfoBean.live_cid, new ApiCallback<HmCompetitionLive>() {
            @Override
            public void onFail(String code, String message) {
                AppTrace.d(TAG, "getCompetitionLive fail: code=" + code + ", message=" + message);
                restoreState.errorMessage = message;
                finishRestore();
            }

            @Override
            public void onSuccess(HmCompetitionLive live) {
                restoreState.competitionLive = live;
                commentary = live.commentate == 1;
                thirdParty = !TextUtils.isEmpty(live.livePlatformId);
                try {
                    thirdPlatform = Integer.parseInt(live.livePlatformType);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                runOnUiThread(() -> updateCommentaryVisibility());
                if (thirdParty) {
                    restoreLivePlatformPushUrl();
                } else {
                    restorePushUrl();
                }
            }

            @Override
            public void onFinish() {
            }
        });
    }

    private void restoreLivePlatformPushUrl() {
        ApiUtil.getLivePlatform(restoreState.competitionLive.livePlatformId, new ApiCallback<HmLivePlatform>() {
            @Override
            public void onFail(String code, String message) {
                AppTrace.d(TAG, "getLivePlatform fail: code=" + code + ", message=" + message);
                restoreState.errorMessage = message;
                finishRestore();
            }

            @Override
            public void onSuccess(HmLivePlatform platform) {
                pushUrl = platform.pushStreamAddress;
                startRestoredPush();
            }

            @Override
            public void onFinish() {
            }
        });
    }

    private void restorePushUrl() {
        ApiUtil.getPushStreamWithoutCommentary(_recordInfoBean.live_cid, new ApiCallback<PullStreamAddrBean>() {
            @Override
            public void onFail(String code, String message) {
                AppTrace.d(TAG, "getPushStreamWithoutCommentary fail: code=" + code + ", message=" + message);
                restoreState.errorMessage = "获取推流地址失败, 无法恢复直播";
                finishRestore();
            }

            @Override
            public void onSuccess(PullStreamAddrBean bean) {
                pushUrl = bean.data;
                restoreCommentaryPushUrl();
            }

            @Override
            public void onFinish() {
            }
        });
    }

    private void restoreCommentaryPushUrl() {
        HmCompetitionLive live = restoreState.competitionLive;
        // competitionLive is always set here, because this step runs only from the success
        // callback that stored it.
        if (live.commentate == 1) {
            ApiUtil.getPushStreamWithCommentary(live.competitionId, new ApiCallback<PullStreamAddrBean>() {
                @Override
                public void onFail(String code, String message) {
                    AppTrace.d(TAG, "getPushStreamWithCommentary fail: code=" + code + ", message=" + message);
                    restoreState.errorMessage = message;
                    finishRestore();
                }

                @Override
                public void onSuccess(PullStreamAddrBean bean) {
                    pushCommentaryUrl = bean.data;
                    startRestoredPush();
                }

                @Override
                public void onFinish() {
                }
            });
        } else {
            startRestoredPush();
        }
    }

    private void startRestoredPush() {
        if (DeviceApiManager.sendCommand(new FecRtmpAddUrlRequestBean(pushUrl))) {
            runOnUiThread(() -> showLoadingDialog(getString(R.string.loading_live_ready)));
        } else {
            String offlineMessage = getString(R.string.info_bluetooth_offline);
            // A failed send is reported as a network or Bluetooth problem depending on
            // Constants.ACCESS_MODEL.
            restoreState.errorMessage = Constants.ACCESS_MODEL == 1 ? getString(R.string.info_network_disconnect) : offlineMessage;
        }
        // Runs whether or not the command went out, so the "restoring" dialog always closes here.
        // The loading dialog shown on success stays until onFecRtmpAddUrl.
        finishRestore();
    }

    private void finishRestore() {
        DialogUtil.dismissDialog();
        if (!TextUtils.isEmpty(restoreState.errorMessage)) {
            ToastUtil.s(restoreState.errorMessage);
        }
    }

    public int dpToPx(float dp) {
        Resources r = getResources();
        // Adds 0.5 before truncating to round to the nearest pixel. For example, 90 dp at density
        // 2.0 gives 180.5, which becomes 180.
        return (int) (dp * r.getDisplayMetrics().density + 0.5F);
    }

    /**
     * Result holder for one fetchLivePlayUrl chain. The URLs themselves go into the activity's
     * fields.
     */
    public static final class PullState {
        public HmCompetitionLive competitionLive;
        public String errorMessage;
    }

    /**
     * Result holder for one restoreLive chain, read by finishRestore.
     */
    public static final class RestoreState {
        public HmCompetitionLive competitionLive;
        public String errorMessage;
    }
}
