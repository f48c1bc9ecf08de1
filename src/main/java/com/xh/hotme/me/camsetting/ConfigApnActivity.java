/*
 * Shows the camera SIM's IMEI and APN and sends a new APN to the device. Submitting sends a
 * SetApnRequestBean, then posts a 20-second timeout and shows a progress dialog. The SetApnEvent
 * handler cancels that timeout and closes the dialog; if no event comes first, onTimeout closes it
 * with a timeout toast. onDestroy clears the handler so the timeout cannot run after the activity
 * ends.
 */
package com.xh.hotme.me.camsetting;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.Context;
import android.text.TextUtils;

import com.xh.hotme.R;
import com.xh.hotme.base.BaseActivity;
import com.xh.hotme.base.Dismissible;
import com.xh.hotme.bean.CameraInfo;
import com.xh.hotme.bluetooth.bean.SetApnRequestBean;
import com.xh.hotme.bluetooth.event.SetApnEvent;
import com.xh.hotme.camera.DeviceManager;
import com.xh.hotme.databinding.ActivityConfigApnBinding;
import com.xh.hotme.utils.AppTrace;
import com.xh.hotme.utils.ClickGuard;
import com.xh.hotme.utils.DialogUtil;
import com.xh.hotme.utils.ToastUtil;

import api.DeviceApiManager;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

@Dismissible
public class ConfigApnActivity extends BaseActivity<ActivityConfigApnBinding> {
    /**
     * Both stay empty when the camera has no network or SIM info, so the copy button then copies
     * an empty string.
     */
    public String imei = "";
    public String apn = "";

    /**
     * Resolved in initView, before any submit can post the timeout that shows it.
     */
    public String timeoutMessage;

    private void onTimeout() {
        DialogUtil.dismissDialog();
        ToastUtil.s(timeoutMessage);
    }

    /**
     * One fixed instance, so the removeCallbacks in onSetApn matches the one posted on submit.
     */
    public final Runnable timeoutRunnable = this::onTimeout;

    @Override
    public void initData() {

    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void initView() {
        timeoutMessage = getString(R.string.request_timeout);

        viewBinding.titleBar.tvTitle.setText(R.string.apn_setting);
        viewBinding.titleBar.ivBack.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                finish();
                return true;
            }
        });

        CameraInfo cameraInfo = DeviceManager.getCameraInfo("");
        if (cameraInfo != null && cameraInfo.deviceNetworkInfo != null && cameraInfo.deviceNetworkInfo.getSim() != null) {
            imei = cameraInfo.deviceNetworkInfo.getSim().imei;
            apn = cameraInfo.deviceNetworkInfo.getSim().apn;
        }

        viewBinding.tvImeiNumber.setText(imei);
        viewBinding.etApnName.setText(apn);

        viewBinding.btnApnSubmit.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                String apnContent = viewBinding.etApnName.getText().toString();
                // The check runs on the raw text, while the command carries the trimmed value.
                if (TextUtils.isEmpty(apnContent)) {
                    ToastUtil.s(getString(R.string.apn_setting_info_apn_name_empty));
                    return true;
                }
                if (!DeviceApiManager.isConnected()) {
                    showDisconnectDialog();
                    return true;
                }
                // If sending fails, nothing is shown and no timeout is posted.
                if (DeviceApiManager.sendCommand(new SetApnRequestBean(apnContent.trim()))) {
                    _handler.postDelayed(timeoutRunnable, 20000);
                    DialogUtil.showDialog("");
                }
                return true;
            }
        });

        viewBinding.tvImeiCopy.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                android.content.ClipboardManager cmb = (android.content.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("label", imei));
                ToastUtil.s(getString(R.string.copied));
                return true;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (_handler != null) _handler.removeCallbacksAndMessages(null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetApn(SetApnEvent moduleSwitch) {
        AppTrace.d(TAG, "onSetApnEvent");
        // If the event arrives after 20 seconds, the timeout has already fired, so both the
        // timeout and success toasts appear.
        _handler.removeCallbacks(timeoutRunnable);
        // Records the untrimmed field text, not the trimmed value that was sent.
        apn = viewBinding.etApnName.getText().toString();
        DialogUtil.dismissDialog();
        ToastUtil.s(getString(R.string.setup_successful));
    }
}
