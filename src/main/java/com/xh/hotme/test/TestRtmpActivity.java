/*
 * A test screen that drives a camera device through DeviceApiManager, sending over Bluetooth or
 * http depending on a switch. From it a user can start or stop RKIPC, add, remove or save an RTMP
 * push URL, turn 4G on or off through SIM open/close requests, and join the device's soft AP over
 * Wi-Fi. Replies come back two ways: through CommandDispatcher listener callbacks, which initView
 * registers and onDestroy removes, and through @Subscribe event handlers. Every reported outcome
 * goes through appendStatus into a five-line rolling log shown in statusView. Some sends post
 * timeoutTask, and the reply callbacks remove it.
 */
package com.xh.hotme.test;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import api.DeviceApiManager;

import app.ble.CommandDispatcher;
import app.listener.DeviceInfoCallback;
import app.listener.DeviceUsageCallback;
import app.listener.ModifyCallback;
import app.listener.NetworkCallback;
import app.listener.RecordStatusCallback;
import app.listener.VerifyCallback;
import app.listener.WifiCallback;
import app.camera.NetworkManager;

import com.google.gson.Gson;
import com.umeng.socialize.UMShareAPI;
import com.xh.hotme.R;
import com.xh.hotme.base.BaseActivity;
import com.xh.hotme.base.Dismissible;
import com.xh.hotme.bean.DeviceInfo;
import com.xh.hotme.bean.DeviceUsageInfo;
import com.xh.hotme.bean.NetworkBean;
import com.xh.hotme.bean.RecordStatusResultBean;
import com.xh.hotme.bean.StorageBean;
import com.xh.hotme.bluetooth.bean.FecRtmpAddUrlRequestBean;
import com.xh.hotme.bluetooth.bean.FecRtmpRemoveUrlRequestBean;
import com.xh.hotme.bluetooth.bean.NetStatusRequestBean;
import com.xh.hotme.bluetooth.bean.RkipcStartRequestBean;
import com.xh.hotme.bluetooth.bean.RkipcStopRequestBean;
import com.xh.hotme.bluetooth.bean.SimCloseRequestBean;
import com.xh.hotme.bluetooth.bean.SimOpenRequestBean;
import com.xh.hotme.bluetooth.bean.SoftApOpenRequestBean;
import com.xh.hotme.bluetooth.event.FecRtmpAddUrlEvent;
import com.xh.hotme.bluetooth.event.FecRtmpRemoveUrlEvent;
import com.xh.hotme.bluetooth.event.NetWorkForQEvent;
import com.xh.hotme.bluetooth.event.RkIpcEvent;
import com.xh.hotme.bluetooth.event.RkIpcStopEvent;
import com.xh.hotme.camera.DeviceManager;
import com.xh.hotme.camera.softap.WifiManager;
import com.xh.hotme.camera.wifi.WifiHotspot;
import com.xh.hotme.camera.wifi.WifiListDialog;
import com.xh.hotme.camera.wifi.WifiPasswordDialog;
import com.xh.hotme.camera.wifi.WifiSettingsLauncher;
import com.xh.hotme.camera.wifi.WifiStatusListener;
import com.xh.hotme.databinding.ActivityBlueTestRtmpBinding;
import com.xh.hotme.utils.AppFileUtil;
import com.xh.hotme.utils.AppTrace;
import com.xh.hotme.utils.BaseAppUtil;
import com.xh.hotme.utils.ClickGuard;
import com.xh.hotme.utils.Constants;
import com.xh.hotme.utils.DialogUtil;
import com.xh.hotme.utils.MainHandler;
import com.xh.hotme.utils.RecordLauncher;
import com.xh.hotme.utils.ToastUtil;
import com.xh.hotme.widget.ModalDialog;
import com.xh.hotme.widget.SwitchButtonO;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implementing all these callback interfaces lets this one instance be registered with
 * CommandDispatcher for each listener kind in initView.
 */
@Dismissible
public class TestRtmpActivity extends BaseActivity<ActivityBlueTestRtmpBinding> implements WifiStatusListener, DeviceUsageCallback, ModifyCallback, NetworkCallback, RecordStatusCallback, DeviceInfoCallback, VerifyCallback {


