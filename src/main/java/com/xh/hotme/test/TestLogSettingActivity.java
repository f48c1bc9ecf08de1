/*
 * Screen that reads and changes three device log settings: whether logs are written to a file, how
 * many days logs are kept, and whether logs are synced into the video directory. initData requests
 * the current values with a get-settings command, and onWeldarelSettingExEvent writes the reply
 * into the two toggle buttons and the days field. Each button sends an update command, stores it
 * in pendingUpdate and shows a progress dialog. onWeldarelSettingsExUpdateEvent closes the dialog,
 * reports the status and, on success, asks the device again so the controls show what it now
 * holds. Toggle direction is read back from the button labels, so those labels carry the screen's
 * state between calls.
 */
package com.xh.hotme.test;

import android.content.Intent;

import com.umeng.socialize.UMShareAPI;
import com.xh.hotme.R;
import com.xh.hotme.base.BaseActivity;
import com.xh.hotme.base.Dismissible;
import com.xh.hotme.base.TitleBarHelper;
import com.xh.hotme.bluetooth.bean.GetSettingsExRequestBean;
import com.xh.hotme.bluetooth.bean.UpdateSettingsExRequestBean;
import com.xh.hotme.bluetooth.event.WeldarelSettingsExEvent;
import com.xh.hotme.bluetooth.event.WeldarelSettingsExUpdateEvent;
import com.xh.hotme.databinding.ActivityTestLogSettingBinding;
import com.xh.hotme.utils.AppTrace;
import com.xh.hotme.utils.ClickGuard;
import com.xh.hotme.utils.DialogUtil;
import com.xh.hotme.utils.ToastUtil;

import api.DeviceApiManager;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

@Dismissible
public class TestLogSettingActivity extends BaseActivity<ActivityTestLogSettingBinding> {

    public static final String TAG = TestLogSettingActivity.class.getSimpleName();

    @Override
    public void initData() {
        // 到设备获取当前log设置
        GetSettingsExRequestBean bean = new GetSettingsExRequestBean();
        // Asks the device for all three keys; the reply arrives as WeldarelSettingsExEvent and fills
        // the controls.
        bean.addKey("log:log_to_file");
        bean.addKey("log:keep_log_days");
        bean.addKey("log:sync_to_rec_dir");
        DeviceApiManager.sendCommand(bean);
    }

