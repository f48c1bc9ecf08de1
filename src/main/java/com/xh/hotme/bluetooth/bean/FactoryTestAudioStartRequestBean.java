/*
 * Request whose JSON body is only {"c":"factory_test_audio_start"}.
 */
package com.xh.hotme.bluetooth.bean;

import androidx.annotation.Keep;

@Keep
public class FactoryTestAudioStartRequestBean extends BaseBluetoothBean {
    public FactoryTestAudioStartRequestBean() {
        c = "factory_test_audio_start";
    }
}
