/*
 * Shows one competition's cloud videos in a two-column grid that can be filtered by category, and
 * lets the user select some of them to delete, rename, share or download to the phone. Three lists
 * share the HmVideo objects: sourceVideos holds everything from the launching intent,
 * displayedVideos is the filtered view the adapter reads by position, and selectedVideos is the
 * subset picked in select mode. Every bottom-bar action works on selectedVideos. Delete and rename
 * call the server, then patch the lists in place. Download-to-phone runs on a background thread,
 * writing local JSON records and queueing transfer tasks. Each action shows a loading view or
 * dialog first, and its result handler dismisses it on the UI thread through runOnUiThread or a
 * view post.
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

import api.ApiUtil;
import app.download.TransferTaskManager;
import com.obs.services.model.DeleteObjectsResult;
import com.xh.hotme.HotmeApplication;
import com.xh.hotme.R;
import com.xh.hotme.base.BaseActivity;
import com.xh.hotme.base.BaseVH;
import com.xh.hotme.bean.CameraVideoDetailListBean;
import com.xh.hotme.bean.CameraVideoListBean;
import com.xh.hotme.bean.HmCompetition;
import com.xh.hotme.bean.HmVideo;
import com.xh.hotme.bean.VideoNameUploadBean;
import com.xh.hotme.bluetooth.event.CameraFilesDownloadedEvent;
import com.xh.hotme.bluetooth.event.ICloudFileUpdateEvent;
import com.xh.hotme.databinding.ActivityCloudVideoListDetailBinding;
import com.xh.hotme.databinding.VideoDetailItemContentBinding;
import com.xh.hotme.live.dialog.ShareDialog;
import com.xh.hotme.utils.AppFileUtil;
import com.xh.hotme.utils.AppTrace;
import com.xh.hotme.utils.ClickGuard;
import com.xh.hotme.utils.DensityUtil;
import com.xh.hotme.utils.DialogUtil;
import com.xh.hotme.utils.GlideUtil;
import com.xh.hotme.utils.GsonUtil;
import com.xh.hotme.utils.ListUtil;
import com.xh.hotme.utils.TimeUtil;
import com.xh.hotme.utils.ToastUtil;
import com.xh.hotme.utils.VideoFileUtil;
import com.xh.hotme.widget.GridSpacingItemDecoration;

import callback.BaseApiCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;

/**
 * 比赛视频列表详情 - 视频列表
 */
public class CloudVideoListDetailActivity extends BaseActivity<ActivityCloudVideoListDetailBinding> {

    /**
     * The list the adapter and view holders index by position. applyFilter rebuilds it from
     * sourceVideos by adding the same HmVideo references, not copies, so a rename on one object
     * shows in both lists.
     */
    public final ArrayList<HmVideo> displayedVideos = new ArrayList();
    public VideoAdapter videoAdapter;
    public HmCompetition competition;
    /**
     * While true, each cell shows a select icon instead of the play icon, and a tap toggles the
     * cell in selectedVideos instead of playing it.
     */
    public boolean selectMode;//是否多选
    /**
     * 选择总的大小
     */
    public long selectedTotalSize;
    /**
     * 视频选择
     */
    public final ArrayList<HmVideo> selectedVideos = new ArrayList();

    /**
     * These values are only compared with categoryFilter, never with a video's classify code. TOP
     * stands for classify codes 2, 3 and 4, and PLAYBACK for codes 0 and 1; any other code is
     * shown only under ALL.
     */
    private static final int CATEGORY_ALL = -1;
    private static final int CATEGORY_TOP = 2;
    private static final int CATEGORY_PLAYBACK = 1;

    public int categoryFilter = CATEGORY_ALL;
    /**
     * Replaced in initView by the list parsed from the "videos" extra; it stays the unfiltered
     * source for filtering, conflict checks and category counts.
     */
    public ArrayList<HmVideo> sourceVideos = new ArrayList<>();
    public VideoNameEditDialog nameEditDialog;
    /**
     * Each delete and each rename confirm creates a fresh state object, so the callbacks always
     * write into the current operation's result.
     */
    public DeleteState deleteState = null;
    public RenameState renameState = null;
    /**
     * Set by the rename dialog's confirm callback. It is read later by checkRenameConflict and
     * uploadRename.
     */
    public String newName = null;

    /**
     * Filled from string resources at the end of initView. toggleSelectAll decides its direction
     * by comparing the label text with selectAllText, so the label must always hold one of these
     * two strings.
     */
    public String selectAllText = "";
    public String cancelSelectAllText = "";


    private void onBackClick(View v) {
        finish();
    }

