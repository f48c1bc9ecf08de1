/*
 * Keeps one shared registry of upload and download transfers. Stored TaskModel rows from TaskDao
 * are split into pending and completed groups, and each non-empty group is shown behind a header
 * row in a visible list, while running transfer objects are held in activeDownloaders. Uploads run
 * as ObsUploadTask and downloads through FileDownloader, each reporting to its own listener.
 * startQueueIfIdle must be called for stored tasks to restart: the first service-connect callback
 * restarts unfinished tasks, rebuilds both lists and notifies observers. Add and delete methods
 * change the store first, then the in-memory list, then rebuild and notify.
 */
package app.download;

import android.util.SparseArray;

import androidx.viewbinding.ViewBinding;

import com.xh.hotme.R;
import com.xh.hotme.base.BaseVH;
import com.xh.hotme.bean.CameraVideoDetailListBean;
import com.xh.hotme.bean.CameraVideoListBean;
import com.xh.hotme.bean.HmVideo;
import com.xh.hotme.storage.filetransfer.TaskModel;
import com.xh.hotme.utils.AppTrace;
import com.xh.hotme.utils.VideoFileUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadConnectListener;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.util.FileDownloadHelper;
import com.liulishuo.filedownloader.util.FileDownloadUtils;

public class TransferTaskManager {

    /**
     * Running transfer objects keyed by their own getId(). The status, byte and pause methods look
     * here first so that uploads answer from their ObsUploadTask, and any id not held here falls
     * through to FileDownloader.
     */
    private final SparseArray<BaseDownloadTask> activeDownloaders;

    private final TaskDao taskStore;

    private final List<TaskModel> pendingUploads;

    /**
     * The pending and completed groups are recomputed only by the rebuild methods. Between
     * rebuilds they hold the split from the last rebuild, which deleteMarkedTasks and the
     * hasMarked methods read.
     */
    private final List<TaskModel> completedUploads;

    /**
     * Rows handed to the UI, header models mixed in with tasks; both visible lists are emptied
     * when the service disconnects.
     */
    private final List<TaskModel> uploadVisibleTasks;

    private final List<TaskModel> downloadVisibleTasks;

    /**
     * The four header models are reused across rebuilds. They differ only in UI type 1 to 4 and
     * the upload flag, and each one's size is set to the row count of its group.
     */
    private final TaskModel pendingUploadHeader;

    private final TaskModel pendingDownloadHeader;

    private final TaskModel completedUploadHeader;

    private final List<TaskModel> pendingDownloads;

    /**
     * downloadTasks and uploadTasks are read from the store only in the constructor; after that
     * the add and delete methods keep them in step with the store by hand.
     */
    private final List<TaskModel> downloadTasks;

    private final List<TaskModel> completedDownloads;

    private final List<TaskModel> uploadTasks;

    private final FileDownloadListener downloadListener;

    /**
     * Weak references, so registering does not keep an observer alive. Cleared entries are skipped
     * while notifying and are pruned only by removeObserver.
     */
    private final List<WeakReference<TaskListener>> observers;

    private final FileDownloadListener uploadListener;

    private static final String TAG = "f";

    /**
     * The one service-connect listener currently registered, or null after release.
     */
    private FileDownloadConnectListener queueListener;

    private final TaskModel completedDownloadHeader;

    /**
     * Set by the first connected() callback and never reset, so stored tasks are restarted at most
     * once in the singleton's life.
     */
    private boolean loaded = false;

