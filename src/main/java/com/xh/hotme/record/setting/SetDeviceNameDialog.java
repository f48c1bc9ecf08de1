/*
 * Lets the user type a new camera name, sends it as an update-name command through
 * DeviceApiManager, and waits for the answer on CommandDispatcher's device-name callbacks. The
 * dialog registers as a listener only while attached to a window, and it removes itself and any
 * pending timeout on detach. Submitting shows the shared loading dialog and arms a 20-second
 * timeout. Either reply cancels that timeout and reports the outcome in a toast. On success the
 * new name goes to the IUpdateDevNameListener if one is set; otherwise the dialog closes itself.
 */
package com.xh.hotme.record.setting;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.xh.hotme.R;
import com.xh.hotme.base.BaseViewBindingDialog;
import com.xh.hotme.bluetooth.bean.DeviceUpdateNameRequestBean;
import com.xh.hotme.databinding.DialogDeviceNameBinding;
import com.xh.hotme.listener.IUpdateDevNameListener;
import com.xh.hotme.utils.ClickGuard;
import com.xh.hotme.utils.DialogUtil;
import com.xh.hotme.utils.MainHandler;
import com.xh.hotme.utils.ToastUtil;

import api.DeviceApiManager;
import app.ble.CommandDispatcher;
import app.listener.DeviceNameCallback;

/**
 * Renames the camera (update_dev_name). The same layout as SetDeviceSNDialog; the reply comes
 * through the device-name listeners instead of an event.
 */
@Keep
public class SetDeviceNameDialog extends BaseViewBindingDialog<DialogDeviceNameBinding> implements DeviceNameCallback {

    private IUpdateDevNameListener _listener;
    private Handler _handler;
    String _oldName;
    String _name;
    /**
     * The timeout only hides the shared loading dialog, so this dialog stays open and the user can
     * submit again.
     */
    private final Runnable _timeOutRunnable = () -> MainHandler.runOnUiThread(DialogUtil::dismissDialog);

    public SetDeviceNameDialog(@NonNull Context context, String name) {
        super(context, R.style.hotme_custom_dialog);
        // Kept so that submitting the unchanged name can be refused without sending anything.
        _oldName = name;
        if (!TextUtils.isEmpty(name)) {
            viewBinding.etName.setText(name);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        CommandDispatcher.addDeviceNameListener(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        CommandDispatcher.removeDeviceNameListener(this);
        // Drops a timeout that is still pending, so it cannot fire after the dialog has gone.
        _handler.removeCallbacks(_timeOutRunnable);
    }

    @Override
    public void onInit() {
        // The handler is bound to the looper of the thread that runs onInit; both the timeout and
        // the success work run on that looper.
        _handler = new Handler();
        viewBinding.tvTitle.setText(R.string.update_dev_name_title);
        viewBinding.etName.setHint(R.string.info_input_device_name);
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
        viewBinding.btnSubmit.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                // The text is trimmed before both checks, so "  Cam " is treated as "Cam".
                String name = viewBinding.etName.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.s(getContext().getString(R.string.info_input_device_name));
                    return true;
                }
                // The comparison is case-sensitive: "cam" differs from "Cam" and is sent.
                if (name.equals(_oldName)) {
                    ToastUtil.s(getContext().getString(R.string.info_device_name_the_same_as_device));
                    return true;
                }
                // Stored here because the success callback carries no name, and onDeviceName
                // passes this value to the listener.
                _name = name;
                // A false result means the command was not sent, so no timeout is armed and no
                // loading dialog is shown.
                if (DeviceApiManager.sendCommand(new DeviceUpdateNameRequestBean(name))) {
                    _handler.postDelayed(_timeOutRunnable, 20000L);
                    DialogUtil.showDialog(getContext().getString(R.string.loading));
                } else {
                    showDisconnectToast();
                }
                return true;
            }
        });
        // With cancel and outside-touch both off, the dialog leaves only through the close icon or
        // a successful rename.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onDeviceName() {
        // The timeout is cancelled right away, before the posted work runs, so it cannot hide the
        // loading dialog a second time.
        _handler.removeCallbacks(_timeOutRunnable);
        // Posted: the listener closes this dialog, unregistering it inside the dispatcher's loop.
        _handler.post(() -> {
            DialogUtil.dismissDialog();
            ToastUtil.s(getContext().getString(R.string.info_update_dev_name_suc));
            // When a listener is set, that listener is responsible for closing the dialog.
            if (_listener != null) {
                _listener.onUpdate(_name);
            } else {
                dismiss();
            }
        });
    }

    @Override
    public void onDeviceNameFail(String msg) {
        // After a failure the dialog stays open for another try; an empty message falls back to
        // the generic failure text.
        _handler.removeCallbacks(_timeOutRunnable);
        MainHandler.runOnUiThread(() -> {
            DialogUtil.dismissDialog();
            ToastUtil.s(TextUtils.isEmpty(msg) ? getContext().getString(R.string.update_fail) : msg);
        });
    }

    /**
     * Despite its name, this sets the rename-result listener, not a click handler.
     */
    public void setOnClickListener(IUpdateDevNameListener listener) {
        this._listener = listener;
    }
}
