/*
 * Runs a repeated timed-recording test against the device over the command channel. Once an
 * EventBus event reports rkipc started, the record button opens a dialog for rounds, per-round
 * duration and interval. A Handler loop then sends a record start, schedules a stop after the
 * duration, and on the stop callback schedules the next round after the interval, until the round
 * count is reached. CommandDispatcher callbacks (record start/stop/status, device info) and the
 * rkipc events drive the shared state. Every step goes into a capped, newest-first log shown in
 * tvStatus. Listeners are registered in initView, and onDestroy removes them and clears all queued
 * runnables.
 */
package com.xh.hotme.test;

import app.listener.DeviceInfoCallback;
import app.listener.RecordStatusCallback;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.RequiresApi;

import com.google.gson.Gson;
import com.umeng.socialize.UMShareAPI;
import com.xh.hotme.R;
import com.xh.hotme.base.BaseActivity;
import com.xh.hotme.base.Dismissible;
import com.xh.hotme.bean.DeviceInfo;
import com.xh.hotme.bean.RecordStatusResultBean;
import com.xh.hotme.bluetooth.bean.RecordStopRequestBean;
import com.xh.hotme.bluetooth.bean.RkipcStartRequestBean;
import com.xh.hotme.bluetooth.bean.RkipcStopRequestBean;
import com.xh.hotme.bluetooth.event.RkIpcEvent;
import com.xh.hotme.bluetooth.event.RkIpcStopEvent;
import com.xh.hotme.databinding.ActivityTestAutoBinding;
import com.xh.hotme.record.bean.RecordInfoBean;
import com.xh.hotme.utils.AppTrace;
import com.xh.hotme.utils.BaseAppUtil;
import com.xh.hotme.utils.ClickGuard;
import com.xh.hotme.utils.RecordLauncher;
import com.xh.hotme.utils.ToastUtil;

import api.DeviceApiManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.ble.CommandDispatcher;

@Dismissible
public class TestAutoActivity extends BaseActivity<ActivityTestAutoBinding> implements RecordStatusCallback, DeviceInfoCallback {
    public static final String TAG = TestAutoActivity.class.getSimpleName();
    public String presetId = "1671090275338526721";
    public RecordInfoBean recordInfo;
    public Handler handler;
    public DeviceInfo deviceInfo;
    /**
     * saveRecordForDevice opens the record screen only while this is true and clears it
     * afterwards, so each true value yields at most one launch.
     */
    public boolean pendingSave = false;
    /**
     * Newest entry sits at index 0; appendLog drops the last (oldest) entry once the size passes
     * maxLogSize.
     */
    public final List<String> statusLog = new ArrayList<>();
    public final int maxLogSize = 50; // 固定最大50条

    /**
     * Set only by onRkipcStart/onRkipcStop when the event status is 1, never when the command is
     * merely sent.
     */
    public boolean rkipcRunning = false;//自动化录制用例，只能是rkipc 启动，才能录制

    public final boolean enabledFlag = false;

    public int pendingCount = 0;
    public int tempCount = 0;

