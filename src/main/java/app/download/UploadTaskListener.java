/*
 * Handles the lifecycle callbacks of a FileDownloader task that is used for uploads. Each callback
 * first finds the TaskModel, taken from the view holder stored as the task's tag, or from
 * TransferTaskManager by task id when no holder is attached. For models of type 0 it reports a
 * status code to the server through ApiUtil: 1 pending, 2 paused, 3 progress, 4 completed, 5
 * error. It then rebinds the holder so the row shows the new state, and pending and completed also
 * refresh the whole upload list.
 */
package app.download;

import com.xh.hotme.HotmeApplication;
import com.xh.hotme.R;
import com.xh.hotme.base.ActivityStackManager;
import com.xh.hotme.storage.TransferListActivity;
import com.xh.hotme.storage.filetransfer.TaskItemViewHolder;
import com.xh.hotme.storage.filetransfer.TaskModel;
import com.xh.hotme.storage.filetransfer.UploadTaskCompletedEvent;
import com.xh.hotme.utils.AppTrace;
import com.xh.hotme.utils.MainHandler;
import com.xh.hotme.utils.ToastUtil;

import java.io.FileNotFoundException;

import api.ApiUtil;
import org.greenrobot.eventbus.EventBus;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;

/**
 * 上传任务回调:刷新对应的列表项,并向服务端上报上传状态
 */
public class UploadTaskListener extends FileDownloadListener {

    @Override
    public void error(BaseDownloadTask t, Throwable e) {
        AppTrace.e("VideoUploadListener", e.getLocalizedMessage());
        e.printStackTrace();
        // The tag must be a TaskItemViewHolder or null; any other tag object makes this cast throw
        // ClassCastException.
        TaskItemViewHolder holder = (TaskItemViewHolder) t.getTag();
        TaskModel model = null;
        if (holder != null) {
            model = holder.getItem();
        } else {
            model = TransferTaskManager.getSharedManager().findTaskById(t.getId());
        }
        // With no holder and no task registered under this id, there is nothing to report or
        // redraw.
        if (model == null) return;
        // A holder can be bound to a different item than this task, so a mismatched id stops the
        // callback from reporting or redrawing the wrong row.
        if (model.getId() != t.getId()) return;
        // Error is reported as status 5 with zero speed and zero bytes, so the server does not
        // receive a partial byte count.
        if (model.getType() == 0) {
            //上报失败
            ApiUtil.reportVideoUploadProgress(model.getVideoId(), model.getDomainId(),
                    5, 0d, 0, model.getObsUrl(), null);
        }
        if (holder != null) {
            holder.bind(model, holder.getBindingAdapterPosition());
        }

        // Toasts appear only while TransferListActivity is in the activity stack. They are posted
        // through MainHandler.runOnUiThread so they show on the UI thread whichever thread
        // delivered the callback.
        if (ActivityStackManager.impl.hasActivity(TransferListActivity.class)) {
            // A missing source file shows a fixed localized string, while any other failure shows
            // the exception's own localized message.
            if (e instanceof FileNotFoundException) {
                MainHandler.runOnUiThread(() -> {
                    showFileNotFoundToast();
                });
            } else {
                MainHandler.runOnUiThread(() -> {
                    showErrorToast(e);
                });
            }

        }

    }

    private static void showFileNotFoundToast() {
        ToastUtil.s(HotmeApplication.getAppContext().getString(R.string.info_file_not_exist));
    }

    private static void showErrorToast(Throwable e) {
        ToastUtil.s(e.getLocalizedMessage());
    }


    @Override
    public void paused(BaseDownloadTask t, int cur, int max) {
        TaskItemViewHolder holder = (TaskItemViewHolder) t.getTag();
        TaskModel model = null;
        if (holder != null) {
            model = holder.getItem();
        } else {
            model = TransferTaskManager.getSharedManager().findTaskById(t.getId());
        }
        if (model == null) return;
        if (model.getId() != t.getId()) return;

        // Paused is reported as status 2 with the bytes sent so far. The task speed is multiplied
        // by 1024 first, so a speed of 250 is sent as 256000.0.
        if (model.getType() == 0) {
            //上报上传速度
            ApiUtil.reportVideoUploadProgress(model.getVideoId(), model.getDomainId(),
                    2, t.getSpeed() * 1024, cur, model.getObsUrl(), null);

        }


        if (holder != null) {
            holder.bind(model, holder.getBindingAdapterPosition());
        }
    }


