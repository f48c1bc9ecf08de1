/*
 * Collects match details for a new recording task and starts recording on the connected camera.
 * initView wires the form: whitespace filters on the text fields, a history drop-down fed by
 * ContextCompetitionNameStore, and motion-type and city dialogs that write the chosen ids into the
 * motionType, placeType, provinceId and cityId fields. When Constants.ACCESS_MODEL is 1, the
 * record button first fetches a pull-stream address, sends an rkipc start command and waits for an
 * RkIpcEvent before calling startRecording; otherwise it calls startRecording at once.
 * startRecording builds a RecordInfoBean from the form and those fields, posts it, saves it as a
 * recent entry and sends the start command. The onRecordStart callback from CommandDispatcher then
 * closes the screen.
 */
package com.xh.hotme.record;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.xh.hotme.R;
import com.xh.hotme.base.BaseActivity;
import com.xh.hotme.base.Dismissible;
import com.xh.hotme.base.TitleBarHelper;
import com.xh.hotme.bean.RecordStatusResultBean;
import com.xh.hotme.bluetooth.bean.RkipcStartRequestBean;
import com.xh.hotme.bluetooth.event.RecordStartEvent;
import com.xh.hotme.bluetooth.event.RkIpcEvent;
import com.xh.hotme.camera.DeviceManager;
import com.xh.hotme.databinding.ActivityRecordInfoBinding;
import com.xh.hotme.live.bean.HmCompetitionLive;
import com.xh.hotme.live.bean.LiveUrlEvent;
import com.xh.hotme.live.bean.PullStreamAddrBean;
import com.xh.hotme.record.bean.CameraRecordInfoBean;
import com.xh.hotme.record.bean.CityDialog;
import com.xh.hotme.record.bean.HmCompetitionRecordBean;
import com.xh.hotme.record.bean.MotionType;
import com.xh.hotme.record.bean.MotionTypeDialog;
import com.xh.hotme.record.bean.PlaceType;
import com.xh.hotme.record.bean.RecordInfoBean;
import com.xh.hotme.utils.AppTrace;
import com.xh.hotme.utils.ClickGuard;
import com.xh.hotme.utils.Constants;
import com.xh.hotme.utils.DialogUtil;
import com.xh.hotme.utils.PrefsUtil;
import com.xh.hotme.utils.ScoreCenterUtil;
import com.xh.hotme.utils.ToastUtil;
import com.xh.hotme.utils.VideoFileUtil;
import com.xh.hotme.widget.BluetoothLoadingDialog;

import api.ApiUtil;
import api.ContextCompetitionNameStore;
import api.DeviceApiManager;

import callback.ApiCallback;

import app.ble.CommandDispatcher;

import app.listener.RecordStatusCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Dismissible
public class AddRecordTaskActivity extends BaseActivity<ActivityRecordInfoBinding> implements RecordStatusCallback {

    private static final String TAG = AddRecordTaskActivity.class.getSimpleName();

    /**
     * Time allowed for the device to answer the rkipc start command before
     * dismissLoadingToastRunnable closes the loading dialog and shows timeoutMessage; 50000 ms is
     * 50 seconds.
     */
    private static final long RKIPC_LAUNCH_TIMEOUT_MS = 50000;
    /**
     * Time after a successful record start command before dismissLoadingRunnable closes the
     * loading dialog without a toast; 15000 ms is 15 seconds.
     */
    private static final long RKIPC_REPLY_TIMEOUT_MS = 15000;
    /**
     * Index into motion_type_list; 1 is both the default and the value that selects the football
     * player-count rule in startRecording.
     */
    private int motionType = 1;
    /**
     * Place type id; when motionType is 1, startRecording also uses it as an index into
     * play_number_list, so it must stay within that array's size.
     */
    private int placeType = 2;
    /**
     * Province and city ids sent with the record. resetDefaults restores these same defaults, and
     * the city dialog or a filled-in record overwrites them.
     */
    private String provinceId = "440000000000";
    private String cityId = "440300000000";

