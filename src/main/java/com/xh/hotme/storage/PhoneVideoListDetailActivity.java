/*
 * Shows the videos of one recorded match that are stored on the phone, in a two-column grid. The
 * user can filter them by type, select several, rename or delete them, share one to WeChat, or
 * upload them to the server. initView parses the match from the intent's JSON extra into
 * matchInfo, and initData then loads that match's video list from its local JSON file, so initView
 * must run first. allDeviceVideos holds every video and videoList holds the filtered subset the
 * adapter shows, and both hold the same bean objects. Uploading chains server calls (find or
 * create the competition, fetch its videos, then query or create each video) and counts the
 * outcomes in an UploadState until checkUploadFinished sees every selected video accounted for and
 * runs the queued transfer tasks.
 */
package com.xh.hotme.storage;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.camera.NetworkManager;

import com.google.gson.Gson;
import com.xh.hotme.HotmeApplication;
import com.xh.hotme.R;
import com.xh.hotme.account.LoginManager;
import com.xh.hotme.account.MobileLoginActivity;
import com.xh.hotme.base.BaseActivity;
import com.xh.hotme.base.Dismissible;
import com.xh.hotme.base.BaseVH;
import com.xh.hotme.bean.CameraVideoDetailListBean;
import com.xh.hotme.bean.CameraVideoListBean;
import com.xh.hotme.bean.CameraVideosBean;
import com.xh.hotme.bean.CompetitionVideoRequestBean;
import com.xh.hotme.bean.HmCompetition;
import com.xh.hotme.bean.HmVideo;
import com.xh.hotme.bean.HmVideoUploadProgress;
import com.xh.hotme.databinding.ActivityPhoneVideoListDetailBinding;
import com.xh.hotme.databinding.VideoDetailItemContentBinding;
import com.xh.hotme.storage.filetransfer.DownloadTaskCompletedEvent;
import com.xh.hotme.storage.filetransfer.TaskModel;
import com.xh.hotme.utils.AppFileUtil;
import com.xh.hotme.utils.AppTrace;
import com.xh.hotme.utils.ClickGuard;
import com.xh.hotme.utils.DensityUtil;
import com.xh.hotme.utils.DialogUtil;
import com.xh.hotme.utils.FileNameUtil;
import com.xh.hotme.utils.FileUtil;
import com.xh.hotme.utils.GlideUtil;
import com.xh.hotme.utils.GsonUtil;
import com.xh.hotme.utils.ListUtil;
import com.xh.hotme.utils.NetUtil;
import com.xh.hotme.utils.TimeUtil;
import com.xh.hotme.utils.ToastUtil;
import com.xh.hotme.utils.VideoFileUtil;
import com.xh.hotme.utils.WechatShareUtil;
import com.xh.hotme.widget.GridSpacingItemDecoration;

import api.ApiUtil;

import app.download.TransferTaskManager;

import callback.ApiCallback;
import callback.BaseApiCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import obs.ObsConfigStore;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import payment.PlanUsageManager;

/**
 * 手机视频
 */
@Dismissible
public class PhoneVideoListDetailActivity extends BaseActivity<ActivityPhoneVideoListDetailBinding> {

    /**
     * Adapter over videoList; it is created in initData and refreshed after selection, filter,
     * rename and delete changes.
     */
    VideoListAdapter videoAdapter;


    /**
     * True while selection icons are shown; the view holder reads it on each bind to choose
     * between the select and play icons, and item clicks toggle selection instead of playing.
     */
    private boolean selectMode;
    /**
     * Videos currently shown, the subset of allDeviceVideos that matches categoryFilter; it holds
     * the same bean objects, so a field changed through one list is seen through the other.
     */
    private final ArrayList<CameraVideoDetailListBean.VideosBean> videoList = new ArrayList<>();
    /**
     * Selected beans in the order they were picked, kept in step with selectedPaths, which holds
     * each one's local file path for deletion.
     */
    private final ArrayList<CameraVideoDetailListBean.VideosBean> selectedVideos = new ArrayList<>();
    private final ArrayList<String> selectedPaths = new ArrayList<>();
    /**
     * Sum of the size fields of the selected videos, raised and lowered on select, deselect and
     * select-all.
     */
    private long selectedTotalSize;
    /**
     * -1 shows every type, 2 shows types 2, 3 and 4, and 1 shows types 0 and 1; see filterVideos.
     */
    private int categoryFilter = -1;

    private static final String TAG = PhoneVideoListDetailActivity.class.getSimpleName();


    @Override
    public void initData() {
        // matchInfo must already be set by initView, because the match's local video JSON is
        // located from it. videoList starts as the full list, which matches categoryFilter -1.
        allDeviceVideos = AppFileUtil.loadDeviceVideoJson(matchInfo);
        videoList.addAll(allDeviceVideos);

        // Vertical staggered grid of two columns with 10 dp spacing between cells.
        viewBinding.recycleView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        viewBinding.recycleView.addItemDecoration(new GridSpacingItemDecoration(2, DensityUtil.dip2px(10),
                false));

        videoAdapter = new VideoListAdapter();
        viewBinding.recycleView.setAdapter(videoAdapter);
    }

