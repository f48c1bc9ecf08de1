/*
 * Request for command factory_test_arecord_start with card_name, channel, duration and p fields.
 * The no-argument constructor keeps the field defaults, while the four-argument one replaces all
 * four, including with null.
 */
package com.xh.hotme.bluetooth.bean;

import androidx.annotation.Keep;

@Keep
public class FactoryTestArecordStartRequestBean extends BaseBluetoothBean {
   int channel = 0;
   int duration = 20;
   String card_name = "hw:1,0";
   String p = "/data/weldarel/debug/arecord.wav";

    public FactoryTestArecordStartRequestBean(String card_name, int channel, int duration, String p) {
        c = "factory_test_arecord_start";
        this.card_name = card_name;
        this.channel = channel;
        this.duration = duration;
        this.p = p;
    }

    public FactoryTestArecordStartRequestBean() {
        c = "factory_test_arecord_start";
    }
}
