/*
 * Request whose JSON body is only {"c":"factory_test_light"}.
 */
package com.xh.hotme.bluetooth.bean;

import androidx.annotation.Keep;

@Keep
public class FactoryTestLightRequestBean extends BaseBluetoothBean{
    public FactoryTestLightRequestBean() {
        c = "factory_test_light";
    }
}
