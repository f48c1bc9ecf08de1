/*
 * Lets the user create or edit a scheduled live-stream competition task, check the form, save it
 * to the server and, when the start is near, switch the connected camera into live streaming and
 * recording. The OK button checks the form into a SaveState, and submitLiveTask posts it. A
 * success either finishes the screen or runs prepareLiveUrls, which chains server calls that fill
 * a shared LiveUrlEvent with push and pull addresses before startRkipc. Device replies then arrive
 * in a fixed order: RkIpcEvent leads to the push-URL command, FecRtmpAddUrlEvent leads to
 * startRecording, and onRecordStart finishes the activity. Failed server calls and a failed start
 * command write into saveState and go through handleSaveResult. Device-reported failures only
 * toast, and two handler timeouts close the loading dialog if the device stays silent.
 */
package com.xh.hotme.live;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.xh.hotme.R;
import com.xh.hotme.base.BaseActivity;
import com.xh.hotme.base.Dismissible;
import com.xh.hotme.bean.CameraInfo;
import com.xh.hotme.bean.RecordStatusResultBean;
import com.xh.hotme.bluetooth.bean.FecRtmpAddUrlRequestBean;
import com.xh.hotme.bluetooth.bean.RkipcStartRequestBean;
import com.xh.hotme.bluetooth.event.FecRtmpAddUrlEvent;
import com.xh.hotme.bluetooth.event.RecordStartEvent;
import com.xh.hotme.bluetooth.event.RkIpcEvent;
import com.xh.hotme.camera.DeviceManager;
import com.xh.hotme.databinding.ActivityLiveAddTaskBinding;
import com.xh.hotme.http.OkHttpCallbackDecode;
import com.xh.hotme.http.SdkApi;
import com.xh.hotme.live.bean.HmCompetitionLive;
import com.xh.hotme.live.bean.HmLivePlatform;
import com.xh.hotme.live.bean.LiveTaskBean;
import com.xh.hotme.live.bean.LiveTaskListBean;
import com.xh.hotme.live.bean.LiveUrlEvent;
import com.xh.hotme.live.bean.PullStreamAddrBean;
import com.xh.hotme.live.dialog.SelectCityDialog;
import com.xh.hotme.record.bean.CameraRecordInfoBean;
import com.xh.hotme.record.bean.MotionType;
import com.xh.hotme.record.bean.MotionTypeDialog;
import com.xh.hotme.record.bean.PlaceType;
import com.xh.hotme.record.bean.RecordInfoBean;
import com.xh.hotme.utils.AppTrace;
import com.xh.hotme.utils.ClickGuard;
import com.xh.hotme.utils.Constants;
import com.xh.hotme.utils.DialogUtil;
import com.xh.hotme.utils.OkHttpUtil;
import com.xh.hotme.utils.PrefsUtil;
import com.xh.hotme.utils.ScoreCenterUtil;
import com.xh.hotme.utils.TimeUtil;
import com.xh.hotme.utils.ToastUtil;
import com.xh.hotme.utils.VideoFileUtil;
import com.xh.hotme.widget.BluetoothLoadingDialog;
import com.xh.hotme.widget.ModalDialog;

import api.ApiUtil;
import api.CompetitionNameStore;
import api.DeviceApiManager;

import app.ble.CommandDispatcher;

import builder.PickerBuilder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import callback.ApiCallback;

import app.listener.RecordStatusCallback;

import picker.PickerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Form screen for one live task. It registers itself with CommandDispatcher as a
 * RecordStatusCallback in initView and unregisters in onDestroy, so onRecordStart is how the
 * device's confirmation of recording reaches this screen.
 */
@Dismissible
public class AddLiveTaskActivity extends BaseActivity<ActivityLiveAddTaskBinding> implements RecordStatusCallback {
    /**
     * Display names loaded from resource arrays in initData; selectedMotionType is used directly
     * as an index into motionTypes when the type label is built.
     */
    public List<String> motionTypes;
    public List<String> placeTypes;
    /**
     * Motion and place ids sent as strings in submitLiveTask and shown through the type label.
     * initData sets 1 and 2 again for new tasks, while fillFromLive and the motion dialog
     * overwrite them.
     */
    public int selectedMotionType = 1;
    public int selectedPlaceType = 2;
    public SelectCityDialog selectCityDialog;
    /**
     * Codes are what the server receives; the names only build the city field text, e.g.
     * provinceName + cityName.
     */
    public String provinceCode;
    public String provinceName;
    public String cityCode;
    public String cityName;
    /**
     * Picker output in "yyyy-MM-dd HH:mm" form without seconds; both the OK validation and
     * submitLiveTask append ":00" before using it.
     */
    public String competitionTime;
    public String displayTime;
    /**
     * Non-null only when the screen was started with an "edit_bean" extra. It makes submits
     * updates, shows the pull-copy button, and supplies competitionId to every copy button, so
     * those buttons need edit mode.
     */
    public HmCompetitionLive editLive;
    /**
     * Sent only when editLive is null; edited tasks copy it from the bean but never send it back.
     */
    public String competitionStatus = "0";
    /**
     * Player counts as strings, indexed by place type in startRecording.
     */
    public String[] playerNumbers = null;
    /**
     * Addresses cached by the copy buttons; while a field is non-empty, a click copies it without
     * a server call. pullUrl is filled by both the third-party branch and the plain branch of the
     * pull-copy button, so whichever fills it first is what both copy afterwards.
     */
    public String pullUrl = null;
    public String commentaryPullUrl = null;
    public String commentaryPushUrl = null;
    /**
     * The third-party button and the URL-expired dialog both launch LiveThirdPlatformActivity
     * through this one launcher, so both outcomes land in the same result callback registered in
     * initView.
     */
    public ActivityResultLauncher<Intent> thirdPlatformLauncher = null;
    public ModalDialog deselectThirdPlatformDialog = null;
    public ModalDialog urlExpiredDialog = null;
    /**
     * Loaded in initView and read by startRecording to decide whether the recording continues a
     * recent one with the same competition name.
     */
    public List<CameraRecordInfoBean> recentRecords;
    public List<String> historyNames;
    /**
     * Server copy of the task returned by the first successful save. Once set, later submits
     * update this competitionId instead of inserting, and the URL chain reads competitionId,
     * commentate and pushStreamKey from it.
     */
    public HmCompetitionLive savedLive;
    /**
     * Built by prepareLiveUrls and filled step by step by the URL chain; handleRkipcStart ignores
     * device events while it is still null.
     */
    public LiveUrlEvent liveUrlEvent;
    /**
     * True after the platform screen returns RESULT_OK or when an edited task has a
     * livePlatformId, false after the deselect dialog is confirmed. It hides commentary and forces
     * "commentate" to "0".
     */
    public boolean thirdParty = false;
    public String thirdPushUrl = null;

