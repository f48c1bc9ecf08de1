/*
 * Plays one recorded match clip from a local file path and lets the user tag match events against
 * the playback position, then reconciles those tags with the server. onCreate turns the Intent's
 * JSON extras into the competition and video beans, and initData starts the player, loads locally
 * logged entries into gameStatusList and starts the sync chain. Each sync step starts the next one
 * from its success callback: syncVideoInfo, then uploadCompetition when there is no id yet, then
 * fetchCompetitionStats, checkCompetitionMarks, syncMarksToServer and syncDotsToServer.
 * gameStatusList is the shared state: it is read from file, replaced by server answers in
 * applyStatList and drawn as dots over the seek bar. A self-reposting progress runnable on
 * _handler drives the time display until onDestroy clears the handler.
 */
package com.xh.hotme.storage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.google.gson.Gson;
import com.umeng.socialize.UMShareAPI;
import com.xh.hotme.R;
import com.xh.hotme.base.BaseActivity;
import com.xh.hotme.base.Dismissible;
import com.xh.hotme.base.ImmersiveDialog;
import com.xh.hotme.bean.CameraVideoDetailListBean;
import com.xh.hotme.bean.CameraVideoListBean;
import com.xh.hotme.bean.GameStatusListBean;
import com.xh.hotme.bean.HmCompetition;
import com.xh.hotme.bluetooth.event.StateReloadEvent;
import com.xh.hotme.camera.wifi.WifiSettingsLauncher;
import com.xh.hotme.databinding.ActivityVideoPlayerSuperBinding;
import com.xh.hotme.live.bean.CompetitionMarkListBean;
import com.xh.hotme.live.bean.CompetitionStatListBean;
import com.xh.hotme.live.bean.HmCompetitionPoint;
import com.xh.hotme.live.view.CmoIjkVideoView;
import com.xh.hotme.record.bean.HmCompetitionMark;
import com.xh.hotme.record.bean.PickerNode;
import com.xh.hotme.record.score.VideoStateListDialog;
import com.xh.hotme.utils.AppFileUtil;
import com.xh.hotme.utils.AppTrace;
import com.xh.hotme.utils.ClickGuard;
import com.xh.hotme.utils.DensityUtil;
import com.xh.hotme.utils.DialogUtil;
import com.xh.hotme.utils.GsonUtil;
import com.xh.hotme.utils.NetUtil;
import com.xh.hotme.utils.ScoreCenterUtil;
import com.xh.hotme.utils.TimeUtil;
import com.xh.hotme.utils.ToastUtil;
import com.xh.hotme.utils.VideoFileUtil;
import com.xh.hotme.widget.ModalDialog;

import api.ApiUtil;

import callback.ApiCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import tv.danmaku.ijk.media.player.IMediaPlayer;

import scoreevents.EventCallback;
import scoreevents.SyncTimeListener;

/**
 * 比赛视频回放界面，支持本地视频播放和点球帽数据打点记录
 * 通过Intent传入竞赛信息和视频片段信息，完成视频播放、赛后打点和数据同步
 */
@ImmersiveDialog(immersive = true)
@Dismissible
public class VideoPlaySuperActivity extends BaseActivity<ActivityVideoPlayerSuperBinding> {

    public static final String TAG = VideoPlaySuperActivity.class.getSimpleName();


    // 比赛信息
    public CameraVideoListBean.VideosBean competitionBean;

    // 视频文件信息
    public CameraVideoDetailListBean.VideosBean videoBean;

    // 播放器相关
    public CmoIjkVideoView videoView;
    /**
     * Local path taken from VideoFileUtil.getDetailLinkPath. When an Intent is present this value
     * overwrites anything restored from saved state.
     */
    public String videoUrl = "";
    public int prepareAttempts = 0;

    // 点球帽赛后打点状态
    public boolean dotPanelShown = false;
    public int stateFileType = 0;
    /**
     * Event entries shared by this activity, dotDialog and the score view's SyncTimeListener. It
     * is null until loadGameStatus or applyStatList creates it. After that it is cleared and
     * refilled in place, so every holder of the reference sees the new content.
     */
    public ArrayList<GameStatusListBean> gameStatusList;
    public List<CameraVideoDetailListBean.VideosBean> deviceVideoList = new ArrayList<>();

    // 服务端同步
    public CompetitionStatListBean statListBean;
    /**
     * Server marks used by findMarkId to turn mark names into mark ids.
     */
    public CompetitionMarkListBean markListBean;
    /**
     * Set once the server holds the points, or once there is nothing to upload. While false and
     * entries exist, onResume offers the sync dialog again.
     */
    public boolean pointsSynced;

    // 对话框
    public VideoStateListDialog dotDialog;
    /**
     * Kept so showNetworkDialog and showSyncDialog can refuse to open a second copy while one is
     * showing.
     */
    public ModalDialog networkDialog;
    public ModalDialog syncDialog;

