/*
 * Shows a screen that hosts a DeviceListFragment listing devices, with a title-bar refresh control
 * that swaps between a text label and a spinning icon as Bluetooth status callbacks arrive. The
 * "type" extra is read in initView and passed to the fragment. When Constants.ACCESS_MODEL is 0,
 * both startup and refresh clicks check location service and Bluetooth permission before asking
 * the fragment to refresh; any other model hands the refresh to DeviceManager. The activity
 * registers with CommandDispatcher in onCreate and removes itself in onDestroy. It closes itself
 * when an activation-success or login event arrives on the main thread.
 */
package com.xh.hotme.camera;

import app.listener.DeviceStatusCallback;

import android.Manifest;
import android.animation.ObjectAnimator;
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

import com.xh.hotme.R;
import com.xh.hotme.base.BaseActivity;
import com.xh.hotme.base.Dismissible;
import com.xh.hotme.bluetooth.Device;
import com.xh.hotme.bluetooth.event.LoginEvent;
import com.xh.hotme.bluetooth.event.WeldarelActiveSuccessEvent;
import com.xh.hotme.databinding.ActiveActivityListBinding;
import com.xh.hotme.utils.AppTrace;
import com.xh.hotme.utils.ClickGuard;
import com.xh.hotme.utils.Constants;
import com.xh.hotme.utils.PermissionsUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.ble.CommandDispatcher;
import app.ble.DeviceManager;

/**
 * @classs:com.xh.hotme.camera.ActiveListActivity
 * 作用描述:添加设备列表
 */
@Dismissible
public class ActiveListActivity extends BaseActivity<ActiveActivityListBinding> implements DeviceStatusCallback {

    /**
     * Created and added in initView, so it is null before then; checkLocationAndBle guards for
     * that, the click handler does not.
     */
    public DeviceListFragment deviceListFragment;
    public ImageView refreshIcon;
    public TextView refreshText;
    /**
     * Built in initView and set to null in onDestroy, so later callbacks skip it through their
     * null checks.
     */
    public ObjectAnimator refreshAnimator;

    /**
     * Passes type 0, the same value initView falls back to when the extra is missing.
     */
    public static void start(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, ActiveListActivity.class);
        intent.putExtra("type", 0);
        context.startActivity(intent);
    }

    public static void startWithType(Context context, int type) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, ActiveListActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Every state change starts the spinner, whatever isConnected is; onSuccess or onFailure stops
     * it.
     */
    @Override
    public void onStateChanged(boolean isConnected) {
        refreshText.setVisibility(View.GONE);
        refreshIcon.setVisibility(View.VISIBLE);
        if (refreshAnimator != null) {
            refreshAnimator.start();
        }
    }

    @Override
    public void onSuccess() {
        refreshText.setVisibility(View.VISIBLE);
        refreshIcon.setVisibility(View.GONE);
        if (refreshAnimator != null) {
            refreshAnimator.end();
        }
    }

    @Override
    public void onDeviceUpdate(Device info) {

    }

    /**
     * Replaced in initView by the intent's "type" extra when an intent exists.
     */
    public int listType = 0;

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
        refreshIcon = viewBinding.titleBar.ivRight;
        refreshIcon.setImageResource(R.mipmap.home_refresh);
        // With a single value the icon rotates from its current angle to 1080 degrees, three turns
        // per 2000 ms cycle, and repeats until end() or cancel().
        refreshAnimator = ObjectAnimator.ofFloat(refreshIcon, "rotation", 1080);
        refreshAnimator.setDuration(2000);
        refreshAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        refreshText.setVisibility(View.VISIBLE);
        refreshText.setText(getString(R.string.loading_dialog_refresh));
        refreshText.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                // Checks run in a fixed order: location service first (request code 6, which the
                // case 6 branch below handles), then Bluetooth permission, and the fragment
                // refreshes only when both pass.
                if (Constants.ACCESS_MODEL == 0) {
                    if (!PermissionsUtil.isLocServiceEnable(ActiveListActivity.this)) {
                        PermissionsUtil.openLocationServiceForResult(ActiveListActivity.this, 6);
                        return true;
                    } else if (!PermissionsUtil.hasBlePermission(ActiveListActivity.this)) {
                        requestBluetoothPermission();
                        return true;
                    } else {
                        deviceListFragment.refreshDevices();
                    }
                } else {
                    // This branch does not start the spinner itself; it only spins if a status
                    // callback calls onStateChanged.
                    DeviceManager.getInstance().refreshList(false);
                }
                return true;
            }
        });
        refreshIcon.setVisibility(View.GONE);
        // The type must be read before newInstance, because the fragment is built with it.
        if (getIntent() != null) {
            listType = getIntent().getIntExtra("type", 0);
        }
        deviceListFragment = DeviceListFragment.newInstance(listType);
        getSupportFragmentManager().beginTransaction().add(viewBinding.content.getId(), deviceListFragment).commit();
        // The startup Bluetooth prompt is shown only in access model 0.
        if (Constants.ACCESS_MODEL == 0) {
            boolean hasBlePermission = PermissionsUtil.hasBlePermission(ActiveListActivity.this);
            if (!hasBlePermission) {
                requestBluetoothPermission();
            }
        }
    }

    /**
     * A successful activation closes the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActiveSuccessEvent(WeldarelActiveSuccessEvent event) {
        AppTrace.i(TAG, "onActiveSuccessEvent");
        finish();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with removeBluetoothListener in onDestroy, so status callbacks stop reaching this
        // activity once it is destroyed.
        CommandDispatcher.addBluetoothListener(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        AppTrace.i(TAG, "onLoginEvent");
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // cancel() stops the infinite animation before the reference is dropped.
        if (refreshAnimator != null) {
            refreshAnimator.cancel();
            refreshAnimator = null;
        }
        CommandDispatcher.removeBluetoothListener(this);
    }

    /**
     * Requested with code 2 when the code 1 grant arrives but write storage access is still
     * missing.
     */
    public static final String[] storagePermissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    public void onFailure() {
        refreshText.setVisibility(View.VISIBLE);
        refreshIcon.setVisibility(View.GONE);
        if (refreshAnimator != null) {
            refreshAnimator.end();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1 chains into the storage request or the location and Bluetooth check, code 2
        // retries after storage, codes 3 to 5 retry whatever the grant results, and code 6 retries
        // only once location service is on.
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
                    // Posting runs the retry after this callback returns instead of inside it.
                    new Handler().post(this::retryAfterStorage);
                }
                break;
            case 3:
            case 4:
            case 5:
                new Handler().post(this::retryAfterBlePermission);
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

    public final void retryAfterStorage() {
        checkLocationAndBle();
    }

    public final void retryAfterLocation() {
        checkLocationAndBle();
    }

    public final void retryAfterBlePermission() {
        checkLocationAndBle();
    }

    /**
     * Returns true when it acted (opened location settings or refreshed the list) and false when
     * location is on but Bluetooth permission is still missing, in which case nothing happens;
     * callers ignore the result.
     */
    public final boolean checkLocationAndBle() {
        if (!PermissionsUtil.isLocServiceEnable(this)) {
            PermissionsUtil.openLocationService(this);
            return true;
        }
        if (PermissionsUtil.hasBlePermission(this)) {
            if (deviceListFragment != null) deviceListFragment.refreshDevices();
            return true;
        }
        return false;
    }


}
