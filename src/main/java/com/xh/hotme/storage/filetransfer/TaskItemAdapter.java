/*
 * Adapts a flat list of TaskModel into a RecyclerView that mixes task rows and group headers,
 * using each model's uiType as the view type. Before a holder draws its model, TransferTaskManager
 * is told which holder shows which task id. Row holders pass taps back through the listener stored
 * here.
 */
package com.xh.hotme.storage.filetransfer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.xh.hotme.base.BaseVH;
import com.xh.hotme.databinding.ListItemFileTransferBinding;
import com.xh.hotme.databinding.ListItemFileTransferGroupBinding;

import java.util.List;

import app.download.TransferTaskManager;

public class TaskItemAdapter extends RecyclerView.Adapter<BaseVH<TaskModel, ? extends ViewBinding>> {
    /**
     * The list is kept by reference, not copied, so whoever changes it must notify the adapter.
     */
    public final List<TaskModel> tasks;
    public Context context;
    public OnItemClickListener itemClickListener;

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public OnItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public TaskItemAdapter(Context context, List<TaskModel> taskModelList) {
        this.context = context;
        this.tasks = taskModelList;
    }

    @Override
    public int getItemViewType(int position) {
        // uiType 0 yields a task row, and any other value yields a group header; see
        // onCreateViewHolder.
        return tasks.get(position).getUiType();
    }

    @Override
    public int getItemCount() {
        return tasks.size();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseVH<TaskModel, ? extends ViewBinding> holder, int position) {
        TaskModel task = tasks.get(position);
        // The manager's id-to-holder link is updated before bind, for header models as well as
        // task rows, since no type check happens here.
        TransferTaskManager.getSharedManager().bindViewHolder(task.getId(), holder);
        holder.bind(task, position);
    }

    @NonNull
    @Override
    public BaseVH<TaskModel, ? extends ViewBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // view type 0 is a task row, every other type is a group header
        if (viewType == 0) {
            // The row holder gets the adapter's context, which it uses to build its stop dialog.
            return new TaskItemViewHolder(context, ListItemFileTransferBinding.inflate(LayoutInflater.from(context), parent, false));
        } else {
            return new TaskGroupViewHolder(ListItemFileTransferGroupBinding.inflate(LayoutInflater.from(context), parent, false));
        }
    }
}
