/*
 * Runs the activation screen. initView restores the Device and DeviceInfo passed as JSON,
 * registers for the active_sms and login replies, and at once sends the active_sms command. The
 * camera's answer triggers the backend's SMS through onSendActiveSms. submit checks the entered
 * code and the consent box, asks the backend to bind, and only on success sends active_bind over
 * the link. That reply comes back as onLoginSuccess or onLoginFail, which end the loading begun in
 * submit. mobile, read once from LoginManager, is the number used in all three requests.
 */
package com.xh.hotme.camera;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.xh.hotme.R;
import com.xh.hotme.account.LoginManager;
import com.xh.hotme.base.BaseActivity;
import com.xh.hotme.bean.DeviceInfo;
import com.xh.hotme.bean.LoginResultBean;
import com.xh.hotme.bluetooth.Device;
import com.xh.hotme.bluetooth.bean.DeviceActiveBindRequestBean;
import com.xh.hotme.bluetooth.bean.DeviceActiveSmsRequestBean;
import com.xh.hotme.bluetooth.event.DeviceEvent;
import com.xh.hotme.bluetooth.event.WeldarelActiveSuccessEvent;
import com.xh.hotme.databinding.ActivityMobileActiveBinding;
import com.xh.hotme.utils.ClickGuard;
import com.xh.hotme.utils.GsonUtil;
import com.xh.hotme.utils.MainHandler;
import com.xh.hotme.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import api.ApiUtil;
import api.DeviceApiManager;
import app.ble.CommandDispatcher;
import app.ble.DeviceManager;
import app.listener.ActiveSmsCallback;
import app.listener.LoginCallback;
import callback.ApiCallback;
import callback.BaseApiCallback;

/**
 * Activates a new camera for the signed-in phone: the camera is asked for activation
 * (active_sms) and the backend texts a code; the code entered is checked by the backend, which
 * binds the camera to the user, then the camera is activated (active_bind) and hands its token.
 */
public class MobileActiveActivity extends BaseActivity<ActivityMobileActiveBinding> implements ActiveSmsCallback, LoginCallback {

    /**
     * The camera's address is sent with both commands and with the bind request.
     */
    public Device device;
    public DeviceInfo deviceInfo;
    public String mobile;

    public static void start(Activity activity, Device device, DeviceInfo deviceInfo) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, MobileActiveActivity.class);
        // Device and DeviceInfo cross as JSON strings under these keys, and initView parses them
        // back with the same keys.
        intent.putExtra("request_device", GsonUtil.toJson(device));
        intent.putExtra("device_info", GsonUtil.toJson(deviceInfo));
        activity.startActivity(intent);
    }

    @Override
    public void initView() {
        device = GsonUtil.fromJson(getIntent().getStringExtra("request_device"), Device.class);
        deviceInfo = GsonUtil.fromJson(getIntent().getStringExtra("device_info"), DeviceInfo.class);
        // Read once; the number shown, the one texted and the one sent to the camera are all this
        // value.
        mobile = LoginManager.getMobile();
        viewBinding.titlebar.tvTitle.setText(getString(R.string.device_active));
        viewBinding.titlebar.ivBack.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                finish();
                return true;
            }
        });
        viewBinding.tvMobile.setText(mobile);
        viewBinding.btnLoginSubmit.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                submit();
                return true;
            }
        });
        // The listeners are registered before the command is sent, so that its reply has somewhere
        // to go.
        CommandDispatcher.addActiveSmsListener(this);
        CommandDispatcher.addLoginListener(this);
        // If the command cannot be sent, no loading is shown and no code will ever be texted; only
        // the disconnect toast appears.
        if (DeviceApiManager.sendCommand(new DeviceActiveSmsRequestBean(mobile, device.getAddress()))) {
            showLoading(getString(R.string.loading));
        } else {
            showDisconnectToast();
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CommandDispatcher.removeActiveSmsListener(this);
        CommandDispatcher.removeLoginListener(this);
    }

    /** The camera accepts activation for this phone: the backend texts the code. */
    @Override
    public void onSendActiveSms(String msg) {
        // The backend texts the code only after the camera has accepted, using the "active"
        // purpose; a backend failure goes through the same path as a camera failure, so both end
        // in the tip line.
        ApiUtil.sendSmsCode(mobile, "active", new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                MainHandler.runOnUiThread(() -> {
                    dismissLoading();
                    viewBinding.tvLoginTip.setText(getString(R.string.info_active_send_sms_code));
                    viewBinding.etSmsCode.requestFocus();
                });
            }

            @Override
            public void onFail(String code, String message) {
                onSendActiveSmsFail(message);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    @Override
    public void onSendActiveSmsFail(String msg) {
        MainHandler.runOnUiThread(() -> {
            dismissLoading();
            // An empty message falls back to the generic failure text.
            viewBinding.tvLoginTip.setText(TextUtils.isEmpty(msg) ? getString(R.string.info_active_send_sms_code_fail) : msg);
        });
    }

    private void submit() {
        String code = viewBinding.etSmsCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtil.s(getString(R.string.login_hint_input_sms));
            return;
        }
        // Consent is checked after the code, so an empty code is reported first.
        if (!viewBinding.cbAgree.isChecked()) {
            ToastUtil.s(getString(R.string.login_i_read_agree));
            return;
        }
        showLoading(getString(R.string.device_active_ing));
        // The name the camera reported wins; the scanned Device's name is the fallback.
        String name = deviceInfo != null && !TextUtils.isEmpty(deviceInfo.device_name) ? deviceInfo.device_name : device.getName();
        // The backend checks the code and binds the camera; the loading stays up through the
        // camera command, because once active_bind is sent only onLoginSuccess or onLoginFail
        // close it.
        ApiUtil.bindDevice(deviceInfo.device_id, name, device.getAddress(), code, new BaseApiCallback() {
            @Override
            public void onSuccess(String code, String data) {
                MainHandler.runOnUiThread(() -> {
                    // If the backend has bound the camera but the command cannot go out, the
                    // loading is closed here and the disconnect toast shown.
                    if (!DeviceApiManager.sendCommand(new DeviceActiveBindRequestBean(mobile, device.getAddress()))) {
                        dismissLoading();
                        showDisconnectToast();
                    }
                });
            }

            @Override
            public void onFail(String code, String message) {
                MainHandler.runOnUiThread(() -> {
                    dismissLoading();
                    ToastUtil.s(TextUtils.isEmpty(message) ? getString(R.string.device_bind_fail) : message);
                });
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /** The camera is active and bound: the lists reload and the add flow closes. */
    @Override
    public void onLoginSuccess(LoginResultBean result) {
        MainHandler.runOnUiThread(() -> {
            dismissLoading();
            ToastUtil.s(getString(R.string.device_active_success));
            // The device list reloads, and the two events tell subscribers that a camera was added
            // and activated before this screen closes.
            DeviceManager.getInstance().refreshList(false);
            EventBus.getDefault().post(new DeviceEvent());
            EventBus.getDefault().post(new WeldarelActiveSuccessEvent());
            finish();
        });
    }

    @Override
    public void onLoginFail(String message) {
        MainHandler.runOnUiThread(() -> {
            dismissLoading();
            // The camera's message follows the generic failure text.
            ToastUtil.s(getString(R.string.device_bind_fail) + " " + message);
        });
    }
}