    private List<String> motionTypes;
    private List<String> placeTypes;
    private List<String> playNumbers;
    /**
     * cameraNames holds getName() of each entry of cameraRecords in the same order, so an index
     * into one is valid for the other.
     */
    private List<CameraRecordInfoBean> cameraRecords;
    private List<String> cameraNames;

    private CityDialog cityDialog;

    private String defaultCode = "0";
    private MotionTypeDialog motionTypeDialog;
    private BluetoothLoadingDialog loadingDialog;

    private RecordInfoBean recordInfo;
    private HmCompetitionLive liveCompetition;
    /**
     * Set only after a pull-stream address is fetched; onRkipcStartResult ignores events while it
     * is null.
     */
    private LiveUrlEvent liveUrlEvent;

    private String timeoutMessage;
    private String launchFailMessage;
    private String fecFailMessage;

    /**
     * Competition passed as the edit_bean extra; its competitionId takes priority over
     * liveCompetition as the record's live_cid.
     */
    private HmCompetitionRecordBean editBean;

    private long timestamp = 0L;

    /**
     * Posted with a RKIPC_REPLY_TIMEOUT_MS delay after the record start command is sent; closes
     * the loading dialog with no message.
     */
    private final Runnable dismissLoadingRunnable = () -> onLaunchTimeout();

    /**
     * Posted with a RKIPC_LAUNCH_TIMEOUT_MS delay after the rkipc start command; removed again
     * when an RkIpcEvent arrives or the activity is destroyed.
     */
    private final Runnable dismissLoadingToastRunnable = () -> onLaunchTimeoutWithToast();

