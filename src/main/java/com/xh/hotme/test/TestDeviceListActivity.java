/*
 * Shows a test device list: a DeviceListFragment fills the content container, and a title-bar
 * refresh text starts a Bluetooth scan after checking the location service and BLE permission.
 * Permission and location results come back through onRequestPermissionsResult and
 * onActivityResult, and each successful path ends in refreshDevices, which rechecks both
 * conditions. Scan-state callbacks from CommandDispatcher switch the title bar between the refresh
 * text and a spinning icon. The listener is added in onCreate and removed in onDestroy, where the
 * endless animator is also cancelled.
 */
package com.xh.hotme.test;

import app.listener.DeviceStatusCallback;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.xh.hotme.R;
import com.xh.hotme.base.BaseActivity;
import com.xh.hotme.bluetooth.Device;
import com.xh.hotme.camera.DeviceListFragment;
import com.xh.hotme.databinding.ActiveActivityListBinding;
import com.xh.hotme.utils.ClickGuard;
import com.xh.hotme.utils.PermissionsUtil;

import app.ble.CommandDispatcher;

public class TestDeviceListActivity extends BaseActivity<ActiveActivityListBinding> implements DeviceStatusCallback {

    public DeviceListFragment deviceListFragment;
    public ObjectAnimator rotateAnimator;
    public TextView refreshText;
    public ImageView refreshIcon;

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        viewBinding.titleBar.tvTitle.setText(getString(R.string.active_device_list_title));
        viewBinding.titleBar.ivBack.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                finish();
                return true;
            }
        });
        refreshText = viewBinding.titleBar.tvRight;
        viewBinding.titleBar.tvRight.setVisibility(View.VISIBLE);
        refreshIcon = viewBinding.titleBar.ivRight;
        refreshIcon.setImageResource(R.mipmap.home_refresh);
        // Rotates the icon through 1080 degrees every 2000 ms and repeats without end, so it keeps
        // spinning until onSuccess or onFailure calls end().
        rotateAnimator = ObjectAnimator.ofFloat(refreshIcon, "rotation", 3 * 360.0F);
        rotateAnimator.setDuration(2000);
        rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        refreshText.setVisibility(View.VISIBLE);
        refreshText.setText(getString(R.string.loading_dialog_refresh));
        refreshText.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                // The location service must be on before scanning. The request code 6 is handled
                // in onActivityResult.
                if (!PermissionsUtil.isLocServiceEnable(TestDeviceListActivity.this)) {
                    // 没有开启定位，跳转到开启定位页面
                    PermissionsUtil.openLocationServiceForResult(TestDeviceListActivity.this, 6);
                    return true;
                }
                if (PermissionsUtil.hasBlePermission(TestDeviceListActivity.this)) {
                    deviceListFragment.startScan();
                } else {
                    requestBluetoothPermission();
                }
                return true;
            }
        });
        // The icon is hidden until a scan state change shows it in place of the text.
        refreshIcon.setVisibility(View.GONE);

        // After recreation the fragment manager already holds the fragment, so it is reused;
        // adding a new one would stack two lists in the same container.
        Fragment existing = getSupportFragmentManager().findFragmentById(viewBinding.content.getId());
        if (existing instanceof DeviceListFragment) {
            deviceListFragment = (DeviceListFragment) existing;
        } else {
            deviceListFragment = DeviceListFragment.newInstance(99);
            getSupportFragmentManager().beginTransaction()
                    .add(viewBinding.content.getId(), deviceListFragment)
                    .commit();
        }

        // Asks for BLE permission as soon as the screen opens, so the first refresh press can scan
        // directly.
        if (!PermissionsUtil.hasBlePermission(TestDeviceListActivity.this)) {
            requestBluetoothPermission();
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and removed in onDestroy, so scan-state callbacks arrive only
        // while the activity exists.
        CommandDispatcher.addBluetoothListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // An infinitely repeating animator would otherwise keep running and hold the icon view
        // after destroy.
        if (rotateAnimator != null){
            rotateAnimator.cancel();
            rotateAnimator = null;
        }
        CommandDispatcher.removeBluetoothListener(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only grantResults[0] is checked; a denial does nothing further, except for codes 3 to 5,
        // which always refresh.
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        // Code 1 chains into the storage request under code 2, whose grant leads
                        // to the same refresh.
                        ActivityCompat.requestPermissions(this, REQUIRED_PERMISSIONS, 2);
                    } else {
                        refreshDevices();
                    }
                }
                break;
            case 2:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Posting defers the scan until after this callback has returned.
                    new Handler().post(() -> refreshDevicesAfterStorage());
                }
                break;
            case 3:
            case 4:
            case 5:
                // These codes refresh whatever the result; refreshDevices rechecks the permission
                // and starts no scan if it is still missing.
                new Handler().post(() -> refreshDevicesAfterBle());
                break;
            case 6: {
                if (PermissionsUtil.isLocServiceEnable(this)) {
                    new Handler().post(() -> refreshDevicesAfterLocation());
                }
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 6 comes back from the location settings screen; the scan starts only if the user
        // actually enabled location.
        if (requestCode == 6 && PermissionsUtil.isLocServiceEnable(this)) {
            new Handler().post(() -> refreshDevicesAfterLocation());
        }
    }

    public static final String[] REQUIRED_PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private void refreshDevicesAfterStorage() {
        refreshDevices();
    }

    private void refreshDevicesAfterLocation() {
        refreshDevices();
    }
    private void refreshDevicesAfterBle() {
        refreshDevices();
    }

    /**
     * Returns false only when location is on but BLE permission is missing; true covers both
     * opening location settings and starting the scan.
     */
    private boolean refreshDevices() {
        if (!PermissionsUtil.isLocServiceEnable(this)) {
            // 没有开启定位，跳转到开启定位页面
            PermissionsUtil.openLocationService(this);
            return true;
        }
        if (PermissionsUtil.hasBlePermission(this)) {
            if (deviceListFragment != null) {
                deviceListFragment.startScan();
            }
            return true;
        }
        return false;
    }

    /**
     * The connected flag is ignored: any state change swaps the text for the spinning icon.
     */
    @Override
    public void onStateChanged(boolean connected) {
        refreshText.setVisibility(View.GONE);
        refreshIcon.setVisibility(View.VISIBLE);
        if (rotateAnimator != null) {
            rotateAnimator.start();
        }
    }

    /**
     * Success and failure restore the same idle title bar; end() stops the spinner.
     */
    @Override
    public void onSuccess() {
        refreshText.setVisibility(View.VISIBLE);
        refreshIcon.setVisibility(View.GONE);
        if (rotateAnimator != null) {
            rotateAnimator.end();
        }
    }

    @Override
    public void onFailure() {
        refreshText.setVisibility(View.VISIBLE);
        refreshIcon.setVisibility(View.GONE);
        if (rotateAnimator != null) {
            rotateAnimator.end();
        }
    }

    @Override
    public void onDeviceUpdate(Device device) {

    }

    public static void startDeviceListActivity(Context context) {
        // A null context is ignored silently instead of throwing.
        if (context == null) {
            return;
        }
        Intent i = new Intent(context, TestDeviceListActivity.class);
        context.startActivity(i);
    }
}
