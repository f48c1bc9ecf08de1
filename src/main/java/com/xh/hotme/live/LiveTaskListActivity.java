/*
 * Lists today's live tasks for the current device and starts a live stream for a chosen task.
 * Starting runs a chain of asynchronous API calls that fill liveUrlEvent with push and pull
 * addresses, then sends an rkipc start command to the device. Device replies arrive as EventBus
 * events: rkipc success sends an FEC RTMP add-url command, and that command's success reports the
 * live status and sends a record-start command. The record listener's start callback then closes
 * the screen. Every failure in the chain ends in handleLiveState, which shows either a toast or a
 * dialog that leads to updating the task's platform on the server. The fields competition,
 * liveUrlEvent and state are shared by the whole chain, and startLive resets them.
 */
package com.xh.hotme.live;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.xh.hotme.R;
import com.xh.hotme.base.BaseActivity;
import com.xh.hotme.base.Dismissible;
import com.xh.hotme.bean.RecordStatusResultBean;
import com.xh.hotme.bluetooth.bean.FecRtmpAddUrlRequestBean;
import com.xh.hotme.bluetooth.bean.RkipcStartRequestBean;
import com.xh.hotme.bluetooth.event.FecRtmpAddUrlEvent;
import com.xh.hotme.bluetooth.event.RecordStartEvent;
import com.xh.hotme.bluetooth.event.RkIpcEvent;
import com.xh.hotme.camera.DeviceManager;
import com.xh.hotme.databinding.ActivityLiveTaskListBinding;
import com.xh.hotme.http.OkHttpCallbackDecode;
import com.xh.hotme.http.SdkApi;
import com.xh.hotme.live.adapter.LiveTaskListAdapter;
import com.xh.hotme.live.bean.HmCompetitionLive;
import com.xh.hotme.live.bean.HmLivePlatform;
import com.xh.hotme.live.bean.LiveTaskBean;
import com.xh.hotme.live.bean.LiveTaskListBean;
import com.xh.hotme.live.bean.LiveUrlEvent;
import com.xh.hotme.live.bean.PullStreamAddrBean;
import com.xh.hotme.record.bean.CameraRecordInfoBean;
import com.xh.hotme.record.bean.RecordInfoBean;
import com.xh.hotme.utils.AppTrace;
import com.xh.hotme.utils.ClickGuard;
import com.xh.hotme.utils.Constants;
import com.xh.hotme.utils.DialogUtil;
import com.xh.hotme.utils.OkHttpUtil;
import com.xh.hotme.utils.PrefsUtil;
import com.xh.hotme.utils.TimeUtil;
import com.xh.hotme.utils.ToastUtil;
import com.xh.hotme.utils.VideoFileUtil;
import com.xh.hotme.widget.BluetoothLoadingDialog;
import com.xh.hotme.widget.ModalDialog;

import api.ApiUtil;
import api.CompetitionNameStore;
import api.DeviceApiManager;

import callback.ApiCallback;

import app.ble.CommandDispatcher;
import app.listener.RecordStatusCallback;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Dismissible
public class LiveTaskListActivity extends BaseActivity<ActivityLiveTaskListBinding> implements RecordStatusCallback {