    public AddRecordTaskActivity() {
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, AddRecordTaskActivity.class);
        context.startActivity(starter);
    }

    /**
     * Outcome of one network-mode attempt. checkNameAndFetchUrl creates it, and handleRecordState
     * reads it to choose between a hint dialog, a toast and closing the screen.
     */
    private static final class RecordState {
        boolean shouldFinish = false;
        boolean nameDuplicate = false; // 是否是比赛名称重复错误
        boolean pending = false;
        String message = null;
    }

    private RecordState recordState = null;

    /**
     * Needs recordState set by checkNameAndFetchUrl. The progress dialog is dismissed
     * unconditionally; a duplicate name gets a dialog instead of a toast, and an empty message
     * shows nothing.
     */
    private void handleRecordState() {
        DialogUtil.dismissDialog();
        if (recordState.nameDuplicate) {
            showHintDialog("比赛名称重复", recordState.message, "好的", null);
        } else if (!TextUtils.isEmpty(recordState.message)) {
            ToastUtil.s(recordState.message);
        }
        if (recordState.shouldFinish) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers for record callbacks so that onRecordStart can close the screen; onDestroy
        // removes the same listener.
        CommandDispatcher.addRecordListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CommandDispatcher.removeRecordListener(this);
        // Drops a pending launch timeout so it does not run after destruction.
        _handler.removeCallbacks(dismissLoadingToastRunnable);
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRecordStatus(RecordStatusResultBean record) {

    }

    @Override
    public void onRecordStart() {
        finish();
    }

    @Override
    public void onRecordStop() {

    }

    @Override
    public void onRecordStatusFail(String message) {

    }

    /**
     * InputFilter hook: returning an empty result discards the inserted text, and returning null
     * keeps it. Only an insertion that is exactly one space or exactly a newline is dropped, so
     * pressing the space key is blocked while pasting "a b" passes unchanged.
     */
    private static CharSequence filterWhitespace(CharSequence source, int start, int end, Spanned dest, int dstart,
                                                 int dend) {
        if (source.equals(" ") || source.toString().contentEquals("\n")) return "";
        return null;
    }

    @Override
    public void initData() {
        // An edit_bean extra pre-fills the form from that competition. Without the extra, or when
        // it is null, the defaults are applied, the name field takes focus and the history
        // drop-down opens 500 ms later.
        if (getIntent().hasExtra("edit_bean")) {
            HmCompetitionRecordBean bean = (HmCompetitionRecordBean) getIntent()
                    .getSerializableExtra("edit_bean");
            editBean = bean;
            if (bean != null) {
                fillFromCompetition(bean);
            } else {
                resetDefaults();
                viewBinding.tvGameName.requestFocus();
                _handler.postDelayed(
                        this::showNameDropDown, 500);
            }
        } else {
            resetDefaults();
            viewBinding.tvGameName.requestFocus();
            _handler.postDelayed(
                    this::showNameDropDownAgain, 500);
        }
    }

    @Override
    public void initView() {
        timeoutMessage = getString(R.string.info_running_timeout_on_lunch_rkipc);
        launchFailMessage = getString(R.string.info_lunch_rkipc_fail);
        fecFailMessage = getString(R.string.info_add_fec_url_fail);

        String[] motionTypesArray = getResources().getStringArray(R.array.motion_type_list);
        String[] placeTypesArray = getResources().getStringArray(R.array.place_type_list);
        String[] playNumbersArray = getResources().getStringArray(R.array.play_number_list);
        // Arrays.asList gives fixed-size lists backed by the resource arrays. The fill methods use
        // the size of motionTypes to bound motionType, and startRecording indexes playNumbers by
        // placeType.
        motionTypes = Arrays.asList(motionTypesArray);
        placeTypes = Arrays.asList(placeTypesArray);
        playNumbers = Arrays.asList(playNumbersArray);

        // Recent records feed the name drop-down; a null result leaves cameraNames empty.
        cameraRecords = ContextCompetitionNameStore.loadRecent(this);
        cameraNames = new ArrayList<>();
        if (cameraRecords != null) {
            for (RecordInfoBean recordBean : cameraRecords) {
                cameraNames.add(recordBean.getName());
            }
        }
        TitleBarHelper.setTitle(viewBinding.titleBar, getString(R.string.game_info_title));
        // Both text fields reject lone spaces and newlines and cap input at 20 characters.
        InputFilter filter = AddRecordTaskActivity::filterWhitespace;
        viewBinding.tvGameName.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(20)});
        viewBinding.etAddress.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(20)});
        viewBinding.llMotionType.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                showMotionTypeDialog();
                return true;
            }
        });

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.auto_complete_text_view_item, cameraNames);
        viewBinding.tvGameName.setAdapter(adapter);

        viewBinding.llCity.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                if (cityDialog != null && cityDialog.isShowing()) {
                    return true;
                }
                // A new dialog is built on each open, preselected with the current ids; a second
                // tap while one is showing does nothing.
                cityDialog = new CityDialog(AddRecordTaskActivity.this);
                cityDialog.setTitle("选择城市")
                        .setSelectItem(provinceId, cityId)
                        .setCallback(new CityDialog.SelectCallback() {
                            @Override
                            public void onSelected(String prvId, String provinceName, String cityId, String cityName) {
                                // Example: province A and city B show as "AB", but when the dialog
                                // returns the same name for both, only the province name is shown.
                                String city = provinceName + cityName;
                                if (provinceName.equalsIgnoreCase(cityName)) {
                                    city = provinceName;
                                }
                                viewBinding.etCity.setText(city);
                                AddRecordTaskActivity.this.provinceId = prvId;
                                AddRecordTaskActivity.this.cityId = cityId;
                            }

                            @Override
                            public void onCancel() {

                            }
                        })
                        .show();
                return true;
            }
        });

        // 开始录制任务
        viewBinding.btnRecord.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                // Without a device connection a dialog is shown and no command is sent.
                if (!DeviceApiManager.isConnected()) {
                    showDisconnectDialog();
                } else {
                    // 网络接入：先获取拉流地址并启动rkipc，等待反馈后再开始录制
                    if (Constants.ACCESS_MODEL == 1) {
                        checkNameAndFetchUrl();
                    } else { // 直接开始录制
                        startRecording();
                    }
                }
                return true;
            }
        });
        viewBinding.tvGameName.setOnItemClickListener((parent, view, position, id) -> AddRecordTaskActivity.this.onHistoryItemClick(parent, view, position, id));
    }

    private void checkNameAndFetchUrl() {
        // The progress dialog is shown before validation. Every later step ends in
        // handleRecordState(), which dismisses it; an empty name dismisses it here.
        DialogUtil.showDialog("");
        recordState = new RecordState();
        String name = viewBinding.tvGameName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            recordState.message = getString(R.string.hint_record_info_team_name);
            DialogUtil.dismissDialog();
            ToastUtil.s(getString(R.string.hint_record_info_team_name));
            return;
        }
        fetchPullStreamAddress();
    }

    private void fetchPullStreamAddress() {
        String deviceId = DeviceManager.getCurrentDeviceId();
        // Both outcomes are run on the UI thread before they touch views or recordState.
        ApiUtil.getPullStreamByDeviceId(deviceId, new ApiCallback<PullStreamAddrBean>() {
            @Override
            public void onSuccess(PullStreamAddrBean addrBean) {
                AddRecordTaskActivity.this.runOnUiThread(() -> handleSuccess(addrBean));
            }

            @Override
            public void onFailure(String code, String message) {
                AddRecordTaskActivity.this.runOnUiThread(() -> handleFailure(message, code));
            }

            @Override
            public void onFinish() {
            }

            private void handleSuccess(PullStreamAddrBean addrBean) {
                liveUrlEvent = new LiveUrlEvent();
                liveUrlEvent.url_pull = addrBean.data;
                startRkipcRecord();
            }

            private void handleFailure(String message, String code) {
                recordState.message = message;
                // Code "201" marks a duplicate competition name and gets a hint dialog; any other
                // failure shows its message as a toast.
                if (!TextUtils.isEmpty(code) && code.equals("201")) {
                    recordState.nameDuplicate = true;
                }
                handleRecordState();
            }
        });
    }

    /**
     * When the command is sent, the launch timeout restarts and a loading dialog appears.
     * handleRecordState then only dismisses the progress dialog, because recordState has no
     * message or flags set. When sending fails, the message depends on access mode: network mode
     * reports a network disconnect, otherwise Bluetooth offline.
     */
    private void startRkipcRecord() {
        RkipcStartRequestBean payload = new RkipcStartRequestBean();
        boolean isSuccess = DeviceApiManager.sendCommand(payload);
        if (isSuccess) {
            // Removing first keeps a single launch timeout pending when the button is pressed
            // again.
            _handler.removeCallbacks(dismissLoadingToastRunnable);
            _handler.postDelayed(dismissLoadingToastRunnable, RKIPC_LAUNCH_TIMEOUT_MS);
            showLoadingDialog(getString(R.string.info_ready_to_record));
        } else {
            String message = getString(R.string.info_bluetooth_offline);
            if (Constants.ACCESS_MODEL == 1) {
                message = getString(R.string.info_network_disconnect);
            }
            recordState.message = message;
        }
        handleRecordState();
    }

    private void onLaunchTimeout() {
        dismissLoadingDialog();
    }

    private void onLaunchTimeoutWithToast() {
        dismissLoadingDialog();
        ToastUtil.s(timeoutMessage);
    }

    private void showLoadingDialog(String message) {
        // Only one loading dialog is kept; an older one that is still showing is closed before the
        // new one replaces it.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        loadingDialog = new BluetoothLoadingDialog(this);
        loadingDialog.setMessage(message);
        loadingDialog.show();
    }

    private void showMotionTypeDialog() {
        if (motionTypeDialog != null && motionTypeDialog.isShowing()) {
            return;
        }
        motionTypeDialog = new MotionTypeDialog(this);
        motionTypeDialog.setCallback(new MotionTypeDialog.SelectCallback() {
                    @Override
                    public void onSelected(MotionType mt, PlaceType pt) {
                        motionType = mt.motionId;
                        placeType = pt.placeId;
                        viewBinding.etMotionType.setText(mt.motionName + " " + pt.placeName);
                    }

                    @Override
                    public void onCancel() {

                    }
                })
                .show();

        motionTypeDialog.setSelectItem(motionType, placeType);
    }


    private void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRKIpcStart(final RkIpcEvent event) {
        AppTrace.d(TAG, "onRKIpcStart");
        AddRecordTaskActivity.this.runOnUiThread(() -> onRkipcStartResult(event));
    }

    private void onRkipcStartResult(RkIpcEvent event) {
        // Null events, and events that arrive before a pull-stream address was fetched, are
        // ignored and leave the launch timeout running.
        if (event != null && liveUrlEvent != null) {
            AppTrace.d(TAG, "onRkipcStart  " + liveUrlEvent.url_pull);
            _handler.removeCallbacks(dismissLoadingToastRunnable);
            // Status 1 means rkipc started: the pull URL is broadcast and recording begins, and
            // startRecording replaces the loading dialog. Any other status closes the dialog with
            // launchFailMessage.
            if (event.status == 1) {
                EventBus.getDefault().post(liveUrlEvent);
                startRecording();
            } else {
                dismissLoadingDialog();
                ToastUtil.s(launchFailMessage);
            }
        }
    }

    /**
     * Also reached directly from the record button outside network mode, so it repeats the
     * empty-name check.
     */
    private void startRecording() {
        final String teamName = viewBinding.tvGameName.getText().toString();

        if (TextUtils.isEmpty(teamName)) {
            ToastUtil.s(getString(R.string.hint_record_info_team_name));
            return;
        }

        // 清空记录的打点信息
        AppTrace.d(TAG, "clear custom dot history");
        ScoreCenterUtil.removeCustomDotRecord();

        // Output is fixed at 1920x1080. The three VideoFileUtil flags and the player count are
        // derived from the motionType and placeType pair chosen in the form.
        recordInfo = new RecordInfoBean("", 4096);
        recordInfo.author = "";
        recordInfo.width = 1920;
        recordInfo.height = 1080;
        recordInfo.place = viewBinding.etAddress.getText().toString();
        recordInfo.name = teamName;
        recordInfo.campaignName = PrefsUtil.getInstance().getDefaultMatchName();
        recordInfo.motionType = motionType;
        recordInfo.placeType = placeType;
        recordInfo.city = viewBinding.etCity.getText().toString();
        recordInfo.provinceId = provinceId;
        recordInfo.cityId = cityId;
        recordInfo.hostTeam = viewBinding.homeTeamName.getText().toString();
        recordInfo.guestTeam = viewBinding.guestTeamName.getText().toString();
        recordInfo.time = System.currentTimeMillis();
        recordInfo.maxRate = VideoFileUtil.resolveSecondaryFlags(motionType, placeType);
        recordInfo.avs_mbr = VideoFileUtil.resolveVideoFlags(motionType, placeType);
        recordInfo.live_mbr = VideoFileUtil.resolveTertiaryFlags(motionType, placeType);
        recordInfo.ctype = 1;
        recordInfo.hide_osd = PrefsUtil.getInstance().getBooleanValue("pref_hide_osd") ? 1 : 0;
        // live_cid comes from the edited competition if there is one, else from liveCompetition;
        // when both are null it is not set here.
        if (editBean != null) {
            recordInfo.live_cid = editBean.competitionId;
        } else if (liveCompetition != null) {
            recordInfo.live_cid = liveCompetition.competitionId;
        }
        recordInfo.ctype = 1;
        // 足球的场上队员数目与人场类型强相关，其余运动的则不是
        if (motionType != 1) {
            recordInfo.player_num = 5;
        } else {
            try {
                int pNum = Integer.parseInt(playNumbers.get(placeType));
                recordInfo.player_num = pNum;
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        // append records whether ContextCompetitionNameStore finds this team name among recent
        // records of the same Bluetooth device.
        String deviceId = DeviceManager.getBluetoothId();
        boolean append = ContextCompetitionNameStore.isRecentlyRecorded(teamName, cameraRecords, deviceId);
        recordInfo.append = append;

        // The event is posted and the entry is saved to recent history before the command is sent,
        // so both happen even when sending fails.
        EventBus.getDefault().post(new RecordStartEvent(recordInfo));
        CameraRecordInfoBean rec = CameraRecordInfoBean.fromRecordInfo(recordInfo);
        rec.deviceId = DeviceManager.getBluetoothId();
        ContextCompetitionNameStore.addRecent(this, rec);
        boolean isSuccess = DeviceApiManager.sendCommand(recordInfo.convertRecordStartRequestBean());
        if (isSuccess) {
            // On success the screen waits up to RKIPC_REPLY_TIMEOUT_MS for onRecordStart to close
            // it; on failure the disconnect toast shows and the form stays open.
            _handler.postDelayed(dismissLoadingRunnable, RKIPC_REPLY_TIMEOUT_MS);
            showLoadingDialog(getString(R.string.record_launching));
        } else {
            showDisconnectToast();
        }
    }

    /**
     * Restores the same values as the field initializers and sets the matching motion and city
     * labels.
     */
    private void resetDefaults() {
        motionType = 1;
        placeType = 2;
        viewBinding.etMotionType.setText("足球 8人场");
        viewBinding.etCity.setText("广东省深圳市");
        provinceId = "440000000000";
        cityId = "440300000000";
    }

    private void showNameDropDown() {
        viewBinding.tvGameName.showDropDown();
    }
    private void showNameDropDownAgain() {
        viewBinding.tvGameName.showDropDown();
    }
    private void onHistoryItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position refers to the filtered list, so the chosen name is looked up in cameraNames,
        // which has the same order as cameraRecords.
        int index = cameraNames.indexOf(parent.getItemAtPosition(position));
        // A name not found in cameraNames is ignored.
        if (index < 0) return;
        CameraRecordInfoBean rec = cameraRecords.get(index);
        fillFromRecordInfo(rec);
    }

    /**
     * All parsing sits in one try. A bad motionType string leaves motionType and placeType
     * unchanged, while a bad placeType string keeps the new motionType but skips the label. A
     * motionType at or past the list size falls back to 1. Province and city ids are copied even
     * when the display fields were empty.
     */
    private void fillFromCompetition(HmCompetitionRecordBean bean) {
        viewBinding.tvGameName.setText(bean.competitionName);
        try {
            motionType = Integer.parseInt(bean.motionType);
            if (motionType >= motionTypes.size()) motionType = 1;
            placeType = Integer.parseInt(bean.placeType);
            viewBinding.etMotionType.setText(motionTypes.get(motionType) + " " + VideoFileUtil.getFieldTypeLabel(motionType, placeType));
        } catch (Throwable ignored) {
        }
        if (!TextUtils.isEmpty(bean.cityCodeDisplay)) {
            viewBinding.etCity.setText(bean.provinceCodeDisplay + bean.cityCodeDisplay);
        }
        if (!TextUtils.isEmpty(bean.place)) {
            viewBinding.etAddress.setText(bean.place);
        }
        if (!TextUtils.isEmpty(bean.homeTeamName)) {
            viewBinding.homeTeamName.setText(bean.homeTeamName);
        }
        if (!TextUtils.isEmpty(bean.awayTeamName)) {
            viewBinding.guestTeamName.setText(bean.awayTeamName);
        }
        provinceId = bean.provinceCode;
        cityId = bean.cityCode;
    }

    /**
     * Works like fillFromCompetition, but for a history entry whose types are already ints; the
     * stored city text is shown as it is.
     */
    private void fillFromRecordInfo(RecordInfoBean bean) {
        try {
            motionType = bean.motionType;
            if (motionType >= motionTypes.size()) motionType = 1;
            placeType = bean.placeType;
            viewBinding.etMotionType.setText(motionTypes.get(motionType) + " " + VideoFileUtil.getFieldTypeLabel(motionType, placeType));
        } catch (Throwable ignored) {
        }
        if (!TextUtils.isEmpty(bean.city)) {
            viewBinding.etCity.setText(bean.city);
        }
        if (!TextUtils.isEmpty(bean.place)) {
            viewBinding.etAddress.setText(bean.place);
        }
        if (!TextUtils.isEmpty(bean.hostTeam)) {
            viewBinding.homeTeamName.setText(bean.hostTeam);
        }
        if (!TextUtils.isEmpty(bean.guestTeam)) {
            viewBinding.guestTeamName.setText(bean.guestTeam);
        }
        provinceId = bean.provinceId;
        cityId = bean.cityId;
    }
}
