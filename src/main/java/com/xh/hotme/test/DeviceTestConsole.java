/*
 * Wires test buttons to device commands and collects the replies in a rolling log. bindCommand
 * ties a button to a factory that builds a request bean; the bean is sent through DeviceApiManager
 * and the log records whether sending worked. Replies come back through the CommandDispatcher
 * callback interfaces this class implements and through its EventBus subscribers. Each reply is
 * formatted and passed to log. log keeps the newest 20 lines in a synchronized list and redraws
 * the TextView on the UI thread, so callbacks may call it from any thread. start and stop register
 * and unregister the same set of listeners and must be called in pairs.
 */
package com.xh.hotme.test;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.xh.hotme.bean.DeviceInfo;
import com.xh.hotme.bean.DeviceUsageInfo;
import com.xh.hotme.bean.NetworkBean;
import com.xh.hotme.bean.StorageBean;
import com.xh.hotme.bluetooth.bean.BaseBluetoothBean;
import com.xh.hotme.bluetooth.bean.DeviceInfoRequestBean;
import com.xh.hotme.bluetooth.bean.DeviceUpdateNameRequestBean;
import com.xh.hotme.bluetooth.bean.DeviceUsageInfoRequestBean;
import com.xh.hotme.bluetooth.bean.EnergyInfoRequestBean;
import com.xh.hotme.bluetooth.bean.NetStatusRequestBean;
import com.xh.hotme.bluetooth.bean.PoweroffRequestBean;
import com.xh.hotme.bluetooth.bean.RestartRequestBean;
import com.xh.hotme.bluetooth.bean.SoftApCloseRequestBean;
import com.xh.hotme.bluetooth.bean.SoftApInfoRequestBean;
import com.xh.hotme.bluetooth.bean.SoftApOpenRequestBean;
import com.xh.hotme.bluetooth.bean.StorageInfoRequestBean;
import com.xh.hotme.bluetooth.bean.WifiListRequestBean;
import com.xh.hotme.bluetooth.bean.WifiSetupRequestBean;
import com.xh.hotme.bluetooth.event.DeviceEnergyInfoEvent;
import com.xh.hotme.bluetooth.event.PowerOffEvent;
import com.xh.hotme.bluetooth.event.RebootEvent;
import com.xh.hotme.bluetooth.event.SoftApCloseEvent;
import com.xh.hotme.camera.wifi.WifiHotspot;
import com.xh.hotme.camera.wifi.WifiStatusListener;
import com.xh.hotme.utils.AppTrace;
import com.xh.hotme.utils.ClickGuard;
import com.xh.hotme.utils.ToastUtil;
import com.xh.hotme.widget.SwitchButtonO;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import api.DeviceApiManager;
import app.ble.CommandDispatcher;
import app.listener.DeviceInfoCallback;
import app.listener.DeviceNameCallback;
import app.listener.DeviceUsageCallback;
import app.listener.ModifyCallback;
import app.listener.NetworkCallback;

/**
 * The command panel shared by the Bluetooth test screens (BlueTestActivity, TestDeviceActivity):
 * each button sends one device command, and the device's replies, from the CommandDispatcher
 * callbacks and the bus, go to a rolling status log, newest first. Public, so that EventBus can
 * call its subscribers.
 */
public final class DeviceTestConsole implements WifiStatusListener, DeviceUsageCallback, ModifyCallback, NetworkCallback, DeviceInfoCallback, DeviceNameCallback {
    private static final String TAG = "DeviceTestConsole";
    /**
     * When a 21st line is added, the oldest one is dropped.
     */
    private static final int MAX_LINES = 20;

    private final Activity activity;
    private final TextView statusView;
    /**
     * Newest first. The list is locked on itself because log may run on callback threads while
     * refresh reads it on the UI thread.
     */
    private final List<String> lines = new ArrayList<>();

    DeviceTestConsole(Activity activity, TextView statusView) {
        this.activity = activity;
        this.statusView = statusView;
    }

    /**
     * Registers every reply channel. EventBus throws if the same object is registered twice, so
     * start must not run again before stop.
     */
    void start() {
        CommandDispatcher.addWifiListener(this);
        CommandDispatcher.addDeviceStatusListener(this);
        CommandDispatcher.addLiveListener(this);
        CommandDispatcher.addNetworkListener(this);
        CommandDispatcher.addDeviceInfoListener(this);
        CommandDispatcher.addDeviceNameListener(this);
        EventBus.getDefault().register(this);
    }

    void stop() {
        CommandDispatcher.removeWifiListener(this);
        CommandDispatcher.removeDeviceStatusListener(this);
        CommandDispatcher.removeLiveListener(this);
        CommandDispatcher.removeNetworkListener(this);
        CommandDispatcher.removeDeviceInfoListener(this);
        CommandDispatcher.removeDeviceNameListener(this);
        // Unregisters from the bus last, mirroring the order in start.
        EventBus.getDefault().unregister(this);
    }

