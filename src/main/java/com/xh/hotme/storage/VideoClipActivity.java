/*
 * Drives a screen that starts and follows a video clipping job running on a connected device. It
 * sends command beans through DeviceApiManager and reacts to the EventBus events the device sends
 * back. On start it asks for the current job status behind a loading dialog, and onStateEvent maps
 * the reply to a screen state. From the settings panel the user sends a start command;
 * onStartEvent and onPostProcProgress then switch to processing and request progress once a second
 * until the device reports -1. The integer field state selects which bound panel refreshState
 * shows, so each place that calls refreshState sets state first.
 */
package com.xh.hotme.storage;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.xh.hotme.R;
import com.xh.hotme.base.BaseActivity;
import com.xh.hotme.base.Dismissible;
import com.xh.hotme.bluetooth.bean.PostProcProgressRequestBean;
import com.xh.hotme.bluetooth.bean.PostProcStartRequestBean;
import com.xh.hotme.bluetooth.bean.PostProcStatusRequestBean;
import com.xh.hotme.bluetooth.event.PostProcProgressEvent;
import com.xh.hotme.bluetooth.event.PostProcStartEvent;
import com.xh.hotme.bluetooth.event.PostProcStateEvent;
import com.xh.hotme.databinding.ActivityVideoClipBinding;
import com.xh.hotme.databinding.LayoutVideoClipEmptyBinding;
import com.xh.hotme.databinding.LayoutVideoClipFailBinding;
import com.xh.hotme.databinding.LayoutVideoClipFinishBinding;
import com.xh.hotme.databinding.LayoutVideoClipProcessBinding;
import com.xh.hotme.databinding.LayoutVideoClipSettingBinding;
import com.xh.hotme.databinding.LayoutVideoClipWaitBinding;
import com.xh.hotme.utils.AppTrace;
import com.xh.hotme.utils.BaseAppUtil;
import com.xh.hotme.utils.ClickGuard;
import com.xh.hotme.utils.ToastUtil;
import com.xh.hotme.widget.BluetoothLoadingDialog;

import api.DeviceApiManager;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 视频裁剪
 */
@Dismissible
public class VideoClipActivity extends BaseActivity<ActivityVideoClipBinding> {

    /**
     * All six panel bindings are bound to the same root view, so the panels share one layout and
     * only their visibility changes.
     */
    private LayoutVideoClipEmptyBinding emptyBinding;
    private LayoutVideoClipWaitBinding waitBinding;
    private LayoutVideoClipSettingBinding settingBinding;
    private LayoutVideoClipProcessBinding processBinding;
    private LayoutVideoClipFailBinding failBinding;
    private LayoutVideoClipFinishBinding finishBinding;

    /**
     * Screen state code read by refreshState and requestProgress.
     */
    private int state;
    /**
     * Threshold stored as a fraction; the settings field takes a percent, so typing 95 stores
     * 0.95.
     */
    private float threshold;
    /**
     * Clip length in milliseconds, kept so the retry button can resend the last start command.
     */
    private long duration;

    private BluetoothLoadingDialog loadingDialog;
    /**
     * While true, an error status from the device opens the settings panel instead of the failure
     * panel; it becomes false once the user sends a start command from settings.
     */
    private boolean settingOnError = true;


    /**
     * Set from the type extra; a value of 1 makes onDestroy reset the device connection.
     */
    private int launchType = 0;

    private int clipType = 2; // 裁剪类型: 1:AI 2:手动打点

    /**
     * Posted 20 seconds after the status query so the loading dialog closes even when no status
     * event arrives.
     */
    private final Runnable queryStatusTask = () -> dismissConnectingDialogSafely();
    /**
     * Re-posted after start and progress events; it sends a request only while state is 3, so the
     * loop stops once the state changes.
     */
    private final Runnable progressPollTask = () -> requestProgressSafely();
    // 0:空 1:等待执行 2:设置 3:进行中 4:完成 5:错误 6:结束