    /**
     * Both top-bar entry points behave the same way: they start select mode with an empty
     * selection.
     */
    private void onSelectAllClick(View v) {
        enterSelectMode();
    }

    private void onAllSelectClick(View v) {
        enterSelectMode();
    }

    /**
     * Both controls in the select-mode header toggle between selecting every displayed video and
     * selecting none.
     */
    private void onTopSelectAllClick(View v) {
        toggleSelectAll();
    }

    private void onDelAllSelectClick(View v) {
        toggleSelectAll();
    }

    /**
     * This leaves select mode and hides both bars but keeps selectedVideos. enterSelectMode
     * empties the selection on the next entry.
     */
    private void onCloseClick(View v) {
        selectMode = false;
        viewBinding.topDel.lltDel.setVisibility(View.GONE);
        viewBinding.lltBottom.getRoot().setVisibility(View.GONE);
        videoAdapter.notifyDataSetChanged();
    }

    private void onDeleteClick(View v) {
        if (selectedVideos.isEmpty()) {
            // At least one video must be selected. Otherwise the confirm dialog opens, and its
            // confirm button calls deleteSelectedVideos through DeleteConfirmListener.
            ToastUtil.s(
                    getString(R.string.info_select_video_for_delete));
        } else {
            showConfirmDialog("", getString(R.string.title_delete_select_video),
                    getString(R.string.ok),
                    getString(R.string.cancel),
                    new DeleteConfirmListener(this));
        }
    }