    public String thirdPullUrl = null;
    /**
     * Kept non-null because it is concatenated onto the push URL; a null key would add the literal
     * text "null" to the address.
     */
    public String thirdPushKey = "";
    /**
     * Values 1 and 2 select checkWxPushUrl or checkDyPushUrl and the matching expired-address
     * message; any other value skips the address check and starts the device directly.
     */
    public int platformType = 0;

    public String livePlatformId = "";
    public String coverUrl = "";
    /**
     * Replaced with a fresh instance on every OK press, so flags from an earlier attempt never
     * carry over.
     */
    public SaveState saveState = null;
    public String launchTimeoutMessage;
    public String rkipcFailMessage;
    public String fecAddUrlFailMessage;
    public PickerView timePicker;
    public MotionTypeDialog motionTypeDialog;

    /**
     * 保存直播任务的结果
     */
    public static final class SaveState {
        /**
         * handleSaveResult reads these in priority order: duplicateName, then platformUrlExpired,
         * then a non-empty message. done is checked on its own and finishes the activity after
         * whichever of them was shown.
         */
        public boolean done = false;
        public boolean duplicateName = false;
        public boolean platformUrlExpired = false;
        public String message = null;

        public SaveState() {
        }
    }

    /**
     * Whole hours from the competition time to now, negative for future times; set during OK
     * validation and compared with -2 after a successful save to decide whether streaming starts
     * at once.
     */
    public long elapsedHours = 0L;
    /**
     * Armed for 50 s by startRkipc and removed only by onRecordStart, so any stall between the
     * start command and confirmed recording ends here with a toast.
     */
    public final Runnable launchTimeoutRunnable = () -> {
        dismissLoadingDialog();
        ToastUtil.s(launchTimeoutMessage);
    };
    /**
     * At most one instance is referenced at a time; showLoadingDialog replaces it and
     * dismissLoadingDialog clears it.
     */
    public BluetoothLoadingDialog loadingDialog;

    /**
     * Armed for 15 s once the record-start command is sent; it only closes the loading dialog and
     * does not finish the screen.
     */
    public final Runnable recordTimeoutRunnable = () -> dismissLoadingDialog();

    @Override
    public void onRecordStart() {
        _handler.removeCallbacks(launchTimeoutRunnable);
        dismissLoadingDialog();
        _handler.removeCallbacks(recordTimeoutRunnable);
        finish();

    }

    /**
     * The other RecordStatusCallback events are not used by this screen.
     */
    @Override
    public void onRecordStatus(RecordStatusResultBean data) {

    }

    @Override
    public void onRecordStatusFail(String errorMsg) {

    }

    @Override
    public void onRecordStop() {

    }

