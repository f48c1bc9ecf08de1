/*
 * Request whose JSON body is only {"c":"factory_test_fast_charge"}.
 */
package com.xh.hotme.bluetooth.bean;

import androidx.annotation.Keep;

@Keep
public class FactoryTestFastChargeRequestBean extends BaseBluetoothBean{
    public FactoryTestFastChargeRequestBean() {
        c = "factory_test_fast_charge";
    }
}
