/*
 * Score control screen for a recording device. Goal adds and removes, stage tags, on-screen
 * display toggles and goal-time edits are sent as commands through DeviceApiManager.sendCommand.
 * The device's replies arrive as EventBus events on the main thread; they cancel the pending
 * timeout, show the new totals and reload the goal list. When recordInfo is live and has a
 * live_cid, ApiUtil server calls run around each device command: points and stage marks are
 * created first, and times and scores are reported after the device confirms. A record status
 * request on each resume resets the clock, stage and scores, then restarts the one-second tick.
 */
package com.xh.hotme.record.score;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.xh.hotme.R;
import com.xh.hotme.base.BaseActivity;
import com.xh.hotme.base.Dismissible;
import com.xh.hotme.base.PageMarker;
import com.xh.hotme.base.TitleBarHelper;
import com.xh.hotme.bean.GameStatusBean;
import com.xh.hotme.bean.GameStatusListBean;
import com.xh.hotme.bean.RecordStatusResultBean;
import com.xh.hotme.bluetooth.bean.GameScoreRemoveBean;
import com.xh.hotme.bluetooth.bean.GameScoreStatAddBean;
import com.xh.hotme.bluetooth.bean.GameStatEditBean;
import com.xh.hotme.bluetooth.bean.GameStatListRequestBean;
import com.xh.hotme.bluetooth.bean.GameTagRequestBean;
import com.xh.hotme.bluetooth.bean.GetOSDSettingsRequestBean;
import com.xh.hotme.bluetooth.bean.MatchTimePause;
import com.xh.hotme.bluetooth.bean.MatchTimeResume;
import com.xh.hotme.bluetooth.bean.OSDControlRequestBean;
import com.xh.hotme.bluetooth.bean.RecordStatusRequestBean;
import com.xh.hotme.bluetooth.event.AddMarkEvent;
import com.xh.hotme.bluetooth.event.CompetitionLabelEvent;
import com.xh.hotme.bluetooth.event.GameScoreAddEvent;
import com.xh.hotme.bluetooth.event.GameScoreClearEvent;
import com.xh.hotme.bluetooth.event.GameScoreRemoveEvent;
import com.xh.hotme.bluetooth.event.GameScoreStatAddEvent;
import com.xh.hotme.bluetooth.event.GameStatAddEvent;
import com.xh.hotme.bluetooth.event.GameStatEditEvent;
import com.xh.hotme.bluetooth.event.GameStatListEvent;
import com.xh.hotme.bluetooth.event.GameStatRemoveEvent;
import com.xh.hotme.bluetooth.event.GetOSDSettingsEvent;
import com.xh.hotme.bluetooth.event.MatchTimePauseEvent;
import com.xh.hotme.bluetooth.event.MatchTimeResumeEvent;
import com.xh.hotme.bluetooth.event.OSDControlEvent;
import com.xh.hotme.bluetooth.event.RecordStoppedOnLowStorageEvent;
import com.xh.hotme.databinding.ActivityScoreConterBinding;
import com.xh.hotme.live.bean.CompetitionMarkBean;
import com.xh.hotme.live.bean.CompetitionMarkListBean;
import com.xh.hotme.live.bean.HmCompetitionPoint;
import com.xh.hotme.record.bean.DotTimeEditDialog;
import com.xh.hotme.record.bean.HmCompetitionMark;
import com.xh.hotme.record.bean.RecordInfoBean;
import com.xh.hotme.utils.AppTrace;
import com.xh.hotme.utils.BaseAppUtil;
import com.xh.hotme.utils.ClickGuard;
import com.xh.hotme.utils.ColorUtil;
import com.xh.hotme.utils.DialogUtil;
import com.xh.hotme.utils.GsonUtil;
import com.xh.hotme.utils.ScoreCenterUtil;
import com.xh.hotme.utils.TimeUtil;
import com.xh.hotme.utils.ToastUtil;
import com.xh.hotme.widget.ModalDialog;
import com.xh.hotme.widget.RecycleViewDivider;
import com.xh.hotme.widget.ScoreCounterView;

import api.ApiUtil;
import api.DeviceApiManager;

import app.ble.CommandDispatcher;
import app.listener.RecordStatusCallback;

import callback.ApiCallback;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

@Dismissible
@PageMarker
public class ScoreCenterActivity extends BaseActivity<ActivityScoreConterBinding> implements RecordStatusCallback {
    public static final String TAG = "ScoreCenterActivity";

    /**
     * Recording seconds shown in the clock. It is set from the device duration in onRecordStatus
     * and advanced once a second by clockTickRunnable. It is also the time sent with new server
     * points and marks.
     */
    public int elapsedSeconds = 0;
    /**
     * Match clock reported by the device, advanced by the same one-second tick.
     */
    public int matchTime = 0;
    /**
     * Set by the score buttons before each add or remove.
     */
    public boolean scoringHome = false;
    public HmCompetitionMark competitionMark;  // 比赛阶段标记

    /**
     * Only the entries that ScoreCenterUtil.isGoalType accepts; this is the list the adapter
     * shows. It is refilled in place, so the adapter keeps seeing the same object.
     */
    public final ArrayList<GameStatusListBean> goalList = new ArrayList<>();
    /**
     * Every entry from the last list reply, goal types or not.
     */
    public final ArrayList<GameStatusListBean> goalListAll = new ArrayList<>();

    /**
     * Reset to zero when a goal add is sent and again when add replies arrive.
     */
    public int dialogWaitCount = 0;
    public int statWaitCount = 0;

