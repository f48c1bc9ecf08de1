/*
 * Runs the scoring screen for a recording device: it shows team names, scores, elapsed time and
 * the current match stage, and sends score, stat, remove and stage commands to the device through
 * DeviceApiManager. The device's answers come back as EventBus events. Their handlers cancel the
 * matching 5-second timeout and update the scores, and several of them re-request the full stat
 * list. That list's reply rebuilds the per-type tallies that the picker in hmScoreView reads. In
 * live recordings a stage or point is first created through ApiUtil, and its returned ids are
 * passed on to the device. A one-second handler tick advances the shown duration between device
 * status reports, which reset it.
 */
package com.xh.hotme.record.score;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.xh.hotme.R;
import com.xh.hotme.base.BaseActivity;
import com.xh.hotme.base.Dismissible;
import com.xh.hotme.base.ImmersiveDialog;
import com.xh.hotme.base.PageMarker;
import com.xh.hotme.bean.GameStatusBean;
import com.xh.hotme.bean.GameStatusListBean;
import com.xh.hotme.bean.RecordStatusResultBean;
import com.xh.hotme.bluetooth.bean.GameScoreAddBean;
import com.xh.hotme.bluetooth.bean.GameScoreRemoveBean;
import com.xh.hotme.bluetooth.bean.GameScoreStatAddBean;
import com.xh.hotme.bluetooth.bean.GameStatAddBean;
import com.xh.hotme.bluetooth.bean.GameStatListRequestBean;
import com.xh.hotme.bluetooth.bean.GameTagRequestBean;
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
import com.xh.hotme.bluetooth.event.RecordStoppedOnLowStorageEvent;
import com.xh.hotme.databinding.ActivityScoreConterSuperBinding;
import com.xh.hotme.live.bean.CompetitionMarkBean;
import com.xh.hotme.live.bean.CompetitionMarkListBean;
import com.xh.hotme.live.bean.HmCompetitionPoint;
import com.xh.hotme.record.bean.HmCompetitionMark;
import com.xh.hotme.record.bean.PickerNode;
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

import api.ApiUtil;
import api.DeviceApiManager;

import app.ble.CommandDispatcher;
import app.listener.RecordStatusCallback;

import callback.ApiCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import scoreevents.EventCallback;
import scoreevents.SyncTimeListener;

/**
 * Implements SyncTimeListener itself and also hands hmScoreView an anonymous SyncTimeListener that
 * gives the same three answers.
 */
