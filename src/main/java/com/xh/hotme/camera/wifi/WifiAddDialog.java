/*
 * Shows a sheet dialog where the user enters an SSID and password, sends a Wi-Fi setup command to
 * the device and reports the result. While attached to a window it is registered with
 * CommandDispatcher as a WifiStatusListener, and onSetupStatus is where the device's reply
 * arrives. A successful send shows a loading dialog and arms a 20-second timeout on _handler. A
 * status reply cancels that timeout, then, on the handler, closes the loading dialog and either
 * notifies the callback and posts a WifiSetupEvent or shows an error.
 */
package com.xh.hotme.camera.wifi;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.xh.hotme.HotmeApplication;
import com.xh.hotme.R;
import com.xh.hotme.base.BaseActivity;
import com.xh.hotme.base.BaseViewBindingDialog;
import com.xh.hotme.base.SheetHeight;
import com.xh.hotme.bluetooth.bean.WifiSetupRequestBean;
import com.xh.hotme.bluetooth.event.WifiSetupEvent;
import com.xh.hotme.databinding.WifiDialogAddBinding;
import com.xh.hotme.utils.AppTrace;
import com.xh.hotme.utils.ClickGuard;
import com.xh.hotme.utils.DialogUtil;
import com.xh.hotme.utils.MainHandler;
import com.xh.hotme.utils.ToastUtil;

import api.DeviceApiManager;
import app.ble.CommandDispatcher;
import org.greenrobot.eventbus.EventBus;

import java.util.List;

@SheetHeight(heightGap = 20)
@Keep
public class WifiAddDialog extends BaseViewBindingDialog<WifiDialogAddBinding> implements WifiStatusListener {

    private static final String TAG = "WifiAddDialog";

    /**
     * Last SSID set by setDefaultSsidAndPassword or sent by the confirm button; onSetupStatus
     * reports this value, not the current field text.
     */
    String _ssid;

    String _password;

    /**
     * Created in onInit; carries the timeout and the posted status handling, and is cleared on
     * detach.
     */
    Handler _handler;
    // Closes the loading dialog if no setup status arrives in time
    private final Runnable _timeOutRunnable = DialogUtil::dismissDialog;

    /**
     * Optional; each use is null-checked, so a dialog without a callback still works.
     */
    private WifiSetupCallback _listener;

    public WifiAddDialog(@NonNull Context context) {
        super(context);

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        CommandDispatcher.addWifiListener(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        CommandDispatcher.removeWifiListener(this);
        // Drops a pending timeout and any posted status handling, so neither runs after the dialog
        // has left the window.
        if (_handler != null) {
            _handler.removeCallbacksAndMessages(null);
        }

    }

    @Override
    public void onInit() {
        AppTrace.d(TAG, "onInit");
        _handler = new Handler();
        viewBinding.ivClose.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                if (_listener != null) {
                    _listener.onCancel();
                }
                dismiss();
                return true;
            }
        });
        // Shows whatever _ssid holds at init time, which is null unless it was set beforehand.
        viewBinding.tvTitle.setText(_ssid);
        viewBinding.etName.setFocusable(true);
        viewBinding.etName.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) HotmeApplication.getAppContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(viewBinding.etName, InputMethodManager.SHOW_FORCED);

        viewBinding.tvRefresh.setOnClickListener(new ClickGuard.GuardedOnClickListener() {

            @Override
            public boolean onClicked() {
                String ssid = viewBinding.etName.getText().toString();
                String pwd = viewBinding.etPassword.getText().toString();

                // If either field is empty, only a toast is shown and no command is sent.
                if (TextUtils.isEmpty(ssid) || TextUtils.isEmpty(pwd)) {
                    ToastUtil.s(getContext().getString(R.string.info_wifi_ssid_or_password_is_null));
                    return true;
                }
                // Stored so the reply handler can report the exact pair that was sent.
                _password = pwd;
                _ssid = ssid;
                boolean isSuccess = DeviceApiManager.sendCommand(new WifiSetupRequestBean(ssid, pwd));
                if (isSuccess) {
                    // 20 * 1000 = 20,000 ms; if no status arrives by then, the runnable only
                    // closes the loading dialog and the callback is not called.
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
    public void onTurnOff(int val, String hotspotName) {

    }


    @Override
    public void onWifiList(List<WifiHotspot> wifiList) {

    }

    @Override
    public void onSetupStatus(int status, String msg) {
        AppTrace.d(TAG, "onSetupStatus： status：" + status);
        // Cancels the pending timeout so it cannot fire after the reply.
        _handler.removeCallbacks(_timeOutRunnable);

        // Posted, not run inline: the listener may close this dialog, which unregisters it while
        // the dispatcher's listener loop is still running.
        _handler.post(() -> {
            DialogUtil.dismissDialog();
            // Only status 1 counts as success; any other value takes the error branch.
            if (status == 1) {
                if (_listener != null) {
                    _listener.onConnected(_ssid, _password);
                }
                WifiSetupEvent event = new WifiSetupEvent(_ssid, _password);
                EventBus.getDefault().post(event);
            } else {
                String errMsg;
                // Picks one of two fixed messages, depending on whether the device message
                // contains "password incorrect".
                if (msg.contains("password incorrect")) {
                    errMsg = "输入密码错误";
                } else {
                    errMsg = "连接失败，请重试";
                }
                // Uses the activity's hint dialog when the context is a BaseActivity, otherwise
                // falls back to a toast.
                if (getContext() instanceof BaseActivity) {
                    ((BaseActivity) getContext()).showHintDialog("", errMsg, "知道了", null);
                } else {
                    ToastUtil.s(errMsg);
                }
            }
        });
    }

    public void setCallback(WifiSetupCallback callback) {
        _listener = callback;
    }

    /**
     * Fills both the stored values and the input fields, so the fields are pre-filled and a reply
     * reports these values until the user sends others.
     */
    public void setDefaultSsidAndPassword(String ssid, String password) {
        _ssid = ssid;
        _password = password;
        viewBinding.etName.setText(ssid);
        viewBinding.etPassword.setText(password);
    }

    /**
     * onConnected receives the stored pair after a status of 1; onCancel runs when the close icon
     * is tapped, just before dismiss.
     */
    public interface WifiSetupCallback {

        void onConnected(String ssid, String password);

        void onCancel();
    }
}