    /**
     * Advances both clocks, redraws the time and reposts itself every 1000 ms while a handler
     * exists. onRecordStatus removes it before the status reload posts it again; without that, a
     * second chain would advance the clock twice per second.
     */
    public final Runnable clockTickRunnable = new Runnable() {
        @Override
        public void run() {
            elapsedSeconds++;
            matchTime++;
            refreshTime();
            if (_handler != null) {
                _handler.postDelayed(this, 1000);
            }
        }
    };

    // 超时回调，超过指定时间后取消加载进度条
    public final Runnable dialogTimeoutRunnable = () -> DialogUtil.dismissDialog();
    /**
     * Posted for 20 s by addGoal. If no add reply removes it first, it reports the add as failed
     * and hides the loading dialog.
     */
    public final Runnable dotTimeOutRunnable = this::onDotTimeOut;
    private void onDotTimeOut() {
        AppTrace.d(TAG, "dotTimeOutRunnable active....");
        showAddDotFail();
        DialogUtil.dismissDialog();
    }

    // 进球列表
    public GoalItemAdapter goalAdapter;
    /**
     * Recording being scored, parsed from the intent's JSON. initData closes the screen when it is
     * missing. A non-empty live_cid together with isLive() selects the server-backed path in every
     * action.
     */
    public RecordInfoBean recordInfo;
    /**
     * Sequence numbers sent with each goal-list request; built once in initData.
     */
    public List<Integer> seqList;
    /**
     * Stage labels from the game_tag_list array. tagIndex is a position in this list, and position
     * 0 is the unset stage that checkGameStage rejects.
     */
    public List<String> tagList;

    /**
     * Team names taken from recordInfo, or resource defaults when empty. They go to the adapter
     * and are sent as the owner name of server points.
     */
    public String hostTeamName;
    public String guestTeamName;
    public DotTimeEditDialog dotTimeEditDialog;
    public ModalDialog modalDialog;
    // 录制状态信息
    public RecordStatusResultBean recordStatus;

    /**
     * recordInfo travels as a JSON string under record_info. initData reads it back with
     * getSerializableExtra, which works because String is Serializable.
     */
    public static void start(Context context, RecordInfoBean recordInfo) {
        Intent intent = new Intent(context, ScoreCenterActivity.class);
        intent.putExtra("record_info", GsonUtil.toJson(recordInfo));
        context.startActivity(intent);
    }

    /**
     * These static entry points let the helper classes in this package reach the activity's
     * dialog, delete and edit methods through an activity reference.
     */
    public static void callShowDotTimeEdit(ScoreCenterActivity activity, GameStatusListBean item) {
        activity.showDotTimeEditDialog(item);
    }

    public static void callDeleteGoal(ScoreCenterActivity activity, GameStatusListBean item) {
        activity.removeGoal(item);
    }

    public static void callEditGoal(ScoreCenterActivity activity, GameStatusListBean item, int seq, int time) {
        activity.editGoal(item, seq, time);
    }

    public static String getLogTag() {
        return TAG;
    }

    // 检查是否已设置比赛阶段
    private boolean checkGameStage() {
        // A live match with a cloud id needs a server mark, because server points are filed under
        // its id. Other recordings need a stage other than the first list entry. Example: a
        // non-live recording with tagIndex 0 shows the toast and the score change is dropped.
        if (recordInfo.isLive() && !TextUtils.isEmpty(recordInfo.live_cid)) {
            if (competitionMark == null) {
                ToastUtil.s(getString(R.string.please_setup_game_stage));
                return false;
            }
            return true;
        }
        if (tagIndex == 0) {
            ToastUtil.s(getString(R.string.please_setup_game_stage));
            return false;
        }
        return true;
    }