    @Override
    public void pending(BaseDownloadTask t, int kbPerSec, int percentage) {
        TaskItemViewHolder holder = (TaskItemViewHolder) t.getTag();
        TaskModel model = null;
        if (holder != null) {
            model = holder.getItem();
        } else {
            model = TransferTaskManager.getSharedManager().findTaskById(t.getId());
        }
        if (model == null) return;
        if (model.getId() != t.getId()) return;

        // Pending is reported as status 1 with zero speed and zero bytes, marking the upload as
        // started.
        if (model.getType() == 0) {
            //上报开始上传
            ApiUtil.reportVideoUploadProgress(model.getVideoId(), model.getDomainId(),
                    1, 0d, 0, model.getObsUrl(), null);

        }

        if (holder != null) {
            holder.bind(model, holder.getBindingAdapterPosition());
        }
        //开始上传了，也去修改全部对应的状态
        TransferTaskManager.getSharedManager().refreshUploadList();
    }

    @Override
    public void progress(BaseDownloadTask t, int cur, int max) {
        TaskItemViewHolder holder = (TaskItemViewHolder) t.getTag();
        TaskModel model = null;
        if (holder != null) {
            model = holder.getItem();
        } else {
            model = TransferTaskManager.getSharedManager().findTaskById(t.getId());
        }
        if (model == null) return;
        if (model.getId() != t.getId()) return;
        // Progress reports status 3 with the current byte count and a speed of 0, so speed reaches
        // the server only through the paused report.
        if (model.getType() == 0) {
            //上报进度
            ApiUtil.reportVideoUploadProgress(model.getVideoId(), model.getDomainId(),
                    3, 0d, cur, model.getObsUrl(), null);

        }



        if (holder != null) {
            holder.bind(model, holder.getBindingAdapterPosition());
        }
    }


    @Override
    public void completed(BaseDownloadTask t) {
        TaskItemViewHolder holder = (TaskItemViewHolder) t.getTag();
        TaskModel model = null;
        if (holder != null) {
            model = holder.getItem();
        } else {
            model = TransferTaskManager.getSharedManager().findTaskById(t.getId());
        }
        if (model == null) return;
        if (model.getId() != t.getId()) return;
        //通知服务端已经上传完成了
        switch (model.getType()) {
            // Completion reports status 4 with the model's full size rather than a byte count from
            // the callback.
            case 0:
                //上报已完成
                ApiUtil.reportVideoUploadProgress(model.getVideoId(), model.getDomainId(),
                        4, 0d, model.getSize(), model.getObsUrl(), null);

                break;
            case 1:
                //视频封面的上传
                ApiUtil.updateVideoThumbUrl(model.getCompetitionId(), model.getVideoId(), model.getObsUrl(),
                        null);
                break;
            case 2:
                //比赛封面的上传
                ApiUtil.updateCompetitionImage(model.getCompetitionId(), model.getObsUrl());
                break;
        }


        if (holder != null) {
            holder.bind(model, holder.getBindingAdapterPosition());
        }
        //上传完成了,更新一下全部的视图
        TransferTaskManager.getSharedManager().refreshUploadList();
        // The completed model is posted on the default EventBus after the list refresh, so
        // subscribers see the list already updated.
        EventBus.getDefault().post(new UploadTaskCompletedEvent(model));
    }

    @Override
    public void warn(BaseDownloadTask t) {
        TaskItemViewHolder holder = (TaskItemViewHolder) t.getTag();
        TaskModel model = null;
        if (holder != null) {
            model = holder.getItem();
        } else {
            model = TransferTaskManager.getSharedManager().findTaskById(t.getId());
        }
        if (model == null) return;
        if (model.getId() != t.getId()) return;


        if (holder != null) {
            holder.bind(model, holder.getBindingAdapterPosition());
        }
    }


}
