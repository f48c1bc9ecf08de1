/*
 * Shows a screen that hosts a BindDeviceListFragment, built from the "type" and
 * "skip_load_camera_info" extras, with the same title-bar refresh control that swaps a text label
 * for a spinning icon during Bluetooth status changes. In access model 0, a refresh click checks
 * location service and Bluetooth permission and then asks the fragment to check Bluetooth
 * readiness; in other models it starts the spinner and asks DeviceManager to refresh, and a
 * RefreshBindDeviceEvent under model 1 stops it. Permission results go through both
 * EasyPermissions and this class's own request-code switch. A denial shows a toast, and a
 * permanent denial also offers the app settings page.
 */
package com.xh.hotme.camera;

import app.listener.DeviceStatusCallback;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.xh.hotme.R;
import com.xh.hotme.base.BaseActivity;
import com.xh.hotme.base.Dismissible;
import com.xh.hotme.bluetooth.Device;
import com.xh.hotme.bluetooth.event.RefreshBindDeviceEvent;
import com.xh.hotme.databinding.ActivityCameraListBinding;
import com.xh.hotme.utils.AppTrace;
import com.xh.hotme.utils.ClickGuard;
import com.xh.hotme.utils.Constants;
import com.xh.hotme.utils.PermissionsUtil;
import com.xh.hotme.utils.ToastUtil;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

import app.ble.CommandDispatcher;
import app.ble.DeviceManager;

/**
 * @classs:com.xh.hotme.camera.CameraListActivity
 * 作用描述:摄像机列表
 */
@Dismissible
public class CameraListActivity extends BaseActivity<ActivityCameraListBinding> implements DeviceStatusCallback, EasyPermissions.PermissionCallbacks {

    public BindDeviceListFragment bindDeviceListFragment;
    public ImageView refreshIcon;
    public TextView refreshText;
    public ObjectAnimator refreshAnimator;
    /**
     * Read from the "type" extra in initView; stays 0 when the extra is absent.
     */
    public int listType;
    /**
     * Read from the "skip_load_camera_info" extra and passed to the fragment, defaulting to false.
     */
    public boolean skipLoadCameraInfo = false;

    private void retryAfterStorage() {
        checkLocationAndBle();
    }

    private void retryAfterLocation() {
        checkLocationAndBle();
    }

    /**
     * Returns true when it opened location settings or asked the fragment to check Bluetooth
     * readiness, and false when location is on but Bluetooth permission is missing; callers ignore
     * the result.
     */
    private boolean checkLocationAndBle() {
        if (!PermissionsUtil.isLocServiceEnable(this)) {
            PermissionsUtil.openLocationService(this);
            return true;
        }
        if (PermissionsUtil.hasBlePermission(this)) {
            if (bindDeviceListFragment != null) bindDeviceListFragment.checkBleReady();
            return true;
        }
        return false;
    }

