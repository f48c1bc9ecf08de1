/*
 * Request whose JSON body is only {"c":"factory_test_audio_stop"}.
 */
package com.xh.hotme.bluetooth.bean;

import androidx.annotation.Keep;

@Keep
public class FactoryTestAudioStopRequestBean extends BaseBluetoothBean {
    public FactoryTestAudioStopRequestBean() {
        c = "factory_test_audio_stop";
    }
}