    /**
     * These view fields are assigned by findViewById in initView and are null until it runs.
     */
    public ImageView backButton;
    public TextView statusView;
    public SwitchButtonO apiTypeSwitch;
    public TextView interfaceTypeView;

    public static final String TAG = TestRtmpActivity.class.getSimpleName();
    public ModalDialog modalDialog;

    /**
     * Holds the latest DeviceManager.getNetworkInfo(null) snapshot, and may be null. It is re-read
     * in initView and again when the API switch turns to http.
     */
    public NetworkBean networkBean;
    /**
     * Stays false unless the network info has a sim section whose has_card equals 1. Its value
     * decides which listener initView attaches to sbFourG.
     */
    public boolean hasSimCard;

    public WifiManager.ScanCallback scanCallback;
    public WifiManager.ConnectCallback connectCallback;
    public WifiListDialog wifiListDialog;

    /**
     * Must stay one final instance: removeCallbacks matches by reference, so each reply cancels
     * exactly the Runnable that postDelayed scheduled.
     */
    public final Runnable timeoutTask = TestRtmpActivity::onTimeout;
    public WifiManager wifiManager;

    public WifiPasswordDialog wifiPasswordDialog;

    public DeviceInfo deviceInfo;
    public String productId = "1671090275338526721";
    /**
     * showDeviceInfoDialog opens the record screen only while this is true, then resets it, so one
     * device-info reply launches at most once.
     */
    public boolean waitingDeviceInfoDialog = false;


    /**
     * The status log, with the newest line at index 0. appendStatus keeps it at no more than five
     * entries, and updateStatusText renders it.
     */
    public final List<String> logLines = new ArrayList<>();

    /**
     * Static nested listener with an explicit activity reference, handed to WifiListDialog. When a
     * hotspot is picked it opens a password dialog for that SSID.
     */
    public static class WifiSelectListener implements WifiCallback {
        WifiSelectListener(TestRtmpActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onWifiResult(WifiHotspot hotspot, int originalModel) {
            // Dismisses the previous password dialog before replacing it, so the field always
            // refers to the only one on screen.
            if (activity.wifiPasswordDialog != null && activity.wifiPasswordDialog.isShowing()) {
                activity.wifiPasswordDialog.dismiss();
            }
            activity.wifiPasswordDialog = null;
            activity.wifiPasswordDialog = new WifiPasswordDialog(activity, hotspot.getSsid());
            activity.wifiPasswordDialog.setOnClickListener(this::onWifiPassword);
            activity.wifiPasswordDialog.show();
        }

        @Override
        public void onCancel() {

        }

        private void onWifiPassword(DialogInterface dialog, int which) {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                activity.runOnUiThread(() -> {
                });
            }
        }

        private final TestRtmpActivity activity;
    }

    @Override
    public void initData() {

    }

    /**
     * Logs the message, then inserts it at the top and trims the oldest line. Example: with
     * [E,D,C,B,A] stored, appending F gives [F,E,D,C,B] and drops A. The redraw is routed to the
     * UI thread, so this can be called from callback threads.
     */
    private void appendStatus(String msg) {
        AppTrace.d(msg);
        logLines.add(0, msg);
        if (logLines.size() > 5) {
            logLines.remove(logLines.size() - 1);
        }
        postStatusRefresh();
    }

    /**
     * runOnUiThread runs updateStatusText at once when already on the main thread, and posts it
     * otherwise.
     */
    private void postStatusRefresh() {
        runOnUiThread(this::updateStatusText);
    }

    /**
     * These defaults hold until network info supplies a non-empty AP SSID. apMode becomes true
     * only when the AP status st equals 1.
     */
    public boolean apMode = false;
    public String apSsid = "HotmeCam";
    public String apPassword = "00000000";
    public int apStatus;

    /**
     * Lazily fetches the WifiManager singleton and scans for apSsid. Results go to scanCallback,
     * so initWifiCallbacks must have run first, as it does at the top of initView.
     */
    private void connectSoftAp() {
        if (wifiManager == null) {
            wifiManager = WifiManager.getInstance();
        }
        wifiManager.startScan(apSsid, scanCallback);
    }

