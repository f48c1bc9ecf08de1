/*
 * Shows a dialog that unbinds a camera from its owner's phone number using an SMS code, in two
 * round trips that each go through both the camera and the backend. The send button sends an SMS
 * request to the camera. The camera's reply arrives through CommandDispatcher, which calls this
 * dialog only while it is attached; on success the backend is asked to text the code and a 60
 * second resend countdown starts. The unbind button first has the backend check the code, then
 * sends the unbind command to the camera, whose reply clears local device state and closes the
 * dialog. One Handler, created in onInit, carries the countdown, both 20 second timeouts and the
 * final teardown.
 */
package com.xh.hotme.camera;

import app.listener.UnbindSmsCallback;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.xh.hotme.R;
import com.xh.hotme.account.LoginManager;
import com.xh.hotme.base.BaseViewBindingDialog;
import com.xh.hotme.base.SheetHeight;
import com.xh.hotme.bean.CameraInfo;
import com.xh.hotme.bluetooth.bean.DeviceUnbindRequestBean;
import com.xh.hotme.bluetooth.bean.DeviceUnbindSmsRequestBean;
import com.xh.hotme.bluetooth.event.RemoveDeviceEvent;
import com.xh.hotme.databinding.DialogMobileUnbindBinding;
import com.xh.hotme.utils.AppTrace;
import com.xh.hotme.utils.ClickGuard;
import com.xh.hotme.utils.DialogUtil;
import com.xh.hotme.utils.MainHandler;
import com.xh.hotme.utils.ToastUtil;

import api.ApiUtil;
import api.DeviceApiManager;
import callback.BaseApiCallback;

import app.ble.BleManager;
import app.ble.CommandDispatcher;
import app.ble.DeviceManager;

import org.greenrobot.eventbus.EventBus;

@SheetHeight(heightGap = 20)
@Keep
public class MobileUnbindDialog extends BaseViewBindingDialog<DialogMobileUnbindBinding> implements UnbindSmsCallback {
    /**
     * Filled in onInit from the cached camera info's account; it stays null when no info is cached
     * and is then sent as null in both camera requests.
     */
    String mobile;
    final String bleMac;
    /**
     * Created in onInit on the thread that runs it, so every posted countdown tick, timeout and
     * teardown runs on that thread.
     */
    private Handler handler;
    private DialogInterface.OnClickListener listener;

    public MobileUnbindDialog(@NonNull Context context, String mac) {
        super(context);
        this.bleMac = mac;
    }

    private void showLoginStatus(String statu) {
        viewBinding.llStatus.setVisibility(View.VISIBLE);
        viewBinding.loginStatus.setText(statu);
    }

    /**
     * The remaining seconds live in the button's tag: each tick reads the tag, decrements it and
     * calls this method again. Starting at 60, the button shows 60, then 59 a second later, and so
     * on; at 0 it gets its normal label back and becomes clickable again.
     */
    private void startCodeTime(int time) {
        viewBinding.btnSendSmsCode.setTag(time);
        if (time <= 0) {
            viewBinding.btnSendSmsCode.setText(getContext().getString(R.string.login_btn_send_sms));
            viewBinding.btnSendSmsCode.setClickable(true);
            return;
        }
        viewBinding.btnSendSmsCode.setClickable(false);
        viewBinding.btnSendSmsCode.setText(time + getContext().getString(R.string.second));
        handler.postDelayed(() -> {
            int second = (int) viewBinding.btnSendSmsCode.getTag();
            second--;
            startCodeTime(second);
        }, 1000);
    }

    /**
     * Resolved in onInit so that the unbind timeout can show the message without looking up a
     * string.
     */
    private String requestTimeOutMsg;

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering here and removing in onDetachedFromWindow means camera replies reach the
        // dialog only while it is on screen.
        CommandDispatcher.addUnbindListener(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        CommandDispatcher.removeUnbindListener(this);
    }

