/*
 * Keeps a cached copy of the device's usage and storage data, refreshed by a request command sent
 * once a minute on the main looper. start registers listener with CommandDispatcher, sends the
 * first request at once and queues pollTask. Replies arrive through listener and overwrite the
 * cached fields. pause and resume only gate the send while the schedule keeps running, and stop
 * clears the caches, unregisters the listener and drops all queued tasks.
 */
package com.xh.hotme.camera;

import android.os.Handler;
import android.os.Looper;

import com.xh.hotme.bean.DeviceUsageInfo;
import com.xh.hotme.bean.StorageBean;
import com.xh.hotme.bluetooth.bean.DeviceUsageInfoRequestBean;

import api.DeviceApiManager;

import app.ble.CommandDispatcher;
import app.listener.DeviceUsageCallback;

/**
 * 设备使用情况轮询器
 */
public class DeviceUsagePoller {
    public final int interval = 1 * 60 * 1000;  // 1分钟
    public final Handler mainHandler;
    public boolean requesting = false;
    public boolean paused = false;
    public boolean running = false;

    public long lastUpdateTime = 0;
    public DeviceUsageInfo deviceUsageInfo;
    public int storageIndex;
    public StorageBean storageBean;
    /**
     * Only changed through setReady; this class never sets it on its own.
     */
    public boolean ready = false;

    public final Runnable pollTask = new Runnable() {
        @Override
        public void run() {
            if (!running) return;
            // While paused the task still reposts itself, so resume takes effect at the next
            // minute tick without a restart.
            if (!paused) {
                DeviceApiManager.sendCommand(new DeviceUsageInfoRequestBean());
            }
            mainHandler.postDelayed(this, interval);
        }
    };

    public static DeviceUsagePoller getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * The holder is initialized on the first getInstance call, so the shared instance is created
     * lazily and exactly once under the JVM's class-initialization rules.
     */
    public static final class InstanceHolder {
        public static final DeviceUsagePoller instance = new DeviceUsagePoller();
    }

    /**
     * 构造函数
     */
    public DeviceUsagePoller() {
        this.mainHandler = new Handler(Looper.getMainLooper());
        // Each callback just stores the latest value; getDeviceUsageInfo returns null until the
        // first reply arrives and again after stop.
        listener = new DeviceUsageCallback() {
            @Override
            public void onUsageInfo(DeviceUsageInfo deviceUsageInfo) {
                DeviceUsagePoller.this.deviceUsageInfo = deviceUsageInfo;
            }

            @Override
            public void onProgress(int storageIndex) {
                DeviceUsagePoller.this.storageIndex = storageIndex;
            }

            @Override
            public void onStorageInfo(StorageBean storageBean) {
                DeviceUsagePoller.this.storageBean = storageBean;
            }
        };
    }

    public final DeviceUsageCallback listener;

    public DeviceUsageInfo getDeviceUsageInfo() {
        return deviceUsageInfo;
    }

    public boolean isReady() {
        return ready;
    }

    public void pause() {
        this.paused = true;
    }

    public void resume() {
        this.paused = false;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    /**
     * 启动轮询器
     */
    public void start() {
        this.running = true;
        CommandDispatcher.addDeviceStatusListener(listener);
        // The first request goes out immediately, and pollTask follows one interval later.
        DeviceApiManager.sendCommand(new DeviceUsageInfoRequestBean());
        requesting = true;
        if (null != mainHandler)
            this.mainHandler.postDelayed(this.pollTask, interval);
    }

    /**
     * 停止轮询器
     */
    public void stop() {
        running = false;
        this.deviceUsageInfo = null;
        this.storageIndex = 0;
        this.storageBean = null;
        CommandDispatcher.removeDeviceStatusListener(listener);
        requesting = false;
        // Passing null removes every pending callback and message on this handler, not just
        // pollTask.
        if (null != mainHandler)
            this.mainHandler.removeCallbacksAndMessages(null);
    }

}