    private LiveTaskListAdapter adapter;
    /**
     * The last list that loaded. It is passed to the add screen as "history_list", and stays null
     * until the first load succeeds.
     */
    private LiveTaskListBean taskList;
    /**
     * Addresses gathered by the start chain. url_push feeds the FEC command and the live status
     * update, and the whole event is posted on EventBus after rkipc starts.
     */
    private LiveUrlEvent liveUrlEvent;
    /**
     * The task being started. startLive sets it, and every later step reads it, including
     * startRecording, the expired-URL dialog and updatePlatform.
     */
    private HmCompetitionLive competition;
    private BluetoothLoadingDialog loadingDialog;
    /**
     * Posted for 50 s once the rkipc start command is sent. Only onRecordStart removes it early.
     */
    private final Runnable launchTimeoutTask = this::onLaunchTimeout;
    /**
     * Posted for 5 s once the record-start command is sent, to close the loading dialog.
     */
    private final Runnable dismissTask = this::onDismissTimeout;
    /**
     * Recent records loaded once in initView. startRecording uses them to set the append flag.
     */
    private List<CameraRecordInfoBean> cameraRecords;
    private String timeoutMessage;
    private String launchFailMessage;
    private String requestTimeoutMessage;
    private String addFecFailMessage;
    /**
     * Created fresh by each startLive. Failing steps set message or showDialog before they call
     * handleLiveState.
     */
    private LiveActionState state = null;
    /**
     * The expired-URL dialog. Keeping it in a field lets showUrlExpiredDialog refuse to stack a
     * second copy and lets onDestroy dismiss it.
     */
    private ModalDialog dialog = null;
    private ActivityResultLauncher<Intent> resultLauncher = null;

    private void onBackClick(View v) {
        finish();
    }