@PageMarker
@ImmersiveDialog(immersive = true)
@Dismissible
public class ScoreCenterSuperActivity extends BaseActivity<ActivityScoreConterSuperBinding> implements RecordStatusCallback, SyncTimeListener {
    public static final String TAG = "SCSuperActivity";
    /**
     * Decoded from the record_info extra in initData; the screen finishes at once when it is
     * missing, so most later methods read it without a null check.
     */
    public RecordInfoBean recordInfo;
    /**
     * Latest device status: first from the intent extra, then replaced on each onRecordStatus
     * call, and read by applyRecordStatus for team names and scores.
     */
    public RecordStatusResultBean recordStatus;
    public GoalItemAdapter goalAdapter;
    /**
     * Server-side stage for live recordings. It is null until it arrives in the intent, from
     * fetchCompetitionMarks or from addMark, and canAddScore refuses live scoring while it is
     * null.
     */
    public HmCompetitionMark competitionMark;
    public String hostTeamName;
    public String guestTeamName;
    /**
     * Name of the chosen stage; it is sent to the device as the tag and used as the stage name
     * when no competition point is created.
     */
    public String markLabel;
    public List<String> tagList;
    public List<Integer> statTypeList;
    public PopupWindow tagPopup;
    public GameTagAdapter tagAdapter;
    /**
     * Last stat command sent by sendStatAdd. It is kept so a timeout can resend it once and so
     * onAddScoreEvent can send it after a score reply; the stat replies clear it, and so does a
     * failed retry.
     */
    public GameStatAddBean pendingStatAdd;
    public GameScoreAddBean pendingScoreAdd;
    /**
     * Seconds shown on screen: set from the device status, then advanced once per second by
     * tickRunnable, and passed to the server as the time of new marks and points.
     */
    public int duration = 0;
    public int matchTime = 0;
    public ModalDialog storageDialog;
    public boolean pendingRemove = false;
    /**
     * One bean per entry of statTypeList, in that order; in initData the beans are the same
     * objects as the values in statusByType.
     */
    public final ArrayList<GameStatusBean> goalStatusList = new ArrayList<>();
    // 供picker使用
    public final ArrayList<GameStatusListBean> goalListItems = new ArrayList<>();
    /**
     * Position of the chosen stage in tagList. 0 is the first entry, which showDefaultTag draws
     * grey, and canAddScore treats it as no stage chosen.
     */
    public int markIndex = 0;
    /**
     * Per-type tally keyed by stat type; onGameStatListEvent recounts it and may add types that
     * initData did not create.
     */
    public final Map<Integer, GameStatusBean> statusByType = new HashMap<>();
    // 超时后重发的次数
    public int scoreAddPending = 0;
    /**
     * Compared against a limit of one resend in resetPendingAdds: 0 means the next timeout
     * resends, 1 means it gives up.
     */
    public int statAddPending = 0;
    /**
     * Re-posts itself every 1000 ms while the handler exists, so one start in applyRecordStatus
     * keeps the clock going; for example, duration 59 becomes 60 on the next tick and
     * refreshDuration shows it.
     */
    public final Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            duration++;
            matchTime++;
            refreshDuration();
            if (_handler != null) {
                _handler.postDelayed(tickRunnable, 1000L);
            }
        }
    };

    // 删除进球及设置赛事点的超时
    public final Runnable removeTimeoutRunnable = ScoreCenterSuperActivity.this::onRemoveTimeout;

    /**
     * Runs 5 s after a remove or stage command that got no reply; it also goes through
     * resetPendingAdds, so a stat add that is still waiting may be resent from here.
     */
    private void onRemoveTimeout() {
        resetPendingAdds();
        DialogUtil.dismissDialog();
    }

    /**
     * The loading dialog is dismissed after resetPendingAdds even when that call has just resent a
     * command, so the resend waits for its reply with no dialog shown.
     */
    private void onAddTimeout() {
        resetPendingAdds();
        DialogUtil.dismissDialog();
    }

    // 添加进球的超时
    public final Runnable addTimeoutRunnable = ScoreCenterSuperActivity.this::onAddTimeout;

    /**
     * Posted by onRecordStatus; it redraws stage, team names, score and time from the device
     * status and then starts the one-second tick. recordStatus already holds this same bean, so
     * the team-name reads below see the new status.
     */
    private void applyRecordStatus(RecordStatusResultBean bean) {
        if (viewBinding != null) {
            if (!TextUtils.isEmpty(bean.getLabel())) {
                showTag(bean.getLabel());
                markIndex = ScoreCenterUtil.getMarkIndex(this, bean.getLabel());
                // Any index at or below zero is stored as 0, the value canAddScore rejects, so
                // such a label leaves scoring blocked until a stage is picked from the popup.
                if (markIndex <= 0) {
                    markIndex = 0;
                }
                markLabel = bean.getLabel();
                viewBinding.hmScoreView.setMarkName(markLabel);
            } else {
                showDefaultTag();
            }

            // 主客队
            if (!TextUtils.isEmpty(recordStatus.getHostTeam())) {
                hostTeamName = recordStatus.getHostTeam();
            } else {
                hostTeamName = getResources().getString(R.string.home_team);
            }
            viewBinding.tvHostName.setText(hostTeamName);

            if (!TextUtils.isEmpty(recordStatus.getGuestTeam())) {
                guestTeamName = recordStatus.getGuestTeam();
            } else {
                guestTeamName = getResources().getString(R.string.guest_team);
            }
            viewBinding.tvGuestName.setText(guestTeamName);

            refreshScores();
            refreshDuration();


            // Only when no stage is known yet: the server stage is looked up by competition, video
            // and label, so that live points can carry its id.
            if (competitionMark == null && recordInfo.isLive()) { // 直播场景,重新请求获取赛事mark
                if (!TextUtils.isEmpty(recordInfo.live_cid) && !TextUtils.isEmpty(recordInfo.videoId) && !TextUtils.isEmpty(bean.getLabel())) {
                    fetchCompetitionMarks(recordInfo.live_cid, recordInfo.videoId, bean.getLabel());
                }
            }
        }
        // 启动计时器任务
        _handler.postDelayed(tickRunnable, 1000L);
    }

    /**
     * Takes the first mark of the reply. An empty list or missing data throws inside the try and
     * is only printed, which leaves competitionMark null and live scoring blocked by canAddScore;
     * server errors are ignored.
     */
    private void fetchCompetitionMarks(String competitionId, String videoName, String markName) {
        ApiUtil.queryCompetitionMarksByName(competitionId, videoName, markName, new ApiCallback<CompetitionMarkListBean>() {
            @Override
            public void onError(String code, String msg) {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(CompetitionMarkListBean bean) {
                try {
                    competitionMark = bean.data.get(0);
                    viewBinding.hmScoreView.setMark(competitionMark.getMarkName(), competitionMark.getMarkId());
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        });
    }

    /**
     * Called 200 ms after a successful remove; the delay is set by the caller, not here.
     */
    private void reloadScoreListDelayed() {
        requestScoreList();
    }

    /**
     * Asks the device for every stat entry whose type is in statTypeList; the answer arrives as
     * GameStatListEvent. A failed send is only logged, so the tallies keep their earlier values.
     */
    private void requestScoreList() {
        AppTrace.d(TAG, "loadScoreList");
        boolean ok = DeviceApiManager.sendCommand(new GameStatListRequestBean(statTypeList));
        if (!ok) {
            AppTrace.d(TAG, "获取进球列表失败");
        }
    }

    /**
     * Guards every add and remove button and is also the isRecording answer. It shows the
     * set-stage toast whenever it returns false: in a live recording with a competition id while
     * no server stage is known, or whenever markIndex is 0.
     */
    public boolean canAddScore() {
        // 直播
        if (recordInfo.isLive() && !TextUtils.isEmpty(recordInfo.live_cid)) {
            if (this.competitionMark == null) {
                ToastUtil.s(getString(R.string.please_setup_game_stage));
                return false;
            }
        }

        if (markIndex == 0) {
            ToastUtil.s(getString(R.string.please_setup_game_stage));
            return false;
        }

        return true;
    }

    /**
     * Sends the stage name to the device and waits up to 5 s. onSetGameEvent handles the answer
     * and cancels this timeout; without an answer, onRemoveTimeout closes the dialog.
     */
    private void requestGameTag(String tag) {
        boolean ok = DeviceApiManager.sendCommand(new GameTagRequestBean(tag));
        if (!ok) {
            ToastUtil.s(getString(R.string.device_offline));
        } else {
            DialogUtil.showDialog(getString(R.string.loading));
            if (_handler != null) {
                _handler.postDelayed(removeTimeoutRunnable, 5000);
            }
        }
    }

    /**
     * Shows the first tag as a grey placeholder; showTag draws a chosen stage in orange.
     */
    private void showDefaultTag() {
        String defaultTag = tagList.get(0);
        viewBinding.tvTag.setText(defaultTag);
        viewBinding.tvTag.setTextColor(ColorUtil.parseColor("#767676"));
    }

    /**
     * Posted from onAddScoreStateEvent after a successful goal reply. It shows the device's
     * totals, closes the loading dialog and re-requests the list, so the per-type tallies and
     * latest-dot labels match the device.
     */
    public final void onScoreStatAdded(GameScoreStatAddEvent event) {
        viewBinding.tvHostScore.setText(String.valueOf(event.goalStatusBean.getHost_goal()));
        viewBinding.tvGuestScore.setText(String.valueOf(event.goalStatusBean.getGuest_goal()));
        if (goalAdapter != null) {
            goalAdapter.notifyDataSetChanged();
        }
        DialogUtil.dismissDialog();

        // 重新请求全部列表
        requestScoreList();
    }

    /**
     * Same steps as onScoreStatAdded, for the reply to a stat add sent by sendStatAdd.
     */
    public final void onStatAdded(GameStatAddEvent event) {
        viewBinding.tvHostScore.setText(String.valueOf(event.goalStatusBean.getHost_goal()));
        viewBinding.tvGuestScore.setText(String.valueOf(event.goalStatusBean.getGuest_goal()));
        if (goalAdapter != null) {
            goalAdapter.notifyDataSetChanged();
        }
        DialogUtil.dismissDialog();

        // 重新请求全部列表
        requestScoreList();
    }

    /**
     * Unlike the add replies, it leaves the loading dialog as it is.
     */
    public final void onStatEdited(GameStatEditEvent event) {
        viewBinding.tvHostScore.setText(String.valueOf(event.goalStatusBean.getHost_goal()));
        viewBinding.tvGuestScore.setText(String.valueOf(event.goalStatusBean.getGuest_goal()));
        if (goalAdapter != null) {
            goalAdapter.notifyDataSetChanged();
        }

        // 重新请求全部列表
        requestScoreList();
    }

    /**
     * Retry step shared by both timeouts. A waiting score command is resent once and then reported
     * as failed. A waiting stat add is resent once with a new 5 s timeout; at the next timeout
     * statAddPending is 1, so it is dropped and reported. Example: sent at 0 s, resent at 5 s,
     * failure toast at 10 s.
     */
    private void resetPendingAdds() {
        if (pendingScoreAdd != null) {
            if (scoreAddPending < 1) {
                boolean ok = DeviceApiManager.sendCommand(pendingScoreAdd);
                if (!ok) {
                    ToastUtil.s(getString(R.string.device_offline));
                } else {
                    scoreAddPending++;
                }
            } else {
                ToastUtil.s(getString(R.string.add_dot_fail));
            }


            // Returns here so a timeout handles only one pending command, the score command first,
            // and leaves a pending stat add for a later pass.
            return;
        }
        if (pendingStatAdd != null) {
            if (statAddPending < 1) {
                boolean ok = DeviceApiManager.sendCommand(pendingStatAdd);
                if (!ok) {
                    ToastUtil.s(getString(R.string.device_offline));
                } else {
                    statAddPending++;
                    _handler.postDelayed(addTimeoutRunnable, 5000);
                }
            } else {
                pendingStatAdd = null;
                ToastUtil.s(getString(R.string.add_dot_fail));
            }
        }
    }

    /**
     * Asks the device to take one goal off the host (1) or guest (0) side. The 5 s timeout is
     * armed before the loading dialog appears, and onRemoveScoreEvent cancels it.
     */
    public final void sendRemoveScore(boolean isHostTeam) {
        if (!DeviceApiManager.isConnected()) {
            showDisconnectDialog();
            return;
        }

        pendingRemove = false;

        boolean ok = DeviceApiManager.sendCommand(new GameScoreRemoveBean(isHostTeam ? 1 : 0));
        if (!ok) {
            ToastUtil.s(getString(R.string.device_offline));
            return;
        }
        _handler.postDelayed(removeTimeoutRunnable, 5000);

        DialogUtil.showDialog(getString(R.string.loading));
    }

    /**
     * Sends a goal to the device as GameScoreStatAddBean; the reply is GameScoreStatAddEvent.
     * Arguments are passed on in order, so addHostPoint's pointId, stage name and stage id fill
     * the tagId, tagValue and competitionId slots. The command itself is not stored for a resend.
     */
    public final void sendScoreAdd(boolean isHostTeam, int goalType, String goalMessage, String tagId, String tagValue, String competitionId) {
        if (!DeviceApiManager.isConnected()) {
            showDisconnectDialog();
            return;
        }

        boolean ok = DeviceApiManager.sendCommand(new GameScoreStatAddBean(isHostTeam ? 1 : 0, goalType, goalMessage, tagId, tagValue, competitionId));
        if (!ok) {
            ToastUtil.s(getString(R.string.device_offline));
            return;
        }

        // The counters are reset only after a successful send, so each new add starts with its
        // single allowed retry.
        scoreAddPending = 0;
        statAddPending = 0;

        if (_handler != null) {
            _handler.postDelayed(addTimeoutRunnable, 5000);
        }

        DialogUtil.showDialog(getString(R.string.loading));
    }

    /**
     * Sends a non-goal statistic. Unlike sendScoreAdd it makes no connection check first, and the
     * bean is kept in pendingStatAdd only when the send succeeded, so resetPendingAdds can retry
     * it once.
     */
    public final void sendStatAdd(boolean isHostTeam, int goalType, String goalMessage, String tagId, String tagValue, String competitionId) {
        scoreAddPending = 0;
        statAddPending = 0;

        GameStatAddBean statAddBean = new GameStatAddBean(isHostTeam ? 1 : 0, goalType, goalMessage, tagId, tagValue, competitionId);
        boolean ok = DeviceApiManager.sendCommand(statAddBean);
        if (!ok) {
            ToastUtil.s(getString(R.string.device_offline));
            return;
        }
        pendingStatAdd = statAddBean;

        if (_handler != null) {
            _handler.postDelayed(addTimeoutRunnable, 5000);
        }

        DialogUtil.showDialog(getString(R.string.loading));
    }

    /**
     * Builds a fresh popup and RecyclerView on each open but keeps one GameTagAdapter, with
     * markIndex marked as selected. A tap records the stage name and index, closes the popup and
     * passes the name to addMark.
     */
    private void showTagPopup() {
        View popupViewM = getLayoutInflater().inflate(R.layout.score_center_super_layout_tag_view, null, false);
        RecyclerView recyclerView = popupViewM.findViewById(R.id.recyclerView);
        if (tagAdapter == null) {
            tagAdapter = new GameTagAdapter(this, tagList);

            tagAdapter.setClickListener(new GameTagAdapter.GameTagClickListener() {
                @Override
                public void onTagClick(String tag, int index) {
                    markLabel = tag;
                    showTag(tag);
                    markIndex = index;
                    if (ScoreCenterSuperActivity.this.tagPopup != null) {
                        if (ScoreCenterSuperActivity.this.tagPopup.isShowing()) {
                            ScoreCenterSuperActivity.this.tagPopup.dismiss();
                        }
                    }
                    addMark(tag);
                }
            });
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, getResources().getColor(R.color.tranparent)));
        tagAdapter.setSelectedIndex(markIndex);
        recyclerView.setAdapter(tagAdapter);
        TextView tvCancel = popupViewM.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tagPopup != null) {
                    if (tagPopup.isShowing()) {
                        tagPopup.dismiss();
                    }
                }
            }
        });

        // The width is a fixed 600 px; the popup is focusable and closes on an outside touch.
        tagPopup = new PopupWindow(popupViewM, 600,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 设置好参数之后再show
        tagPopup.setFocusable(true);
        tagPopup.setOutsideTouchable(true);
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        int xPos = wm.getDefaultDisplay().getWidth() - tagPopup.getWidth();

        // Shown below the select-tag icon and shifted 280 px to the left.
        tagPopup.showAsDropDown(viewBinding.ivSelectTag, -280, 0);


        tagPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }

    /**
     * Without a live competition the stage is only sent to the device. In a live recording the
     * server stage is created first, stamped with the current duration; on success its name goes
     * to the device and an AddMarkEvent is posted. Picking the stage already held
     * (case-insensitive match) does nothing.
     */
    private void addMark(String markName) {
        // The || short-circuits, so live_cid is read only when recordInfo is not null.
        if (recordInfo == null || recordInfo.live_cid.isEmpty() || !recordInfo.isLive()) { // 若为非直播状态下添加tag：仅发送命令行实现
            viewBinding.hmScoreView.setMarkName(markLabel);
            requestGameTag(markLabel);
        } else {
            // 若已经存在了这个mark则不需要重新添加
            if (competitionMark != null && competitionMark.getMarkName().equalsIgnoreCase(markName)) {
                return;
            }

            String competitionId = recordInfo.live_cid;
            String videoName = recordInfo.fec_fn;
            ApiUtil.addCompetitionMark(competitionId, videoName, markName, duration, new ApiCallback<CompetitionMarkBean>() {
                @Override
                public void onError(String code, String msg) {
                    ToastUtil.s(getString(R.string.info_add_completement_mark_fail));
                }

                @Override
                public void onFinish() {
                }

                @Override
                public void onSuccess(CompetitionMarkBean bean) {
                    competitionMark = bean.data;
                    viewBinding.hmScoreView.setMark(competitionMark.getMarkName(), competitionMark.getMarkId());
                    requestGameTag(competitionMark.getMarkName());
                    // 通知mark变更事件
                    EventBus.getDefault().post(new AddMarkEvent(competitionMark));
                }
            });
        }

    }

    private void showTag(String tag) {
        viewBinding.tvTag.setText(tag);
        viewBinding.tvTag.setTextColor(ColorUtil.parseColor("#F16C2F"));
    }

    /**
     * Replaces any dialog that is already showing; OK finishes the activity.
     */
    private void showLowStorageDialog() {
        if (storageDialog != null && storageDialog.isShowing()) {
            storageDialog.dismiss();
        }
        storageDialog = null;
        storageDialog = new ModalDialog(this);
        storageDialog.setMessage(getString(R.string.info_dot_stopped_on_low_storage));
        storageDialog.setPositiveButton(getString(R.string.ok), new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                ScoreCenterSuperActivity.this.finish();
                return true;
            }
        });
        storageDialog.show();
    }

    private void refreshDuration() {
        if (viewBinding != null) {
            viewBinding.tvTime.setText(TimeUtil.intToTimeMin(duration));
        }
    }

    private void refreshScores() {
        if (viewBinding != null) {
            viewBinding.tvHostScore.setText(String.valueOf(recordStatus.getHost_goal()));
            viewBinding.tvGuestScore.setText(String.valueOf(recordStatus.getGuest_goal()));
        }
    }

    /**
     * Records a goal. For a live recording with a known server stage it first creates a
     * competition point for the team name at the current duration, then sends the goal with the
     * returned pointId and stage. Otherwise it sends at once with empty point and stage ids and
     * markLabel as the stage name. A server error sends nothing and shows no message.
     */
    public final void addHostPoint(boolean isHostTeam, int tagId, String tagValue) {
        if (!TextUtils.isEmpty(recordInfo.live_cid) && recordInfo.isLive() && competitionMark != null) {
            String team;
            if (isHostTeam) {
                team = hostTeamName;
            } else {
                team = guestTeamName;
            }
            String competitionId = recordInfo.live_cid;
            String videoName = recordInfo.fec_fn;
            ApiUtil.addCompetitionPoint(competitionId, videoName, team, duration, tagValue, competitionMark.getMarkId(), new ApiCallback<HmCompetitionPoint>() {
                @Override
                public void onError(String code, String msg) {

                }

                @Override
                public void onFinish() {
                }

                @Override
                public void onSuccess(HmCompetitionPoint bean) {
                    if (bean != null) {
                        // isHostTeam, tagId and tagValue are the values captured from this call,
                        // so a late reply still sends the side and type that were tapped.
                        sendScoreAdd(isHostTeam, tagId, tagValue, bean.pointId, competitionMark.getMarkName(), competitionMark.getMarkId());
                    } else {
                        ToastUtil.s(getString(R.string.add_dot_fail));
                    }
                }
            });
        } else {
            // 无赛事点
            sendScoreAdd(isHostTeam, tagId, tagValue, "", markLabel, "");
        }
    }

    /**
     * Same flow as addHostPoint for statistics, ending in sendStatAdd; the live branch depends
     * only on the competition id and the live flag.
     */
    public final void addStatPoint(boolean isHostTeam, int tagId, String tagValue) {
        if (!TextUtils.isEmpty(recordInfo.live_cid) && recordInfo.isLive()) {
            String team;
            if (isHostTeam) {
                team = hostTeamName;
            } else {
                team = guestTeamName;
            }
            String competitionId = recordInfo.live_cid;
            String videoName = recordInfo.fec_fn;
            ApiUtil.addCompetitionPoint(competitionId, videoName, team, duration, tagValue, competitionMark.getMarkId(), new ApiCallback<HmCompetitionPoint>() {
                @Override
                public void onError(String code, String msg) {

                }

                @Override
                public void onFinish() {
                }

                @Override
                public void onSuccess(HmCompetitionPoint bean) {
                    if (bean != null) {
                        sendStatAdd(isHostTeam, tagId, tagValue, bean.pointId, competitionMark.getMarkName(), competitionMark.getMarkId());
                    } else {
                        ToastUtil.s(getString(R.string.add_dot_fail));
                    }
                }
            });
        } else {
            // 无赛事点
            sendStatAdd(isHostTeam, tagId, tagValue, "", markLabel, "");
        }
    }


    /**
     * Passes the three beans as JSON strings; initData decodes them from the same keys.
     */
    public static void launch(Context context, RecordInfoBean infoBean, RecordStatusResultBean statusResultBean, HmCompetitionMark competitionMark) {
        Intent intent = new Intent(context, ScoreCenterSuperActivity.class);
        intent.putExtra("record_info", GsonUtil.toJson(infoBean));
        intent.putExtra("record_status", GsonUtil.toJson(statusResultBean));
        intent.putExtra("record_mark", GsonUtil.toJson(competitionMark));
        context.startActivity(intent);
    }

    @Override
    public void onRecordStart() {

    }

    @Override
    public void onRecordStop() {

    }

    @Override
    public void onRecordStatusFail(String msg) {

    }

    @Override
    public ArrayList<GameStatusListBean> getStateList() {
        return this.goalListItems;
    }

    /**
     * Called before the recount in onGameStatListEvent, so counts from the previous list are not
     * added onto.
     */
    public final void resetStatCounts() {
        for (Map.Entry<Integer, GameStatusBean> entry : this.statusByType.entrySet()) {
            GameStatusBean bean = entry.getValue();
            bean.reset();
        }
    }

    /**
     * Builds 33 stat types: 0 through 29, then 100, 101 and 102. Only the first 30 get a bean up
     * front; the others get one when a list entry of that type arrives. It then decodes the launch
     * extras, finishes when no record info came, and fills team names and the score view before
     * asking the device for the stat list.
     */
    @Override
    public void initData() {
        tagList = Arrays.asList(getResources().getStringArray(R.array.game_tag_list));
        statTypeList = new ArrayList<>();
        for (int i = 0; i < 30; i++) {
            statTypeList.add(i);
            GameStatusBean value = new GameStatusBean(i);
            statusByType.put(i, value);
            goalStatusList.add(value);
        }
        statTypeList.add(100);
        statTypeList.add(101);
        statTypeList.add(102);
        if (getIntent() != null) {
            // launch stored these extras as strings; the cast works because a String extra is
            // Serializable.
            String json = (String) getIntent().getSerializableExtra("record_info");
            recordInfo = GsonUtil.fromJson(json, RecordInfoBean.class);

            json = (String) getIntent().getSerializableExtra("record_status");
            recordStatus = GsonUtil.fromJson(json, RecordStatusResultBean.class);
            String markJson = (String) getIntent().getSerializableExtra("record_mark");
            if (!TextUtils.isEmpty(markJson)) {
                competitionMark = GsonUtil.fromJson(markJson, HmCompetitionMark.class);
                if (competitionMark != null) {
                    viewBinding.hmScoreView.setMark(competitionMark.getMarkName(), competitionMark.getMarkId());
                }
            }
        }
        // recordInfo is read without checks by many methods below, so the screen closes here
        // instead.
        if (recordInfo == null) {
            ToastUtil.s(getString(R.string.error_record_info_empty));
            finish();
            return;
        }
        if (recordStatus != null) {
            if (!TextUtils.isEmpty(recordStatus.getLabel())) {
                showTag(recordStatus.getLabel());
            }
            // Starts the clock from the status passed at launch; onRecordStatus overwrites it
            // later.
            duration = recordStatus.getDuration();
            refreshDuration();
            viewBinding.tvHostScore.setText(String.valueOf(recordStatus.getHost_goal()));
            viewBinding.tvGuestScore.setText(String.valueOf(recordStatus.getGuest_goal()));
        }

        // Team names come from the record info here; applyRecordStatus later takes them from the
        // device status.
        if (!TextUtils.isEmpty(recordInfo.hostTeam)) {
            hostTeamName = recordInfo.hostTeam;
        } else {
            hostTeamName = getResources().getString(R.string.home_team);
        }
        viewBinding.tvHostName.setText(hostTeamName);

        if (!TextUtils.isEmpty(recordInfo.guestTeam)) {
            guestTeamName = recordInfo.guestTeam;
        } else {
            guestTeamName = getResources().getString(R.string.guest_team);
        }
        viewBinding.tvGuestName.setText(guestTeamName);
        viewBinding.hmScoreView.setStateTypeList(statTypeList);
        // The score view gets the raw names, which may be empty, not the fallbacks used for the
        // labels.
        viewBinding.hmScoreView.setHostTeamName(recordInfo.hostTeam);
        viewBinding.hmScoreView.setGuestTeamName(recordInfo.guestTeam);
        viewBinding.hmScoreView.setCompetitionId(recordInfo.live_cid);
        viewBinding.hmScoreView.setVideoName(recordInfo.fec_fn);
        // Dot scene 1 marks a live recording and 0 any other.
        viewBinding.hmScoreView.setDotScene(recordInfo.isLive() ? 1 : 0);

        requestScoreList();
    }

    /**
     * Add and remove buttons all pass canAddScore first, so no score can change before a stage is
     * chosen. Goals from these buttons use type 0 with a fixed label.
     */
    @Override
    public void initView() {
        viewBinding.llExit.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        viewBinding.ivSelectTag.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTagPopup();
            }
        });
        viewBinding.ivHostAddScore.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (canAddScore()) {
                    addHostPoint(true, 0, "进球");
                }

            }
        });
        viewBinding.ivHostRemoveScore.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (canAddScore()) {
                    sendRemoveScore(true);
                }

            }
        });
        viewBinding.ivGuestAddScore.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (canAddScore()) {
                    addHostPoint(false, 0, "进球");
                }

            }
        });
        viewBinding.ivGuestRemoveScore.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (canAddScore()) {
                    sendRemoveScore(false);
                }

            }
        });

        // Gives the same answers as the activity's own SyncTimeListener methods. isRecording goes
        // through canAddScore, so it shows that toast each time it answers false.
        this.viewBinding.hmScoreView.setSyncTmeListener(new SyncTimeListener() {
            // 获取总列表的状态
            @Override
            public ArrayList<GameStatusListBean> getStateList() {
                return goalListItems;
            }

            // 是否已设置比赛阶段
            @Override
            public boolean isRecording() {
                return canAddScore();
            }


            // 获取录制的时间
            @Override
            public int getRecordTime() {
                return duration;
            }
        });

        // A picked dot updates that side's latest-dot label at once, before the device confirms.
        // It then goes to addHostPoint or addStatPoint, depending on whether ScoreCenterUtil
        // counts its node id as a goal type.
        this.viewBinding.hmScoreView.setCallback(new EventCallback() {
            @Override
            public void onDotEvent(int columnType, PickerNode node) {
                if (columnType == 1) {// 主队
                    viewBinding.tvHostLatestDot.setVisibility(View.VISIBLE);
                    viewBinding.tvHostLatestDot.setText(node.getNodeName());
                } else { // 客队
                    viewBinding.tvGuestLatestDot.setVisibility(View.VISIBLE);
                    viewBinding.tvGuestLatestDot.setText(node.getNodeName());
                }

                // 分开进球和数据统计
                int nodeType = node.getNodeId();
                String nodeName = node.getNodeName();

                if (!ScoreCenterUtil.isGoalType(nodeType)) {
                    // 状态统计
                    addStatPoint(columnType == 1, nodeType, nodeName);
                } else {
                    // 进球
                    addHostPoint(columnType == 1, nodeType, nodeName);
                }
            }
        });
    }

    @Override
    public void onRecordStatus(RecordStatusResultBean RecordingMsg) {
        duration = RecordingMsg.getDuration();
        matchTime = RecordingMsg.getMatchTime();
        recordStatus = RecordingMsg;
        AppTrace.d(TAG, String.format("record status: %d, time: %d", RecordingMsg.getStatus(), RecordingMsg.getDuration()));
        // 更新界面
        _handler.removeCallbacks(tickRunnable);
        _handler.post(() -> ScoreCenterSuperActivity.this.applyRecordStatus(RecordingMsg));
    }

    @Override
    public boolean isRecording() {
        return canAddScore();
    }

    @Override
    public int getRecordTime() {
        return this.duration;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers for record status callbacks; onDestroy unregisters.
        CommandDispatcher.addRecordListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CommandDispatcher.removeRecordListener(this);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGameScoreClearEvent(GameScoreClearEvent event) {
        if (event == null) {
            return;
        }

        if (event.goalStatusBean == null) {
            return;
        }

        viewBinding.tvHostScore.setText(String.valueOf(event.goalStatusBean.getHost_goal()));
        viewBinding.tvGuestScore.setText(String.valueOf(event.goalStatusBean.getGuest_goal()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGameStatListEvent(GameStatListEvent event) {
        AppTrace.d(TAG, "onGameStatListEvent");
        if (event == null) {
            return;
        }
        if (event.goalList == null) {
            return;
        }
        if (this.goalStatusList != null) {
            this.goalStatusList.clear();
        }
        if (this.goalListItems != null) {
            this.goalListItems.clear();
        }

        this.goalListItems.addAll(event.goalList);

        // 重置data
        this.resetStatCounts();
        String latestHost = "";
        String latestGuest = "";

        // Each entry adds one to its type's host count when host is 1, and to the guest count
        // otherwise. For example, three entries of type 3 with host 1, 0, 1 give host 2 and guest
        // 1. A type not seen before gets a new bean in the map.
        for (int index = 0; index < event.goalList.size(); index++) {
            GameStatusListBean bean = event.goalList.get(index);

            int key = bean.getType();

            if (this.statusByType.containsKey(key)) {
                GameStatusBean valueBean = statusByType.get(key);
                if (bean.getHost() == 1) {
                    valueBean.setHost_goal(valueBean.getHost_goal() + 1);
                } else {
                    valueBean.setGuest_goal(valueBean.getGuest_goal() + 1);
                }
            } else {
                GameStatusBean valueBean = new GameStatusBean(key);

                if (bean.getHost() == 1) {
                    valueBean.setHost_goal(valueBean.getHost_goal() + 1);
                } else {
                    valueBean.setGuest_goal(valueBean.getGuest_goal() + 1);
                }

                statusByType.put(key, valueBean);
            }

            // 设置最新点
            if (bean.getHost() == 1) {
                latestHost = bean.getName();
            } else {
                latestGuest = bean.getName();
            }
        }

        // Only types in statTypeList enter goalStatusList; a bean created above for any other type
        // stays in the map only.
        for (int index = 0; index < statTypeList.size(); index++) {
            int statType = statTypeList.get(index);
            GameStatusBean bean = statusByType.get(statType);
            this.goalStatusList.add(bean);
        }

        // An empty name leaves the label as it was, so a side with no entries keeps its earlier
        // text.
        if (!TextUtils.isEmpty(latestHost)) {
            viewBinding.tvHostLatestDot.setVisibility(View.VISIBLE);
            viewBinding.tvHostLatestDot.setText(latestHost);
        }
        if (!TextUtils.isEmpty(latestGuest)) {
            viewBinding.tvGuestLatestDot.setVisibility(View.VISIBLE);
            viewBinding.tvGuestLatestDot.setText(latestGuest);
        }
        AppTrace.d(TAG, "hmScoreView reloadState");
        viewBinding.hmScoreView.reloadState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddScoreEvent(GameScoreAddEvent event) {
        _handler.removeCallbacks(addTimeoutRunnable);
        pendingScoreAdd = null;
        scoreAddPending = 0;
        statAddPending = 0;
        if (event != null && event.status == 1 && event.goalStatusBean != null) {
            viewBinding.tvHostScore.setText(String.valueOf(event.goalStatusBean.getHost_goal()));
            viewBinding.tvGuestScore.setText(String.valueOf(event.goalStatusBean.getGuest_goal()));

            if (pendingStatAdd != null) { // 连续发送
                boolean ok = DeviceApiManager.sendCommand(pendingStatAdd);
                if (!ok) {
                    ToastUtil.s(getString(R.string.device_offline));
                    return;
                } else {
                    this._handler.postDelayed(addTimeoutRunnable, 5000L);
                }
            } else {
                DialogUtil.dismissDialog();
            }
        }
    }

    /**
     * Successful replies are handled in a separate handler post. The timeout is already cancelled,
     * whether or not the reply succeeded; a refused add closes the loading dialog and says so.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddScoreStateEvent(GameScoreStatAddEvent event) {
        _handler.removeCallbacks(addTimeoutRunnable);
        // pendingStatAdd is cleared here as well, so a stat add still waiting for its retry is
        // dropped by this reply.
        pendingStatAdd = null;
        statAddPending = 0;

        if (event != null && event.status == 1 && event.goalStatusBean != null) {
            _handler.post(() -> ScoreCenterSuperActivity.this.onScoreStatAdded(event));
        } else {
            DialogUtil.dismissDialog();
            ToastUtil.s(getString(R.string.add_dot_fail));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddStateEvent(GameStatAddEvent event) {
        // Reply to sendStatAdd: handled like the goal reply, with onStatAdded posted on success.
        _handler.removeCallbacks(addTimeoutRunnable);
        pendingStatAdd = null;
        statAddPending = 0;

        if (event != null && event.status == 1 && event.goalStatusBean != null) {
            _handler.post(() -> ScoreCenterSuperActivity.this.onStatAdded(event));
        } else {
            DialogUtil.dismissDialog();
            ToastUtil.s(getString(R.string.add_dot_fail));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecordStoppedOnLowStorage(RecordStoppedOnLowStorageEvent event) {
        this.onRecordStop();

        if (BaseAppUtil.isForegroundActivity(this, this.getClass().getName())) {
            showLowStorageDialog();
        } else {
            this.finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemoveScoreEvent(GameScoreRemoveEvent event) {
        _handler.removeCallbacks(removeTimeoutRunnable);
        DialogUtil.dismissDialog();
        if (event != null && event.status == 1 && event.goalStatusBean != null) {
            viewBinding.tvHostScore.setText(String.valueOf(event.goalStatusBean.getHost_goal()));
            viewBinding.tvGuestScore.setText(String.valueOf(event.goalStatusBean.getGuest_goal()));
            _handler.postDelayed(() -> reloadScoreListDelayed(), 200);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditStateEvent(GameStatEditEvent event) {
        if (event != null && event.status == 1 && event.goalStatusBean != null) {
            _handler.post(() -> ScoreCenterSuperActivity.this.onStatEdited(event));
        }
    }

    @Override
    public void onResume() {
        // Asks for the device status on each resume; onRecordStatus is expected to receive the
        // answer, which re-syncs the duration and restarts the tick.
        super.onResume();
        DeviceApiManager.sendCommand(new RecordStatusRequestBean());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetGameEvent(CompetitionLabelEvent event) {
        AppTrace.d(TAG, "onSetGameEvent");
        DialogUtil.dismissDialog();
        _handler.removeCallbacks(removeTimeoutRunnable);
        // 若设备端设置赛事点失败，则toast提示用户
        if (event == null || event.state != 1) {
            ToastUtil.s(getString(R.string.game_tag_fail));
        }
    }
}
