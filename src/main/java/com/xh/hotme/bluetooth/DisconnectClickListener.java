/*
 * Click handler for a row's disconnect control that asks for confirmation in a ModalDialog built
 * on the adapter's context. Each dialog button gets its own listener, and each is handed this
 * object so it can reach the adapter and the device. Only the confirm path reports the removal and
 * changes the status.
 */
package com.xh.hotme.bluetooth;

import com.xh.hotme.R;
import com.xh.hotme.utils.ClickGuard;
import com.xh.hotme.widget.ModalDialog;

 /**
 * 断开连接事件
 * */


 public class DisconnectClickListener extends ClickGuard.GuardedOnClickListener {

     public final BluetoothDeviceAdapter adapter;
     public final Device device;

     public DisconnectClickListener(BluetoothDeviceAdapter adapter, Device device) {
        this.adapter = adapter;
        this.device = device;
    }

    @Override
    public boolean onClicked() {

        ModalDialog modalDialog = new ModalDialog(adapter.context);
        modalDialog.setMessage(adapter.context.getString(R.string.confirm_device_disconnect));
        modalDialog.setNegativeButton(adapter.context.getString(R.string.cancel),new CancelDisconnectListener(this));
        modalDialog.setPositiveButton(adapter.context.getString(R.string.confirm),new ConfirmDisconnectListener(this));
        modalDialog.show();


        return true;
    }


}
