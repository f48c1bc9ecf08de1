/*
 * Runs the password step of joining the camera to a network. The user's password goes out as a
 * WifiSetupRequestBean through DeviceApiManager, and a loading dialog with a 20-second timeout is
 * shown. The answer comes back through onSetupStatus, because the dialog registers itself with
 * CommandDispatcher while it is attached to a window. Success posts a WifiSetupEvent with the SSID
 * and password on EventBus; failure shows a message and keeps the dialog open for another try.
 */
package com.xh.hotme.camera.wifi;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.xh.hotme.R;
import com.xh.hotme.base.BaseActivity;
import com.xh.hotme.base.BaseViewBindingDialog;
import com.xh.hotme.base.SheetHeight;
import com.xh.hotme.bluetooth.bean.WifiSetupRequestBean;
import com.xh.hotme.bluetooth.event.WifiSetupEvent;
import com.xh.hotme.databinding.WifiDialogAddBinding;
import com.xh.hotme.utils.ClickGuard;
import com.xh.hotme.utils.DialogUtil;
import com.xh.hotme.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import api.DeviceApiManager;
import app.ble.CommandDispatcher;

/**
 * Asks the password of one network the camera sees and has the camera join it (wifisetup). The
 * listener hears BUTTON_POSITIVE once the camera has joined, BUTTON_NEGATIVE on close; a refused
 * join (wrong password...) is reported here and the dialog stays open.
 */
@SheetHeight(heightGap = 20)
@Keep
public class WifiPasswordDialog extends BaseViewBindingDialog<WifiDialogAddBinding> implements WifiStatusListener {

    final String _ssid;
    /**
     * Kept from the last send, so the success event carries the password that the camera accepted.
     */
    String _password;
    private Handler _handler;
    private DialogInterface.OnClickListener _listener;
    /**
     * The timeout only hides the loading dialog; the password dialog stays open and no failure is
     * reported.
     */
    private final Runnable _timeOutRunnable = DialogUtil::dismissDialog;

    public WifiPasswordDialog(@NonNull Context context, String ssid) {
        super(context);
        _ssid = ssid;
        viewBinding.tvTitle.setText(ssid);
        // etName gets the SSID even though its row is hidden in onInit.
        viewBinding.etName.setText(ssid);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Status arrives only while the dialog is attached, so a setup answer that comes after it
        // closes is not seen.
        CommandDispatcher.addWifiListener(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        CommandDispatcher.removeWifiListener(this);
        // Drops a pending timeout and any posted status handling, so they don't run against a
        // detached dialog.
        _handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onInit() {
        // A Handler built without a looper binds to the calling thread's looper, so onInit must
        // run on a looper thread such as the main thread.
        _handler = new Handler();
        viewBinding.llName.setVisibility(View.GONE);
        viewBinding.etPassword.requestFocus();
        viewBinding.ivClose.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                if (_listener != null) {
                    _listener.onClick(WifiPasswordDialog.this, DialogInterface.BUTTON_NEGATIVE);
                }
                dismiss();
                return true;
            }
        });
        viewBinding.tvRefresh.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                String pwd = viewBinding.etPassword.getText().toString();
                // An empty password is refused here, so an open network can't be joined through
                // this dialog.
                if (TextUtils.isEmpty(pwd)) {
                    ToastUtil.s(getContext().getString(R.string.info_wifi_ssid_or_password_is_null));
                    return true;
                }
                _password = pwd;
                // The timeout and the loading dialog start only when the command was sent;
                // otherwise nothing waits for an answer.
                if (DeviceApiManager.sendCommand(new WifiSetupRequestBean(_ssid, pwd))) {
                    _handler.postDelayed(_timeOutRunnable, 20 * 1000);
                    DialogUtil.showDialog(getContext().getString(R.string.loading_connect));
                } else {
                    showDisconnectToast();
                }
                return true;
            }
        });
    }

    @Override
    public void onSetupStatus(int status, String msg) {
        // An answer cancels the timeout first, so the loading dialog is hidden once, by the posted
        // work.
        _handler.removeCallbacks(_timeOutRunnable);
        // Posted: the listener may close this dialog, unregistering it inside the dispatcher's loop.
        _handler.post(() -> {
            DialogUtil.dismissDialog();
            // Status 1 means the camera joined; any other value is a failure.
            if (status == 1) {
                EventBus.getDefault().post(new WifiSetupEvent(_ssid, _password));
                if (_listener != null) {
                    // With a listener set, this code does not dismiss the dialog; the listener
                    // decides.
                    _listener.onClick(this, DialogInterface.BUTTON_POSITIVE);
                } else {
                    dismiss();
                }
            } else {
                // Picks one of two fixed messages: the wrong-password one when msg contains
                // "password incorrect", and the general retry one otherwise, including when msg is
                // null.
                String errMsg = msg != null && msg.contains("password incorrect") ? "输入密码错误" : "连接失败，请重试";
                // A BaseActivity owner shows the message in a hint dialog; any other owner gets a
                // toast.
                if (getOwnerContext() instanceof BaseActivity) {
                    ((BaseActivity<?>) getOwnerContext()).showHintDialog("", errMsg, "知道了", null);
                } else {
                    ToastUtil.s(errMsg);
                }
            }
        });
    }

    /**
     * Scan lists and turn-off notices from the dispatcher need no handling in this dialog.
     */
    @Override
    public void onWifiList(List<WifiHotspot> wifiList) {
    }

    @Override
    public void onTurnOff(int status, String data) {
    }

    public void setOnClickListener(DialogInterface.OnClickListener listener) {
        _listener = listener;
    }
}
