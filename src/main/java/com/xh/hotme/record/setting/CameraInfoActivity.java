/*
 * Shows a camera's name, its remaining battery time and a menu of further camera settings, and
 * lets the user rename the camera. start serializes the usage info, device info and device into
 * JSON extras, and initData reads them back. When no usage info arrives, initData asks the device
 * for it; the reply comes through onUsageInfo because the activity is a device status listener
 * until onDestroy. Renaming goes through SetDeviceNameDialog, and once confirmed it updates the
 * title, the stored name, a RenameEvent and the server.
 */
package com.xh.hotme.record.setting;

import app.listener.DeviceUsageCallback;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.ApiUtil;
import api.DeviceApiManager;
import app.ble.DeviceManager;
import app.ble.BleManager;
import app.ble.CommandDispatcher;

import com.xh.hotme.R;
import com.xh.hotme.base.BaseActivity;
import com.xh.hotme.bean.BindDeviceBean;
import com.xh.hotme.bean.DeviceInfo;
import com.xh.hotme.bean.DeviceUsageInfo;
import com.xh.hotme.bean.StorageBean;
import com.xh.hotme.bluetooth.Device;
import com.xh.hotme.bluetooth.bean.DeviceUsageInfoRequestBean;
import com.xh.hotme.bluetooth.event.RenameEvent;
import com.xh.hotme.databinding.ActivityCameraInfoBinding;
import com.xh.hotme.listener.IUpdateDevNameListener;
import com.xh.hotme.me.holder.SettingAdapter;
import com.xh.hotme.utils.ClickGuard;
import com.xh.hotme.utils.GsonUtil;
import com.xh.hotme.utils.NetUtil;

import org.greenrobot.eventbus.EventBus;

import model.SettingMenuItem;

import java.util.ArrayList;
import java.util.List;

public class CameraInfoActivity extends BaseActivity<ActivityCameraInfoBinding> implements DeviceUsageCallback {


    public DeviceUsageInfo usageInfo;
    public String deviceName;
    public SetDeviceNameDialog nameDialog;
    public DeviceInfo deviceInfo;
    public Device device;
    public final List<SettingMenuItem> settingItems = new ArrayList<>();
    public SettingAdapter settingAdapter;
    public RecyclerView recyclerView;

    /**
     * Each object is sent as a JSON string under its own key, and initData reads it back under the
     * same key.
     */
    public static void start(Context context, DeviceUsageInfo usageInfo, DeviceInfo deviceInfo, Device device) {
        Intent intent = new Intent(context, CameraInfoActivity.class);
        intent.putExtra("USAGE_INFO", GsonUtil.toJson(usageInfo));
        intent.putExtra("DEVICE_INFO", GsonUtil.toJson(deviceInfo));
        intent.putExtra("request_device", GsonUtil.toJson(device));
        context.startActivity(intent);
    }


    @Override
    public void initData() {

        if (getIntent() != null) {
            usageInfo = GsonUtil.fromJson((String) getIntent().getSerializableExtra("USAGE_INFO"), DeviceUsageInfo.class);

            String infoJson = getIntent().getStringExtra("DEVICE_INFO");
            if (!TextUtils.isEmpty(infoJson)) {
                deviceInfo = GsonUtil.fromJson(infoJson, DeviceInfo.class);
            }

            String deviceJson = getIntent().getStringExtra("request_device");
            if (!TextUtils.isEmpty(deviceJson)) {
                device = GsonUtil.fromJson(deviceJson, Device.class);
            }
        }

        // The bar's maximum is 100, so energy acts as a percentage of five hours: remaining time
        // is energy × 5 / 100, e.g. energy 60 gives 3.0 h. A negative energy shows an empty bar
        // and keeps the 5.0 h default, as does missing usage info until the device replies.
        float remainHour = 5.0f;
        if (usageInfo != null) {
            viewBinding.usageProgress.setMax(100L);
            if (usageInfo.energy >= 0) {
                viewBinding.usageProgress.setProgress(usageInfo.energy);
                remainHour = usageInfo.energy * 5 / 100.0f;
            } else {
                viewBinding.usageProgress.setProgress(0L);
            }
        } else {
            // Without usage info it is requested from the device; onUsageInfo shows the reply.
            DeviceApiManager.sendCommand(new DeviceUsageInfoRequestBean());
        }

        // Name priority: the device's display name, then the formatted device_name from the device
        // info if it is not empty, then the default camera string.
        deviceName = getString(R.string.weldarel_camera);
        if (device != null) {
            deviceName = BleManager.getDisplayName(device);
        } else if (deviceInfo != null) {
            if (!TextUtils.isEmpty(deviceInfo.device_name))
                deviceName = BleManager.formatDeviceName(deviceInfo.device_name);
        }

        viewBinding.cameraTitle.setText(deviceName);
        // Formatted with one decimal place and a leading space, e.g. " 3.0 h".
        viewBinding.tvUsageLeft.setText(String.format(" %.1f h", remainHour));

        // Registered so that the reply to the usage request reaches onUsageInfo; it is removed
        // again in onDestroy.
        CommandDispatcher.addDeviceStatusListener(this);
    }

