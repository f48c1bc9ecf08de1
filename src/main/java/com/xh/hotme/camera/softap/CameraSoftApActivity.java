/*
 * Lets the user turn the camera's soft access point on or off over the device command channel, and
 * edit its SSID and password. The launch helpers pass the SSID, password, state and a request code
 * as extras, and initData reads them. On each resume, refreshDeviceName and applyStoredConfig
 * replace those values with the cached network info when a camera is known. Opening or closing
 * sends a request bean, posts a 20-second timeout and shows a loading dialog. The ModifyCallback
 * methods, delivered after onCreate registers with CommandDispatcher, cancel that timeout, update
 * apEnabled and softApState, and move UI work to the UI thread.
 */
package com.xh.hotme.camera.softap;

import app.listener.ModifyCallback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.xh.hotme.R;
import com.xh.hotme.base.BaseActivity;
import com.xh.hotme.bean.CameraInfo;
import com.xh.hotme.bean.NetworkBean;
import com.xh.hotme.bluetooth.bean.SoftApCloseRequestBean;
import com.xh.hotme.bluetooth.bean.SoftApOpenRequestBean;
import com.xh.hotme.camera.ActiveListActivity;
import com.xh.hotme.camera.CameraListActivity;
import com.xh.hotme.databinding.ActivitySoftApBinding;
import com.xh.hotme.utils.AppTrace;
import com.xh.hotme.utils.BaseAppUtil;
import com.xh.hotme.utils.ClickGuard;
import com.xh.hotme.utils.DialogUtil;
import com.xh.hotme.utils.ToastUtil;
import com.xh.hotme.widget.ModalDialog;

import api.DeviceApiManager;

import app.ble.BleManager;
import app.ble.CommandDispatcher;
import app.ble.DeviceManager;

public class CameraSoftApActivity extends BaseActivity<ActivitySoftApBinding> implements ModifyCallback {
    public static final String TAG = "CameraSoftApActivity";
    public String ssid;
    public String password;
    /**
     * A nonzero value means the AP is on; onModifySuccess sets it to 1 and onModifyStart resets it
     * to 0.
     */
    public int softApState;
    /**
     * The value 0 selects video-transfer mode, which shows the device picker, hands off to the
     * info screen and resets the connection on destroy.
     */
    public int requestCode;
    public final int noRequestCode=-1;
    public ModalDialog dialog;
    public CameraInfo cameraInfo;
    public String ssidEmptyMessage="";
    public String passwordEmptyMessage="";
    public String passwordLengthMessage="";
    /**
     * Decides what the setup button and the switch do: while true, the button opens the info
     * screen and the switch asks to close the AP.
     */
    public boolean apEnabled = false;