    private void onShareClick(View v) {
        // Shares the first selected video. showBottomBar enables the share tab only when exactly
        // one video is selected.
        final HmVideo video = selectedVideos.get(0);
        if (TextUtils.isEmpty(video.getVideoUrl())) {
            ToastUtil.s(
                    getString(R.string.info_null_video_url_to_share));
            return;
        }
        ShareDialog dlg = new ShareDialog(this);
        // The try covers the competition-name lookup. The dialog is still shown if it throws, with
        // whatever fields were set before the exception.
        try {
            dlg.setUrl(video.getVideoUrl());
            dlg.setShareAsVideo(true);//分享为视频
            dlg.setName(video.getHmCompetition().getCompetitionName());
            dlg.setSubName(video.getVideoName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        dlg.show();
    }


    private static String tagForDelete() {
        return TAG;
    }

    /**
     * Result of one delete request. The API callback sets success and errorMessage, and
     * onDeleteFinished reads them.
     */
    public static final class DeleteState {
        public boolean success = false;
        public String errorMessage = null;
        public final List<DeleteObjectsResult.ErrorResult> errors = new ArrayList<>();
        public final List<Exception> exceptions = new ArrayList<>();
    }

    /**
     * Sends every selected videoId in one request. Success and failure both end in
     * onDeleteFinished, which hides the loading view; only success clears the selection.
     */
    public final void deleteSelectedVideos() {
        if (selectedVideos.isEmpty()) {
            return;
        }
        // The loading view shown here is dismissed in onDeleteFinished on failure, or in
        // updateAfterDelete on success.
        showLoading(getString(R.string.info_deleting));
        deleteState = new DeleteState();
        ArrayList<String> deleteVideos = new ArrayList<>();
        // Collects only the ids. For example, three selected videos become one list of three ids
        // in a single request.
        for (int i = 0; i < selectedVideos.size(); i++) {
            deleteVideos.add(selectedVideos.get(i).getVideoId());
        }
        ApiUtil.deleteCompetitionVideos(deleteVideos, new BaseApiCallback() {
            @Override
            public void onSuccess() {
                // Catching Throwable keeps an exception from the list updates inside
                // onDeleteFinished from escaping into the API callback; it is only printed.
                try {
                    deleteState.success = true;
                    onDeleteFinished();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String code, String msg) {
                // The failure path needs no try, because onDeleteFinished only posts a toast on
                // failure.
                AppTrace.d(CloudVideoListDetailActivity.this.tagForDelete(), "delete fail, code=" + code + ", msg=" + msg);
                deleteState.success = false;
                deleteState.errorMessage = msg;
                onDeleteFinished();
            }

            @Override
            public void onFinish() {

            }
        });
    }

    public final void onDeleteFinished() {
        // On failure the lists and the selection stay as they were. The loading view is dismissed
        // and the server message shown through a view post, so that UI work runs on the UI thread.
        if (!deleteState.success) {
            final String errorMessage = deleteState.errorMessage;
            viewBinding.topDel.tvDelTitle.post(() -> {
                dismissLoading();
                ToastUtil.s(errorMessage);
            });
            return;
        }
        // 过滤基础列表
        displayedVideos.removeAll(selectedVideos);
        // Both lists are pruned before selectedVideos is cleared. removeAll needs the selection
        // still filled, so this order must be kept.
        sourceVideos.removeAll(selectedVideos);
        selectedVideos.clear();
        // Recounts what is left for the update event. For example, remaining classify codes 0, 2,
        // 5 and 3 give total 4, top 2 and playback 1; code 5 counts only toward the total.
        int totalVideos = sourceVideos.size();
        int topVideos = 0;
        int playbackVideos = 0;
        for (HmVideo video : sourceVideos) {
            if (video.getVideoClassify() == 2
                    || video.getVideoClassify() == 3
                    || video.getVideoClassify() == 4) {
                topVideos++;
            } else if (video.getVideoClassify() == 0 || video.getVideoClassify() == 1) {
                playbackVideos++;
            }
        }
        // Sends the competition id with the new counts over EventBus so other screens can update
        // their numbers without reloading.
        ICloudFileUpdateEvent event = new ICloudFileUpdateEvent(competition.getCompetitionId(), totalVideos, topVideos, playbackVideos);
        EventBus.getDefault().post(event);

        // The redraw, bottom bar and finish check run on the UI thread through the same view's
        // queue.
        viewBinding.topDel.tvDelTitle.post(this::updateAfterDelete);
    }


    /**
     * Closes the screen once the competition has no videos left.
     */
    public final void updateAfterDelete() {
        // The selection is empty by now, so showBottomBar hides the bottom bar and sets the title
        // to a count of zero. displayedVideos already had the deleted items removed, so no
        // re-filter is needed.
        videoAdapter.notifyDataSetChanged();
        showBottomBar();
        dismissLoading();
        if (sourceVideos.isEmpty()) {
            finish();
        }
    }

    public final void onCategoryChanged(RadioGroup group, int checkedId) {
        // Any unknown radio id falls back to ALL.
        if (checkedId == R.id.categoryAll) {
            categoryFilter = CATEGORY_ALL;
        } else if (checkedId == R.id.categoryTop) {
            categoryFilter = CATEGORY_TOP;
        } else if (checkedId == R.id.categoryPlayback) {
            categoryFilter = CATEGORY_PLAYBACK;
        } else {
            categoryFilter = CATEGORY_ALL;
        }
        // The selection is cleared before re-filtering, because selected videos may drop out of
        // the new list and the select-all check compares sizes with displayedVideos.
        clearSelectionAndHide();
        applyFilter();

    }

    private void applyFilter() {
        // When sourceVideos is null or empty, nothing changes: displayedVideos, the empty view and
        // the grid keep their current state.
        if (ListUtil.isNotEmpty(sourceVideos)) {
            displayedVideos.clear();
            // For example, classify codes 0, 2, 4, 1 and 5 give items 1 and 2 under TOP, items 0
            // and 3 under PLAYBACK, and all five under ALL.
            for (int i = 0; i < sourceVideos.size(); i++) {
                // 过滤逻辑：按 videoClassify 分类
                if (categoryFilter == CATEGORY_ALL) {
                    displayedVideos.add(sourceVideos.get(i));
                } else if (categoryFilter == CATEGORY_TOP) {
                    if (sourceVideos.get(i).getVideoClassify() == 2
                            || sourceVideos.get(i).getVideoClassify() == 3
                            || sourceVideos.get(i).getVideoClassify() == 4) {
                        displayedVideos.add(sourceVideos.get(i));
                    }
                } else if (categoryFilter == CATEGORY_PLAYBACK) {
                    if (sourceVideos.get(i).getVideoClassify() == 1 || sourceVideos.get(i).getVideoClassify() == 0) {
                        displayedVideos.add(sourceVideos.get(i));
                    }
                }
            }

            // The empty view shows when the chosen category has no videos, even if other
            // categories do.
            if (displayedVideos.isEmpty()) {
                viewBinding.emptyView.getRoot().setVisibility(View.VISIBLE);
            } else {
                viewBinding.emptyView.getRoot().setVisibility(View.GONE);
            }
            videoAdapter.notifyDataSetChanged();
        }
    }

    private void clearSelectionAndHide() {
        clearSelection();
        selectMode = false;
        viewBinding.topDel.lltDel.setVisibility(View.GONE);
        viewBinding.lltBottom.getRoot().setVisibility(View.GONE);
        videoAdapter.notifyDataSetChanged();
    }

    /**
     * The list and the size total are reset together so that selectedTotalSize always equals the
     * sum of the selected sizes.
     */
    private void clearSelection() {
        selectedVideos.clear();
        selectedTotalSize = 0;
    }

    private void toggleSelectAll() {
        // The selection is always emptied first. If the label still reads the select-all text,
        // every displayed video is then added; if it reads the cancel text, the selection stays
        // empty.
        clearSelection();
        if (viewBinding.topDel.tvSelectAll.getText().equals(selectAllText)) {
            selectedVideos.addAll(displayedVideos);
            // Rebuilds the size total from scratch. For example, sizes 100 and 250 give 350.
            for (int j = 0; j < selectedVideos.size(); j++) {
                HmVideo selectedVideo = selectedVideos.get(j);
                selectedTotalSize = selectedTotalSize + selectedVideo.getVideoSize();
            }
        }
        videoAdapter.notifyDataSetChanged();
        updateSelectAllState();
        showBottomBar();
    }

    private void showBottomBar() {
        System.out.println("showBottom");
        // The title shows the count even when the selection is empty; an empty selection shows a
        // count of zero and hides the bottom bar.
        viewBinding.topDel.tvDelTitle.setText("选择" + selectedVideos.size() + "个视频");
        if (!selectedVideos.isEmpty()) {
            viewBinding.lltBottom.getRoot().setVisibility(View.VISIBLE);
            viewBinding.topDel.tvDelTitle.setText("选择" + selectedVideos.size() + "个视频");
            // Rename and share act on a single video, so they are enabled only when exactly one
            // video is selected. Delete and download accept any non-empty selection.
            viewBinding.lltBottom.tabRename.setEnabled(selectedVideos.size() == 1);
            viewBinding.lltBottom.tabShare.setEnabled(selectedVideos.size() == 1);
        } else {
            viewBinding.lltBottom.getRoot().setVisibility(View.GONE);
        }
        updateSelectAllState();
    }

    private void updateSelectAllState() {
        // Starts from the unselected look each time, then switches to the cancel label only when
        // every displayed video is selected.
        viewBinding.topDel.tvSelectAll.setText(selectAllText);
        viewBinding.topDel.tvSelectAll.setTextColor(getResources().getColor(R.color.orange));
        viewBinding.topDel.ivDelAllSelect.setImageResource(R.mipmap.ic_unselect1);
        // Matching sizes are taken to mean everything is selected. An empty grid never counts as
        // fully selected. For example, 4 displayed and 4 selected shows the cancel label and the
        // checked icon.
        if (!displayedVideos.isEmpty()
                && selectedVideos.size() == displayedVideos.size()) {
            viewBinding.topDel.ivDelAllSelect.setImageResource(R.mipmap.ic_select);
            viewBinding.topDel.tvSelectAll.setText(cancelSelectAllText);
            viewBinding.topDel.tvSelectAll.setTextColor(getResources().getColor(R.color.orange));
        }
    }

    private static String tagForUpdate() {
        return TAG;
    }

    /**
     * Result of one rename attempt. checkRenameConflict and uploadRename fill it, and
     * showRenameResult reads it on the UI thread.
     */
    public static final class RenameState {
        public boolean hasConflict = false;
        public boolean renameSuccess = false;
        public String renameMessage = null;
    }


    private static String tagForRename() {
        return TAG;
    }

    @Override
    public void initData() {
        // A two-column vertical staggered grid with 10dp spacing. The adapter built here is kept
        // in videoAdapter, which every refresh path uses.
        viewBinding.recycleView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        viewBinding.recycleView.addItemDecoration(new GridSpacingItemDecoration(2, DensityUtil.dip2px(10.0F), false));
        viewBinding.recycleView.setAdapter(videoAdapter = new VideoAdapter());
    }

    @Override
    public void initView() {
        // Both objects arrive as JSON strings in the "competition" and "videos" extras. The
        // competition name becomes the screen title.
        competition = GsonUtil.fromJson(getIntent().getStringExtra("competition"), HmCompetition.class);
        sourceVideos = GsonUtil.fromJsonToList(getIntent().getStringExtra("videos"), HmVideo.class);
        // If the videos extra cannot be parsed into a list, the grid starts empty.
        if (sourceVideos != null) {
            displayedVideos.addAll(sourceVideos);
        }
        viewBinding.tvTitle.setText(competition.getCompetitionName());
        //点击事件
        viewBinding.ivBack.setOnClickListener(this::onBackClick);
        viewBinding.tvSelectAll.setOnClickListener(this::onSelectAllClick);
        viewBinding.ivAllSelect.setOnClickListener(this::onAllSelectClick);
        viewBinding.topDel.tvSelectAll.setOnClickListener(this::onTopSelectAllClick);
        viewBinding.topDel.ivDelAllSelect.setOnClickListener(this::onDelAllSelectClick);
        viewBinding.topDel.ivCLose.setOnClickListener(this::onCloseClick);
        viewBinding.category.setOnCheckedChangeListener(this::onCategoryChanged);
        // The bottom bar stays hidden until something is selected. The download and upload tabs
        // are never used on this screen.
        viewBinding.lltBottom.getRoot().setVisibility(View.GONE);
        viewBinding.lltBottom.tabDownload.setVisibility(View.GONE);
        viewBinding.lltBottom.tabUpload.setVisibility(View.GONE);
        viewBinding.lltBottom.tabDelete.setOnClickListener(this::onDeleteClick);
        viewBinding.lltBottom.tabShare.setOnClickListener(this::onShareClick);
        // 重命名
        viewBinding.lltBottom.tabRename.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                AppTrace.d(CloudVideoListDetailActivity.this.tagForRename(), "重命名");
                // Rename only does something with exactly one selection; any other count makes the
                // click a no-op that is still reported as handled.
                if (selectedVideos.size() == 1) {
                    // 只能选择一项时才能重命名
                    String oldName = selectedVideos.get(0).getVideoName();
                    // The dialog and its callback are created once and reused. Each opening only
                    // refreshes the prefilled text with the current name.
                    if (nameEditDialog == null) {
                        nameEditDialog = new VideoNameEditDialog(CloudVideoListDetailActivity.this);
                        nameEditDialog.setCallback(new VideoNameEditDialog.RenameCallback() {
                                    @Override
                                    public void onConfirm(String newName) {
                                        CloudVideoListDetailActivity.this.newName = newName;
                                        // A new RenameState per confirm keeps an earlier attempt's
                                        // conflict flag from leaking into this one.
                                        renameState = new RenameState();
                                        startRename();
                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                }).onInit();
                        nameEditDialog.setTitle("重新命名");
                    }
                    nameEditDialog.setContent(oldName);
                    nameEditDialog.showOnCenter(40);
                }
                return true;
            }
        });
        //下载到手机
        viewBinding.lltBottom.tabDownloadToPhone.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                AppTrace.d(CloudVideoListDetailActivity.this.tagForDownload(), "下载到手机");
                // An empty selection gets a toast. Otherwise a confirm dialog opens, and
                // confirming starts the background download preparation.
                if (selectedVideos.isEmpty()) {
                    ToastUtil.s(getString(R.string.info_select_video_for_download));
                } else {
                    showConfirmDialog("", "下载到手机", getString(R.string.ok),
                            getString(R.string.cancel),
                            new ClickGuard.GuardedOnClickListener() {
                                @Override
                                public boolean onClicked() {
                                    startDownloadToPhone();
                                    return true;
                                }
                            });
                }
                return true;
            }
        });
        // These texts are loaded only here, so the select-mode label checks depend on initView
        // having run.
        selectAllText = getString(R.string.select_all);
        cancelSelectAllText = getString(R.string.select_all_cancel);
    }


    /**
     * Binds one grid cell from a HmVideo and handles its taps, using the activity's selection
     * lists directly.
     */
    public class VideoViewHolder extends BaseVH<HmVideo, VideoDetailItemContentBinding> {
        public VideoViewHolder(VideoDetailItemContentBinding binding) {
            super(binding);
        }

        /**
         * The select icon's state comes from whether selectedVideos contains the video at this
         * position in displayedVideos.
         */
        @Override
        public void bind(HmVideo hmVideo, int position) {
            if (hmVideo == null) {
                return;
            }
            if (selectMode) {
                binding.ivPlayIcon.setVisibility(View.GONE);
                binding.ivSelectIcon.setVisibility(View.VISIBLE);
                binding.ivSelectIcon.setBackgroundResource(R.mipmap.ic_unselect);
                if (selectedVideos.contains(displayedVideos.get(position))) {
                    binding.ivSelectIcon.setBackgroundResource(R.mipmap.ic_select);
                }
            } else {
                binding.ivPlayIcon.setVisibility(View.VISIBLE);
                binding.ivSelectIcon.setVisibility(View.GONE);
            }
            binding.tvTitle.setText(hmVideo.getVideoName());
            // A duration of zero or less is shown as the literal "0" instead of a formatted time.
            if (hmVideo.getVideoDuration() > 0) {
                binding.tvTime.setText(TimeUtil.intToTimeMin(hmVideo.getVideoDuration()));
            } else {
                binding.tvTime.setText("0");
            }
            GlideUtil.loadRoundedCorner(HotmeApplication.getAppContext(), hmVideo.getVideoImage(), binding.ivLogo, 10, R.mipmap.video_default_cover);
            // The listener keeps the position from bind time. In select mode a tap toggles the
            // video and adjusts the size total; for example, a total of 300 minus a 120-size video
            // becomes 180.
            binding.getRoot().setOnClickListener(v -> {
                if (selectMode) {
                    if (selectedVideos.contains(displayedVideos.get(position))) {
                        selectedVideos.remove(displayedVideos.get(position));
                        selectedTotalSize = selectedTotalSize - displayedVideos.get(position).getVideoSize();
                    } else {
                        selectedVideos.add(displayedVideos.get(position));
                        selectedTotalSize = selectedTotalSize + displayedVideos.get(position).getVideoSize();
                    }

                    // Only the tapped cell is redrawn. The bottom bar then refreshes the count,
                    // the enabled tabs and the select-all label.
                    videoAdapter.notifyItemChanged(position);
                    refreshBottomBar(CloudVideoListDetailActivity.this);
                } else {
                    // Outside select mode a video plays only when it has a URL and is not still
                    // uploading; otherwise a hint dialog asks the user to try later.
                    if (TextUtils.isEmpty(hmVideo.getVideoUrl()) || TransferTaskManager.getSharedManager().isVideoUploading(hmVideo)) {
                        showHintDialog(getString(R.string.info_try_it_later_for_video_uploading));
                    } else {
                        VideoPlayActivity.startPlay(CloudVideoListDetailActivity.this, hmVideo.getVideoUrl());
                    }
                }
            });
        }
    }

    /**
     * The first argument holds only the videos actually queued. For example, 3 queued, 1 already
     * downloaded and 2 not fully uploaded gives "3…" started and "3…" skipped.
     */
    public static void showDownloadStartedToast(List<HmVideo> selectedVideos, int existDownloadVideo, int notFinishedVideos) {
        String mess = String.format("%d个视频已开始下载, 其他%d个视频因为某些原因(已下载,未上传完成等)无需下载", selectedVideos.size(), existDownloadVideo + notFinishedVideos);
        ToastUtil.l(mess);
    }

    /**
     * Reads displayedVideos directly, so any change to that list must be followed by a notify
     * call.
     */
    public class VideoAdapter extends RecyclerView.Adapter<VideoViewHolder> {

        @Override
        public void onBindViewHolder(@NonNull VideoViewHolder holder, int position) {
            holder.bind(displayedVideos.get(position), position);
        }

        @NonNull
        @Override
        public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Cells are inflated with the application context rather than the activity.
            return new VideoViewHolder(VideoDetailItemContentBinding.inflate(LayoutInflater.from(HotmeApplication.getAppContext()), parent, false));
        }

        @Override
        public int getItemCount() {
            return displayedVideos.size();
        }
    }

    /**
     * The progress dialog shown here is dismissed only in showRenameResult, which every rename
     * path reaches.
     */
    public final void startRename() {
        DialogUtil.showDialog(getString(R.string.info_rename_ing));
        new Thread(CloudVideoListDetailActivity.this::checkRenameConflict).start();
    }

    /**
     * Runs on a worker thread. Any other video in sourceVideos, in any category, with the same
     * name blocks the rename.
     */
    public final void checkRenameConflict() {
        final HmVideo selected = selectedVideos.get(0);
        // The selected video is skipped by reference. For example, with names A, B and C, renaming
        // B to "A" conflicts, while renaming B to "B" does not.
        for (HmVideo hmVideo : sourceVideos) {
            if (hmVideo != selected && hmVideo.getVideoName().equals(newName)) {
                renameState.hasConflict = true;
                renameState.renameMessage = getString(R.string.info_change_name_for_the_same_name);
                break;
            }
        }
        if (!renameState.hasConflict) {
            uploadRename();
        } else {
            renameState.renameSuccess = false;
            runOnUiThread(this::showRenameResult);
        }
    }

    /**
     * Sends the selected video's id with newName. On success, the name is patched locally instead
     * of reloading the list.
     */
    public final void uploadRename() {
        HmVideo selected = selectedVideos.get(0);
        VideoNameUploadBean videoNameUploadBean = new VideoNameUploadBean();
        videoNameUploadBean.setVideoId(selected.getVideoId());
        videoNameUploadBean.setVideoName(newName);
        ApiUtil.updateCompetitionVideoName(videoNameUploadBean,new BaseApiCallback() {
            @Override
            public void onSuccess() {
                AppTrace.d(CloudVideoListDetailActivity.this.tagForUpdate(), "update success");
                selectedVideos.get(0).setVideoName(newName);
                // Matching by id updates the entry in both lists. The first match in each list
                // ends its loop.
                for (HmVideo video : displayedVideos) {
                    if (video.getVideoId().equals(selected.getVideoId())) {
                        video.setVideoName(newName);
                        break;
                    }
                }
                for (HmVideo video : sourceVideos) {
                    if (video.getVideoId().equals(selected.getVideoId())) {
                        video.setVideoName(newName);
                        break;
                    }
                }
                // The list redraw and the result toast are both posted to the UI thread;
                // renameSuccess is set before the result is posted.
                runOnUiThread(videoAdapter::notifyDataSetChanged);
                renameState.renameSuccess = true;
                runOnUiThread(CloudVideoListDetailActivity.this::showRenameResult);
            }

            @Override
            public void onFail(String code, String msg) {
                renameState.renameSuccess = false;
                renameState.renameMessage = msg;
                runOnUiThread(CloudVideoListDetailActivity.this::showRenameResult);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Either toast ends the rename flow, and the dismiss closes the progress dialog opened in
     * startRename.
     */
    public final void showRenameResult() {
        if (renameState.renameSuccess) {
            ToastUtil.s(getString(R.string.info_rename_success));
        } else {
            ToastUtil.s(renameState.renameMessage);
        }
        DialogUtil.dismissDialog();
    }

    public final void enterSelectMode() {
        // Entering select mode always starts from an empty selection and a zero size total, then
        // redraws so every cell shows its select icon.
        selectMode = true;
        selectedTotalSize = 0;
        viewBinding.topDel.tvDelTitle.setText(selectAllText);
        selectedVideos.clear();
        viewBinding.topDel.lltDel.setVisibility(View.VISIBLE);
        videoAdapter.notifyDataSetChanged();
        updateSelectAllState();
    }

    /**
     * Lets the cell click listener refresh the bar through the outer activity.
     */
    private static void refreshBottomBar(CloudVideoListDetailActivity activity) {
        activity.showBottomBar();
    }

    private static String tagForDownload() {
        return TAG;
    }


    /**
     * The loading view is dismissed by whichever result handler prepareDownloadInBackground posts.
     */
    public final void startDownloadToPhone() {
        showLoading();
        new Thread(CloudVideoListDetailActivity.this::prepareDownloadInBackground).start();
    }

    public final void prepareDownloadInBackground() {
        // Loads the locally saved list of per-device records. New records are added to this same
        // list, and it is saved back at the end.
        List<CameraVideoListBean.VideosBean> deviceVideos = AppFileUtil.loadAllDevicesJson();
        List<HmVideo> addedTasks = new ArrayList<>();
        int existDownloadVideo = 0;
        int notFinishedVideos = 0;
        CameraVideoListBean.VideosBean deviceHmVideo = null;
        List<CameraVideoDetailListBean.VideosBean> detailVideos = null;
        for (HmVideo selected : selectedVideos) {
            // Videos without a competition are skipped without being counted in either skip total.
            if (selected.getHmCompetition() == null) {
                continue;
            }
            // Only status 4 (fully uploaded, per the inline comment) can be downloaded; every
            // other status counts as not finished.
            if (selected.getVideoStatus() != 4) {
                notFinishedVideos++;
                continue;//跳过，不是已上传完成的文件
            }
            // The device record is looked up only for the first video that reaches this point.
            // Later videos reuse that record and its detail list.
            if (deviceHmVideo == null) {
                deviceHmVideo = findDeviceVideo(deviceVideos, selected);
            }
            // If no record matches, a new one is built from the video and added to the list, with
            // an empty detail list.
            if (deviceHmVideo == null) {
                deviceHmVideo = new CameraVideoListBean.VideosBean(selected);
                deviceVideos.add(deviceHmVideo);
                detailVideos = new ArrayList<>();
            } else {
                if (detailVideos == null) {
                    detailVideos = AppFileUtil.loadDeviceVideoJson(deviceHmVideo);
                }
            }
            // A video already in the detail list, by id or by name, is skipped and counted as
            // already downloaded.
            CameraVideoDetailListBean.VideosBean existDownload = findDetailVideo(detailVideos, selected);
            if (existDownload != null) {
                existDownloadVideo++;
                continue;//跳过已存在的文件
            }
            // Raises the record's counter for the video's classify code. A code outside 0 to 5
            // raises none, but the video is still queued.
            switch (selected.getVideoClassify()) {
                case 0 -> deviceHmVideo.full_video_number++;
                case 1 -> deviceHmVideo.playback_number++;
                case 2 -> deviceHmVideo.highlights_number++;
                case 3 -> deviceHmVideo.home_goals++;
                case 4 -> deviceHmVideo.away_goals++;
                case 5 -> deviceHmVideo.ai_highlights_number++;
            }
            addedTasks.add(selected);
        }
        // With nothing to queue, only the "no need to download" toast is shown. Otherwise the
        // toast gives a summary when anything was skipped, or a plain "downloading" message.
        if (addedTasks.isEmpty()) {
            runOnUiThread(this::showDownloadNotAllowed);
            return;
        } else {
            if (existDownloadVideo > 0 || notFinishedVideos > 0) {
                int existDownloadVideoFinal = existDownloadVideo;
                int notFinishedVideosFinal = notFinishedVideos;
                runOnUiThread(() -> showDownloadStartedToast(addedTasks, existDownloadVideoFinal, notFinishedVideosFinal));
            } else {
                runOnUiThread(this::showDownloadingToast);
            }
        }

        // If the transfer queue is not running, this returns before any task is queued or any JSON
        // is saved; the loading view is closed by showServerNotLaunched.
        if (!TransferTaskManager.getSharedManager().isQueueRunning()) {
            runOnUiThread(this::showServerNotLaunched);
            return;
        }
        for (HmVideo item : addedTasks) {
            // A detail entry marked as downloading is added only when the download task is
            // accepted, that is, when it is not null.
            CameraVideoDetailListBean.VideosBean downloadHmVideo = new CameraVideoDetailListBean.VideosBean(item);
            downloadHmVideo.downloading = true;
            if (TransferTaskManager.getSharedManager().addVideoDownloadTask(item) == null) {
                continue;
            }
            detailVideos.add(downloadHmVideo);
            if (!TextUtils.isEmpty(item.getVideoImage())) {
                //通知下载封面
                TransferTaskManager.getSharedManager().addVideoThumbTask(item);
            }
        }
        // Both JSON files are saved only after every task has been queued. The event then lets
        // other screens reload the local video lists.
        VideoFileUtil.sortVideosByTime(deviceVideos);
        //保存到本地
        AppFileUtil.saveAllDevicesJson(deviceVideos);
        AppFileUtil.saveDeviceVideoJson(deviceHmVideo, detailVideos);
        EventBus.getDefault().post(new CameraFilesDownloadedEvent());

        // The competition cover of the first queued video is fetched into the record's thumbnail
        // path, but only if that file is missing and an image URL exists.
        String imgPath = VideoFileUtil.getThumbPath(deviceHmVideo);
        String imgUrl = addedTasks.get(0).getHmCompetition().getCompetitionImage();
        if (!new File(imgPath).exists() && !TextUtils.isEmpty(imgUrl)) {
            //封面
            TransferTaskManager.getSharedManager().addImageTask(addedTasks.get(0), 2);
        }
        // Clears the selection, leaves select mode and closes the loading view.
        runOnUiThread(this::onDownloadDone);
    }


    /**
     * Shown when every selected video was skipped; it also closes the loading view opened in
     * startDownloadToPhone.
     */
    public final void showDownloadNotAllowed() {
        dismissLoading();
        ToastUtil.l("选中的视频因为某些原因(已下载,未上传完成等)无需下载");
    }

    public final void onDownloadDone() {
        clearSelectionAndHide();
        dismissLoading();
    }

    public final void showServerNotLaunched() {
        dismissLoading();
        ToastUtil.s(getString(R.string.info_download_server_not_lunched));
    }

    /**
     * This does not dismiss the loading view; onDownloadDone closes it later, or
     * showServerNotLaunched does.
     */
    public final void showDownloadingToast() {
        ToastUtil.s(getString(R.string.info_selected_video_downloading));
    }


    /**
     * Returns the first entry whose non-empty videoId matches, or otherwise whose non-empty name
     * matches. For example, an entry with no id but the name "Goal 1" matches a selected video
     * named "Goal 1". A null list gives null.
     */
    public final CameraVideoDetailListBean.VideosBean findDetailVideo(List<CameraVideoDetailListBean.VideosBean> detailVideos, HmVideo selected) {
        if (detailVideos == null) {
            return null;
        }
        for (CameraVideoDetailListBean.VideosBean detail : detailVideos) {
            if (!TextUtils.isEmpty(detail.videoId) && detail.videoId.equals(selected.getVideoId())) {
                return detail;
            } else if (!TextUtils.isEmpty(detail.name) && detail.name.equals(selected.getVideoName())) {
                return detail;
            }
        }
        return null;
    }

    /**
     * A record matches only when both deviceId and path equal the video's. equals is called on the
     * record's fields, so each stored record needs both fields set.
     */
    public final CameraVideoListBean.VideosBean findDeviceVideo(List<CameraVideoListBean.VideosBean> devices, HmVideo video) {
        for (CameraVideoListBean.VideosBean device : devices) {
            if (device.deviceId.equals(video.getDeviceId())
                    && device.path.equals(video.getPath())) {
                return device;
            }
        }
        return null;
    }
}
