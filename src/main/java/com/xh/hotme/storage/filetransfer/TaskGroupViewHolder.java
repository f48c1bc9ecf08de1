/*
 * Draws a group header row in the transfer list: a title with a count for one of four groups, and
 * a delete button shown only for the finished-upload and finished-download groups. The button asks
 * TransferTaskManager to delete the marked tasks in the header's direction. The button's enabled
 * state is read from the manager's marked flags each time the header is bound.
 */
package com.xh.hotme.storage.filetransfer;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;

import com.xh.hotme.base.BaseVH;
import com.xh.hotme.databinding.ListItemFileTransferGroupBinding;
import com.xh.hotme.utils.ClickGuard;

import app.download.TransferTaskManager;

public class TaskGroupViewHolder extends BaseVH<TaskModel, ListItemFileTransferGroupBinding> {

    public TaskGroupViewHolder(@NonNull ListItemFileTransferGroupBinding binding) {
        super(binding);
        // The listener reads the item field, so the button acts on whatever header model the last
        // bind stored; before any bind, or after a null bind, it does nothing.
        binding.tvDelete.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                if (item != null) {
                    TransferTaskManager.getSharedManager().deleteMarkedTasks(item.isUpload());
                }
                return true;
            }
        });
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void bind(TaskModel item, int position) {
        // item is stored before the null check, so binding null clears the model and turns the
        // delete action into a no-op.
        this.item = item;
        if (null == this.item) {
            return;
        }
        // 1: uploading, 2: upload finished, 3: downloading, 4: download finished
        switch (item.getUiType()) {
            case 1:
                // The count shown is getSize of the header model, so the header's size must hold
                // the group's task count; for example, size 3 in a uiType 1 header gives a title
                // ending in (3).
                binding.tvTitle.setText(String.format("正在上传(%d)", this.item.getSize()));
                binding.tvDelete.setVisibility(View.GONE);
                break;
            case 2:
                binding.tvTitle.setText(String.format("上传完成(%d)", this.item.getSize()));
                binding.tvDelete.setVisibility(View.VISIBLE);
                // The enabled state is set only here, so it reflects the marked uploads as of this
                // bind.
                binding.tvDelete.setEnabled(TransferTaskManager.getSharedManager().hasMarkedUploads());
                break;
            case 3:
                binding.tvTitle.setText(String.format("正在下载(%d)", this.item.getSize()));
                binding.tvDelete.setVisibility(View.GONE);
                break;
            case 4:
                binding.tvTitle.setText(String.format("下载完成(%d)", this.item.getSize()));
                binding.tvDelete.setVisibility(View.VISIBLE);
                binding.tvDelete.setEnabled(TransferTaskManager.getSharedManager().hasMarkedDownloads());
                break;
            // Any other uiType, including 0 for task rows, leaves the title and button as they
            // were.
            default:
                break;
        }
    }

}