    /**
     * Passes no SSID, password or state, so those fields stay null or 0 until applyStoredConfig
     * fills them from the cache.
     */
    public static void startForResult(Activity activity, int requestCode) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, CameraSoftApActivity.class);
        intent.putExtra("request_code", requestCode);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Starts without expecting a result; the extras use the short keys s, p and st that initData
     * reads.
     */
    public static void startSoftAp(Context context, String ssid, String password,int st, int requestCode) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, CameraSoftApActivity.class);
        intent.putExtra("s", ssid);
        intent.putExtra("p", password);
        intent.putExtra("st", st);
        intent.putExtra("request_code", requestCode);
        context.startActivity(intent);
    }

    public static void startSoftApForResult(Activity activity, String ssid, String password,int st, int requestCode) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, CameraSoftApActivity.class);
        intent.putExtra("s", ssid);
        intent.putExtra("p", password);
        intent.putExtra("st", st);
        intent.putExtra("request_code", requestCode);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Posted 20 seconds after an open or close command is sent. If no callback removes it first,
     * it only hides the loading dialog.
     */
    public final Runnable timeoutTask = CameraSoftApActivity::dismissLoading2;

    private static void dismissLoading2() {
        DialogUtil.dismissDialog();
    }

    @Override
    public void onModifySuccess(String ssid, String password) {
        DialogUtil.dismissDialog();
        _handler.removeCallbacks(timeoutTask);
        apEnabled = true;
        softApState = 1;
        this.ssid = ssid;
        this.password = password;
        if (BaseAppUtil.isDestroy(this)) {
            return;
        }
        runOnUiThread(this::onSetupSuccess);
    }

    @Override
    public void onModifyFail(String msg) {
        _handler.removeCallbacks(timeoutTask);
        if (BaseAppUtil.isDestroy(this)) {
            return;
        }
        runOnUiThread(this::onCloseFail);
    }

    @Override
    public void onModifyProgress(int progress) {

    }

    @Override
    public void onModifyInfo(String msg) {
        DialogUtil.dismissDialog();
        _handler.removeCallbacks(timeoutTask);
        apEnabled = false;
        if (BaseAppUtil.isDestroy(this)) {
            return;
        }
        runOnUiThread(this::showSetupFailDialog);
    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            ssid = getIntent().getStringExtra("s");
            password = getIntent().getStringExtra("p");
            softApState=getIntent().getIntExtra("st", 0);
            // A missing extra gives 1, so only an explicit 0 turns on video-transfer mode.
            requestCode = getIntent().getIntExtra("request_code", 1);
        }
        if (requestCode == 0) {
            viewBinding.photoSelect.setVisibility(View.VISIBLE);
        }
        if(requestCode == 0){
            viewBinding.titleBar.tvTitle.setText(getString(R.string.camera_video_transfer));
            viewBinding.btnSetup.setVisibility(View.VISIBLE);
        } else {
            viewBinding.titleBar.tvTitle.setText(getString(R.string.camera_wifi_soft_ap_setting));
        }

        viewBinding.softApSwitch.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                // While the AP is on, a tap asks for confirmation before closing; while it is off,
                // a tap only reveals the setup button.
                if (apEnabled) {
                    showCloseConfirmDialog();
                } else {
                    viewBinding.btnSetup.setVisibility(View.VISIBLE);
                }
                return true;
            }
        });
        ssidEmptyMessage= getString(R.string.info_soft_ap_ssid_is_empty);
        passwordEmptyMessage= getString(R.string.info_soft_ap_password_is_empty);
        passwordLengthMessage= getString(R.string.info_soft_ap_password_length_invalid);
    }
    @Override
    public void initView() {
        viewBinding.titleBar.tvTitle.setText(getString(R.string.camera_video_transfer));
        viewBinding.titleBar.ivBack.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                finish();
                return true;
            }
        });
        viewBinding.btnSetup.requestFocus();
        viewBinding.btnSetup.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                if (!apEnabled) {
                    String ssid = viewBinding.etSsid.getText().toString();
                    String password = viewBinding.etPassword.getText().toString();
                    if (TextUtils.isEmpty(ssid)) {
                        ToastUtil.s(ssidEmptyMessage);
                        return true;
                    }
                    // An empty password is allowed; a non-empty one must be 8 to 16 characters.
                    // For example, "abc1234" (7) is rejected and "abcd1234" (8) is accepted.
                    if(!TextUtils.isEmpty(password) && (password.length() < 8 || password.length() > 16)) {
                        ToastUtil.s(passwordLengthMessage);
                        return true;
                    }
                    // The fields are overwritten only after validation passes, because openSoftAp
                    // sends this.ssid and this.password.
                    CameraSoftApActivity.this.ssid=ssid;
                    CameraSoftApActivity.this.password =password;
                    openSoftAp();
                } else {
                    // The AP is already on, so the button shows the QR/info screen with the
                    // current credentials instead of reconfiguring.
                    CameraSoftApInfoActivity.startInfoActivity(CameraSoftApActivity.this, CameraSoftApActivity.this.ssid, CameraSoftApActivity.this.password);
                }
                return true;
            }
        });
        viewBinding.softApSwitch.setChecked(true);
        viewBinding.photoSelect.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                openDeviceSelect();
                return true;
            }
        });
    }

    /**
     * With no bound devices the user goes to activation (request 254); otherwise the user goes to
     * the camera list (request 255).
     */
    public final void openDeviceSelect() {
        if (DeviceManager.getBoundDevices() == null || DeviceManager.getBoundDevices().isEmpty()) {
            startActivityForResult(new Intent(this, ActiveListActivity.class), 254);
        } else {
            startActivityForResult(new Intent(this, CameraListActivity.class), 255);
        }
    }

    public final void applyStoredConfig() {
        // When the cached device network info has an AP entry, it overrides the intent extras.
        NetworkBean networkInfo = com.xh.hotme.camera.DeviceManager.getNetworkInfo(null);
        if (networkInfo != null  && networkInfo.getAp()!=null) {
            ssid = networkInfo.getAp().ssid;
            password = networkInfo.getAp().password;
            softApState = networkInfo.getAp().st;
        }

        // An AP that is on locks the fields and hides setup; an AP that is off unlocks them so a
        // new configuration can be sent.
        if (softApState != 0) {
            viewBinding.softApSwitch.setChecked(true);
            apEnabled = true;
            viewBinding.btnSetup.setVisibility(View.GONE);
            viewBinding.etSsid.setEnabled(false);
            viewBinding.etPassword.setEnabled(false);
        } else {
            apEnabled = false;
            viewBinding.softApSwitch.setChecked(true);
            viewBinding.btnSetup.setVisibility(View.VISIBLE);
            viewBinding.etSsid.setEnabled(true);
            viewBinding.etPassword.setEnabled(true);
        }
        // Replace the factory default SSID with one derived from the connected device
        if (!apEnabled && !TextUtils.isEmpty(ssid)&& ssid.equalsIgnoreCase("HotmeCam")) {
            CameraInfo boundDevice = com.xh.hotme.camera.DeviceManager.getCameraInfo("");
            if (boundDevice != null && boundDevice.deviceInfo != null
                    && !TextUtils.isEmpty(boundDevice.deviceInfo.device_name)) {
                String defaultSsid = BleManager.formatDeviceName(boundDevice.deviceInfo.device_name);
                if (!TextUtils.isEmpty(defaultSsid)) {
                    // Applied only when the formatted device name is non-empty; the replacement
                    // password is eight characters, so it passes the setup length rule.
                    ssid = defaultSsid;
                    password = "00000000";
                }
            }
        }

        viewBinding.etPassword.setText(password);
        viewBinding.etSsid.setText(ssid);

        // In video-transfer mode, an AP that is already on skips this screen and goes straight to
        // the info screen.
        if (requestCode == 0 && softApState == 1) {
            CameraSoftApInfoActivity.startInfoActivity(this, ssid, password);
            finish();
        }
    }

    @Override
    public void onModifyStart() {
        // Handled as the close confirmation: the local state and the cached AP entry's st are both
        // set to 0, so a later applyStoredConfig sees the AP as off.
        softApState=0;
        apEnabled = false;
        _handler.removeCallbacks(timeoutTask);
        NetworkBean networkBean = com.xh.hotme.camera.DeviceManager.getNetworkInfo(null);
        if (networkBean != null && networkBean.getAp() != null) {
            NetworkBean.ApInfo ap = networkBean.getAp();
            ap.st = 0;
            networkBean.setAp(ap);
        }

        if (BaseAppUtil.isDestroy(this)) {
            return;
        }
        runOnUiThread(this::onCloseSuccess);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and removing in onDestroy bounds the period in which the ModifyCallback
        // methods reach this activity.
        CommandDispatcher.addLiveListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CommandDispatcher.removeLiveListener(this);
        // Leaving video-transfer mode while the AP is off resets the device connection.
        if (this.requestCode == 0&& softApState==0) {
            DeviceApiManager.resetConnection();
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        AppTrace.d(TAG, "onResume");
        // Runs on every resume, so the device name and AP state pick up changes made while this
        // screen was hidden, such as in the device picker.
        refreshDeviceName();
    }

    public final void refreshDeviceName() {
        // The stored config is applied only when camera info with deviceInfo exists; otherwise the
        // label asks the user to bind or connect a device.
        cameraInfo = com.xh.hotme.camera.DeviceManager.getCameraInfo("");
        if (cameraInfo != null && cameraInfo.deviceInfo != null) {
            String deviceName = BleManager.formatDeviceName(cameraInfo.deviceInfo.device_name);
            viewBinding.photoName.setText(deviceName);
            applyStoredConfig();
        } else {
            if (DeviceManager.getBoundDevices() == null || DeviceManager.getBoundDevices().isEmpty()) {
                viewBinding.photoName.setText(getString(R.string.info_please_bind_device));
            } else {
                viewBinding.photoName.setText(getString(R.string.info_please_connect_device));
            }
        }
    }

    /**
     * On a successful open, video-transfer mode continues to the info screen; in both modes this
     * screen then finishes.
     */
    public final void onSetupSuccess() {
        viewBinding.btnSetup.setVisibility(View.VISIBLE);
        if(requestCode==0){
            CameraSoftApInfoActivity.startInfoActivity(this, ssid, password);
        }
        finish();
    }

    /**
     * Any dialog already showing is dismissed first, because the single dialog field would
     * otherwise lose track of it.
     */
    public final void showSetupFailDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = new ModalDialog(this);
        dialog.setMessage(getString(R.string.info_soft_ap_setup_fail));
        dialog.setPositiveButton(getString(R.string.retry), new RetryClickListener(this));
        dialog.setNegativeButton(getString(R.string.cancel), new CancelClickListener(this));
        dialog.show();
    }

    /**
     * When not connected, a dialog is shown; a failed send shows a toast. Only a command that is
     * actually sent arms the timeout and the loading dialog.
     */
    public final void closeSoftAp() {
        if (!DeviceApiManager.isConnected()) {
            showDisconnectDialog();
            return;
        }
        if (DeviceApiManager.sendCommand(new SoftApCloseRequestBean())) {
            _handler.postDelayed(timeoutTask, 20000L);
            DialogUtil.showDialog(getString(R.string.info_soft_ap_closing));
        } else {
            showDisconnectToast();
        }
    }

    /**
     * Follows the same connected, sent and failed branches as closeSoftAp, sending the SSID and
     * password already stored in the fields.
     */
    public final void openSoftAp() {
        if (!DeviceApiManager.isConnected()) {
            showDisconnectDialog();
            return;
        }
        if (DeviceApiManager.sendCommand(new SoftApOpenRequestBean(this.ssid, this.password))) {
            _handler.postDelayed(timeoutTask, 20000L);
            DialogUtil.showDialog(getString(R.string.info_soft_ap_opening));
        } else {
            showDisconnectToast();
        }
    }

    /**
     * Restores the editable, AP-off layout that applyStoredConfig uses when softApState is 0.
     */
    public final void onCloseSuccess() {
        viewBinding.softApSwitch.setChecked(false);
        viewBinding.btnSetup.setVisibility(View.VISIBLE);
        viewBinding.etSsid.setEnabled(true);
        viewBinding.etPassword.setEnabled(true);
        DialogUtil.dismissDialog();
        ToastUtil.s(getString(R.string.info_soft_ap_close_success));
    }

    public final void onCloseFail() {
        DialogUtil.dismissDialog();
        ToastUtil.s(getString(R.string.info_soft_ap_close_fail));
    }

    public final void showCloseConfirmDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = new ModalDialog(this);
        dialog.setMessage(getString(R.string.soft_ap_close));
        dialog.setNegativeButton(getString(R.string.cancel), new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                // Cancel keeps the AP on, so the switch is set back to checked.
                viewBinding.softApSwitch.setChecked(true);
                return true;
            }
        });
        dialog.setPositiveButton(getString(R.string.close), new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                closeSoftAp();
                return true;
            }
        });
        dialog.show();
    }
}
