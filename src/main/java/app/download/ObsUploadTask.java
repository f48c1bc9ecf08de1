/*
 * Uploads a local file to the configured object storage on a worker thread while exposing
 * FileDownloader's task interface, so transfer code can drive an upload like a download. start()
 * marks the task pending and spawns a thread running upload(), which builds an ObsClient from
 * ObsConfigStore, puts the object, and moves status through progress to completed, or to paused or
 * error when anything throws. Volatile fields share status, byte counts, the error and the live
 * client between that thread, callers of pause and main-thread callbacks. Finish listeners run
 * last, on the worker thread, after the client is closed.
 */
package app.download;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.obs.services.ObsClient;
import com.obs.services.ObsConfiguration;
import com.obs.services.model.PutObjectRequest;
import com.xh.hotme.bean.GetObsInfoResultBean;
import com.xh.hotme.utils.MainHandler;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import obs.ObsConfigStore;

/**
 * The upload direction of a transfer task: puts a local file into the cloud object storage
 * (ObsConfigStore's bucket) under its object key, reporting to the task's listener (an
 * UploadTaskListener) as FileDownloader reports a download: pending, progress, then completed,
 * paused or error, on the main thread. The task id is FileDownloader's id of (file, file), as the
 * upload records are keyed.
 */
public class ObsUploadTask implements BaseDownloadTask {

    /**
     * Source file and the only input to getId; setPath changes path but never this, so the id
     * stays fixed.
     */
    private final String filePath;
    private final String key;
    private String path;
    private FileDownloadListener listener;
    private Object tag;
    private final Map<Integer, Object> tags = new HashMap<>();
    private final List<FinishListener> finishListeners = new ArrayList<>();
    /**
     * Number of progress reports wanted per upload; upload() turns it into a byte interval.
     */
    private int callbackProgressTimes = 100;
    private int callbackProgressMinInterval = DEFAULT_CALLBACK_PROGRESS_MIN_INTERVAL_MILLIS;
    /**
     * Written by the worker thread and read by callers, hence volatile; isRunning treats pending
     * and progress as running.
     */
    private volatile byte status = FileDownloadStatus.INVALID_STATUS;
    private volatile long soFar;
    private volatile long total;
    private volatile Throwable ex;
    /**
     * Non-null only while an upload is in flight; pause closes it from another thread to abort the
     * blocking put.
     */
    private volatile ObsClient client;
    /**
     * Tells the catch block in upload() whether a throw came from pause, making it paused, or is a
     * real error.
     */
    private volatile boolean pausing;