    public String taskStartTime = "";
    public boolean taskRunning = false;
    /**
     * All durations are in seconds and are multiplied by 1000 for postDelayed, e.g. the default 30
     * * 60 = 1800 s becomes a 1,800,000 ms stop delay; the dialog replaces these defaults.
     */
    public long totalRounds = 1000;
    public long recordDurationSeconds = 30 * 60;
    public long intervalSeconds = 60;
    /**
     * Zero-based count of finished rounds; the UI shows currentRound + 1, and only onRecordStop
     * advances it.
     */
    public long currentRound = 0;
    /**
     * Posted once by the dialog submit and again by onRecordStop after each interval; if the task
     * was cancelled in between, it only logs instead of sending a start.
     */
    public final Runnable nextRoundTask = new Runnable() {
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
        @Override
        public void run() {
            if (taskRunning) {
                String taskInfo = getTaskInfo() + String.format("当前第%d次，开始录制", currentRound + 1);
                viewBinding.tvTask.setText(taskInfo);
                appendLog(String.format("当前第%d次", currentRound + 1));
                sendRecordStartCommand();
            } else {
                appendLog("自动化执行停止");
            }

        }
    };
    /**
     * Posted by onRecordStart after recordDurationSeconds; it sends the stop even when the task
     * was cancelled meanwhile, so a recording in progress still ends.
     */
    public final Runnable stopRecordTask = new Runnable() {
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
        @Override
        public void run() {
            AppTrace.d("app run record stop runnable");
            if (DeviceApiManager.sendCommand(new RecordStopRequestBean())) {
                appendLog("蓝牙发送停止录制命令成功");
            } else {
                appendLog("蓝牙停止录制命令发送失败");
            }
            if (!taskRunning) {
                appendLog("自动化执行停止");
            }
        }
    };

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Keeps the screen on while this activity is shown, because a run can last many rounds of
        // several minutes each.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        viewBinding.titlebar.tvTitle.setText("定时录制测试");
        viewBinding.titlebar.ivBack.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                finish();
                return true;
            }
        });
        viewBinding.btnRecord.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                // Starting requires a running rkipc; otherwise only a toast is shown, and a second
                // press while running cancels instead of starting.
                if (rkipcRunning) {
                    if (!taskRunning) {
                        showAutoRkipcDialog();
                    } else {
                        // Queued runnables are not removed here: a queued stop still stops the
                        // recording, and the next round sees taskRunning false and only logs.
                        taskRunning = false;
                        viewBinding.btnRecord.setText("定时录制");
                    }

                } else {
                    ToastUtil.s(getString(R.string.info_rkipc_not_lunched));
                }
                return true;
            }
        });
        // Stays disabled until onRkipcStart confirms the service and re-enables it.
        viewBinding.btnRecord.setEnabled(false);
        viewBinding.btnRkipc.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                // The button only sends the toggle command; its label and rkipcRunning change
                // later, when the matching EventBus event arrives with status 1.
                if (!rkipcRunning) {
                    if (DeviceApiManager.sendCommand(new RkipcStartRequestBean()))
                        appendLog("启动RKIPC命令已发送");
                } else {
                    if (DeviceApiManager.sendCommand(new RkipcStopRequestBean()))
                        appendLog("结束RKIPC命令已发送");
                }
                return true;
            }
        });
        viewBinding.btnRkipc.setEnabled(true);
        // These registrations must be matched by the removals in onDestroy, or the dispatcher
        // keeps calling into a finished activity.
        CommandDispatcher.addRecordListener(this);
        CommandDispatcher.addDeviceInfoListener(this);
    }

    /**
     * On submit, stores the dialog's rounds, duration and interval, resets the round counter and
     * starts the loop by posting nextRoundTask; cancel just clears taskRunning.
     */
    public final void showAutoRkipcDialog() {
        AutoRkipcDialog dialog = new AutoRkipcDialog(this);
        dialog.setOnClickListener(new AutoRkipcDialog.SubmitListener() {
            @Override
            public void onSubmit(long rounds, long duration, long interval) {
                taskRunning = true;
                String taskInfo = getTaskInfo();
                viewBinding.tvTask.setText(taskInfo);
                viewBinding.btnRecord.setText("停止定时录制");
                appendLog(taskInfo);
                totalRounds = rounds;
                recordDurationSeconds = duration;
                intervalSeconds = interval;
                currentRound = 0;
                // The handler is created lazily here, so onRecordStart and onRecordStop only
                // schedule work after a task has been submitted at least once.
                if (handler == null) {
                    handler = new Handler();
                }
                // Dropping any queued round first keeps a resubmit from running two interleaved
                // round loops.
                handler.removeCallbacks(nextRoundTask);
                handler.post(nextRoundTask);
                taskStartTime = getCurrentTimeText();
                viewBinding.llTask.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCancel() {
                taskRunning = false;
            }
        });
        dialog.show();
    }

    @Override
    public void onRecordStart() {
        appendLog("视频开始录制...");
        // The stop is scheduled only for automated runs, so a recording started while no task runs
        // is not stopped by this screen.
        if (handler != null && taskRunning) {
            handler.postDelayed(stopRecordTask, recordDurationSeconds * 1000);
        }

        String taskInfo = getTaskInfo() + String.format("当前第%d次，录制中...", currentRound + 1);
        if (viewBinding.tvTask != null) {
            viewBinding.tvTask.setText(taskInfo);
        }
    }

    @Override
    public void onRecordStop() {
        appendLog("视频已停止录制");

        String taskInfo = getTaskInfo() + String.format("当前第%d次，停止录制.", currentRound + 1);
        if (viewBinding.tvTask != null) {
            viewBinding.tvTask.setText(taskInfo);
        }
        // Example with totalRounds = 3: after the third stop currentRound becomes 3, 3 < 3 fails,
        // and the loop ends without posting another round.
        if (taskRunning) {
            currentRound += 1;
            if (currentRound < totalRounds) {
                appendLog(String.format("等待%d秒后执行下一次", intervalSeconds));
                handler.postDelayed(nextRoundTask, intervalSeconds * 1000);
            } else {
                appendLog(String.format("执行结束"));
            }
        } else {
            appendLog(String.format("任务执行取消"));
        }

    }

    @Override
    public void onRecordStatus(RecordStatusResultBean statusBean) {
        appendLog("录制状态： status=" + statusBean.getStatus() + ", time= " + statusBean.getDuration());
    }

    @Override
    public void onRecordStatusFail(String errorMessage) {
        appendLog("录制状态： error=" + errorMessage);
    }

    @Override
    public void onRefresh() {
        // Posted through the base class's _handler rather than touching the view from the callback
        // directly.
        _handler.post(() -> showDeviceInfoError());
    }

    @Override
    public void onDeviceInfoLoaded(final DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
        appendLog("设备信息：" + new Gson().toJson(deviceInfo));
        // Posted through _handler, the same way as in onRefresh; saveRecordForDevice then checks
        // pendingSave and foreground state before launching anything.
        _handler.post(() -> saveRecordForDevice(deviceInfo));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CommandDispatcher.removeRecordListener(this);
        CommandDispatcher.removeDeviceInfoListener(this);
        // Clearing taskRunning and every queued message ends the loop, so no start or stop runs
        // after the activity is gone.
        taskRunning = false;
        if (this.handler != null)
            this.handler.removeCallbacksAndMessages(null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRkipcStart(RkIpcEvent event) {
        // Only status 1 changes state; any other status, or a null event, is ignored.
        if (event != null && event.status == 1) {
            rkipcRunning = true;
            appendLog("启动RKIPC成功");
            viewBinding.btnRkipc.setText("停止RkIpc");
            viewBinding.btnRecord.setEnabled(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRkipcStop(RkIpcStopEvent event) {
        if (event != null && event.status == 1) {
            rkipcRunning = false;
            appendLog("RKIPC已停止");
            viewBinding.btnRkipc.setText("开启RkIpc");
            viewBinding.btnRecord.setEnabled(false);
        }
    }

    /**
     * Timestamps the line, inserts it at the front, trims the list to 50 (the 51st entry evicts
     * the oldest) and refreshes the view. Any error is swallowed so that logging never breaks the
     * test flow.
     */
    private void appendLog(String status) {
        try {
            AppTrace.d(status);
            final SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            final String time = formatter.format(new Date());
            statusLog.add(0, time + " " + status);
            if (statusLog.size() > maxLogSize) {
                statusLog.remove(statusLog.size() - 1);
            }
            postStatusUpdate();
        } catch (Throwable ignored) {
        }
    }

    private void postStatusUpdate() {
        try {
            // Skips the UI refresh once the activity is destroyed; runOnUiThread lets appendLog be
            // called from dispatcher callbacks on other threads.
            if (!isDestroyed()) {
                runOnUiThread(this::refreshStatusView);
            }
        } catch (Throwable aThrowable) {
            aThrowable.printStackTrace();
        }
    }

    public final void showDeviceInfoError() {
        viewBinding.tvStatus.setText("获取设备信息异常");
    }

    public final void refreshStatusView() {
        StringBuilder sb = new StringBuilder();
        for (String log : statusLog) {
            sb.append(log);
            sb.append("\n");
        }
        AppTrace.d(TAG, "status output: " + sb);
        viewBinding.tvStatus.setText(sb.toString());
    }

    public final void saveRecordForDevice(DeviceInfo deviceInfo) {
        // Launches only while the activity is alive, in front and a save is pending.
        if (!BaseAppUtil.isDestroy(this) && BaseAppUtil.isForegroundActivity(this, TestAutoActivity.class.getName()) && pendingSave) {
            RecordLauncher.startRecordActivity(this, deviceInfo, null);
            pendingSave = false;
        }
    }

    public final String getCurrentTimeText() {
        final SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return formatter.format(new Date());
    }

    public final String getTaskInfo() {
        // Lazily fills the start time, so text built before submit still shows a time.
        if (TextUtils.isEmpty(taskStartTime)) {
            taskStartTime = getCurrentTimeText();
        }
        String taskInfo = "";
        taskInfo += ("任务开始时间: " + taskStartTime + "\n");
        taskInfo += ("总次数: " + totalRounds + "次, 单次录制时长：" + recordDurationSeconds + "秒, 间隔：" + intervalSeconds + "秒\n");
        return taskInfo;
    }

    public final void sendRecordStartCommand() {
        // Each round builds a fresh request with fixed test parameters and the current time, so
        // rounds differ only in their timestamp.
        recordInfo = new RecordInfoBean("", 8192L);
        recordInfo.author = "tester";
        recordInfo.width = 1920;
        recordInfo.height = 1080;
        recordInfo.place = "测试场";
        recordInfo.name = "自动化测试";
        recordInfo.motionType = 1;
        recordInfo.placeType = 2;
        recordInfo.city = "深圳市";
        recordInfo.hostTeam = "";
        recordInfo.guestTeam = "";
        recordInfo.time = System.currentTimeMillis();
        // On a failed send no stop is scheduled, because stopRecordTask is posted only from
        // onRecordStart, so the next round waits for a device start report.
        if (DeviceApiManager.sendCommand(recordInfo.convertRecordStartRequestBean())) {
            appendLog("录制命令已发送成功");
        } else {
            showDisconnectToast();
        }
    }
}
