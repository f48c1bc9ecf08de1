/*
 * Shows whether the connected camera has a working network and offers the next step. start packs
 * the device as JSON plus two extras. initView unpacks them, wires the buttons, registers for
 * network updates and paints the current state at once. initData then asks the camera for
 * net_status and shows a loading dialog until onNetworkInfo repaints on the UI thread. The
 * listener is removed in onDestroy.
 */
package com.xh.hotme.camera;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.xh.hotme.R;
import com.xh.hotme.base.BaseActivity;
import com.xh.hotme.bean.NetworkBean;
import com.xh.hotme.bluetooth.Device;
import com.xh.hotme.bluetooth.bean.NetStatusRequestBean;
import com.xh.hotme.camera.wifi.WifiSettingActivity;
import com.xh.hotme.databinding.ActivityCameraConnectBinding;
import com.xh.hotme.live.LiveActivity;
import com.xh.hotme.utils.ClickGuard;
import com.xh.hotme.utils.GsonUtil;
import com.xh.hotme.utils.MainHandler;

import api.DeviceApiManager;
import app.ble.CommandDispatcher;
import app.listener.NetworkCallback;

/**
 * The camera's network state (net_status): online, it goes on (to live when asked for live, else
 * back); offline, it opens the camera's Wi-Fi setup, which comes back here (request type 1) once
 * the camera has joined a network.
 */
public class ConnectActivity extends BaseActivity<ActivityCameraConnectBinding> implements NetworkCallback {

    /**
     * Parsed from the JSON extra in initView. It stays null if the extra is missing or empty, and
     * is then passed on as null to Wi-Fi setup.
     */
    public Device device;
    public int requestType;
    public boolean activeLive;
    /**
     * Set only in showNetwork, so the setting button always acts on the state the screen displays.
     */
    public NetworkBean networkBean;

    public static void start(Activity activity, Device device, int requestType, boolean activeLive) {
        // With no activity there is nothing to start from, so the call is ignored.
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, ConnectActivity.class);
        // The device travels as JSON text, and initView parses it back with the same GsonUtil.
        intent.putExtra("request_device", GsonUtil.toJson(device));
        intent.putExtra("REQUEST_TYPE", requestType);
        intent.putExtra("request_active_live", activeLive);
        activity.startActivity(intent);
    }

    public static void launch(Activity activity, Device device, int requestType) {
        // Shortcut with live off, so for an online camera the button only closes this screen.
        start(activity, device, requestType, false);
    }

    @Override
    public void initView() {
        String json = getIntent().getStringExtra("request_device");
        if (!TextUtils.isEmpty(json)) {
            device = GsonUtil.fromJson(json, Device.class);
        }
        requestType = getIntent().getIntExtra("REQUEST_TYPE", 0);
        activeLive = getIntent().getBooleanExtra("request_active_live", false);
        viewBinding.titleBar.tvTitle.setText(getString(R.string.connect_network));
        viewBinding.titleBar.ivBack.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                finish();
                return true;
            }
        });
        viewBinding.tvSetting.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                // Online: open live if it was asked for, then finish below. Offline: open Wi-Fi
                // setup with the camera's last reported SSID, or null if there is none, passing
                // activeLive along.
                if (DeviceManager.hasValidNetwork(networkBean)) {
                    if (activeLive) {
                        startActivity(new Intent(ConnectActivity.this, LiveActivity.class));
                    }
                } else {
                    String ssid = networkBean != null && networkBean.getWifi() != null ? networkBean.getWifi().s : null;
                    WifiSettingActivity.launch(ConnectActivity.this, device, ssid, 0, activeLive);
                }
                // Finishes on both branches, so this screen never stays behind the next one.
                finish();
                return true;
            }
        });
        CommandDispatcher.addNetworkListener(this);
        // Shows the state DeviceManager returns right away, before the camera answers the request
        // sent in initData.
        showNetwork(DeviceManager.getNetworkInfo(null));
    }

    @Override
    public void initData() {
        // false means the command was not sent, so no loading is shown and a disconnect toast
        // appears instead.
        if (DeviceApiManager.sendCommand(new NetStatusRequestBean())) {
            showLoading(getString(R.string.loading));
        } else {
            showDisconnectToast();
        }
    }

    @Override
    public void onNetworkInfo(NetworkBean info) {
        // View work is posted to the main thread because the listener is called from the
        // dispatcher. dismissLoading runs even if no loading was shown.
        MainHandler.runOnUiThread(() -> {
            dismissLoading();
            showNetwork(info);
        });
    }

    private void showNetwork(NetworkBean info) {
        networkBean = info;
        boolean online = DeviceManager.hasValidNetwork(info);
        viewBinding.ivStatus.setImageResource(online ? R.mipmap.network_connected : R.mipmap.icon_wifi_error_rd);
        viewBinding.tvStatus.setText(online ? R.string.connected_network : R.string.info_network_disconnect);
        String ssid = info != null && info.getWifi() != null ? info.getWifi().s : null;
        // The SSID is shown only when online and non-empty. For example, online with "Home" shows
        // Home, while offline shows nothing and the next line hides the row.
        viewBinding.tvContent.setText(online && !TextUtils.isEmpty(ssid) ? ssid : "");
        viewBinding.tvContent.setVisibility(TextUtils.isEmpty(viewBinding.tvContent.getText()) ? View.GONE : View.VISIBLE);
        // The button text follows the same states: online with live gives the live label, online
        // without live gives confirm, and offline gives Wi-Fi setup.
        viewBinding.tvSetting.setText(online ? (activeLive ? R.string.right_now_to_living : R.string.confirm) : R.string.setup_wifi);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView; without it the dispatcher would keep calling
        // this finished activity.
        CommandDispatcher.removeNetworkListener(this);
    }
}
