/*
 * Shows the camera's Wi-Fi state and lets the user switch Wi-Fi on or off, refresh the hotspot
 * list, pick a listed network or add one by hand. Requests go to the camera through
 * DeviceApiManager.sendCommand, and replies come back through the WifiStatusListener callbacks.
 * This activity registers for them with CommandDispatcher in initData and unregisters in
 * onDestroy. Each request shows a loading dialog and schedules dismissRunnable after 20 seconds; a
 * reply cancels that timeout and posts its UI update to _handler. Choosing a network ends in
 * finishNetworkSetup, which picks the next screen, posts NetworkSetupCompleteEvent and closes this
 * activity.
 */
package com.xh.hotme.camera.wifi;

import app.listener.WifiCallback;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.xh.hotme.R;
import com.xh.hotme.base.BaseActivity;
import com.xh.hotme.bean.CameraInfo;
import com.xh.hotme.bean.NetworkBean;
import com.xh.hotme.bluetooth.Device;
import com.xh.hotme.bluetooth.bean.NetStatusRequestBean;
import com.xh.hotme.bluetooth.bean.WifiListRequestBean;
import com.xh.hotme.bluetooth.bean.WifiTurnOffRequestBean;
import com.xh.hotme.bluetooth.event.NetworkSetupCompleteEvent;
import com.xh.hotme.bluetooth.event.WifiTurnOffEvent;
import com.xh.hotme.camera.DeviceManager;
import com.xh.hotme.camera.ConnectActivity;
import com.xh.hotme.databinding.ActivityWifiListBinding;
import com.xh.hotme.live.ConnectWifiOkActivity;
import com.xh.hotme.utils.AppTrace;
import com.xh.hotme.utils.ClickGuard;
import com.xh.hotme.utils.DialogUtil;
import com.xh.hotme.utils.GsonUtil;
import com.xh.hotme.utils.ToastUtil;
import com.xh.hotme.widget.RecycleViewDivider;

import api.DeviceApiManager;

