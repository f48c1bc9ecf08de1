/*
 * A test screen that reads and toggles two device settings, looks up any setting key the user
 * types, and asks the device to upload calibration. Buttons build request beans and send them
 * through DeviceApiManager, and the replies come back to handlers annotated for EventBus delivery
 * on the main thread. Each toggle button's label also records the current state: a settings-read
 * reply rewrites the labels, and a successful update either flips the reboot label or sends a
 * restart. lastUpdateRequest and pendingSearch tell the reply handlers which request is
 * outstanding. timeoutRunnable closes the progress dialog if no update reply arrives within 10
 * seconds.
 */
package com.xh.hotme.test;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.umeng.socialize.UMShareAPI;
import com.xh.hotme.R;
import com.xh.hotme.base.BaseActivity;
import com.xh.hotme.base.Dismissible;
import com.xh.hotme.base.TitleBarHelper;
import com.xh.hotme.bluetooth.bean.GetSettingsExRequestBean;
import com.xh.hotme.bluetooth.bean.RestartRequestBean;
import com.xh.hotme.bluetooth.bean.UpdateSettingsExRequestBean;
import com.xh.hotme.bluetooth.bean.UploadCalibRequestBean;
import com.xh.hotme.bluetooth.event.RebootEvent;
import com.xh.hotme.bluetooth.event.UploadCalibEvent;
import com.xh.hotme.bluetooth.event.WeldarelSettingsExEvent;
import com.xh.hotme.bluetooth.event.WeldarelSettingsExUpdateEvent;
import com.xh.hotme.databinding.ActivityTestOtherSettingBinding;
import com.xh.hotme.utils.AppTrace;
import com.xh.hotme.utils.ClickGuard;
import com.xh.hotme.utils.DialogUtil;
import com.xh.hotme.utils.ToastUtil;

import api.DeviceApiManager;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 其它设置测试界面
 */
@Dismissible
public class TestOtherSettingActivity extends BaseActivity<ActivityTestOtherSettingBinding> {

    public static final String TAG = TestOtherSettingActivity.class.getSimpleName();
    /**
     * Set only after an update command is sent successfully, and never cleared. The update-reply
     * handler uses it to choose between flipping the reboot label and sending a restart, so each
     * reply is matched against the most recent update.
     */
    public UpdateSettingsExRequestBean lastUpdateRequest;
    /**
     * Non-null while a typed-key query is waiting for its answer. The settings-read handler shows
     * the result and clears this field only when the reply contains the key that is currently in
     * the text box.
     */
    public GetSettingsExRequestBean pendingSearch;

    private static void dismissDialogTask() {
        DialogUtil.dismissDialog();
    }

    /**
     * Posted with a 10000 ms delay after each successful update send. The reply handlers remove it
     * before they dismiss the dialog themselves.
     */
    public final Runnable timeoutRunnable = TestOtherSettingActivity::dismissDialogTask;

    @Override
    public void initData() {

        // Reads both toggle keys on start so that the reply handler can set each button label from
        // the device's current value.
        GetSettingsExRequestBean getSettingsExRequestBean = new GetSettingsExRequestBean();
        getSettingsExRequestBean.addKey("idle.remote:allow_reboot");
        getSettingsExRequestBean.addKey("idle.server:test_server");
        DeviceApiManager.sendCommand(getSettingsExRequestBean);
    }

