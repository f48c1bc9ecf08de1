/*
 * Marker class with no fields and only an explicit no-argument constructor.
 */
package com.xh.hotme.bluetooth.event;

import androidx.annotation.Keep;

/**
 * 客户端网络设置完成
 */
@Keep
public class NetworkSetupCompleteEvent {

    public NetworkSetupCompleteEvent() {
    }
}