    public ObsUploadTask(String filePath, String key) {
        this.filePath = filePath;
        this.path = filePath;
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    @Override
    public int start() {
        // A second start while running returns the same id and spawns no second thread.
        if (isRunning()) return getId();
        pausing = false;
        ex = null;
        File file = new File(filePath);
        // A missing file gives length 0 here; upload() then throws FileNotFoundException, so the
        // listener hears error, not an empty upload.
        total = file.length();
        status = FileDownloadStatus.pending;
        // soFar is not cleared here; only reuse() resets it, so a restart after a pause reports
        // the old count in pending.
        callback(() -> listener().pending(this, (int) soFar, (int) total));
        Thread thread = new Thread(() -> upload(file), "obs-upload-" + getId());
        thread.start();
        return getId();
    }

    private void upload(File file) {
        try {
            if (!file.isFile()) throw new FileNotFoundException(filePath);
            GetObsInfoResultBean config = ObsConfigStore.getConfig();
            if (config == null) throw new IOException("object storage is not configured");
            ObsConfiguration conf = new ObsConfiguration();
            conf.setEndPoint(config.endpoint);
            conf.setPathStyle(true);
            client = new ObsClient(config.accessKey, config.secretKey, conf);
            PutObjectRequest request = new PutObjectRequest(config.bucketName, key, file);
            // Bytes between progress events: a 10,000,000-byte file with the default 100 times
            // gives 100,000; the clamps keep it at least 1 for empty files and for times of zero
            // or less.
            request.setProgressInterval(Math.max(1, total / Math.max(1, callbackProgressTimes)));
            // The SDK calls this off the main thread, so each report is posted through callback().
            request.setProgressListener(progress -> {
                soFar = progress.getTransferredBytes();
                status = FileDownloadStatus.progress;
                callback(() -> listener().progress(this, (int) soFar, (int) total));
            });
            // Blocks until the object is stored or the client is closed under it.
            client.putObject(request);
            // Forces the final count to the full size, since the last progress event may report
            // fewer bytes.
            soFar = total;
            status = FileDownloadStatus.completed;
            callback(() -> listener().completed(this));
        } catch (Throwable e) {
            // Any throw after pause was requested counts as paused, whatever its cause.
            if (pausing) {
                status = FileDownloadStatus.paused;
                callback(() -> listener().paused(this, (int) soFar, (int) total));
            } else {
                ex = e;
                status = FileDownloadStatus.error;
                callback(() -> listener().error(this, e));
            }
        } finally {
            // The client is closed on every outcome; finish listeners are iterated over a copy so
            // one may remove itself during over().
            closeClient();
            for (FinishListener l : new ArrayList<>(finishListeners)) l.over(this);
        }
    }

    private void closeClient() {
        // Reading then nulling the field lets both pause and the finally block call this; a later
        // call finds null and does nothing.
        ObsClient c = client;
        client = null;
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }

    private UploadTaskListener listener() {
        // Callbacks cast the stored listener, so one that is not an UploadTaskListener fails with
        // ClassCastException on the main thread.
        return (UploadTaskListener) listener;
    }

    private void callback(Runnable r) {
        // The posted lambdas read soFar and total when they run, so a report may carry a later
        // count than the one that triggered it.
        if (listener != null) MainHandler.runOnUiThread(r);
    }

    /** Stops the upload: the open connection is closed and the listener hears paused. */
    @Override
    public boolean pause() {
        if (!isRunning()) return false;
        // The flag is set before closing so the put failing on the closed client already sees
        // pausing and reports paused.
        pausing = true;
        closeClient();
        return true;
    }

    @Override
    public boolean cancel() {
        // Cancelling is the same as pausing: the listener hears paused, not an error.
        return pause();
    }

    @Override
    public boolean reuse() {
        // Resets status and byte count so a finished task can start again; refused while running.
        if (isRunning()) return false;
        status = FileDownloadStatus.INVALID_STATUS;
        soFar = 0;
        return true;
    }

    @Override
    public boolean isRunning() {
        return status == FileDownloadStatus.pending || status == FileDownloadStatus.progress;
    }

    @Override
    public boolean isUsing() {
        return status != FileDownloadStatus.INVALID_STATUS;
    }

    @Override
    public boolean isAttached() {
        // Never counts as attached to FileDownloader's own queue.
        return false;
    }

    @Override
    public int ready() {
        return getId();
    }

    @Override
    public InQueueTask asInQueueTask() {
        // Running the queue entry simply calls start.
        return this::start;
    }

    @Override
    public int getId() {
        // Both arguments are the source path, matching how upload records are keyed; the path set
        // later plays no part.
        return FileDownloadUtils.generateId(filePath, filePath);
    }

    @Override
    public int getDownloadId() {
        return getId();
    }

    @Override
    public String getUrl() {
        return filePath;
    }

    @Override
    public BaseDownloadTask setPath(String path) {
        this.path = path;
        return this;
    }

    @Override
    public BaseDownloadTask setPath(String path, boolean pathAsDirectory) {
        return setPath(path);
    }

    @Override
    public String getPath() {
        return path;
    }

    @Override
    public boolean isPathAsDirectory() {
        return false;
    }

    @Override
    public String getFilename() {
        // Name of the last segment of the current path, which defaults to the source file.
        return new File(path).getName();
    }

    @Override
    public String getTargetFilePath() {
        return path;
    }

    @Override
    public BaseDownloadTask setListener(FileDownloadListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public FileDownloadListener getListener() {
        return listener;
    }

    @Override
    public BaseDownloadTask setCallbackProgressTimes(int times) {
        this.callbackProgressTimes = times;
        return this;
    }

    @Override
    public int getCallbackProgressTimes() {
        return callbackProgressTimes;
    }

    @Override
    public BaseDownloadTask setCallbackProgressMinInterval(int minIntervalMillis) {
        this.callbackProgressMinInterval = minIntervalMillis;
        return this;
    }

    @Override
    public int getCallbackProgressMinInterval() {
        return callbackProgressMinInterval;
    }

    @Override
    public BaseDownloadTask setCallbackProgressIgnored() {
        // With -1, upload() clamps the divisor to 1, so the progress interval becomes the whole
        // file size.
        return setCallbackProgressTimes(-1);
    }

    @Override
    public BaseDownloadTask setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    @Override
    public BaseDownloadTask setTag(int key, Object tag) {
        tags.put(key, tag);
        return this;
    }

    @Override
    public Object getTag() {
        return tag;
    }

    @Override
    public Object getTag(int key) {
        return tags.get(key);
    }

    @Override
    public BaseDownloadTask setFinishListener(FinishListener finishListener) {
        // Replaces every earlier finish listener; null leaves none.
        finishListeners.clear();
        if (finishListener != null) finishListeners.add(finishListener);
        return this;
    }

    @Override
    public BaseDownloadTask addFinishListener(FinishListener finishListener) {
        finishListeners.add(finishListener);
        return this;
    }

    @Override
    public boolean removeFinishListener(FinishListener finishListener) {
        return finishListeners.remove(finishListener);
    }

    @Override
    public byte getStatus() {
        return status;
    }

    @Override
    public int getSoFarBytes() {
        return (int) soFar;
    }

    @Override
    public int getSmallFileSoFarBytes() {
        return (int) soFar;
    }

    @Override
    public long getLargeFileSoFarBytes() {
        return soFar;
    }

    @Override
    public int getTotalBytes() {
        return (int) total;
    }

    @Override
    public int getSmallFileTotalBytes() {
        return (int) total;
    }

    @Override
    public long getLargeFileTotalBytes() {
        return total;
    }

    @Override
    public boolean isLargeFile() {
        // True only when the size cannot fit the int getters, which then truncate.
        return total > Integer.MAX_VALUE;
    }

    @Override
    public Throwable getEx() {
        return ex;
    }

    @Override
    public Throwable getErrorCause() {
        return ex;
    }

    // Settings of the download side that an upload has no use for.

    @Override
    public BaseDownloadTask setMinIntervalUpdateSpeed(int minIntervalUpdateSpeedMs) {
        return this;
    }

    @Override
    public BaseDownloadTask setForceReDownload(boolean isForceReDownload) {
        return this;
    }

    @Override
    public BaseDownloadTask setAutoRetryTimes(int autoRetryTimes) {
        return this;
    }

    @Override
    public BaseDownloadTask addHeader(String name, String value) {
        return this;
    }

    @Override
    public BaseDownloadTask addHeader(String line) {
        return this;
    }

    @Override
    public BaseDownloadTask removeAllHeaders(String name) {
        return this;
    }

    @Override
    public BaseDownloadTask setSyncCallback(boolean syncCallback) {
        return this;
    }

    @Override
    public BaseDownloadTask setWifiRequired(boolean isWifiRequired) {
        return this;
    }

    @Override
    public int getSpeed() {
        return 0;
    }

    @Override
    public boolean isForceReDownload() {
        return false;
    }

    @Override
    public boolean isReusedOldFile() {
        return false;
    }

    @Override
    public boolean isContinue() {
        return false;
    }

    @Override
    public boolean isResuming() {
        return false;
    }

    @Override
    public String getEtag() {
        return null;
    }

    @Override
    public int getAutoRetryTimes() {
        return 0;
    }

    @Override
    public int getRetryingTimes() {
        return 0;
    }

    @Override
    public boolean isSyncCallback() {
        return false;
    }

    @Override
    public boolean isWifiRequired() {
        return false;
    }
}
