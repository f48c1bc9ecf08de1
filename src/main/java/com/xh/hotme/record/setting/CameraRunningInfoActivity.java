/*
 * The activity shows cached values in initData, then registers with CommandDispatcher so that
 * usage, storage and energy replies reach its callback methods. Those methods switch to the UI
 * thread before drawing. onResume asks the connected camera for fresh usage info, and onDestroy
 * unregisters. Each show method writes one part of the screen, so a partial reply refreshes only
 * its own view.
 */
package com.xh.hotme.record.setting;

import android.content.Context;
import android.content.Intent;
import android.text.format.Formatter;

import com.xh.hotme.R;
import com.xh.hotme.base.BaseActivity;
import com.xh.hotme.bean.DeviceUsageInfo;
import com.xh.hotme.bean.StorageBean;
import com.xh.hotme.bluetooth.bean.DeviceUsageInfoRequestBean;
import com.xh.hotme.camera.DeviceManager;
import com.xh.hotme.databinding.ActivityCameraRunningInfoBinding;
import com.xh.hotme.utils.BaseAppUtil;
import com.xh.hotme.utils.ClickGuard;
import com.xh.hotme.utils.MainHandler;

import api.DeviceApiManager;
import app.ble.CommandDispatcher;
import app.listener.DeviceUsageCallback;

/**
 * The current camera's battery, temperature and storage. The cached usage info shows at once; a
 * usage_info request on every resume refreshes it, and storage_info / energy_info replies update
 * their parts while the screen is open.
 */
public class CameraRunningInfoActivity extends BaseActivity<ActivityCameraRunningInfoBinding> implements DeviceUsageCallback {

    /**
     * The temperature ring runs from 0 to this many degrees Celsius.
     */
    private static final int MAX_TEMPERATURE = 100;

    public static void start(Context context) {
        if (context != null) {
            context.startActivity(new Intent(context, CameraRunningInfoActivity.class));
        }
    }

    @Override
    public void initView() {
        viewBinding.titleBar.tvTitle.setText(getString(R.string.camera_running_info_title));
        viewBinding.titleBar.ivBack.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                finish();
                return true;
            }
        });
        // Energy and storage are shown as percentages, so both bars end at 100.
        viewBinding.energyProgress.setMax(100);
        viewBinding.temperatureProgress.setMax(MAX_TEMPERATURE);
        viewBinding.storageProgress.setMax(100);
    }

    @Override
    public void initData() {
        DeviceUsageInfo cached = DeviceManager.getUsageInfo();
        if (cached != null) {
            showUsage(cached);
        } else {
            // With nothing cached the screen starts at zero, with empty storage.
            showEnergy(0);
            showTemperature(0);
            showStorage(null);
        }
        // Registered here and removed in onDestroy, so replies arrive only while the activity
        // exists.
        CommandDispatcher.addDeviceStatusListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without a connection nothing is requested and the values shown stay as they were.
        if (!DeviceApiManager.isConnected()) {
            showDisconnectDialog();
            return;
        }
        DeviceApiManager.sendCommand(new DeviceUsageInfoRequestBean());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CommandDispatcher.removeDeviceStatusListener(this);
    }

    public final void showUsage(DeviceUsageInfo info) {
        showEnergy(info.energy);
        showTemperature(info.temperature);
        showStorage(info.storage);
    }

    public final void showEnergy(int energy) {
        // A negative level is drawn as 0.
        viewBinding.energyProgress.setProgress(Math.max(energy, 0));
    }

    public final void showTemperature(int temperature) {
        // Unlike energy, the value is not clamped, and the text shows it as given: 42 shows 42°C.
        viewBinding.temperatureProgress.setProgress(temperature);
        viewBinding.temperatureProgress.setCenterText(temperature + "°C");
    }

    /**
     * Null storage shows an empty bar and zero sizes.
     */
    public final void showStorage(StorageBean storage) {
        long total = storage == null ? 0 : storage.total;
        long used = storage == null ? 0 : storage.used;
        long free = storage == null ? 0 : storage.free;
        // Percent used, multiplied before dividing to keep integer precision: used 3 of total 12
        // gives 300 / 12 = 25. A total of 0 gives 0 without dividing.
        viewBinding.storageProgress.setProgress(total > 0 ? (int) (used * 100 / total) : 0);
        viewBinding.tvStorageLeft.setText(Formatter.formatFileSize(this, free));
        viewBinding.tvStorageTotal.setText(Formatter.formatFileSize(this, total));
    }

    @Override
    public void onUsageInfo(DeviceUsageInfo info) {
        // Replies that arrive after the activity is destroyed are ignored; the drawing itself is
        // posted to the UI thread.
        if (info == null || BaseAppUtil.isDestroy(this)) {
            return;
        }
        MainHandler.runOnUiThread(() -> showUsage(info));
    }

    @Override
    public void onStorageInfo(StorageBean info) {
        if (info == null || BaseAppUtil.isDestroy(this)) {
            return;
        }
        MainHandler.runOnUiThread(() -> showStorage(info));
    }

    /**
     * energy_info replies; -1 means the reply carried no level and is skipped.
     */
    @Override
    public void onProgress(int energy) {
        if (energy < 0 || BaseAppUtil.isDestroy(this)) {
            return;
        }
        MainHandler.runOnUiThread(() -> showEnergy(energy));
    }
}