    @Override
    public void initData() {
        // Extras come from launch(); missing ones fall back to type 0 and clip type 2 (manual
        // dotting).
        if (getIntent() != null) {
            launchType = getIntent().getIntExtra("type", 0);
            clipType = getIntent().getIntExtra("clip_type", 2);
        }
        // 设置对应的分析类型
        if (clipType == 2) {
            // Manual dotting uses no threshold, so its input and label are hidden; clip type
            // values other than 0, 1 and 2 leave these views as the layout defines them.
            settingBinding.etNumber.setVisibility(View.GONE);
            settingBinding.tvThreshold.setVisibility(View.GONE);
            settingBinding.btnStartPostProc.setText(getString(R.string.btn_start_video_clip_manual_dotting));
        } else if (clipType == 1) {
            settingBinding.etNumber.setVisibility(View.VISIBLE);
            settingBinding.tvThreshold.setVisibility(View.VISIBLE);
            settingBinding.btnStartPostProc.setText(getString(R.string.btn_start_video_clip_ai));
        } else if (clipType == 0) {
            settingBinding.etNumber.setVisibility(View.VISIBLE);
            settingBinding.tvThreshold.setVisibility(View.VISIBLE);
            settingBinding.btnStartPostProc.setText(getString(R.string.btn_start_video_clip));
        }


        // The timeout and dialog are set up only when the status command was sent; a failed send
        // leaves state unchanged and shows no dialog.
        if (DeviceApiManager.sendCommand(new PostProcStatusRequestBean(clipType))) {

            _handler.postDelayed(queryStatusTask, 20000);

            showConnectingDialog(getString(R.string.loading_video_clip_status));
        }
    }

