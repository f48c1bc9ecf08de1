/*
 * Lists the recordings saved on the phone, grouped under day headers, and uploads a chosen
 * recording's video files to the server. An upload is a chain of callbacks: confirmUpload checks
 * login and network, then fetchObsInfo runs if needed, then addCompetition creates or looks up the
 * server competition, then loadCompetitionVideos maps existing server videos to ids, then
 * uploadVideos sends each file through queryVideoStatus, uploadVideo or queryUploadProgress. Each
 * outcome bumps a counter in uploadState, and checkUploadCompletion waits until the counters cover
 * every selected file before it runs the deferred tasks that actually enqueue transfers.
 * Main-thread EventBus handlers update the local JSON records and reload the list when transfers
 * or camera downloads finish.
 */
package com.xh.hotme.storage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.xh.hotme.HotmeApplication;
import com.xh.hotme.R;
import com.xh.hotme.account.LoginManager;
import com.xh.hotme.account.MobileLoginActivity;
import com.xh.hotme.base.BaseFragment;
import com.xh.hotme.base.BaseVH;
import com.xh.hotme.base.SwitchType;
import com.xh.hotme.base.Dismissible;
import com.xh.hotme.base.MandatoryDialog;
import com.xh.hotme.bean.CameraVideoDetailListBean;
import com.xh.hotme.bean.CameraVideoListBean;
import com.xh.hotme.bean.CompetitionVideoRequestBean;
import com.xh.hotme.bean.HmCompetition;
import com.xh.hotme.bean.HmVideo;
import com.xh.hotme.bean.HmVideoUploadProgress;
import com.xh.hotme.bluetooth.event.CameraFilesDownloadedEvent;
import com.xh.hotme.databinding.FragmentGeneralVideoListBinding;
import com.xh.hotme.databinding.ItemHomeVideoBinding;
import com.xh.hotme.storage.filetransfer.DownloadTaskCompletedEvent;
import com.xh.hotme.storage.filetransfer.TaskModel;
import com.xh.hotme.storage.filetransfer.UploadTaskCompletedEvent;
import com.xh.hotme.utils.AppFileUtil;
import com.xh.hotme.utils.AppTrace;
import com.xh.hotme.utils.ClickGuard;
import com.xh.hotme.utils.FileNameUtil;
import com.xh.hotme.utils.FileUtil;
import com.xh.hotme.utils.GlideUtil;
import com.xh.hotme.utils.GsonUtil;
import com.xh.hotme.utils.ListUtil;
import com.xh.hotme.utils.NetUtil;
import com.xh.hotme.utils.TimeUtil;
import com.xh.hotme.utils.ToastUtil;
import com.xh.hotme.utils.VideoFileUtil;
import com.xh.hotme.utils.DayHeaderUtil;
import com.xh.hotme.widget.TitleItemDecoration;

import callback.BaseApiCallback;
import callback.ApiCallback;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;
import obs.ObsConfigStore;
import api.ApiUtil;
import app.camera.NetworkManager;
import payment.PlanUsageManager;
import app.download.TransferTaskManager;

/**
 * A fragment with one list and one in-flight upload. The upload fields (detailVideos,
 * selectedDetailVideos, uploadState) are replaced or refilled each time addCompetition starts a
 * new upload.
 */
@Dismissible
@MandatoryDialog(mandatory = false)
public class PhoneVideoFragment extends BaseFragment<FragmentGeneralVideoListBinding> {
    /**
     * Backs the adapter, the day-header decoration and both transfer event handlers.
     * reloadVideoList swaps in a new list, so readers must go through the field rather than keep a
     * reference.
     */
    public List<CameraVideoListBean.VideosBean> videos = new ArrayList<>();
    public VideoListAdapter adapter;
    /**
     * Per-file records of the recording being uploaded, loaded from its device JSON in
     * addCompetition. saveCompetitionIdFrom and updateVideoDetail edit these entries and write the
     * whole list back to that JSON.
     */
    public List<CameraVideoDetailListBean.VideosBean> detailVideos = new ArrayList<>();
    /**
     * The files the upload walks over. It holds the same objects as detailVideos, because addAll
     * copies references. Its size is the total that the four counters in uploadState must add up
     * to before checkUploadCompletion acts.
     */
    public final ArrayList<CameraVideoDetailListBean.VideosBean> selectedDetailVideos = new ArrayList<>();
    /**
     * Null until the first addCompetition call. checkUploadCompletion and showUploadError read it
     * without a null check, so they are reached only from callbacks of an upload already started.
     */
    public UploadState uploadState;

    /**
     * Tally for one upload run. ready turns true once the competition exists on the server; it
     * turns false, with errorMessage set, when creating or querying the competition fails. The
     * counters grow as per-file server calls finish.
     */
    public static final class UploadState {
        public boolean ready = false;
        public String errorMessage = null;
        public int skippedCount = 0;
        public int uploadedCount = 0;
        public int queuedCount = 0;
        public int failedCount = 0;
        /**
         * Work held back until checkUploadCompletion decides to proceed: the optional competition
         * thumbnail task and one startUploadTask per queued file. Nothing reaches
         * TransferTaskManager until these run.
         */
        public List<Runnable> deferredTasks = new ArrayList<>();
        /**
         * Filled in loadCompetitionVideos with two keys per server video: its name and the file
         * name of its URL. A local file can then be matched by the file name of its link.
         */
        public Map<String, String> videoIdByName = new HashMap<>();
    }

