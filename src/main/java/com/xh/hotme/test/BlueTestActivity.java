/*
 * A Bluetooth command test screen built on DeviceTestConsole. initView creates the console and
 * binds the shared buttons plus RKIPC start and stop, initData registers the console's listeners,
 * and onDestroy unregisters them. The activity's own bus subscribers write the RKIPC replies into
 * the same console log.
 */
package com.xh.hotme.test;

import android.content.Context;
import android.content.Intent;

import com.xh.hotme.base.BaseActivity;
import com.xh.hotme.base.Dismissible;
import com.xh.hotme.base.TitleBarHelper;
import com.xh.hotme.bluetooth.bean.RkipcStartRequestBean;
import com.xh.hotme.bluetooth.bean.RkipcStopRequestBean;
import com.xh.hotme.bluetooth.event.RkIpcEvent;
import com.xh.hotme.bluetooth.event.RkIpcStopEvent;
import com.xh.hotme.databinding.ActivityBlueTestBinding;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Bluetooth command test screen: every button sends one command to the connected camera and the
 * replies are listed in the status text.
 */
@Dismissible
public class BlueTestActivity extends BaseActivity<ActivityBlueTestBinding> {
    private DeviceTestConsole console;

    public static void start(Context context) {
        context.startActivity(new Intent(context, BlueTestActivity.class));
    }

    @Override
    protected void initView() {
        TitleBarHelper.setTitle(viewBinding.titlebar, "蓝牙测试");
        // The console must exist here, before initData calls start on it.
        console = new DeviceTestConsole(this, viewBinding.tvStatus);
        console.bindApiType(viewBinding.apiType, viewBinding.interfaceType);
        console.bindCommon(viewBinding.btnDeviceInfo, viewBinding.btnEnergeInfo, viewBinding.btnNetstatus,
                viewBinding.btnPoweroff, viewBinding.btnRestart, viewBinding.btnSoftapStart,
                viewBinding.btnSoftapStatus, viewBinding.btnSoftapStop, viewBinding.btnStorageInfo,
                viewBinding.btnUpdateName, viewBinding.btnUsageInfo, viewBinding.btnWifiSetup,
                viewBinding.btnWifilist, viewBinding.etSsid, viewBinding.etPassword);
        // The label becomes the prefix of the "sent" and "send failed" log lines for this button.
        console.bindCommand(viewBinding.btnStartRkipc, "启动RKIPC", RkipcStartRequestBean::new);
        console.bindCommand(viewBinding.btnStopRkipc, "结束RKIPC", RkipcStopRequestBean::new);
    }

    @Override
    protected void initData() {
        console.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters every listener the console registered in start.
        console.stop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRkipcStart(RkIpcEvent event) {
        // A status of 1 means success; any other value is logged together with the event's
        // message.
        console.log(event.status == 1 ? "启动RKIPC成功" : "启动RKIPC失败：" + event.message);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRkipcStop(RkIpcStopEvent event) {
        // Only status 1 counts as stopped; no message is logged for a failure.
        console.log(event.status == 1 ? "RKIPC已停止" : "停止RKIPC失败");
    }
}
