/*
 * The activity gives each row of the camera settings list a ClickGuard-guarded click handler, most
 * of them through openOnClick, which starts one settings screen per row. The camera name is read
 * in onResume, not initView, so coming back from CameraListActivity shows whichever camera is now
 * current. The upgrade row checks DeviceApiManager.isConnected before opening anything. The unbind
 * row builds a MobileUnbindDialog kept in unbindDialog, which both a later unbind and onDestroy
 * close if it is still showing.
 */
package com.xh.hotme.me.camsetting;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.xh.hotme.R;
import com.xh.hotme.base.BaseActivity;
import com.xh.hotme.bluetooth.Device;
import com.xh.hotme.camera.CameraListActivity;
import com.xh.hotme.camera.CameraUpgradeActivity;
import com.xh.hotme.camera.DeviceManager;
import com.xh.hotme.camera.MobileUnbindDialog;
import com.xh.hotme.databinding.ActivityCameraSettingsBinding;
import com.xh.hotme.test.TestActivity;
import com.xh.hotme.utils.ClickGuard;
import com.xh.hotme.utils.Constants;
import com.xh.hotme.utils.ToastUtil;

import api.DeviceApiManager;
import app.ble.BleManager;

/**
 * The camera settings list (me tab, settings item 13). The top row names the current camera and
 * opens the camera list to pick another; each other row opens one settings screen for it.
 */
public class CameraSettingsActivity extends BaseActivity<ActivityCameraSettingsBinding> {

    /**
     * Null until the first unbind; it is replaced on each unbind request, and kept so the previous
     * dialog and the one open at destroy time can be closed.
     */
    public MobileUnbindDialog unbindDialog;

    /**
     * Does nothing when context is null.
     */
    public static void start(Context context) {
        if (context != null) {
            context.startActivity(new Intent(context, CameraSettingsActivity.class));
        }
    }

    @Override
    public void initView() {
        viewBinding.titleBar.tvTitle.setText(getString(R.string.ly_me_photo_set));
        viewBinding.titleBar.ivBack.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                finish();
                return true;
            }
        });

        viewBinding.photoSelect.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                // Nothing is handed back from the camera list; the choice made there is picked up
                // by onResume on return.
                CameraListActivity.startWithOptions(CameraSettingsActivity.this, 0, false);
                return true;
            }
        });
        // These rows only start their screen with an empty intent and check no connection, unlike
        // the upgrade row below.
        openOnClick(viewBinding.btnConfigVideo, ConfigVideoActivity.class);
        openOnClick(viewBinding.btnConfigScale, ConfigScaleActivity.class);
        openOnClick(viewBinding.btnConfigWatermark, ConfigWatermarkActivity.class);
        openOnClick(viewBinding.btnApnSetting, ConfigApnActivity.class);
        openOnClick(viewBinding.btnLivePassword, ConfigLivePasswordActivity.class);
        // Uploading the camera's videos over its network.
        openOnClick(viewBinding.btnConfigNet, ConfigVideoUploadActivity.class);
        openOnClick(viewBinding.btnPhotoOpen, PowerOnOffActivity.class);
        // The audio settings screen (ActivityConfigAudioBinding) has no activity in the tree.
        viewBinding.btnConfigAudio.setVisibility(View.GONE);

        viewBinding.btnUpgrade.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                // Without a connection the upgrade screen is never opened, and the disconnect
                // dialog shows instead.
                if (!DeviceApiManager.isConnected()) {
                    showDisconnectDialog();
                    return true;
                }
                // The version handed on is looked up in DeviceManager.otaVersions by the current
                // device id at click time.
                CameraUpgradeActivity.launch(CameraSettingsActivity.this,
                        DeviceManager.otaVersions.get(DeviceManager.getDeviceId()));
                return true;
            }
        });
        viewBinding.btnPhotoUnbind.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                showUnbindDialog();
                return true;
            }
        });

        // The API test entry is offered only in test-server builds.
        viewBinding.apiTestContainer.setVisibility(Constants.TEST_SERVER ? View.VISIBLE : View.GONE);
        viewBinding.btnApiTest.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                TestActivity.start(CameraSettingsActivity.this);
                return true;
            }
        });
    }

    /**
     * The intent carries no extras, so nothing about the current camera is passed to the opened
     * screen.
     */
    private void openOnClick(View row, Class<?> screen) {
        row.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                startActivity(new Intent(CameraSettingsActivity.this, screen));
                return true;
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Another camera may have been picked on the camera list.
        Device device = BleManager.getCurrentDevice();
        // The device may be null here; it goes to getDisplayName as it is.
        viewBinding.photoName.setText(BleManager.getDisplayName(device));
    }

    /**
     * Unbinding needs a current camera; the dialog confirms by SMS code and closes itself on
     * success, its close icon closes it otherwise.
     */
    public final void showUnbindDialog() {
        Device device = BleManager.getCurrentDevice();
        if (device == null) {
            ToastUtil.s(getString(R.string.device_disconnect_current));
            return;
        }
        // A dialog still open from an earlier call is closed before the new one replaces it, so at
        // most one shows.
        if (unbindDialog != null && unbindDialog.isShowing()) {
            unbindDialog.dismiss();
        }
        // The dialog is tied to the address read now; picking another camera later does not change
        // an open dialog.
        unbindDialog = new MobileUnbindDialog(this, device.address);
        unbindDialog.setOnClickListener((DialogInterface dialog, int which) -> dialog.dismiss());
        unbindDialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A dialog still showing is closed together with the activity.
        if (unbindDialog != null && unbindDialog.isShowing()) {
            unbindDialog.dismiss();
        }
    }
}