    @Override
    public void initView() {
        TitleBarHelper.setTitle(this.viewBinding.titleBar, "Log设置");

        // 点击更新保留天数按钮
        this.viewBinding.btnUpdateKeepDays.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                try {
                    // Parsing as a float and then casting truncates toward zero, so "7.9" becomes
                    // 7 and "-0.5" becomes 0. Empty or non-numeric text throws
                    // NumberFormatException, which shows the invalid-value toast and sends
                    // nothing.
                    int days = (int) Float.parseFloat(viewBinding.etKeepDays.getText().toString());
                    UpdateSettingsExRequestBean bean = new UpdateSettingsExRequestBean();
                    bean.addSetting("log:keep_log_days", days);
                    // Stored before sending so the update reply can check which setting was
                    // changed; it stays set even when the send fails.
                    pendingUpdate = bean;
                    boolean bRet = DeviceApiManager.sendCommand(bean);
                    if (bRet) {
                        // The delayed timeoutRunnable and the progress dialog start only when
                        // sendCommand returns true; the dialog is closed by the update reply
                        // handler.
                        _handler.postDelayed(timeoutRunnable, 10 * 1000);
                        DialogUtil.showDialog("正在设置日志天数");
                    } else {
                        showDisconnectToast();
                    }
                } catch (NumberFormatException e) {
                    ToastUtil.s(getString(R.string.info_value_verify_illegal));
                }

                return true;
            }
        });

        this.viewBinding.btnLogToFile.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                try {
                    // The direction comes from the current label. A label starting with "关闭" means
                    // the setting is on, so the click sends "0". Labels are written by
                    // onWeldarelSettingExEvent, so before the first reply the direction depends on
                    // whatever text the button starts with.
                    boolean bStop = viewBinding.btnLogToFile.getText().toString().startsWith("关闭");
                    UpdateSettingsExRequestBean bean = new UpdateSettingsExRequestBean();
                    // Sends the opposite of the current state as a string flag, while the days
                    // button sends an int.
                    bean.addSetting("log:log_to_file", bStop ? "0" : "1");
                    pendingUpdate = bean;
                    boolean bRet = DeviceApiManager.sendCommand(bean);
                    if (bRet) {
                        _handler.postDelayed(timeoutRunnable, 10 * 1000);
                        DialogUtil.showDialog(String.format("正在%s日志输出到文件", bStop ? "关闭" : "打开"));
                    } else {
                        showDisconnectToast();
                    }
                } catch (NumberFormatException e) {
                    ToastUtil.s(getString(R.string.info_value_verify_illegal));
                }

                return true;
            }
        });

        this.viewBinding.btnSyncToRecordDir.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                try {
                    // Same label rule as the log-to-file button: the on label written by
                    // onWeldarelSettingExEvent starts with "关闭" and the off label starts with
                    // "同步", so a click sends "1" only while the off label is shown.
                    boolean bStop = viewBinding.btnSyncToRecordDir.getText().toString().startsWith("关闭");
                    UpdateSettingsExRequestBean bean = new UpdateSettingsExRequestBean();
                    bean.addSetting("log:sync_to_rec_dir", bStop ? "0" : "1");
                    pendingUpdate = bean;
                    boolean bRet = DeviceApiManager.sendCommand(bean);
                    if (bRet) {
                        _handler.postDelayed(timeoutRunnable, 10 * 1000);
                        DialogUtil.showDialog(String.format("正在%s日志同步到视频目录", bStop ? "关闭" : "打开"));
                    } else {
                        showDisconnectToast();
                    }
                } catch (NumberFormatException e) {
                    ToastUtil.s(getString(R.string.info_value_verify_illegal));
                }

                return true;
            }
        });

    }

    /**
     * Last update command sent from this screen; onWeldarelSettingsExUpdateEvent reads it to
     * decide whether to fetch the settings again.
     */
    public UpdateSettingsExRequestBean pendingUpdate;

    public final Runnable timeoutRunnable = () -> onTimeout();

    private static void onTimeout() {}

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to the Umeng share SDK as well.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Runs on the main thread because it writes views. Only keys present in the reply are applied,
     * so a partial reply leaves the other controls as they were. Only the exact value "1" counts
     * as on; "0", "true" or anything else shows the off label. Example: log_to_file "1" sets the
     * label to "关闭输出rkipc日志到文件", so the next click sends "0".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWeldarelSettingExEvent(WeldarelSettingsExEvent event) {
        AppTrace.d(TAG, "onWeldarelSettingExEvent");
        if (event != null && event.settings != null) {
            // update ui
            if (event.has("log:log_to_file")) {
                boolean isStart = "1".equals(event.get("log:log_to_file"));
                viewBinding.btnLogToFile.setText(isStart ? "关闭输出rkipc日志到文件" : "打开输出rkipc日志到文件");
            }

            if (event.has("log:sync_to_rec_dir")) {
                boolean isStart = "1".equals(event.get("log:sync_to_rec_dir"));
                viewBinding.btnSyncToRecordDir.setText(isStart ? "关闭rkipc日志到视频目录" : "同步rkipc日志到视频目录");
            }

            if (event.has("log:keep_log_days")) {
                String days = event.get("log:keep_log_days");
                // The days value is shown as the received text, and the days button later parses
                // this text back.
                viewBinding.etKeepDays.setText(days);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWeldarelSettingsExUpdateEvent(WeldarelSettingsExUpdateEvent event) {
        AppTrace.d(TAG, "onWeldarelSettingsExUpdateEvent");
        // The dialog is dismissed before the status is checked, so a failed or null event also
        // clears it.
        DialogUtil.dismissDialog();

        // Only status 1 counts as success; a null event or any other status shows the failure
        // toast.
        if (event != null && event._status == 1) {
            ToastUtil.s(getString(R.string.info_update_success));
            // Every bean this screen assigns to pendingUpdate carries one of these keys, so after
            // a successful update sent from here the settings are requested again, and the reply
            // refreshes the controls through onWeldarelSettingExEvent.
            if (pendingUpdate != null && (pendingUpdate.has("log:log_to_file") ||
                pendingUpdate.has("log:keep_log_days") ||
                pendingUpdate.has("log:sync_to_rec_dir"))) {
                // refresh ui
                GetSettingsExRequestBean bean = new GetSettingsExRequestBean();
                bean.addKey("log:log_to_file");
                bean.addKey("log:keep_log_days");
                bean.addKey("log:sync_to_rec_dir");
                DeviceApiManager.sendCommand(bean);
            }
        } else {
            ToastUtil.s(getString(R.string.info_update_fail));
        }


    }
}
