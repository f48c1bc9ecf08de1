/*
 * Negative-button handler for the disconnect confirmation dialog; its click only returns true and
 * leaves the device and the adapter as they were.
 */
package com.xh.hotme.bluetooth;

import com.xh.hotme.utils.ClickGuard;

 /**
 * 取消断开连接事件
 * */

 public class CancelDisconnectListener extends ClickGuard.GuardedOnClickListener {

     public final DisconnectClickListener parent;

     public CancelDisconnectListener(DisconnectClickListener disconnectClickListener) {
        this.parent = disconnectClickListener;
    }


    @Override
    public boolean onClicked() {
        return true;
    }

}
