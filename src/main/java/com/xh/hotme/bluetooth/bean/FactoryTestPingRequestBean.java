/*
 * Request whose JSON body is only {"c":"factory_test_ping"}.
 */
package com.xh.hotme.bluetooth.bean;

import androidx.annotation.Keep;

@Keep
public class FactoryTestPingRequestBean extends BaseBluetoothBean{
    public FactoryTestPingRequestBean() {
        c = "factory_test_ping";
    }
}