    /**
     * Both extras are read back in initView before the fragment is created.
     */
    public static void startWithOptions(Context context, int type, boolean skipLoadCameraInfo) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, CameraListActivity.class);
        intent.putExtra("skip_load_camera_info", skipLoadCameraInfo);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Starts the spinner for any state change; the model-1 refresh click also calls it directly.
     */
    @Override
    public void onStateChanged(boolean isConnected) {
        refreshText.setVisibility(View.GONE);
        refreshIcon.setVisibility(View.VISIBLE);
        if (refreshAnimator != null) {
            refreshAnimator.start();
        }
    }

    /**
     * Also reached through onRefreshBindDevice when Constants.ACCESS_MODEL is 1.
     */
    @Override
    public void onSuccess() {
        refreshText.setVisibility(View.VISIBLE);
        refreshIcon.setVisibility(View.GONE);
        if (refreshAnimator != null) {
            refreshAnimator.end();
        }
    }

    @Override
    public void onFailure() {
        refreshText.setVisibility(View.VISIBLE);
        refreshIcon.setVisibility(View.GONE);
        if (refreshAnimator != null) {
            refreshAnimator.end();
        }
    }

    @Override
    public void onDeviceUpdate(Device info) {

    }

    @Override
    public void initView() {
        // The extras must be read before newInstance below, which takes both values.
        if (getIntent() != null) {
            skipLoadCameraInfo = getIntent().getBooleanExtra("skip_load_camera_info", false);
            listType = getIntent().getIntExtra("type", 0);
        }
        viewBinding.titleBar.tvTitle.setText(getString(R.string.active_device_list_title));
        viewBinding.titleBar.ivBack.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                finish();
                return true;
            }
        });
        refreshText = viewBinding.titleBar.tvRight;
        refreshIcon = viewBinding.titleBar.ivRight;
        refreshIcon.setImageResource(R.mipmap.home_refresh);
        // A single target value makes the icon turn from its current angle to 1080 degrees, three
        // turns every 2000 ms, repeating until end() or cancel().
        refreshAnimator = ObjectAnimator.ofFloat(refreshIcon, "rotation", 1080);
        refreshAnimator.setDuration(2000);
        refreshAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        refreshText.setVisibility(View.VISIBLE);
        refreshText.setText(getString(R.string.loading_dialog_refresh));
        refreshText.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                if (Constants.ACCESS_MODEL == 0) {
                    if (!PermissionsUtil.isLocServiceEnable(CameraListActivity.this)) {
                        PermissionsUtil.openLocationServiceForResult(CameraListActivity.this, 6);
                        return true;
                    } else if (!PermissionsUtil.hasBlePermission(CameraListActivity.this)) {
                        // Request code 4 brings the answer back through
                        // onRequestPermissionsResult, where EasyPermissions reports a denial and
                        // case 4 retries only if the first result was granted.
                        EasyPermissions.requestPermissions(CameraListActivity.this, getString(R.string.bluetooth_permission_title), 4, PermissionsUtil.getBlePermissions());
                    } else {
                        bindDeviceListFragment.checkBleReady();
                    }
                } else {
                    // The spinner starts here because DeviceManager is asked to refresh directly;
                    // onSuccess or onFailure stops it.
                    onStateChanged(false);
                    DeviceManager.getInstance().refreshList(false);
                }
                return true;
            }
        });
        refreshIcon.setVisibility(View.GONE);
        bindDeviceListFragment = BindDeviceListFragment.newInstance(listType, skipLoadCameraInfo);
        getSupportFragmentManager().beginTransaction().add(viewBinding.content.getId(), bindDeviceListFragment).commit();
        // Unlike the click handler, this startup check runs in every access model.
        boolean hasBlePermission = PermissionsUtil.hasBlePermission(this);
        if (!hasBlePermission) {
            requestBluetoothPermission();
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommandDispatcher.addBluetoothListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppTrace.d(TAG, "onDestroy");
        if (refreshAnimator != null) {
            refreshAnimator.cancel();
            refreshAnimator = null;
        }
        CommandDispatcher.removeBluetoothListener(this);
    }

    /**
     * Requested with code 2 when code 1 is granted but write storage access is still missing.
     */
    public static final String[] storagePermissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    public void onResume() {
        super.onResume();
        AppTrace.d(TAG, "onResume");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshBindDevice(RefreshBindDeviceEvent event) {
        // Only model 1 treats this event as the end of a refresh; other models ignore it here.
        if (Constants.ACCESS_MODEL == 1) {
            onSuccess();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions runs first and may call onPermissionsGranted or onPermissionsDenied, and
        // the switch below then also runs for the same code, so a denied code 4 both shows the
        // denial toast and tries a retry that does nothing.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, storagePermissions, 2);
                    } else {
                        checkLocationAndBle();
                    }
                }
                break;
            case 2:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    new Handler().post(this::retryAfterStorage);
                }
                break;
            case 3:
            case 4:
            case 5:
                // The lambda keeps grantResults so the posted retry can test the first result.
                new Handler().post(() -> retryAfterBlePermission(grantResults));
                break;
            case 6:
                if (PermissionsUtil.isLocServiceEnable(this)) {
                    new Handler().post(this::retryAfterLocation);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // The toast appears on every denial; the settings dialog appears only when some permission
        // is permanently denied, and its cancel action is null.
        ToastUtil.s(getString(R.string.permission_user_deny));
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            showConfirmDialog(getString(R.string.permission_deny_title),
                    getString(R.string.permission_deny_content),
                    getString(R.string.setting),
                    getString(R.string.cancel),
                    new ClickGuard.GuardedOnClickListener() {
                        @Override
                        public boolean onClicked() {
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            // Builds a "package:" URI for this app so the settings screen opens on
                            // its own details page.
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            intent.setData(uri);
                            startActivity(intent);
                            return true;
                        }
                    }, null);
        }
    }

    /**
     * Proceeds only when at least one result exists and the first one is granted; an empty array,
     * for example from a cancelled request, skips the check.
     */
    public final void retryAfterBlePermission(@NonNull int[] grantResults) {
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            checkLocationAndBle();
        }
    }

}