    @Override
    public void initView() {

        viewBinding.titlebar.tvTitle.setText(getString(R.string.active_camera_info_title));
        viewBinding.titlebar.ivBack.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                finish();
                return true;
            }
        });
        viewBinding.titleModify.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                // Renaming needs a live connection; without one, only the disconnect dialog is
                // shown.
                if (!DeviceApiManager.isConnected()) {
                    showDisconnectDialog();
                    return true;
                }
                // Any dialog still open is closed before a new one is built, so only one rename
                // dialog exists at a time.
                if (nameDialog != null && nameDialog.isShowing()) {
                    nameDialog.dismiss();
                }
                nameDialog = null;

                // The dialog starts from the name currently shown, which includes any earlier
                // rename.
                nameDialog = new SetDeviceNameDialog(CameraInfoActivity.this, deviceName);
                nameDialog.setOnClickListener(new IUpdateDevNameListener() {
                    @Override
                    public void onUpdate(String deviceName) {
                        // The new name replaces the title and the cached device info, so a later
                        // rename starts from it.
                        CameraInfoActivity.this.deviceName = deviceName;
                        viewBinding.cameraTitle.setText(deviceName);
                        if (deviceInfo != null)
                            deviceInfo.device_name = deviceName;

                        // The stored device name and the rename event, both keyed by the
                        // device's address, are updated before the server call; without a device
                        // object there is no address to key them by. The server is updated only
                        // for a bound device with a network connection, and any failure there is
                        // swallowed, so the local rename always stands.
                        if (device != null) {
                            DeviceManager.updateDeviceName(device.address, deviceName);
                            EventBus.getDefault().post(new RenameEvent(device.address, deviceName));
                        }
                        nameDialog.dismiss();

                        try {
                            BindDeviceBean bindDevice = DeviceManager.getInstance().getConnectedBindDevice();
                            if (bindDevice != null && NetUtil.isConnectedAvailableNetwork()) {
                                ApiUtil.updateDeviceName(bindDevice.getDeviceId(), deviceName, null);
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onCancel() {
                        nameDialog.dismiss();
                    }
                });
                nameDialog.show();
                return true;
            }
        });
        // Three menu entries, in this order: running info, soft AP setting and about;
        // SettingAdapter draws them.
        settingItems.add(new SettingMenuItem(10, 0, getString(R.string.camera_running_info_title)));
        settingItems.add(new SettingMenuItem(11, 0, getString(R.string.camera_soft_ap_setting)));
        settingItems.add(new SettingMenuItem(12, 0, getString(R.string.camera_about)));
        recyclerView = findViewById(R.id.recyclerView);

        settingAdapter = new SettingAdapter(CameraInfoActivity.this, settingItems);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(settingAdapter);
        // With nested scrolling off, the list scrolls as part of its enclosing view instead of on
        // its own.
        recyclerView.setNestedScrollingEnabled(false);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CommandDispatcher.removeDeviceStatusListener(this);
    }

    @Override
    public void onUsageInfo(DeviceUsageInfo usageInfo) {
        // Shown as initData shows the launch's info.
        this.usageInfo = usageInfo;
        float remainHour = 5.0f;
        viewBinding.usageProgress.setMax(100L);
        // A negative energy gives an empty bar and the 5.0 h default, e.g. -1 shows " 5.0 h".
        if (usageInfo.energy >= 0) {
            viewBinding.usageProgress.setProgress(usageInfo.energy);
            remainHour = usageInfo.energy * 5 / 100.0f;
        } else {
            viewBinding.usageProgress.setProgress(0L);
        }
        viewBinding.tvUsageLeft.setText(String.format(" %.1f h", remainHour));
    }

    @Override
    public void onStorageInfo(StorageBean storageBean) {

    }

    @Override
    public void onProgress(int progress) {

    }

}