    @Override
    public void onInit() {
        requestTimeOutMsg = getContext().getString(R.string.request_timeout);
        handler = new Handler();
        CameraInfo cameraInfo = com.xh.hotme.camera.DeviceManager.getCameraInfo("");
        if (cameraInfo != null && cameraInfo.deviceInfo != null) {
            mobile = cameraInfo.deviceInfo.account;
        }
        viewBinding.tvMobile.setText(mobile);
        viewBinding.btnSendSmsCode.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                viewBinding.llStatus.setVisibility(View.GONE);
                // A false return means the command was not sent, so only the disconnect toast is
                // shown and no timeout is scheduled; otherwise a loading dialog is shown until
                // onSendUnbindSms or onSendUnbindSmsFail arrives.
                boolean sendCommand = DeviceApiManager.sendCommand(new DeviceUnbindSmsRequestBean(mobile, bleMac));
                if (sendCommand) {
                    handler.postDelayed(smsTimeoutRunnable, 20 * 1000);
                    DialogUtil.showDialog(getContext().getString(R.string.loading));
                } else {
                    showDisconnectToast();
                }
                return true;
            }
        });
        viewBinding.btnUnbound.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                // An empty or whitespace-only code shows a status message and returns before any
                // request is made.
                String token = viewBinding.etSmsCode.getText().toString().trim();
                if (TextUtils.isEmpty(token)) {
                    viewBinding.llStatus.setVisibility(View.VISIBLE);
                    viewBinding.loginStatus.setText(getContext().getString(R.string.info_login_token_empty));
                    return true;
                }
                // Read now and captured for the camera command, which is sent later in the backend
                // success callback.
                String userToken = LoginManager.getUserToken();
                // The backend checks the texted code and drops the binding; then the camera unbinds.
                ApiUtil.unbindDevice(bleMac, token, new BaseApiCallback() {
                    @Override
                    public void onSuccess(String msg, String content) {
                        // The camera command and its loading dialog and timeout run on the UI
                        // thread because this callback may arrive on another thread.
                        MainHandler.runOnUiThread(() -> {
                boolean sendCommand = DeviceApiManager.sendCommand(new DeviceUnbindRequestBean(mobile, token, bleMac, userToken));
                if (sendCommand) {
                    DialogUtil.showDialog(getContext().getString(R.string.loading));
                    handler.postDelayed(unbindTimeoutRunnable, 20 * 1000);
                } else {
                    showDisconnectToast();
                }
                        });
                    }

                    @Override
                    public void onFail(String code, String message) {
                        // A null message falls back to the generic unbind-failure text in
                        // postLoginFail.
                        MainHandler.runOnUiThread(() -> postLoginFail(message));
                    }
                });
                return true;
            }
        });

        // The close icon does not dismiss the dialog; it only reports BUTTON_NEGATIVE to the
        // listener. Since the dialog is not cancelable, without a listener only a successful
        // unbind closes it.
        viewBinding.ivClose.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                if (listener != null) {
                    listener.onClick(MobileUnbindDialog.this, DialogInterface.BUTTON_NEGATIVE);
                }
                return true;
            }
        });

        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    final Runnable smsTimeoutRunnable = () -> {
    };

    @Override
    public void onSendUnbindSms() {
        AppTrace.d("", "onSendUnbindSms");
        handler.removeCallbacks(smsTimeoutRunnable);
        ApiUtil.sendSmsCode(mobile, "unbind", null);
        MainHandler.runOnUiThread(() -> {
            DialogUtil.dismissDialog();
            postSendCodeSuc();
        });
    }

    @Override
    public void onSendUnbindSmsFail(String error) {
        AppTrace.d("", "onSendUnbindSmsFail");
        handler.removeCallbacks(smsTimeoutRunnable);
        MainHandler.runOnUiThread(() -> {
            DialogUtil.dismissDialog();
            postSendCodeFail(error);
        });
    }

    /**
     * Fires 20 seconds after the unbind command unless onUnbind or onUnbindFail removes it first;
     * it hides the loading dialog and toasts the timeout message.
     */
    final Runnable unbindTimeoutRunnable = new Runnable() {
        private void dismissWithTimeoutToast() {
            DialogUtil.dismissDialog();
            ToastUtil.s(requestTimeOutMsg);
        }

        @Override
        public void run() {
            MainHandler.runOnUiThread(() -> dismissWithTimeoutToast());
        }
    };

    @Override
    public void onUnbind() {
        AppTrace.d("", "onUnbind");
        handler.removeCallbacks(unbindTimeoutRunnable);
        // Posted, not run inline: closing the dialog unregisters it, which the dispatcher's
        // listener loop (still running this callback) must not see.
        handler.post(() -> {
            DialogUtil.dismissDialog();
            ToastUtil.s(getContext().getString(R.string.device_unbind_ok));
            // Local state is cleared first: the link is closed, the cached camera and stored
            // device entry are dropped and the last device id is reset. Only then is
            // RemoveDeviceEvent posted, so subscribers already see the cleared state.
            BleManager.getInstance().disconnect();
            com.xh.hotme.camera.DeviceManager.clearCamera();
            DeviceManager.getInstance().removeDeviceByAddress(bleMac);
            com.xh.hotme.camera.DeviceManager.saveLastDeviceId("");
            //发送移除通知
            EventBus.getDefault().post(new RemoveDeviceEvent(bleMac));
            dismiss();
        });
    }

    @Override
    public void onUnbindFail(String error) {
        AppTrace.d("", "onUnbindFail: " + error);

        // Removing the timeout keeps a late timeout toast from appearing after the failure
        // message.
        handler.removeCallbacks(unbindTimeoutRunnable);
        MainHandler.runOnUiThread(() -> {
            postLoginFail(error);
            DialogUtil.dismissDialog();
        });
    }

    /**
     * 登录失败后的界面处理
     */
    public void postLoginFail(String msg) {
        // Only null gets the default text; an empty message is shown as it is, whereas
        // postSendCodeFail also replaces empty messages.
        showLoginStatus(msg == null ? getContext().getString(R.string.device_unbind_fail) : msg);
    }

    /**
     * 发送验证码失败
     */
    public void postSendCodeFail(String msg) {
        if (TextUtils.isEmpty(msg)) {
            showLoginStatus(getContext().getString(R.string.info_send_sms_fail));
        } else {
            showLoginStatus(msg);
        }

    }

    /**
     * Runs after the camera confirms the SMS request, so a new code can be requested only after 60
     * seconds.
     */
    public void postSendCodeSuc() {
        startCodeTime(60);
        viewBinding.etSmsCode.requestFocus();
    }

    public void setNegativeButtonVisible(boolean visible) {
        // Because the dialog cannot be cancelled, hiding this icon leaves the user no way to close
        // it before the unbind succeeds.
        viewBinding.ivClose.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setOnClickListener(DialogInterface.OnClickListener listener) {
        this.listener = listener;
    }
}
