/*
 * A test screen that unbinds a camera through a server call, picking the target in one of three
 * ways: the current camera's device id, a device name typed into a dialog, or a phone number typed
 * into a dialog. Each row's click handler checks the network and then calls unbindByType. On
 * success, that method clears the local Bluetooth connection and device records, but for types 2
 * and 3 only when the value matches the current camera name or the logged-in mobile number. The
 * click handlers and the callback share unbindDialog and cameraInfo, and only the current-device
 * row sets cameraInfo.
 */
package com.xh.hotme.test;

import android.content.Intent;
import android.text.TextUtils;

import com.umeng.socialize.UMShareAPI;
import com.xh.hotme.R;
import com.xh.hotme.account.LoginManager;
import com.xh.hotme.base.BaseActivity;
import com.xh.hotme.base.TitleBarHelper;
import com.xh.hotme.bean.CameraInfo;
import com.xh.hotme.bluetooth.event.RemoveDeviceEvent;
import com.xh.hotme.bluetooth.event.UnbindEvent;
import com.xh.hotme.databinding.ActivityUnbindDeviceBinding;
import com.xh.hotme.utils.ClickGuard;
import com.xh.hotme.utils.DialogUtil;
import com.xh.hotme.utils.NetUtil;
import com.xh.hotme.utils.ToastUtil;

import api.ApiUtil;

import callback.BaseApiCallback;

import app.ble.BleManager;
import app.ble.DeviceManager;

import org.greenrobot.eventbus.EventBus;

public class TestUnBindActivity extends BaseActivity<ActivityUnbindDeviceBinding> {


    /**
     * Only one dialog exists at a time: each row click dismisses and drops the previous dialog
     * before building a new one.
     */
    public UnbindDialog unbindDialog;
    /**
     * Assigned only by the current-device row. The type-2 success path reads it to compare names;
     * if that row was never tapped it is null, and local cleanup is skipped.
     */
    public CameraInfo cameraInfo;