    @Override
    public void initView() {
        viewBinding.titleBar.tvTitle.setText(getString(R.string.video_clip_title));
        viewBinding.titleBar.ivBack.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                finish();
                return true;
            }
        });

        emptyBinding = LayoutVideoClipEmptyBinding.bind(viewBinding.getRoot());
        waitBinding = LayoutVideoClipWaitBinding.bind(viewBinding.getRoot());
        settingBinding = LayoutVideoClipSettingBinding.bind(viewBinding.getRoot());
        processBinding = LayoutVideoClipProcessBinding.bind(viewBinding.getRoot());
        failBinding = LayoutVideoClipFailBinding.bind(viewBinding.getRoot());
        finishBinding = LayoutVideoClipFinishBinding.bind(viewBinding.getRoot());

        settingBinding.btnStartPostProc.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                // AI and combined modes read the threshold as a percent: 95 becomes 0.95 and
                // passes, while 150 becomes 1.5 and is rejected with a toast.
                if (clipType != 2) {
                    String strNumber = settingBinding.etNumber.getText().toString();
                    if (TextUtils.isEmpty(strNumber)) {
                        ToastUtil.s(getString(R.string.info_threshold_empty));
                        return true;
                    }
                    float typed = Float.parseFloat(strNumber) / 100;
                    if (typed > 1.0) {
                        ToastUtil.s(getString(R.string.info_threshold_format_error));
                        return true;
                    }
                    threshold = typed;
                }
                String strDuration = settingBinding.etVideoDuration.getText().toString();
                if (TextUtils.isEmpty(strDuration)) {
                    ToastUtil.s(getString(R.string.info_video_duration_empty));
                    return true;
                }
                // Duration is typed in seconds and must lie from 15 to 1800 (30 minutes); 30 is
                // stored as 30000 ms.
                long duration = Long.parseLong(strDuration);
                if (duration < 15 || duration > 30 * 60) {
                    ToastUtil.s(getString(R.string.info_video_duration_error));
                    return true;
                }
                // Manual dotting sends a fixed 0.95 threshold because its input is hidden.
                if (clipType == 2) threshold = 0.95f;
                VideoClipActivity.this.duration = duration * 1000;
                // The panel does not change here; it switches when the device replies with a
                // PostProcStartEvent.
                settingOnError = false;
                DeviceApiManager.sendCommand(new PostProcStartRequestBean(clipType, threshold, VideoClipActivity.this.duration));
                return true;
            }
        });
        processBinding.btnOk.setOnClickListener(this::onOkClicked);
        failBinding.btnStartPostProcAgain.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                //获取不到上一次设置，则进入设置界面
                if (threshold == 0 || duration == 0) {
                    // A zero threshold or duration means no usable earlier settings, so the user
                    // goes back to the settings panel; otherwise the last values are resent
                    // unchanged.
                    state = 2;
                    refreshState(0);
                } else {
                    DeviceApiManager.sendCommand(new PostProcStartRequestBean(clipType, threshold, duration));
                }
                return true;
            }
        });
        waitBinding.btnSetting.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                state = 2;
                refreshState(0);
                return true;
            }
        });

        // 初始默认为等待执行中
        state = 1;
        refreshState(0);

        // These defaults match the prefilled fields: 95 percent and 30 seconds, stored as 0.95 and
        // 30000 ms.
        threshold = 0.95f;
        duration = 30 * 1000;
        settingBinding.etNumber.setText("95");
        settingBinding.etVideoDuration.setText("30");
    }

    /**
     * Moves from the completed processing view (state 4) to the finish panel (state 6).
     */
    private void onOkClicked(View v) {
        state = 6;
        refreshState(0);
    }

    /**
     * Timer callbacks drop any throwable so an exception in a delayed run is not thrown on the
     * handler thread.
     */
    private void dismissConnectingDialogSafely() {
        try {
            dismissConnectingDialog();
        } catch (Throwable ignored) {
        }
    }

    private void requestProgressSafely() {
        try {
            requestProgress();
        } catch (Throwable ignored) {
        }
    }

    /**
     * Sends one progress request only while processing; a failed send is logged and nothing is
     * rescheduled, so polling pauses until another event arrives.
     */
    private void requestProgress() {
        if ((state != 3)) {
            return;
        }
        if (!DeviceApiManager.sendCommand(new PostProcProgressRequestBean())) {
            AppTrace.d(TAG, "send fail");
        }
    }

    /**
     * Shows one panel for the current state and updates the progress views; the progress argument
     * is used only in state 3. State 4 reuses the processing panel at 100% with the OK button, and
     * only state 6 shows the finish panel. Any other state value changes nothing.
     */
    private void refreshState(int progress) {
        if (state == 4) {
            finishBinding.layoutFinish.setVisibility(View.GONE);
            emptyBinding.layoutEmpty.setVisibility(View.GONE);
            waitBinding.layoutWait.setVisibility(View.GONE);
            processBinding.layoutProcessing.setVisibility(View.VISIBLE);
            settingBinding.layoutSetting.setVisibility(View.GONE);
            failBinding.layoutFail.setVisibility(View.GONE);

            processBinding.ivProcessState.setImageResource(R.mipmap.postproc_ok);
            processBinding.progressBar.setProgress(100);
            processBinding.tvProgress.setText("100%");
            processBinding.btnOk.setVisibility(View.VISIBLE);
            processBinding.tvStatus.setText(getString(R.string.info_video_clip_finish));
        } else if (state == 3) {
            finishBinding.layoutFinish.setVisibility(View.GONE);
            emptyBinding.layoutEmpty.setVisibility(View.GONE);
            waitBinding.layoutWait.setVisibility(View.GONE);
            processBinding.layoutProcessing.setVisibility(View.VISIBLE);
            settingBinding.layoutSetting.setVisibility(View.GONE);
            failBinding.layoutFail.setVisibility(View.GONE);

            processBinding.ivProcessState.setImageResource(R.mipmap.postproc_wait);
            processBinding.progressBar.setProgress(progress);
            processBinding.tvProgress.setText(progress + "%");
            processBinding.tvStatus.setText(getString(R.string.video_cliping));
        } else if (state == 1) {
            finishBinding.layoutFinish.setVisibility(View.GONE);
            emptyBinding.layoutEmpty.setVisibility(View.GONE);
            waitBinding.layoutWait.setVisibility(View.VISIBLE);
            processBinding.layoutProcessing.setVisibility(View.GONE);
            settingBinding.layoutSetting.setVisibility(View.GONE);
            failBinding.layoutFail.setVisibility(View.GONE);

            processBinding.progressBar.setProgress(0);
            processBinding.tvProgress.setText("0%");
        } else if (state == 2) {
            finishBinding.layoutFinish.setVisibility(View.GONE);
            emptyBinding.layoutEmpty.setVisibility(View.GONE);
            waitBinding.layoutWait.setVisibility(View.GONE);
            processBinding.layoutProcessing.setVisibility(View.GONE);
            settingBinding.layoutSetting.setVisibility(View.VISIBLE);
            failBinding.layoutFail.setVisibility(View.GONE);

            processBinding.progressBar.setProgress(0);
            processBinding.tvProgress.setText("0%");
        } else if (state == 0) {
            finishBinding.layoutFinish.setVisibility(View.GONE);
            emptyBinding.layoutEmpty.setVisibility(View.VISIBLE);
            waitBinding.layoutWait.setVisibility(View.GONE);
            processBinding.layoutProcessing.setVisibility(View.GONE);
            settingBinding.layoutSetting.setVisibility(View.GONE);
            failBinding.layoutFail.setVisibility(View.GONE);

            processBinding.progressBar.setProgress(0);
            processBinding.tvProgress.setText("0%");
        } else if (state == 5) {
            finishBinding.layoutFinish.setVisibility(View.GONE);
            emptyBinding.layoutEmpty.setVisibility(View.GONE);
            waitBinding.layoutWait.setVisibility(View.GONE);
            processBinding.layoutProcessing.setVisibility(View.GONE);
            settingBinding.layoutSetting.setVisibility(View.GONE);
            failBinding.layoutFail.setVisibility(View.VISIBLE);

            processBinding.progressBar.setProgress(0);
            processBinding.tvProgress.setText("0%");
        } else if (state == 6) {
            finishBinding.layoutFinish.setVisibility(View.VISIBLE);
            emptyBinding.layoutEmpty.setVisibility(View.GONE);
            waitBinding.layoutWait.setVisibility(View.GONE);
            processBinding.layoutProcessing.setVisibility(View.GONE);
            settingBinding.layoutSetting.setVisibility(View.GONE);
            failBinding.layoutFail.setVisibility(View.GONE);

            processBinding.progressBar.setProgress(0);
            processBinding.tvProgress.setText("0%");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Screens launched with type 1 reset the device connection when destroyed.
        if (launchType == 1) {
            DeviceApiManager.resetConnection();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPostProcProgress(PostProcProgressEvent event) {
        int progress = event.progress;
        // -1 means the job finished, so the pending poll is removed. Values from 0 to 100 update
        // the bar and schedule the next request a second later; any other value is ignored and
        // polling ends.
        if (progress == -1) {
            state = 4;
            refreshState(100);
            _handler.removeCallbacks(progressPollTask);
        } else if (progress >= 0 && progress <= 100) {
            state = 3;
            refreshState(progress);
            // Request progress again after one second
            _handler.postDelayed(progressPollTask, 1000);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStartEvent(PostProcStartEvent startEvent) {
        // Only a reply state of 1 counts as started; other values leave the screen as it was.
        if (startEvent.state == 1) {
            state = 3;
            refreshState(0);
            // Request progress after one second
            _handler.postDelayed(progressPollTask, 1000);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStateEvent(PostProcStateEvent stateEvent) {
        dismissConnectingDialog();
        // Lists are checked in the order error, ongoing, wait, so an error wins when several are
        // non-empty; if all are empty, the empty panel is shown.
        if (!stateEvent.postProcInfo.error.isEmpty()) {
            state = 5; // Error
            if (settingOnError) {
                state = 2;
            }
        } else if (!stateEvent.postProcInfo.ongoing.isEmpty()) {
            state = 3; // Ongoing
            // Request progress after one second
            _handler.postDelayed(progressPollTask, 1000);
        } else if (!stateEvent.postProcInfo.wait.isEmpty()) {
            state = 2; // Wait for start
        } else {
            state = 0; // Empty
        }
        refreshState(0);
    }

    /**
     * Both dialog helpers check that the activity is not destroyed and post to the UI thread, so
     * they can be called from timer callbacks.
     */
    private void showConnectingDialog(String msg) {
        AppTrace.d(TAG, "showConnectingDialog: " + msg);
        if (!BaseAppUtil.isDestroy(this)) {
            runOnUiThread(() -> showDialogWithMessage(msg));
        }
    }

    private void dismissConnectingDialog() {
        AppTrace.d(TAG, "dismissConnectingDialog");
        if (!BaseAppUtil.isDestroy(this)) {
            runOnUiThread(() -> dismissDialog());
        }
    }

    /**
     * A dialog that is still showing is dismissed and replaced, so the field refers to at most one
     * loading dialog.
     */
    private void showDialogWithMessage(String message) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        loadingDialog = new BluetoothLoadingDialog(this);
        loadingDialog.setMessage(message);
        loadingDialog.setOnClickListener(VideoClipActivity::onDialogClick);
        loadingDialog.show();
    }

    private void dismissDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }

    public static void onDialogClick(DialogInterface dialog, int which) {
    }

    /**
     * Starts the screen with the launch and clip types that initData reads back; a null context
     * does nothing.
     */
    public static void launch(Context context, int type, int clip_type) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, VideoClipActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("clip_type", clip_type);
        context.startActivity(intent);
    }
}