    @Override
    public void initData() {
        // androidx requires result launchers to be registered before the activity is started, so
        // this cannot move into a click handler. Results go to onPlatformResult.
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onPlatformResult);
    }


    @Override
    public void initView() {
        timeoutMessage = getString(R.string.info_running_timeout_on_lunch_live);
        launchFailMessage = getString(R.string.info_lunch_rkipc_fail);
        requestTimeoutMessage = getString(R.string.request_timeout);
        addFecFailMessage = getString(R.string.info_add_fec_url_fail);
        // 初始化控件
        viewBinding.ivBack.setOnClickListener(this::onBackClick);
        // Registers for record events so that onRecordStart is delivered. onDestroy removes the
        // listener; without that removal a destroyed activity would keep receiving callbacks.
        CommandDispatcher.addRecordListener(this);
        cameraRecords = CompetitionNameStore.loadRecent();
        adapter = new LiveTaskListAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        viewBinding.recyclerView.setLayoutManager(layoutManager);
        viewBinding.recyclerView.setAdapter(adapter);
        // Action 2 deletes a task, 3 edits it and 4 starts its live stream; see handleItemAction.
        adapter.setListener((action, values) -> handleItemAction(action, values));
        viewBinding.tvAdd.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                Intent intent = new Intent(LiveTaskListActivity.this, AddLiveTaskActivity.class);
                // Before any list has loaded, the add screen is opened without history.
                if (taskList != null) {
                    intent.putExtra("history_list", taskList);
                }
                LiveTaskListActivity.this.startActivity(intent);
                return false;
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog window from outliving the activity.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
        CommandDispatcher.removeRecordListener(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRkipcStart(RkIpcEvent event) {
        // Events that arrive while the activity is not active are dropped. The MAIN subscription
        // already runs on the main thread, so runOnUiThread executes the handler immediately.
        if (!isActive()) return;
        runOnUiThread(() -> handleRkipcStart(event));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFecRtmpAddUrl(FecRtmpAddUrlEvent event) {
        if (!isActive()) return;
        AppTrace.d(TAG, "FecRtmpAddUrl");
        if (event != null) {
            // Status 1 counts as success. The server is told the live is running (status 1, push
            // URL, platform type), and then the record-start command is built and sent.
            if (event.status == 1) {
                if (competition != null) {
                    ApiUtil.updateLiveStatus(competition.competitionId, liveUrlEvent.url_push, liveUrlEvent.third_plt, 1);
                    startRecording();
                }
            } else {
                // On any other status, only a toast is shown. The loading dialog stays until the
                // 50 s launch timeout closes it.
                ToastUtil.s(addFecFailMessage);
            }
        }
    }

    /**
     * The last step of a successful start. Both timers are cancelled so neither fires after the
     * screen finishes, and the loading dialog is closed first.
     */
    @Override
    public void onRecordStart() {
        _handler.removeCallbacks(launchTimeoutTask);
        dismissLoading3();
        _handler.removeCallbacks(dismissTask);
        finish();
    }

    /**
     * Only the start callback matters on this screen; the other record events are ignored.
     */
    @Override
    public void onRecordStop() {
    }

    @Override
    public void onRecordStatusFail(String msg) {
    }

    @Override
    public void onRecordStatus(RecordStatusResultBean info) {
    }

    @Override
    public void onResume() {
        // Shows a progress dialog and reloads, so the list refreshes whenever the screen returns
        // from the add, edit or platform screens. loadTaskList's onFinish closes the dialog.
        super.onResume();
        DialogUtil.showDialog("");
        loadTaskList();
    }

    /**
     * Runs if onRecordStart has not arrived within 50 s of the rkipc start command.
     */
    private void onLaunchTimeout() {
        dismissLoading3();
        ToastUtil.s(getString(R.string.info_running_timeout_on_lunch_live));
    }

    private void onDismissTimeout() {
        dismissLoading3();
    }

    // 工具方法：显示 Loading
    private void showLoading2(String msg) {
        // Any loading dialog already showing is closed first, so only one is on screen.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        loadingDialog = new BluetoothLoadingDialog(this);
        loadingDialog.setMessage(msg);
        loadingDialog.show();
    }

    // 工具方法：关闭 Loading
    private void dismissLoading3() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Cleared even when the dialog was not showing, so a later dismiss is a no-op.
        loadingDialog = null;
    }

    private void handleRkipcStart(RkIpcEvent event) {
        // With no start in progress (liveUrlEvent null), the event is ignored.
        if (event == null) return;
        if (liveUrlEvent != null) {
            AppTrace.d(TAG, "onRkipcStart");
            // Status 1 posts the addresses and sends the FEC add-url command, whose reply comes
            // back as FecRtmpAddUrlEvent. Any other status closes the loading dialog and toasts
            // the launch failure.
            if (event.status == 1) {
                EventBus.getDefault().post(liveUrlEvent);
                DeviceApiManager.sendCommand(new FecRtmpAddUrlRequestBean(liveUrlEvent.url_push));
            } else {
                dismissLoading3();
                ToastUtil.s(launchFailMessage);
            }
        }
    }

    /**
     * Builds a record-start request from the stored competition and sends it to the device. It
     * runs only after the FEC add-url step succeeds.
     */
    private void startRecording() {
        getResources().getStringArray(R.array.place_type_list);
        String[] playNumArr = getResources().getStringArray(R.array.play_number_list);

        RecordInfoBean bean = new RecordInfoBean("", 4096L);
        bean.author = "";
        bean.width = 1920;
        bean.height = 1080;
        bean.place = competition.place;
        bean.name = competition.competitionName;
        // motionType and placeType are stored as strings. A non-numeric value makes
        // Integer.parseInt throw here, so no record command is sent.
        bean.motionType = Integer.parseInt(competition.motionType);
        bean.placeType = Integer.parseInt(competition.placeType);
        bean.city = competition.cityCodeDisplay;
        bean.provinceId = competition.provinceCode;
        bean.cityId = competition.cityCode;
        bean.hostTeam = competition.homeTeamName;
        bean.guestTeam = competition.awayTeamName;
        bean.time = System.currentTimeMillis();
        bean.live_cid = competition.competitionId;
        bean.ctype = 2;
        // All three rate and bitrate flags come from VideoFileUtil, keyed by the same motionType
        // and placeType pair.
        bean.maxRate = VideoFileUtil.resolveSecondaryFlags(Integer.parseInt(competition.motionType), Integer.parseInt(competition.placeType));
        bean.avs_mbr = VideoFileUtil.resolveVideoFlags(Integer.parseInt(competition.motionType), Integer.parseInt(competition.placeType));
        bean.live_mbr = VideoFileUtil.resolveTertiaryFlags(Integer.parseInt(competition.motionType), Integer.parseInt(competition.placeType));

        // Any motionType other than 1 uses 5 players. For motionType 1 the count is read from
        // play_number_list at index placeType; for example, placeType 2 reads the third entry. A
        // bad index or a non-numeric entry is caught, and player_num keeps its default.
        if (bean.motionType != 1) {
            bean.player_num = 5;
        } else {
            try {
                bean.player_num = Integer.parseInt(playNumArr[Integer.parseInt(competition.placeType)]);
            } catch (Throwable ignore) {
                ignore.printStackTrace();
            }
        }
        String deviceId = DeviceManager.getBluetoothId();
        // The append flag comes from CompetitionNameStore, using the competition name, the records
        // loaded in initView and the Bluetooth id.
        bean.append = CompetitionNameStore.isRecentlyRecorded(competition.competitionName, cameraRecords, deviceId);
        EventBus.getDefault().post(new RecordStartEvent(bean));
        CameraRecordInfoBean.fromRecordInfo(bean).deviceId = DeviceManager.getBluetoothId();
        bean.hide_osd = PrefsUtil.getInstance().getBooleanValue("pref_hide_osd") ? 1 : 0;
        // The 5 s dismiss timer is armed only when sendCommand reports that the command went out.
        // Otherwise the loading dialog waits for the 50 s launch timeout.
        if (DeviceApiManager.sendCommand(bean.convertRecordStartRequestBean())) {
            _handler.postDelayed(dismissTask, 5 * 1000L);
        }
    }

    /**
     * Package-private so DeleteCallback can call it. It asks for every task of the current device
     * between the start and end of today, using page 1 with pageSize 99999 so all tasks arrive in
     * one page.
     */
    void loadTaskList() {
        HashMap<String, String> params = new HashMap<>();
        params.put("deviceId", DeviceManager.getCurrentDeviceId());
        params.put("pageNum", "1");
        params.put("pageSize", "99999");
        params.put("competitionBeginTime", TimeUtil.getTodayString());
        params.put("competitionEndTime", TimeUtil.getTodayEndString());
        OkHttpUtil.postData(SdkApi.competitionLive_query_all, params, null, new OkHttpCallbackDecode<LiveTaskListBean>(LiveTaskListBean.class) {

            @Override
            public void onDataSuccess(LiveTaskListBean data) {
                // Hopped onto the UI thread before the adapter is touched, since views may only
                // change there.
                runOnUiThread(() -> showTaskList(data));
            }

            private void showTaskList(LiveTaskListBean data) {
                taskList = data;
                adapter.setTodayTasks(data.data);
            }

            @Override
            public void onFinish() {
                // Closes the progress dialog that onResume or a delete opened. Without an
                // onFailure override, a failed load leaves the old list in place.
                DialogUtil.dismissDialog();
            }
        });
    }

    private void handleItemAction(int action, Object[] values) {
        // For delete, values[0] is the task id sent to the server and values[1] is the text shown
        // in the confirmation dialog.
        if (action == 2) {
            ModalDialog dialog = new ModalDialog(this);
            dialog.setTitle(getString(R.string.live_task_delete));
            dialog.setMessage(values[1].toString());
            dialog.setNegativeButton(getString(R.string.cancel), v -> dialog.dismiss());
            dialog.setPositiveButton(getString(R.string.ok), v -> {
                dialog.dismiss();
                DialogUtil.showDialog("");
                // DeleteCallback reloads the list when the request finishes, and that reload
                // closes the progress dialog.
                ApiUtil.deleteCompetitionLive(values[0].toString(), new DeleteCallback(LiveTaskListActivity.this));
            });
            dialog.show();
        } else if (action == 3) {
            // Edit passes the task object as "edit_bean". On return, onResume reloads the list.
            HmCompetitionLive bean = (HmCompetitionLive) values[0];
            Intent intent = new Intent(this, AddLiveTaskActivity.class);
            intent.putExtra("edit_bean", bean);
            startActivity(intent);
        } else if (action == 4) {
            startLive((HmCompetitionLive) values[0]);
        }
    }

    /**
     * Starts the address chain for one task. The progress dialog opened here is closed by
     * handleLiveState, which every path eventually calls.
     */
    private void startLive(HmCompetitionLive competition) {
        DialogUtil.showDialog("");
        this.competition = competition;
        liveUrlEvent = new LiveUrlEvent();
        // A non-empty livePlatformId marks a third-party platform. An unparsable livePlatformType
        // leaves third_plt at its default.
        liveUrlEvent.third_party = !TextUtils.isEmpty(competition.livePlatformId);
        try {
            liveUrlEvent.third_plt = Integer.parseInt(competition.livePlatformType);
        } catch (Throwable ignore) {
            ignore.printStackTrace();
        }
        state = new LiveActionState();
        // Three orders are possible. A third-party task looks up the platform and checks its push
        // URL. With commentary on, the chain runs commentary push, commentary pull, pull and then
        // push. Otherwise it runs pull and then push. Each order ends in startRkipcLive.
        if (liveUrlEvent.third_party) {
            fetchThirdPartyPlatform();
        } else {
            if (this.competition.commentate == 1) {//比赛开启解说
                liveUrlEvent.commentary = true;
                ApiUtil.getPushStreamWithCommentary(this.competition.competitionId, new ApiCallback<PullStreamAddrBean>() {
                    @Override
                    public void onFailure(String code, String message) {
                        state.message = message;
                        handleLiveState();
                    }

                    @Override
                    public void onSuccess(PullStreamAddrBean data) {
                        liveUrlEvent.url_push_commentary = data.data;
                        fetchCommentaryPull();
                    }

                    @Override
                    public void onFinish() {
                    }
                });
            } else {
                fetchPullUrl();
            }
        }
    }

    /**
     * Fetches the stored platform addresses. The same pull address is used for both the plain and
     * the commentary pull fields.
     */
    private void fetchThirdPartyPlatform() {
        ApiUtil.getLivePlatform(competition.livePlatformId, new ApiCallback<HmLivePlatform>() {
            @Override
            public void onFailure(String code, String message) {
                int type = 0;
                try {
                    type = Integer.parseInt(competition.livePlatformType);
                } catch (Throwable ignore) {
                    ignore.printStackTrace();
                }
                // A lookup failure toasts the message only for type 0, which also covers an
                // unparsable type. Any other type opens the expired-URL dialog, which asks the
                // user to update the address.
                if (type == 0) {
                    state.message = message;
                    handleLiveState();
                } else {
                    state.showDialog = true;
                    handleLiveState();
                }
            }

            @Override
            public void onSuccess(HmLivePlatform data) {
                liveUrlEvent.url_push = data.pushStreamAddress;
                liveUrlEvent.url_pull = data.pullStreamAddress;
                liveUrlEvent.url_pull_commentary = data.pullStreamAddress;
                checkPushUrl();
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Types 2 and 1 verify the push URL with their own check call before rkipc starts; every other
     * type starts at once. For example, type "2" with an empty url_push opens the dialog without a
     * network call.
     */
    private void checkPushUrl() {
        int type = 0;
        try {
            type = Integer.parseInt(competition.livePlatformType);
        } catch (Throwable ignore) {
            ignore.printStackTrace();
        }
        switch (type) {
            case 2: {
                if (TextUtils.isEmpty(liveUrlEvent.url_push)) {
                    state.showDialog = true;
                    handleLiveState();
                } else {
                    ApiUtil.checkDyPushUrl(liveUrlEvent.url_push, new ApiCallback<Boolean>() {
                        @Override
                        public void onFailure(String code, String message) {
                            state.message = message;
                            // The message is still recorded, but handleLiveState gives the dialog
                            // precedence, so no toast appears.
                            state.showDialog = true;
                            handleLiveState();
                        }

                        @Override
                        public void onSuccess(Boolean data) {
                            if (data) {
                                startRkipcLive();
                            } else {
                                state.showDialog = true;
                                handleLiveState();
                            }
                        }

                        @Override
                        public void onFinish() {

                        }
                    });
                }
                break;
            }
            case 1: {
                if (TextUtils.isEmpty(liveUrlEvent.url_push)) {
                    state.showDialog = true;
                    handleLiveState();
                } else {
                    ApiUtil.checkWxPushUrl(liveUrlEvent.url_push, new ApiCallback<Boolean>() {
                        @Override
                        public void onFailure(String code, String message) {
                            state.message = message;
                            state.showDialog = true;
                            handleLiveState();
                        }

                        @Override
                        public void onSuccess(Boolean data) {
                            if (data) {
                                startRkipcLive();
                            } else {
                                state.showDialog = true;
                                handleLiveState();
                            }
                        }

                        @Override
                        public void onFinish() {

                        }
                    });
                }
                break;
            }
            default: {
                startRkipcLive();
                break;
            }
        }
    }

    /**
     * Fetches the commentary pull address, then moves on to the plain pull address. If commentary
     * is off, it goes straight to fetchPullUrl.
     */
    private void fetchCommentaryPull() {
        if (competition.commentate == 1) {//比赛开启解说
            liveUrlEvent.commentary = true;
            // The password variant is used only when the password setting is enabled and a
            // non-empty password is stored.
            if (PrefsUtil.getInstance().isLivePasswordEnabled() && !TextUtils.isEmpty(PrefsUtil.getInstance().getLivePassword())) {
                ApiUtil.getPullStreamWithCommentaryPassword(this.competition.competitionId, PrefsUtil.getInstance().getLivePassword(), new ApiCallback<PullStreamAddrBean>() {
                    @Override
                    public void onFailure(String code, String message) {
                        state.message = message;
                        handleLiveState();
                    }

                    @Override
                    public void onSuccess(PullStreamAddrBean data) {
                        liveUrlEvent.url_pull_commentary = data.data;
                        fetchPullUrl();
                    }

                    @Override
                    public void onFinish() {
                    }
                });
            } else {
                ApiUtil.getPullStreamWithCommentary(this.competition.competitionId, new ApiCallback<PullStreamAddrBean>() {
                    @Override
                    public void onFailure(String code, String message) {
                        state.message = message;
                        handleLiveState();
                    }

                    @Override
                    public void onSuccess(PullStreamAddrBean data) {
                        liveUrlEvent.url_pull_commentary = data.data;
                        fetchPullUrl();
                    }

                    @Override
                    public void onFinish() {
                    }
                });
            }
        } else {
            fetchPullUrl();
        }
    }

    private void fetchPullUrl() {
        // Fetches the plain pull address, then the push address.
        ApiUtil.getPullStreamWithoutCommentary(this.competition.competitionId, new ApiCallback<PullStreamAddrBean>() {
            @Override
            public void onFailure(String code, String message) {
                state.message = message;
                handleLiveState();
            }

            @Override
            public void onSuccess(PullStreamAddrBean data) {
                liveUrlEvent.url_pull = data.data;
                fetchPushUrl();
            }

            @Override
            public void onFinish() {
            }
        });
    }

    private void fetchPushUrl() {
        ApiUtil.getPushStreamWithoutCommentary(this.competition.competitionId, new ApiCallback<PullStreamAddrBean>() {
            @Override
            public void onFailure(String code, String message) {
                // Unlike the other steps, a failure here only records the message. handleLiveState
                // runs from onFinish.
                state.message = message;
            }

            @Override
            public void onSuccess(PullStreamAddrBean data) {
                liveUrlEvent.url_push = data.data;
                // A non-empty pushStreamKey on the task replaces the fetched push address.
                if (!TextUtils.isEmpty(competition.pushStreamKey)) {
                    liveUrlEvent.url_push = competition.pushStreamKey;
                }
                startRkipcLive();
            }

            @Override
            public void onFinish() {
                handleLiveState();
            }
        });
    }

    private void startRkipcLive() {
        // Once the command is sent, the 50 s launch timeout is armed and the loading dialog is
        // shown. If the send fails, the message depends on the access model: 1 means network
        // disconnected, any other value means Bluetooth offline.
        if (DeviceApiManager.sendCommand(new RkipcStartRequestBean())) {
            _handler.postDelayed(launchTimeoutTask, 50 * 1000L);
            runOnUiThread(() -> showLoading2(getString(R.string.loading_live_ready)));
        } else {
            String msg = getString(R.string.info_bluetooth_offline);
            if (Constants.ACCESS_MODEL == 1) {
                msg = getString(R.string.info_network_disconnect);
            }
            state.message = msg;
        }
        // Always called. After a successful send the state holds no message, so this only closes
        // the progress dialog.
        handleLiveState();
    }

    private void handleLiveState() {
        // Closes the progress dialog first. showDialog wins over message, and an empty message
        // shows nothing.
        DialogUtil.dismissDialog();
        if (state.showDialog) {
            runOnUiThread(this::showUrlExpiredDialog);
        } else {
            if (!TextUtils.isEmpty(state.message)) {
                ToastUtil.s(state.message);
            }
        }
    }

    private void showUrlExpiredDialog() {
        // Returns early if a dialog is already showing, so repeated failures do not stack dialogs.
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        dialog = new ModalDialog(this);
        // Update opens the platform screen with type 1 preselected and the competition name. Its
        // result reaches onPlatformResult through resultLauncher.
        dialog.setPositiveButton(getString(R.string.update), new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                Intent intent = new Intent(LiveTaskListActivity.this, LiveThirdPlatformActivity.class);
                intent.putExtra("preselect_plt_type", 1);
                intent.putExtra("competition_name", competition.competitionName);
                resultLauncher.launch(intent);
                return true;
            }
        });
        int type = 0;
        try {
            type = Integer.parseInt(competition.livePlatformType);
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
        // Only types 1 and 2 have a message text; any other type shows the dialog without one.
        switch (type) {
            case 1: {
                dialog.setMessage(getString(R.string.wx_live_url_expired_need_update));
                break;
            }
            case 2: {
                dialog.setMessage(getString(R.string.dy_live_url_expired_need_update));
                break;
            }
        }
        dialog.setCancelable(true);
        dialog.setNegativeButton(getString(R.string.cancel), new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                dialog.dismiss();
                return true;
            }
        });
        dialog.show();
    }

    private void onPlatformResult(ActivityResult result) {
        // Only RESULT_OK is handled. plt_type defaults to 0 when it is absent.
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent intent = result.getData();
            int type = intent.getIntExtra("plt_type", 0);
            String platformId = intent.getStringExtra("live_plt_id");
            updatePlatform(type, platformId);
        }
    }

    /**
     * Saves the chosen platform type and id on the server for the stored competition.
     */
    private void updatePlatform(final int platformType, String platformId) {
        DialogUtil.showDialog("");
        HashMap<String, String> params = new HashMap<>();
        params.put("deviceId", DeviceManager.getCurrentDeviceId());
        params.put("competitionId", competition.competitionId);
        params.put("livePlatformType", String.valueOf(platformType));
        params.put("livePlatformId", platformId);
        OkHttpUtil.postData(SdkApi.competitionLive_update, params, null, new OkHttpCallbackDecode<LiveTaskBean>(LiveTaskBean.class) {
            @Override
            public void onDataSuccess(LiveTaskBean data) {
                runOnUiThread(() -> onPlatformUpdated(platformType, platformId));
            }

            // Copies the new type and id into the stored competition, so a later start of the same
            // object uses them.
            private void onPlatformUpdated(int platformType, String platformId) {
                ToastUtil.s(getString(R.string.info_push_url_update_success));
                competition.livePlatformType = String.valueOf(platformType);
                competition.livePlatformId = platformId;
            }

            @Override
            public void onFailure(String code, String data) {
                // A failure shows the server text on the UI thread. onFinish closes the progress
                // dialog in either case.
                runOnUiThread(() -> showToast(data));
            }

            private void showToast(String data) {
                ToastUtil.s(data);
            }

            @Override
            public void onFinish() {
                DialogUtil.dismissDialog();
            }
        });
    }

    // Result of the live start chain: show the expired-url dialog or a toast message
    private static final class LiveActionState {
        /**
         * When both fields are set, handleLiveState shows the dialog and ignores the message.
         */
        boolean showDialog = false;
        String message = null;
    }
}
