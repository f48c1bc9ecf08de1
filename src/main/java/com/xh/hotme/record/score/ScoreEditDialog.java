/*
 * Left-side dialog that lists score stat entries for either the host or the guest side, and lets
 * the user clear the side or edit and delete single entries. Changes go to the device as commands
 * through DeviceApiManager; in modes 1 and 2 with a point id, the server API is called first. The
 * device answers through EventBus events, which this dialog receives only while it is attached to
 * a window. Each successfully sent command shows a loading dialog and arms disconnectTimeout on
 * the handler, and the matching answer event removes it. onInit must run before the lists, handler
 * or adapter are used.
 */
package com.xh.hotme.record.score;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.xh.hotme.R;
import com.xh.hotme.base.BaseViewBindingDialog;
import com.xh.hotme.bean.GameStatusListBean;
import com.xh.hotme.bluetooth.bean.GameScoreClearBean;
import com.xh.hotme.bluetooth.bean.GameStatEditBean;
import com.xh.hotme.bluetooth.bean.GameStatListRequestBean;
import com.xh.hotme.bluetooth.bean.GameStatRemoveBean;
import com.xh.hotme.bluetooth.event.CompetitionLabelEvent;
import com.xh.hotme.bluetooth.event.GameScoreClearEvent;
import com.xh.hotme.bluetooth.event.GameStatEditEvent;
import com.xh.hotme.bluetooth.event.GameStatRemoveEvent;
import com.xh.hotme.bluetooth.event.StateReloadEvent;
import com.xh.hotme.databinding.ScoreCenterLayoutDotListBinding;
import com.xh.hotme.record.bean.DotTimeEditDialog;
import com.xh.hotme.record.bean.PickerNode;
import com.xh.hotme.utils.AppTrace;
import com.xh.hotme.utils.BaseAppUtil;
import com.xh.hotme.utils.ClickGuard;
import com.xh.hotme.utils.DialogUtil;
import com.xh.hotme.utils.ToastUtil;
import com.xh.hotme.widget.ModalDialog;
import com.xh.hotme.widget.RecycleViewDivider;

import api.ApiUtil;
import api.DeviceApiManager;

import callback.ApiCallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import scoreevents.SyncTimeListener;

/**
 * 比分编辑弹窗
 */
public class ScoreEditDialog extends BaseViewBindingDialog<ScoreCenterLayoutDotListBinding> {

    /**
     * Server-side id of the point record; when empty, every edit and delete path goes to the
     * device only, whatever the mode.
     */
    public String pointId;

    // 打点模式；0、1 需设备在线，1、2 先调用服务端接口
    public int mode;
    public Context context;
    /**
     * Ids sent with each list request; while null, reloadScoreList sends nothing.
     */
    public List<Integer> pointIds;

    /**
     * Every entry from the last setStats call, for both teams.
     */
    public ArrayList<GameStatusListBean> allStats;
    /**
     * Entries of the selected side; the adapter holds this same list object, so it is cleared and
     * refilled in place rather than replaced.
     */
    public ArrayList<GameStatusListBean> visibleStats;
    public GameStatSingleAdapter adapter;
    /**
     * 0 selects the host side and 1 the guest side; device commands send the inverse as their host
     * flag, so side 0 sends 1.
     */
    public int teamSide = 0;
    /**
     * Value handed to DotDetailListener.onTagged when a label event reports state 1.
     */
    public String pendingTag;
    public String hostName;
    public String guestName;
    public DotTimeEditDialog timeEditDialog;
    /**
     * Created in onInit and used to run disconnectTimeout 5000 ms after a command.
     */
    public Handler handler;
    public DotDetailListener listener;
    /**
     * Its getRecordTime value is passed to the time picker's setDate; ScoreItemActionListener
     * falls back to 7200 when this is null.
     */
    public SyncTimeListener timeProvider;

    /**
     * Armed after each successful device command; if no answer event removes it first, it closes
     * the loading dialog so the screen does not wait forever.
     */
    public final Runnable disconnectTimeout = DialogUtil::dismissDialog;
    /**
     * Accumulates across setPoints calls and is never cleared here.
     */
    public List<PickerNode> pointList = new ArrayList<>();