    // 轮询进度
    public final Runnable pollTask = new Runnable() {
        @Override
        public void run() {
            _handler.postDelayed(pollTask, 1000);
        }
    };
    /**
     * Wraps updateProgress so the once-per-second loop can be posted by reference and dropped by
     * removeCallbacksAndMessages in onDestroy.
     */
    public final Runnable progressTask = () -> updateProgress();

    /**
     * Both beans travel as JSON strings under "competition_bean" and "video_bean", the same keys
     * onCreate reads back.
     */
    public static void start(Context context, CameraVideoListBean.VideosBean dataBean, CameraVideoDetailListBean.VideosBean videosBean) {
        Intent intent = new Intent(context, VideoPlaySuperActivity.class);
        intent.putExtra("competition_bean", GsonUtil.toJson(dataBean));
        intent.putExtra("video_bean", GsonUtil.toJson(videosBean));
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            videoUrl = savedInstanceState.getString("video_url");
        }
        // Extras are parsed before super.onCreate so the beans and the path already hold values
        // when the base class runs.
        if (getIntent() != null) {
            String videoDetailJson = getIntent().getStringExtra("video_bean");
            String competitionJson = getIntent().getStringExtra("competition_bean");
            videoBean = GsonUtil.fromJson(videoDetailJson, CameraVideoDetailListBean.VideosBean.class);
            competitionBean = GsonUtil.fromJson(competitionJson, CameraVideoListBean.VideosBean.class);
            videoUrl = VideoFileUtil.getDetailLinkPath(videoBean);
            deviceVideoList = AppFileUtil.loadDeviceVideoJson(competitionBean);
        }
        super.onCreate(savedInstanceState);
    }

    // ==================== 播放器 ====================

    private void initPlayer() {
        // If a clip is already playing, the player is released and set back to a surface-view
        // render before the new path is set and started.
        prepareAttempts = 0;
        if (viewBinding.playerView.isPlaying()) {
            viewBinding.playerView.release(false);
            viewBinding.playerView.setRender(CmoIjkVideoView.RENDER_SURFACE_VIEW);
        }
        viewBinding.playerView.setVideoPath(videoUrl);
        viewBinding.playerView.start();
    }

    public final void updateProgress() {
        // getCurrentPosition is in milliseconds, and the seek bar's max is set from getDuration in
        // onPrepared, so progress and max share units. The text shows whole seconds: 75400 ms
        // becomes 75 s before formatting. The runnable reposts itself every 1000 ms, so after
        // onPrepared starts it, it runs until onDestroy clears the handler.
        int progress = viewBinding.playerView.getCurrentPosition();
        viewBinding.seekBar.setProgress(progress);
        viewBinding.tvVideoTime.setText(String.format("%s %s", videoBean.name, TimeUtil.intToTimeMin(progress / 1000)));
        viewBinding.videoTime.setText(String.format("%s/%s", TimeUtil.intToTimeMin(progress / 1000), TimeUtil.intToTimeMin(viewBinding.playerView.getDuration() / 1000)));
        _handler.postDelayed(progressTask, 1000);
    }

    /**
     * Takes milliseconds. It updates the bar and both time labels at once instead of waiting for
     * the next progress tick. Callers clamp backward seeks at 0 but pass forward seeks unclamped.
     */
    public final void seekToPosition(int position) {
        viewBinding.playerView.seekTo(position);
        viewBinding.seekBar.setProgress(position);

        viewBinding.tvVideoTime.setText(String.format("%s %s", videoBean.name, TimeUtil.intToTimeMin(position / 1000)));
        viewBinding.videoTime.setText(String.format("%s/%s", TimeUtil.intToTimeMin(position / 1000), TimeUtil.intToTimeMin(viewBinding.playerView.getDuration() / 1000)));
    }

    /**
     * 打点面板显隐，切换
     */
    public void setDotViewVisible(boolean visible) {
        // The tagging panel and the score view are shown or hidden together, and the state summary
        // layout takes their place when they are hidden.
        if (visible) {
            viewBinding.llDotView.setVisibility(View.VISIBLE);
            viewBinding.layoutDotState.setVisibility(View.GONE);
            viewBinding.hmScoreView.setVisibility(View.VISIBLE);
        } else {
            viewBinding.llDotView.setVisibility(View.GONE);
            viewBinding.layoutDotState.setVisibility(View.VISIBLE);
            viewBinding.hmScoreView.setVisibility(View.GONE);
        }
    }

    /**
     * The argument means "is currently playing", so true pauses and shows the play icon and
     * "点击继续", and false starts playback and shows the pause icon. Resuming also clears any
     * selection in an open dotDialog.
     */
    public void setPlaying(boolean isPlaying) {
        if (isPlaying) {
            viewBinding.playerView.pause();

            Drawable drawable = getResources().getDrawable(R.mipmap.iv_video_play_btn_play);
            viewBinding.tvPlayBtn.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            viewBinding.tvPlayBtn.setText("点击继续");
            viewBinding.videoPlayBtn.setImageResource(R.mipmap.iv_video_play_white);

        } else {
            viewBinding.playerView.start();

            Drawable drawable = getResources().getDrawable(R.mipmap.iv_video_play_btn_pause);
            viewBinding.tvPlayBtn.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            viewBinding.tvPlayBtn.setText("点击暂停");
            viewBinding.videoPlayBtn.setImageResource(R.mipmap.iv_video_pause_white);

            if (dotDialog != null && dotDialog.isShowing()) {
                dotDialog.clearAdapterSelection();
            }
        }
    }

    // ==================== 赛后打点 ====================

    public final void loadGameStatus() {
        // Does nothing when competitionBean is null. Otherwise it reuses the existing list
        // instance and fills it from the competition's stat log file, read with stateFileType 0.
        if (competitionBean != null) {
            if (gameStatusList != null) {
                gameStatusList.clear();
            } else {
                gameStatusList = new ArrayList<>();
            }
            List<GameStatusListBean> list = ScoreCenterUtil.getStateListFromFile(VideoFileUtil.getStatLogPath(competitionBean), stateFileType);
            if (list.size() > 0) {
                gameStatusList.addAll(list);
            }
        }
    }

    /**
     * Builds one server mark per distinct mark name, using the time of that name's first entry.
     * Entries named A at 30 s, A at 90 s and B at 120 s give two marks: A at 30 and B at 120. On
     * success the returned ids are written into the entries and the points are uploaded. On
     * failure the chain stops, and onFinish dismisses the progress dialog in both cases.
     */
    public final void syncMarksToServer() {
        if (gameStatusList == null || gameStatusList.isEmpty()) {
            AppTrace.d(TAG, "syncCompetitionMarkToServer： no dot info....");
            DialogUtil.dismissDialog();
            return;
        }
        List<String> markList = new ArrayList<>();

        List<HmCompetitionMark> serverMarks = new ArrayList<>();
        for (GameStatusListBean x : gameStatusList) {
            if (!markList.contains(x.getMark_name())) {
                HmCompetitionMark mark = new HmCompetitionMark();
                mark.setCompetitionId(competitionBean.competition_id);
                mark.setDeviceId(competitionBean.deviceId);
                mark.setMarkName(x.getMark_name());
                mark.setVideoName(videoBean.name);
                mark.setMarkTimeOffset(x.getTime());
                serverMarks.add(mark);

                markList.add(x.getMark_name());
            }
        }
        ApiUtil.addCompetitionMarksBatch(serverMarks, new ApiCallback<CompetitionMarkListBean>() {
            @Override
            public void onSuccess(CompetitionMarkListBean data) {
                AppTrace.d(TAG, "syncCompetitionMarkToServer success");
                ToastUtil.s(getString(R.string.info_sync_mark_info_success));
                markListBean = data;
                applyMarkIds();

                syncDotsToServer();
            }

            @Override
            public void onFail(String code, String message) {
                AppTrace.d(TAG,
                        String.format("syncCompetitionMarkToServer fail: code =%s, message=%s", code, message));
            }

            @Override
            public void onFinish() {
                DialogUtil.dismissDialog();
            }
        });
    }

    /**
     * Matches names case-insensitively and returns the first hit's id. It returns "" when there is
     * no mark list or no match.
     */
    public final String findMarkId(String markName) {
        if (markListBean != null && markListBean.data != null) {
            List<HmCompetitionMark> list = markListBean.data;
            for (HmCompetitionMark mark : list) {
                if (markName.equalsIgnoreCase(mark.getMarkName())) {
                    return mark.getMarkId();
                }
            }
        }
        return "";
    }

    /**
     * Writes each entry's mark id so that syncDotsToServer sends it as markId.
     */
    public final void applyMarkIds() {
        if (markListBean != null && markListBean.data != null) {
            for (GameStatusListBean x : gameStatusList) {
                String markId = findMarkId(x.getMark_name());
                x.setMark_id(markId);
            }
        }
    }

    /**
     * An empty or missing list counts as synced, so onResume will not prompt again. Each entry
     * becomes one point with pointSource 1. A host flag of 1 selects host_team and any other value
     * selects guest_team. On success the server's answer replaces the local list through
     * applyStatList.
     */
    public final void syncDotsToServer() {
        if (gameStatusList == null || gameStatusList.isEmpty()) {
            AppTrace.d(TAG, "syncDotListToServer：no dot info....");
            DialogUtil.dismissDialog();
            pointsSynced = true;
            return;
        }
        List<HmCompetitionPoint> list = new ArrayList<>();
        for (GameStatusListBean x : gameStatusList) {
            HmCompetitionPoint point = new HmCompetitionPoint();
            point.competitionId = competitionBean.competition_id;
            point.deviceId = competitionBean.deviceId;
            point.pointType = x.getName();
            point.videoId = videoBean.getVideoId();
            point.pointTimeOffset = x.getTime();
            point.pointSource = 1;
            point.markId = x.getMark_id();
            point.videoName = videoBean.name;
            if (x.getHost() == 1) {
                point.pointTeam = competitionBean.host_team;
            } else {
                point.pointTeam = competitionBean.guest_team;
            }
            list.add(point);
        }
        ApiUtil.addCompetitionPointsBatch(list, new ApiCallback<CompetitionStatListBean>() {
            @Override
            public void onSuccess(CompetitionStatListBean data) {
                AppTrace.d(TAG, "syncDotListToServer success");
                ToastUtil.s(getString(R.string.info_sync_dot_info_success));
                DialogUtil.dismissDialog();
                applyStatList(data);
                pointsSynced = true;
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onFail(String code, String message) {
                AppTrace.d(TAG,
                        String.format("syncDotListToServer fail: code =%s, message=%s", code, message));
                DialogUtil.dismissDialog();
            }
        });
    }

    /**
     * Each dot's x position is time / duration, rounded half-up to two decimals and multiplied by
     * the layout width. For 450 s of 1800 s that is 0.25, which at 1000 px gives 250 px. Then 3
     * dp, half of the 6 dp dot, is subtracted to centre it, and the result is clamped at 0.
     * Rounding moves positions in steps of 1% of the width. Dots are appended, so callers remove
     * old ones first.
     */
    public final void renderSeekDots() {
        int width = viewBinding.layoutSeekDot.getWidth();
        int totalVideoTime = videoBean.duration;
        for (GameStatusListBean x : gameStatusList) {
            double per = (double) x.getTime() / totalVideoTime;

            BigDecimal bigDecimal = new BigDecimal(per);
            per = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            int per_px = (int) (per * width);

            View view = LayoutInflater.from(this).inflate(R.layout.video_dot_seek_dot_view, null);
            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.width = DensityUtil.dip2px(6);
            layoutParams.height = DensityUtil.dip2px(6);
            layoutParams.leftMargin = (per_px - DensityUtil.dip2px(3)) < 0 ? 0 : per_px - DensityUtil.dip2px(3);
            view.setLayoutParams(layoutParams);
            viewBinding.layoutSeekDot.addView(view);
            // The dot row becomes visible only once at least one dot has been added.
            viewBinding.layoutSeekDot.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Converts server points into entries off the UI thread. Point types ScoreCenterUtil does not
     * know (getIdByName returns -1) get ids counting up from 100, one per unknown point: the first
     * is 100 and the second 101. The host flag comes from a case-insensitive comparison of
     * pointTeam with host_team.
     */
    public final void applyStatList(CompetitionStatListBean data) {
        if (competitionBean != null) {
            List<GameStatusListBean> newList = new ArrayList<>();
            List<PickerNode> tmpList = new ArrayList<>();
            for (HmCompetitionPoint x : data.data) {
                String id = x.pointId;
                int nodeId = ScoreCenterUtil.getIdByName(x.pointType);
                if (nodeId == -1) {
                    nodeId = tmpList.size() + 100;
                    tmpList.add(new PickerNode(nodeId, id));
                }
                GameStatusListBean statusListBean = new GameStatusListBean(nodeId);
                if (x.pointTeam.equalsIgnoreCase(competitionBean.host_team)) {
                    statusListBean.setHost(1);
                } else {
                    statusListBean.setHost(0);
                }
                statusListBean.setTime(x.pointTimeOffset);
                statusListBean.setName(x.pointType);
                statusListBean.setMark_id(x.markId);
                statusListBean.setId(x.pointId);
                newList.add(statusListBean);
            }
            // The point answers arrive on the HTTP thread; the list is read by views and the dots
            // are views.
            runOnUiThread(() -> {
                if (gameStatusList != null) {
                    gameStatusList.clear();
                } else {
                    gameStatusList = new ArrayList<>();
                }
                gameStatusList.addAll(newList);
                if (viewBinding.layoutSeekDot != null) {
                    viewBinding.layoutSeekDot.removeAllViews();
                }
                renderSeekDots();
            });
        }
    }

    // ==================== 数据同步 ====================

    public final void fetchCompetitionStats() {
        // Server points take priority. If any exist, they replace the local list and count as
        // synced. If none exist, the chain goes on to checkCompetitionMarks so the local entries
        // can be uploaded. A failure ends the chain after closing the progress dialog.
        ApiUtil.queryCompetitionPoints(competitionBean.competition_id, videoBean.name, new ApiCallback<CompetitionStatListBean>() {
            @Override
            public void onSuccess(CompetitionStatListBean data) {
                DialogUtil.dismissDialog();
                statListBean = data;
                if (data.data.isEmpty()) {
                    checkCompetitionMarks(competitionBean.competition_id, videoBean.name);
                } else {
                    DialogUtil.dismissDialog();
                    applyStatList(data);
                    pointsSynced = true;
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onFail(String code, String message) {

                DialogUtil.dismissDialog();
            }
        });
    }

    /**
     * With no marks on the server, the marks are created first through syncMarksToServer.
     * Otherwise the server's marks provide the ids, and the points are uploaded directly. A
     * failure ends the chain without any message.
     */
    public final void checkCompetitionMarks(String competitionId, String videoName) {
        AppTrace.d(TAG, "checkMark");
        ApiUtil.queryCompetitionMarks(competitionId, videoName, new ApiCallback<CompetitionMarkListBean>() {
            @Override
            public void onSuccess(CompetitionMarkListBean data) {
                if (data != null && data.data.isEmpty()) {
                    syncMarksToServer();
                } else {
                    markListBean = data;
                    applyMarkIds();
                    syncDotsToServer();
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onFail(String code, String message) {

            }
        });

    }

    /**
     * Offline, it only shows the network dialog. Online, it shows the progress dialog and creates
     * the competition first when there is no id yet, which leads to fetchCompetitionStats either
     * way.
     */
    public final void syncVideoInfo() {
        if (!NetUtil.isConnectedAvailableNetwork()) {
            showNetworkDialog();
            return;
        }
        DialogUtil.showDialog("正在同步视频信息");
        if (TextUtils.isEmpty(competitionBean.competition_id)) {
            uploadCompetition();
        } else {
            fetchCompetitionStats();
        }
    }

    /**
     * 同步成功，刷新比赛信息中的competition的id
     * 1、刷新视频标识文件；2、刷新detail文件列表；
     */
    private void saveCompetitionIdToFiles(String competition_id) {
        // The list is sorted before matching, so the first record matching on deviceId, name and
        // path under sortVideosByTime's order receives the id. Both the device list file and this
        // competition's clip detail file are rewritten, with the new id set on every clip entry.
        List<CameraVideoListBean.VideosBean> totalList = AppFileUtil.loadAllDevicesJson();
        VideoFileUtil.sortVideosByTime(totalList);
        for (int i = 0; i < totalList.size(); i++) {
            CameraVideoListBean.VideosBean v = totalList.get(i);
            if (competitionBean.deviceId.equalsIgnoreCase(v.deviceId) && competitionBean.competition_name.equalsIgnoreCase(v.competition_name) && competitionBean.path.equalsIgnoreCase(v.path)) {
                v.competition_id = competition_id;
                break;
            }
        }
        AppFileUtil.saveAllDevicesJson(totalList);

        List<CameraVideoDetailListBean.VideosBean> list = AppFileUtil.loadDeviceVideoJson(competitionBean);

        for (CameraVideoDetailListBean.VideosBean x : list) {
            x.competitionId = competition_id;
        }

        AppFileUtil.saveDeviceVideoJson(competitionBean, list);
    }

    /**
     * Sends the locally recorded competition with a fixed status of 2. Place type comes from
     * player_num: 5 gives 1, 11 gives 3, and any other count, such as 7, gives 2. The time string
     * is converted to milliseconds and then reformatted.
     */
    public final void uploadCompetition() {
        HmCompetition model = new HmCompetition();
        model.setDeviceId(competitionBean.deviceId);
        model.setCompetitionName(competitionBean.competition_name);
        model.setCompetitionTime(TimeUtil.millis2YMDHMS(TimeUtil.str2Millis(competitionBean.time)));
        model.setMotionType(competitionBean.motion_type);
        model.setCompetitionStatus(2);
        model.setPlace(competitionBean.address);
        if (competitionBean.player_num == 5) {
            model.setPlaceType(1);
        } else if (competitionBean.player_num == 11) {
            model.setPlaceType(3);
        } else {
            model.setPlaceType(2);
        }
        model.setHomeTeamName(competitionBean.host_team);
        model.setAwayTeamName(competitionBean.guest_team);
        model.setHomeTeamScore(competitionBean.home_goals);
        model.setAwayTeamScore(competitionBean.away_goals);

        AppTrace.d(TAG, "uploadWorkflowStep1_addCompetition, upload competition info: " + new Gson().toJson(model));
        // On success the new id is stored in the bean, both files, videoBean and the score view
        // before fetchCompetitionStats continues the chain.
        ApiUtil.addCompetition(model, new ApiCallback<HmCompetition>() {
            @Override
            public void onSuccess(HmCompetition data) {
                DialogUtil.dismissDialog();
                competitionBean.competition_id = data.getCompetitionId();
                saveCompetitionIdToFiles(data.getCompetitionId());
                AppTrace.d(TAG, "uploadWorkflowStep1_addCompetition success, competition id: " + data.getCompetitionId());
                videoBean.competitionId = data.getCompetitionId();

                viewBinding.hmScoreView.setCompetitionId(competitionBean.competition_id);
                fetchCompetitionStats();
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onFail(String code, String message) {
                AppTrace.d(TAG, "competition info fail, code=" + code + ", message=" + message);
                DialogUtil.dismissDialog();
            }
        });
    }

    // ==================== 对话框 ====================

    public final void showSyncDialog() {
        // Returns without doing anything if the dialog is already up. Confirming starts
        // syncVideoInfo, and cancelling only closes the dialog.
        if (syncDialog != null && syncDialog.isShowing()) {
            return;
        }
        syncDialog = new ModalDialog(this);
        syncDialog.setMessage(getString(R.string.dialog_sync_point_info_to_server));
        syncDialog.setNegativeButton(getString(R.string.cancel), this::onSyncDialogCancel);
        syncDialog.setPositiveButton(getString(R.string.ok), this::onSyncDialogConfirm);
        syncDialog.show();
    }

    public final void onSyncDialogConfirm(View v) {
        syncDialog.dismiss();
        syncVideoInfo();
    }

    public final void onSyncDialogCancel(View v) {
        syncDialog.dismiss();
    }

    private void showNetworkDialog() {
        if (networkDialog != null && networkDialog.isShowing()) {
            return;
        }
        networkDialog = new ModalDialog(this);
        networkDialog.setTitle(getString(R.string.tip));
        networkDialog.setMessage(getString(R.string.dialog_connect_network_to_sync_dot_info));
        networkDialog.setNegativeButton(getString(R.string.cancel), this::onNetworkDialogCancel);
        networkDialog.setPositiveButton(getString(R.string.ok), this::onNetworkDialogConfirm);
        networkDialog.show();
    }

    /**
     * Closes the prompt and opens the system Wi-Fi settings through WifiSettingsLauncher.
     */
    public final void onNetworkDialogConfirm(View v) {
        networkDialog.dismiss();
        WifiSettingsLauncher.launch(VideoPlaySuperActivity.this);
    }

    public final void onNetworkDialogCancel(View v) {
        networkDialog.dismiss();
    }

    // ==================== 生命周期 ====================

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stores both beans as JSON under the same keys the Intent extras use.
        outState.putString("competition_bean", GsonUtil.toJson(competitionBean));
        outState.putString("video_bean", GsonUtil.toJson(videoBean));
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onPause() {
        super.onPause();
        AppTrace.d(TAG, "onPause...");
        // videoView is null until initView runs, so it is checked first.
        if (videoView != null && videoView.isPlaying()) {
            videoView.pause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        AppTrace.d(TAG, "onStop...");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppTrace.d(TAG, "onDestroy...");
        // Drops every posted runnable, including the progress loop and the delayed dot render, so
        // none of them runs against the released player.
        if (_handler != null) {
            _handler.removeCallbacksAndMessages(null);
        }
        if (videoView != null) {
            videoView.pause();
            videoView.release(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AppTrace.d(TAG, "onResume...");
        // initView assigns videoView first, so a null value means the views have not been wired
        // yet. The sync prompt appears only when local entries exist, are not yet synced, and a
        // network is available.
        if (videoView == null) {
            initView();
        }
        if (gameStatusList != null && !gameStatusList.isEmpty() && !pointsSynced && NetUtil.isConnectedAvailableNetwork()) {
            showSyncDialog();
        }
    }

    // ==================== 初始化 ====================


    @Override
    public void initData() {
        // Local entries are loaded before the sync starts so that the chain can upload them. If
        // the network is down, syncVideoInfo has already opened the network dialog, and the second
        // call returns early because it checks isShowing.
        initPlayer();
        loadGameStatus();
        syncVideoInfo();

        if (!NetUtil.isConnectedAvailableNetwork()) {
            showNetworkDialog();
        }

        // The dot render waits one second, giving the dot layout time to be measured. With a width
        // of 0, every dot would be placed at the left edge.
        _handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                renderSeekDots();
            }
        }, 1000);
    }

    @Override
    public void initView() {
        videoView = viewBinding.playerView;
        // 播放/暂停按钮
        viewBinding.videoPlayBtn.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                boolean tag = viewBinding.videoPlayBtn.getTag() == null ? false : (boolean) viewBinding.videoPlayBtn.getTag();
                viewBinding.videoPlayBtn.setTag(!tag);
                // The choice follows the player's real state: a playing clip is paused, and a
                // paused one is started.
                if (viewBinding.playerView.isPlaying()) {
                    setPlaying(true);
                } else {
                    setPlaying(false);
                }
                return true;
            }
        });

        // 音量按钮
        viewBinding.videoVoiceBtn.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                // A null tag counts as false. The first click shows the "off" icon, and the tag
                // alternates after that.
                boolean tag = viewBinding.videoVoiceBtn.getTag() == null ? false : (boolean) viewBinding.videoVoiceBtn.getTag();
                viewBinding.videoVoiceBtn.setImageResource(tag ? R.mipmap.ic_video_voice_on_white : R.mipmap.ic_video_voice_off_white);
                viewBinding.videoVoiceBtn.setTag(!tag);
                return true;
            }
        });

        viewBinding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public boolean startTrackingTouch = false;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user seek the player. The progress that updateProgress sets
                // from code is ignored, which keeps the player from seeking to where it already is
                // every second.
                if (fromUser) {
                    viewBinding.playerView.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Playback pauses while the thumb is held and resumes when it is released.
                startTrackingTouch = true;
                setPlaying(true);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                startTrackingTouch = false;
                setPlaying(false);
            }
        });

        viewBinding.playerView.setOnInfoListener(new IMediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(IMediaPlayer mp, int what, int extra) {
                AppTrace.d(TAG, "onInfo state: " + what);
                return false;
            }
        });
        viewBinding.playerView.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer mp) {
                AppTrace.d(TAG, "onPrepared ...");
                AppTrace.d(TAG, "video duration =" + viewBinding.playerView.getDuration());
                // The max is set in milliseconds to match getCurrentPosition, and the first
                // updateProgress call starts the once-per-second loop.
                viewBinding.seekBar.setMax(viewBinding.playerView.getDuration());
                updateProgress();
            }
        });

        // 返回按钮
        viewBinding.ivBack.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                // The player is released before finish so decoding stops before the activity goes
                // away.
                if (viewBinding.playerView != null) {
                    if (viewBinding.playerView.isPlaying()) {
                        viewBinding.playerView.pause();
                    }
                    viewBinding.playerView.release(true);
                }
                finish();
                return true;
            }
        });

        // 打点面板关闭
        viewBinding.llExit.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                dotPanelShown = false;
                setDotViewVisible(dotPanelShown);
                return true;
            }
        });

        // 打点面板显隐切换
        viewBinding.icScDot.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                // The panel is set to the negated flag before the flag flips, so the view and the
                // flag agree afterwards. The tag mirrors the new state.
                setDotViewVisible(!dotPanelShown);
                dotPanelShown = !dotPanelShown;
                viewBinding.icScDot.setTag(dotPanelShown);
                return true;
            }
        });

        // 标识列表
        viewBinding.icScDotView.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                if (dotDialog != null && dotDialog.isShowing()) {
                    dotDialog.dismiss();
                }
                // A new dialog is built on each click around the shared list. An entry's time is
                // in seconds and seekToPosition takes milliseconds, so 95 becomes 95000.
                // setPlaying(true) then pauses on that frame.
                dotDialog = new VideoStateListDialog(VideoPlaySuperActivity.this);
                dotDialog.setVideo(competitionBean);
                dotDialog.setStats(gameStatusList);
                dotDialog.setEditListener(new VideoStateListDialog.OnEditListener() {
                    @Override
                    public void onEdit(GameStatusListBean statsBean) {
                        AppTrace.d(TAG, "seek to dot " + GsonUtil.toJson(statsBean));
                        seekToPosition(statsBean.getTime() * 1000);
                        setPlaying(true);
                    }
                });
                dotDialog.show();
                return false;
            }
        });

        // 播放/暂停文字按钮
        viewBinding.tvPlayBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewBinding.playerView.isPlaying()) {
                    setPlaying(true);
                } else {
                    setPlaying(false);
                }
            }
        });

        // 后退5秒
        viewBinding.tvBackSecondFive.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                // Backward seeks are clamped at 0. The forward buttons below add their offset
                // without clamping.
                int seekTime = viewBinding.playerView.getCurrentPosition() - 5000;
                if (seekTime < 0) {
                    seekTime = 0;
                }
                seekToPosition(seekTime);
                return true;
            }
        });

        // 后退10秒
        viewBinding.tvBackSecondTen.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                int seekTime = viewBinding.playerView.getCurrentPosition() - 10000;
                if (seekTime < 0) {
                    seekTime = 0;
                }
                seekToPosition(seekTime);
                return true;
            }
        });

        // 前进5秒
        viewBinding.tvForwardSecondFive.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                int seekTime = viewBinding.playerView.getCurrentPosition() + 5000;
                seekToPosition(seekTime);
                return true;
            }
        });

        // 前进10秒
        viewBinding.tvForwardSecondTen.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                int seekTime = viewBinding.playerView.getCurrentPosition() + 10000;
                seekToPosition(seekTime);
                return true;
            }
        });

        // Before playback starts, the title shows the clip's full duration, which is in seconds.
        viewBinding.tvVideoTime.setText(String.format("回放视频 %s", TimeUtil.intToTimeMin(videoBean.duration)));

        // 比赛得分进球点球帽
        viewBinding.hmScoreView.setVisibility(View.GONE);
        viewBinding.hmScoreView.setHostTeamName(competitionBean.host_team);
        viewBinding.hmScoreView.setGuestTeamName(competitionBean.guest_team);
        viewBinding.hmScoreView.setCompetitionId(competitionBean.competition_id);
        viewBinding.hmScoreView.setVideoName(videoBean.name);
        viewBinding.hmScoreView.setVideoId(videoBean.videoId);
        viewBinding.hmScoreView.setDotScene(2);
        // Gives the score view the shared entry list, reports recording as always on, and supplies
        // the current player position in whole seconds as the event time.
        viewBinding.hmScoreView.setSyncTmeListener(new SyncTimeListener() {

            @Override
            public ArrayList<GameStatusListBean> getStateList() {
                return gameStatusList;
            }

            @Override
            public boolean isRecording() {
                return true;
            }

            @Override
            public int getRecordTime() {
                return viewBinding.playerView.getCurrentPosition() / 1000;
            }
        });
        viewBinding.hmScoreView.setCallback(new EventCallback() {
            @Override
            public void onDotEvent(int type, PickerNode node) {

                // Type 1 means the host team, and any other type means the guest team. Goal state
                // ids and other ids are sent through separate methods.
                int stateId = node.getNodeId();
                String name = node.getNodeName();
                if (ScoreCenterUtil.isGoalType(stateId)) {
                    addGoalPoint(type == 1, stateId, name);
                } else {
                    addNonGoalPoint(type == 1, stateId, name);
                }
            }
        });
        setDotViewVisible(dotPanelShown);

    }

    /**
     * Events can be sent only once the competition has a server id; otherwise a toast asks for
     * complete information. The time is taken in seconds when the event is tapped. Success posts
     * StateReloadEvent, which makes onRefreshDataEvent reload the full point list.
     */
    private void addGoalPoint(boolean isHost, int stateId, String name) {
        int currentTimeSecond = viewBinding.playerView.getCurrentPosition() / 1000;
        if (!TextUtils.isEmpty(competitionBean.competition_id)) {
            String team = isHost ? competitionBean.host_team : competitionBean.guest_team;
            ApiUtil.addCompetitionPoint(competitionBean.competition_id, videoBean.name, team, currentTimeSecond, name, "", new ApiCallback<HmCompetitionPoint>() {
                @Override
                public void onSuccess(HmCompetitionPoint data) {
                    EventBus.getDefault().post(new StateReloadEvent());
                }

                @Override
                public void onFinish() {

                }

                @Override
                public void onFail(String code, String message) {

                }
            });
        } else {
            ToastUtil.s(getString(R.string.info_no_complete_info));
        }

    }

    /**
     * Follows the same path as addGoalPoint: it needs a competition id, uses the current second as
     * the time, and posts StateReloadEvent on success.
     */
    private void addNonGoalPoint(boolean isHost, int stateId, String name) {
        int currentTimeSecond = viewBinding.playerView.getCurrentPosition() / 1000;

        if (!TextUtils.isEmpty(competitionBean.competition_id)) {
            String team = isHost ? competitionBean.host_team : competitionBean.guest_team;
            ApiUtil.addCompetitionPoint(competitionBean.competition_id, videoBean.name, team, currentTimeSecond, name, "", new ApiCallback<HmCompetitionPoint>() {
                @Override
                public void onSuccess(HmCompetitionPoint data) {
                    EventBus.getDefault().post(new StateReloadEvent());
                }

                @Override
                public void onFinish() {

                }

                @Override
                public void onFail(String code, String message) {

                }
            });
        } else {
            ToastUtil.s(getString(R.string.info_no_complete_info));
        }
    }

    /**
     * The status bar and navigation bar are painted black to match the player background.
     */
    @Override
    public boolean isDarkStatusBar() {
        return true;
    }

    @Override
    public int getStatusBarColor() {
        return Color.BLACK;
    }

    @Override
    public int getNavigationBarColor() {
        return Color.BLACK;
    }


    /**
     * Queries every point for this competition and clip again, replaces the local list through
     * applyStatList, and then refreshes the score view on the UI thread. A failure only closes any
     * progress dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshDataEvent(StateReloadEvent e) {

        ApiUtil.queryCompetitionPoints(competitionBean.competition_id, videoBean.name, new ApiCallback<CompetitionStatListBean>() {
            @Override
            public void onSuccess(CompetitionStatListBean data) {
                statListBean = data;
                if (data.data != null) {
                    applyStatList(data);
                    // The answer arrives on the HTTP thread; the open detail dialog's list is a view.
                    runOnUiThread(viewBinding.hmScoreView::reloadState);
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onFail(String code, String message) {

                DialogUtil.dismissDialog();
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the UMeng share SDK so it can finish share or login flows
        // started from this screen.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
