/*
 * Reacts to FileDownloader events for download transfers by finding the row's TaskModel and
 * rebinding its view holder. Each callback takes the holder from the transfer's tag set by
 * TransferTaskManager.bindViewHolder, or else loads the row from the store by transfer id, and it
 * stops when no row exists or the ids differ. Completion and pending also rebuild the download
 * list through the shared manager. Completion also passes .mp4 paths to MediaScanUtil and posts a
 * DownloadTaskCompletedEvent, while errors show a toast when the transfer list screen is open.
 */
package app.download;

import android.text.TextUtils;

import com.liulishuo.filedownloader.exception.FileDownloadHttpException;
import com.xh.hotme.HotmeApplication;
import com.xh.hotme.R;
import com.xh.hotme.base.ActivityStackManager;
import com.xh.hotme.storage.TransferListActivity;
import com.xh.hotme.storage.filetransfer.DownloadTaskCompletedEvent;
import com.xh.hotme.storage.filetransfer.TaskItemViewHolder;
import com.xh.hotme.storage.filetransfer.TaskModel;
import com.xh.hotme.utils.AppTrace;
import com.xh.hotme.utils.MainHandler;
import com.xh.hotme.utils.MediaScanUtil;
import com.xh.hotme.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;

public class VideoDownloadListener extends FileDownloadListener {

    /**
     * These toast helpers are posted to the UI thread by error() through MainHandler.
     */
    private static void showFileNotExistToast() {
        ToastUtil.s(HotmeApplication.getAppContext().getString(R.string.info_file_not_exist));
    }

    private static void showHttpErrorToast(Throwable e) {
        ToastUtil.s(e.getLocalizedMessage());
    }

    private static void showDownloadErrorToast(Throwable e) {
        ToastUtil.s(e.getLocalizedMessage());
    }

    @Override
    public void warn(BaseDownloadTask task) {
        // The tag is whatever bindViewHolder stored; when it is null no row is bound, so the model
        // is loaded from the store.
        TaskItemViewHolder holder = (TaskItemViewHolder) task.getTag();
        TaskModel model;

        if (holder != null) {
            model = holder.getItem();
        } else {
            model = TransferTaskManager.getSharedManager()
                    .findTaskById(task.getId());
        }

        if (model == null) {
            return;
        }

        // A holder may have been rebound to another row since its tag was set; a different id
        // means this event is not for the row it shows, so nothing is redrawn.
        if (model.getId() != task.getId())
            return;

        if (holder != null) {
            holder.bind(model, holder.getBindingAdapterPosition());
        }

        AppTrace.d("VideoDownloadListener", "warn");
    }

    @Override
    public void completed(BaseDownloadTask task) {
        TaskItemViewHolder holder = (TaskItemViewHolder) task.getTag();
        TaskModel model;

        if (holder != null) {
            model = holder.getItem();
        } else {
            model = TransferTaskManager.getSharedManager()
                    .findTaskById(task.getId());
        }

        if (model == null) {
            return;
        }

        if (model.getId() != task.getId())
            return;

        if (holder != null) {
            holder.bind(model, holder.getBindingAdapterPosition());
        }

        // The rebuild moves the finished task into the completed group and notifies the download
        // observers.
        TransferTaskManager.getSharedManager().refreshDownloadList();

        String path = task.getTargetFilePath();
        // Only paths ending in .mp4 are handed to the media scan; other files are skipped.
        if (!TextUtils.isEmpty(path) && path.endsWith(".mp4")) {
            AppTrace.d("VideoDownloadListener", "文件下载到：" + path);
            List<String> paths = new ArrayList<>();
            paths.add(path);
            MediaScanUtil.scanFiles(HotmeApplication.getAppContext(), paths);
        }

        // Posted for each completed download whose row was found, after the list rebuild.
        EventBus.getDefault().post(new DownloadTaskCompletedEvent(model));

        AppTrace.d("VideoDownloadListener", "completed");
    }

    @Override
    public void error(BaseDownloadTask task, Throwable e) {
        TaskItemViewHolder holder = (TaskItemViewHolder) task.getTag();
        TaskModel model;

        if (holder != null) {
            model = holder.getItem();
        } else {
            model = TransferTaskManager.getSharedManager()
                    .findTaskById(task.getId());
        }

        if (model == null)
            return;

        if (model.getId() != task.getId())
            return;

        if (holder != null)
            holder.bind(model, holder.getBindingAdapterPosition());

        // Errors are only shown while the transfer list screen is open
        if (ActivityStackManager.impl.hasActivity(TransferListActivity.class)) {
            if (e instanceof FileDownloadHttpException) {
                // A 404 shows the fixed file-not-exist message; other HTTP codes and non-HTTP
                // errors show the exception's localized message.
                if (((FileDownloadHttpException) e).getCode() == 404) {
                    MainHandler.runOnUiThread(VideoDownloadListener::showFileNotExistToast);

                } else {
                    MainHandler.runOnUiThread(() -> showHttpErrorToast(e));
                }
            } else {
                MainHandler.runOnUiThread(() -> showDownloadErrorToast(e));
            }
        }

        AppTrace.d("VideoDownloadListener", "error");
    }

    @Override
    public void pending(BaseDownloadTask task, int cumulativeProgress, int totalProgress) {
        TaskItemViewHolder holder = (TaskItemViewHolder) task.getTag();
        TaskModel model;

        if (holder != null) {
            model = holder.getItem();
        } else {
            model = TransferTaskManager.getSharedManager()
                    .findTaskById(task.getId());
        }

        if (model == null) {
            return;
        }

        if (model.getId() != task.getId())
            return;

        if (holder != null) {
            holder.bind(model, holder.getBindingAdapterPosition());
        }

        // The pending transfer is regrouped as not completed, and download observers are notified.
        TransferTaskManager.getSharedManager().refreshDownloadList();
        AppTrace.d("VideoDownloadListener", "pending");
    }

    @Override
    public void progress(BaseDownloadTask task, int totalProgress, int currentProgress) {
        TaskItemViewHolder holder = (TaskItemViewHolder) task.getTag();
        TaskModel model;

        if (holder != null) {
            model = holder.getItem();
        } else {
            model = TransferTaskManager.getSharedManager()
                    .findTaskById(task.getId());
        }

        if (model == null) {
            return;
        }

        if (model.getId() != task.getId())
            return;

        if (holder != null) {
            holder.bind(model, holder.getBindingAdapterPosition());
        }

        // Logs the first argument times 100 divided by the second. The catch swallows the
        // ArithmeticException thrown when the second argument is 0, so logging never breaks the
        // callback.
        try {
            AppTrace.d("VideoDownloadListener",
                    "progress:" + totalProgress * 100 / currentProgress);
        } catch (Throwable ignore) {
        }
    }

    @Override
    public void paused(BaseDownloadTask task, int total, int current) {
        TaskItemViewHolder holder = (TaskItemViewHolder) task.getTag();
        TaskModel model;

        if (holder != null) {
            model = holder.getItem();
        } else {
            model = TransferTaskManager.getSharedManager()
                    .findTaskById(task.getId());
        }

        if (model == null) {
            return;
        }

        if (model.getId() != task.getId())
            return;

        if (holder != null) {
            holder.bind(model, holder.getBindingAdapterPosition());
        }

        AppTrace.d("VideoDownloadListener", "paused");
    }
}
