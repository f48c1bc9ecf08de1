/*
 * Builds a "set_training_mode" request holding a boolean on, not the int switches used by other
 * requests in this package.
 */
package com.xh.hotme.bluetooth.bean;

import androidx.annotation.Keep;

@Keep
public class SetTrainingModeRequestBean extends BaseBluetoothBean {
    public boolean on;
    public SetTrainingModeRequestBean(boolean on) {
        this.c = "set_training_mode";
        this.on = on;
    }
}
