/*
 * Keeps the identity and credentials of one camera and drives WeldarelLib sessions that copy
 * camera files into a folder for that camera. Callers queue work with addDownloadTask followed by
 * startTransfer, or with setDownloadFiles followed by startDownload. Both paths hand their file
 * list to begin, which opens a session and remembers its id. WeldarelLib reports back through the
 * delegate callbacks, which update the shared state and progress. Only the remembered session
 * clears the downloading flag and, when it ends, saves its match.
 */
package com.xh.hotme.http;

import android.text.TextUtils;

import com.weldarel.lib.HostMetadata;
import com.weldarel.lib.WeldarelLib;
import com.xh.hotme.bean.CameraVideoDetailListBean;
import com.xh.hotme.bean.CameraVideoListBean;
import com.xh.hotme.bluetooth.event.CameraFilesDownloadedEvent;
import com.xh.hotme.utils.AppFileUtil;

import org.greenrobot.eventbus.EventBus;

import com.weldarel.lib.IWeldarelDelegate;
import com.xh.hotme.utils.AppTrace;

import java.util.ArrayList;
import java.util.List;

/**
 * The link to the camera for file transfers: which camera (device id, Bluetooth id and address),
 * its soft AP credentials, where received files go, and the state of the current transfer session
 * as the Weldarel library reports it. A transfer ends by writing the local match JSON and posting
 * CameraFilesDownloadedEvent.
 */
public class ConnectLogic implements IWeldarelDelegate {
    private static final String TAG = "ConnectLogic";
    /**
     * Created eagerly, so the delegate is registered once, when the class initialises, and every
     * caller of getInstance shares this state.
     */
    private static final ConnectLogic instance = new ConnectLogic();

    private String deviceId;
    private String bluetoothId;
    private String deviceAddress;
    private String ssid;
    private String password;
    private boolean serviceConnected;

    /**
     * Set by begin; cleared only when the remembered transfer session ends or fails.
     */
    private boolean downloading;
    /**
     * Consumed by begin, which sets it back to null, so every start needs a freshly supplied list.
     */
    private List<String> downloadFiles;
    private CameraVideoListBean.VideosBean pendingDir;
    private long pendingSize;
    private List<CameraVideoDetailListBean.VideosBean> pendingVideos;
    /**
     * The match being fetched, kept until its session ends. It is null for plain downloads, so
     * their end saves nothing.
     */
    private CameraVideoListBean.VideosBean transferDir;
    private List<CameraVideoDetailListBean.VideosBean> transferVideos;

    /**
     * The id from the most recent callback of any session; it is -1 until the first session
     * reports.
     */
    private int sessionId = -1;
    /**
     * The id that startSession returned for the last begin. Callbacks with other ids leave
     * downloading and the saved matches untouched.
     */
    private int transferSessionId = -1;
    private String sessionState = "idle";
    private double sessionProgress;

    public static ConnectLogic getInstance() {
        return instance;
    }

    private ConnectLogic() {
        // Registering here means callbacks arrive only once getInstance, or any access to the
        // class, has initialised it.
        WeldarelLib.Companion.shared().setWeldarelDelegate(this);
    }

    /** The camera's storage root: names of video files are full paths below it. */
    public String getDefaultRemoteDirectory() {
        return "/";
    }

    /** The directory on the camera that requested names are taken from. */
    public String getRemoteDirectory() {
        return getDefaultRemoteDirectory();
    }

    /** Which camera local copies belong to: the device id, else the Bluetooth id. */
    public String getCameraKey() {
        if (!TextUtils.isEmpty(deviceId)) return deviceId;
        // For example, a null deviceId with bluetoothId "AB" gives "AB", and both null gives an
        // empty key.
        return bluetoothId == null ? "" : bluetoothId;
    }

    /** Appended to the camera's folder under the download root; the folder is the camera's alone. */
    public String getDirSuffix() {
        return "";
    }

    /** The camera's HTTP file server (thumbnails, files by path). */
    public String getFileServerUrl() {
        WeldarelLib lib = WeldarelLib.Companion.shared();
        HostMetadata host = lib.host(lib.getCameraHost());
        // The port is the library's HTTP port for the camera host when it is positive; otherwise
        // it comes from the system property hotme.camera.file.port, which defaults to 8091.
        int port = host != null && host.getHttpPort() > 0 ? host.getHttpPort() : Integer.getInteger("hotme.camera.file.port", 8091);
        return "http://" + lib.getCameraHost() + ":" + port;
    }

    /** Prefix of a camera file's download address; what follows it is the file's path on the camera. */
    public String getDownloadBaseUrl() {
        return getFileServerUrl() + "/file?p=";
    }

    public boolean isDownloading() {
        return downloading;
    }

    /** Keeps the match, its selected videos and the files to fetch until startTransfer. */
    public void addDownloadTask(CameraVideoListBean.VideosBean dir, long size,
                                List<CameraVideoDetailListBean.VideosBean> videos, List<String> urls) {
        // Works on new beans built from the caller's, each stamped with the current camera key, so
        // the camera is fixed when the task is added.
        pendingDir = new CameraVideoListBean.VideosBean(dir);
        pendingDir.deviceId = getCameraKey();
        pendingSize = size;
        pendingVideos = new ArrayList<>();
        for (CameraVideoDetailListBean.VideosBean v : videos) {
            CameraVideoDetailListBean.VideosBean copy = new CameraVideoDetailListBean.VideosBean(v);
            copy.deviceId = pendingDir.deviceId;
            pendingVideos.add(copy);
        }
        downloadFiles = new ArrayList<>();
        String base = getDownloadBaseUrl();
        for (String url : urls) {
            // Full addresses become bare camera paths: getDownloadBaseUrl() + "/v/a.mp4" becomes
            // "/v/a.mp4", and entries without the prefix pass through unchanged.
            downloadFiles.add(url.startsWith(base) ? url.substring(base.length()) : url);
        }
    }

