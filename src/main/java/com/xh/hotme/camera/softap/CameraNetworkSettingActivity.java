/*
 * Shows the camera's network state and lets the user change it. initData takes the device from the
 * extra or the current BLE device, paints the state that DeviceManager.getNetworkInfo returns, and
 * registers for net_status and OTA replies. onResume asks the camera again while connected, and
 * each reply repaints through showNetwork. Moving the 4G switch sends the open or close command,
 * arms a 10 s timeout and waits. onFourGReply or onFourGTimeout ends the wait. Every repaint sets
 * the switch through setFourGSwitch, so no command echoes back. networkBean holds the last state
 * shown, and a failed switch returns to it.
 */
package com.xh.hotme.camera.softap;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import com.xh.hotme.R;
import com.xh.hotme.base.BaseActivity;
import com.xh.hotme.bean.NetworkBean;
import com.xh.hotme.bluetooth.Device;
import com.xh.hotme.bluetooth.bean.NetStatusRequestBean;
import com.xh.hotme.bluetooth.bean.SimCloseRequestBean;
import com.xh.hotme.bluetooth.bean.SimOpenRequestBean;
import com.xh.hotme.bluetooth.event.NetworkSetupCompleteEvent;
import com.xh.hotme.camera.DeviceManager;
import com.xh.hotme.camera.wifi.WifiSettingActivity;
import com.xh.hotme.databinding.ActivityCameraNetworkSettingBinding;
import com.xh.hotme.me.camsetting.ConfigApnActivity;
import com.xh.hotme.utils.BaseAppUtil;
import com.xh.hotme.utils.ClickGuard;
import com.xh.hotme.utils.GsonUtil;
import com.xh.hotme.utils.MainHandler;
import com.xh.hotme.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import api.DeviceApiManager;
import app.ble.BleManager;
import app.ble.CommandDispatcher;
import app.listener.NetworkCallback;
import app.listener.VerifyCallback;

/**
 * The camera's network: Wi-Fi (opens WifiSettingActivity), Ethernet status, SIM card (opens the
 * APN settings) and the 4G switch. The state comes from net_status replies; 4G is switched with
 * turn_on_4g / turn_off_4g, whose replies CommandDispatcher hands to its OTA listeners: turn_on_4g
 * as onVerifyCancel / onVerifyCancelFail, turn_off_4g as onVerifySuccess / onVerifyFail.
 * requestType is handed on to WifiSettingActivity (0 there continues to the camera connection
 * after Wi-Fi is set up); without the extra it is 1.
 */