    @Override
    public void initData() {
        viewBinding.llCurrentDevice.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                cameraInfo = com.xh.hotme.camera.DeviceManager.getCameraInfo("");
                // Missing camera or device info stops the flow with a retry toast, before the
                // network check runs.
                if (cameraInfo == null || cameraInfo.deviceInfo == null) {
                    ToastUtil.s(getString(R.string.please_retry_on_device_info_fail));
                    return true;
                }

                if (!NetUtil.isConnectedAvailableNetwork()) {
                    ToastUtil.s(getString(R.string.info_need_outside_network_on_unbind_device));
                    return true;
                }

                // Type 1 unbinds by device id at once, with no confirm dialog or loading dialog.
                unbindByType(1, cameraInfo.deviceInfo.device_id);
                return true;
            }
        });


        viewBinding.llDeviceName.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                if (unbindDialog != null && unbindDialog.isShowing()) {
                    unbindDialog.dismiss();
                }
                unbindDialog = null;
                if (!NetUtil.isConnectedAvailableNetwork()) {
                    ToastUtil.s(getString(R.string.info_need_outside_network_on_unbind_device));
                    return true;
                }
                // On confirm, a loading dialog is shown and the typed name is unbound. The
                // callback's onFinish later dismisses the loading dialog.
                unbindDialog = new UnbindDialog(TestUnBindActivity.this, 2);
                unbindDialog.setOnClickListener(new UnbindDialog.UnbindListener() {
                    @Override
                    public void onConfirm(String inputText) {
                        DialogUtil.showDialog(getString(R.string.loading_unbinding));
                        unbindByType(2, inputText);
                    }

                    @Override
                    public void onCancel() {
                        unbindDialog.dismiss();
                    }
                });
                unbindDialog.showOnCenter(15);
                return true;
            }
        });

        viewBinding.llPhoneUnbind.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                if (unbindDialog != null && unbindDialog.isShowing()) {
                    unbindDialog.dismiss();
                }
                unbindDialog = null;
                if (!NetUtil.isConnectedAvailableNetwork()) {
                    ToastUtil.s(getString(R.string.info_need_outside_network_on_unbind_device));
                    return true;
                }

                // Same flow as the name row, but the typed text is treated as a phone number and
                // passed as type 3.
                unbindDialog = new UnbindDialog(TestUnBindActivity.this, 3);
                unbindDialog.setOnClickListener(new UnbindDialog.UnbindListener() {
                    @Override
                    public void onConfirm(String inputText) {
                        DialogUtil.showDialog(getString(R.string.loading_unbinding));
                        unbindByType(3, inputText);
                    }

                    @Override
                    public void onCancel() {
                        unbindDialog.dismiss();
                    }
                });
                unbindDialog.showOnCenter(15);
                return true;
            }
        });
    }

    @Override
    public void initView() {
        TitleBarHelper.setTitle(viewBinding.titleBar, "设备解绑");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the loading dialog and any open unbind dialog so neither stays open after the
        // activity is destroyed.
        DialogUtil.dismissDialog();
        if (unbindDialog != null && unbindDialog.isShowing()) {
            unbindDialog.dismiss();
        }
        unbindDialog = null;
    }

    /**
     * 按类型解绑设备：1 当前设备，2 设备名称，3 手机号
     *
     * @param type  解绑类型
     * @param value 设备id、设备名称或手机号
     */
    public final void unbindByType(int type, String value) {
        // The server call is the same for all three types and receives only the value; type
        // matters only for the local cleanup in onSuccess. onFailure shows the server's message,
        // and onFinish dismisses the loading dialog.
        ApiUtil.unbindDeviceNoValidate(value, new BaseApiCallback() {

            @Override
            public void onFailure(String code, String msg) {
                ToastUtil.s(msg);
            }

            @Override
            public void onSuccess() {
                ToastUtil.s(getString(R.string.device_unbind_ok));
                if (unbindDialog != null && unbindDialog.isShowing()) {
                    unbindDialog.dismiss();
                }

                // Type 1 is reached only after cameraInfo was checked as non-null, so its
                // bluetoothId can be used to remove the device record and notify listeners.
                if (type == 1) {
                    BleManager.getInstance().disconnect();
                    com.xh.hotme.camera.DeviceManager.clearCamera();
                    DeviceManager.getInstance().removeDeviceByAddress(cameraInfo.bluetoothId);
                    com.xh.hotme.camera.DeviceManager.saveLastDeviceId("");
                    EventBus.getDefault().post(new RemoveDeviceEvent(cameraInfo.bluetoothId));
                    EventBus.getDefault().post(new UnbindEvent());
                    //解绑成功，退出页面
                    finish();
                } else if (type == 2) {
                    // Names are compared ignoring case, so "Cam01" matches "cam01". A non-matching
                    // name leaves local state untouched and the screen open.
                    if (cameraInfo != null && cameraInfo.deviceInfo != null
                            && cameraInfo.deviceInfo.device_name.equalsIgnoreCase(value)) {

                        BleManager.getInstance().disconnect();
                        com.xh.hotme.camera.DeviceManager.clearCamera();
                        DeviceManager.getInstance().removeDeviceByAddress(cameraInfo.bluetoothId);
                        com.xh.hotme.camera.DeviceManager.saveLastDeviceId("");
                        EventBus.getDefault().post(new RemoveDeviceEvent(cameraInfo.bluetoothId));
                        EventBus.getDefault().post(new UnbindEvent());
                        //解绑成功，退出页面
                        finish();
                    }
                } else if (type == 3) {
                    // When the number matches the logged-in mobile, the whole local device list is
                    // cleared and refreshed instead of removing a single address. No
                    // RemoveDeviceEvent is posted in this path.
                    String phoneNumber = LoginManager.getMobile();
                    if (!TextUtils.isEmpty(phoneNumber) && phoneNumber.equalsIgnoreCase(value)) {
                        BleManager.getInstance().disconnect();
                        com.xh.hotme.camera.DeviceManager.clearCamera();
                        com.xh.hotme.camera.DeviceManager.saveLastDeviceId("");
                        DeviceManager.getInstance().clearDeviceList();
                        DeviceManager.getInstance().refreshList(false);
                        EventBus.getDefault().post(new UnbindEvent());
                        //解绑成功，退出页面
                        finish();
                    }

                }

            }

            @Override
            public void onFinish() {
                DialogUtil.dismissDialog();
            }
        });
    }
}