    /** The switch picks Bluetooth (on) or the camera's HTTP side (off) for the commands. */
    void bindApiType(SwitchButtonO apiType, TextView interfaceType) {
        // The switch shows the current global mode before its listener is attached, so setting the
        // initial state does not call setEnabled.
        apiType.setChecked(DeviceApiManager.isEnabled());
        interfaceType.setText(DeviceApiManager.isEnabled() ? "蓝牙" : "http");
        apiType.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // DeviceApiManager's mode is static, so flipping the switch affects every later
            // command in the app, not just this screen.
            DeviceApiManager.setEnabled(isChecked);
            interfaceType.setText(isChecked ? "蓝牙" : "http");
        });
    }

    void bindCommand(Button button, String name, CommandFactory factory) {
        button.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                // A null bean means the factory rejected the input and already showed a toast, so
                // nothing is sent or logged.
                BaseBluetoothBean bean = factory.create();
                if (bean == null) return true;
                // This only reports whether the command went out; the device's answer arrives
                // later through the callbacks.
                if (DeviceApiManager.sendCommand(bean)) {
                    log(name + "命令已发送");
                } else {
                    log(name + "命令发送失败");
                }
                return true;
            }
        });
    }

    /** The buttons both screens have. */
    void bindCommon(Button deviceInfo, Button energy, Button netStatus, Button powerOff, Button restart,
                    Button softApStart, Button softApStatus, Button softApStop, Button storage,
                    Button updateName, Button usage, Button wifiSetup, Button wifiList,
                    EditText etSsid, EditText etPassword) {
        bindCommand(deviceInfo, "设备信息", DeviceInfoRequestBean::new);
        bindCommand(energy, "电量", EnergyInfoRequestBean::new);
        bindCommand(netStatus, "网络状态", NetStatusRequestBean::new);
        bindCommand(powerOff, "关机", PoweroffRequestBean::new);
        bindCommand(restart, "重启", RestartRequestBean::new);
        // Only the SSID is required; the password may be empty.
        bindCommand(softApStart, "开启热点", () -> {
            String ssid = etSsid.getText().toString().trim();
            if (TextUtils.isEmpty(ssid)) {
                ToastUtil.s("请输入ssid");
                return null;
            }
            return new SoftApOpenRequestBean(ssid, etPassword.getText().toString().trim());
        });
        bindCommand(softApStatus, "热点状态", SoftApInfoRequestBean::new);
        bindCommand(softApStop, "关闭热点", SoftApCloseRequestBean::new);
        bindCommand(storage, "存储", StorageInfoRequestBean::new);
        bindCommand(updateName, "修改名称", () -> {
            // The rename command reads its name from the SSID field, so that field serves both
            // purposes.
            String name = etSsid.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                ToastUtil.s("请输入名称");
                return null;
            }
            return new DeviceUpdateNameRequestBean(name);
        });
        bindCommand(usage, "使用情况", DeviceUsageInfoRequestBean::new);
        bindCommand(wifiSetup, "配网", () -> {
            String ssid = etSsid.getText().toString().trim();
            if (TextUtils.isEmpty(ssid)) {
                ToastUtil.s("请输入ssid");
                return null;
            }
            return new WifiSetupRequestBean(ssid, etPassword.getText().toString().trim());
        });
        bindCommand(wifiList, "wifi列表", WifiListRequestBean::new);
    }

    void log(String message) {
        AppTrace.d(TAG, message);
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe and log
        // may run on several threads.
        String time = new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date());
        synchronized (lines) {
            // New lines go in at index 0 and the last element is removed, so with 20 lines a new
            // one makes 21 and the oldest is dropped.
            lines.add(0, time + " " + message);
            if (lines.size() > MAX_LINES) {
                lines.remove(lines.size() - 1);
            }
        }
        // runOnUiThread runs refresh at once when log is already on the UI thread, and posts it
        // otherwise.
        activity.runOnUiThread(this::refresh);
    }

    private void refresh() {
        // The text is built under the lock, and setText runs after the lock is released.
        StringBuilder sb = new StringBuilder();
        synchronized (lines) {
            for (String line : lines) {
                sb.append(line).append('\n');
            }
        }
        statusView.setText(sb.toString());
    }

    /**
     * A factory returns null to cancel a click, for example when a required field is empty.
     */
    interface CommandFactory {
        BaseBluetoothBean create();
    }

    @Override
    public void onSetupStatus(int result, String data) {
        log("配网结果：" + result + " " + data);
    }

    @Override
    public void onWifiList(List<WifiHotspot> wifiList) {
        log("wifi列表：" + wifiList);
    }

    @Override
    public void onTurnOff(int status, String data) {
        log("wifi关闭：" + status + " " + data);
    }

    @Override
    public void onProgress(int step) {
        log("电量：" + step);
    }

    @Override
    public void onStorageInfo(StorageBean info) {
        log("存储使用情况：" + info.getString());
    }

    @Override
    public void onUsageInfo(DeviceUsageInfo info) {
        log("设备使用情况：" + info);
    }

    @Override
    public void onModifySuccess(String ssid, String password) {
        log("热点启动成功：ssid= " + ssid + " ,password=" + password);
    }

    @Override
    public void onModifyFail(String msg) {
        log("热点关闭失败：" + msg);
    }

    @Override
    public void onModifyInfo(String msg) {
        log("热点启动失败：" + msg);
    }

    @Override
    public void onModifyStart() {
        log("热点关闭");
    }

    @Override
    public void onModifyProgress(int step) {
        log("热点状态：" + step);
    }

    @Override
    public void onNetworkInfo(NetworkBean info) {
        log("网络状态：" + info);
    }

    @Override
    public void onDeviceInfoLoaded(DeviceInfo info) {
        // The whole bean is serialized with Gson, so every field shows in the log.
        log("设备信息：" + new Gson().toJson(info));
    }

    @Override
    public void onRefresh() {
        log("获取设备信息异常");
    }

    /**
     * Bus subscribers run on the main thread; log still posts refresh through runOnUiThread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEnergyEvent(DeviceEnergyInfoEvent event) {
        log("电量：" + event.percent + "%");
    }

    @Override
    public void onDeviceName() {
        log("名称已修改");
    }

    @Override
    public void onDeviceNameFail(String msg) {
        log("名称修改失败：" + msg);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSoftApCloseEvent(SoftApCloseEvent event) {
        log("热点已关闭");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPowerOffEvent(PowerOffEvent event) {
        log("设备已关机");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRebootEvent(RebootEvent event) {
        log("设备重启中");
    }
}