    /**
     * Runs only through SingletonHolder; loads the stored lists once and builds the four header
     * models.
     */
    private TransferTaskManager() {
        this.taskStore = new TaskDao(FileDownloadHelper.getAppContext());
        this.uploadTasks = this.taskStore.findUploadedTasks();
        this.downloadTasks = this.taskStore.findPendingUploads();
        this.uploadVisibleTasks = new ArrayList<>();
        this.downloadVisibleTasks = new ArrayList<>();
        this.completedDownloads = new ArrayList<>();
        this.pendingDownloads = new ArrayList<>();
        this.completedUploads = new ArrayList<>();
        this.pendingUploads = new ArrayList<>();
        this.activeDownloaders = new SparseArray<>();
        this.uploadListener = new UploadTaskListener();
        this.downloadListener = new VideoDownloadListener();
        this.observers = new ArrayList<>();
        this.completedUploadHeader = new TaskModel();
        this.completedUploadHeader.setUiType(2);
        this.completedUploadHeader.setUpload(true);
        
        this.pendingUploadHeader = new TaskModel();
        this.pendingUploadHeader.setUiType(1);
        this.pendingUploadHeader.setUpload(true);

        this.pendingDownloadHeader = new TaskModel();
        this.pendingDownloadHeader.setUiType(3);
        this.pendingDownloadHeader.setUpload(false);

        this.completedDownloadHeader = new TaskModel();
        this.completedDownloadHeader.setUiType(4);
        this.completedDownloadHeader.setUpload(false);
    }

    public static TransferTaskManager getSharedManager() {
        return TransferTaskManager.SingletonHolder.getInstance();
    }

    /**
     * Attaches the view holder as the running transfer's tag, which VideoDownloadListener reads
     * back to rebind that row; nothing happens when no transfer with this id is held.
     */
    public void bindViewHolder(int taskId, BaseVH<TaskModel, ? extends ViewBinding> holder) {
        BaseDownloadTask downloader = this.activeDownloaders.get(taskId);
        if (downloader == null) {
            return;
        }
        downloader.setTag(holder);
    }

    /**
     * Starts only when the current status is not -3 and returns startTask's result; a completed
     * task gives false.
     */
    public boolean startTaskIfNotCompleted(TaskModel task) {
        if (!isCompletedStatus(this.getDownloadStatus(task.getId()))) {
            return this.startTask(task);
        } else {
            return false;
        }
    }

