/*
 * Draws one transfer task row and handles its three inputs: the play button, a tap on the row and
 * the delete checkbox. bind resets every view to a waiting look, then adjusts it by the status
 * TransferTaskManager reports for the task. The play button either starts the task through
 * prepareAndBind, which first fetches the OBS config when none is stored, or opens a dialog that
 * asks the manager to pause it. After either action the row may be rebound to show the new status.
 * The checkbox writes the mark into both the task model and the manager.
 */
package com.xh.hotme.storage.filetransfer;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;

import com.xh.hotme.HotmeApplication;
import com.xh.hotme.R;
import com.xh.hotme.base.BaseVH;
import com.xh.hotme.databinding.ListItemFileTransferBinding;
import com.xh.hotme.utils.AppTrace;
import com.xh.hotme.utils.ClickGuard;
import com.xh.hotme.utils.FileSizeUtil;
import com.xh.hotme.utils.GlideUtil;
import com.xh.hotme.utils.VideoFileUtil;
import com.xh.hotme.widget.ModalDialog;

import api.ApiUtil;

import callback.BaseApiCallback;

import com.liulishuo.filedownloader.FileDownloader;

import obs.ObsConfigStore;

import app.download.TransferTaskManager;

/**
 * Row for a single upload or download task. Its look follows the FileDownloader status for the
 * task's url and path.
 */
public class TaskItemViewHolder extends BaseVH<TaskModel, ListItemFileTransferBinding> {
    /**
     * Used for the dialog and its strings; bind takes its strings from the application context
     * instead.
     */
    public Context context;

    public TaskItemViewHolder(Context context, @NonNull ListItemFileTransferBinding binding) {
        super(binding);
        this.context = context;
        binding.ivPlay.setOnClickListener(new ClickGuard.GuardedOnClickListener() {

            @Override
            public boolean onClicked() {
                byte status = TransferTaskManager.getSharedManager().getStatus(item);
                // For these four statuses a tap starts the task; every other status, including 1
                // and those that show a percentage in bind, opens the stop dialog.
                if (status == -2 || status == -1 || status == 0 || status == 5) {
                    prepareAndBind();
                } else {
                    showCancelUploadDialog();
                }
                return true;
            }
        });

        // Tapping anywhere on the row both notifies the adapter's listener and toggles the delete
        // checkbox when it is shown.
        binding.getRoot().setOnClickListener(view -> onItemClicked(binding, view));

        binding.cbDelete.setOnCheckedChangeListener((buttonView, isChecked) -> onDeleteCheckedChanged(buttonView, isChecked));
    }

    private void onItemClicked(ListItemFileTransferBinding binding, View view) {
        // getBindingAdapter can return null once the holder is detached, so the result is checked
        // before the listener is used.
        TaskItemAdapter taskItemAdapter = (TaskItemAdapter) getBindingAdapter();
        if (taskItemAdapter != null && taskItemAdapter.getItemClickListener() != null) {
            taskItemAdapter.getItemClickListener().onItemClick(getBindingAdapterPosition());
        }

        // The checkbox is visible only for statuses -3 and 4 in bind, so taps on other rows never
        // change marks.
        if (binding.cbDelete.getVisibility() == View.VISIBLE) {
            binding.cbDelete.setChecked(!binding.cbDelete.isChecked());
        }
    }