    @Override
    public void initView() {
        TitleBarHelper.setTitle(viewBinding.titleBar, "其它设置");

        viewBinding.btnMqSendFailRebootDevice.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                try {
                    String text = viewBinding.btnMqSendFailRebootDevice.getText().toString();
                    // The label encodes the state: text starting with "关闭" means the feature is
                    // on, so "0" is written, and any other text writes "1". Example: the label
                    // "关闭mq发送失败重启idle" gives onOff = true, so the value is "0".
                    boolean onOff = text.startsWith("关闭");
                    String value = onOff ? "0" : "1";
                    UpdateSettingsExRequestBean updateSettingsExRequestBean = new UpdateSettingsExRequestBean();
                    updateSettingsExRequestBean.addSetting("idle.remote:allow_reboot", value);
                    boolean success = DeviceApiManager.sendCommand(updateSettingsExRequestBean);
                    if (success) {
                        // If the send fails, no timeout is posted and the disconnect toast is
                        // shown instead.
                        _handler.postDelayed(timeoutRunnable, 10000);
                        DialogUtil.showDialog("正在设置重启功能");
                        lastUpdateRequest = updateSettingsExRequestBean;
                    } else {
                        showDisconnectToast();
                    }
                } catch (NumberFormatException e) {
                    ToastUtil.s(getString(R.string.info_value_verify_illegal));
                }
                return true;
            }
        });

        viewBinding.btnDeviceServer.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                try {
                    String text = viewBinding.btnDeviceServer.getText().toString();
                    // A label ending in "切换到测试服" means the device is on the production server, so
                    // "1" is written to move it to the test server; any other label writes "0".
                    boolean onOff = text.endsWith("切换到测试服");
                    String value = onOff ? "1" : "0";
                    UpdateSettingsExRequestBean updateSettingsExRequestBean = new UpdateSettingsExRequestBean();
                    updateSettingsExRequestBean.addSetting("idle.server:test_server", value);
                    boolean success = DeviceApiManager.sendCommand(updateSettingsExRequestBean);
                    if (success) {
                        _handler.postDelayed(timeoutRunnable, 10000);
                        DialogUtil.showDialog("正在设置相机服务器");
                        lastUpdateRequest = updateSettingsExRequestBean;
                    } else {
                        showDisconnectToast();
                    }
                } catch (NumberFormatException e) {
                    ToastUtil.s(getString(R.string.info_value_verify_illegal));
                }
                return true;
            }
        });

        viewBinding.btnSearch.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                String which = viewBinding.etSearch.getText().toString();
                if (TextUtils.isEmpty(which)) {
                    ToastUtil.s("请输入查询参数");
                    return true;
                }
                GetSettingsExRequestBean getSettingsExRequestBean = new GetSettingsExRequestBean();
                getSettingsExRequestBean.addKey(which);
                // No progress dialog or timeout is used here. The answer appears only when a
                // settings reply carrying this key arrives.
                DeviceApiManager.sendCommand(getSettingsExRequestBean);
                pendingSearch = getSettingsExRequestBean;
                return true;
            }
        });

        viewBinding.btnUploadCalib.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                // The result arrives as an UploadCalibEvent; no dialog is shown while waiting.
                DeviceApiManager.sendCommand(new UploadCalibRequestBean());
                return true;
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRebootEvent(RebootEvent e) {
        // A reboot report closes the screen. This also ends the restart flow that starts in the
        // update-reply handler.
        _handler.removeCallbacks(timeoutRunnable);
        DialogUtil.dismissDialog();
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadCalibEvent(UploadCalibEvent e) {
        _handler.removeCallbacks(timeoutRunnable);
        DialogUtil.dismissDialog();
        // A status of 1 means success. A null event or any other status reports failure.
        if (e != null && e.status == 1) {
            ToastUtil.s("上传成功");
        } else {
            ToastUtil.s("上传失败");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWeldarelSettingExEvent(WeldarelSettingsExEvent e) {

        AppTrace.d(TAG, "onWeldarelSettingExEvent");
        // Each key is handled on its own, so a reply carrying only one key updates only that
        // button. A value of "1" means on, and the label then offers the opposite action.
        if (e != null && null != e.settings) {
            if (e.has("idle.remote:allow_reboot")) {
                String value = e.get("idle.remote:allow_reboot");
                boolean onOff = "1".equals(value);
                viewBinding.btnMqSendFailRebootDevice.setText(onOff ? "关闭mq发送失败重启idle" : "打开mq发送失败重启idle");
            }

            if (e.has("idle.server:test_server")) {
                String value = e.get("idle.server:test_server");
                boolean onOff = "1".equals(value);
                viewBinding.btnDeviceServer.setText(onOff ? "切换到正式服" : "切换到测试服");
            }

            // The reply is matched against the text box's current content, not the key that was
            // sent. If the box was edited after sending, nothing is shown and pendingSearch stays
            // set.
            if (pendingSearch != null) {
                String which = viewBinding.etSearch.getText().toString();
                if (!TextUtils.isEmpty(which) && e.has(which)) {
                    String text = e.get(which);
                    viewBinding.searchResult.setVisibility(View.VISIBLE);
                    viewBinding.searchResult.setText(text);
                    pendingSearch = null;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWeldarelSettingsExUpdateEvent(WeldarelSettingsExUpdateEvent e) {
        AppTrace.d(TAG, "onWeldarelSettingsExUpdateEvent");
        DialogUtil.dismissDialog();
        _handler.removeCallbacks(timeoutRunnable);
        // On success the reboot label is flipped locally rather than read back from the device. A
        // server change sends a RestartRequestBean instead and shows a dialog with no timeout,
        // which onRebootEvent dismisses.
        if (e != null && e._status == 1) {
            ToastUtil.s(getString(R.string.info_update_success));
            if (lastUpdateRequest != null) {
                if (lastUpdateRequest.has("idle.remote:allow_reboot")) {
                    // Example: the label "关闭…" (on) gives wasOn = true, so the label becomes
                    // "打开…", matching the "0" just written.
                    boolean wasOn = viewBinding.btnMqSendFailRebootDevice.getText().toString().startsWith("关闭");
                    viewBinding.btnMqSendFailRebootDevice.setText(wasOn ? "打开mq发送失败重启idle" : "关闭mq发送失败重启idle");
                }
                if (lastUpdateRequest.has("idle.server:test_server")) {
                    if (DeviceApiManager.sendCommand(new RestartRequestBean())) {
                        DialogUtil.showDialog("正在重启生效...");
                    }
                }
            }
        } else {
            ToastUtil.s(getString(R.string.info_update_fail));
        }
    }
}
