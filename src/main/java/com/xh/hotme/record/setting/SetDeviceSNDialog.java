/*
 * Dialog that lets the user type a device serial number and sends it to the device with
 * DeviceApiManager.sendCommand. Submitting starts a loading dialog and a 20-second timeout, then
 * the dialog waits for an UpdateSNEvent that EventBus delivers only while the dialog is attached
 * to a window. A status of 1 tells the listener, writes the entered text into the cached
 * DeviceInfo's device_id and closes the dialog. Any other status only shows a failure toast. The
 * submit click and the event handler share _name.
 */
package com.xh.hotme.record.setting;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.xh.hotme.R;
import com.xh.hotme.base.BaseViewBindingDialog;
import com.xh.hotme.base.SheetHeight;
import com.xh.hotme.bean.DeviceInfo;
import com.xh.hotme.bluetooth.bean.DeviceUpdateSNRequestBean;
import com.xh.hotme.bluetooth.event.UpdateSNEvent;
import com.xh.hotme.camera.DeviceManager;
import com.xh.hotme.databinding.DialogDeviceNameBinding;
import com.xh.hotme.listener.IUpdateDevNameListener;
import com.xh.hotme.utils.ClickGuard;
import com.xh.hotme.utils.DialogUtil;
import com.xh.hotme.utils.MainHandler;
import com.xh.hotme.utils.ToastUtil;

import api.DeviceApiManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SheetHeight(heightGap = 20)
@Keep
public class SetDeviceSNDialog extends BaseViewBindingDialog<DialogDeviceNameBinding> {
    private static final String TAG = "SetDeviceSNDialog";

    private IUpdateDevNameListener _listener;
    private Handler _handler;
    String _name;
    /**
     * Hides only the shared loading dialog and leaves this dialog open, so the user can submit
     * again.
     */
    private final Runnable _timeOutRunnable = () -> MainHandler.runOnUiThread(DialogUtil::dismissDialog);

    public SetDeviceSNDialog(@NonNull Context context, String name) {
        super(context, R.style.hotme_custom_dialog);
        // With an empty initial name, the field stays blank and _name stays null until the user
        // submits.
        if (!TextUtils.isEmpty(name)) {
            viewBinding.etName.setText(name);
            _name = name;
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // EventBus throws if an object registers twice, so the check guards repeated attaches.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregistering on detach stops a closed dialog from getting later update events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onInit() {
        _handler = new Handler();
        viewBinding.tvTitle.setText(R.string.update_dev_sn_title);
        viewBinding.etName.setHint(R.string.info_input_device_sn);
        viewBinding.ivClose.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                if (null != _listener) {
                    _listener.onCancel();
                }
                dismiss();
                return true;
            }
        });
        viewBinding.btnSubmit.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                // Text is sent exactly as typed; only an empty field is rejected.
                String name = viewBinding.etName.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.s(getContext().getString(R.string.info_input_device_sn));
                    return true;
                }
                // Set before sending so the reply handler reports and stores the value that was
                // actually submitted.
                _name = name;
                DeviceUpdateSNRequestBean deviceUpdateNameRequestBean = new DeviceUpdateSNRequestBean(name);
                // The spinner and the timeout start only when sendCommand returns true; a false
                // return shows no message.
                if (DeviceApiManager.sendCommand(deviceUpdateNameRequestBean)) {
                    // 20000 ms is 20 seconds before the loading dialog is hidden without a reply.
                    _handler.postDelayed(_timeOutRunnable, 20000L);
                    DialogUtil.showDialog(getContext().getString(R.string.loading));
                }
                return true;
            }
        });
        // Only the close icon or a successful update can close the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateDevice(UpdateSNEvent event) {
        // Any reply cancels the pending timeout, whatever its status.
        _handler.removeCallbacks(_timeOutRunnable);
        MainHandler.runOnUiThread(() -> {
            try {
                DialogUtil.dismissDialog();
                // A null event is handled as a failure.
                if (null != event && event._status == 1) {
                    IUpdateDevNameListener listener = _listener;
                    if (null != listener) {
                        listener.onUpdate(_name);
                    }
                    try {
                        // Errors while updating the cached device info are caught, so the success
                        // toast and dismiss still run.
                        DeviceInfo deviceInfo = DeviceManager.getDeviceInfo();
                        deviceInfo.device_id = _name;
                        DeviceManager.setDeviceInfo(deviceInfo);
                    } catch (Throwable e) {
                    }
                    ToastUtil.s(R.string.info_nickname_update_suc);
                    dismiss();
                } else {
                    ToastUtil.s(R.string.update_fail);
                }
            } catch (Throwable e) {
            }
        });
    }

    public void setOnClickListener(IUpdateDevNameListener listener) {
        this._listener = listener;
    }
}