    @Override
    public void initView() {
        // The match passed as JSON in the intent extra "bean" becomes matchInfo, which every later
        // step uses to find local files and to build server requests.
        matchInfo = GsonUtil.fromJson(getIntent().getStringExtra("bean"), CameraVideoListBean.VideosBean.class);
        viewBinding.tvTitle.setText(matchInfo.competition_name);

        // The text and the icon of each pair route to the same handler.
        viewBinding.ivBack.setOnClickListener(this::onBackClicked);
        viewBinding.tvSelectAll.setOnClickListener(this::onSelectAllClicked);
        viewBinding.ivAllSelect.setOnClickListener(this::onSelectAllIconClicked);
        viewBinding.topDel.tvSelectAll.setOnClickListener(this::onToggleAllClicked);
        viewBinding.topDel.ivDelAllSelect.setOnClickListener(this::onToggleAllIconClicked);
        viewBinding.topDel.ivCLose.setOnClickListener(this::onCloseSelectClicked);
        viewBinding.category.setOnCheckedChangeListener((group, checkedId) -> onCategoryChanged(group, checkedId));


        // The bottom action bar stays hidden until updateBottomBar sees at least one selection;
        // the two download tabs are hidden here and never shown again on this screen.
        viewBinding.lltBottom.getRoot().setVisibility(View.GONE);
        viewBinding.lltBottom.tabDownload.setVisibility(View.GONE);
        viewBinding.lltBottom.tabDownloadToPhone.setVisibility(View.GONE);


        viewBinding.lltBottom.tabDelete.setOnClickListener(this::onDeleteClicked);
        viewBinding.lltBottom.tabShare.setText(getString(R.string.share_to_wechat));
        viewBinding.lltBottom.tabShare.setOnClickListener(this::onShareClicked);

        // Acts only when exactly one video is selected. The dialog is built once, kept in
        // renameDialog and reused, and its text is reset to the selected video's current name on
        // every open; confirming passes the new name to requestRename.
        viewBinding.lltBottom.tabRename.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                AppTrace.d(TAG, "重命名");
                if (selectedVideos.size() == 1) {
                    String name = selectedVideos.get(0).name;
                    if (renameDialog == null) {
                        renameDialog = new VideoNameEditDialog(PhoneVideoListDetailActivity.this);
                        renameDialog.setCallback(new VideoNameEditDialog.RenameCallback() {
                            @Override
                            public void onConfirm(String content) {
                                requestRename(content);
                            }

                            @Override
                            public void onCancel() {
                            }
                        }).onInit();

                        renameDialog.setTitle("重新命名");
                    }
                    renameDialog.setContent(name);
                    renameDialog.showOnCenter(40);
                }
                return true;
            }
        });

        //上传
        viewBinding.lltBottom.tabUpload.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                // The checks run in order and stop at the first failure: a non-empty selection, a
                // valid login (otherwise the login screen opens), no connection to the camera's
                // soft access point, and an available network. Only after all of them pass is the
                // user asked to confirm.
                AppTrace.d(TAG, "上传到服务器");

                if (selectedVideos.isEmpty()) {
                    ToastUtil.s(getString(R.string.info_select_video_for_upload));
                    return true;
                }

                if (!LoginManager.validToken()) {
                    MobileLoginActivity.start(PhoneVideoListDetailActivity.this);
                    return true;
                }

                if (NetworkManager.getInstance().isWifiSoftApConnected()) {
                    ToastUtil.s(getString(R.string.info_switch_avalible_network_for_camera_softap));
                    return true;
                }

                if (!NetUtil.isConnectedAvailableNetwork()) {
                    ToastUtil.s(getString(R.string.info_switch_avalible_network));
                    return true;
                }

                showConfirmDialog("", "添加至服务器上传列表", getString(R.string.ok), getString(R.string.cancel),
                        new ClickGuard.GuardedOnClickListener() {
                            @Override
                            public boolean onClicked() {
                                AppTrace.d(TAG, "begin to upload file");
                                // Uploading needs the OBS configuration. When none is cached, it
                                // is fetched first and startUpload runs from that request's
                                // success callback; otherwise startUpload runs at once.
                                if (ObsConfigStore.getConfig() == null) {
                                    AppTrace.d(TAG, "get obs info");
                                    requestObsInfo();
                                } else {
                                    startUpload();
                                }
                                return true;
                            }
                        });

                return true;
            }
        });
    }

    /**
     * Every video of the match as loaded from its local JSON file; this is the list written back
     * after renames, server updates and deletions.
     */
    private List<CameraVideoDetailListBean.VideosBean> allDeviceVideos = new ArrayList<>();
    /**
     * The match whose videos are shown; its counters, competition_type and competition_id are
     * changed in place and persisted.
     */
    private CameraVideoListBean.VideosBean matchInfo;
    /**
     * Created on the first rename and reused afterwards.
     */
    private VideoNameEditDialog renameDialog;

    private void onBackClicked(View v) {
        finish();
    }

    private void onSelectAllClicked(View v) {
        enterSelectMode();
    }

    private void onSelectAllIconClicked(View v) {
        enterSelectMode();
    }

    private void onToggleAllClicked(View v) {
        toggleSelectAll();
    }

    private void onToggleAllIconClicked(View v) {
        toggleSelectAll();
    }

    /**
     * Leaves select mode without clearing selectedVideos, selectedPaths or selectedTotalSize;
     * enterSelectMode clears them on the next entry.
     */
    private void onCloseSelectClicked(View v) {
        selectMode = false;
        viewBinding.topDel.lltDel.setVisibility(View.GONE);
        viewBinding.lltBottom.getRoot().setVisibility(View.GONE);
        videoAdapter.notifyDataSetChanged();
    }

    /**
     * Maps the checked radio button to categoryFilter, and any other id falls back to showing all.
     * The selection is cleared before filtering so that no hidden video stays selected.
     */
    private void onCategoryChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.categoryAll) {
            categoryFilter = -1;
        } else if (checkedId == R.id.categoryTop) {
            categoryFilter = 2;
        } else if (checkedId == R.id.categoryPlayback) {
            categoryFilter = 1;
        } else {
            categoryFilter = -1;
        }
        exitSelectMode();
        filterVideos();
    }


    /**
     * Nothing is deleted here; a confirmation dialog is shown with a DeleteConfirmListener built
     * around this activity.
     */
    private void onDeleteClicked(View v) {
        if (selectedVideos.isEmpty()) {
            ToastUtil.s(getString(R.string.info_select_video_for_delete));
        } else {
            showConfirmDialog("", getString(R.string.title_delete_select_video),
                    getString(R.string.ok),
                    getString(R.string.cancel), new DeleteConfirmListener(this));
        }
    }

    /**
     * Only a single selected video can be shared; no selection and several selections each get
     * their own message.
     */
    private void onShareClicked(View v) {
        AppTrace.d(TAG, "分享");
        if (selectedVideos.size() == 1) {
            shareSelectedVideo();
        } else if (selectedVideos.isEmpty()) {
            ToastUtil.s(getString(R.string.info_select_wechat_file));
        } else {
            ToastUtil.s(getString(R.string.info_only_support_single_file));
        }
    }


    /**
     * Resets the three selection fields together so they stay consistent with each other.
     */
    private void clearSelection() {
        selectedVideos.clear();
        selectedTotalSize = 0;
        selectedPaths.clear();
    }

    /**
     * Rebuilds videoList from allDeviceVideos for the current categoryFilter and copies
     * matchInfo.deviceId into each video, which updateVideoInfo later matches on. For example,
     * with filter 2 a list of types 0, 2, 3, 1 keeps only the 2 and 3 entries. When
     * allDeviceVideos is empty nothing happens: videoList, the empty view and the adapter are left
     * as they were.
     */
    private void filterVideos() {
        if (ListUtil.isNotEmpty(allDeviceVideos)) {
            videoList.clear();
            for (int i = 0; i < allDeviceVideos.size(); i++) {
                allDeviceVideos.get(i).deviceId = matchInfo.deviceId;
                if (this.categoryFilter == -1) {
                    videoList.add(allDeviceVideos.get(i));
                } else if (this.categoryFilter == 2) {
                    if (allDeviceVideos.get(i).type == 2 || allDeviceVideos.get(i).type == 3
                            || allDeviceVideos.get(i).type == 4)
                        videoList.add(allDeviceVideos.get(i));
                } else if (this.categoryFilter == 1) {
                    if (allDeviceVideos.get(i).type == 1 ||
                            allDeviceVideos.get(i).type == 0)
                        videoList.add(allDeviceVideos.get(i));
                }
            }

            // The empty view reflects the filtered list, not the whole match.
            if (videoList.isEmpty()) {
                viewBinding.emptyView.getRoot().setVisibility(View.VISIBLE);
            } else {
                viewBinding.emptyView.getRoot().setVisibility(View.GONE);
            }

            videoAdapter.notifyDataSetChanged();
        }
    }


    /**
     * The text of tvSelectAll serves as the state, because updateSelectAllState shows the
     * select-all text unless every visible video is selected. If it reads select-all, every video
     * in videoList is selected and its size and path are collected; for example, sizes 10, 20 and
     * 30 give selectedTotalSize 60. Otherwise the selection is left cleared, which deselects
     * everything.
     */
    private void toggleSelectAll() {
        clearSelection();
        if (viewBinding.topDel.tvSelectAll.getText().equals(getString(R.string.select_all))) { //当前未全选
            selectedVideos.addAll(videoList);
            for (int i = 0; i < selectedVideos.size(); i++) {
                selectedTotalSize += selectedVideos.get(i).size;
                selectedPaths.add(VideoFileUtil.getDetailLinkPath(selectedVideos.get(i)));
            }
        }
        videoAdapter.notifyDataSetChanged();
        updateSelectAllState();
        updateBottomBar();
    }

    /**
     * Shows the selection count in the header, and shows the bottom bar only while something is
     * selected. Rename and share are enabled only for exactly one selection, so two selected
     * videos leave both disabled.
     */
    private void updateBottomBar() {
        System.out.println("showBottom");
        viewBinding.topDel.tvDelTitle.setText("选择" + selectedVideos.size() + "个视频");
        if (!selectedVideos.isEmpty()) {
            viewBinding.lltBottom.getRoot().setVisibility(View.VISIBLE);
            viewBinding.topDel.tvDelTitle.setText("选择" + selectedVideos.size() + "个视频");
            viewBinding.lltBottom.tabRename.setEnabled(selectedVideos.size() == 1);
            viewBinding.lltBottom.tabShare.setEnabled(selectedVideos.size() == 1);
        } else {
            viewBinding.lltBottom.getRoot().setVisibility(View.GONE);
        }
        updateSelectAllState();
    }

    /**
     * Starts with an empty selection; the header title shows the select-all text until the first
     * selection change calls updateBottomBar.
     */
    private void enterSelectMode() {
        selectMode = true;
        selectedTotalSize = 0;
        viewBinding.topDel.tvDelTitle.setText(getString(R.string.select_all));
        selectedVideos.clear();
        selectedPaths.clear();
        viewBinding.topDel.lltDel.setVisibility(View.VISIBLE);
        videoAdapter.notifyDataSetChanged();
        updateSelectAllState();
    }

    /**
     * Used after a category change and when an upload round settles; unlike the close button, it
     * also clears the selection.
     */
    private void exitSelectMode() {
        clearSelection();
        selectMode = false;
        viewBinding.topDel.lltDel.setVisibility(View.GONE);
        viewBinding.lltBottom.getRoot().setVisibility(View.GONE);
        videoAdapter.notifyDataSetChanged();
    }

    /**
     * Resets to the unselected look first, then switches to the cancel look only when videoList is
     * non-empty and the counts match; for example, 4 selected out of 4 shown switches the label.
     */
    private void updateSelectAllState() {
        viewBinding.topDel.tvSelectAll.setText(getString(R.string.select_all));
        viewBinding.topDel.tvSelectAll.setTextColor(getResources().getColor(R.color.orange));
        viewBinding.topDel.ivDelAllSelect.setImageResource(R.mipmap.ic_unselect1);
        if (!videoList.isEmpty() && selectedVideos.size() == videoList.size()) {
            viewBinding.topDel.ivDelAllSelect.setImageResource(R.mipmap.ic_select);
            viewBinding.topDel.tvSelectAll.setText(getString(R.string.select_all_cancel));
            viewBinding.topDel.tvSelectAll.setTextColor(getResources().getColor(R.color.orange));
        }
    }

    /**
     * Shows a progress dialog and runs the name check and update on a new thread; applyRename
     * hands the result back to the UI thread, where onRenameFinished closes the dialog.
     */
    private void requestRename(String destFilename) {
        DialogUtil.showDialog("");
        new Thread(() -> applyRename(destFilename)).start();
    }

    /**
     * Only success continues the upload; on failure a toast is shown and startUpload is not
     * called.
     */
    private void requestObsInfo() {
        ApiUtil.getObsInfo(new BaseApiCallback() {
            @Override
            public void onSuccess() {
                AppTrace.d(TAG, "getObsInfo onSuccess");
                startUpload();
            }

            @Override
            public void onFail(String errorCode, String errorMsg) {
                AppTrace.d(TAG, "getObsInfo fail: code=" + errorCode + ", message=" + errorMsg);
                ToastUtil.s(getString(R.string.get_obs_server_info_fail));
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Rejects the name if any other video in videoList already has it; videos are compared by
     * identity, so the renamed video itself is skipped. On success the new name is written to the
     * selected bean and to the first entry with the same link in videoList and in allDeviceVideos.
     */
    private void applyRename(String destFilename) {
        CameraVideosBean renameBean = selectedVideos.get(0);
        boolean result = true;
        String errorMessage = null;
        for (CameraVideosBean bean : videoList) {
            if (bean != renameBean && bean.name.equals(destFilename)) {
                result = false;
                errorMessage = "已存在同名视频, 请换一个名称";
                break;
            }
        }
        if (result) {
            renameBean.name = destFilename;
            for (CameraVideosBean it : videoList) {
                if (it.link.equals(renameBean.link)) {
                    it.name = destFilename;
                    break;
                }
            }

            for (CameraVideosBean it : allDeviceVideos) {
                if (it.link.equals(selectedVideos.get(0).link)) {
                    it.name = destFilename;
                    break;
                }
            }
        }
        // The lambda needs effectively final copies of the result and the message.
        final boolean finalResult = result;
        final String finalErrorMessage = errorMessage;
        runOnUiThread(() -> onRenameFinished(finalResult, finalErrorMessage));
    }

    /**
     * Runs on the UI thread. Only a successful rename refreshes the grid and rewrites the match's
     * JSON, and the progress dialog is dismissed either way.
     */
    private void onRenameFinished(boolean result, String errorMessage) {
        if (result) {
            videoAdapter.notifyDataSetChanged();
            AppFileUtil.saveDeviceVideoJson(matchInfo, allDeviceVideos);
        } else {
            ToastUtil.s(errorMessage);
        }
        DialogUtil.dismissDialog();
    }

    /**
     * Queues the match's own cover image, located from matchInfo, as a thumb transfer task, but
     * only when that file exists locally.
     */
    private void uploadCoverImage() {
        // upload cover
        File coverFile = new File(VideoFileUtil.getThumbPath(matchInfo));
        if (coverFile.exists()) {
            TransferTaskManager.getSharedManager().addCameraThumbTask(matchInfo, coverFile.getAbsolutePath(), coverFile.length());
        }
    }

    /**
     * Adds the video upload task to the shared transfer manager. A separate thumb task follows
     * only when the video has a thumb and its local file exists; the video task is added even when
     * the thumb is skipped.
     */
    private void startVideoUploadTask(CameraVideoDetailListBean.VideosBean videoBean) {
        TaskModel videoUploadTaskModel = TransferTaskManager.getSharedManager().addVideoUploadTask(videoBean, matchInfo.competition_name);

        if (!TextUtils.isEmpty(videoBean.thumb)) {
            File thumbFile = new File(VideoFileUtil.getDetailThumbPath(videoBean));
            if (thumbFile.exists()) {
                TransferTaskManager.getSharedManager().addThumbUploadTask(videoBean, matchInfo.competition_name, thumbFile.getAbsolutePath(), thumbFile.length());
            }
        }
        AppTrace.d(TAG, "videoWorkflowStep3_startVideoUploadTask: videoId=" + videoBean.videoId + ", upload task started! task id: " + videoUploadTaskModel.getId());
    }

    /**
     * Bookkeeping for one upload round. succeeded records whether the competition step worked, and
     * the four counters each count one outcome for a selected video. pendingTasks holds the
     * transfer-queue work that runs only after the round settles, and videoIdByKey maps server
     * video names and URL file names to server video ids.
     */
    private static final class UploadState {
        boolean succeeded = false;
        String errorMessage = null;
        int missingCount = 0;
        int alreadyUploadedCount = 0;
        int startedCount = 0;
        int failedCount = 0;
        List<Runnable> pendingTasks = new ArrayList<>();
        Map<String, String> videoIdByKey = new HashMap<>();
    }

    /**
     * Replaced by a fresh instance on each startUpload; the callbacks of a round write into
     * whichever instance is current.
     */
    private UploadState uploadState;

    private void showUploadError() {
        ToastUtil.s(uploadState.errorMessage);
    }

    private void showUploadStarted() {
        ToastUtil.s(String.format("%d个视频开始上传", uploadState.startedCount));
    }

    /**
     * First step of the upload chain; it stops with a toast when the transfer queue is not
     * running. Without a competition_id, a competition is created on the server from matchInfo;
     * with one, the existing competition is looked up. Either branch then goes to
     * prepareUploadQueue when the server competition has no image, which first queues the cover
     * upload, and straight to loadCompetitionVideos otherwise.
     */
    private void startUpload() {
        AppTrace.d(TAG, "uploadWorkflowStep1_addCompetition");

        if (!TransferTaskManager.getSharedManager().isQueueRunning()) {
            ToastUtil.s(getString(R.string.info_download_server_not_lunched));
            return;
        }

        uploadState = new UploadState();
        if (TextUtils.isEmpty(matchInfo.competition_id)) {
            // create a new match
            HmCompetition competitionInfo = new HmCompetition();
            competitionInfo.setDeviceId(matchInfo.deviceId);
            competitionInfo.setCompetitionName(matchInfo.competition_name);
            // The stored time string is converted to millis and reformatted for the server.
            competitionInfo.setCompetitionTime(TimeUtil.millis2YMDHMS(TimeUtil.str2Millis(matchInfo.time)));
            competitionInfo.setMotionType(matchInfo.motion_type);
            competitionInfo.setCompetitionStatus(2);

            competitionInfo.setPlace(matchInfo.address);
            // Place type comes from the player count: 5 gives 1, 11 gives 3, and any other count
            // gives 2.
            if (matchInfo.player_num == 5) {
                competitionInfo.setPlaceType(1);
            } else if (matchInfo.player_num == 11) {
                competitionInfo.setPlaceType(3);
            } else {
                competitionInfo.setPlaceType(2);
            }

            competitionInfo.setHomeTeamName(matchInfo.host_team);
            competitionInfo.setAwayTeamName(matchInfo.guest_team);

            competitionInfo.setHomeTeamScore(matchInfo.home_goals);
            competitionInfo.setAwayTeamScore(matchInfo.away_goals);

            AppTrace.d(TAG, "uploadWorkflowStep1_addCompetition, upload competition info: " + new Gson().toJson(competitionInfo));
            ApiUtil.addCompetition(competitionInfo, new ApiCallback<HmCompetition>() {

                @Override
                public void onFail(String errorCode, String errorMsg) {
                    AppTrace.d(TAG, "uploadWorkflowStep1_addCompetition, add competition info fail, code=" + errorCode + ", message=" + errorMsg);
                    uploadState.succeeded = false;
                    uploadState.errorMessage = errorMsg;
                    // Error code "1001" also triggers the plan-purchase check. On every failure,
                    // checkUploadFinished then shows errorMessage because succeeded is false.
                    if (errorCode.equals("1001")) {
                        PlanUsageManager.checkPlanPurchase(PhoneVideoListDetailActivity.this);
                    }
                    checkUploadFinished();
                }

                @Override
                public void onSuccess(HmCompetition data) {
                    // The new id is kept on matchInfo and saved to both JSON files, so a later
                    // upload takes the lookup branch instead of creating another competition.
                    matchInfo.competition_id = data.getCompetitionId();
                    saveCompetitionIdToJson(data.getCompetitionId());
                    AppTrace.d(TAG, "uploadWorkflowStep1_addCompetition success, competition id: " + data.getCompetitionId());

                    uploadState.succeeded = true;
                    if (TextUtils.isEmpty(data.getCompetitionImage())) {
                        prepareUploadQueue();
                    } else {
                        loadCompetitionVideos();
                    }
                }

                @Override
                public void onFinish() {

                }
            });
        } else {
            queryCompetitionView();
        }
    }

    /**
     * Finds this match in the all-devices JSON by device id, competition name and path, ignoring
     * case, and stores the id on the first hit; the list is saved in the order sortVideosByTime
     * leaves it. Then every video of the match gets the same competitionId, and the match's JSON
     * is saved.
     */
    private void saveCompetitionIdToJson(String competitionId) {
        List<CameraVideoListBean.VideosBean> allDevices = AppFileUtil.loadAllDevicesJson();
        VideoFileUtil.sortVideosByTime(allDevices);
        for (int i = 0; i < allDevices.size(); i++) {
            CameraVideoListBean.VideosBean it = allDevices.get(i);
            if (matchInfo.deviceId.equalsIgnoreCase(it.deviceId) && matchInfo.competition_name.equalsIgnoreCase(it.competition_name) && matchInfo.path.equalsIgnoreCase(it.path)) {
                it.competition_id = competitionId;
                break;
            }
        }
        AppFileUtil.saveAllDevicesJson(allDevices);

        for (CameraVideoDetailListBean.VideosBean it : allDeviceVideos) {
            it.competitionId = competitionId;
        }
        AppFileUtil.saveDeviceVideoJson(matchInfo, allDeviceVideos);
    }

    /**
     * Finds the video in allDeviceVideos by device id and link, ignoring case, copies in the
     * server id, domain id and status, and saves the match's JSON. The match relies on deviceId
     * having been copied into each video, as filterVideos does.
     */
    private void updateVideoInfo(CameraVideoDetailListBean.VideosBean videoBean, String videoId, String domainId, int videoStatus) {
        for (int i = 0; i < allDeviceVideos.size(); i++) {
            CameraVideoDetailListBean.VideosBean it = allDeviceVideos.get(i);
            if (videoBean.deviceId.equalsIgnoreCase(it.deviceId) && videoBean.link.equalsIgnoreCase(it.link)) {
                it.videoId = videoId;
                it.domainId = domainId;
                it.videoStatus = videoStatus;
                break;
            }
        }
        AppFileUtil.saveDeviceVideoJson(matchInfo, allDeviceVideos);
    }

    /**
     * Has the same outcomes as the create branch of startUpload, except that
     * matchInfo.competition_id is not overwritten; the returned id is still saved to the JSON
     * files.
     */
    private void queryCompetitionView() {
        ApiUtil.queryCompetitionView(matchInfo.competition_id, new ApiCallback<HmCompetition>() {

            @Override
            public void onFail(String errorCode, String errorMsg) {
                uploadState.succeeded = false;
                uploadState.errorMessage = errorMsg;

                if (errorCode.equals("1001")) {
                    PlanUsageManager.checkPlanPurchase(PhoneVideoListDetailActivity.this);
                }
                checkUploadFinished();
            }

            @Override
            public void onSuccess(HmCompetition data) {
                uploadState.succeeded = true;
                saveCompetitionIdToJson(data.getCompetitionId());

                if (TextUtils.isEmpty(data.getCompetitionImage())) {
                    prepareUploadQueue();
                } else {
                    loadCompetitionVideos();
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * The cover task is queued before any video task, so when pendingTasks run, the cover upload
     * goes first.
     */
    private void prepareUploadQueue() {
        uploadState.pendingTasks.add(() -> uploadCoverImage());
        // get all server videos
        loadCompetitionVideos();
    }

    /**
     * EventBus delivers this on the main thread. For tasks of type 0, it clears the downloading
     * flag of the video with the same server video id; item clicks and checkUploadFinished read
     * that flag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadTaskCompleted(DownloadTaskCompletedEvent event) {
        TaskModel taskModel = event.getModel();
        if (taskModel.getType() == 0) {
            for (CameraVideoDetailListBean.VideosBean it : allDeviceVideos) {
                if (!TextUtils.isEmpty(it.videoId) && it.videoId.equals(taskModel.getVideoId())) {
                    if (it.downloading) {
                        it.downloading = false;
                    }
                    break;
                }
            }
        }
    }

    /**
     * Fetches the competition's videos in one page of up to 9999. Each server video is indexed
     * under both its name and the file name of its URL, so a local video is recognised when its
     * link's file name matches either one. Only onSuccess fills the map; uploadAllSelected is
     * started from onFinish.
     */
    private void loadCompetitionVideos() {
        CompetitionVideoRequestBean requestBean = new CompetitionVideoRequestBean();
        requestBean.setCompetitionId(matchInfo.competition_id);
        requestBean.setPageNum(1);
        requestBean.setPageSize(9999);

        ApiUtil.queryAllCompetitionVideos(requestBean, new ApiCallback<List<HmVideo>>() {

            @Override
            public void onFail(String errorCode, String errorMsg) {
            }

            @Override
            public void onSuccess(List<HmVideo> data) {
                for (HmVideo it : data) {
                    uploadState.videoIdByKey.put(it.getVideoName(), it.getVideoId());
                    uploadState.videoIdByKey.put(FileNameUtil.getFileName(it.getVideoUrl()), it.getVideoId());
                }
            }

            @Override
            public void onFinish() {
                uploadAllSelected();
            }
        });
    }

    /**
     * Sends each selected video down one path. A missing local file is counted at once; otherwise
     * the server id comes from the bean or from videoIdByKey by the link's file name. A known id
     * leads to checkVideoStatus and an unknown one to createVideoOnServer. Those calls finish
     * asynchronously, so the checkUploadFinished call here settles the round only if the counts
     * already add up, for example when every file is missing.
     */
    private void uploadAllSelected() {
        // process each video
        for (CameraVideoDetailListBean.VideosBean it : selectedVideos) {
            if (!VideoFileUtil.fileExists(it)) {
                AppTrace.d(TAG, "uploadWorkflowStep3_parallelUploadVideos, video "+it.path+" doesn't exist! skip!");
                uploadState.missingCount++;
                continue;
            }

            String videoId = it.videoId;
            if (TextUtils.isEmpty(videoId)) {
                String key = FileNameUtil.getFileName(it.link);
                if (uploadState.videoIdByKey.containsKey(key)) {
                    videoId = uploadState.videoIdByKey.get(key);
                }
            }

            if (!TextUtils.isEmpty(videoId)) {
                // A found id is stored on the bean so the later steps use it.
                it.videoId = videoId;
                AppTrace.d(TAG, "uploadWorkflowStep3_parallelUploadVideos, has video id, "+it.link+", query status first");
                checkVideoStatus(it);
            } else {
                AppTrace.d(TAG, "uploadWorkflowStep3_parallelUploadVideos, no video id, "+it.link+", get video id first");
                createVideoOnServer(it);
            }
        }

        checkUploadFinished();
    }

    /**
     * Error "602" from the status query sends the video to createVideoOnServer, and any other
     * error counts it as failed. On success the path, id and domain id are stored and persisted;
     * status 4 counts the video as already uploaded, and any other status goes on to
     * queryUploadProgress. A null result updates no counter.
     */
    private void checkVideoStatus(CameraVideoDetailListBean.VideosBean videoBean) {
        // check current status
        ApiUtil.queryCompetitionVideo(videoBean.videoId, new ApiCallback<HmVideo>() {
            @Override
            public void onFail(String errorCode, String errorMsg) {
                if (errorCode.equals("602")) {
                    createVideoOnServer(videoBean);
                } else {
                    AppTrace.d(TAG, "查询视频失败：" + errorMsg);
                    uploadState.failedCount++;
                    checkUploadFinished();
                }
            }

            @Override
            public void onSuccess(HmVideo data) {
                if (data != null) {
                    // The local path becomes the video file's path before the server state is
                    // stored.
                    videoBean.path = VideoFileUtil.getDetailLinkPath(videoBean);
                    videoBean.setVideoId(data.getVideoId());
                    String domainId = "";
                    if (data.getHmVideoUploadProgress() != null) {
                        domainId = data.getHmVideoUploadProgress().getDomainId();
                    }
                    videoBean.setDomainId(domainId);
                    updateVideoInfo(videoBean, data.getVideoId(), domainId, data.getVideoStatus());

                    if (data.getVideoStatus() != 4) {
                        // haven't finished yet, query upload progress
                        queryUploadProgress(videoBean);
                    } else {
                        AppTrace.d(TAG, "uploadWorkflowStep4_queryVideoStatus, video "+videoBean.path+" is already uploaded, skip");
                        uploadState.alreadyUploadedCount++;
                        checkUploadFinished();
                    }
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Registers the video on the server. A competition_type of 0 on matchInfo is first changed to
     * 1 and stays changed. The video time comes from the file's creation time when it can be read
     * (-1 means it could not), and the name is the file name of the local path. On success the
     * returned ids are stored; an empty domain id goes through queryUploadProgress, otherwise the
     * video is queued directly.
     */
    private void createVideoOnServer(CameraVideoDetailListBean.VideosBean videoBean) {
        HmVideo hmVideo = new HmVideo();
        hmVideo.setDeviceId(matchInfo.deviceId);
        hmVideo.setCompetitionId(matchInfo.competition_id);
        if (matchInfo.competition_type == 0) {
            matchInfo.competition_type = 1;
        }
        hmVideo.setCompetitionType(matchInfo.competition_type);
        hmVideo.setVideoDuration(videoBean.duration);
        hmVideo.setVideoSize(videoBean.size);
        hmVideo.setVideoWidth(videoBean.video_width);
        hmVideo.setVideoHeight(videoBean.video_height);
        hmVideo.setVideoClassify(videoBean.type);
        hmVideo.setVideoStatus(1);
        hmVideo.setUploadType(2);

        // The path is set to the video file's path before it is used for the file check and the
        // video name.
        videoBean.path = VideoFileUtil.getDetailLinkPath(videoBean);
        File videoFile = new File(videoBean.path);
        if (videoFile.exists() && videoFile.isFile()) {
            long time = FileUtil.getCreationTime(videoFile);
            if (time != -1) {
                String dateStr = TimeUtil.millis2YMDHMS(time);
                hmVideo.setVideoTime(dateStr);
            }
        }

        hmVideo.setVideoName(FileNameUtil.getFileName(videoBean.path));
        AppTrace.d(TAG, "upload video info: " + (new Gson()).toJson(hmVideo));
        ApiUtil.addVideo(hmVideo, new ApiCallback<HmVideo>() {
            @Override
            public void onFail(String errorCode, String errorMsg) {
                AppTrace.d(TAG, "上传视频失败：" + errorMsg);
                uploadState.failedCount++;
                checkUploadFinished();
            }

            @Override
            public void onSuccess(HmVideo data) {
                if (data != null) {
                    videoBean.setVideoId(data.getVideoId());
                    String domainId = "";
                    if (data.getHmVideoUploadProgress() != null) {
                        domainId = data.getHmVideoUploadProgress().getDomainId();
                    }
                    videoBean.setDomainId(domainId);
                    updateVideoInfo(videoBean, data.getVideoId(), domainId, data.getVideoStatus());

                    if (TextUtils.isEmpty(domainId)) {
                        queryUploadProgress(videoBean);
                    } else {
                        enqueueVideoUpload(videoBean);
                    }
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Calls addVideoUploadProgress with the video's server id, stores the returned id, domain id
     * and upload status, and then queues the video; a failure counts it as failed.
     */
    private void queryUploadProgress(CameraVideoDetailListBean.VideosBean videoBean) {
        ApiUtil.addVideoUploadProgress(videoBean.videoId, new ApiCallback<HmVideoUploadProgress>() {

            @Override
            public void onFail(String errorCode, String errorMsg) {
                AppTrace.d(TAG, "上传视频失败：" + errorMsg);
                uploadState.failedCount++;
                checkUploadFinished();
            }

            @Override
            public void onSuccess(HmVideoUploadProgress data) {
                updateVideoInfo(videoBean, data.getVideoId(), data.getDomainId(), data.getUploadStatus());
                enqueueVideoUpload(videoBean);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * The transfer task itself is deferred into pendingTasks; only the started count changes now,
     * and checkUploadFinished decides when pendingTasks run.
     */
    private void enqueueVideoUpload(CameraVideoDetailListBean.VideosBean videoBean) {
        uploadState.pendingTasks.add(() -> startVideoUploadTask(videoBean));
        uploadState.startedCount++;
        checkUploadFinished();
    }

    /**
     * Called after every outcome. A failed competition step shows the error toast on each call.
     * Otherwise nothing happens until the four counters add up to the number of selected videos;
     * for example, 5 selected with 1 missing, 1 already uploaded and 3 started add up to 5. With
     * none started, a tip explains why, preferring the downloading message. With all started, the
     * tasks run at once; with some skipped, they run only after the user confirms.
     */
    private void checkUploadFinished() {
        // check count
        if (!uploadState.succeeded) {
            // failed
            runOnUiThread(() -> showUploadError());
        } else {
            // check count
            if (selectedVideos.size() == (uploadState.alreadyUploadedCount + uploadState.missingCount + uploadState.startedCount + uploadState.failedCount)) {
                if (uploadState.startedCount == 0) {
                    boolean isDownloading = false;
                    if (selectedVideos.size() != 0) {
                        for (CameraVideoDetailListBean.VideosBean item : selectedVideos) {
                            if (item.downloading) {
                                isDownloading = true;
                            }
                        }
                    }
                    if (isDownloading) {
                        runOnUiThread(() -> showConfirmDialog(getString(R.string.tip), getString(R.string.video_download_unfinished_please_download_again)));
                    } else {
                        runOnUiThread(() -> showConfirmDialog(getString(R.string.tip), getString(R.string.video_already_upload_please_select_other_videos)));
                    }
                } else {
                    if (uploadState.alreadyUploadedCount == 0 && uploadState.missingCount == 0 && uploadState.failedCount == 0) {
                        runOnUiThread(() -> showUploadStarted());
                        runUploadCallbacks();
                    } else {
                        runOnUiThread(() -> showConfirmDialog(getString(R.string.tip), getString(R.string.video_already_upload_continue_upload_other_videos),
                                getString(R.string.ok), getString(R.string.cancel), new ClickGuard.GuardedOnClickListener() {
                                    @Override
                                    public boolean onClicked() {
                                        runUploadCallbacks();
                                        return true;
                                    }
                                }));
                    }
                }
                // Select mode is left once the round settles; the queued Runnables hold their own
                // bean references, so clearing selectedVideos does not affect them.
                runOnUiThread(() -> exitSelectMode());
            }
        }
    }

    /**
     * Runs the deferred cover and video tasks in the order they were queued.
     */
    private void runUploadCallbacks() {
        if (uploadState != null) {
            for (Runnable r : uploadState.pendingTasks) {
                r.run();
            }
        }
    }

    /**
     * Shares the single selected video's local file and rejects files of 200 MB or more, that is
     * 200 × 1024 × 1024 = 209,715,200 bytes.
     */
    private void shareSelectedVideo() {
        String tempPath = VideoFileUtil.getDetailLinkPath(selectedVideos.get(0));
        File file = new File(tempPath);
        if (!file.exists()) {
            ToastUtil.s(getString(R.string.info_file_isnt_exist_or_deleted));
        } else {
            long fileSize = FileUtil.getFileSize(tempPath);
            if (fileSize >= 200L * 1024L * 1024L) {
                ToastUtil.s(getString(R.string.info_share_file_size_limit_200M));
                AppTrace.d(TAG, "分享失败，文件大于200M");
                return;
            }
            //分享微信
            WechatShareUtil.shareVideo(this, tempPath);
        }
    }

    /**
     * Deletes each file in selectedPaths on a new thread, waits 100 ms, then updates the state on
     * the UI thread through a post on the header view.
     */
    public final void deleteSelectedVideos() {
        showLoading();
        Thread deleteThread = new Thread() {
            @Override
            public void run() {
                for (String selectedPath : selectedPaths) {
                    FileUtil.deleteFile(selectedPath);
                }
                try {
                    sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                viewBinding.topDel.tvDelTitle.post(() -> {
                    viewBinding.topDel.tvDelTitle.setText("选择");
                    // When every video of the match is selected, the whole video folder, the JSON
                    // file and the match entry are removed and the screen closes.
                    if (allDeviceVideos.size() == selectedVideos.size()) { //全部删除
                        FileUtil.deleteFile(VideoFileUtil.getVideoDirPath(matchInfo));
                        FileUtil.deleteFile(AppFileUtil.getDeviceVideoJsonFile(matchInfo));

                        AppFileUtil.removeDeviceBean(matchInfo);
                        finish();
                    } else {
                        // For a partial delete, each removed video lowers one counter on matchInfo
                        // according to its type: 0 full_video_number, 1 playback_number, 2
                        // highlights_number, 3 home_goals, 4 away_goals; other types change none.
                        // The updated match is saved, the videos are removed from both lists, the
                        // selection lists are emptied and the JSON is rewritten.
                        for (CameraVideoDetailListBean.VideosBean selectedVideo : selectedVideos) {
                            switch (selectedVideo.type) {
                                case 0:
                                    matchInfo.full_video_number--;
                                    break;

                                case 1:
                                    matchInfo.playback_number--;
                                    break;

                                case 2:
                                    matchInfo.highlights_number--;
                                    break;

                                case 3:
                                    matchInfo.home_goals--;
                                    break;

                                case 4:
                                    matchInfo.away_goals--;
                                    break;
                            }
                        }
                        AppFileUtil.replaceDeviceBean(matchInfo);
                        videoList.removeAll(selectedVideos);
                        allDeviceVideos.removeAll(selectedVideos);

                        selectedVideos.clear();
                        selectedPaths.clear();
                        AppFileUtil.saveDeviceVideoJson(matchInfo, allDeviceVideos);
                        videoAdapter.notifyDataSetChanged();
                        // The loading view is dismissed only here; the delete-all branch closes
                        // the screen instead.
                        dismissLoading();
                    }
                });
            }
        };
        deleteThread.start();
    }

    /**
     * Binds straight from videoList by position, so every change to that list must be followed by
     * a notify call.
     */
    private class VideoListAdapter extends RecyclerView.Adapter<VideoViewHolder> {

        @Override
        public void onBindViewHolder(@NonNull VideoViewHolder holder, int position) {
            holder.bind(videoList.get(position), position);
        }

        @NonNull
        @Override
        public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Items are inflated with the application context.
            VideoDetailItemContentBinding itemContentBinding = VideoDetailItemContentBinding.inflate(LayoutInflater.from(HotmeApplication.getAppContext()),
                    parent, false);

            return new VideoViewHolder(itemContentBinding);
        }

        @Override
        public int getItemCount() {
            return videoList.size();
        }
    }

    private class VideoViewHolder extends BaseVH<CameraVideoDetailListBean.VideosBean, VideoDetailItemContentBinding> {
        public VideoViewHolder(VideoDetailItemContentBinding viewBinding) {
            super(viewBinding);
        }

        @Override
        public void bind(CameraVideoDetailListBean.VideosBean bean, int position) {
            if (bean == null) return;

            // The select icon is set to unselected first and switched only when selectedVideos
            // contains the bean, because recycled holders would otherwise keep the icon of an
            // earlier item.
            if (selectMode) {
                binding.ivPlayIcon.setVisibility(View.GONE);
                binding.ivSelectIcon.setVisibility(View.VISIBLE);
                binding.ivSelectIcon.setBackgroundResource(R.mipmap.ic_unselect);
                if (selectedVideos.contains(videoList.get(position))) {
                    binding.ivSelectIcon.setBackgroundResource(R.mipmap.ic_select);
                }
            } else {
                binding.ivPlayIcon.setVisibility(View.VISIBLE);
                binding.ivSelectIcon.setVisibility(View.GONE);
            }

            binding.tvTitle.setText(bean.name);
            // A duration of zero or less shows "0".
            if (bean.duration > 0) {
                binding.tvTime.setText(TimeUtil.intToTimeMin(bean.duration));
            } else {
                binding.tvTime.setText("0");
            }
            binding.ivLogo.setCornerRadius(20);
            String videoCoverPath = VideoFileUtil.getDetailThumbPath(bean);

            GlideUtil.loadRoundedCorner(HotmeApplication.getAppContext(), videoCoverPath, binding.ivLogo, 10, R.mipmap.video_default_cover);

            // The click listener captures the position of this bind; the notify calls made after
            // list changes rebind it.
            binding.getRoot().setOnClickListener(v -> onItemClicked(position, bean, v));
        }

        /**
         * In select mode, toggles the video in selectedVideos, selectedPaths and selectedTotalSize
         * together and refreshes only that cell and the bars. Otherwise it refuses videos that are
         * still downloading, then plays an existing local file: type 1 opens
         * VideoPlaySuperActivity with the match and the bean, and any other type opens
         * VideoPlayActivity with the path.
         */
        public void onItemClicked(int position, CameraVideoDetailListBean.VideosBean bean, View v) {
            if (selectMode) {
                if (selectedVideos.contains(videoList.get(position))) {
                    selectedVideos.remove(videoList.get(position));
                    selectedPaths.remove(VideoFileUtil.getDetailLinkPath(bean));
                    selectedTotalSize -= videoList.get(position).size;
                } else {
                    selectedVideos.add(videoList.get(position));
                    selectedTotalSize += videoList.get(position).size;
                    selectedPaths.add(VideoFileUtil.getDetailLinkPath(bean));
                }
                videoAdapter.notifyItemChanged(position);
                updateBottomBar();
            } else {
                if (bean.downloading) {
                    ToastUtil.s(getString(R.string.info_file_downloading));
                    return;
                }
                String logPath = VideoFileUtil.getDetailLinkPath(bean);
                File hmFile = new File(logPath);
                if (hmFile.exists()) {
                    if (bean.type == 1) {
                        VideoPlaySuperActivity.start(PhoneVideoListDetailActivity.this, matchInfo, bean);
                    } else {
                        VideoPlayActivity.start(PhoneVideoListDetailActivity.this, logPath);
                    }
                } else {
                    ToastUtil.s(getString(R.string.info_file_isnt_exist_or_deleted));
                }
            }
        }
    }
}
