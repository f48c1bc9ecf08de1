/*
 * The constructor sets the inherited c to "set_label" and keeps the label in a final field.
 */
package com.xh.hotme.bluetooth.bean;

import androidx.annotation.Keep;

@Keep
public class GameTagRequestBean extends BaseBluetoothBean {

    /** The game stage shown on the recording, as the record status reports it back in "label". */
    public final String label;

    public GameTagRequestBean(String label) {
        this.c = "set_label";
        this.label = label;
    }
}
