/*
 * Request whose JSON body is only {"c":"factory_test_arecord_stop"}.
 */
package com.xh.hotme.bluetooth.bean;

import androidx.annotation.Keep;

@Keep
public class FactoryTestArecordStopRequestBean extends BaseBluetoothBean {
    public FactoryTestArecordStopRequestBean() {
        c = "factory_test_arecord_stop";
    }
}