    /**
     * The positive button opens the system Wi-Fi settings with request code 8449. On return,
     * onActivityResult checks whether the soft AP is connected. The prompt names apSsid, while the
     * status line names the scanned hotspot.
     */
    private void showJoinHotspotDialog(WifiHotspot hotspot) {
        ModalDialog dialog = new ModalDialog(this);
        dialog.setMessage(String.format(getString(R.string.join_softap), apSsid));
        dialog.setPositiveButton(getString(R.string.wifi_join), new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                statusView.setText("正在连接热点：" + hotspot.getSsid());
                WifiSettingsLauncher.launchForResult(TestRtmpActivity.this, 8449);
                return true;
            }
        });
        dialog.setNegativeButton(getString(R.string.cancel), new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                dialog.dismiss();
                return true;
            }
        });
        dialog.show();
    }

    /**
     * Builds the scan and connect callbacks used by WifiManager. initView calls this before
     * anything can reach connectSoftAp.
     */
    private void initWifiCallbacks() {
        scanCallback = new WifiManager.ScanCallback() {
            @Override
            public void onScanStart() {
                Log.d(TAG, "onScanStart...");
            }

            @Override
            public void onScanSuccess(List<WifiHotspot> result) {
                Log.d(TAG, "onScanSuccess..." + result.size());
                for (WifiHotspot hotspot : result) {
                    Log.d(TAG, hotspot.toString());
                }
                // An empty scan result ends the attempt with a status line and opens no dialog.
                if (result.isEmpty()) {
                    appendStatus("未找到WiFi热点");
                    return;
                }
                // Only the first hotspot is offered. For example, a scan for "HotmeCam" returning
                // two matches prompts for result.get(0) only.
                showJoinHotspotDialog(result.get(0));
            }

            @Override
            public void onScanFailed(WifiManager.ErrorType type) {
                Log.d(TAG, "onScanFailed..." + type);
                switch (type) {
                    case NO_WIFI_FOUND:
                    case SEARCH_WIFI_TIMEOUT:
                    default:
                        return;
                }
            }
        };

        connectCallback = new WifiManager.ConnectCallback() {

            @Override
            public void onConnectSuccess(WifiHotspot hotspot, int code) {
                AppTrace.d(TAG, "connect success....");
                _handler.post(() -> {
                    ToastUtil.s(getString(R.string.connected_network));
                    appendStatus("热点连接成功！");
                });
            }

            @Override
            public void onConnecting(WifiHotspot hotspot) {
                AppTrace.d(TAG, "connect ....");

            }

            @Override
            public void onConnectFail(WifiHotspot hotspot, int code) {
                AppTrace.d(TAG, "connect fail....");
                // The retry button calls connectSoftAp, which starts a fresh scan rather than
                // reconnecting to the failed hotspot.
                modalDialog = new ModalDialog(TestRtmpActivity.this);
                modalDialog.setMessage(getString(R.string.wifi_disconnect));
                modalDialog.setNegativeButton(getString(R.string.cancel), new ClickGuard.GuardedOnClickListener() {
                    @Override
                    public boolean onClicked() {
                        modalDialog.dismiss();
                        return true;
                    }
                });
                modalDialog.setPositiveButton(getString(R.string.retry), new ClickGuard.GuardedOnClickListener() {
                    @Override
                    public boolean onClicked() {
                        connectSoftAp();
                        return true;
                    }
                });
            }
        };
    }

    // Posted as a reply timeout marker; replies only remove it, it does nothing when run.
    private static void onTimeout() {
    }

    @Override
    public void initView() {
        // Runs first so that scanCallback is non-null before any path can call connectSoftAp.
        initWifiCallbacks();
        backButton = findViewById(R.id.iv_back);
        statusView = findViewById(R.id.tv_status);
        interfaceTypeView = findViewById(R.id.interface_type);
        apiTypeSwitch = findViewById(R.id.api_type);

        // The screen starts in Bluetooth mode. Checking the switch before its listener is attached
        // further down keeps onApiTypeChanged from firing for this initial state.
        apiTypeSwitch.setChecked(true);
        DeviceApiManager.setEnabled(true);
        interfaceTypeView.setText("蓝牙");

        backButton.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                finish();
                return true;
            }
        });
        apiTypeSwitch.setOnCheckedChangeListener(this::onApiTypeChanged);
        viewBinding.btnRkipc.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                // One button toggles between start and stop. rkipcRunning changes only when an
                // RkIpcEvent or RkIpcStopEvent with status 1 arrives, not on send, so a second
                // click before the reply sends the same request again.
                if (!rkipcRunning) {
                    // sendCommand returns false when the request was not sent; in that case no
                    // status line is added.
                    boolean sendResult = DeviceApiManager.sendCommand(new RkipcStartRequestBean());
                    if (sendResult) {
                        appendStatus("启动RKIPC命令已发送");
                    }
                } else {
                    boolean sendResult = DeviceApiManager.sendCommand(new RkipcStopRequestBean());
                    if (sendResult) {
                        appendStatus("结束RKIPC命令已发送");
                    }
                }
                return true;
            }
        });
        viewBinding.btnRkipc.setEnabled(true);

        // Restores the URL last stored by the save button, which writes to the same
        // "test_rtmp_url" name.
        String content = AppFileUtil.loadStringFromFile("test_rtmp_url");
        viewBinding.etFecUrl.setText(content);
        viewBinding.btnAddFecLiveUrl.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                // Adding a URL requires RKIPC to be running, while removing one does not; the text
                // must also be non-empty.
                if (!rkipcRunning) {
                    ToastUtil.s(getString(R.string.info_rkipc_not_lunched));
                    return true;
                }
                String url = viewBinding.etFecUrl.getText().toString();
                if (TextUtils.isEmpty(url)) {
                    ToastUtil.s(getString(R.string.info_live_url_empty));
                    return true;
                }
                FecRtmpAddUrlRequestBean bean = new FecRtmpAddUrlRequestBean(url);
                // The send result is not checked here; the outcome is reported by onFecRtmpAddUrl
                // when the device replies.
                DeviceApiManager.sendCommand(bean);
                return true;
            }
        });
        viewBinding.btnRemoveFecLiveUrl.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                String url = viewBinding.etFecUrl.getText().toString();
                if (TextUtils.isEmpty(url)) {
                    ToastUtil.s(getString(R.string.info_live_url_empty));
                    return true;
                }
                FecRtmpRemoveUrlRequestBean bean = new FecRtmpRemoveUrlRequestBean(url);
                DeviceApiManager.sendCommand(bean);
                return true;
            }
        });

        viewBinding.btnSaveFecLiveUrl.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                String url = viewBinding.etFecUrl.getText().toString();
                if (TextUtils.isEmpty(url)) {
                    ToastUtil.s(getString(R.string.info_live_url_empty));
                    return true;
                }
                AppFileUtil.saveString(url, "test_rtmp_url");
                AppTrace.d(TAG, "");
                return true;
            }
        });
        // Seeds the AP fields from cached network info. For example, ap.st = 1 sets apMode true
        // and ap.st = 0 sets it false. An empty SSID leaves all four defaults in place.
        networkBean = DeviceManager.getNetworkInfo(null);
        if (networkBean != null && networkBean.getAp() != null && !TextUtils.isEmpty(networkBean.getAp().ssid)) {
            apSsid = networkBean.getAp().ssid;
            apPassword = networkBean.getAp().password;
            apStatus = networkBean.getAp().st;
            apMode = apStatus == 1;
        }
        if (null != networkBean && null != networkBean.getSim()) {
            hasSimCard = networkBean.getSim().has_card == 1;
        }
        // Without a SIM, the switch is forced off and its click handler just shows a toast and
        // unchecks it again. With a SIM, fourGState and the switch are set before the change
        // listener is attached, so no SimOpen request is sent during setup.
        if (!hasSimCard) {
            viewBinding.sbFourG.setChecked(false);
            viewBinding.sbFourG.setOnClickListener(this::onFourGNoSim);
        } else {
            fourGState = 1;//有卡打开4G
            viewBinding.sbFourG.setChecked(true);
            viewBinding.sbFourG.setOnCheckedChangeListener(this::onFourGChecked);
        }

        // Registers this activity for seven listener kinds. onDestroy makes the matching seven
        // remove calls, and the two lists must stay in step.
        CommandDispatcher.addWifiListener(this);
        CommandDispatcher.addDeviceStatusListener(this);
        CommandDispatcher.addLiveListener(this);
        CommandDispatcher.addNetworkListener(this);
        CommandDispatcher.addDeviceInfoListener(this);
        CommandDispatcher.addRecordListener(this);
        CommandDispatcher.addOtaListener(this);
        networkBean = DeviceManager.getNetworkInfo(null);
        if (networkBean != null && networkBean.getAp() != null && !TextUtils.isEmpty(networkBean.getAp().ssid)) {
            apSsid = networkBean.getAp().ssid;
            apPassword = networkBean.getAp().password;
            apStatus = networkBean.getAp().st;
            apMode = apStatus == 1;
        }
    }

    public int fourGState = 0;//0-关闭或未知，1-打开

    /**
     * Change listener attached only when a SIM is present. Each toggle sends the matching open or
     * close request.
     */
    public final void onFourGChecked(CompoundButton buttonView, boolean isChecked) {
        setFourGEnabled(isChecked);
    }

    /**
     * Sends SimOpen when isChecked is true and SimClose otherwise. After a successful send it
     * posts timeoutTask for 10000 ms, which a reply callback removes. If the send fails, the
     * status text depends on Constants.ACCESS_MODEL: 1 reports a network disconnect, and any other
     * value reports Bluetooth offline.
     */
    public final void setFourGEnabled(boolean isChecked) {
        if (isChecked) {
            if (DeviceApiManager.sendCommand(new SimOpenRequestBean())) {
                _handler.postDelayed(timeoutTask, 10000);
                appendStatus(getString(R.string.loading_open_4g_network));
            } else {
                String msg = getString(R.string.info_bluetooth_offline);
                if (Constants.ACCESS_MODEL == 1) {
                    msg = getString(R.string.info_network_disconnect);
                }
                appendStatus(msg);
            }
            return;
        }

        if (DeviceApiManager.sendCommand(new SimCloseRequestBean())) {
            _handler.postDelayed(timeoutTask, 10000);
            appendStatus(getString(R.string.loading_close_4g_network));
        } else {
            String msg = getString(R.string.info_bluetooth_offline);
            if (Constants.ACCESS_MODEL == 1) {
                msg = getString(R.string.info_network_disconnect);
            }
            appendStatus(msg);
        }
    }

    /**
     * Click handler used when no SIM is present; it undoes the user's toggle by setting the switch
     * back to unchecked.
     */
    private void onFourGNoSim(View view) {
        ToastUtil.s(getString(R.string.info_no_sim_card));
        viewBinding.sbFourG.setChecked(false);
    }

    /**
     * Bluetooth mode just enables DeviceApiManager. Http mode disables it, re-reads network info,
     * and then follows one of three branches: if the AP is off it sends SoftApOpen with empty SSID
     * and password; if the AP is on but the phone is not connected it scans via connectSoftAp;
     * otherwise it marks wifiConnected.
     */
    private void onApiTypeChanged(CompoundButton buttonView, boolean isChecked) {
        AppTrace.d(TAG, "set api type: " + (isChecked ? "蓝牙" : "http"));
        if (isChecked) {
            interfaceTypeView.setText("蓝牙");
            DeviceApiManager.setEnabled(true);
        } else {
            DeviceApiManager.setEnabled(false);
            interfaceTypeView.setText("http");
            networkBean = DeviceManager.getNetworkInfo(null);
            if (networkBean != null && networkBean.getAp() != null && !TextUtils.isEmpty(networkBean.getAp().ssid)) {
                apSsid = networkBean.getAp().ssid;
                apPassword = networkBean.getAp().password;
                apStatus = networkBean.getAp().st;
                apMode = apStatus == 1;
            }
            if (null != networkBean && null != networkBean.getSim()) {
                hasSimCard = networkBean.getSim().has_card == 1;
            }

            if (!apMode) {
                SoftApOpenRequestBean bean = new SoftApOpenRequestBean("", "");
                if (DeviceApiManager.sendCommand(bean)) {
                    // 20 * 1000 gives a 20000 ms timeout, twice the 10000 ms used for the 4G
                    // requests.
                    _handler.postDelayed(timeoutTask, 20 * 1000);
                } else {
                    showDisconnectToast();
                }
                return;
            }
            if (!isWifiConnected()) {
                connectSoftAp();
                return;
            }
            // Set only on the branch where the AP is on and the phone is already connected to it.
            wifiConnected = true;
            appendStatus("wifi已连接");
        }
    }

    public boolean wifiConnected = false;

    /**
     * Asks the NetworkManager singleton whether the phone is currently on the device's soft AP.
     */
    private boolean isWifiConnected() {
        return NetworkManager.getInstance().isWifiSoftApConnected();
    }

    public boolean rkipcRunning = false;

    /**
     * Each record callback first returns if the activity is destroyed. Only after that does it
     * cancel the pending timeout and log the reported status and duration.
     */
    @Override
    public void onRecordStatus(RecordStatusResultBean bean) {
        if (BaseAppUtil.isDestroy(this)) {
            return;
        }
        _handler.removeCallbacks(timeoutTask);
        appendStatus("录制状态： status=" + bean.getStatus() + ", time= " + bean.getDuration());
    }

    @Override
    public void onRecordStatusFail(String error) {
        if (BaseAppUtil.isDestroy(this)) {
            return;
        }
        _handler.removeCallbacks(timeoutTask);
        appendStatus("录制状态： error=" + error);
    }

    /**
     * Forwards every result to UMShareAPI. Then, for any request code, including 8449 from the
     * settings launch, it logs that apSsid is connected if the soft AP connection is up.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI umShareAPI = UMShareAPI.get(this);
        umShareAPI.onActivityResult(requestCode, resultCode, data);
        if (isWifiConnected()) {
            appendStatus(String.format("%s已连接", apSsid));
        }
    }

    /**
     * Removes the seven listeners registered in initView so the dispatcher stops calling this
     * activity after it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        CommandDispatcher.removeWifiListener(this);
        CommandDispatcher.removeDeviceStatusListener(this);
        CommandDispatcher.removeLiveListener(this);
        CommandDispatcher.removeNetworkListener(this);
        CommandDispatcher.removeDeviceInfoListener(this);
        CommandDispatcher.removeRecordListener(this);
        CommandDispatcher.removeOtaListener(this);
    }

    /**
     * Only the AVAILABLE and UNCONNECT types produce a status line; any other type is ignored.
     */
    @Subscribe
    public void onEvent(NetWorkForQEvent event) {
        if (BaseAppUtil.isDestroy(this)) {
            return;
        }
        if (event.type == NetWorkForQEvent.AVAILABLE) {

            appendStatus("wifi 已连接");
        } else if (event.type == NetWorkForQEvent.UNCONNECT) {

            appendStatus("wifi 未连接");
        }
    }

    /**
     * Status 1 means success and any other value means failure. Without a thread mode, the handler
     * runs on the posting thread, which is why it relies on appendStatus to reach the UI thread.
     */
    @Subscribe
    public void onFecRtmpAddUrl(FecRtmpAddUrlEvent event) {
        AppTrace.d(TAG, "onFecRtmpAddUrl");
        if (BaseAppUtil.isDestroy(this)) {
            return;
        }
        if (null != event) {
            AppTrace.d(TAG, "onFecRtmpAddUrl, status=" + event.status);
            if (event.status == 1) {
                appendStatus("添加推流地址成功");
            } else {
                appendStatus("添加推流地址失败");
            }
        }
    }

    @Subscribe
    public void onFecRtmpRemoveUrl(FecRtmpRemoveUrlEvent event) {
        AppTrace.d(TAG, "onFecRtmpRemoveUrl");
        if (BaseAppUtil.isDestroy(this)) {
            return;
        }
        if (null != event) {
            AppTrace.d(TAG, "onFecRtmpRemoveUrl, status=" + event.status);
            if (event.status == 1) {
                appendStatus("删除推流地址成功");
            } else {
                appendStatus("删除推流地址失败");
            }
        }
    }

    /**
     * Runs on the main thread because it sets the button text directly. Only status 1 sets
     * rkipcRunning, which also unlocks the add-URL button; other statuses change nothing and log
     * nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRkipcStart(RkIpcEvent event) {
        AppTrace.d(TAG, "onRkipcStart");
        if (BaseAppUtil.isDestroy(this)) {
            return;
        }
        if (null != event) {
            if (event.status == 1) {
                rkipcRunning = true;
                appendStatus("启动RKIPC成功");
                viewBinding.btnRkipc.setText("停止RkIpc");
            }
        }
    }

    /**
     * Mirror of onRkipcStart. Status 1 clears rkipcRunning and restores the start label; other
     * statuses are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRkipcStop(RkIpcStopEvent event) {
        if (BaseAppUtil.isDestroy(this)) {
            return;
        }
        if (null != event) {
            if (event.status == 1) {
                rkipcRunning = false;
                appendStatus("RKIPC已停止");
                viewBinding.btnRkipc.setText("开启RkIpc");
            }
        }
    }

    /**
     * Left empty, so these replies produce no status line on this screen.
     */
    @Override
    public void onSetupStatus(int status, String message) {

    }

    @Override
    public void onModifyStart() {

    }

    @Override
    public void onModifySuccess(String ssid, String password) {

    }

    @Override
    public void onProgress(int progress) {

    }

    @Override
    public void onModifyProgress(int progress) {

    }

    @Override
    public void onModifyFail(String msg) {

    }

    /**
     * Cancels the pending timeout even when destroyed, then shows the list dialog on the UI
     * thread.
     */
    @Override
    public void onWifiList(List<WifiHotspot> wifiList) {
        _handler.removeCallbacks(timeoutTask);
        if (BaseAppUtil.isDestroy(this)) {
            return;
        }
        runOnUiThread(() -> showWifiList(wifiList));
    }

    @Override
    public void onVerifySuccess() {
        if (BaseAppUtil.isDestroy(this)) {
            return;
        }
        // Verify callbacks map to 4G outcomes as CommandDispatcher delivers them: success closes
        // (turn_off_4g ok), fail is a close failure, error is an open failure, cancel opens
        // (turn_on_4g ok). The handlers below swallow any Throwable.
        MainHandler.runOnUiThread(this::onFourGClosed);
    }

    @Override
    public void onVerifyFail(final String msg) {
        try {
            if (BaseAppUtil.isDestroy(this)) {
                return;
            }
            MainHandler.runOnUiThread(this::onFourGCloseFailed);
        } catch (Throwable ignore) {
        }
    }

    @Override
    public void onVerifyError(String error) {
        try {
            if (BaseAppUtil.isDestroy(this)) {
                return;
            }
            MainHandler.runOnUiThread(() -> onFourGOpenFailed(error));
        } catch (Throwable ignore) {
        }
    }

    @Override
    public void onVerifyCancel() {
        try {
            if (BaseAppUtil.isDestroy(this)) {
                return;
            }
            MainHandler.runOnUiThread(this::onFourGOpened);
        } catch (Throwable ignore) {
        }
    }

    /**
     * Puts the list's toString into statusView, then opens a list dialog titled "网络配置". Picking a
     * hotspot there leads to WifiSelectListener.onWifiResult. Must run on the UI thread, as
     * onWifiList arranges.
     */
    public final void showWifiList(List<WifiHotspot> wifiList) {
        String wifis = wifiList.toString();
        statusView.setText(wifis);
        wifiListDialog = new WifiListDialog(this, "网络配置", wifiList, new WifiSelectListener(this));
        wifiListDialog.show();
    }

    /**
     * Joins the lines newest first, each followed by a newline. For example, [B, A] becomes
     * "B\nA\n". It touches statusView, so it is reached through postStatusRefresh.
     */
    public final void updateStatusText() {
        StringBuilder sb = new StringBuilder();
        for (String line : logLines) {
            sb.append(line).append("\n");
        }

        AppTrace.d(TAG, "status output: " + sb);

        statusView.setText(sb.toString());
    }

    /**
     * Cancels the pending timeout only when not destroyed, then logs the usage info through its
     * toString.
     */
    @Override
    public void onUsageInfo(DeviceUsageInfo info) {
        if (BaseAppUtil.isDestroy(this)) {
            return;
        }
        _handler.removeCallbacks(timeoutTask);
        appendStatus("设备使用情况：" + info.toString());
    }

    /**
     * Each 4G result handler logs only while this activity is in the foreground. Otherwise the
     * result is dropped without a status line.
     */
    public final void onFourGOpenFailed(String msg) {
        try {
            if (BaseAppUtil.isDestroy(this)) {
                return;
            }
            if (BaseAppUtil.isForegroundActivity(this, TestRtmpActivity.class.getName())) {
                appendStatus("4G打开失败: " + msg);
            }
        } catch (Throwable ignore) {
        }
    }

    public final void onFourGCloseFailed() {
        try {
            if (BaseAppUtil.isDestroy(this)) {
                return;
            }
            if (BaseAppUtil.isForegroundActivity(this, TestRtmpActivity.class.getName())) {
                appendStatus("4G关闭失败");
            }
        } catch (Throwable ignore) {
        }
    }

    /**
     * Reports the close in the log and unchecks sbFourG so the switch matches the device.
     */
    public final void onFourGClosed() {
        try {
            if (BaseAppUtil.isDestroy(this)) {
                return;
            }
            if (BaseAppUtil.isForegroundActivity(this, TestRtmpActivity.class.getName())) {
                //关闭
                appendStatus("4G 已关闭");
                viewBinding.sbFourG.setChecked(false);
            }
        } catch (Throwable ignore) {

        }
    }

    /**
     * Dismisses the shared dialog, records the open state and checks the switch. It then sends a
     * NetStatus request so the device reports its network after 4G comes up.
     */
    public final void onFourGOpened() {
        try {
            if (BaseAppUtil.isDestroy(this)) {
                return;
            }
            if (BaseAppUtil.isForegroundActivity(this, TestRtmpActivity.class.getName())) {
                DialogUtil.dismissDialog();

                fourGState = 1;
                viewBinding.sbFourG.setChecked(true);

                DeviceApiManager.sendCommand(new NetStatusRequestBean());

                appendStatus("4G打开成功");
            }
        } catch (Throwable ignore) {
        }
    }

    /**
     * Stores the info and cancels the timeout before the destroyed check. It then logs the info as
     * Gson JSON and posts the launch attempt through _handler.
     */
    @Override
    public void onDeviceInfoLoaded(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
        _handler.removeCallbacks(timeoutTask);
        if (BaseAppUtil.isDestroy(this)) {
            return;
        }
        appendStatus("设备信息：" + new Gson().toJson(deviceInfo));
        _handler.post(() -> showDeviceInfoDialog(deviceInfo));
    }

    /**
     * Launches the record screen only when three conditions all hold: not destroyed, in the
     * foreground, and waiting for this reply. It passes null as the third argument.
     */
    public final void showDeviceInfoDialog(DeviceInfo info) {
        if (!BaseAppUtil.isDestroy(this)
                && BaseAppUtil.isForegroundActivity(this, TestRtmpActivity.class.getName())
                && waitingDeviceInfoDialog) {
            RecordLauncher.startRecordActivity(this, info, null);
            waitingDeviceInfoDialog = false;
        }
    }

    @Override
    public void onRefresh() {

    }

    /**
     * Start and stop replies each cancel the pending timeout and add a fixed status line.
     */
    @Override
    public void onRecordStart() {
        if (BaseAppUtil.isDestroy(this)) {
            return;
        }
        _handler.removeCallbacks(timeoutTask);
        appendStatus("视频开始录制...");
    }

    @Override
    public void onRecordStop() {
        if (BaseAppUtil.isDestroy(this)) {
            return;
        }
        _handler.removeCallbacks(timeoutTask);
        appendStatus("视频已停止录制");
    }

    /**
     * Left empty, as are the storage, network and modify-info callbacks below, so those replies
     * are ignored here.
     */
    @Override
    public void onTurnOff(int status, String message) {
    }


    @Override
    public void onStorageInfo(StorageBean storageBean) {

    }

    @Override
    public void onNetworkInfo(NetworkBean networkBean) {

    }

    @Override
    public void onModifyInfo(String result) {

    }
}