import app.ble.CommandDispatcher;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class WifiSettingActivity extends BaseActivity<ActivityWifiListBinding> implements WifiStatusListener {
    public static final String TAG = "WifiSettingActivity";
    /**
     * Becomes 1 once an SSID is known, at startup or after a network is chosen; it is never reset
     * here.
     */
    public int connectState = -1; // 连接状态，初始为 -1
    public WifiAddDialog addDialog;
    /**
     * Read from the REQUEST_TYPE extra (default 0), or set to 1 when there is no intent;
     * finishNetworkSetup opens ConnectActivity only for 0 when activeLive is false.
     */
    public int requestType = 0;
    public final List<WifiHotspot> wifiList = new ArrayList<>();
    public String connectedSsid;  // 已连接的SSID
    public Device device;
    public WifiListAdapter wifiAdapter;
    public WifiHotspot connectedWifi; // 已连接的WIFI
    public boolean activeLive;
    /**
     * Scheduled 20 seconds after each request and removed when onWifiList or onTurnOff arrives, so
     * the loading dialog still closes if the camera never answers.
     */
    public final Runnable dismissRunnable = () -> dismissLoadingDialog();

    @Override
    public int getStatusBarColor() {
        return 0xFFEDEDED;
    }

    @Override
    public int getNavigationBarColor() {
        return 0xFFEDEDED;
    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            // These extra keys must match the ones written in launch(); the device comes in as
            // JSON and stays null when the extra is empty.
            String cameraInfo = getIntent().getStringExtra("request_device");
            if (!TextUtils.isEmpty(cameraInfo)) {
                device = GsonUtil.fromJson(cameraInfo, Device.class);
            }
            connectedSsid = getIntent().getStringExtra("s");
            requestType = getIntent().getIntExtra("REQUEST_TYPE", 0);
            activeLive = getIntent().getBooleanExtra("request_active_live", false);
        } else {
            requestType = 1;
            // 获取camera
            CameraInfo cameraInfo = DeviceManager.getCameraInfo(null);
            if (cameraInfo != null) {
                NetworkBean netWorkInfo = cameraInfo.deviceNetworkInfo;
                if (netWorkInfo != null) {
                    if (netWorkInfo != null && netWorkInfo.getWifi() != null) {
                        connectedSsid = netWorkInfo.getWifi().s;
                    }
                }
            }

        }

        // The header and list are visible only when an SSID is known; otherwise connectState keeps
        // its initial -1.
        if (!TextUtils.isEmpty(connectedSsid)) {
            viewBinding.sbWifi.setChecked(true);
            viewBinding.connectNetwork.setVisibility(View.VISIBLE);
            viewBinding.tvConnectedSsid.setText(connectedSsid);
            viewBinding.layoutList.setVisibility(View.VISIBLE);
            connectState = 1;
        } else {
            viewBinding.sbWifi.setChecked(false);
            viewBinding.connectNetwork.setVisibility(View.GONE);
            viewBinding.tvConnectedSsid.setText("");
            viewBinding.layoutList.setVisibility(View.GONE);
        }

        // 注册监听
        CommandDispatcher.addWifiListener(this);

    }


    @Override
    public void initView() {
        viewBinding.titleBar.tvTitle.setText(getString(R.string.network_wifi));
        viewBinding.titleBar.ivBack.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                finish();
                return true;

            }
        });

        // 显示添加按钮
        viewBinding.titleBar.tvRight.setVisibility(View.VISIBLE);
        viewBinding.titleBar.tvRight.setText(getString(R.string.network_add));
        viewBinding.titleBar.tvRight.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                // An old dialog is closed and replaced, so at most one add dialog is open at a
                // time.
                if (addDialog != null && addDialog.isShowing()) {
                    addDialog.dismiss();
                }
                addDialog = null;
                addDialog = new WifiAddDialog(WifiSettingActivity.this);
                addDialog.setCallback(new WifiAddDialog.WifiSetupCallback() {

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onConnected(String connectedSsid, String password) {
                        // A manually added network is treated as connected right away. The status
                        // query asks the camera for its real state before finishNetworkSetup
                        // closes the screen.
                        WifiSettingActivity.this.connectedSsid = connectedSsid;
                        viewBinding.connectNetwork.setVisibility(View.VISIBLE);
                        viewBinding.tvConnectedSsid.setText(WifiSettingActivity.this.connectedSsid);
                        connectState = 1;
                        addDialog.dismiss();
                        // 查询wifi状态，刷新连接的wifi名称
                        DeviceApiManager.sendCommand(new NetStatusRequestBean());
                        finishNetworkSetup();
                    }
                });
                addDialog.show();
                return true;
            }
        });

        viewBinding.sbWifi.setOnCheckedChangeListener((buttonView, isChecked) -> onWifiSwitchChanged(buttonView, isChecked));

        viewBinding.tvRefresh.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                // When sendCommand returns false, no timeout is scheduled and only the disconnect
                // toast is shown.
                if (DeviceApiManager.sendCommand(new WifiListRequestBean())) {
                    _handler.postDelayed(dismissRunnable, 20 * 1000);
                    DialogUtil.showDialog(getString(R.string.loading_open_wifi));
                } else {
                    showDisconnectToast();
                }
                return true;
            }
        });

        viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        //设置分隔线
        viewBinding.recyclerView.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.VERTICAL, getResources().getColor(R.color.bg_gray)));

        //这里定义点击事件并设置
        wifiAdapter = new WifiListAdapter(this, wifiList);
        wifiAdapter.setListener(new WifiCallback() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onWifiResult(WifiHotspot hotspot, int result) {
                if (hotspot == null) {
                    return;
                }
                // Tapping the network already connected only shows a toast. The match ignores case
                // and is skipped when either SSID is empty.
                if (!TextUtils.isEmpty(connectedSsid) && !TextUtils.isEmpty(hotspot.getSsid()) && connectedSsid.equalsIgnoreCase(hotspot.getSsid())) {
                    ToastUtil.s(getString(R.string.connected_network));
                    return;
                }
                if (passwordDialog != null && passwordDialog.isShowing()) {
                    passwordDialog.dismiss();
                }
                passwordDialog = null;
                passwordDialog = new WifiPasswordDialog(WifiSettingActivity.this, hotspot.getSsid());
                passwordDialog.setOnClickListener((dialog, which) -> {
                    // Only the positive button acts. It adopts the tapped hotspot's SSID and then
                    // follows the same path as a manually added network.
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        connectedSsid = hotspot.getSsid();
                        viewBinding.connectNetwork.setVisibility(View.VISIBLE);
                        viewBinding.tvConnectedSsid.setText(WifiSettingActivity.this.connectedSsid);
                        connectState = 1;
                        passwordDialog.dismiss();
                        // 查询wifi状态，刷新连接的wifi名称
                        DeviceApiManager.sendCommand(new NetStatusRequestBean());
                        finishNetworkSetup();
                    }
                });
                passwordDialog.show();
            }
        });
        viewBinding.recyclerView.setAdapter(wifiAdapter);

    }

    /**
     * Turning the switch on sends a Wi-Fi list request, whose reply arrives in onWifiList. Turning
     * it off sends a turn-off request, whose reply arrives in onTurnOff. Both share the 20-second
     * dialog timeout.
     */
    public final void setWifiEnabled(boolean isChecked) {
        if (isChecked) {
            if (DeviceApiManager.sendCommand(new WifiListRequestBean())) {
                _handler.postDelayed(dismissRunnable, 20 * 1000);
                DialogUtil.showDialog(getString(R.string.loading_open_wifi));
            } else {
                showDisconnectToast();
            }
        } else {
            if (DeviceApiManager.sendCommand(new WifiTurnOffRequestBean())) {
                _handler.postDelayed(dismissRunnable, 20 * 1000);
                DialogUtil.showDialog(getString(R.string.loading_close_wifi));
            } else {
                showDisconnectToast();
            }
        }
    }

    /**
     * 网络设置完成
     */
    private void finishNetworkSetup() {
        // activeLive takes priority. Otherwise only requestType 0 opens ConnectActivity. For
        // example, launch(ctx, device, ssid, 1, false) opens no new screen and only posts the
        // event and finishes.
        if (activeLive) {
            startActivity(new Intent(WifiSettingActivity.this, ConnectWifiOkActivity.class));
        } else {
            if (requestType == 0) {
                ConnectActivity.launch(WifiSettingActivity.this, device, 1);
            }
        }
        // 网络设置完成
        EventBus.getDefault().post(new NetworkSetupCompleteEvent());
        finish();
    }

    public final void onWifiSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        setWifiEnabled(isChecked);
    }


    public WifiPasswordDialog passwordDialog;


    @Override
    public void onDestroy() {
        super.onDestroy();
        // 注销监听
        CommandDispatcher.removeWifiListener(this);
    }

    @Override
    public void onSetupStatus(int result, String msg) {
        // Setup status is only logged; it does not change the UI.
        AppTrace.d(TAG, "onSetupStatus： status：" + result);
    }

    @Override
    public void onWifiList(List<WifiHotspot> list) {
        AppTrace.d(TAG, "onWifiList");
        // The timeout is cancelled first, so the dialog is not closed twice. The list update then
        // runs through _handler instead of in the caller's context.
        _handler.removeCallbacks(dismissRunnable);
        _handler.post(() -> showWifiList(list));
    }

    public final void showWifiList(List<WifiHotspot> list) {
        viewBinding.layoutList.setVisibility(View.VISIBLE);
        DialogUtil.dismissDialog();
        // wifiList is the list handed to the adapter in initView. It is refilled in place and the
        // adapter is notified at the end.
        wifiList.clear();
        wifiList.addAll(list);

        if (!TextUtils.isEmpty(connectedSsid)) {
            // The connected hotspot is matched by SSID ignoring case and moved into the header, so
            // it is not listed twice. The loop stops at the first match.
            for (WifiHotspot wiFiHotspot : list) {
                if (wiFiHotspot.getSsid().equalsIgnoreCase(connectedSsid)) {
                    connectedWifi = wiFiHotspot;
                    // The level string, for example "-60", is parsed as an RSSI and mapped by
                    // WifiManager to one of five levels, 0 to 4, which drive the icon's image
                    // level.
                    int signalLevel = WifiManager.calculateSignalLevel(Integer.parseInt(wiFiHotspot.getLevel()), 5);
                    // A hotspot with null capabilities, or capabilities naming WEP, PSK or EAP,
                    // gets the lock icon; any other gets the open icon.
                    if (wiFiHotspot.getCapabilities() == null || (wiFiHotspot.getCapabilities().contains("WEP") || wiFiHotspot.getCapabilities().contains("PSK") || wiFiHotspot.getCapabilities().contains("EAP"))) {
                        viewBinding.ivConnectedWifiLevel.setImageResource(R.drawable.wifi_signal_lock);
                    } else {
                        viewBinding.ivConnectedWifiLevel.setImageResource(R.drawable.wifi_signal_open);
                    }
                    viewBinding.ivConnectedWifiLevel.setImageLevel(signalLevel);
                    // The hotspot is removed from wifiList, not from the list being iterated, and
                    // the break ends the loop right after.
                    wifiList.remove(wiFiHotspot);
                    break;
                }
            }
        }
        wifiAdapter.notifyDataSetChanged();
    }

    private static void dismissLoadingDialog() {
        DialogUtil.dismissDialog();
    }

    @Override
    public void onTurnOff(int result, String cmd) {
        _handler.removeCallbacks(dismissRunnable);
        _handler.post(() -> onWifiTurnedOff());
    }

    public final void onWifiTurnedOff() {
        dismissLoadingDialog();
        // Clearing the SSID hides the header, and any hotspot tapped afterwards opens the password
        // dialog.
        connectedSsid = "";
        viewBinding.connectNetwork.setVisibility(View.GONE);
        viewBinding.tvConnectedSsid.setText("");
        ToastUtil.s(getString(R.string.info_wifi_turn_off));
        // 查询wifi状态，刷新连接的wifi名称
        DeviceApiManager.sendCommand(new NetStatusRequestBean());
        // The status query refreshes the camera info, and the event tells other listeners that
        // Wi-Fi went off.
        EventBus.getDefault().post(new WifiTurnOffEvent());
    }

    public static void launch(Context context, Device device, String connectedSsid, int requestType, boolean activeLive) {
        // A null context returns silently without starting anything.
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, WifiSettingActivity.class);
        intent.putExtra("s", connectedSsid);
        intent.putExtra("request_device", GsonUtil.toJson(device));
        intent.putExtra("REQUEST_TYPE", requestType);
        intent.putExtra("request_active_live", activeLive);
        context.startActivity(intent);
    }

}
