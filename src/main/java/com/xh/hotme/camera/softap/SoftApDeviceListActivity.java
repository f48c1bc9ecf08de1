/*
 * Shows a device list for camera video transfer by hosting a DeviceListFragment and starting its
 * scans from a refresh control in the title bar. initView builds the title bar, the rotating
 * refresh animator and the fragment, then asks for location permissions. Permission and
 * location-service results arrive in onRequestPermissionsResult, which posts a startScan on the
 * fragment once the needed grant or service is present. The activity registers with
 * CommandDispatcher in onCreate and unregisters in onDestroy, and the status callbacks either show
 * and spin the refresh icon or hide it and stop the spin.
 */
package com.xh.hotme.camera.softap;

import app.listener.DeviceStatusCallback;

import android.Manifest;
import android.animation.ObjectAnimator;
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

import com.xh.hotme.R;
import com.xh.hotme.base.BaseActivity;
import com.xh.hotme.bluetooth.Device;
import com.xh.hotme.camera.DeviceListFragment;
import com.xh.hotme.databinding.ActiveActivityListBinding;
import com.xh.hotme.utils.ClickGuard;
import com.xh.hotme.utils.PermissionsUtil;

import java.util.ArrayList;
import java.util.List;

import app.ble.CommandDispatcher;

public class SoftApDeviceListActivity extends BaseActivity<ActiveActivityListBinding> implements DeviceStatusCallback {
    /**
     * Read and set only by requestLocationPermissionsIfNeeded.
     */
    public boolean permissionRequested = false;
    /**
     * Requested with code 3 from case 1 of onRequestPermissionsResult, whose grant leads to
     * refreshAfterStorageGranted.
     */
    public static final String[] storagePermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    public TextView refreshText;
    public ImageView refreshIcon;
    public ObjectAnimator rotationAnimator;
    public DeviceListFragment deviceListFragment;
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
        viewBinding.titleBar.ivRight.setImageResource(R.mipmap.home_refresh);
        refreshText = viewBinding.titleBar.tvRight;
        viewBinding.titleBar.tvRight.setVisibility(View.VISIBLE);
        refreshIcon = viewBinding.titleBar.ivRight;
        refreshIcon.setVisibility(View.VISIBLE);
        // Rotates the icon to 1080 degrees, three full turns, every 2000 ms and repeats without
        // end; onStateChanged starts it, onSuccess and onFailure end it and onDestroy cancels it.
        rotationAnimator = ObjectAnimator.ofFloat(refreshIcon, "rotation", 1080f);
        rotationAnimator.setDuration(2000);
        rotationAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        refreshText.setText(getString(R.string.loading_dialog_refresh));
        refreshText.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                // Checks run in order: the location service first, with code 6 routed back to
                // onRequestPermissionsResult, then the BLE permission, and only when both pass
                // does a scan start.
                if (!PermissionsUtil.isLocServiceEnable(SoftApDeviceListActivity.this)) {
                    PermissionsUtil.openLocationServiceForResult(SoftApDeviceListActivity.this, 6);
                } else {
                    if (PermissionsUtil.hasBlePermission(SoftApDeviceListActivity.this)) {
                        deviceListFragment.startScan();
                    } else {
                        requestBluetoothPermission();
                    }
                }
                return true;
            }
        });
        deviceListFragment = DeviceListFragment.newInstance(11);
        // The fragment is placed in the content container; commit schedules the transaction
        // instead of running it at once.
        getSupportFragmentManager().beginTransaction().add(viewBinding.content.getId(),deviceListFragment).commit();
        // On a grant, request code 2 leads to refreshAfterLocationGranted, which starts a scan.
        requestLocationPermissionsIfNeeded();
    }
    public final void refreshDeviceList() {
        if (deviceListFragment != null) {
            deviceListFragment.startScan();
        }
    }
    public void requestLocationPermissionsIfNeeded() {
        // Only ask once per activity instance
        if (!permissionRequested) {
            permissionRequested = true;
            List<String> permissionsToRequest = new ArrayList<>();
            String[] permissions = {
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
            };
            for (String permission : permissions) {
                // Only missing permissions are collected; if both are already granted, no dialog
                // appears and no result callback arrives, so nothing here starts a scan.
                if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    permissionsToRequest.add(permission);
                }
            }
            if (!permissionsToRequest.isEmpty()) {
                requestPermissions(permissionsToRequest.toArray(new String[0]), 2);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets the dispatcher call onStateChanged, onSuccess and onFailure; the
        // matching removal in onDestroy stops it from holding the finished activity.
        CommandDispatcher.addBluetoothListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (rotationAnimator != null) {
            rotationAnimator.cancel();
            rotationAnimator = null;
        }
        CommandDispatcher.removeBluetoothListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each permission case tests only grantResults[0]. For example, if both location
        // permissions were requested and coarse is granted but fine is denied, index 0 is coarse
        // and a scan is still posted. An empty result array, as when the dialog is dismissed, does
        // nothing.
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, storagePermissions, 3);
                    } else {
                        // With write access already granted, the scan starts 2000 ms later on the
                        // looper of the calling thread.
                        new Handler().postDelayed(this::refreshDelayedAfterStorage, 2000);
                    }
                }
                break;
            case 2:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    new Handler().post(this::refreshAfterLocationGranted);
                }
                break;
            case 3:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    new Handler().post(this::refreshAfterStorageGranted);
                }
                break;
            case 6:
                // Case 6 ignores grantResults and rechecks whether the location service is now on
                // before posting a refresh.
                if (PermissionsUtil.isLocServiceEnable(this)) {
                    new Handler().post(this::refreshDeviceList);
                }
                break;
        }
    }

    private void refreshDelayedAfterStorage() {
        if(deviceListFragment != null){
            deviceListFragment.startScan();
        }
    }
    private void refreshAfterStorageGranted() {
        if (deviceListFragment != null) {
            deviceListFragment.startScan();
        }
    }
    private void refreshAfterLocationGranted() {
        if (deviceListFragment != null) {
            deviceListFragment.startScan();
        }
    }

    @Override
    public void onDeviceUpdate(Device device) {

    }

    @Override
    public void onSuccess() {
        if (refreshIcon != null) {
            refreshIcon.setVisibility(View.GONE);
        }
        // end() rather than cancel() sets the rotation to its final value of 1080 degrees, a whole
        // number of turns, so the icon is left upright.
        rotationAnimator.end();
    }

    @Override
    public void onFailure() {
        if (refreshIcon != null) {
            refreshIcon.setVisibility(View.GONE);
        }
        rotationAnimator.end();
    }

    @Override
    public void onStateChanged(boolean state) {
        if (refreshIcon != null) {
            refreshIcon.setVisibility(View.VISIBLE);
        }
        rotationAnimator.start();
    }
}
