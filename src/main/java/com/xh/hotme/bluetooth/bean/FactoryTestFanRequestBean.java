/*
 * Request whose JSON body is only {"c":"factory_test_fan"}.
 */
package com.xh.hotme.bluetooth.bean;

import androidx.annotation.Keep;

@Keep
public class FactoryTestFanRequestBean extends BaseBluetoothBean {
    public FactoryTestFanRequestBean() {
        c = "factory_test_fan";
    }
}