    @Override
    public void initView() {
        // Messages resolved here are shown later by the timeout runnable and the device event
        // handlers.
        launchTimeoutMessage = getString(R.string.info_running_timeout_on_lunch_live);
        rkipcFailMessage = getString(R.string.info_lunch_rkipc_fail);
        fecAddUrlFailMessage = getString(R.string.info_add_fec_url_fail);
        // Paired with removeRecordListener in onDestroy; without it onRecordStart would never be
        // called and the screen would stay open until a timeout.
        CommandDispatcher.addRecordListener(this);

        // Recent recordings, read in startRecording for the append flag.
        recentRecords = CompetitionNameStore.loadRecent();
        viewBinding.titlebar.ivBack.setOnClickListener(v -> {
            finish();
        });

// 标题
        viewBinding.titlebar.tvTitle.setText(getString(R.string.add_live_task_title));
        viewBinding.titlebar.right.setVisibility(View.GONE);
//默认隐藏复制地址区域
        viewBinding.groupCopyUrl.setVisibility(View.GONE);
        // Initial platform selection comes from per-device preferences keyed by device_id: the
        // Rewoo platform defaults to on, the other two to off. When no camera info exists, all
        // stay at their layout state.
        CameraInfo cameraInfo = DeviceManager.getCameraInfo(null);
        if (cameraInfo != null) {
            viewBinding.pltRewoo.setSelected(PrefsUtil.getInstance().getBooleanWithDefault("push_rewoo_" + cameraInfo.deviceInfo.device_id, true));
            viewBinding.pltWxDy.setSelected(PrefsUtil.getInstance().getBooleanWithDefault("push_other_" + cameraInfo.deviceInfo.device_id, false));
            viewBinding.pltMgc.setSelected(PrefsUtil.getInstance().getBooleanWithDefault("push_mgc_" + cameraInfo.deviceInfo.device_id, false));
        }
        // Selecting an ordinary platform while the third-party platform is selected needs
        // confirmation through showDeselectThirdPlatformDialog, because the two modes exclude each
        // other. Deselecting, or selecting when no third-party platform is active, just flips the
        // state. The two listeners below follow the same rule.
        viewBinding.pltRewoo.setOnClickListener(v -> {
            if (viewBinding.plt3rd.isSelected() && !viewBinding.pltRewoo.isSelected()) {
                showDeselectThirdPlatformDialog(viewBinding.pltRewoo);
            } else {
                viewBinding.pltRewoo.setSelected(!viewBinding.pltRewoo.isSelected());
            }
        });

        viewBinding.pltWxDy.setOnClickListener(v -> {
            if (viewBinding.plt3rd.isSelected() && !viewBinding.pltWxDy.isSelected()) {
                showDeselectThirdPlatformDialog(viewBinding.pltWxDy);
            } else {
                viewBinding.pltWxDy.setSelected(!viewBinding.pltWxDy.isSelected());
            }
        });
        viewBinding.pltMgc.setOnClickListener(v -> {
            if (viewBinding.plt3rd.isSelected() && !viewBinding.pltMgc.isSelected()) {
                showDeselectThirdPlatformDialog(viewBinding.pltMgc);
            } else {
                viewBinding.pltMgc.setSelected(!viewBinding.pltMgc.isSelected());
            }
        });

        // On RESULT_OK the returned extras replace all third-party settings and switch the form
        // into third-party mode; a cancelled result changes nothing. A missing "plt_type" extra
        // gives platformType 0, which later skips the address check.
        thirdPlatformLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        platformType = data.getIntExtra("plt_type", 0);
                        thirdPushUrl = data.getStringExtra("push_url");
                        thirdPushKey = data.getStringExtra("push_key");
                        thirdPullUrl = data.getStringExtra("pull_url");
                        livePlatformId = data.getStringExtra("live_plt_id");
                        coverUrl = data.getStringExtra("cover_url");
                        // 确保 push_key 不为 null
                        if (thirdPushKey == null) thirdPushKey = "";

                        // 第三方直播准备好后
                        thirdParty = true;

                        //成功后取消其他直播平台的选择
                        viewBinding.pltMgc.setSelected(false);
                        viewBinding.pltWxDy.setSelected(false);
                        viewBinding.pltRewoo.setSelected(false);
                        viewBinding.plt3rd.setSelected(true);
                        // Hides the commentary controls now that thirdParty is true.
                        updateCommentaryViews();
                    }
                }
        );
        viewBinding.plt3rd.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                // The platform screen receives the competition name as the "competition_name"
                // extra, so an empty name stops here with a hint toast.
                if (TextUtils.isEmpty(viewBinding.etCompetitionName.getText().toString())) {
                    ToastUtil.s(getString(R.string.hint_record_info_team_name));
                    return true;
                }
                Intent intent = new Intent(AddLiveTaskActivity.this, LiveThirdPlatformActivity.class);
                intent.putExtra("competition_name", viewBinding.etCompetitionName.getText().toString());
                thirdPlatformLauncher.launch(intent);
                return true;
            }
        });

        viewBinding.tvOk.setOnClickListener(v -> {
//检查必填项
            DialogUtil.showDialog("");
            saveState = new SaveState();
            // Checks stop at the first failing field in form order, so only one message is shown
            // per press.
            if (TextUtils.isEmpty(viewBinding.etCompetitionName.getText().toString())) {
                saveState.message = "输入比赛名称";
            } else if (TextUtils.isEmpty(viewBinding.tvTimeSelect.getText().toString())) {
                saveState.message = "请选择比赛日期";
            } else if (TextUtils.isEmpty(viewBinding.tvCitySelect.getText().toString())) {
                saveState.message = "请选择城市";
            } else if (!viewBinding.pltRewoo.isSelected()
                    && !viewBinding.pltMgc.isSelected()
                    && !viewBinding.pltWxDy.isSelected()
                    && !viewBinding.plt3rd.isSelected()) {
                saveState.message = "请设置推流平台";
            } else {
                // The replacements turn a 年/月/日 style date into dash form; on the "yyyy-MM-dd
                // HH:mm:ss" string built from the picker they change nothing.
                String sd = competitionTime + ":00";// "yyyy-MM-dd HH:mm:ss"

                try {
                    long cft = TimeUtil.str2Millis(sd.replaceAll("年", "-")
                            .replaceAll("月", "-").replaceAll("日", ""));
                    long ct = System.currentTimeMillis();

                    // lhm is now minus the competition time, so a future start gives a negative
                    // value. The two day terms cancel, leaving whole hours truncated toward zero:
                    // a start 90 minutes ahead gives -5,400,000 ms and -1 hour, one 5 hours ahead
                    // gives -5.
                    long lhm = ct - cft;
                    long days = lhm / (24 * 60 * 60 * 1000);

                    long hours = (lhm / (60 * 60 * 1000)) - 24 * days + 24 * days;
                    elapsedHours = hours;
// 校验时间是否有效

                    if (ct > cft) {
                        saveState.message = "选择时间的必须大于当前时间";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
            // An empty message means every check passed.
            if (TextUtils.isEmpty(saveState.message)) {
//提交数据
                submitLiveTask();
            } else {
                handleSaveResult();
            }


        });
//copy_pull_stream
        viewBinding.tvCopyPullStreamWithoutCommentary.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                if (TextUtils.isEmpty(pullUrl)) {
                    DialogUtil.showDialog("");
                    ApiUtil.getPullStreamWithoutCommentary(editLive.competitionId, new ApiCallback<PullStreamAddrBean>() {
                        @Override
                        public void onError(String code, String message) {

                            ToastUtil.s(message);
                        }

                        @Override
                        public void onSuccess(PullStreamAddrBean data) {
                            pullUrl = data.data;
                            ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(
                                    ClipData.newPlainText("url", pullUrl)
                            );
                            ToastUtil.s(getString(R.string.live_copied_pull_stream_url));

                        }

                        @Override
                        public void onFinish() {
                            // Closes the progress dialog opened before the request.
                            DialogUtil.dismissDialog();
                        }
                    });
                } else {
                    ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(
                            ClipData.newPlainText("url", pullUrl)
                    );
                    ToastUtil.s(getString(R.string.live_copied_pull_stream_url));
                }

                return true;
            }
        });
        // Same fetch-once pattern for the commentary push address, cached in commentaryPushUrl.
        viewBinding.tvCopyPushStreamWithCommentary.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                if (TextUtils.isEmpty(commentaryPushUrl)) {
                    DialogUtil.showDialog("");
                    ApiUtil.getPushStreamWithCommentary(editLive.competitionId, new ApiCallback<PullStreamAddrBean>() {
                        @Override
                        public void onError(String code, String message) {
                            ToastUtil.s(message);
                        }

                        @Override
                        public void onSuccess(PullStreamAddrBean data) {
                            commentaryPushUrl = data.data;
                            ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(
                                    ClipData.newPlainText("url", commentaryPushUrl)
                            );
                            ToastUtil.s(getString(R.string.live_copied_push_stream_url));

                        }

                        @Override
                        public void onFinish() {
                            DialogUtil.dismissDialog();
                        }
                    });
                } else {
                    ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(
                            ClipData.newPlainText("url", commentaryPushUrl)
                    );
                    ToastUtil.s(getString(R.string.live_copied_push_stream_url));
                }

                return true;
            }
        });

        viewBinding.btnCopyPullStreamWithCommentary.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                // The pull address comes from one of three sources: the third-party platform
                // record when thirdParty is set, the commentary stream when the commentary toggle
                // is on, and otherwise the plain stream.
                if (thirdParty) {
                    if (TextUtils.isEmpty(pullUrl)) {
                        DialogUtil.showDialog("");
                        ApiUtil.getLivePlatform(livePlatformId, new ApiCallback<HmLivePlatform>() {
                            @Override
                            public void onError(String code, String message) {
                                ToastUtil.s(message);
                            }

                            @Override
                            public void onSuccess(HmLivePlatform data) {
                                pullUrl = data.pullStreamAddress;
                                ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(
                                        ClipData.newPlainText("url", pullUrl)
                                );
                                ToastUtil.s(getString(R.string.live_copied_pull_stream_url));

                            }

                            @Override
                            public void onFinish() {
                                DialogUtil.dismissDialog();
                            }
                        });
                    } else {
                        ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(
                                ClipData.newPlainText("url", pullUrl)
                        );
                        ToastUtil.s(getString(R.string.live_copied_pull_stream_url));
                    }
                } else {
                    if (viewBinding.toggleCommentary.isSelected()) {
                        if (TextUtils.isEmpty(commentaryPullUrl)) {
                            DialogUtil.showDialog("");
                            // With a live password enabled and set, the commentary pull address is
                            // requested with that password. The result is cached in
                            // commentaryPullUrl either way, so later password changes don't
                            // refresh it on this screen.
                            if (PrefsUtil.getInstance().isLivePasswordEnabled() && !TextUtils.isEmpty(PrefsUtil.getInstance().getLivePassword())) {
                                ApiUtil.getPullStreamWithCommentaryPassword(editLive.competitionId, PrefsUtil.getInstance().getLivePassword(), new ApiCallback<PullStreamAddrBean>() {
                                    @Override
                                    public void onError(String code, String message) {
                                        ToastUtil.s(message);
                                    }

                                    @Override
                                    public void onSuccess(PullStreamAddrBean data) {
                                        commentaryPullUrl = data.data;
                                        ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(
                                                ClipData.newPlainText("url", commentaryPullUrl)
                                        );
                                        ToastUtil.s(getString(R.string.live_copied_pull_stream_url));

                                    }

                                    @Override
                                    public void onFinish() {
                                        DialogUtil.dismissDialog();
                                    }
                                });
                            } else {
                                ApiUtil.getPullStreamWithCommentary(editLive.competitionId, new ApiCallback<PullStreamAddrBean>() {
                                    @Override
                                    public void onError(String code, String message) {
                                        ToastUtil.s(message);
                                    }

                                    @Override
                                    public void onSuccess(PullStreamAddrBean data) {
                                        commentaryPullUrl = data.data;
                                        ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(
                                                ClipData.newPlainText("url", commentaryPullUrl)
                                        );
                                        ToastUtil.s(getString(R.string.live_copied_pull_stream_url));

                                    }

                                    @Override
                                    public void onFinish() {
                                        DialogUtil.dismissDialog();
                                    }
                                });
                            }

                        } else {
                            ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(
                                    ClipData.newPlainText("url", commentaryPullUrl)
                            );
                            ToastUtil.s(getString(R.string.live_copied_pull_stream_url));
                        }
                    } else {
                        if (TextUtils.isEmpty(pullUrl)) {
                            DialogUtil.showDialog("");
                            ApiUtil.getPullStreamWithoutCommentary(editLive.competitionId, new ApiCallback<PullStreamAddrBean>() {
                                @Override
                                public void onError(String code, String message) {

                                    ToastUtil.s(message);
                                }

                                @Override
                                public void onSuccess(PullStreamAddrBean data) {
                                    pullUrl = data.data;
                                    ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(
                                            ClipData.newPlainText("url", pullUrl)
                                    );
                                    ToastUtil.s(getString(R.string.live_copied_pull_stream_url));

                                }

                                @Override
                                public void onFinish() {
                                    DialogUtil.dismissDialog();
                                }
                            });
                        } else {
                            ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(
                                    ClipData.newPlainText("url", pullUrl)
                            );
                            ToastUtil.s(getString(R.string.live_copied_pull_stream_url));
                        }
                    }
                }


                return true;
            }
        });

        // timePicker must exist before the date field is clicked; that click listener is attached
        // in initData.
        initTimePicker();
    }

    @Override
    public void initData() {
        // The type label below reads these lists, so they must be loaded before the label text is
        // set.
        playerNumbers = getResources().getStringArray(R.array.play_number_list);
        String[] motionTypeList = getResources().getStringArray(R.array.motion_type_list);
        String[] placeTypeList = getResources().getStringArray(R.array.place_type_list);

        placeTypes = Arrays.asList(placeTypeList);
        motionTypes = Arrays.asList(motionTypeList);
        // The label joins the motion name at index selectedMotionType with the field label for the
        // motion/place pair; fillFromLive builds it the same way for loaded tasks.
        String s = motionTypes.get(selectedMotionType) + " " + VideoFileUtil.getFieldTypeLabel(selectedMotionType, selectedPlaceType);

        viewBinding.tvTypeContent.setText(s);
        viewBinding.tvTypeContent.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                showMotionTypeDialog();
                return true;
            }
        });

        // A preset province and city, shown as combined text; the city dialog opens on these codes
        // until the user picks others.
        provinceCode = "440000000000";
        cityCode = "440300000000";
        provinceName = "广东省";
        cityName = "深圳市";
        viewBinding.tvCitySelect.setText("广东省深圳市");

        viewBinding.tvCitySelect.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            // Stores the dialog's choice; the field text is province name followed by city name
            // with no separator.
            public final void onCitySelected(String pCode, String pName, String cCode, String cName) {
                provinceCode = pCode;
                provinceName = pName;
                cityCode = cCode;
                cityName = cName;
                viewBinding.tvCitySelect.setText(pName + cName);
            }

            @Override
            public boolean onClicked() {
                // A second tap while the dialog is open does nothing, so dialogs never stack.
                if (selectCityDialog != null && selectCityDialog.isShowing()) {

                    return true;
                }
                selectCityDialog = new SelectCityDialog(AddLiveTaskActivity.this);
                selectCityDialog.setListener((pCode, pName, cCode, cName) -> {
                    onCitySelected(pCode, pName, cCode, cName);
                });
                selectCityDialog.init(provinceCode, cityCode);
                selectCityDialog.show();
                return true;
            }
        });

        viewBinding.tvTimeSelect.setOnClickListener(v -> {
            timePicker.show();
        });
        // Flips the commentary toggle, then updateCommentaryViews decides whether the copy group
        // shows.
        viewBinding.groupToggleCommentary.setOnClickListener(v -> {
            boolean isChecked = viewBinding.toggleCommentary.isSelected();
            viewBinding.toggleCommentary.setSelected(!isChecked);

            updateCommentaryViews();
        });

        // Edit mode: a non-empty livePlatformId means third-party mode. A non-numeric
        // livePlatformType is caught, and platformType keeps its previous value.
        if (getIntent().hasExtra("edit_bean")) {
            editLive = (HmCompetitionLive) getIntent().getSerializableExtra("edit_bean");
            thirdParty = !TextUtils.isEmpty(editLive.livePlatformId);
            livePlatformId = editLive.livePlatformId;
            try {
                platformType = Integer.parseInt(editLive.livePlatformType);
            } catch (Throwable t) {
                t.printStackTrace();
            }


            viewBinding.titlebar.tvTitle.setText(getString(R.string.edit_live_task_title));
            // Copied from the bean, but submitLiveTask sends it only while editLive is null, so
            // edits leave the status unchanged.
            competitionStatus = editLive.competitionStatus;

            // Runs after thirdParty is set because fillFromLive uses it to decide which platform
            // buttons are selected.
            fillFromLive(editLive);
        } else {
            selectedMotionType = 1;
            selectedPlaceType = 2;

            // New tasks may come with a list of earlier tasks to offer as name suggestions.
            loadHistoryFromIntent();

        }

        // The pull-copy button reads editLive.competitionId, so it is visible only in edit mode.
        viewBinding.btnCopyPullStreamWithCommentary.setVisibility(editLive == null ? View.GONE : View.VISIBLE);
    }

    /**
     * Handles the device's answer to the RKIPC start. Status 1 publishes the finished liveUrlEvent
     * on EventBus and sends the push address with FecRtmpAddUrlRequestBean, whose reply arrives as
     * FecRtmpAddUrlEvent. Any other status closes the loading dialog and toasts. Events arriving
     * before prepareLiveUrls has built liveUrlEvent are ignored.
     */
    public final void handleRkipcStart(RkIpcEvent event) {
        if (event == null || liveUrlEvent == null) return;
        AppTrace.d(TAG, "onRkipcStart  " + liveUrlEvent.url_push);
        if (event.status == 1) {
            EventBus.getDefault().post(liveUrlEvent);
            DeviceApiManager.sendCommand(new FecRtmpAddUrlRequestBean(liveUrlEvent.url_push));
        } else {
            dismissLoadingDialog();
            ToastUtil.s(rkipcFailMessage);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();


        // Dialogs still showing are dismissed so they don't outlive the activity window; the
        // references are cleared so the guards in their show methods start fresh.
        if(deselectThirdPlatformDialog != null&&deselectThirdPlatformDialog.isShowing()){
            deselectThirdPlatformDialog.dismiss();
        }
        deselectThirdPlatformDialog = null;
        if( urlExpiredDialog!=null&&urlExpiredDialog.isShowing()){
           urlExpiredDialog.dismiss();
        }
        urlExpiredDialog  = null;


        // Paired with addRecordListener in initView.
        CommandDispatcher.removeRecordListener(this);
    }

    /**
     * Builds the picker once. A selection stores competitionTime for submission and displayTime
     * for the field. The type array enables year, month, day, hour and minute but not seconds,
     * which is why ":00" is appended later. In dialog mode its container is stretched full width
     * at the bottom and the window slides in with a light dim.
     */
    public final void initTimePicker() {
        // 初始化时间选择器

        Dialog mDialogAll = (timePicker = new PickerBuilder(this, (date, v) -> {//选中事件回调
            AppTrace.i("pvTime", "onTimeSelect");

            // Both strings come from the same selected date, so submission and display always
            // agree.
            competitionTime = formatFullTime(date);

            displayTime = formatShortTime(date);
            viewBinding.tvTimeSelect.setText(displayTime);


        })
                .setSubmitColor(R.color.text_gray_76)    // 确定按钮文字颜色
                .setCancelColor(R.color.orange)    // 取消按钮文字颜色
                .setTimeSelectChangeListener(date -> {
                    Log.i("pvTime", "onTimeSelectChanged");
                })
                .setType(new boolean[]{true, true, true, true, true, false}) // 不显示秒
                .isDialog(true)
                .addOnCancelClickListener(v -> {
                    Log.i("pvTime", "onCancelClickListener");
                })
                .setItemVisibleCount(7)
                .setLineSpacingMultiplier(2.0F)
                .isAlphaGradient(true)
                .build()).getDialog();


        if (mDialogAll != null) {
            //设置位于底部
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            timePicker.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialogAll.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);//设置灰度
            }
        }
    }

    // 提交用的时间字符串
    public final String formatFullTime(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        // A new formatter on each call, since SimpleDateFormat instances are not thread-safe to
        // share. Its output is what the OK check and submitLiveTask extend with ":00".
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return simpleDateFormat.format(date);
    }

    // 显示字符串
    public final String formatShortTime(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        // Month-day form for the field only; edited tasks show the full form instead because
        // fillFromLive formats displayTime with formatFullTime.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd HH:mm");

        return simpleDateFormat.format(date);
    }

    public final void showDeselectThirdPlatformDialog(View platformView) {
        // Confirmation before leaving third-party mode. Positive clears thirdParty, deselects the
        // third-party button and selects the platform that was tapped. Negative only dismisses and
        // keeps all selections. The stored third-party addresses stay, but a later third-party
        // selection through the launcher overwrites them.
        if (deselectThirdPlatformDialog != null && deselectThirdPlatformDialog.isShowing()) return;
        (deselectThirdPlatformDialog = new ModalDialog(this)).setPositiveButton(getString(R.string.ok), new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                thirdParty = false;
                viewBinding.plt3rd
                        .setSelected(false);
                platformView.setSelected(true);
                updateCommentaryViews();

                return true;
            }
        });
        deselectThirdPlatformDialog.setMessage(getString(R.string.will_disselect_3rd_platform));
        deselectThirdPlatformDialog.setCancelable(true);
        deselectThirdPlatformDialog.setNegativeButton(getString(R.string.cancel), new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                deselectThirdPlatformDialog.dismiss();
                return true;
            }
        });
        deselectThirdPlatformDialog.show();
    }

    public final void showUrlExpiredDialog() {
        // Offers to replace an expired third-party push address. "Update" reopens
        // LiveThirdPlatformActivity with "preselect_plt_type" 1 and the current name, and the
        // result flows through the launcher callback; the task is not resubmitted until OK is
        // pressed again. Only platformType 1 and 2 set a message text.
        if (urlExpiredDialog != null && urlExpiredDialog.isShowing()) return;
        urlExpiredDialog = (new ModalDialog(this));
        urlExpiredDialog.setPositiveButton(getString(R.string.update), new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                Intent intent = new Intent(AddLiveTaskActivity.this, LiveThirdPlatformActivity.class);
                intent.putExtra("preselect_plt_type", 1);
                intent.putExtra("competition_name", viewBinding.etCompetitionName.getText().toString());
                thirdPlatformLauncher.launch(intent);

                return true;
            }
        });
        switch (platformType) {
            case 1:
                urlExpiredDialog.setMessage(getString(R.string.wx_live_url_expired_need_update));
                break;
            case 2:
                urlExpiredDialog.setMessage(getString(R.string.dy_live_url_expired_need_update));
                break;
        }
        urlExpiredDialog.setCancelable(true);
        urlExpiredDialog.setNegativeButton(getString(R.string.cancel), new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                urlExpiredDialog.dismiss();
                return true;
            }
        });
        urlExpiredDialog.show();
    }

    public final void submitLiveTask() {
        // Collects the form and posts it. It updates when editing, or when an earlier press
        // already created the task (savedLive), so a retry after a failed start doesn't insert a
        // second task. Only inserts carry "liveUrlVersion" and the optional password encryption.
        HashMap params = new HashMap();
        params.put("deviceId", DeviceManager.getCurrentDeviceId());
        params.put("competitionName", viewBinding.etCompetitionName.getText().toString());

        if (editLive == null)
            params.put("competitionStatus", competitionStatus);

        params.put("motionType", String.valueOf(selectedMotionType));

        // The same seconds-extended time is sent as both competition time and live time.
        String sd = competitionTime + ":00"; // "yyyy-MM-dd HH:mm:ss"
        params.put("competitionTime", sd);

        params.put("liveTime", sd);
        // Button-to-parameter mapping: pltWxDy → pushStream3rd, pltMgc → pushStreamMgc, pltRewoo →
        // pushStreamWxMiniApp, each "1" or "0".
        params.put("pushStream3rd", viewBinding.pltWxDy.isSelected() ? "1" : "0");
        params.put("pushStreamMgc", viewBinding.pltMgc.isSelected() ? "1" : "0");
        params.put("pushStreamWxMiniApp", viewBinding.pltRewoo.isSelected() ? "1" : "0");

        // Outside third-party mode, type "0" and an empty id are sent, which drops any platform
        // link an edited task had.
        if (thirdParty) {
            // 第三方直播
            params.put("livePlatformType", String.valueOf(platformType));
            params.put("livePlatformId", livePlatformId);

        } else {
            // 非第三方直播
            params.put("livePlatformType", "0");
            params.put("livePlatformId", "");

        }

        params.put("homeTeamName", viewBinding.etHomeName.getText().toString());
        params.put("awayTeamName", viewBinding.etVisitName.getText().toString());
        params.put("cityCode", cityCode);
        params.put("provinceCode", provinceCode);
        params.put("placeType", String.valueOf(selectedPlaceType));
        params.put("place", viewBinding.etVenueName.getText().toString());
        params.put("competitionOrderPhones", viewBinding.etOrderPhone.getText().toString());
        // Commentary is sent as on only when toggled and not in third-party mode, matching
        // updateCommentaryViews hiding the toggle there.
        params.put("commentate", viewBinding.toggleCommentary.isSelected() && !thirdParty ? "1" : "0");
        params.put("pushStreamKey", "");
        params.put("competitionImage", coverUrl);
        String url = null;
        if (editLive != null) {
            // update
            params.put("competitionId", editLive.competitionId);
            url = SdkApi.competitionLive_update;
        } else {
            if (savedLive != null) {
                // update
                params.put("competitionId", savedLive.competitionId);
                url = SdkApi.competitionLive_update;
            } else {
                // insert
                url = SdkApi.competitionLive_add;
                params.put("liveUrlVersion", "v2");
                // Encryption is added only when the password feature is enabled and the password
                // is non-empty; otherwise no encrypt fields are sent.
                if (PrefsUtil.getInstance().isLivePasswordEnabled()) {
                    String pwd = PrefsUtil.getInstance().getLivePassword();
                    if (!pwd.isEmpty()) {
                        params.put("encrypt", "1");
                        params.put("encryptText", pwd);
                    }
                }
            }
        }

        OkHttpUtil.postData(url, params, null, new OkHttpCallbackDecode<LiveTaskBean>(LiveTaskBean.class) {
            @Override
            public void onDataSuccess(LiveTaskBean data) {
                // Applied on the UI thread because the chain touches views and dialogs.
                // elapsedHours >= -2 means the start is less than three whole hours away, e.g. -2
                // for 2 h 59 min, so streaming starts at once. Later starts, e.g. -3, only save,
                // toast success and close.
                runOnUiThread(() -> {
                    if (elapsedHours >= -2) {

                        prepareLiveUrls(data.data);

                    } else {

                        saveState.message = "直播任务保存成功";

                        saveState.done = true;
                        handleSaveResult();
                    }
                });
            }

            @Override
            public void onFailure(String code, String message) {
                runOnUiThread(() -> {
                    saveState.message = message;
                    // Code "201" marks a duplicate name, which handleSaveResult shows as a dialog
                    // instead of a toast.
                    if (!TextUtils.isEmpty(code) && code.equals("201")) {
                        saveState.duplicateName = true;
                    }
                    handleSaveResult();
                });
            }
        });

    }

    public final void handleSaveResult() {
        // Always closes the progress dialog from the OK press, even when nothing else is shown,
        // e.g. after startRkipc succeeds and the loading dialog takes over.
        DialogUtil.dismissDialog();

        if (saveState.duplicateName) {
            // 比赛名称重复
            showHintDialog("比赛名称重复", saveState.message, "好的", null);
        } else if (saveState.platformUrlExpired) {
            // 第三方平台地址失效，需要更新
            runOnUiThread(this::showUrlExpiredDialog);
        } else if (!TextUtils.isEmpty(saveState.message)) {
            ToastUtil.s(saveState.message);
        }

        if (saveState.done) {
            finish();
        }
    }

    public final void prepareLiveUrls(HmCompetitionLive live) {
        // Storing the saved task here makes any later OK press an update of the same
        // competitionId. Routes: third-party with known addresses → startThirdPlatformLive;
        // third-party without → fetchThirdPlatformUrls; commentary → commentary push, then
        // continueWithCommentaryUrls; otherwise → fetchPullUrl.
        savedLive = live;
        liveUrlEvent = new LiveUrlEvent();
        liveUrlEvent.third_party = thirdParty;
        try {
            // third_plt comes from the server's copy; a non-numeric value leaves the event's
            // default.
            liveUrlEvent.third_plt = Integer.parseInt(live.livePlatformType);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        if (thirdParty) {
            // 第三方直播
            if (!TextUtils.isEmpty(thirdPushUrl) && !TextUtils.isEmpty(thirdPullUrl)) {
                // Third-party push address is base URL plus key; the single pull address serves
                // both the plain and the commentary pull slots.
                liveUrlEvent.url_push = thirdPushUrl + thirdPushKey;
                liveUrlEvent.url_pull = liveUrlEvent.url_pull_commentary = thirdPullUrl;
                startThirdPlatformLive();

            } else {
                fetchThirdPlatformUrls();
            }

        } else if (savedLive.commentate == 1) {
            liveUrlEvent.commentary = true;
            ApiUtil.getPushStreamWithCommentary(savedLive.competitionId, new ApiCallback<PullStreamAddrBean>() {
                @Override
                public void onError(String code, String message) {
                    saveState.message = message;
                    handleSaveResult();
                }

                @Override
                public void onSuccess(PullStreamAddrBean data) {
                    // Commentary push address first, then the commentary pull address in
                    // continueWithCommentaryUrls.
                    liveUrlEvent.url_push_commentary = data.data;
                    continueWithCommentaryUrls();

                }

                @Override
                public void onFinish() {

                }
            });


        } else {
            fetchPullUrl();
        }

    }

    public final void continueWithCommentaryUrls() {
        // Re-checks commentate. From prepareLiveUrls it is 1, so the commentary pull address is
        // fetched, using the password variant when a live password is enabled and set, before
        // fetchPullUrl. Otherwise it goes straight to fetchPullUrl.
        if (savedLive.commentate == 1) {
            // 开启讲解
            liveUrlEvent.commentary = true;

            if (PrefsUtil.getInstance().isLivePasswordEnabled() && !TextUtils.isEmpty(PrefsUtil.getInstance().getLivePassword())) {
                ApiUtil.getPullStreamWithCommentaryPassword(savedLive.competitionId, PrefsUtil.getInstance().getLivePassword(), new ApiCallback<PullStreamAddrBean>() {
                    @Override
                    public void onError(String code, String message) {
                        saveState.message = message;
                        handleSaveResult();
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
                ApiUtil.getPullStreamWithCommentary(savedLive.competitionId, new ApiCallback<PullStreamAddrBean>() {
                    @Override
                    public void onError(String code, String message) {
                        saveState.message = message;
                        handleSaveResult();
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

    public final void fetchPullUrl() {
        // Plain pull address into url_pull, needed by commentary and plain tasks alike, then the
        // push address. Any error stops the chain with the server message.
        ApiUtil.getPullStreamWithoutCommentary(savedLive.competitionId, new ApiCallback<PullStreamAddrBean>() {
            @Override
            public void onError(String code, String message) {
                saveState.message = message;
                handleSaveResult();
            }

            @Override
            public void onSuccess(PullStreamAddrBean data) {
                liveUrlEvent.url_pull = data.data;

                fetchPushUrlAfterPull();
            }

            @Override
            public void onFinish() {

            }
        });
    }

    public final void fetchPushUrlAfterPull() {
        // 获取推流地址
        ApiUtil.getPushStreamWithoutCommentary(savedLive.competitionId, new ApiCallback<PullStreamAddrBean>() {
            @Override
            public void onError(String code, String message) {
                saveState.message = message;
                handleSaveResult();


            }

            @Override
            public void onSuccess(PullStreamAddrBean data) {
                // A non-empty pushStreamKey on the saved task replaces the server push address
                // entirely rather than being appended; with an empty key the fetched address is
                // used.
                liveUrlEvent.url_push = data.data;
                if (!TextUtils.isEmpty(savedLive.pushStreamKey)) {
                    liveUrlEvent.url_push = savedLive.pushStreamKey;
                }
                startRkipc();

            }

            @Override
            public void onFinish() {

            }
        });
    }

    public final void fetchThirdPlatformUrls() {
        // 获取第三方平台的地址.
        ApiUtil.getLivePlatform(livePlatformId, new ApiCallback<HmLivePlatform>() {
            @Override
            public void onError(String code, String message) {
                if (platformType != 0)
                    saveState.platformUrlExpired = true;
                else
                    saveState.message = message;
                handleSaveResult();

            }

            @Override
            public void onSuccess(HmLivePlatform data) {
                thirdPushUrl = data.pushStreamAddress;
                // The platform record's push address is used as-is, so the key is cleared and the
                // concatenation below adds nothing.
                thirdPushKey = "";
                thirdPullUrl = data.pullStreamAddress;

                liveUrlEvent.url_push = thirdPushUrl + thirdPushKey;
                liveUrlEvent.url_pull = thirdPullUrl;
                liveUrlEvent.url_pull_commentary = thirdPullUrl;
                // 第三方平台开播流程
                startThirdPlatformLive();
            }

            @Override
            public void onFinish() {

            }
        });
    }

    public final void startThirdPlatformLive() {

        // The platform address is validated before the device is started. An error or a false
        // result sets platformUrlExpired; in the error case the message is also set but not shown,
        // since the expired dialog takes priority in handleSaveResult.
        switch (platformType) {
            case 1:
                ApiUtil.checkWxPushUrl(liveUrlEvent.url_push, new ApiCallback<Boolean>() {
                    @Override
                    public void onError(String code, String message) {
                        saveState.message = message;
                        saveState.platformUrlExpired = true;
                        handleSaveResult();
                    }

                    @Override
                    public void onSuccess(Boolean data) {
                        if (data) {
                            startRkipc();
                        } else {
                            saveState.platformUrlExpired = true;
                            handleSaveResult();
                        }

                    }

                    @Override
                    public void onFinish() {

                    }
                });
                break;
            case 2:
                ApiUtil.checkDyPushUrl(liveUrlEvent.url_push, new ApiCallback<Boolean>() {
                    @Override
                    public void onError(String code, String message) {
                        saveState.message = message;
                        saveState.platformUrlExpired = true;
                        handleSaveResult();
                    }

                    @Override
                    public void onSuccess(Boolean data) {
                        if (data) {
                            startRkipc();
                        } else {
                            saveState.platformUrlExpired = true;
                            handleSaveResult();
                        }

                    }

                    @Override
                    public void onFinish() {

                    }
                });

                break;
            default:
                startRkipc();
                break;
        }
    }

    public final void  startRkipc() {
        // The device answers the start command with RkIpcEvent, handled in handleRkipcStart.
        // handleSaveResult runs on both outcomes: after a send it only closes the progress dialog,
        // and after a failed send it toasts the offline message, the network variant when
        // Constants.ACCESS_MODEL is 1.
        if (DeviceApiManager.sendCommand(new RkipcStartRequestBean())) {
            // The 50 s launch timeout is armed only after the start command was actually sent. onRecordStart()
            // removes it again before finishing.
            _handler.postDelayed(launchTimeoutRunnable, 50_000L);
            // runOnUiThread because this can be reached from server callbacks.
            runOnUiThread(() -> showLoadingDialog(getString(R.string.loading_live_ready)));
        } else {
            String message = getString(R.string.info_bluetooth_offline);
            if(Constants.ACCESS_MODEL == 1){
                message  = getString(R.string.info_network_disconnect);
            }
            saveState.message = message;
        }
        handleSaveResult();


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFecRtmpAddUrl(FecRtmpAddUrlEvent event) {
        AppTrace.d(TAG, "FecRtmpAddUrl");
        if (event != null) {
            if (event.status == 1) {
                // 标记直播平台状态
                try {
                    ApiUtil.updateLiveStatus(savedLive.competitionId, liveUrlEvent.url_push, liveUrlEvent.third_plt, 1);
                    startRecording();

                } catch (Exception e) {
                    e.printStackTrace();
                }


            } else {
                ToastUtil.s(fecAddUrlFailMessage);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRkipcStart(RkIpcEvent event) {
        // Delivered on the main thread already, so runOnUiThread runs handleRkipcStart
        // immediately.
        runOnUiThread(() -> {
            handleRkipcStart(event);
        });
    }

    public final void startRecording() {
        // Builds the recording description from the saved task: 1920x1080, the three flag values
        // from VideoFileUtil for the motion/place pair, the player count, the append flag and
        // live_cid linking the recording to this task. RecordStartEvent is posted before the start
        // command is sent.
        AppTrace.d( TAG, "clear custom dot history" );
        ScoreCenterUtil.removeCustomDotRecord();

        // create record info
        RecordInfoBean recordInfoBean = new RecordInfoBean( "", 0x1000L );
        recordInfoBean.author = "";
        recordInfoBean.width = 1920;
        recordInfoBean.height = 1080;

        recordInfoBean.place = savedLive.place;
        recordInfoBean.name = savedLive.competitionName;
        recordInfoBean.campaignName = PrefsUtil.getInstance().getDefaultMatchName();
        recordInfoBean.motionType = Integer.parseInt( savedLive.motionType );
        recordInfoBean.placeType = Integer.parseInt( savedLive.placeType );
        recordInfoBean.city = savedLive.cityCodeDisplay;
        recordInfoBean.provinceId = savedLive.provinceCode;
        recordInfoBean.cityId = savedLive.cityCode;
        recordInfoBean.hostTeam = savedLive.homeTeamName;
        recordInfoBean.guestTeam = savedLive.awayTeamName;
        recordInfoBean.time = System.currentTimeMillis();

        recordInfoBean.maxRate = VideoFileUtil.resolveSecondaryFlags(
                Integer.parseInt(savedLive.motionType),
                Integer.parseInt(savedLive.placeType) );

        recordInfoBean.avs_mbr = VideoFileUtil.resolveVideoFlags(
                Integer.parseInt(savedLive.motionType),
                Integer.parseInt(savedLive.placeType) );

        recordInfoBean.live_mbr = VideoFileUtil.resolveTertiaryFlags(
                Integer.parseInt(savedLive.motionType),
                Integer.parseInt(savedLive.placeType) );

        // Motion types other than 1 use 5 players. Motion type 1 reads playerNumbers at the place
        // type index, e.g. place type 2 parses the third entry; a missing index or non-numeric
        // entry leaves player_num at the RecordInfoBean default.
        if (recordInfoBean.motionType != 1) {
            recordInfoBean.player_num = 5;
        } else {
            try {
                recordInfoBean.player_num = Integer.parseInt(playerNumbers[Integer.parseInt(savedLive.placeType)]);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The Bluetooth id used for the append lookup is the same id stored on the new recent
        // entry below.
        String did = DeviceManager.getBluetoothId();
        // 恢复续比标志位
        recordInfoBean.append = CompetitionNameStore.isRecentlyRecorded(savedLive.competitionName, recentRecords, did);

        recordInfoBean.ctype = 2;

        // 直播任务ID
        recordInfoBean.live_cid = savedLive.competitionId;
        // others
        boolean nu2 = PrefsUtil.getInstance().getBooleanValue( "pref_hide_osd" ).booleanValue();
        recordInfoBean.hide_osd = nu2 ? 1 : 0;
        recordInfoBean.pause_time = 1;

        EventBus.getDefault().post(new RecordStartEvent(recordInfoBean));

        // The recent entry is stored whether or not the start command is sent, so the next start
        // of this name counts as a continuation.
        CameraRecordInfoBean cr = CameraRecordInfoBean.fromRecordInfo(recordInfoBean);
        cr.deviceId = DeviceManager.getBluetoothId();
        CompetitionNameStore.addRecent(cr);
        if (DeviceApiManager.sendCommand(recordInfoBean.convertRecordStartRequestBean())) {
            // The 15 s timeout is armed only when the command was sent; onRecordStart removes it.
            _handler.postDelayed(recordTimeoutRunnable, 15_000L);
        }
    }

    public final void showLoadingDialog(String s) {
        // A showing dialog is dismissed before a new one replaces it, so only one loading dialog
        // is ever referenced.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        loadingDialog = new BluetoothLoadingDialog(this);
        loadingDialog.setMessage(s);
        loadingDialog.show();
    }

    public final void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // The reference is cleared even when the dialog was not showing, so the next show always
        // builds a new one.
        loadingDialog = null;
    }

    public final void updateCommentaryViews() {
// 更新界面展示
        viewBinding.groupCommentary.setVisibility(thirdParty ? View.GONE : View.VISIBLE);

        viewBinding.groupCopyUrl.setVisibility(editLive == null || !viewBinding.toggleCommentary.isSelected() || thirdParty ? View.GONE : View.VISIBLE);

    }

    public final void showMotionTypeDialog() {
        // A second tap while the dialog is open does nothing.
        if (motionTypeDialog != null && motionTypeDialog.isShowing()) {

            return;
        }
        motionTypeDialog = new MotionTypeDialog(this);
        motionTypeDialog.setCallback(new MotionTypeDialog.SelectCallback() {
            @Override
            public void onSelected(MotionType motionType, PlaceType placeType) {
                // Stores the chosen ids and sets the label from the dialog's names; cancelling
                // keeps the previous selection and label.
                selectedMotionType = motionType.motionId;
                selectedPlaceType = placeType.placeId;
                viewBinding.tvTypeContent.setText(motionType.motionName + " " + placeType.placeName);
            }

            @Override
            public void onCancel() {

            }
        }).show();
        // Preselects the current ids after show().
        motionTypeDialog.setSelectItem(selectedMotionType, selectedPlaceType);
    }

    public final void fillFromLive(HmCompetitionLive live) {
        viewBinding.etCompetitionName.setText(live.competitionName);
        // The motion index is clamped to the list bounds, e.g. with four names "7" becomes 3 and
        // "-1" becomes 0; placeType is used as given.
        selectedMotionType = Math.max(0, Math.min(motionTypes.size() - 1, Integer.parseInt(live.motionType)));
        selectedPlaceType = Integer.parseInt(live.placeType);
        String s = motionTypes.get(selectedMotionType) + " " + VideoFileUtil.getFieldTypeLabel(selectedMotionType, selectedPlaceType);
        viewBinding.tvTypeContent.setText(s);
        try {
            // Both strings use the full format from the stored timestamp; a failing conversion
            // leaves the previous time values and field text.
            competitionTime = formatFullTime(TimeUtil.stampToDateObj(live.competitionTime));
            displayTime = formatFullTime(TimeUtil.stampToDateObj(live.competitionTime));

            viewBinding.tvTimeSelect.setText(displayTime);

        } catch (Exception e) {
            e.printStackTrace();
        }
        viewBinding.etHomeName.setText(live.homeTeamName);
        viewBinding.etVisitName.setText(
                live.awayTeamName
        );

        provinceCode = live.provinceCode;
        provinceName = live.provinceCodeDisplay;
        cityCode = live.cityCode;
        cityName = live.cityCodeDisplay;

        viewBinding.tvCitySelect.setText(provinceName + cityName);

        viewBinding.etVenueName.setText(live.place);
        // In third-party mode every ordinary platform is shown as off regardless of the stored
        // flags, keeping the two modes exclusive.
        viewBinding.pltWxDy.setSelected(live.pushStream3rd != 0 && !thirdParty);
        viewBinding.pltRewoo.setSelected(live.pushStreamWxMiniApp != 0 && !thirdParty);
        viewBinding.pltMgc.setSelected(live.pushStreamMgc != 0 && !thirdParty);
        viewBinding.plt3rd.setSelected(thirdParty);
        try {
            viewBinding.toggleCommentary.setSelected(live.commentate != 0);

        } catch (NumberFormatException ne) {
            ne.printStackTrace();
        }
        updateCommentaryViews();
    }

    /**
     * 填充历史记录列表
     */
    public final void loadHistoryFromIntent() {
        // Offers the names of at most the first five earlier tasks as suggestions; choosing one
        // copies all its fields through fillFromLive.
        if (!getIntent().hasExtra("history_list")) return;

        LiveTaskListBean historyList = (LiveTaskListBean) getIntent().getSerializableExtra("history_list");
        historyNames = new ArrayList<>();
        for (int i = 0; i < historyList.data.size(); i++) {
            if (i == 5) break;
            historyNames.add(historyList.data.get(i).competitionName);
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.auto_complete_text_view_item, historyNames);
        viewBinding.etCompetitionName.setAdapter(adapter);
        viewBinding.etCompetitionName.setOnItemClickListener((parent, view, position, id) -> {
            // The chosen name is mapped back through indexOf, so with duplicate names the first
            // matching task is loaded.
            HmCompetitionLive selected = historyList.data.get(historyNames.indexOf(parent.getItemAtPosition(position)));
            fillFromLive(selected);
        });
        // The name field is cleared and focused, and the suggestion list opens after 500 ms
        // without the user typing.
        viewBinding.etCompetitionName.setText("");
        viewBinding.etCompetitionName.requestFocus();
        _handler.postDelayed(() -> viewBinding.etCompetitionName.showDropDown(), 500);
    }

}
