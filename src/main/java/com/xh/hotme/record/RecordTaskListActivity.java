/*
 * Shows today's recording tasks for the current device and lets the user delete, edit or start
 * one. With ACCESS_MODEL 0, starting goes straight to startRecording. Otherwise submitRecordTask
 * fetches a pull stream address, sends an Rkipc start command and waits up to 50 seconds for an
 * RkIpcEvent; status 1 posts the address and calls startRecording. startRecording sends the record
 * start command, arms a 15-second timeout and waits for the dispatcher's onRecordStart, which
 * cancels both timers and closes the screen. Each submit shares one SubmitState across its network
 * and result steps, and todayRecords is the same list the adapter displays.
 */
package com.xh.hotme.record;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.xh.hotme.R;
import com.xh.hotme.base.BaseActivity;
import com.xh.hotme.base.Dismissible;
import com.xh.hotme.bean.RecordStatusResultBean;
import com.xh.hotme.bluetooth.bean.RkipcStartRequestBean;
import com.xh.hotme.bluetooth.event.RecordStartEvent;
import com.xh.hotme.bluetooth.event.RkIpcEvent;
import com.xh.hotme.camera.DeviceManager;
import com.xh.hotme.databinding.ActivityLiveTaskListBinding;
import com.xh.hotme.live.bean.LiveUrlEvent;
import com.xh.hotme.live.bean.PullStreamAddrBean;
import com.xh.hotme.record.bean.CameraRecordInfoBean;
import com.xh.hotme.record.bean.HmCompetitionRecordBean;
import com.xh.hotme.record.bean.RecordInfoBean;
import com.xh.hotme.utils.AppFileUtil;
import com.xh.hotme.utils.AppTrace;
import com.xh.hotme.utils.ClickGuard;
import com.xh.hotme.utils.Constants;
import com.xh.hotme.utils.DialogUtil;
import com.xh.hotme.utils.GsonUtil;
import com.xh.hotme.utils.NetUtil;
import com.xh.hotme.utils.PrefsUtil;
import com.xh.hotme.utils.TimeUtil;
import com.xh.hotme.utils.ToastUtil;
import com.xh.hotme.utils.VideoFileUtil;
import com.xh.hotme.widget.BluetoothLoadingDialog;
import com.xh.hotme.widget.ModalDialog;

import api.ContextCompetitionNameStore;
import api.DailyRecordStore;
import api.DeviceApiManager;
import api.ApiUtil;

import app.ble.CommandDispatcher;
import app.listener.RecordStatusCallback;

import callback.ApiCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