    private void onDeleteCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The model is updated first and then the manager, so both hold the same mark; this also
        // runs when bind calls setChecked, writing back the model's own value.
        if (null != item) {
            item.setUiMarkDelete(isChecked);
            TransferTaskManager.getSharedManager().updateMarkDelete(item);
        }
    }

    private void showCancelUploadDialog() {
        ModalDialog dialog = new ModalDialog(context);
        dialog.setTitle(context.getString(R.string.dialog_cancel_upload_title));
        dialog.setMessage(context.getString(R.string.dialog_cancel_upload_message));
        dialog.setNegativeButton(context.getString(R.string.cancel), v -> {
        });
        dialog.setPositiveButton(context.getString(R.string.stop_upload), v -> {
            int ret = TransferTaskManager.getSharedManager().pause(item.getId());
            // A return of zero or less triggers an immediate rebind at the current adapter
            // position; a positive return leaves the row as drawn.
            if (ret <= 0) {
                bind(item, getBindingAdapterPosition());
            }
        });
        dialog.show();

    }

    /**
     * Every view is first reset to the waiting look because holders are reused across rows; the
     * switch then changes only what differs for the reported status, so any view a case does not
     * touch keeps its reset value.
     */
    @Override
    public void bind(TaskModel item, int position) {
        this.item = item;
        if (null == this.item) {
            return;
        }

        binding.tvTitle.setText(this.item.getVideoName());
        binding.tvTitle.setBackgroundColor(Color.TRANSPARENT);
        binding.tvSize.setText(FileSizeUtil.formatFileSize(this.item.getSize()));
        // The plain size is hidden here and shown only for statuses -3 and 4.
        binding.tvSize.setVisibility(View.GONE);
        binding.tvTransferSize.setText(FileSizeUtil.formatFileSize(this.item.getSize()));
        binding.tvCompetitionName.setText(this.item.getCompetitionName());
        binding.progressBar.setProgress(0);
        binding.tvStatus.setText(String.format("等待%s...", item.isUpload() ? HotmeApplication.getAppContext().getString(R.string.upload) : HotmeApplication.getAppContext().getString(R.string.download)));
        binding.tvStatus.setVisibility(View.VISIBLE);
        // The percentage text is filled for every row but made visible only in the cases that show
        // progress.
        binding.tvProgressPercent.setText(TransferTaskManager.getSharedManager().getDownloadProgress(item.getId()) + "%");
        binding.tvProgressPercent.setVisibility(View.GONE);
        binding.groupProgress.setVisibility(View.VISIBLE);
        binding.ivPlay.setVisibility(View.VISIBLE);
        binding.cbDelete.setVisibility(View.INVISIBLE);
        // item is already stored at this point, so the checked-change callback this may fire marks
        // the new model with its own value rather than the previous row's.
        binding.cbDelete.setChecked(item.isUiMarkDelete());

        // Upload thumbnails come from a path VideoFileUtil derives from the task, while downloads
        // load their own file path; both use corner radius 10 and the default cover.
        if (item.isUpload()) {
            GlideUtil.loadRoundedCorner(HotmeApplication.getAppContext(),
                    VideoFileUtil.getTaskThumbPath(item),
                    binding.ivLogo, 10, R.mipmap.video_default_cover);
        } else {
            GlideUtil.loadRoundedCorner(HotmeApplication.getAppContext(),
                    item.getPath(),
                    binding.ivLogo, 10, R.mipmap.video_default_cover);
        }

        byte status = TransferTaskManager.getSharedManager().getStatus(item);
        AppTrace.d("TaskItemViewHolder", "url="+item.getUrl()+", status="+status);
        switch (status) {

            // These statuses show the bar and percentage from getDownloadProgress with the pause
            // icon, and hide the status text.
            case -4:
            case 2:
            case 3:
            case 6:
                binding.tvProgressPercent.setVisibility(View.VISIBLE);
                binding.tvStatus.setVisibility(View.GONE);
                binding.progressBar.setProgress(TransferTaskManager.getSharedManager().getDownloadProgress(item.getId()));
                binding.ivPlay.setImageResource(R.mipmap.upload_pause);
                break;
            // These statuses hide the progress and play controls and show the checkbox and size;
            // this is the only case in which a row can be marked for deletion.
            case -3:
            case 4:
                binding.groupProgress.setVisibility(View.GONE);
                binding.ivPlay.setVisibility(View.INVISIBLE);
                binding.cbDelete.setVisibility(View.VISIBLE);
                binding.tvSize.setVisibility(View.VISIBLE);
                break;
            // Shows the pause text with the start icon; a tap on it then restarts the task through
            // prepareAndBind.
            case -2:
                binding.tvStatus.setText(HotmeApplication.getAppContext().getString(R.string.pause));
                binding.ivPlay.setImageResource(R.mipmap.upload_start);
                break;
            // Shows the retry text with the start icon; these statuses are also in the set that
            // restarts the task on tap.
            case -1:
            case 5:
                binding.tvStatus.setText(HotmeApplication.getAppContext().getString(R.string.retry));
                binding.ivPlay.setImageResource(R.mipmap.upload_start);
                break;
            // Status 0 changes only the status text.
            case 0:
                binding.tvStatus.setText(HotmeApplication.getAppContext().getString(R.string.wait));
                break;
            // Repeats the reset text, so status 1 looks the same as the default waiting row.
            case 1:
                binding.tvStatus.setText(String.format("等待%s...", item.isUpload() ? HotmeApplication.getAppContext().getString(R.string.upload) : HotmeApplication.getAppContext().getString(R.string.download)));
                break;
            // Unlisted statuses keep the reset waiting look.
            default:
                break;
        }

    }

    /**
     * Starts the task; fetches the OBS config first when none is stored yet.
     */
    public void prepareAndBind() {

        // With no stored OBS config, the config is requested first and the start is deferred until
        // that request succeeds.
        if (null == ObsConfigStore.getConfig()) {
            ApiUtil.getObsInfo(new BaseApiCallback() {
                @Override
                public void onFail(String code, String message) {
                    // On failure only a log line is written, so the task is not started and the
                    // row stays as drawn.
                    AppTrace.d("getObsFail: " + "code=" + code + ", message=" + message);
                }

                @Override
                public void onSuccess() {
                    // The row is rebound only when the manager reports that it started the task; a
                    // false result leaves the row unchanged.
                    if (TransferTaskManager.getSharedManager().startTaskIfNotCompleted(item)) {
                        bind(item, getBindingAdapterPosition());
                    }
                }

                @Override
                public void onFinish() {

                }
            });
        } else {
            if (TransferTaskManager.getSharedManager().startTaskIfNotCompleted(item)) {
                bind(item, getBindingAdapterPosition());
            }
        }


    }
}