    @Override
    public SwitchType getSwitchType() {
        return SwitchType.VIEW_PAGER;
    }

    @Override
    public void initData() {
        // 加载视频
        reloadVideoList();
    }

    @Override
    public void initView() {
        _viewBinding.rv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new VideoListAdapter();
        _viewBinding.rv.setAdapter(adapter);
        // The empty layout is bound to the list here, and reloadVideoList also sets its visibility
        // directly.
        _viewBinding.rv.setEmptyView(_viewBinding.lltEmpty);

        _viewBinding.refreshLayout.setOnRefreshListener(this::onRefresh);


        // Draws sticky day headers. It uses the same isNewDayAt test on the videos field that bind
        // uses for the inline header, and it reads the field at draw time, so it follows reloads.
        _viewBinding.rv.addItemDecoration(new TitleItemDecoration(getContext(), new TitleItemDecoration.TitleCallback() {
            @Override
            public boolean shouldPushHeader(int lastPos, int pos) {
                return DayHeaderUtil.isNewDayAt(videos, pos);
            }

            @NonNull
            @Override
            public String getTitle(int pos) {
                return DayHeaderUtil.getHumanDay(videos.get(pos));
            }
        }));

    }

    /**
     * The reload runs synchronously on the main thread. finishRefresh is posted to run after it,
     * and SmartRefreshLayout's finishRefresh(2000) closes the spinner after a 2000 ms delay.
     */
    private void onRefresh(RefreshLayout pullRefreshLayout) {

        reloadVideoList();

        new Handler(Looper.getMainLooper()).post(() -> finishRefresh());
    }

    private void finishRefresh() {
        _viewBinding.refreshLayout.finishRefresh(2000);
    }

    /**
     * Every callback reads the fragment's videos field directly, so after reloadVideoList replaces
     * the list, notifyDataSetChanged is enough to show it.
     */
    public class VideoListAdapter extends RecyclerView.Adapter<BaseVH<CameraVideoListBean.VideosBean, ItemHomeVideoBinding>> {

        @Override
        public void onBindViewHolder(@NonNull BaseVH<CameraVideoListBean.VideosBean, ItemHomeVideoBinding> holder, int position) {
            holder.bind(videos.get(position), position);
        }

        @NonNull
        @Override
        public BaseVH<CameraVideoListBean.VideosBean, ItemHomeVideoBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new VideoViewHolder(ItemHomeVideoBinding.inflate(LayoutInflater.from(getContext()), parent, false));
        }