    public ScoreEditDialog(@NonNull Context context) {
        super(context);
        this.context = context;

    }

    /**
     * Shared by the clear button and ScoreItemActionListener; every caller here passes null for
     * cancel.
     */
    public void showConfirmDialog(String title,
                                  String message,
                                  String okText,
                                  String cancelText,
                                  ClickGuard.GuardedOnClickListener ok,
                                  ClickGuard.GuardedOnClickListener cancel) {
        ModalDialog dialog = new ModalDialog(getContext());
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setNegativeButton(cancelText, cancel);
        dialog.setPositiveButton(okText, ok);
        dialog.show();
    }

    /**
     * Rebuilds visibleStats from allStats for the chosen side. For example, with teamSide 1, an
     * entry with getHost() 0 is kept and one with getHost() 1 is dropped; entries with any other
     * host value appear on neither side. It needs allStats, visibleStats and adapter to exist, so
     * it only works after onInit.
     */
    private void filterStats() {
        if (visibleStats != null) {
            visibleStats.clear();
        }
        for (int i = 0; i < allStats.size(); i++) {
            GameStatusListBean goalDto = allStats.get(i);
            if (goalDto.getHost() == 1 && teamSide == 0) {
                visibleStats.add(goalDto);
            } else if (goalDto.getHost() == 0 && teamSide == 1) {
                visibleStats.add(goalDto);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Asks the device for the entries of pointIds; a failed send is only logged, with no retry and
     * no toast.
     */
    private void reloadScoreList() {
        AppTrace.d("GameStateEditDialog", "loadScoreList");
        if (pointIds != null) {
            boolean success = DeviceApiManager.sendCommand(new GameStatListRequestBean(pointIds));
            if (!success) {
                AppTrace.d("GameStateEditDialog", "获取打点列表失败");
            }
        }
    }

    /**
     * Storing the ids triggers an immediate list request.
     */
    public void setPointIds(List<Integer> idList) {
        pointIds = idList;
        reloadScoreList();
    }

    public void setSyncTimeListener(SyncTimeListener listener) {
        timeProvider = listener;
    }

    /**
     * Empty names fall back to the fixed host and guest labels.
     */
    public final void refreshTeamNames() {
        if (TextUtils.isEmpty(hostName)) {
            viewBinding.tvStateHostName.setText("主队");
        } else {
            viewBinding.tvStateHostName.setText(hostName);
        }
        if (TextUtils.isEmpty(guestName)) {
            viewBinding.tvStateGuestName.setText("客队");
        } else {
            viewBinding.tvStateGuestName.setText(guestName);
        }
    }

    /**
     * Sends a clear for the selected side. On success, it shows loading and arms the 5 s timeout,
     * and the answer arrives as GameScoreClearEvent; when the send fails, only an offline toast is
     * shown and nothing is armed.
     */
    public final void requestClearStats() {
        boolean success = DeviceApiManager.sendCommand(new GameScoreClearBean(teamSide == 0 ? 1 : 0));
        if (success) {
            handler.postDelayed(disconnectTimeout, 5000);
            DialogUtil.showDialog(getContext().getString(R.string.loading));
        } else {
            ToastUtil.s(getContext().getString(R.string.device_offline));
            return;
        }
    }

    /**
     * Second step of a clear, sent after the device confirms the first: a remove command for the
     * same side with -1 as its second argument. On success, the loading dialog stays open and the
     * timeout is armed again; on failure, the loading dialog is closed here because no answer
     * event will come.
     */
    public final void requestRemoveStat() {
        boolean success = DeviceApiManager.sendCommand(new GameStatRemoveBean(teamSide == 0 ? 1 : 0, -1));
        if (!success) {
            DialogUtil.dismissDialog();
            ToastUtil.s(getContext().getString(R.string.device_offline));
        } else {
            handler.postDelayed(disconnectTimeout, 5000);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The check avoids registering twice on repeated attaches, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregistering on detach stops device events from reaching a dialog that is no longer
        // shown.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * The timeout is removed first. A result carrying goalStatusBean continues the clear with
     * requestRemoveStat; otherwise, the failure toast is shown and loading is closed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGameScoreClearEvent(GameScoreClearEvent event) {
        handler.removeCallbacks(disconnectTimeout);
        if (event != null && event.goalStatusBean != null) {
            requestRemoveStat();
        } else {
            ToastUtil.s(getContext().getString(R.string.clear_data_fail));
            DialogUtil.dismissDialog();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGameStatEditEvent(GameStatEditEvent event) {
        // Any non-null edit event reloads the list; this handler touches neither the loading
        // dialog nor the timeout.
        if (event != null) {
            reloadScoreList();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGameStatRemoveEvent(GameStatRemoveEvent event) {
        // Ends the clear sequence: the timeout is cancelled and loading is closed even for a null
        // event, and only a real event triggers the reload.
        handler.removeCallbacks(disconnectTimeout);
        DialogUtil.dismissDialog();
        if (event != null) {
            reloadScoreList();
        }
    }

    @Override
    public void onInit() {
        // Lists are created only when absent, so ones already set on the fields are kept.
        if (allStats == null) {
            allStats = new ArrayList<>();
        }
        if (visibleStats == null) {
            visibleStats = new ArrayList<>();
        }
        handler = new Handler();
        // The clear button only toasts when the selected side shows no entries; otherwise, a
        // confirmed dialog runs deleteStats, which covers only the visible side.
        viewBinding.tvClearState.setOnClickListener(v -> {
            if (visibleStats.isEmpty()) {
                ToastUtil.s(getContext().getString(R.string.state_empty));
                return;
            }
            showConfirmDialog(getContext().getString(R.string.clear_data),
                    getContext().getString(R.string.clear_data_confirm_message),
                    getContext().getString(R.string.ok),
                    getContext().getString(R.string.cancel),
                    new ClickGuard.GuardedOnClickListener() {
                        @Override
                        public boolean onClicked() {
                            deleteStats();
                            return true;
                        }
                    },
                    null);
        });
        // The host side starts selected, matching the initial teamSide of 0.
        viewBinding.tvStateHostName.setSelected(true);
        viewBinding.tvStateGuestName.setSelected(false);
        refreshTeamNames();
        viewBinding.tvStateHostName.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                teamSide = 0;
                viewBinding.tvStateHostName.setSelected(true);
                viewBinding.tvStateGuestName.setSelected(false);
                filterStats();
                return true;
            }
        });
        viewBinding.tvStateGuestName.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                teamSide = 1;
                viewBinding.tvStateHostName.setSelected(false);
                viewBinding.tvStateGuestName.setSelected(true);
                filterStats();
                return true;
            }
        });
        // The adapter receives visibleStats itself, which is why filterStats edits that list in
        // place.
        adapter = new GameStatSingleAdapter(getContext(), visibleStats);
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.score_center_edit_empty_view, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        adapter.setEmptyView(emptyView);
        // Row delete and edit clicks are routed through ScoreItemActionListener back into this
        // dialog.
        adapter.setActionListener(new ScoreItemActionListener(this));
        viewBinding.stateRecyclerView.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL, getContext().getResources().getColor(R.color.color_353535)));
        viewBinding.stateRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        viewBinding.stateRecyclerView.setAdapter(adapter);

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Half the device width and full height, placed at the left edge.
        params.width = BaseAppUtil.getDeviceWidth() / 2;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.LEFT;
        window.setWindowAnimations(R.style._leftDialogAnimation);
    }

    /**
     * 处理打标签结果
     * @param e 游戏标签通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetGameEvent(CompetitionLabelEvent e) {
        DialogUtil.dismissDialog();
        // Passing null removes everything queued on the handler, including any pending
        // disconnectTimeout.
        handler.removeCallbacksAndMessages(null);
        // Only state 1 closes this dialog and reports pendingTag; any other state, or a null
        // event, just shows the failure toast.
        if (e != null && e.state == 1) {
            cancel();
            if (listener != null) {
                listener.onTagged(pendingTag);
            }
        } else {
            ToastUtil.s(getContext().getString(R.string.game_tag_fail));
        }
    }

    /**
     * In mode 1 or 2 with a point id, it collects the ids of the visible entries only and deletes
     * them on the server in one call. On success, mode 1 then clears the same side on the device
     * and mode 2 posts StateReloadEvent. A server failure shows its code and message and stops
     * there. Any other mode, or an empty point id, clears on the device directly.
     */
    public final void deleteStats() {
        if (!TextUtils.isEmpty(pointId) && (mode == 1 || mode == 2)) {
            AppTrace.d("GameStateEditDialog", "delete stat pointId = ");
            List<String> ids = new ArrayList<>();
            for (int i = 0; i < visibleStats.size(); i++) {
                ids.add(visibleStats.get(i).getId());
            }
            ApiUtil.deleteCompetitionPoints(pointId, ids, new ApiCallback<Object>() {
                @Override
                public void onSuccess(Object data) {
                    if (mode == 1) {
                        requestClearStats();
                    } else {
                        EventBus.getDefault().post(new StateReloadEvent());
                    }
                }

                @Override
                public void onFailure(String code, String msg) {
                    AppTrace.d("GameStateEditDialog", "删除打点失败： code=" + code + ", msg=" + msg);
                    ToastUtil.s(String.format(getContext().getString(R.string.remove_dot_fail) + ", code=" + code + ", msg=" + msg));
                }

                @Override
                public void onFinish() {
                }
            });
        } else {
            requestClearStats();
        }
    }

    /**
     * Removes one row on the device through an edit command with remove set to 1. seq is the row
     * position passed from the list, and the entry's own time is sent with it. Loading and the
     * timeout start only after a successful send.
     */
    public final void requestRemoveEntry(GameStatusListBean bean, int seq) {
        GameStatEditBean request = new GameStatEditBean();
        request.host_team = teamSide == 0 ? 1 : 0;
        request.seq = seq;
        request.type = -1;
        request.remove = 1;
        request.time = bean.getTime();
        boolean success = DeviceApiManager.sendCommand(request);
        if (!success) {
            ToastUtil.s(getContext().getString(R.string.device_offline));
            return;
        }
        handler.postDelayed(disconnectTimeout, 5000);
        DialogUtil.showDialog(getContext().getString(R.string.loading));
    }

    /**
     * Same edit command with remove 0, carrying the new time in seconds; for example, 12 minutes
     * 30 seconds arrives as 750.
     */
    public final void requestEditEntry(int seq, int secs) {
        GameStatEditBean request = new GameStatEditBean();
        request.host_team = teamSide == 0 ? 1 : 0;
        request.type = -1;
        request.time = secs;
        request.seq = seq;
        request.remove = 0;
        boolean success = DeviceApiManager.sendCommand(request);
        if (!success) {
            ToastUtil.s(getContext().getString(R.string.device_offline));
            return;
        }
        handler.postDelayed(disconnectTimeout, 5000);
        DialogUtil.showDialog(getContext().getString(R.string.loading));
    }

    /**
     * Does nothing before onInit creates the adapter.
     */
    public void refreshAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public ScoreEditDialog setListener(DotDetailListener line) {
        this.listener = line;
        return this;
    }

    /**
     * pointList keeps growing across calls, while the adapter is given only the newest dataList; a
     * null dataList changes nothing.
     */
    public void setPoints(List<PickerNode> dataList) {
        if (pointList == null) {
            pointList = new ArrayList<>();
        }
        if (dataList != null) {
            pointList.addAll(dataList);
            if (adapter != null) {
                adapter.setItems(dataList);
            }
        }
    }

    /**
     * Replaces the contents of allStats and refilters; a null list leaves both sides empty.
     */
    public void setStats(List<GameStatusListBean> list) {
        if (allStats != null) {
            allStats.clear();
        }
        if (allStats != null && list != null) {
            allStats.addAll(list);
        }
        filterStats();
    }

    public void setTeamNames(String hostName, String guestName) {
        this.hostName = hostName;
        this.guestName = guestName;
        refreshTeamNames();
    }

    /**
     * type becomes mode, which picks between server-first and device-only handling in every delete
     * and edit path.
     */
    public void setPointId(String pointId, int type) {
        this.pointId = pointId;
        this.mode = type;
    }

    /**
     * Receives pendingTag after a label event with state 1.
     */
    public interface DotDetailListener {
        void onTagged(String flag);
    }
}
