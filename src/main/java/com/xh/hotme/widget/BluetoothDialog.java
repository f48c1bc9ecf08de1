/*
 * Wires its two views in onInit to one handler, onButton, which passes the tap on as a
 * DialogInterface button code to the listener from setOnClickListener. The listener is read on
 * each tap, so it can be set or replaced at any time before the user taps.
 */
package com.xh.hotme.widget;

import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.xh.hotme.base.BaseViewBindingDialog;
import com.xh.hotme.databinding.DialogOpenBluetoothBinding;
import com.xh.hotme.utils.ClickGuard;

/**
 * Asks the user to switch Bluetooth on. The listener gets BUTTON_POSITIVE for "open Bluetooth" and
 * BUTTON_NEGATIVE for the close icon, and dismisses the dialog itself; without a listener either
 * tap only dismisses.
 */
@Keep
public class BluetoothDialog extends BaseViewBindingDialog<DialogOpenBluetoothBinding> {

    private DialogInterface.OnClickListener _listener;

    public BluetoothDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onInit() {
        viewBinding.openBluetooth.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                onButton(DialogInterface.BUTTON_POSITIVE);
                return true;
            }
        });
        viewBinding.ivClose.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                onButton(DialogInterface.BUTTON_NEGATIVE);
                return true;
            }
        });
    }

    private void onButton(int which) {
        if (_listener != null) {
            // The listener gets this dialog, so it can dismiss it; if it does not, the dialog
            // stays open.
            _listener.onClick(this, which);
        } else {
            dismiss();
        }
    }

    public void setOnClickListener(DialogInterface.OnClickListener listener) {
        _listener = listener;
    }
}