    /**
     * Reads the recording, builds the list request and the tag labels, wires every button, fills
     * team names and scores, sets up the goal list, then asks the device for the goals.
     */
    @Override
    public void initData() {
        if (getIntent() != null) {
            String recordInfoStr = (String) getIntent().getSerializableExtra("record_info");
            recordInfo = GsonUtil.fromJson(recordInfoStr, RecordInfoBean.class);
        }
        // Every later step reads recordInfo, so the screen closes before any view is touched.
        if (recordInfo == null) {
            finish();
            return;
        }

        // The list request covers sequences 0–29 plus the three extra values added below.
        seqList = new ArrayList<>();
        for (int i = 0; i < 30; i++) {
            seqList.add(i);
            new GameStatusBean(i);
        }

        seqList.add(100);
        seqList.add(101);
        seqList.add(102);

        // Fixed-size list backed by the resource array.
        tagList = Arrays.asList(getResources().getStringArray(R.array.game_tag_list));
        // Opens the advanced score screen with the current recording, the last device status and
        // the stage mark.
        viewBinding.titleBar.tvRight.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                if (recordInfo == null) {
                    ToastUtil.s(getString(R.string.error_record_info_empty));
                } else {
                    ScoreCenterSuperActivity.launch(ScoreCenterActivity.this, recordInfo, recordStatus, competitionMark);
                }

                return true;
            }
        });

        // The selected state is flipped first, then hide_score is sent as 0 when selected (shown)
        // or 1 when not. The loading dialog closes on the OSD reply or after 5 s.
        viewBinding.toggleShowScore.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                viewBinding.toggleShowScore.setSelected(!viewBinding.toggleShowScore.isSelected());
                OSDControlRequestBean requestBean = new OSDControlRequestBean();
                requestBean.setHide_score(viewBinding.toggleShowScore.isSelected() ? 0 : 1);
                if (!DeviceApiManager.sendCommand(requestBean)) {
                    ToastUtil.s(getString(R.string.device_offline));
                } else {
                    DialogUtil.showDialog(getString(R.string.loading));
                    _handler.postDelayed(dialogTimeoutRunnable, 5000);
                }

                return true;
            }
        });

        // Same pattern as the score toggle, sending hide_team instead.
        viewBinding.toggleShowTeamName.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                viewBinding.toggleShowTeamName.setSelected(!viewBinding.toggleShowTeamName.isSelected());
                OSDControlRequestBean requestBean = new OSDControlRequestBean();
                requestBean.setHide_team(viewBinding.toggleShowTeamName.isSelected() ? 0 : 1);
                if (!DeviceApiManager.sendCommand(requestBean)) {
                    ToastUtil.s(getString(R.string.device_offline));
                } else {
                    DialogUtil.showDialog(getString(R.string.loading));
                    _handler.postDelayed(dialogTimeoutRunnable, 5000);
                }
                return true;
            }
        });

        // 获取已录制时间
        long recordStartTime = recordInfo.time;
        // Provisional elapsed time from the recording's start timestamp in milliseconds;
        // onRecordStatus replaces it with the device's duration.
        elapsedSeconds = (int)(System.currentTimeMillis() - recordStartTime) / 1000;

        refreshTime();
        resetTagView();
        viewBinding.tvGameName.setText(recordInfo.name);
        viewBinding.tvGameName.setSelected(true);
        if (!TextUtils.isEmpty(recordInfo.hostTeam)) {
            hostTeamName = recordInfo.hostTeam;
        } else {
            hostTeamName = getResources().getString(R.string.home_team);
        }
        viewBinding.homeTeamScore.setTeamName(hostTeamName);
        if (!TextUtils.isEmpty(recordInfo.guestTeam)) {
            guestTeamName = recordInfo.guestTeam;
        } else {
            guestTeamName = getResources().getString(R.string.guest_team);
        }
        viewBinding.guestTeamScore.setTeamName(guestTeamName);
        viewBinding.homeTeamScore.setScoreNumber(recordInfo.getHostGoal());
        viewBinding.guestTeamScore.setScoreNumber(recordInfo.getGuestGoal());
        viewBinding.homeTeamScore.setCallBack(new ScoreCounterView.ScoreChangeListener() {
            @Override
            public void onScoreAdded(int count) {
                // Each add checks the stage first, then the connection, before anything is sent.
                if (!checkGameStage()) {
                    return;
                }
                if (!DeviceApiManager.isConnected()) {
                    showDisconnectDialog();
                    return;
                }

                scoringHome = true;
                // Live match with a mark: the server point is created first. The device add
                // follows only a non-null reply and carries the point id, mark name and mark id; a
                // server failure shows nothing. Otherwise the device add gets an empty owner id,
                // the local tag label and an empty category.
                if (recordInfo != null && !recordInfo.live_cid.isEmpty() && recordInfo.isLive() && competitionMark != null) {
                    ApiUtil.addCompetitionPoint(recordInfo.live_cid, recordInfo.fec_fn, hostTeamName, elapsedSeconds, "进球", competitionMark.getMarkId(), new ApiCallback<HmCompetitionPoint>() {
                        @Override
                        public void onSuccess(HmCompetitionPoint result) {
                            if (result != null) {
                                addGoal(1, result.pointId, competitionMark.getMarkName(), competitionMark.getMarkId());
                            } else {
                                ToastUtil.s(getString(R.string.add_dot_fail));
                            }
                        }

                        @Override
                        public void onFail(String code, String errorMessage) {

                        }

                        @Override
                        public void onFinish() {

                        }
                    });
                } else {
                    addGoal(1, "", tagLabel, ""); // 主队加1分
                }
            }

            @Override
            public void onScoreRemoved(int count) {
                if (!checkGameStage()) {
                    return;
                }
                if (!DeviceApiManager.isConnected()) {
                    showDisconnectDialog();
                    return;
                }
                scoringHome = true;
                // Side code 1 is home, as in addGoal. The loading dialog closes after 5 s if no
                // remove reply cancels the timeout.
                if (!DeviceApiManager.sendCommand(new GameScoreRemoveBean(1))) {
                    ToastUtil.s(getString(R.string.device_offline));
                } else {
                    _handler.postDelayed(dialogTimeoutRunnable, 5000);
                    DialogUtil.showDialog(getString(R.string.loading));
                }
            }
        });

        viewBinding.guestTeamScore.setCallBack(new ScoreCounterView.ScoreChangeListener() {
            @Override
            public void onScoreAdded(int count) {
                if (!checkGameStage()) {
                    return;
                }
                if (!DeviceApiManager.isConnected()) {
                    showDisconnectDialog();
                    return;
                }

                scoringHome = false;
                // Same flow as the home add, with side 0 and the guest team name as owner.
                if (recordInfo != null && !recordInfo.live_cid.isEmpty() && recordInfo.isLive() && competitionMark != null) {
                    ApiUtil.addCompetitionPoint(recordInfo.live_cid, recordInfo.fec_fn, guestTeamName, elapsedSeconds, "进球", competitionMark.getMarkId(), new ApiCallback<HmCompetitionPoint>() {
                        @Override
                        public void onSuccess(HmCompetitionPoint result) {
                            if (result != null) {
                                addGoal(0, result.pointId, competitionMark.getMarkName(), competitionMark.getMarkId());
                            } else {
                                ToastUtil.s(getString(R.string.add_dot_fail));
                            }
                        }

                        @Override
                        public void onFail(String code, String errorMessage) {

                        }

                        @Override
                        public void onFinish() {

                        }
                    });
                } else {
                    addGoal(0, "", tagLabel, "");   // 客队加1分
                }
            }

            @Override
            public void onScoreRemoved(int count) {
                // Removing a guest goal checks only the connection before sending.
                if (!DeviceApiManager.isConnected()) {
                    showDisconnectDialog();
                    return;
                }
                scoringHome = false;
                if (!DeviceApiManager.sendCommand(new GameScoreRemoveBean(0))) {
                    ToastUtil.s(getString(R.string.device_offline));
                } else {
                    if (_handler != null) {
                        _handler.postDelayed(dialogTimeoutRunnable, 5000);
                    }
                    DialogUtil.showDialog(getString(R.string.loading));
                }
            }
        });

        viewBinding.tvTagBtn.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                showTagPopup();
                return true;
            }
        });

        viewBinding.tvEditName.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                CompetitionNameEditActivity.start(ScoreCenterActivity.this, recordInfo);
                return true;
            }
        });

        // The adapter shares goalList by reference, so onGameStatListEvent refills that list and
        // notifies the adapter instead of replacing it.
        goalAdapter = new GoalItemAdapter(this, goalList);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.score_center_item_empty_view, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        goalAdapter.setEmptyView(emptyView);
        goalAdapter.setHostTeamName(hostTeamName);
        goalAdapter.setGuestTeamName(guestTeamName);
        goalAdapter.setActionListener(new GoalItemActionHandler(this));

        viewBinding.recyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, getResources().getColor(R.color.color_353535)));
        viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.recyclerView.setAdapter(goalAdapter);

        // onGameStatListEvent fills the list when the reply arrives.
        loadScoreList();
    }

    @Override
    public void initView() {
        TitleBarHelper.setTitle(viewBinding.titleBar, getString(R.string.score_control_center));
        viewBinding.titleBar.ivRight.setVisibility(View.GONE);
        viewBinding.titleBar.tvRight.setVisibility(View.VISIBLE);
        viewBinding.titleBar.tvRight.setText(getString(R.string.advance_score));
        viewBinding.titleBar.tvRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        viewBinding.titleBar.tvRight.setTextColor(ColorUtil.parseColor("#F16C2F"));
        viewBinding.titleBar.tvRight.setCompoundDrawablePadding(4);
        Drawable drawable = getResources().getDrawable(R.mipmap.score_center_advance);
        // 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        viewBinding.titleBar.tvRight.setCompoundDrawables(drawable, null, null, null);

        // Both display toggles start selected (shown) until onGetOSDSettingsEvent reports the
        // device's values.
        viewBinding.toggleShowTeamName.setSelected(true);
        viewBinding.toggleShowScore.setSelected(true);
    }

    /**
     * Sends one goal stat to the device. type is 1 for home and 0 for guest, ownerId is the server
     * point id or empty, and category is the mark id or empty. A successful send arms the 20 s dot
     * timeout that the add replies cancel; a failed send only shows a toast.
     */
    public final void addGoal(int type, String ownerId, String tag, String category) {
        scoringHome = true;
        if (!DeviceApiManager.sendCommand(new GameScoreStatAddBean(type, 0, "进球", ownerId, tag, category))) {
            ToastUtil.s(getString(R.string.device_offline));
        } else {
            dialogWaitCount = 0;
            statWaitCount = 0;
            if (_handler != null) {
                _handler.postDelayed(dotTimeOutRunnable, 20000);
            }
            DialogUtil.showDialog(getString(R.string.loading));
        }
    }

    /**
     * Identifies the goal to the device by side, type, time and its sequence among same-side,
     * same-type goals, with remove set to 1. editGoal sends the same bean with remove 0 and the
     * new time. Both let the loading dialog wait up to 20 s.
     */
    public final void removeGoal(GameStatusListBean item) {
        GameStatEditBean gameStatEditBean = new GameStatEditBean();
        gameStatEditBean.host_team = item.getHost();
        gameStatEditBean.type = item.getType();
        gameStatEditBean.time = item.getTime();
        gameStatEditBean.seq = getGoalSeq(item);
        gameStatEditBean.remove = 1;    // 删除进球时删除
        if (!DeviceApiManager.sendCommand(gameStatEditBean)) {
            ToastUtil.s(getString(R.string.device_offline));
        } else {
            if (_handler != null) {
                _handler.postDelayed(dialogTimeoutRunnable, 20000);
            }
            DialogUtil.showDialog(getString(R.string.loading));
        }
    }

    public final void editGoal(GameStatusListBean item, int seq, int time) {
        GameStatEditBean gameStatEditBean = new GameStatEditBean();
        gameStatEditBean.host_team = item.getHost();
        gameStatEditBean.type = item.getType();
        gameStatEditBean.time = time;
        gameStatEditBean.seq = seq;
        gameStatEditBean.remove = 0;    // 编辑进球时不删除
        if (!DeviceApiManager.sendCommand(gameStatEditBean)) {
            ToastUtil.s(getString(R.string.device_offline));
        } else {
            if (_handler != null) {
                _handler.postDelayed(dialogTimeoutRunnable, 20000);
            }
            DialogUtil.showDialog(getString(R.string.loading));
        }
    }

    /**
     * Counts goals in goalList with the same side and type that come before the one matching the
     * item's time and name (case-insensitive). Example: home goals of that type at 100, 300 and
     * 500 s, with the item at 300 s, give 1. With no match it returns the count of all same-side,
     * same-type goals.
     */
    public int getGoalSeq(GameStatusListBean item) {
        int type = item.getType();
        int count = 0;
        for (int i = 0; i < goalList.size(); i++) {
            if (item.getHost() == goalList.get(i).getHost() && type == goalList.get(i).getType()) {
                if (item.getTime() == goalList.get(i).getTime() && item.getName().equalsIgnoreCase(goalList.get(i).getName())) {
                    return count;
                } else {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Every refresh hook reloads the whole list from the device; the reply handlers post them 200
     * ms after a confirmed change.
     */
    public final void refreshAfterStat() {
        loadScoreList();    // 获取获取进球列表
    }

    public final void refreshAfterGoal() {
        loadScoreList();
    }

    public final void refreshAfterEdit() {
        loadScoreList();    // 获取获取进球列表
    }

    public final void refreshAfterRemove() {
        loadScoreList();    // 获取获取进球列表
    }

    public final void refreshAfterClear() {
        loadScoreList();    // 获取获取进球列表
    }

    /**
     * A failed send only shows a disconnect toast, and the current list stays on screen.
     */
    public final void loadScoreList() {
        AppTrace.d(TAG, "loadScoreList");
        if (!DeviceApiManager.sendCommand(new GameStatListRequestBean(seqList))) {
            showDisconnectToast();
            AppTrace.d(TAG, "获取进球列表失败");
        }
    }

    public final void refreshTime()  {
        viewBinding.tvGameTime.setText(TimeUtil.intToTimeMin(elapsedSeconds));
    }

    /**
     * Needs recordStatus, which onRecordStatus sets before posting the reload that calls this.
     * Empty team names fall back to the resource defaults.
     */
    public final void refreshTeamScores() {
        if (TextUtils.isEmpty(recordStatus.getGuestTeam())) {
            viewBinding.guestTeamScore.setTeamName(getString(R.string.guest_team));
        } else {
            viewBinding.guestTeamScore.setTeamName(recordStatus.getGuestTeam());
        }
        viewBinding.guestTeamScore.setScoreNumber(recordStatus.getGuest_goal());
        if (TextUtils.isEmpty(recordStatus.getHostTeam())) {
            viewBinding.homeTeamScore.setTeamName(getString(R.string.home_team));
        } else {
            viewBinding.homeTeamScore.setTeamName(recordStatus.getHostTeam());
        }
        viewBinding.homeTeamScore.setScoreNumber(recordStatus.getHost_goal());
    }

    /**
     * Runs on the handler after each device status. It restores the stage tag, copies the name and
     * teams into recordInfo, redraws scores and time, and restarts the one-second clock. For a
     * live match without a mark, it looks up the mark matching the label so later goals can be
     * filed under it.
     */
    public final void onRecordStatusLoaded(@NonNull RecordStatusResultBean resultBean) {
        DialogUtil.dismissDialog();

        // 比赛标签信息，用来获取比赛id
        if (!TextUtils.isEmpty(resultBean.getLabel())) {
            // Results of 0 or below become 0, which checkGameStage treats as no stage, while
            // tagLabel still takes the device label.
            int index = ScoreCenterUtil.getMarkIndex(this, resultBean.getLabel());
            if (index <= 0) {
                index = 0;
            }
            tagIndex = index;
            tagLabel = resultBean.getLabel();

            updateTagView(resultBean.getLabel());
        } else {
            resetTagView();
        }

        viewBinding.tvGameName.setText(resultBean.getVideoName());
        recordInfo.name = resultBean.getVideoName();
        recordInfo.hostTeam = resultBean.getHostTeam();
        recordInfo.guestTeam = resultBean.getGuestTeam();
        refreshTeamScores();
        refreshTime();

        // onRecordStatus removed any running tick before this post, so one chain runs after each
        // status.
        if (_handler != null) {
            _handler.postDelayed(clockTickRunnable, 1000);
        }

        // 获取以后存储，待下次使用
        if (competitionMark == null && recordInfo.isLive() && !TextUtils.isEmpty(recordInfo.live_cid)
                && !TextUtils.isEmpty(resultBean.getLabel())) {
            fetchMarkId(recordInfo.live_cid, recordInfo.fec_fn, resultBean.getLabel());
        }
    }

    /**
     * Shows the first tag entry in grey as the unset state. Entries longer than three characters
     * are cut to three.
     */
    public final void resetTagView() {
        String label = tagList.get(0);
        if (label.length() > 3) {
            viewBinding.tvGameTag.setText(label.substring(0, 3));
        }
        viewBinding.tvGameTag.setTextColor(ColorUtil.parseColor("#767676"));
    }

    /**
     * Takes the first mark the server returns for this label. An empty result or a failure leaves
     * competitionMark null, and checkGameStage then blocks scoring for the live match.
     */
    public final void fetchMarkId(String fecCid, String fecFn, String tag) {
        AppTrace.d(TAG, "getMarkId...");
        ApiUtil.queryCompetitionMarksByName(fecCid, fecFn, tag, new ApiCallback<CompetitionMarkListBean>() {
            @Override
            public void onSuccess(CompetitionMarkListBean result) {
                if (result != null && result.data != null && result.data.size() > 0) {
                    competitionMark = result.data.get(0);
                }
            }

            @Override
            public void onFail(String code, String errorMessage) {
                AppTrace.d(TAG, "getMarkId fail: code= " + code + ", message=" + errorMessage);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Called through the record listener registered in onCreate. It stores the device durations
     * and status, stops the running tick, and moves the view work onto _handler.
     */
    @Override
    public void onRecordStatus(RecordStatusResultBean resultBean) {
        this.elapsedSeconds = resultBean.getDuration();
        this.matchTime = resultBean.getMatchTime();
        this.recordStatus = resultBean;
        AppTrace.d(TAG, String.format("record status: %d, time: %d", resultBean.getStatus(), resultBean.getDuration()));
        _handler.removeCallbacks(clockTickRunnable);
        _handler.post(() -> onRecordStatusLoaded(resultBean));
    }

    @Override
    public void onRecordStatusFail(String message) {

    }

    @Override
    public void onRecordStart() {

    }

    @Override
    public void onRecordStop() {

    }

    /**
     * Position of the chosen stage in tagList; 0 means unset.
     */
    public int tagIndex = 0;
    /**
     * Chosen stage text, sent to the device and used as the server mark name.
     */
    public String tagLabel;
    public PopupWindow tagPopup;
    public GameTagAdapter tagAdapter;
    /**
     * Set by the match pause and resume events.
     */
    public boolean matchPaused = false;
    /**
     * Builds a fresh popup each time but reuses one adapter, marking the current tagIndex. Picking
     * a tag updates the tag view, closes the popup and applies the tag.
     */
    public final void showTagPopup() {
        View view = getLayoutInflater().inflate(R.layout.score_center_layout_tag_view, null, false);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);

        if (tagAdapter == null) {
            tagAdapter = new GameTagAdapter(this, tagList);
            tagAdapter.setClickListener(new GameTagAdapter.GameTagClickListener() {
                @Override
                public void onTagClick(String tag, int position) {
                    tagIndex = position;
                    tagLabel = tag;
                    updateTagView(tagLabel);
                    if (tagPopup != null && tagPopup.isShowing()) {
                        tagPopup.dismiss();
                    }
                    applyGameTag(tagLabel);
                }
            });
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, getResources().getColor(R.color.tranparent)));
        tagAdapter.setSelectedIndex(tagIndex);
        recyclerView.setAdapter(tagAdapter);

        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tagPopup != null && tagPopup.isShowing()) {
                    tagPopup.dismiss();
                }
            }
        });

        tagPopup = new PopupWindow(view, 600, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        tagPopup.setFocusable(true);
        tagPopup.setOutsideTouchable(true);
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // Centres the 600 px popup horizontally. For example, a 1080 px display gives xPos = 540 −
        // 300 = 240.
        int xPos = windowManager.getDefaultDisplay().getWidth() / 2 - tagPopup.getWidth() / 2;
        tagPopup.showAsDropDown(viewBinding.layoutTag, xPos, 0);
        tagPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
    }

    /**
     * Live: when no mark exists or its name differs (case-insensitive) from the label, a server
     * mark is created at the current elapsed time and stored, then the tag goes to the device.
     * Picking the label already marked sends nothing. Non-live: the tag goes straight to the
     * device.
     */
    public final void applyGameTag(String label) {
        if (recordInfo != null && !recordInfo.live_cid.isEmpty() && recordInfo.isLive()) {
            if (competitionMark == null || !competitionMark.getMarkName().equalsIgnoreCase(label)) {
                ApiUtil.addCompetitionMark(recordInfo.live_cid, recordInfo.fec_fn, label, elapsedSeconds, new ApiCallback<CompetitionMarkBean>() {
                    @Override
                    public void onSuccess(CompetitionMarkBean result) {
                        competitionMark = result.data;
                        sendGameTag(label);
                    }

                    @Override
                    public void onFail(String code, String errorMessage) {
                        ToastUtil.s(getString(R.string.game_tag_fail));
                    }

                    @Override
                    public void onFinish() {

                    }
                });
            }
        } else {
            sendGameTag(tagLabel);
        }
    }

    /**
     * onSetGameEvent closes the dialog and cancels this 5 s timeout when the label reply arrives.
     */
    public final void sendGameTag(@NonNull String gameTag) {
        if (!DeviceApiManager.sendCommand(new GameTagRequestBean(gameTag))) {
            ToastUtil.s(getString(R.string.device_offline));
        } else {
            DialogUtil.showDialog(getString(R.string.loading));
            if (_handler != null) {
                _handler.postDelayed(dialogTimeoutRunnable, 5000);
            }
        }
    }

    /**
     * Shows at most the first three characters of the tag, in the accent colour that marks a set
     * stage.
     */
    public final void updateTagView(String tag) {
        viewBinding.tvGameTag.setText(tag);
        if (tag.length() > 3) {
            viewBinding.tvGameTag.setText(tag.substring(0, 3));
        }
        viewBinding.tvGameTag.setTextColor(ColorUtil.parseColor("#F16C2F"));
    }

    public final void showAddDotFail() {
        ToastUtil.s(getString(R.string.add_dot_fail));
    }

    /**
     * Replaces any open time dialog and gives it the current elapsed seconds. It is shown before
     * the goal's own time is preselected. The chosen time reaches DotTimeEditCallback.
     */
    public final void showDotTimeEditDialog(GameStatusListBean item) {
        if (dotTimeEditDialog != null && dotTimeEditDialog.isShowing()) {
            dotTimeEditDialog.dismiss();
        }
        dotTimeEditDialog = new DotTimeEditDialog(this);
        dotTimeEditDialog.setDate(elapsedSeconds);
        dotTimeEditDialog.setCallback(new DotTimeEditCallback(ScoreCenterActivity.this, item)).show();
        dotTimeEditDialog.setSelectItem(item.getTime());
    }

    /**
     * OK closes the screen.
     */
    public final void showLowStorageDialog() {
        if (modalDialog != null && modalDialog.isShowing()) {
            modalDialog.dismiss();
        }
        modalDialog = null;

        modalDialog = new ModalDialog(this);
        modalDialog.setMessage(getString(R.string.info_dot_stopped_on_low_storage));
        modalDialog.setPositiveButton(getString(R.string.ok), new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                finish();
                return true;
            }
        });
        modalDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * The dot timeout is cancelled and the counters reset before the status check, so even a
     * refused reply stops the failure toast. Only type 0 replies update the scores; for live
     * matches the totals now shown are reported to the server.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddScoreEvent(GameScoreAddEvent event) {
        _handler.removeCallbacks(dotTimeOutRunnable);
        dialogWaitCount = 0;
        statWaitCount = 0;

        if (event == null || event.status != 1 || event.goalStatusBean == null) {
            return;
        }

        if (event.goalStatusBean.getType() == 0) {
            // 添加进球、失球后返回的数据,此时显示比分即可
            viewBinding.homeTeamScore.setScoreNumber(event.goalStatusBean.getHost_goal());
            viewBinding.guestTeamScore.setScoreNumber(event.goalStatusBean.getGuest_goal());
            DialogUtil.dismissDialog();
            // 调用成功后再 +1
            if (!recordInfo.live_cid.isEmpty() && recordInfo.isLive()) {
                ApiUtil.reportCompetitionScore(recordInfo.live_cid, viewBinding.homeTeamScore.getScoreNumber(), viewBinding.guestTeamScore.getScoreNumber());
            }
        }
    }

    /**
     * On success the device totals are shown, and for live matches the server point's time and the
     * score are synced. Goal types also close the dialog and reload the list 200 ms later.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddScoreStatEvent(GameScoreStatAddEvent event) {
        _handler.removeCallbacks(dotTimeOutRunnable);
        statWaitCount = 0;

        if (event == null || event.status != 1 || event.goalStatusBean == null) {
            // refused: as when no reply comes
            showAddDotFail();
            DialogUtil.dismissDialog();
            return;
        }

        // 添加进球后返回的数据, 服务端已经加1分，那么此时显示比分即可。
        viewBinding.homeTeamScore.setScoreNumber(event.goalStatusBean.getHost_goal());
        viewBinding.guestTeamScore.setScoreNumber(event.goalStatusBean.getGuest_goal());
        if (!recordInfo.live_cid.isEmpty() && recordInfo.isLive()) {
            // 更新进球时间
            ApiUtil.updateCompetitionPointTime(recordInfo.live_cid, event.goalStatusBean.getPointId(), event.goalStatusBean.getTime(), null);
            ApiUtil.reportCompetitionScore(recordInfo.live_cid, event.goalStatusBean.getHost_goal(), event.goalStatusBean.getGuest_goal());
        }

        if (ScoreCenterUtil.isGoalType(event.goalStatusBean.getType())) {
            DialogUtil.dismissDialog();
            _handler.postDelayed(this::refreshAfterGoal, 200);
        }
    }

    /**
     * Like the score-stat reply but without touching the scores; only the server point time is
     * synced for live matches.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddStatEvent(GameStatAddEvent event) {
        _handler.removeCallbacks(dotTimeOutRunnable);
        statWaitCount = 0;

        if (event == null || event.status != 1 || event.goalStatusBean == null) {
            return;
        }

        if (!recordInfo.live_cid.isEmpty() && recordInfo.isLive()) {
            // 更新进球时间
            ApiUtil.updateCompetitionPointTime(recordInfo.live_cid, event.goalStatusBean.getPointId(), event.goalStatusBean.getTime(), null);
        }

        if (ScoreCenterUtil.isGoalType(event.goalStatusBean.getType())) {
            DialogUtil.dismissDialog();
            _handler.postDelayed(this::refreshAfterStat, 200);
        }
    }

    /**
     * Registers for record status callbacks and asks the device for its display settings.
     * onDestroy removes the same listener.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        CommandDispatcher.addRecordListener(this);
        DeviceApiManager.sendCommand(new GetOSDSettingsRequestBean());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CommandDispatcher.removeRecordListener(this);
    }

    /**
     * Handles both edits and deletes, since both go out as GameStatEditBean. For live matches,
     * remove 1 only logs, while an edit pushes the new time to the server point.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditStatEvent(GameStatEditEvent event) {
        AppTrace.d(TAG, "onEditStatEvent");
        _handler.removeCallbacks(dialogTimeoutRunnable);
        if (event == null || event.status != 1 || event.goalStatusBean == null) {
            return;
        }

        if (!recordInfo.live_cid.isEmpty() && recordInfo.isLive()) {
            if (event.goalStatusBean.getRemove() == 1) {
                AppTrace.d(TAG, "delete success");
            } else {
                AppTrace.d(TAG, "edit stat pointId = " + event.goalStatusBean.getPointId());
                ApiUtil.updateCompetitionPointTime(recordInfo.live_cid, event.goalStatusBean.getPointId(), event.goalStatusBean.getTime(), null);
            }
        }

        if (ScoreCenterUtil.isGoalType(event.goalStatusBean.getType())) {
            DialogUtil.dismissDialog();
            _handler.postDelayed(this::refreshAfterEdit, 200);
        }
    }

    /**
     * There is no status check: any reply with data sets both scores and reloads the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGameScoreClearEvent(GameScoreClearEvent event) {
        if (event == null || event.goalStatusBean == null) {
            return;
        }

        viewBinding.homeTeamScore.setScoreNumber(event.goalStatusBean.getHost_goal());
        viewBinding.guestTeamScore.setScoreNumber(event.goalStatusBean.getGuest_goal());
        _handler.postDelayed(this::refreshAfterClear, 200);
    }

    /**
     * The dialog closes even when the reply has no list. Otherwise goalListAll takes every entry,
     * goalList takes the goal types only, and the adapter is refreshed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGameStatListEvent(GameStatListEvent event) {
        AppTrace.d(TAG, "onGameStatListEvent");
        _handler.removeCallbacks(dialogTimeoutRunnable);
        DialogUtil.dismissDialog();
        if (event == null || event.goalList == null) {
            return;
        }

        if (goalListAll != null) {
            goalListAll.clear();
        }
        goalListAll.addAll(event.goalList);

        if (goalList != null) {
            goalList.clear();
        }

        for (int i = 0; i < event.goalList.size(); i++) {
            GameStatusListBean gameStatusListBean = event.goalList.get(i);
            if (ScoreCenterUtil.isGoalType(gameStatusListBean.getType())) {
                goalList.add(gameStatusListBean);
            }
        }
        goalAdapter.notifyDataSetChanged();
    }

    /**
     * A hide value of 0 means shown, which matches the toggles' selected state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetOSDSettingsEvent(GetOSDSettingsEvent event) {
        viewBinding.toggleShowScore.setSelected(event.hide_score == 0);
        viewBinding.toggleShowTeamName.setSelected(event.hide_team == 0);
    }

    /**
     * Records the pause and asks for a fresh status, which resets the clocks from the device.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMatchTimePauseEvent(MatchTimePauseEvent event) {
        AppTrace.d(TAG, "onMatchTimePauseEvent");
        matchPaused = true;
        DeviceApiManager.sendCommand(new RecordStatusRequestBean());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMatchTimeResumeEvent(MatchTimeResumeEvent event) {
        AppTrace.d(TAG, "onMatchTimeResumeEvent");
        matchPaused = false;
        DeviceApiManager.sendCommand(new RecordStatusRequestBean());
    }

    /**
     * The display-settings reply closes the loading dialog and cancels its timeout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOSControlEvent(OSDControlEvent event) {
        DialogUtil.dismissDialog();
        if (_handler != null) {
            _handler.removeCallbacks(dialogTimeoutRunnable);
        }
    }

    /**
     * In the foreground the user confirms before the screen closes; otherwise it closes at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecordStoppedOnLowStorage(RecordStoppedOnLowStorageEvent event) {
        onRecordStop();
        if (BaseAppUtil.isForegroundActivity(this, this.getClass().getName())) {
            showLowStorageDialog();
        } else {
            finish();
        }
    }

    /**
     * For goal types, shows the device totals, reloads the list after 200 ms and, for live
     * matches, reports the totals to the server.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemoveScoreEvent(GameScoreRemoveEvent event) {
        _handler.removeCallbacks(dialogTimeoutRunnable);
        if (event == null || event.status != 1 || event.goalStatusBean == null) {
            return;
        }

        if (ScoreCenterUtil.isGoalType(event.goalStatusBean.getType())) {
            DialogUtil.dismissDialog();
            viewBinding.homeTeamScore.setScoreNumber(event.goalStatusBean.getHost_goal());
            viewBinding.guestTeamScore.setScoreNumber(event.goalStatusBean.getGuest_goal());
            _handler.postDelayed(this::refreshAfterRemove, 200);
            // 调用成功后再 -1
            if (!recordInfo.live_cid.isEmpty() && recordInfo.isLive()) {
                ApiUtil.reportCompetitionScore(recordInfo.live_cid, viewBinding.homeTeamScore.getScoreNumber(), viewBinding.guestTeamScore.getScoreNumber());
            }
        }
    }

    /**
     * Goal-type removals close the dialog and reload the list after 200 ms.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemoveStatEvent(GameStatRemoveEvent event) {
        _handler.removeCallbacks(dialogTimeoutRunnable);
        if (event == null || event.status != 1 || event.goalStatusBean == null) {
            return;
        }

        if (ScoreCenterUtil.isGoalType(event.goalStatusBean.getType())) {
            DialogUtil.dismissDialog();
            _handler.postDelayed(this::refreshAfterStatRemove, 200);
        }
    }

    public final void refreshAfterStatRemove() {
        loadScoreList();
    }

    /**
     * Each resume requests the record status, which re-syncs clock, stage and scores; the loading
     * dialog waits up to 20 s.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (DeviceApiManager.sendCommand(new RecordStatusRequestBean())) {
            if (_handler != null) {
                _handler.postDelayed(dialogTimeoutRunnable, 20000);
            }
            DialogUtil.showDialog(getString(R.string.loading));
        }
    }

    /**
     * A refused label shows a toast. For live matches, a confirmed label pauses or resumes the
     * device match clock according to ScoreCenterUtil.isMatchPause(tagIndex).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetGameEvent(CompetitionLabelEvent event) {
        AppTrace.d(TAG, "onSetGameEvent");
        DialogUtil.dismissDialog();
        _handler.removeCallbacks(dialogTimeoutRunnable);
        if (event == null || event.state != 1) {
            ToastUtil.s(getString(R.string.game_tag_fail));
            return;
        }

        if (!recordInfo.live_cid.isEmpty() && recordInfo.isLive()) {
            if (ScoreCenterUtil.isMatchPause(tagIndex)) {
                DeviceApiManager.sendCommand(new MatchTimePause());
            } else {
                DeviceApiManager.sendCommand(new MatchTimeResume());
            }
        }
    }

    /**
     * Marks added on another screen become the current stage here, with tagIndex mapped from the
     * mark name and values below 0 raised to 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateMark(AddMarkEvent event) {
        AppTrace.d(TAG, "onUpdateMark=" + (event.markBean != null ? event.markBean.getMarkName() : null));
        if (event.markBean != null) {
            competitionMark = event.markBean;
            updateTagView(competitionMark.getMarkName());
            int index = ScoreCenterUtil.getMarkIndex(this, competitionMark.getMarkName());
            if (index <= 0) {
                index = 0;
            }
            tagIndex = index;
        }
    }
}