    /**
     * Reuses a held transfer when there is one. Otherwise it builds an ObsUploadTask from the
     * task's url and key for uploads, or a FileDownloader task for downloads, both set to the
     * task's path, up to 100 progress callbacks and the matching listener. Any exception is
     * printed and reported as false.
     */
    private boolean startTask(TaskModel task) {
        if (task == null)
            return false;
        BaseDownloadTask downloader;
        try {
            downloader = activeDownloaders.get(task.getId());
            if (downloader == null) {
                downloader = (task.isUpload() ? new ObsUploadTask(task.getUrl(), task.getKey())
                        : FileDownloader.getImpl().create(task.getUrl())).setPath(task.getPath())
                        .setCallbackProgressTimes(100)
                        .setListener(task.isUpload() ? uploadListener : downloadListener);

                // Kept so that later calls with this id find and reuse it instead of creating
                // another.
                activeDownloaders.put(downloader.getId(), downloader);
            } else {
                // If a downloader already exists and reuse() is false, it is left alone and the call
                // reports that nothing started.
                if (!downloader.reuse())
                    return false;
            }
            downloader.start();
            // A successful start clears any delete mark left on the row.
            task.setUiMarkDelete(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Upload transfers report their own byte counts; any other id is answered from
     * FileDownloader's records. getTotalBytes below works the same way.
     */
    public long getDownloadedBytes(int downloadId) {
        BaseDownloadTask upload = activeDownloaders.get(downloadId);
        if (upload instanceof ObsUploadTask) return upload.getLargeFileSoFarBytes();
        return FileDownloader.getImpl().getSoFar(downloadId);
    }

    public long getTotalBytes(int downloadId) {
        BaseDownloadTask upload = activeDownloaders.get(downloadId);
        if (upload instanceof ObsUploadTask) return upload.getLargeFileTotalBytes();
        return FileDownloader.getImpl().getTotal(downloadId);
    }

    public boolean isQueueRunning() {
        return FileDownloader.getImpl().isServiceConnected();
    }

    /**
     * Uploads report status from their ObsUploadTask; every other id uses FileDownloader's
     * getStatusIgnoreCompleted.
     */
    public int getDownloadStatus(int downloadId) {
        BaseDownloadTask upload = activeDownloaders.get(downloadId);
        if (upload instanceof ObsUploadTask) return upload.getStatus();
        return FileDownloader.getImpl().getStatusIgnoreCompleted(downloadId);
    }

    /** A row's status: an upload's from its upload task, a download's from FileDownloader. */
    public byte getStatus(TaskModel task) {
        if (task.isUpload()) return (byte) getDownloadStatus(task.getId());
        return FileDownloader.getImpl().getStatus(task.getUrl(), task.getPath());
    }

    /** Pauses the task's transfer, an upload's or a download's; more than 0 when one was running. */
    public int pause(int id) {
        BaseDownloadTask upload = activeDownloaders.get(id);
        if (upload instanceof ObsUploadTask) return upload.pause() ? 1 : 0;
        return FileDownloader.getImpl().pause(id);
    }

    /**
     * -3 (FileDownloader's completed) is the only status treated as completed. The rebuild methods
     * put such tasks into the completed group.
     */
    public boolean isCompletedStatus(int status) {
        return status == -3;
    }

    public boolean isTaskCompleted(TaskModel task) {
        return this.isCompletedStatus(this.getDownloadStatus(task.getId()));
    }

    /**
     * True only for a stored upload of this video id that is not completed yet; downloads and
     * unknown videos give false.
     */
    public boolean isVideoUploading(HmVideo video) {
        TaskModel task = this.taskStore.findByVideoId(video.getVideoId());
        if (task == null)
            return false;
        if (task.isUpload() && !isTaskCompleted(task))
            return true;
        return false;
    }

    /**
     * The id is generated from the local path used as both url and path, the same formula
     * addVideoUploadTask uses, so it finds the row that method stored.
     */
    public boolean isUploadCompleted(CameraVideoDetailListBean.VideosBean video) {
        int id = FileDownloadUtils.generateId(video.path, video.path);
        TaskModel task = this.taskStore.findById(id);
        if (task == null)
            return false;
        if (task.isUpload() && this.isTaskCompleted(task))
            return true;
        return false;
    }

    /**
     * True as soon as any stored task under the video's directory path is not completed; an empty
     * result gives false.
     */
    public boolean hasActiveTask(CameraVideoListBean.VideosBean video) {
        String dirPath = VideoFileUtil.getVideoDirPath(video);
        List<TaskModel> tasks = this.taskStore.findPendingUploadsByPathPrefix(dirPath);
        for (TaskModel t : tasks) {
            if (!this.isTaskCompleted(t))
                return true;
        }
        return false;
    }

    /**
     * Integer percent, rounded down: 250 of 1000 bytes gives 250*100/1000 = 25. A total of 0 or
     * less gives 0 and avoids a division by zero.
     */
    public int getDownloadProgress(int downloadId) {
        return this.getTotalBytes(downloadId) <= 0L ? 0
                : (int) (this.getDownloadedBytes(downloadId) * 100L / this.getTotalBytes(downloadId));
    }

    /**
     * Under the manager's lock, finds or inserts the stored row for this video; its id comes from
     * the video url and the local file path. Only a new row is added to downloadTasks, followed by
     * a rebuild and a notice to download observers. A new transfer is created and started either
     * way, and the method returns null only when the insert fails.
     */
    public TaskModel addVideoDownloadTask(HmVideo video) {
        synchronized (this) {
            String filePath = VideoFileUtil.getVideoFilePath(video);
            int id = FileDownloadUtils.generateId(video.getVideoUrl(), filePath);
            TaskModel task = taskStore.findById(id);
            if (task == null) {
                task = taskStore.insertVideoTask(video, 0);
                if (task == null) {
                    AppTrace.e(TAG, String.format("addTask: failed to add task for video path: %s", filePath));
                    return null;
                }
                downloadTasks.add(task);
                rebuildDownloadList();
                notifyObservers(false);
            }

            // One shared listener serves every download, so its callbacks find the row through the
            // holder tag or the transfer id rather than through this object.
            BaseDownloadTask downloader = FileDownloader.getImpl().create(video.getVideoUrl())
                    .setPath(filePath).setCallbackProgressTimes(100).setListener(downloadListener);
            downloader.start();
            activeDownloaders.put(downloader.getId(), downloader);
            return task;
        }
    }

    public TaskModel addVideoThumbTask(HmVideo video) {
        return addImageTask(video, 1);
    }

    public TaskModel addImageTask(HmVideo video, int type) {
        synchronized (this) {
            String filePath;

            // Type 1 takes the video's thumbnail image path and url; any other value takes the
            // competition image. The type is also stored with an inserted row.
            if (type == 1)
                filePath = VideoFileUtil.getVideoImagePath(video);
            else
                filePath = VideoFileUtil.getCompetitionImagePath(video);

            String url;
            if (type == 1)
                url = video.getVideoImage();
            else
                url = video.getHmCompetition().getCompetitionImage();

            int id = FileDownloadUtils.generateId(url, filePath);
            TaskModel task = taskStore.findById(id);
            if (task == null) {
                task = taskStore.insertVideoTask(video, type);
                if (task == null) {
                    AppTrace.e(TAG, String.format("addThumbTask: failed to add task for type(%d), url: %s", type, url));
                    return null;
                }
                downloadTasks.add(task);
                rebuildDownloadList();
                notifyObservers(false);
            }

            BaseDownloadTask downloader = FileDownloader.getImpl().create(url).setPath(filePath)
                    .setCallbackProgressTimes(100).setListener(downloadListener);
            downloader.start();
            activeDownloaders.put(downloader.getId(), downloader);
            return task;
        }
    }

    /**
     * Finds or inserts the upload row keyed by the local path. An existing row whose video id or
     * domain id differs is rewritten in the store so it follows the current video. The remote key
     * is deviceId/link, e.g. device "d1" and link "v.mp4" give "d1/v.mp4".
     */
    public synchronized TaskModel addVideoUploadTask(CameraVideoDetailListBean.VideosBean video, String filePath) {
        int id = FileDownloadUtils.generateId(video.path, video.path);
        TaskModel task = taskStore.findById(id);
        if (task == null) {
            task = taskStore.insertDetailTask(video, filePath, 0);
            if (task == null) {
                AppTrace.e(TAG, String.format("addTask: failed to add task for video path: %s", video.path));
                return null;
            }
            uploadTasks.add(task);
            rebuildUploadList();
            notifyObservers(true);
        } else {
            if (!video.videoId.equals(task.getVideoId()) || !video.getDomainId().equals(task.getDomainId())) {
                task.setVideoId(video.videoId);
                task.setDomainId(video.getDomainId());
                taskStore.updateTask(task);
            }
        }

        BaseDownloadTask downloader = new ObsUploadTask(video.path, video.deviceId + "/" + video.link)
                .setPath(video.path)
                .setCallbackProgressTimes(100)
                .setListener(uploadListener);
        downloader.start();
        activeDownloaders.put(downloader.getId(), downloader);
        return task;
    }

    /**
     * Works on a copy of the video that describes its thumbnail: thumbPath and size, link set to
     * the thumb name, and the display name suffixed with the localized thumbnail label. The row id
     * comes from thumbPath alone, key goes to insertDetailTask with type 1, and the upload targets
     * deviceId/thumb of the original video.
     */
    public synchronized TaskModel addThumbUploadTask(CameraVideoDetailListBean.VideosBean video, String key, String thumbPath, long size) {
        CameraVideoDetailListBean.VideosBean thumb = new CameraVideoDetailListBean.VideosBean(video);
        thumb.path = thumbPath;
        thumb.size = size;
        thumb.link = thumb.thumb;
        thumb.name = String.format("%s (%s)", thumb.name, FileDownloadHelper.getAppContext().getString(R.string.thumbnail));
        int id = FileDownloadUtils.generateId(thumbPath, thumbPath);
        TaskModel task = taskStore.findById(id);
        if (task == null) {
            task = taskStore.insertDetailTask(thumb, key, 1);
            if (task == null) {
                AppTrace.e(TAG, String.format("addThumbTask: failed to add task for thumb path: %s", thumbPath));
                return null;
            }
            uploadTasks.add(task);
            rebuildUploadList();
            notifyObservers(true);
        } else {
            if (!video.videoId.equals(task.getVideoId()) || !video.getDomainId().equals(task.getDomainId())) {
                task.setVideoId(video.videoId);
                task.setDomainId(video.getDomainId());
                taskStore.updateTask(task);
            }
        }

        BaseDownloadTask downloader = new ObsUploadTask(thumbPath, video.deviceId + "/" + video.thumb)
                .setPath(thumbPath)
                .setCallbackProgressTimes(100)
                .setListener(uploadListener);
        downloader.start();
        activeDownloaders.put(downloader.getId(), downloader);

        return task;
    }

    public synchronized TaskModel addCameraThumbTask(CameraVideoListBean.VideosBean video, String thumbPath, long size) {
        CameraVideoListBean.VideosBean thumb = new CameraVideoListBean.VideosBean(video);
        // link must be built before path is overwritten. With path "A" and thumb "t.jpg", link
        // becomes "A/t.jpg", which is also copied into thumb, so the remote key below is deviceId
        // + "/A/t.jpg".
        thumb.link = thumb.path + "/" + thumb.thumb;
        thumb.path = thumbPath;
        thumb.thumb = thumb.link;

        int id = FileDownloadUtils.generateId(thumbPath, thumbPath);
        TaskModel task = taskStore.findById(id);
        // Unlike the detail-list methods, an existing row is not updated here; only a new row
        // triggers a rebuild and a notice.
        if (task == null) {
            task = taskStore.insertThumbnailTask(thumb, size);
            if (task == null) {
                AppTrace.e(TAG, String.format("addThumbTask: failed to add task for thumb path: %s", thumbPath));
                return null;
            }
            uploadTasks.add(task);
            rebuildUploadList();
            notifyObservers(true);
        }

        BaseDownloadTask downloader = new ObsUploadTask(thumbPath, video.deviceId + "/" + thumb.thumb)
                .setPath(thumbPath)
                .setCallbackProgressTimes(100)
                .setListener(uploadListener);
        downloader.start();
        activeDownloaders.put(downloader.getId(), downloader);

        return task;
    }

    /**
     * Binds FileDownloader's service and registers the connect listener only while it is not
     * connected.
     */
    public void startQueueIfIdle() {
        if (!this.isQueueRunning()) {
            FileDownloader.getImpl().bindService();
            registerQueueListener();
        }
    }

    /**
     * Drops the connect listener and every held transfer reference. loaded stays true, so a later
     * startQueueIfIdle does not restart stored tasks again.
     */
    public void release() {
        unregisterQueueListener();
        clearDownloaders();
    }

    /**
     * Rebuilds the groups, then notifies only the download observers; refreshUploadList below does
     * the same for uploads.
     */
    public synchronized void refreshDownloadList() {
        this.rebuildDownloadList();
        this.notifyObservers(false);
    }

    public synchronized void refreshUploadList() {
        this.rebuildUploadList();
        this.notifyObservers(true);
    }

    /**
     * Duplicates are not checked, so an observer added twice is notified twice.
     */
    public void addObserver(TaskListener observer) {
        this.observers.add(new WeakReference<>(observer));
    }

    /**
     * Removes any earlier listener first, so connect callbacks are not delivered twice.
     */
    private void registerQueueListener() {
        if (queueListener != null)
            FileDownloader.getImpl().removeServiceConnectListener(queueListener);

        queueListener = new FileDownloadConnectListener() {
            @Override
            public void connected() {
                // Only the first callback restarts the stored tasks
                if (!loaded) {
                    // Every stored task whose FileDownloader status is not -3 is started again,
                    // uploads included; completed ones are left alone.
                    for (TaskModel t : uploadTasks) {
                        if (FileDownloader.getImpl().getStatusIgnoreCompleted(t.getId()) != -3)
                            TransferTaskManager.this.startTask(t);
                    }
                    for (TaskModel t : downloadTasks) {
                        if (FileDownloader.getImpl().getStatusIgnoreCompleted(t.getId()) != -3)
                            TransferTaskManager.this.startTask(t);
                    }
                    loaded = true;
                    // Lists are rebuilt after the restarts so the groups reflect the new statuses;
                    // then every observer, upload and download alike, gets a notice.
                    rebuildAllLists();
                    notifyAllObservers();
                }
            }

            @Override
            public void disconnected() {
                // Only the visible lists are emptied and the stored tasks are kept. Because
                // connected() rebuilds only on its first call, the visible lists fill again only
                // through later refresh, add or delete calls.
                clearVisibleLists();
                notifyAllObservers();
            }
        };

        FileDownloader.getImpl().addServiceConnectListener(queueListener);
    }

    private void unregisterQueueListener() {
        FileDownloader.getImpl().removeServiceConnectListener(queueListener);
        queueListener = null;
    }

    /**
     * position indexes the visible list, header rows included; a header, or any row whose UI type
     * is not 0, is refused.
     */
    public synchronized boolean deleteUploadItem(int position) {
        if (position >= 0 && position < uploadVisibleTasks.size()) {
            TaskModel task = uploadVisibleTasks.get(position);
            if (task.getUiType() != 0)
                return false;

            // The status comes from getDownloadStatus, so an upload answers from its
            // ObsUploadTask. pause() in the condition below runs only when none of the listed
            // statuses matched, and it pauses a running transfer even if the deletion then fails.
            int status = getDownloadStatus(task.getId());
            // Deletion is allowed only for statuses -3 (a finished upload), -2, -1, 0 and 5, or when
            // pause() for the id is positive. Otherwise nothing changes.
            if ((status == -3 || status == -2 || status == -1 || status == 0 || status == 5 || pause(task.getId()) > 0)) {
                // The store row is removed first and the in-memory list is touched only when that
                // succeeds; true needs both to succeed.
                if (taskStore.deleteById(task.getId()) && removeFromList(task)) {
                    rebuildUploadList();
                    notifyObservers(true);
                    return true;
                }
            }
        }
        return false;
    }

    public synchronized boolean deleteDownloadItem(int position) {
        if (position >= 0 && position < downloadVisibleTasks.size()) {
            TaskModel task = downloadVisibleTasks.get(position);
            if (task.getUiType() != 0)
                return false;

            int status = FileDownloader.getImpl().getStatusIgnoreCompleted(task.getId());
            // Same flow as deleteUploadItem, but the status comes straight from
            // getStatusIgnoreCompleted and -3 is not among the accepted values.
            if ((status == -2 || status == -1 || status == 0 || status == 5 || pause(task.getId()) > 0)) {
                if (taskStore.deleteById(task.getId()) && removeFromList(task)) {
                    rebuildDownloadList();
                    notifyObservers(false);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Deletes every marked row in the completed group from the last rebuild. Because the loop runs
     * over that group while removeFromList edits the stored list, the list being looped over is
     * never changed. A rebuild and notice happen only when at least one row was deleted, and the
     * count is returned.
     */
    public synchronized int deleteMarkedTasks(boolean isUpload) {
        int successCount = 0;
        for (TaskModel task : (isUpload ? completedUploads : completedDownloads)) {
            if (task.isUiMarkDelete()) {
                if (taskStore.deleteById(task.getId()) && removeFromList(task))
                    successCount++;
            }
        }

        if (successCount > 0) {
            if (isUpload) rebuildUploadList(); else rebuildDownloadList();
            notifyObservers(isUpload);
        }
        return successCount;
    }

    /**
     * Removes the first stored task with the same id from the list for the task's direction;
     * returns false when none matches.
     */
    private boolean removeFromList(TaskModel task) {
        int i, count;
        if (task.isUpload()) {
            for (i = 0, count = uploadTasks.size(); i < count; i++) {
                if (uploadTasks.get(i).getId() == task.getId()) {
                    uploadTasks.remove(i); return true;
                }
            }
        } else {
            for (i = 0, count = downloadTasks.size(); i < count; i++) {
                if (downloadTasks.get(i).getId() == task.getId()) {
                    downloadTasks.remove(i); return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the live list, not a copy, so later adds, deletes and rebuilds show through; the
     * other three getters work the same way.
     */
    public List<TaskModel> getUploadTaskList() {
        return uploadTasks;
    }

    public List<TaskModel> getDownloadTaskList() {
        return downloadTasks;
    }

    public List<TaskModel> getUploadVisibleList() {
        return uploadVisibleTasks;
    }

    public List<TaskModel> getDownloadVisibleList() {
        return downloadVisibleTasks;
    }

    /**
     * Carries the row's delete mark over to the stored task of the same id; observers refresh, so
     * the group header's delete button follows the marks.
     */
    public synchronized void updateMarkDelete(TaskModel item) {
        for (TaskModel task : item.isUpload() ? uploadTasks : downloadTasks) {
            if (task.getId() == item.getId()) {
                task.setUiMarkDelete(item.isUiMarkDelete());
            }
        }
        notifyObservers(item.isUpload());
    }

    /**
     * Looks only at the completed group from the last rebuild; marks on pending rows are not
     * counted. hasMarkedUploads works the same way.
     */
    public boolean hasMarkedDownloads() {
        for (TaskModel task : completedDownloads) {
            if (task.isUiMarkDelete()) {
                return true;
            }
        }
        return false;
    }

    public boolean hasMarkedUploads() {
        for (TaskModel task : completedUploads) {
            if (task.isUiMarkDelete()) {
                return true;
            }
        }
        return false;
    }

    // Visible list: each non-empty group is preceded by its header row
    private void rebuildDownloadList() {
        // Header sizes are reset first, so a header left out for an empty group carries 0. With 2
        // pending and 3 completed tasks the result is: pending header (size 2), the 2 tasks,
        // completed header (size 3), the 3 tasks, 7 rows in all.
        downloadVisibleTasks.clear();
        completedDownloadHeader.setSize(0L);
        pendingDownloadHeader.setSize(0L);
        completedDownloads.clear();
        pendingDownloads.clear();

        // Status is checked per task at rebuild time, so a task that finishes later changes group
        // only on the next rebuild.
        for (TaskModel task : downloadTasks) {
            if (isTaskCompleted(task)) {
                completedDownloads.add(task);
            } else {
                pendingDownloads.add(task);
            }
        }

        if (!pendingDownloads.isEmpty()) {
            pendingDownloadHeader.setSize(pendingDownloads.size());
            downloadVisibleTasks.add(pendingDownloadHeader);
            downloadVisibleTasks.addAll(pendingDownloads);
        }

        if (!completedDownloads.isEmpty()) {
            completedDownloadHeader.setSize(completedDownloads.size());
            downloadVisibleTasks.add(completedDownloadHeader);
            downloadVisibleTasks.addAll(completedDownloads);
        }
    }

    /**
     * Same layout as rebuildDownloadList for the upload groups. An upload whose ObsUploadTask is
     * no longer held takes its status from FileDownloader through getDownloadStatus.
     */
    private void rebuildUploadList() {
        uploadVisibleTasks.clear();
        completedUploadHeader.setSize(0L);
        pendingUploadHeader.setSize(0L);
        completedUploads.clear();
        pendingUploads.clear();

        for (TaskModel task : uploadTasks) {
            if (isTaskCompleted(task)) {
                completedUploads.add(task);
            } else {
                pendingUploads.add(task);
            }
        }

        if (!pendingUploads.isEmpty()) {
            pendingUploadHeader.setSize(pendingUploads.size());
            uploadVisibleTasks.add(pendingUploadHeader);
            uploadVisibleTasks.addAll(pendingUploads);
        }

        if (!completedUploads.isEmpty()) {
            completedUploadHeader.setSize(completedUploads.size());
            uploadVisibleTasks.add(completedUploadHeader);
            uploadVisibleTasks.addAll(completedUploads);
        }
    }

    public TaskModel findTaskById(int taskId) {
        return this.taskStore.findById(taskId);
    }

    /**
     * Only forgets the references; the transfers themselves are not paused here.
     */
    public void clearDownloaders() {
        activeDownloaders.clear();
    }

    private void rebuildAllLists() {
        this.rebuildDownloadList();
        this.rebuildUploadList();
    }

    private void clearVisibleLists() {
        this.uploadVisibleTasks.clear();
        this.downloadVisibleTasks.clear();
    }

    /**
     * Picks observers whose isCancelled() equals the flag: with true, those returning true get
     * onFinish; with false, the others do.
     */
    private void notifyObservers(boolean isUploadNotify) {
        for (WeakReference<TaskListener> obRef : observers) {
            if (obRef.get() == null)
                continue;

            if (obRef.get().isCancelled() == isUploadNotify) {
                obRef.get().onFinish();
            }
        }
    }

    /**
     * Every live observer gets onFinish, whatever isCancelled() returns.
     */
    private void notifyAllObservers() {
        for (WeakReference<TaskListener> obRef : observers) {
            if (obRef.get() == null) continue;
            obRef.get().onFinish();
        }
    }

    /**
     * Signals only the completed group's header row, through onProgress with its position, and
     * only when that header is in the visible list; the task's own row is not signalled. For a
     * visible upload list [pending header, p1, completed header, c1], the position is 2.
     */
    public void notifyTaskChanged(TaskModel task) {
        if (task.isUpload()) {
            int pos = uploadVisibleTasks.indexOf(completedUploadHeader);
            if (pos != -1) {
                notifyItemChanged(true, pos);
            }
        } else {
            int pos = downloadVisibleTasks.indexOf(completedDownloadHeader);
            if (pos != -1) {
                notifyItemChanged(false, pos);
            }
        }
    }

    private void notifyItemChanged(boolean isUpload, int position) {
        for (WeakReference<TaskListener> obRef : observers) {
            if (obRef.get() == null)
                continue;

            if (obRef.get().isCancelled() == isUpload) {
                obRef.get().onProgress(position);
            }
        }
    }

    /**
     * Walks backwards so a removal does not shift entries still to visit. It also prunes cleared
     * references and removes every entry that holds this observer.
     */
    public void removeObserver(TaskListener observer) {
        int i;
        WeakReference<TaskListener> ref;
        for (i = observers.size() - 1; i >= 0; i--) {
            ref = observers.get(i);
            if (ref.get() == null) {
                observers.remove(i);
            } else if (ref.get() == observer) {
                observers.remove(i);
            }
        }
    }

    /**
     * Holder idiom: INSTANCE is created when this class is first initialized, on the first
     * getSharedManager() call, and JVM class initialization makes that happen once, even across
     * threads.
     */
    static final class SingletonHolder {
        private static final TransferTaskManager INSTANCE = new TransferTaskManager();

        static final TransferTaskManager getInstance() {
            return SingletonHolder.INSTANCE;
        }
    }
}
