/*
 * Uses the same DeviceTestConsole wiring as BlueTestActivity, adding a Wi-Fi close button and no
 * bus subscribers of its own. The console is created and bound in initView, started in initData
 * and stopped on destroy.
 */
package com.xh.hotme.test;

import com.xh.hotme.base.BaseActivity;
import com.xh.hotme.bluetooth.bean.WifiTurnOffRequestBean;
import com.xh.hotme.databinding.ActivityBlueTestDeviceInfoBinding;

/**
 * Device information test screen, opened from TestActivity: queries the camera's info, power,
 * storage, usage and network, and switches its Wi-Fi and soft AP; replies go to the status text.
 */
public class TestDeviceActivity extends BaseActivity<ActivityBlueTestDeviceInfoBinding> {
    private DeviceTestConsole console;

    @Override
    protected void initView() {
        // The console must be created here, before initData calls start on it.
        console = new DeviceTestConsole(this, viewBinding.tvStatus);
        console.bindApiType(viewBinding.apiType, viewBinding.interfaceType);
        console.bindCommon(viewBinding.btnDeviceInfo, viewBinding.btnEnergeInfo, viewBinding.btnNetstatus,
                viewBinding.btnPoweroff, viewBinding.btnRestart, viewBinding.btnSoftapStart,
                viewBinding.btnSoftapStatus, viewBinding.btnSoftapStop, viewBinding.btnStorageInfo,
                viewBinding.btnUpdateName, viewBinding.btnUsageInfo, viewBinding.btnWifiSetup,
                viewBinding.btnWifilist, viewBinding.etSsid, viewBinding.etPassword);
        // This button exists only on this screen; it goes through the same send-and-log path as
        // the shared buttons.
        console.bindCommand(viewBinding.btnWifiClose, "关闭wifi", WifiTurnOffRequestBean::new);
    }

    @Override
    protected void initData() {
        console.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping unregisters every CommandDispatcher and bus listener, so replies no longer
        // reach this activity's views.
        console.stop();
    }
}