public class CameraNetworkSettingActivity extends BaseActivity<ActivityCameraNetworkSettingBinding>
        implements NetworkCallback, VerifyCallback {

    /**
     * From the extra, else the current BLE device; passed on to WifiSettingActivity.
     */
    public Device device;
    public int requestType = 1;
    /**
     * The last state given to showNetwork, possibly null; the Wi-Fi row takes its SSID from it,
     * and failures repaint from it.
     */
    public NetworkBean networkBean;
    /**
     * Set only by showNetwork; it gates both the SIM row and the 4G switch.
     */
    public boolean hasSimCard = false;

    /**
     * Set while the switch is moved from code, so that no command is sent for it.
     */
    private boolean updatingSwitch = false;

    /**
     * Posted 10000 ms after a 4G command and removed by onFourGReply; a reply that arrives after
     * it has run is still applied.
     */
    public final Runnable fourGTimeoutTask = this::onFourGTimeout;

    public static void start(Context context, Device device, int requestType) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, CameraNetworkSettingActivity.class);
        intent.putExtra("request_device", GsonUtil.toJson(device));
        intent.putExtra("REQUEST_TYPE", requestType);
        context.startActivity(intent);
    }

    /**
     * Same as start.
     */
    public static void launch(Context context, Device device, int requestType) {
        start(context, device, requestType);
    }

    @Override
    public void initView() {
        viewBinding.titleBar.tvTitle.setText(getString(R.string.ly_me_photo_net));
        viewBinding.titleBar.ivBack.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                finish();
                return true;
            }
        });
        viewBinding.wifiLayout.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                // Wi-Fi setup needs the camera link, so without it only the disconnect dialog
                // shows.
                if (!DeviceApiManager.isConnected()) {
                    showDisconnectDialog();
                    return true;
                }
                String ssid = null;
                // The current SSID is passed on only when the camera reports Wi-Fi up (st not 0);
                // otherwise it stays null.
                if (networkBean != null && networkBean.getWifi() != null && networkBean.getWifi().st != 0) {
                    ssid = networkBean.getWifi().s;
                }
                WifiSettingActivity.launch(CameraNetworkSettingActivity.this, device, ssid, requestType, false);
                return true;
            }
        });
        viewBinding.simLayout.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                if (!hasSimCard) {
                    ToastUtil.s(getString(R.string.info_no_sim_card));
                    return true;
                }
                startActivity(new Intent(CameraNetworkSettingActivity.this, ConfigApnActivity.class));
                return true;
            }
        });
        // Every setChecked, including those made from code, reaches onFourGChecked; updatingSwitch
        // filters out the ones made from code.
        viewBinding.sbFourG.setOnCheckedChangeListener(this::onFourGChecked);
        viewBinding.btnSubmit.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                // Tells subscribers that the network setup is done, then closes.
                EventBus.getDefault().post(new NetworkSetupCompleteEvent());
                finish();
                return true;
            }
        });
    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            String deviceJson = getIntent().getStringExtra("request_device");
            if (!TextUtils.isEmpty(deviceJson)) {
                device = GsonUtil.fromJson(deviceJson, Device.class);
            }
            // Defaults to 1 when the extra is absent.
            requestType = getIntent().getIntExtra("REQUEST_TYPE", 1);
        }
        if (device == null) {
            device = BleManager.getCurrentDevice();
        }
        // Paints the known state at once; a null result shows every link as not connected.
        showNetwork(DeviceManager.getNetworkInfo(null));
        // net_status replies reach onNetworkInfo, and the 4G replies reach the VerifyCallback
        // methods.
        CommandDispatcher.addNetworkListener(this);
        CommandDispatcher.addOtaListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asked again on every return, e.g. after joining a Wi-Fi network on WifiSettingActivity.
        if (DeviceApiManager.isConnected()) {
            DeviceApiManager.sendCommand(new NetStatusRequestBean());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CommandDispatcher.removeNetworkListener(this);
        CommandDispatcher.removeOtaListener(this);
    }

    /**
     * A null bean (nothing reported yet) shows every link as not connected and no SIM card.
     */
    public final void showNetwork(NetworkBean bean) {
        networkBean = bean;
        NetworkBean.NetworkStatus wifi = bean == null ? null : bean.getWifi();
        // The SSID shows only when Wi-Fi is up and named; st 0 and an empty name both read as not
        // connected.
        if (wifi != null && wifi.st != 0 && !TextUtils.isEmpty(wifi.s)) {
            viewBinding.wifiSsid.setText(wifi.s);
        } else {
            viewBinding.wifiSsid.setText(getString(R.string.unconnect));
        }

        NetworkBean.NetworkStatus eth = bean == null ? null : bean.getEth();
        // The Ethernet row shows only for cameras that report an Ethernet port.
        viewBinding.ethLayout.setVisibility(eth == null ? View.GONE : View.VISIBLE);
        if (eth != null) {
            if (eth.st == 1) {
                // A connected port without an IP shows the plain connected text.
                viewBinding.ethStatus.setText(TextUtils.isEmpty(eth.ip) ? getString(R.string.connected) : eth.ip);
            } else {
                viewBinding.ethStatus.setText(getString(R.string.unconnect));
            }
        }

        NetworkBean.NetworkStatus sim = bean == null ? null : bean.getSim();
        hasSimCard = sim != null && sim.has_card == 1;
        if (hasSimCard) {
            viewBinding.simIccid.setText(TextUtils.isEmpty(sim.iccid) ? "" : sim.iccid);
        } else {
            viewBinding.simIccid.setText(getString(R.string.info_no_sim_card));
        }
        // E.g. a SIM with has_card 1 and st 0 shows its ICCID with the switch off; without a card
        // the switch is always off.
        setFourGSwitch(hasSimCard && sim.st != 0);
    }

    private void setFourGSwitch(boolean checked) {
        // The flag is raised around setChecked because the change listener fires from inside it;
        // without the flag, each repaint would send a 4G command.
        updatingSwitch = true;
        viewBinding.sbFourG.setChecked(checked);
        updatingSwitch = false;
    }

    public final void onFourGChecked(CompoundButton buttonView, boolean isChecked) {
        if (updatingSwitch) {
            return;
        }
        // With no SIM the switch is forced back off and nothing is sent.
        if (!hasSimCard) {
            ToastUtil.s(getString(R.string.info_no_sim_card));
            setFourGSwitch(false);
            return;
        }
        if (!DeviceApiManager.isConnected()) {
            // Puts the switch back where it was before the tap, since nothing was sent.
            setFourGSwitch(!isChecked);
            showDisconnectDialog();
            return;
        }
        boolean sent = isChecked ? DeviceApiManager.sendCommand(new SimOpenRequestBean())
                : DeviceApiManager.sendCommand(new SimCloseRequestBean());
        // The timeout is armed only when the command went out; meanwhile the switch keeps the
        // requested position.
        if (sent) {
            // 10 s for the reply.
            _handler.postDelayed(fourGTimeoutTask, 10000);
            showLoading(getString(isChecked ? R.string.loading_open_4g_network : R.string.loading_close_4g_network));
        } else {
            setFourGSwitch(!isChecked);
            showDisconnectToast();
        }
    }

    private void onFourGTimeout() {
        dismissLoading();
        // The toast takes its direction from the switch's current position, which is the requested
        // one unless a net_status reply repainted it meanwhile; then the last reported state is
        // repainted, e.g. an open that got no reply puts the switch back off.
        ToastUtil.s(getString(viewBinding.sbFourG.isChecked()
                ? R.string.info_network_error_open_4g : R.string.info_network_error_close_4g));
        showNetwork(networkBean);
    }

    /**
     * Ends the wait for a 4G reply. On success the network state is asked again; on failure the
     * switch goes back to the last reported state.
     */
    private void onFourGReply(boolean open, boolean ok) {
        // Checked before posting; removing fourGTimeoutTask happens on the UI thread together with
        // the repaint.
        if (BaseAppUtil.isDestroy(this)) {
            return;
        }
        MainHandler.runOnUiThread(() -> {
            _handler.removeCallbacks(fourGTimeoutTask);
            dismissLoading();
            if (ok) {
                // The switch moves to the confirmed side at once, then net_status is asked for so
                // that the rest of the screen catches up.
                setFourGSwitch(open);
                DeviceApiManager.sendCommand(new NetStatusRequestBean());
            } else {
                ToastUtil.s(getString(open ? R.string.info_network_error_open_4g : R.string.info_network_error_close_4g));
                showNetwork(networkBean);
            }
        });
    }

    @Override
    public void onNetworkInfo(NetworkBean info) {
        if (BaseAppUtil.isDestroy(this)) {
            return;
        }
        // Replies are posted to the UI thread before repainting, since showNetwork touches views.
        MainHandler.runOnUiThread(() -> showNetwork(info));
    }

    /** turn_on_4g answered ok. */
    @Override
    public void onVerifyCancel() {
        onFourGReply(true, true);
    }

    /** turn_on_4g answered with an error. */
    public void onVerifyCancelFail(String msg) {
        onFourGReply(true, false);
    }

    /** turn_off_4g answered ok. */
    @Override
    public void onVerifySuccess() {
        onFourGReply(false, true);
    }

    /** turn_off_4g answered with an error. */
    @Override
    public void onVerifyFail(String msg) {
        onFourGReply(false, false);
    }

    /**
     * Ignored.
     */
    @Override
    public void onVerifyError(String msg) {
    }
}
