/*
 * Shows a side panel listing a match video's recorded events and filters them by team and by
 * whether they are goals. Events reach allStats from three places: setStats, the video's stat log
 * file read in setVideo, and GameStatListEvent messages delivered on the main thread while the
 * dialog is attached to a window. Every source ends in applyFilter, which rebuilds filteredStats
 * from allStats using filterMode and goalOnly and then refreshes the adapter. onInit must run
 * before these, since it creates both lists and the adapter that applyFilter uses; tapping a row
 * reports it to the edit listener and highlights it.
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
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.xh.hotme.R;
import com.xh.hotme.base.BaseViewBindingDialog;
import com.xh.hotme.bean.CameraVideoListBean;
import com.xh.hotme.bean.GameStatusListBean;
import com.xh.hotme.bluetooth.bean.BaseBluetoothBean;
import com.xh.hotme.bluetooth.bean.GameStatListRequestBean;
import com.xh.hotme.bluetooth.event.GameStatListEvent;
import com.xh.hotme.databinding.VideoDotLayoutDotListBinding;
import com.xh.hotme.record.bean.PickerNode;
import com.xh.hotme.utils.AppTrace;
import com.xh.hotme.utils.BaseAppUtil;
import com.xh.hotme.utils.DensityUtil;
import com.xh.hotme.utils.DialogUtil;
import com.xh.hotme.utils.ScoreCenterUtil;
import com.xh.hotme.utils.VideoFileUtil;
import com.xh.hotme.widget.GridSpacingItemDecoration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class VideoStateListDialog extends BaseViewBindingDialog<VideoDotLayoutDotListBinding> {

    /**
     * 事件记录列表
     */
    public ArrayList<GameStatusListBean> allStats;

    /**
     * 过滤后的事件记录列表
     */
    public ArrayList<GameStatusListBean> filteredStats;

    public VideoStatListAdapter adapter;
    /**
     * Receives the stat of each tapped row; when it is null, a tap only highlights the row.
     */
    public OnEditListener esitListener;

    public CameraVideoListBean.VideosBean video;
    /**
     * -1 shows both teams, 0 only stats whose getHost() is 1, and 1 only the rest; any other value
     * lets no stat through.
     */
    public int filterMode;

    /**
     * 事件记录类型
     */
    public int statsType = 0;

    /**
     * 仅显示进球事件
     */
    public boolean goalOnly = false;

    public int selectedIndex = -1;
    public GameStatusListBean selectedStat = null;
    public String hostTeamName;
    public String guestTeamName;
    public Handler uiHandler;
    public final Runnable dismissTask = DialogUtil::dismissDialog;
    public Context context;

    public VideoStateListDialog(@NonNull Context context) {
        super(context);
        this.context =context;
    }

    public List<PickerNode> records = new ArrayList<>();

    /**
     * Only its size is used: a GameStatListEvent whose request carries a different number of types
     * is ignored.
     */
    public List<Integer> requestTypes;

    /**
     * 根据筛选条件过滤事件记录
     */
    private void applyFilter() {
        // Once created, filteredStats is cleared and refilled in place, never replaced, so the
        // object handed to the adapter in onInit is the one being filled.
        if (filteredStats != null) {
            filteredStats.clear();
        }
        for (int i = 0; i < allStats.size(); i++) {
            GameStatusListBean stat = allStats.get(i);
            // With goalOnly set, a stat must first pass ScoreCenterUtil.isGoalType and then the
            // same team test as below; e.g. a guest goal appears under filterMode 1, but a guest
            // non-goal event does not.
            if (goalOnly) {
                if(ScoreCenterUtil.isGoalType(stat.getType())){
                    switch (filterMode) {
                        case -1:
                            filteredStats.add(stat);
                            break;
                        case 0:
                            if (stat.getHost() == 1) {
                                filteredStats.add(stat);
                            }
                            break;
                        case 1:
                            if (stat.getHost() != 1) {
                                filteredStats.add(stat);
                            }
                            break;
                        default:
                            break;
                    }
                }
            } else {
                switch (filterMode) {
                    case -1:
                        filteredStats.add(stat);
                        break;
                    case 0:
                        if (stat.getHost() == 1) {
                            filteredStats.add(stat);
                        }
                        break;
                    case 1:
                        if (stat.getHost() != 1) {
                            filteredStats.add(stat);
                        }
                        break;
                    default:
                        break;
                }
            }

        }
        // The whole list is redrawn after each rebuild, since rows may both vanish and appear.
        adapter.notifyDataSetChanged();
    }

    /**
     * 从文件加载事件记录数据
     */
    private void loadStatsFromFile() {
        if (video == null) {
            return;
        }
        if(allStats!=null)
            allStats.clear();
        // Reads the stat log stored for this video, restricted to statsType, and uses it to
        // replace the contents of allStats.
        List<GameStatusListBean> list = ScoreCenterUtil.getStateListFromFile(VideoFileUtil.getStatLogPath(video), statsType);

        if (list.size() > 0)
            allStats.addAll(list);
        // Loading from file always resets the team filter to show both teams, whatever category
        // was chosen before.
        filterMode = -1;
        applyFilter();
    }

    public final void onCategoryChecked(RadioGroup group, int id) {
        // Unknown button ids fall back to showing all teams.
        if (id == R.id.categoryAll) {
            filterMode = -1;
        } else if (id == R.id.categoryHostTeam) {
            filterMode = 0;
        } else if (id == R.id.categoryGuestTeam) {
            filterMode = 1;
        } else {
            filterMode = -1;
        }

        applyFilter();
    }

    public void clearAdapterSelection() {
        if (adapter != null) {
            adapter.setSelectedItem(null);
            adapter.notifyDataSetChanged();
        }
    }

    public VideoStateListDialog setEditListener(OnEditListener listener) {
        this.esitListener = listener;
        return this;
    }

    /**
     * Team names missing from the video fall back to the home and guest string resources; they
     * reach the adapter here only if onInit has already built it, otherwise onInit passes them on.
     */
    public void setVideo(CameraVideoListBean.VideosBean video) {
        this.video = video;
        hostTeamName = video.host_team;
        guestTeamName = video.guest_team;
        if (TextUtils.isEmpty(hostTeamName)) {
            hostTeamName = getContext().getString(R.string.home_team);
        }
        if (TextUtils.isEmpty(guestTeamName)) {
            guestTeamName = getContext().getString(R.string.guest_team);
        }
        if (adapter != null) {
            adapter.setHomeTeamName(hostTeamName);
            adapter.setAwayTeamName(guestTeamName);
        }
        loadStatsFromFile();
    }

    public void setStats(ArrayList<GameStatusListBean> stats) {
        if (allStats == null) {
            allStats = new ArrayList<>();
        }
        if (filteredStats == null) {
            filteredStats = new ArrayList<>();
        }
        // The given stats are copied in, so later changes to the caller's list do not reach the
        // dialog.
        allStats.clear();
        allStats.addAll(stats);
        applyFilter();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering on attach and unregistering on detach limits event delivery to the time the
        // dialog is in a window; the isRegistered checks keep EventBus from being asked to
        // register twice or to unregister a subscriber it does not hold.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGameStatListEvent(GameStatListEvent event) {
        AppTrace.d("VideoStateListDialog", "onGameStatListEvent");
        try {
            BaseBluetoothBean cmd = event.requestBean;
            if (cmd != null) {
                // A request bean is expected to be a GameStatListRequestBean; if any exception is
                // raised while checking it, the exception is printed and the event is processed as
                // if it matched, as it is when there is no request bean.
                GameStatListRequestBean listRequest = (GameStatListRequestBean) cmd;
                boolean requestTypesSame = listRequest.getTypes().size() == requestTypes.size();
                if (!requestTypesSame) {
                    return;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }


        // The event replaces all current stats rather than adding to them.
        if (this.allStats != null) {
            this.allStats.clear();
        }

        for (int i = 0; i < event.goalList.size(); i++) {
            GameStatusListBean stat = event.goalList.get(i);
            // Each stat records its position in the received list before filtering hides any, e.g.
            // the third stat gets ori_seq 2.
            stat.setOri_seq(i);
            this.allStats.add(stat);
        }

        applyFilter();
    }

    @Override
    public void onInit() {
        // Both lists are created here, before the adapter, because the adapter is built over
        // filteredStats.
        if (allStats == null) {
            allStats = new ArrayList<>();
        }
        if (filteredStats == null) {
            filteredStats = new ArrayList<>();
        }
        uiHandler = new Handler();

        viewBinding.goalType.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The goal-only switch combines with the team category; a change to either re-runs
                // applyFilter.
                goalOnly = isChecked;
                applyFilter();
            }
        });
        viewBinding.category.setOnCheckedChangeListener((group, id) -> onCategoryChecked(group, id));

        adapter = new VideoStatListAdapter(getContext(), filteredStats);

        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.video_dot_edit_empty_view, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        adapter.setEmptyView(emptyView);

        adapter.setHomeTeamName(hostTeamName);
        adapter.setAwayTeamName(guestTeamName);

        adapter.setOnStatClickListener(new VideoStatListAdapter.OnStatClickListener() {
            @Override
            public void onStatClick(int index, GameStatusListBean stat) {
                // The edit listener is told first; then the tapped stat becomes the adapter's
                // selection, and all rows are redrawn so the old highlight clears.
                AppTrace.d("VideoStateListDialog", "click edit index: ");
                if (esitListener != null) {
                    esitListener.onEdit(stat);
                }
                adapter.setSelectedItem(stat);
                adapter.notifyDataSetChanged();
            }
        });
        // Adds spacing for a single-column layout: 10 dp, converted to pixels.
        viewBinding.stateRecyclerView.addItemDecoration(new GridSpacingItemDecoration(1, DensityUtil.dip2px(10.0F), false));
        viewBinding.stateRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        viewBinding.stateRecyclerView.setAdapter(adapter);

        // Setup window
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The panel is two fifths of the device width, full height and anchored to the right; e.g.
        // a width of 2400 gives 960.
        params.width = BaseAppUtil.getDeviceWidth() * 2 / 5;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.RIGHT;
        window.setWindowAnimations(R.style._rightDialogAnimation);
    }


    /**
     * Implemented by the owner to edit a tapped stat.
     */
    public interface OnEditListener {
        void onEdit(GameStatusListBean stat);
    }

}