@Dismissible
public class RecordTaskListActivity extends BaseActivity<ActivityLiveTaskListBinding>
        implements RecordStatusCallback {
    /**
     * Posted on _handler 50 seconds after the start command in startRecordIfReady. onRecordStart
     * removes it; if it fires first, it closes the loading dialog and toasts timeoutMessage.
     */
    public final Runnable onRkipcTimeout = () -> onRkipcTimeoutTask();
    /**
     * Posted 15 seconds after the record start command in startRecording. It only closes the
     * loading dialog, and onRecordStart removes it first when the device confirms.
     */
    public final Runnable onRecordTimeout = () -> onLoadingTimeout();

    /**
     * Entries of play_number_list, filled in initView. startRecording indexes them by placeType to
     * get the player count for motion type 1.
     */
    public List<String> playNumbers;
    public ModalDialog statusDialog = null;
    public RecordTaskListAdapter adapter;

    /**
     * Same list instance the adapter displays. loadTodayRecords refills it in place, so
     * reassigning this field would leave the adapter showing the old list.
     */
    public List<HmCompetitionRecordBean> todayRecords = new ArrayList<>();
    public ModalDialog operationDialog;

    // ===== 提交流程共享状态 =====
    public static final class SubmitState {
        public boolean finishOnSuccess = false;      // 是否在对话框关闭后结束 Activity
        public boolean nameDuplicate = false;        // 比赛名称重复提示
        public boolean pending = false;
        public String message = null;                // 结果提示文案
    }
    /**
     * Created fresh by submitRecordTask for each submit and read by handleSubmitResult. It stays
     * null until the first submit, so the pull-address callbacks and startRecordIfReady rely on
     * submitRecordTask having run first.
     */
    public SubmitState state = null;

    /**
     * Task being submitted when ACCESS_MODEL is not 0. onRkipcStartResult starts recording with it
     * once the device reports success.
     */
    public HmCompetitionRecordBean competition;
    /**
     * Holds the pull stream address from the server. It is posted on EventBus only after the
     * device reports a successful start, and while it is null onRkipcStartResult ignores the
     * event.
     */
    public LiveUrlEvent liveUrlEvent;
    public BluetoothLoadingDialog loadingDialog;
    public String timeoutMessage;
    public String failMessage;
    /**
     * Recent camera recordings loaded in initView. startRecording checks the competition name
     * against them to set record.append.
     */
    public List<CameraRecordInfoBean> cameraRecords;

    public ActivityResultLauncher<Intent> activityLauncher = null;

    // ===== 生命周期 =====

    @Override
    public void onResume() {
        super.onResume();
        // Rereads today's tasks every time the screen comes back, so tasks added or edited in
        // AddRecordTaskActivity appear.
        loadTodayRecords();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (statusDialog != null && statusDialog.isShowing()) {
            statusDialog.dismiss();
        }
        statusDialog = null;
        // Undoes the addRecordListener call in initView so the dispatcher stops calling back into
        // this activity.
        CommandDispatcher.removeRecordListener(this);
    }

    // ===== API回调 =====

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRKIpcStart(RkIpcEvent event) {
        AppTrace.d(TAG, "onRKIpcStart");
        // Both subscribers receive each RkIpcEvent. This one drives the start flow through
        // onRkipcStartResult; the other only logs.
        runOnUiThread(() -> onRkipcStartResult(event));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRkipcStart(RkIpcEvent event) {
        if (!isActive()) return;
        runOnUiThread(() -> logRkipcStart(event));
    }

    @Override
    public void onRecordStatusFail(String message) {
        // 未处理
    }

    @Override
    public void onRecordStart() {
        // The device confirmed the recording started. Both timeouts are cancelled and the loading
        // dialog closed before leaving, so neither timeout runs after the screen closes.
        _handler.removeCallbacks(onRkipcTimeout);
        dismissLoadingDialog();
        _handler.removeCallbacks(onRecordTimeout);
        finish();
    }

    @Override
    public void onRecordStatus(RecordStatusResultBean result) {
    }

    @Override
    public void onRecordStop() { }

    // ===== 事件绑定处理 =====

    private void onBackClicked(View v) {
        finish();
    }

    private void onItemAction(int action, Object[] data) {
        // Action codes come from the adapter: 2 is delete, with data holding the competition id
        // and name; 3 is edit; 4 is start recording. Other codes are ignored.
        if (action == 2) {
            // Deletion needs the server, so without a connection only the error dialog is shown.
            if (!NetUtil.isNetWorkConneted(this)) {
                showNetworkErrorDialog();
                return;
            }
            ModalDialog dialog = new ModalDialog(this);
            dialog.setTitle("删除录制任务");
            // data[1] is the competition name, shown as the confirmation text.
            dialog.setMessage(data[1].toString());
            dialog.setNegativeButton("取消", v -> dismissDialogOnClick(dialog, v));
            dialog.setPositiveButton("确定", v -> confirmDeleteTask(dialog, data, v));
            dialog.show();

        } else if (action == 3) {
            HmCompetitionRecordBean bean = (HmCompetitionRecordBean) data[0];
            Intent intent = new Intent(this, AddRecordTaskActivity.class);
            // The edit screen receives the whole bean under edit_bean.
            intent.putExtra("edit_bean", bean);
            startActivity(intent);

        } else if (action == 4) {
            HmCompetitionRecordBean bean = (HmCompetitionRecordBean) data[0];
            // ACCESS_MODEL 0 starts recording straight from the stored task. Any other value first
            // fetches a pull stream address and starts the device through submitRecordTask.
            if (Constants.ACCESS_MODEL == 0) {
                startRecording(bean);
            } else {
                competition = bean;
                submitRecordTask();
            }
        }
    }

    private static void dismissDialogOnClick(ModalDialog dialog, View v) {
        dialog.dismiss();
    }

    private void confirmDeleteTask(ModalDialog dialog, Object[] data, View v) {
        dialog.dismiss();
        // The progress dialog stays up until DeleteCallback reports. An error dismisses it, and
        // completion reloads the list, whose success path dismisses it.
        DialogUtil.showDialog("");
        // data[0] is the competition id supplied by the adapter.
        ApiUtil.deleteCompetition(data[0].toString(), new DeleteCallback(this));
    }

    // ===== 业务方法 =====

    private void onRkipcTimeoutTask() {
        dismissLoadingDialog();
        ToastUtil.s(timeoutMessage);
    }

    public static void logRkipcStart(RkIpcEvent event) {
        if (event != null) {
            AppTrace.d(TAG, "onRkipcStart  ");
        }
    }

    private void showLoadingDialog(String message) {
        // Any dialog already showing is dismissed before the new one is made, so repeated calls do
        // not stack loading dialogs.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        loadingDialog = new BluetoothLoadingDialog(this);
        loadingDialog.setMessage(message);
        loadingDialog.show();
    }

    private void handleSubmitResult() {
        // Closes the progress dialog opened by submitRecordTask and requires state to be set. A
        // duplicate name (code 201) gets a hint dialog, any other message gets a toast, and a null
        // or empty message shows nothing.
        DialogUtil.dismissDialog();
        if (state.nameDuplicate) {
            showHintDialog("比赛名称重复", state.message, "好的", null);
        } else if (!TextUtils.isEmpty(state.message)) {
            ToastUtil.s(state.message);
        }
        // Ends the activity only when finishOnSuccess was set on this submit's state.
        if (state.finishOnSuccess) {
            finish();
        }
    }

    /**
     * The file key is "<deviceId>_record_task_<today>"; for example, device "A1" reads
     * "A1_record_task_" plus today's string. Entries are filtered again by competitionTime. The
     * list is cleared in place rather than replaced because the adapter holds this same reference.
     */
    public final void loadTodayRecords() {
        String today = TimeUtil.getTodayString();
        List<HmCompetitionRecordBean> list = GsonUtil.fromJsonToList(
                AppFileUtil.loadStringFromFile(DeviceManager.getCurrentDeviceId() + "_record_task_" + today),
                HmCompetitionRecordBean.class
        );
        todayRecords.clear();
        for (HmCompetitionRecordBean bean : list) {
            // Keeps only tasks whose competitionTime falls on the current day, dropping any older
            // entries the file still holds.
            if (TimeUtil.isToday(bean.competitionTime)) {
                todayRecords.add(bean);
            }
        }
    }

    private void requestPullStreamAddr() {
        // Second step of a server-backed submit: asks for the current device's pull stream
        // address. Both results move to the UI thread because they touch dialogs and shared state.
        ApiUtil.getPullStreamByDeviceId(DeviceManager.getCurrentDeviceId(), new ApiCallback<PullStreamAddrBean>() {
            @Override
            public void onSuccess(PullStreamAddrBean bean) {
                runOnUiThread(() -> handleSuccess(bean));
            }

            @Override
            public void onError(String code, String msg) {
                runOnUiThread(() -> handleStatus(msg, code));
            }

            @Override
            public void onFinish() { }

            private void handleStatus(String msg, String code) {
                state.message = msg;
                // Code 201 marks a duplicate competition name, which handleSubmitResult shows as a
                // dialog instead of a toast. The isEmpty check keeps a null code away from equals.
                if (!TextUtils.isEmpty(code) && code.equals("201")) {
                    state.nameDuplicate = true;
                }
                handleSubmitResult();
            }

            private void handleSuccess(PullStreamAddrBean bean) {
                liveUrlEvent = new LiveUrlEvent();
                // bean.data is the pull address itself, kept until the device confirms it has
                // started.
                liveUrlEvent.url_pull = bean.data;
                startRecordIfReady();
            }
        });
    }

    private void startRecordIfReady() {
        // On a successful send, the loading dialog waits for RkIpcEvent, with onRkipcTimeout
        // posted 50 seconds later. On failure no timer starts, and the message names the broken
        // link: network when ACCESS_MODEL is 1, Bluetooth otherwise.
        if (DeviceApiManager.sendCommand(new RkipcStartRequestBean())) {
            _handler.postDelayed(onRkipcTimeout, 50_000);
            showLoadingDialog(getString(R.string.info_ready_to_record));
        } else {
            String msg = getString(R.string.info_bluetooth_offline);
            if (Constants.ACCESS_MODEL == 1) {
                msg = getString(R.string.info_network_disconnect);
            }
            state.message = msg;
        }
        // Runs on both branches. After a successful send state.message is still null, so this only
        // closes the progress dialog; after a failure it also toasts the message.
        handleSubmitResult();
    }

    private void submitRecordTask() {
        DialogUtil.showDialog("");
        // A new SubmitState for each submit clears the flags and message left by the previous
        // attempt.
        state = new SubmitState();

        // An empty competition name stops the submit before any request and toasts the same hint
        // that is stored in state.message.
        if (TextUtils.isEmpty(competition.competitionName)) {
            state.message = getString(R.string.hint_record_info_team_name);
            DialogUtil.dismissDialog();
            ToastUtil.s(getString(R.string.hint_record_info_team_name));
            return;
        }
        requestPullStreamAddr();
    }

    public final void loadRecordList() {
        // Reloads from the server after a delete. The records are saved through DailyRecordStore,
        // then the UI thread rebuilds todayRecords from the day's file and refreshes the adapter.
        ApiUtil.getCompetitionRecords(DeviceManager.getCurrentDeviceId(), new ApiCallback<List<HmCompetitionRecordBean>>() {
            @Override public void onSuccess(List<HmCompetitionRecordBean> beans) {
                DailyRecordStore.saveDailyRecords(beans);
                runOnUiThread(() -> {
                    DialogUtil.dismissDialog();
                    loadTodayRecords();
                    adapter.notifyDataSetChanged();
                });
            }
            @Override public void onError(String code, String msg) { }
            @Override public void onFinish() { }
        });
    }

    private void dismissLoadingDialog() {
        // Works whether or not a dialog is showing and always clears the reference, so timeouts
        // and result handlers can call it in any order.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }

    public final void onLoadingTimeout() {
        dismissLoadingDialog();
    }

    public final void onRkipcStartResult(RkIpcEvent event) {
        // Events that arrive before requestPullStreamAddr has succeeded are ignored, because
        // liveUrlEvent is still null.
        if (event == null || liveUrlEvent == null) return;
        AppTrace.d(TAG, "onRkipcStart  " + liveUrlEvent.url_pull);
        // Status 1 means the device started, so the pull address goes out on EventBus and
        // recording starts for the same competition. Any other status closes the loading dialog
        // and toasts failMessage. onRkipcTimeout is cancelled later by onRecordStart, not here.
        if (event.status == 1) {
            EventBus.getDefault().post(liveUrlEvent);
            startRecording(competition);
        } else {
            dismissLoadingDialog();
            ToastUtil.s(failMessage);
        }
    }

    public final void onOperationDialogCancel(View v) {
        operationDialog.dismiss();
    }

    public final void onOperationDialogOk(View v) {
        operationDialog.dismiss();
    }

    public final void startRecording(HmCompetitionRecordBean competition) {
        // motionType and placeType are numeric strings. A non-numeric value throws
        // NumberFormatException out of this method before anything is posted or sent.
        int motionType = Integer.parseInt(competition.motionType);
        int placeType  = Integer.parseInt(competition.placeType);
        RecordInfoBean record = new RecordInfoBean("", 4096L);
        record.author = "";
        record.width = 1920;
        record.height = 1080;
        record.place = competition.place;
        record.name = competition.competitionName;
        record.campaignName = PrefsUtil.getInstance().getDefaultMatchName();
        record.motionType = Integer.parseInt(competition.motionType);
        record.placeType = Integer.parseInt(competition.placeType);
        // The city label joins the province and city display names with no separator.
        record.city = competition.provinceCodeDisplay + competition.cityCodeDisplay;
        record.provinceId = competition.provinceCode;
        record.cityId = competition.cityCode;
        record.hostTeam = competition.homeTeamName;
        record.guestTeam = competition.awayTeamName;
        record.time = System.currentTimeMillis();
        // The three rate flags are derived from motionType and placeType by VideoFileUtil.
        record.maxRate = VideoFileUtil.resolveSecondaryFlags(motionType, placeType);
        record.avs_mbr = VideoFileUtil.resolveVideoFlags(motionType, placeType);
        record.live_mbr = VideoFileUtil.resolveTertiaryFlags(motionType, placeType);
        record.live_cid = competition.competitionId;
        record.ctype = 1;
        // The boolean preference pref_hide_osd is stored as 1 or 0.
        record.hide_osd = PrefsUtil.getInstance().getBooleanValue("pref_hide_osd") ? 1 : 0;

        // Player count is 5 for every motion type except 1. For type 1 it is the play_number_list
        // entry at index placeType; for example, placeType 2 reads the third entry. A non-numeric
        // entry is logged and player_num keeps its default.
        if (motionType != 1) {
            record.player_num = 5;
        } else {
            try {
                record.player_num = Integer.parseInt(playNumbers.get(placeType));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        String deviceId = DeviceManager.getBluetoothId();
        // append comes from ContextCompetitionNameStore.isRecentlyRecorded, given this competition
        // name, the recent recordings and the Bluetooth id.
        record.append = ContextCompetitionNameStore.isRecentlyRecorded(competition.competitionName, cameraRecords, deviceId);
        // RecordStartEvent is posted and the recording is saved to the recent list before the
        // command is sent, so both happen even if sending fails.
        EventBus.getDefault().post(new RecordStartEvent(record));
        CameraRecordInfoBean cameraInfo = CameraRecordInfoBean.fromRecordInfo(record);
        cameraInfo.deviceId = DeviceManager.getBluetoothId();
        ContextCompetitionNameStore.addRecent(this, cameraInfo);

        // A successful send shows the launching dialog and arms the 15-second onRecordTimeout; the
        // activity then waits for onRecordStart. record.time is reset to the moment of sending.
        if (DeviceApiManager.sendCommand(record.convertRecordStartRequestBean())) {
            record.time = System.currentTimeMillis();
            _handler.postDelayed(onRecordTimeout, 15_000);
            showLoadingDialog(getString(R.string.record_launching));
        } else {
            showDisconnectToast();
        }
    }

    public final void showNetworkErrorDialog() {
        // operationDialog is kept in a field so its button handlers can reach it; both buttons
        // only close it.
        operationDialog = new ModalDialog(this);
        operationDialog.setTitle(getString(R.string.info_operation_fail));
        operationDialog.setMessage(getString(R.string.info_network_outside_message));
        operationDialog.setNegativeButton(getString(R.string.cancel), v -> onOperationDialogCancel(v));
        operationDialog.setPositiveButton(getString(R.string.ok), v -> onOperationDialogOk(v));
        operationDialog.show();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Messages are resolved once here so the timeout and failure handlers can toast them
        // later.
        timeoutMessage = getString(R.string.info_running_timeout_on_lunch_live);
        failMessage = getString(R.string.info_lunch_rkipc_fail);
        playNumbers = Arrays.asList(getResources().getStringArray(R.array.play_number_list));

        viewBinding.ivBack.setOnClickListener(v -> onBackClicked(v));
        viewBinding.tvTitle.setText(getString(R.string.record_task));
        viewBinding.tvAdd.setText(getString(R.string.add_record_task));

        // Registers for device record callbacks such as onRecordStart; onDestroy removes the
        // listener.
        CommandDispatcher.addRecordListener(this);
        cameraRecords = ContextCompetitionNameStore.loadRecent(this);

        // The adapter shares the todayRecords instance, so changes made by loadTodayRecords appear
        // after notifyDataSetChanged.
        adapter = new RecordTaskListAdapter(this, todayRecords);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        viewBinding.recyclerView.setLayoutManager(layoutManager);
        viewBinding.recyclerView.setAdapter(adapter);
        // Routes the adapter's action codes to onItemAction.
        adapter.setClickListener((action, obj) -> onItemAction(action, obj));

        viewBinding.tvAdd.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                Intent intent = new Intent(RecordTaskListActivity.this, AddRecordTaskActivity.class);
                startActivity(intent);
                return false;
            }
        });
    }
}
