/*
 * Positive-button handler for the disconnect dialog. It reports onDeviceRemoved for the parent's
 * device when a listener is set, then sets that device to status 1 (online) and refreshes the
 * adapter.
 */
package com.xh.hotme.bluetooth;

import com.xh.hotme.utils.ClickGuard;

 /***
 * 确认断开连接事件
 * */
 public class ConfirmDisconnectListener extends ClickGuard.GuardedOnClickListener {


     public final DisconnectClickListener parent;

     public ConfirmDisconnectListener(DisconnectClickListener disconnectClickListener) {
        this.parent = disconnectClickListener;
    }


    @Override
    public boolean onClicked() {
        if (parent.adapter.listener!=null){
            parent.adapter.listener.onDeviceRemoved(parent.device);
        }
        //如果是连接
        parent.device.setStatus(1);
        // Rebinding every row makes this device's button show the connect action again and hides
        // its disconnect control.
        parent.adapter.notifyDataSetChanged();

        return true;
    }




}