    /** Fetches the files of the task added last, then records the match as downloaded. */
    public void startTransfer() {
        // Needs an earlier addDownloadTask. A second call without a new task returns here, because
        // begin cleared downloadFiles and this method cleared pendingDir.
        if (pendingDir == null || downloadFiles == null) return;
        transferDir = pendingDir;
        transferVideos = pendingVideos;
        // Moving the task out of pending keeps it from starting twice; the transfer fields hold it
        // until sessionEnded.
        pendingDir = null;
        pendingVideos = null;
        // The key stamped at add time chooses the folder, even if the camera changed since then.
        begin(transferDir.deviceId);
    }

    /** The files startDownload fetches, named relative to WeldarelLib's remote directory. */
    public void setDownloadFiles(List<String> files) {
        downloadFiles = new ArrayList<>(files);
    }

    /** Fetches the files set by setDownloadFiles into the current camera's folder. */
    public void startDownload() {
        if (downloadFiles == null) return;
        // Clearing the match means the end of this session only posts the event and saves nothing.
        transferDir = null;
        transferVideos = null;
        begin(getCameraKey());
    }

    private void begin(String cameraKey) {
        // The folder is named by the key's hashCode, so "abc" maps to <download root>/96354; hash
        // codes can be negative.
        String local = AppFileUtil.getWeldarelDownloadRoot() + "/" + cameraKey.hashCode() + getDirSuffix();
        List<String> files = downloadFiles;
        downloadFiles = null;
        downloading = true;
        // The returned id is kept in both fields, so only this session's end or error changes
        // downloading.
        sessionId = WeldarelLib.Companion.shared().startSession(files, local);
        transferSessionId = sessionId;
    }

    public double getSessionProgress() {
        return sessionProgress;
    }

    public String getSessionState() {
        return sessionState;
    }

    /** The local match JSON: the match in the list of all matches, its videos in its own list. */
    private void saveMatch(CameraVideoListBean.VideosBean dir, List<CameraVideoDetailListBean.VideosBean> videos) {
        // A match counts as known when its deviceId matches ignoring case and its path matches
        // exactly.
        List<CameraVideoListBean.VideosBean> all = AppFileUtil.loadAllDevicesJson();
        boolean known = false;
        for (CameraVideoListBean.VideosBean b : all) {
            if (dir.deviceId.equalsIgnoreCase(b.deviceId) && TextUtils.equals(dir.path, b.path)) {
                known = true;
            }
        }
        if (known) {
            // A known match is replaced in place; a new one is appended and the whole list is
            // written back.
            AppFileUtil.replaceDeviceBean(dir);
        } else {
            all.add(dir);
            AppFileUtil.saveAllDevicesJson(all);
        }
        List<CameraVideoDetailListBean.VideosBean> saved = AppFileUtil.loadDeviceVideoJson(dir);
        for (CameraVideoDetailListBean.VideosBean v : videos) {
            // Walks backwards so that removing entries does not skip any, and every saved video
            // with the same link is dropped. The new one is then appended, so a repeat download
            // replaces its old entry and moves it to the end.
            for (int i = saved.size() - 1; i >= 0; i--) {
                if (TextUtils.equals(saved.get(i).link, v.link)) saved.remove(i);
            }
            saved.add(v);
        }
        AppFileUtil.saveDeviceVideoJson(dir, saved);
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getBluetoothId() {
        return bluetoothId;
    }

    public void setBluetoothId(String bluetoothId) {
        this.bluetoothId = bluetoothId;
    }

    public String getDeviceAddress() {
        return deviceAddress;
    }

    public void setDeviceAddress(String deviceAddress) {
        this.deviceAddress = deviceAddress;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public boolean isFileServiceConnected() {
        return serviceConnected;
    }

    public void setServiceConnected(boolean serviceConnected) {
        this.serviceConnected = serviceConnected;
    }

    /**
     * Any session's callback overwrites sessionId and sessionState, so they describe the latest
     * report, not necessarily the transfer.
     */
    private void session(int sessionId, String state) {
        this.sessionId = sessionId;
        this.sessionState = state;
        AppTrace.d(TAG, "session " + sessionId + " " + state);
    }

    @Override
    public void sessionWaiting(int sessionId) {
        session(sessionId, "waiting");
    }

    @Override
    public void sessionConnecting(int sessionId) {
        session(sessionId, "connecting");
    }

    @Override
    public void sessionStarted(int sessionId) {
        // Progress restarts at zero whenever any session starts.
        sessionProgress = 0;
        session(sessionId, "started");
    }

    @Override
    public void sessionError(int sessionId, String message) {
        // Errors from other sessions are only recorded in the state text.
        if (sessionId == transferSessionId) {
            downloading = false;
        }
        session(sessionId, "error: " + message);
    }

    @Override
    public void sessionEnded(int sessionId) {
        // The ends of sessions that begin did not start are only logged, with no save and no
        // event.
        if (sessionId != transferSessionId) {
            AppTrace.d(TAG, "session " + sessionId + " ended");
            return;
        }
        if (transferDir != null) {
            // The match is saved before the event is posted, so listeners that reload the local
            // JSON already see it.
            saveMatch(transferDir, transferVideos);
            transferDir = null;
            transferVideos = null;
        }
        downloading = false;
        session(sessionId, "ended");
        EventBus.getDefault().post(new CameraFilesDownloadedEvent());
    }

    @Override
    public void sessionProgress(int sessionId, double progress) {
        // Progress from any session is accepted without checking the id.
        this.sessionId = sessionId;
        this.sessionProgress = progress;
    }
}