        @Override
        public int getItemCount() {
            return ListUtil.safeSize(videos);
        }
    }

    public class VideoViewHolder extends BaseVH<CameraVideoListBean.VideosBean, ItemHomeVideoBinding> {

        public VideoViewHolder(ItemHomeVideoBinding binding) {
            super(binding);
        }

        /**
         * The header is hidden first because holders are recycled. It is shown again only for the
         * first item of a day. Its extra padding is dropped at position 0 so the top header has no
         * gap.
         */
        @Override
        public void bind(CameraVideoListBean.VideosBean bean, int position) {
            binding.toptitle.getRoot().setVisibility(View.GONE);

            if (DayHeaderUtil.isNewDayAt(videos, position)) {
                //当天时间
                binding.toptitle.tvTopTitle.setText(DayHeaderUtil.getHumanDay(videos.get(position)));
                binding.toptitle.getRoot().setVisibility(View.VISIBLE);
                binding.toptitle.extraPadding.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            }

            // Loads the recording thumbnail with a corner radius of 10, falling back to the
            // default cover.
            GlideUtil.loadRoundedCorner(HotmeApplication.getAppContext(), VideoFileUtil.getThumbPath(bean), binding.ivLogo, 10, R.mipmap.video_default_cover);
            binding.tvTitle.setText(bean.competition_name);

            // Each count has its own try block, so an exception while building one label still
            // lets the other labels be set.
            try {
                binding.tvVideoNum.setText("全部视频:" + bean.getVideoTotalCount());
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // Highlights are home goals plus away goals plus the highlights number; for
                // example 2 + 1 + 3 shows 6.
                binding.tvGoodNum.setText("精彩视频:" + (bean.home_goals + bean.away_goals + bean.highlights_number));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // Full-match replays are full videos plus playbacks; for example 1 + 2 shows 3.
                int matchCount = bean.full_video_number + bean.playback_number;
                binding.tvGoalNum.setText("全场回放:" + matchCount);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Opens the detail screen with the bean serialized to JSON under the "bean" extra,
            // only when the recording has a path. FLAG_ACTIVITY_NEW_TASK is added because starting
            // an activity from a context that is not an Activity requires it.
            binding.getRoot().setOnClickListener(new ClickGuard.GuardedOnClickListener() {
                @Override
                public boolean onClicked() {
                    if (!TextUtils.isEmpty(bean.path)) {
                        Context context = binding.getRoot().getContext();
                        Intent intent = new Intent(context, PhoneVideoListDetailActivity.class);
                        if (!(context instanceof Activity)) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        intent.putExtra("bean", GsonUtil.toJson(bean));
                        context.startActivity(intent);
                    }

                    return true;
                }
            });

            binding.tvVideoNum.setBackgroundColor(Color.TRANSPARENT);
            binding.tvGoodNum.setBackgroundColor(Color.TRANSPARENT);
            binding.tvGoalNum.setBackgroundColor(Color.TRANSPARENT);
            binding.tvTitle.setBackgroundColor(Color.TRANSPARENT);

            // The button is always shown; updateUploadButton then sets its style, text and click
            // action from the upload state.
            binding.tvUpload.setVisibility(View.VISIBLE);

            updateUploadButton(bean);
        }

        /**
         * Maps countUploadedVideos to the button. 0 means nothing uploaded: orange "upload". 1
         * means all uploaded: grey and not clickable. 2 means partly uploaded: orange "re-upload".
         * Both clickable states call confirmUpload, which goes through every file again; files the
         * server already marks complete are only counted, not sent again.
         */
        public final void updateUploadButton(CameraVideoListBean.VideosBean bean) {
            // 判断本地视频的上传状态
            int status = countUploadedVideos(bean);
            AppTrace.d("update status = " + status);
            // 全未上传
            if (status == 0) {
                binding.tvUpload.setBackgroundResource(R.drawable.bg_f16c2f_raduis30);
                binding.tvUpload.setTextColor(getContext().getColor(R.color.white));
                binding.tvUpload.setText(getContext().getString(R.string.upload_file_to_server));
                binding.tvUpload.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
                    @Override
                    public boolean onClicked() {
                        confirmUpload(bean);
                        return true;
                    }
                });
            }
            // 全已上传
            else if (status == 1) {
                binding.tvUpload.setBackgroundResource(R.drawable.bg_f4f4f4_raduis30);
                binding.tvUpload.setTextColor(getContext().getColor(R.color.text_orange));
                binding.tvUpload.setText(getContext().getString(R.string.uploaded_file_to_server));
                // Clearing the listener matters because a recycled holder may still hold the
                // listener from an earlier, uploadable row.
                binding.tvUpload.setOnClickListener(null);
            }
            // 部分已上传
            else if (status == 2) {
                binding.tvUpload.setBackgroundResource(R.drawable.bg_f16c2f_raduis30);
                binding.tvUpload.setTextColor(getContext().getColor(R.color.white));
                binding.tvUpload.setText(getContext().getString(R.string.reupload_to_server));
                binding.tvUpload.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
                    @Override
                    public boolean onClicked() {
                        confirmUpload(bean);
                        return true;
                    }
                });
            }
        }
    }

    /**
     * Checks run in order: a missing login opens the login screen, a camera soft-AP connection and
     * the lack of any network each show a toast, and each stops the upload. Only after the user
     * confirms does it fetch storage config, when none is cached, before continuing to
     * addCompetition.
     */
    public final void confirmUpload(CameraVideoListBean.VideosBean bean) {
        if (!LoginManager.validToken()) {
            MobileLoginActivity.start(getActivity());
            return;
        }

        //用于连接APSoftAP
        if (NetworkManager.getInstance().isWifiSoftApConnected()) {
            ToastUtil.s(getString(R.string.info_switch_avalible_network_for_camera_softap));
            return;
        }

        //判断是否有网络
        if (!NetUtil.isConnectedAvailableNetwork()) {
            ToastUtil.s(getString(R.string.info_switch_avalible_network));
            return;
        }

        //添加至服务器上传列表
        showConfirmDialog("",
                "添加至服务器上传列表",
                getString(R.string.ok), getString(R.string.cancel),
                new ClickGuard.GuardedOnClickListener() {
                    @Override
                    public boolean onClicked() {
                        AppTrace.d("PhoneVideoFragment", "begin to upload file");
                        if (ObsConfigStore.getObsInfo() == null) {
                            AppTrace.d("PhoneVideoFragment", "get obs info");
                            fetchObsInfo(bean);
                        } else {
                            addCompetition(bean);
                        }

                        return true;
                    }
                }
        );
    }

    /**
     * On success it continues with addCompetition. On failure it only shows a toast; uploadState
     * is not touched and no counting starts.
     */
    public final void fetchObsInfo(CameraVideoListBean.VideosBean bean) {
        ApiUtil.getObsInfo(new BaseApiCallback() {
            @Override
            public void onSuccess() {
                addCompetition(bean);
            }

            @Override
            public void onFail(String code, String message) {
                AppTrace.d("PhoneVideoFragment", "getObsInfo fail: code=" + code + ", message=" + message);
                ToastUtil.s(getString(R.string.get_obs_server_info_fail));
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Stops with a toast when the transfer queue is not running, because the queued tasks would
     * have nowhere to go. It then loads the recording's file list, refills the selection and
     * starts a fresh UploadState. Next it either creates the competition on the server (no
     * competition_id yet) or queries the existing one. Success leads to loadCompetitionVideos;
     * failure records the message and lets checkUploadCompletion show it.
     */
    public final void addCompetition(CameraVideoListBean.VideosBean bean) {
        AppTrace.d("PhoneVideoFragment", "uploadWorkflowStep1_addCompetition");

        //是否启用后台下载Server
        if (!TransferTaskManager.getSharedManager().isQueueRunning()) {
            ToastUtil.s(getString(R.string.info_download_server_not_lunched));
            return;
        }

        detailVideos = AppFileUtil.loadDeviceVideoJson(bean);
        // The selection list is final, so it is cleared and refilled instead of replaced.
        if (!selectedDetailVideos.isEmpty()) {
            selectedDetailVideos.clear();
        }
        selectedDetailVideos.addAll(detailVideos);
        uploadState = new UploadState();

        if (TextUtils.isEmpty(bean.competition_id)) {
            // 先创建赛事信息，再上传视频
            HmCompetition competition = new HmCompetition();
            competition.setDeviceId(bean.deviceId);
            competition.setCompetitionName(bean.competition_name);
            // The stored time string goes to milliseconds and back to a date-time string in the
            // format TimeUtil.millis2YMDHMS produces.
            competition.setCompetitionTime(TimeUtil.millis2YMDHMS(TimeUtil.str2Millis(bean.time)));
            competition.setMotionType(bean.motion_type);
            competition.setCompetitionStatus(2);
            competition.setPlace(bean.address);
            // Place type comes from the player count: 5 gives 1, 11 gives 3, and any other count,
            // such as 7, gives 2.
            if (bean.player_num == 5) {
                competition.setPlaceType(1);
            } else if (bean.player_num == 11) {
                competition.setPlaceType(3);
            } else {
                competition.setPlaceType(2);
            }
            competition.setHomeTeamName(bean.host_team);
            competition.setAwayTeamName(bean.guest_team);
            competition.setHomeTeamScore(bean.home_goals);
            competition.setAwayTeamScore(bean.away_goals);

            AppTrace.d("PhoneVideoFragment", "uploadWorkflowStep1_addCompetition, upload competition info: " + new Gson().toJson(competition));
            ApiUtil.addCompetition(competition, new ApiCallback<HmCompetition>() {
                @Override
                public void onSuccess(HmCompetition response) {
                    // Writing the new id onto the bean matters because loadCompetitionVideos and
                    // uploadVideo read bean.competition_id. saveCompetitionIdFrom also persists it
                    // to the local JSON.
                    bean.competition_id = response.getCompetitionId();
                    saveCompetitionIdFrom(bean, response.getCompetitionId());
                    AppTrace.d("PhoneVideoFragment", "uploadWorkflowStep1_addCompetition success, competition id: " + response.getCompetitionId());


                    // ready must be true before the video chain starts, or every later
                    // checkUploadCompletion call would take the error branch.
                    uploadState.ready = true;

                    if (TextUtils.isEmpty(response.getCompetitionImage())) {
                        // 没有赛事封面图片, 延后添加封面上传任务，并加载赛事视频
                        deferFileRecordAndLoad(bean);
                    } else {
                        // 否则，有赛事封面图片，直接加载赛事视频即可
                        loadCompetitionVideos(bean);
                    }
                }

                @Override
                public void onFail(String code, String message) {
                    AppTrace.d("PhoneVideoFragment", "uploadWorkflowStep1_addCompetition, add competition info fail, code=" + code + ", message=" + message);
                    uploadState.ready = false;
                    uploadState.errorMessage = message;
                    // 1001是套餐到期
                    if (code.equals("1001")) {
                        PlanUsageManager.checkPlanPurchase(getActivity());
                    }
                    // With ready false this call only shows errorMessage as a toast on the UI
                    // thread and returns.
                    checkUploadCompletion();
                }

                @Override
                public void onFinish() {

                }
            });
        } else {
            // 查询服务器上已有的赛事
            ApiUtil.queryCompetitionView(bean.competition_id, new ApiCallback<HmCompetition>() {
                @Override
                public void onSuccess(HmCompetition competition) {
                    uploadState.ready = true;
                    // Persists the id the server returns for the competition, and stamps it on
                    // every file record.
                    saveCompetitionIdFrom(bean, competition.getCompetitionId());
                    if (TextUtils.isEmpty(competition.getCompetitionImage())) {
                        // 没有赛事封面图片, 延后添加封面上传任务，并加载赛事视频
                        deferFileRecordAndLoad(bean);
                    } else {
                        // 否则，有赛事封面图片，直接加载赛事视频即可
                        loadCompetitionVideos(bean);
                    }
                }

                @Override
                public void onFail(String code, String message) {
                    uploadState.ready = false;
                    uploadState.errorMessage = message;
                    // 1001是套餐到期
                    if (code.equals("1001")) {
                        PlanUsageManager.checkPlanPurchase(getActivity());
                    }
                    checkUploadCompletion();
                }

                @Override
                public void onFinish() {

                }
            });


        }

    }

    /**
     * The competition thumbnail task is not enqueued now. It goes first into deferredTasks and
     * runs only if checkUploadCompletion reaches a branch that runs the deferred tasks.
     */
    public final void deferFileRecordAndLoad(CameraVideoListBean.VideosBean bean) {
        uploadState.deferredTasks.add(() -> saveVideoFileRecord(bean));
        loadCompetitionVideos(bean);
    }

    /**
     * Fetches the competition's server videos in a single page of up to 9999, so later files can
     * reuse existing ids. uploadVideos is started from onFinish while onFail does nothing, so when
     * the lookup fails the map stays empty and files without a stored id go to uploadVideo.
     */
    public final void loadCompetitionVideos(CameraVideoListBean.VideosBean bean) {
        // 加载赛事视频，用于后续上传视频前检查视频是否上传过
        CompetitionVideoRequestBean videoRequest = new CompetitionVideoRequestBean();
        videoRequest.setCompetitionId(bean.competition_id);
        videoRequest.setPageNum(1);
        videoRequest.setPageSize(9999);
        ApiUtil.queryAllCompetitionVideos(videoRequest, new ApiCallback<List<HmVideo>>() {
            @Override
            public void onSuccess(List<HmVideo> hmVideos) {
                // Each server video is stored under its name and under the file name of its URL,
                // so a match works whichever of the two the local link file name equals.
                for (HmVideo each : hmVideos) {
                    // 以视频名为key记录videoId
                    uploadState.videoIdByName.put(each.getVideoName(), each.getVideoId());
                    // 本地没有videoId情况下
                    uploadState.videoIdByName.put(FileNameUtil.getFileName(each.getVideoUrl()), each.getVideoId());
                }
            }

            @Override
            public void onFail(String code, String message) {
            }

            @Override
            public void onFinish() {
                uploadVideos(bean);
            }
        });
    }

    /**
     * Adds a camera thumbnail transfer task only when the thumbnail file is present on disk;
     * otherwise nothing is queued.
     */
    public static void saveVideoFileRecord(CameraVideoListBean.VideosBean bean){
        File file = new File(VideoFileUtil.getThumbPath(bean));
        if (file.exists()) {
            TransferTaskManager.getSharedManager().addCameraThumbTask(bean, file.getAbsolutePath(), file.length());
        }
    }

    /**
     * Enqueues the video upload, and also a thumbnail upload when the file record names a
     * thumbnail and that file exists. It runs only from deferredTasks, after checkUploadCompletion
     * lets the batch proceed.
     */
    public static void startUploadTask(CameraVideoDetailListBean.VideosBean detailBean,
                                         CameraVideoListBean.VideosBean bean) {
        TaskModel task = TransferTaskManager.getSharedManager().addVideoUploadTask(detailBean, bean.competition_name);
        if (!TextUtils.isEmpty(detailBean.thumb)) {
            File file = new File(VideoFileUtil.getDetailThumbPath(detailBean));
            if (file.exists()) {
                TransferTaskManager.getSharedManager().addThumbUploadTask(detailBean, bean.competition_name, file.getAbsolutePath(), file.length());
            }
        }
        AppTrace.d("PhoneVideoFragment", "videoWorkflowStep3_startVideoUploadTask: videoId=" + detailBean.videoId + ", upload task started! task id: " + task.getId());
    }

    /**
     * Runs the tasks in the order they were added: the competition thumbnail task, if any (added
     * before the videos were loaded), then one startUploadTask per file in the order the files
     * were queued.
     */
    private void runDeferredTasks() {
        if (uploadState != null) {
            for (Runnable task : uploadState.deferredTasks) {
                task.run();
            }
        }
    }

    /**
     * Called after every counted outcome and once at the end of uploadVideos. It returns until
     * skipped + uploaded + queued + failed equals the selection size. Example with 5 files: 1
     * skipped, 2 uploaded and 2 queued add up to 5, which leads to the confirm dialog. With no
     * files, 0 equals 0 and the "already uploaded" dialog shows. Callbacks may arrive off the main
     * thread, so UI work goes through runOnUiThread.
     */
    private void checkUploadCompletion() {
        Activity activity = getActivity();
        if (!uploadState.ready) {
            // 出错了：显示 uploadState.errorMessage
            if (activity != null) {
                activity.runOnUiThread(this::showUploadError);
            }
            return;
        }
        if (selectedDetailVideos.size() != uploadState.skippedCount + uploadState.uploadedCount + uploadState.queuedCount + uploadState.failedCount) {
            return;
        }
        // 所有视频都已处理完
        if (uploadState.queuedCount == 0) {
            // 全都没加入视频：全都不存在 or 全已上传
            if (activity == null) {
                return;
            }
            activity.runOnUiThread(() -> {
                showConfirmDialog(getString(R.string.tip), getString(R.string.video_already_upload_please_select_other_videos));
                // 刷新列表
                reloadVideoList();
            });
        } else if (uploadState.uploadedCount == 0 && uploadState.skippedCount == 0 && uploadState.failedCount == 0) {
            // 都已加入队列
            if (activity != null) {
                activity.runOnUiThread(this::showUploadStarted);
            }
            runDeferredTasks();
        } else if (activity != null) {
            // 加入队列的视频：部分未上传部分已上传
            activity.runOnUiThread(() -> showConfirmDialog(getString(R.string.tip), getString(R.string.video_already_upload_continue_upload_other_videos), getString(R.string.ok),
                    getString(R.string.cancel), new ClickGuard.GuardedOnClickListener() {
                        @Override
                        public boolean onClicked() {
                            runDeferredTasks();
                            return true;
                        }
                    }));
        }


    }

    /**
     * Counts missing files as skipped right away, and hands every other file to an asynchronous
     * server call. A file keeps its stored videoId, or else takes one found by the file name of
     * its link. The trailing checkUploadCompletion completes the batch only when the counts
     * already add up, for example when every file was missing.
     */
    public final void uploadVideos(CameraVideoListBean.VideosBean bean) {
        for (CameraVideoDetailListBean.VideosBean detailBean : selectedDetailVideos) {
            if (!VideoFileUtil.fileExists(detailBean)) {
                AppTrace.d("PhoneVideoFragment", "uploadWorkflowStep3_parallelUploadVideos, video " + detailBean.path + " doesn't exist! skip!");
                uploadState.skippedCount++;
                continue;
            }
            // videoID存在直接用，不然按名字获取
            String videoID = detailBean.videoId;
            if (TextUtils.isEmpty(videoID)) {
                String fileName = FileNameUtil.getFileName(detailBean.link);
                if (uploadState.videoIdByName.containsKey(fileName)) {
                    videoID = uploadState.videoIdByName.get(fileName);
                }
            }
            if (!TextUtils.isEmpty(videoID)) {
                // Storing the found id on the record means queryVideoStatus and later saves use
                // it.
                detailBean.videoId = videoID;
                AppTrace.d("PhoneVideoFragment", "uploadWorkflowStep3_parallelUploadVideos, has video id, " + detailBean.link + ", query status first");
                queryVideoStatus(bean, detailBean);
            } else {
                AppTrace.d("PhoneVideoFragment", "uploadWorkflowStep3_parallelUploadVideos, no video id, " + detailBean.link + ", get video id first");
                uploadVideo(bean, detailBean);
            }
        }
        checkUploadCompletion();
    }

    /**
     * A status of 4 counts the file as uploaded; countUploadedVideos and the download handler read
     * 4 the same way. Any other status goes on to queryUploadProgress. Failure code "602" falls
     * back to uploadVideo, which creates a new server record; other failures count as failed.
     */
    public final void queryVideoStatus(CameraVideoListBean.VideosBean bean, CameraVideoDetailListBean.VideosBean detailBean) {
        ApiUtil.queryCompetitionVideo(detailBean.videoId, new ApiCallback<HmVideo>() {
            @Override
            public void onSuccess(HmVideo response) {
                if (response != null) {
                    // Points the record's path at the local file and saves the id, domain id and
                    // status through updateVideoDetail before branching.
                    detailBean.path = VideoFileUtil.getDetailLinkPath(detailBean);
                    detailBean.setVideoId(response.getVideoId());
                    String domainId = "";
                    if (response.getHmVideoUploadProgress() != null) {
                        domainId = response.getHmVideoUploadProgress().getDomainId();
                    }
                    detailBean.setDomainId(domainId);
                    updateVideoDetail(bean, detailBean, response.getVideoId(), domainId, response.getVideoStatus());
                    if (response.getVideoStatus() != 4) {
                        // 未上传完成，获取上传进度
                        queryUploadProgress(bean, detailBean);
                    } else {
                        AppTrace.d("PhoneVideoFragment", "uploadWorkflowStep4_queryVideoStatus, video " + detailBean.path + " is already uploaded, skip");
                        uploadState.uploadedCount++;
                        checkUploadCompletion();
                    }
                }
            }

            @Override
            public void onFail(String code, String message) {
                if (code.equals("602")) {
                    uploadVideo(bean, detailBean);
                } else {
                    AppTrace.d("PhoneVideoFragment", "查询视频失败：" + message);
                    uploadState.failedCount++;
                    checkUploadCompletion();
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Calls addVideoUploadProgress for the video id. On success it saves the returned id, domain
     * id and upload status, then queues the file; on failure it counts the file as failed.
     */
    public final void queryUploadProgress(CameraVideoListBean.VideosBean bean, CameraVideoDetailListBean.VideosBean detailBean) {
        ApiUtil.addVideoUploadProgress(detailBean.videoId, new ApiCallback<HmVideoUploadProgress>() {
            @Override
            public void onSuccess(HmVideoUploadProgress response) {
                updateVideoDetail(bean, detailBean, response.getVideoId(), response.getDomainId(), response.getUploadStatus());
                markVideoQueued(bean, detailBean);
            }

            @Override
            public void onFail(String code, String message) {
                AppTrace.d("PhoneVideoFragment", "上传视频失败：" + message);
                uploadState.failedCount++;
                checkUploadCompletion();
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Builds a new server video record from the recording and the file metadata. A
     * competition_type of 0 is changed to 1 on the bean itself, so later files in the same batch
     * see 1. The record's time comes from the file's creation time, unless that returns -1, and
     * its name is the file name of the local path.
     */
    public final void uploadVideo(CameraVideoListBean.VideosBean bean, CameraVideoDetailListBean.VideosBean detailBean) {
        HmVideo video = new HmVideo();
        video.setDeviceId(bean.deviceId);
        video.setCompetitionId(bean.competition_id);
        if (bean.competition_type == 0) {
            bean.competition_type = 1;
        }
        video.setCompetitionType(bean.competition_type);
        video.setVideoDuration(detailBean.duration);
        video.setVideoSize(detailBean.size);
        video.setVideoWidth(detailBean.video_width);
        video.setVideoHeight(detailBean.video_height);
        video.setVideoClassify(detailBean.type);
        video.setVideoStatus(1);
        video.setUploadType(2);
        detailBean.path = VideoFileUtil.getDetailLinkPath(detailBean);
        File file = new File(detailBean.path);
        if (file.exists() && file.isFile()) {
            long modifyDate = FileUtil.getCreationTime(file);
            if (modifyDate != -1) {
                video.setVideoTime(TimeUtil.millis2YMDHMS(modifyDate));
            }
        }
        String fileName = FileNameUtil.getFileName(detailBean.path);
        video.setVideoName(fileName);
        AppTrace.d("PhoneVideoFragment", "upload video info: " + new Gson().toJson(video));

        ApiUtil.addVideo(video, new ApiCallback<HmVideo>() {
            @Override
            public void onSuccess(HmVideo response) {
                if (response != null) {
                    detailBean.setVideoId(response.getVideoId());
                    String domainId = "";
                    if (response.getHmVideoUploadProgress() != null) {
                        domainId = response.getHmVideoUploadProgress().getDomainId();
                    }
                    detailBean.setDomainId(domainId);
                    updateVideoDetail(bean, detailBean, response.getVideoId(), domainId, response.getVideoStatus());
                    // A response without a domain id needs a call to queryUploadProgress first;
                    // one that has it is queued directly.
                    if (TextUtils.isEmpty(domainId)) {
                        queryUploadProgress(bean, detailBean);
                    } else {
                        markVideoQueued(bean, detailBean);
                    }
                }
            }

            @Override
            public void onFail(String code, String message) {
                AppTrace.d("PhoneVideoFragment", "上传视频失败：" + message);
                uploadState.failedCount++;
                checkUploadCompletion();
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Defers the actual transfer and counts the file as queued, then checks whether the batch is
     * complete.
     */
    public final void markVideoQueued(CameraVideoListBean.VideosBean bean, CameraVideoDetailListBean.VideosBean detailBean) {
        uploadState.deferredTasks.add(() -> startUploadTask(detailBean, bean));
        uploadState.queuedCount++;
        checkUploadCompletion();
    }

    public final void showUploadError() {
        ToastUtil.s(uploadState.errorMessage);
    }

    /**
     * The toast text carries queuedCount; for example, 3 queued files give "3个视频开始上传".
     */
    public final void showUploadStarted() {
        ToastUtil.s(String.format("%d个视频开始上传", uploadState.queuedCount));
    }

    /**
     * A file counts as uploaded when the transfer manager reports its upload completed, or when
     * its stored status is 4. For example, with 4 files where 1 is completed in the manager and 1
     * has status 4, the total is 2 and the result is 2 (partial). An empty file list gives 0,
     * because the zero check comes before the equality check.
     */
    public final int countUploadedVideos(CameraVideoListBean.VideosBean bean) {
        int totalCount = 0;
        // 加载本地Json文件
        List<CameraVideoDetailListBean.VideosBean> localDetailVideos = AppFileUtil.loadDeviceVideoJson(bean);
        int localTotalCount = localDetailVideos.size();
        for (CameraVideoDetailListBean.VideosBean detailBean : localDetailVideos) {
            if (TransferTaskManager.getSharedManager().isUploadCompleted(detailBean)) {
                totalCount++;
                continue;
            }
            if (detailBean.videoStatus == 4) {
                totalCount++;
            }
        }
        if (totalCount == 0) {
            return 0;
        } else if (totalCount == localTotalCount) {
            return 1;
        } else {
            return 2;
        }
    }

    /**
     * Must run on the main thread because it touches views; every caller here is main-thread or an
     * EventBus MAIN subscriber. It walks backwards so removing index i does not shift the items
     * still to visit. It drops recordings with no videos, and those with no local MP4 files and no
     * active transfer. The JSON is rewritten only when something was removed.
     */
    public final void reloadVideoList() {
        videos = AppFileUtil.loadAllDevicesJson();
        _viewBinding.lltEmpty.setVisibility(videos.isEmpty() ? View.VISIBLE : View.GONE);
        VideoFileUtil.sortVideosByTime(videos);
        int count = videos.size();
        for (int i = count - 1; i >= 0; i--) {
            CameraVideoListBean.VideosBean bean = videos.get(i);
            if (bean.getVideoTotalCount() == 0) {
                videos.remove(i);
                continue;
            }
            if (!VideoFileUtil.hasMp4Files(bean) && !TransferTaskManager.getSharedManager().hasActiveTask(bean)) {
                videos.remove(i);
            }
        }
        // Save updated list
        if (videos.size() != count) {
            AppFileUtil.saveAllDevicesJson(videos);
        }
        adapter.notifyDataSetChanged();

    }

    /**
     * Reloads all recordings from disk, sorts them by time, and sets the id on the first one whose
     * device id, competition name and path match, ignoring case. It saves the list even when
     * nothing matched, so the file is always rewritten in sorted order. It then stamps the id on
     * every detailVideos entry and saves the device JSON.
     */
    public final void saveCompetitionIdFrom(CameraVideoListBean.VideosBean bean, String competitionId){
        List<CameraVideoListBean.VideosBean> localVideos = AppFileUtil.loadAllDevicesJson();
        VideoFileUtil.sortVideosByTime(localVideos);
        for (int i = 0; i < localVideos.size(); ++i) {
            // 按设备、赛事名和路径匹配本地赛事录像
            CameraVideoListBean.VideosBean localVideoBean = localVideos.get(i);
            if (bean.deviceId.equalsIgnoreCase(localVideoBean.deviceId)
                    && bean.competition_name.equalsIgnoreCase(localVideoBean.competition_name)
                    && bean.path.equalsIgnoreCase(localVideoBean.path)) {
                // 对应上该条赛事录像
                localVideoBean.competition_id = competitionId;
                break;
            }
        }
        // 保存该条赛事信息
        AppFileUtil.saveAllDevicesJson(localVideos);

        // 修改本地视频数据信息
        for (CameraVideoDetailListBean.VideosBean detailVideosBean : detailVideos) {
            detailVideosBean.competitionId = competitionId;
        }
        AppFileUtil.saveDeviceVideoJson(bean, detailVideos);
    }

    //更新当前赛事中对应视频的信息并保存
    public final void updateVideoDetail(CameraVideoListBean.VideosBean bean,
                                   CameraVideoDetailListBean.VideosBean detailBean,
                                   String videoId,
                                   String domainId,
                                   int videoStatus) {
        // Updates only the first entry matching by device id and link, ignoring case, then saves
        // the whole list whether or not a match was found.
        for (int i = 0; i < detailVideos.size(); ++i) {
            CameraVideoDetailListBean.VideosBean localVideoBean = detailVideos.get(i);
            if (detailBean.deviceId.equalsIgnoreCase(localVideoBean.deviceId)
                    && detailBean.link.equalsIgnoreCase(localVideoBean.link)) {

                localVideoBean.videoId = videoId;
                localVideoBean.domainId = domainId;
                localVideoBean.videoStatus = videoStatus;

                break;
            }
        }
        AppFileUtil.saveDeviceVideoJson(bean, detailVideos);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadTaskCompleted(DownloadTaskCompletedEvent event) {
        AppTrace.d("PhoneVideoFragment", "onDownloadTaskCompleted: " + event.getModel().getUrl());
        TaskModel task = event.getModel();

        // filter by type
        if (task.getType() != 0) {
            return;
        }

        // 找到对应的视频并修改为已下载
        for (CameraVideoListBean.VideosBean bean : videos) {
            if (TextUtils.isEmpty(bean.competition_id) || !bean.competition_id.equals(task.getCompetitionId())) {
                continue;
            }

            // find video list by competition id
            List<CameraVideoDetailListBean.VideosBean> localVideos = AppFileUtil.loadDeviceVideoJson(bean);
            for (CameraVideoDetailListBean.VideosBean localDetailVideoBean : localVideos) {
                if (!TextUtils.isEmpty(localDetailVideoBean.videoId) && localDetailVideoBean.videoId.equals(task.getVideoId())) {
                    if (localDetailVideoBean.downloading) {
                        localDetailVideoBean.downloading = false;
                        localDetailVideoBean.videoStatus = 4;
                        AppFileUtil.saveDeviceVideoJson(bean, localVideos);
                    }
                    break;
                }
            }
        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadTaskCompleted(UploadTaskCompletedEvent event) {
        AppTrace.d("PhoneVideoFragment", "onUploadTaskCompleted: " + event.getModel().getUrl());
        TaskModel task = event.getModel();

        // filter by type
        if (task.getType() != 0) {
            return;
        }

        // 找到对应的视频后刷新列表
        for (CameraVideoListBean.VideosBean bean : videos) {
            if (TextUtils.isEmpty(bean.competition_id) || !bean.competition_id.equals(task.getCompetitionId())) {
                continue;
            }

            // find video list by competition id
            boolean uploadCompleted = false;
            List<CameraVideoDetailListBean.VideosBean> localVideos = AppFileUtil.loadDeviceVideoJson(bean);
            for (CameraVideoDetailListBean.VideosBean localDetailVideoBean : localVideos) {
                if (!TextUtils.isEmpty(localDetailVideoBean.videoId) && localDetailVideoBean.videoId.equals(task.getVideoId())) {
                    uploadCompleted = true;
                    break;
                }
            }
            if (uploadCompleted) {
                reloadVideoList();
            }

        }


    }

    @Override
    public void onStoragePermissionGranted() {
        reloadVideoList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshVideoList(CameraFilesDownloadedEvent event) {
        AppTrace.d("PhoneVideoFragment", "refreshVideoList");

        reloadVideoList();
    }
}
