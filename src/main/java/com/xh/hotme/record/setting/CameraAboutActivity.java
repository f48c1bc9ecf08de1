/*
 * Shows a read-only list of the connected camera's details: name, bound phone number, activation
 * date, device ID, firmware version and MAC address. initData takes the camera info from
 * DeviceManager, and when it has device details, showInfo turns them into six SettingItem rows for
 * CameraAboutAdapter.
 */
package com.xh.hotme.record.setting;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.xh.hotme.base.BaseActivity;
import com.xh.hotme.base.TitleBarHelper;
import com.xh.hotme.bean.CameraInfo;
import com.xh.hotme.camera.DeviceManager;
import com.xh.hotme.databinding.ActivityCameraAboutBinding;
import com.xh.hotme.utils.TimeUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class CameraAboutActivity extends BaseActivity<ActivityCameraAboutBinding> {

    public List<SettingItem> items;
    public CameraAboutAdapter adapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, CameraAboutActivity.class));
    }

    @Override
    public void initData() {
        // The adapter must exist before showInfo runs, because showInfo writes into it; with no
        // camera info or no device details, the list stays empty.
        adapter = new CameraAboutAdapter(this);
        CameraInfo cameraInfo = DeviceManager.getCameraInfo(null);
        if (cameraInfo != null && cameraInfo.deviceInfo != null)
            showInfo(cameraInfo);

        viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.recyclerView.setAdapter(adapter);
    }

    public final void showInfo(CameraInfo cameraInfo) {
        // The activity's list is reused across calls; setItems copies its contents into the
        // adapter's own list.
        if (items != null)
            items.clear();
        else
            items = new ArrayList<>();

        String formatDate = "";
        // An empty active_time, or the literal text "null" in any letter case, leaves the date
        // blank; otherwise the timestamp is formatted as year-month-day.
        if (!TextUtils.isEmpty(cameraInfo.deviceInfo.active_time) && !cameraInfo.deviceInfo.active_time.equalsIgnoreCase("null"))
            formatDate = TimeUtil.stampToDate(cameraInfo.deviceInfo.active_time, new SimpleDateFormat("yyyy-MM-dd"));

        SettingItem deviceName = new SettingItem("设备名称", cameraInfo.deviceInfo.device_name);
        SettingItem account = new SettingItem("绑定手机号", cameraInfo.deviceInfo.account);
        SettingItem activeTime = new SettingItem("激活时间", formatDate);
        SettingItem deviceId = new SettingItem("设备ID", cameraInfo.deviceInfo.device_id);
        SettingItem version = new SettingItem("固件版本", cameraInfo.deviceInfo.ota_version);
        SettingItem mac = new SettingItem("MAC地址", cameraInfo.deviceInfo.mac);

        // Rows appear in this fixed order.
        items.add(deviceName);
        items.add(account);
        items.add(activeTime);
        items.add(deviceId);
        items.add(version);
        items.add(mac);
        // The adapter only copies the items, so it must be told to redraw.
        adapter.setItems(items);
        adapter.notifyDataSetChanged();

    }

    @Override
    public void initView() {
        TitleBarHelper.setTitle(viewBinding.titleBar, "关于本机");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
