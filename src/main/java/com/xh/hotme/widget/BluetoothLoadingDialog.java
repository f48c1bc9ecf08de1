/*
 * A Bluetooth progress dialog that the back key and outside touches can't close, leaving its close
 * icon as the only way out here. Closing reports BUTTON_NEGATIVE to the optional listener and then
 * dismisses. The type is only stored and returned so callers can tell which operation the dialog
 * stands for; the class itself never reads it.
 */
package com.xh.hotme.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.xh.hotme.base.BaseViewBindingDialog;
import com.xh.hotme.base.SheetHeight;
import com.xh.hotme.databinding.DialogOpenBluetoothLoadingBinding;
import com.xh.hotme.utils.ClickGuard;

@SheetHeight(heightGap = 20)
@Keep
public class BluetoothLoadingDialog extends BaseViewBindingDialog<DialogOpenBluetoothLoadingBinding> {
    private int _type;

    public final static int TYPE_CONNECT = 0;
    public final static int TYPE_DISCONNECT = 1;
    public final static int TYPE_RECONNECT = 2;
    public final static int TYPE_GET_DEVICE_INFO = 3;
    public final static int TYPE_GET_NET_INFO = 4;
    public final static int TYPE_GET_WELDAREL_INFO = 5;
    // 扫描设备
    public final static int TYPE_SCAN = 10;

    private DialogInterface.OnClickListener _listener;

    public BluetoothLoadingDialog(@NonNull Context context) {
        super(context);
    }

    public int getType() {
        return _type;
    }

    @Override
    public void onInit() {
        viewBinding.ivClose.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                // The listener runs before dismiss, so it still sees the dialog showing; with no
                // listener the icon just closes it.
                if(_listener != null) {
                    _listener.onClick(BluetoothLoadingDialog.this, DialogInterface.BUTTON_NEGATIVE);
                }
                dismiss();
                return true;
            }
        });

        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public void setMessage(String message) {
        // Null or empty text is ignored, so an earlier message and its visibility stay as they
        // were.
        if(!TextUtils.isEmpty(message)) {
            viewBinding.message.setText(message);
            viewBinding.message.setVisibility(View.VISIBLE);
        }
    }

    public void setOnClickListener(DialogInterface.OnClickListener listener) {
        _listener = listener;
    }

    public void setType(int type) {
        _type = type;
    }
}
