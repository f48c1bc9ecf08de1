package com.xh.hotme.http;

import android.content.Context;

import com.weldarel.lib.IWeldarelDelegate;
import com.xh.hotme.HotmeApplication;
import com.xh.hotme.utils.AppTrace;

import java.io.File;

/**
 * The link to the camera for file transfers: which camera (device id, Bluetooth id and address),
 * its soft AP credentials, where received files go, and the state of the current transfer session
 * as the Weldarel library reports it. The transfer itself belongs to the videos work.
 */
public class ConnectLogic implements IWeldarelDelegate {
    private static final String TAG = "ConnectLogic";
    private static final ConnectLogic instance = new ConnectLogic();

    private String deviceId;
    private String bluetoothId;
    private String deviceAddress;
    private String ssid;
    private String password;
    private boolean serviceConnected;

    private int sessionId = -1;
    private String sessionState = "idle";
    private double sessionProgress;

    public static ConnectLogic getInstance() {
        return instance;
    }

    /** Where files received from the camera are written. */
    public String getDefaultRemoteDirectory() {
        Context context = HotmeApplication.getAppContext();
        File base = context.getExternalFilesDir(null);
        if (base == null) base = context.getFilesDir();
        File dir = new File(base, "camera");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /** The directory of the current camera's files, or the default one before a camera is known. */
    public String getRemoteDirectory() {
        if (deviceId == null || deviceId.isEmpty()) {
            return getDefaultRemoteDirectory();
        }
        File dir = new File(getDefaultRemoteDirectory(), deviceId);
        dir.mkdirs();
        return dir.getAbsolutePath();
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
        sessionProgress = 0;
        session(sessionId, "started");
    }

    @Override
    public void sessionError(int sessionId, String message) {
        session(sessionId, "error: " + message);
    }

    @Override
    public void sessionEnded(int sessionId) {
        session(sessionId, "ended");
    }

    @Override
    public void sessionProgress(int sessionId, double progress) {
        this.sessionId = sessionId;
        this.sessionProgress = progress;
    }
}
