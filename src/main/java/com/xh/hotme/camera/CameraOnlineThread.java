/*
 * Polls the server once a minute for the bound camera's online status and broadcasts the result
 * over EventBus. startPolling creates a Handler and queues pollTask one interval later. pollTask
 * calls requestOnlineStatus and reposts itself while running is true. stopPolling clears the flag
 * and removes the pending task, so the loop runs on the Handler's looper.
 */
package com.xh.hotme.camera;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.xh.hotme.bean.BindDeviceBean;
import com.xh.hotme.bluetooth.event.DeviceOnlineEvent;
import com.xh.hotme.utils.AppTrace;
import com.xh.hotme.utils.Constants;
import com.xh.hotme.utils.NetUtil;

import api.ApiUtil;

import callback.ApiCallback;

import org.greenrobot.eventbus.EventBus;

public class CameraOnlineThread extends Thread {
    public Context context;
    public boolean running;
    /**
     * Delay between polls in milliseconds: 1 × 60 × 1000 = 60000.
     */
    public final int interval = 1 * 60 * 1000;  // 1分钟
    public Handler handler;

    public CameraOnlineThread(Context context) {
        this.context = context;
    }

    public final Runnable pollTask = new Runnable() {
        @Override
        public void run() {
            // Ends the chain if stopPolling ran after this tick was queued; otherwise the task
            // reschedules itself for the next minute.
            if (!running) return;
            requestOnlineStatus();
            handler.postDelayed(this, interval);
        }
    };

    public final void requestOnlineStatus() {
        // Returns without a request when the access model is 0, there is no usable network, or no
        // camera info is found; an empty device id also sends nothing.
        if (Constants.ACCESS_MODEL == 0) {
            AppTrace.d("CameraOnlineThread", "requestOnlineStatus fail: only remote model support to request online status");
            return;
        }

        boolean available = NetUtil.isConnectedAvailableNetwork();
        if (!available) {
            AppTrace.d("CameraOnlineThread", "requestOnlineStatus fail: the network is disconnect");
            return;
        }

        if (null == DeviceManager.getCameraInfo("")) {
            AppTrace.d("CameraOnlineThread", "requestOnlineStatus fail: the device is disconnect");
            return;
        }

        String deviceId = DeviceManager.getCurrentDeviceId();

        if (!TextUtils.isEmpty(deviceId))
        ApiUtil.getDeviceBindInfo(deviceId, new ApiCallback<BindDeviceBean>() {
            @Override
            public void onError(String code, String message) {
                // Errors are only logged; no event is posted, so listeners keep whatever state
                // they last received.
                AppTrace.d("CameraOnlineThread", "requestOnlineStatus fail: code=" + code + ", message=" + message);
            }

            @Override
            public void onSuccess(BindDeviceBean bindDeviceBean) {
                if (null != bindDeviceBean) {
                    // Only a status of exactly 1 counts as online; 0 or any other value posts an
                    // offline event for the returned device id.
                    boolean isOnline = bindDeviceBean.getOnlineStatus() == 1;
                    EventBus.getDefault().post(new DeviceOnlineEvent(bindDeviceBean.getDeviceId(), isOnline));
                }
            }

            @Override
            public void onFinish() {}
        });
    }

    /**
     * 开始轮询
     */
    public void startPolling() {
        AppTrace.d("startThread");
        // A second call while running returns early, so only one task chain is ever queued by this
        // method.
        if (running) {
            AppTrace.d("startThread is running");
            return;
        }
        running = true;
        // new Handler() binds to the calling thread's Looper, so this must be called from a thread
        // that has one. The first request happens one interval later, not at once.
        handler = new Handler();
        handler.postDelayed(pollTask, interval);
        AppTrace.d("PushThread run");
    }

    /**
     * 停止轮询
     */
    public void stopPolling() {
        AppTrace.d("stopThread");
        running = false;
        if (null != handler)
            handler.removeCallbacks(pollTask);
    }

}
