/*
 * Lets the user choose which live push targets are enabled for the connected camera, and keeps the
 * three flags in preferences keyed by the device id. refreshDeviceSelector runs from initView, but
 * only when the intent extra "type" is 1, and again from every onResume. It fills cameraInfo and,
 * when a device is present, calls loadSettings to copy the stored flags into the checkboxes. With
 * no device, it points the selector at a device list or an activation list instead. The OK button
 * calls saveSettings, which writes the checkbox states back under the same keys.
 */
package com.xh.hotme.me;

import android.content.Intent;
import android.view.View;

import com.xh.hotme.R;
import com.xh.hotme.base.BaseActivity;
import com.xh.hotme.bean.CameraInfo;
import com.xh.hotme.camera.ActiveListActivity;
import com.xh.hotme.camera.CameraListActivity;
import com.xh.hotme.databinding.ActivityLivePushSettingBinding;
import com.xh.hotme.utils.AppTrace;
import com.xh.hotme.utils.ClickGuard;
import com.xh.hotme.utils.ToastUtil;
import com.xh.hotme.utils.PrefsUtil;

import app.ble.BleManager;
import app.ble.DeviceManager;

public class LivePushSettingActivity extends BaseActivity<ActivityLivePushSettingBinding> {

    /**
     * Set only by refreshDeviceSelector; null, or a value with no deviceInfo, means no connected
     * device, and loadSettings, saveSettings and the OK handler all check for that.
     */
    public CameraInfo cameraInfo;

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        // Without the extra, the default 0 leaves the selector alone here, though onResume still
        // calls refreshDeviceSelector.
        if (getIntent().getIntExtra("type", 0) == 1) {
            viewBinding.photoSelect.setVisibility(View.VISIBLE);
            refreshDeviceSelector();
        }

        viewBinding.ivBack.setOnClickListener(this::onBackClick);

        viewBinding.tvOk.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                if (cameraInfo == null || cameraInfo.deviceInfo == null) {
                    ToastUtil.s(getString(R.string.info_please_connect_device));
                    return true;
                }
                saveSettings();
                ToastUtil.s(getString(R.string.info_save_to_local_success));
                finish();
                return true;
            }
        });
    }

    private void refreshDeviceSelector() {
        // Re-read on each refresh, so a device connected from one of the list activities is picked
        // up by onResume on return.
        cameraInfo = com.xh.hotme.camera.DeviceManager.getCameraInfo("");
        if (cameraInfo != null && cameraInfo.deviceInfo != null) {
            // 名称
            String bindDeviceName = BleManager.isBoundBluetooth(cameraInfo.deviceInfo.device_name);
            viewBinding.photoName.setText(bindDeviceName);
            // Because this also runs from onResume, checkbox changes not yet saved are replaced by
            // the stored values whenever the activity resumes.
            loadSettings();
        } else {
            // Bound devices come from app.ble.DeviceManager, a different class from the camera
            // DeviceManager used above.
            if (DeviceManager.getBoundDevices() != null && !DeviceManager.getBoundDevices().isEmpty()) { // 已绑定设备
                viewBinding.photoName.setText(getString(R.string.info_please_connect_device));
                viewBinding.photoSelect.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
                    @Override
                    public boolean onClicked() {
                        Intent intent = new Intent(LivePushSettingActivity.this, CameraListActivity.class);
                        // On return, onResume calls refreshDeviceSelector again, which re-reads
                        // the connected device and the label.
                        startActivityForResult(intent, 255);
                        return true;
                    }
                });
            } else { // 无绑定设备
                viewBinding.photoName.setText(getString(R.string.info_please_bind_device));
                viewBinding.photoSelect.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
                    @Override
                    public boolean onClicked() {
                        Intent intent = new Intent(LivePushSettingActivity.this, ActiveListActivity.class);
                        startActivityForResult(intent, 254);
                        return true;
                    }
                });
            }
        }
    }

    private void onBackClick(View view) {
        finish();
    }

    public final void loadSettings() {
        if (cameraInfo == null || cameraInfo.deviceInfo == null) return;
        // Keys join a prefix with the device id, so a device with id D uses push_rewoo_D,
        // push_other_D and push_mgc_D; a device with nothing stored defaults to rewoo on and the
        // other two off.
        boolean isRewooPushEnabled = PrefsUtil.getInstance().getBooleanWithDefault("push_rewoo_" + cameraInfo.deviceInfo.device_id, true);
        boolean isOtherPushEnabled = PrefsUtil.getInstance().getBooleanWithDefault("push_other_" + cameraInfo.deviceInfo.device_id, false);
        boolean isMgcPushEnabled = PrefsUtil.getInstance().getBooleanWithDefault("push_mgc_" + cameraInfo.deviceInfo.device_id, false);
        viewBinding.cbOther.setChecked(isOtherPushEnabled);
        viewBinding.cbHotmeMiniprogram.setChecked(isRewooPushEnabled);
        viewBinding.cbMgc.setChecked(isMgcPushEnabled);
    }

    public final void saveSettings() {
        // With no connected device nothing is written; the OK handler checks for that before
        // calling this.
        if (cameraInfo == null || cameraInfo.deviceInfo == null) return;
        boolean isRewooPushEnabled = viewBinding.cbHotmeMiniprogram.isChecked();
        boolean isOtherPushEnabled = viewBinding.cbOther.isChecked();
        boolean isMgcPushEnabled = viewBinding.cbMgc.isChecked();
        // Writes the same keys that loadSettings reads, so the choice applies to this device id
        // only.
        PrefsUtil.getInstance().saveBoolean("push_rewoo_" + cameraInfo.deviceInfo.device_id, isRewooPushEnabled);
        PrefsUtil.getInstance().saveBoolean("push_other_" + cameraInfo.deviceInfo.device_id, isOtherPushEnabled);
        PrefsUtil.getInstance().saveBoolean("push_mgc_" + cameraInfo.deviceInfo.device_id, isMgcPushEnabled);
    }

    @Override
    public void onResume() {
        super.onResume();
        AppTrace.d(TAG, "onResume");
        refreshDeviceSelector();
    }
}
